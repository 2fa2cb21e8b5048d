/*
 * The outer class has no fields of its own and only scopes MemberListBean, which describes one
 * member: account id, nickname, memo, avatar, mobile number and a friendOfMine flag.
 */
package elvotra.fyh88.com.entity;

//群成员列表实体类
public class MemberListEntity {

    public static class MemberListBean {
        private int accountId;
        private String nickname;
        private String memo; // 备注名
        private String avatarUrl;
        private String mobileNumber;
        /**
         * Primitive boolean, so it reads false when not supplied.
         */
        private boolean friendOfMine;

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

        public String getMobileNumber() {
            return mobileNumber;
        }

        public boolean isFriendOfMine() {
            return friendOfMine;
        }
    }
}
