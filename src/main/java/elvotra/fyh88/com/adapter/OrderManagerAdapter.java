/*
 * Feeds an expandable list of seller orders, where each group is one shop order and each child is
 * one of its item orders. Callers push pages through addAll, which drops orders whose shop order
 * id is already held and tells OrderTagListener whether anything new arrived; clear empties the
 * list. The type field, set before rows are built, picks which status labels and buttons
 * getGroupView and getChildView show. Helper getters read ids, contact data and amounts for one
 * group. getPriceList and uploadDate pass the logistics fee and item amounts out for price editing
 * and back in, and every tap goes to a single OnItemClickListener.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.SellChangePriceEntity;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Group and child positions index straight into datas, so the ids handed to the list are plain
 * positions.
 */
public class OrderManagerAdapter extends BaseExpandableListAdapter {

    /**
     * 0 and 1 select the two label and button schemes in the row views. Any other value skips
     * those branches, so the status text and buttons stay mostly as inflated.
     */
    private int type = 0;
    /**
     * Shop orders in the order they were added; changed in place by addAll, clear and uploadDate.
     */
    private List<SellerFlowerOrderEntity.GroupItemOrdersDataBean> datas;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Optional; when it is null, addAll skips the empty-page report but still appends.
     */
    private OrderTagListener orderTagListener;

