/*
 * Carries one page of item summaries together with the total number of pages. Both top-level
 * fields have getters only, so code outside the class can read them but not replace them.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//分类/搜索商品列表实体类
public class CatagoryListEntity {

    private List<ItemListBean> itemList;
    /**
     * Total page count as an int, which reads 0 when it was never assigned.
     */
    private int totalPageCount;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    /**
     * One item summary in the list. Every field is read-only except userCollectedItem.
     */
    public static class ItemListBean {
        private int id;
        private String title;
        private String imageUrl;
        private List<String> imageUrlList;
        /**
         * The price is text, not a number, so it must be parsed before any arithmetic or
         * comparison.
         */
        private String price;
        private int sales;
        /**
         * Per-item prices, held as a list of text separate from the single price above.
         */
        private List<String> productItemPrices;
        private String productCategoryDesc;
        private String shopName;
        private String shopCertificationLabel;
        private boolean userCollectedItem;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public String getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public List<String> getProductItemPrices() {
            return productItemPrices;
        }

        public String getProductCategoryDesc() {
            return productCategoryDesc;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopCertificationLabel() {
            return shopCertificationLabel;
        }

        public boolean isUserCollectedItem() {
            return userCollectedItem;
        }

        /**
         * The only mutator in the file, so the collected flag can be flipped on an existing item
         * without rebuilding it.
         */
        public void setUserCollectedItem(boolean userCollectedItem) {
            this.userCollectedItem = userCollectedItem;
        }
    }
}
