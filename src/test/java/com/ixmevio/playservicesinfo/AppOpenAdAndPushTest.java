/*
 * Checks the app-open ad manager held by ApplicationClass and the push message service. The ad
 * tests cover one load at a time, expiry after four hours, showing at most one ad, loading again
 * after an ad closes or fails to show, and loading once an activity comes to the foreground. The
 * push test checks that a notification is posted only while POST_NOTIFICATIONS is granted.
 */
package com.ixmevio.playservicesinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.ixmevio.playservicesinfo.servicesinfoerro.SplashActivity;
import com.ixmevio.playservicesinfo.utils.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdAndPushTest {
    private static final String POST = "android.permission.POST_NOTIFICATIONS";
    private final ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
    /**
     * The manager comes from the application object, so its state carries across the steps of one
     * test.
     */
    private final ApplicationClass.AppOpenAdManager ads = app.adManager;
    /**
     * Counts how often a completion callback passed to showAdIfAvailable has run.
     */
    private int completed;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Starts an activity; the app comes to the foreground and its ad loads.
    private Activity loadedActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        idle();
        assertTrue(ads.isAdAvailable());
        return activity;
    }

    private void push() {
        // Creates the service and delivers one start command, then runs whatever it posted to the
        // main looper.
        Robolectric.buildService(FirebaseMessaging.class, new Intent()).create().startCommand(0, 1);
        idle();
    }

    @Test
    public void pushPostsNotificationOpeningSplashOnlyWhenAllowed() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The permission is denied first, so the same push can be seen to post nothing.
        shadowOf(app).denyPermissions(POST);
        push();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        shadowOf(app).grantPermissions(POST);
        push();
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Update Latest", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void loadAdLoadsOnceAndExpiresAfterFourHours() {
        // Drains the main looper first, so only the loads below remain queued.
        idle();
        ads.loadAd(app);
        // A second call while isLoading is true must not queue another load: after one task runs,
        // the looper is idle.
        ads.loadAd(app);
        assertTrue(ads.isLoading);
        assertNull(ads.ad);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertFalse(ads.isLoading);
        assertNotNull(ads.ad);
        assertTrue(ads.isAdAvailable());
        // Moving the load time back by four hours and one second puts the ad past its lifetime.
        ads.loadTime -= 4 * 60 * 60 * 1000 + 1000;
        assertFalse(ads.isAdAvailable());
    }

    @Test
    public void showAdShowsOnceAndLoadsAgainAfterDismissal() {
        Activity activity = loadedActivity();
        // While another ad is showing, the request is ignored and the callback does not run.
        ads.isShowing = true;
        ads.showAdIfAvailable(activity, () -> completed++);
        assertEquals(0, completed);
        ads.isShowing = false;
        // This callback has run by the time the call returns, with isShowing already false, and a
        // new load has started.
        ads.showAdIfAvailable(activity, () -> {
            completed++;
            assertFalse(ads.isShowing);
        });
        assertEquals(1, completed);
        assertTrue(ads.isLoading);
        idle();
        assertTrue(ads.isAdAvailable());
    }

    @Test
    public void adFailingToShowLoadsAgain() {
        Activity activity = loadedActivity();
        // A finished activity cannot show the ad, so the failure path must still run the callback
        // and start a new load.
        activity.finish();
        ads.showAdIfAvailable(activity, () -> completed++);
        assertEquals(1, completed);
        assertFalse(ads.isShowing);
        assertTrue(ads.isLoading);
    }

    @Test
    public void foregroundStartsLoadingOverStartedActivity() {
        // Nothing loads before an activity starts.
        assertFalse(ads.isLoading || ads.isAdAvailable());
        // setup() runs the main looper, so the load has answered already.
        Activity activity = loadedActivity();
        // The application tracks the started activity as the current one.
        assertSame(activity, app.currentActivity);
    }
}
