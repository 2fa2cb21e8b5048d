/*
 * Reaches the decrypted text in two steps, decryptedData and then data. A null decryptedData
 * leaves getData unreachable, so check it first.
 */
package elvotra.fyh88.com.entity;

//二维码解密结果实体类
public class DecryptDataEntity {

    private DecryptedDataBean decryptedData;

    public DecryptedDataBean getDecryptedData() {
        return decryptedData;
    }

    public static class DecryptedDataBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
