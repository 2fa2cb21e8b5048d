/*
 * Shows one level of categories in a RecyclerView, each row with its name and, depending on a
 * display mode given with the data, a logo and a right arrow. A screen fills the level with
 * addAll, which also sets the mode used for every row. It reads a tapped row's id and name back
 * through getNextParentId and getName. Taps reach the listener from setOnItemClickListener as a
 * position and the tapped view.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectClassifyOldAdapter extends RecyclerView.Adapter<SelectClassifyOldAdapter.ViewHolder> {
    private List<FirstClassifyEntity.LeveledCategoryListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Display mode for every row, handled as 1, 2 or 3 in onBindViewHolder. Only addAll sets it,
     * so the latest call decides the mode for old and new rows alike.
     */
    private int type;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public SelectClassifyOldAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to the current rows rather than replacing them, so call clear first to show a new
     * level.
     */
    public void addAll(List<FirstClassifyEntity.LeveledCategoryListBean> classify, int type) {
        this.type=type;
        datas.addAll(classify);
        notifyDataSetChanged();
    }
    /**
     * Does not notify the view itself, so the rows stay on screen until the next addAll's
     * notifyDataSetChanged redraws the list.
     */
    public void clear(){
        datas.clear();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_select_classify_old, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tvClassifyType.setText(datas.get(position).getName());
        // type decides whether the logo and the right arrow are shown
        switch (type){
            // A mode other than 1 to 3 matches no case, so both images keep the visibility the
            // layout or an earlier bind gave them.
            case 1:
                // Mode 1 requests the logo at 25 by 25 through FrescoUtils before making the logo
                // view visible.
                FrescoUtils.showThumb(viewHolder.ivClassifyType, datas.get(position).getLogoUrl(), 25,25);
                viewHolder.ivClassifyType.setVisibility(View.VISIBLE);
                viewHolder.ivRight.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.ivClassifyType.setVisibility(View.GONE);
                viewHolder.ivRight.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.ivClassifyType.setVisibility(View.GONE);
                viewHolder.ivRight.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvClassifyType;
        SimpleDraweeView ivClassifyType;
        ImageView ivRight;

        public ViewHolder(View view) {
            super(view);
            tvClassifyType = (TextView) view.findViewById(R.id.tv_classify_type);
            ivClassifyType = (SimpleDraweeView) view.findViewById(R.id.iv_classify_type);
            ivRight = (ImageView) view.findViewById(R.id.iv_right);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position passed on is the index to hand to getNextParentId or getName for the
            // tapped row.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
    public int getNextParentId(int position){
        return datas.get(position).getId();
    }
    public String getName(int position){
        return datas.get(position).getName();
    }
    public int getType(){
        return type;
    }
}
