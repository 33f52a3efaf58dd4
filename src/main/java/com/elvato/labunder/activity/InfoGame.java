/*
 * Shows a details screen that stores the game address, runs a timed loading dialog and can offer a
 * promotional dialog. onCreate saves VarriabelsData.gameUrl_ under the key "url_game", which
 * LinkGame later reads through Constant.getString. The enter button stores an Intent for UserAge
 * in GoNextIntent.NextIntent before calling the interstitial helper. The like and dislike buttons
 * only play the sound and call that helper, without setting a destination. The promotional dialog
 * appears only when VarriabelsData.show_cpa is true, and both its image and its button open
 * VarriabelsData.cpa_url through cpa().
 */
package com.elvato.labunder.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.elvato.labunder.R;
import com.elvato.labunder.addent.Constant;
import com.elvato.labunder.jalads.Ads;
import com.elvato.labunder.jalads.GoNextIntent;
import com.elvato.labunder.jalads.VarriabelsData;
import com.safedk.android.utils.Logger;

public class InfoGame extends AppCompatActivity {
    TextView btn_enter;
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

        setContentView(R.layout.activity_de_details);
        activity = this;
        // The address is stored as soon as the screen is created, before the user presses
        // anything.
        Constant.setString(this, "url_game", VarriabelsData.gameUrl_);

        btn_enter = findViewById(R.id.btn_enter);
        btnClick = MediaPlayer.create(this, R.raw.btn_click);
        btn_enter.setEnabled(true);
        Ads.Show_BannerAd(activity);
        btn_click();
        showProg();
        if (VarriabelsData.show_cpa) {
            cpaDialog();
        }

    }

    private void cpaDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.cpa_dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the current window attributes so that only width, height and gravity change: the
        // dialog fills the screen width, is as tall as its content and sits centred.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // A transparent window background lets the layout's own background define the visible
        // shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);

        ImageView cpaImage = dialog.findViewById(R.id.cpaImage);
        // thumbnail(0.25f) shows a quarter-size version of the same image while the full one
        // loads.
        Glide.with(this).load(VarriabelsData.cpa_image).thumbnail(0.25f).into(cpaImage);

        Button cpaButton = dialog.findViewById(R.id.cpaButton);
        cpaButton.setText(VarriabelsData.cpa_button_text);

        cpaImage.setOnClickListener(view -> cpa());
        cpaButton.setOnClickListener(view -> cpa());

        dialog.show();

    }

    private void cpa() {
        String link = VarriabelsData.cpa_url;
        if (link.contains("https://")){
            safedk_InfoGame_startActivity(this,
                    new Intent(Intent.ACTION_VIEW).setData(Uri.parse(link)));
        } else {
            try {
                safedk_InfoGame_startActivity(this,
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
            } catch (ActivityNotFoundException e) {
                // Reached when no installed app handles market: links; the same id is then sent to
                // the Play Store web page instead.
                safedk_InfoGame_startActivity(this,
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
            }
        }

    }

    public void btn_click() {

        findViewById(R.id.btn_enter).setOnClickListener(view -> {
            btnClick.start();
            GoNextIntent.NextIntent = new Intent(activity, UserAge.class);
            Ads.Show_statusInterstitialAd(activity);
        });
        findViewById(R.id.btn_dlike).setOnClickListener(view -> {
            btnClick.start();
            Ads.Show_statusInterstitialAd(activity);

        });
        findViewById(R.id.btn_like).setOnClickListener(view -> {
            btnClick.start();
            Ads.Show_statusInterstitialAd(activity);

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        Ads.loadInterstitialAds(activity);
    }


    public void showProg() {
        // The no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread, so handleMessage may touch the dialog while the worker thread only posts empty
        // messages.
        handle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                progressDialog.incrementProgressBy(1);
            }
        };
        progressDialog = new ProgressDialog(this);
        // Sixty steps at one step per 200 ms tick give a wait of about 12 seconds.
        progressDialog.setMax(60);
        progressDialog.setTitle("Loading Data");
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIcon(getResources().getDrawable(R.mipmap.ic_launcher));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        // With cancelling turned off, the back key cannot close the dialog before the count ends.
        progressDialog.setCancelable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (progressDialog.getProgress() <= progressDialog
                            .getMax()) {
                        Thread.sleep(200);
                        handle.sendMessage(handle.obtainMessage());
                        // The increment runs later on the main thread, so this check may see a
                        // value one tick behind; the loop keeps ticking until it reads 60.
                        if (progressDialog.getProgress() == progressDialog
                                .getMax()) {
                            // Views belong to the main thread, and the loop ends here, as progress
                            // never grows past the maximum.
                            runOnUiThread(() -> {
                                progressDialog.dismiss();

                                btn_enter.setEnabled(true);
                                btn_enter.setText("Continue");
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
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, which by default has already finished this screen.
        Ads.initializeAds(this);

    }

    /**
     * Logs a fixed debug line, ignores a null intent and otherwise starts the activity; exceptions
     * from startActivity reach the caller, which is what lets cpa() catch
     * ActivityNotFoundException.
     */
    public static void safedk_InfoGame_startActivity(InfoGame activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/elvato/labunder/activity/InfoGame;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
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
