/*
 * Holds shop settings as strings: a key/value pair set by the constructor, and ten shop fields
 * that have only getters. The key and value have no getters in this class.
 */
package elvotra.fyh88.com.entity;

//店铺设置（读取时的各项设置；保存时每项为一个 key/value）
public class ShopSetEntity {

    private String key;
    private String value;
    private String shopName;
    private String shopLogoImageUrl;
    private String shopFacadeImageUrl;
    private String shopDescriptionImageUrl;
    /**
     * Held as a single string. Any splitting into separate entries happens outside this class.
     */
    private String shopBusinessTypes;
    private String shopArea;
    private String shopAddress;
    private String shopContact;
    private String shopMainBusiness;
    private String shopDescription;

    /**
     * An object built this way has only key and value filled, so every getter below returns null
     * on it.
     */
    public ShopSetEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogoImageUrl() {
        return shopLogoImageUrl;
    }

    public String getShopFacadeImageUrl() {
        return shopFacadeImageUrl;
    }

    public String getShopDescriptionImageUrl() {
        return shopDescriptionImageUrl;
    }

    public String getShopBusinessTypes() {
        return shopBusinessTypes;
    }

    public String getShopArea() {
        return shopArea;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopContact() {
        return shopContact;
    }

    public String getShopMainBusiness() {
        return shopMainBusiness;
    }

    public String getShopDescription() {
        return shopDescription;
    }
}
