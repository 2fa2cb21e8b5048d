/*
 * List of shops from a name search, each with id, name, logo, contact, area, address, main
 * business and a nested item holding image URLs; every field is read-only.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//按名称查找店铺
public class QueryShopEntity {

    private List<ShopInfoListBean> shopInfoList;

    public List<ShopInfoListBean> getShopInfoList() {
        return shopInfoList;
    }

    public static class ShopInfoListBean {

        /**
         * Shop id is an int; the name and contact fields are free text.
         */
        private int id;
        private String shopName;
        private String shopLogoImageUrl;
        private String shopContact;
        private String shopArea;
        private String shopAddress;
        private String shopMainBusiness;
        /**
         * Nested item can be null, so guard before calling getImageUrlList(), whose list may
         * itself be null or empty.
         */
        private ItemBean item;

        public int getId() {
            return id;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopLogoImageUrl() {
            return shopLogoImageUrl;
        }

        public String getShopContact() {
            return shopContact;
        }

        public String getShopArea() {
            return shopArea;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopMainBusiness() {
            return shopMainBusiness;
        }

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean {

            private List<String> imageUrlList;

            public List<String> getImageUrlList() {
                return imageUrlList;
            }
        }
    }
}
