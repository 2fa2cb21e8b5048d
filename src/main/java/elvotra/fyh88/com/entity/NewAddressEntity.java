/*
 * Exposes only the id of one address, nested under AddressBean; the id reads 0 when absent.
 */
package elvotra.fyh88.com.entity;

//新建/修改收货地址的返回实体类
public class NewAddressEntity {

    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
