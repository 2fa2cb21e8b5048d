/*
 * Shows a RecyclerView list of reseller team relations, one shop name per row. The rows come from
 * an in-memory list that addAll appends to and clear empties, and each call is followed by a full
 * refresh. Tapping a row passes its current layout position and view to the listener set through
 * setOnItemClickListener. The caller can then fetch the backing entry for that position with
 * getDate.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ResellerTeamEntity;

import java.util.ArrayList;
import java.util.List;

public class MyCommissionGroupAdapter extends RecyclerView.Adapter<MyCommissionGroupAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private List<ResellerTeamEntity.ResellerTeamRelationsBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public MyCommissionGroupAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<ResellerTeamEntity.ResellerTeamRelationsBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the stored bean itself from the list; the position must be within 0..size-1.
     */
    public ResellerTeamEntity.ResellerTeamRelationsBean getDate(int position) {
        return datas.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null root, so no parent layout params are applied at inflate time and
        // the row's root size comes from defaults rather than the layout's own width and height
        // attributes.
        View view = inflater.inflate(R.layout.item_my_commission_group, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvCommissionGroupName.setText(datas.get(position).getShopName());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCommissionGroupName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCommissionGroupName = itemView.findViewById(R.id.tv_commission_group_name);
            // The whole row is the click target, and the position is read only when the click
            // happens, so it stays correct after list changes.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }
}
