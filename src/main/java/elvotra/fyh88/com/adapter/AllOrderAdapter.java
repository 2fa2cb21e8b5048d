/*
 * Binds a list of buyer orders to RecyclerView rows and turns one order's data into the bean lists
 * that other screens read. Each row is one user order holding seller orders, and each seller order
 * holds item orders. onBindViewHolder picks one of three layouts: a single seller with either one
 * item in detail or a thumbnail strip, several sellers merged into one strip while every seller is
 * unpaid or closed, or a nested vertical list of sellers. All taps go to the two listener
 * callbacks with the row's layout position, and callers then use that position with the getters
 * here. The backing list changes only through addAll, clear, deleteItem and updateItem, and each
 * one notifies the RecyclerView.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.BuyerItemOrderEntity;
import elvotra.fyh88.com.entity.UserOrderEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Row taps are sent to onItemClickListener without a null check, so setOnItemClickListener must be
 * called before rows can be tapped. The special listener must also be set before any row is shown
 * as a nested list of sellers.
 */
public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Backing list owned by the adapter. getItemCount reads its size, and every position passed to
     * the public getters indexes into it. addAll appends rather than replaces, so call clear first
     * to reload.
     */
    private List<UserOrderEntity.UserOrdersDataBean> datas = new ArrayList<>();
    private Context context;
    /**
     * Receives taps on the row, its buttons and its thumbnails, from both the ViewHolder and the
     * nested OrderNormalItemAdapter strips.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Receives taps inside the nested OrderSpecialItemAdapter, which is used only when several
     * sellers cannot be merged into one strip.
     */
    private OnItemClickSpecialListener onItemClickSpecialListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickSpecialListener(OnItemClickSpecialListener onItemClickSpecialListener) {
        this.onItemClickSpecialListener = onItemClickSpecialListener;
    }

    /**
     * The context is kept because every bind creates new nested layout managers and adapters from
     * it.
     */
    public AllOrderAdapter (Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends the page and redraws all rows. Rows already shown keep their positions because new
     * data only goes at the end.
     */
    public void addAll(List<UserOrderEntity.UserOrdersDataBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, so the RecyclerView shows no rows until addAll is called
     * again.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout root's own layout_* attributes are not
        // applied, and the row gets default layout params when it is attached.
        return new ViewHolder(inflater.inflate(R.layout.item_all_order, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The pattern always prints two decimals and at least one integer digit, for example 12.5
        // becomes "12.50" and 0.456 becomes "0.46".
        DecimalFormat df = new DecimalFormat("######0.00");
        // If the list is empty nothing is bound, and the holder keeps whatever it showed before.
        if (datas.size() > 0) {
            // Single-seller path. Every access below uses seller order 0, so exactly one seller
            // order is assumed here.
            if (datas.get(position).getSellerItemOrders().size() == 1) {
                // Set on every bind because the multi-seller nested path hides the footer, and
                // holders are recycled between rows of both kinds.
                holder.llAllOrderFooter.setVisibility(View.VISIBLE);
                // The state shown is taken from the first item that is not refunded (status 5)
                for (int i = 0; i< datas.get(position).getSellerItemOrders().get(0).getItemOrders().size(); i++) {
                    // A status 5 item is skipped here. If every item is status 5, no branch of the
                    // switch runs, and the refund checks further down set the labels instead.
                    if (datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(i).getStatus() == 5) {
                        continue;
                    } else {
                        // Statuses 0 to 4 each set the state text and the buttons. Any other value
                        // leaves the views as the recycled holder last had them.
                        switch (datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(i).getStatus()) {
                            case 0:
                                // Status 0 shows the cancel and pay pair with the state text for
                                // awaiting payment.
                                holder.btnCancelOrder.setText("取消订单");
                                holder.btnPayOrder.setText("付款");
                                holder.tvOrderState.setText("等待付款");

                                // The background is reset because status 4 switches it to the blue
                                // drawable, and the holder may come back for another order.
                                holder.btnPayOrder.setBackgroundResource(R.drawable.style_gradually_25radius);

                                holder.btnPayOrder.setVisibility(View.VISIBLE);
                                holder.btnCancelOrder.setVisibility(View.VISIBLE);

                                break;
                            case 1:

                                // Status 1 (paid) hides both buttons, so the buyer has no action
                                // on this row.
                                holder.btnPayOrder.setVisibility(View.GONE);
                                holder.btnCancelOrder.setVisibility(View.GONE);

                                holder.tvOrderState.setText("买家已付款");
                                break;
                            case 2:
                                // Status 2 (shipped) reuses the cancel button to view logistics
                                // and the pay button to confirm receipt.
                                holder.btnCancelOrder.setText("查看物流");
                                holder.btnPayOrder.setText("确认收货");
                                holder.tvOrderState.setText("卖家已发货");

                                holder.btnPayOrder.setBackgroundResource(R.drawable.style_gradually_25radius);
                                holder.btnPayOrder.setVisibility(View.VISIBLE);
                                holder.btnCancelOrder.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                // Status 3 (trade succeeded) offers view logistics and the
                                // evaluate button.
                                holder.btnPayOrder.setBackgroundResource(R.drawable.style_gradually_25radius);

                                holder.btnPayOrder.setVisibility(View.VISIBLE);
                                holder.btnCancelOrder.setVisibility(View.VISIBLE);
                                holder.btnCancelOrder.setText("查看物流");
                                holder.btnPayOrder.setText("评价");
                                holder.tvOrderState.setText("交易成功");
                                break;
                            case 4:
                                // Status 4 (closed) first makes both buttons visible and then
                                // hides cancel further down, so only the blue delete button
                                // remains.
                                holder.btnPayOrder.setVisibility(View.VISIBLE);
                                holder.btnCancelOrder.setVisibility(View.VISIBLE);
                                holder.btnPayOrder.setText("删除订单");
                                holder.btnPayOrder.setBackgroundResource(R.drawable.style_gradually_blue_25radius);

                                holder.btnCancelOrder.setVisibility(View.GONE);

                                holder.tvOrderState.setText("交易关闭");
                                break;

                        }
                        // This break leaves the for loop, not the switch. Only the first item that
                        // is not refunded decides the labels, for example statuses [5, 2, 0] show
                        // the shipped state.
                        break;
                    }
                }
                // Seller info of the single seller order is shown as the shop name.
                holder.tvShopName.setText(datas.get(position).getSellerItemOrders().get(0).getSellerInfo());

                // More than one item becomes a horizontal thumbnail strip. Exactly one item gets
                // the detailed block with title, price, quantity and spec.
                if (datas.get(position).getSellerItemOrders().get(0).getItemOrders().size() > 1) {
                    // Only when every item is refunded the order counts as refunded
                    for (int i = 0; i< datas.get(position).getSellerItemOrders().get(0).getItemOrders().size(); i++) {
                        // The loop stops at the first item that is not refunded, so reaching the
                        // last index while still at status 5 means all items are status 5. For
                        // example, [5, 5, 5] sets the refunded labels at i = 2, and [5, 0, 5]
                        // stops at i = 1 without changing them.
                        if (datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(i).getStatus() == 5) {
                            if (i == datas.get(position).getSellerItemOrders().get(0).getItemOrders().size() - 1) {
                                holder.tvOrderState.setText("退款成功");
                                holder.btnPayOrder.setBackgroundResource(R.drawable.style_gradually_25radius);
                                holder.btnPayOrder.setVisibility(View.VISIBLE);
                                holder.btnCancelOrder.setVisibility(View.GONE);
                                holder.btnPayOrder.setText("评价");
                            }
                        } else {
                            break;
                        }
                    }

                    // The single-item block and the strip share one row, so one is hidden and the
                    // other shown on every bind to undo what a recycled holder last had.
                    holder.rlOrderList.setVisibility(View.GONE);
                    holder.rvOrderList.setVisibility(View.VISIBLE);
                    holder.rvOrderList.setHasFixedSize(true);
                    // A new layout manager and adapter are made on every bind and replace the
                    // holder's previous ones, so stale thumbnails from another order are not
                    // reused.
                    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    holder.rvOrderList.setLayoutManager(manager);
                    final OrderNormalItemAdapter adapter = new OrderNormalItemAdapter(context);
                    holder.rvOrderList.setAdapter(adapter);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i< datas.get(position).getSellerItemOrders().get(0).getItemOrders().size(); i++) {
                        // Takes the first image of each item, so every item in a multi-item order
                        // needs a non-empty image list. The single-item branch checks this; the
                        // strip does not.
                        list.add(datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(i).getImageUrlList().get(0));
                    }
                    adapter.addAll(list);
                    // Taps on a thumbnail go to the same row listener, so the caller handles them
                    // like a tap on the row.
                    adapter.setOnItemClickListener(new OrderNormalItemAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int item, View view) {
                            // A tap on any thumbnail reports the order's current layout position,
                            // not the thumbnail index, so it acts like a tap on the
                            // row.
                            onItemClickListener.onItemClick(holder.getLayoutPosition(), view);
                        }
                    });
                } else {
                    // With one item, that item's status 5 alone marks the order as refunded and
                    // overrides whatever the switch set.
                    if (datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(0).getStatus() == 5) {
                        holder.tvOrderState.setText("退款成功");
                        holder.btnPayOrder.setBackgroundResource(R.drawable.style_gradually_25radius);
                        holder.btnPayOrder.setVisibility(View.VISIBLE);
                        holder.btnCancelOrder.setVisibility(View.GONE);
                        holder.btnPayOrder.setText("评价");
                    }
                    // Shows the detailed single-item block instead of the strip.
                    holder.rlOrderList.setVisibility(View.VISIBLE);
                    holder.rvOrderList.setVisibility(View.GONE);
                    holder.tvOrderName.setText(datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(0).getTitle());
                    // Unit price is the paid amount divided by quantity, for example "30.00" with
                    // quantity 3 gives 10.0, shown as "¥ 10.00". payAmount must parse as a number,
                    // or parseDouble throws.
                    double price = Double.parseDouble(datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(0).getPayAmount()) / datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(0).getQuantity();
                    holder.tvOrderItemPrice.setText("¥ " + df.format(price));
                    holder.tvOrderItemNumber.setText("X " + datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(0).getQuantity());
                    holder.tvOrderColor.setText(datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(0).getItemSpecificationDescription());
                    // With no image the view gets a null URI, which clears it so a recycled row
                    // does not keep an earlier order's picture.
                    if (datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(0).getImageUrlList().size() > 0) {
                        FrescoUtils.showThumb(holder.ivOrderLogo, datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(0).getImageUrlList().get(0), 80, 80);
                    } else {
                        holder.ivOrderLogo.setImageURI((String) null);
                    }
                }
                // Freight is stored per seller order, so the single seller's logistics amount is
                // the whole order's carriage.
                double carriage = Double.parseDouble(datas.get(position).getSellerItemOrders().get(0).getLogisticsAmount());
                double allPrice = 0;
                int num = 0;
                // Sums every item, refunded ones included. For example, items of "20.00" x1 and
                // "15.50" x2 with carriage "8" give num 3 and a total of "¥ 43.50".
                for (int i = 0; i < datas.get(position).getSellerItemOrders().get(0).getItemOrders().size(); i++) {
                    allPrice += Double.parseDouble(datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(i).getPayAmount());
                    num += datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(i).getQuantity();
                }
                // The footer shows the item count, the grand total with freight, and the freight
                // on its own.
                holder.tvOrderNumber.setText("共" + num + "件商品 合计:");
                holder.tvOrderPrice.setText("¥ " + df.format(allPrice + carriage));
                holder.tvOrderCarriage.setText("(含运费¥" + df.format(carriage) + ")");
            } else {
                // Multi-seller path, where the row covers more than one seller order.
                Log.i("AllOrderAdapter", "多店铺: " + position);
                // A fixed label replaces the seller info because no single seller owns the row.
                holder.tvShopName.setText("示例商城");
                holder.rlOrderList.setVisibility(View.GONE);
                holder.rvOrderList.setVisibility(View.VISIBLE);
                holder.rvOrderList.setHasFixedSize(true);
                // Several sellers are shown as one order only while every seller's order is unpaid or closed
                boolean showMerged = true;
                // Only the first item of each seller is checked. One seller whose first item is in
                // any status other than 0 or 4 sends the row to the nested list.
                for (int i = 0; i < datas.get(position).getSellerItemOrders().size(); i++) {
                if (datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(0).getStatus() != 0
                            && datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(0).getStatus() != 4) {
                        showMerged = false;
                    }
                }
                if (showMerged) {
                    // When merged, seller 0's first item picks the labels. For example, first
                    // items [0, 4] stay merged and show awaiting payment, while [4, 0] show
                    // closed.
                    if (datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(0).getStatus() == 0) {

                        holder.btnCancelOrder.setText("取消订单");
                        holder.btnPayOrder.setText("付款");
                        holder.tvOrderState.setText("等待付款");

                        holder.btnPayOrder.setBackgroundResource(R.drawable.style_gradually_25radius);

                        holder.btnPayOrder.setVisibility(View.VISIBLE);
                        holder.btnCancelOrder.setVisibility(View.VISIBLE);
                    } else {
                        holder.btnPayOrder.setVisibility(View.VISIBLE);
                        holder.btnCancelOrder.setVisibility(View.VISIBLE);
                        holder.btnPayOrder.setText("删除订单");
                        holder.btnPayOrder.setBackgroundResource(R.drawable.style_gradually_blue_25radius);

                        holder.btnCancelOrder.setVisibility(View.GONE);

                        holder.tvOrderState.setText("交易关闭");
                    }
                    // Shown again because the nested-list branch hides it and holders are
                    // recycled.
                    holder.llAllOrderFooter.setVisibility(View.VISIBLE);

                    // A horizontal strip again, this time with thumbnails from every seller in
                    // order.
                    holder.rvOrderList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    final OrderNormalItemAdapter adapter = new OrderNormalItemAdapter(context);
                    holder.rvOrderList.setAdapter(adapter);
                    List<String> list = new ArrayList<>();
                    double allPrice = 0;
                    double carriage = 0;
                    int num = 0;
                    // Freight is added once per seller, and price and count are added per item.
                    // For example, two sellers with freight "5" and "6" and items "10" x1 and "20"
                    // x2 give num 3 and "¥ 41.00".
                    for (int i = 0; i < datas.get(position).getSellerItemOrders().size(); i++) {
                        carriage += Double.parseDouble(datas.get(position).getSellerItemOrders().get(i).getLogisticsAmount());
                        for (int j = 0; j < datas.get(position).getSellerItemOrders().get(i).getItemOrders().size(); j++) {
                            // As in the single-seller strip, each item must have at least one
                            // image URL.
                            list.add(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getImageUrlList().get(0));
                            allPrice += Double.parseDouble(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getPayAmount());
                            num += datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getQuantity();
                        }
                    }
                    adapter.addAll(list);
                    // Thumbnail taps again report the row position to the plain row listener.
                    adapter.setOnItemClickListener(new OrderNormalItemAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int item, View view) {
                            onItemClickListener.onItemClick(holder.getLayoutPosition(), view);
                        }
                    });

                    holder.tvOrderNumber.setText("共" + num + "件商品 合计:");
                    holder.tvOrderPrice.setText("¥ " + df.format(allPrice + carriage));
                    holder.tvOrderCarriage.setText("(含运费¥" + df.format(carriage) + ")");
                } else {
                    // A vertical list with one entry per seller order, drawn by
                    // OrderSpecialItemAdapter. The footer and state text are cleared because each
                    // seller entry carries its own.
                    holder.rvOrderList.setLayoutManager(new LinearLayoutManager(context));
                    holder.llAllOrderFooter.setVisibility(View.GONE);
                    holder.tvOrderState.setText("");

                    final OrderSpecialItemAdapter adapter = new OrderSpecialItemAdapter(context);
                    holder.rvOrderList.setAdapter(adapter);
                    // Passes the user order's seller order list to the nested adapter.
                    adapter.addAll(datas.get(position).getSellerItemOrders());
                    adapter.setOnItemClickListener(new OrderSpecialItemAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int item, View view) {
                            // Reports the row position and the seller index that was tapped, and
                            // callers can pass both to getUseList or getLogisticsNumber.
                            onItemClickSpecialListener.onItemSpecialClick(holder.getLayoutPosition(), item, view);
                        }
                    });
                }
            }
        }

    }

    /**
     * One click handler serves the two buttons, the parent layout, the row itself and the
     * single-item block. The listener tells them apart by the view it receives.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout llAllOrderFooter;


        RelativeLayout rlOrderList;
        RecyclerView rvOrderList;
        TextView tvShopName;
        RelativeLayout rlOrderParent;
        SimpleDraweeView ivOrderLogo;
        TextView tvOrderName;
        TextView tvOrderColor;
        TextView tvOrderItemPrice;
        TextView tvOrderItemNumber;

        TextView tvOrderCarriage;
        TextView tvOrderPrice;
        TextView tvOrderNumber;
        Button btnCancelOrder;
        Button btnPayOrder;
        TextView tvOrderState;

        /**
         * Views are looked up once per holder. Their text, visibility and images are reset on each
         * bind rather than here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);

            rvOrderList = (RecyclerView) itemView.findViewById(R.id.rv_order_list);
            rlOrderList = (RelativeLayout) itemView.findViewById(R.id.rl_order_list);

            btnCancelOrder = (Button) itemView.findViewById(R.id.btn_cancel_order);

            btnPayOrder = (Button) itemView.findViewById(R.id.btn_pay_order);

            tvOrderCarriage = (TextView) itemView.findViewById(R.id.tv_order_carriage);
            tvOrderPrice = (TextView) itemView.findViewById(R.id.tv_order_price);
            tvOrderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);

            ivOrderLogo = (SimpleDraweeView) itemView.findViewById(R.id.iv_order_logo);
            tvOrderName = (TextView) itemView.findViewById(R.id.tv_order_name);
            tvOrderColor = (TextView) itemView.findViewById(R.id.tv_order_color);
            tvOrderItemPrice = (TextView) itemView.findViewById(R.id.tv_order_item_price);
            tvOrderItemNumber = (TextView) itemView.findViewById(R.id.tv_order_item_number);

            tvOrderState = (TextView) itemView.findViewById(R.id.tv_order_state);

            llAllOrderFooter = (LinearLayout) itemView.findViewById(R.id.ll_all_order_footer);

            rlOrderParent = (RelativeLayout) itemView.findViewById(R.id.rl_order_parent);

            // Registered once at creation. Because the holder is the listener, the position is
            // read at tap time and not captured at bind time.
            btnCancelOrder.setOnClickListener(this);
            btnPayOrder.setOnClickListener(this);
            rlOrderParent.setOnClickListener(this);
            itemView.setOnClickListener(this);

            rlOrderList.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position is read when the tap happens, so it stays correct after
            // deleteItem shifts the rows.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the number of user orders; seller and item counts do not affect it.
        return datas.size();
    }

    /**
     * position is the row's layout position; view is the tapped view and tells which control was
     * used.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * item is the index of the seller order inside the row, as reported by the nested
     * OrderSpecialItemAdapter.
     */
    public interface OnItemClickSpecialListener {
        void onItemSpecialClick(int position, int item, View view);
    }

    /**
     * Copies one row's data into BuyerItemOrderEntity group beans, field by field. An item of -1
     * converts every seller order of the row, in order; any other value converts only the seller
     * order at that index, which must exist. Each group bean gets the user order id as its shop
     * order id, and each item bean also gets the user order's paid time and address.
     */
    public List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> getUseList(int position, int item) {
        List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> list = new ArrayList<>();
        if (item == -1) {
            // One group bean is produced per seller order, so a row with three sellers returns a
            // list of three.
            for (int i = 0; i < datas.get(position).getSellerItemOrders().size(); i++) {
                BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean buyerGroupItemOrdersRenderDataBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean();
                buyerGroupItemOrdersRenderDataBean.setLogisticsAmount(datas.get(position).getSellerItemOrders().get(i).getLogisticsAmount());
                buyerGroupItemOrdersRenderDataBean.setSellerInfo(datas.get(position).getSellerItemOrders().get(i).getSellerInfo());
                // The user order id, not a seller order id, is stored as a string on every group
                // bean.
                buyerGroupItemOrdersRenderDataBean.setShopOrderId(datas.get(position).getId() + "");
                List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean> itemOrdersRenderData = new ArrayList<>();
                for (int j = 0; j < datas.get(position).getSellerItemOrders().get(i).getItemOrders().size(); j++) {
                    // Logs the item and seller indexes being copied.
                    Log.i("AllOrderAdapter", "getUseList: " + j + "------" + i);
                    BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean itemOrdersRenderDataBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean();
                    itemOrdersRenderDataBean.setTitle(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getTitle());
                    itemOrdersRenderDataBean.setId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getId());
                    itemOrdersRenderDataBean.setPayAmount(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getPayAmount());
                    // Paid time comes from the user order, so every item of every seller shares
                    // it.
                    itemOrdersRenderDataBean.setPaidTime(datas.get(position).getPaidTime());
                    itemOrdersRenderDataBean.setItemId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemId());
                    itemOrdersRenderDataBean.setUserOrderId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getUserOrderId());
                    itemOrdersRenderDataBean.setStatus(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getStatus());
                    itemOrdersRenderDataBean.setQuantity(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getQuantity());
                    itemOrdersRenderDataBean.setCreateTime(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getCreateTime());
                    itemOrdersRenderDataBean.setSendTime(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getSendTime());
                    itemOrdersRenderDataBean.setSellerId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getSellerId());
                    itemOrdersRenderDataBean.setUserOrderMemo(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getMemo());
                    itemOrdersRenderDataBean.setAccountId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getAccountId());
                    BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemBean itemBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemBean();
                    itemBean.setSpecificationDescription(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemSpecificationDescription());
                    // Price is stored as the string form of payAmount / quantity, for example
                    // "25.5" with quantity 2 gives "12.75", and "30" with 3 gives "10.0". Any
                    // other format is left to the reader.
                    itemBean.setPrice(Double.parseDouble(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getPayAmount())/datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getQuantity() + "");
                    itemOrdersRenderDataBean.setType(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getType());
                    itemOrdersRenderDataBean.setContractUrl(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getContractUrl());
                    // Contract history is rebuilt only when present, so for items without one it
                    // stays unset on the new bean.
                    if (datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory() != null) {
                        List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean> contractHistory = new ArrayList<>();
                        for (int z = 0; z < datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().size(); z++) {
                            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean contractHistoryBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean();
                            contractHistoryBean.setContractUrlX(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().get(z).getContractUrlX());
                            contractHistoryBean.setSubmitterId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().get(z).getSubmitterId());
                            contractHistoryBean.setTime(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getContractHistory().get(z).getTime());
                            contractHistory.add(contractHistoryBean);
                        }
                        itemOrdersRenderDataBean.setContractHistory(contractHistory);
                    }
                    itemOrdersRenderDataBean.setItem(itemBean);
                    // A logistics bean is always attached. When the source has none it stays
                    // empty, so readers get an object and not null.
                    BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.LogisticsBean logistics = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.LogisticsBean();
                    if (datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics() != null) {
                        logistics.setCorporationCode(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getCorporationCode());
                        logistics.setCorporationName(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getCorporationName());
                        logistics.setLogisticsNumber(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getLogisticsNumber());
                        logistics.setItemOrderId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getLogistics().getItemOrderId());
                    }
                    itemOrdersRenderDataBean.setLogistics(logistics);
                    itemOrdersRenderDataBean.setImageUrlList(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getImageUrlList());
                    BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.UserOrderAddressBean userOrderAddress = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.UserOrderAddressBean();
                    // The address is read from the user order, which must have one. The same
                    // values are copied onto every item bean.
                    userOrderAddress.setProvinceName(datas.get(position).getAddress().getProvinceName());
                    userOrderAddress.setCityName(datas.get(position).getAddress().getCityName());
                    userOrderAddress.setAreaName(datas.get(position).getAddress().getAreaName());
                    userOrderAddress.setConsigneeName(datas.get(position).getAddress().getConsigneeName());
                    userOrderAddress.setConsigneeAddress(datas.get(position).getAddress().getConsigneeAddress());
                    userOrderAddress.setMobile(datas.get(position).getAddress().getMobile());
                    itemOrdersRenderDataBean.setUserOrderAddress(userOrderAddress);
                    // Unlike logistics, the refund bean is attached only when the source item has
                    // a refund application.
                    BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemOrderRefundApplicationBean itemOrderRefundApplication = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemOrderRefundApplicationBean();
                    if (datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication() != null) {
                        itemOrderRefundApplication.setStatus(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getStatus());
                        itemOrderRefundApplication.setAccountId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getAccountId());
                        itemOrderRefundApplication.setCreateTime(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getCreateTime());
                        itemOrderRefundApplication.setId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getId());
                        itemOrderRefundApplication.setItemOrderId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getItemOrderId());
                        itemOrderRefundApplication.setMemo(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getMemo());
                        itemOrderRefundApplication.setRefundAmount(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefundAmount());
                        itemOrderRefundApplication.setRefundOrderId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefundOrderId());
                        itemOrderRefundApplication.setRefundTime(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefundTime());
                        itemOrderRefundApplication.setRefuseTime(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getRefuseTime());
                        itemOrderRefundApplication.setSellerId(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getSellerId());
                        itemOrderRefundApplication.setSellerReply(datas.get(position).getSellerItemOrders().get(i).getItemOrders().get(j).getItemOrderRefundApplication().getSellerReply());
                        itemOrdersRenderDataBean.setItemOrderRefundApplication(itemOrderRefundApplication);
                    }

                    itemOrdersRenderData.add(itemOrdersRenderDataBean);
                }
                buyerGroupItemOrdersRenderDataBean.setItemOrdersRenderData(itemOrdersRenderData);
                list.add(buyerGroupItemOrdersRenderDataBean);
            }
        } else {
            // Single-seller conversion. It copies the same fields as the loop above and returns a
            // list of exactly one group bean.
            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean buyerGroupItemOrdersRenderDataBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean();
            buyerGroupItemOrdersRenderDataBean.setLogisticsAmount(datas.get(position).getSellerItemOrders().get(item).getLogisticsAmount());
            buyerGroupItemOrdersRenderDataBean.setSellerInfo(datas.get(position).getSellerItemOrders().get(item).getSellerInfo());
            buyerGroupItemOrdersRenderDataBean.setShopOrderId(datas.get(position).getId() + "");
            List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean> itemOrdersRenderData = new ArrayList<>();
            for (int i = 0; i < datas.get(position).getSellerItemOrders().get(item).getItemOrders().size(); i++) {
                BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean itemOrdersRenderDataBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean();
                itemOrdersRenderDataBean.setTitle(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getTitle());
                itemOrdersRenderDataBean.setId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getId());
                itemOrdersRenderDataBean.setPayAmount(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getPayAmount());
                itemOrdersRenderDataBean.setItemId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemId());
                itemOrdersRenderDataBean.setUserOrderId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getUserOrderId());
                itemOrdersRenderDataBean.setStatus(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getStatus());
                itemOrdersRenderDataBean.setQuantity(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getQuantity());
                // Paid time again comes from the user order rather than the item.
                itemOrdersRenderDataBean.setPaidTime(datas.get(position).getPaidTime());
                itemOrdersRenderDataBean.setCreateTime(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getCreateTime());
                itemOrdersRenderDataBean.setSendTime(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getSendTime());
                itemOrdersRenderDataBean.setSellerId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getSellerId());
                itemOrdersRenderDataBean.setUserOrderMemo(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getMemo());
                itemOrdersRenderDataBean.setAccountId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getAccountId());
                itemOrdersRenderDataBean.setType(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getType());
                itemOrdersRenderDataBean.setContractUrl(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getContractUrl());
                if (datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getContractHistory() != null) {
                    List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean> contractHistory = new ArrayList<>();
                    for (int z = 0; z < datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getContractHistory().size(); z++) {
                        BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean contractHistoryBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean();
                        contractHistoryBean.setContractUrlX(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getContractHistory().get(z).getContractUrlX());
                        contractHistoryBean.setSubmitterId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getContractHistory().get(z).getSubmitterId());
                        contractHistoryBean.setTime(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getContractHistory().get(z).getTime());
                        contractHistory.add(contractHistoryBean);
                    }
                    itemOrdersRenderDataBean.setContractHistory(contractHistory);
                }
                BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemBean itemBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemBean();
                itemBean.setSpecificationDescription(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemSpecificationDescription());
                // Same unit-price string as above, payAmount divided by quantity.
                itemBean.setPrice(Double.parseDouble(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getPayAmount())/datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getQuantity() + "");
                itemOrdersRenderDataBean.setItem(itemBean);
                BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.LogisticsBean logistics = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.LogisticsBean();
                // The empty logistics bean is still attached when the source has none.
                if (datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getLogistics() != null) {
                    logistics.setCorporationCode(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getLogistics().getCorporationCode());
                    logistics.setCorporationName(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getLogistics().getCorporationName());
                    logistics.setLogisticsNumber(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getLogistics().getLogisticsNumber());
                    logistics.setItemOrderId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getLogistics().getItemOrderId());
                }
                itemOrdersRenderDataBean.setLogistics(logistics);
                itemOrdersRenderDataBean.setImageUrlList(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getImageUrlList());
                BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.UserOrderAddressBean userOrderAddress = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.UserOrderAddressBean();
                userOrderAddress.setProvinceName(datas.get(position).getAddress().getProvinceName());
                userOrderAddress.setCityName(datas.get(position).getAddress().getCityName());
                userOrderAddress.setAreaName(datas.get(position).getAddress().getAreaName());
                userOrderAddress.setConsigneeName(datas.get(position).getAddress().getConsigneeName());
                userOrderAddress.setConsigneeAddress(datas.get(position).getAddress().getConsigneeAddress());
                userOrderAddress.setMobile(datas.get(position).getAddress().getMobile());
                BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemOrderRefundApplicationBean itemOrderRefundApplication = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemOrderRefundApplicationBean();
                // The refund application is attached only when present on the source item.
                if (datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication() != null) {
                    itemOrderRefundApplication.setStatus(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getStatus());
                    itemOrderRefundApplication.setAccountId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getAccountId());
                    itemOrderRefundApplication.setCreateTime(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getCreateTime());
                    itemOrderRefundApplication.setId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getId());
                    itemOrderRefundApplication.setItemOrderId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getItemOrderId());
                    itemOrderRefundApplication.setMemo(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getMemo());
                    itemOrderRefundApplication.setRefundAmount(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getRefundAmount());
                    itemOrderRefundApplication.setRefundOrderId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getRefundOrderId());
                    itemOrderRefundApplication.setRefundTime(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getRefundTime());
                    itemOrderRefundApplication.setRefuseTime(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getRefuseTime());
                    itemOrderRefundApplication.setSellerId(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getSellerId());
                    itemOrderRefundApplication.setSellerReply(datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getItemOrderRefundApplication().getSellerReply());
                    itemOrdersRenderDataBean.setItemOrderRefundApplication(itemOrderRefundApplication);
                }
                // Attached after the refund step here, which gives the same result as the loop
                // above because the two steps are independent.
                itemOrdersRenderDataBean.setUserOrderAddress(userOrderAddress);
                itemOrdersRenderData.add(itemOrdersRenderDataBean);
            }
            buyerGroupItemOrdersRenderDataBean.setItemOrdersRenderData(itemOrdersRenderData);
            list.add(buyerGroupItemOrdersRenderDataBean);
        }
        return list;
    }

    /**
     * Returns the user order id of the row, the same value getUseList writes as the shop order id.
     */
    public int getId(int position) {
        return datas.get(position).getId();
    }

    /**
     * Only a single-seller order yields a value, the seller id of its first item as a string.
     * Multi-seller rows return an empty string.
     */
    public String getSellId(int position) {
        String sellId = "";
        if (datas.get(position).getSellerItemOrders().size() == 1) {
            sellId = datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(0).getSellerId() + "";
        }
        return sellId;
    }

    /**
     * Returns, as a string, the itemOrderId of the first item in the given seller order that has
     * logistics, or an empty string if none has.
     */
    public String getLogisticsNumber (int position, int item) {
        String number = "";
        for (int i = 0; i < datas.get(position).getSellerItemOrders().get(item).getItemOrders().size(); i++) {
            if (datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getLogistics() != null) {
                number = datas.get(position).getSellerItemOrders().get(item).getItemOrders().get(i).getLogistics().getItemOrderId() + "";
                break;
            }
        }
        return number;
    }

    /**
     * Joins the ids of the user order's own item orders whose itemId is not -1, separated by
     * commas, for example ids 11 and 12 give "11,12". The last character, the trailing comma, is
     * cut off, so at least one item must qualify or substring throws.
     */
    public String getReceivedId(int position) {
        String ids = "";
        for (int i = 0; i < datas.get(position).getItemOrders().size(); i++) {
            if (datas.get(position).getItemOrders().get(i).getItemId() != -1) {
                ids += datas.get(position).getItemOrders().get(i).getId() + ",";
            }
        }
        return ids.substring(0, ids.length() - 1);
    }

    /**
     * Removes the row and animates only that removal. Later rows move up one position, which is
     * why the holders read their layout position at tap time.
     */
    public void deleteItem(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Sets status 4 on the first item of the first seller only, then rebinds that row. For a
     * one-item, one-seller order the row then shows the closed label with the delete button.
     */
    public void updateItem(int position) {
        datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(0).setStatus(4);
        notifyItemChanged(position);
    }

    /**
     * Checks only the first seller's items. It is false as soon as one refund application has
     * status 0; items without an application count as finished, and an empty item list gives true.
     */
    public boolean isRefundFinish(int position) {
        boolean isFinish = true;
        for (int i = 0; i < datas.get(position).getSellerItemOrders().get(0).getItemOrders().size(); i++) {
            if (datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(i).getItemOrderRefundApplication() != null) {
                if (datas.get(position).getSellerItemOrders().get(0).getItemOrders().get(i).getItemOrderRefundApplication().getStatus() == 0) {
                    isFinish = false;
                    break;
                }
            }
        }
        return isFinish;
    }
}
