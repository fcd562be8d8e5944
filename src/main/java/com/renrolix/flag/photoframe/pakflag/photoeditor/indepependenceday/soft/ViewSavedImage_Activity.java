/*
 * Shows a saved image whose file path arrives in the intent extra "ss", with buttons to share it
 * or start over. On create it loads an AdMob interstitial and schedules the shared Facebook Save
 * interstitial. Share sends the file through a FileProvider URI with a text and store link. Add
 * New shows the AdMob ad if it is ready and goes to softMainActivity in a cleared task when the ad
 * closes, or at once if no ad is ready. After each use the AdMob ad reloads so a later click can
 * show it.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renrolix.flag.photoframe.pakflag.photoeditor.R;
import com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft.photo_filters.AdsIDPhoto;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class ViewSavedImage_Activity extends AppCompatActivity {

    ImageView addNewButton,
            shareButton,savedImage;
    String imagePath;

    InterstitialAd mInterstitialAd;

    FbInterAds fbInterAds;
    Timer saveAdTimer;



 
    /**
     * Creates the AdMob interstitial and starts the first load. Its close listener reloads the ad,
     * but AddNewClickListener replaces this listener on its first click.
     */
    public void InterstitialAdmob(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();
    }
    /**
     * Each call builds a fresh default request and reloads the same InterstitialAd object.
     */
    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soft_viewsaved_image_activity);

        InterstitialAdmob();

        Bundle extra = getIntent().getExtras();
        // The launching intent must carry extras holding the saved file's path under "ss".
        imagePath = extra.getString("ss");

        savedImage = ((ImageView)findViewById(R.id.image));

        addNewButton = (ImageView)findViewById(R.id.addNew);
        shareButton = (ImageView)findViewById(R.id.sharImg);


        try{
            File imgFile = new  File(imagePath);
            // A missing file leaves the view empty. decodeFile returns null for data it cannot
            // decode, which also leaves no image.
            if(imgFile.exists()){

                Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
                savedImage.setImageBitmap(myBitmap);

            }
        }catch (Exception e){e.printStackTrace();}

        addNewButton.setOnClickListener(new AddNewClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        // After 1.5 s, shows on the main thread whichever Save ad FbInterAds last loaded. If
        // none is loaded, nothing appears. Leaving the screen sooner cancels it.
        saveAdTimer = new Timer();
        saveAdTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own background thread, so the ad call is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fbInterAds = new FbInterAds();
                        fbInterAds.showSaveInterstitial();
                    }
                });
            }
        }, 1500);

    }

    @Override
    protected void onDestroy() {
        saveAdTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {

        // Back only closes this screen, unlike Add New, which replaces the whole task.
        finish();
    }
    class ShareClickListener implements View.OnClickListener
    {
        final ViewSavedImage_Activity activity;

        ShareClickListener(ViewSavedImage_Activity activity)
        {
            this.activity = activity;
        }

        public void onClick(View view)
        {
            try
            {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The share text is AdsIDPhoto.sharetext followed by a Play Store link built from
                // this app's package name.
                share.putExtra(Intent.EXTRA_TEXT, AdsIDPhoto.sharetext+" "+"https://play.google.com/store/apps/details?id="+activity.getApplicationContext().getPackageName());
                // The authority is the package name plus ".provider". getUriForFile throws if that
                // provider or a path covering the file is not configured, and the catch below then
                // shows a toast.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getApplication().getPackageName() +".provider", new File(activity.imagePath)));
                activity.startActivity(Intent.createChooser(share, "Share Image via"));

            }catch(Exception e){
                try
                {
                    Toast.makeText(activity.getApplicationContext(), "Exception occured", Toast.LENGTH_SHORT).show();
                }catch (Exception ex){}
            }
        }
    }

    class AddNewClickListener implements View.OnClickListener
    {
        final ViewSavedImage_Activity activity;

        AddNewClickListener(ViewSavedImage_Activity activity)
        {
            this.activity = activity;
        }

        public void onClick(View view)
        {

            // When the ad is shown, navigation waits for onAdClosed below. Otherwise the user
            // leaves at once.
            if (mInterstitialAd.isLoaded())
                mInterstitialAd.show();
            else{
                Intent localIntent = new Intent(activity.getApplicationContext(), softMainActivity.class);
                // NEW_TASK together with CLEAR_TASK starts softMainActivity as the only activity
                // in a new task, so Back cannot return here.
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.finish();
                startActivity(localIntent);
            }

            // Replaces the listener set in InterstitialAdmob, so from now on closing the ad both
            // navigates and reloads. It is also set on the immediate-navigation path.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent localIntent = new Intent(activity.getApplicationContext(), softMainActivity.class);
                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.finish();
                    startActivity(localIntent);


                    // Reloads here because the replaced listener, which did the reloading, no
                    // longer runs.
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    mInterstitialAd.loadAd(adRequest);
                }
            });

        }

    }



}
