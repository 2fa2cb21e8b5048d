/*
 * Holds a category tree whose root carries only a child list. Each ChildrenBean nests more
 * ChildrenBean of the same shape, so walking the tree takes recursion or an explicit stack.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//工厂分类树实体类
public class FactoryCategoryListEntity {

    private CategoryTreeBean categoryTree;

    public CategoryTreeBean getCategoryTree() {
        return categoryTree;
    }

    public static class CategoryTreeBean {
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }
    }

    //每个节点的子节点结构相同
    public static class ChildrenBean {
        private int id;
        /**
         * parentId links a node back to its parent, because the child lists only point downward.
         */
        private int parentId;
        private String name;
        /**
         * A walk stops at a node whose list is null or empty.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }
    }
}
