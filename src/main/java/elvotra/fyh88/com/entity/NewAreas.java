/*
 * Holds a flat list of areas, each with a code, a name and a parent_code; the link to a parent
 * exists only through parent_code, and no hierarchy is built here.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//区县列表（assets/areas.json）
public class NewAreas {

    private List<AreasBean> areas;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public static class AreasBean {

        private String code;
        private String name;
        private String parent_code;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getParent_code() {
            return parent_code;
        }
    }
}
