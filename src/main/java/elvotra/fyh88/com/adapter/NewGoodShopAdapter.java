/*
 * Shows shop items in a list capped at three rows, each with a title, a tags line and a 56 by 56
 * thumbnail. Items are appended with addAll and removed with clear, and each call triggers a full
 * refresh. Row clicks report the layout position, which getUrl and getTitle turn back into the
 * tapped item's data.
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

@SuppressWarnings("all")
public class NewGoodShopAdapter extends RecyclerView.Adapter<NewGoodShopAdapter.ViewHolder> {

    private List<HomeEntity.ConfigurationsBean.ItemListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public NewGoodShopAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends the items, so repeated calls add to the existing ones. Because of the three-row cap,
     * items past the third are kept but never shown.
     */
    public void addAll(List<HomeEntity.ConfigurationsBean.ItemListBean> datas) {
        this.datas.addAll(datas);

        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();

    }

    /**
     * The position comes from a click and is always below 3, so it indexes one of the visible
     * items.
     */
    public String getUrl(int position) {

        return datas.get(position).getUrl();
    }

    public String getTitle(int position) {

        return datas.get(position).getTitle();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_new_good_shop_detail, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvGoodShopName.setText(datas.get(position).getTitle());
        holder.tvGoodShopTags.setText(datas.get(position).getTags());

        FrescoUtils.showThumb(holder.sdvGoodShopDetail, datas.get(position).getImageUrl(), 56, 56);
    }

    @Override
    public int getItemCount() {

        // Caps the displayed count at 3. With 5 items, 3 rows are shown; with 2 items, 2 rows are
        // shown.
        if (datas.size() > 3) {
            return 3;
        } else {
            return datas.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvGoodShopName;
        TextView tvGoodShopTags;
        SimpleDraweeView sdvGoodShopDetail;

        public ViewHolder(View view) {
            super(view);

            tvGoodShopName = (TextView) view.findViewById(R.id.tv_good_shop_name);
            tvGoodShopTags = (TextView) view.findViewById(R.id.tv_good_shop_tags);
            sdvGoodShopDetail = (SimpleDraweeView) view.findViewById(R.id.sdv_good_shop_detail);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
