package com.oblelio.PrecureGame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.oblelio.PrecureGame.Helper.PrefSettings;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start, run by the README's start command: it plays the phone's part and no more. It serves the
 * sample ad config from stubs/ on 127.0.0.1 with GFX.AD_URL pointed at it, gives the device a Wi-Fi
 * network if it has none, starts the launcher activity and runs the main looper, starting each
 * screen that the app asks for. The tests use the same parts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static final String SAMPLE_CONFIG = "stubs/config.json";

    @Test
    public void start() throws IOException {
        HttpServer server = serve(200, Files.readAllBytes(Paths.get(SAMPLE_CONFIG)));
        try {
            connectWifi();
            Activity screen = launch();
            while (screen != null) {
                System.out.println("Screen: " + screen.getClass().getSimpleName());
                screen = next(5000);
            }
            System.out.println("Ad network stored: " + new PrefSettings(app()).getAdNetwork());
        } finally {
            server.stop(0);
        }
    }

    /** Serves body with status at GFX.AD_URL, on 127.0.0.1. */
    public static HttpServer serve(int status, byte[] body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        GFX.AD_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json";
        return server;
    }

    public static void connectWifi() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        }
    }

    /** Starts the activity that the manifest names as launcher. */
    public static Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper in step with the clock for up to millis, and starts the first screen
     * that the app asks for then; null when it asks for none.
     */
    public static Activity next(long millis) {
        for (long waited = 0; waited < millis; waited += 10) {
            Intent started = shadowOf(app()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) return start(started);
            run(10);
        }
        return null;
    }

    /** Runs the main looper in step with the clock for millis. */
    public static void run(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper as run does until done holds, for up to millis; whether it holds. */
    public static boolean runUntil(BooleanSupplier done, long millis) {
        for (long waited = 0; !done.getAsBoolean() && waited < millis; waited += 10) run(10);
        return done.getAsBoolean();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
