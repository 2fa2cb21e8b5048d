/*
 * Shows one thumbnail per image URL in a four-column grid, spacing cells by column so the outer
 * edges get no side margin. Taps on an image report its position to the registered listener, which
 * CheckCompactAdapter uses to open the enlarged view.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckCompactItemAdapter extends RecyclerView.Adapter<CheckCompactItemAdapter.ViewHolder> {

    private List<String> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(CheckCompactItemAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public CheckCompactItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<String> mDatas) {
        datas.addAll(mDatas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_check_compact_child, null));
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        SimpleDraweeView sdvCheckCompact;

        public ViewHolder(View view) {
            super(view);
            sdvCheckCompact = view.findViewById(R.id.sdv_check_compact);
            // Only the image itself is clickable, not the whole row.
            sdvCheckCompact.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Starts from the image's current width and height; the margins below are set on this
        // copy.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.sdvCheckCompact.getLayoutParams());
        // Column is taken from the index, assuming four columns: 0 is leftmost and gets only a
        // right margin, 3 is rightmost and gets only a left one, 1 and 2 get both. Every cell gets
        // a 5 dp bottom margin. E.g. position 6 gives 6 % 4 = 2, a middle column.
        if (position % 4 == 0) {
            params.setMargins(0, 0, DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 5));
        } else if (position % 4 == 3) {
            params.setMargins(DensityUtil.dip2px(context, 5), 0, 0, DensityUtil.dip2px(context, 5));
        } else {
            params.setMargins(DensityUtil.dip2px(context, 5), 0, DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 5));
        }
        holder.sdvCheckCompact.setLayoutParams(params);
        // The thumbnail is requested at 90 by 90.
        FrescoUtils.showThumb(holder.sdvCheckCompact, datas.get(position), 90, 90);

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
