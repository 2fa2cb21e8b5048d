/*
 * Holds a reseller team as a tree of plain data objects. The outer object keeps a list of relation
 * records, each of those keeps a list of first-level records, and each of those keeps a list of
 * second-level ones, where the nesting stops. No method computes or checks anything: each getter
 * returns the stored field and each setter replaces it, so lists are shared by reference with
 * whoever set them. Fields that are never set stay at Java defaults, 0 for int and null for
 * objects and lists, so readers must check lists for null before iterating.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//团队的bean类
public class ResellerTeamEntity {

    /**
     * Null until set. The setter stores the given list itself, so later changes made through
     * either reference are seen by both.
     */
    private List<ResellerTeamRelationsBean> resellerTeamRelations;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's state.
     */
    public List<ResellerTeamRelationsBean> getResellerTeamRelations() {
        return resellerTeamRelations;
    }

    public void setResellerTeamRelations(List<ResellerTeamRelationsBean> resellerTeamRelations) {
        this.resellerTeamRelations = resellerTeamRelations;
    }

    /**
     * One relation record: superior and subordinate ids and nicknames, member counts, the shop,
     * and the first-level relation list beneath it.
     */
    public static class ResellerTeamRelationsBean {

        /**
         * Typed Object, unlike the int superiorId in the nested beans, so it may hold a value of
         * any type or null. Check and convert it before comparing it with those ints.
         */
        private Object superiorId;
        /**
         * Also Object, while the nested beans use String for the same name, so callers need a null
         * check and a cast or toString.
         */
        private Object superiorNickname;
        private int subordinateId;
        private String subordinateNickname;
        /**
         * The three member counts are plain ints that default to 0. Nothing here ties
         * todayMemberIncreaseCount or weekMemberIncreaseCount to totalMemberCount, so any bound
         * between them must come from whoever sets them.
         */
        private int totalMemberCount;
        private int todayMemberIncreaseCount;
        private int weekMemberIncreaseCount;
        /**
         * Both start timestamps are kept as unparsed strings. This class applies no format, so any
         * conversion to a time value happens in the caller.
         */
        private String startTimestampOfToday;
        private String startTimestampOfWeek;
        private int shopId;
        private String shopName;
        /**
         * Null until set. Like the outer list, it is shared by reference between the caller and
         * this object.
         */
        private List<Level1ShopResellerRelationListBean> level1ShopResellerRelationList;

        public Object getSuperiorId() {
            return superiorId;
        }

        public void setSuperiorId(Object superiorId) {
            this.superiorId = superiorId;
        }

        public Object getSuperiorNickname() {
            return superiorNickname;
        }

        public void setSuperiorNickname(Object superiorNickname) {
            this.superiorNickname = superiorNickname;
        }

        public int getSubordinateId() {
            return subordinateId;
        }

        public void setSubordinateId(int subordinateId) {
            this.subordinateId = subordinateId;
        }

        public String getSubordinateNickname() {
            return subordinateNickname;
        }

        public void setSubordinateNickname(String subordinateNickname) {
            this.subordinateNickname = subordinateNickname;
        }

        public int getTotalMemberCount() {
            return totalMemberCount;
        }

        public void setTotalMemberCount(int totalMemberCount) {
            this.totalMemberCount = totalMemberCount;
        }

        public int getTodayMemberIncreaseCount() {
            return todayMemberIncreaseCount;
        }

        public void setTodayMemberIncreaseCount(int todayMemberIncreaseCount) {
            this.todayMemberIncreaseCount = todayMemberIncreaseCount;
        }

        public int getWeekMemberIncreaseCount() {
            return weekMemberIncreaseCount;
        }

        public void setWeekMemberIncreaseCount(int weekMemberIncreaseCount) {
            this.weekMemberIncreaseCount = weekMemberIncreaseCount;
        }

        public String getStartTimestampOfToday() {
            return startTimestampOfToday;
        }

        public void setStartTimestampOfToday(String startTimestampOfToday) {
            this.startTimestampOfToday = startTimestampOfToday;
        }

        public String getStartTimestampOfWeek() {
            return startTimestampOfWeek;
        }

        public void setStartTimestampOfWeek(String startTimestampOfWeek) {
            this.startTimestampOfWeek = startTimestampOfWeek;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public List<Level1ShopResellerRelationListBean> getLevel1ShopResellerRelationList() {
            return level1ShopResellerRelationList;
        }

        public void setLevel1ShopResellerRelationList(List<Level1ShopResellerRelationListBean> level1ShopResellerRelationList) {
            this.level1ShopResellerRelationList = level1ShopResellerRelationList;
        }

        /**
         * First level beneath a relation record. Here superiorId is an int rather than Object, and
         * each entry may carry its own second-level list.
         */
        public static class Level1ShopResellerRelationListBean {

            private int id;
            private int shopId;
            private int superiorId;
            private int subordinateId;
            /**
             * Stored as a raw string, with no parsing or validation.
             */
            private String createTime;
            private String subordinateNickname;
            private String superiorNickname;
            /**
             * Null if never set. Level2 beans have no list of their own, so this is the deepest
             * list in the tree.
             */
            private List<Level2ShopResellerRelationListBean> level2ShopResellerRelationList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getSuperiorId() {
                return superiorId;
            }

            public void setSuperiorId(int superiorId) {
                this.superiorId = superiorId;
            }

            public int getSubordinateId() {
                return subordinateId;
            }

            public void setSubordinateId(int subordinateId) {
                this.subordinateId = subordinateId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getSubordinateNickname() {
                return subordinateNickname;
            }

            public void setSubordinateNickname(String subordinateNickname) {
                this.subordinateNickname = subordinateNickname;
            }

            public String getSuperiorNickname() {
                return superiorNickname;
            }

            public void setSuperiorNickname(String superiorNickname) {
                this.superiorNickname = superiorNickname;
            }

            public List<Level2ShopResellerRelationListBean> getLevel2ShopResellerRelationList() {
                return level2ShopResellerRelationList;
            }

            public void setLevel2ShopResellerRelationList(List<Level2ShopResellerRelationListBean> level2ShopResellerRelationList) {
                this.level2ShopResellerRelationList = level2ShopResellerRelationList;
            }
            /**
             * Has the same fields as the first-level bean but no child list, so the tree ends
             * here. Its ints default to 0 and its strings to null.
             */
            public static class Level2ShopResellerRelationListBean {

                private int id;
                private int shopId;
                private int superiorId;
                private int subordinateId;
                private String createTime;
                private String subordinateNickname;
                private String superiorNickname;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public int getSuperiorId() {
                    return superiorId;
                }

                public void setSuperiorId(int superiorId) {
                    this.superiorId = superiorId;
                }

                public int getSubordinateId() {
                    return subordinateId;
                }

                public void setSubordinateId(int subordinateId) {
                    this.subordinateId = subordinateId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getSubordinateNickname() {
                    return subordinateNickname;
                }

                public void setSubordinateNickname(String subordinateNickname) {
                    this.subordinateNickname = subordinateNickname;
                }

                public String getSuperiorNickname() {
                    return superiorNickname;
                }

                public void setSuperiorNickname(String superiorNickname) {
                    this.superiorNickname = superiorNickname;
                }

            }

        }
    }
}
