/*
 * Fetches the app's JSON settings on a background thread and copies six keys into VarriabelsData's
 * static fields. It then moves to the main thread, where it sets up ads, opens InfoGame and
 * finishes itself. Any failure along the way shows a non-cancelable dialog whose button runs the
 * same load again, so the screen stays until a load succeeds.
 */
package com.elvato.labunder.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elvato.labunder.JsonLink;
import com.elvato.labunder.R;
import com.elvato.labunder.jalads.Ads;
import com.elvato.labunder.jalads.VarriabelsData;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class Splash extends AppCompatActivity {
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        activity = this;
        loadSettings();
    }

    /**
     * Reads the settings off the main thread, then opens the details screen, or the connection
     * dialog when they can't be loaded.
     */
    public void loadSettings() {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(JsonLink.serverURL).openConnection();
                JSONObject json;
                try (InputStream in = connection.getInputStream()) {
                    // The \\A delimiter matches only at the start of input, so next() returns the
                    // whole body; an empty body makes next() throw, which ends in the dialog like
                    // any network or JSON error.
                    json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                } finally {
                    // Runs even when opening the stream throws, as on a refused connection or an
                    // HTTP error status.
                    connection.disconnect();
                }
                // Missing keys become "" (optBoolean gives false), so a partial JSON still counts
                // as a success and leaves those fields empty.
                VarriabelsData.startApp_ID = json.optString("startApp_ID");
                VarriabelsData.gameUrl_ = json.optString("gameUrl_");
                VarriabelsData.show_cpa = json.optBoolean("show_cpa");
                VarriabelsData.cpa_image = json.optString("cpa_image");
                VarriabelsData.cpa_button_text = json.optString("cpa_button_text");
                VarriabelsData.cpa_url = json.optString("cpa_url");
                runOnUiThread(() -> {
                    // Ads are set up only after all six fields are stored; finish() drops the
                    // splash from the back stack.
                    Ads.initializeAds(activity);
                    startActivity(new Intent(activity, InfoGame.class));
                    finish();
                });
            } catch (Exception e) {
                // Catches every failure, including a bad URL, a refused connection and malformed
                // JSON.
                runOnUiThread(this::checkConnection);
            }
        }).start();
    }

    public void checkConnection() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.check_conexion);
        // Each retry dismisses this dialog first; a further failure builds a fresh one.
        dialog.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            dialog.dismiss();
            loadSettings();
        });
        dialog.show();
    }
}
