/*
 * Shows a transparent, non-cancelable dialog whose progress bar fills over about a second, then
 * hands control to one OnDialogAdFinish callback on the UI thread. showDialogAd shows the dialog
 * and starts a background counter. The counter posts progress updates through the handler and,
 * when done, runs the callback and cancels the dialog. If setup or the finish step throws,
 * hideProgress runs the callback and dismisses the dialog instead, so the caller still proceeds.
 */
package com.oblelio.PrecureGame.AdManager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.oblelio.PrecureGame.R;

public class DialogAd extends Dialog {

    private final Activity activity;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * dialog.
     */
    private final Handler handler = new Handler();
    private ProgressBar progress;
    private int counter = 0;
    private final int waited = 100;
    private OnDialogAdFinish onDialogAdFinish;

    @SuppressWarnings("deprecation")
    public DialogAd(Activity activity) {
        super(activity);
        this.activity = activity;
        try {
            // If layout or window setup throws, hideProgress closes the dialog. The callback also
            // runs if it was set before that posted step executes.
            setContentView(R.layout.dialog_ad);
            progress = findViewById(R.id.progress);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            setCancelable(false);
        } catch (Exception ignored) {
            hideProgress();
        }
    }

    public void showDialogAd() {
        if (!activity.isFinishing()) {
            show();
            startCounter();
        }
    }

    public void setOnDialogAdFinish(OnDialogAdFinish onDialogAdFinish) {
        this.onDialogAdFinish = onDialogAdFinish;
    }

    private void startCounter() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Steps of 12 reach 108 after nine passes (12, 24, ..., 96, 108), with a 100
                    // ms sleep each, so the wait lasts about 900 ms.
                    while (counter < waited) {
                        counter += 12;
                        handler.post(new Runnable() {
                            public void run() {
                                // Reads counter when the post runs, not when it was queued, so an
                                // update can show a later value.
                                progress.setProgress(counter);
                            }
                        });
                        Thread.sleep(100);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block also runs after an interrupt, so the callback still fires
                    // then; it is skipped only if the activity is finishing.
                    try {
                        if (!activity.isFinishing()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog is cancelled only when a callback has been set.
                                    if (onDialogAdFinish != null) {
                                        onDialogAdFinish.onDialogAdFinish();
                                        cancel();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        hideProgress();
                    }
                }
            }
        }.start();
    }

    private void hideProgress() {
        // Hands off to the UI thread because this can be called from the counter thread or from
        // the constructor. Nothing runs if the activity is finishing.
        new Thread() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            if (onDialogAdFinish != null)
                                onDialogAdFinish.onDialogAdFinish();
                            dismiss();
                        }
                    }
                });
            }
        }.start();
    }

    public interface OnDialogAdFinish {
        void onDialogAdFinish();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Drops queued progress updates so they do not reach the bar after the dialog leaves
            // the window.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
