/*
 * Holds a shop's profile together with one page of its items and the total number of item pages.
 * ShopInfoBean describes the shop and whether the current user has collected it. Each ItemsBean is
 * a listed item with string prices, int sales and stock, and a product that lists processing
 * methods with their price, unit, minimum quantity and costDay values. Several item fields and
 * both collected flags have setters, so callers can update them in place without replacing the
 * objects.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//店铺信息及其商品
public class ShopItemEntity {

    /**
     * Reads 0 when never set, so an absent value and zero pages look the same.
     */
    private int totalItemPageCount;
    private ShopInfoBean shopInfo;
    /**
     * Null rather than empty when never assigned. The getter returns the list itself, so changes
     * made by callers change this entity.
     */
    private List<ItemsBean> items;

    public int getTotalItemPageCount() {
        return totalItemPageCount;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Read-only shop profile, except for the collected flag.
     */
    public static class ShopInfoBean {

        private String shopName;
        private String sellerInfo;
        private String shopLogoImageUrl;
        private String shopMainBusiness;
        private String shopContact;
        private String shopArea;
        private String shopAddress;
        private String shopDescription;
        private String shopDescriptionImageUrl;
        private String shopCertificationLabel;
        /**
         * The only mutable field in the profile, so it can be flipped in place after a change
         * without rebuilding the object.
         */
        private boolean currentUserCollectedShop;

        public String getShopName() {
            return shopName;
        }

        public String getSellerInfo() {
            return sellerInfo;
        }

        public String getShopLogoImageUrl() {
            return shopLogoImageUrl;
        }

        public String getShopMainBusiness() {
            return shopMainBusiness;
        }

        public String getShopContact() {
            return shopContact;
        }

        public String getShopArea() {
            return shopArea;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopDescription() {
            return shopDescription;
        }

        public String getShopDescriptionImageUrl() {
            return shopDescriptionImageUrl;
        }

        public String getShopCertificationLabel() {
            return shopCertificationLabel;
        }

        public boolean isCurrentUserCollectedShop() {
            return currentUserCollectedShop;
        }

        public void setCurrentUserCollectedShop(boolean currentUserCollectedShop) {
            this.currentUserCollectedShop = currentUserCollectedShop;
        }
    }

    /**
     * One listed item. It holds both a single imageUrl and an imageUrlList; imageUrl has a setter
     * but no getter here, so images are read through the list.
     */
    public static class ItemsBean {

        private int id;
        private int accountId;
        private String title;
        private String imageUrl;
        private List<String> imageUrlList;
        /**
         * price is a string and productItemPrices is a list of strings, so no numeric sorting or
         * comparison happens in this class.
         */
        private String price;
        private int sales;
        /**
         * stock has only a getter, while sales can also be set.
         */
        private int stock;
        private List<String> productItemPrices;
        private String productCategoryDesc;
        private String shopName;
        private String shopCertificationType;  //1:企业认证
        private boolean userCollectedItem;
        private ProductBean product;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public void setImageUrlList(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public int getStock() {
            return stock;
        }

        public List<String> getProductItemPrices() {
            return productItemPrices;
        }

        public void setProductItemPrices(List<String> productItemPrices) {
            this.productItemPrices = productItemPrices;
        }

        public String getProductCategoryDesc() {
            return productCategoryDesc;
        }

        public void setProductCategoryDesc(String productCategoryDesc) {
            this.productCategoryDesc = productCategoryDesc;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopCertificationType() {
            return shopCertificationType;
        }

        public boolean isUserCollectedItem() {
            return userCollectedItem;
        }

        public void setUserCollectedItem(boolean userCollectedItem) {
            this.userCollectedItem = userCollectedItem;
        }

        public ProductBean getProduct() {
            return product;
        }

        /**
         * A different class from the ProductBean in ShoppingDetailEntity. This one holds only the
         * processing-method list.
         */
        public static class ProductBean {

            private List<ProcessingMethodListBean> processingMethodList;

            public List<ProcessingMethodListBean> getProcessingMethodList() {
                return processingMethodList;
            }

            /**
             * The getters keep the X suffix of idX, priceX and unitX. minQuantity and costDay are
             * strings, so checking a chosen quantity against minQuantity means parsing it first.
             */
            public static class ProcessingMethodListBean {

                private int idX;
                private int accountId;
                private String name;
                private String priceX;
                private String unitX;
                private String minQuantity;
                private String costDay;

                public int getIdX() {
                    return idX;
                }

                public int getAccountId() {
                    return accountId;
                }

                public String getName() {
                    return name;
                }

                public String getPriceX() {
                    return priceX;
                }

                public String getUnitX() {
                    return unitX;
                }

                public String getMinQuantity() {
                    return minQuantity;
                }

                public String getCostDay() {
                    return costDay;
                }
            }
        }
    }
}
