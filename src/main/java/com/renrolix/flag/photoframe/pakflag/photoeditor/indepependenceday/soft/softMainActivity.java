/*
 * Home screen with two buttons bound in the layout: one opens the frame grid, the other the saved
 * work. The MyPic interstitial starts loading in onCreate so it can be ready by the time
 * openMyWork runs.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;

/**
 * Home screen: choose a frame, or open the saved work.
 */
public class softMainActivity extends AppCompatActivity {

    FbInterAds fbInterAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soft_main_activity);

        fbInterAds = new FbInterAds();
        fbInterAds.loadMyPicFbInterstitial(this);
    }

    /** Bound by the layout's onClick. */
    public void openFrames(View view) {
        startActivity(new Intent(this, softFramesActivity.class));
    }

    /** Bound by the layout's onClick. The MyPic ad shows first when it has loaded. */
    public void openMyWork(View view) {
        fbInterAds.showMyPicFbInterstitial();
        // The saved-work screen starts right after the show call, whether or not an ad appeared.
        startActivity(new Intent(this, softMySaveWork_Activity.class));
    }
}
