/*
 * Drives the detail and permission screens under Robolectric against packages placed in the shadow
 * PackageManager by AppsListTest.install. It checks what the detail screen shows, which intent
 * each action button starts, how the store version check reports each server answer, and the
 * permission rows for an installed, a permission-less and a missing package. Each version check
 * runs against a local HTTP server whose address replaces AppRepository.storeUrl for that check
 * only.
 */
package com.ixmevio.playservicesinfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmevio.playservicesinfo.appsupdate.AppDetailActivity;
import com.ixmevio.playservicesinfo.appsupdate.AppPermissionDetailsActivity;
import com.sun.net.httpserver.HttpServer;

import data.AppRepository;

import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppDetailTest {
    /**
     * t.demo has a launcher activity and requests permissions A and B; t.plain has neither, which
     * the launch and no-permission cases rely on.
     */
    @Before
    public void setUp() throws Exception {
        AppsListTest.install("t.demo", "Demo", 0, true, "A", "B");
        AppsListTest.install("t.plain", "Plain", 0, false);
    }

    @Test
    public void showsAppDetails() {
        Activity a = open(AppDetailActivity.class, "AppModel", "t.demo");
        assertEquals("Demo", text(a, R.id.tvName));
        // The fake APK has 10,000,000 bytes: 10,000,000 / 1024 / 1024 is about 9.54, which is
        // truncated to 9.
        assertEquals("9 MB", text(a, R.id.tvApkSize));
        // Dates are expected as day.month.year of the fixed install and update times that install
        // sets.
        assertEquals(String.format("%td.%<tm.%<tY", 1588334400000L), text(a, R.id.tvRowInstallDate));
        assertEquals(String.format("%td.%<tm.%<tY", 1614686400000L), text(a, R.id.tvRowUpdateDate));
        assertEquals("1.0", text(a, R.id.tvCurrentVersion));
    }

    @Test
    public void updateOpensStore() {
        // Each action has two clickable views, a card and a row, and both must start the same
        // intent.
        for (Intent i : click("t.demo", R.id.cvUpdate, R.id.rlUpdate)) {
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals("market://details?id=t.demo", i.getDataString());
        }
    }

    @Test
    public void updateFallsBackToWebStoreWithoutMarketApp() {
        // With activity checking on, starting an intent that no activity resolves throws, so the
        // market: link fails and only the registered web intent can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=t.demo"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "t.browser";
        browser.activityInfo.name = "t.browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        for (Intent i : click("t.demo", R.id.cvUpdate, R.id.rlUpdate)) {
            assertEquals(web.getDataString(), i.getDataString());
        }
    }

    @Test
    public void launchStartsLauncherActivityIfAny() {
        for (Intent i : click("t.demo", R.id.cvLaunch, R.id.rlLaunch)) {
            assertEquals("t.demo.Main", i.getComponent().getClassName());
        }
        // t.plain has no launcher activity, so neither click starts anything and both slots stay
        // null.
        assertArrayEquals(new Intent[2], click("t.plain", R.id.cvLaunch, R.id.rlLaunch));
    }

    @Test
    public void uninstallAsksToDelete() {
        for (Intent i : click("t.demo", R.id.cvUninstall, R.id.rlUninstall)) {
            assertEquals(Intent.ACTION_DELETE, i.getAction());
            assertEquals("package:t.demo", i.getDataString());
        }
    }

    @Test
    public void shareSendsSearchLink() {
        for (Intent i : click("t.demo", R.id.cvShare, R.id.rlShare)) {
            assertEquals(Intent.ACTION_SEND, i.getAction());
            assertEquals("text/plain", i.getType());
            assertEquals("https://play.google.com/store/search?q=t.demo", i.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void permissionsOpenPermissionScreen() {
        for (Intent i : click("t.demo", R.id.cvDetail, R.id.rlView)) {
            assertEquals(AppPermissionDetailsActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("t.demo", i.getStringExtra("package_name"));
        }
    }

    @Test
    public void updateCheckComparesStoreVersionInBothForms() throws Exception {
        check(R.string.tvNewUpdateAvailable, 200, "{\"softwareVersion\":\"1.1\"}");
        // Spaces around the colon still match, and an equal version reads as up to date.
        check(R.string.tvUpToDate, 200, "{\"softwareVersion\" : \"1.0\"}");
        // In the microdata form, attributes may follow itemprop and the text is trimmed before it
        // is compared.
        check(R.string.tvUpToDate, 200, "<div itemprop=\"softwareVersion\" class=\"x\"> 1.0 </div>");
    }

    @Test
    public void updateCheckFailures() throws Exception {
        check(R.string.tvUpdateCheckFailed, 0, "");
        // The body holds a version, but a 404 status is treated as an empty page.
        check(R.string.tvUpdateCheckFailed, 404, "{\"softwareVersion\":\"1.0\"}");
        // A page without softwareVersion matches neither pattern.
        check(R.string.tvUpdateCheckFailed, 200, "<html>1.0</html>");
    }

    @Test
    public void permissionRowsOfInstalledApp() throws Exception {
        Activity a = perms("t.demo");
        String apk = a.getPackageManager().getApplicationInfo("t.demo", 0).publicSourceDir;
        // Eight values in title, value order. Entry r sits in row r / 2, column r % 2, so r = 5 is
        // the value of the apk path row.
        String[] rows = {"package name", "t.demo", "apk path", apk, "data path", "/data/data/t.demo",
                "permissions", "-A\n-B\n"};
        for (int r = 0; r < 8; r++) {
            assertEquals(rows[r], info(a, r / 2, r % 2));
        }
        // This is the value of row 3 for a package that requests no permissions.
        assertEquals("no permissions", info(perms("t.plain"), 3, 1));
    }

    @Test
    public void permissionRowsOfMissingPackage() {
        // t.none is never installed, so the screen falls back to the package name and placeholder
        // values.
        Activity a = perms("t.none");
        assertEquals("t.none", text(a, R.id.tvName));
        assertEquals("t.none", info(a, 0, 1));
        for (int r = 1; r < 4; r++) {
            assertEquals("[unavailable]", info(a, r, 1));
        }
    }

    /**
     * Builds the activity through its whole start-up lifecycle, with the package name under the
     * extra key the screen is given.
     */
    private static Activity open(Class<? extends Activity> c, String key, String pkg) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra(key, pkg);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static Activity perms(String pkg) {
        return open(AppPermissionDetailsActivity.class, "package_name", pkg);
    }

    /**
     * Clicks each view in turn on one detail screen and collects the intent that each click
     * started, or null where none started. Taking the next started intent right after each click
     * keeps the slots apart.
     */
    private static Intent[] click(String pkg, int... ids) {
        Activity a = open(AppDetailActivity.class, "AppModel", pkg);
        Intent[] started = new Intent[ids.length];
        for (int k = 0; k < ids.length; k++) {
            a.findViewById(ids[k]).performClick();
            started[k] = shadowOf(a).getNextStartedActivity();
        }
        return started;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // Column 0: title, 1: value.
    private static String info(Activity a, int row, int column) {
        // Row views are the children of the first child of rv_app_detail, and row is the index
        // among them.
        View v = ((ViewGroup) ((ViewGroup) a.findViewById(R.id.rv_app_detail)).getChildAt(0)).getChildAt(row);
        return ((TextView) v.findViewById(column == 0 ? R.id.tvInfoTitle : R.id.tvInfoValue)).getText().toString();
    }

    // code 0: the default closed port.
    private static void check(int expected, int code, String page) throws Exception {
        // Reports a connected Wi-Fi network as the active one before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        // Port 0 lets the system pick a free port, which getAddress reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/store", x -> {
            // Only a request for t.demo gets the page; any other query gets an empty body with the
            // same status.
            byte[] body = ("id=t.demo".equals(x.getRequestURI().getQuery()) ? page : "").getBytes();
            x.sendResponseHeaders(code, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        // storeUrl is static and shared by every test, so the old value is saved here and restored
        // in finally.
        String url = AppRepository.storeUrl;
        try {
            if (code > 0) {
                AppRepository.storeUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/store?id=";
            }
            Activity a = open(AppDetailActivity.class, "AppModel", "t.demo");
            // Polls up to 500 times, about 5 seconds, while the text still shows the initial
            // checkUpdate string. The answer arrives on an OkHttp thread and is posted to the main
            // looper, which idle then runs.
            for (int i = 0; i < 500 && text(a, R.id.tvCheckUpdate).equals(a.getString(R.string.checkUpdate)); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(a.getString(expected), text(a, R.id.tvCheckUpdate));
        } finally {
            AppRepository.storeUrl = url;
            server.stop(0);
        }
    }
}
