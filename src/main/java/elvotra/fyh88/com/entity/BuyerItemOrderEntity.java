/*
 * Carries one page of a buyer's order list, grouped by seller. Each group has its freight amount,
 * seller info and order ids, plus the item order lines bought from that seller, and totalPageCount
 * reports how many pages exist. Each line nests its item, logistics, delivery address, contract
 * history and refund application beans. Setters on the group and line beans let a line be built or
 * changed in code, while the outer list and page count can only be read.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//买家订单（按卖家分组）实体类
public class BuyerItemOrderEntity {

    /**
     * Neither field has a setter and no constructor assigns them, so an instance nobody has filled
     * reports a null list and 0 pages.
     */
    private List<BuyerGroupItemOrdersRenderDataBean> buyerGroupItemOrdersRenderData;
    private int totalPageCount;

    /**
     * Returns the stored list itself, not a copy, so removing a group from the result also removes
     * it from this entity.
     */
    public List<BuyerGroupItemOrdersRenderDataBean> getBuyerGroupItemOrdersRenderData() {
        return buyerGroupItemOrdersRenderData;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    /**
     * One seller's share of the page. Amounts are kept as strings, so a caller adding
     * logisticsAmount to the lines' payAmount values must parse each first; for example, "5.00"
     * and "12.50" sum to 17.50 only after conversion.
     */
    public static class BuyerGroupItemOrdersRenderDataBean {
        private String logisticsAmount;
        private String sellerInfo;
        private String shopOrderId;
        /**
         * This userOrderId is a String with a getter only, while each line's userOrderId is an
         * int, so comparing them needs a conversion such as Integer.parseInt.
         */
        private String userOrderId;
        private List<ItemOrdersRenderDataBean> itemOrdersRenderData;

        public String getLogisticsAmount() {
            return logisticsAmount;
        }

        public void setLogisticsAmount(String logisticsAmount) {
            this.logisticsAmount = logisticsAmount;
        }

        public String getSellerInfo() {
            return sellerInfo;
        }

        public void setSellerInfo(String sellerInfo) {
            this.sellerInfo = sellerInfo;
        }

        public String getShopOrderId() {
            return shopOrderId;
        }

        public void setShopOrderId(String shopOrderId) {
            this.shopOrderId = shopOrderId;
        }

        public String getUserOrderId() {
            return userOrderId;
        }

        public List<ItemOrdersRenderDataBean> getItemOrdersRenderData() {
            return itemOrdersRenderData;
        }

        /**
         * Stores the given list reference, not a copy, so later adds or removes on the caller's
         * list appear in this group.
         */
        public void setItemOrdersRenderData(List<ItemOrdersRenderDataBean> itemOrdersRenderData) {
            this.itemOrdersRenderData = itemOrdersRenderData;
        }

        /**
         * One bought line inside a seller group. Object and list fields stay null until set, and
         * int fields stay 0, so a line read before it is filled shows quantity 0 and status 0.
         */
        public static class ItemOrdersRenderDataBean {
            private int id;
            private String title;
            private String payAmount;
            private String paidTime;
            private int itemId; // -1 marks a line that is not a shop item
            private int userOrderId;
            private int status;
            private int quantity;
            private String createTime;
            private String sendTime;
            private int sellerId;
            private String userOrderMemo;
            private int accountId;
            private int type;
            /**
             * contractUrl is a single string, while contractHistory holds a list of entries, each
             * with its own contractUrlX image string, submitter id and time.
             */
            private String contractUrl;
            private List<ContractHistoryBean> contractHistory;
            private ItemBean item;
            private LogisticsBean logistics;
            private List<String> imageUrlList;
            private UserOrderAddressBean userOrderAddress;
            private ItemOrderRefundApplicationBean itemOrderRefundApplication;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getPaidTime() {
                return paidTime;
            }

            public void setPaidTime(String paidTime) {
                this.paidTime = paidTime;
            }

            /**
             * Compare the result with -1 before using it as a key for item lookups.
             */
            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public int getUserOrderId() {
                return userOrderId;
            }

            public void setUserOrderId(int userOrderId) {
                this.userOrderId = userOrderId;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Accepts any int with no range check, so whatever code is passed is stored as given.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }

            public String getUserOrderMemo() {
                return userOrderMemo;
            }

            public void setUserOrderMemo(String userOrderMemo) {
                this.userOrderMemo = userOrderMemo;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getContractUrl() {
                return contractUrl;
            }

            public void setContractUrl(String contractUrl) {
                this.contractUrl = contractUrl;
            }

            public List<ContractHistoryBean> getContractHistory() {
                return contractHistory;
            }

            public void setContractHistory(List<ContractHistoryBean> contractHistory) {
                this.contractHistory = contractHistory;
            }

            public ItemBean getItem() {
                return item;
            }

            /**
             * Replaces the whole item object; passing null clears it, after which getItem returns
             * null.
             */
            public void setItem(ItemBean item) {
                this.item = item;
            }

            public LogisticsBean getLogistics() {
                return logistics;
            }

            public void setLogistics(LogisticsBean logistics) {
                this.logistics = logistics;
            }

            public List<String> getImageUrlList() {
                return imageUrlList;
            }

            /**
             * Keeps the caller's list itself, and getImageUrlList hands back that same list, so
             * edits through either side change this line.
             */
            public void setImageUrlList(List<String> imageUrlList) {
                this.imageUrlList = imageUrlList;
            }

            public UserOrderAddressBean getUserOrderAddress() {
                return userOrderAddress;
            }

            public void setUserOrderAddress(UserOrderAddressBean userOrderAddress) {
                this.userOrderAddress = userOrderAddress;
            }

            /**
             * Null unless a refund application was set, so check for null before calling getStatus
             * on the result.
             */
            public ItemOrderRefundApplicationBean getItemOrderRefundApplication() {
                return itemOrderRefundApplication;
            }

            public void setItemOrderRefundApplication(ItemOrderRefundApplicationBean itemOrderRefundApplication) {
                this.itemOrderRefundApplication = itemOrderRefundApplication;
            }

            /**
             * One contract record. contractUrlX packs several images into one string, so split it
             * on commas: "a.jpg,b.jpg" gives two entries, and String.split drops a trailing empty
             * piece, so "a.jpg," gives one.
             */
            public static class ContractHistoryBean {
                private String contractUrlX; // 逗号分隔的合同图片
                private int submitterId;
                private String time;

                public String getContractUrlX() {
                    return contractUrlX;
                }

                public void setContractUrlX(String contractUrlX) {
                    this.contractUrlX = contractUrlX;
                }

                public void setSubmitterId(int submitterId) {
                    this.submitterId = submitterId;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }

            /**
             * Describes the bought item by title, specification text and price, all kept as
             * strings; title has a getter only, while the other two can also be set.
             */
            public static class ItemBean {
                private String title;
                private String specificationDescription;
                private String price;

                public String getTitle() {
                    return title;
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
            }

            /**
             * Shipment data for a line: carrier code and name, tracking number, and the item order
             * id. Only itemOrderId can be read back through a getter.
             */
            public static class LogisticsBean {
                private String corporationCode;
                private String corporationName;
                private String logisticsNumber;
                private int itemOrderId;

                public void setCorporationCode(String corporationCode) {
                    this.corporationCode = corporationCode;
                }

                public void setCorporationName(String corporationName) {
                    this.corporationName = corporationName;
                }

                public void setLogisticsNumber(String logisticsNumber) {
                    this.logisticsNumber = logisticsNumber;
                }

                public int getItemOrderId() {
                    return itemOrderId;
                }

                public void setItemOrderId(int itemOrderId) {
                    this.itemOrderId = itemOrderId;
                }
            }

            /**
             * Delivery address split into province, city and area names plus the street line,
             * consignee name and phone. Unlike the AddressBean in BuyerOrderDetailEntity, it has
             * no provinceCode field.
             */
            public static class UserOrderAddressBean {
                private String provinceName;
                private String cityName;
                private String areaName;
                private String consigneeName;
                private String consigneeAddress;
                private String mobile;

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

                public String getConsigneeName() {
                    return consigneeName;
                }

                public void setConsigneeName(String consigneeName) {
                    this.consigneeName = consigneeName;
                }

                public String getConsigneeAddress() {
                    return consigneeAddress;
                }

                public void setConsigneeAddress(String consigneeAddress) {
                    this.consigneeAddress = consigneeAddress;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }
            }

            /**
             * Refund request for one line, with its ids, amount, reason text fields, times and
             * seller reply. status is the one field with a getter here.
             */
            public static class ItemOrderRefundApplicationBean {
                private int status; // 0 申请中
                private int id;
                private int accountId;
                private int itemOrderId;
                private int sellerId;
                private String createTime;
                private String memo;
                private String refundAmount;
                private String refundOrderId;
                private String refundTime;
                private String refuseTime;
                private String sellerReply;

                public int getStatus() {
                    return status;
                }

                /**
                 * Changes the refund state in place and accepts any int without checking its
                 * range.
                 */
                public void setStatus(int status) {
                    this.status = status;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setAccountId(int accountId) {
                    this.accountId = accountId;
                }

                public void setItemOrderId(int itemOrderId) {
                    this.itemOrderId = itemOrderId;
                }

                public void setSellerId(int sellerId) {
                    this.sellerId = sellerId;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public void setRefundAmount(String refundAmount) {
                    this.refundAmount = refundAmount;
                }

                public void setRefundOrderId(String refundOrderId) {
                    this.refundOrderId = refundOrderId;
                }

                public void setRefundTime(String refundTime) {
                    this.refundTime = refundTime;
                }

                public void setRefuseTime(String refuseTime) {
                    this.refuseTime = refuseTime;
                }

                public void setSellerReply(String sellerReply) {
                    this.sellerReply = sellerReply;
                }
            }
        }
    }
}
