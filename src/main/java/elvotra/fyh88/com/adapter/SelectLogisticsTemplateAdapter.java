/*
 * Shows logistics template tags as rows, each with a title and a check mark that is visible only
 * when its tag is checked. changeTemplate leaves exactly one tag checked at a tapped position.
 * getTemplateId and getTemplateType return the id and type of the first checked tag as text. Taps
 * are only reported to the listener, so the caller moves the check.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyTag;

import java.util.ArrayList;
import java.util.List;

public class SelectLogisticsTemplateAdapter extends RecyclerView.Adapter<SelectLogisticsTemplateAdapter.ViewHolder> {
    private List<MyTag> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public SelectLogisticsTemplateAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<MyTag> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_pop_select_template, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tvCustomValues.setText(datas.get(position).getTitle());
        if (datas.get(position).isChecked()){
            viewHolder.ivCartChose.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the mark's space, so a row's layout stays the same
            // whether or not its tag is checked.
            viewHolder.ivCartChose.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView  tvCustomValues;
        ImageView ivCartChose;

        public ViewHolder(View view) {
            super(view);
            tvCustomValues=(TextView)view.findViewById(R.id.tv_custom_values);
            ivCartChose=(ImageView)view.findViewById(R.id.iv_cart_chose);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);

        }
    }
    /**
     * Clears every tag and then checks the given one. For example, with three tags,
     * changeTemplate(2) leaves only the third checked. A position outside the list throws after
     * the clearing, leaving no tag checked.
     */
    public void changeTemplate(int position){
        for (int i=0;i<datas.size();i++){
            datas.get(i).setChecked(false);
        }
        datas.get(position).setChecked(true);
        notifyDataSetChanged();
    }
    /**
     * Returns the first checked tag's id as text, or an empty string when no tag is checked.
     */
    public String getTemplateId(){
        for (int i=0;i<datas.size();i++){
            if (datas.get(i).isChecked()){
                return datas.get(i).getId()+"";
            }
        }
        return "";
    }
    // the template type is kept in the tag's background resource id
    public String getTemplateType(){
        // Scans in the same way as getTemplateId and returns an empty string when no tag is
        // checked.
        for (int i=0;i<datas.size();i++){
            if (datas.get(i).isChecked()){
                return datas.get(i).getBackgroundResId()+"";
            }
        }
        return "";
    }

}
