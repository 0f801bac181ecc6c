/*
 * Shows a splash screen, starts Mobile Ads initialization with a listener built from the
 * ConsentManager singleton, and after five seconds moves on to UpdateDashboardActivity. When the
 * application object is an ApplicationClass, navigation waits for its ad manager to finish showing
 * an app open ad; otherwise it goes straight on.
 */
package com.ixmevio.playservicesinfo.servicesinfoerro;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.ads.MobileAds;
import com.ixmevio.playservicesinfo.ApplicationClass;
import com.ixmevio.playservicesinfo.R;
import com.ixmevio.playservicesinfo.update.UpdateDashboardActivity;

import consent.ConsentManager;
import consent.MobileAdsInitListener;

public class SplashActivity extends Activity {
    public static final int defaultValue = 0;

    /**
     * Returns false for every key without calling super, so the Activity's default key handling is
     * skipped while the splash is shown.
     */
    @Override
    public final boolean onKeyDown(int existVal, KeyEvent event) {
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        ConsentManager consentManager = ConsentManager.getInstance(this);
        MobileAds.initialize(this, new MobileAdsInitListener(consentManager));

        // Runs on the main thread's looper after 5000 ms. Both branches open UpdateDashboardActivity and finish
        // this activity, so it leaves the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Application application = getApplication();
                // The ad manager is reached only through ApplicationClass, so any other
                // Application type takes the branch without an ad.
                if (application instanceof ApplicationClass) {
                    ApplicationClass myApp = (ApplicationClass) application;

                    // Show the app open ad, then continue to the dashboard
                    myApp.adManager.showAdIfAvailable(SplashActivity.this, new ApplicationClass.OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                             // On this branch the dashboard opens and the splash finishes only
                             // when adManager calls onShowAdComplete.
                             startActivity(new Intent(SplashActivity.this, UpdateDashboardActivity.class));
                              finish();


                        }
                    });

                } else {
                    // With no ApplicationClass there is no ad manager to wait for, so this branch
                    // navigates at once.
                    Log.e("LOG_TAG", "Failed to cast application to MyApplication.");
                        startActivity(new Intent(SplashActivity.this, UpdateDashboardActivity.class));
                        finish();

                }
            }
        }, 5000); // 5-second display duration
    }
}
