/*
 * Consent callback bound to one tapped list item: whether consent completes or fails, it starts
 * AppDetailActivity for that item's package from the list screen.
 */
package common;

import android.content.Intent;

import com.ixmevio.playservicesinfo.appsupdate.AppDetailActivity;
import com.ixmevio.playservicesinfo.appsupdate.AppsListActivity;

import consent.ConsentCallback;

import model.AppItem;

/**
 * Both consent outcomes open the item's detail screen.
 */
public final class ConsentHandler implements ConsentCallback {
    public final AppsListActivity activity;
    public final AppItem appItem;

    public ConsentHandler(AppsListActivity activity, AppItem appItem) {
        this.activity = activity;
        this.appItem = appItem;
    }

    @Override
    public void onComplete() {
        openDetail();
    }

    @Override
    public void onError() {
        openDetail();
    }

    /**
     * Only the package name travels, under the AppModel extra that the detail screen is opened
     * with.
     */
    private void openDetail() {
        Intent intent = new Intent(activity, AppDetailActivity.class);
        intent.putExtra("AppModel", appItem.packageName);
        activity.startActivity(intent);
    }
}
