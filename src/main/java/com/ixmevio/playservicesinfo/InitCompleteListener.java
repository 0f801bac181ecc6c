package com.ixmevio.playservicesinfo;

import m3.c_2;

/**
 * Passed to MobileAds.a in ApplicationClass.onCreate; its callback has no effect.
 */
public final class InitCompleteListener implements c_2 {
    @Override
    public final void a() {
    }
}
