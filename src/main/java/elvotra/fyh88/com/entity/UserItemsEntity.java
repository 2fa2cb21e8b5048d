/*
 * Defines only a nested item type; the outer class has no fields or methods of its own. Each item
 * carries an id, a product id, a title, a string price, stock, images, a string of specification
 * value ids and a list of specification values, all read through getters only.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//我的单品列表
public class UserItemsEntity {


    public static class ItemsBean {

        private int id;
        private int productId;
        private String title;
        private String price;
        private int stock;
        private List<String> imageUrlList;
        /**
         * A single string, while specificationValues below is a list of beans; nothing here keeps
         * the two in step or parses this string.
         */
        private String specificationValueIds;
        private List<SpecificationValuesBean> specificationValues;

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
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

        /**
         * Holds only a name. It is a different type from the cart's SpecificationValuesBean of the
         * same simple name, so imports must name the right enclosing class.
         */
        public static class SpecificationValuesBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
