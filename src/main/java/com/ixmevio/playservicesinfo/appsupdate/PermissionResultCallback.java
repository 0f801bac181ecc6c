/*
 * Opens AppPermissionDetailsActivity for the row picked through PermissionClickListener, putting
 * the package name under the "package_name" extra. Completion and error both start the same
 * screen, so the details open whatever the consent outcome. The item is read from the adapter's
 * items at the stored position when the callback fires, not when the button was pressed.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.content.Intent;

import consent.ConsentCallback;

import model.AppItem;

public final class PermissionResultCallback implements ConsentCallback {
    public final PermissionClickListener clickListener;

    public PermissionResultCallback(PermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onComplete() {
        AppItem item = (AppItem) clickListener.adapter.items.get(clickListener.position);
        Intent intent = new Intent(clickListener.adapter.context, AppPermissionDetailsActivity.class);
        intent.putExtra("package_name", item.packageName);
        clickListener.adapter.context.startActivity(intent);
    }

    @Override
    public void onError() {
        AppItem item = (AppItem) clickListener.adapter.items.get(clickListener.position);
        Intent intent = new Intent(clickListener.adapter.context, AppPermissionDetailsActivity.class);
        intent.putExtra("package_name", item.packageName);
        clickListener.adapter.context.startActivity(intent);
    }
}
