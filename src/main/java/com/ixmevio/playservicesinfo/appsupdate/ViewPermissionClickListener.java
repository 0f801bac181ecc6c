/*
 * Click handler for the view button. It asks the ConsentManager for its activity to request
 * consent, passing a ViewPermissionCallback that reads the public activity field.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.view.View;

import consent.ConsentManager;

public final class ViewPermissionClickListener implements View.OnClickListener {
    public ViewPermissionClickListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConsentManager.getInstance(activity).requestConsent(new ViewPermissionCallback(this));
    }

    public final AppDetailActivity activity;
}
