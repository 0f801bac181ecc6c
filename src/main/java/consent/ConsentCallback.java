/*
 * Outcome of a consent request; ConsentManager.requestConsent calls exactly one of the two
 * methods.
 */
package consent;

public interface ConsentCallback {
    void onComplete();

    void onError();
}
