/*
 * Lists category entries with checkboxes, followed by one extra row labelled 自定义 (custom) that has
 * no checkbox. Check states live in checkStateList, which every method that adds or removes
 * entries keeps index-aligned with datas. getSelectName uses that pairing to join the checked
 * names, changeChecked flips one state, and addNewValues appends an entry that starts checked. Row
 * taps, including on the extra row, go to the listener with the layout position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FirstClassifyEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectSizeDetailAdapter extends RecyclerView.Adapter<SelectSizeDetailAdapter.ViewHolder> {

    private List<FirstClassifyEntity.LeveledCategoryListBean> datas = new ArrayList<>();
    /**
     * One Boolean per entry in datas at the same index; true means checked.
     */
    private List<Boolean> checkStateList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    public static interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public SelectSizeDetailAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Adds one unchecked state for every new entry.
     */
    public void addAll(List<FirstClassifyEntity.LeveledCategoryListBean> datas){
        this.datas.addAll(datas);
        for (int i = 0; i < datas.size(); i++){
            checkStateList.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps only entries with the given parentId, including ones added earlier, then appends
     * one unchecked state for every remaining entry that has none yet.
     */
    public void addAll(List<FirstClassifyEntity.LeveledCategoryListBean> datas,int parentId){
        this.datas.addAll(datas);
        // Walks backwards so removals do not shift unvisited indexes. States exist only for
        // entries present before this call, so an index at or past the state list's size belongs
        // to a new entry and only datas loses it. Example: 2 old entries plus 3 new give 5 entries
        // and 2 states, and removing index 4 leaves the states alone.
        for (int i = this.datas.size()-1; i>=0; i--){
            if (parentId != this.datas.get(i).getParentId()){
                this.datas.remove(i);
                if (i < checkStateList.size()){
                    checkStateList.remove(i);
                }
            }
        }
        // Pads with unchecked states until both lists have the same length.
        while (checkStateList.size() < this.datas.size()){
            checkStateList.add(false);
        }
        notifyDataSetChanged();
    }

    public void clear(){
        // No notify call follows, so rows on screen are not rebound here.
        checkStateList.clear();
        datas.clear();
    }

    public String getSelectName(){
        // Collects each checked entry's name followed by a comma, then trims the last comma.
        // Example: "S" and "L" checked give "S,L"; nothing checked gives "".
        String selectName = "";
        for (int i =0 ; i< checkStateList.size();i++){
            if (checkStateList.get(i)){
                selectName += datas.get(i).getName()+",";
            }
        }
        if (!TextUtils.isEmpty(selectName)){
            selectName = selectName.substring(0,selectName.length()-1);
        }
            return selectName;
    }

    public void changeChecked(int position){
        // Only the toggled row is rebound. position must be below the number of entries, so it
        // cannot be the extra row.
        checkStateList.set(position,!checkStateList.get(position));
        notifyItemChanged(position);
    }

    public String getName(int position){
        return datas.get(position).getName();
    }

    public void addNewValues(FirstClassifyEntity.LeveledCategoryListBean bean){
        datas.add(bean);
        // New entries added here start checked, unlike those from addAll.
        checkStateList.add(true);
        notifyDataSetChanged();
    }

    @Override
    public SelectSizeDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectSizeDetailAdapter.ViewHolder(inflater.inflate(R.layout.item_select_size_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(final SelectSizeDetailAdapter.ViewHolder holder, int position) {
        // A position equal to datas.size() is the extra last row added by getItemCount.
        if (position<datas.size()) {
            holder.cbSelectSize.setVisibility(View.VISIBLE);
            holder.tvSelectSizeName.setText(datas.get(position).getName());
            if (checkStateList.get(position)){
                holder.cbSelectSize.setChecked(true);
            }else{
                holder.cbSelectSize.setChecked(false);
            }
        }else{
            holder.cbSelectSize.setVisibility(View.GONE);
            holder.tvSelectSizeName.setText("自定义");
        }
    }

    @Override
    public int getItemCount() {
        // One more than the number of entries, to make room for the trailing 自定义 row.
        return datas.size()+1;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tvSelectSizeName;
        CheckBox cbSelectSize;
        public ViewHolder(View itemView) {
            super(itemView);
            tvSelectSizeName = (TextView) itemView.findViewById(R.id.tv_select_size_name);
            cbSelectSize = (CheckBox) itemView.findViewById(R.id.cb_select_size);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
                // The position may equal the number of entries when the extra row is tapped; the
                // listener must be set before any tap.
                onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
