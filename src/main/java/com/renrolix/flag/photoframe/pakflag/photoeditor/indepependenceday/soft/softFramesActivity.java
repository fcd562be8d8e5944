/*
 * Shows a grid of frames to choose from, with a banner ad and a native banner ad around it.
 * onCreate stores connectivity in the static isInternetPresent, replaces the action bar title with
 * a centred TextView, starts both ad loads and attaches soft_AdapterFrames to the grid. Tapping a
 * grid item below position 10 opens softmain_image_editor_activity with the position and an
 * isFrames flag in its extras, then finishes this activity.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.renrolix.flag.photoframe.pakflag.photoeditor.R;

public class softFramesActivity extends AppCompatActivity {

    Bundle bundle;

    String downloadPath;
    /**
     * Static, so it holds the result of the most recent onCreate for any class that reads it.
     */
    public static Boolean isInternetPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soft_frames_gride_main);

        isInternetPresent = isConnectingToInternet();

        // Path under Android/data named after this app's package, in relative form with no storage
        // root in front.
        downloadPath = "/Android/data/"+getApplicationContext().getPackageName()+"/Download";


        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbarFrame)));
        TextView textview = new TextView(getApplicationContext());

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        textview.setLayoutParams(p);
        textview.setText("Choose Frames");
        textview.setTextColor(getResources().getColor(R.color.tv_color_frame));
        textview.setTextSize(25);
        textview.setGravity(Gravity.CENTER);
        // With DISPLAY_SHOW_CUSTOM as the only display option, the action bar shows the TextView
        // set next in place of its default title.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);

        loadNativeAd();

        AdRequest adRequest = new AdRequest.Builder().build();
        AdView mAdView = (AdView) findViewById(R.id.adViewbaner);
        mAdView.loadAd(adRequest);

        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(new soft_AdapterFrames(this));


        gridView.setOnItemClickListener(new FrameItemClickListener(this));
    }

    /**
     * Last tapped grid position, written even for taps that do not open the editor.
     */
    int selectedPosition=0;

    class FrameItemClickListener implements AdapterView.OnItemClickListener {

        final softFramesActivity activity;

        FrameItemClickListener(softFramesActivity activity){

            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v,
                                int position, long id) {
            selectedPosition = position;

            // Only positions 0 to 9 open the editor; a tap at 10 or more only updates
            // selectedPosition.
            if(position<10)
            {

                    Intent intent = new Intent(activity.getApplicationContext(),softmain_image_editor_activity.class);

                    // Passes the tapped position under the key pos and true under isFrames; finish
                    // then removes this chooser, so Back does not return to it.
                    bundle = new Bundle();
                    bundle.putInt("pos", position);
                    bundle.putBoolean("isFrames",true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();

            }


        }
    }

    /**
     *  this method is to check the wether the device has internet connection or not
     * */
    public boolean isConnectingToInternet() {


        ConnectivityManager connectivity = (ConnectivityManager)getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);


        // Returns true as soon as any network reports CONNECTED; a missing service, a null array
        // or an empty array all give false.
        if (connectivity == null) {
            return false;
        }
        else // get all network info
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info == null) {
                return false;
            }
            else // check if any of the network is connected
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
        }

        return false;

    }
    NativeBannerAd mNativeBannerAd;
    protected void loadNativeAd() {

            Log.i("iamine","enter intering");

            // The placement id comes from the fb_nativebanner_120 string resource.
            mNativeBannerAd = new NativeBannerAd(this, softFramesActivity.this.getString(R.string.fb_nativebanner_120));
            mNativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                // Load failures are ignored here, so the container keeps whatever visibility the
                // layout gave it.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Render
                    LinearLayout adContainer=(LinearLayout) findViewById(R.id.ad_container_fb);
                    // Renders the loaded ad as a native banner of the HEIGHT_100 type and appends
                    // it to ad_container_fb. It then makes that container visible if it was GONE;
                    // adContainer and nativeAdContainer are looked up from the same id.
                    View adView = NativeBannerAdView.render(softFramesActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                    LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.ad_container_fb);
                    if(nativeAdContainer!=null)
                    nativeAdContainer.addView(adView);

                    if(adContainer.getVisibility()==View.GONE){adContainer.setVisibility(View.VISIBLE);}
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            });
            // load the ad
            mNativeBannerAd.loadAd();

    }
}
