/*
 * Carries one purchase request as read back for editing: its text fields, images, quantity,
 * expected price, expiry, contact and three yes/no options. Every member is a getter, so an edited
 * request has to be assembled in another object.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//采购需求详情（编辑时读取）实体类
public class EditIssueEntity {

    private PurchasingNeedBean purchasingNeed;

    public PurchasingNeedBean getPurchasingNeed() {
        return purchasingNeed;
    }

    public static class PurchasingNeedBean {
        private int status; // 10 已关闭
        private String title;
        private String description;
        private String categoryName;
        private String imageUrl; // 逗号分隔，不带域名
        private String cdnUrl;
        /**
         * List form of the images, kept next to the comma-separated imageUrl. Nothing here keeps
         * the two in step.
         */
        private List<String> imageUrlList;
        private String unit;
        private int quantity;
        /**
         * The expected unit price is text while quantity is an int, so parse the price before
         * computing a total.
         */
        private String expectUnitPrice;
        /**
         * Days until expiry as an int, which reads 0 when never set.
         */
        private int expireAfterDays;
        private String contact;
        /**
         * The getters are named isIsSame and isIsCustom because the fields themselves already
         * start with "is".
         */
        private boolean isSame;
        private boolean isCustom;
        private boolean hasSample;

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCdnUrl() {
            return cdnUrl;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public String getUnit() {
            return unit;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getExpectUnitPrice() {
            return expectUnitPrice;
        }

        public int getExpireAfterDays() {
            return expireAfterDays;
        }

        public String getContact() {
            return contact;
        }

        public boolean isIsSame() {
            return isSame;
        }

        public boolean isIsCustom() {
            return isCustom;
        }

        public boolean isHasSample() {
            return hasSample;
        }
    }
}
