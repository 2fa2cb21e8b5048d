/*
 * Holds the saved delivery addresses read from an answer's data by Gson, with getters only. Each
 * row carries province, city and area twice: once as names and once as codes.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//收货地址列表实体类
public class AllAddressEntity {

    private List<AddressesBean> addresses;

    public List<AddressesBean> getAddresses() {
        return addresses;
    }

    public static class AddressesBean {
        /**
         * id is the only numeric member and reads as 0 when absent.
         */
        private int id;
        private String consigneeName;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String consigneeAddress;
        /**
         * The codes are strings, so they keep exactly the text sent, leading zeros included.
         */
        private String provinceCode;
        private String cityCode;
        private String areaCode;

        public int getId() {
            return id;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getAreaCode() {
            return areaCode;
        }
    }
}
