/*
 * Holds the result of a user login: user id, session id with its cookie name and option, a
 * password string, a reset flag and an SMS check number. Every value is stored and returned as
 * given, with no checks.
 */
package elvotra.fyh88.com.entity;

//用户登录实体类
public class UserLoginEntity {

    private int userId;
    private String sessionId;
    private String sessionCookieName;
    private String sessionCookieOption;
    /**
     * Held as a plain String and returned unchanged by getPassword, so it stays in memory as long
     * as this object is reachable.
     */
    private String password;
    private boolean isReset;
    private int smsCheckNum;

    public int getSmsCheckNum() {
        return smsCheckNum;
    }

    public void setSmsCheckNum(int smsCheckNum) {
        this.smsCheckNum = smsCheckNum;
    }

    public boolean isReset() {
        return isReset;
    }

    /**
     * The field is named isReset, but the accessors are isReset and setReset, so the property seen
     * through them is named reset.
     */
    public void setReset(boolean reset) {
        isReset = reset;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionCookieName() {
        return sessionCookieName;
    }

    public void setSessionCookieName(String sessionCookieName) {
        this.sessionCookieName = sessionCookieName;
    }

    public String getSessionCookieOption() {
        return sessionCookieOption;
    }

    public void setSessionCookieOption(String sessionCookieOption) {
        this.sessionCookieOption = sessionCookieOption;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
