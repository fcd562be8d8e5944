/*
 * Shows soft_splash_activity, then after SPLASH_TIME_MS opens softMainActivity and finishes
 * itself, so Back from the home screen leaves the app instead of returning here.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft.photo_filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;
import com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft.softMainActivity;

/**
 * Shows the app's name for a moment, then opens the home screen and closes.
 */
public class SplashActivity extends Activity {

    static final int SPLASH_TIME_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soft_splash_activity);

        // new Handler() binds to the looper of the thread running onCreate, which is the main one,
        // so the Runnable later runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, softMainActivity.class));
                finish();
            }
        }, SPLASH_TIME_MS);
    }
}
