/*
 * Carries one image-search response: a feedback record id and two result lists, productList and
 * patternList. Both list wrappers hold a single ProductBean, so the two kinds of result share one
 * shape and differ only in the list they arrive in. A ProductBean carries its own image addresses
 * and a list of ItemsBean, and each of those has its own id and images.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//以图搜图结果实体类：商品结果与花型结果
public class ImageSearchResultEntity {

    private ImageSearchFeedbackBean imageSearchFeedback;
    private List<ProductListBean> productList;
    private List<PatternListBean> patternList;

    public ImageSearchFeedbackBean getImageSearchFeedback() {
        return imageSearchFeedback;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<PatternListBean> getPatternList() {
        return patternList;
    }

    public static class ImageSearchFeedbackBean {
        /**
         * Primitive int, so a missing feedback id reads as 0.
         */
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class ProductListBean {
        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }
    }

    /**
     * Shaped exactly like ProductListBean and kept as a separate type only by name.
     */
    public static class PatternListBean {
        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }
    }

    public static class ProductBean {
        private int id;
        private String name;
        private String categoryDesc;
        /**
         * Status is a bare int, and no constants for its values are defined here.
         */
        private int status;
        private String updateTime;
        private String shopName;
        /**
         * Prices stay Strings, so parse them before comparing or sorting; as text, "10" sorts
         * before "9".
         */
        private String minPrice;
        private String maxPrice;
        private List<String> imageUrlList;
        private List<ItemsBean> items;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getShopName() {
            return shopName;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public List<ItemsBean> getItems() {
            return items;
        }
    }

    public static class ItemsBean {
        private int id;
        private List<String> imageUrlList;

        public int getId() {
            return id;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }
    }
}
