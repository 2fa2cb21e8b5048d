/*
 * Lists friend groups in a swipe-menu list whose first row is always the fixed "我的好友" entry,
 * followed by one row per group in the internal list. Callers work in adapter positions, and
 * deleteItem, editItem and getId subtract one to reach the list. addAll and addItem append, clear
 * empties the list, and each triggers a full refresh. A row click passes the layout position to
 * the listener set beforehand.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.FriendTreeEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupingManagementAdapter extends SwipeMenuAdapter<GroupingManagementAdapter.ViewHolder> {
    private List<FriendTreeEntity.FriendTreeBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GroupingManagementAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<FriendTreeEntity.FriendTreeBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void addItem(FriendTreeEntity.FriendTreeBean group) {
        // Inserting at index size appends, so a new group shows as the last row.
        this.datas.add(this.datas.size(), group);
        notifyDataSetChanged();
    }

    // Row 0 is the fixed default group, so list indices are shifted by one
    public void deleteItem(int position) {
        // Position 0, the fixed row, maps to index -1 and throws, so callers pass positions from 1
        // up; e.g. position 3 removes the group at index 2.
        datas.remove(position - 1);
        notifyDataSetChanged();
    }

    public void editItem(int position, String name) {
        // Renames the group object in place, so any other holder of the same FriendTreeBean sees
        // the new name too; position 0 throws just as in deleteItem.
        datas.get(position - 1).getFriendGroup().setName(name);
        notifyDataSetChanged();
    }

    public String getId(int position) {
        // Uses the same shift as deleteItem: position 1 gives the first group's id, and position 0
        // throws.
        return datas.get(position - 1).getFriendGroup().getId();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grouping_management, parent, false);
    }

    @Override
    public GroupingManagementAdapter.ViewHolder onCompatCreateViewHolder(View realContentView, int i) {
        // Wraps the content view it is handed in a ViewHolder, which also registers the row click.
        return new GroupingManagementAdapter.ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(GroupingManagementAdapter.ViewHolder holder, int position) {
        // The fixed row has no backing entry, so its label is a constant rather than list data.
        if (position == 0) {
            holder.tvGroupingName.setText("我的好友");
        } else
            holder.tvGroupingName.setText(datas.get(position - 1).getFriendGroup().getName());
    }

    @Override
    public int getItemCount() {
        // One extra for the fixed row, so an empty group list still shows one row.
        return datas.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvGroupingName;


        public ViewHolder(View itemView) {
            super(itemView);
            tvGroupingName = (TextView) itemView.findViewById(R.id.tv_grouping_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Throws NullPointerException if a row is clicked before setOnItemClickListener. The
            // position counts the fixed row as 0.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
