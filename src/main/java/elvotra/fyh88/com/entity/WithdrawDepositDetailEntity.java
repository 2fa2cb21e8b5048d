/*
 * One page of withdrawal records: the total page count plus this page's requests, each with
 * amount, memo, creation time and status, all read-only.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//提现记录
public class WithdrawDepositDetailEntity {

    private int totalPageCount;
    private List<WithdrawalRequestListBean> withdrawalRequestList;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<WithdrawalRequestListBean> getWithdrawalRequestList() {
        return withdrawalRequestList;
    }

    public static class WithdrawalRequestListBean {

        /**
         * Amount and createTime are Strings, so they are shown as received rather than parsed;
         * status is an int whose codes are not defined in this class.
         */
        private String amount;
        private String memo;
        private String createTime;
        private int status;

        public String getAmount() {
            return amount;
        }

        public String getMemo() {
            return memo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
