/*
 * Read-only order id and order string; nothing here assigns them, so they default to 0 and null.
 */
package elvotra.fyh88.com.entity;

//下单结果及支付宝支付参数
public class PayEntity {

    private int userOrderId;
    private String orderStr;

    public int getUserOrderId() {
        return userOrderId;
    }

    public String getOrderStr() {
        return orderStr;
    }
}
