// Stand-in for the ads logging helper (obfuscated as q30).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class q30 {
    public static void d(String message) {
        Log.e("Ads", message);
    }
}
