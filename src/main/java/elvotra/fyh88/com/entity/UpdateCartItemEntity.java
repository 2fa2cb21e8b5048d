/*
 * Only the constructor sets the cart entry id, the new quantity and the deleted flag, and no
 * method reads them back or changes them.
 */
package elvotra.fyh88.com.entity;

//修改购物车商品数量时提交的一项
public class UpdateCartItemEntity {

    private int id;  //购物车条目 id
    private int quantity;
    private boolean deleted;

    public UpdateCartItemEntity(int id, int quantity, boolean deleted) {
        this.id = id;
        this.quantity = quantity;
        this.deleted = deleted;
    }
}
