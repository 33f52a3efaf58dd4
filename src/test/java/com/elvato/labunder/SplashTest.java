/*
 * Drives the splash screen through a failed settings load and then a retry. First the connection
 * dialog must appear and keep the screen open. Then its button, with a local server now answering,
 * must load every setting, open InfoGame and finish the splash.
 */
package com.elvato.labunder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvato.labunder.activity.InfoGame;
import com.elvato.labunder.activity.Splash;
import com.elvato.labunder.jalads.VarriabelsData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void refusedLoadShowsTheDialogWhoseButtonLoadsTheSettingsAndOpensDetails() throws Exception {
        // Port 1 on this machine is expected to refuse, so the first load fails.
        JsonLink.serverURL = "http://127.0.0.1:1/config.json";
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Launch.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View ok = dialog.findViewById(R.id.btn_ok);
        // The dialog's message is the first child of the button's parent and must be the
        // connection string.
        assertEquals(splash.getString(R.string.connection),
                ((TextView) ((ViewGroup) ok.getParent()).getChildAt(0)).getText().toString());
        assertFalse(splash.isFinishing());

        // Launch.serve also points JsonLink.serverURL at the new server, so the retry reaches it.
        HttpServer server = Launch.serve(("{\"startApp_ID\":\"123\",\"gameUrl_\":\"https://game.example/\","
                + "\"show_cpa\":true,\"cpa_image\":\"https://game.example/i.png\","
                + "\"cpa_button_text\":\"Get\",\"cpa_url\":\"com.example.offer\"}").getBytes(StandardCharsets.UTF_8));
        try {
            ok.performClick();
            // The dialog closes at once on the click, before the background load finishes.
            assertFalse(dialog.isShowing());
            Launch.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        } finally {
            // Stopped in finally, so a failed wait leaves no server running.
            server.stop(0);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(InfoGame.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Each of the six keys must land in its field unchanged, including the boolean.
        assertEquals("123", VarriabelsData.startApp_ID);
        assertEquals("https://game.example/", VarriabelsData.gameUrl_);
        assertTrue(VarriabelsData.show_cpa);
        assertEquals("https://game.example/i.png", VarriabelsData.cpa_image);
        assertEquals("Get", VarriabelsData.cpa_button_text);
        assertEquals("com.example.offer", VarriabelsData.cpa_url);
    }
}
