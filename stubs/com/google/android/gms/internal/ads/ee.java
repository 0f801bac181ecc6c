// Stand-in for the ads binder base (obfuscated as ee): a Binder made with its interface descriptor
// that hands each transaction to i4, falling back to the platform's handling.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ee extends Binder implements IInterface {
    public ee(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        if (i4(code, data, reply)) {
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public abstract boolean i4(int code, Parcel data, Parcel reply) throws RemoteException;
}
