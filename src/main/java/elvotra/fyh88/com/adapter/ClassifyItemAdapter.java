/*
 * Shows at most six category entries in a RecyclerView, each as a name plus a logo loaded through
 * FrescoUtils, and reports row taps to a registered listener. Callers fill the list with addAll
 * and empty it with clear, and both redraw every row. getParentId turns a reported position back
 * into the entry's id, so it relies on the same list order that binding uses.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyItemAdapter extends RecyclerView.Adapter<ClassifyItemAdapter.ViewHolder> {
    /**
     * Backing list in display order. Only its first six entries are ever bound, because
     * getItemCount caps the count.
     */
    private List<FirstClassifyEntity.LeveledCategoryListBean> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private LayoutInflater inflater;
    private Context context;

    public ClassifyItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<FirstClassifyEntity.LeveledCategoryListBean> lists) {
        datas.addAll(lists);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ClassifyItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_width and layout_height from the
        // XML are not applied to the row.
        return new ClassifyItemAdapter.ViewHolder(inflater.inflate(R.layout.item_classify_details, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvItemClassifyDetails.setText(datas.get(position).getName());
        // The logo is requested at 70 by 70 through FrescoUtils.showThumb. The hierarchy set in
        // the ViewHolder decides how it is scaled and what shows while it loads.
        FrescoUtils.showThumb(holder.sdvClassifyBackground,datas.get(position).getLogoUrl(),70,70);


    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvItemClassifyDetails;
        SimpleDraweeView sdvClassifyBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tvItemClassifyDetails = itemView.findViewById(R.id.tv_item_classify_details);
            sdvClassifyBackground = itemView.findViewById(R.id.sdv_classify_background);
            // Each holder builds its own hierarchy. The same loading image serves as placeholder,
            // failure and progress image, and all of them, plus the real image, are scaled
            // FIT_CENTER so the whole picture fits inside the view.
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
            GenericDraweeHierarchy hierarchy = builder
                    .setFailureImage(R.mipmap.iv_loading)
                    .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setPlaceholderImage(R.mipmap.iv_loading)
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setProgressBarImage(R.mipmap.iv_loading)
                    .setProgressBarImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .build();
            sdvClassifyBackground.setHierarchy(hierarchy);

        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is the row's current index in the layout, which a caller can pass
            // straight to getParentId.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows: 9 entries give 6, 4 entries give 4, and an empty list gives 0.
        if (datas.size() >= 6) {
            return 6;
        } else {
            return datas.size();
        }

    }

    /**
     * Expects a position below datas.size(). Positions from click callbacks fall under the six-row
     * cap and so inside the list.
     */
    public int getParentId(int position) {
        return datas.get(position).getId();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
