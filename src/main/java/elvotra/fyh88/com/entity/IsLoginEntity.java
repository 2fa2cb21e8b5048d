/*
 * Two independent booleans, each false by default; nothing here keeps them mutually exclusive.
 */
package elvotra.fyh88.com.entity;

//登录状态查询结果
public class IsLoginEntity {

    private boolean hasLogined;
    private boolean logout;

    public boolean isHasLogined() {
        return hasLogined;
    }

    public boolean isLogout() {
        return logout;
    }
}
