/*
 * Lists a product's attribute name and value pairs in a swipe-menu RecyclerView:
 * onCreateContentView inflates the row content, onCompatCreateViewHolder wraps it, and each bind
 * copies one attribute's name and value into two text views. addAll appends rows and clear removes
 * them all, and each is followed by a full redraw.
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
import elvotra.fyh88.com.entity.ShoppingDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductParameterAdapter extends SwipeMenuAdapter<ProductParameterAdapter.ViewHolder> {
    /**
     * The adapter owns this list and addAll appends to it, so callers clear it before loading
     * another product's attributes.
     */
    private List<ShoppingDetailEntity.ItemBean.AttributesBeanX> datas = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context;

    public ProductParameterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<ShoppingDetailEntity.ItemBean.AttributesBeanX> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row keeps its XML layout
        // params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_parameter, parent, false);
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View viewHolder, int viewType) {
        return new ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tvName.setText(datas.get(position).getAttributeName());
        viewHolder.tvDetail.setText(datas.get(position).getAttributeValue());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the two text views, found once per row, so binds skip the view lookup.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDetail;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_parameter_name);
            tvDetail = (TextView) view.findViewById(R.id.tv_parameter_detail);
        }
    }
}
