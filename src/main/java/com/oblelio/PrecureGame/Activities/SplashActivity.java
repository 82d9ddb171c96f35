/*
 * Splash screen that shows the shared background while ConnectionHelper checks GFX.AD_URL. A
 * successful check schedules age selection after a 2000 ms delay. A failed check does nothing, so
 * the splash stays on screen. The shared handler lets onDestroy cancel a pending move to the next
 * screen.
 */
package com.oblelio.PrecureGame.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.oblelio.PrecureGame.GFX;
import com.oblelio.PrecureGame.Helper.ConnectionHelper;
import com.oblelio.PrecureGame.Helper.Utils;
import com.oblelio.PrecureGame.Interfaces.OnConnectionListener;
import com.oblelio.PrecureGame.R;

public class SplashActivity extends AppCompatActivity {

    /**
     * Kept as a field so onDestroy can remove the exact callbacks posted from startMain.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView bg = findViewById(R.id.bg);
        Glide.with(getApplicationContext()).load(Utils.AndroidAssets +GFX.BACKGROUND_APP)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bg);

        startConnection();

    }

    private void startConnection(){
        // Only a successful connection leads anywhere; onConnectionFailed ignores its message and
        // leaves the user on this screen.
        ConnectionHelper connectionHelper = new ConnectionHelper(this, GFX.AD_URL);
        connectionHelper.setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful() {
                startMain();
            }

            @Override
            public void onConnectionFailed(String msg) {

            }
        });
    }

    private void startMain(){
        // Waits 2000 ms before opening age selection, and finish() removes the splash from the
        // back stack. onDestroy drops the wait if the user leaves first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(),SelectAgeActivity.class);
                startActivity(intent);
                finish();
            }
        },2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, not only the
        // startMain runnable.
        handler.removeCallbacksAndMessages(null);
    }
}
