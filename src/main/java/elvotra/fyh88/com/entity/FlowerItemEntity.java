/*
 * Wraps only the id of the item linked to a pattern. The id reads 0 if it was never set.
 */
package elvotra.fyh88.com.entity;

//花型对应的商品
public class FlowerItemEntity {

    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
