// Stand-in for the Lianlian (Yintong) pay SDK (com.yintong.android.app.IRemoteServiceCallback): the
// AIDL callback the payer registers with PayService. Only in-process use: the stand-in PayService
// runs in the app's own process, so Stub hands itself over unchanged (no Parcel proxy).
package com.yintong.android.app;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteServiceCallback extends IInterface {

    void startActivity(String packageName, String className, int iCallingPid, Bundle bundle) throws RemoteException;

    void payEnd(boolean isPayEnd, String result) throws RemoteException;

    boolean isHideLoadingScreen() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteServiceCallback {
        private static final String DESCRIPTOR = "com.yintong.android.app.IRemoteServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
