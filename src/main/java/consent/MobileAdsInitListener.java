package consent;

import m3.c_2;

/**
 * Passed to MobileAds.a by SplashActivity; tells the manager that the ads library has initialised.
 */
public final class MobileAdsInitListener implements c_2 {
    public final ConsentManager consentManager;

    public MobileAdsInitListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public final void a() {
        consentManager.onAdsInitialised();
    }
}
