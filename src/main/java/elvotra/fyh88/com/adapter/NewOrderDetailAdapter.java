/*
 * Shows one buyer order's item lines in an ExpandableListView: at most one group, built from the
 * first seller entry, whose children are that entry's item orders. The host fills it with addAll
 * or empties it with clear, reads ids, prices and refund state through the accessors, and changes
 * rows with deleteItem, updateItem and changeRefundStatus, each of which asks the view to redraw.
 * Every group and child view is inflated fresh, and all taps go to the single OnItemClickListener
 * with group and child positions. The type string "flower" switches child rendering: the first row
 * shows as free and later rows show processing-method details.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.BuyerOrderDetailEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewOrderDetailAdapter extends BaseExpandableListAdapter {
    /**
     * Most methods read only index 0; further entries are kept, but getGroupCount caps the group
     * count at 1, so they are never shown.
     */
    private List<BuyerOrderDetailEntity.UserOrderDataBean.SellerItemOrdersBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Must be non-null, because getChildView calls equals on it; any value other than "flower"
     * takes the status-driven refund-button branch.
     */
    private String type;
    /**
     * Must be set before the first tap, since every click handler calls it without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NewOrderDetailAdapter(Context context, String type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    /**
     * Appends rather than replaces, so call clear first to reload, and logs the whole incoming
     * list as JSON on every call.
     */
    public void addAll(List<BuyerOrderDetailEntity.UserOrderDataBean.SellerItemOrdersBean> datas) {
        Log.i("ElvoTra", "addAll: " + new Gson().toJson(datas));
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * @return 最多只有一个分组
     */
    @Override
    public int getGroupCount() {
        // One group when any entry exists, otherwise zero; for example three entries still give 1.
        return datas.size() > 0 ? 1 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Ignores groupPosition and always counts the first entry's items, which matches the
        // single group reported above.
        return datas.get(0).getItemOrders().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getItemOrders().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds is false, so ids shift after deleteItem.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public String getShopId(int groupPosition) {
        // Seller id of the group's first item order, turned into a string by concatenation.
        return datas.get(groupPosition).getItemOrders().get(0).getSellerId() + "";
    }

    public String getShopName(int groupPosition) {
        // Ignores groupPosition and always reads the first entry.
        return datas.get(0).getSellerInfo();
    }

    public String getShoppingDetailId(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getItemOrders().get(childPosition).getItemId() + "";
    }

    public int getOrderId() {
        // Order id taken from the first item order only, on the basis that every child shares one
        // user order.
        return datas.get(0).getItemOrders().get(0).getUserOrderId();
    }

    public String getItemOrderPrice(int childPosition) {
        return datas.get(0).getItemOrders().get(childPosition).getPayAmount();
    }

    public String getItemOrderId(int childPosition) {
        return datas.get(0).getItemOrders().get(childPosition).getId() + "";
    }

    /**
     * Removes in place from the first entry's list, so later children move up one position and any
     * stored child index past this one now points one row further.
     */
    public void deleteItem(int childPosition) {
        datas.get(0).getItemOrders().remove(childPosition);
        notifyDataSetChanged();
    }

    /**
     * The new status is what getChildView switches on at redraw; for example 4 hides the refund
     * button.
     */
    public void updateItem(int childPosition, int status) {
        datas.get(0).getItemOrders().get(childPosition).setStatus(status);
        notifyDataSetChanged();
    }

    /**
     * childPosition is not used: the loop returns the item-order id from the first item in the
     * group that has a logistics object, or "" when none does.
     */
    public String getLogisticsNumber(int groupPosition, int childPosition) {
        for (int i = 0; i < datas.get(groupPosition).getItemOrders().size(); i++) {
            if (datas.get(groupPosition).getItemOrders().get(i).getLogistics() != null) {
                return datas.get(groupPosition).getItemOrders().get(i).getLogistics().getItemOrderId() + "";
            }
        }
        return "";
    }

    /**
     * Attaches a fresh refund application with status 0, so after the redraw the row shows the
     * in-progress label and isRefundFinish returns false.
     */
    public void changeRefundStatus(int groupPosition, int childPosition) {
        datas.get(groupPosition).getItemOrders().get(childPosition).setItemOrderRefundApplication(new BuyerOrderDetailEntity.UserOrderDataBean.SellerItemOrdersBean.ItemOrdersBeanX.ItemOrderRefundApplicationBeanX());
        datas.get(groupPosition).getItemOrders().get(childPosition).getItemOrderRefundApplication().setStatus(0);
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of items whose itemId is not -1 with commas, then drops the trailing comma.
     * For example, items (id 7, itemId 3), (id 8, itemId -1) and (id 9, itemId 5) build "7,9," and
     * return "7,9". At least one qualifying item is required for the substring to succeed.
     */
    public String getReceivedId(int groupPosition) {
        String ids = "";
        for (int i = 0; i < datas.get(groupPosition).getItemOrders().size(); i++) {
            if (datas.get(groupPosition).getItemOrders().get(i).getItemId() != -1) {
                ids += datas.get(groupPosition).getItemOrders().get(i).getId() + ",";
            }
        }
        return ids.substring(0, ids.length() - 1);
    }

    /**
     * Returns false as soon as any item has a refund application with status 0. Items with no
     * application, or with status 1 or 2, count as finished, so an empty list returns true;
     * groupPosition is not used.
     */
    public boolean isRefundFinish(int groupPosition) {
        for (int i = 0; i < datas.get(0).getItemOrders().size(); i++) {
            if (datas.get(0).getItemOrders().get(i).getItemOrderRefundApplication() != null) {
                if (datas.get(0).getItemOrders().get(i).getItemOrderRefundApplication().getStatus() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Ignores convertView and inflates anew, so no state from an earlier row can carry over.
        convertView = inflater.inflate(R.layout.item_order_parent, null);
        TextView tvShopName = convertView.findViewById(R.id.tv_shop_name);
        TextView tvService = convertView.findViewById(R.id.tv_service);
        // The service label is always hidden but still gets a click listener below.
        tvService.setVisibility(View.GONE);
        Log.i("ElvoTra", "getGroupView: " + new Gson().toJson(datas));
        String sellerInfo = datas.get(groupPosition).getSellerInfo();
        // Falls back to a placeholder shop name when seller info is null or empty.
        tvShopName.setText(TextUtils.isEmpty(sellerInfo) ? "该店铺暂未命名" : sellerInfo);
        tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Header taps report child 0, the same as the first child row, so the listener has
                // to tell them apart by the view it receives.
                onItemClickListener.onItemClick(groupPosition, 0, view);
            }
        });
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition, 0, view);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Also inflated fresh on every call, so each visibility and style set below starts from
        // the layout defaults.
        convertView = inflater.inflate(R.layout.item_new_order_detail_child, null);
        TextView shop_name = convertView.findViewById(R.id.tv_shop_name);
        TextView shop_type = convertView.findViewById(R.id.tv_shop_type);
        TextView new_price = convertView.findViewById(R.id.tv_new_price);
        TextView shop_number = convertView.findViewById(R.id.tv_shop_number);

        TextView tv_dyeing_name = convertView.findViewById(R.id.tv_dyeing_name);
        TextView tv_dyeing_price = convertView.findViewById(R.id.tv_dyeing_price);
        TextView tv_dyeing_num = convertView.findViewById(R.id.tv_dyeing_num);
        RelativeLayout rl_dyeing_detail = convertView.findViewById(R.id.rl_dyeing_detail);

        Button btn_order_manager_red = convertView.findViewById(R.id.btn_order_manager_red);
        SimpleDraweeView shopSdv = convertView.findViewById(R.id.iv_shop_thumbnail);
        // In flower mode, row 0 hides the dyeing block and every other row fills it from the first
        // item order's processing method and quantity, not from childPosition.
        if (type.equals("flower")) {
            if (childPosition == 0) {
                rl_dyeing_detail.setVisibility(View.GONE);
            } else {
                rl_dyeing_detail.setVisibility(View.VISIBLE);
                tv_dyeing_name.setText(datas.get(0).getItemOrders().get(0).getProcessingMethod().getName());
                tv_dyeing_price.setText("¥" + datas.get(0).getItemOrders().get(0).getProcessingMethod().getPrice());
                tv_dyeing_num.setText("x" + datas.get(0).getItemOrders().get(0).getQuantity());
            }
        }
        // Shows the first image URL at 90 by 90, or passes null when the item has no images.
        if (datas.get(0).getItemOrders().get(childPosition).getImageUrlList().size() > 0)
            FrescoUtils.showThumb(shopSdv, datas.get(0).getItemOrders().get(childPosition).getImageUrlList().get(0), 90, 90);
        else {
            FrescoUtils.showThumb(shopSdv, null, 90, 90);
        }
        shop_name.setText(datas.get(0).getItemOrders().get(childPosition).getTitle());
        shop_type.setText(datas.get(0).getItemOrders().get(childPosition).getItemSpecificationDescription());
        // Keeps exactly two decimals and at least one integer digit, so 0.5 prints as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        // Unit price is pay amount divided by quantity; for example "59.80" with quantity 2 gives
        // 29.9, shown as "29.90". The pay amount must parse as a double.
        double item_price = Double.parseDouble(datas.get(0).getItemOrders().get(childPosition).getPayAmount()) / datas.get(0).getItemOrders().get(childPosition).getQuantity();
        // Flower mode hides the refund button on every row; row 0 is labelled free with a blank
        // quantity.
        if (type.equals("flower")) {
            btn_order_manager_red.setVisibility(View.GONE);
            if (childPosition == 0) {
                new_price.setText("免费");
                shop_number.setText("");
            } else {
                new_price.setText("¥" + decimalFormat.format(item_price));
                shop_number.setText("x" + datas.get(0).getItemOrders().get(childPosition).getQuantity());
            }
        } else {
            new_price.setText("¥" + decimalFormat.format(item_price));
            shop_number.setText("x" + datas.get(0).getItemOrders().get(childPosition).getQuantity());
            // Item status chooses the button: 0 and 4 hide it, 1 to 3 show the refund state, and 5
            // shows refund success directly; any other value leaves the button as inflated.
            int status = datas.get(0).getItemOrders().get(childPosition).getStatus();
            switch (status) {
                case 0:
                    btn_order_manager_red.setVisibility(View.GONE);
                    break;
                case 1:
                    btn_order_manager_red.setVisibility(View.VISIBLE);
                    // With no refund application yet, the framed button with a 75 dp minimum width
                    // offers to request a refund.
                    if (datas.get(0).getItemOrders().get(childPosition).getItemOrderRefundApplication() == null) {
                        btn_order_manager_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                        btn_order_manager_red.setTextColor(Color.parseColor("#F36838"));
                        btn_order_manager_red.setText("申请退款");
                        btn_order_manager_red.setMinWidth(DensityUtil.dip2px(context, 75));
                    } else {
                        // Refund status 0 and 2 remove the background and minimum width so the
                        // text reads as a label, while 1 keeps the framed style; other values
                        // leave the button text unset.
                        switch (datas.get(0).getItemOrders().get(childPosition).getItemOrderRefundApplication().getStatus()) {
                            case 0:
                                //                    待处理
                                btn_order_manager_red.setText("退款中");
                                btn_order_manager_red.setMinWidth(0);
                                btn_order_manager_red.setTextColor(Color.parseColor("#F36838"));
                                btn_order_manager_red.setBackground(null);
                                break;
                            case 1:
                                //                    已同意
                                btn_order_manager_red.setText("退款成功");
                                btn_order_manager_red.setTextColor(Color.parseColor("#F36838"));
                                btn_order_manager_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                                btn_order_manager_red.setMinWidth(DensityUtil.dip2px(context, 75));
                                break;
                            case 2:
                                //                    拒绝
                                btn_order_manager_red.setText("退款失败");
                                btn_order_manager_red.setTextColor(Color.parseColor("#666666"));
                                btn_order_manager_red.setMinWidth(0);
                                btn_order_manager_red.setBackground(null);
                                break;
                        }
                    }

                    break;
                case 2:
                    // Status 2 uses the same refund-button rules as status 1.
                    btn_order_manager_red.setVisibility(View.VISIBLE);
                    if (datas.get(0).getItemOrders().get(childPosition).getItemOrderRefundApplication() == null) {
                        btn_order_manager_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                        btn_order_manager_red.setTextColor(Color.parseColor("#F36838"));
                        btn_order_manager_red.setText("申请退款");
                        btn_order_manager_red.setMinWidth(DensityUtil.dip2px(context, 75));
                    } else {
                        switch (datas.get(0).getItemOrders().get(childPosition).getItemOrderRefundApplication().getStatus()) {
                            case 0:
                                //                    待处理
                                btn_order_manager_red.setText("退款中");
                                btn_order_manager_red.setMinWidth(0);
                                btn_order_manager_red.setTextColor(Color.parseColor("#F36838"));
                                btn_order_manager_red.setBackground(null);
                                break;
                            case 1:
                                //                    已同意
                                btn_order_manager_red.setText("退款成功");
                                btn_order_manager_red.setTextColor(Color.parseColor("#F36838"));
                                btn_order_manager_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                                btn_order_manager_red.setMinWidth(DensityUtil.dip2px(context, 75));
                                break;
                            case 2:
                                //                    拒绝
                                btn_order_manager_red.setText("退款失败");
                                btn_order_manager_red.setTextColor(Color.parseColor("#666666"));
                                btn_order_manager_red.setMinWidth(0);
                                btn_order_manager_red.setBackground(null);
                                break;
                        }
                    }
                    break;
                case 3:
                    // Status 3 uses the same refund-button rules as statuses 1 and 2.
                    btn_order_manager_red.setVisibility(View.VISIBLE);
                    if (datas.get(0).getItemOrders().get(childPosition).getItemOrderRefundApplication() == null) {
                        btn_order_manager_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                        btn_order_manager_red.setTextColor(Color.parseColor("#F36838"));
                        btn_order_manager_red.setText("申请退款");
                        btn_order_manager_red.setMinWidth(DensityUtil.dip2px(context, 75));
                    } else {
                        switch (datas.get(0).getItemOrders().get(childPosition).getItemOrderRefundApplication().getStatus()) {
                            case 0:
                                //                    待处理
                                btn_order_manager_red.setText("退款中");
                                btn_order_manager_red.setMinWidth(0);
                                btn_order_manager_red.setTextColor(Color.parseColor("#F36838"));
                                btn_order_manager_red.setBackground(null);
                                break;
                            case 1:
                                //                    已同意
                                btn_order_manager_red.setText("退款成功");
                                btn_order_manager_red.setTextColor(Color.parseColor("#F36838"));
                                btn_order_manager_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                                btn_order_manager_red.setMinWidth(DensityUtil.dip2px(context, 75));
                                break;
                            case 2:
                                //                    拒绝
                                btn_order_manager_red.setText("退款失败");
                                btn_order_manager_red.setTextColor(Color.parseColor("#666666"));
                                btn_order_manager_red.setMinWidth(0);
                                btn_order_manager_red.setBackground(null);
                                break;
                        }
                    }

                    break;
                case 4:
                    btn_order_manager_red.setVisibility(View.GONE);
                    break;
                case 5:
                    // Status 5 shows the success label without looking at any refund application.
                    btn_order_manager_red.setVisibility(View.VISIBLE);
                    btn_order_manager_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                    btn_order_manager_red.setTextColor(Color.parseColor("#F36838"));
                    btn_order_manager_red.setMinWidth(DensityUtil.dip2px(context, 75));
                    btn_order_manager_red.setText("退款成功");
                    break;
            }
        }
        // A tap on the row and a tap on the button send the same positions, so the listener tells
        // them apart by the view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition, childPosition, view);
            }
        });
        btn_order_manager_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition, childPosition, view);
            }
        });
        return convertView;
    }

    /**
     * For group header taps, child is always 0.
     */
    public interface OnItemClickListener {
        void onItemClick(int parent, int child, View view);
    }
}
