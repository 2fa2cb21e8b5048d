/*
 * One page of refund orders with the total page count. Each order has an id, a shop order id,
 * title, quantity, images, and buyer and seller info. It also holds three nested records: the item
 * with price and specification, the refund application, and the delivery address. Nearly every
 * field here has a setter, so orders can be assembled or edited in code; the outer list, the page
 * count, buyerInfo, sellerInfo and the item's accountId are getter-only.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//退款订单列表
public class SellRefundEntity {

    /**
     * Total pages available; compare it with the requested page to stop loading more.
     */
    private int totalPageCount;
    private List<ItemOrdersDataBean> itemOrdersData;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<ItemOrdersDataBean> getItemOrdersData() {
        return itemOrdersData;
    }

    public static class ItemOrdersDataBean {

        private int id;
        /**
         * Shop order id is a String, separate from the int id; keep the two apart when looking up
         * an order.
         */
        private String shopOrderId;
        private String title;
        /**
         * Quantity is an int while the item price is text, so a line total needs the price
         * converted: 3 times "9.90" gives 29.70.
         */
        private int quantity;
        private List<String> imageUrlList;
        private String buyerInfo;
        private String sellerInfo;
        /**
         * Nested item, refund application and address can each be null, so guard each before
         * reading its fields.
         */
        private ItemBean item;
        private ItemOrderRefundApplicationBean itemOrderRefundApplication;
        private UserOrderAddressBean userOrderAddress;

        public int getId() {
            return id;
        }

        /**
         * Setters store values as given with no checks; a negative quantity or a null list is
         * accepted.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getShopOrderId() {
            return shopOrderId;
        }

        public void setShopOrderId(String shopOrderId) {
            this.shopOrderId = shopOrderId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        /**
         * Keeps the passed list itself, so later edits by the caller show through.
         */
        public void setImageUrlList(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        public String getBuyerInfo() {
            return buyerInfo;
        }

        public String getSellerInfo() {
            return sellerInfo;
        }

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public ItemOrderRefundApplicationBean getItemOrderRefundApplication() {
            return itemOrderRefundApplication;
        }

        public void setItemOrderRefundApplication(ItemOrderRefundApplicationBean itemOrderRefundApplication) {
            this.itemOrderRefundApplication = itemOrderRefundApplication;
        }

        public UserOrderAddressBean getUserOrderAddress() {
            return userOrderAddress;
        }

        public void setUserOrderAddress(UserOrderAddressBean userOrderAddress) {
            this.userOrderAddress = userOrderAddress;
        }

        /**
         * Item snapshot within the order; its id is separate from the order id and has its own
         * setter.
         */
        public static class ItemBean {

            private int id;
            private int accountId;
            private String price;
            /**
             * The whole specification is one string, not split into parts.
             */
            private String specificationDescription;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAccountId() {
                return accountId;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSpecificationDescription() {
                return specificationDescription;
            }

            public void setSpecificationDescription(String specificationDescription) {
                this.specificationDescription = specificationDescription;
            }
        }

        /**
         * Refund request for the order; status, amount, reason and times live here rather than on
         * the order itself.
         */
        public static class ItemOrderRefundApplicationBean {

            private int accountId;
            private int status;  //0:申请中 1:已同意 2:已拒绝
            /**
             * Refund amount is text; convert it before comparing with price times quantity, e.g.
             * against 29.70 for 3 at "9.90".
             */
            private String refundAmount;
            private String reason;
            private String memo;
            /**
             * Creation, refund and refusal times are strings; any may be null, and nothing here
             * ties which ones are set to the status.
             */
            private String createTime;
            private String refundTime;
            private String refuseTime;
            /**
             * Seller reply and memo are separate strings; either may be null.
             */
            private String sellerReply;

            public int getAccountId() {
                return accountId;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Accepts any int; only the codes noted on the field have stated meanings.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public void setRefundTime(String refundTime) {
                this.refundTime = refundTime;
            }

            public String getRefuseTime() {
                return refuseTime;
            }

            public void setRefuseTime(String refuseTime) {
                this.refuseTime = refuseTime;
            }

            public String getSellerReply() {
                return sellerReply;
            }

            public void setSellerReply(String sellerReply) {
                this.sellerReply = sellerReply;
            }
        }

        /**
         * Address split into consignee name, mobile, province, city and area names, and a detail
         * line; check each for null before joining them into one address.
         */
        public static class UserOrderAddressBean {

            private String consigneeName;
            private String mobile;
            private String provinceName;
            private String cityName;
            private String areaName;
            private String consigneeAddress;

            public String getConsigneeName() {
                return consigneeName;
            }

            public void setConsigneeName(String consigneeName) {
                this.consigneeName = consigneeName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public void setConsigneeAddress(String consigneeAddress) {
                this.consigneeAddress = consigneeAddress;
            }
        }
    }
}
