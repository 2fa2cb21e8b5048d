/*
 * Models a cart in two parts: valid entries grouped by seller, and a flat list of invalid entries.
 * A seller group holds its entries. Each entry carries ids, a title, a quantity, a numeric unit
 * price, a separate display price string and a nested item with stock, purchase limits, images and
 * chosen specification values. Invalid entries reuse that same nested item type, so stock and
 * limits are read the same way for both lists. The top-level and invalid types have getters only,
 * while the seller group and entry types have setters, so quantities, prices and items can be
 * edited locally.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//购物车（按卖家分组的有效商品及失效商品）
public class UserCartEntity {

    /**
     * One element per seller group; null rather than empty when no value is set.
     */
    private List<CartItemsDataBean> cartItemsData;
    private List<InvalidCartItemsBean> invalidCartItems;

    public List<CartItemsDataBean> getCartItemsData() {
        return cartItemsData;
    }

    public List<InvalidCartItemsBean> getInvalidCartItems() {
        return invalidCartItems;
    }

    /**
     * Every field has a setter, so a group can be rebuilt, for example after entries are removed,
     * without creating a new object.
     */
    public static class CartItemsDataBean {

        private int sellerId;
        private String sellerInfo;
        private List<CartItemsBean> cartItems;

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerInfo() {
            return sellerInfo;
        }

        public void setSellerInfo(String sellerInfo) {
            this.sellerInfo = sellerInfo;
        }

        public List<CartItemsBean> getCartItems() {
            return cartItems;
        }

        public void setCartItems(List<CartItemsBean> cartItems) {
            this.cartItems = cartItems;
        }

        /**
         * The entry id has a getter but no setter, so local edits can change the item id, title,
         * quantity, prices and item, but never the entry's own id.
         */
        public static class CartItemsBean {

            private int id;
            private int itemId;
            private String itemTitle;
            private int quantity;
            /**
             * Binary double arithmetic can drift: a unit price of 0.1 times quantity 3 gives
             * 0.30000000000000004, so a summed total may need rounding before it is shown.
             */
            private double price;  //单价，用于计算合计
            /**
             * Stored separately from price and never derived from it here, so setting one leaves
             * the other unchanged.
             */
            private String priceDisplay;
            private ItemBean item;

            public int getId() {
                return id;
            }

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public String getItemTitle() {
                return itemTitle;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getPriceDisplay() {
                return priceDisplay;
            }

            public void setPriceDisplay(String priceDisplay) {
                this.priceDisplay = priceDisplay;
            }

            public ItemBean getItem() {
                return item;
            }

            public void setItem(ItemBean item) {
                this.item = item;
            }

            /**
             * Stock and purchase limits have getters but no setters, so only loaded data sets
             * them; the string price here has a setter and no getter.
             */
            public static class ItemBean {

                private String price;
                private int stock;
                /**
                 * A plain int with no range check here; an absent value reads as 0.
                 */
                private int minBuyQuantity;
                private int limitUserTotalBuyQuantity;
                /**
                 * Like the limit above it, this is a plain int with no check; an absent value
                 * reads as 0.
                 */
                private int buyerHasBoughtQuantityInLimitTotalBuy;
                private List<String> imageUrlList;
                private List<SpecificationValuesBean> specificationValues;

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getStock() {
                    return stock;
                }

                public int getMinBuyQuantity() {
                    return minBuyQuantity;
                }

                public int getLimitUserTotalBuyQuantity() {
                    return limitUserTotalBuyQuantity;
                }

                public int getBuyerHasBoughtQuantityInLimitTotalBuy() {
                    return buyerHasBoughtQuantityInLimitTotalBuy;
                }

                public List<String> getImageUrlList() {
                    return imageUrlList;
                }

                public void setImageUrlList(List<String> imageUrlList) {
                    this.imageUrlList = imageUrlList;
                }

                public List<SpecificationValuesBean> getSpecificationValues() {
                    return specificationValues;
                }

                public void setSpecificationValues(List<SpecificationValuesBean> specificationValues) {
                    this.specificationValues = specificationValues;
                }

                /**
                 * The id is a String while accountId and specificationId are ints; the three ids
                 * have setters only, and only name and specificationName can be read back.
                 */
                public static class SpecificationValuesBean {

                    private String id;
                    private int accountId;
                    private int specificationId;
                    private String name;
                    private String specificationName;

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setAccountId(int accountId) {
                        this.accountId = accountId;
                    }

                    public void setSpecificationId(int specificationId) {
                        this.specificationId = specificationId;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getSpecificationName() {
                        return specificationName;
                    }

                    public void setSpecificationName(String specificationName) {
                        this.specificationName = specificationName;
                    }
                }
            }
        }
    }

    /**
     * Holds getters only and has no seller grouping, so no seller id or seller info is available
     * for an invalid entry.
     */
    public static class InvalidCartItemsBean {

        private int id;
        private String itemTitle;
        private int quantity;
        /**
         * The type is reached through its full nested path, so moving or renaming ItemBean or its
         * enclosing classes breaks this field and its getter.
         */
        private CartItemsDataBean.CartItemsBean.ItemBean item;

        public int getId() {
            return id;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public int getQuantity() {
            return quantity;
        }

        public CartItemsDataBean.CartItemsBean.ItemBean getItem() {
            return item;
        }
    }
}
