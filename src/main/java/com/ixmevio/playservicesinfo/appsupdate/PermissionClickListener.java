/*
 * Handles the detail button of one row. Each click gets ConsentManager from the adapter's context
 * and requests consent, passing a PermissionResultCallback that holds this listener's adapter and
 * row position.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.view.View;

import consent.ConsentManager;

public final class PermissionClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final int position;

    public PermissionClickListener(AppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ConsentManager consentManager = ConsentManager.getInstance(adapter.context);
        consentManager.requestConsent(new PermissionResultCallback(this));
    }
}
