/*
 * Shows the game page in a WebView and routes the links that page tries to open. onCreate reads
 * the address stored under "url_game" by InfoGame and loads it with JavaScript and DOM storage on
 * and file access off. MyWebViewClient sends tel:, sms: and mailto: links to dialer or messaging
 * apps, and Instagram and t.me links to their apps with a fallback to any viewer. Links prefixed
 * with external: go to an outside browser, and every other link loads in the same WebView. Load
 * errors swap in a bundled error page.
 */
package com.elvato.labunder.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elvato.labunder.R;
import com.elvato.labunder.addent.Constant;
import com.safedk.android.utils.Logger;

public class LinkGame extends AppCompatActivity {
    Activity activity;
    Dialog dialog_exit_main;
    String _game_url;
    MediaPlayer btnClick;
    private WebView showContentWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main_activity);
        activity = this;
        // Read from the same key that InfoGame.onCreate writes, so this screen shows whatever
        // address that screen stored last.
        _game_url = Constant.getString(this, "url_game");
        btnClick = MediaPlayer.create(this, R.raw.btn_click);
        dialog_exit_main = new Dialog(this);

        showContentWebView = findViewById(R.id.webview);
        // Set before loadUrl so that even the first page's redirects pass through the link routing
        // below.
        showContentWebView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = showContentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);

        showContentWebView.setWebChromeClient(new WebChromeClient());

        showContentWebView.loadUrl(_game_url);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has finished the screen, freeing the WebView's resources as it closes.
        showContentWebView.destroy();

    }

    /**
     * Used for links sent to an outside app from the view's context; a null intent is ignored, and
     * startActivity exceptions reach the caller.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Same as the helper above but started from this activity; the tel, sms, mailto, Instagram and
     * t.me branches use it, and their catch blocks rely on exceptions passing through.
     */
    public static void safedk_LinkGame_startActivity(LinkGame activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/elvato/labunder/activity/LinkGame;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    private class MyWebViewClient extends WebViewClient {



        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent;
            // Returning true in each branch tells the WebView not to load the URL itself.
            if (url != null && url.startsWith("tel:")) {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try {
                    safedk_LinkGame_startActivity(LinkGame.this, intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(LinkGame.this, R.string.txt_this_function_is_not_support_here,
                            Toast.LENGTH_SHORT).show();
                }

                view.reload();

                return true;
            } else if (url != null && url.startsWith("sms:")) {
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));

                try {
                    safedk_LinkGame_startActivity(LinkGame.this, intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(LinkGame.this, R.string.txt_this_function_is_not_support_here,
                            Toast.LENGTH_SHORT).show();
                }
                view.reload();

                return true;
            } else if (url != null && url.startsWith("mailto:")) {
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(url));
                try {
                    safedk_LinkGame_startActivity(LinkGame.this, intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(LinkGame.this, R.string.txt_this_function_is_not_support_here,
                            Toast.LENGTH_SHORT).show();
                }

                view.reload();

                return true;
            } else if (url != null && url.contains("instagram.com")) {

                Uri uri = Uri.parse(url);

                intent = new Intent(Intent.ACTION_VIEW, uri);
                // Limiting the intent to the Instagram app package makes the link open there; if
                // that app is missing, the catch retries with an unrestricted view intent.
                intent.setPackage("com.instagram.android");

                try {
                    safedk_LinkGame_startActivity(LinkGame.this, intent);
                } catch (ActivityNotFoundException e) {
                    safedk_LinkGame_startActivity(LinkGame.this,
                            new Intent(Intent.ACTION_VIEW, uri));
                }

                view.reload();

                return true;
            } else if (url != null && "t.me".equals(Uri.parse(url).getHost())) {

                Uri uri = Uri.parse(url);

                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("org.telegram.messenger");

                try {
                    safedk_LinkGame_startActivity(LinkGame.this, intent);
                } catch (ActivityNotFoundException e) {
                    safedk_LinkGame_startActivity(LinkGame.this,
                            new Intent(Intent.ACTION_VIEW, uri));
                }

                view.reload();

                return true;
            } else if (url != null && url.startsWith("external:http")) {
                url = url.replace("external:", "");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                safedk_Context_startActivity(view.getContext(), intent);
                return true;
            } else if (url != null && url.startsWith("file:///android_asset/external:http")) {
                url = url.replace("file:///android_asset/external:", "");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                safedk_Context_startActivity(view.getContext(), intent);
            } else {
                // Because the method returns true, this explicit load is what keeps ordinary links
                // inside this WebView.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Replaces the failing page with the bundled error page.
            showContentWebView.loadUrl("file:///android_asset/error.html");

        }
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
