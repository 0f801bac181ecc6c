// Stand-in for the ads initialisation status, which the stand-in's callers don't read.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
