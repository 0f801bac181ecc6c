/*
 * Shows the device's Android release, slides a layout in with an animation, and offers a button
 * that opens the system update settings, or general settings when no screen handles that action.
 * An anchored adaptive banner is built in a runnable posted to its container, so adView stays null
 * until that runnable runs. The pause, resume and destroy overrides forward to the banner only
 * when it exists.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixmevio.playservicesinfo.R;

import java.util.List;

public class AndroidVersionsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in the posted runnable, not directly in onCreate, which is why every lifecycle
     * method checks it for null.
     */
    public AdView adView;
    public Animation bottomAnimation;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_versions);

        this.bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom);
        ((TextView) findViewById(R.id.tvOS)).setText("Your Device OS " + Build.VERSION.RELEASE);
        String tag = TAG;
        Log.d(tag, "onCreate: version>>>>" + Build.VERSION.RELEASE);
        findViewById(R.id.ll_1).setAnimation(this.bottomAnimation);
        this.bottomAnimation.setAnimationListener(new EmptyAnimationListener());
        this.adContainer = findViewById(R.id.adViewLayout);
        // Posting defers banner setup until after onCreate returns, which gives the container a
        // chance to be measured before its width is read.
        this.adContainer.post(new Runnable() {
            @Override
            public final void run() {
                adView = new AdView(AndroidVersionsActivity.this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
                // Clearing the container first leaves the new banner as its only child.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                // Adaptive width: the container's width, or the screen width before layout.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                // Example: a container 1080 px wide at density 2.75 gives 392.7, which the int
                // cast truncates to an ad width of 392 dp.
                float adWidthPixels = (float) adContainer.getWidth();
                if (adWidthPixels == 0.0f) {
                    adWidthPixels = (float) outMetrics.widthPixels;
                }
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AndroidVersionsActivity.this, (int) (adWidthPixels / density));
                adView.setAdSize(adSize);
                adView.loadAd(new AdRequest.Builder().build());
            }
        });

        findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent;
                Intent intent2 = new Intent("android.settings.SYSTEM_UPDATE_SETTINGS", null);
                AndroidVersionsActivity activity = AndroidVersionsActivity.this;
                // When no activity handles the system update action, the general settings screen
                // opens instead.
                List<ResolveInfo> queryIntentActivities = activity.getPackageManager().queryIntentActivities(intent2, PackageManager.MATCH_DEFAULT_ONLY);
                // A null result and an empty list both count as no match; only a non-empty list
                // keeps the system update intent.
                if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
                    intent = intent2;
                } else {
                    intent = new Intent("android.settings.SETTINGS");
                }
                // NEW_TASK starts the chosen settings screen in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public final void onDestroy() {
        // adView is still null if the activity is destroyed before the posted runnable has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            // The banner is paused before super.onPause and resumed after super.onResume, so it
            // runs only while the activity is in the foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
