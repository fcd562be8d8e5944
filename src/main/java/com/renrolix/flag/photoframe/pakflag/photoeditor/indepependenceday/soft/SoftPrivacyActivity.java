/*
 * Blocks first use of the app until the user accepts the privacy policy, and remembers that
 * acceptance in shared preferences. On create it reads the flag and, if it is already set, goes
 * straight to SplashActivity. Otherwise the checkbox records consent in isPrivacyAllow. getAllowed
 * then either saves the flag and moves on, or shows a toast asking for consent. PrivacyRead opens
 * the policy page through an ACTION_VIEW intent.
 */
package com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.renrolix.flag.photoframe.pakflag.photoeditor.R;
import com.renrolix.flag.photoframe.pakflag.photoeditor.indepependenceday.soft.photo_filters.SplashActivity;

public class SoftPrivacyActivity extends Activity {

    Button btnDone;
    boolean isPrivacyAllow = false;

    PrivacyShared sharedPrefs_obj;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_first);
        sharedPrefs_obj = new PrivacyShared(this);
        // finish() does not end onCreate, so the views below are still looked up and wired before
        // the activity closes.
        if (sharedPrefs_obj.getFirstTerm()){
            startActivity(new Intent(SoftPrivacyActivity.this, SplashActivity.class));
            finish();
        }
        btnDone = (Button) findViewById(R.id.btn_start);

        CheckBox checkbox = (CheckBox)
                findViewById(R.id.checkbox);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                isPrivacyAllow = isChecked ;
                // Unchecking resets the button background, but checking leaves it as it is.
                if (!isPrivacyAllow) {
                    btnDone.setBackgroundResource(R.drawable.btn_unselected);
                }
            }
        });
    }



    public void getAllowed(View view){

        if (isPrivacyAllow){
            //save true only first time
            sharedPrefs_obj.setFirstTerm(true);
            startActivity(new Intent(SoftPrivacyActivity.this, SplashActivity.class));
            finish();
        }else {
            Toast.makeText(SoftPrivacyActivity.this,"Please allow the privacy policy.",Toast.LENGTH_SHORT).show();
        }
    }

    public void PrivacyRead(View view){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/document"));
        startActivity(intent);
    }

    /**
     * Stores one boolean under "privacy_design" in the "PrivacyPolic" preferences file, opened
     * with mode 0 (private).
     */
    public class PrivacyShared {
        SharedPreferences prefs;
        SharedPreferences.Editor editor;


        public PrivacyShared(Context ctx) {
            prefs = ctx.getSharedPreferences("PrivacyPolic", 0);
            editor = prefs.edit();
        }

        public void setFirstTerm(boolean time) {
            editor.putBoolean("privacy_design", time);
            // commit() writes synchronously, so the flag is saved before the next activity starts.
            editor.commit();
        }

        public boolean getFirstTerm() {
            // Defaults to false, so a fresh install shows the consent screen.
            return prefs.getBoolean("privacy_design", false);
        }
    }
}
