/*
 * Reads a merged answer. responses lists one item per request, and each item holds a code and a
 * DataBean. DataBean joins the members of several paths, so for any one response Gson fills only
 * the members present in that path's JSON and leaves the rest null or 0. A caller takes a response
 * by its position in the request list and reads the member belonging to that path.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//合并请求的返回实体类，responses 与请求列表按位置一一对应
public class ApiMixResultEntity {

    private List<ResponsesBean> responses;

    public List<ResponsesBean> getResponses() {
        return responses;
    }

    public static class ResponsesBean {
        /**
         * Each item nests its answer one level deeper, under the key response.
         */
        private ResponseBean response;

        public ResponseBean getResponse() {
            return response;
        }
    }

    public static class ResponseBean {
        /**
         * This is the status of one path inside the merged answer, separate from the outer
         * HttpMessage code, and it reads as 0 when absent.
         */
        private int code;
        /**
         * One shape for every path; each path fills only its own members.
         */
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        private UserProfileBean userProfile;   // /user/profile
        private String shopName;               // /user/shop-setting
        private String shopLogoImageUrl;
        /**
         * balance is a string. Gson turns a JSON number into its text, so no float rounding
         * happens on the way in.
         */
        private String balance;                // /user/bill-record/balance
        private CertificationBean certification; // /user/certification
        private ShopAssistantBean shopAssistant; // /shop-assistant/info
        /**
         * Gson matches by field name, so this member is filled only when the JSON key is literally
         * userOrderDataBean.
         */
        private UserOrderDataBean userOrderDataBean; // /user/user-order/{id}/detail

        public UserProfileBean getUserProfile() {
            return userProfile;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopLogoImageUrl() {
            return shopLogoImageUrl;
        }

        public String getBalance() {
            return balance;
        }

        public CertificationBean getCertification() {
            return certification;
        }

        public ShopAssistantBean getShopAssistant() {
            return shopAssistant;
        }

        public UserOrderDataBean getUserOrderDataBean() {
            return userOrderDataBean;
        }
    }

    public static class UserProfileBean {
        private String nickname;
        private String avatarUrl;
        private int gender;
        private String birthday;
        private String relativeAvatarUrl;

        public String getNickname() {
            return nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getRelativeAvatarUrl() {
            return relativeAvatarUrl;
        }
    }

    public static class CertificationBean {
        private int type;   // 1 个人商家 2 企业商家 3 经销商
        private int status; // 1 待审核 2 已认证 3 认证失败
        /**
         * This is an int flag read as sent, and it is 0 when the path omits it.
         */
        private int isOnlyWithdrawalUsed;

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getIsOnlyWithdrawalUsed() {
            return isOnlyWithdrawalUsed;
        }
    }

    public static class ShopAssistantBean {
        /**
         * The classes arrive as a single string, not a list, so any splitting is left to the
         * reader.
         */
        private String accessResourceClasses;

        public String getAccessResourceClasses() {
            return accessResourceClasses;
        }
    }

    public static class UserOrderDataBean {
        /**
         * payAmount is kept as text, as balance is, so the amount is not rounded on parsing.
         */
        private String payAmount;

        public String getPayAmount() {
            return payAmount;
        }
    }
}
