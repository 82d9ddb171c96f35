package standin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in, not an SDK: what the four ad SDK stand-ins in stubs/ share. Ad services are not rebuilt
 * here, so a banner is a plain coloured view with its network's name, a full-screen ad is a dialog,
 * and every answer reaches the app on the main looper, after the call that asked for it.
 */
public class AdStandIn {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Answers a load on the main looper: failed with the error when there is one, else loaded. */
    public static void answer(String error, Runnable loaded, Failure failed) {
        MAIN.post(() -> {
            if (error != null) failed.onFailure(error);
            else loaded.run();
        });
    }

    /** The error message for an empty ad unit id, or null when the id can load. */
    public static String loadError(String unitId) {
        return unitId == null || unitId.isEmpty() ? "The ad id is empty: no ad to load" : null;
    }

    /** Shows the ad as a dialog, delivers each event in turn, then closes it and delivers closed. */
    public static void showFullScreen(Activity activity, String name, Runnable closed, Runnable... events) {
        final AlertDialog ad = new AlertDialog.Builder(activity).setMessage(name).show();
        for (Runnable event : events) MAIN.post(event);
        MAIN.post(() -> {
            ad.dismiss();
            closed.run();
        });
    }

    /** A banner: hidden until its ad loads, then a 50 dp strip in its network's colour. */
    public static class Banner extends FrameLayout {
        private boolean destroyed;

        public Banner(Context context, String name, int color) {
            super(context);
            TextView label = new TextView(context);
            label.setText(name);
            label.setTextColor(Color.WHITE);
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setBackgroundColor(color);
            setMinimumHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
            setVisibility(GONE);
        }

        /** Loads the ad: failed with the error when there is one, else loaded, unless destroyed first. */
        protected void load(final String error, Runnable loaded, final Failure failed) {
            MAIN.post(() -> {
                if (destroyed) return;
                if (error != null) {
                    failed.onFailure(error);
                } else {
                    setVisibility(VISIBLE);
                    loaded.run();
                }
            });
        }

        public void destroy() {
            destroyed = true;
            setVisibility(GONE);
            removeAllViews();
        }
    }

    public interface Failure {
        void onFailure(String message);
    }
}
