/*
 * Holds one page of collected items together with the total page count. Each
 * ItemCollectionListBean pairs an item id and title with an ItemBean giving the owner account id,
 * price, image addresses and specification values, each value exposing only a name.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//商品收藏列表实体类
public class ItemCollectionEntity {

    private List<ItemCollectionListBean> itemCollectionList;
    /**
     * Primitive int, so it reads 0 when absent, and a loop that pages up to this count then runs
     * no pages.
     */
    private int totalPageCount;

    public List<ItemCollectionListBean> getItemCollectionList() {
        return itemCollectionList;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public static class ItemCollectionListBean {
        private int itemId;
        /**
         * The title sits on the entry, not inside ItemBean, which has no title of its own.
         */
        private String itemTitle;
        private ItemBean item;

        public int getItemId() {
            return itemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public ItemBean getItem() {
            return item;
        }
    }

    public static class ItemBean {
        private int accountId;
        private String price;
        private List<String> imageUrlList;
        private List<SpecificationValuesBean> specificationValues;

        public int getAccountId() {
            return accountId;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public List<SpecificationValuesBean> getSpecificationValues() {
            return specificationValues;
        }
    }

    public static class SpecificationValuesBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
