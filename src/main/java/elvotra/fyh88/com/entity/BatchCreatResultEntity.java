/*
 * Holds what a batch specification creation returns: one entry per created specification, pairing
 * its id with the ids and names of its values. SpecificationBean and SpecificationValueListBean
 * are nested in the outer class, not inside CompleteSpecificationListBean, and all fields have
 * getters only.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//批量创建规格的返回实体类
public class BatchCreatResultEntity {

    private List<CompleteSpecificationListBean> completeSpecificationList;

    public List<CompleteSpecificationListBean> getCompleteSpecificationList() {
        return completeSpecificationList;
    }

    public static class CompleteSpecificationListBean {
        private SpecificationBean specification;
        private List<SpecificationValueListBean> specificationValueList;

        public SpecificationBean getSpecification() {
            return specification;
        }

        public List<SpecificationValueListBean> getSpecificationValueList() {
            return specificationValueList;
        }
    }

    public static class SpecificationBean {
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class SpecificationValueListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