    public OrderManagerAdapter(Context c) {
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(c);
        context = c;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public  void setOrderTagListener(OrderTagListener orderTagListener){
        this.orderTagListener = orderTagListener;
    }

    /**
     * Removes from the caller's list, in place, every order whose shop order id already appears in
     * datas. It walks from the end so a removal never shifts an index still to be checked. With
     * held ids A and B and incoming A and C, only C is appended. Orders are compared only against
     * datas, so two equal ids inside one incoming page are both kept.
     */
    public void addAll(List<SellerFlowerOrderEntity.GroupItemOrdersDataBean> orders) {

        if (datas.size()>0&&orders.size()>0){
            for (int j=orders.size()-1;j>=0;j--){
                for (int i=0;i<datas.size();i++){
                    if (orders.get(j).getShopOrderId().equals(datas.get(i).getShopOrderId())){
                        orders.remove(j);
                        break;
                    }
                }
            }
        }
        // With a listener, an empty remainder reports true and returns before appending or
        // notifying, and a non-empty one reports false first. Without a listener, an empty list is
        // still appended and the adapter is notified.
        if (orderTagListener!=null) {
            if (orders.size() == 0) {
                orderTagListener.orderTag(true);
                return;
            } else {
                orderTagListener.orderTag(false);
            }
        }
        datas.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Takes effect only for rows built afterwards, since it does not call notifyDataSetChanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();

    }

    /**
     * Returns false as soon as any item has a refund application with status 0. Otherwise it
     * returns true, including when no item has an application or the group has no items.
     */
    public boolean isRefundFinish(int groupPosition) {

        for (int i = 0; i < datas.get(groupPosition).getItemOrdersData().size(); i++) {
            if (datas.get(groupPosition).getItemOrdersData().get(i).getItemOrderRefundApplication()!=null) {
                if (datas.get(groupPosition).getItemOrdersData().get(i).getItemOrderRefundApplication().getStatus()==0){
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Joins the ids of the group's items with commas. It skips items whose item id is -1 and items
     * whose refund application has status 1, and it keeps items that have no refund application.
     */
    public String getUserOrderId(int groupPosition) {

        String userOrderId = "";

        for (int i = 0; i < datas.get(groupPosition).getItemOrdersData().size(); i++) {
            if (datas.get(groupPosition).getItemOrdersData().get(i).getItemId() != -1) {
                if (datas.get(groupPosition).getItemOrdersData().get(i).getItemOrderRefundApplication()!=null) {
                    if (datas.get(groupPosition).getItemOrdersData().get(i).getItemOrderRefundApplication().getStatus() != 1) {
                        userOrderId += datas.get(groupPosition).getItemOrdersData().get(i).getId() + ",";
                    }
                }else {
                    userOrderId += datas.get(groupPosition).getItemOrdersData().get(i).getId() + ",";
                }
            }
        }


        // Strips the trailing comma, so ids 12 and 15 give "12,15". If no item passes the filter,
        // an empty string is returned.
        return userOrderId.isEmpty() ? userOrderId : userOrderId.substring(0, userOrderId.length() - 1);
    }


    public String getStoreOrderUserOrderId(int groupPosition) {


        return "" + datas.get(groupPosition).getUserOrderId();
    }

    /**
     * Returns, as text, the item order id from the logistics of the first item that has logistics.
     * It returns an empty string when no item has any.
     */
    public String getLogisticsNumber(int groupPosition) {


        for (int i = 0; i < datas.get(groupPosition).getItemOrdersData().size(); i++) {
            if (datas.get(groupPosition).getItemOrdersData().get(i).getLogistics() != null) {
                return datas.get(groupPosition).getItemOrdersData().get(i).getLogistics().getItemOrderId() + "";
            }
        }
        return "";
    }

    /**
     * Both contact getters read the address of the first item only, so the group needs at least
     * one item and that item needs an address.
     */
    public String getAccountId(int groupPosition) {

        return datas.get(groupPosition).getItemOrdersData().get(0).getUserOrderAddress().getAccountId() + "";
    }

    public String getBuyerMobile(int groupPosition) {

        return datas.get(groupPosition).getItemOrdersData().get(0).getUserOrderAddress().getMobile();
    }

    /**
     * Adds the logistics fee to every item's pay amount, all parsed from strings, and formats the
     * sum with two decimals. The US symbols make the separator a dot. For a fee of 5 and items of
     * 10.5 and 4.5 the result is "20.00"; the # marks only optional digits, so 1234.5 becomes
     * "1234.50".
     */
    public String getAllPrice(int groupPosition) {
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));

        //获取物流费
        double logisticsAmount = Double.parseDouble(datas.get(groupPosition).getLogisticsAmount());

        //获取商品总价
        double payAmount = 0;

        for (int i = 0; i < getChildrenCount(groupPosition); i++) {
            payAmount += Double.parseDouble(datas.get(groupPosition).getItemOrdersData().get(i).getPayAmount());
        }

        return df.format(logisticsAmount + payAmount) + "";

    }


    /**
     * Entry 0 is the logistics fee, keyed by the group's logistics item order id. One entry per
     * item follows, keyed by the item's id, and the third argument counts 0, 1, 2 and so on in
     * list order. uploadDate reads its input in this same layout.
     */
    public List<SellChangePriceEntity> getPriceList(int groupPosition) {

        List<SellChangePriceEntity> list = new ArrayList<>();

        list.add(new SellChangePriceEntity(datas.get(groupPosition).getLogisticsItemOrderId(), datas.get(groupPosition).getLogisticsAmount(), 0));

        for (int i = 0; i < datas.get(groupPosition).getItemOrdersData().size(); i++) {

            list.add(new SellChangePriceEntity(datas.get(groupPosition).getItemOrdersData().get(i).getId() + "", datas.get(groupPosition).getItemOrdersData().get(i).getPayAmount(), i + 1));
        }

        return list;
    }


    /**
     * Expects JSON for a list laid out like getPriceList's result. Element 0 sets the logistics
     * fee and element i sets the pay amount of item i - 1. Items past the end of the list keep
     * their amounts, and more elements than items throw IndexOutOfBoundsException.
     */
    public void uploadDate(int groupPosition, String body) {

        Gson gson = new Gson();
        List<SellChangePriceEntity> list = gson.fromJson(body, new TypeToken<List<SellChangePriceEntity>>() {
        }.getType());
        datas.get(groupPosition).setLogisticsAmount(list.get(0).getPayAmount());

        for (int i = 1; i < list.size(); i++) {
            datas.get(groupPosition).getItemOrdersData().get(i - 1).setPayAmount(list.get(i).getPayAmount());
        }

        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datas.get(groupPosition).getItemOrdersData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getItemOrdersData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds reports false.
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

        // A fresh row is inflated on every call and convertView is never reused, so nothing from
        // an earlier row can carry over.
        View view = inflater.inflate(R.layout.item_order_manager_parent, null);
        TextView orderNumber = (TextView) view.findViewById(R.id.tv_order_number);
        TextView orderType = (TextView) view.findViewById(R.id.tv_order_type);
        orderNumber.setText("订单号:" + datas.get(groupPosition).getShopOrderId());


        // Under type 0, the label comes from the first item whose status is not 5, and the loop
        // stops there; a status outside 0 to 4 leaves the label empty. Under type 1, every item is
        // visited, so the last item with status 0, 2 or 3 sets the label.
        for (int i = 0; i < datas.get(groupPosition).getItemOrdersData().size(); i++) {

            if (type == 0) {
                if (datas.get(groupPosition).getItemOrdersData().get(i).getStatus()!=5) {
                    switch (datas.get(groupPosition).getItemOrdersData().get(i).getStatus()) {
                        case 0:
                            orderType.setText("待付款");
                            break;
                        case 1:
                            orderType.setText("待发货");
                            break;
                        case 2:
                            orderType.setText("已发货");
                            break;
                        case 3:
                            orderType.setText("已完成");
                            break;
                        case 4:
                            orderType.setText("交易关闭");
                            break;
                    }
                    break;
                }
            } else if (type == 1) {
                if (datas.get(groupPosition).getItemOrdersData().get(i).getStatus() == 0) {
                    orderType.setText("待发货");
                } else if (datas.get(groupPosition).getItemOrdersData().get(i).getStatus() == 2) {
                    orderType.setText("已发货");
                } else if (datas.get(groupPosition).getItemOrdersData().get(i).getStatus() == 3) {
                    orderType.setText("已完成");
                }
            }
        }

        // Scans items whose item id is not -1 and stops at the first whose status is not 5; items
        // with id -1 are passed over. If the scan reaches index size - 2 with status 5, the closed
        // label replaces whatever the first loop set. For three items with statuses 5, 5 and 1,
        // index 1 equals size - 2 and sets the text, then index 2 ends the scan.
        for (int i = 0; i < datas.get(groupPosition).getItemOrdersData().size(); i++) {
            if (datas.get(groupPosition).getItemOrdersData().get(i).getItemId() != -1) {
                if (datas.get(groupPosition).getItemOrdersData().get(i).getStatus() == 5) {
                    if (i == datas.get(groupPosition).getItemOrdersData().size()-2){
                        orderType.setText("交易关闭");
                    }
                } else {
                    break;
                }
            }
        }

        view.setClickable(false);
        return view;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Inflated fresh like the group row. btnGray is hidden here and shown again only in the
        // type 1 branch below.
        View view = inflater.inflate(R.layout.item_order_manager_child, null);
        TextView shopName = (TextView) view.findViewById(R.id.tv_shop_name);
        TextView shopType = (TextView) view.findViewById(R.id.tv_shop_type);
        TextView newPrice = (TextView) view.findViewById(R.id.tv_new_price);
        TextView shopNumber = (TextView) view.findViewById(R.id.tv_shop_number);
        TextView allMsg = (TextView) view.findViewById(R.id.tv_all_msg);
        TextView refundStateTv = (TextView) view.findViewById(R.id.tv_refund_state);
        RelativeLayout rl_head = (RelativeLayout) view.findViewById(R.id.rl_head);
        LinearLayout rl_foot = (LinearLayout) view.findViewById(R.id.rl_foot);
        final Button btnRed = (Button) view.findViewById(R.id.btn_order_manager_red);
        final Button btnGray = (Button) view.findViewById(R.id.btn_order_manager_gray);
        final Button btnChat = (Button) view.findViewById(R.id.btn_store_order_chat);
        SimpleDraweeView shopThumbnail = (SimpleDraweeView) view.findViewById(R.id.iv_shop_thumbnail);
        btnGray.setVisibility(View.GONE);

        // A refund status outside 0 to 2 leaves the label as inflated.
        if (datas.get(groupPosition).getItemOrdersData().get(childPosition).getItemOrderRefundApplication()!=null){
            switch (datas.get(groupPosition).getItemOrdersData().get(childPosition).getItemOrderRefundApplication().getStatus()){
                case 0:
                    refundStateTv.setText("退款中");
                    break;
                case 1:
                    refundStateTv.setText("退款成功");
                    break;
                case 2:
                    refundStateTv.setText("退款失败");
                    break;
            }
        }else {
            refundStateTv.setText("");
        }

        // Only the group's last child shows the footer, so each group's summary and buttons appear
        // once below its items.
        if (childPosition==getChildrenCount(groupPosition)-1){
            rl_foot.setVisibility(View.VISIBLE);
        }else {
            rl_foot.setVisibility(View.GONE);
        }


        // Unlike getAllPrice, this format uses the default locale's symbols. That is why the
        // separator index below is read from the format instead of searched for as a dot.
        DecimalFormat df = new DecimalFormat("######0.00");

        // Falls back to the item's title when the item has no product.
        if (datas.get(groupPosition).getItemOrdersData().get(childPosition).getItem().getProduct() != null) {
            shopName.setText(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItem().getProduct().getName());
        } else {
            shopName.setText(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItem().getTitle());
        }
        shopType.setText(datas.get(groupPosition).getItemOrdersData().get(childPosition).getItem().getSpecificationDescription());

        //获取商品单价
        String payAmount = datas.get(groupPosition).getItemOrdersData().get(childPosition).getPayAmount();

        // A leading dot gets a zero in front, so ".5" is parsed as "0.5".
        if (payAmount.startsWith(".")){
            payAmount = "0"+payAmount;
        }

        double price = Double.parseDouble(payAmount);



        //获取商品数量
        int number = datas.get(groupPosition).getItemOrdersData().get(childPosition).getQuantity();

        // The price shown is the item's listed price, not its pay amount.
        newPrice.setText("¥" + datas.get(groupPosition).getItemOrdersData().get(childPosition).getItem().getPrice());
        shopNumber.setText("x" + datas.get(groupPosition).getItemOrdersData().get(childPosition).getQuantity() + "");

        // An empty image list passes an empty URL, so the thumbnail is still set up at 90 by 90.
        if (datas.get(groupPosition).getItemOrdersData().get(childPosition).getImageUrlList().size()>0) {
            FrescoUtils.showThumb(shopThumbnail, datas.get(groupPosition).getItemOrdersData().get(childPosition).getImageUrlList().get(0), 90, 90);
        }else {
            FrescoUtils.showThumb(shopThumbnail, "", 90, 90);
        }
        //获取物流费
        double logisticsAmount = Double.parseDouble(datas.get(groupPosition).getLogisticsAmount());

        //获取商品总价
        int sum = 0;
        double totalPayAmount = 0;

        // The totals are recomputed over every item in the group for each child row. Quantities
        // are summed for the count, and pay amounts plus the logistics fee give the total, as in
        // getAllPrice. Quantities 2 and 1, pay amounts 8.00 and 7.00 and a fee of 5.00 give 3
        // items and 20.00.
        for (int i = 0; i < getChildrenCount(groupPosition); i++) {
            sum += datas.get(groupPosition).getItemOrdersData().get(i).getQuantity();
            totalPayAmount += Double.parseDouble(datas.get(groupPosition).getItemOrdersData().get(i).getPayAmount());
        }

        String message = "共" + sum + "件商品" + " 合计:" + "¥" + df.format(logisticsAmount + totalPayAmount);
        SpannableString ss = new SpannableString(message);
        int currencyIndex = message.indexOf("¥");
        int separatorIndex = message.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator());
        // Enlarges the price digits from just after "¥" up to and including the format's decimal
        // separator. The text before "¥" holds none, and the format always prints one, so for
        // "共3件商品 合计:¥20.00" the span covers "20.".
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 16)), currencyIndex + 1, separatorIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        allMsg.setText(ss);

        // Buttons follow the first item whose status is not 5, and the break after the branch ends
        // the scan there. Under type 0, statuses 0 and 1 give the red-framed actions, 2 and 3 the
        // grey logistics action, and 4 hides the button. Under type 1, btnGray is shown first;
        // statuses 0 and 2 also show the chat button, and status 3 hides both btnGray and the chat
        // button again.
        for (int j = 0; j < datas.get(groupPosition).getItemOrdersData().size(); j++) {
            if (datas.get(groupPosition).getItemOrdersData().get(j).getStatus() != 5) {
                if (type == 0) {
                    switch (datas.get(groupPosition).getItemOrdersData().get(j).getStatus()) {
                        case 0:
                            btnRed.setBackgroundResource(R.drawable.btn_style_frame_red25);
                            btnRed.setTextColor(Color.parseColor("#FF5D3B"));
                            btnRed.setText("修改价格");
                            btnRed.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            btnRed.setBackgroundResource(R.drawable.btn_style_frame_red25);
                            btnRed.setTextColor(Color.parseColor("#FF5D3B"));
                            btnRed.setText("立即发货");
                            btnRed.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            btnRed.setBackgroundResource(R.drawable.style_frame_black13);
                            btnRed.setText("查看物流");
                            btnRed.setTextColor(Color.parseColor("#666666"));
                            btnRed.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            btnRed.setBackgroundResource(R.drawable.style_frame_black13);
                            btnRed.setText("查看物流");
                            btnRed.setTextColor(Color.parseColor("#666666"));
                            btnRed.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            btnRed.setVisibility(View.GONE);
                            break;
                    }
                } else if (type == 1) {
                    btnGray.setVisibility(View.VISIBLE);
                    if (datas.get(groupPosition).getItemOrdersData().get(j).getStatus() == 0) {
                        btnGray.setBackgroundResource(R.drawable.btn_style_frame_red25);
                        btnGray.setTextColor(Color.parseColor("#FF5D3B"));
                        btnGray.setText("立即发货");

                        btnRed.setBackgroundResource(R.drawable.btn_style_frame_red25);
                        btnRed.setTextColor(Color.parseColor("#FF5D3B"));
                        btnRed.setText("付款码");
                        btnChat.setVisibility(View.VISIBLE);
                    } else if (datas.get(groupPosition).getItemOrdersData().get(j).getStatus() == 2) {
                        btnGray.setBackgroundResource(R.drawable.style_frame_black13);
                        btnGray.setTextColor(Color.parseColor("#666666"));
                        btnGray.setText("查看物流");

                        btnRed.setBackgroundResource(R.drawable.btn_style_frame_red25);
                        btnRed.setTextColor(Color.parseColor("#FF5D3B"));
                        btnRed.setText("付款码");
                        btnChat.setVisibility(View.VISIBLE);
                    } else if (datas.get(groupPosition).getItemOrdersData().get(j).getStatus() == 3) {
                        btnGray.setBackgroundResource(R.drawable.style_frame_black13);
                        btnGray.setTextColor(Color.parseColor("#666666"));
                        btnGray.setText("联系买家");
                        btnGray.setVisibility(View.GONE);

                        btnRed.setBackgroundResource(R.drawable.style_frame_black13);
                        btnRed.setTextColor(Color.parseColor("#666666"));
                        btnRed.setText("查看物流");

                        btnChat.setVisibility(View.GONE);
                    }

                }
                break;
            }
        }


        // All four click targets, including the whole row, report the same group and child
        // positions. The listener tells them apart by the view passed in, and it must be set
        // before any row is tapped.
        btnGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition, childPosition, view);
            }
        });
        btnRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition, childPosition, view);
            }
        });
        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition, childPosition, view);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition, childPosition, view);
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Receives the tapped view along with both positions, so one handler can serve every button
     * and the row itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int childPosition, View view);
    }

    /**
     * addAll passes true when a page adds no new orders and false otherwise.
     */
    public interface OrderTagListener{
        void orderTag(Boolean isTag);
    }
}
