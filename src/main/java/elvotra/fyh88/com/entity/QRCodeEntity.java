/*
 * Scan result holding an int type code, a value and an item id, all read-only.
 */
package elvotra.fyh88.com.entity;

//扫码结果
public class QRCodeEntity {

    private int type;
    private String value;
    private String itemId;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getItemId() {
        return itemId;
    }
}
