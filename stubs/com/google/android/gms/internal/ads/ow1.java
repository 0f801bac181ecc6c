// Stand-in for an ads future callback (obfuscated as ow1): c on success, l on failure.
package com.google.android.gms.internal.ads;

public interface ow1 {
    void c(Object result);

    void l(Throwable failure);
}
