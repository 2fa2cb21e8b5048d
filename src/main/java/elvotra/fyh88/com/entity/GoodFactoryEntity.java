/*
 * Holds the detail of one factory in a single FactoryBean: logo, manager, phone numbers, address,
 * main business and a detail text. Only getters exist, so other code can only read the values, and
 * they stay null unless filled reflectively.
 */
package elvotra.fyh88.com.entity;

//工厂详情实体类
public class GoodFactoryEntity {

    private FactoryBean factory;

    public FactoryBean getFactory() {
        return factory;
    }

    public static class FactoryBean {
        private String logoUrl;
        private String managerName;
        private String mobileNumber;
        /**
         * Kept apart from mobileNumber, and either one may be null on its own.
         */
        private String telephoneNumber;
        private String address;
        private String mainBusiness;
        private String detail; // html

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getTelephoneNumber() {
            return telephoneNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public String getDetail() {
            return detail;
        }
    }
}
