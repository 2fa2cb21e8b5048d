/*
 * Lists salespeople by username and tracks one selected entry through a flag on each item object.
 * addAll resets every flag, changeSelected keeps at most one item selected, and getSelestedName
 * reads that item's name back. onBindViewHolder does not read the flag, so selecting changes
 * nothing on screen; row clicks are only forwarded to the listener with the row's layout position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.SalesmanEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：业务员列表
 */

public class SalesmanListAdapter extends RecyclerView.Adapter<SalesmanListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private List<SalesmanEntity.ShopAssistantListBean> datas = new ArrayList<>();

    public SalesmanListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The reset runs over the whole of datas, including items added earlier, so appending a page
     * also clears an earlier selection.
     */
    public void addAll(List<SalesmanEntity.ShopAssistantListBean> dataList) {
        this.datas.addAll(dataList);

        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setSelected(false);
        }

        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row's layout params apply.
        return new ViewHolder(inflater.inflate(R.layout.item_salesman_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvSalesman.setText(datas.get(position).getUsername());
    }

    /**
     * Clears every flag and then sets one, so exactly one item is selected afterwards; no notify
     * is needed since binding ignores the flag.
     */
    public void changeSelected(int position) {
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setSelected(false);
        }
        datas.get(position).setSelected(true);
    }

    /**
     * Returns the first selected username, or "" when nothing is selected.
     */
    public String getSelestedName() {
        String name = "";
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelected()) {
                name = datas.get(i).getUsername();
                return name;
            }
        }
        return name;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvSalesman;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSalesman = (TextView) itemView.findViewById(R.id.tv_salesman);
            itemView.setOnClickListener(this);
        }

        /**
         * Calls the listener without a null check, so it must be set before any row is clicked.
         */
        @Override
        public void onClick(View v) {
            // 按钮点击事件需要的参数position：getLayoutPosition()
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
