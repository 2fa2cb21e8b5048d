/*
 * Holds one paired Bluetooth device's address and name, both set in the constructor and never
 * changed, since there are no setters.
 */
package elvotra.fyh88.com.entity;

//已配对的蓝牙设备
public class BluetoothEntity {

    private String address;
    private String name;

    public BluetoothEntity(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
