/*
 * Holds every category grouped by level, with one inner list per level. Each entry points at its
 * parent through parentId.
 */
package elvotra.fyh88.com.entity;

import java.io.Serializable;
import java.util.List;

//全部分类实体类：按级别分组，第 n 组为第 n+1 级分类
public class FirstClassifyEntity {

    /**
     * For example, index 0 holds the top-level categories, and the children of the entry with id 5
     * at index 0 are the entries at index 1 whose parentId is 5.
     */
    private List<List<LeveledCategoryListBean>> leveledCategoryList;

    public List<List<LeveledCategoryListBean>> getLeveledCategoryList() {
        return leveledCategoryList;
    }

    /**
     * Implements Serializable, so an entry can be written with Java serialization. All of its
     * fields are primitives or String, which also serialize. Every field except logoUrl has a
     * setter.
     */
    public static class LeveledCategoryListBean implements Serializable {
        private int id;
        private int parentId;
        private String name;
        private String logoUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
