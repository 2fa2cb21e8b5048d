/*
 * One page of purchasing needs with the total page count. Each entry holds an id, display text,
 * images, a status code and a collected flag. Only the flag has a setter, so it can change locally
 * while every other field stays as received.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//采购需求列表
public class ProcurementEntity {

    private int totalPageCount;
    private List<PurchasingNeedListBean> purchasingNeedList;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<PurchasingNeedListBean> getPurchasingNeedList() {
        return purchasingNeedList;
    }

    public static class PurchasingNeedListBean {

        private int id;
        private String title;
        private String categoryName;
        /**
         * A null or empty list needs a guard before index 0 is read.
         */
        private List<String> imageUrlList;
        private String quantity;
        private String unit;
        /**
         * Bare int status; this class attaches no meaning to its values.
         */
        private int status;
        private String updateTime;
        private boolean userCollectedPurchasingNeed;

        public int getId() {
            return id;
        }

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

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isUserCollectedPurchasingNeed() {
            return userCollectedPurchasingNeed;
        }

        /**
         * Changes this object only; nothing here sends the new value anywhere.
         */
        public void setUserCollectedPurchasingNeed(boolean userCollectedPurchasingNeed) {
            this.userCollectedPurchasingNeed = userCollectedPurchasingNeed;
        }
    }
}
