/*
 * Holds a flat list of order lines, one ItemOrdersDataBean each, carrying order ids, seller, item,
 * status, quantity, pay amount, title, images and a nested ItemBean with price and specification.
 * Several lines may carry the same userOrderId, and nothing here groups them into whole orders.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//聊天中的历史订单
public class OrderHistoryEntity {

    private List<ItemOrdersDataBean> itemOrdersData;

    public List<ItemOrdersDataBean> getItemOrdersData() {
        return itemOrdersData;
    }

    public static class ItemOrdersDataBean {

        private int userOrderId;
        /**
         * A String order reference kept beside the int userOrderId.
         */
        private String shopOrderId;
        private int sellerId;
        private int itemId;  //-1 为运费
        private int status;
        /**
         * Primitive int quantity; because the money fields are Strings, a line with quantity 3 and
         * price "2.50" must be parsed before it can give 7.50.
         */
        private int quantity;
        private String payAmount;
        private String title;
        private List<String> imageUrlList;
        private ItemBean item;

        public int getUserOrderId() {
            return userOrderId;
        }

        public String getShopOrderId() {
            return shopOrderId;
        }

        public int getSellerId() {
            return sellerId;
        }

        public int getItemId() {
            return itemId;
        }

        public int getStatus() {
            return status;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {

            private String price;
            private String specificationDescription;

            public String getPrice() {
                return price;
            }

            public String getSpecificationDescription() {
                return specificationDescription;
            }
        }
    }
}
