/*
 * Shows category entries, each with its name and a logo thumbnail in an item_classify_details row.
 * The whole row is clickable and reports its layout position to one registered listener. The
 * caller can then turn that position into the category's id with getParentId. addAll appends and
 * clear empties the list, and each is followed by a full refresh.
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
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreClassifyAdapter extends RecyclerView.Adapter<MoreClassifyAdapter.ViewHolder> {

    private List<FirstClassifyEntity.LeveledCategoryListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Stays null until setOnItemClickListener is called, and every holder's onClick dereferences
     * it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MoreClassifyAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to what is already there, so reloading means calling clear first.
     */
    public void addAll(List<FirstClassifyEntity.LeveledCategoryListBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the LayoutManager gives the row default layout params
        // rather than the ones declared on the item's root element.
        return new ViewHolder(inflater.inflate(R.layout.item_classify_details, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvItemClassifyDetails.setText(datas.get(position).getName());
        // The logo URL and the size 80 by 80 go to FrescoUtils.showThumb on every bind, so a
        // recycled holder always gets this entry's image.
        FrescoUtils.showThumb(holder.sdvClassifyBackground, datas.get(position).getLogoUrl(), 80, 80);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns the id of the entry at pos; pos must be in range. The position passed to onItemClick
     * works here, since both index the same list.
     */
    public int getParentId(int pos) {
        return datas.get(pos).getId();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvClassifyBackground;
        TextView tvItemClassifyDetails;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            sdvClassifyBackground = itemView.findViewById(R.id.sdv_classify_background);
            tvItemClassifyDetails = itemView.findViewById(R.id.tv_item_classify_details);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition matches the row as currently drawn, so getParentId gets the tapped
            // entry.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
