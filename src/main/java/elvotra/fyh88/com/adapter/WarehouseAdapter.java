/*
 * Shows warehouse fabric entries in a RecyclerView list. Each row has a thumbnail, a title joined
 * from two fields, and three labelled fields. The adapter owns its data list: addAll appends,
 * clear empties it, and deleteItem removes one row and animates the removal. Clicks on a row and
 * on its three buttons all go through one handler, which passes the current adapter position and
 * the clicked view to one listener. The caller can then use getId to map that position back to an
 * entry id.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.WarehouseListEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class WarehouseAdapter extends RecyclerView.Adapter<WarehouseAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Entries are copied into this adapter-owned list, so later changes to the caller's list do
     * not show here.
     */
    private List<WarehouseListEntity.FabricInfoListBean> datas = new ArrayList<>();
    private Context context;

    public WarehouseAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends after the existing entries, so call clear first to replace the list. A null argument
     * makes ArrayList.addAll throw.
     */
    public void addAll(List<WarehouseListEntity.FabricInfoListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * pos must be between 0 and size minus 1, or get throws IndexOutOfBoundsException.
     */
    public String getId(int pos) {
        return datas.get(pos).getId();
    }

    public void deleteItem(int pos) {
        datas.remove(pos);
        // Unlike a full refresh, this lets RecyclerView animate the removal. Later rows shift up
        // by one, and getAdapterPosition in onClick reflects that shift.
        notifyItemRemoved(pos);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_warehouse_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the first of the comma-separated images is shown as the thumbnail
        if (!TextUtils.isEmpty(datas.get(position).getCptp())) {
            // For example, "a.jpg,b.jpg" gives strings[0] = "a.jpg".
            String[] strings = datas.get(position).getCptp().split(",");
            FrescoUtils.showThumb(holder.sdvWarehouse, strings[0], 80, 80);
        } else {
            // The image view is updated on every bind, even when the entry has no image.
            FrescoUtils.showThumb(holder.sdvWarehouse, null, 80, 80);
        }
        // A null field is printed as the text "null".
        holder.tvWarehouseTitle.setText(datas.get(position).getCpmc() + "  " + datas.get(position).getCpbh());
        // A fixed escaped label prefix comes before the field value, and the two lines below
        // follow the same pattern.
        holder.tvWarehouseBottomName.setText("\u6837\u54c1\u540d\u79f0\uff1a" + datas.get(position).getYpmc());
        holder.tvWarehouseFactoryName.setText("\u5de5\u5382\u540d\u79f0\uff1a" + datas.get(position).getGcmc());
        holder.tvWarehouseCraftName.setText("\u52a0\u5de5\u5de5\u827a\uff1a" + datas.get(position).getJggy());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvWarehouse;
        TextView tvWarehouseTitle;
        TextView tvWarehouseBottomName;
        TextView tvWarehouseFactoryName;
        TextView tvWarehouseCraftName;
        Button btnEdit;
        Button btnCheck;
        Button btnDelete;

        public ViewHolder(View view) {
            super(view);
            sdvWarehouse = (SimpleDraweeView) view.findViewById(R.id.sdv_warehouse);
            tvWarehouseTitle = (TextView) view.findViewById(R.id.tv_warehouse_title);
            tvWarehouseBottomName = (TextView) view.findViewById(R.id.tv_warehouse_bottom_name);
            tvWarehouseFactoryName = (TextView) view.findViewById(R.id.tv_warehouse_factory_name);
            tvWarehouseCraftName = (TextView) view.findViewById(R.id.tv_warehouse_craft_name);
            btnEdit = (Button) view.findViewById(R.id.btn_edit);
            btnCheck = (Button) view.findViewById(R.id.btn_check);
            btnDelete = (Button) view.findViewById(R.id.btn_delete);
            view.setOnClickListener(this);
            btnEdit.setOnClickListener(this);
            btnCheck.setOnClickListener(this);
            btnDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // NO_POSITION means the holder is being removed or is not laid out yet, so the click
            // is dropped.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The row and all three buttons share this call, so the caller tells them apart by the
            // view passed in.
            onItemClickListener.onItemClick(pos, v);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Must be set before any click arrives, because onClick calls the listener without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
