/*
 * Lists shop product categories in a RecyclerView, showing each category's name and, on every row
 * except the first, an extra tv_get_all label. Rows are filled by addAll and cleared by clear. The
 * listener receives only a position and a view, so it uses getId, getName and isHasAccessKey to
 * look up the clicked category.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ShopCenterClassifyEntity;

import java.util.ArrayList;
import java.util.List;

public class ShopCenterClassifyAdapter extends RecyclerView.Adapter<ShopCenterClassifyAdapter.ViewHolder> {
    /**
     * The order of this list defines the positions used by the getters and by the first-row check
     * in onBindViewHolder.
     */
    private List<ShopCenterClassifyEntity.ShopProductCategoryListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public ShopCenterClassifyAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void addAll(List<ShopCenterClassifyEntity.ShopProductCategoryListBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 清除列表的所有数据
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }


    public String getId(int position) {
        return datas.get(position).getId();
    }

    public String getName(int position) {
        return datas.get(position).getName();
    }

    /**
     * Passes the category's access-key flag through unchanged; what it gates is up to the caller.
     */
    public boolean isHasAccessKey(int position) {
        return datas.get(position).isHasAccessKey();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's root size attributes are not applied.
        View v = inflater.inflate(R.layout.item_shop_center_classify, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both branches set visibility because holders are reused. Without the else branch, a
        // holder recycled from row 0 would keep the label hidden.
        if (position == 0) {
            holder.tvGetAll.setVisibility(View.GONE);
        } else {
            holder.tvGetAll.setVisibility(View.VISIBLE);
        }
        holder.tvItemTitle.setText(datas.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvItemTitle;
        TextView tvGetAll;

        public ViewHolder(View itemView) {
            super(itemView);
            tvItemTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            tvGetAll = (TextView) itemView.findViewById(R.id.tv_get_all);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The whole row is the click target, so the view passed is always the item view.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
