/*
 * Shows a landing screen behind a non-cancelable loading dialog and then leads to the game page.
 * After the full-screen layout and banner ad, showProg counts a 60-step progress dialog from a
 * background thread. When the count completes, the dialog closes and the play button's text
 * becomes "Continue". Pressing play plays the click sound, stores an Intent for LinkGame in
 * GoNextIntent.NextIntent and calls the interstitial helper; interstitials are reloaded on every
 * resume.
 */
package com.elvato.labunder.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvato.labunder.R;
import com.elvato.labunder.jalads.Ads;
import com.elvato.labunder.jalads.GoNextIntent;

public class LandingU extends AppCompatActivity {
    TextView btn_ply;
    Activity activity;

    public MediaPlayer btnClick;
    public ProgressDialog progressDialog;
    public Handler handle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_dd_ui);
        activity = this;
        btn_ply = findViewById(R.id.btn_play);
        btnClick = MediaPlayer.create(this, R.raw.btn_click);
        // The button is already enabled here, so it can be pressed as soon as the dialog is gone;
        // the progress thread only enables it again and changes its label.
        btn_ply.setEnabled(true);
        Ads.Show_BannerAd(this);
        btn_click();
        showProg();


    }


    public void btn_click() {

        findViewById(R.id.btn_play).setOnClickListener(view -> {
            btnClick.start();
            GoNextIntent.NextIntent = new Intent(activity, LinkGame.class);
            Ads.Show_statusInterstitialAd(activity);
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads again each time the screen resumes, including after returning from LinkGame.
        Ads.loadInterstitialAds(activity);
    }

    public void showProg() {
        // Created on the main thread in onCreate, so its messages, and the increments they
        // trigger, run on the main thread.
        handle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                progressDialog.incrementProgressBy(1);
            }
        };
        progressDialog = new ProgressDialog(this);
        // At 100 ms per tick, sixty steps take about 6 seconds, half the wait of the details
        // screen.
        progressDialog.setMax(60);
        progressDialog.setTitle("Loading Data");
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIcon(getResources().getDrawable(R.mipmap.ic_launcher));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        progressDialog.setCancelable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (progressDialog.getProgress() <= progressDialog
                            .getMax()) {
                        Thread.sleep(100);
                        handle.sendMessage(handle.obtainMessage());
                        // Progress is raised asynchronously by the handler, so the value read here
                        // can lag; the loop keeps going until it reads exactly the maximum.
                        if (progressDialog.getProgress() == progressDialog
                                .getMax()) {
                            // Views belong to the main thread, and the loop ends here, as progress
                            // never grows past the maximum.
                            runOnUiThread(() -> {
                                progressDialog.dismiss();

                                btn_ply.setEnabled(true);
                                btn_ply.setText("Continue");
                            });
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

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
