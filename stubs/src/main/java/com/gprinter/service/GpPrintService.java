// Stand-in for Gprinter's print service (library not served); register it in the manifest. The
// app opens no printer port through it (it connects printers through the Posprinter service), so
// every slot stays closed: no slot is a label printer (-1) and a label answers PORT_IS_NOT_OPEN.
package com.gprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;

public class GpPrintService extends Service {
    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int sendLabelCommand(int printerId, String base64Command) {
            return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
        }

        @Override
        public int getPrinterCommandType(int printerId) {
            return -1;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
