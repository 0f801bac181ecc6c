package consent;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passed to MobileAds.initialize by SplashActivity; tells the manager that the ads library has
 * initialised.
 */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public final ConsentManager consentManager;

    public MobileAdsInitListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        consentManager.onAdsInitialised();
    }
}
