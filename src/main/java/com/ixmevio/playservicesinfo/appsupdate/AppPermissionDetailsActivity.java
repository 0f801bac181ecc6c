/*
 * Shows a package's header details and a list of four facts about it: package name, APK path, data
 * directory and requested permissions. The package arrives in the "package_name" extra, which both
 * consent callbacks set. onCreate loads AppInfo through AppLoader for the header, then
 * retrieveInfo queries PackageManager directly for the list rows and passes them to
 * PermissionListAdapter. The AdView is built inside the posted runnable, so it stays null until
 * the container has been laid out.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixmevio.playservicesinfo.R;

import ui.PermissionListAdapter;

import data.AppLoader;

import model.AppInfo;
import model.InfoRow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AppPermissionDetailsActivity extends AppCompatActivity { public final String logTag = AppPermissionDetailsActivity.class.getSimpleName();
    public AdView adView;
    public FrameLayout adContainer;

    public TextView nameView, installDateView, updateDateView, apkSizeView, versionView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_permission_details);

        adContainer = findViewById(R.id.adView);

        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Because the AdView is created only here, lifecycle methods can run before it
                // exists, which is why each of them checks it for null.
                adView = new AdView(AppPermissionDetailsActivity.this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // Clears the container first so it holds only this AdView, whatever the layout had
                // placed in it.
                adContainer.removeAllViews();
                adContainer.addView(adView);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density  = outMetrics.density;

                float adWidthPixels = adContainer.getWidth();

                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Width is converted to dp for the adaptive size API; for example, a 720 px
                // container at density 2.0 gives 360.
                int adWidth = (int) (adWidthPixels / density);

                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AppPermissionDetailsActivity.this, adWidth);
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        });

        final Toolbar toolbar = this.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back);

        // This key is written by DetailPermissionCallback and ViewPermissionCallback, and it
        // differs from the "AppModel" key that AppDetailActivity reads.
        packageName = getIntent().getStringExtra("package_name");
        PackageManager pm = this.getPackageManager();
        // setSupportActionBar is not called here, so any action bar comes from the theme. When the
        // theme has none, this is null and the up arrow is not enabled.
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setHomeButtonEnabled(true);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        installDateView = findViewById(R.id.tvRowInstallDate);
        updateDateView = findViewById(R.id.tvRowUpdateDate);
        apkSizeView = findViewById(R.id.tvApkSize);
        versionView = findViewById(R.id.tvCurrentVersion);
        appIconView = findViewById(R.id.ivAppIcon);
        nameView = findViewById(R.id.tvName);

        appInfo = new AppLoader(this).loadAppInfo(packageName);

        appIconView.setImageDrawable(this.appInfo.icon);
        toolbar.setTitle(this.appInfo.appName);
        nameView.setText(this.appInfo.appName);
        apkSizeView.setText((this.appInfo.apkSize));
        Log.d(logTag, "onCreate: sizeeee..."+ ":" + this.appInfo.apkSize);

        // The shared Date is overwritten by the second setTime, so each formatted string must be
        // taken before the next assignment.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        Date date = new Date();
        date.setTime(this.appInfo.installTime);
        String installDate = format.format(date);

        date.setTime(this.appInfo.updateTime);
        String updateDate = format.format(date);

        installDateView.setText(installDate);
        updateDateView.setText(updateDate);
        versionView.setText(this.appInfo.versionName);

        RecyclerView recyclerView = this.findViewById(R.id.rv_app_detail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        // Rows are built once in onCreate and are not refreshed while the screen is open.
        ArrayList<InfoRow> infoRows = this.retrieveInfo(packageName, pm);
        PermissionListAdapter infoListAdapter = new PermissionListAdapter(infoRows);
        recyclerView.setAdapter(infoListAdapter);
    }

    @Override
    public final void onDestroy() {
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
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Items other than home fall through to the superclass, unlike in AppDetailActivity, which
        // reports every item as handled.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Filled once in onCreate from AppLoader and used only for the header views. retrieveInfo
     * takes the package name as a parameter instead of reading the field.
     */
    public AppInfo appInfo;
    public ImageView appIconView;
    public String packageName;

    /**
     * Builds the rows in a fixed order: package name, APK path, data path, permissions. A lookup
     * that throws NameNotFoundException leaves its row at "[unavailable]" instead of dropping it,
     * so a returned list always has four rows.
     */
    private ArrayList<InfoRow> retrieveInfo(String packageName, PackageManager pm) {
        ArrayList<InfoRow> infoRows = new ArrayList<>();

        InfoRow packageRow1 = new InfoRow("package name", packageName);
        infoRows.add(packageRow1);

        String apkPath = "[unavailable]";
        try {
            // publicSourceDir is the APK path readable by other apps; dataDir below is the app's
            // private data directory.
            apkPath = pm.getApplicationInfo(packageName, 0).publicSourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        InfoRow apkPathRow = new InfoRow("apk path", apkPath);
        infoRows.add(apkPathRow);

        String dataPath = "[unavailable]";
        try {
            dataPath = pm.getApplicationInfo(packageName, 0).dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        InfoRow dataPathRow = new InfoRow("data path", dataPath);
        infoRows.add(dataPathRow);

        String[] permissions = null;
        StringBuilder allPermissions = new StringBuilder();
        try {
            // GET_PERMISSIONS is what makes requestedPermissions get filled. The array is null
            // when the app declares none, which yields "no permissions".
            PackageInfo pInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            permissions = pInfo.requestedPermissions;
            if (permissions != null) {
                for (String permission : permissions) {
                    if (!permission.isEmpty()) {
                        // Each non-empty permission becomes its own dash-prefixed line, so two
                        // permissions A and B give "-A\n-B\n" with a trailing newline.
                        allPermissions.append("-").append(permission).append("\n");
                    }
                }
            } else {
                allPermissions.append("no permissions");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // An empty builder here means either the package was not found or every requested
        // permission string was empty, and both cases show "[unavailable]".
        if (allPermissions.length() == 0) {
            allPermissions.append("[unavailable]");
        }

        InfoRow permissionsRow = new InfoRow("permissions", allPermissions.toString());
        infoRows.add(permissionsRow);

        return infoRows;
    }
}
