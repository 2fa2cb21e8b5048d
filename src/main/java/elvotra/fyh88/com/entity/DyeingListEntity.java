/*
 * Carries a page of a shop's processing methods with the total page count. Unlike most list beans
 * in these files, ProcessingMethodListBean has setters, so rows can be filled or edited in place.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//店铺加工方式（印染）列表实体类
public class DyeingListEntity {

    private List<ProcessingMethodListBean> processingMethodList;
    private int totalPageCount;

    public List<ProcessingMethodListBean> getProcessingMethodList() {
        return processingMethodList;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    /**
     * accountId can be set but has no getter, so it cannot be read back through this class.
     */
    public static class ProcessingMethodListBean {
        private int id;
        private int accountId;
        private String name;
        /**
         * price, minQuantity and costDay are text. Parsing non-numeric text with Integer.parseInt
         * or Double.parseDouble throws NumberFormatException.
         */
        private String price;
        private String unit;
        private String minQuantity;
        private String costDay;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getMinQuantity() {
            return minQuantity;
        }

        public void setMinQuantity(String minQuantity) {
            this.minQuantity = minQuantity;
        }

        public String getCostDay() {
            return costDay;
        }

        public void setCostDay(String costDay) {
            this.costDay = costDay;
        }
    }
}
