/*
 * Holds one page of supply listings: a total page count and a list of listing beans. The outer
 * class has getters only, so its two fields keep their defaults of 0 and null unless reflection
 * fills them. Each listing bean has a getter and setter for every field, so a listing can be built
 * or edited in memory. A listing carries its category, images, detail text, a bit-flag type, owner
 * account, status, supplier contact text and whether the current user has collected it.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//供应列表
public class SupplyListEntity {

    /**
     * Total pages available; with no value it stays 0, so a loop that fetches until it reaches
     * this count stops at once.
     */
    private int totalPageCount;
    /**
     * Stays null, not empty, when no value is set, so check it before iterating.
     */
    private List<SupplyListBean> supplyList;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<SupplyListBean> getSupplyList() {
        return supplyList;
    }

    /**
     * Every getter returns the stored reference itself, so adding to the list from getImageUrlList
     * changes this bean's own list.
     */
    public static class SupplyListBean {

        private int id;
        private int categoryId;
        private String categoryName;
        private String imageUrl;
        private List<String> imageUrlList;
        private String cdnUrl;
        private String detail;
        /**
         * Test one tag with a mask, for example (type & 4) != 0; a value of 5 has tags 1 and 4
         * set, and 7 has all three.
         */
        private int type;  //按位：1、2、4 各对应一个标签
        /**
         * Kept as raw text; nothing here parses or checks its format.
         */
        private String createTime;
        private int accountId;
        private int status;
        private String supplierAvatarUrl;
        private String supplierInfo;
        private String supplierMobileNumber;
        /**
         * The accessors keep the whole field name after their prefix, giving
         * isIsUserCollectedSupply and setIsUserCollectedSupply; callers use these exact names, so
         * renaming the field means renaming both accessors.
         */
        private boolean isUserCollectedSupply;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public void setImageUrlList(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        public String getCdnUrl() {
            return cdnUrl;
        }

        public void setCdnUrl(String cdnUrl) {
            this.cdnUrl = cdnUrl;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSupplierAvatarUrl() {
            return supplierAvatarUrl;
        }

        public void setSupplierAvatarUrl(String supplierAvatarUrl) {
            this.supplierAvatarUrl = supplierAvatarUrl;
        }

        public String getSupplierInfo() {
            return supplierInfo;
        }

        public void setSupplierInfo(String supplierInfo) {
            this.supplierInfo = supplierInfo;
        }

        public String getSupplierMobileNumber() {
            return supplierMobileNumber;
        }

        public void setSupplierMobileNumber(String supplierMobileNumber) {
            this.supplierMobileNumber = supplierMobileNumber;
        }

        public boolean isIsUserCollectedSupply() {
            return isUserCollectedSupply;
        }

        public void setIsUserCollectedSupply(boolean isUserCollectedSupply) {
            this.isUserCollectedSupply = isUserCollectedSupply;
        }
    }
}
