/*
 * Pairs an item id with a quantity. Both are set by the constructor, and the class has no getters.
 */
package elvotra.fyh88.com.entity;

//计算运费时提交的商品及数量
public class SubmitCarriageEntity {

    private int itemId;
    private int quantity;

    public SubmitCarriageEntity(int itemId, int quantity) {
        this.itemId = itemId;
        this.quantity = quantity;
    }
}
