package data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import model.AppInfo;

import java.io.File;

/**
 * Reads one package's details from the PackageManager for the detail screens.
 */
public final class AppLoader {
    public final Context context;

    public AppLoader(Context context) {
        this.context = context;
    }

    /**
     * For a package that isn't installed, the name is the package name and the other values stay
     * empty, so the screens still open.
     */
    public AppInfo loadAppInfo(String packageName) {
        AppInfo appInfo = new AppInfo();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            appInfo.icon = applicationInfo.loadIcon(pm);
            appInfo.appName = applicationInfo.loadLabel(pm).toString();
            // Whole MB, truncated, as the apps list shows it.
            appInfo.apkSize = new File(applicationInfo.publicSourceDir).length() / 1024 / 1024 + " MB";
            appInfo.installTime = packageInfo.firstInstallTime;
            appInfo.updateTime = packageInfo.lastUpdateTime;
            appInfo.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appInfo.appName = packageName;
            appInfo.apkSize = "";
            appInfo.versionName = "";
        }
        return appInfo;
    }
}
