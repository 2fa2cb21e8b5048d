/*
 * Shows a seller's refund records in an expandable list where each record is one group with
 * exactly one child. The group row shows the order number and a contact-buyer action. The child
 * row shows the item's image, title, specification, unit price, quantity and refund amount. Group
 * and child both read the same record by groupPosition from one shared list, which addAll appends
 * to and clear empties. Clicks go to the single registered listener, and the getItemId,
 * getAccountId and getItemOrderId helpers turn a clicked group index into string ids.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.SellRefundEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class SellerRefundDetailAdapter extends BaseExpandableListAdapter {
    /**
     * Backing list: entry i is group i and also the record shown by that group's only child.
     */
    private List<SellRefundEntity.ItemOrdersDataBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Compared with "1" in getChildView; only that value shows the status button, and any other
     * value hides it.
     */
    private String refundType;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * groupPosition picks the record. The header action always reports childPosition 0, so a
         * caller tells it apart from a child click by the view passed in.
         */
        void onItemClick(int groupPosition, int childPosition, View v);
    }

    public SellerRefundDetailAdapter(Context context, String refundType) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.refundType = refundType;
    }

    /**
     * Appends to the current records rather than replacing them, so call clear first to reload
     * from scratch; notifyDataSetChanged redraws every group.
     */
    public void addAll(List<SellRefundEntity.ItemOrdersDataBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }
    /**清除列表的所有数据
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // 每个分组只对应一个购物项
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's own record whatever childPosition is, since each group has just this
        // one child.
        return datas.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returning false tells the list not to rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no state from another
        // group can carry over.
        convertView = inflater.inflate(R.layout.item_order_manager_parent, null);

        TextView tvOrderNumber = (TextView) convertView.findViewById(R.id.tv_order_number);
        TextView tvOrderType = (TextView) convertView.findViewById(R.id.tv_order_type);
        tvOrderNumber.setText("订单号:" + datas.get(groupPosition).getShopOrderId());
        //联系买家
        tvOrderType.setText("联系买家");
        tvOrderType.setTextColor(Color.parseColor("#333333"));
        Drawable drawable = context.getResources().getDrawable(R.mipmap.iv_chat_buyer);
        // setCompoundDrawables draws nothing without bounds, so the icon is sized here to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvOrderType.setCompoundDrawables(drawable, null, null, null);
        tvOrderType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, 0, v);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_new_order_detail_child, null);
        SimpleDraweeView ivShopThumbnail = (SimpleDraweeView) convertView.findViewById(R.id.iv_shop_thumbnail);
        TextView tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
        TextView tvShopType = (TextView) convertView.findViewById(R.id.tv_shop_type);
        TextView tvNewPrice = (TextView) convertView.findViewById(R.id.tv_new_price);
        TextView tvShopNumber = (TextView) convertView.findViewById(R.id.tv_shop_number);
        TextView tvRefundMoney = (TextView) convertView.findViewById(R.id.tv_refund_money);
        Button btnOrderManagerRed = (Button) convertView.findViewById(R.id.btn_order_manager_red);
        RelativeLayout rlHead = (RelativeLayout) convertView.findViewById(R.id.rl_head);
        RelativeLayout rl_refund_bottom = (RelativeLayout) convertView.findViewById(R.id.rl_refund_bottom);

        // The refund footer is shown on every child row.
        rl_refund_bottom.setVisibility(View.VISIBLE);
        btnOrderManagerRed.setText("退款成功");
        if (refundType.equals("1")) {
            btnOrderManagerRed.setVisibility(View.VISIBLE);
        } else {
            btnOrderManagerRed.setVisibility(View.GONE);
        }

        // Uses the first image URL, so each record needs a non-empty image list; the thumbnail is
        // requested at 90 by 90.
        FrescoUtils.showThumb(ivShopThumbnail, datas.get(groupPosition).getImageUrlList().get(0), 90, 90);
        tvShopName.setText(datas.get(groupPosition).getTitle());
        tvShopType.setText(datas.get(groupPosition).getItem().getSpecificationDescription());
        tvNewPrice.setText("¥" + datas.get(groupPosition).getItem().getPrice() + "");
        tvShopNumber.setText("x" + datas.get(groupPosition).getQuantity());
        tvRefundMoney.setText("¥" + datas.get(groupPosition).getItemOrderRefundApplication().getRefundAmount());
        // Only the rlHead area of the child forwards clicks, with the real group and child
        // positions.
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, childPosition, v);
            }
        });


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 获取商品ID
     * @param position
     * @return
     */
    public String getItemId(int position){
        // The id is turned into a String by concatenation; position is a group index.
        return datas.get(position).getItem().getId()+"";
    }

    /**
     * 获取买家ID
     * @param position
     * @return
     */
    public String getAccountId(int position){
        // The buyer's account id comes from the record's refund application, not from the item.
        return datas.get(position).getItemOrderRefundApplication().getAccountId()+"";
    }
    /**
     * 获取购物项ID
     * @param position
     * @return
     */
    public String getItemOrderId(int position){
        // This is the id of the record itself, distinct from the item id returned by getItemId.
        return datas.get(position).getId()+"";
    }
}
