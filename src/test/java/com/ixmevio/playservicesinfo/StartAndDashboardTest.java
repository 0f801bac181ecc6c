/*
 * Robolectric tests of start-up, the splash delay, the Play Store dashboard and the fit screen.
 * installStore fakes an installed store package with version data and a launcher activity. start
 * opens an activity with an explicit intent, and started pops the next started intent. The tests
 * check what the dashboard shows, the screen or settings page each button opens, and the toast
 * shown instead of navigation when the store is absent.
 */
package com.ixmevio.playservicesinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.ixmevio.playservicesinfo.servicesinfoerro.MainActivity;
import com.ixmevio.playservicesinfo.servicesinfoerro.SplashActivity;
import com.ixmevio.playservicesinfo.update.UpdateActivity;
import com.ixmevio.playservicesinfo.update.UpdateDashboardActivity;
import com.ixmevio.playservicesinfo.update.UpdateFitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StartAndDashboardTest {
    private static final String STORE = "com.android.vending";
    /**
     * Intents started by any activity in a test are read from this application's shadow, as
     * Robolectric records them in one shared queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName storeMain = new ComponentName(STORE, STORE + ".Main");

    private void installStore() {
        // These values are what the dashboard must show: version name 41.2.3, the long version
        // code 84123 and an update time in epoch milliseconds.
        PackageInfo info = new PackageInfo();
        info.packageName = STORE;
        info.versionName = "41.2.3";
        info.setLongVersionCode(84123);
        info.lastUpdateTime = 1700000000000L;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        // A MAIN/LAUNCHER filter lets a launcher query for the store package resolve to storeMain.
        // The activity is added first so the filter has a known component to attach to.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(storeMain);
        pm.addIntentFilterForActivity(storeMain, filter);
    }

    private <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
    }

    /**
     * Returns null when nothing has been started; several tests rely on this to prove no
     * navigation happened.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertStarted(Class<?> cls) {
        assertEquals(cls.getName(), started().getComponent().getClassName());
    }

    /**
     * The store's app-details page must be addressed with a package: URI naming the store.
     */
    private void assertStartedDetails() {
        Intent intent = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + STORE, intent.getDataString());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void startMakesChannelAndPreferences() {
        // The channel, whose id is the package name, must already exist at application start,
        // before any activity.
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel("com.ixmevio.playservicesinfo"));
        // editor and preferences are static handles on the "MyPref" file (mode 0 is MODE_PRIVATE).
        // commit writes synchronously, so the value is visible both through a fresh
        // getSharedPreferences and through the static handle.
        ApplicationClass.editor.putInt("SelectedActivity", 3).commit();
        assertEquals(3, app.getSharedPreferences("MyPref", 0).getInt("SelectedActivity", 0));
        assertEquals(3, ApplicationClass.preferences.getInt("SelectedActivity", 0));
    }

    @Test
    public void splashOpensDashboardAfterFiveSeconds() {
        SplashActivity splash = start(SplashActivity.class);
        // After 4900 ms nothing has started; a further 200 ms brings the clock to 5100 ms, past
        // the five-second delay, and the dashboard must start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(started());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertStarted(UpdateDashboardActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dashboardShowsPlayStoreVersion() {
        installStore();
        Activity a = start(UpdateDashboardActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_version).getVisibility());
        // Each line is a string resource, a space, then the value; the code line comes from the
        // long version code.
        assertEquals(a.getString(R.string.versionname) + " 41.2.3", text(a, R.id.tx_versionname));
        assertEquals(a.getString(R.string.versioncode) + " 84123", text(a, R.id.tx_versioncode));
        // The expected time uses the same pattern and the default time zone, so the check holds
        // whatever zone the test runs in.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L));
        assertEquals(a.getString(R.string.updatetime) + " " + time, text(a, R.id.tx_updatetime));
    }

    @Test
    public void dashboardWithoutPlayStoreWarnsAndStartsNothing() {
        // installStore is not called, so the store package is absent.
        UpdateDashboardActivity a = start(UpdateDashboardActivity.class);
        String none = a.getString(R.string.playstorenotinstalled);
        assertEquals(none, text(a, R.id.tx_install));
        assertEquals(Color.RED, ((TextView) a.findViewById(R.id.tx_install)).getCurrentTextColor());
        assertEquals(View.GONE, a.findViewById(R.id.ll_version).getVisibility());
        // Handlers are passed a null View. Each click without the store adds one toast (the count
        // goes from 1 to 2) and starts nothing.
        a.onClickAppinfo(null);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(none, ShadowToast.getTextOfLatestToast());
        a.onClicklaunch(null);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(none, ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void dashboardButtonsStartTheirScreens() {
        installStore();
        UpdateDashboardActivity a = start(UpdateDashboardActivity.class);
        a.onClickAppinfo(null);
        assertStartedDetails();
        a.onClickOriginalActivity(null);
        assertStarted(MainActivity.class);
        a.onClickUpdateActivity(null);
        assertStarted(UpdateActivity.class);
        a.onClickUpdateFitActivity(null);
        assertStarted(UpdateFitActivity.class);
        a.onClickUpdateHelpActivity(null);
        // The Play Protect screen is opened by an explicit component inside the store package.
        assertEquals(new ComponentName(STORE, "com.google.android.finsky.protect.impl.PlayProtectHomeDeepLinkActivity"),
                started().getComponent());
        a.onClicklaunch(null);
        assertEquals(storeMain, started().getComponent());
    }

    @Test
    public void fitScreenOpensStoreDetailsAndLaunch() {
        // The screen starts before the store is installed and is not restarted, so it must check
        // for the store at click time, not at creation.
        UpdateFitActivity a = start(UpdateFitActivity.class);
        a.onClickGoPlayStoreDetails(null);
        assertEquals(a.getString(R.string.playstorenotinstalled), ShadowToast.getTextOfLatestToast());
        assertNull(started());
        installStore();
        a.onClickGoPlayStoreDetails(null);
        assertStartedDetails();
        a.onClickGoLaunch(null);
        assertEquals(storeMain, started().getComponent());
    }
}
