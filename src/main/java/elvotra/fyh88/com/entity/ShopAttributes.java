/*
 * Holds one shop attribute as three strings (name, default value and id), with no checks on any of
 * them.
 */
package elvotra.fyh88.com.entity;

//商店属性实体类
public class ShopAttributes {

    private String attributeName;  //属性名
    private String attributeDefaultValue; //属性默认值
    private String attributeId;  //属性id

    /**
     * Leaves all three fields null until the setters are called.
     */
    public ShopAttributes(){

    }
    public ShopAttributes(String attributeName, String attributeDefaultValue, String attributeId){
        this.attributeName = attributeName;
        this.attributeDefaultValue = attributeDefaultValue;
        this.attributeId = attributeId;
    }


    /**
     * This two-argument form leaves attributeId null, so code that calls getAttributeId must allow
     * for null on objects built here.
     */
    public ShopAttributes(String attributeName, String attributeDefaultValue){
        this.attributeName = attributeName;
        this.attributeDefaultValue = attributeDefaultValue;
    }


    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeDefaultValue() {
        return attributeDefaultValue;
    }

    public void setAttributeDefaultValue(String attributeDefaultValue) {
        this.attributeDefaultValue = attributeDefaultValue;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }
}
