/*
 * Lists the item orders created by a store order, each with its own id and the item id it belongs
 * to. Rows with itemId -1 are not real items and must be skipped when treating itemId as a
 * product.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//门店开单的返回实体类
public class CreatStoreOrderFinishEntity {

    private List<ItemOrdersBean> itemOrders;

    public List<ItemOrdersBean> getItemOrders() {
        return itemOrders;
    }

    public static class ItemOrdersBean {
        private int id;
        private int itemId; // -1 为占位行

        public int getId() {
            return id;
        }

        public int getItemId() {
            return itemId;
        }
    }
}
