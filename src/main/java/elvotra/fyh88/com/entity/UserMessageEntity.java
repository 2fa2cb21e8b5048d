/*
 * Holds one page of user notifications: a page count, a start-of-today timestamp string and the
 * notification list. Each notification has a title, content, a creation time and an extra block
 * with three optional parts. These are a system message (image and article links), an item-order
 * message (title, seller info, images, shop logo, logistics) and a purchasing-need message (need
 * details with quotations). Every type has getters only, so a nested object stays null wherever
 * the loaded data lacks it. Code reading a notification must null-check each part before using it.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//用户通知（系统、物流、采购消息）
public class UserMessageEntity {

    private int totalPageCount;
    /**
     * Kept as text like each createTime; any comparison between them needs both parsed the same
     * way first.
     */
    private String todayStartTimestamp;
    private List<NotificationListBean> notificationList;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public String getTodayStartTimestamp() {
        return todayStartTimestamp;
    }

    public List<NotificationListBean> getNotificationList() {
        return notificationList;
    }

    public static class NotificationListBean {

        private String title;
        private String content;
        private String createTime;
        /**
         * Null when the data carries no extra block, so getExtra() needs a null check before any
         * of its parts are read.
         */
        private ExtraBean extra;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        /**
         * Nothing here requires exactly one part to be set; none, one or several of the three may
         * be non-null.
         */
        public static class ExtraBean {

            private SystemMessageBean systemMessage;
            private ItemOrderBean itemOrder;
            private PurchasingNeedBean purchasingNeed;

            public SystemMessageBean getSystemMessage() {
                return systemMessage;
            }

            public ItemOrderBean getItemOrder() {
                return itemOrder;
            }

            public PurchasingNeedBean getPurchasingNeed() {
                return purchasingNeed;
            }

            public static class SystemMessageBean {

                private String imageUrl;
                private String articleUrl;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getArticleUrl() {
                    return articleUrl;
                }
            }

            public static class ItemOrderBean {

                private String title;
                private String sellerInfo;
                private List<String> imageUrlList;
                private ShopInfoBean shopInfo;
                /**
                 * A separate type from UserOrderEntity's LogisticsBean and has only the order id
                 * and the tracking number, with no carrier fields.
                 */
                private LogisticsBean logistics;

                public String getTitle() {
                    return title;
                }

                public String getSellerInfo() {
                    return sellerInfo;
                }

                public List<String> getImageUrlList() {
                    return imageUrlList;
                }

                public ShopInfoBean getShopInfo() {
                    return shopInfo;
                }

                public LogisticsBean getLogistics() {
                    return logistics;
                }

                public static class ShopInfoBean {

                    private String shopLogoImageUrl;

                    public String getShopLogoImageUrl() {
                        return shopLogoImageUrl;
                    }
                }

                public static class LogisticsBean {

                    private int itemOrderId;
                    private String logisticsNumber;

                    public int getItemOrderId() {
                        return itemOrderId;
                    }

                    public String getLogisticsNumber() {
                        return logisticsNumber;
                    }
                }
            }

            public static class PurchasingNeedBean {

                private int id;
                private String title;
                /**
                 * A String, not a number, and kept separately from unit; parse it before any
                 * arithmetic, since text such as an empty value would make a numeric parse throw.
                 */
                private String quantity;
                private String unit;
                /**
                 * A plain int with no meaning defined or checked here.
                 */
                private int status;
                private String createTime;
                private String auditRefuseReason;
                private List<String> imageUrlList;
                /**
                 * May be null or empty; each quotation carries a String price and a memo.
                 */
                private List<QuotationsBean> quotations;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getUnit() {
                    return unit;
                }

                public int getStatus() {
                    return status;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getAuditRefuseReason() {
                    return auditRefuseReason;
                }

                public List<String> getImageUrlList() {
                    return imageUrlList;
                }

                public List<QuotationsBean> getQuotations() {
                    return quotations;
                }

                public static class QuotationsBean {

                    /**
                     * The field and its getter share the X suffix; rename both together or callers
                     * of getAccountIdX break.
                     */
                    private int accountIdX;
                    private String price;
                    private String memo;

                    public int getAccountIdX() {
                        return accountIdX;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getMemo() {
                        return memo;
                    }
                }
            }
        }
    }
}
