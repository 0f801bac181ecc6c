// Stand-in for the rewarded ad load callback interface (obfuscated as p00).
package com.google.android.gms.internal.ads;

public interface p00 {
    void h();

    void E(int errorCode);

    void s(o3.n2_2 error);
}
