/*
 * Menu screen whose buttons either store a list mode and open AppsListActivity, or open
 * AndroidVersionsActivity. The mode reaches the list screen only through the shared preference
 * SelectedActivity: 1 user apps, 2 system apps, 3 uninstall, 4 app updates.
 */
package com.ixmevio.playservicesinfo.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmevio.playservicesinfo.ApplicationClass;
import com.ixmevio.playservicesinfo.R;
import com.ixmevio.playservicesinfo.appsupdate.AndroidVersionsActivity;
import com.ixmevio.playservicesinfo.appsupdate.AppsListActivity;

/**
 * Picks the apps list's mode (the "SelectedActivity" preference) or opens the Android version
 * screen.
 */
public class UpdateActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
    }

    public void onClickUserApps(View view) {
        openAppsList(1);
    }

    public void onClickSystemApps(View view) {
        openAppsList(2);
    }

    public void onClickUninstallApps(View view) {
        openAppsList(3);
    }

    public void onClickAppUpdates(View view) {
        openAppsList(4);
    }

    public void onClickAndroidVersions(View view) {
        startActivity(new Intent(this, AndroidVersionsActivity.class));
    }

    private void openAppsList(int mode) {
        // apply updates the in-memory preferences at once and writes to disk later, so the list
        // screen started next already sees this mode.
        ApplicationClass.editor.putInt("SelectedActivity", mode).apply();
        startActivity(new Intent(this, AppsListActivity.class));
    }
}
