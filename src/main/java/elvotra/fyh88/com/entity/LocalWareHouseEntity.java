/*
 * Builds an editable tree of three levels: the root has a keyName and a list of ChildrenBeanX
 * groups, and each group has a keyName and a list of ChildrenBean fields. Unlike the other levels,
 * a field is created through its constructors, which fix its type and always start localImage as a
 * fresh empty list. After creation only keyName, value and the lists can change, since type has no
 * setter.
 */
package elvotra.fyh88.com.entity;

import java.util.ArrayList;
import java.util.List;

//样品仓库详情（本地编辑用）：分组 -> 字段
public class LocalWareHouseEntity {

    private String keyName;
    private List<ChildrenBeanX> children;

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    public static class ChildrenBeanX {
        private String keyName;
        private List<ChildrenBean> children;

        public String getKeyName() {
            return keyName;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            private String keyName;
            private String value; // 图片字段为逗号分隔的网络地址
            private int type; // 1 图片 2 选择 3 输入
            private List<String> localImage; // 尚未上传的本地图片路径

            /**
             * Delegates with a null value, so a field made this way stays empty until setValue is
             * called.
             */
            public ChildrenBean(String keyName, int type) {
                this(keyName, null, type);
            }

            public ChildrenBean(String keyName, String value, int type) {
                this.keyName = keyName;
                this.value = value;
                this.type = type;
                this.localImage = new ArrayList<>();
            }

            public String getKeyName() {
                return keyName;
            }

            public void setKeyName(String keyName) {
                this.keyName = keyName;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getType() {
                return type;
            }

            /**
             * Returns the live list, so adding to it changes this field's pending images directly.
             */
            public List<String> getLocalImage() {
                return localImage;
            }
        }
    }
}
