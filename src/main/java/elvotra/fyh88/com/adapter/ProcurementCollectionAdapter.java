/*
 * Shows collected purchasing needs in a swipe-menu RecyclerView: onCreateContentView inflates the
 * row content and onCompatCreateViewHolder wraps it in a holder. Each row reads the nested
 * purchasing need of its collection entry for the thumbnail, title, quantity and status.
 * deleteItem removes one entry with a remove animation. The getters let a click listener read an
 * entry's need id, account id, quantity text, title and first image by position. Row clicks and
 * delete-icon clicks share one listener that receives the clicked view.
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
import elvotra.fyh88.com.entity.ProcurementCollectEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ProcurementCollectionAdapter extends SwipeMenuAdapter<ProcurementCollectionAdapter.ViewHolder> {
    /**
     * addAll appends to this list, and deleteItem or clear shrink it. Positions reported by clicks
     * index this list.
     */
    private List<ProcurementCollectEntity.PurchasingNeedCollectionListBean> datas = new ArrayList<>();

    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public ProcurementCollectionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<ProcurementCollectEntity.PurchasingNeedCollectionListBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * notifyItemRemoved animates just this row out, and later rows shift down by one. For example,
     * deleting position 2 of 5 makes the old position 3 the new position 2.
     */
    public void deleteItem(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row keeps its XML layout
        // params without being attached here.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    public int getId(int position) {
        // Returns the id of the collected purchasing need taken from the collection entry.
        return datas.get(position).getPurchasingNeedId();
    }

    public String getAccountId(int position) {
        // Concatenating with an empty string turns the account id into its string form.
        return datas.get(position).getAccountId() + "";
    }

    /**
     * Builds the same quantity label that onBindViewHolder shows in tvCollectionPrice.
     */
    public String getNum(int position) {
        return "数量：" + datas.get(position).getPurchasingNeed().getQuantity() + datas.get(position).getPurchasingNeed().getUnit();
    }

    public String getTitle(int position) {
        return datas.get(position).getPurchasingNeed().getTitle();
    }

    public String getFirstImage(int position) {
        return datas.get(position).getPurchasingNeed().getImageUrlList().get(0);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Only rows with at least one image URL load a thumbnail, at 80 by 80 from the first URL.
        if (datas.get(position).getPurchasingNeed().getImageUrlList().size() > 0) {
            FrescoUtils.showThumb(viewHolder.sdvCollectItem, datas.get(position).getPurchasingNeed().getImageUrlList().get(0),
                    80, 80);
        }
        viewHolder.tvCollectionShopName.setText(datas.get(position).getPurchasingNeed().getTitle());
        viewHolder.tvCollectionPrice.setText("数量：" +
                datas.get(position).getPurchasingNeed().getQuantity() + datas.get(position).getPurchasingNeed().getUnit());
        // Statuses 6, 9 and 4 map to the same labels and colours as the main purchasing-need list.
        switch (datas.get(position).getPurchasingNeed().getStatus()) {
            case 6:
                viewHolder.tvGoShop.setText("报价中");
                viewHolder.tvGoShop.setTextColor(context.getResources().getColor(R.color.text_green));
                break;
            case 9:
                viewHolder.tvGoShop.setText("已完成");
                viewHolder.tvGoShop.setTextColor(context.getResources().getColor(R.color.text_gary_deep));
                break;
            case 4:
                viewHolder.tvGoShop.setText("进行中");
                viewHolder.tvGoShop.setTextColor(context.getResources().getColor(R.color.text_red_deep));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvCollectItem;
        TextView tvCollectionShopName, tvCollectionPrice, tvGoShop;
        /**
         * The delete icon shares the holder's click handler with the row, so the listener tells a
         * delete tap from an open tap by the view passed in.
         */
        ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            sdvCollectItem = (SimpleDraweeView) view.findViewById(R.id.sdv_collect_item);
            tvCollectionShopName = (TextView) view.findViewById(R.id.tv_collection_shop_name);
            tvCollectionPrice = (TextView) view.findViewById(R.id.tv_collection_price);
            tvGoShop = (TextView) view.findViewById(R.id.tv_go_shop);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            ivDelete.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }
    }
}
