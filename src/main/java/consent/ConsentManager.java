package consent;

import android.content.Context;

/**
 * One per process. Consent for the ads can be asked only once the ads library has initialised, so
 * a request before that ends in onError.
 */
public final class ConsentManager {
    private static ConsentManager instance;
    private final Context appContext;
    private boolean adsInitialised = false;

    private ConsentManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    public void onAdsInitialised() {
        adsInitialised = true;
    }

    public void requestConsent(ConsentCallback callback) {
        if (adsInitialised) {
            callback.onComplete();
        } else {
            callback.onError();
        }
    }
}
