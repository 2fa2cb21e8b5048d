/*
 * Lists top-level category names in a RecyclerView and highlights one selected row. The selected
 * position is kept as a string in focusList. changeFocus replaces it and redraws all rows, and
 * onBindViewHolder compares each row's position against it to choose red text on white or black
 * text on gray. Taps go to the listener with their position, which a caller can feed back into
 * changeFocus.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FirstClassifyEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyListAdapter extends RecyclerView.Adapter<ClassifyListAdapter.ViewHolder> {
    private List<FirstClassifyEntity.LeveledCategoryListBean> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Single-element holder for the selected position as a decimal string. It starts at "0", so
     * the first row is highlighted before any call to changeFocus.
     */
    private List<String> focusList = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private LayoutInflater inflater;
    private Context context;

    public ClassifyListAdapter(Context context) {
        focusList.add("0");
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<FirstClassifyEntity.LeveledCategoryListBean> lists) {
        datas.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Expects text that Integer.parseInt can read, such as "3"; anything else makes the next bind
     * throw NumberFormatException. A position past the last row leaves no row highlighted.
     */
    public void changeFocus(String position) {
        focusList.set(0, position);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ClassifyListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyListAdapter.ViewHolder(inflater.inflate(R.layout.item_all_classify, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both branches set the text color and the background, so a recycled view never keeps the
        // highlight of the row it showed before.
        if (position == Integer.parseInt(focusList.get(0))) {
            holder.tvClassifyType.setTextColor(context.getResources().getColor(R.color.text_red));
            holder.rlAllClassify.setBackgroundResource(R.color.background_white);
        } else {
            holder.tvClassifyType.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.rlAllClassify.setBackgroundResource(R.color.background_gray);
        }
        holder.tvClassifyType.setText(datas.get(position).getName());

    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvClassifyType;
        RelativeLayout rlAllClassify;


        public ViewHolder(View itemView) {
            super(itemView);
            tvClassifyType = itemView.findViewById(R.id.tv_classify_type);
            rlAllClassify = itemView.findViewById(R.id.rl_all_classify);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports getLayoutPosition, the same index that onBindViewHolder compares against the
            // focus string.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
