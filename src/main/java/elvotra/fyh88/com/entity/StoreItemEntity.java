/*
 * Wraps a list of store categories, each holding only a catName string. The list is null when
 * never filled.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//店内商品分类
public class StoreItemEntity {

    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public static class CategoriesBean {

        private String catName;

        public String getCatName() {
            return catName;
        }
    }
}
