// Stand-in for Posprinter's printer service (library not served); register it in the manifest.
// Its binder connects only to an address that Android's BluetoothAdapter lists as a bonded device
// (else OnFailed), keeps the bytes the app sends while connected (getSentData), and fails a send
// or a disconnect when no printer is connected. Each callback comes at once.
package net.posprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;

import java.util.ArrayList;
import java.util.List;

public class PosprinterService extends Service {
    private final PrinterBinder binder = new PrinterBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static class PrinterBinder extends Binder implements IMyBinder {
        private final List<byte[]> sentData = new ArrayList<>();
        private String address;

        @Override
        public void ConnectBtPort(String address, TaskCallback callback) {
            this.address = isBonded(address) ? address : null;
            if (this.address != null) {
                callback.OnSucceed();
            } else {
                callback.OnFailed();
            }
        }

        @Override
        public void WriteSendData(TaskCallback callback, ProcessData processData) {
            List<byte[]> data = address == null ? null : processData.processDataBeforeSend();
            if (data == null) {
                callback.OnFailed();
                return;
            }
            sentData.addAll(data);
            callback.OnSucceed();
        }

        @Override
        public void DisconnectCurrentPort(TaskCallback callback) {
            if (address == null) {
                callback.OnFailed();
            } else {
                address = null;
                callback.OnSucceed();
            }
        }

        /** Every command the printer was sent, in order. */
        public List<byte[]> getSentData() {
            return sentData;
        }

        private static boolean isBonded(String address) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || address == null) {
                return false;
            }
            try {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    if (address.equalsIgnoreCase(device.getAddress())) {
                        return true;
                    }
                }
            } catch (SecurityException e) {
                return false;
            }
            return false;
        }
    }
}
