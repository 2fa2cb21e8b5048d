/*
 * List of shop assistants by username. The username is read-only while the selected flag has a
 * setter and starts false, so a picker can track choices in place.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//店铺的业务员列表
public class SalesmanEntity {

    private List<ShopAssistantListBean> shopAssistantList;

    public List<ShopAssistantListBean> getShopAssistantList() {
        return shopAssistantList;
    }

    public static class ShopAssistantListBean {

        private String username;
        private boolean selected;  //本地：是否选中

        public String getUsername() {
            return username;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Nothing here limits how many entries are selected; a single-choice rule must live in the
         * caller.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
