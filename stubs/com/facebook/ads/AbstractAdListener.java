/* Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no ad ever loads. */
package com.facebook.ads;

/**
 * Only onError here; the SDK's class has more callbacks.
 */
public abstract class AbstractAdListener {
    public void onError(Ad ad, AdError adError) {
    }
}
