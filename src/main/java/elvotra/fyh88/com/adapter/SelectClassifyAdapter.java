/*
 * Shows category names as buttons, with the row at index selectTag highlighted. Rows come from
 * addAll, optionally filtered by parent id, and a tap reports the position. setTag moves the
 * highlight, while getSelectId and getSelectName read the selected row.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FirstClassifyEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectClassifyAdapter extends RecyclerView.Adapter<SelectClassifyAdapter.ViewHolder> {
    private List<FirstClassifyEntity.LeveledCategoryListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Index into datas of the highlighted row; 0 by default.
     */
    private int selectTag = 0;

    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectClassifyAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<FirstClassifyEntity.LeveledCategoryListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Filters the whole list after appending, so rows already held with another parent id are
     * dropped too. Iterating from the end keeps remove(i) from shifting rows not yet checked.
     */
    public void addAll(List<FirstClassifyEntity.LeveledCategoryListBean> datas, int parentId) {
        this.datas.addAll(datas);
        // 只保留属于该父分类的项
        for (int i = this.datas.size() - 1; i >= 0; i--) {
            if (parentId != this.datas.get(i).getParentId()) {
                this.datas.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    public String getSelectId() {
        // Needs a non-empty list and selectTag within range, or get throws
        // IndexOutOfBoundsException.
        return datas.get(selectTag).getId() + "";
    }

    public String getSelectName() {
        return datas.get(selectTag).getName();
    }

    /**
     * Redraws all rows so the old highlight is cleared and the new one is drawn.
     */
    public void setTag(int tag) {
        this.selectTag = tag;
        notifyDataSetChanged();
    }

    /**
     * Resets to the first row without redrawing, so the highlight changes only on the next
     * refresh, such as addAll or clear.
     */
    public void setTag() {
        this.selectTag = 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the item's layout params without
        // attaching the view; RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_select_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set the color and the background because a recycled holder keeps the style
        // of the row it last showed.
        if (position == selectTag) {//选中状态
            holder.btnClassifyName.setTextColor(Color.parseColor("#FFFFFF"));
            holder.btnClassifyName.setBackground(context.getResources().getDrawable(R.drawable.style_pink_25radius));
        } else {//默认状态
            holder.btnClassifyName.setTextColor(Color.parseColor("#666666"));
            holder.btnClassifyName.setBackground(null);
        }
        holder.btnClassifyName.setText(datas.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button btnClassifyName;//分类选项

        public ViewHolder(View itemView) {
            super(itemView);
            btnClassifyName = (Button) itemView.findViewById(R.id.btn_classify_name);
            btnClassifyName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
