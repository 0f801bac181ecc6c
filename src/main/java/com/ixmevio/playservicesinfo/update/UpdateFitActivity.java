/*
 * Offers two actions on the com.android.vending package, opening its details screen or launching
 * it, above an adaptive banner ad. The ad setup is posted from onCreate so that it runs after
 * layout. Only that posted task creates the adView field, so the pause, resume and destroy
 * overrides check it for null before passing the call on.
 */
package com.ixmevio.playservicesinfo.update;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixmevio.playservicesinfo.R;

import playstore.PlayStoreHelper;

public class UpdateFitActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;

    /**
     * Null until the posted task in onCreate runs.
     */
    public AdView adView;
    public FrameLayout adViewLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_fit);


        // Load the adaptive banner after layout so the container width is known
        adViewLayout = findViewById(R.id.adViewLayout);

        // Deferred so the container's measured width is available. A width still at 0 falls back
        // to the screen width, and pixels become dp by dividing by density and truncating; for
        // example 720 px at density 2.0 gives 360.
        adViewLayout.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(UpdateFitActivity.this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // Removing existing children first keeps exactly one AdView in the container.
                adViewLayout.removeAllViews();
                adViewLayout.addView(adView);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = adViewLayout.getWidth();
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                int adWidth = (int) (adWidthPixels / density);
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(UpdateFitActivity.this, adWidth));
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        });


    }

    /**
     * Shows a long toast and returns when the package is absent, rather than opening its details.
     */
    public void onClickGoPlayStoreDetails(View view) {
        if (!PlayStoreHelper.isPlayStoreInstalled(this)) {
            Toast.makeText(this, R.string.playstorenotinstalled, Toast.LENGTH_LONG).show();
            return;
        }
        PlayStoreHelper.openAppDetails(this);
    }

    /**
     * Any exception from the launch-intent lookup or from starting it is reported as a long toast
     * with the exception's text.
     */
    public void onClickGoLaunch(View view) {
        try {
            if (!PlayStoreHelper.isPlayStoreInstalled(this)) {
                Toast.makeText(this,getString(R.string.playstorenotinstalled),Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.android.vending");
            startActivity(intent);
        }catch (Exception e){
            Toast.makeText(this,e.toString(),Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // The ad is destroyed before the superclass call; onPause below also acts first, while
        // onResume resumes the ad only after its superclass call.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
