/*
 * Shows a bundled HTML asset, named by the HTML_URL intent extra, in a WebView with JavaScript,
 * DOM storage and pinch zoom enabled. PageWebViewClient keeps link taps inside the same WebView
 * and turns automatic image loading on once a page finishes. Pressing back runs the default back
 * handling and then requests consent with a callback that ignores the outcome.
 */
package com.ixmevio.playservicesinfo.servicesinfoerro;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmevio.playservicesinfo.R;

import playstore.PlayStoreHelper;
import consent.ConsentManager;

public class WebViewActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public WebView webView;

    public final class PageWebViewClient extends WebViewClient {
        @Override // WebViewClient
        public final void onPageFinished(WebView webView, String str) {
            // Only changes the setting when it is off, so later page loads skip a redundant setter
            // call.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override // WebViewClient
        public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Every URL, including external links, loads in this same WebView, and returning true
            // tells the WebView the app has handled the navigation itself.
            webView.loadUrl(str);
            return true;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ConsentManager consentManager = ConsentManager.getInstance(this);
         // Runs after super.onBackPressed, which normally finishes the activity; NoOpCallback
         // discards both completion and error.
         consentManager.requestConsent(new NoOpCallback());

    }
    @Override
    @SuppressLint({"NewApi"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, since requesting a window feature after content is set
        // throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_web);
        this.webView = findViewById(R.id.web);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // With built-in zoom on and display controls off, pinch zoom works without on-screen zoom
        // buttons.
        settings.setBuiltInZoomControls(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        this.webView.setWebViewClient(new PageWebViewClient());
        // A missing extra makes getStringExtra return null, and string concatenation then requests
        // an asset literally named null.
        this.webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("HTML_URL"));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_view, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            return true;
        }
        if (itemId == R.id.help) {
            PlayStoreHelper.openHelp(this);
            return true;
        } else if (itemId == R.id.rating) {
            PlayStoreHelper.openRating(this, getPackageName());
            return true;
        } else if (itemId == R.id.share) {
            PlayStoreHelper.share(this);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
