/*
 * Holds one page of the user's products. Each product carries server data: ids, name, SKU code,
 * category text, status, images, update time, minimum item price, weight, freight template id, an
 * audit result, attributes and its items. Each item is a sellable variant with a price, stock and
 * purchase limits. Five more fields hold local state: whether the product is selected and the item
 * picked for a store order, with its type, price and number. Most fields have setters so a product
 * can be built or edited in memory; accountId, weight and the audit have getters only.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//我的商品列表
public class UserProductEntity {

    /**
     * Defaults to 0 when no value is set, so a loop that pages until this count fetches nothing
     * more.
     */
    private int totalPageCount;
    /**
     * Null rather than empty when no value is set.
     */
    private List<ProductsBean> products;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {

        private int id;
        private int accountId;
        private String name;
        private String skuCode;
        private String categoryDesc;
        private int status;
        private List<String> imageUrlList;
        private String updateTime;
        /**
         * Never computed here from itemList: if items priced "12.00" and "9.50" are edited to
         * "8.00", this still holds its old value until set again.
         */
        private String minItemPrice;
        /**
         * A String with a getter only, so it cannot be changed in memory.
         */
        private String weight;
        /**
         * A String, while TemplateListEntity's template id is an int; matching needs a conversion
         * such as String.valueOf(template.getId()).equals(freightTemplateId).
         */
        private String freightTemplateId;
        /**
         * Read-only; its statusX and refuseReason come only from loaded data.
         */
        private ProductAuditBean productAudit;
        private List<AttributesBean> attributes;
        private List<ItemListBean> itemList;
        /**
         * Defaults to false on every new object unless the loaded data carries a value, so
         * selections are lost when the list is replaced by freshly loaded objects.
         */
        private boolean checked;  //本地：是否选中
        /**
         * Every checked-item field is a String, while ItemListBean.getId() returns an int; store
         * it as String.valueOf(item.getId()) and compare the same way.
         */
        private String checkedItemId;  //本地：门店开单时选中的单品
        /**
         * Type, price and number are free text set only through their setters; nothing here
         * validates them against the chosen item.
         */
        private String checkedItemType;
        private String checkedItemPrice;
        /**
         * Parsing it with Integer.parseInt throws NumberFormatException on null, empty or
         * non-numeric text, so check it first.
         */
        private String checkedItemNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public void setCategoryDesc(String categoryDesc) {
            this.categoryDesc = categoryDesc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getImageUrlList() {
            return imageUrlList;
        }

        public void setImageUrlList(List<String> imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getMinItemPrice() {
            return minItemPrice;
        }

        public void setMinItemPrice(String minItemPrice) {
            this.minItemPrice = minItemPrice;
        }

        public String getWeight() {
            return weight;
        }

        public String getFreightTemplateId() {
            return freightTemplateId;
        }

        public void setFreightTemplateId(String freightTemplateId) {
            this.freightTemplateId = freightTemplateId;
        }

        public ProductAuditBean getProductAudit() {
            return productAudit;
        }

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<AttributesBean> attributes) {
            this.attributes = attributes;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getCheckedItemId() {
            return checkedItemId;
        }

        public void setCheckedItemId(String checkedItemId) {
            this.checkedItemId = checkedItemId;
        }

        public String getCheckedItemType() {
            return checkedItemType;
        }

        public void setCheckedItemType(String checkedItemType) {
            this.checkedItemType = checkedItemType;
        }

        public String getCheckedItemPrice() {
            return checkedItemPrice;
        }

        public void setCheckedItemPrice(String checkedItemPrice) {
            this.checkedItemPrice = checkedItemPrice;
        }

        public String getCheckedItemNum() {
            return checkedItemNum;
        }

        public void setCheckedItemNum(String checkedItemNum) {
            this.checkedItemNum = checkedItemNum;
        }

        public static class ProductAuditBean {

            /**
             * The field and its getter share the X suffix; rename both together.
             */
            private int statusX;
            private String refuseReason;

            public int getStatusX() {
                return statusX;
            }

            public String getRefuseReason() {
                return refuseReason;
            }
        }

        /**
         * attributeId has a setter but no getter, so it can be set for outgoing data but not read
         * back through this class.
         */
        public static class AttributesBean {

            private int attributeId;
            private String attributeName;
            private String attributeDefaultValue;

            public void setAttributeId(int attributeId) {
                this.attributeId = attributeId;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getAttributeDefaultValue() {
                return attributeDefaultValue;
            }

            public void setAttributeDefaultValue(String attributeDefaultValue) {
                this.attributeDefaultValue = attributeDefaultValue;
            }
        }

        /**
         * Every field has a setter, so variants can be edited in place; price is a String and the
         * stock and limit ints read 0 when absent.
         */
        public static class ItemListBean {

            private int id;
            private String price;
            private int stock;
            private int minBuyQuantity;
            private int limitUserTotalBuyQuantity;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getMinBuyQuantity() {
                return minBuyQuantity;
            }

            public void setMinBuyQuantity(int minBuyQuantity) {
                this.minBuyQuantity = minBuyQuantity;
            }

            public int getLimitUserTotalBuyQuantity() {
                return limitUserTotalBuyQuantity;
            }

            public void setLimitUserTotalBuyQuantity(int limitUserTotalBuyQuantity) {
                this.limitUserTotalBuyQuantity = limitUserTotalBuyQuantity;
            }
        }
    }
}
