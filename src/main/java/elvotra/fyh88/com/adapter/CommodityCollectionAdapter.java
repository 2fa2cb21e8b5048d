/*
 * Shows a user's collected items in a swipe-menu RecyclerView, each row with a thumbnail, title
 * and price. Per-position getters let a click handler read the entry's id, title, first image,
 * price, specification names and account id. Each row has three targets, the row itself, the
 * go-shop text and the delete icon, and all report to one listener, which tells them apart by the
 * clicked view. deleteItem removes one entry and animates only that row, while addAll and clear
 * redraw the whole list.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ItemCollectionEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityCollectionAdapter extends SwipeMenuAdapter<CommodityCollectionAdapter.ViewHolder> {

    private List<ItemCollectionEntity.ItemCollectionListBean> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private LayoutInflater inflater;

    private Context context;

    public CommodityCollectionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<ItemCollectionEntity.ItemCollectionListBean> lists) {
        datas.addAll(lists);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the entry before notifying, so the RecyclerView sees a matching count. Later rows
     * shift down by one, so a position saved before the call now points at the next entry.
     */
    public void deleteItem(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated with the parent and attachToRoot false, so the XML layout parameters apply
        // without adding the view to the parent yet.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
//                ItemView 的 layout_Width，设置为 RecyclerView 的宽。
    }


    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // Wraps the content view handed in here, so the holder's findViewById calls search the
        // item_collection layout.
        return new ViewHolder(realContentView);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvCollectItem;
        TextView tvCollectionShopName;

        TextView tvCollectionPrice;

        //去商店
        TextView tvGoShop;

        //删除
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvCollectItem = itemView.findViewById(R.id.sdv_collect_item);
            tvCollectionShopName = itemView.findViewById(R.id.tv_collection_shop_name);
            tvCollectionPrice = itemView.findViewById(R.id.tv_collection_price);
            tvGoShop = itemView.findViewById(R.id.tv_go_shop);
            tvGoShop.setOnClickListener(this);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivDelete.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // v is the view that was tapped, so the listener can compare its id with tv_go_shop or
            // iv_delete to tell the three targets apart.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public int getId(int position) {
        return datas.get(position).getItemId();
    }

    public String getTitle(int position) {
        return datas.get(position).getItemTitle();
    }
    /**
     * Expects at least one image URL; an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public String getFirstImage(int position) {
        return datas.get(position).getItem().getImageUrlList().get(0);
    }
    public String getPrice(int position) {
        // Builds the same "¥ "-prefixed string that the price view shows for this row.
        return "¥ "+datas.get(position).getItem().getPrice();
    }

    /**
     * Joins every specification name with commas, then cuts the trailing comma. For example, names
     * Red and XL give "Red,XL". An empty list returns an empty string without reaching substring.
     */
    public String getSpecificationValues(int position) {
        String skuTypes = "";
        int specificationValuesSize = datas.get(position).getItem().getSpecificationValues().size();
        if (specificationValuesSize > 0) {
            for (int i = 0; i < datas.get(position).getItem().getSpecificationValues().size(); i++) {
                skuTypes = skuTypes + datas.get(position).getItem().getSpecificationValues().get(i).getName() + ",";
            }
            skuTypes = skuTypes.substring(0, skuTypes.length() - 1);
        }
        return skuTypes;
    }

    public String getShoppingId(int position){
        // String concatenation turns the numeric account id into its decimal text; for example, 42
        // becomes "42".
        return ""+datas.get(position).getItem().getAccountId();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With no images the thumbnail is cleared, so a recycled holder does not keep the previous
        // row's picture.
        if(datas.get(position).getItem().getImageUrlList().size()>0){
            FrescoUtils.showThumb(holder.sdvCollectItem, datas.get(position).getItem().getImageUrlList().get(0), 80, 80);
        } else {
            holder.sdvCollectItem.setController(null);
        }
        holder.tvCollectionShopName.setText(datas.get(position).getItemTitle());
        holder.tvCollectionPrice.setText("¥ "+datas.get(position).getItem().getPrice());

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
