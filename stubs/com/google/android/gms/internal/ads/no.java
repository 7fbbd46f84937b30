package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Stand-in: GMA's Binder base for AIDL stubs; onTransact checks the interface and hands on to Q5.
public abstract class no extends Binder implements IInterface {
    protected no(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return Q5(code, data, reply, flags);
    }

    protected abstract boolean Q5(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
