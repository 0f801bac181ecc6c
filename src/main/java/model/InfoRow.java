/*
 * Immutable title and value pair, shown as one row by PermissionListAdapter.
 */
package model;

public final class InfoRow {
    public final String title;
    public final String value;

    public InfoRow(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
