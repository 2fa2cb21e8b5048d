/*
 * Holds one page of bill records together with the total page count. Each BillRecordsBean mixes
 * values read from data (id, amount, time, tag, paid type, memo fields, memo images and an item
 * order) with two local fields, unfold and localImageList. Setters on name, amount, time, type,
 * memo and the two local fields let a record be edited in place.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//收支明细（账单记录）
public class ParameterDetailEntity {

    private int totalPageCount;
    private List<BillRecordsBean> billRecords;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<BillRecordsBean> getBillRecords() {
        return billRecords;
    }

    public static class BillRecordsBean {

        /**
         * The id is a String here, not an int as in most of the other entities.
         */
        private String id;
        private String name;
        /**
         * The amount stays a String, so summing records means parsing each one; for example,
         * "12.50" and "-3.00" give 9.50.
         */
        private String amount;
        private String createTime;
        private int type;
        private String tag;  //快速开单、扫码转帐 ...
        private String paidType;
        private String memo;
        private String memoSalesman;
        private String memoCustomerName;
        private List<String> memoImageUrlList;
        private ItemOrderBean itemOrder;
        /**
         * Primitive, so every record starts folded (false) until setUnfold(true) is called.
         */
        private boolean unfold;  //本地：是否展开
        /**
         * Starts null, not empty, so call setLocalImageList before adding paths.
         */
        private List<String> localImageList;  //本地：待上传的图片路径

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTag() {
            return tag;
        }

        public String getPaidType() {
            return paidType;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getMemoSalesman() {
            return memoSalesman;
        }

        public String getMemoCustomerName() {
            return memoCustomerName;
        }

        public List<String> getMemoImageUrlList() {
            return memoImageUrlList;
        }

        public ItemOrderBean getItemOrder() {
            return itemOrder;
        }

        public boolean isUnfold() {
            return unfold;
        }

        public void setUnfold(boolean unfold) {
            this.unfold = unfold;
        }

        public List<String> getLocalImageList() {
            return localImageList;
        }

        public void setLocalImageList(List<String> localImageList) {
            this.localImageList = localImageList;
        }

        /**
         * Only the order's image addresses are modelled here.
         */
        public static class ItemOrderBean {

            private List<String> imageUrlList;

            public List<String> getImageUrlList() {
                return imageUrlList;
            }
        }
    }
}
