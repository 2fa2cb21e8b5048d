/*
 * Holds shop status flags (opened, created, saved) together with a session id and a sub-session
 * value. The flags default to false and the strings to null until set.
 */
package elvotra.fyh88.com.entity;

public class OtherMessageEntity {
    private boolean isShopOpened;
    private boolean isShopCreated;
    private boolean isSaved;
    private String sessionId;
    /**
     * The subSession and sessionId accessors come first. The shop flags follow.
     */
    private String subSession;

    public String getSubSession() {
        return subSession;
    }

    public void setSubSession(String subSession) {
        this.subSession = subSession;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isShopOpened() {
        return isShopOpened;
    }

    public void setShopOpened(boolean shopOpened) {
        isShopOpened = shopOpened;
    }

    /**
     * The accessors for isShopCreated and isSaved keep Is in their names (isIsShopCreated,
     * setIsSaved), while the opened flag uses isShopOpened/setShopOpened.
     */
    public boolean isIsShopCreated() {
        return isShopCreated;
    }

    public void setIsShopCreated(boolean isShopCreated) {
        this.isShopCreated = isShopCreated;
    }

    public boolean isIsSaved() {
        return isSaved;
    }

    public void setIsSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }
}
