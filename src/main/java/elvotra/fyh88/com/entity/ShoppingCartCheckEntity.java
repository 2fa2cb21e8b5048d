/*
 * Keeps the check state of a shopping cart group: one flag for the parent and a list of flags, one
 * per child. The two are stored separately, so setting parentCheckTag changes no child flag, and
 * changing a child does not update the parent. Any syncing between them is up to the caller.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//购物车的选择实体类
public class ShoppingCartCheckEntity {

    private boolean parentCheckTag;
    private List<ChildCheckTagListBean> childCheckTagList;

    public ShoppingCartCheckEntity(boolean parentCheckTag, List<ChildCheckTagListBean> childCheckTagList){
        this.parentCheckTag = parentCheckTag;
        this.childCheckTagList = childCheckTagList;

    }


    public boolean isParentCheckTag() {
        return parentCheckTag;
    }

    public void setParentCheckTag(boolean parentCheckTag) {
        this.parentCheckTag = parentCheckTag;
    }

    public List<ChildCheckTagListBean> getChildCheckTagList() {
        return childCheckTagList;
    }

    public void setChildCheckTagList(List<ChildCheckTagListBean> childCheckTagList) {
        this.childCheckTagList = childCheckTagList;
    }


    /**
     * One child flag. Its only constructor requires the initial value, so there is no
     * default-state instance.
     */
    public static class ChildCheckTagListBean {

        private boolean chlidCheckTag;

        public ChildCheckTagListBean(boolean chlidCheckTag) {
            this.chlidCheckTag = chlidCheckTag;
        }

        public boolean isChlidCheckTag() {
            return chlidCheckTag;
        }

        public void setChlidCheckTag(boolean chlidCheckTag) {
            this.chlidCheckTag = chlidCheckTag;
        }
    }
}
