/*
 * Write-only row for a store order: setters fill the item id and quantity, both as text, and the
 * class has no getters.
 */
package elvotra.fyh88.com.entity;

//门店开单时提交的一行：商品id与数量
public class CreatStoreOrderEntity {

    private String itemId;
    private String quantity;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
