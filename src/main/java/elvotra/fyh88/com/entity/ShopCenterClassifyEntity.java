/*
 * Wraps a shop's product categories. Each category has a string id, a name and a boolean flag, and
 * each of the three has a getter and a setter.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//店铺内的商品分类
public class ShopCenterClassifyEntity {

    private List<ShopProductCategoryListBean> shopProductCategoryList;

    public List<ShopProductCategoryListBean> getShopProductCategoryList() {
        return shopProductCategoryList;
    }

    public static class ShopProductCategoryListBean {

        /**
         * The id is a string, not an int, so compare it with equals rather than ==.
         */
        private String id;
        private String name;
        /**
         * Defaults to false when never set. Its getter is named isHasAccessKey.
         */
        private boolean hasAccessKey;  //需要访问密码

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isHasAccessKey() {
            return hasAccessKey;
        }

        public void setHasAccessKey(boolean hasAccessKey) {
            this.hasAccessKey = hasAccessKey;
        }
    }
}
