/*
 * Wraps a list of shop-assistant roles, each with an id, a name and an accessResourceClasses
 * string.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//店员职位列表
public class OfficeListEntity {

    private List<ShopAssistantCharacterListBean> shopAssistantCharacterList;

    public List<ShopAssistantCharacterListBean> getShopAssistantCharacterList() {
        return shopAssistantCharacterList;
    }

    public static class ShopAssistantCharacterListBean {

        private int id;
        private String name;
        /**
         * A single String that nothing here splits or checks.
         */
        private String accessResourceClasses;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The name is the only field with a setter, so it alone can change after loading.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getAccessResourceClasses() {
            return accessResourceClasses;
        }
    }
}
