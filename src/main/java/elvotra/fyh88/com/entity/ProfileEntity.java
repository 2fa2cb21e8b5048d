/*
 * Wraps one profile of account id, nickname and avatar URL; getUserProfile() can return null, so
 * check it before reading the nested fields.
 */
package elvotra.fyh88.com.entity;

//用户资料
public class ProfileEntity {

    private UserProfileBean userProfile;

    public UserProfileBean getUserProfile() {
        return userProfile;
    }

    public static class UserProfileBean {

        private int accountId;
        private String nickname;
        private String avatarUrl;

        public int getAccountId() {
            return accountId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
