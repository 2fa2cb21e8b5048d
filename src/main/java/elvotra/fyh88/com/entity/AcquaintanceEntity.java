/*
 * Holds the three contact groups of an answer. Gson fills them by field name when AnswerConverter
 * reads data into obj. There are no setters, so a group missing from the JSON stays null and must
 * be checked before it is iterated.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//通讯录熟人实体类：推荐、已是好友、申请中三组
public class AcquaintanceEntity {

    private List<FriendsBean> recommendFriends;
    private List<FriendsBean> alreadyFriends;
    private List<FriendsBean> processingFriends;

    public List<FriendsBean> getRecommendFriends() {
        return recommendFriends;
    }

    public List<FriendsBean> getAlreadyFriends() {
        return alreadyFriends;
    }

    public List<FriendsBean> getProcessingFriends() {
        return processingFriends;
    }

    public static class FriendsBean {
        /**
         * accountId is an int, so a row without an id reads as 0 rather than null.
         */
        private int accountId;
        private String avatarUrl;
        private String nickname;
        private String mobileNumber;

        public int getAccountId() {
            return accountId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }
}
