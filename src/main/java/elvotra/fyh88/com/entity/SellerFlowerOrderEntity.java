/*
 * Holds one page of a seller's orders as a tree of plain beans. The top level carries the page
 * count and a list of groups. Each group carries a shop order id, a freight amount, a delivery
 * address and its item orders. Each item order nests the item, processing method, logistics
 * record, refund request, contract history and any child order lines. Most fields are private with
 * only a getter and no constructor sets them, so they can only be filled by reflection. The few
 * setters change amounts and the contract URL in place on these shared objects.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//卖家订单列表（按店铺订单分组）
public class SellerFlowerOrderEntity {

    /**
     * An int, so it reads 0 when never set; a missing count and a count of zero look the same to a
     * paging caller.
     */
    private int totalPageCount;
    /**
     * One entry per shop order. It is null rather than empty when never assigned, so check for
     * null before iterating.
     */
    private List<GroupItemOrdersDataBean> groupItemOrdersData;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that adds or removes entries
     * changes this entity.
     */
    public List<GroupItemOrdersDataBean> getGroupItemOrdersData() {
        return groupItemOrdersData;
    }

    /**
     * Groups the item orders that share one shop order, together with the freight amount and the
     * address for that group.
     */
    public static class GroupItemOrdersDataBean {

        /**
         * userOrderId is an int while shopOrderId and logisticsItemOrderId are strings, so the two
         * kinds of id cannot be compared directly.
         */
        private int userOrderId;
        private String shopOrderId;
        /**
         * Freight for the whole group, kept as unparsed text. A caller that needs arithmetic must
         * parse it first.
         */
        private String logisticsAmount;
        private String logisticsItemOrderId;
        /**
         * Address at group level. Each item order has its own field of the same type, and nothing
         * here keeps the two in step.
         */
        private UserOrderAddressBean userOrderAddress;
        private List<ItemOrdersDataBean> itemOrdersData;

        public int getUserOrderId() {
            return userOrderId;
        }

        public String getShopOrderId() {
            return shopOrderId;
        }

        public String getLogisticsAmount() {
            return logisticsAmount;
        }

        /**
         * Stores whatever string is passed, with no format check. The getters hand out this same
         * object, so the new value is seen by every holder of it.
         */
        public void setLogisticsAmount(String logisticsAmount) {
            this.logisticsAmount = logisticsAmount;
        }

        public String getLogisticsItemOrderId() {
            return logisticsItemOrderId;
        }

        public UserOrderAddressBean getUserOrderAddress() {
            return userOrderAddress;
        }

        public List<ItemOrdersDataBean> getItemOrdersData() {
            return itemOrdersData;
        }

        /**
         * Declared inside the group class but also used as the type of each item order's address
         * field, so a change to this class affects both levels.
         */
        public static class UserOrderAddressBean {

            private int accountId;
            private String consigneeName;
            private String mobile;
            /**
             * provinceCode and provinceName are separate strings; nothing here keeps them
             * consistent.
             */
            private String provinceCode;
            private String provinceName;
            private String cityName;
            private String areaName;
            private String consigneeAddress;

            public int getAccountId() {
                return accountId;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }
        }

        /**
         * One line of a shop order. Besides the ordered item it can carry logistics, a refund
         * request, contract history and a list of child order lines.
         */
        public static class ItemOrdersDataBean {

            private int id;
            private int itemId;  //-1 为运费
            private int sellerId;
            private int accountId;
            private int status;
            private int subordinateOrderType;
            private String title;
            private List<String> imageUrlList;
            private int quantity;
            /**
             * Amount paid for this line as text. It is one of the few fields here that can be
             * rewritten, through setPayAmount.
             */
            private String payAmount;
            private String userOrderMemo;
            /**
             * All five timestamps are unparsed strings, so sorting or formatting them is left to
             * whoever reads this bean.
             */
            private String createTime;
            private String updateTime;
            private String paidTime;
            private String sendTime;
            private String receiveTime;
            /**
             * Set through setContractUrl with no getter in this class; earlier entries are held
             * separately in contractHistory.
             */
            private String contractUrl;
            private List<ContractHistoryBean> contractHistory;
            private ItemBean item;
            private ProcessingMethodBean processingMethod;
            private LogisticsBean logistics;
            private UserOrderAddressBean userOrderAddress;
            /**
             * Null when this line has no refund data filled in; the meaning of its status codes is
             * given on its own status field.
             */
            private ItemOrderRefundApplicationBean itemOrderRefundApplication;
            /**
             * Child order lines. Their item field uses the ItemBean declared in this class, and
             * their amounts can also be rewritten through a setter.
             */
            private List<SubordinateItemOrderListBean> subordinateItemOrderList;

            public int getId() {
                return id;
            }

            public int getItemId() {
                return itemId;
            }

            public int getSellerId() {
                return sellerId;
            }

            public int getAccountId() {
                return accountId;
            }

            public int getStatus() {
                return status;
            }

            public int getSubordinateOrderType() {
                return subordinateOrderType;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getImageUrlList() {
                return imageUrlList;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getPayAmount() {
                return payAmount;
            }

            /**
             * Overwrites the amount in place. Because getters return the same objects, the change
             * shows wherever this line is referenced.
             */
            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getUserOrderMemo() {
                return userOrderMemo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getPaidTime() {
                return paidTime;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public void setContractUrl(String contractUrl) {
                this.contractUrl = contractUrl;
            }

            public List<ContractHistoryBean> getContractHistory() {
                return contractHistory;
            }

            public ItemBean getItem() {
                return item;
            }

            public ProcessingMethodBean getProcessingMethod() {
                return processingMethod;
            }

            public LogisticsBean getLogistics() {
                return logistics;
            }

            public UserOrderAddressBean getUserOrderAddress() {
                return userOrderAddress;
            }

            public ItemOrderRefundApplicationBean getItemOrderRefundApplication() {
                return itemOrderRefundApplication;
            }

            public List<SubordinateItemOrderListBean> getSubordinateItemOrderList() {
                return subordinateItemOrderList;
            }

            /**
             * The ordered item. Its price is text while the line's quantity is an int, so a line
             * total needs price parsed first, e.g. "12.50" times 3 gives 37.50.
             */
            public static class ItemBean {

                private int id;
                private String title;
                private String price;
                private String specificationDescription;
                private ProductBean product;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getSpecificationDescription() {
                    return specificationDescription;
                }

                public ProductBean getProduct() {
                    return product;
                }

                public static class ProductBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }

            /**
             * Refund request for a line. refundAmount and all three times are strings that nothing
             * in this class parses.
             */
            public static class ItemOrderRefundApplicationBean {

                private int accountId;
                private int status;  //0:申请中 1:已同意 2:已拒绝
                private String refundAmount;
                private String reason;
                private String memo;
                private String createTime;
                private String refundTime;
                private String refuseTime;

                public int getAccountId() {
                    return accountId;
                }

                public int getStatus() {
                    return status;
                }

                public String getRefundAmount() {
                    return refundAmount;
                }

                public String getReason() {
                    return reason;
                }

                public String getMemo() {
                    return memo;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getRefundTime() {
                    return refundTime;
                }

                public String getRefuseTime() {
                    return refuseTime;
                }
            }

            /**
             * Name and price of the chosen processing method, with the price kept as text.
             */
            public static class ProcessingMethodBean {

                private String name;
                private String price;

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }
            }

            /**
             * itemOrderId is an int like ItemOrdersDataBean's id, so the two can be compared with
             * ==.
             */
            public static class LogisticsBean {

                private int itemOrderId;
                private String corporationName;
                private String logisticsNumber;

                public int getItemOrderId() {
                    return itemOrderId;
                }

                public String getCorporationName() {
                    return corporationName;
                }

                public String getLogisticsNumber() {
                    return logisticsNumber;
                }
            }

            /**
             * Each entry holds a submitter id, a contract URL and a time string. The class
             * declares no getters.
             */
            public static class ContractHistoryBean {

                private int submitterId;
                private String contractUrl;
                private String time;
            }

            /**
             * Child order line. The unqualified ItemBean here resolves to
             * ItemOrdersDataBean.ItemBean through Java's nested-class scoping.
             */
            public static class SubordinateItemOrderListBean {

                private int id;
                private int itemId;
                private int sellerId;
                private String sellerInfo;
                private int quantity;
                private String payAmount;
                private List<String> imageUrlList;
                private ItemBean item;

                public int getId() {
                    return id;
                }

                public int getItemId() {
                    return itemId;
                }

                public int getSellerId() {
                    return sellerId;
                }

                public String getSellerInfo() {
                    return sellerInfo;
                }

                public int getQuantity() {
                    return quantity;
                }

                public String getPayAmount() {
                    return payAmount;
                }

                /**
                 * Rewrites the child line's amount in place, with the same sharing effect as the
                 * parent line's setPayAmount.
                 */
                public void setPayAmount(String payAmount) {
                    this.payAmount = payAmount;
                }

                public List<String> getImageUrlList() {
                    return imageUrlList;
                }

                public ItemBean getItem() {
                    return item;
                }
            }
        }
    }
}
