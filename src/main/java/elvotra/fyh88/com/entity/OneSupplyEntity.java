/*
 * Reuses SupplyListEntity.SupplyListBean to carry a single supply record.
 */
package elvotra.fyh88.com.entity;

//单条供应
public class OneSupplyEntity {

    private SupplyListEntity.SupplyListBean supply;

    public SupplyListEntity.SupplyListBean getSupply() {
        return supply;
    }
}
