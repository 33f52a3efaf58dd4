package com.elvato.labunder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvato.labunder.jalads.VarriabelsData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/**
 * The app's start under Robolectric, its host here: serves stubs/config.json on 127.0.0.1 in
 * place of the settings server, starts the manifest's launcher and prints the screen it opens.
 * Left out of the plain test run; started by `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Serves the body as JSON on 127.0.0.1 and points JsonLink.serverURL at it. */
    public static HttpServer serve(byte[] body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        JsonLink.serverURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json";
        return server;
    }

    /** Lets the main looper run until the condition holds, for at most 30 seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void start() throws Exception {
        HttpServer server = serve(Files.readAllBytes(Path.of("stubs/config.json")));
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.elvato.labunder");
            Activity start = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
            Intent next = shadowOf(start).getNextStartedActivity();
            System.out.println("Started " + launch.getComponent().getShortClassName()
                    + ", which opened: " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
            System.out.println("Game address loaded: " + VarriabelsData.gameUrl_);
        } finally {
            server.stop(0);
        }
    }
}
