/*
 * Shows at most six home-page items in a RecyclerView, each as a 60 by 60 thumbnail, a title and a
 * price prefixed with ¥. Data is appended with addAll and emptied with clear. getItemCount caps
 * what is shown at six even when the list holds more. A tap on a row reports its layout position
 * to the listener, and getId turns that position into the item's id string.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.HomeEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class NewSixitemShopAdapter extends RecyclerView.Adapter<NewSixitemShopAdapter.ViewHolder> {
    private List<HomeEntity.ConfigurationsBean.ItemListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NewSixitemShopAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<HomeEntity.ConfigurationsBean.ItemListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so layout_* attributes on the item's root are
        // not applied against the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_new_sixitem_shop, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FrescoUtils.showThumb(holder.sdvSixitemDetail, datas.get(position).getImageUrl(), 60, 60);
        holder.tvSixitemTitle.setText(datas.get(position).getTitle());
        holder.tvSixitemPrice.setText("¥" + datas.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // Example: with 10 items only positions 0 to 5 are bound. The other four stay in datas but
        // are never shown.
        if (datas.size() > 6) {
            return 6;
        } else {
            return datas.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvSixitemDetail;
        TextView tvSixitemTitle, tvSixitemPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvSixitemDetail = (SimpleDraweeView) itemView.findViewById(R.id.sdv_sixitem_detail);
            tvSixitemTitle = (TextView) itemView.findViewById(R.id.tv_sixitem_title);
            tvSixitemPrice = (TextView) itemView.findViewById(R.id.tv_sixitem_price);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position is used as an index into datas, which getId reads with the same
            // index.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public String getId(int position){
        // Returns the id as a decimal string; position must be a valid index in datas.
        return ""+datas.get(position).getId();
    }

}
