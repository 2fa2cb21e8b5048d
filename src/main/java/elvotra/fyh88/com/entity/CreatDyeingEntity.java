/*
 * Wraps the processing method returned after one is created. It carries the new id and the owning
 * account id alongside its name, price, unit, minQuantity and costDay.
 */
package elvotra.fyh88.com.entity;

//新建加工方式的返回实体类
public class CreatDyeingEntity {

    private ProcessingMethodBean processingMethod;

    public ProcessingMethodBean getProcessingMethod() {
        return processingMethod;
    }

    /**
     * Has the same fields as DyeingListEntity.ProcessingMethodListBean but getters only. price,
     * minQuantity and costDay are text, so they need parsing before arithmetic.
     */
    public static class ProcessingMethodBean {
        private int id;
        private int accountId;
        private String name;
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
