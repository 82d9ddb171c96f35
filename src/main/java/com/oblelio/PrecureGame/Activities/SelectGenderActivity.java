/*
 * Gender choice screen reached from the age screen, leading to the game in MainActivity. The two
 * gender buttons toggle a pair of selected and unselected backgrounds and set isSelected. Play
 * then hands a MainActivity intent to AdManager.showInterstitial, or starts it directly without a
 * manager. Without a choice it shows a toast and stays. Ad state follows the lifecycle:
 * interstitial built in onCreate, banner rebuilt in each onResume and destroyed in onDestroy.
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

public class SelectGenderActivity extends AppCompatActivity {

    /**
     * Becomes true once either gender is tapped and never goes back; Play proceeds only when it is
     * true.
     */
    private boolean isSelected;

    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gender);

        adManager = new AdManager(SelectGenderActivity.this);
        adManager.buildInterstitial();

        ImageView bg = findViewById(R.id.bg);
        // The image path is Utils.AndroidAssets joined with GFX.BACKGROUND_APP; caching with ALL
        // stores both the source and the decoded result on disk.
        Glide.with(getApplicationContext()).load(Utils.AndroidAssets +GFX.BACKGROUND_APP)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bg);

        updateGender();

    }

    private void updateGender(){

        final AppCompatButton male = findViewById(R.id.male);
        final AppCompatButton female = findViewById(R.id.female);
        final AppCompatButton play = findViewById(R.id.play);

        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonAnimation(male);
                isSelected = true;
                male.setBackgroundResource(R.drawable.selected);
                female.setBackgroundResource(R.drawable.un_selected);
            }
        });

        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonAnimation(female);
                isSelected = true;
                male.setBackgroundResource(R.drawable.un_selected);
                female.setBackgroundResource(R.drawable.selected);
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonAnimation(play);
                if (isSelected){
                    // MainActivity builds its own AdManager, so this screen's banner and
                    // interstitial stay tied to this activity.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    if (adManager != null) {
                        adManager.showInterstitial(intent, false);
                    } else {
                        startActivity(intent);
                    }
                }else Toast.makeText(getApplicationContext(), "Please select gender", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Press feedback: scales to 0.95 and back to 1 after a 50 ms delay on the main looper.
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
