/*
 * Holds a friend search answer as a list of user rows that Gson fills by field name. The rows also
 * have setters, so a screen can build rows itself, for example from the address book, and mark the
 * ones the user picks.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//添加好友搜索结果实体类
public class AddNewFriendEntity {

    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        /**
         * accountId is an int and reads as 0 when the JSON has no id.
         */
        private int accountId;
        private String nickname;
        private String avatarUrl;
        private String mobileNumber;
        /**
         * Holds the remark name when the row comes from the address book.
         */
        private String mobileCountry;
        /**
         * Gson leaves checked false when the JSON has no such field. setChecked lets a list keep a
         * row's selection between redraws.
         */
        private boolean checked;

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        /**
         * mobileNumber can be set here but has no getter in this class, so it cannot be read back
         * through UsersBean.
         */
        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getMobileCountry() {
            return mobileCountry;
        }

        public void setMobileCountry(String mobileCountry) {
            this.mobileCountry = mobileCountry;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
