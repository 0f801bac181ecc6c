/*
 * Opens the apps list in each of the four modes stored under SelectedActivity. It checks which
 * installed packages are listed and in what order, which title and button text each mode shows,
 * and what each row button starts. install, which AppDetailTest shares, puts fake packages into
 * the shadow PackageManager, each with a real 10,000,000-byte temporary APK, so size and launcher
 * lookups behave as they would on a device.
 */
package com.ixmevio.playservicesinfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmevio.playservicesinfo.appsupdate.AppDetailActivity;
import com.ixmevio.playservicesinfo.appsupdate.AppPermissionDetailsActivity;
import com.ixmevio.playservicesinfo.appsupdate.AppsListActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppsListTest {
    /**
     * Titles mix upper and lower case to test case-insensitive order. t.hidden has no launcher
     * activity and, titled aaa, would sort first if it were listed. t.sys3 carries only the
     * updated-system flag, yet it belongs with the system apps.
     */
    @Before
    public void setUp() throws Exception {
        install("t.banana", "Banana", 0, true);
        install("t.apple", "apple", 0, true);
        install("t.cherry", "cherry", 0, true);
        install("t.hidden", "aaa", 0, false);
        install("t.sys2", "core Two", ApplicationInfo.FLAG_SYSTEM, true);
        install("t.sys1", "Core one", ApplicationInfo.FLAG_SYSTEM, true);
        install("t.sys3", "core three", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, true);
    }

    @Test
    public void userModesListUserAppsByTitle() throws Exception {
        // Modes 1, 3 and 4 show the same user apps and differ only in the action bar title and the
        // row button's text; the arrays pair these by index.
        int[] titles = {R.string.title_user_app_list, R.string.title_uninstall_app, R.string.title_app_updates};
        int[] words = {R.string.checkUpdate, R.string.unInstallApp, R.string.tvNewUpdateAvailable};
        for (int m = 0; m < 3; m++) {
            AppsListActivity a = open(new int[] {1, 3, 4}[m]);
            assertEquals(Arrays.asList("apple", "Banana", "cherry"), titles(a));
            assertEquals(a.getString(titles[m]), a.getActionBar().getTitle());
            assertEquals(a.getString(words[m]), ((TextView) row(a, 0).findViewById(R.id.rowBtn)).getText().toString());
        }
    }

    @Test
    public void systemModeListsSystemAppsAndOpensDetail() throws Exception {
        AppsListActivity a = open(2);
        // Case-insensitive order puts core one before core three before core two, whatever the
        // case of the first letter.
        assertEquals(Arrays.asList("Core one", "core three", "core Two"), titles(a));
        assertEquals(a.getString(R.string.title_system_app_list), a.getActionBar().getTitle());
        // Row 1 is core three, the package t.sys3.
        row(a, 1).findViewById(R.id.rowBtn).performClick();
        assertStarted(a, AppDetailActivity.class, "AppModel", "t.sys3");
    }

    @Test
    public void userRowButtonsOpenDetailAndPermissions() throws Exception {
        AppsListActivity a = open(1);
        // Row 1 is Banana and row 2 is cherry in the sorted user list.
        row(a, 1).findViewById(R.id.rowBtn).performClick();
        assertStarted(a, AppDetailActivity.class, "AppModel", "t.banana");
        row(a, 2).findViewById(R.id.rowBtnAppDetail).performClick();
        assertStarted(a, AppPermissionDetailsActivity.class, "package_name", "t.cherry");
    }

    @Test
    public void rowButtonDeletesInMode3AndIdlesInMode4() throws Exception {
        AppsListActivity a = open(3);
        row(a, 1).findViewById(R.id.rowBtn).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, i.getAction());
        assertEquals("package:t.banana", i.getDataString());
        a = open(4);
        row(a, 1).findViewById(R.id.rowBtn).performClick();
        // In mode 4 the row button starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void homeFinishes() throws Exception {
        AppsListActivity a = open(1);
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    // Also used by AppDetailTest.
    static void install(String pkg, String label, int flags, boolean launcher, String... perms) throws Exception {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.versionName = "1.0";
        p.firstInstallTime = 1588334400000L;
        p.lastUpdateTime = 1614686400000L;
        // requestedPermissions is null, not an empty array, when no permissions are passed.
        p.requestedPermissions = perms.length == 0 ? null : perms;
        ApplicationInfo ai = p.applicationInfo = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        ai.flags = flags;
        ai.dataDir = "/data/data/" + pkg;
        // setLength fixes the file at 10,000,000 bytes, so the APK size reads as 9 MB (10,000,000
        // / 1024 / 1024, truncated).
        File apk = File.createTempFile(pkg, ".apk");
        apk.deleteOnExit();
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(10_000_000);
        }
        ai.publicSourceDir = apk.getPath();
        ShadowPackageManager s = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        s.installPackage(p);
        // Registers pkg.Main with a MAIN and LAUNCHER filter; AppDetailTest's launch case expects
        // that class to be started.
        if (launcher) {
            ComponentName c = new ComponentName(pkg, pkg + ".Main");
            s.addActivityIfNotPresent(c);
            IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
            f.addCategory(Intent.CATEGORY_LAUNCHER);
            s.addIntentFilterForActivity(c, f);
        }
    }

    private AppsListActivity open(int mode) throws Exception {
        // commit writes synchronously, so the screen reads this mode when it starts.
        ApplicationClass.editor.putInt("SelectedActivity", mode).commit();
        AppsListActivity a = Robolectric.buildActivity(AppsListActivity.class).setup().get();
        View body = a.findViewById(R.id.llBody);
        // Waits up to 500 rounds of 10 ms, about 5 seconds, for llBody to become visible, idling
        // the main looper each round so that work posted to it runs; the assert below fails if the
        // body never appears.
        for (int i = 0; i < 500 && body.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, body.getVisibility());
        return a;
    }

    private static View row(AppsListActivity a, int i) {
        // Rows are the children of the first child of list, and a missing index gives null, which
        // ends the loop in titles.
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.list)).getChildAt(0)).getChildAt(i);
    }

    // Leaves out the app under test, which may be listed too (its title sorts after ours).
    private static List<String> titles(AppsListActivity a) {
        List<String> l = new ArrayList<>();
        for (int i = 0; row(a, i) != null; i++) {
            l.add(((TextView) row(a, i).findViewById(R.id.tvRowTitle)).getText().toString());
        }
        // Removes the first entry whose text equals app_name, if there is one.
        l.remove(a.getString(R.string.app_name));
        return l;
    }

    private static void assertStarted(AppsListActivity a, Class<?> cls, String key, String pkg) {
        // Takes the next started intent and checks its target class and its package extra.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(pkg, i.getStringExtra(key));
    }
}
