/*
 * Shows a grid of chosen images followed by one extra cell for adding another image. There is one
 * more row than there are images: rows 0 to size-1 show an image with a clear button, and the row
 * at index size shows only the upload button. Clicks on the row, the clear button or the upload
 * button all reach the single listener with the position and clicked view. The caller uses
 * addItem, deleteItem and getItemUrl to change or read the images.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ImageListWithCdnEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeCommoditiesAdapter extends RecyclerView.Adapter<ChangeCommoditiesAdapter.ViewHolder> {

    private List<ImageListWithCdnEntity> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(ChangeCommoditiesAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public ChangeCommoditiesAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<ImageListWithCdnEntity> mDatas) {
        datas.addAll(mDatas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Uses notifyItemRemoved rather than a full refresh, so later rows move up by one and
     * getLayoutPosition reports their new positions. The position must be an image row, not the
     * upload cell.
     */
    public void deleteItem(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Valid only for image rows; the upload cell's position equals datas.size() and has no entry.
     */
    public String getItemUrl(int position) {
        return datas.get(position).getTotalImageUrl();
    }

    /**
     * The new image goes at the end, just before the upload cell.
     */
    public void addItem(ImageListWithCdnEntity image) {
        datas.add(image);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_issue, null));
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {


        private ImageView ivUploadPhoto;
        private ImageView ivClearImage;
        private SimpleDraweeView sdvAddImage;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            ivUploadPhoto = view.findViewById(R.id.iv_upload_photo);
            ivClearImage = view.findViewById(R.id.iv_clear_image);
            sdvAddImage = view.findViewById(R.id.sdv_add_image);
            // The row and both buttons send the same callback, so the listener tells them apart by
            // the view passed in.
            ivClearImage.setOnClickListener(this);
            ivUploadPhoto.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Upload cell: e.g. with 3 images, positions 0 to 2 are images and position 3 is this
        // cell.
        if (position == datas.size()) {
            holder.ivUploadPhoto.setVisibility(View.VISIBLE);
            holder.ivClearImage.setVisibility(View.GONE);
            holder.sdvAddImage.setVisibility(View.GONE);
        } else {
            // With a non-empty no-CDN URL the full URL is loaded through showThumb; otherwise it
            // goes through showLocalImage. Both request 62 by 62.
            if (!TextUtils.isEmpty(datas.get(position).getNoCdnImageUrl())) {
                FrescoUtils.showThumb(holder.sdvAddImage, datas.get(position).getTotalImageUrl(), 62, 62);
            } else {
                FrescoUtils.showLocalImage(holder.sdvAddImage, datas.get(position).getTotalImageUrl(), 62, 62);
            }
            holder.ivUploadPhoto.setVisibility(View.GONE);
            holder.ivClearImage.setVisibility(View.VISIBLE);
            holder.sdvAddImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The extra row is the upload cell.
        return datas.size() + 1;
    }
}
