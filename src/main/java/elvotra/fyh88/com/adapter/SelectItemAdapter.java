/*
 * Lists store categories by name, each row with a label saying whether its position is among the
 * picked ones. The picked positions come in as strings through setSelected, which does not refresh
 * the rows itself. Taps reach the listener with the row position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.StoreItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.ViewHolder> {
    private List<StoreItemEntity.CategoriesBean> datas = new ArrayList<>();
    /**
     * Row positions stored as decimal strings, such as "0" and "2". It starts empty, so every row
     * shows as not picked until setSelected is called.
     */
    private List<String> selected = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public SelectItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<StoreItemEntity.CategoriesBean> classify) {
        datas.addAll(classify);
        notifyDataSetChanged();
    }

    /** The picked positions, as text; each row's label is bound from them. */
    public void setSelected(List<String> selected) {
        // Keeps the caller's list itself, not a copy, and does not notify the view. Changes appear
        // only when rows are bound again, for example after notifyDataSetChanged.
        this.selected = selected;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.select_store_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // A null or empty category name shows an empty title.
        if (!TextUtils.isEmpty(datas.get(position).getCatName())){
            viewHolder.tvItemTitle.setText(datas.get(position).getCatName());
        } else {
            viewHolder.tvItemTitle.setText("");
        }
        // A reused row view still shows the label of the row it showed before.
        boolean picked = selected.contains(position + "");
        // Text and colour are set on every bind in both cases. For example, with selected
        // ["0","2"], rows 0 and 2 show the select string in black and row 1 shows the no_select
        // string in the tv_color colour.
        viewHolder.tvSureItem.setText(context.getString(picked ? R.string.select : R.string.no_select));
        viewHolder.tvSureItem.setTextColor(picked ? Color.BLACK : ContextCompat.getColor(context, R.color.tv_color));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvItemTitle;
        private TextView tvSureItem;
        public ViewHolder(View view) {
            super(view);
            tvItemTitle=(TextView)view.findViewById(R.id.tv_select_item);
            tvSureItem=(TextView)view.findViewById(R.id.tv_sure_item);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position passed on is the one the caller compares with the strings in selected.
            onItemClickListener.onItemClick(getLayoutPosition(), v);

        }
    }
}
