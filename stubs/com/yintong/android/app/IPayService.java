// Stand-in for the Lianlian (Yintong) pay SDK (com.yintong.android.app.IPayService): the AIDL
// interface of PayService. Only in-process use: the stand-in PayService runs in the app's own
// process, so asInterface returns the service's own Stub (no Parcel proxy).
package com.yintong.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPayService extends IInterface {

    /** Pays with the order's JSON parameters and returns the result JSON (ret_code, ret_msg, ...). */
    String pay(String payParams) throws RemoteException;

    void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

    void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPayService {
        private static final String DESCRIPTOR = "com.yintong.android.app.IPayService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPayService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPayService ? (IPayService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
