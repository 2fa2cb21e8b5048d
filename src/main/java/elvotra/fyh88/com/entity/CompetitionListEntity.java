/*
 * Lists design contests, each with an id, a name, a design type and two time windows: one for
 * submitting works and one for voting.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//设计比赛列表实体类
public class CompetitionListEntity {

    private List<MjuDesignContestListBean> mjuDesignContestList;

    public List<MjuDesignContestListBean> getMjuDesignContestList() {
        return mjuDesignContestList;
    }

    /**
     * Submission runs from worksSubmitStartTime to worksSubmitEndTime and voting runs from
     * voteStartTime to voteEndTime. Nothing here checks that the windows are in order.
     */
    public static class MjuDesignContestListBean {
        private int id;
        private String name;
        private int designType; // 0 服装赛，其他为花型赛
        private String worksSubmitStartTime; // 秒
        /**
         * All four times are text. Parse them as numbers before comparing, because a text
         * comparison sorts "999" after "1000".
         */
        private String worksSubmitEndTime;
        private String voteStartTime;
        private String voteEndTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getDesignType() {
            return designType;
        }

        public String getWorksSubmitStartTime() {
            return worksSubmitStartTime;
        }

        public String getWorksSubmitEndTime() {
            return worksSubmitEndTime;
        }

        public String getVoteStartTime() {
            return voteStartTime;
        }

        public String getVoteEndTime() {
            return voteEndTime;
        }
    }
}
