/*
 * Holds one verification flag for a student, read through a single getter.
 */
package elvotra.fyh88.com.entity;

//设计学院学生认证状态
public class MjStudentDetail {

    /**
     * False by default; the class itself never sets it.
     */
    private boolean isMjuVerified;

    public boolean isIsMjuVerified() {
        return isMjuVerified;
    }
}
