/*
 * Six strings, three ids and three names, fixed by the constructor and never changed; getters
 * cover the third id and all three names.
 */
package elvotra.fyh88.com.entity;

//选中的三级类目（EventBus 事件）
public class SelectDetail {

    private String firstId;
    private String secondId;
    private String thirdId;
    private String firstName;
    private String secondName;
    private String thirdName;

    /**
     * Order is ids first, then names; since all six are strings, swapping two compiles without
     * error.
     */
    public SelectDetail(String firstId, String secondId, String thirdId, String firstName, String secondName, String thirdName) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.thirdId = thirdId;
        this.firstName = firstName;
        this.secondName = secondName;
        this.thirdName = thirdName;
    }

    public String getThirdId() {
        return thirdId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getThirdName() {
        return thirdName;
    }
}
