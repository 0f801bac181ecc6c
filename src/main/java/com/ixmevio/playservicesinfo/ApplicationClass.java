/*
 * Installs secondary dex files before anything else runs, then in onCreate publishes a static
 * instance, creates a notification channel on Android O and later, starts Mobile Ads and opens the
 * MyPref preferences. It registers for activity callbacks to track the most recently started
 * activity, and for process lifecycle events. On each foreground event, onMoveToForeground asks
 * the nested AppOpenAdManager to show an app open ad on that activity. The manager loads an ad
 * when it holds none that is fresh, shows an ad once, and requests a new one after the ad is
 * dismissed or fails to show.
 */
package com.ixmevio.playservicesinfo;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.io.File;
import java.util.Date;

public class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Editor opened on preferences in onCreate and kept for the life of the process; writes
     * through it take effect only after commit or apply.
     */
    public static SharedPreferences.Editor editor;
    /**
     * Assigned in onCreate and read through getInstance, so it is null before onCreate runs.
     */
    public static ApplicationClass instance;
    public static SharedPreferences preferences;
    public AppOpenAdManager adManager;
    /**
     * The activity the app open ad is shown on; it stays null until the first onActivityStarted.
     */
    public Activity currentActivity;
    public PackageManager packageManager;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files unless the VM already supports multidex.
        Log.i("MultiDex", "Installing application");
        String message;
        // On a VM with native multidex support, nothing is installed and only this message is
        // logged.
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    // A context that cannot supply ApplicationInfo is treated like a test context:
                    // it leads to the null branch below instead of failing.
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returning here skips the final log line, so "install done" is logged only
                    // after doInstallation actually ran.
                    return;
                }
                MultiDex.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any installation error is rethrown unchecked, so the application fails at
                // startup instead of running without its secondary dex classes.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }

    /**
     * Holds at most one loaded AppOpenAd. isLoading and isShowing stop a second load or show from
     * starting while one is in progress. The ad is cleared once it has been shown or has failed to
     * show.
     */
    public final class AppOpenAdManager {
        public boolean isLoading = false;
        public boolean isShowing = false;
        public AppOpenAd ad = null;
        /**
         * Wall-clock milliseconds at which ad arrived; isAdAvailable measures the ad's age from
         * this value.
         */
        public long loadTime = 0;

        // A loaded ad counts as available for four hours.
        public final boolean isAdAvailable() {
            // Example: an ad loaded exactly 14,400,000 ms ago fails the strict less-than test and
            // counts as absent, so the next loadAd fetches a replacement.
            return this.ad != null && new Date().getTime() - this.loadTime < 14400000;
        }

        public final void loadAd(Context context) {
            // A request is skipped while another is pending or while a fresh ad is held, so
            // repeated calls never start parallel loads.
            if (!this.isLoading && !isAdAvailable()) {
                this.isLoading = true;
                AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000001", new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing isLoading on failure lets the next foreground event try again;
                        // no retry is scheduled here.
                        AppOpenAdManager.this.isLoading = false;
                        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                    }

                    @Override
                    public final void onAdLoaded(AppOpenAd loadedAd) {
                        AppOpenAdManager.this.ad = loadedAd;
                        AppOpenAdManager.this.isLoading = false;
                        // The four-hour window starts when the ad arrives, not when it was
                        // requested.
                        AppOpenAdManager.this.loadTime = new Date().getTime();
                        Log.d("AppOpenAdManager", "onAdLoaded.");
                    }
                });
            }
        }

        /**
         * The listener is called right away when no ad is ready. When an ad is shown, it is called
         * after dismissal or a show failure. It is never called when an ad is already showing.
         */
        public final void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
            if (this.isShowing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                // A new ad is requested with the activity as context, so a later foreground event
                // can show it.
                loadAd(activity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        // Clearing the ad after one showing makes isAdAvailable false, so the
                        // following loadAd call is not skipped.
                        AppOpenAdManager.this.ad = null;
                        AppOpenAdManager.this.isShowing = false;
                        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                        onShowAdCompleteListener.onShowAdComplete();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A show failure resets state the same way as a dismissal, so the failed
                        // ad is dropped and replaced, not retried.
                        AppOpenAdManager.this.ad = null;
                        AppOpenAdManager.this.isShowing = false;
                        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        onShowAdCompleteListener.onShowAdComplete();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        // No state changes here, because isShowing was already set before show was
                        // called.
                        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                    }
                };
                // The callback is attached and isShowing set before show runs, so
                // onActivityStarted sees isShowing during the ad and keeps currentActivity.
                this.ad.setFullScreenContentCallback(fullScreenCallback);
                this.isShowing = true;
                this.ad.show(activity);
            }
        }
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        // Notification channels exist only from Android O on; older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            // The channel id is the package name, and the description repeats the app name.
            NotificationChannel channel = new NotificationChannel("com.ixmevio.playservicesinfo", name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // InitCompleteListener ignores the result, so ad loading does not wait for initialization
        // to finish.
        MobileAds.initialize(this, new InitCompleteListener());
        // Routes process ON_START events to onMoveToForeground, which dereferences adManager;
        // adManager is assigned on the next line.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.adManager = new AppOpenAdManager();
        // preferences and editor stay null until here, so getSelectedActivity must not run
        // earlier.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
        editor = sharedPreferences.edit();
        this.packageManager = getPackageManager();
    }

    /**
     * Runs each time the process comes to the foreground and offers the ad on the last recorded
     * activity. The empty listener means nothing waits for the ad to finish.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.d("TAG", "onMoveToForeground: ");
        this.adManager.showAdIfAvailable(this.currentActivity, new OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
            }
        });
    }

    /**
     * The synchronized method and the inner block both lock ApplicationClass.class; the result is
     * null if this is called before onCreate sets instance.
     */
    public static synchronized ApplicationClass getInstance() {
        ApplicationClass applicationClass;
        synchronized (ApplicationClass.class) {
            applicationClass = instance;
        }
        return applicationClass;
    }

    /**
     * Returns 0 when no SelectedActivity value has been stored.
     */
    public static int getSelectedActivity() {
        return preferences.getInt("SelectedActivity", 0);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Activities started while an ad is showing are not recorded, so the next foreground show
        // targets the app's own activity.
        if (!this.adManager.isShowing) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
