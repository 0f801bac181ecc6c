// Stand-in for the ads SDK entry point: initialises nothing and reports completion on the main
// thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import m3.c_2;

public final class MobileAds {
    public static void a(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
