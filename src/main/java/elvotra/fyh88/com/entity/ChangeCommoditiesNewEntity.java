/*
 * Holds the product detail read for editing. It is split into the ProductBean and the full list of
 * specifications that can be offered. Each SpecificationListBean groups SpecificationValuesBean
 * entries. Each combination in ProductBean.itemsInCurrentSpecification carries its own price,
 * stock, limits and the SpecificationValuesBean entries that make it up. Because the same value
 * type appears in both places, the offered options and the stocked combinations can be related
 * through the value ids. Every member is a getter.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//编辑商品读取的产品详情实体类
public class ChangeCommoditiesNewEntity {

    private ProductBean product;
    /**
     * Every specification on offer with all its values. This is separate from the stocked
     * combinations under product.
     */
    private List<SpecificationListBean> specificationList;

    public ProductBean getProduct() {
        return product;
    }

    public List<SpecificationListBean> getSpecificationList() {
        return specificationList;
    }

    public static class ProductBean {
        private String name;
        private int categoryId;
        private String categoryDescription;
        private List<String> categoryDescriptionArray; // 一级、二级分类名
        /**
         * Specification ids packed into one string. Its format is not parsed in this class.
         */
        private String specificationIds;
        private String imageUrl; // 逗号分隔，不带域名
        /**
         * List counterpart of imageUrl. Nothing here keeps the two in step.
         */
        private List<String> imageUrlList;
        /**
         * Private images come both as one string and as a list, the same as the public images.
         */
        private String privateImageUrl;
        private List<String> privateImageUrlList;
        private String privateNote;
        private String videoUrl;
        private String detail;
        private String skuCode;
        /**
         * Held as text, not as a numeric code.
         */
        private String patternCopyRightType;
        private List<AttributesBean> attributes;
        private List<ProcessingMethodListBean> processingMethodList;
        private List<ItemsInCurrentSpecificationBean> itemsInCurrentSpecification;

        public String getName() {
            return name;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryDescription() {
            return categoryDescription;
        }

        public List<String> getCategoryDescriptionArray() {
            return categoryDescriptionArray;
        }

        public String getSpecificationIds() {
            return specificationIds;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public String getPrivateImageUrl() {
            return privateImageUrl;
        }

        public List<String> getPrivateImageUrlList() {
            return privateImageUrlList;
        }

        public String getPrivateNote() {
            return privateNote;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getDetail() {
            return detail;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getPatternCopyRightType() {
            return patternCopyRightType;
        }

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        public List<ProcessingMethodListBean> getProcessingMethodList() {
            return processingMethodList;
        }

        public List<ItemsInCurrentSpecificationBean> getItemsInCurrentSpecification() {
            return itemsInCurrentSpecification;
        }

        /**
         * One product attribute with an int id and its default value as text. It has no
         * chosen-value field, unlike the attribute type in ChangeCommoditiesEntity.
         */
        public static class AttributesBean {
            private int attributeId;
            private String attributeName;
            private String attributeDefaultValue;

            public int getAttributeId() {
                return attributeId;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public String getAttributeDefaultValue() {
                return attributeDefaultValue;
            }
        }

        /**
         * Id and name of one processing method tied to the product.
         */
        public static class ProcessingMethodListBean {
            private int idX;
            private String nameX;

            public int getIdX() {
                return idX;
            }

            public String getNameX() {
                return nameX;
            }
        }

        /**
         * One sellable combination of specification values with its own price, stock and purchase
         * limits.
         */
        public static class ItemsInCurrentSpecificationBean {
            /**
             * Ids of the values in this combination packed into one string. specificationValues
             * below gives the values as objects.
             */
            private String specificationValueIds;
            /**
             * Price stays text while stock and both quantity limits are ints. Unset ints read 0.
             */
            private String price;
            private int stock;
            private int minBuyQuantity;
            private int limitUserTotalBuyQuantity;
            /**
             * A combination can carry its own image and CDN address, separate from the
             * product-level images.
             */
            private String imageUrl;
            private String cdnUrl;
            private List<SpecificationValuesBean> specificationValues;

            public String getSpecificationValueIds() {
                return specificationValueIds;
            }

            public String getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }

            public int getMinBuyQuantity() {
                return minBuyQuantity;
            }

            public int getLimitUserTotalBuyQuantity() {
                return limitUserTotalBuyQuantity;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getCdnUrl() {
                return cdnUrl;
            }

            public List<SpecificationValuesBean> getSpecificationValues() {
                return specificationValues;
            }
        }
    }

    /**
     * One specification by name with every value it offers.
     */
    public static class SpecificationListBean {
        private String name;
        private List<SpecificationValuesBean> specificationValues;

        public String getName() {
            return name;
        }

        public List<SpecificationValuesBean> getSpecificationValues() {
            return specificationValues;
        }
    }

    /**
     * Shared by SpecificationListBean and ItemsInCurrentSpecificationBean, so a value inside a
     * combination can be matched against the offered values by id.
     */
    public static class SpecificationValuesBean {
        /**
         * The id is text here, unlike the int ids elsewhere in this file. Compare with equals, not
         * ==, because == on String compares references.
         */
        private String id;
        private String name;
        /**
         * An image for a single value, separate from the combination's imageUrl.
         */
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
