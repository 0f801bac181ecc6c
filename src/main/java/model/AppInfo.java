/*
 * Mutable per-package values that AppLoader fills; for a package that isn't installed, icon stays
 * null and both times stay 0.
 */
package model;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    public Drawable icon;
    public String appName;
    public String apkSize;
    public long installTime;
    public long updateTime;
    public String versionName;
}
