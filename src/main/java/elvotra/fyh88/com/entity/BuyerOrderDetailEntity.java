/*
 * Carries the detail of one buyer order: its totals, times, memo, delivery address and item orders
 * grouped by seller. Data nests downward: UserOrderDataBean holds an AddressBean and a list of
 * SellerItemOrdersBean, each holding ItemOrdersBeanX lines with their logistics, contract history,
 * processing method and refund application. Only a line's status, a line's refund application and
 * that application's status have setters, so those are the parts code can change in place.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//买家订单详情实体类
public class BuyerOrderDetailEntity {

    /**
     * No setter or constructor assigns it here, so an unfilled entity returns null from
     * getUserOrderData, and callers need a null check.
     */
    private UserOrderDataBean userOrderData;

    public UserOrderDataBean getUserOrderData() {
        return userOrderData;
    }

    /**
     * The order as a whole. Amounts and times are strings, so payAmount must be parsed before any
     * arithmetic.
     */
    public static class UserOrderDataBean {
        private int id;
        private String payAmount;
        private String paidTime;
        private String createTime; // 秒
        private String updateTime;
        private String memo;
        /**
         * Null unless assigned. When present, its provinceCode tells self-pickup apart from
         * delivery.
         */
        private AddressBean address;
        /**
         * One entry per seller. Getting every line of the order means walking each entry's
         * getItemOrders; for example, two sellers with 1 and 3 lines give 4 lines.
         */
        private List<SellerItemOrdersBean> sellerItemOrders;

        public int getId() {
            return id;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPaidTime() {
            return paidTime;
        }

        /**
         * Returns the raw text; a caller that needs milliseconds must parse it and multiply by
         * 1000, so "60" becomes 60000.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getMemo() {
            return memo;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<SellerItemOrdersBean> getSellerItemOrders() {
            return sellerItemOrders;
        }

        /**
         * Address parts as names, plus provinceCode, which the address bean in
         * BuyerItemOrderEntity lacks. All fields have getters only.
         */
        public static class AddressBean {
            private String provinceName;
            private String provinceCode; // null 表示上门自提
            private String cityName;
            private String areaName;
            private String consigneeName;
            private String consigneeAddress;
            private String mobile;

            public String getProvinceName() {
                return provinceName;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getCityName() {
                return cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getConsigneeAddress() {
                return consigneeAddress;
            }

            public String getMobile() {
                return mobile;
            }
        }

        /**
         * One seller's share of the order: a freight amount kept as text, the seller info string,
         * and that seller's item lines.
         */
        public static class SellerItemOrdersBean {
            private String logisticsAmount;
            private String sellerInfo;
            private List<ItemOrdersBeanX> itemOrders;

            public String getLogisticsAmount() {
                return logisticsAmount;
            }

            public String getSellerInfo() {
                return sellerInfo;
            }

            public List<ItemOrdersBeanX> getItemOrders() {
                return itemOrders;
            }

            /**
             * One bought line. It is a separate type from the line bean in BuyerItemOrderEntity
             * despite the similar fields, so moving data between them means copying field by
             * field. This one keeps the price and specification in itemPrice and
             * itemSpecificationDescription rather than nesting an ItemBean.
             */
            public static class ItemOrdersBeanX {
                private int id;
                private int itemId;
                private int userOrderId;
                private int sellerId;
                private int accountId;
                private String shopOrderId;
                private String title;
                private String itemSpecificationDescription;
                private String itemPrice;
                private String payAmount;
                private int quantity;
                private int status;
                private int type;
                private int subordinateOrderType; // 1 表示附属订单
                private String memo;
                private String createTime;
                private String sendTime;
                private String receiveTime;
                private String contractUrl;
                private List<String> imageUrlList;
                private List<ContractHistoryBean> contractHistory;
                private LogisticsBean logistics;
                /**
                 * Holds a processing choice's name and its price as text. It is null unless
                 * assigned, so check it before reading getPrice.
                 */
                private ProcessingMethodBean processingMethod;
                private ItemOrderRefundApplicationBeanX itemOrderRefundApplication;

                public int getId() {
                    return id;
                }

                public int getItemId() {
                    return itemId;
                }

                public int getUserOrderId() {
                    return userOrderId;
                }

                public int getSellerId() {
                    return sellerId;
                }

                public int getAccountId() {
                    return accountId;
                }

                public String getShopOrderId() {
                    return shopOrderId;
                }

                public String getTitle() {
                    return title;
                }

                public String getItemSpecificationDescription() {
                    return itemSpecificationDescription;
                }

                public String getItemPrice() {
                    return itemPrice;
                }

                public String getPayAmount() {
                    return payAmount;
                }

                public int getQuantity() {
                    return quantity;
                }

                public int getStatus() {
                    return status;
                }

                /**
                 * One of only two setters on a line. It accepts any int without a range check, so
                 * the value is written as given.
                 */
                public void setStatus(int status) {
                    this.status = status;
                }

                public int getType() {
                    return type;
                }

                /**
                 * Compare with 1 to find attached orders; any other value, including the default
                 * 0, marks a line that is not attached.
                 */
                public int getSubordinateOrderType() {
                    return subordinateOrderType;
                }

                public String getMemo() {
                    return memo;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getSendTime() {
                    return sendTime;
                }

                public String getReceiveTime() {
                    return receiveTime;
                }

                public String getContractUrl() {
                    return contractUrl;
                }

                public List<String> getImageUrlList() {
                    return imageUrlList;
                }

                public List<ContractHistoryBean> getContractHistory() {
                    return contractHistory;
                }

                public LogisticsBean getLogistics() {
                    return logistics;
                }

                public ProcessingMethodBean getProcessingMethod() {
                    return processingMethod;
                }

                public ItemOrderRefundApplicationBeanX getItemOrderRefundApplication() {
                    return itemOrderRefundApplication;
                }

                /**
                 * Lets code attach a refund application to an existing line, or clear it by
                 * passing null.
                 */
                public void setItemOrderRefundApplication(ItemOrderRefundApplicationBeanX itemOrderRefundApplication) {
                    this.itemOrderRefundApplication = itemOrderRefundApplication;
                }

                /**
                 * Same shape as the contract history bean in BuyerItemOrderEntity, but a distinct
                 * type. contractUrlX may hold several comma-separated image URLs, so "a.jpg,b.jpg"
                 * splits into two.
                 */
                public static class ContractHistoryBean {
                    private String contractUrlX;
                    private int submitterId;
                    private String time;

                    public String getContractUrlX() {
                        return contractUrlX;
                    }

                    public int getSubmitterId() {
                        return submitterId;
                    }

                    public String getTime() {
                        return time;
                    }
                }

                /**
                 * Carrier code and name, tracking number and item order id, all read-only here.
                 */
                public static class LogisticsBean {
                    private String corporationCode;
                    private String corporationName;
                    private String logisticsNumber;
                    private int itemOrderId;

                    public String getCorporationCode() {
                        return corporationCode;
                    }

                    public String getCorporationName() {
                        return corporationName;
                    }

                    public String getLogisticsNumber() {
                        return logisticsNumber;
                    }

                    public int getItemOrderId() {
                        return itemOrderId;
                    }
                }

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
                 * Refund request for the line, including a reason field that the item-list version
                 * lacks. Its amounts and times are strings, and setStatus changes the state in
                 * place without any range check.
                 */
                public static class ItemOrderRefundApplicationBeanX {
                    private int status; // 0 申请中
                    private int id;
                    private int accountId;
                    private int itemOrderId;
                    private int sellerId;
                    private String reason;
                    private String memo;
                    private String refundAmount;
                    private String refundOrderId;
                    private String createTime;
                    private String refundTime;
                    private String refuseTime;
                    private String sellerReply;

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getAccountId() {
                        return accountId;
                    }

                    public int getItemOrderId() {
                        return itemOrderId;
                    }

                    public int getSellerId() {
                        return sellerId;
                    }

                    public String getReason() {
                        return reason;
                    }

                    public String getMemo() {
                        return memo;
                    }

                    /**
                     * Returned as text, so parse it before any numeric check. Comparing the
                     * strings "9.00" and "10.00" orders them by character and puts "10.00" first.
                     */
                    public String getRefundAmount() {
                        return refundAmount;
                    }

                    public String getRefundOrderId() {
                        return refundOrderId;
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

                    public String getSellerReply() {
                        return sellerReply;
                    }
                }
            }
        }
    }
}
