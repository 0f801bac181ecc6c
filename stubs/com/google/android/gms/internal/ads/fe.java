// Stand-in for the ads parcel helpers (obfuscated as fe).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class fe {
    // Reads a parcelable written after a presence int (0 = null).
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    // Called once the arguments are read; nothing to check here.
    public static void b(Parcel parcel) {
    }
}
