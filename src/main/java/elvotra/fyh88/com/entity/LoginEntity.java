/*
 * Holds session identifiers, an id kept as a String, and a loggedIn flag that defaults to false;
 * no field here has a setter.
 */
package elvotra.fyh88.com.entity;

//会话/登录状态实体类：会话id、子会话、当前用户（店铺）id
public class LoginEntity {

    private String sessionId;
    private String subSession;
    private String id;
    private boolean loggedIn;

    public String getSessionId() {
        return sessionId;
    }

    public String getSubSession() {
        return subSession;
    }

    public String getId() {
        return id;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
