/*
 * Wraps the sub-order returned after a contract upload and exposes only its contract history: who
 * submitted each contract, its address and when.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//上传合同后返回的子订单合同记录
public class CompactTimeEntity {

    private ItemOrderBean itemOrder;

    public ItemOrderBean getItemOrder() {
        return itemOrder;
    }

    public static class ItemOrderBean {
        private List<ContractHistoryBean> contractHistory;

        public List<ContractHistoryBean> getContractHistory() {
            return contractHistory;
        }
    }

    public static class ContractHistoryBean {
        private int submitterId;
        private String contractUrl;
        /**
         * A long, unlike the text times in other entities. Its unit is not stated in this class.
         */
        private long time;

        public int getSubmitterId() {
            return submitterId;
        }

        public String getContractUrl() {
            return contractUrl;
        }

        public long getTime() {
            return time;
        }
    }
}
