/*
 * Carries the values used when changing a mobile number: a session id, a sub-session value and the
 * old mobile number. They are plain strings with no checks, and each one stays null until it is
 * set.
 */
package elvotra.fyh88.com.entity;

public class GetChangeMobileEntity {
    private String sessionId;
    private String oldMobileNumber;
    private String subSession;

    public String getSubSession() {
        return subSession;
    }

    public void setSubSession(String subSession) {
        this.subSession = subSession;
    }

    public String getOldMobileNumber() {
        return oldMobileNumber;
    }

    public void setOldMobileNumber(String oldMobileNumber) {
        this.oldMobileNumber = oldMobileNumber;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
