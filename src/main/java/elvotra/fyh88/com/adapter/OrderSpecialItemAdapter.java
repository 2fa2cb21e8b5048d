/*
 * Binds a list of per-seller order groups into RecyclerView rows, where each group holds one or
 * more sub-orders. onBindViewHolder works out the row's status text and its two buttons from the
 * sub-order statuses. It then shows either a horizontal image strip (several sub-orders) or a
 * single-item detail block, and totals the price, postage and quantity. The primary button's
 * action depends on its current label; the receive-confirmation path checks isRefundFinish, asks
 * through showCustomMutiDialog, and sends the comma-joined ids from getId to the receive request.
 * Other clicks go to the listener registered through setOnItemClickListener.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.UserOrderEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.views.dialog.Effectstype;
import elvotra.fyh88.com.views.dialog.NiftyDialogBuilder;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单列表内容adapter
 */
public class OrderSpecialItemAdapter extends RecyclerView.Adapter<OrderSpecialItemAdapter.ViewHolder> {
    /**
     * Backing rows owned by the adapter. addAll appends the caller's entries rather than keeping
     * the caller's list, and every position argument in this class indexes into this list.
     */
    private List<UserOrderEntity.UserOrdersDataBean.SellerItemOrdersBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Receives clicks from the logistics button, the single-item block and any image in the nested
     * strip, always with the outer row position.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Row click callback: position is the outer row index, and view is the clicked view, so the
     * receiver can tell which control was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The context is kept for toasts, the nested adapter, dialogs and the API client, and the
     * inflater is built from it once.
     */
    public OrderSpecialItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to the rows already present, so successive batches accumulate in order; call clear
     * first to replace them. notifyDataSetChanged redraws every row.
     */
    public void addAll(List<UserOrderEntity.UserOrdersDataBean.SellerItemOrdersBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout's root layout params are not resolved against
        // the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_order_special_list, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Always prints two decimals with at least one integer digit, e.g. 12.5 becomes 12.50 and
        // 0.456 becomes 0.46.
        DecimalFormat df = new DecimalFormat("######0.00");

        // Takes the state from the first sub-order that is not refunded. Status-5 entries are
        // skipped, and the trailing break leaves the loop after the first other entry. Statuses
        // other than 1, 2 and 3 set nothing here, and if every sub-order is refunded no case runs
        // and the refund branches below set the display.
        for (int i = 0; i < datas.get(position).getItemOrders().size(); i++) {
            //已退款的单子跳过
            if (datas.get(position).getItemOrders().get(i).getStatus() == 5) {
                continue;
            }
            //只需要取状态不等于已退款的做判断
            switch (datas.get(position).getItemOrders().get(i).getStatus()) {
                // Paid: both buttons are hidden and only the state text shows.
                case 1: //已付款
                    //买家已付款
                    holder.btnPayOrder.setVisibility(View.GONE);
                    holder.btnCancelOrder.setVisibility(View.GONE);
                    holder.tvOrderState.setText("买家已付款");
                    break;
                // Shipped: the secondary button becomes the logistics view, and the primary button
                // gets the receive-confirmation label that the click handler below matches on.
                case 2: //已发货
                    //卖家已发货
                    holder.btnCancelOrder.setText("查看物流");
                    holder.btnPayOrder.setText("确认收货");
                    holder.tvOrderState.setText("卖家已发货");
                    holder.btnPayOrder.setBackgroundResource(R.drawable.style_gradually_25radius);
                    holder.btnPayOrder.setVisibility(View.VISIBLE);
                    holder.btnCancelOrder.setVisibility(View.VISIBLE);
                    break;
                // Completed: shows logistics plus the review label, which the click handler
                // answers only with a toast.
                case 3: //已完成
                    //交易成功
                    holder.btnPayOrder.setBackgroundResource(R.drawable.style_gradually_25radius);
                    holder.btnPayOrder.setVisibility(View.VISIBLE);
                    holder.btnCancelOrder.setVisibility(View.VISIBLE);
                    holder.btnCancelOrder.setText("查看物流");
                    holder.btnPayOrder.setText("评价");
                    holder.tvOrderState.setText("交易成功");
                    break;
            }

            break;
        }
        //退款成功
        if (datas.get(position).getItemOrders().size() > 1) {
            for (int i = 0; i < datas.get(position).getItemOrders().size(); i++) {
                if (datas.get(position).getItemOrders().get(i).getStatus() == 5) {
                    if (i == datas.get(position).getItemOrders().size() - 1) {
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
            //多条数据时横向显示图片列表
            holder.rvOrderList.setVisibility(View.VISIBLE);
            holder.rlOrderList.setVisibility(View.GONE);
            holder.rvOrderList.setHasFixedSize(true);
            holder.rvOrderList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // A new nested adapter is created on each bind, so the strip holds only this row's
            // images.
            OrderNormalItemAdapter orderNormalItemAdapter = new OrderNormalItemAdapter(context);
            holder.rvOrderList.setAdapter(orderNormalItemAdapter);
            final ArrayList<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < datas.get(position).getItemOrders().size(); i++) {
                // This takes the first image of each sub-order that has one; sub-orders with an
                // empty image list are skipped, as the single-item branch also checks.
                if (datas.get(position).getItemOrders().get(i).getImageUrlList().size() > 0) {
                    imageUrls.add(datas.get(position).getItemOrders().get(i).getImageUrlList().get(0));
                }
            }
            orderNormalItemAdapter.addAll(imageUrls);
            // Whichever image is tapped, the outer listener receives the outer row position, not
            // the image index i.
            orderNormalItemAdapter.setOnItemClickListener(new OrderNormalItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int i, View view) {
                    onItemClickListener.onItemClick(position, view);
                }
            });
        } else {
            //退款成功
            if(datas.get(position).getItemOrders().get(0).getStatus() == 5){
                holder.tvOrderState.setText("退款成功");
                holder.btnPayOrder.setBackgroundResource(R.drawable.style_gradually_25radius);
                holder.btnPayOrder.setVisibility(View.VISIBLE);
                holder.btnCancelOrder.setVisibility(View.GONE);
                holder.btnPayOrder.setText("评价");
            }
            holder.rvOrderList.setVisibility(View.GONE);
            holder.rlOrderList.setVisibility(View.VISIBLE);
            holder.tvOrderName.setText(datas.get(position).getItemOrders().get(0).getTitle());
            // Unit price is the paid total divided by quantity, e.g. "30.00" for 3 items gives
            // 10.00. payAmount must parse as a double, or parseDouble throws
            // NumberFormatException.
            double itemPrice = Double.parseDouble(datas.get(position).getItemOrders().get(0).getPayAmount()) / datas.get(position).getItemOrders().get(0).getQuantity();
            holder.tvOrderItemPrice.setText("¥ " + df.format(itemPrice));
            holder.tvOrderItemNumber.setText("X " + datas.get(position).getItemOrders().get(0).getQuantity());
            holder.tvOrderColor.setText(datas.get(position).getItemOrders().get(0).getItemSpecificationDescription());
            // The 80 by 80 thumbnail is loaded only when the sub-order has at least one image URL.
            if (datas.get(position).getItemOrders().get(0).getImageUrlList().size() > 0) {
                FrescoUtils.showThumb(holder.ivOrderLogo, datas.get(position).getItemOrders().get(0).getImageUrlList().get(0), 80, 80);
            }
        }
        // The total adds every sub-order's payAmount, refunded ones included, to the seller's
        // logistics amount. Example: 20.00 and 15.50 with postage 6 give 41.50, with "6.00" shown
        // as postage; quantities are summed across all sub-orders.
        double shopPostage = Double.parseDouble(datas.get(position).getLogisticsAmount());
        double shopPrice = 0;
        int shopQuantity = 0;
        for (int j = 0; j < datas.get(position).getItemOrders().size(); j++) {
            shopPrice += Double.parseDouble(datas.get(position).getItemOrders().get(j).getPayAmount());
            shopQuantity += datas.get(position).getItemOrders().get(j).getQuantity();
        }
        holder.tvOrderNumber.setText("共" + shopQuantity + "件商品 合计:");
        holder.tvOrderPrice.setText("¥ " + df.format((shopPrice + shopPostage)));
        holder.tvOrderCarriage.setText("(含运费¥" + df.format(shopPostage) + ")");
        // The action is chosen by comparing the button's current text, so the labels set during
        // binding also serve as the row state.
        holder.btnPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.btnPayOrder.getText().equals("评价")) {
                    Toast.makeText(context, "即将上线", Toast.LENGTH_SHORT).show();
                } else if (holder.btnPayOrder.getText().equals("确认收货")) {
                    //需要调用接口确认
                    if(isRefundFinish(position)){
                        showCustomMutiDialog("您是否确认已经收到该商品?", new ProgressDialog.DialogClick() {
                            @Override
                            public void CancelClick() {
                            }
                            @Override
                            public void OkClick() {
                                HashMap<String, String> map = new HashMap<String, String>();
                                // 子订单ID
                                map.put("itemOrderIds", getId(position));
                                Log.i("ElvoTra", "holder.btnPayOrder: " + getId(position));
                                // The row object is captured instead of relying on the position.
                                // When the request returns, its current index is looked up, and if
                                // the row is gone (indexOf gives -1) nothing is refreshed.
                                final UserOrderEntity.UserOrdersDataBean.SellerItemOrdersBean row = datas.get(position);
                                new RetrofitRequest<>(ApiRequest.getApiElvoTra(context).orderReceive(map)).handRequest(new MsgCallBack() {
                                    @Override
                                    public void onResult(HttpMessage msg) {
                                        if (!msg.isSuccess()) {
                                            Toast.makeText(context, msg.data, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, "收货成功", Toast.LENGTH_SHORT).show();
                                            // Only the first sub-order is marked status 3 locally.
                                            // The rebind then takes its state from the first
                                            // non-refunded sub-order.
                                            row.getItemOrders().get(0).setStatus(3);
                                            int rowIndex = datas.indexOf(row);
                                            if (rowIndex >= 0) {
                                                notifyItemChanged(rowIndex);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }else{
                        Toast.makeText(context, "该商品正在退款中，暂不能确认收货", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
        // Forwarded as-is, and the receiver tells this button apart by the view passed.
        holder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, v);
            }
        });
        holder.rlOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, v);
            }
        });

    }

    /**
     * Joins every sub-order id with commas and then drops the trailing comma, e.g. ids 11 and 12
     * give "11,12". This is the itemOrderIds value sent with the receive request.
     */
    public String getId(int position) {
        String id = "";
        for (int i = 0; i < datas.get(position).getItemOrders().size(); i++) {
            id += datas.get(position).getItemOrders().get(i).getId() + ",";
        }
        return id.substring(0, id.length() - 1);
    }

    /**
     * Returns false as soon as a sub-order has a refund application whose status is 0; otherwise
     * returns true, including when no sub-order has an application.
     */
    public boolean isRefundFinish(int position){
        for (int i = 0; i < datas.get(position).getItemOrders().size(); i++) {
            if(datas.get(position).getItemOrders().get(i).getItemOrderRefundApplication() != null){
                if(datas.get(position).getItemOrders().get(i).getItemOrderRefundApplication().getStatus() == 0){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 创建自定义NiftyDialogBuilder
     */
    protected NiftyDialogBuilder showCustomMutiDialog(String dialogMessage, final ProgressDialog.DialogClick listener) {
        // The builder comes from getInstance. The second button dismisses the dialog and then
        // calls OkClick when a listener is given, the first button only dismisses, and touches
        // outside do not cancel it.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(context);
        dialogBuilder.withTitle("提示").withTitleColor("#333333").withDividerColor("#11000000")
                .withMessage(dialogMessage).withMessageColor("#333333").withDialogColor("#FFFFFF")
                .isCancelableOnTouchOutside(false).withDuration(400)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("取消").withButton2Text("确定")
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        if (listener != null)
                            listener.OkClick();
                    }
                }).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogBuilder.dismiss();

            }
        }).show();
        return dialogBuilder;
    }

