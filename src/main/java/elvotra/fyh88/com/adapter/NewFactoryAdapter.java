/*
 * Shows a list of home-configuration items as rows with a text line and a 60 by 60 thumbnail. The
 * list starts empty, grows through addAll and is emptied with clear. Each call triggers a full
 * refresh. Row clicks reach the registered listener as the layout position.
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
public class NewFactoryAdapter extends RecyclerView.Adapter<NewFactoryAdapter.ViewHolder> {

    /**
     * Created empty so that getItemCount and addAll work before any data arrives. The adapter owns
     * this list, and incoming items are copied into it.
     */
    private List<HomeEntity.ConfigurationsBean.ItemListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public NewFactoryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends the given items to the existing ones instead of replacing them. Calling it twice
     * with the same 2 items gives 4 rows, so callers that reload data need to call clear first.
     */
    public void addAll(List<HomeEntity.ConfigurationsBean.ItemListBean> datas) {
        this.datas.addAll(datas);

        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_new_factory_detail, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The title view is filled from the item's url field, not from its title.
        holder.tvFactoryTitle.setText(datas.get(position).getUrl());

        FrescoUtils.showThumb(holder.sdvFactoryDetail, datas.get(position).getImageUrl(), 60, 60);
    }

    @Override
    public int getItemCount() {

        return datas.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvFactoryTitle;
        SimpleDraweeView sdvFactoryDetail;

        public ViewHolder(View view) {
            super(view);

            tvFactoryTitle = (TextView) view.findViewById(R.id.tv_factory_title);
            sdvFactoryDetail = (SimpleDraweeView) view.findViewById(R.id.sdv_factory_detail);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position is sent so the click handler can look up the item the row shows
            // at the moment it is tapped.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
