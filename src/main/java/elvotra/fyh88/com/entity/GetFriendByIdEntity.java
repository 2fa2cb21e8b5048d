/*
 * Wraps a single user record: the outer object exposes one nested UserBean, whose getters return
 * the account id, nickname, avatar, mobile number and that number's country.
 */
package elvotra.fyh88.com.entity;

//按id查询到的用户
public class GetFriendByIdEntity {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        /**
         * Primitive int, so an absent id reads as 0 rather than null.
         */
        private int accountId;
        private String nickname;
        private String avatarUrl;
        private String mobileNumber;
        private String mobileCountry;

        public int getAccountId() {
            return accountId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getMobileCountry() {
            return mobileCountry;
        }
    }
}