    @Override
    public int getItemCount() {
        // One row per seller group, regardless of how many sub-orders it holds.
        return datas.size();
    }

    /**
     * Looks up every view once per inflated row so that later binds reuse the references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvOrderList;
        RelativeLayout rlOrderList;
        SimpleDraweeView ivOrderLogo;
        Button btnCancelOrder, btnPayOrder;
        TextView tvOrderState, tvOrderCarriage, tvOrderPrice, tvOrderNumber, tvOrderName, tvOrderColor, tvOrderItemPrice, tvOrderItemNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            rvOrderList = itemView.findViewById(R.id.rv_order_list);
            rlOrderList = itemView.findViewById(R.id.rl_order_list);
            ivOrderLogo = itemView.findViewById(R.id.iv_order_logo);
            btnCancelOrder = itemView.findViewById(R.id.btn_cancel_order);
            btnPayOrder = itemView.findViewById(R.id.btn_pay_order);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            tvOrderCarriage = itemView.findViewById(R.id.tv_order_carriage);
            tvOrderPrice = itemView.findViewById(R.id.tv_order_price);
            tvOrderNumber = itemView.findViewById(R.id.tv_order_number);
            tvOrderName = itemView.findViewById(R.id.tv_order_name);
            tvOrderColor = itemView.findViewById(R.id.tv_order_color);
            tvOrderItemPrice = itemView.findViewById(R.id.tv_order_item_price);
            tvOrderItemNumber = itemView.findViewById(R.id.tv_oitem_rder_number);
        }
    }
}
