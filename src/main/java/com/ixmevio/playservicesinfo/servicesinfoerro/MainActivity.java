/*
 * Builds the main screen: a list of error-topic titles backed by string resources, a banner ad
 * sized to its container, and a menu of help, rating and share actions. onCreate posts the ad
 * setup to the ad container so it runs after layout. It then fills SettingsListAdapter with one
 * SettingItem per title and hands clicks to SettingItemClickListener, which receives this
 * activity. The adView field is set by the posted task and read by the lifecycle methods, which
 * forward pause, resume and destroy to it only once it exists.
 */
package com.ixmevio.playservicesinfo.servicesinfoerro;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixmevio.playservicesinfo.R;

import playstore.PlayStoreHelper;

import listener.SettingItemClickListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public AdView adView;
    public  FrameLayout adContainer;

    /**
     * Holds asset page names, and entry i pairs with settingTitles[i], so both arrays must keep
     * the same length and order. The loop in onCreate indexes this array up to the length of
     * settingTitles, so a shorter array here would throw ArrayIndexOutOfBoundsException outside
     * the try block.
     */
    public final String[] htmlPages = {
            // Existing HTML Pages
            "most-common.html",
            "error-08.html",
            "error-18.html",
            "error-20.html",
            "error-24.html",
            "error-101.html",
            "error-103.html",
            "error-110.html",
            "error-120.html",
            "error-194.html",
            "error-403.html",
            "error-406.html",
            "error-413.html",
            "error-481.html",
            "error-489.html",
            "error-491.html",
            "error-492.html",
            "error-495.html",
            "error-497.html",
            "error-498.html",
            "error-501.html",
            "error-504.html",
            "error-505.html",
            "error-506.html",
            "error-905.html",
            "error-906.html",
            "error-907.html",
            "error-910.html",
            "error-911.html",
            "error-914.html",
            "error-919.html",
            "error-920.html",
            "error-921.html",
            "error-923.html",
            "error-924.html",
            "error-927.html",
            "error-940.html",
            "error-941.html",
            "error-944.html",
            "error-961.html",
            "error-963.html",
            "error-971.html",
            "error-975.html",
            "error-download-unssuccesful.html",
            "error-installation-unssuccesful.html",
            "error-no-connection.html",
            "error-package-file-invalid.html",
            "error-rh01.html",
            "error-rpcaec0.html",
            "error-rpcs-3.html",
            "error-rpcs-5aec0.html",
            "error-rpcs-7.html"
    };
    /**
     * String resource IDs for the list titles, 52 entries like htmlPages; settingo505 sits at
     * index 22, the same index as error-505.html.
     */
    public final int[] settingTitles = {
            // Existing String Resource IDs
            R.string.setting1, R.string.setting2, R.string.setting3, R.string.setting4, R.string.setting5,
            R.string.setting6, R.string.setting7, R.string.setting8, R.string.setting9, R.string.setting10,
            R.string.setting11, R.string.setting12, R.string.setting13, R.string.setting14, R.string.setting15,
            R.string.setting16, R.string.setting17, R.string.setting18, R.string.setting19, R.string.setting20,
            R.string.setting21, R.string.setting22, R.string.settingo505,R.string.setting23, R.string.setting24, R.string.setting25,
            R.string.setting26, R.string.setting27, R.string.setting28, R.string.setting29, R.string.setting30,
            R.string.setting31, R.string.setting32, R.string.setting33, R.string.setting34, R.string.setting35,
            R.string.setting36, R.string.setting37, R.string.setting38, R.string.setting39, R.string.setting40,
            R.string.setting41, R.string.setting42, R.string.setting43, R.string.setting44, R.string.setting45,
            R.string.setting46, R.string.setting47, R.string.setting48, R.string.setting49, R.string.setting50,
            R.string.setting51
    };

    public  ListView listView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        adContainer = findViewById(R.id.adViewLayout);

        // Post so that the container's width is available.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Step 1: Initialize adView
                adView = new AdView(MainActivity.this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                // Step 2: Clear previous AdView from container and add the new one
                adContainer.removeAllViews();
                adContainer.addView(adView);

                // Step 3: Get the screen density and width for adaptive banner sizing.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;
                // getWidth is in pixels and returns 0 if the container has not been laid out or
                // has no width, which is why the screen width is used as a fallback.
                float adWidthPixels = adContainer.getWidth();

                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Converts pixels to density-independent pixels, which the adaptive size call
                // expects; for example 1080 px at density 2.75 gives 392.7, which the cast
                // truncates to 392 dp.
                int adWidth = (int) (adWidthPixels / density);

                // Step 4: Get the adaptive ad size based on the calculated ad width.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MainActivity.this, adWidth);
                // The size and ad unit ID must both be set on the AdView before loadAd is called
                // below.
                adView.setAdSize(adSize);

                // Step 5: Build the ad request from the builder.
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();

                // Step 6: Load the ad with the request.
                adView.loadAd(adRequest);
            }
        });

        listView = findViewById(R.id.list_viewactivitys);
        ArrayList<SettingsListAdapter.SettingItem> settingItems = new ArrayList<>();
        for (int i = 0; i < settingTitles.length; i++) {
            int titleResId = settingTitles[i];
            String htmlUrl = htmlPages[i];
            try {
                Intent intent = new Intent();
                intent.setClassName("com.android.settings", htmlUrl);
                PackageManager pm = getPackageManager();
                ResolveInfo info = pm.resolveActivity(intent, 0);
            } catch (Exception e) {
            }
            // The item is added whatever happens in the try block, so the list holds exactly one
            // row per title in array order, and a row's position equals its index in settingTitles
            // and htmlPages.
            settingItems.add(new SettingsListAdapter.SettingItem(titleResId));
        }

        // The activity is passed both as the adapter's context and as the Activity whose layout
        // inflater builds each row.
        listView.setAdapter(new SettingsListAdapter(this, settingItems, this));

        listView.setOnItemClickListener(new SettingItemClickListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_view, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // adView is only assigned inside the posted runnable, so it can still be null here and the
        // ad is then skipped.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        // The Up button is consumed with no action, so it neither navigates nor reaches the
        // superclass.
        if (itemId == android.R.id.home) {
            return true;
        }
        // Help, rating and share all delegate to PlayStoreHelper; rating also passes this app's
        // package name.
        if (itemId == R.id.help) {
            PlayStoreHelper.openHelp(this);
            return true;
        } else if (itemId == R.id.rating) {
            PlayStoreHelper.openRating(this, getPackageName());
            return true;
        } else if (itemId == R.id.share) {
            PlayStoreHelper.share(this);
            return true;
        } else {
            // Any other item falls through to the default menu handling.
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            // Runs before super.onPause(), mirroring onResume, which calls adView.resume() only
            // after super.onResume().
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same null guard as onPause, since the ad may not have been created yet.
        if (adView != null) {
            adView.resume();
        }
    }
}
