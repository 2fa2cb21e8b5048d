/*
 * A flat list of provinces with only a code and a name; unlike the city and area entries, there is
 * no parent_code field.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//省份列表（assets/provinces.json）
public class NewProvinces {

    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
