/*
 * Represents one page of factories: a list of FactoryListBean entries plus the total page count,
 * with each entry pointing to a Level1FactoryCategoryBean that supplies a category name and
 * colour. Neither the list nor any nested bean is created here, so callers should expect null
 * wherever the data lacks them.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//优质工厂列表实体类
public class GoodFactoryDetailEntity {

    private List<FactoryListBean> factoryList;
    /**
     * Primitive int, so it reads 0 when not supplied.
     */
    private int totalPageCount;

    public List<FactoryListBean> getFactoryList() {
        return factoryList;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public static class FactoryListBean {
        private int id;
        private String name;
        private String mainBusiness;
        private Level1FactoryCategoryBean level1FactoryCategory;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public Level1FactoryCategoryBean getLevel1FactoryCategory() {
            return level1FactoryCategory;
        }
    }

    public static class Level1FactoryCategoryBean {
        private String name;
        private String color; // #RRGGBB

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }
    }
}
