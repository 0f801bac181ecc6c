/*
 * Runs on the main thread once AppLoaderTask has filled activity.appList. It builds an AppsAdapter
 * from that list, attaches it, makes the activity its listener, and swaps the loading view for the
 * list body; the message contents are never read.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class AppsHandlerCallback implements Handler.Callback {

    public final AppsListActivity activity;

    public AppsHandlerCallback(AppsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        activity.adapter = new AppsAdapter(activity, activity.appList);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.listener = activity;
        activity.bodyLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        return true;
    }
}
