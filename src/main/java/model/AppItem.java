/*
 * Immutable row data of one listed app, with a shared comparator for sorting rows by title.
 */
package model;

import android.graphics.drawable.Drawable;

import java.util.Comparator;

public final class AppItem {
    /**
     * Orders by title ignoring case, so apple, Banana and cherry sort in that order; a null title
     * throws NullPointerException.
     */
    public static final Comparator<AppItem> COMPARATOR = new Comparator<AppItem>() {
        @Override
        public int compare(AppItem first, AppItem second) {
            return first.title.compareToIgnoreCase(second.title);
        }
    };

    public final String title;
    public final Drawable icon;
    public final String packageName;
    public final String version;
    public final long installDate;
    public final long updateDate;
    public final String size;

    public AppItem(String title, Drawable icon, String packageName, String version, long installDate, long updateDate, String size) {
        this.title = title;
        this.icon = icon;
        this.packageName = packageName;
        this.version = version;
        this.installDate = installDate;
        this.updateDate = updateDate;
        this.size = size;
    }
}
