/*
 * Shows refund requests for order items on a layout shared with general orders; the constructor of
 * each holder narrows that layout to a single item. The type passed in picks what is shown: type 1
 * shows buyer info and buttons that depend on refund status, type 2 shows seller info and a single
 * button. Clicks on the row, its item area and both buttons all go to one OnItemClickListener with
 * the position and the view clicked. The caller reads the row through the getters and, once it has
 * handled a refund, calls refreshItem to update the row.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.SellRefundEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class SellRefundAdapter extends RecyclerView.Adapter<SellRefundAdapter.ViewHolder> {
    private List<SellRefundEntity.ItemOrdersDataBean> datas;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * 1 or 2, read in onBindViewHolder; any other value leaves the shop name and buttons as the
     * holder set them.
     */
    private int type;
    private Context context;


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SellRefundAdapter(Context context, int type) {
        this.type=type;
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<SellRefundEntity.ItemOrdersDataBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }
    /**
     * Serializes the whole row, refund application included, to JSON.
     */
    public String getItemData(int pos){
        Gson gson=new Gson();
        return gson.toJson(datas.get(pos));
    }
    /**
     * The item's account id, turned into a string by concatenation.
     */
    public String getShoppingId(int pos){
        return datas.get(pos).getItem().getAccountId()+"";
    }
    /**
     * getId gives the id of the item, while getItemOrderId gives the id of the row itself.
     */
    public String getId(int pos){
        return datas.get(pos).getItem().getId()+"";
    }
    public String getItemOrderId(int pos){
        return datas.get(pos).getId()+"";
    }
    /**
     * Sets the new status, stores time as the refund time for state 1 or the refuse time for state
     * 2, and stores no time for 0. The seller reply is set in every case. The row is then rebound:
     * refreshItem(3, 2, t, r) leaves row 3 with status 2, refuseTime t and reply r, and in type 1
     * its cancel button is hidden.
     */
    public void refreshItem(int position, int state, String time, String sellerReply){
        datas.get(position).getItemOrderRefundApplication().setStatus(state);
        switch (state){
            case 0:
                break;
            case 1:
                datas.get(position).getItemOrderRefundApplication().setRefundTime(time);
                break;
            case 2:
                datas.get(position).getItemOrderRefundApplication().setRefuseTime(time);
                break;
        }
        datas.get(position).getItemOrderRefundApplication().setSellerReply(sellerReply);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_all_order, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The first image URL is used, so each row needs at least one.
        FrescoUtils.showThumb(viewHolder.ivOrderLogo, datas.get(position).getImageUrlList().get(0),80,80);
        viewHolder.tvOrderName.setText(datas.get(position).getTitle());
        viewHolder.tvOrderColor.setText(datas.get(position).getItem().getSpecificationDescription());
        viewHolder.tvOrderItemPrice.setText("¥" + datas.get(position).getItem().getPrice());
        viewHolder.tvOrderItemNumber.setText("X" + datas.get(position).getQuantity());
        viewHolder.tvOrderNumber.setText("退款金额:");
        viewHolder.tvOrderPrice.setText("¥" + datas.get(position).getItemOrderRefundApplication().getRefundAmount());
        switch (type) {
            case 1:
                viewHolder.tvShopName.setText(datas.get(position).getBuyerInfo());
                // Status 0 sets the cancel button back to visible, since a recycled holder may
                // have hidden it for status 1 or 2.
                switch (datas.get(position).getItemOrderRefundApplication().getStatus()) {
                    //未处理
                    case 0:
                        viewHolder.btnCancelOrder.setVisibility(View.VISIBLE);
                        viewHolder.btnCancelOrder.setText("拒绝退款");
                        viewHolder.btnPayOrder.setText("确认退款");
                        break;
                    //申请退款成功
                    case 1:
                        viewHolder.btnCancelOrder.setVisibility(View.GONE);
                        viewHolder.btnPayOrder.setText("退款成功");
                        break;
                    //申请退款失败
                    case 2:
                        viewHolder.btnCancelOrder.setVisibility(View.GONE);
                        viewHolder.btnPayOrder.setText("退款失败");
                        break;
                }
                break;
            case 2:
                viewHolder.tvShopName.setText(datas.get(position).getSellerInfo());
                // Type 2 hides the cancel button and uses the other button only to open details.
                viewHolder.btnCancelOrder.setVisibility(View.GONE);
                viewHolder.btnPayOrder.setText("查看详情");
                break;
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView ivOrderLogo;
        TextView tvShopName, tvOrderName, tvOrderColor, tvOrderItemPrice, tvOrderItemNumber, tvOrderNumber, tvOrderPrice, tvOnlyRefund;
        RelativeLayout rlOrderParent, rlAllPrice, rlOrderList;
        Button btnCancelOrder;
        Button btnPayOrder;
        RecyclerView rvOrderList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // The nested order list is hidden and the single-item block is shown instead, because
            // each row here is one item order.
            rvOrderList = (RecyclerView) itemView.findViewById(R.id.rv_order_list);
            rvOrderList.setVisibility(View.GONE);
            rlOrderList = (RelativeLayout) itemView.findViewById(R.id.rl_order_list);
            rlOrderList.setVisibility(View.VISIBLE);
            rlOrderList.setOnClickListener(this);
            rlAllPrice = (RelativeLayout) itemView.findViewById(R.id.rl_all_price);
            rlAllPrice.setPadding(0,0,0,0);
            tvOnlyRefund = (TextView) itemView.findViewById(R.id.tv_only_refund);
            tvOnlyRefund.setVisibility(View.VISIBLE);
            rlOrderParent = (RelativeLayout) itemView.findViewById(R.id.rl_order_parent);
            rlOrderParent.setOnClickListener(this);
            ivOrderLogo = (SimpleDraweeView) itemView.findViewById(R.id.iv_order_logo);
            tvOrderName = (TextView) itemView.findViewById(R.id.tv_order_name);
            tvOrderColor = (TextView) itemView.findViewById(R.id.tv_order_color);
            tvOrderItemPrice = (TextView) itemView.findViewById(R.id.tv_order_item_price);
            tvOrderItemNumber = (TextView) itemView.findViewById(R.id.tv_order_item_number);
            tvOrderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
            tvOrderPrice = (TextView) itemView.findViewById(R.id.tv_order_price);
            btnCancelOrder = (Button) itemView.findViewById(R.id.btn_cancel_order);
            btnCancelOrder.setOnClickListener(this);
            // These texts are defaults; for type 1 and 2 the bind step sets them again.
            btnCancelOrder.setText("拒绝退款");
            btnPayOrder = (Button) itemView.findViewById(R.id.btn_pay_order);
            btnPayOrder.setText("确认退款");
            btnPayOrder.setOnClickListener(this);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
        }

        @Override
        public void onClick(View view) {
            // The listener must be set before any click, as it is called without a null check.
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }

}
