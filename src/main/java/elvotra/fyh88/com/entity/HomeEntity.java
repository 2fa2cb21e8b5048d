/*
 * Models the home page as an ordered list of ConfigurationsBean blocks. Each block carries an int
 * type plus a superset of optional parts: title, image, link, item list, background images, a hot
 * module, a user module, purchasing needs and supply needs. Nothing here ties a part to a type, so
 * any getter on a block may return null whatever its type. ItemListBean nests a second level of
 * ItemListBeanX entries, and HotModuleBean reuses ItemListBean for its own items.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//首页配置实体类：每个 configuration 是首页的一块，按 type 区分样式
public class HomeEntity {

    private List<ConfigurationsBean> configurations;

    public List<ConfigurationsBean> getConfigurations() {
        return configurations;
    }

    public static class ConfigurationsBean {
        /**
         * Primitive int, so a block with no type reads as 0; the class defines no named constants
         * for its values.
         */
        private int type;
        private String title;
        private String imageUrl;
        private String url;
        /**
         * HotModuleBean.itemList uses this same ItemListBean type.
         */
        private List<ItemListBean> itemList;
        private List<BgListBean> bgList;
        private HotModuleBean hotModule;
        private UserModuleBean userModule;
        private List<PurchasingNeedBean> purchasingNeedList;
        private List<SupplyNeedBean> supplyNeedList;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public List<BgListBean> getBgList() {
            return bgList;
        }

        public HotModuleBean getHotModule() {
            return hotModule;
        }

        public UserModuleBean getUserModule() {
            return userModule;
        }

        public List<PurchasingNeedBean> getPurchasingNeedList() {
            return purchasingNeedList;
        }

        public List<SupplyNeedBean> getSupplyNeedList() {
            return supplyNeedList;
        }

        public static class ItemListBean {
            /**
             * Primitive, so it defaults to 0 when absent, unlike sales below, which is boxed.
             */
            private int id;
            private String title;
            private String imageUrl;
            private String url;
            /**
             * The price is kept as a String, not a number, so any arithmetic or formatting must
             * parse it first and handle null or non-numeric text.
             */
            private String price;
            private Integer sales; // 可能为空
            private String shopName;
            private String shopCertificationType; // 空或 "1" 为个人认证
            /**
             * Tags arrive as one String, and nothing here splits them into separate tags.
             */
            private String tags;
            /**
             * Second-level entries under an item; each ItemListBeanX holds only an id and an image
             * address.
             */
            private List<ItemListBeanX> itemList;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getUrl() {
                return url;
            }

            public String getPrice() {
                return price;
            }

            /**
             * Returns the boxed Integer, so unboxing it into an int without a null check throws
             * NullPointerException.
             */
            public Integer getSales() {
                return sales;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopCertificationType() {
                return shopCertificationType;
            }

            public String getTags() {
                return tags;
            }

            public List<ItemListBeanX> getItemList() {
                return itemList;
            }

            public static class ItemListBeanX {
                private int id;
                private String imageUrl;

                public int getId() {
                    return id;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }

        public static class BgListBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }

        /**
         * A titled section with its own image and item list, embedded in a block rather than
         * listed at the top level.
         */
        public static class HotModuleBean {
            private String title;
            private String imageUrl;
            private List<ItemListBean> itemList;

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }
        }

        public static class UserModuleBean {
            private String imageUrl;
            /**
             * Separate from imageUrl: one field holds an image, the other a page address.
             */
            private String htmlUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getHtmlUrl() {
                return htmlUrl;
            }
        }

        public static class PurchasingNeedBean {
            private int id;
            private String title;
            /**
             * Both need beans keep createTime as an unparsed String.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        public static class SupplyNeedBean {
            private int id;
            private String detail;
            private String createTime;

            public int getId() {
                return id;
            }

            public String getDetail() {
                return detail;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
