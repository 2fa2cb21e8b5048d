/*
 * Holds the current account id alongside a list of friend requests. Each request names both sides
 * by id, accountId and friendAccountId, and carries an AccountBean for each side with nickname,
 * avatar and mobile number. Only status and tag can change after loading, so a request can be
 * marked and grouped locally without touching the rest.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//好友申请列表
public class NewFriendEntity {

    private int currentAccountId;
    private List<MakeFriendRequestListBean> makeFriendRequestList;

    public int getCurrentAccountId() {
        return currentAccountId;
    }

    public List<MakeFriendRequestListBean> getMakeFriendRequestList() {
        return makeFriendRequestList;
    }

    public static class MakeFriendRequestListBean {

        private int id;
        private int accountId;
        private int friendAccountId;
        private String requestMessage;
        private int status;  //0:待验证 1:已添加 2:已拒绝
        /**
         * Kept as an unparsed String.
         */
        private String createTime;
        private String tag;  //本地分组标题（近三天/三天前）
        private AccountBean account;
        /**
         * Both sides use the same AccountBean type, so the two getters differ only in which side
         * they return.
         */
        private AccountBean friendAccount;

        public int getId() {
            return id;
        }

        public int getAccountId() {
            return accountId;
        }

        public int getFriendAccountId() {
            return friendAccountId;
        }

        public String getRequestMessage() {
            return requestMessage;
        }

        public int getStatus() {
            return status;
        }

        /**
         * No check limits status to the values listed beside the field; any int is stored.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTag() {
            return tag;
        }

        /**
         * The tag is only ever set locally, and nothing here derives it from createTime.
         */
        public void setTag(String tag) {
            this.tag = tag;
        }

        public AccountBean getAccount() {
            return account;
        }

        public AccountBean getFriendAccount() {
            return friendAccount;
        }

        public static class AccountBean {

            private String nickname;
            private String avatarUrl;
            private String mobileNumber;

            public String getNickname() {
                return nickname;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getMobileNumber() {
                return mobileNumber;
            }
        }
    }
}
