/*
 * Displays order records as cards, each showing a role label, a status line, the order's products
 * and its totals. Callers fill it with addAll, calling clear first to replace rather than append,
 * and read back IDs and type per position through the getters. Each bind builds a fresh
 * OrderHistoryItemAdapter for the card's nested product list. Taps on that list, like taps on the
 * card itself, go to the one listener set with setOnItemClickListener, which always receives the
 * card's position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyOrderHistoryEntity;
import elvotra.fyh88.com.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我买到的和我卖出的适配器
 */

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {
    /**
     * Backing list in display order. Positions passed to the getters and the listener index into
     * it, and it changes only through addAll and clear.
     */
    private List<MyOrderHistoryEntity> datas = new ArrayList<>();
    /**
     * Shared by card clicks and nested product clicks. It must be set before the user can tap a
     * card or product, since both click paths call it without a check.
     */
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the card position and the tapped view. For a nested product tap, that view is the
     * product row rather than the card.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public OrderHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends rather than replaces, so a refresh needs clear first or rows repeat.
     * notifyDataSetChanged redraws every row because no range is reported.
     */
    public void addAll(List<MyOrderHistoryEntity> myOrderHistoryEntities) {
        datas.addAll(myOrderHistoryEntities);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public OrderHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent view; the card's layout params are assigned later in
        // onBindViewHolder.
        return new OrderHistoryAdapter.ViewHolder(inflater.inflate(R.layout.item_order_history, null));
    }

    @Override
    public void onBindViewHolder(OrderHistoryAdapter.ViewHolder viewHolder, final int position) {
        //结合不同状态来显示不同的UI,添加数据
        if (position == 0) {
            // New params are set on every bind, so a recycled holder never keeps the first row's top
            // margin.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // All cards share 18dp side margins and a 10dp bottom margin, converted to pixels by
            // DensityUtil for this context. Only the first card adds a 29dp top margin.
            params.setMargins(DensityUtil.dip2px(context, 18), DensityUtil.dip2px(context, 29), DensityUtil.dip2px(context, 18),
                    DensityUtil.dip2px(context, 10));
            viewHolder.rlItemOrderHistory.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Later cards have no top margin, so the 10dp bottom margin of the card above is the
            // only gap between cards.
            params.setMargins(DensityUtil.dip2px(context, 18), 0, DensityUtil.dip2px(context, 18),
                    DensityUtil.dip2px(context, 10));
            viewHolder.rlItemOrderHistory.setLayoutParams(params);
        }
        // The type text doubles as the role key. The next line compares it with the seller
        // literal, so the label shown and the branch chosen come from the same string.
        viewHolder.tvOrderHistoryType.setText(datas.get(position).getType());
        // Seller orders get a blue label and seller wording. Any other type falls to the buyer
        // branch and gets a red label.
        if (datas.get(position).getType().equals("我是卖家")) {
            viewHolder.tvOrderHistoryType.setTextColor(context.getResources().getColor(R.color.text_blue_order_history));
            //卖家视角的订单状态
            switch (datas.get(position).getStatus()) {
                case 0:
                    viewHolder.tvOrderHistoryStatus.setText("等待买家付款");
                    break;
                case 1:
                    viewHolder.tvOrderHistoryStatus.setText("买家已付款");
                    break;
                case 2:
                    viewHolder.tvOrderHistoryStatus.setText("等待买家收货");
                    break;
                case 3:
                    viewHolder.tvOrderHistoryStatus.setText("交易完成");
                    break;
                case 4:
                    viewHolder.tvOrderHistoryStatus.setText("交易关闭");
                    break;
                case 5:
                    viewHolder.tvOrderHistoryStatus.setText("订单已退款");
                    break;
                default:
                    break;
            }
        } else {
            viewHolder.tvOrderHistoryType.setTextColor(context.getResources().getColor(R.color.text_red));
            //买家视角的订单状态
            switch (datas.get(position).getStatus()) {
                case 0:
                    viewHolder.tvOrderHistoryStatus.setText("等待付款");
                    break;
                case 1:
                    viewHolder.tvOrderHistoryStatus.setText("买家已付款");
                    break;
                case 2:
                    viewHolder.tvOrderHistoryStatus.setText("卖家已发货");
                    break;
                case 3:
                    viewHolder.tvOrderHistoryStatus.setText("交易成功");
                    break;
                case 4:
                    viewHolder.tvOrderHistoryStatus.setText("交易关闭");
                    break;
                case 5:
                    viewHolder.tvOrderHistoryStatus.setText("退款成功");
                    break;
                default:
                    break;
            }
        }
        // A new nested adapter is made on every bind, so the product list never carries rows from
        // an order this holder showed before.
        OrderHistoryItemAdapter orderHistoryItemAdapter = new OrderHistoryItemAdapter(context);
        //设置内容
        viewHolder.rvOrderHistoryItem.setAdapter(orderHistoryItemAdapter);
        // The items are added after the adapter is attached, and addAll's notifyDataSetChanged
        // then lays them out.
        orderHistoryItemAdapter.addAll(datas.get(position).getItemOrderBeanList());
        //添加点击事件
        orderHistoryItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int posi, View view) {
                // Reports the outer position captured at bind time and drops the product index
                // posi. A tap on any product of an order therefore resolves to that order.
                onItemClickListener.onItemClick(position,view);
            }
        });
        // Totals are plain concatenations: allNum 3 shows as 共3件商品. Price and carriage are printed
        // exactly as returned, after ¥ and inside (含运费…).
        viewHolder.tvOrderHistoryAllNum.setText("共" + datas.get(position).getAllNum() + "件商品");
        viewHolder.tvOrderHistoryAllPrice.setText("¥" + datas.get(position).getAllPrice());
        viewHolder.tvOrderHistoryCarriage.setText("(含运费" + datas.get(position).getAllCarriage() + ")");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Appending "" turns the ID into a String whatever its declared type. A position outside the
     * list throws from List.get.
     */
    public String getOrderId(int position) {
        //获取唯一标识
        return datas.get(position).getOrderId() + "";
    }

    /**
     * Returned as stored, with no conversion, unlike getOrderId.
     */
    public String getSearchOrderId(int position) {
        //获取唯一标识
        return datas.get(position).getSearchOrderId();
    }

    public String getType(int position) {
        //获取订单类型
        return datas.get(position).getType();
    }

    /**
     * A non-static inner class, so it can reach the adapter's context and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvOrderHistoryType;
        TextView tvOrderHistoryStatus;
        TextView tvOrderHistoryAllNum;
        TextView tvOrderHistoryAllPrice;
        TextView tvOrderHistoryCarriage;
        RecyclerView rvOrderHistoryItem;
        RelativeLayout rlItemOrderHistory;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderHistoryType = (TextView) itemView.findViewById(R.id.tv_order_history_type);
            tvOrderHistoryStatus = (TextView) itemView.findViewById(R.id.tv_order_history_status);
            tvOrderHistoryCarriage = (TextView) itemView.findViewById(R.id.tv_order_history_carriage);
            tvOrderHistoryAllNum = (TextView) itemView.findViewById(R.id.tv_order_history_all_num);
            tvOrderHistoryAllPrice = (TextView) itemView.findViewById(R.id.tv_order_history_all_price);
            rvOrderHistoryItem = (RecyclerView) itemView.findViewById(R.id.rv_order_history_item);
            rlItemOrderHistory = (RelativeLayout) itemView.findViewById(R.id.rl_item_order_history);
            // A fixed size tells RecyclerView that content changes don't alter the nested list's
            // own size. The LinearLayoutManager stacks the product rows vertically.
            rvOrderHistoryItem.setHasFixedSize(true);
            rvOrderHistoryItem.setLayoutManager(new LinearLayoutManager(context));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the holder's layout position when the tap happens, rather than a position
            // captured at bind time.
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }
}
