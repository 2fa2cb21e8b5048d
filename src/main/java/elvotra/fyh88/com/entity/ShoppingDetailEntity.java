/*
 * Holds what a product detail view reads: the item with its product, attributes and
 * specifications, the product items with price, stock and purchase limits, the shop summary,
 * seller info, and whether the user collected the item. The item's specificationList gives each
 * specification with its values, ids and images. Each product item lists the specification values
 * it is made of and also keeps them as a single id string. All fields are read-only here and are
 * filled from outside the class.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//商品详情（商品、各规格的单品、店铺）
public class ShoppingDetailEntity {

    private ItemBean item;
    private List<ProductItemsBean> productItems;
    private ShopBean shop;
    private String sellerInfo;
    /**
     * A boolean with an "is" prefix, so its getter is isIsUserCollectedItem. It reads false when
     * never filled.
     */
    private boolean isUserCollectedItem;

    public ItemBean getItem() {
        return item;
    }

    public List<ProductItemsBean> getProductItems() {
        return productItems;
    }

    public ShopBean getShop() {
        return shop;
    }

    public String getSellerInfo() {
        return sellerInfo;
    }

    public boolean isIsUserCollectedItem() {
        return isUserCollectedItem;
    }

    /**
     * The item itself. Its price and detail are text, and its images are a list of URL strings
     * next to a separate cdnUrl.
     */
    public static class ItemBean {

        private int id;
        private int productId;
        private int accountId;
        private String title;
        private String price;
        private String detail;
        private String categoryDescription;
        private String cdnUrl;
        private List<String> imageUrlList;
        private ProductBean product;
        /**
         * Name/value pairs shown as the item's attributes, both as strings.
         */
        private List<AttributesBeanX> attributes;
        /**
         * Specification data comes in two shapes: this flat list of value names, and
         * specificationList, which groups values under each specification with an id and an image.
         */
        private List<SpecificationValuesBean> specificationValues;
        private List<SpecificationListBean> specificationList;

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDetail() {
            return detail;
        }

        public String getCategoryDescription() {
            return categoryDescription;
        }

        public String getCdnUrl() {
            return cdnUrl;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public ProductBean getProduct() {
            return product;
        }

        public List<AttributesBeanX> getAttributes() {
            return attributes;
        }

        public List<SpecificationValuesBean> getSpecificationValues() {
            return specificationValues;
        }

        public List<SpecificationListBean> getSpecificationList() {
            return specificationList;
        }

        /**
         * All prices are strings. Nothing here checks that minPrice is not above maxPrice, so a
         * range display must parse both before comparing them.
         */
        public static class ProductBean {

            private String name;
            private String skuCode;
            private String videoUrl;
            private String minPrice;
            private String maxPrice;
            private String minItemPrice;

            public String getName() {
                return name;
            }

            public String getSkuCode() {
                return skuCode;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public String getMinItemPrice() {
                return minItemPrice;
            }
        }

        public static class AttributesBeanX {

            private String attributeName;
            private String attributeValue;

            public String getAttributeName() {
                return attributeName;
            }

            public String getAttributeValue() {
                return attributeValue;
            }
        }

        /**
         * Holds only a name. It is distinct from ProductItemsBean.SpecificationValuesBean, which
         * has the same simple name and more fields.
         */
        public static class SpecificationValuesBean {

            private String specificationName;

            public String getSpecificationName() {
                return specificationName;
            }
        }

        public static class SpecificationListBean {

            private String name;
            private List<SpecificationValuesBeanX> specificationValues;

            public String getName() {
                return name;
            }

            public List<SpecificationValuesBeanX> getSpecificationValues() {
                return specificationValues;
            }

            /**
             * The id is a string, the same type as the ids in a product item's specification
             * values, so matching the two uses equals.
             */
            public static class SpecificationValuesBeanX {

                private String id;
                private String name;
                private String imageUrl;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }

    /**
     * One purchasable variant of the item, with its own price, stock, images and specification
     * values.
     */
    public static class ProductItemsBean {

        private int id;
        private int accountId;
        private String title;
        private String price;
        private int stock;
        private List<String> imageUrlList;
        /**
         * A single string kept alongside the specificationValues list. Nothing in this class keeps
         * the two consistent.
         */
        private String specificationValueIds;
        /**
         * Inside ProductItemsBean this name resolves to its own nested SpecificationValuesBean,
         * not to ItemBean's class of the same name.
         */
        private List<SpecificationValuesBean> specificationValues;
        /**
         * All three limits are ints that read 0 when absent, so a zero limit and a missing one
         * look the same. Nothing here relates them to stock.
         */
        private int minBuyQuantity;
        private int limitUserTotalBuyQuantity;
        private int buyerHasBoughtQuantityInLimitTotalBuy;

        public int getId() {
            return id;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public String getSpecificationValueIds() {
            return specificationValueIds;
        }

        public List<SpecificationValuesBean> getSpecificationValues() {
            return specificationValues;
        }

        public int getMinBuyQuantity() {
            return minBuyQuantity;
        }

        public int getLimitUserTotalBuyQuantity() {
            return limitUserTotalBuyQuantity;
        }

        public int getBuyerHasBoughtQuantityInLimitTotalBuy() {
            return buyerHasBoughtQuantityInLimitTotalBuy;
        }

        /**
         * id is a String while specificationId is an int, so the two cannot be compared directly.
         */
        public static class SpecificationValuesBean {

            private String id;
            private int accountId;
            private int specificationId;
            private String name;

            public String getId() {
                return id;
            }

            public int getAccountId() {
                return accountId;
            }

            public int getSpecificationId() {
                return specificationId;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Shop summary shown with the item. shopCertificationType is a string code, so compare it with
     * equals.
     */
    public static class ShopBean {

        private String shopName;
        private String sellerInfo;
        private String shopLogoImageUrl;
        private String shopMainBusiness;
        private String shopCertificationType;  //1:企业认证
        private String shopCertificationLabel;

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

        public String getShopCertificationType() {
            return shopCertificationType;
        }

        public String getShopCertificationLabel() {
            return shopCertificationLabel;
        }
    }
}
