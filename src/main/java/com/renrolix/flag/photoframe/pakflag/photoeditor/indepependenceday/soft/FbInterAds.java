/*
 * Holds two Facebook Audience Network interstitials, one for saving and one for "MyPic", in static
 * fields, so every FbInterAds instance works on the same two ads. A load method builds a new ad
 * from a string resource and starts loading it. The show method displays the ad only once it is
 * loaded, and destroy releases it and clears the field. A screen can therefore load an ad with one
 * instance and show it later from a fresh one. A show called before loading finishes does nothing.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.renrolix.flag.photoframe.pakflag.photoeditor.R;

public class FbInterAds{

    public static InterstitialAd facebook_Save ;
    public static InterstitialAd facebook_MyPic ;
    public FbInterAds() {

    }
    public void loadSaveInterstitial(final Context context){
        facebook_Save = new InterstitialAd(context, context.getString(R.string.fb_Save_interstitialAd));
        facebook_Save.loadAd();

    }
    public void showSaveInterstitial(){
        if (facebook_Save != null) {
            if (facebook_Save.isAdLoaded()) {
                facebook_Save.show();
            }

        }
    }
    public void destroySaveInterstitial(){
        if (facebook_Save != null) {
            facebook_Save.destroy();
            // Clearing the field makes later show and destroy calls skip it until the next load.
            facebook_Save = null;
        }
    }

    public void loadMyPicFbInterstitial(final Context context){
        Log.e("ATiq", "loadMyPicFbInterstitial");
        facebook_MyPic = new InterstitialAd(context, context.getString(R.string.fb_MyPic_interstitialAd));
        facebook_MyPic.loadAd();

    }

    public void showMyPicFbInterstitial(){
        if (facebook_MyPic != null) {
            if (facebook_MyPic.isAdLoaded()) {
                facebook_MyPic.show();
            }
            // The error listener is attached only when show is called, after loading was started,
            // so it logs only errors the ad reports from then on.
            facebook_MyPic.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    Log.e("ATiq", adError.getErrorMessage());
                }

            });
        }
    }
    public void destroyMyPicInterstitial(){
        if (facebook_MyPic != null) {
            facebook_MyPic.destroy();
            facebook_MyPic = null;
        }
    }




}
