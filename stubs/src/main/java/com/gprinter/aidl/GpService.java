// Stand-in for Gprinter's GpService binder interface (library not served). Only in-process
// binders are understood: asInterface returns the service's own binder, or null for any other.
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GpService extends IInterface {
    /** Sends a label (Base64 of its command bytes); answers a GpCom.ERROR_CODE ordinal. */
    int sendLabelCommand(int printerId, String base64Command) throws RemoteException;

    /** 1 for a label printer on that slot. */
    int getPrinterCommandType(int printerId) throws RemoteException;

    abstract class Stub extends Binder implements GpService {
        public static GpService asInterface(IBinder binder) {
            return binder instanceof GpService ? (GpService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
