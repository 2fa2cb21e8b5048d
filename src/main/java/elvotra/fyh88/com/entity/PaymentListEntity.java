/*
 * Holds today's billing entries, nested two objects deep, beside a list of monthly summaries. No
 * constructor or setter assigns any field, so each stays null or zero unless filled reflectively.
 * Callers must null-check every nested object and list before walking them.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//每日入账及按月汇总
public class PaymentListEntity {

    private TodayBillRecordSummaryBean todayBillRecordSummary;
    private List<MonthSummaryListBean> monthSummaryList;

    public List<MonthSummaryListBean> getMonthSummaryList() {
        return monthSummaryList;
    }

    public TodayBillRecordSummaryBean getTodayBillRecordSummary() {
        return todayBillRecordSummary;
    }

    /**
     * Wrapper around today's record list alone; reaching an entry takes the outer getter, then
     * this one, and either can return null.
     */
    public static class TodayBillRecordSummaryBean {

        private List<TodayBillRecordListBean> todayBillRecordList;

        public List<TodayBillRecordListBean> getTodayBillRecordList() {
            return todayBillRecordList;
        }

        public static class TodayBillRecordListBean {

            private String name;
            /**
             * Amount is text, not a number; convert it before summing several entries.
             */
            private String amount;
            private String createTime;
            private String memo;
            /**
             * Bare int code with no meaning given in this class.
             */
            private int type;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMemo() {
                return memo;
            }

            public int getType() {
                return type;
            }
        }
    }

    public static class MonthSummaryListBean {

        private String startDate;
        private String endDate;
        /**
         * Numeric bounds kept beside the string dates; nothing here checks that both pairs
         * describe the same span.
         */
        private long startTimestamp;
        private long endTimestamp;
        private int count;
        /**
         * Count is an int but total is text, so convert total before any arithmetic.
         */
        private String total;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public long getStartTimestamp() {
            return startTimestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public int getCount() {
            return count;
        }

        public String getTotal() {
            return total;
        }
    }
}
