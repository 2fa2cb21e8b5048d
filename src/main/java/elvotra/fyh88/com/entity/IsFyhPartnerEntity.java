/*
 * One boolean flag, which reads false whenever no value is set.
 */
package elvotra.fyh88.com.entity;

//是否平台合作商家
public class IsFyhPartnerEntity {

    private boolean isFyhPartner;

    public boolean isIsFyhPartner() {
        return isFyhPartner;
    }
}
