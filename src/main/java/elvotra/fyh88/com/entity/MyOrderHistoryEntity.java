/*
 * A fully mutable row: every field, including those of the nested ItemOrderBean and ItemBean, has
 * a getter and a setter, so other code can build it up step by step. The row carries order-level
 * totals for count, price and carriage alongside a list of ItemOrderBean entries, each wrapping
 * one ItemBean with title, specification, price, quantity and image. The totals are stored, not
 * computed, so nothing here keeps them equal to the sums over the item list.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//聊天里的历史订单（本地按订单合并后的一行）
public class MyOrderHistoryEntity {

    private String type; // 我是买家 / 我是卖家
    private int status;
    private int orderId;
    /**
     * A String order reference kept beside the int orderId; neither is derived from the other
     * here.
     */
    private String searchOrderId;
    /**
     * Stored separately from the items: for items numbered 2 and 3 the matching allNum would be 5,
     * but only a call to setAllNum makes it so.
     */
    private int allNum;
    /**
     * Money totals are Strings, so summing item prices means parsing each price first.
     */
    private String allPrice;
    private String allCarriage;
    /**
     * Starts null, so setItemOrderBeanList must run before getItemOrderBeanList is iterated.
     */
    private List<ItemOrderBean> itemOrderBeanList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getSearchOrderId() {
        return searchOrderId;
    }

    public void setSearchOrderId(String searchOrderId) {
        this.searchOrderId = searchOrderId;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public String getAllCarriage() {
        return allCarriage;
    }

    public void setAllCarriage(String allCarriage) {
        this.allCarriage = allCarriage;
    }

    public List<ItemOrderBean> getItemOrderBeanList() {
        return itemOrderBeanList;
    }

    public void setItemOrderBeanList(List<ItemOrderBean> itemOrderBeanList) {
        this.itemOrderBeanList = itemOrderBeanList;
    }

    public static class ItemOrderBean {
        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public static class ItemBean {
            private String title;
            private String specificationDescription;
            private String price;
            /**
             * Per-item quantity, which stays 0 until setNumber is called.
             */
            private int number;
            private String imageUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSpecificationDescription() {
                return specificationDescription;
            }

            public void setSpecificationDescription(String specificationDescription) {
                this.specificationDescription = specificationDescription;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
