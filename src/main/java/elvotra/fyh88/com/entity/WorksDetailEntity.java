/*
 * One page of design contest entries: totalPageCount plus a list of works, each carrying its text
 * fields, vote counts, ranking, the author's profile and the contest it belongs to. Everything is
 * read-only except the two vote counts, which have setters so a caller can change them on the
 * object it already holds.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//设计大赛作品列表
public class WorksDetailEntity {

    private int totalPageCount;
    private List<MjuDesignListBean> mjuDesignList;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<MjuDesignListBean> getMjuDesignList() {
        return mjuDesignList;
    }

    public static class MjuDesignListBean {

        private int id;
        private String title;
        private String author;
        private String major;
        private String createTime;
        private String imageUrl;
        private String detail;
        private int designType;
        private String indexSet;  //作品参数，ShopAttributes 列表的 JSON
        private int votesNumber;
        private int todayVoteNumber;
        /**
         * rankedOrder is a String while the vote counts are ints; no ranking is computed here.
         */
        private String rankedOrder;
        /**
         * The contest appears twice: as this plain id and as the nested MjuDesignContestBean,
         * which carries only its name.
         */
        private int mjuDesignContestId;
        private UserProfileBean userProfile;
        private MjuDesignContestBean mjuDesignContest;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getMajor() {
            return major;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDetail() {
            return detail;
        }

        public int getDesignType() {
            return designType;
        }

        public String getIndexSet() {
            return indexSet;
        }

        public int getVotesNumber() {
            return votesNumber;
        }

        /**
         * Setting the total does not touch todayVoteNumber; a caller that records a new vote must
         * update both itself.
         */
        public void setVotesNumber(int votesNumber) {
            this.votesNumber = votesNumber;
        }

        public int getTodayVoteNumber() {
            return todayVoteNumber;
        }

        public void setTodayVoteNumber(int todayVoteNumber) {
            this.todayVoteNumber = todayVoteNumber;
        }

        public String getRankedOrder() {
            return rankedOrder;
        }

        public int getMjuDesignContestId() {
            return mjuDesignContestId;
        }

        /**
         * Returns null when the profile was never filled, so guard it before reading the avatar.
         */
        public UserProfileBean getUserProfile() {
            return userProfile;
        }

        public MjuDesignContestBean getMjuDesignContest() {
            return mjuDesignContest;
        }

        public static class UserProfileBean {

            private String avatarUrl;

            public String getAvatarUrl() {
                return avatarUrl;
            }
        }

        public static class MjuDesignContestBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
