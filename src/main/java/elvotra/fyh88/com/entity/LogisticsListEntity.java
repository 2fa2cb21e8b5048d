/*
 * Wraps a list of logistics corporations, each giving a display name and a separate code string.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//物流公司列表实体类
public class LogisticsListEntity {

    private List<LogisticsCorporationListBean> logisticsCorporationList;

    public List<LogisticsCorporationListBean> getLogisticsCorporationList() {
        return logisticsCorporationList;
    }

    public static class LogisticsCorporationListBean {
        private String corporationName;
        /**
         * A second String beside the name; nothing here checks that codes are unique.
         */
        private String corporationCode;

        public String getCorporationName() {
            return corporationName;
        }

        public String getCorporationCode() {
            return corporationCode;
        }
    }
}
