/*
 * Feeds an expandable list of orders under refund, with one group per order and one child per
 * group. The group row shows the order number and a label for the refund application's status: 0
 * is "退款中" (refunding), 1 is "已退款" (refunded) and 2 is "已拒绝" (rejected). The child row shows the
 * title, specification, price, quantity, first image and refund amount, and shows the
 * refuse/accept buttons only while the status is 0. Clicks on either button or on the child row
 * all go to one OnItemClickListener with the same positions, so the handler tells them apart by
 * the view passed in.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.SellRefundEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class NewSellRefundAdapter extends BaseExpandableListAdapter {
    /**
     * Group position is the index into this list, so removing an order shifts every later group up
     * by one.
     */
    private List<SellRefundEntity.ItemOrdersDataBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NewSellRefundAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to what is already held rather than replacing it, so call clear first to load a
     * fresh page.
     */
    public void addAll(List<SellRefundEntity.ItemOrdersDataBean> datas) {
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

    /**
     * Each order has exactly one child row, which holds the whole detail card for that order.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child maps to the same order bean as its group, because the group header and the
        // detail card describe one order.
        return datas.get(groupPosition);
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
        // Ids are positions, and positions shift after refreshItem, so they cannot be stable.
        return false;
    }


    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so nothing carries over
        // from a recycled view.
        convertView = inflater.inflate(R.layout.item_order_manager_parent, null);

        TextView tvOrderNumber = (TextView) convertView.findViewById(R.id.tv_order_number);
        TextView tvOderType = (TextView) convertView.findViewById(R.id.tv_order_type);


        tvOrderNumber.setText("订单号:" + datas.get(groupPosition).getShopOrderId());
        // A status other than 0, 1 or 2 matches no case and leaves the label text as it was
        // inflated from the layout.
        switch (datas.get(groupPosition).getItemOrderRefundApplication().getStatus()) {
            case 0:
                tvOderType.setText("退款中");
                break;
            case 1:
                tvOderType.setText("已退款");
                break;
            case 2:
                tvOderType.setText("已拒绝");
                break;
        }

        convertView.setClickable(false);
        return convertView;
    }

    public String getItemData(int position) {
        // Serialises the whole order bean to a JSON string with Gson.
        return new Gson().toJson(datas.get(position));
    }

    public String getItemOrderId(int position) {
        // Concatenating with "" turns the numeric id into its decimal string.
        return "" + datas.get(position).getId();
    }

    public void refreshItem(int position) {
        // Removes the order at this index, and every later group moves up by one position.
        datas.remove(position);
        notifyDataSetChanged();
    }



    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_order_manager_child, null);

        TextView tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
        TextView tvShopType = (TextView) convertView.findViewById(R.id.tv_shop_type);
        TextView tvNewPrice = (TextView) convertView.findViewById(R.id.tv_new_price);//价格
        TextView tvShopNumber = (TextView) convertView.findViewById(R.id.tv_shop_number);//个数
        TextView tvAllMsg = (TextView) convertView.findViewById(R.id.tv_all_msg);
        RelativeLayout rlFootBotto = (RelativeLayout) convertView.findViewById(R.id.rl_foot_bottom);
        LinearLayout rlFoot = (LinearLayout) convertView.findViewById(R.id.rl_foot);
        Button btnOrderRed = (Button) convertView.findViewById(R.id.btn_order_manager_red);
        Button btnOrderGray = (Button) convertView.findViewById(R.id.btn_order_manager_gray);
        SimpleDraweeView ivShopThumbnail = (SimpleDraweeView) convertView.findViewById(R.id.iv_shop_thumbnail);
        // getChildrenCount is always 1, so childPosition is always 0 here and the footer is always
        // shown.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            rlFoot.setVisibility(View.VISIBLE);
        }else {
            rlFoot.setVisibility(View.GONE);
        }
        tvShopName.setText(datas.get(groupPosition).getTitle());
        tvShopType.setText(datas.get(groupPosition).getItem().getSpecificationDescription());
        tvNewPrice.setText("¥" + datas.get(groupPosition).getItem().getPrice());
        tvShopNumber.setText("x" + datas.get(groupPosition).getQuantity());
        // Only the first URL in the image list is shown, as a 90 by 90 thumbnail.
        FrescoUtils.showThumb(ivShopThumbnail, datas.get(groupPosition).getImageUrlList().get(0), 90, 90);


        // Example: a refund amount of 12.5 gives "退款金额:¥12.5". start is the index of ¥ and over is
        // the index of the dot. The span runs from start+1 up to but not including over+1, so it
        // enlarges "12." to 16sp converted to pixels.
        String refundText = "退款金额:¥"+datas.get(groupPosition).getItemOrderRefundApplication().getRefundAmount();
        SpannableString spannableString = new SpannableString(refundText);
        int start = refundText.indexOf("¥");
        int over = refundText.indexOf(".");
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 16)), start + 1, over + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAllMsg.setText(spannableString);

        // The refuse ("拒绝退款") and accept ("同意退款") buttons appear only while the refund is pending
        // (status 0). Statuses 1 and 2 hide the whole button bar.
        switch (datas.get(groupPosition).getItemOrderRefundApplication().getStatus()) {
            case 0:
                rlFootBotto.setVisibility(View.VISIBLE);
                btnOrderGray.setText("拒绝退款");
                btnOrderRed.setText("同意退款");
                break;
            case 1:
                rlFootBotto.setVisibility(View.GONE);
                break;
            case 2:
                rlFootBotto.setVisibility(View.GONE);
                break;
        }

        // The gray button, the red button and the row all report the same group and child
        // positions, so the caller must check v to know which one was tapped.
        btnOrderGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, childPosition, v);
            }
        });
        btnOrderRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, childPosition, v);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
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
     * Receives clicks from the child card's two buttons and from the card itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int groupPosi, int childPosi, View v);
    }

}
