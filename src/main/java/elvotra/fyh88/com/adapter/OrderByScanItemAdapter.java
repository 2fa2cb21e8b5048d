/*
 * Shows a horizontal strip of order image thumbnails, each URL drawn at 86 by 65 through
 * FrescoUtils. Tapping an image reports its layout position to a SetAdapter.OnItemClickListener.
 * getAllImageUrl joins every URL with commas in the same order, so the tapped position indexes
 * into that joined list.
 */
package elvotra.fyh88.com.adapter;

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

public class OrderByScanItemAdapter extends RecyclerView.Adapter<OrderByScanItemAdapter.ViewHolder> {
    private List<String> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private SetAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(SetAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OrderByScanItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<String> datas) {
        // Appends to the current list; OrderByScanAdapter makes a new instance on each bind, so
        // the list starts empty there.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_order_by_scan_image, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FrescoUtils.showThumb(holder.sdvOrderImage, datas.get(position), 86, 65);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvOrderImage;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvOrderImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_order_image);
            // The click listener is on the image view rather than the row, so only taps on the
            // image itself are reported.
            sdvOrderImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public String getAllImageUrl() {
        String urls = "";
        for (int i = 0; i < datas.size(); i++) {

            urls += datas.get(i) + ",";
        }
        // Example: URLs u1 and u2 build "u1,u2,", and the last comma is removed, giving "u1,u2".
        // With no URLs it returns "".
        return urls.isEmpty() ? urls : urls.substring(0, urls.length() - 1);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
