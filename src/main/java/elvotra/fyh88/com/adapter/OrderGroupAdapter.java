package elvotra.fyh88.com.adapter;

import android.content.Context;

import elvotra.fyh88.com.entity.BuyerItemOrderEntity;

import java.util.List;

/**
 * The buyer's orders grouped by shop, for the older order fragments; the same rows and clicks as
 * OrderShipmentsAdapter, under the names those fragments use.
 */
public class OrderGroupAdapter extends OrderShipmentsAdapter {

    public OrderGroupAdapter(Context context) {
        super(context);
    }

    /**
     * Appends groups to the ones shown.
     */
    public void addData(List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> datas) {
        addAll(datas);
    }

    /**
     * The group as a one-element list, the JSON form OrderDetailActivity reads from "detail".
     */
    public List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> getItem(int groupPosition) {
        return getDatas(groupPosition);
    }

    /**
     * The item order ids of the group, comma separated, as confirming receipt sends them.
     */
    @Override
    public String getOrderId(int groupPosition) {
        return getId(groupPosition);
    }

    /**
     * The logistics number used to track the group's parcel.
     */
    public String getOrderNo(int groupPosition) {
        return getLogisticsNumber(groupPosition);
    }

    public String getShoppingId(int groupPosition) {
        return getShopId(groupPosition);
    }

    /**
     * False while a refund of one of the group's items is pending.
     */
    public boolean isConfirmable(int groupPosition) {
        return isRefundFinish(groupPosition);
    }

    public void removeGroup(int groupPosition) {
        deleteIted(groupPosition);
    }
}
