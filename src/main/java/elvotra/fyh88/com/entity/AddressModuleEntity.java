/*
 * Pairs a display name with a code for one picker option. Both are strings with setters, so items
 * can come from Gson or be built in code.
 */
package elvotra.fyh88.com.entity;

//省市县选择器的一项
public class AddressModuleEntity {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
