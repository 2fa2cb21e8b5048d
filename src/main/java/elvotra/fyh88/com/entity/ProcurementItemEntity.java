/*
 * List of categories, each with an id, a name and an image URL. The category bean has a public
 * constructor, so entries can be made in code as well as received.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//采购需求分类（也用作本地的状态、单位选项）
public class ProcurementItemEntity {

    private List<PurchasingNeedCategoryListBean> purchasingNeedCategoryList;

    public List<PurchasingNeedCategoryListBean> getPurchasingNeedCategoryList() {
        return purchasingNeedCategoryList;
    }

    public static class PurchasingNeedCategoryListBean {

        private int id;
        private String name;
        private String imageUrl;

        /**
         * Stores the arguments as given, with no null or range checks.
         */
        public PurchasingNeedCategoryListBean(int id, String name, String imageUrl) {
            this.id = id;
            this.name = name;
            this.imageUrl = imageUrl;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
