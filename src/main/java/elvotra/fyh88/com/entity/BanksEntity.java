/*
 * Lists the supported banks, each as a name plus a logo URL, with getters only.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//支持的银行目录实体类
public class BanksEntity {

    private List<BankListBean> bankList;

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public static class BankListBean {
        private String bankName;
        private String logoUrl;

        public String getBankName() {
            return bankName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
