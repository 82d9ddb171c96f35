/*
 * Fetches an ad-configuration JSON text from a URL off the main thread and caches each HTTP 200
 * body in a private file. The cached copy is used instead when there is no network, or when the
 * server answers anything other than 200. The text is then parsed on the UI thread, and every ad
 * id found under the AdsController object is written into PrefSettings, after which the optional
 * OnConnectionListener hears success or a failure message. Work starts inside the constructor, so
 * setOnConnectionListener should be called right after construction, before the posted parse runs.
 */
package com.oblelio.PrecureGame.Helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.oblelio.PrecureGame.Interfaces.OnConnectionListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionHelper {

    private OnConnectionListener onConnectionListener;
    /**
     * The same name serves both the read path under getFilesDir and openFileOutput, which writes
     * into that directory, so reader and writer meet on one file.
     */
    private final String ConnectionAdOff = "ConnectionHelper.json";
    /**
     * Set on each online fetch inside doInBackgroundTask rather than in the constructor.
     */
    private URL url;
    private final String adLink;
    private final Context context;
    private final PrefSettings prefs;
    /**
     * Only the Activity constructor sets this; the thread path needs it for runOnUiThread to hand
     * the result back.
     */
    private Activity activity;
    protected String TAG = ConnectionHelper.class.getSimpleName();
    /**
     * PrefSettings and file access use the application context; the fetch thread starts before
     * this constructor returns.
     */
    public ConnectionHelper(Activity activity, String adLink){
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.adLink = adLink;
        this.prefs = new PrefSettings(activity.getApplicationContext());
        setThreadConnectionAd();
    }
    @Deprecated
    public ConnectionHelper(Context context, String adLink){
        this.context = context;
        this.adLink = adLink;
        this.prefs = new PrefSettings(context);
        new setConnectionTaskAd().execute();
    }
   @SuppressLint("StaticFieldLeak")
   @Deprecated
   private class setConnectionTaskAd extends AsyncTask<String, String, String> {
       @Override
       protected String doInBackground(String... strings) {
           return doInBackgroundTask();
       }
       @Override
       protected void onPostExecute(String ConnectionAdMaps) {
           super.onPostExecute(ConnectionAdMaps);
           setConnectionMaps(ConnectionAdMaps);
       }
   }
   /**
    * A plain worker thread does the network and file I/O; the result is posted back with
    * runOnUiThread so the prefs writes and listener calls happen on the UI thread.
    */
   private void setThreadConnectionAd(){
       Thread threadConnectionAd = new Thread(new Runnable() {
           @Override
           public void run() {
               final String ConnectionAdMaps = doInBackgroundTask();
               activity.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       setConnectionMaps(ConnectionAdMaps);
                   }
               });
           }
       });
       threadConnectionAd.start();
   }
    /**
     * Each key is read with getString, so any missing key throws JSONException and ends in
     * onConnectionFailed. Values stored before the missing key stay written: if Unity_Banner is
     * absent, AdNetwork through Unity_GameID are already saved when the failure fires.
     */
    protected void setConnectionMaps(String ConnectionAdMaps){

        try {
            // Input may be an empty string or an exception's text from the fetch; either fails to
            // parse here and reports failure.
            JSONObject jsonObject = new JSONObject(ConnectionAdMaps);
            JSONObject AdsController = jsonObject.getJSONObject(JsonInfo.AdsController);
            prefs.setAdNetwork(AdsController.getString(JsonInfo.AdTypeNetwork));
            prefs.setAdMobID(AdsController.getString(JsonInfo.ADMOB_ID));
            prefs.setAdMobBanner(AdsController.getString(JsonInfo.BannerAdMob));
            prefs.setAdMobInterstitial(AdsController.getString(JsonInfo.InterstitialAdMob));

            prefs.setApplovinBanner(AdsController.getString(JsonInfo.BannerApplovin));
            prefs.setApplovinInterstitial(AdsController.getString(JsonInfo.InterstitialApplovin));

            prefs.setUnityGameID(AdsController.getString(JsonInfo.UnityGameID));
            prefs.setUnityBanner(AdsController.getString(JsonInfo.BannerUnity));
            prefs.setUnityInterstitial(AdsController.getString(JsonInfo.InterstitialUnity));

            prefs.setIronKey(AdsController.getString(JsonInfo.IronSourceKey));
            // Success is reported only after all ten values have been stored.
            if (onConnectionListener != null)onConnectionListener.onConnectionSuccessful();
        } catch (JSONException e) {
            if (onConnectionListener != null)onConnectionListener.onConnectionFailed(e.getMessage());
        }
    }
    /**
     * Decides where the JSON comes from. Online with 200: the body, which is also cached. Online
     * with another code: the cached file, or "" if there is none. Offline: the cached file, or "".
     * An I/O error returns the exception's text, which later fails JSON parsing.
     */
    private String doInBackgroundTask(){
        InputStream inputStream;
        File file = new File(context.getFilesDir().getPath() + "/" + ConnectionAdOff);
        if (checkConnection()) {
            try {
                url = new URL(adLink);
            } catch (MalformedURLException e) {
            }
            HttpURLConnection urlConnection;
            try {
                urlConnection = (HttpURLConnection) url.openConnection();
                // Allows 10 seconds to connect and 15 seconds for each read before an IOException
                // is raised.
                urlConnection.setReadTimeout(15000);
                urlConnection.setConnectTimeout(10000);
                urlConnection.setRequestMethod("GET");
            } catch (IOException e) {
                return e.toString();
            }
            try {
                int HttpResult = urlConnection.getResponseCode();
                // Only a 200 body is saved, so an error page never overwrites a good cached copy.
                if (HttpResult == HttpURLConnection.HTTP_OK) {
                    inputStream = urlConnection.getInputStream();
                    return buffToString(new InputStreamReader(inputStream), true);
                } else if (file.exists()) {
                    return buffToString(new FileReader(file),false);
                }
                return "";
            } catch (IOException e) {
                return e.toString();
            } finally {
                // Runs after every outcome of the response block, including the early returns.
                urlConnection.disconnect();
            }
        }else{
                // No usable transport was found, so only the cached copy from an earlier
                // successful fetch can be returned.
                if (file.exists()) {
                    try {
                    return buffToString(new FileReader(file),false);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return "";
                    }
                }

        }
        return "";
    }
    // convert from bufferreader to Json String
    private String buffToString(Reader isr, boolean save) {
        try (BufferedReader bufferedReader = new BufferedReader(isr)) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            // The cache is written before returning, and only when the text came from the network.
            if (save) writeJsonToFile(stringBuilder.toString());
            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return e.toString();
        }
    }
    //saving the response as ConnectionHelper.json
    private void writeJsonToFile(String data){
        try {
            // MODE_PRIVATE replaces any earlier file contents instead of appending.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(ConnectionAdOff, Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 23 and above, this is true only if the active network has a cellular or Wi-Fi
     * transport, so another transport such as ethernet counts as offline. Older versions accept
     * Wi-Fi or mobile outright, and any other type by isConnectedOrConnecting. It reports that a
     * link exists, not that the server can be reached.
     */
    private boolean checkConnection(){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (capabilities != null) {
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            } else {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return true;
                    } else return activeNetwork.isConnectedOrConnecting();
                }
            }
        }
        return false;
    }
    /**
     * Picks one of the seven listed values, each with a one-in-seven chance; the catch returns
     * 4.0.
     */
    private float generateRating(){
        try {
            float ratings[] = {4.0f, 4.3f, 4.5f, 4.7f, 4.8f, 4.9f, 5.0f};
            return ratings[new Random().nextInt(ratings.length)];
        }catch (Exception exception){
            return 4.0f;
        }
    }

    public void setOnConnectionListener(OnConnectionListener onConnectionListener){
        this.onConnectionListener = onConnectionListener;
    }
    private void setLog(String msg) {
        Log.d(TAG, msg);
    }
}
