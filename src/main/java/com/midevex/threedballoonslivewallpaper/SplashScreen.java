/*
 * Entry screen that waits for either an interstitial ad or a fixed delay before it opens
 * MainActivity. It also stores the screen size and two private preference files and their editors
 * in static fields. With a connection it loads the ad and starts a timer that ticks every 500 ms.
 * Each tick is passed to the main thread, which shows the ad once it has loaded or, after 10
 * ticks, opens MainActivity directly. Closing a shown ad opens MainActivity, and with no
 * connection it opens after 2 seconds.
 */
package com.midevex.threedballoonslivewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends Activity {

    private ConnectionDetector connectionDetector;
    public static SharedPreferences checkPrefs;
    public static SharedPreferences prefs;
    private InterstitialAd interstitialAd;
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences.Editor checkPrefsEditor;
    public static int screenWidth;
    public static int screenHeight;
    Timer timer;
    boolean connected;
    TimerTask timerTask;
    int elapsedTicks = 0;
    /**
     * This handler is created along with the activity on the main thread, so the runnables posted
     * to it run there while the timer ticks on its own thread.
     */
    final Handler handler = new Handler();

    /**
     * Finishing the splash screen takes it off the back stack, so going back from MainActivity
     * does not return here.
     */
    private void openMainActivity() {

        Intent i = new Intent(SplashScreen.this, MainActivity.class);
        startActivity(i);
        SplashScreen.this.finish();//Finishing Activity
    }
    private void loadAdRequest() {
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                elapsedTicks++;
                handler.post(new Runnable() {
                    public void run() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                            // Once the ad is showing the timer is stopped, so the timeout cannot
                            // open MainActivity over the ad, and onAdClosed takes over.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                timerTask.cancel();

                            }
                        } else if (elapsedTicks >= 10) {
                            // Runs start at 0 ms and repeat every 500 ms, so tick 10 falls at 9 x
                            // 500 = 4500 ms. The timer is stopped before navigating so that no
                            // later tick can open MainActivity again.
                            timer.cancel();
                            timer = null;
                            timerTask.cancel();
                            openMainActivity();
                            elapsedTicks = 0;

                        }
                    }
                });
            }
        };
    }

    /**
     * The back key does nothing, so the user cannot leave while the screen waits for the ad or the
     * delay.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        checkPrefs = getSharedPreferences(getResources().getString(R.string.app_name) + "Check", MODE_PRIVATE);
        prefs = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE);
        prefsEditor = prefs.edit();
        checkPrefsEditor = checkPrefs.edit();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Window features and flags are set before setContentView, which requestWindowFeature
            // requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.splashlayout);
            connectionDetector = new ConnectionDetector(getApplicationContext());
            connected = connectionDetector.isConnectingToInternet();
            if (connected) {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(this.getResources().getString(R.string.Interstitial_Ad_id_entry));
                loadAdRequest();
                startTimer();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Once the ad has been shown, closing it is the only way to reach
                        // MainActivity, and the ad reference is cleared first.
                        interstitialAd = null;
                        openMainActivity();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                });
            } else {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        openMainActivity();
                    }
                }, 2000);
            }
        }catch (Exception e){}
    }
    public void startTimer() {
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 0, 500);
    }
}
