/*
 * OkHttp callback for the store page request: it reads the page, takes the first softwareVersion
 * value and compares it with the installed versionName held by AppDetailActivity. Every outcome,
 * whether a network failure, a non-success status or a page without a version, ends in one of
 * three texts set on checkUpdateView from the UI thread.
 */
package ui;

import com.ixmevio.playservicesinfo.R;
import com.ixmevio.playservicesinfo.appsupdate.AppDetailActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Compares the store page's latest version (schema.org's softwareVersion, as JSON-LD or as
 * microdata) with the installed one and says the outcome in the detail screen.
 */
public final class UpdateCheckCallback implements Callback {
    /**
     * Group 1 captures the JSON-LD value; group 2 captures the microdata text, with whitespace on
     * both sides left out by the lazy match. find stops at the first match.
     */
    private static final Pattern SOFTWARE_VERSION = Pattern.compile(
            "\"softwareVersion\"\\s*:\\s*\"([^\"]+)\"|itemprop=\"softwareVersion\"[^>]*>\\s*([^<]+?)\\s*<");

    public final AppDetailActivity activity;

    public UpdateCheckCallback(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        show(R.string.tvUpdateCheckFailed);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-success status is read as an empty page, which matches nothing and reports
        // failure.
        String page = response.isSuccessful() ? response.body().string() : "";
        response.close();
        Matcher matcher = SOFTWARE_VERSION.matcher(page);
        if (!matcher.find()) {
            show(R.string.tvUpdateCheckFailed);
            return;
        }
        // Only the group of the alternative that matched is set. The comparison is exact: store
        // 1.0 against installed 1.0 is up to date, while 1.1 against 1.0 is a new update.
        String latest = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
        show(latest.equals(activity.appInfo.versionName) ? R.string.tvUpToDate : R.string.tvNewUpdateAvailable);
    }

    private void show(final int textId) {
        // OkHttp calls back on its own thread, so the text is set through the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.checkUpdateView.setText(textId);
            }
        });
    }
}
