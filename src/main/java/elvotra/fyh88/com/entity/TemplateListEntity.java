/*
 * Holds the freight template list, and each template has an id, a name and a calculation-type
 * number. No setter or constructor exists, so the fields stay null or 0 unless reflection fills
 * them.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//运费模板列表
public class TemplateListEntity {

    private List<FreightTemplateListBean> freightTemplateList;

    public List<FreightTemplateListBean> getFreightTemplateList() {
        return freightTemplateList;
    }

    public static class FreightTemplateListBean {

        private int id;
        private String name;
        private int calculationType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCalculationType() {
            return calculationType;
        }
    }
}
