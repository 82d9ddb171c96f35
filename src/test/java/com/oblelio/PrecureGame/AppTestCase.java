package com.oblelio.PrecureGame;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Serves the sample config, as the start does, with the changes that a test asks for. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private HttpServer server;

    /** The sample config with each key/value pair given set in AdsController; a null value drops the key. */
    protected static byte[] config(String... keyValues) throws IOException, JSONException {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get(AppStart.SAMPLE_CONFIG)), StandardCharsets.UTF_8));
        for (int i = 0; i < keyValues.length; i += 2) {
            config.getJSONObject("AdsController").put(keyValues[i], keyValues[i + 1]);
        }
        return config.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected void serve(int status, byte[] body) throws IOException {
        if (server != null) server.stop(0);
        server = AppStart.serve(status, body);
        AppStart.connectWifi();
    }

    /** Starts the app with the config of this network and returns the screen after the splash. */
    protected <T extends Activity> T after(Class<T> screen, String network) throws Exception {
        serve(200, config("AdNetwork", network));
        AppStart.launch();
        Activity next = AppStart.next(5000);
        assertTrue("reached " + next, screen.isInstance(next));
        return screen.cast(next);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }
}
