/*
 * Carries a list of bank cards, each with bank name, account number, holder name and the holder's
 * ID type and number. No field has a setter, so code holding an instance can only read it.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//银行卡列表实体类
public class BankCardListEntity {

    private List<BankCardListBean> bankCardList;

    public List<BankCardListBean> getBankCardList() {
        return bankCardList;
    }

    public static class BankCardListBean {
        private int id;
        private String bankName;
        private String bankAccountNumber;
        private String bankAccountName;
        /**
         * 0 个人（身份证号），其他为企业（营业执照号）
         */
        private int idCardType;
        /**
         * Read together with idCardType: a type of 0 means this holds a personal ID number, while
         * any other value, such as 2, means a business licence number.
         */
        private String idCardNumber;
        /**
         * Cards tied to a certification are left out of the lists.
         */
        private boolean isFromCertification;

        public int getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public String getBankAccountName() {
            return bankAccountName;
        }

        public int getIdCardType() {
            return idCardType;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public boolean isIsFromCertification() {
            return isFromCertification;
        }
    }
}
