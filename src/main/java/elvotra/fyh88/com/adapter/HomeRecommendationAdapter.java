/*
 * Displays recommended products as an image, a title and a price, drawn from an internal list that
 * addAll appends to and clear empties, each with a full refresh. A row click passes the layout
 * position to the listener, which can turn it into the product id with getShoppingId on the same
 * list.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.HomeEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendationAdapter extends RecyclerView.Adapter<HomeRecommendationAdapter.ViewHolder> {
    private List<HomeEntity.ConfigurationsBean.ItemListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private HomeRecommendationAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(HomeRecommendationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeRecommendationAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<HomeEntity.ConfigurationsBean.ItemListBean> mData) {
        this.datas.addAll(mData);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeRecommendationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_home_recommendation, null));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeRecommendationAdapter.ViewHolder holder, int position) {
        // Binding only happens for positions below getItemCount, which is the list size, so this
        // check is always true when reached.
        if (datas.size() >= 1) {
            FrescoUtils.showThumb(holder.ivResult, datas.get(position).getImageUrl(), 179, 179);
            holder.tvName.setText(datas.get(position).getTitle());
            // The price appears as given after the "¥ " prefix, e.g. a price of 99 shows as "¥
            // 99"; no formatting is applied here.
            holder.tvPrice.setText("¥ " + datas.get(position).getPrice());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Reads the id from the same list the rows were bound from, so the position must be below the
     * current size.
     */
    public int getShoppingId(int position) {
        return datas.get(position).getId();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView ivResult;
        TextView tvName, tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivResult = itemView.findViewById(R.id.sdv_result_background);
            tvName = itemView.findViewById(R.id.tv_result_name);
            tvPrice = itemView.findViewById(R.id.tv_result_price);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click before setOnItemClickListener throws NullPointerException.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
