/*
 * Holds a shop's staff grouped by position. Each group has a position name and a list of staff
 * entries, each with an int id and a username. Every field is read-only.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//店员列表（按职位分组）
public class StaffListEntity {

    private List<ShopAssistantsBean> shopAssistants;

    public List<ShopAssistantsBean> getShopAssistants() {
        return shopAssistants;
    }

    public static class ShopAssistantsBean {

        private String shopAssistantCharacterName;
        private List<ShopAssistantListBean> shopAssistantList;

        public String getShopAssistantCharacterName() {
            return shopAssistantCharacterName;
        }

        public List<ShopAssistantListBean> getShopAssistantList() {
            return shopAssistantList;
        }

        /**
         * A separate class from ServiceListEntity's ShopAssistantListBean, despite the shared
         * simple name.
         */
        public static class ShopAssistantListBean {

            private int id;
            private String username;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
