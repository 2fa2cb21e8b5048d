/*
 * Holds one page of collected supplies and the total page count. Each entry wraps a single
 * SupplyListEntity.SupplyListBean in its supply field.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//供应收藏列表
public class SupplyCollectionEntity {

    private int totalPageCount;
    private List<SupplyCollectionListBean> supplyCollectionList;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<SupplyCollectionListBean> getSupplyCollectionList() {
        return supplyCollectionList;
    }

    /**
     * A wrapper with one field. getSupply returns null when the field was never filled.
     */
    public static class SupplyCollectionListBean {

        private SupplyListEntity.SupplyListBean supply;

        public SupplyListEntity.SupplyListBean getSupply() {
            return supply;
        }
    }
}
