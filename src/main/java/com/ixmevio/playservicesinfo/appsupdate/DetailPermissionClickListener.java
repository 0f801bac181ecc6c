/*
 * Click handler for the details card. It asks the ConsentManager for its activity to request
 * consent, passing a DetailPermissionCallback that reaches back through the public activity field.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.view.View;

import consent.ConsentManager;

public final class DetailPermissionClickListener implements View.OnClickListener {
    public DetailPermissionClickListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConsentManager.getInstance(activity).requestConsent(new DetailPermissionCallback(this));
    }

    public final AppDetailActivity activity;
}
