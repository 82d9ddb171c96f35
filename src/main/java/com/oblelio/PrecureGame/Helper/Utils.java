/*
 * Static helpers for rating the app on the Play Store, sharing a store link, checking whether an
 * intent resolves, and debug logging. Rate and share add FLAG_ACTIVITY_NEW_TASK so they can start
 * from any Context. Both guard against a missing handler, through isIntentAvailable or an
 * ActivityNotFoundException catch, and show a short toast instead of crashing.
 */
package com.oblelio.PrecureGame.Helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.oblelio.PrecureGame.R;

import java.util.List;

public class Utils {
    //common Constants
    public static String GGMarket = "market://details?id=";
    public static String GG_APPS = "https://play.google.com/store/apps/details?id=";
    public static String GG_VENDING = "com.android.vending";
    public static String GG_DEV = "https://play.google.com/store/apps/developer?id=";

    public static String GG_FEEDBACK = "com.google.android.feedback";
    public static String NotAvailableMessage = "There is no app available";

    /**
     * Standard URL prefix for files bundled in the app's assets folder.
     */
    public static String AndroidAssets = "file:///android_asset/";


    // Rate this app function
    public static void setRateApplication(Context context){
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(GGMarket +context.getPackageName()));
            // NEW_TASK lets a non-Activity context start this; CLEAR_TASK clears any existing task
            // of the target first.
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                marketIntent.setPackage(GG_VENDING);
            }catch (Exception e) {
                e.printStackTrace();
            }

            context.startActivity(marketIntent);

        }catch (ActivityNotFoundException exception){

            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(GG_APPS +context.getPackageName()));
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                // Because the package is pinned, the https fallback resolves only inside the store
                // app, never a browser, so without the store app the toast appears.
                marketIntent.setPackage(GG_VENDING);
            }catch (Exception e) {
                e.printStackTrace();
            }
            if (isIntentAvailable(context, marketIntent)){
            context.startActivity(marketIntent);
            }else {
                Toast.makeText(context, NotAvailableMessage,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    // Share this app function
    public static void setShareApplication(Context context){
        // The text is the app name, " Download game in : ", a newline, then the store URL for this
        // package.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                context.getString(R.string.app_name)+" Download game in : " + "\n" + GG_APPS + context.getPackageName());
        shareIntent.setType("text/plain");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (isIntentAvailable(context, shareIntent)){
            context.startActivity(shareIntent);
        }else {
            Toast.makeText(context, NotAvailableMessage,
                    Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * True when at least one activity matches the intent with the default category, so
     * startActivity will find a handler.
     */
    public static boolean isIntentAvailable(Context context, Intent intent){
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
    /**
     * Logs under the tag "appdebug"; adLogs below uses "trackAd", so each can be filtered on its
     * own.
     */
    public static void log(String message){
        Log.d("appdebug", message);
    }
    public static void adLogs(String message){
        Log.d("trackAd", message);
    }
}
