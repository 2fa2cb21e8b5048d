/*
 * Shows up to six image URLs as thumbnails inside one supply row, sizing them for either a
 * single-image layout or a three-column layout. Callers fill the adapter with addAll or empty it
 * with clear, and each of these triggers a full rebind. A click on an image reaches the registered
 * listener with that image's index and view.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplyImageItemAdapter extends RecyclerView.Adapter<SupplyImageItemAdapter.ViewHolder> {
    private List<String> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SupplyImageItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<String> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because the RecyclerView attaches the item
        // view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_supply_image, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With exactly one URL, the image loads at 160 by 160 and keeps the size set in its
        // layout; otherwise it becomes a cell one third of the available width.
        if (datas.size() == 1) {
            FrescoUtils.showThumb(holder.sdvImageList, datas.get(position), 160, 160);
        } else {
            // The cast requires the image view to sit directly inside a RelativeLayout in
            // item_supply_image.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.sdvImageList.getLayoutParams();
            // Available width in dp is the screen width minus 110 and two 13 margins. For a 360 dp
            // screen that is 360 - 110 - 26 = 224, so each cell is 224 / 3 = 74 dp after integer
            // division.
            int gridWidth = DensityUtil.px2dip(context, getWindowWidth()) - 110 - 13 * 2;
            // Only the height is set, converted back to pixels; the width stays as the layout
            // gives it.
            params.height = DensityUtil.dip2px(context, gridWidth / 3);
            holder.sdvImageList.setLayoutParams(params);
            FrescoUtils.showThumb(holder.sdvImageList, datas.get(position), gridWidth / 3, gridWidth / 3);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at six, so seven URLs still show six cells and later entries stay in
        // datas unshown.
        if (datas.size() >= 6) {
            return 6;
        } else {
            return datas.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleDraweeView sdvImageList;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvImageList = itemView.findViewById(R.id.sdv_image_list);
            sdvImageList.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the clicked image's index and its view to whoever registered through
            // setOnItemClickListener.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Returns the default display width in pixels, read through the window service of the stored
     * context.
     */
    public int getWindowWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
}
