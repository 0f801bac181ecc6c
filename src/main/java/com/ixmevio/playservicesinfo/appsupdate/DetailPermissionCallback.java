/*
 * Opens AppPermissionDetailsActivity for the package held by the listener's AppDetailActivity once
 * a consent request ends. It passes that package under the "package_name" key. onComplete and
 * onError do exactly the same thing, so the permission screen opens whether consent succeeds or
 * fails.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.content.Intent;

import consent.ConsentCallback;

public final class DetailPermissionCallback implements ConsentCallback {
    public DetailPermissionCallback(DetailPermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private final DetailPermissionClickListener clickListener;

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
