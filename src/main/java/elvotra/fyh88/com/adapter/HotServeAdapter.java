/*
 * Shows one image tile per item entry, loaded through FrescoUtils.showThumb. addAll appends
 * entries and clear empties them. A tap on a tile goes to the registered listener with its
 * position, and the caller maps that position back to the entry's link and title through getUrl
 * and getTitle.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.HomeEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class HotServeAdapter extends RecyclerView.Adapter<HotServeAdapter.ViewHolder> {
    private List<HomeEntity.ConfigurationsBean.ItemListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HotServeAdapter(Context context){
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<HomeEntity.ConfigurationsBean.ItemListBean> itemList){
        datas.addAll(itemList);
        notifyDataSetChanged();
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_hot_serve,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebinds the entry's image URL each time a holder is reused, so a recycled tile takes the
        // image of its new entry.
        if (datas.size()>=1) {
            FrescoUtils.showThumb(holder.sdvHotServe, datas.get(position).getImageUrl(), 179, 70);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Index is a row position; getUrl and getTitle read the same entry, so pass them the position
     * from the click callback.
     */
    public String getUrl(int index){
        return datas.get(index).getUrl();
    }

    public String getTitle(int index){
        return datas.get(index).getTitle();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvHotServe;
        public ViewHolder(View itemView) {
            super(itemView);
            sdvHotServe = (SimpleDraweeView) itemView.findViewById(R.id.sdv_hot_serve);
            // The listener is attached to the image view rather than to itemView, so the View
            // reported to the callback is always that image view.
            sdvHotServe.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
