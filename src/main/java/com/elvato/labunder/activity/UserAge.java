/*
 * Shows an age-choice screen with a banner and a click sound. Either age button plays the sound,
 * stores GenUser as the next screen in GoNextIntent.NextIntent and then makes the interstitial
 * call, which opens that stored screen.
 */
package com.elvato.labunder.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elvato.labunder.R;
import com.elvato.labunder.jalads.Ads;
import com.elvato.labunder.jalads.GoNextIntent;

public class UserAge extends AppCompatActivity {

    Activity activity;
    public MediaPlayer btnClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_de_lage);
        activity = this;
        btnClick = MediaPlayer.create(this, R.raw.btn_click);
        Ads.Show_BannerAd(activity);
        btn_click();

    }


    public void btn_click() {

        findViewById(R.id.age_m).setOnClickListener(view -> {
            btnClick.start();
            // NextIntent is shared static state read by the interstitial call, so it must be set
            // before that call.
            GoNextIntent.NextIntent = new Intent(activity, GenUser.class);
            Ads.Show_statusInterstitialAd(activity);
        });
        // Both buttons lead to the same screen, and the choice itself is stored nowhere.
        findViewById(R.id.age_p).setOnClickListener(view -> {
            btnClick.start();
            GoNextIntent.NextIntent = new Intent(activity, GenUser.class);
            Ads.Show_statusInterstitialAd(activity);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen as well as right after onCreate, so the ad SDK is
        // set up again each time.
        Ads.loadInterstitialAds(activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Ads.initializeAds(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The click sound's player holds native resources until it is released.
        if (btnClick != null) {
            btnClick.release();
        }
    }
}
