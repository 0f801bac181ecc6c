/*
 * Robolectric tests of the error-list screen and the update screens. The error list is checked to
 * show 52 rows, each titled with its HTML asset's heading. A row click must open the page in the
 * web view activity, and the menu must fire help, rating and share intents. The update screen's
 * first four buttons must store modes 1 to 4 and open the apps list, and its fifth must open the
 * Android versions screen. That screen's update button must open system update settings when
 * something handles them, and plain settings otherwise.
 */
package com.ixmevio.playservicesinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixmevio.playservicesinfo.appsupdate.AndroidVersionsActivity;
import com.ixmevio.playservicesinfo.appsupdate.AppsListActivity;
import com.ixmevio.playservicesinfo.servicesinfoerro.MainActivity;
import com.ixmevio.playservicesinfo.servicesinfoerro.WebViewActivity;
import com.ixmevio.playservicesinfo.update.UpdateActivity;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorsAndUpdateTest {
    /**
     * setup() drives the activity through creation to a resumed, visible state, so the list
     * adapter and the menu already exist.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * A null convertView makes the adapter inflate a fresh row, from which the title text is read.
     */
    private static String title(MainActivity a, int i) {
        return ((TextView) a.listView.getAdapter().getView(i, null, a.listView)
                .findViewById(R.id.appNameTextView)).getText().toString();
    }

    @Test
    public void errorListShowsEachTitleOverItsPage() throws Exception {
        MainActivity a = start(MainActivity.class);
        assertEquals(52, a.listView.getAdapter().getCount());
        assertEquals("Most common errors", title(a, 0));
        for (int i = 0; i < 52; i++) {
            // The \A delimiter reads the whole asset as one token. The greedy leading .* in the
            // pattern makes it capture the last <h1> on the page, and htmlPages[i] must be the
            // page behind row i.
            try (Scanner s = new Scanner(a.getAssets().open(a.htmlPages[i]))) {
                assertEquals(s.useDelimiter("\\A").next().replaceAll("(?s).*<h1>(.*?)</h1>.*", "$1"), title(a, i));
            }
        }
        // Two neighbouring rows are pinned by text, so a shift in row order is caught even if the
        // headings still match their pages.
        assertEquals("Error 505", title(a, 22));
        assertEquals("Error 506", title(a, 23));
    }

    @Test
    public void itemClickOpensItsPageInWebView() {
        MainActivity a = start(MainActivity.class);
        ListAdapter ad = a.listView.getAdapter();
        // performItemClick calls the list's item-click listener with position 22 and that row's
        // id.
        a.listView.performItemClick(ad.getView(22, null, a.listView), 22, ad.getItemId(22));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("error-505.html", next.getStringExtra("HTML_URL"));
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("file:///android_asset/error-505.html", shadowOf(w.webView).getLastLoadedUrl());
    }

    @Test
    public void menuOpensHelpRatingAndShare() {
        MainActivity a = start(MainActivity.class);
        // clickMenuItem goes through onOptionsItemSelected as a real tap would. The help link is
        // only checked to be an https view intent.
        shadowOf(a).clickMenuItem(R.id.help);
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https", help.getData().getScheme());
        shadowOf(a).clickMenuItem(R.id.rating);
        assertEquals("market://details?id=com.ixmevio.playservicesinfo",
                shadowOf(a).getNextStartedActivity().getDataString());
        shadowOf(a).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixmevio.playservicesinfo",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updateButtonsStoreModeAndOpenScreens() {
        UpdateActivity a = start(UpdateActivity.class);
        // The first child of the content view holds the buttons in order. Children 0 to 3 map to
        // modes 1 to 4, and child 4 is the versions button.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int mode = 1; mode <= 4; mode++) {
            buttons.getChildAt(mode - 1).performClick();
            assertEquals(mode, ApplicationClass.getSelectedActivity());
            assertEquals(AppsListActivity.class.getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        buttons.getChildAt(4).performClick();
        assertEquals(AndroidVersionsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Every update route is expected to set FLAG_ACTIVITY_NEW_TASK; masking ignores any other
     * flags.
     */
    private static Intent clickUpdate(AndroidVersionsActivity a) {
        a.findViewById(R.id.update).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return next;
    }

    @Test
    public void androidVersionsShowsOsAndOpensSystemUpdate() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Update";
        info.isDefault = true;
        AndroidVersionsActivity a = start(AndroidVersionsActivity.class);
        // The handler is registered after the screen has started but before the click, so the
        // lookup must happen at click time. activityInfo is filled in so the intent resolves.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.settings.SYSTEM_UPDATE_SETTINGS"), info);
        assertEquals("Your Device OS " + Build.VERSION.RELEASE,
                ((TextView) a.findViewById(R.id.tvOS)).getText().toString());
        assertEquals("android.settings.SYSTEM_UPDATE_SETTINGS", clickUpdate(a).getAction());
    }

    @Test
    public void androidVersionsFallsBackToSettings() {
        // With no handler registered for SYSTEM_UPDATE_SETTINGS, the click must fall back to
        // ACTION_SETTINGS.
        assertEquals("android.settings.SETTINGS", clickUpdate(start(AndroidVersionsActivity.class)).getAction());
    }
}
