/*
 * Binds seller-side orders to an expandable list, where each group is one order whose header shows
 * its order id and a status label taken from its first item order. Every group has exactly two
 * children: the first item order and the first subordinate order of that item order. Child rows
 * read prices straight from the group data, so the total of the logistics amount and both pay
 * amounts is recomputed on every bind. getPriceList exports the editable amounts in a fixed order,
 * and uploadDate writes edited amounts back in that same order and then refreshes the list. The
 * other getters let the hosting screen read ids and prices for a group when a button callback
 * arrives through OnItemClickListener.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.SellChangePriceEntity;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SellerFlowerOrderAdapter extends BaseExpandableListAdapter {

    /**
     * Backing list, indexed by group position. In this class its contents change only through
     * addAll and clear, and its elements only through uploadDate; each of these ends with
     * notifyDataSetChanged so the list rebinds.
     */
    private List<SellerFlowerOrderEntity.GroupItemOrdersDataBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Kept so that getChildView can convert sp to pixels when it sizes the total.
     */
    private Context context;

    /**
     * One callback serves both buttons and the head area of a child row, so receivers tell them
     * apart by the view passed in.
     */
    public interface OnItemClickListener {
        void onItemClick(int parentPosition, int childPosition, View view);
    }

    private OnItemClickListener onItemClickListener;


    public SellerFlowerOrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context= context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Appends to the groups already held and keeps any duplicates, so a full reload needs clear
     * first.
     */
    public void addAll(List<SellerFlowerOrderEntity.GroupItemOrdersDataBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at two for every group, whatever the number of item orders. Child 0 renders the
        // first item order and child 1 the first entry of its subordinate list, so that first item
        // order needs at least one subordinate order.
        return 2;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the whole item-order list for either child and ignores childPosition.
        return datas.get(groupPosition).getItemOrdersData();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they shift after clear or addAll, and hasStableIds reports
        // false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so a recycled row
        // cannot carry text over from another group.
        convertView = inflater.inflate(R.layout.item_order_manager_parent, null);
        TextView tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
        TextView tv_order_type = (TextView) convertView.findViewById(R.id.tv_order_type);
        tv_order_number.setText("订单号:" + datas.get(groupPosition).getShopOrderId());
        // Codes 0 to 4 map to awaiting payment, awaiting shipment, shipped, completed and closed.
        // Any other code leaves the label as the layout inflated it.
        switch (datas.get(groupPosition).getItemOrdersData().get(0).getStatus()) {
            case 0:
                tv_order_type.setText("待付款");
                break;
            case 1:
                tv_order_type.setText("待发货");
                break;
            case 2:
                tv_order_type.setText("已发货");
                break;
            case 3:
                tv_order_type.setText("已完成");
                break;
            case 4:
                tv_order_type.setText("交易关闭");
                break;
        }
        convertView.setClickable(false);
        return convertView;
    }

    public String getLogisticsNumber(int groupPosition) {
        // Scans item orders in list order and returns, as text, the itemOrderId of the logistics
        // on the first one that has any. An empty string means no item order has logistics.
        for (int i = 0; i < datas.get(groupPosition).getItemOrdersData().size(); i++)
            if (datas.get(groupPosition).getItemOrdersData().get(i).getLogistics() != null)
                return "" + datas.get(groupPosition).getItemOrdersData().get(i).getLogistics().getItemOrderId();
        return "";
    }
    public String getAccountId(int groupPosition) {
        // Reads only the first item order, so the group must hold at least one.
        return datas.get(groupPosition).getItemOrdersData().get(0).getAccountId() + "";
    }

    public String getAllPrice(int groupPosition) {
        // Sums the logistics amount, the first item order's pay amount and its first subordinate's
        // pay amount, then formats with at least one integer digit and exactly two decimals. For
        // example, "5" plus "20.5" plus "10" gives 35.5 and returns "35.50". Each amount must be a
        // numeric string, since Double.parseDouble throws on anything else.
        double motherLogis = Double.parseDouble(datas.get(groupPosition).getLogisticsAmount());
        DecimalFormat df = new DecimalFormat("######0.00");
        double mother = Double.parseDouble(datas.get(groupPosition).getItemOrdersData().get(0).getPayAmount());
        double children = Double.parseDouble(datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getPayAmount());
        double sum = mother + children + motherLogis;
        return df.format(sum);
    }

    public boolean isDifferentShop(int groupPosition) {
        // True when the first item order and its first subordinate carry different seller ids. In
        // that case getPriceList leaves out the subordinate price and getChildView names the
        // subordinate's seller.
        return datas.get(groupPosition).getItemOrdersData().get(0).getSellerId() != datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getSellerId();
    }

    public String getBottomPrice(int groupPosition) {
        // Returns the subordinate's pay amount as the raw string, without the two-decimal
        // formatting getAllPrice applies.
        return datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getPayAmount();
    }


    /**
     * The order of entries is a contract with uploadDate: index 0 is logistics, index 1 the first
     * item order, and index 2 the subordinate order, added only when isDifferentShop returns false,
     * i.e. the two seller ids are equal.
     */
    public List<SellChangePriceEntity> getPriceList(int groupPosition) {
        List<SellChangePriceEntity> prices = new ArrayList<SellChangePriceEntity>();
        // Ids become strings through concatenation, so every entry carries the same id type
        // whether it comes from the group or from an item order.
        SellChangePriceEntity logisticsPrice = new SellChangePriceEntity(this.datas.get(groupPosition).getLogisticsItemOrderId(), this.datas.get(groupPosition).getLogisticsAmount(), 0);
        prices.add(logisticsPrice);
        SellChangePriceEntity itemOrderPrice = new SellChangePriceEntity(this.datas.get(groupPosition).getItemOrdersData().get(0).getId() + "", this.datas.get(groupPosition).getItemOrdersData().get(0).getPayAmount(), 0);
        prices.add(itemOrderPrice);
        if (!isDifferentShop(groupPosition)) {
            SellChangePriceEntity subordinatePrice = new SellChangePriceEntity(this.datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getId() + "", this.datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getPayAmount(), 0);
            prices.add(subordinatePrice);
        }
        return prices;
    }

    public void uploadDate(int groupPosition, String priceListJson) {
        Gson gson = new Gson();
        List<SellChangePriceEntity> list = gson.fromJson(priceListJson, new TypeToken<List<SellChangePriceEntity>>() {
        }.getType());
        // Entries are read by position, matching getPriceList: 0 is logistics and 1 is the item
        // order, so the JSON must hold at least two entries.
        this.datas.get(groupPosition).setLogisticsAmount(list.get(0).getPayAmount());

        this.datas.get(groupPosition).getItemOrdersData().get(0).setPayAmount(list.get(1).getPayAmount());
        // Only a three-entry list, the same-shop case, updates the subordinate amount. A two-entry
        // list leaves it unchanged.
        if (list.size() == 3)
            this.datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).setPayAmount(list.get(2).getPayAmount());
        // Child rows recompute their totals from these fields, so this refresh is what makes
        // edited prices appear.
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of item orders whose itemId is not -1 and that have no refund application or
     * one whose status is not 1, e.g. ids 11 and 12 give "11,12,", cut to "11,12". If no order
     * qualifies, an empty string is returned.
     */
    public String getUserOrderId(int groupPosition) {
        String userOrderId = "";
        for (int i = 0; i < datas.get(groupPosition).getItemOrdersData().size(); i++) {
            if(datas.get(groupPosition).getItemOrdersData().get(i).getItemId() != -1){
                // The null check comes first because the status is read from the refund
                // application itself.
                if (datas.get(groupPosition).getItemOrdersData().get(i).getItemOrderRefundApplication() != null) {
                    if (datas.get(groupPosition).getItemOrdersData().get(i).getItemOrderRefundApplication().getStatus() != 1)
                        userOrderId = userOrderId + datas.get(groupPosition).getItemOrdersData().get(i).getId() + ",";
                } else
                    userOrderId = userOrderId + datas.get(groupPosition).getItemOrdersData().get(i).getId() + ",";
            }
        }
        return userOrderId.isEmpty() ? userOrderId : userOrderId.substring(0, userOrderId.length() - 1);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // As in getGroupView, the row is inflated fresh and convertView is ignored.
        convertView = inflater.inflate(R.layout.item_order_manager_child, null);
        TextView tv_shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
        TextView tv_shopType = (TextView) convertView.findViewById(R.id.tv_shop_type);
        TextView tv_newPrice = (TextView) convertView.findViewById(R.id.tv_new_price);
        TextView tv_shop_number = (TextView) convertView.findViewById(R.id.tv_shop_number);
        TextView tv_allMsg = (TextView) convertView.findViewById(R.id.tv_all_msg);
        TextView tv_dyeing_name = (TextView) convertView.findViewById(R.id.tv_dyeing_name);
        TextView tv_dyeing_price = (TextView) convertView.findViewById(R.id.tv_dyeing_price);
        TextView tv_dyeing_num = (TextView) convertView.findViewById(R.id.tv_dyeing_num);
        TextView tv_bottom_shop_name = (TextView) convertView.findViewById(R.id.tv_bottom_shop_name);

        LinearLayout rl_foot = (LinearLayout) convertView.findViewById(R.id.rl_foot);
        RelativeLayout rl_head = (RelativeLayout) convertView.findViewById(R.id.rl_head);
        RelativeLayout rl_dyeing_detail = (RelativeLayout) convertView.findViewById(R.id.rl_dyeing_detail);

        Button btn_red = (Button) convertView.findViewById(R.id.btn_order_manager_red);
        Button btn_gray = (Button) convertView.findViewById(R.id.btn_order_manager_gray);

        SimpleDraweeView iv_thumb = (SimpleDraweeView) convertView.findViewById(R.id.iv_shop_thumbnail);
        // The foot starts hidden and is shown only for the last child, index 1. This puts the
        // dyeing detail, total and buttons once per group, under the subordinate row.
        rl_foot.setVisibility(View.GONE);

        if (childPosition == getChildrenCount(groupPosition) - 1) {
            rl_foot.setVisibility(View.VISIBLE);
            rl_dyeing_detail.setVisibility(View.VISIBLE);
            // When the first item order has no processing method, the dyeing texts keep their
            // inflated defaults.
            if (datas.get(groupPosition).getItemOrdersData().get(0).getProcessingMethod() != null) {
                tv_dyeing_name.setText(datas.get(groupPosition).getItemOrdersData().get(0).getProcessingMethod().getName());
                tv_dyeing_price.setText("¥" + datas.get(groupPosition).getItemOrdersData().get(0).getProcessingMethod().getPrice());
                tv_dyeing_num.setText("x" + datas.get(groupPosition).getItemOrdersData().get(0).getQuantity());
            }
        }

        DecimalFormat df = new DecimalFormat("######0.00");
        // Button state follows the first item order's status: 0 offers a price change, 1 offers
        // shipping now, 2 and 3 offer viewing logistics in grey styling, and 4 hides both buttons.
        // The grey button is hidden in all five listed cases, and an unlisted code leaves both
        // buttons as inflated.
        switch (datas.get(groupPosition).getItemOrdersData().get(0).getStatus()) {
            case 0:
                btn_gray.setVisibility(View.GONE);
                btn_red.setVisibility(View.VISIBLE);
                btn_red.setText("修改价格");
                btn_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                btn_red.setTextColor(Color.parseColor("#FF5D3B"));
                break;
            case 1:
                btn_gray.setVisibility(View.GONE);
                btn_red.setVisibility(View.VISIBLE);
                btn_red.setText("立即发货");
                btn_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                btn_red.setTextColor(Color.parseColor("#FF5D3B"));
                break;
            case 2:
                btn_gray.setVisibility(View.GONE);
                btn_red.setVisibility(View.VISIBLE);
                btn_red.setText("查看物流");
                btn_red.setBackgroundResource(R.drawable.style_frame_black13);
                btn_red.setTextColor(Color.parseColor("#666666"));
                break;
            case 3:
                btn_gray.setVisibility(View.GONE);
                btn_red.setVisibility(View.VISIBLE);
                btn_red.setText("查看物流");
                btn_red.setBackgroundResource(R.drawable.style_frame_black13);
                btn_red.setTextColor(Color.parseColor("#666666"));
                break;
            case 4:
                btn_gray.setVisibility(View.GONE);
                btn_red.setVisibility(View.GONE);
                break;
        }

        // Child 0 shows the first item order with a fixed free label in place of a price and no
        // quantity. Child 1 shows the subordinate order with its item price and quantity.
        if (childPosition == 0) {
            FrescoUtils.showThumb(iv_thumb, datas.get(groupPosition).getItemOrdersData().get(0).getImageUrlList().get(0), 90, 90);
            tv_shopName.setText(datas.get(groupPosition).getItemOrdersData().get(0).getItem().getProduct().getName());
            tv_shopType.setText(datas.get(groupPosition).getItemOrdersData().get(0).getItem().getSpecificationDescription());
            tv_newPrice.setText("免费");
            tv_shop_number.setText("");
            tv_bottom_shop_name.setVisibility(View.GONE);
        } else {
            FrescoUtils.showThumb(iv_thumb, datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getImageUrlList().get(0), 90, 90);
            tv_shopName.setText(datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getItem().getProduct().getName());
            tv_shopType.setText(datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getItem().getSpecificationDescription());
            tv_newPrice.setText("¥" + datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getItem().getPrice());
            tv_shop_number.setText("x" + datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getQuantity());
            tv_bottom_shop_name.setVisibility(View.VISIBLE);
            // The providing seller is written only when the sellers differ. With equal seller ids
            // the bottom text is still made visible but keeps its inflated text.
            if (datas.get(groupPosition).getItemOrdersData().get(0).getSellerId() != datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getSellerId()) {
                String bottomShopName = "底部由“" + datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getSellerInfo() + "”提供";
                SpannableString spannableString = new SpannableString(bottomShopName);
                // Colours only the seller info. The prefix "底部由“" is 4 characters and the suffix
                // "”提供" is 3, so with seller info "AB" the string has 9 characters and the span
                // from 4 to 6 covers exactly "AB".
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 4, bottomShopName.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_bottom_shop_name.setText(spannableString);
            }
        }

        // Repeats the getAllPrice sum inline, so the footer total and the value handed to callers
        // always agree.
        double motherLogis = Double.parseDouble(datas.get(groupPosition).getLogisticsAmount());
        double mother = Double.parseDouble(datas.get(groupPosition).getItemOrdersData().get(0).getPayAmount());
        double children = Double.parseDouble(datas.get(groupPosition).getItemOrdersData().get(0).getSubordinateItemOrderList().get(0).getPayAmount());
        double sum = mother + children + motherLogis;
        String allPrice = "合计:¥" + df.format(sum);
        SpannableString spannableString = new SpannableString(allPrice);
        int currencyIndex = allPrice.indexOf("¥");
        int separatorIndex = allPrice.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator());
        // Enlarges from just after "¥" up to and including the '.', e.g. "合计:¥35.50" has '¥' at 3
        // and '.' at 6, so the span 4 to 7 covers "35.". The separator is taken from the format's
        // symbols, so a locale using ',' works the same way.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 16)), currencyIndex + 1, separatorIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_allMsg.setText(spannableString);

        // Each listener captures this row's group and child positions. onItemClickListener is
        // invoked directly, so it has to be set through setOnItemClickListener before a row can be
        // tapped.
        btn_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, childPosition, v);
            }
        });
        // The red button reports the same positions as the grey one. Its current label comes from
        // the status switch above, so a receiver can branch on the group's status.
        btn_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, childPosition, v);
            }
        });
        // A tap on the head area reports the same positions as the buttons, so a receiver
        // distinguishes it only by the view passed in.
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, childPosition, v);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is reported selectable, so the list can deliver its own child clicks
        // alongside the button and head listeners.
        return true;
    }
}
