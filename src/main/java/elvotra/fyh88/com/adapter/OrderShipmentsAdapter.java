/*
 * Backs an expandable list of buyer orders. Each group is one order entry, and its children are
 * that order's item orders. Data enters through addAll, clear and deleteIted, and each of these
 * calls notifyDataSetChanged so the list redraws. The group row shows the seller name and a status
 * taken from the children. Each child row shows one item, and the last child also shows a footer
 * with the group's total quantity and amount. Header, row and button clicks all go to the one
 * OnItemClickListener with group and child positions. The helper getters read ids, the logistics
 * number and the seller id from a group's children.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.BuyerItemOrderEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderShipmentsAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The only backing list. Group positions index straight into it, and it changes only through
     * addAll, clear and deleteIted.
     */
    private List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> datas = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called. The click handlers below call it without a null
     * check, so it must be set before the user can click a row.
     */
    private OnItemClickListener onItemClickListener;

    public OrderShipmentsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /***
     * 接口监听回调
     */
    public interface OnItemClickListener {
        //position 为组， item为组下面的条目
        void onItemClick(int position, int item, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * @param datas 必须为集合，如果为null 没有默认值，不能实例化成功
     */
    public void addAll(List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> datas) {
        // Appends rather than replaces, so callers clear first for a full reload. A null argument
        // makes ArrayList.addAll throw NullPointerException.
        this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }

    /**
     * clear datas
     */
    public void clear() {
        this.datas.clear();
        this.notifyDataSetChanged();
    }

    /**
     * @return 获取父类分组条目数量
     */
    @Override
    public int getGroupCount() {
        return datas.size();
    }

    /***
     * @param groupPosition 父类分组的下标
     * @return 返回子级别菜单的条目数量
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        return datas.get(groupPosition).getItemOrdersRenderData().size();
    }

    /**
     * @return 返回父类菜单条目
     */
    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    /**
     * Wraps the single group at position in a new one-element list. The bean itself is the same
     * object held in datas.
     */
    public List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> getDatas(int position) {
        List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> data = new ArrayList<>();
        data.add(datas.get(position));
        return data;
    }

    public String getOrderId(int position) {
        return datas.get(position).getUserOrderId();
    }

    /**
     * @param groupPosition 父类菜单的下标
     * @param childPosition 父类菜单的子级别菜单的下标
     * @return 返回子级别的菜单条目
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child's item object, not the child entry itself, so callers lose quantity,
        // status and refund data.
        return datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItem();
    }

    /**
     * @return 获取Id
     */
    public String getId(int groupPosition) {
        // Joins every child id with a trailing comma, then cuts the last character; ids 7 and 9
        // give "7,9,", then "7,9". A group with no children leaves Id empty, and substring(0, -1)
        // then throws StringIndexOutOfBoundsException.
        String Id = "";
        for (int i = 0; i < datas.get(groupPosition).getItemOrdersRenderData().size(); i++) {
            Id = Id + datas.get(groupPosition).getItemOrdersRenderData().get(i).getId() + ",";
        }
        return Id.substring(0, Id.length() - 1);
    }

    public String getLogisticsNumber(int groupPosition) {
        String logisticsNumber = "";
        // Only the first child with non-null logistics is used, because of the break. If no child
        // has logistics, an empty string is returned.
        for (int i = 0; i < datas.get(groupPosition).getItemOrdersRenderData().size(); i++) {
            if (datas.get(groupPosition).getItemOrdersRenderData().get(i).getLogistics() != null) {
                logisticsNumber = logisticsNumber + datas.get(groupPosition).getItemOrdersRenderData().get(i).getLogistics().getItemOrderId();
                break;
            }
        }
        return logisticsNumber;
    }

    /**
     * @return 获取店铺ID
     */
    public String getShopId(int groupPosition) {
        // Reads the seller id from child 0 and turns it into a String by concatenation, so the
        // group must have at least one child.
        return datas.get(groupPosition).getItemOrdersRenderData().get(0).getSellerId() + "";
    }

    /**
     * @param groupPosition 父类菜单的下标
     *                      删除该分组
     */
    public void deleteIted(int groupPosition) {
        // Later groups shift down by one index. Views built before this call keep click listeners
        // holding the old positions until the redraw that notifyDataSetChanged triggers.
        datas.remove(groupPosition);
        notifyDataSetChanged();
    }

    public boolean isRefundFinish(int groupPosition) {
        // Returns false as soon as any child has a refund application with status 0. Otherwise it
        // returns true, and a group with no children also counts as finished.
        for (int i = 0; i < datas.get(groupPosition).getItemOrdersRenderData().size(); i++) {
            if (datas.get(groupPosition).getItemOrdersRenderData().get(i).getItemOrderRefundApplication() != null) {
                if (datas.get(groupPosition).getItemOrdersRenderData().get(i).getItemOrderRefundApplication().getStatus() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @param groupPosition 父类分组条目的下标
     * @param isExpanded    父类看父类分组是否展开的状态
     * @return 创建父类分组条目
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh row. With a null parent, the
        // layout root's layout params are not applied.
        View inflate = inflater.inflate(R.layout.item_order_parent, null);

        TextView shop_name = (TextView) inflate.findViewById(R.id.tv_shop_name);
        TextView order_state = (TextView) inflate.findViewById(R.id.tv_order_state);
        RelativeLayout rl_order_parent = (RelativeLayout) inflate.findViewById(R.id.rl_order_parent);

        String sellerInfo = datas.get(groupPosition).getSellerInfo();
        // A null or empty seller name falls back to a fixed placeholder label.
        shop_name.setText(TextUtils.isEmpty(sellerInfo) ? "该店铺暂未命名" : sellerInfo);
        // 状态取第一个状态不为5的子订单
        for (int i = 0; i < datas.get(groupPosition).getItemOrdersRenderData().size(); i++) {
            if (datas.get(groupPosition).getItemOrdersRenderData().get(i).getStatus() == 5) {
                continue;
            }
            // The break after the switch stops at the first child whose status is not 5. If that
            // status is neither 1 nor 2, or every child is 5, the state text keeps whatever the
            // layout sets.
            switch (datas.get(groupPosition).getItemOrdersRenderData().get(i).getStatus()) {
                case 1:
                    //待发货
                    order_state.setText("待发货");
                    break;
                case 2:
                    //待收货
                    order_state.setText("待收货");
                    break;
            }
            break;

        }
        rl_order_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header click reports child index 0, the same as a click on the first child.
                // The listener has to use the view to tell them apart.
                onItemClickListener.onItemClick(groupPosition, 0, v);
            }
        });
        return inflate;
    }

    /**
     * @param groupPosition 父类分组的下标
     * @param childPosition 子级别的下标
     * @param isLastChild   看子级别是否是最后一个
     * @return 创建子级别的条目
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_order_manager_child, null);


        TextView tv_shop_name = (TextView) inflate.findViewById(R.id.tv_shop_name);
        TextView tv_shop_type = (TextView) inflate.findViewById(R.id.tv_shop_type);
        TextView tv_new_price = (TextView) inflate.findViewById(R.id.tv_new_price);
        TextView tv_shop_number = (TextView) inflate.findViewById(R.id.tv_shop_number);
        TextView tv_refund_state = (TextView) inflate.findViewById(R.id.tv_refund_state);
        TextView tv_all_msg = (TextView) inflate.findViewById(R.id.tv_all_msg);

        LinearLayout rl_foot = (LinearLayout) inflate.findViewById(R.id.rl_foot);
        RelativeLayout rl_head = (RelativeLayout) inflate.findViewById(R.id.rl_head);
        RelativeLayout rl_foot_bottom = (RelativeLayout) inflate.findViewById(R.id.rl_foot_bottom);

        Button order_red = (Button) inflate.findViewById(R.id.btn_order_manager_red);
        Button order_gray = (Button) inflate.findViewById(R.id.btn_order_manager_gray);

        SimpleDraweeView iv_shop_thumbnail = (SimpleDraweeView) inflate.findViewById(R.id.iv_shop_thumbnail);

        /****************************底部默认隐藏，仅最后一个子条目显示************************/
        rl_foot.setVisibility(View.GONE);
        // Only the last child shows the footer. With 3 children, that is childPosition 2.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            rl_foot.setVisibility(View.VISIBLE);
        }
        // Status 1 hides the button bar, and status 2 shows both buttons with the logistics and
        // confirm-receipt labels. Any other status leaves the bar as the layout defines it.
        switch (datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getStatus()) {
            case 1:
                //待发货
                rl_foot_bottom.setVisibility(View.GONE);
                break;
            case 2:
                rl_foot_bottom.setVisibility(View.VISIBLE);
                order_gray.setVisibility(View.VISIBLE);
                order_gray.setText("查看物流");
                order_red.setText("确认收货");
                order_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                break;
        }
        // Refund statuses 0, 1 and 2 map to in progress, success and failure. Other values leave
        // the text as inflated, and a missing application clears it.
        if (datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItemOrderRefundApplication() != null) {
            switch (datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItemOrderRefundApplication().getStatus()) {
                case 0:
                    //退款中
                    tv_refund_state.setText("退款中");
                    break;
                case 1:
                    //退款成功
                    tv_refund_state.setText("退款成功");
                    break;
                case 2:
                    //退款失败
                    tv_refund_state.setText("退款失败");
                    break;
            }
        } else {
            tv_refund_state.setText("");
        }
        /**************************************图片展示******************************************/
        if (datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getImageUrlList().size() > 0) {
            List<String> imageUrlList = datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getImageUrlList();
            FrescoUtils.showThumb(iv_shop_thumbnail, imageUrlList.get(0), 80, 80);
        }
        /***************************设置全部信息*******************************/
        tv_shop_name.setText(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItem().getTitle());
        tv_shop_type.setText(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItem().getSpecificationDescription());
        // The price is appended as returned by getPrice, without the two-decimal formatting used
        // for the total.
        tv_new_price.setText("¥" + datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItem().getPrice());
        tv_shop_number.setText("X " + datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getQuantity());

        /**************计算合计金额***********************************/
        int totalQuantity = 0;
        // The totals cover the whole group and are recomputed on every child call, even though
        // only the last child's footer shows them.
        double totalpayAmount = 0;
        // US symbols guarantee '.' as the decimal separator, which the indexOf(".") below depends
        // on. The pattern always yields two decimals and at least one integer digit.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // The logistics amount and pay amounts are strings. A null value throws
        // NullPointerException and non-numeric text throws NumberFormatException, so one bad child
        // breaks the whole row.
        double expressPrice = Double.parseDouble(datas.get(groupPosition).getLogisticsAmount());
        for (int i = 0; i < datas.get(groupPosition).getItemOrdersRenderData().size(); i++) {
            totalQuantity = totalQuantity + datas.get(groupPosition).getItemOrdersRenderData().get(i).getQuantity();
            totalpayAmount = totalpayAmount + Double.parseDouble(datas.get(groupPosition).getItemOrdersRenderData().get(i).getPayAmount());
        }
        // Example: pay amounts "10.5" and "4" plus logistics "6" give 20.5, which formats as
        // "20.50" in the text "共2件商品 合计:¥20.50".
        totalpayAmount = totalpayAmount + expressPrice;
        String totalText = "共" + totalQuantity + "件商品 合计:¥" + decimalFormat.format(totalpayAmount);
        SpannableString spannableString = new SpannableString(totalText);
        int indexStr = totalText.indexOf("¥");
        int indexDot = totalText.indexOf(".");
        // The span covers from just after ¥ through the dot, with an exclusive end of indexDot +
        // 1. In the example it enlarges "20." to 16sp and leaves the cents at the layout size.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 16)), indexStr + 1, indexDot + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_all_msg.setText(spannableString);
        /**********************点击监听********************************************/
        //底部按钮的监听
        order_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons and the row head send the same group and child positions, so the
                // listener must check the view to know which action was asked for.
                onItemClickListener.onItemClick(groupPosition, childPosition, v);
            }
        });
        order_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, childPosition, v);
            }
        });
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, childPosition, v);
            }
        });
        return inflate;
    }

    /***
     * 让父类或者子级别下面的布局设置点击事件
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child clicks and selection as well as the click
        // listeners set on views inside the row.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions that shift after deleteIted, so they are reported as not stable.
        return false;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is just its index within the group, so children of different groups share
        // ids.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is its current index in datas.
        return groupPosition;
    }

}
