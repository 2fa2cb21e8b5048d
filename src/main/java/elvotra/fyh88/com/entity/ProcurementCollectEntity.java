/*
 * One page of collected purchasing needs plus the total page count. Each entry pairs the need's id
 * and an account id with a nested summary; the summary carries no id of its own, so the outer
 * purchasingNeedId is the key for acting on an entry.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//收藏的采购需求
public class ProcurementCollectEntity {

    /**
     * Compare the current page index with this count to tell when no pages remain.
     */
    private int totalPageCount;
    private List<PurchasingNeedCollectionListBean> purchasingNeedCollectionList;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<PurchasingNeedCollectionListBean> getPurchasingNeedCollectionList() {
        return purchasingNeedCollectionList;
    }

    public static class PurchasingNeedCollectionListBean {

        private int purchasingNeedId;
        private int accountId;
        /**
         * Nested summary may be null; guard before reading its title or images.
         */
        private PurchasingNeedBean purchasingNeed;

        public int getPurchasingNeedId() {
            return purchasingNeedId;
        }

        public int getAccountId() {
            return accountId;
        }

        public PurchasingNeedBean getPurchasingNeed() {
            return purchasingNeed;
        }

        public static class PurchasingNeedBean {

            private String title;
            private String quantity;
            private String unit;
            /**
             * May be null or empty, so check before taking the first image.
             */
            private List<String> imageUrlList;
            private int status;  //6:报价中 9:已结束 4:已关闭

            public String getTitle() {
                return title;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getUnit() {
                return unit;
            }

            public List<String> getImageUrlList() {
                return imageUrlList;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
