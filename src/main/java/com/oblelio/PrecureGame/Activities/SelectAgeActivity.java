/*
 * Age gate screen that must be passed before the gender screen. Tapping either age button marks it
 * selected, greys out the other and sets isSelected. Only whether a choice was made is kept, not
 * which one. Next then passes an intent for SelectGenderActivity to AdManager.showInterstitial, or
 * starts it directly if there is no manager. Without a choice it shows a toast instead. A banner
 * is built on every resume and destroyed with the activity.
 */
package com.oblelio.PrecureGame.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.oblelio.PrecureGame.AdManager.AdManager;
import com.oblelio.PrecureGame.GFX;
import com.oblelio.PrecureGame.Helper.Utils;
import com.oblelio.PrecureGame.R;

public class SelectAgeActivity extends AppCompatActivity {

    /**
     * Starts false and only ever becomes true; either age button sets it and the Next handler
     * reads it.
     */
    private boolean isSelected;
    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_age);

        adManager = new AdManager(SelectAgeActivity.this);
        // Prepared in onCreate so an interstitial can be ready by the time Next is tapped.
        adManager.buildInterstitial();

        ImageView bg = findViewById(R.id.bg);
        Glide.with(getApplicationContext()).load(Utils.AndroidAssets +GFX.BACKGROUND_APP)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bg);

        updateAge();

    }

    private void updateAge(){

        final AppCompatButton plus18 = findViewById(R.id.plus_18);
        final AppCompatButton under18 = findViewById(R.id.under_18);
        final AppCompatButton next = findViewById(R.id.next);

        plus18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonAnimation(plus18);
                isSelected = true;
                plus18.setBackgroundResource(R.drawable.selected);
                under18.setBackgroundResource(R.drawable.un_selected);
            }
        });

        under18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonAnimation(under18);
                isSelected = true;
                plus18.setBackgroundResource(R.drawable.un_selected);
                under18.setBackgroundResource(R.drawable.selected);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonAnimation(next);
                if (isSelected){
                    Intent intent = new Intent(getApplicationContext(),SelectGenderActivity.class);
                    if (adManager != null) {
                        // The intent goes to the ad manager so the next screen can follow the ad;
                        // the false argument is passed the same way on every screen here.
                        adManager.showInterstitial(intent, false);
                    } else {
                        startActivity(intent);
                    }
                }else Toast.makeText(getApplicationContext(), "Please select age", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Shrinks the button to 95% at once and restores full size 50 ms later, as tap feedback; the
     * Handler posts to the looper of the thread that calls it, here the UI thread.
     */
    private void buttonAnimation(AppCompatButton button){
        button.setScaleY(0.95f);
        button.setScaleX(0.95f);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setScaleY(1f);
                button.setScaleX(1f);
            }
        },50);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        if (adManager != null){
            adManager.buildBanner();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adManager != null){
            adManager.onDestroyBanner();
        }
    }
}
