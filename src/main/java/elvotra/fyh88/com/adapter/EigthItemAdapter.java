/*
 * Shows home-page items as a title with a small Fresco thumbnail, taken from an internal list that
 * addAll appends to and clear empties, each followed by a full refresh. A row click goes through
 * the ViewHolder to the listener set by setOnItemClickListener, which receives the row's layout
 * position. getUrl and getTitle then read the item at that position from the same list.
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

public class EigthItemAdapter extends RecyclerView.Adapter<EigthItemAdapter.ViewHolder> {
    private List<HomeEntity.ConfigurationsBean.ItemListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private EigthItemAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(EigthItemAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public EigthItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends rather than replaces, so a caller reloading the list calls clear first; otherwise
     * the same items appear twice.
     */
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
    public EigthItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EigthItemAdapter.ViewHolder(inflater.inflate(R.layout.item_eight_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull EigthItemAdapter.ViewHolder holder, int position) {
        // getItemCount equals the list size, so binding only runs when the list has items and this
        // check is always true when reached.
        if (datas.size()>=1){
            holder.title.setText(datas.get(position).getTitle());
            FrescoUtils.showThumb(holder.logo, datas.get(position).getImageUrl(),50,50);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The position must be in 0..size-1. It is the value the click listener receives, so the two
     * match as long as the list does not change between the click and this call.
     */
    public String getUrl(int position){
        return datas.get(position).getUrl();
    }

    public String getTitle(int position){
        return datas.get(position).getTitle();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        SimpleDraweeView logo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            title = itemView.findViewById(R.id.tv_eight_item_title);
            logo = itemView.findViewById(R.id.sdv_eight_item_logo);
        }


        @Override
        public void onClick(View v) {
            // The listener must be set before the first click; with none set this call throws
            // NullPointerException.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
