/*
 * Carries one price change for a sale: the item order id, the new pay amount kept as a string, and
 * childPosition, an int the caller supplies with no range check.
 */
package elvotra.fyh88.com.entity;

//出售详情改价实体类
public class SellChangePriceEntity {

    private String itemOrderId;
    private String payAmount;
    private int childPosition;

    /**
     * Leaves both strings null and childPosition at 0, so a 0 read back cannot be told apart from
     * an explicit 0.
     */
    public SellChangePriceEntity(){

    }

    public SellChangePriceEntity(String itemOrderId, String payAmount, int childPosition) {
        this.itemOrderId = itemOrderId;
        this.payAmount = payAmount;
        this.childPosition = childPosition;
    }

    public String getItemOrderId() {
        return itemOrderId;
    }

    public void setItemOrderId(String itemOrderId) {
        this.itemOrderId = itemOrderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
}
