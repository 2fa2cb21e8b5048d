/*
 * Shows orders found by a scan. Each row has the shop order id plus the title, payment time, pay
 * amount and images of the order's first item. When that item has images, a horizontal nested
 * RecyclerView gets a new OrderByScanItemAdapter filled with the URLs. Tapping an image opens
 * EnlargementActivity with all the URLs and the tapped index. When the item has no images, the
 * nested list is hidden.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.ui.EnlargementActivity;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderByScanAdapter extends RecyclerView.Adapter<OrderByScanAdapter.ViewHolder> {
    private List<SellerFlowerOrderEntity.GroupItemOrdersDataBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public OrderByScanAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<SellerFlowerOrderEntity.GroupItemOrdersDataBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_order_by_scan, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvOrderId.setText(datas.get(position).getShopOrderId());
        // Only the first item order in each group is read, so every group's item list must hold at
        // least one entry.
        holder.tvOrderTitle.setText(datas.get(position).getItemOrdersData().get(0).getTitle());
        holder.tvOrderCreatTime.setText("付款时间：" + MyTimeUtils.getAllTime(datas.get(position).getItemOrdersData().get(0).getPaidTime()));
        holder.tvOrderPrice.setText("¥ " + datas.get(position).getItemOrdersData().get(0).getPayAmount());
        if (datas.get(position).getItemOrdersData().get(0).getImageUrlList().size() > 0) {
            holder.rvOrderUrl.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on every bind, so a recycled holder
            // gets its images replaced rather than added to.
            holder.rvOrderUrl.setHasFixedSize(true);
            holder.rvOrderUrl.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            final OrderByScanItemAdapter orderByScanItemAdapter = new OrderByScanItemAdapter(context);
            holder.rvOrderUrl.setAdapter(orderByScanItemAdapter);
            orderByScanItemAdapter.addAll(datas.get(position).getItemOrdersData().get(0).getImageUrlList());
            // OrderByScanItemAdapter takes a SetAdapter.OnItemClickListener, so this listener uses
            // that interface.
            orderByScanItemAdapter.setOnItemClickListener(new SetAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int ViewPosition, View v) {
                    Intent intent = new Intent(context, EnlargementActivity.class);
                    // Both extras are strings: "url" holds the URLs joined with commas, and
                    // "position" holds the tapped index as text, for example "2".
                    intent.putExtra("url", orderByScanItemAdapter.getAllImageUrl());
                    intent.putExtra("position", ""+ViewPosition);
                    context.startActivity(intent);
                }
            });
        } else {
            // Hiding the nested list stops a recycled holder from showing images left over from an
            // earlier order.
            holder.rvOrderUrl.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderId, tvOrderTitle, tvOrderCreatTime, tvOrderPrice;
        RecyclerView rvOrderUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderId = (TextView) itemView.findViewById(R.id.tv_order_id);
            tvOrderTitle = (TextView) itemView.findViewById(R.id.tv_order_title);
            tvOrderCreatTime = (TextView) itemView.findViewById(R.id.tv_order_creat_time);
            tvOrderPrice = (TextView) itemView.findViewById(R.id.tv_order_price);
            rvOrderUrl = (RecyclerView) itemView.findViewById(R.id.rv_order_url);
        }

    }

}
