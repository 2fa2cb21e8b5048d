/*
 * List of shop records, each joining shop id, name, contact and logo with the seller's info,
 * nickname, mobile number and avatar, plus a nested relation holding a memo; all fields are
 * read-only.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//聊天对象（卖家）的店铺资料
public class RongIMListEntity {

    private List<ShopInfoListBean> shopInfoList;

    public List<ShopInfoListBean> getShopInfoList() {
        return shopInfoList;
    }

    public static class ShopInfoListBean {

        private int id;
        private String shopName;
        private String shopContact;
        private String shopLogoImageUrl;
        private String sellerInfo;
        /**
         * Shop name, seller nickname and seller info are separate strings; any may be null or
         * empty, so pick a fallback before showing one.
         */
        private String sellerNickname;
        private String sellerMobileNumber;
        private String sellerAvatarUrl;
        /**
         * Relation can be null; guard before calling getMemo().
         */
        private FriendRelationBean friendRelation;

        public int getId() {
            return id;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopContact() {
            return shopContact;
        }

        public String getShopLogoImageUrl() {
            return shopLogoImageUrl;
        }

        public String getSellerInfo() {
            return sellerInfo;
        }

        public String getSellerNickname() {
            return sellerNickname;
        }

        public String getSellerMobileNumber() {
            return sellerMobileNumber;
        }

        public String getSellerAvatarUrl() {
            return sellerAvatarUrl;
        }

        public FriendRelationBean getFriendRelation() {
            return friendRelation;
        }

        public static class FriendRelationBean {

            private String memo;

            public String getMemo() {
                return memo;
            }
        }
    }
}
