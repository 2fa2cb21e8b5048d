/*
 * Shows up to three product thumbnails from a home configuration list and reports taps by
 * position. addAll appends items and refreshes, and getShoppingId maps a tapped position back to
 * the product id.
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

public class ShowDesignAdapter extends RecyclerView.Adapter<ShowDesignAdapter.ViewHolder> {

    private List<HomeEntity.ConfigurationsBean.ItemListBean.ItemListBeanX> datas;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    private Context context;

     public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShowDesignAdapter(Context context) {
        datas = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<HomeEntity.ConfigurationsBean.ItemListBean.ItemListBeanX> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        // Only empties the list; the view is redrawn when a later addAll calls
        // notifyDataSetChanged.
        datas.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_show_design_detail, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each thumbnail is requested at 80 by 80.
        FrescoUtils.showThumb(holder.sdvShowDesignDetail, datas.get(position).getImageUrl(), 80, 80);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three, so with five items only positions 0 to 2 are bound or
        // clickable; the rest stay in datas.
        if (datas.size() > 3) {
            return 3;
        } else {
            return datas.size();
        }
    }

    public int getShoppingId(int position) {
        return datas.get(position).getId();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private SimpleDraweeView sdvShowDesignDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvShowDesignDetail = (SimpleDraweeView) itemView.findViewById(R.id.sdv_show_design_detail);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before a tap; the position indexes datas, just as
            // getShoppingId uses it.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
