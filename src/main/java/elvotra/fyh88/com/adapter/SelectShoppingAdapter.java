/*
 * Shows products with a thumbnail, a name, a styled price and a checkbox, and tracks which ones
 * the user picks across several loads. Two lists are kept: datas for the rows shown now, and
 * selectItemsDatas for the picks, which clear() leaves untouched. addAll restores check marks by
 * matching ids against the picks. changeChecked toggles a row and keeps the picks in step, and
 * getCheckedItem drops unchecked picks before returning the list. Taps on a card reach the
 * listener with the layout position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectShoppingAdapter extends RecyclerView.Adapter<SelectShoppingAdapter.ViewHolder> {

    private List<UserProductEntity.ProductsBean> datas = new ArrayList<>();
    /**
     * Entries stay here after being unchecked, marked unchecked, until getCheckedItem removes
     * them.
     */
    private List<UserProductEntity.ProductsBean> selectItemsDatas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    public static interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }



    public SelectShoppingAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<UserProductEntity.ProductsBean> datas){
        // Every incoming product is first reset to unchecked, then checked if any pick shares its
        // id (compared with ==). For example, a pick with id 7 makes an incoming product with id 7
        // show as checked.
        for (int i = 0 ; i<datas.size(); i++){
                datas.get(i).setChecked(false);
            for (int j = 0 ; j<selectItemsDatas.size();j++){
                if (datas.get(i).getId() == selectItemsDatas.get(j).getId()){
                    datas.get(i).setChecked(true);
                    break;
                }
            }
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends without replacing or removing duplicates; call it before addAll so the picks are
     * present when rows are matched.
     */
    public void setSelectItemsDatas(List<UserProductEntity.ProductsBean> datas){
        this.selectItemsDatas.addAll(datas);
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();;
    }

    public void changeChecked(int position){
        // isChecked is the state before the toggle, so !isChecked is the new state written to both
        // the row and any matching pick.
        boolean isChecked = datas.get(position).isChecked();
        datas.get(position).setChecked(!isChecked);
        // When picks exist, the loop updates the matching pick. If it reaches the last pick
        // without a match, it adds the product only when the product just became checked. Example:
        // with picks [id 3], tapping unchecked id 5 adds it, and tapping checked id 3 marks that
        // pick unchecked but keeps it. With no picks, a product being checked is added directly;
        // one being unchecked enters a zero-length loop and nothing changes.
        if ((selectItemsDatas.size() != 0)||isChecked){
            for (int i =0; i<selectItemsDatas.size() ; i++){
                if (datas.get(position).getId() == selectItemsDatas.get(i).getId()){
                    selectItemsDatas.get(i).setChecked(!isChecked);
                    break;
                }else if (i==selectItemsDatas.size()-1){
                    if (!isChecked)
                    selectItemsDatas.add(datas.get(position));
                }
            }
        }else{
            selectItemsDatas.add(datas.get(position));
        }
        // Rebinds every row so each checkbox shows the current state.
        notifyDataSetChanged();
    }

    public List<UserProductEntity.ProductsBean> getCheckedItem(){
        // Walks backwards so removals do not shift indexes still to be visited; the returned list
        // is the adapter's own, not a copy.
        for (int i = selectItemsDatas.size()-1; i>=0; i--){
            if (!selectItemsDatas.get(i).isChecked()){
                selectItemsDatas.remove(i);
            }
        }
        return selectItemsDatas;
    }

    @Override
    public SelectShoppingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectShoppingAdapter.ViewHolder(inflater.inflate(R.layout.item_select_shopping,null));
    }

    @Override
    public void onBindViewHolder(final SelectShoppingAdapter.ViewHolder holder, int position) {
        if (datas.get(position).isChecked()){
            holder.cbSelectShopping.setChecked(true);
        }else{
            holder.cbSelectShopping.setChecked(false);
        }
        // Loads the first image URL as a 171 by 171 thumbnail, so each product needs at least one
        // URL.
        FrescoUtils.showThumb(holder.sdvItemFirst,datas.get(position).getImageUrlList().get(0),171,171);
        holder.tvItemNameFirst.setText(datas.get(position).getName());
        String minItemPrice = datas.get(position).getMinItemPrice();
        // With a decimal point, the price gets a "¥" prefix and an 18sp span from just after the
        // sign through the point. Example: "12.50" becomes "¥12.50", the point sits at index 3,
        // and the span [1, 4) enlarges "12." while "¥" and "50" keep the view's size. Without a
        // point, the whole string is enlarged and no sign is added.
        if (minItemPrice.contains(".")){
            String myPrice = "¥"+minItemPrice;
            SpannableString spannableString = new SpannableString(myPrice);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context,18));
            spannableString.setSpan(sizeSpan, 1, myPrice.indexOf(".") + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvItemPriceFirst.setText(spannableString);
        }else{
            SpannableString spannableString = new SpannableString(minItemPrice);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context,18));
            spannableString.setSpan(sizeSpan, 0, minItemPrice.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvItemPriceFirst.setText(spannableString);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        SimpleDraweeView sdvItemFirst;
        TextView tvItemNameFirst;
        TextView tvItemPriceFirst;
        CheckBox cbSelectShopping;
        CardView cvFirst;
        public ViewHolder(View itemView) {
            super(itemView);
            sdvItemFirst = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_first);
            tvItemNameFirst = (TextView) itemView.findViewById(R.id.tv_item_name_first);
            tvItemPriceFirst = (TextView) itemView.findViewById(R.id.tv_item_price_first);
            cbSelectShopping = (CheckBox) itemView.findViewById(R.id.cb_select_shopping);
            cvFirst = (CardView) itemView.findViewById(R.id.cv_first);
            // Only the card reports taps; the listener must be set first, since onClick calls it
            // without checking.
            cvFirst.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
                onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
