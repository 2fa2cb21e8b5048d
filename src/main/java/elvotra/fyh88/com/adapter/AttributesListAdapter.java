/*
 * Shows the possible values of one product attribute in a RecyclerView and marks the one matching
 * the current value. The values string from the constructor is compared with each entry's detail
 * text. The matching row is drawn in a highlight color and all other rows in the normal text
 * color. Row taps go to the item-click listener with the row's position, and getSelectValue and
 * getSelectValueDetail map that position back to the entry's detail and value.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品值属性adapter
 */

public class AttributesListAdapter extends RecyclerView.Adapter<AttributesListAdapter.ViewHolder> {
    private List<ReleaseStandardEntity.ValuesListBean> datas;
    private LayoutInflater inflater;
    private Context context;
    private AttributesListAdapter.OnItemClickListener onItemClickListener;
    /**
     * Detail text of the current selection, fixed at construction; it must be non-null because
     * onBindViewHolder calls equals on it.
     */
    private String values;


    public void setOnItemClickListener(AttributesListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public AttributesListAdapter(Context context, String values) {
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.values = values;
    }

    public void addAll(List<ReleaseStandardEntity.ValuesListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public String getSelectValue(int pos) {
        // Returns the entry's detail text, which is the same text shown in the row.
        return datas.get(pos).getDetail();
    }
    public String getSelectValueDetail(int pos) {
        // Returns the entry's value field rather than its displayed detail.
        return datas.get(pos).getValue();
    }

    @Override
    public AttributesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row's layout params from its XML,
        // while RecyclerView attaches the view itself.
        return new AttributesListAdapter.ViewHolder(inflater.inflate(R.layout.item_attribute_value, parent, false));
    }

    @Override
    public void onBindViewHolder(AttributesListAdapter.ViewHolder holder, final int position) {
        holder.tvAttributeValue.setText(datas.get(position).getDetail());
        // The comparison is exact and case-sensitive, so only a detail identical to values gets
        // the highlight color.
        if (values.equals(datas.get(position).getDetail())) {
            holder.tvAttributeValue.setTextColor(Color.parseColor("#FF2E66"));
        } else {
            holder.tvAttributeValue.setTextColor(Color.parseColor("#343434"));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvAttributeValue;

        public ViewHolder(View view) {
            super(view);
            tvAttributeValue = (TextView) view.findViewById(R.id.tv_attribute_value);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the tapped row's position, which the caller can pass to getSelectValue or
            // getSelectValueDetail.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }

}
