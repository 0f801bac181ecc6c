/*
 * Displays whether the com.android.vending package is installed and, when it is, its version name,
 * version code and last update time, above an adaptive banner ad. onCreate fills the text views
 * once and posts the ad setup to run after layout. The adView field that setup creates is then
 * paused, resumed and destroyed by the lifecycle overrides, which null-check it because they can
 * run before the posted task does. The click handlers open the package's details screen or launch
 * screen, or a protection screen inside that package. They can also open other activities of this
 * app once a consent request has finished, whether it succeeded or failed.
 */
package com.ixmevio.playservicesinfo.update;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixmevio.playservicesinfo.R;
import com.ixmevio.playservicesinfo.servicesinfoerro.MainActivity;

import consent.ConsentCallback;
import consent.ConsentManager;

import playstore.PlayStoreHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateDashboardActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;

    /**
     * Stays null until the task posted from onCreate runs, so each of the three lifecycle
     * overrides checks it before use.
     */
    public AdView adView;
    public FrameLayout adViewLayout;
    public TextView installStatusText = null;
    public TextView updateTimeText = null;
    public TextView versionCodeText = null;
    public TextView versionNameText = null;
    public View versionLayout = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_dashboard);

        // Load the adaptive banner after layout so the container width is known
        adViewLayout = findViewById(R.id.adViewLayout);

        // Posting defers the ad setup until the container has been measured, so getWidth below
        // reports its laid-out width instead of 0.
        adViewLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(UpdateDashboardActivity.this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // Clearing the container first leaves this AdView as its only child, even if the
                // layout placed something there.
                adViewLayout.removeAllViews();
                adViewLayout.addView(adView);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = adViewLayout.getWidth();
                // A container still at width 0 falls back to the full screen width in pixels.
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // The adaptive size call takes dp, so pixels are divided by density and truncated;
                // for example a 1080 px container at density 2.75 gives 392.7, passed on as 392.
                int adWidth = (int) (adWidthPixels / density);
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(UpdateDashboardActivity.this, adWidth));
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        });


        versionNameText = findViewById(R.id.tx_versionname);
        versionCodeText = findViewById(R.id.tx_versioncode);

        updateTimeText = findViewById(R.id.tx_updatetime);
        installStatusText = findViewById(R.id.tx_install);
        versionLayout = findViewById(R.id.ll_version);
        // Only this branch shows and fills the version rows; the else branch hides them and shows
        // the not-installed status in red.
        if (PlayStoreHelper.isPlayStoreInstalled(this)) {
            versionLayout.setVisibility(View.VISIBLE);
            installStatusText.setText(R.string.playstoreinstalled);
            PackageInfo packageInfoStartBillingLibrary = null;
            try {
                // If the lookup throws, for instance because the package is gone after the check
                // above, the catch hides the version rows and the installed status text stays.
                packageInfoStartBillingLibrary = getPackageManager().getPackageInfo("com.android.vending", 16384);
                // When no info comes back, the rows stay visible with whatever text the layout
                // gives them.
                if (packageInfoStartBillingLibrary != null) {
                    versionNameText.setText(getString(R.string.versionname) + " " + packageInfoStartBillingLibrary.versionName);
                    versionCodeText.setText(getString(R.string.versioncode)+" "+packageInfoStartBillingLibrary.versionCode);
                    // The pattern uses a 24-hour clock, and lastUpdateTime, a count of
                    // milliseconds since the epoch, is formatted in the device's default time
                    // zone.
                    SimpleDateFormat simpleDateFormatUpdateTimeGPS
                            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    updateTimeText.setText(getString(R.string.updatetime)+" "+simpleDateFormatUpdateTimeGPS.format(new Date(packageInfoStartBillingLibrary.lastUpdateTime)));
                }
            } catch (Exception e) {
                versionLayout.setVisibility(View.GONE);
            }
        } else {
            versionLayout.setVisibility(View.GONE);
            installStatusText.setText(R.string.playstorenotinstalled);
            installStatusText.setTextColor(Color.parseColor("#ff0000"));
        }

    }

    /**
     * Shows a long toast and returns instead of opening the details screen when the package is not
     * installed.
     */
    public void onClickAppinfo(View view) {
        if (!PlayStoreHelper.isPlayStoreInstalled(this)) {
            Toast.makeText(this,R.string.playstorenotinstalled,Toast.LENGTH_LONG).show();
            return;
        }
        PlayStoreHelper.openAppDetails(this);
    }

    public void onClickOriginalActivity(View view) {

        // Both callbacks start MainActivity, so the user moves on whether the consent request
        // completes or fails; the two handlers below follow the same shape for UpdateActivity and
        // UpdateFitActivity.
        ConsentManager.getInstance(this)
                .requestConsent(new ConsentCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent();
                        intent.setClass(UpdateDashboardActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError() {
                        Intent intent = new Intent();
                        intent.setClass(UpdateDashboardActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });




    }

    public void onClickUpdateActivity(View view) {

        ConsentManager.getInstance(this)
                .requestConsent(new ConsentCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent();
                        intent.setClass(UpdateDashboardActivity.this, UpdateActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError() {
                        Intent intent = new Intent();
                        intent.setClass(UpdateDashboardActivity.this, UpdateActivity.class);
                        startActivity(intent);
                    }
                });

    }

    public void onClickUpdateFitActivity(View view) {

        ConsentManager.getInstance(this)
                .requestConsent(new ConsentCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent();
                        intent.setClass(UpdateDashboardActivity.this, UpdateFitActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError() {
                        Intent intent = new Intent();
                        intent.setClass(UpdateDashboardActivity.this, UpdateFitActivity.class);
                        startActivity(intent);
                    }
                });


    }

    /**
     * Tries the explicit component first. If starting it throws, a second intent that carries the
     * class name as its action and as its target class is tried. A second failure is only printed,
     * which leaves the user on this screen.
     */
    public void onClickUpdateHelpActivity(View view) {
        ComponentName componentName = new ComponentName("com.android.vending",
                "com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity"); //活动的全称

        try {
            Intent intent = new Intent();

            intent.setComponent(componentName);
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity");
                intent.setClassName("com.android.vending", "com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity");
                startActivity(intent);
            }catch ( Exception e2){
                e2.printStackTrace();
            }
        }
    }

    /**
     * Installation is checked before the launch intent is looked up; any exception from the lookup
     * or the start is shown as a long toast with the exception's text.
     */
    public void onClicklaunch(View view) {
        try {
            if (!PlayStoreHelper.isPlayStoreInstalled(this)) {
                Toast.makeText(this,getString(R.string.playstorenotinstalled),Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.android.vending");
            startActivity(intent);
        }catch (Exception e){
            Toast.makeText(this,e.toString(),Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // The ad is torn down before the superclass finishes destroying the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The ad is paused before the superclass call here, while onResume resumes it only after
        // its superclass call.
        if (adView != null) {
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
