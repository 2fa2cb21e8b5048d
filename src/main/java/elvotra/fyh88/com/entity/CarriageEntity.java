/*
 * Holds freight data in two independent lists: per-seller fees, each a fee string, and freight
 * templates, each wrapping a FreightTemplateBean with a name and memo. Reading a template name
 * goes through the wrapper, as in getFreightTemplateList().get(0).getFreightTemplate().getName().
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//运费实体类
public class CarriageEntity {

    private List<SellerLogisticsFeeListBean> sellerLogisticsFeeList;
    private List<FreightTemplateListBean> freightTemplateList;

    public List<SellerLogisticsFeeListBean> getSellerLogisticsFeeList() {
        return sellerLogisticsFeeList;
    }

    public List<FreightTemplateListBean> getFreightTemplateList() {
        return freightTemplateList;
    }

    public static class SellerLogisticsFeeListBean {
        /**
         * Kept as text, so parse it before adding it to any total.
         */
        private String fee;

        public String getFee() {
            return fee;
        }
    }

    public static class FreightTemplateListBean {
        private FreightTemplateBean freightTemplate;

        public FreightTemplateBean getFreightTemplate() {
            return freightTemplate;
        }
    }

    public static class FreightTemplateBean {
        private String name;
        private String memo;

        public String getName() {
            return name;
        }

        public String getMemo() {
            return memo;
        }
    }
}
