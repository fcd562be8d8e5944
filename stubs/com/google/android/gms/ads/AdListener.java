/* Stand-in for Google Mobile Ads, which is not rebuilt here: no ad ever loads. */
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the SDK's class has more callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
