/*
 * Holds one page of buyer orders. Each order has an id, a paid time and a delivery address, plus
 * its lines in two lists: a list grouped by seller and a flat list of the same line type. Each
 * seller group adds seller info and a logistics amount string. Each line carries ids, status and
 * type codes, title, images, quantity, string amounts, specification text, memo, times, a contract
 * link with its history, logistics, a processing method and an optional refund application. Every
 * field is read through getters; the only setter is the line status, which changes one line
 * locally.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//买家订单列表（每个订单按卖家分组）
public class UserOrderEntity {

    private int totalPageCount;
    /**
     * Null rather than empty when no value is set; check it before iterating.
     */
    private List<UserOrdersDataBean> userOrdersData;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<UserOrdersDataBean> getUserOrdersData() {
        return userOrdersData;
    }

    public static class UserOrdersDataBean {

        private int id;
        private String paidTime;
        private AddressBean address;
        private List<SellerItemOrdersBean> sellerItemOrders;
        /**
         * A separate list from the lines inside sellerItemOrders. Nothing here keeps the two
         * consistent, so an edit made through one list shows in the other only if both hold the
         * very same object.
         */
        private List<SellerItemOrdersBean.ItemOrdersBean> itemOrders;

        public int getId() {
            return id;
        }

        public String getPaidTime() {
            return paidTime;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<SellerItemOrdersBean> getSellerItemOrders() {
            return sellerItemOrders;
        }

        public List<SellerItemOrdersBean.ItemOrdersBean> getItemOrders() {
            return itemOrders;
        }

        /**
         * The address parts are separate strings and none is joined here, so a full address has to
         * be built from province, city, area and the street line.
         */
        public static class AddressBean {

            private String consigneeName;
            private String mobile;
            private String provinceName;
            private String cityName;
            private String areaName;
            private String consigneeAddress;

            public String getConsigneeName() {
                return consigneeName;
            }

            public String getMobile() {
                return mobile;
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

        public static class SellerItemOrdersBean {

            private String sellerInfo;
            /**
             * Text per seller group; nothing here sums it with the line amounts or parses it.
             */
            private String logisticsAmount;
            private List<ItemOrdersBean> itemOrders;

            public String getSellerInfo() {
                return sellerInfo;
            }

            public String getLogisticsAmount() {
                return logisticsAmount;
            }

            public List<ItemOrdersBean> getItemOrders() {
                return itemOrders;
            }

            public static class ItemOrdersBean {

                private int id;
                /**
                 * Counting goods must skip freight lines: a seller group with three lines, one of
                 * them with itemId -1, holds two goods lines.
                 */
                private int itemId;  //-1 为运费
                private int userOrderId;
                private int sellerId;
                private int accountId;
                /**
                 * Status, type and subordinate order type are plain ints with no meanings defined
                 * or checked in this class.
                 */
                private int status;
                private int type;
                private int subordinateOrderType;
                private String title;
                private List<String> imageUrlList;
                private int quantity;
                /**
                 * Amounts are strings; parsing them with BigDecimal, for example new
                 * BigDecimal("12.50"), avoids the rounding that double arithmetic adds to sums.
                 */
                private String payAmount;
                private String itemPrice;
                private String itemSpecificationDescription;
                private String memo;
                private String createTime;
                private String sendTime;
                private String contractUrl;
                /**
                 * Each history entry records a submitter id, a contract link and a time;
                 * contractUrl above is a separate field and is never derived from this list here.
                 */
                private List<ContractHistoryBean> contractHistory;
                private LogisticsBean logistics;
                private ProcessingMethodBean processingMethod;
                private ItemOrderRefundApplicationBean itemOrderRefundApplication;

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

                public int getStatus() {
                    return status;
                }

                /**
                 * The only mutator in this file; it changes this one object's status and nothing
                 * else, including any copy held in the other line list.
                 */
                public void setStatus(int status) {
                    this.status = status;
                }

                public int getType() {
                    return type;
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

                public String getItemPrice() {
                    return itemPrice;
                }

                public String getItemSpecificationDescription() {
                    return itemSpecificationDescription;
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

                public String getContractUrl() {
                    return contractUrl;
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

                public ItemOrderRefundApplicationBean getItemOrderRefundApplication() {
                    return itemOrderRefundApplication;
                }

                public static class ContractHistoryBean {

                    private int submitterId;
                    /**
                     * The X suffix is part of both the field and getter name; keep them in step
                     * when renaming.
                     */
                    private String contractUrlX;
                    private String time;

                    public int getSubmitterId() {
                        return submitterId;
                    }

                    public String getContractUrlX() {
                        return contractUrlX;
                    }

                    public String getTime() {
                        return time;
                    }
                }

                /**
                 * Refers back to its line through itemOrderId and carries both a carrier code and
                 * a carrier name beside the tracking number.
                 */
                public static class LogisticsBean {

                    private int itemOrderId;
                    private String corporationCode;
                    private String corporationName;
                    private String logisticsNumber;

                    public int getItemOrderId() {
                        return itemOrderId;
                    }

                    public String getCorporationCode() {
                        return corporationCode;
                    }

                    public String getCorporationName() {
                        return corporationName;
                    }

                    public String getLogisticsNumber() {
                        return logisticsNumber;
                    }
                }

                /**
                 * A name and a String price; it is not added to payAmount or itemPrice anywhere
                 * here.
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
                 * Null when the loaded data has no refund application for the line.
                 */
                public static class ItemOrderRefundApplicationBean {

                    private int id;
                    private int itemOrderId;
                    private int accountId;
                    private int sellerId;
                    /**
                     * Values outside 0 to 2 are not rejected here, and refundTime and refuseTime
                     * are separate strings that nothing sets from this status.
                     */
                    private int status;  //0:申请中 1:已同意 2:已拒绝
                    /**
                     * A String, while the other ids in this bean are ints.
                     */
                    private String refundOrderId;
                    private String refundAmount;
                    private String memo;
                    private String createTime;
                    private String refundTime;
                    private String refuseTime;
                    private String sellerReply;

                    public int getId() {
                        return id;
                    }

                    public int getItemOrderId() {
                        return itemOrderId;
                    }

                    public int getAccountId() {
                        return accountId;
                    }

                    public int getSellerId() {
                        return sellerId;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getRefundOrderId() {
                        return refundOrderId;
                    }

                    public String getRefundAmount() {
                        return refundAmount;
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

                    public String getSellerReply() {
                        return sellerReply;
                    }
                }
            }
        }
    }
}
