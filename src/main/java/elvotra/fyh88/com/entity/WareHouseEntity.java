/*
 * Models the sample warehouse's fabric information as a fixed four-level tree: the root,
 * ChildrenBean, ChildrenBeanA and the leaf ChildrenBeanB, each with a keyName and value and,
 * except the leaf, a list of the next level down. Levels are linked only through setChildren, so a
 * node's children stay null until a list is attached.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//样品仓库的面料信息树（每层为 keyName/value/children）
public class WareHouseEntity {

    private String keyName;
    private String value;
    private List<ChildrenBean> children;

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the list object itself, so adding to or removing from it changes this tree; it is
     * null until setChildren is called.
     */
    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean {

        private String keyName;
        private String value;
        private List<ChildrenBeanA> children;

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ChildrenBeanA> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanA> children) {
            this.children = children;
        }

        public static class ChildrenBeanA {

            private String keyName;
            private String value;
            private List<ChildrenBeanB> children;

            /**
             * Unlike the two upper levels, which are filled through setters, the lower two are
             * built in one step from a key and value, with children left null.
             */
            public ChildrenBeanA(String keyName, String value) {
                this.keyName = keyName;
                this.value = value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public List<ChildrenBeanB> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanB> children) {
                this.children = children;
            }

            /**
             * The leaf level has no children field, so the tree can never go deeper than four
             * levels.
             */
            public static class ChildrenBeanB {

                private String keyName;
                private String value;

                public ChildrenBeanB(String keyName, String value) {
                    this.keyName = keyName;
                    this.value = value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
