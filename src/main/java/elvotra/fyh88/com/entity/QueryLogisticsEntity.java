/*
 * Pairs a shipment's carrier name and tracking number with a query outcome: a boolean result, a
 * message and a list of timed status lines.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//物流查询结果
public class QueryLogisticsEntity {

    private LogisticsBean logistics;
    private LogisticsQueryResultBean logisticsQueryResult;

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public LogisticsQueryResultBean getLogisticsQueryResult() {
        return logisticsQueryResult;
    }

    public static class LogisticsBean {

        private String corporationName;
        private String logisticsNumber;

        public String getCorporationName() {
            return corporationName;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }
    }

    public static class LogisticsQueryResultBean {

        /**
         * Nothing ties this flag to data being present, so null-check data even when it is true.
         */
        private boolean result;
        private String message;
        private List<DataBean> data;

        public boolean isResult() {
            return result;
        }

        public String getMessage() {
            return message;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Time and context are plain strings; the list keeps the order it was received in, so
             * sort by time if another order is needed.
             */
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
