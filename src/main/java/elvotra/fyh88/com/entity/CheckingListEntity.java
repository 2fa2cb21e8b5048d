/*
 * Carries one page of the user's purchase requests with the total page count. Each request can
 * hold quotations, and only the price of each quotation is kept.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//我的采购需求列表实体类
public class CheckingListEntity {

    private List<PurchasingNeedListBean> purchasingNeedList;
    private int totalPageCount;

    public List<PurchasingNeedListBean> getPurchasingNeedList() {
        return purchasingNeedList;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public static class PurchasingNeedListBean {
        private int id;
        private String title;
        private int status; // 6 已有报价
        private String categoryName;
        /**
         * Creation time as text. No format is fixed by this class.
         */
        private String createTime;
        private String unit;
        private List<String> imageUrlList;
        /**
         * The quotation list and the status code are kept apart, so nothing here ties status 6 to
         * a non-empty list.
         */
        private List<QuotationsBean> quotations;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUnit() {
            return unit;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public List<QuotationsBean> getQuotations() {
            return quotations;
        }
    }

    /**
     * Keeps only the offered price, as text.
     */
    public static class QuotationsBean {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
