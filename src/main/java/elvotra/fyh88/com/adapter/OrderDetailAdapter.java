/*
 * Binds a buyer's orders to an expandable list: each group is one shop order and its children are
 * that order's item orders. The group header shows the seller name and a status label taken from
 * the group's first item. Child rows show item details and action buttons, and the last child of
 * each group also shows a footer with totals, order number and times. Every click goes to one
 * OnItemClickListener with the group and child positions and the clicked view. The mutators edit
 * the in-memory list and call notifyDataSetChanged so the list redraws; the getters give callers
 * ids and values for the row that was clicked.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.BuyerItemOrderEntity;
import elvotra.fyh88.com.entity.CompactTimeEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//订单详情的扩展列表适配器
public class OrderDetailAdapter extends BaseExpandableListAdapter {



    //定义数据
    private List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> datas = new ArrayList<>();
    /**
     * Used only to show the toast when the refund button is pressed in a state that allows no
     * action.
     */
    private Context context;
    //实例化布局
    private LayoutInflater inflater;
    /**
     * Ids are plain positions, which shift whenever data is added or cleared, so they are reported
     * as not stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    //接口回调
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Every click handler calls this listener directly, so it needs to be set before rows can
        // be clicked.
        this.onItemClickListener = onItemClickListener;
    }

    //接口
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        /**
         * The view lets the receiver tell which control fired (group header, item head, chat,
         * refund or contract button), since several controls in a row report the same positions.
         */
        void onItemClick(int groupPosition, int childPosition, View view);
    }


    public OrderDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

    }
    public void addAll(List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean> mDatas){
        // Appends to the current groups; call clear first to replace the list instead of extending
        // it.
        this.datas.addAll(mDatas);
        notifyDataSetChanged();
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    public void changeRefundStatus(int groupPosition,int childPosition){
        // Puts a new refund application on the item and sets its status to 0 on the next line, so
        // the next render labels the refund button 退款中 (when the group's first-item status is
        // neither 0 nor 4) and a click on it only shows the toast.
        datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).setItemOrderRefundApplication(new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ItemOrderRefundApplicationBean());
        datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItemOrderRefundApplication().setStatus(0);
        notifyDataSetChanged();
    }
    /**
     * 得到父列表长度(类似listview布局多少条)
     * @return 父布局长度
     */
    @Override
    public int getGroupCount() {
        return datas.size();
    }

    /**
     * 得到父布局的某一行的元素个数(类似于listvie的item布局种的行内布局数量)
     * @param groupPosition 行索引
     * @return 本行布局数量
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Number of item orders inside the shop order at this group position.
        return datas.get(groupPosition).getItemOrdersRenderData().size();
    }

    /**
     * 得到某个位置的组(类似于listview的某一行布局?)
     * @param groupPosition 行索引
     * @return 这一行的组
     */
    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    /**
     * 某一行的子项数据
     * @param groupPosition 行索引
     * @param childPosition 具体行内索引
     * @return 该行的子项
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getItemOrdersRenderData().get(childPosition);
    }

    /**
     * 得到组的Id(根据组的位置)
     * @param groupPosition 组的位置
     * @return 组Id
     */
    @Override
    public long getGroupId(int groupPosition) {
        // The position itself serves as the id.
        return groupPosition;
    }

    /**
     * 得到子项的id
     * @param groupPosition 组id
     * @param childPosition 子项id
     * @return 子项具体id
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so children at the same index in different groups
        // share an id.
        return childPosition;
    }

    /**
     * 返回一个view
     * @param groupPosition 布局的下标
     * @param isExpanded 是否处于展开状态
     * @param convertView 旧布局
     * @param parent 所属的parent
     * @return 组的view，一定要返回view，否则不显示
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so no text or visibility carries over from an
        // earlier row.
        View view = inflater.inflate(R.layout.item_order_parent,null);
        TextView tv_shopName = (TextView) view.findViewById(R.id.tv_shop_name);
        TextView tv_order_state = (TextView) view.findViewById(R.id.tv_order_state);//订单状态
        RelativeLayout rl_order_parent = (RelativeLayout) view.findViewById(R.id.rl_order_parent);
        // A null or empty seller name falls back to the placeholder shop name.
        String strShopName  = datas.get(groupPosition).getSellerInfo();
        tv_shopName.setText(TextUtils.isEmpty(strShopName)?"该店铺暂未命名":strShopName);
        // The first item's status stands for the whole group, so each group needs at least one
        // item; a value outside 0 to 4 leaves the label as the layout defines it.
        switch (datas.get(groupPosition).getItemOrdersRenderData().get(0).getStatus()) {
            case 0:
                tv_order_state.setText("等待付款");
                break;
            case 1:
                tv_order_state.setText("买家已付款");
                break;
            case 2:
                tv_order_state.setText("卖家已发货");
                break;
            case 3:
                tv_order_state.setText("交易成功");
                break;
            case 4:
                tv_order_state.setText("交易关闭");
                break;

        }
        rl_order_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header click always reports child position 0.
                onItemClickListener.onItemClick(groupPosition, 0,v);
            }
        });
        return view;

    }

    public String getShopId(int groupPosition){
        // Seller id of the group's first item, turned into a string by concatenation.
        return  datas.get(groupPosition).getItemOrdersRenderData().get(0).getSellerId()+"";
    }
    public String getShopName(int groupPosition){

        return  datas.get(groupPosition).getSellerInfo();
    }
    public int getType(int groupPosition){

        // The type is also read from the first item only.
        return  datas.get(groupPosition).getItemOrdersRenderData().get(0).getType();
    }

    public String getShoppingDetailId(int groupPosition,int childPosition){
    // Item id of the product, which is different from the item order id returned by
    // getItemOrderId.
    return  datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItemId()+"";
    }
    public String getItemOrderId(int groupPosition,int childPosition){
        return  datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getId()+"";
    }
    public String getItemOrderPrice(int groupPosition,int childPosition){
        // The pay amount is returned as stored, without parsing or formatting.
        return  // 返回价格
                datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getPayAmount();
    }
    public String getContractHistory(int groupPosition,int childPosition){
        // The child's contract history list is serialized with Gson; setContractHistory reads a
        // different JSON shape.
        return  new Gson().toJson(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getContractHistory());
    }

    //修改当前存储的合同地址
    public void setContractUrl(int groupPosition,int childPosition,String url){
        datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).setContractUrl(url);
        notifyDataSetChanged();
    }

    //修改当前的合同地址集
    public void setContractHistory(int groupPosition,int childPosition,String contractHistory){
        // Expects JSON that Gson maps to CompactTimeEntity with itemOrder.contractHistory; each
        // entry is copied field by field into the child's bean type.
        CompactTimeEntity compactTimeEntity = new Gson().fromJson(contractHistory,CompactTimeEntity.class);
        List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean> contractHistoryList = new ArrayList<>();
        for (int i = 0;i<compactTimeEntity.getItemOrder().getContractHistory().size();i++){
            BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean contractHistoryBean = new BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean();
            contractHistoryBean.setSubmitterId(compactTimeEntity.getItemOrder().getContractHistory().get(i).getSubmitterId());
            contractHistoryBean.setContractUrlX(compactTimeEntity.getItemOrder().getContractHistory().get(i).getContractUrl());
            // Time is converted to a string by concatenation, because the bean stores it as text.
            contractHistoryBean.setTime(compactTimeEntity.getItemOrder().getContractHistory().get(i).getTime()+"");
            contractHistoryList.add(contractHistoryBean);
        }
        // Replaces the child's whole history rather than merging with it.
        datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).setContractHistory(contractHistoryList);
        notifyDataSetChanged();
    }

    /**
     * 返回一个view
     * @param groupPosition 要显示于那一个组
     * @param childPosition  组的显示内容具体位置
     * @param isLastChild 是否为最后一项
     * @param convertView 旧view
     * @param parent 所属的parent
     * @return 具体数据的view
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_order_detail_child,null);
        LinearLayout rl_foot = (LinearLayout) view.findViewById(R.id.rl_foot);
        TextView tv_buyer_memo = (TextView) view.findViewById(R.id.tv_buyer_memo);
        TextView tv_carriage = (TextView) view.findViewById(R.id.tv_carriage);// 运费
        TextView tv_carriage_final = (TextView) view.findViewById(R.id.tv_carriage_final);// 实付款
        TextView tv_number = (TextView) view.findViewById(R.id.tv_number);// 订单编号
        TextView tv_creat_time = (TextView) view.findViewById(R.id.tv_creat_time);// 创建时间
        TextView tv_pay_time = (TextView) view.findViewById(R.id.tv_pay_time);// 付款时间
        TextView tv_send_time = (TextView) view.findViewById(R.id.tv_send_time);// 发货时间
        RelativeLayout rl_description = (RelativeLayout) view.findViewById(R.id.rl_description);// 尾部备注行
        RelativeLayout rl_head = (RelativeLayout) view.findViewById(R.id.rl_head);// 每次订单的头部

        Button btn_goto_chat = (Button) view.findViewById(R.id.btn_goto_chat);
        RelativeLayout rl_extra_function = (RelativeLayout) view.findViewById(R.id.rl_extra_function);// 后续功能
        Button btn_compact = (Button) view.findViewById(R.id.btn_compact);// 合同
        final Button btn_refund = (Button) view.findViewById(R.id.btn_refund);// 退款
        // At least one integer digit and exactly two decimals: 5 becomes "5.00" and 0.5 becomes
        // "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");

        //后续功能处理
        if(datas.get(groupPosition).getItemOrdersRenderData().get(0).getStatus()!=0&&datas.get(groupPosition).getItemOrdersRenderData().get(0).getStatus()!=4){
            // Reached when the group's first-item status is neither 0 nor 4; the extra-function
            // row and the contract button are shown here, and the contract button may be hidden
            // again below.
            rl_extra_function.setVisibility(View.VISIBLE);
            btn_compact.setVisibility(View.VISIBLE);
            //如果还没有退款申请，第一次退款
            if(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItemOrderRefundApplication()==null){
                // No refund application yet: an item whose own status is 3 gets 售后, any other gets
                // 退款.
                if(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getStatus()==3) {
                    btn_refund.setText("售后");
                }
                else {
                    btn_refund.setText("退款");
                }
            }

            else {
                // With an application present, its status 0, 1 or 2 picks the label; any other
                // value keeps the layout's text.
                switch (datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItemOrderRefundApplication().getStatus()){
                    case 0:
                        btn_refund.setText("退款中");
                        break;
                    case 1:
                        btn_refund.setText("退款成功");
                        break;
                    case 2:
                        btn_refund.setText("退款失败");
                        break;
                }
            }
            // The contract button stays only for items whose specification contains 大货; its label
            // depends on whether a contract URL is already stored.
            if(!TextUtils.isEmpty(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItem().getSpecificationDescription())) {
                if(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItem().getSpecificationDescription().contains("大货")){
                    //合同按钮的判断
                    btn_compact.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getContractUrl())){
                        btn_compact.setText("查看合同");
                    }
                    else {
                        btn_compact.setText("上传合同");
                    }
                }
                else {
                    // 合同按钮的判断
                    btn_compact.setVisibility(View.GONE);

                }
            }
            else {

                // 合同按钮的判断
                btn_compact.setVisibility(View.GONE);
            }

        }
        else {
            // For group status 0 or 4 the contract button is hidden and the refund button takes
            // the contract label instead for 大货 items; for other items the whole row is hidden.
            if(!TextUtils.isEmpty(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItem().getSpecificationDescription())) {
                if(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItem().getSpecificationDescription().contains("大货")) {
                    rl_extra_function.setVisibility(View.VISIBLE);
                    // 合同按钮的判断
                    btn_compact.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getContractUrl())) {
                        btn_refund.setText("查看合同");
                    } else {
                        btn_refund.setText("上传合同");
                    }
                }
                else {
                    rl_extra_function.setVisibility(View.GONE);

                }
            }
            else {
                rl_extra_function.setVisibility(View.GONE);
            }
        }


        //底部的隐藏和显示
        if(childPosition!=getChildrenCount(groupPosition)-1){
            // The footer appears only under the last child, so shop-wide totals, memo and times
            // show once per group.
            rl_foot.setVisibility(View.GONE);
        }else{
            rl_foot.setVisibility(View.VISIBLE);
            // The memo, like the times below, is read from the group's first item.
            Log.i("ElvoTra", "getChildView: "+datas.get(groupPosition).getItemOrdersRenderData().get(0).getUserOrderMemo());
            if(TextUtils.isEmpty(datas.get(groupPosition).getItemOrdersRenderData().get(0).getUserOrderMemo())){
                // With an empty memo the description row is hidden; otherwise it keeps its layout
                // visibility.
                rl_description.setVisibility(View.GONE);
            }else{
                tv_buyer_memo.setText(datas.get(groupPosition).getItemOrdersRenderData().get(0).getUserOrderMemo());
            }
            // The logistics amount string is shown exactly as stored.
            tv_carriage.setText("运费:  ¥" + datas.get(groupPosition).getLogisticsAmount());// 运费

            // Sums every item's pay amount, then adds logistics: pay amounts "10.5" and "3" with
            // logistics "8" give 21.5, shown as "21.50". Double.parseDouble throws on text that is
            // not a number.
            double sum = 0;
            for(int n = 0 ; n < datas.get(groupPosition).getItemOrdersRenderData().size() ; n++){
                sum = sum + Double.parseDouble(datas.get(groupPosition).getItemOrdersRenderData().get(n).getPayAmount());
            }
            tv_carriage_final.setText("实付款:  ¥" + df.format((sum + Double.parseDouble(datas.get(groupPosition).getLogisticsAmount()))));// 实付款
            // A shop order id starting with S is shown as it is; other ids are replaced by a
            // number built from the seller id and an item order id.
            if(datas.get(groupPosition).getShopOrderId().startsWith("S")){
                tv_number.setText("订单编号:" + datas.get(groupPosition).getShopOrderId());
            }else{
                // 第一项的商品id为-1时，使用第二项的id
                if(datas.get(groupPosition).getItemOrdersRenderData().get(0).getItemId() == -1){
                    // Reached when the first item has item id -1, so this group needs at least two
                    // items. Seller 12 with item order id 345 formats as "S0012I000345".
                    int id = datas.get(groupPosition).getItemOrdersRenderData().get(1).getId();
                    tv_number.setText("订单编号:" + String.format("S%04dI%06d",datas.get(groupPosition).getItemOrdersRenderData().get(0).getSellerId(),id));
                }else{
                    int id = datas.get(groupPosition).getItemOrdersRenderData().get(0).getId();
                    tv_number.setText("订单编号:" + String.format("S%04dI%06d",datas.get(groupPosition).getItemOrdersRenderData().get(0).getSellerId(),id));
                }
            }

            // Creation time is always shown; payment and shipping rows below are hidden when their
            // time string is empty.
            tv_creat_time.setText("创建时间:" + MyTimeUtils.getAllTime(datas.get(groupPosition).getItemOrdersRenderData().get(0).getCreateTime()));
            if(!TextUtils.isEmpty(datas.get(groupPosition).getItemOrdersRenderData().get(0).getPaidTime())){
                tv_pay_time.setVisibility(View.VISIBLE);
                tv_pay_time.setText("付款时间:" + MyTimeUtils.getAllTime(datas.get(groupPosition).getItemOrdersRenderData().get(0).getPaidTime()));
            }else{
                tv_pay_time.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(datas.get(groupPosition).getItemOrdersRenderData().get(0).getSendTime())){
                tv_send_time.setVisibility(View.VISIBLE);
                tv_send_time.setText("发货时间:" + MyTimeUtils.getAllTime(datas.get(groupPosition).getItemOrdersRenderData().get(0).getSendTime()));
            }else{
                tv_send_time.setVisibility(View.GONE);
            }
        }

        // 商品缩略图
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.iv_shop_thumbnail);

        // 有图片时显示第一张
        if(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getImageUrlList().size()>0) {
                // Only the first image is loaded, at 80 by 80; with no images the view keeps its
                // layout default.
                FrescoUtils.showThumb(imageView,
                        datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getImageUrlList().get(0),
                        80, 80);
            }


        TextView tv_shopName = (TextView) view.findViewById(R.id.tv_shop_name);
        // This child-layout view with the shop-name id holds the item title, not the seller name.
        tv_shopName.setText(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getTitle());


        TextView tv_shopType = (TextView) view.findViewById(R.id.tv_shop_type);
        tv_shopType.setText(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItem().getSpecificationDescription());


        TextView tv_newPrice = (TextView) view.findViewById(R.id.tv_new_price);
        // The item price string is parsed and shown with two decimals.
        tv_newPrice.setText("¥" + df.format(Double.parseDouble(datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getItem().getPrice())));

        TextView tv_shopNumber = (TextView) view.findViewById(R.id.tv_shop_number);
        // Quantity is shown after the "X " prefix.
        tv_shopNumber.setText("X " + datas.get(groupPosition).getItemOrdersRenderData().get(childPosition).getQuantity());

        // 进入商品详情页
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same positions as the chat and contract buttons; the receiver tells them apart
                // by the view.
                onItemClickListener.onItemClick(groupPosition, childPosition,view);
            }
        });

        // 进入聊天页面
        btn_goto_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition, childPosition,view);
            }
        });

        btn_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts on the button's current label, so these strings must match the labels set
                // above; 退款 and 售后 start a refund, the two contract labels cover the status 0 or 4
                // case where this button stands in for the contract button, and any other label
                // (refund in progress, succeeded or failed) only shows the toast.
                if (btn_refund.getText().toString().equals("退款")||btn_refund.getText().toString().equals("售后")||btn_refund.getText().toString().equals("上传合同")||btn_refund.getText().toString().equals("查看合同")){
                    onItemClickListener.onItemClick(groupPosition, childPosition,view);
                }
                else{
                    Toast.makeText(context, "该状态不能进行退款请求", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // 合同
        btn_compact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwarded for both 查看合同 and 上传合同; the receiver decides which action applies.
                onItemClickListener.onItemClick(groupPosition, childPosition,view);
            }
        });
        return view;
    }

    /**
     * 设置子列表是否可以被点击
     * @param groupPosition 组的下标
     * @param childPosition 组中行的下标
     * @return 是否可以被点击
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the list delivers child clicks and selection for all rows.
        return true;
    }
}
