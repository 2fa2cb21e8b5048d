/*
 * Keeps the products of a store order and shows each one as a row with thumbnail, name, chosen
 * spec, price and quantity. The caller records the user's chosen spec and quantity on each bean
 * through changeData and changeNumber. getStock, getMinBuyQuantity and
 * getLimitUserTotalBuyQuantity look up that spec by id in the bean's item list, and return 0 when
 * nothing is chosen or nothing matches. checkAll reports the first problem as a message, and
 * getCreatDate turns the chosen ids and quantities into a JSON order body. Button, quantity, image
 * and spec taps go to the click listener and long presses on a row go to the long-click listener;
 * both must be set before rows are touched.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.CreatStoreOrderEntity;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderAdapter extends RecyclerView.Adapter<StoreOrderAdapter.ViewHolder> {
    /**
     * Rows in display order; the checked* fields on each bean hold the user's current spec and
     * quantity choice.
     */
    private List<UserProductEntity.ProductsBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, View view);
    }
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    private Context context;

    public StoreOrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<UserProductEntity.ProductsBean> products) {
        datas.addAll(products);
        notifyDataSetChanged();
    }

    public void addItem(UserProductEntity.ProductsBean product) {
        datas.add(product);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Parses the checked id, so a non-numeric id throws NumberFormatException. It returns the
     * stock of the item whose id equals it.
     */
    public int getStock(int position) {
        String checkedItemId=datas.get(position).getCheckedItemId();
        if (TextUtils.isEmpty(checkedItemId)){
            return 0;
        }
        for (int i=0;i<datas.get(position).getItemList().size();i++){
            if (datas.get(position).getItemList().get(i).getId()==Integer.parseInt(checkedItemId)){
                return datas.get(position).getItemList().get(i).getStock();
            }
        }
        return 0;
    }

    /**
     * Returns 0 when no quantity has been recorded, even though the row shows "1" in that case.
     */
    public int getNumber(int position) {
        if (!TextUtils.isEmpty(datas.get(position).getCheckedItemNum())) {
            return Integer.parseInt(datas.get(position).getCheckedItemNum());
        }
        return 0;
    }

    public int getMinBuyQuantity(int position) {
        String checkedItemId=datas.get(position).getCheckedItemId();
        if (TextUtils.isEmpty(checkedItemId)){
            return 0;
        }
        for (int i=0;i<datas.get(position).getItemList().size();i++){
            if (datas.get(position).getItemList().get(i).getId()==Integer.parseInt(checkedItemId)){
                return datas.get(position).getItemList().get(i).getMinBuyQuantity();
            }
        }
        return 0;
    }
    /**
     * Uses the same id lookup as getStock and returns the item's per-user total limit, or 0 when
     * none is found.
     */
    public int getLimitUserTotalBuyQuantity(int position) {
        String checkedItemId=datas.get(position).getCheckedItemId();
        if (TextUtils.isEmpty(checkedItemId)){
            return 0;
        }
        for (int i=0;i<datas.get(position).getItemList().size();i++){
            if (datas.get(position).getItemList().get(i).getId()==Integer.parseInt(checkedItemId)){
                return datas.get(position).getItemList().get(i).getLimitUserTotalBuyQuantity();
            }
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_store_order, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the first image URL, so every bean needs at least one image, shown as a 90 by 90
        // thumbnail.
        FrescoUtils.showThumb(holder.sdvItemLogo, datas.get(position).getImageUrlList().get(0), 90, 90);
        holder.tvShopName.setText(datas.get(position).getName());
        if (TextUtils.isEmpty(datas.get(position).getCheckedItemType())){
            holder.tvNormalType.setText("请选择");
        }else {
            holder.tvNormalType.setText(datas.get(position).getCheckedItemType());
        }
        String price="";
        // Before a spec is chosen, the product's minimum item price is shown instead.
        if (TextUtils.isEmpty(datas.get(position).getCheckedItemPrice())){
            price= datas.get(position).getMinItemPrice();
        }else {
            price=datas.get(position).getCheckedItemPrice();
        }
        if (price.contains(".")) {
            // Enlarge the integer part of the price, after the currency sign
            String allPrice = "¥" + price;
            SpannableString spannableString = new SpannableString(allPrice);
            // Example: "12.50" becomes "¥12.50". The dot sits at index 3, so the span covers
            // indexes 1 to 3, "12.", and leaves the sign and the decimals at the default size.
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 18)), 1, allPrice.indexOf(".") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvPrice.setText(spannableString);
        } else {
            // A price without a dot gets no currency sign, and the whole text is enlarged.
            SpannableString spannableString = new SpannableString(price);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 18)), 0, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvPrice.setText(spannableString);
        }
        if (TextUtils.isEmpty(datas.get(position).getCheckedItemNum())){
            holder.tvBuyNum.setText("1");
        }else {
            holder.tvBuyNum.setText(datas.get(position).getCheckedItemNum());
        }
        // Rows are styled as one card: a single row is rounded on all corners, the first only on
        // top, the last only at the bottom, and middle rows are plain white.
        if (datas.size() == 1) {
            holder.rlCartDetail.setBackgroundResource(R.drawable.style_white_8radius);
        } else if (position == 0) {
            holder.rlCartDetail.setBackgroundResource(R.drawable.style_white_8radius_half_top);
        } else if (position == (datas.size() - 1)) {
            holder.rlCartDetail.setBackgroundResource(R.drawable.style_white_8radius_half_bottom);
        } else {
            holder.rlCartDetail.setBackgroundResource(R.color.white);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        RelativeLayout rlCartDetail;
        SimpleDraweeView sdvItemLogo;
        TextView tvShopName;
        TextView tvNormalType;
        TextView tvPrice;
        Button btnEditingDown;
        TextView tvBuyNum;
        Button btnEditingUp;

        public ViewHolder(View itemView) {
            super(itemView);
            rlCartDetail = (RelativeLayout) itemView.findViewById(R.id.rl_cart_detail);
            sdvItemLogo = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_logo);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvNormalType = (TextView) itemView.findViewById(R.id.tv_normal_type);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_new_price);
            tvBuyNum = (TextView) itemView.findViewById(R.id.tv_buy_num);
            btnEditingDown = (Button) itemView.findViewById(R.id.btn_editing_down);
            btnEditingUp = (Button) itemView.findViewById(R.id.btn_editing_up);
            btnEditingDown.setOnClickListener(this);
            btnEditingUp.setOnClickListener(this);
            tvBuyNum.setOnClickListener(this);
            sdvItemLogo.setOnClickListener(this);
            tvNormalType.setOnClickListener(this);
            // Only long presses are taken on the whole row; taps go to the child views listed
            // above.
            itemView.setOnLongClickListener(this);


        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {
            onItemLongClickListener.onItemLongClick(getLayoutPosition(),v);
            // Returns false, so the long press is reported as not consumed.
            return false;
        }
    }


    public List<UserProductEntity.ProductsBean> getDatas() {
        return datas;
    }

    public String getCheckedItemId(int position) {
        return datas.get(position).getCheckedItemId();
    }
    public String getDefaultItemId(int position) {
        // Returns the first item's id as a string; the bean's item list must not be empty.
        return datas.get(position).getItemList().get(0).getId()+"";
    }

    /**
     * Builds one entry per row, in display order, with the row's checked item id and quantity as
     * strings. Empty values are copied as they are, so checkAll should pass first.
     */
    public String getCreatDate() {
        List<CreatStoreOrderEntity> creatStoreOrderEntities = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            CreatStoreOrderEntity creatStoreOrderEntity = new CreatStoreOrderEntity();
            creatStoreOrderEntity.setItemId(datas.get(i).getCheckedItemId());
            creatStoreOrderEntity.setQuantity(datas.get(i).getCheckedItemNum());
            creatStoreOrderEntities.add(creatStoreOrderEntity);
        }
        return new Gson().toJson(creatStoreOrderEntities);
    }

    /**
     * Records a new spec choice for one row, with its display type, item id, price and quantity,
     * and redraws so the row shows them.
     */
    public void changeData(int position, String type, String checkedId, String price, String num) {
        datas.get(position).setCheckedItemId(checkedId);
        datas.get(position).setCheckedItemType(type);
        datas.get(position).setCheckedItemPrice(price);
        datas.get(position).setCheckedItemNum(num);
        notifyDataSetChanged();
    }

    /**
     * Stores the quantity exactly as given, with no check against stock or buy limits.
     */
    public void changeNumber(int position, String currentNumber) {
        datas.get(position).setCheckedItemNum(currentNumber);
        notifyDataSetChanged();
    }

    /**
     * Returns a user-facing message for an empty list, or for the first row with no chosen spec,
     * using a 1-based row number; for example a missing second row gives a message with 2. It
     * returns "" when every row has a spec.
     */
    public String checkAll(){
        if (datas.size()==0){
            return "请选择商品";
        }
        for (int i=0;i<datas.size();i++){
            if (TextUtils.isEmpty(datas.get(i).getCheckedItemId())){
                return "请选择第"+(i+1)+"件商品规格";
            }
        }
        return "";
    }
}
