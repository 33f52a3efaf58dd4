/*
 * Robolectric tests that drive each screen after the splash through its buttons. They check which
 * screen each tap starts, whether an ad was shown, the banner, the offer dialog, the game
 * WebView's link handling and the timed loading dialogs. The screens read VarriabelsData's static
 * fields, so each test sets the fields it relies on before opening a screen. Ad shows are detected
 * from the StartAppAd log line, not from any view.
 */
package com.elvato.labunder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvato.labunder.activity.GenUser;
import com.elvato.labunder.activity.InfoGame;
import com.elvato.labunder.activity.LandingU;
import com.elvato.labunder.activity.LinkGame;
import com.elvato.labunder.activity.UserAge;
import com.elvato.labunder.jalads.GoNextIntent;
import com.elvato.labunder.jalads.VarriabelsData;
import com.startapp.sdk.ads.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        // Registers the click sound's resource with Robolectric's media player as a 10 ms clip
        // with no preparation delay, so MediaPlayer.create in the screens finds it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.elvato.labunder/" + R.raw.btn_click),
                new ShadowMediaPlayer.MediaInfo(10, 0));
        // Static fields keep their values from earlier tests, so the shared next screen, the ad id
        // and the offer switch are reset here; the interstitial test relies on the id starting
        // empty.
        GoNextIntent.NextIntent = null;
        VarriabelsData.startApp_ID = "";
        VarriabelsData.show_cpa = false;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start and resume, so onResume work has run
        // when this returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps the button and returns the screen it opened, or null. */
    private static String tap(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap sees only what that
        // tap started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static boolean adShown() {
        // StartAppAd.showAd writes exactly this message under this tag.
        return ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(log -> log.msg.equals("showAd called"));
    }

    private static void assertBanner(Activity activity) {
        LinearLayout banner = activity.findViewById(R.id.banner1);
        // Exactly one child, and it must be a Banner, so a banner added twice or not at all fails.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof Banner);
    }

    /** Waits for the loading dialog to fill, close and rename the button on the main thread, then stop. */
    private static void assertLoadingCloses(ProgressDialog progress, Handler handle, TextView button) throws InterruptedException {
        List<Thread> renamedOn = new ArrayList<>();
        button.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the thread of every text change; a single entry means the button was
                // renamed once.
                renamedOn.add(Thread.currentThread());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        assertTrue(progress.isShowing());
        // Pumps the main looper until both hold, for at most 30 seconds; the asserts below then
        // name whichever part failed.
        Launch.idleUntil(() -> !progress.isShowing() && "Continue".contentEquals(button.getText()));
        // A full loading bar reads 60 here.
        assertEquals(60, progress.getProgress());
        assertFalse(progress.isShowing());
        assertEquals("Continue", button.getText().toString());
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), renamedOn);
        // After half a second, a handler still holding message 0 would show that the loading had
        // not stopped.
        Thread.sleep(500);
        assertFalse("loading goes on after it is full", handle.hasMessages(0));
    }

    @Test
    public void detailsEnterOpensAgeWhileLikeAndDislikeOnlyShowAnAd() throws Exception {
        // A non-empty app id set before the screen opens lets an ad show on the like tap.
        VarriabelsData.startApp_ID = "123";
        InfoGame details = open(InfoGame.class);
        assertBanner(details);
        assertNull(tap(details, R.id.btn_like));
        assertTrue(adShown());
        assertNull(tap(details, R.id.btn_dlike));
        // The enter tap starts UserAge at once, while its loading dialog keeps running afterwards.
        assertEquals(UserAge.class.getName(), tap(details, R.id.btn_enter));
        assertLoadingCloses(details.progressDialog, details.handle, details.findViewById(R.id.btn_enter));
    }

    @Test
    public void offerDialogShowsTheOfferAndOpensItsLink() {
        // Setting show_cpa before opening makes the details screen show the offer dialog on
        // creation.
        VarriabelsData.show_cpa = true;
        VarriabelsData.cpa_button_text = "Get it";
        VarriabelsData.cpa_image = "https://offer.invalid/offer.png";
        VarriabelsData.cpa_url = "com.example.offer";
        InfoGame details = open(InfoGame.class);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        Button button = offer.findViewById(R.id.cpaButton);
        assertEquals("Get it", button.getText().toString());
        // A Glide target tag on the image shows Glide was asked to load cpa_image into it.
        assertNotNull(offer.findViewById(R.id.cpaImage).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));

        button.performClick();
        Intent market = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // A cpa_url without a scheme is treated as a package and opened through a market details
        // link.
        assertEquals("market://details?id=com.example.offer", market.getDataString());

        // Changed after the dialog is built, so this checks the address is read when the image is
        // tapped.
        VarriabelsData.cpa_url = "https://offer.example/page";
        offer.findViewById(R.id.cpaImage).performClick();
        assertEquals("https://offer.example/page", shadowOf(details).getNextStartedActivity().getDataString());
    }

    @Test
    public void ageButtonsOpenGender() {
        UserAge age = open(UserAge.class);
        assertBanner(age);
        assertEquals(GenUser.class.getName(), tap(age, R.id.age_m));
        assertEquals(GenUser.class.getName(), tap(age, R.id.age_p));
    }

    @Test
    public void genderButtonsOpenLanding() {
        GenUser gender = open(GenUser.class);
        assertEquals(LandingU.class.getName(), tap(gender, R.id.btn_female));
        assertEquals(LandingU.class.getName(), tap(gender, R.id.btn_male));
    }

    @Test
    public void landingLoadsAndPlayOpensTheGame() throws Exception {
        LandingU landing = open(LandingU.class);
        assertEquals(LinkGame.class.getName(), tap(landing, R.id.btn_play));
        assertLoadingCloses(landing.progressDialog, landing.handle, landing.findViewById(R.id.btn_play));
    }

    @Test
    public void interstitialOpensTheNextScreenWithOrWithoutAnAd() {
        GenUser gender = open(GenUser.class);
        assertEquals(LandingU.class.getName(), tap(gender, R.id.btn_male));
        // With an empty id no ad is shown, yet the next screen still opens.
        assertFalse(adShown());
        VarriabelsData.startApp_ID = "123";
        // The id is set after the screen opened, and the tap still shows an ad.
        assertEquals(LandingU.class.getName(), tap(gender, R.id.btn_male));
        assertTrue(adShown());
    }

    @Test
    public void gameLoadsTheSavedAddressAndHandsLinksToOtherApps() {
        VarriabelsData.gameUrl_ = "https://game.example/play";
        open(InfoGame.class);
        LinkGame game = open(LinkGame.class);
        WebView web = game.findViewById(R.id.webview);
        assertEquals("https://game.example/play", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Each row holds the link, then the expected action, the target package (null for none)
        // and the data.
        String[][] links = {
                {"tel:123", Intent.ACTION_DIAL, null, "tel:123"},
                {"sms:123", Intent.ACTION_SENDTO, null, "sms:123"},
                {"mailto:a@b.example", Intent.ACTION_SENDTO, null, "mailto:a@b.example"},
                {"https://instagram.com/x", Intent.ACTION_VIEW, "com.instagram.android", "https://instagram.com/x"},
                {"https://t.me/x", Intent.ACTION_VIEW, "org.telegram.messenger", "https://t.me/x"},
                {"external:https://site.example/", Intent.ACTION_VIEW, null, "https://site.example/"},
        };
        for (String[] link : links) {
            // A true result means the WebView does not load the link itself and an intent is
            // started instead; the external: prefix is dropped from the data.
            assertTrue(client.shouldOverrideUrlLoading(web, link[0]));
            Intent handedOn = shadowOf(game).getNextStartedActivity();
            // The link is the failure message, naming which row failed.
            assertEquals(link[0], link[1], handedOn.getAction());
            assertEquals(link[0], link[2], handedOn.getPackage());
            assertEquals(link[0], link[3], handedOn.getDataString());
        }

        // A failed host lookup replaces the page with the bundled error page.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://game.example/play");
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());
    }
}
