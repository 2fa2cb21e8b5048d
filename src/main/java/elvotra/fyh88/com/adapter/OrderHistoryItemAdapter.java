/*
 * Shows the product lines of one order inside an order card, one row per item with title,
 * specification, quantity, price and a thumbnail. OrderHistoryAdapter creates one instance per
 * bind, attaches it, fills it through addAll and then installs a listener. Each row tap passes the
 * row's layout position and its view to that listener.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyOrderHistoryEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我买到的和我卖出的中的内部列表控件
 */

public class OrderHistoryItemAdapter extends RecyclerView.Adapter<OrderHistoryItemAdapter.ViewHolder> {
    /**
     * Item beans of a single order, in display order.
     */
    private List<MyOrderHistoryEntity.ItemOrderBean> datas = new ArrayList<MyOrderHistoryEntity.ItemOrderBean>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Typed with the outer adapter's interface so OrderHistoryAdapter can pass in its forwarding
     * listener directly.
     */
    private OrderHistoryAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OrderHistoryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public OrderHistoryItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends and redraws all rows. The outer adapter calls it once on a fresh instance, so
     * nothing needs clearing first.
     */
    public void addAll(List<MyOrderHistoryEntity.ItemOrderBean> bean) {
        datas.addAll(bean);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public OrderHistoryItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OrderHistoryItemAdapter.ViewHolder(inflater.inflate(R.layout.item_order_history_item, null));
    }

    @Override
    public void onBindViewHolder(OrderHistoryItemAdapter.ViewHolder viewHolder, int position) {
        // Each field is read from the bean's nested item object.
        viewHolder.tvOrderHistoryTitle.setText(datas.get(position).getItem().getTitle());
        viewHolder.tvOrderHistoryMsg.setText(datas.get(position).getItem().getSpecificationDescription());
        // Quantity is prefixed with X, so number 2 shows as X2; the price gets ¥ the same way.
        viewHolder.tvOrderHistoryNum.setText("X" + datas.get(position).getItem().getNumber());
        viewHolder.tvOrderHistoryPrice.setText("¥" + datas.get(position).getItem().getPrice());
        // Requests the image through FrescoUtils with 75 and 75 as the size arguments.
        FrescoUtils.showThumb(viewHolder.sdvOrderHistory, datas.get(position).getItem().getImageUrl(), 75, 75);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvOrderHistoryNum;
        TextView tvOrderHistoryMsg;
        TextView tvOrderHistoryTitle;
        TextView tvOrderHistoryPrice;
        SimpleDraweeView sdvOrderHistory;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderHistoryNum = (TextView) itemView.findViewById(R.id.tv_order_history_num);
            tvOrderHistoryMsg = (TextView) itemView.findViewById(R.id.tv_order_history_msg);
            tvOrderHistoryTitle = (TextView) itemView.findViewById(R.id.tv_order_history_title);
            tvOrderHistoryPrice = (TextView) itemView.findViewById(R.id.tv_order_history_price);
            sdvOrderHistory = (SimpleDraweeView) itemView.findViewById(R.id.sdv_order_history);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Requires setOnItemClickListener to have run first. The outer adapter sets it on
            // every bind, right after filling the list.
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }
}
