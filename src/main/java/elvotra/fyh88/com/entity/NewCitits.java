/*
 * A flat list of cities with code, name and parent_code, all Strings; no lookup by code or by
 * parent exists here, so finding the children of a parent means scanning the list.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//城市列表（assets/cities.json）
public class NewCitits {

    private List<CitiesBean> cities;

    public List<CitiesBean> getCities() {
        return cities;
    }

    public static class CitiesBean {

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
