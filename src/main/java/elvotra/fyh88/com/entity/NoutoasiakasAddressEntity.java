/*
 * Exposes one address's int id and address text through a nested AddressBean; both can only be
 * read and default to 0 or null.
 */
package elvotra.fyh88.com.entity;

//到店自提地址
public class NoutoasiakasAddressEntity {

    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean {

        private int id;
        private String consigneeAddress;

        public int getId() {
            return id;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }
    }
}
