/*
 * Lists selectable tags, each as a name with a check mark shown only when the MyTag's checked flag
 * is set. addAll appends rows and clear removes them, each with a full refresh. A row click passes
 * its layout position to the listener, which can then query getId, getName or getCheckPosition on
 * the same list.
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

public class GoodFactoryAdapter extends RecyclerView.Adapter<GoodFactoryAdapter.ViewHolder> {
    private List<MyTag> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GoodFactoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<MyTag> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_procurement_pull, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvListName.setText(datas.get(position).getTitle());
        // GONE rather than INVISIBLE, so an unchecked row reserves no space for the mark. Both
        // branches set visibility because a recycled holder keeps the previous row's state.
        if (datas.get(position).isChecked()) {
            holder.ivProcurementCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivProcurementCheck.setVisibility(View.GONE);
        }
    }

    public String getId(int position) {
        // The row titled "全部" maps to an empty id. Any other row gives its numeric id as text,
        // e.g. id 12 gives "12".
        if (datas.get(position).getTitle().equals("全部")) {
            return "";
        }
        return "" + datas.get(position).getId();
    }

    /**
     * Returns the index of the first checked tag as text, e.g. "2" when only the third tag is
     * checked. Later checked tags are ignored, and "" comes back when none is checked or the list
     * is empty.
     */
    public String getCheckPosition() {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isChecked()) {
                return "" + i;
            }
        }
        return "";
    }

    public String getName(int position) {
        return datas.get(position).getTitle();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvListName;
        private ImageView ivProcurementCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvListName = (TextView) itemView.findViewById(R.id.tv_list_name);
            ivProcurementCheck = (ImageView) itemView.findViewById(R.id.iv_procurement_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, a click throws NullPointerException.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
