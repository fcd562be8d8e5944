/* Stand-in for Google Mobile Ads, which is not rebuilt here: no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Where the banner would be; as no banner loads, it takes no room. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Does nothing, where the SDK's AdView loads a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
