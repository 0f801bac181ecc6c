/*
 * Abstract transaction receiver for the IRewardedAdLoadCallback descriptor that i4 dispatches:
 * code 1 calls h, code 2 reads an int for E, and code 3 reads an o3.n2_2 through its CREATOR for
 * s.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public abstract class o00 extends ee implements p00 {
    public o00() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final boolean i4(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            h();
        } else if (i == 2) {
            int readInt = parcel.readInt();
            fe.b(parcel);
            E(readInt);
        } else if (i != 3) {
            // Unknown codes return false and write no reply; handled codes write a no-exception
            // marker to parcel2.
            return false;
        } else {
            o3.n2_2 parcelable = (o3.n2_2) fe.a(parcel, o3.n2_2.CREATOR);
            fe.b(parcel);
            s(parcelable);
        }
        parcel2.writeNoException();
        return true;
    }
}
