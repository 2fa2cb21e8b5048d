/*
 * Returns only the new product's id, an int that reads 0 if it was never set.
 */
package elvotra.fyh88.com.entity;

//创建产品的返回实体类
public class CreatShopResultEntity {

    private ProductBean product;

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
