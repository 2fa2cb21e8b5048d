/*
 * Holds the friend list as groups, each pairing a FriendGroupBean with its friends. Both the group
 * and the friend type carry a local check flag changed through setCheck, so whole groups or single
 * friends can be marked. Keeping group flags and member flags consistent is left to whatever code
 * sets them.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//好友分组树实体类
public class FriendTreeEntity {

    private List<FriendTreeBean> friendTree;

    public List<FriendTreeBean> getFriendTree() {
        return friendTree;
    }

    /**
     * One group and its members. The friends belong to the group only because they share this
     * object.
     */
    public static class FriendTreeBean {
        private FriendGroupBean friendGroup;
        private List<FriendListBean> friendList;

        public FriendGroupBean getFriendGroup() {
            return friendGroup;
        }

        public List<FriendListBean> getFriendList() {
            return friendList;
        }
    }

    public static class FriendGroupBean {
        private String id; // 默认分组为空
        private String name;
        private boolean check; // 本地选择状态

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The name is settable while the id is not, so a renamed group keeps its id.
         */
        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class FriendListBean {
        /**
         * accountId identifies the friend. memo is separate text next to the nickname.
         */
        private int accountId;
        private String nickname;
        private String memo;
        private String avatarUrl;
        private boolean check; // 本地选择状态

        public int getAccountId() {
            return accountId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMemo() {
            return memo;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
