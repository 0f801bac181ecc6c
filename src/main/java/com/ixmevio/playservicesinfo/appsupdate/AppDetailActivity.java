/*
 * Shows details for one installed app and offers actions on it; the package name arrives in the
 * launching intent under the "AppModel" extra. onCreate loads an AppInfo for that package through
 * AppLoader and fills the header views. When a network is connected or connecting, it also
 * enqueues an update check through the repository from ServiceLocator. Each action is wired twice,
 * once on a card and once on an rl button, and every route reads the public packageName field; the
 * permission click listeners also read it to open the permission screen after a consent request.
 * An anchored adaptive banner is sized after layout and follows the activity's pause, resume and
 * destroy.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixmevio.playservicesinfo.R;

import base.BaseActivity;
import ui.UpdateCheckCallback;

import data.AppLoader;
import data.AppRepository;
import data.ServiceLocator;

import model.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppDetailActivity extends BaseActivity {
    public AdView adView;
    public FrameLayout adContainer;
    public CardView updateButton, shareButton, viewButton, uninstallButton, launchButton;
    /**
     * Assigned once in onCreate from the intent. Every click handler here reads it, and so do
     * DetailPermissionCallback and ViewPermissionCallback through their listener's activity field,
     * so it has to be set before any click can arrive.
     */
    public String packageName;
    public AppInfo appInfo;
    public AppLoader appLoader;

    public final String logTag = AppDetailActivity.class.getSimpleName();
    public TextView nameView, installDateView, updateDateView, apkSizeView, currentVersionView;
    public TextView checkUpdateView;
    public ImageView appIconView;
    public CardView detailCard,launchCard,uninstallCard,updateCard,shareCard;

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_detail);

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);

        // post defers sizing until the container has been laid out, so getWidth reports its real
        // width. If it still reads 0, the screen width is used instead.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density  = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();

                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // The adaptive size API takes a width in dp, so pixels are divided by density and
                // truncated. For example, 1080 px at density 2.75 gives 392.7, which the cast
                // turns into 392.
                int adWidth = (int) (adWidthPixels / density);

                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AppDetailActivity.this, adWidth);
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        });

        final Toolbar toolbar = this.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back);
        appLoader = new AppLoader(this);

        // The package name travels under the "AppModel" key, which differs from the "package_name"
        // key the permission screen reads.
        packageName = getIntent().getStringExtra("AppModel");

        updateButton = AppDetailActivity.this.findViewById(R.id.rlUpdate);
        launchButton = AppDetailActivity.this.findViewById(R.id.rlLaunch);
        viewButton = AppDetailActivity.this.findViewById(R.id.rlView);
        uninstallButton = AppDetailActivity.this.findViewById(R.id.rlUninstall);
        shareButton = AppDetailActivity.this.findViewById(R.id.rlShare);

        updateCard = findViewById(R.id.cvUpdate);
        launchCard = findViewById(R.id.cvLaunch);
        detailCard = findViewById(R.id.cvDetail);
        uninstallCard = findViewById(R.id.cvUninstall);
        shareCard = findViewById(R.id.cvShare);

        installDateView = findViewById(R.id.tvRowInstallDate);
        updateDateView = findViewById(R.id.tvRowUpdateDate);
        apkSizeView = findViewById(R.id.tvApkSize);
        currentVersionView = findViewById(R.id.tvCurrentVersion);
        appIconView = findViewById(R.id.ivAppIcon);
        checkUpdateView = findViewById(R.id.tvCheckUpdate);
        nameView = findViewById(R.id.tvName);

        // Every header view below is filled from this one AppInfo, so icon, name, size and version
        // all come from a single load.
        appInfo = appLoader.loadAppInfo(packageName);
        appIconView.setImageDrawable(appInfo.icon);
        toolbar.setTitle(appInfo.appName);
        nameView.setText(appInfo.appName);
        apkSizeView.setText((appInfo.apkSize));
        Log.d(logTag, "onCreate: sizeeee..."+ ":" + appInfo.apkSize);

        // One Date object is reused for both timestamps, and setTime replaces its millisecond
        // value, so the install date must be formatted before the update time overwrites it. The
        // pattern gives day.month.year with two-digit day and month, in the device's default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        Date date = new Date();
        date.setTime(appInfo.installTime);
        String installDate = format.format(date);

        date.setTime(appInfo.updateTime);
        String updateDate = format.format(date);

        installDateView.setText(installDate);
        updateDateView.setText(updateDate);
        currentVersionView.setText(appInfo.versionName);

        // The toolbar is installed as the support action bar before the up arrow is enabled on it.
        // The home press this produces is handled in onOptionsItemSelected.
        this.getDelegate().setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as usable. With no active network,
            // getActiveNetworkInfo yields null and the update check is skipped.
            boolean isConnected = networkInfo != null && (networkInfo.isConnectedOrConnecting());
            if (isConnected) {
                // The result arrives asynchronously at UpdateCheckCallback, which is given this
                // activity. Any exception from the lookup or the enqueue is only printed, so the
                // screen still opens without an update check.
                AppRepository appRepository = ServiceLocator.getInstance().getService();
                appRepository.checkUpdate(packageName).enqueue(new UpdateCheckCallback(AppDetailActivity.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cards and rl buttons below duplicate the same five actions, so a change to one
        // handler usually needs the matching change on its twin.
        updateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore();
            }
        });
        // Details goes through a consent request first, and the permission screen opens from the
        // callback whether consent completes or fails.
        detailCard.setOnClickListener(new DetailPermissionClickListener(this));
        launchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getLaunchIntentForPackage returns null for a package with no launcher
                    // activity, and in that case the tap does nothing.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntent != null) {
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        uninstallCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the package shown on this screen to the inherited uninstallApp.
                uninstallApp(packageName);
            }
        });
        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStore();
            }
        });

        viewButton.setOnClickListener(new ViewPermissionClickListener(this));

        launchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntent != null) {
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(launchIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        uninstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uninstallApp(packageName);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Ad calls mirror the activity lifecycle: pause and destroy run before the super call, and
        // resume runs after it.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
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

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home is the toolbar's up arrow and closes the screen. Every other item is also reported
        // as handled by returning true, so it never reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return true;
    }

    /**
     * Tries the market: scheme first, which the Play Store app handles. If no activity resolves
     * it, the ActivityNotFoundException branch opens the web details page for the same package
     * instead.
     */
    public final void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Sends a plain-text Play Store search URL that ends in q= followed by the package name,
     * addressed to an app that handles ACTION_SEND.
     */
    public final void shareApp() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/search?q=" + packageName);
        share.setType("text/plain");
        startActivity(share);
    }
}
