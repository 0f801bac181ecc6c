package com.ixmevio.playservicesinfo.servicesinfoerro;

import consent.ConsentCallback;

 // No-op implementation of the ConsentCallback interface
public final class NoOpCallback implements ConsentCallback {
    /**
     * Both outcomes are ignored. It is used where nothing depends on the consent result.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onError() {
    }
}
