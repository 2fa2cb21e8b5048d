/*
 * Holds one purchasing need in full detail with its quotations. Need fields are read-only except
 * the collected flag, which has a setter so it can change locally. Each quotation carries its own
 * id, the supplier's account id, price, memo, a status code, and supplier display text with an
 * avatar URL.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//采购需求详情及其报价
public class QuoteEntity {

    private PurchasingNeedBean purchasingNeed;

    public PurchasingNeedBean getPurchasingNeed() {
        return purchasingNeed;
    }

    public static class PurchasingNeedBean {

        private String title;
        private String categoryName;
        private List<String> imageUrlList;
        private String quantity;
        private String unit;
        /**
         * Quantity and expected unit price are both text; quantity "10" and price "2.5" give 25
         * only after each is converted to a number.
         */
        private String expectUnitPrice;
        private boolean isSame;  //是否要求同款
        /**
         * Expiry, creation and update times are strings with no format fixed here, so parse them
         * before comparing.
         */
        private String expireTime;
        private String contact;
        private String description;
        /**
         * Need status is an int kept apart from each quotation's own status.
         */
        private int status;
        private int viewedCount;
        private String createTime;
        private String updateTime;
        private boolean userCollectedPurchasingNeed;
        /**
         * May be null or empty; one need can hold several quotations.
         */
        private List<QuotationsBean> quotations;

        public String getTitle() {
            return title;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getUnit() {
            return unit;
        }

        public String getExpectUnitPrice() {
            return expectUnitPrice;
        }

        /**
         * Getter is named isIsSame because the field already begins with is; renaming either side
         * breaks any name-based mapping.
         */
        public boolean isIsSame() {
            return isSame;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getContact() {
            return contact;
        }

        public String getDescription() {
            return description;
        }

        public int getStatus() {
            return status;
        }

        public int getViewedCount() {
            return viewedCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isUserCollectedPurchasingNeed() {
            return userCollectedPurchasingNeed;
        }

        /**
         * Updates this in-memory object only.
         */
        public void setUserCollectedPurchasingNeed(boolean userCollectedPurchasingNeed) {
            this.userCollectedPurchasingNeed = userCollectedPurchasingNeed;
        }

        public List<QuotationsBean> getQuotations() {
            return quotations;
        }

        public static class QuotationsBean {

            private int id;
            private int accountId;
            /**
             * Each quotation price is text; convert it before ranking quotes by price.
             */
            private String price;
            private String memo;
            private int status;  //2:已接受
            private String supplierInfo;
            private String supplierAvatarUrl;

            public int getId() {
                return id;
            }

            public int getAccountId() {
                return accountId;
            }

            public String getPrice() {
                return price;
            }

            public String getMemo() {
                return memo;
            }

            public int getStatus() {
                return status;
            }

            public String getSupplierInfo() {
                return supplierInfo;
            }

            public String getSupplierAvatarUrl() {
                return supplierAvatarUrl;
            }
        }
    }
}
