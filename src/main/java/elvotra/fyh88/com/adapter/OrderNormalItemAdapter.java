/*
 * Shows a list of image URLs as 75-by-75 thumbnails in a RecyclerView, one image per row. URLs
 * arrive through addAll and clear. Tapping a thumbnail reports the row's adapter position through
 * OnItemClickListener.
 */
package elvotra.fyh88.com.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderNormalItemAdapter extends RecyclerView.Adapter<OrderNormalItemAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<String> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OrderNormalItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to the current URLs, so callers refreshing the list call clear() first.
     */
    public void addAll(List<String> imageUrls) {
        datas.addAll(imageUrls);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public OrderNormalItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 给holder添加布局
        return new OrderNormalItemAdapter.ViewHolder(inflater.inflate(R.layout.item_order_normal_list, null));
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(OrderNormalItemAdapter.ViewHolder holder, int position) {
        // The position indexes directly into the URL list, so the row count always matches
        // getItemCount.
        FrescoUtils.showThumb(holder.iv_order_list_logo, datas.get(position), 75, 75);
    }


    @Override
    public int getItemCount() {

        return datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView iv_order_list_logo;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_order_list_logo = (SimpleDraweeView) itemView.findViewById(R.id.iv_order_list_logo);
            // The holder is its own click handler, so each tap reports the current position from
            // getAdapterPosition rather than the position it was first bound to.
            iv_order_list_logo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must be called before the first tap, since the listener is
            // used without a check.
            onItemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
