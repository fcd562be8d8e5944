/* Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no ad ever loads. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type { HEIGHT_100 }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        // A blank View, not the SDK's rendered ad.
        return new View(context);
    }
}
