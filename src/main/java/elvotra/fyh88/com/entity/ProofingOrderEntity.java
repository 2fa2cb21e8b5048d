/*
 * Write-only bundle of item id, quantity, processing-method id and a string superior item id. With
 * setters and no getters, its values can only be read reflectively, for example when serialized.
 */
package elvotra.fyh88.com.entity;

//下单时的商品及数量（转为 itemIdAndQuantityList 提交）
public class ProofingOrderEntity {

    private int itemId;
    private int quantity;
    private int processingMethodId;
    private String superiorItemId;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setProcessingMethodId(int processingMethodId) {
        this.processingMethodId = processingMethodId;
    }

    public void setSuperiorItemId(String superiorItemId) {
        this.superiorItemId = superiorItemId;
    }
}
