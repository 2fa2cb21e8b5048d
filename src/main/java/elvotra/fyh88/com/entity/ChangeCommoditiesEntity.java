/*
 * Holds the item detail read for editing: one ItemBean, plus two small value types for chosen
 * specification values and for name/value attributes. Every member is a getter, so the object is a
 * read-only snapshot and any edited item has to be built in another object.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//编辑商品（旧版页面）读取的商品详情实体类
public class ChangeCommoditiesEntity {

    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {
        private String title;
        private String imageUrl; // 逗号分隔
        /**
         * List form of the images, kept next to the comma-separated imageUrl. Nothing in this
         * class keeps the two in step.
         */
        private List<String> imageUrlList;
        private String cdnUrl;
        private int categoryId;
        private String categoryDescription;
        private String detail;
        /**
         * price and minBuyQuantity are text while stock and limitUserTotalBuyQuantity are ints, so
         * the two groups need different handling before they can be compared.
         */
        private String price;
        private int stock;
        private String minBuyQuantity;
        /**
         * Reads 0 when never set.
         */
        private int limitUserTotalBuyQuantity;
        private List<Object> specificationList; // 只做日志输出
        /**
         * Uses this file's own SpecificationValuesBean, not the one with an id in
         * ChangeCommoditiesNewEntity.
         */
        private List<SpecificationValuesBean> specificationValues;
        private List<AttributesBean> attributes;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public String getCdnUrl() {
            return cdnUrl;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryDescription() {
            return categoryDescription;
        }

        public String getDetail() {
            return detail;
        }

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public String getMinBuyQuantity() {
            return minBuyQuantity;
        }

        public int getLimitUserTotalBuyQuantity() {
            return limitUserTotalBuyQuantity;
        }

        public List<Object> getSpecificationList() {
            return specificationList;
        }

        public List<SpecificationValuesBean> getSpecificationValues() {
            return specificationValues;
        }

        public List<AttributesBean> getAttributes() {
            return attributes;
        }
    }

    /**
     * Pairs a value name with the name of the specification it belongs to, both as text.
     */
    public static class SpecificationValuesBean {
        private String name;
        private String specificationName;

        public String getName() {
            return name;
        }

        public String getSpecificationName() {
            return specificationName;
        }
    }

    /**
     * One attribute as a plain name/value text pair.
     */
    public static class AttributesBean {
        private String attributeName;
        private String attributeValue;

        public String getAttributeName() {
            return attributeName;
        }

        public String getAttributeValue() {
            return attributeValue;
        }
    }
}
