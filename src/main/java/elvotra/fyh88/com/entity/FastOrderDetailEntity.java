/*
 * Holds a fast-order detail in two views, one for the buyer and one for the seller, which share
 * one item order type. The buyer view carries the shop order id, seller info, logistics amount and
 * item orders. The seller view carries the shop order id, an address and the same ItemOrdersBean
 * list under the name itemOrdersData. UserOrderAddressBean is top-level so that both the seller
 * view and each item order can hold an address. Only the refund application and its status can be
 * changed after the object is built.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//快速下单订单详情实体类：买家视角与卖家视角各一组
public class FastOrderDetailEntity {

    /**
     * Either view is a reference that can be null, so check the one you read.
     */
    private BuyerGroupItemOrderDataBean buyerGroupItemOrderData;
    private SellerGroupItemOrderDataBean sellerGroupItemOrderData;

    public BuyerGroupItemOrderDataBean getBuyerGroupItemOrderData() {
        return buyerGroupItemOrderData;
    }

    public SellerGroupItemOrderDataBean getSellerGroupItemOrderData() {
        return sellerGroupItemOrderData;
    }

    public static class BuyerGroupItemOrderDataBean {
        private String shopOrderId;
        private String sellerInfo;
        /**
         * Text amount, so any sum needs parsing first.
         */
        private String logisticsAmount;
        private List<ItemOrdersBean> itemOrders;

        public String getShopOrderId() {
            return shopOrderId;
        }

        public String getSellerInfo() {
            return sellerInfo;
        }

        public String getLogisticsAmount() {
            return logisticsAmount;
        }

        public List<ItemOrdersBean> getItemOrders() {
            return itemOrders;
        }

        /**
         * One line of the order. Rows whose itemId is -1 are not goods, so skip them when counting
         * or listing items.
         */
        public static class ItemOrdersBean {
            private int id;
            private int itemId; // -1 为运费行
            private String title;
            /**
             * Status code with no meanings defined in this class.
             */
            private int status;
            private int quantity;
            /**
             * Paid amount as text.
             */
            private String payAmount;
            /**
             * createTime, paidTime and sendTime are separate text fields, and each can be null on
             * its own.
             */
            private String createTime;
            private String paidTime;
            private String sendTime;
            private List<String> imageUrlList;
            /**
             * Item detail for this line: the seller account id, a memo and the chosen
             * specification as text.
             */
            private ItemBean item;
            /**
             * Keeps only the id of the item order the shipment belongs to.
             */
            private LogisticsBean logistics;
            /**
             * Address held per item order. The seller view also holds one at the group level.
             */
            private UserOrderAddressBean userOrderAddress;
            private ItemOrderRefundApplicationBean itemOrderRefundApplication;

            public int getId() {
                return id;
            }

            public int getItemId() {
                return itemId;
            }

            public String getTitle() {
                return title;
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

            public String getCreateTime() {
                return createTime;
            }

            public String getPaidTime() {
                return paidTime;
            }

            public String getSendTime() {
                return sendTime;
            }

            public List<String> getImageUrlList() {
                return imageUrlList;
            }

            public ItemBean getItem() {
                return item;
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

            /**
             * Replaces the refund record on this line in place. Passing null removes it.
             */
            public void setItemOrderRefundApplication(ItemOrderRefundApplicationBean itemOrderRefundApplication) {
                this.itemOrderRefundApplication = itemOrderRefundApplication;
            }

            public static class ItemBean {
                private int accountId;
                private String memo;
                private String specificationDescription;

                public int getAccountId() {
                    return accountId;
                }

                public String getMemo() {
                    return memo;
                }

                public String getSpecificationDescription() {
                    return specificationDescription;
                }
            }

            public static class LogisticsBean {
                private int itemOrderId;

                public int getItemOrderId() {
                    return itemOrderId;
                }
            }

            /**
             * setStatus changes the status in place. An unset int reads 0, which is the same as
             * the pending code, so an unset status reads the same as a pending one.
             */
            public static class ItemOrderRefundApplicationBean {
                private int status; // 0 申请中

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }

    public static class SellerGroupItemOrderDataBean {
        private String shopOrderId;
        private UserOrderAddressBean userOrderAddress;
        /**
         * Typed with the buyer view's ItemOrdersBean, so code that handles item orders works on
         * both views.
         */
        private List<BuyerGroupItemOrderDataBean.ItemOrdersBean> itemOrdersData;

        public String getShopOrderId() {
            return shopOrderId;
        }

        public UserOrderAddressBean getUserOrderAddress() {
            return userOrderAddress;
        }

        public List<BuyerGroupItemOrderDataBean.ItemOrdersBean> getItemOrdersData() {
            return itemOrdersData;
        }
    }

    /**
     * Delivery address split into province, city, area and street address, plus the consignee's
     * name and mobile number.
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
}
