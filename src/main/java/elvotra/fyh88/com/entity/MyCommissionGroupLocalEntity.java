/*
 * Holds one local row of a commission group: a creation time, a subordinate's nickname and a
 * member value. All three are strings kept as assigned, and each is null until set.
 */
package elvotra.fyh88.com.entity;

public class MyCommissionGroupLocalEntity {
    private String createTime;
    private String subordinateNickname;
    private String member;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubordinateNickname() {
        return subordinateNickname;
    }

    public void setSubordinateNickname(String subordinateNickname) {
        this.subordinateNickname = subordinateNickname;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }
}
