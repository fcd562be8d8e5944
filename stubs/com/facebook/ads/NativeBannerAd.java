/* Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no ad ever loads. */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {
    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
    }

    /**
     * Empty; the SDK loads and then calls the listener.
     */
    public void loadAd() {
    }
}
