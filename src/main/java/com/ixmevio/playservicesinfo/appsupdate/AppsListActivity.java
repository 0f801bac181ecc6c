/*
 * Lists the installed apps that have a launcher entry, in the mode held by ApplicationClass.
 * onCreate titles the toolbar by mode, shows the loading view and starts AppLoaderTask on a
 * background thread. That task keeps system apps only in mode 2 and non-system apps in every other
 * mode, sorts the list with AppItem.COMPARATOR and posts a message to a main-thread Handler.
 * AppsHandlerCallback then attaches an AppsAdapter. Separately, an adaptive banner is sized to its
 * container after layout, and the AdView follows the activity's pause, resume and destroy.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixmevio.playservicesinfo.ApplicationClass;
import com.ixmevio.playservicesinfo.R;

import base.BaseActivity;

import model.AppItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppsListActivity extends BaseActivity implements AppsAdapter.AppsAdapterListener {

    /**
     * Null until AppsHandlerCallback builds it after loading finishes.
     */
    public AppsAdapter adapter;
    public PackageManager packageManager = null;
    /**
     * Replaced by AppLoaderTask on its worker thread and handed to the adapter only after the
     * completion message, so the list must be complete before that message is sent.
     */
    public ArrayList appList = null;
    public RecyclerView recyclerView = null;
    public LinearLayout bodyLayout = null;
    public RelativeLayout loadingLayout = null;
    public AdView adView;
    public static final int ZERO = 0;
    public FrameLayout adContainer;
    public final ApplicationClass appClass = ApplicationClass.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back);
        // Mode 4 matches none of these checks, so the toolbar keeps its layout title.
        if (appClass.getSelectedActivity() == 1) {
            toolbar.setTitle(R.string.title_user_app_list);
        }
        if (appClass.getSelectedActivity() == 3) {
            toolbar.setTitle(R.string.title_uninstall_app);
        }
        if (appClass.getSelectedActivity() == 2) {
            toolbar.setTitle(R.string.title_system_app_list);
        }
        // The toolbar must be installed before getSupportActionBar is used, since that returns the
        // bar set here.
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.packageManager = getPackageManager();
        this.recyclerView = findViewById(R.id.list);

        // A span count of 1 makes the grid a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        bodyLayout = findViewById(R.id.llBody);
        loadingLayout = findViewById(R.id.llLoading);
        // The list stays hidden until AppsHandlerCallback reverses these two visibilities.
        bodyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // A Handler built on the main thread delivers messages to that thread's looper, so
        // handleMessage may safely touch views.
        Handler handler = new Handler(new AppsHandlerCallback(this));

        AppLoaderTask runnable = new AppLoaderTask(handler);
        Thread thread = new Thread(runnable);
        // Started only after packageManager and the handler are set, because the task uses both.
        thread.start();


        //Ads
        adContainer = findViewById(R.id.adViewLayout);
        // Posting defers this work until the container has been through layout, so getWidth can
        // report its real size.
        adContainer.post(() -> {
            adView = new AdView(AppsListActivity.this);
            // Replace ad unit ID
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // Remove the previous AdView
            adContainer.removeAllViews();
            // Add the new ad view to your activity layout
            adContainer.addView(adView);

            // Compute the banner width in dp from the container or screen width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = adContainer.getWidth();

            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            // Pixels are converted to dp and truncated; for example, 1080 px at density 2.75 gives
            // 392.7, stored as 392.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        });


    }

    @Override
    public final void onPause() {
        // adView is created inside the posted runnable, so it can still be null if the activity
        // pauses, resumes or is destroyed before that runnable runs.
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

    /**
     * Called before the activity is destroyed
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Finish when the home button is pressed
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        // Returns true for every item, marking it handled even when it is not home.
        return true;
    }

    public final class AppLoaderTask implements Runnable {
        /**
         * Reused across the loop; each AppItem gets the drawable loaded in its own iteration.
         */
        public Drawable icon;
        public final Handler handler;

        public AppLoaderTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // The adapter is built only after the message below, so it never sees this list while
            // it is half filled.
            appList = new ArrayList();

            Intent main = new Intent(Intent.ACTION_MAIN, null);
            main.addCategory(Intent.CATEGORY_LAUNCHER);

            List<ApplicationInfo> appinfos = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

            // Filter out non-launchable apps
            ArrayList<ApplicationInfo> launchableApps = new ArrayList<>();
            // Only packages that return a launch intent are kept, which drops those with no
            // launcher entry.
            for (int i = 0; i < appinfos.size(); i++) {
                if (packageManager.getLaunchIntentForPackage(appinfos.get(i).packageName) != null) {
                    launchableApps.add(appinfos.get(i));
                }
            }

            for (ApplicationInfo info : launchableApps) {
                PackageInfo pinfo;

                try {
                    pinfo = packageManager.getPackageInfo(info.packageName, ZERO);
                    String app_title = info.loadLabel(packageManager).toString();
                    icon = info.loadIcon(packageManager);
                    String packageName = info.packageName;
                    String versionName = pinfo.versionName;

                    // Get APK file size
                    PackageManager pm = getPackageManager();
                    ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                    String path = appInfo.publicSourceDir;
                    File file = new File(path);
                    // Integer division truncates to whole megabytes: 15,728,640 bytes gives 15,
                    // and anything under 1,048,576 bytes gives "0 MB".
                    long fileSize = file.length() / 1024 / 1024;

                    long installDate = pinfo.firstInstallTime;
                    long updateDate = pinfo.lastUpdateTime;

                    int flags = info.flags;


                    // System apps are listed only in mode 2, all other apps only outside it
                    if ((flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP |
                            ApplicationInfo.FLAG_SYSTEM)) > 0) {

                        if (appClass.getSelectedActivity() == 2) {
                            appList.add(new AppItem(app_title, icon, packageName, versionName, installDate, updateDate, fileSize + " MB"));
                        }

                    } else {

                        if (appClass.getSelectedActivity() != 2) {
                            appList.add(new AppItem(app_title, icon, packageName, versionName, installDate, updateDate, fileSize + " MB"));
                        }
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    // A package that can no longer be found is logged and skipped, so the rest of
                    // the list still loads.
                    e.printStackTrace();
                }
            }

            Collections.sort(appList, AppItem.COMPARATOR);

            // The what value and the string are not read by AppsHandlerCallback; sending the
            // message is the signal itself.
            handler.obtainMessage(0, "Success").sendToTarget();
        }
    }
}
