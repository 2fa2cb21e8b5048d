/*
 * Holds one page of quotations together with the total page count. Each QuotationListBean carries
 * the quote's own id, status, price, memo and time, and links to a PurchasingNeedBean that has its
 * own id, title, unit, category name and images.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//我的报价列表实体类
public class MyQuoteEntity {

    private List<QuotationListBean> quotationList;
    /**
     * Primitive, so it reads 0 when absent.
     */
    private int totalPageCount;

    public List<QuotationListBean> getQuotationList() {
        return quotationList;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public static class QuotationListBean {
        /**
         * This is the quotation's id; the need's id is reached through getPurchasingNeed().
         */
        private int id;
        private int status; // 1 报价中
        /**
         * The quote price is a String, and the unit to read it against lives on the linked need.
         */
        private String price;
        private String memo;
        private String createTime;
        private PurchasingNeedBean purchasingNeed;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public String getMemo() {
            return memo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public PurchasingNeedBean getPurchasingNeed() {
            return purchasingNeed;
        }
    }

    public static class PurchasingNeedBean {
        private int id;
        private String title;
        private String unit;
        private String categoryName;
        private List<String> imageUrlList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }
    }
}
