/*
 * Holds a shop's list of customer-service assistants, each with a username, an IMId and a
 * character object holding a name. Every field here has a setter, so a list can be built or edited
 * in code as well as filled from outside.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//店铺客服列表
public class ServiceListEntity {

    private List<ShopAssistantListBean> shopAssistantList;

    public List<ShopAssistantListBean> getShopAssistantList() {
        return shopAssistantList;
    }

    /**
     * A separate class from the staff-list ShopAssistantListBean in StaffListEntity, despite the
     * shared simple name.
     */
    public static class ShopAssistantListBean {

        private String username;
        private String IMId;
        private ShopAssistantCharacterBean shopAssistantCharacter;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIMId() {
            return IMId;
        }

        public void setIMId(String IMId) {
            this.IMId = IMId;
        }

        public ShopAssistantCharacterBean getShopAssistantCharacter() {
            return shopAssistantCharacter;
        }

        public void setShopAssistantCharacter(ShopAssistantCharacterBean shopAssistantCharacter) {
            this.shopAssistantCharacter = shopAssistantCharacter;
        }

        public static class ShopAssistantCharacterBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
