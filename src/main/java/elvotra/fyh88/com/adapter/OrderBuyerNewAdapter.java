/*
 * Feeds an ExpandableListView with buyer orders. Each group row is one user order, and its child
 * rows are the item orders of that order's first seller group. addAll, clear, deleteItem and
 * updateItem change the shared order list and refresh the view. Both view builders pick one
 * displayed status by scanning item orders until they reach one whose status is not 5. The child
 * builder also totals payments and quantities for a footer shown only under the last child. The
 * type field switches between the plain and the dyeing layout, and every header, row and button
 * click goes to one OnItemClickListener, while getDatas and the small lookup helpers give callers
 * the same order data in other shapes.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.BuyerItemOrderEntity;
import elvotra.fyh88.com.entity.UserOrderEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Group positions index into datas; child positions index into the item orders of that group's
 * first seller group. Most methods assume every order has at least one seller group, and several
 * also assume that group holds at least one item order.
 */
public class OrderBuyerNewAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    /**
     * Owned by the adapter. It is filled only through addAll and shrunk through clear or
     * deleteItem, each of which refreshes the attached list.
     */
    private List<UserOrderEntity.UserOrdersDataBean> datas;
    /**
     * Never null-checked before use, so it must be set before any header, row or button is
     * clicked, or the click throws a NullPointerException.
     */
    private OnItemClickListener onItemClickListener;
    private int type =0;//0 个人的订单   1 染色订单
    /**
     * Used to convert 16sp into pixels when enlarging the footer total.
     */
    private Context context;

    /**
     * Leaves type at 0, so the plain layout is used until setType or the two-argument constructor
     * changes it.
     */
    public OrderBuyerNewAdapter(Context context) {
        this.datas = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.context = context;

    }
    public OrderBuyerNewAdapter(Context context,int type) {
        this.type = type;
        this.datas = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.context = context;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate pages of orders; call clear first
     * to reload. A null argument makes ArrayList.addAll throw.
     */
    public void addAll(List<UserOrderEntity.UserOrdersDataBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep the old layout until the
     * list binds them again.
     */
    public void setType(int type){
        this.type = type;
    }


    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts only the first seller group's item orders, so items in any later seller group
        // never appear as child rows. It throws when the order has no seller groups.
        return datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the stored order object itself, not a copy.
        return datas.get(groupPosition);
    }

    /**
     * Builds one render bean per seller group of the order at groupPosition. Each item order is
     * copied together with fields taken from the parent order: its id as shopOrderId, its paidTime
     * and its address. getAddress() must not be null.
     */
    public List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> getDatas(int groupPosition){
        List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> childList = new ArrayList<>();
        for (int j=0;j<datas.get(groupPosition).getSellerItemOrders().size();j++){
            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean groupItemOrdersRenderDataBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean();
            groupItemOrdersRenderDataBean.setLogisticsAmount(datas.get(groupPosition).getSellerItemOrders().get(j).getLogisticsAmount());
            groupItemOrdersRenderDataBean.setSellerInfo(datas.get(groupPosition).getSellerItemOrders().get(j).getSellerInfo());
            // The parent order's numeric id is stored as a string here, while getOrderId returns
            // the same id as an int.
            groupItemOrdersRenderDataBean.setShopOrderId(datas.get(groupPosition).getId()+"");
            List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean> groupItemOrdersRenderDataBeans = new ArrayList<>();
            for(int k=0;k<datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().size();k++){
                Log.i("ElvoTra", "getUseList: "+k+"------"+j);
                BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean itemOrdersRenderDataBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean();
                itemOrdersRenderDataBean.setTitle(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getTitle());
                itemOrdersRenderDataBean.setId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getId());
                itemOrdersRenderDataBean.setPayAmount(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getPayAmount());
                itemOrdersRenderDataBean.setPaidTime(datas.get(groupPosition).getPaidTime());
                itemOrdersRenderDataBean.setItemId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemId());
                itemOrdersRenderDataBean.setUserOrderId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getUserOrderId());
                itemOrdersRenderDataBean.setStatus(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getStatus());
                itemOrdersRenderDataBean.setQuantity(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getQuantity());
                itemOrdersRenderDataBean.setCreateTime(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getCreateTime());
                itemOrdersRenderDataBean.setSendTime(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getSendTime());
                itemOrdersRenderDataBean.setSellerId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getSellerId());
                itemOrdersRenderDataBean.setUserOrderMemo(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getMemo());
                itemOrdersRenderDataBean.setAccountId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getAccountId());
                BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemBean itemBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemBean();
                itemBean.setSpecificationDescription(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemSpecificationDescription());
                // Unit price is derived as payAmount divided by quantity and stored as a string.
                // For example, "30.00" with quantity 3 gives "10.0". Because the division is in
                // double, quantity 0 gives "Infinity", or "NaN" when payAmount is also 0, rather
                // than an exception. A non-numeric payAmount throws NumberFormatException.
                itemBean.setPrice(""+(Double.parseDouble(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getPayAmount())/datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getQuantity()));//商品的单价
                itemOrdersRenderDataBean.setType(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getType());
                itemOrdersRenderDataBean.setContractUrl(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getContractUrl());
                // Contract history is copied entry by entry only when the source list exists;
                // otherwise the render bean's history is left unset.
                if(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getContractHistory() != null){
                    List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean> contractHistories = new ArrayList<>();
                    for(int m=0;m<datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getContractHistory().size();m++){
                        BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean contractHistory = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean();
                        contractHistory.setContractUrlX(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getContractHistory().get(m).getContractUrlX());
                        contractHistory.setSubmitterId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getContractHistory().get(m).getSubmitterId());
                        contractHistory.setTime(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getContractHistory().get(m).getTime());
                        contractHistories.add(contractHistory);
                    }
                    itemOrdersRenderDataBean.setContractHistory(contractHistories);
                }
                itemOrdersRenderDataBean.setItem(itemBean);
                // A logistics bean is always attached, empty when the item has no logistics. The
                // refund bean below is attached only when a refund application exists, so readers
                // of this render data must null-check the refund but not the logistics.
                BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.LogisticsBean logisticsBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.LogisticsBean();
                if(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getLogistics() != null){
                    logisticsBean.setCorporationCode(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getLogistics().getCorporationCode());
                    logisticsBean.setCorporationName(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getLogistics().getCorporationName());
                    logisticsBean.setLogisticsNumber(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getLogistics().getLogisticsNumber());
                    logisticsBean.setItemOrderId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getLogistics().getItemOrderId());
                }
                itemOrdersRenderDataBean.setLogistics(logisticsBean);
                itemOrdersRenderDataBean.setImageUrlList(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getImageUrlList());
                // Address fields come from the parent order, so every item in every seller group
                // gets the same address.
                BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.UserOrderAddressBean userOrderAddressBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.UserOrderAddressBean();
                userOrderAddressBean.setProvinceName(datas.get(groupPosition).getAddress().getProvinceName());
                userOrderAddressBean.setCityName(datas.get(groupPosition).getAddress().getCityName());
                userOrderAddressBean.setAreaName(datas.get(groupPosition).getAddress().getAreaName());
                userOrderAddressBean.setConsigneeName(datas.get(groupPosition).getAddress().getConsigneeName());
                userOrderAddressBean.setConsigneeAddress(datas.get(groupPosition).getAddress().getConsigneeAddress());
                userOrderAddressBean.setMobile(datas.get(groupPosition).getAddress().getMobile());
                itemOrdersRenderDataBean.setUserOrderAddress(userOrderAddressBean);
                BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemOrderRefundApplicationBean itemOrderRefundApplicationBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemOrderRefundApplicationBean();
                if(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication() != null){
                    itemOrderRefundApplicationBean.setStatus(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getStatus());
                    itemOrderRefundApplicationBean.setAccountId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getAccountId());
                    itemOrderRefundApplicationBean.setCreateTime(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getCreateTime());
                    itemOrderRefundApplicationBean.setId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getId());
                    itemOrderRefundApplicationBean.setItemOrderId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getItemOrderId());
                    itemOrderRefundApplicationBean.setMemo(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getMemo());
                    itemOrderRefundApplicationBean.setRefundAmount(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getRefundAmount());
                    itemOrderRefundApplicationBean.setRefundOrderId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getRefundOrderId());
                    itemOrderRefundApplicationBean.setRefundTime(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getRefundTime());
                    itemOrderRefundApplicationBean.setRefuseTime(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getRefuseTime());
                    itemOrderRefundApplicationBean.setSellerId(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getSellerId());
                    itemOrderRefundApplicationBean.setSellerReply(datas.get(groupPosition).getSellerItemOrders().get(j).getItemOrders().get(k).getItemOrderRefundApplication().getSellerReply());
                    itemOrdersRenderDataBean.setItemOrderRefundApplication(itemOrderRefundApplicationBean);
                }
                groupItemOrdersRenderDataBeans.add(itemOrdersRenderDataBean);
            }
            groupItemOrdersRenderDataBean.setItemOrdersRenderData(groupItemOrdersRenderDataBeans);
            childList.add(groupItemOrdersRenderDataBean);
        }
        return childList;

    }



    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the raw item order, not a render bean from getDatas. childPosition indexes the
        // first seller group only.
        return datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids; because hasStableIds returns false, the list does not rely on
        // them staying valid across data changes.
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


    public  String getShopId(int parent){
      // Returns the seller id of the first item in the first seller group as a string. It throws
      // when that group has no items.
      return ""+datas.get(parent).getSellerItemOrders().get(0).getItemOrders().get(0).getSellerId();
    }

    public int getOrderId(int parent){
        // Returns the order's own id as an int.
        return datas.get(parent).getId();
    }

    public void deleteItem(int parentP){
        // Groups after parentP shift down by one position, so positions captured earlier by click
        // listeners are stale until the list redraws.
        datas.remove(parentP);
        notifyDataSetChanged();
    }

    public void updateItem(int parentP,int status){
        // Changes only the first item of the first seller group. A new status other than 5
        // therefore becomes the displayed status, because both view builders stop at the first
        // item whose status is not 5.
        datas.get(parentP).getSellerItemOrders().get(0).getItemOrders().get(0).setStatus(status);
        notifyDataSetChanged();
    }


    public String getLogisticsNumber(int parent,int group){
        // Scans the items of seller group `group` in order `parent` and returns, as a string, the
        // itemOrderId from the first item that has logistics. It returns "" when none does. For
        // logistics null, null and present, the third item's value is returned.
        for (int child = 0;child<datas.get(parent).getSellerItemOrders().get(group).getItemOrders().size();child++){
            if(datas.get(parent).getSellerItemOrders().get(group).getItemOrders().get(child).getLogistics() != null){
                return ""+datas.get(parent).getSellerItemOrders().get(group).getItemOrders().get(child).getLogistics().getItemOrderId();
            }
        }

        return "";
    }

    public String getReceivedId(int parent){
        String ids ="";
        // Reads getItemOrders directly on the order instead of going through its seller groups as
        // the other helpers do.
        for (int child = 0;child<datas.get(parent).getItemOrders().size();child++){
            // Items whose itemId is -1 are skipped. For ids 7, 8 and 9 with itemIds 3, -1 and 5,
            // the loop builds "7,9," and the trailing comma is cut to give "7,9".
            if(datas.get(parent).getItemOrders().get(child).getItemId() != -1){
                ids+= datas.get(parent).getItemOrders().get(child).getId()+",";
            }
        }

        // With no qualifying items this returns "" early; otherwise substring would be called with
        // end index -1 and throw.
        if (ids.isEmpty()) {
            return ids;
        }
        return ids.substring(0,ids.length()-1);
    }



    public boolean isRefundFinish(int parent){
        // Returns false as soon as an item in the first seller group has a refund application with
        // status 0, the status the child row labels as refund in progress. Items without an
        // application are ignored, so an order with no applications, or with no items, returns
        // true.
        for(int child = 0;child<datas.get(parent).getSellerItemOrders().get(0).getItemOrders().size();child++){
            if(datas.get(parent).getSellerItemOrders().get(0).getItemOrders().get(child).getItemOrderRefundApplication() != null) {
                if (datas.get(parent).getSellerItemOrders().get(0).getItemOrders().get(child).getItemOrderRefundApplication().getStatus() == 0) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 父项
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // Inflates a new row on every call and ignores the recycled view, so nothing from an
        // earlier binding carries over. Because the parent passed is null, the layout params of
        // the XML root are not applied.
        view = inflater.inflate(R.layout.item_order_parent, null);
        TextView tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
        TextView tv_order_state = view.findViewById(R.id.tv_order_state);
        RelativeLayout rl_order_parent = view.findViewById(R.id.rl_order_parent);
        // The shop name is the first seller group's sellerInfo. A null or empty value is replaced
        // by a fixed placeholder text.
        String shopName = datas.get(groupPosition).getSellerItemOrders().get(0).getSellerInfo();
       shopName = TextUtils.isEmpty(shopName) ? "该店铺暂未命名" : shopName;
        tv_shop_name.setText(shopName);
        // Chooses the header status from the first item whose status is not 5. For statuses [5, 5,
        // 2], the first two are skipped and the text for 2 is shown. For [5, 5], the last item is
        // reached and the closed text is shown. A status above 5 matches no case, leaves the
        // layout's default text and ends the scan.
        for (int i = 0;i<datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().size();i++){
            //status
            switch (datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(i).getStatus()){
                case 0:
                    tv_order_state.setText("待支付");
                    break;

                case 1:
                    tv_order_state.setText("待发货");
                    break;

                case 2:
                    tv_order_state.setText("待收货");
                    break;

                case 3:
                    tv_order_state.setText("交易成功");
                    break;

                case 4:
                    tv_order_state.setText("交易关闭");
                    break;

                case 5:

                    // Inside case 5 the status test always holds, so only the position matters:
                    // status 5 sets text only when it belongs to the last item.
                    if(i ==  datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().size()-1){
                        if( datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(i).getStatus() == 5){
                            tv_order_state.setText("交易关闭");
                        }
                    }


                    break;
            }
            // 只有状态为5的子项才继续看下一个
            if (datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(i).getStatus() != 5) {
                break;
            }
        }



        // Header clicks report child 0, the same positions as a click on the first child row; the
        // listener tells them apart by the view it receives.
        rl_order_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition,0,view);
            }
        });

        return view;
    }

    /**
     * 子项
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        // Like getGroupView, builds a fresh row on every call, so every visibility, text and
        // listener below must be set explicitly for each binding.
        view = inflater.inflate(R.layout.item_order_manager_child, null);

        TextView tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
        TextView tv_shop_type = (TextView) view.findViewById(R.id.tv_shop_type);
        TextView tv_new_price = (TextView) view.findViewById(R.id.tv_new_price);
        TextView tv_shop_number = (TextView) view.findViewById(R.id.tv_shop_number);
        TextView tv_all_msg = (TextView) view.findViewById(R.id.tv_all_msg);
        TextView tv_refund_state = (TextView) view.findViewById(R.id.tv_refund_state);
        TextView tv_dyeing_name = (TextView) view.findViewById(R.id.tv_dyeing_name);
        TextView tv_dyeing_price = (TextView) view.findViewById(R.id.tv_dyeing_price);
        TextView tv_dyeing_num = (TextView) view.findViewById(R.id.tv_dyeing_num);
        LinearLayout rl_foot = (LinearLayout) view.findViewById(R.id.rl_foot);
        RelativeLayout rl_head = (RelativeLayout)view.findViewById(R.id.rl_head);
        RelativeLayout rl_foot_bottom = (RelativeLayout) view.findViewById(R.id.rl_foot_bottom);
        RelativeLayout rl_dyeing_detail = (RelativeLayout) view.findViewById(R.id.rl_dyeing_detail);
        Button btn_order_manager_red = (Button) view.findViewById(R.id.btn_order_manager_red);
        Button btn_order_manager_gray = (Button) view.findViewById(R.id.btn_order_manager_gray);
        SimpleDraweeView iv_shop_thumbnail = view.findViewById(R.id.iv_shop_thumbnail);
        // Hidden by default and shown only on the last child row, so the totals and action buttons
        // appear once per order, under its final item.
        rl_foot.setVisibility(View.GONE);

        if(childPosition == getChildrenCount(groupPosition)-1){
            rl_foot.setVisibility(View.VISIBLE);

            // In dyeing mode the footer also shows the processing method of the first item. When
            // that method is null, the dyeing texts keep their layout defaults.
            if(type == 1){
                rl_dyeing_detail.setVisibility(View.VISIBLE);
                Log.i("getChildView", "getChildView: "+groupPosition);
                if(datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(0).getProcessingMethod() != null){
                    tv_dyeing_name.setText(datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(0).getProcessingMethod().getName());
                    tv_dyeing_price.setText("¥"+datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(0).getProcessingMethod().getPrice());
                    tv_dyeing_num.setText("x"+datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(0).getQuantity());
                }

            }

        }

        DecimalFormat decimalFormat=new DecimalFormat("######0.00");  //保留2位小数


        //status
        for (int i = 0;i<datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().size();i++){
            switch (datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(i).getStatus()){
                case 0:
                    rl_foot_bottom.setVisibility(View.VISIBLE);
                    btn_order_manager_gray.setVisibility(View.VISIBLE);
                    btn_order_manager_gray.setText("取消订单");
                    btn_order_manager_red.setText("立即支付");
                    btn_order_manager_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                    break;

                case 1:
                    rl_foot_bottom.setVisibility(View.GONE);
                    break;

                case 2:
                    rl_foot_bottom.setVisibility(View.VISIBLE);
                    //查看物流，确认收货
                    btn_order_manager_gray.setVisibility(View.VISIBLE);
                    btn_order_manager_gray.setText("查看物流");
                    btn_order_manager_red.setText("确认收货");
                    btn_order_manager_red.setBackgroundResource(R.drawable.btn_style_frame_red25);
                    break;

                case 3:
                    rl_foot_bottom.setVisibility(View.VISIBLE);
                    btn_order_manager_gray.setVisibility(View.VISIBLE);
                    btn_order_manager_gray.setText("删除订单");
                    btn_order_manager_red.setText("查看物流");
                    btn_order_manager_red.setBackgroundResource(R.drawable.btn_style_frame_red25);

                    break;

                case 4:
                    rl_foot_bottom.setVisibility(View.VISIBLE);
                    btn_order_manager_gray.setVisibility(View.GONE);
                    btn_order_manager_red.setText("删除订单");
                    btn_order_manager_red.setBackgroundResource(R.drawable.style_frame_black13);

                    break;

                case 5:
                    // As in getGroupView, only the position test decides anything here.
                    if(i ==  datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().size()-1){
                        if( datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(i).getStatus() == 5){
                            rl_foot_bottom.setVisibility(View.VISIBLE);
                            btn_order_manager_gray.setVisibility(View.GONE);
                            btn_order_manager_red.setText("删除订单");
                            btn_order_manager_red.setBackgroundResource(R.drawable.style_frame_black13);
                        }
                    }

                    break;


            }
            // 只有状态为5的子项才继续看下一个
            if (datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(i).getStatus() != 5) {
                break;
            }
        }



        // The refund label comes from this child's own item, not from the item chosen by the
        // status scan. A refund status other than 0, 1 or 2 leaves the label's layout text.
        if(datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(childPosition).getItemOrderRefundApplication()!=null) {
            switch (datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(childPosition).getItemOrderRefundApplication().getStatus()) {
                case 0:
                    tv_refund_state.setText("退款中");
                    break;

                case 1:
                    tv_refund_state.setText("退款成功");
                    break;

                case 2:
                    tv_refund_state.setText("退款失败");
                    break;
            }
        }else{
            tv_refund_state.setText("");
        }

        // Shows the first image, or passes null to the thumbnail helper when the list is empty.
        // getImageUrlList must not return null.
        if(datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(childPosition).getImageUrlList().size() > 0){
            FrescoUtils.showThumb(iv_shop_thumbnail,datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(childPosition).getImageUrlList().get(0),90,90);
        }else{
            FrescoUtils.showThumb(iv_shop_thumbnail,null,90,90);
        }

        tv_shop_name.setText(datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(childPosition).getTitle());
        tv_shop_type.setText(datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(childPosition).getItemSpecificationDescription());
        // itemPrice arrives as a string. A non-numeric value throws NumberFormatException, and a
        // null value throws NullPointerException.
        double newPrice = Double.parseDouble(datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(childPosition).getItemPrice());


        // In dyeing mode the first child shows a free label and no quantity. Every other child,
        // and every child in plain mode, shows the price to two decimals and the quantity. For
        // example, itemPrice "12.5" with quantity 4 shows "¥12.50" and "x4".
        if(type == 1){
            if(childPosition == 0){
                tv_new_price.setText("免费");
                tv_shop_number.setText("");
            }else{
                tv_new_price.setText("¥"+decimalFormat.format(newPrice));
                tv_shop_number.setText("x"+datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(childPosition).getQuantity());
            }
        }else{
            tv_new_price.setText("¥"+decimalFormat.format(newPrice));
            tv_shop_number.setText("x"+datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(childPosition).getQuantity());
        }



        //总合计
        double newAllPrice = 0;
        // The footer total is the sum of every first-group item's payAmount plus that group's
        // logisticsAmount, and the item count is the sum of their quantities. For example,
        // payAmounts "20.00" and "15.50" with quantities 2 and 1 and logistics "5" give 40.5,
        // shown as "40.50", with a count of 3. The totals are computed for every child, although
        // only the last child shows them.
        double logisticsAmount = Double.parseDouble(datas.get(groupPosition).getSellerItemOrders().get(0).getLogisticsAmount());
        int number = 0;
        for(int i =0;i<datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().size();i++){
            double price =  Double.parseDouble(datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(i).getPayAmount());
            newAllPrice = newAllPrice + price;
            number = number + datas.get(groupPosition).getSellerItemOrders().get(0).getItemOrders().get(i).getQuantity();

        }
        newAllPrice = newAllPrice + logisticsAmount;

        String totalText;
        // Dyeing mode drops the item count and shows only the total.
        if(type == 1){
            totalText = "合计:¥"+decimalFormat.format(newAllPrice);
        }else{
            totalText = "共"+number+"件商品 合计:¥"+decimalFormat.format(newAllPrice);
        }

        SpannableString ss = new SpannableString(totalText);
        // The enlarged span runs from the digit after "¥" up to and including the decimal
        // separator. For "合计:¥123.45", "¥" is at index 3 and "." at 7, so 16sp covers indices 4
        // to 7, that is "123.". The span expects the formatted total to contain the format's
        // decimal separator.
        int currencyIndex = totalText.indexOf("¥");
        // The separator is read from the format's own symbols because a DecimalFormat built from a
        // pattern uses the default locale, which may use a comma instead of a dot.
        int separatorIndex = totalText.indexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context,16)),currencyIndex+1,separatorIndex+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_all_msg.setText(ss);
        // The gray button, the red button and the header all report the same group and child
        // positions. The listener must tell them apart by the view it receives, and the meaning of
        // each button depends on the status-driven text set above.
        btn_order_manager_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition,childPosition,view);

            }
        });

        btn_order_manager_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition,childPosition,view);

            }
        });

        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition,childPosition,view);
            }
        });

        return view;
    }

    /**
     * Single callback for group headers, child headers and both footer buttons. For a group
     * header, child is always 0.
     */
    public interface OnItemClickListener {
        void onItemClick(int parent,int child,View view);
    }
}
