/*
 * Drives a two-level expandable list of seller orders: each group is one shop order with a
 * contact-the-buyer link, and each child is an item order inside it. Data enters through addAll
 * and clear, and every getter and view builder then reads from the same list. When type is
 * "flower", every group shows exactly two children built only from the group's first item order:
 * the flower itself and its base. Other types show one child per item order whose itemId is not
 * -1, and getItemIndex maps each visible position back to its index in the item list. Clicks
 * report the group position and that item index, and the index-based getters at the end take the
 * same index.
 */
package elvotra.fyh88.com.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import elvotra.fyh88.com.entity.SellRefundEntity;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderManagerDetailAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    /**
     * Every view, count and getter reads this shared list; a group position is an index into it.
     */
    private List<SellerFlowerOrderEntity.GroupItemOrdersDataBean> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Only the value "flower" changes behaviour, in getChildrenCount and getChildView; null, empty
     * or any other value gives the per-item layout.
     */
    private String type;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OrderManagerDetailAdapter(Context context, String type) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
    }

    /**
     * Appends rather than replaces, so a refresh needs clear() first or groups are duplicated.
     */
    public void addAll(List<SellerFlowerOrderEntity.GroupItemOrdersDataBean> userDatas) {
        datas.addAll(userDatas);
        notifyDataSetChanged();
    }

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
        // Counts item orders whose itemId is not -1, so the same entries are hidden here and
        // skipped by getItemIndex, keeping child positions in step. For example, itemIds [5, -1,
        // 7] give 2 children.
        int count = 0;

        for (int i = 0; i < datas.get(groupPosition).getItemOrdersData().size(); i++) {
            if (datas.get(groupPosition).getItemOrdersData().get(i).getItemId() != -1)
                count++;
        }
        // flower orders always show the flower itself and its base as two children
        if (!TextUtils.isEmpty(type) && type.equals("flower")) {
            return 2;
        } else
            return count;

    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getItemOrdersData();
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        // Inflates a new row on every call instead of reusing convertView, so nothing set for an
        // earlier group carries over.
        convertView = inflater.inflate(R.layout.item_order_manager_parent, null);
        TextView tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
        TextView tv_order_type = (TextView) convertView.findViewById(R.id.tv_order_type);
        tv_order_number.setText("订单号:" + datas.get(groupPosition).getShopOrderId());
        tv_order_type.setText("联系买家");
        tv_order_type.setTextColor(Color.parseColor("#333333"));
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        Drawable drawabe = context.getResources().getDrawable(R.mipmap.iv_chat_buyer);
        drawabe.setBounds(0, 0, drawabe.getMinimumWidth(), drawabe.getMinimumHeight());
        tv_order_type.setCompoundDrawables(drawabe, null, null, null);
        // Reports child position 0 so the listener can tell this header click apart by its view.
        // setOnItemClickListener must have been called before any tap, because the listener is
        // used without a check.
        tv_order_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, 0, v);
            }
        });
        return convertView;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_new_order_detail_child, null);
        // In flower mode the child position is used directly as 0 or 1. Otherwise it is mapped
        // past the itemId -1 entries, so clicks and getters receive the index into
        // getItemOrdersData rather than the visible position.
        final int itemIndex = !TextUtils.isEmpty(type) && type.equals("flower") ? childPosition : getItemIndex(groupPosition, childPosition);

        SimpleDraweeView iv_shop_thumbnail = convertView.findViewById(R.id.iv_shop_thumbnail);
        TextView tv_shop_name = convertView.findViewById(R.id.tv_shop_name);
        TextView tv_shop_type = convertView.findViewById(R.id.tv_shop_type);
        TextView tv_new_price = convertView.findViewById(R.id.tv_new_price);
        TextView tv_shop_number = convertView.findViewById(R.id.tv_shop_number);
        TextView tv_bottom_shop_name = convertView.findViewById(R.id.tv_bottom_shop_name);
        Button btn_order_manager_red = convertView.findViewById(R.id.btn_order_manager_red);
        TextView tv_dyeing_name = convertView.findViewById(R.id.tv_dyeing_name);
        TextView tv_dyeing_price = convertView.findViewById(R.id.tv_dyeing_price);
        TextView tv_dyeing_num = convertView.findViewById(R.id.tv_dyeing_num);
        RelativeLayout rl_dyeing_detail = convertView.findViewById(R.id.rl_dyeing_detail);
        RelativeLayout rl_head = convertView.findViewById(R.id.rl_head);
        // The refund button always reads "退款成功". Only its visibility changes, and flower rows
        // leave it at the layout default, gone.
        btn_order_manager_red.setText("退款成功");
        // Always two decimals, with at least one digit before the point: 12.5 gives "12.50" and
        // 0.3 gives "0.30".
        DecimalFormat df = new DecimalFormat("######0.00");
        if (!TextUtils.isEmpty(type) && type.equals("flower")) {
            // The first flower child shows the first item order's own image, name and
            // specification with a fixed free price and a blank quantity. It hides the processing
            // panel and the base-seller label that the second child uses.
            if (childPosition == 0) {
                rl_dyeing_detail.setVisibility(View.GONE);
                tv_bottom_shop_name.setVisibility(View.GONE);
                FrescoUtils.showThumb(iv_shop_thumbnail, datas.get(groupPosition).getItemOrdersData().get(0).getImageUrlList().get(0), 90, 90);
                tv_shop_name.setText(datas.get(groupPosition).getItemOrdersData().get(0).getItem().getProduct().getName());
                tv_shop_type.setText(datas.get(groupPosition).getItemOrdersData().get(0).getItem().getSpecificationDescription());
                tv_new_price.setText("免费");
                tv_shop_number.setText("");
            } else {
                rl_dyeing_detail.setVisibility(View.VISIBLE);
                tv_bottom_shop_name.setVisibility(View.VISIBLE);
                tv_dyeing_name.setText(datas.get(groupPosition).getItemOrdersData().get(0).getProcessingMethod().getName());
                tv_dyeing_price.setText("¥" + datas.get(groupPosition).getItemOrdersData().get(0).getProcessingMethod().getPrice());
                tv_dyeing_num.setText("x" + datas.get(groupPosition).getItemOrdersData().get(0).getQuantity());
                FrescoUtils.showThumb(iv_shop_thumbnail, datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getImageUrlList().get(0), 90, 90);
                tv_shop_name.setText(datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getItem().getProduct().getName());
                tv_shop_type.setText(datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getItem().getSpecificationDescription());
                // The unit price is payAmount divided by quantity, for example "30" with quantity
                // 3 gives 10.0. This value is not passed through df.
                tv_new_price.setText("¥" + Double.parseDouble(datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getPayAmount()) / datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getQuantity());
                tv_shop_number.setText("x" + datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getQuantity());
                    // The base-seller label is filled only when the flower's seller differs from
                    // the base's seller.
                    if (datas.get(groupPosition).getItemOrdersData().get(0).getSellerId() != datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getSellerId()) {
                    String sell_info = "底部由“" + datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getSellerInfo() + "”提供";
                    SpannableString span = new SpannableString(sell_info);
                    // The literal prefix before the seller info is 4 characters and the suffix
                    // after it is 3, so the red span covers exactly the seller info. For example,
                    // info "AB" makes a 9-character string coloured from 4 to 6.
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 4, sell_info.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_bottom_shop_name.setText(span);
                }
            }
        } else {
            // A row with an empty image list keeps the layout's default thumbnail instead of
            // throwing.
            if (datas.get(groupPosition).getItemOrdersData().get(itemIndex).getImageUrlList().size() > 0)
                FrescoUtils.showThumb(iv_shop_thumbnail, datas.get(groupPosition).getItemOrdersData().get(itemIndex).getImageUrlList().get(0), 80, 80);
            tv_shop_name.setText(datas.get(groupPosition).getItemOrdersData().get(itemIndex).getTitle());
            tv_shop_type.setText(datas.get(groupPosition).getItemOrdersData().get(itemIndex).getItem().getSpecificationDescription());
            // The unit price is payAmount divided by quantity, formatted with df: "30" with
            // quantity 3 shows "¥10.00". A payAmount that is not a number makes parseDouble throw.
            tv_new_price.setText("¥" + df.format(Double.parseDouble(datas.get(groupPosition).getItemOrdersData().get(itemIndex).getPayAmount()) / datas.get(groupPosition).getItemOrdersData().get(itemIndex).getQuantity()));
            tv_shop_number.setText("X " + datas.get(groupPosition).getItemOrdersData().get(itemIndex).getQuantity());
            if (datas.get(groupPosition).getItemOrdersData().get(itemIndex).getItemOrderRefundApplication() != null) {
                // Only status 1 shows the refund button. Statuses 0 and 2 hide it, and any other
                // status leaves the layout's default visibility.
                switch (datas.get(groupPosition).getItemOrdersData().get(itemIndex).getItemOrderRefundApplication().getStatus()) {
                    case 0:
                        btn_order_manager_red.setVisibility(View.GONE);
                        break;
                    case 1:
                        btn_order_manager_red.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        btn_order_manager_red.setVisibility(View.GONE);
                        break;
                }
            } else {
                btn_order_manager_red.setVisibility(View.GONE);
            }

        }
        // Both the button and the row header report itemIndex, so the listener can pass it
        // straight to the index-based getters below.
        btn_order_manager_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, itemIndex, v);
            }
        });
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, itemIndex, v);
            }
        });
        return convertView;
    }

    /**
     * Walks the item orders, counting only those whose itemId is not -1, and returns the raw index
     * of the entry whose count equals childPosition. The && short-circuit keeps skipped entries
     * from advancing count. With itemIds [5, -1, 7], childPosition 1 returns 2.
     */
    private int getItemIndex(int groupPosition, int childPosition) {
        int count = -1;
        for (int i = 0; i < datas.get(groupPosition).getItemOrdersData().size(); i++) {
            if (datas.get(groupPosition).getItemOrdersData().get(i).getItemId() != -1 && ++count == childPosition)
                return i;
        }
        // Reached only when fewer visible entries exist than childPosition + 1; the position is
        // then used unchanged.
        return childPosition;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int childPosition, View v);
    }

    /**
     * This getter and the ones below take childPosition as a raw index into getItemOrdersData, the
     * same value onItemClick reports, not a visible child position.
     */
    public String getItemOrderId(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getItemOrdersData().get(childPosition).getId() + "";
    }

    public String getItemId(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getItemOrdersData().get(childPosition).getItemId() + "";
    }

    /**
     * Always reads the first group's first item order's first subordinate item order, regardless
     * of which row was clicked.
     */
    public String getBottomId() {
        return datas.get(0).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getItemId() + "";
    }

    /**
     * Stores the URL on the item order in place and redraws so the change shows.
     */
    public void setContractUrl(int groupPosition, int childPosition, String contract_url) {
        datas.get(groupPosition).getItemOrdersData().get(childPosition).setContractUrl(contract_url);
        notifyDataSetChanged();
    }

    /**
     * Copies selected fields of one item order, the group's delivery address and the group's shop
     * order id into a SellRefundEntity bean, then returns it as JSON through Gson.
     */
    public String getItemData(int groupPosition, int childPosition) {
        SellRefundEntity.ItemOrdersDataBean item_orders_data = new SellRefundEntity.ItemOrdersDataBean();
        item_orders_data.setImageUrlList(datas.get(groupPosition).getItemOrdersData().get(childPosition).getImageUrlList());

        SellRefundEntity.ItemOrdersDataBean.UserOrderAddressBean user_order_address = new SellRefundEntity.ItemOrdersDataBean.UserOrderAddressBean();
        user_order_address.setConsigneeName(datas.get(groupPosition).getUserOrderAddress().getConsigneeName());
        user_order_address.setProvinceName(datas.get(groupPosition).getUserOrderAddress().getProvinceName());
        user_order_address.setCityName(datas.get(groupPosition).getUserOrderAddress().getCityName());
        user_order_address.setAreaName(datas.get(groupPosition).getUserOrderAddress().getAreaName());
        user_order_address.setConsigneeAddress(datas.get(groupPosition).getUserOrderAddress().getConsigneeAddress());
        user_order_address.setMobile(datas.get(groupPosition).getUserOrderAddress().getMobile());
        item_orders_data.setUserOrderAddress(user_order_address);

        SellRefundEntity.ItemOrdersDataBean.ItemOrderRefundApplicationBean item_oder_refunt = new SellRefundEntity.ItemOrdersDataBean.ItemOrderRefundApplicationBean();
        // The item order must have a refund application here, since its fields are read without a
        // null check.
        item_oder_refunt.setReason(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItemOrderRefundApplication().getReason());
        item_oder_refunt.setMemo(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItemOrderRefundApplication().getMemo());
        item_oder_refunt.setCreateTime(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItemOrderRefundApplication().getCreateTime());
        item_oder_refunt.setRefundTime(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItemOrderRefundApplication().getRefundTime());
        item_oder_refunt.setRefuseTime(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItemOrderRefundApplication().getRefuseTime());
        item_oder_refunt.setAccountId(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItemOrderRefundApplication().getAccountId());
        item_oder_refunt.setRefundAmount(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItemOrderRefundApplication().getRefundAmount());
        item_orders_data.setItemOrderRefundApplication(item_oder_refunt);

        SellRefundEntity.ItemOrdersDataBean.ItemBean item = new SellRefundEntity.ItemOrdersDataBean.ItemBean();
        item.setId(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItem().getId());
        item.setSpecificationDescription(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItem().getSpecificationDescription());
        item.setPrice(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItem().getPrice());
        item_orders_data.setItem(item);
        item_orders_data.setTitle(datas.get(groupPosition).getItemOrdersData().get(childPosition).getTitle());
        item_orders_data.setQuantity(datas.get(groupPosition).getItemOrdersData().get(childPosition).getQuantity());
        item_orders_data.setShopOrderId(datas.get(groupPosition).getShopOrderId());
        item_orders_data.setId(datas.get(groupPosition).getItemOrdersData().get(childPosition).getId());
        Gson gson = new Gson();
        return gson.toJson(item_orders_data);

    }

    /**
     * Serialises the item order's contract history to JSON with Gson, producing whatever shape
     * that object has.
     */
    public String getContractHistory(int groupPosition, int childPosition) {
        Gson gson = new Gson();
        return gson.toJson(datas.get(groupPosition).getItemOrdersData().get(childPosition).getContractHistory());
    }
}
