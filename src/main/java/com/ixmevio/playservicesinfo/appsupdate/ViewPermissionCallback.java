/*
 * Counterpart of DetailPermissionCallback for the view button. It starts
 * AppPermissionDetailsActivity with the activity's packageName under "package_name". It does this
 * from both onComplete and onError, so a consent failure never blocks the permission screen.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.content.Intent;

import consent.ConsentCallback;

public final class ViewPermissionCallback implements ConsentCallback {
    public ViewPermissionCallback(ViewPermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private final ViewPermissionClickListener clickListener;

    @Override
    public void onComplete() {
        Intent intent = new Intent(clickListener.activity, AppPermissionDetailsActivity.class);

        intent.putExtra("package_name", clickListener.activity.packageName);
        clickListener.activity.startActivity(intent);
    }

    @Override
    public void onError() {
        Intent intent = new Intent(clickListener.activity, AppPermissionDetailsActivity.class);

        intent.putExtra("package_name", clickListener.activity.packageName);
        clickListener.activity.startActivity(intent);
    }
}
