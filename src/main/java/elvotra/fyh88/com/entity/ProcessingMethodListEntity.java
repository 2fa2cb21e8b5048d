/*
 * Wraps a list of processing-method records, each tied to an account id and carrying an id, a name
 * and pricing details; all fields are read-only here.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//店铺的打样工艺列表
public class ProcessingMethodListEntity {

    private List<ProcessingMethodListBean> processingMethodList;

    public List<ProcessingMethodListBean> getProcessingMethodList() {
        return processingMethodList;
    }

    public static class ProcessingMethodListBean {

        private int id;
        private int accountId;
        private String name;
        /**
         * Price, unit, minimum quantity and cost days are all text; checking an order of 50
         * against a minQuantity of "100" needs the string converted to 100 first.
         */
        private String price;
        private String unit;
        private String minQuantity;
        private String costDay;

        public int getId() {
            return id;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public String getMinQuantity() {
            return minQuantity;
        }

        public String getCostDay() {
            return costDay;
        }
    }
}
