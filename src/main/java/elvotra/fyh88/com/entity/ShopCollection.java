/*
 * Holds one page of collected shops: the page number, the total collection count, the total page
 * count, and the shop entries on this page. There are only getters and setters, so nothing checks
 * that pageNum lies within totalPageCount or that the list size matches either total. All ints
 * start at 0 and the list starts null.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//商店收藏实体类
public class ShopCollection {

    /**
     * pageNum and totalPageCount are independent ints. For example, pageNum 3 with totalPageCount
     * 2 is stored without complaint, so paging logic must compare them itself.
     */
    private int pageNum;
    private int totalShopCollectionCount;
    private int totalPageCount;
    /**
     * Stored and returned by reference, not copied, and null until set.
     */
    private List<ShopCollectionListBean> shopCollectionList;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotalShopCollectionCount() {
        return totalShopCollectionCount;
    }

    public void setTotalShopCollectionCount(int totalShopCollectionCount) {
        this.totalShopCollectionCount = totalShopCollectionCount;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public List<ShopCollectionListBean> getShopCollectionList() {
        return shopCollectionList;
    }

    public void setShopCollectionList(List<ShopCollectionListBean> shopCollectionList) {
        this.shopCollectionList = shopCollectionList;
    }

    /**
     * One collected shop. Most fields are strings stored as given, but two are typed Object and
     * can hold a value of any type or null.
     */
    public static class ShopCollectionListBean {

        private int id;
        private String shopName;
        private String shopArea;
        private String shopAddress;
        private String shopLogoImageUrl;
        private String shopDescription;
        /**
         * Typed Object rather than String, unlike shopLogoImageUrl, so callers must check the type
         * and null before using it as a string.
         */
        private Object shopFacadeImageUrl;
        private String shopContact;
        private String shopMainBusiness;
        /**
         * shopCertificationType is an int that defaults to 0, while shopCertificationStatus is an
         * Object, so the two cannot be read or compared the same way.
         */
        private int shopCertificationType;
        private Object shopCertificationStatus;
        private String sellerInfo;
        /**
         * Defaults to false. Its accessors carry a doubled prefix (isIsCurrentUserCollectedShop,
         * setIsCurrentUserCollectedShop), so any code that finds accessors by name must use these
         * exact names.
         */
        private boolean isCurrentUserCollectedShop;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopArea() {
            return shopArea;
        }

        public void setShopArea(String shopArea) {
            this.shopArea = shopArea;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getShopLogoImageUrl() {
            return shopLogoImageUrl;
        }

        public void setShopLogoImageUrl(String shopLogoImageUrl) {
            this.shopLogoImageUrl = shopLogoImageUrl;
        }

        public String getShopDescription() {
            return shopDescription;
        }

        public void setShopDescription(String shopDescription) {
            this.shopDescription = shopDescription;
        }

        public Object getShopFacadeImageUrl() {
            return shopFacadeImageUrl;
        }

        public void setShopFacadeImageUrl(Object shopFacadeImageUrl) {
            this.shopFacadeImageUrl = shopFacadeImageUrl;
        }

        public String getShopContact() {
            return shopContact;
        }

        public void setShopContact(String shopContact) {
            this.shopContact = shopContact;
        }

        public String getShopMainBusiness() {
            return shopMainBusiness;
        }

        public void setShopMainBusiness(String shopMainBusiness) {
            this.shopMainBusiness = shopMainBusiness;
        }

        public int getShopCertificationType() {
            return shopCertificationType;
        }

        public void setShopCertificationType(int shopCertificationType) {
            this.shopCertificationType = shopCertificationType;
        }

        public Object getShopCertificationStatus() {
            return shopCertificationStatus;
        }

        public void setShopCertificationStatus(Object shopCertificationStatus) {
            this.shopCertificationStatus = shopCertificationStatus;
        }

        public String getSellerInfo() {
            return sellerInfo;
        }

        public void setSellerInfo(String sellerInfo) {
            this.sellerInfo = sellerInfo;
        }

        public boolean isIsCurrentUserCollectedShop() {
            return isCurrentUserCollectedShop;
        }

        public void setIsCurrentUserCollectedShop(boolean isCurrentUserCollectedShop) {
            this.isCurrentUserCollectedShop = isCurrentUserCollectedShop;
        }
    }
}
