/*
 * Carries one attribute's name, default value and id, all as strings. The constructor sets them,
 * and the class has no getters or setters.
 */
package elvotra.fyh88.com.entity;

//修改商品时提交的属性
public class ShopAttributesChange {

    private String attributeName;
    private String attributeDefaultValue;
    private String attributeId;

    public ShopAttributesChange(String attributeName, String attributeDefaultValue, String attributeId) {
        this.attributeName = attributeName;
        this.attributeDefaultValue = attributeDefaultValue;
        this.attributeId = attributeId;
    }
}
