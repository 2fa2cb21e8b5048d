/*
 * Exposes one encrypted string through a getter. The class does no encryption itself.
 */
package elvotra.fyh88.com.entity;

//加密后的个人二维码内容
public class EncryptDataEntity {

    private String encryptedStr;

    public String getEncryptedStr() {
        return encryptedStr;
    }
}
