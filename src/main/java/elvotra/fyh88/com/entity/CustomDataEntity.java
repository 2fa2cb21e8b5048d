/*
 * Holds one stored text value, exposed read-only through getValue.
 */
package elvotra.fyh88.com.entity;

//用户自定义数据（按键存取的一段文本）
public class CustomDataEntity {

    private String value;

    public String getValue() {
        return value;
    }
}
