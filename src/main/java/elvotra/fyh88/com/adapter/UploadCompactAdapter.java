/*
 * Shows picked photos followed by one add cell, holding at most ten photo cells before the add
 * cell is dropped. Positions inside the photo list show the local image and a clear icon; the
 * extra position shows only the upload icon. Both icons forward clicks with the position and the
 * tapped view, so the listener tells delete from add by which view was clicked. getDatas returns
 * the photo paths in list order.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片
 */
public class UploadCompactAdapter extends RecyclerView.Adapter<UploadCompactAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;

    //声明一个接口:用于实现条目的点击事件
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
    private List<PhotoInfo> datas = new ArrayList<>();

    public UploadCompactAdapter(Context context) {
        inflater = LayoutInflater.from(context);

        this.context = context;
    }

    /**
     * Appends without checking the ten-photo limit used by getItemCount.
     */
    public void addAll(List<PhotoInfo> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_upload_compact, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // True for photo cells; the one extra position past the photos is the add cell.
        if (position <= datas.size() - 1) {
            viewHolder.sdvCompact.setVisibility(View.VISIBLE);
            viewHolder.ivClearImage.setVisibility(View.VISIBLE);
            viewHolder.ivUploadPhoto.setVisibility(View.GONE);
            FrescoUtils.showLocalImage(viewHolder.sdvCompact, datas.get(position).getPhotoPath(), 91, 91);
        } else {
            // INVISIBLE keeps the image's space so the add cell keeps the same size.
            viewHolder.sdvCompact.setVisibility(View.INVISIBLE);
            viewHolder.ivClearImage.setVisibility(View.GONE);
            viewHolder.ivUploadPhoto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Three photos give 4 cells with the add cell at index 3; exactly ten photos give 10 cells
        // and no add cell.
        if (datas.size() == 10) {
            return 10;
        }
        return datas.size() + 1;
    }

    public void deleteImage(int position) {
        datas.remove(position);
        // Dropping from ten photos to nine brings the add cell back on refresh.
        notifyDataSetChanged();
    }

    class ViewHolder extends
            RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvCompact;
        ImageView ivClearImage;
        ImageView ivUploadPhoto;

        public ViewHolder(View view) {
            super(view);
            sdvCompact = view.findViewById(R.id.sdv_compact);
            ivClearImage = view.findViewById(R.id.iv_clear_image);
            ivUploadPhoto = view.findViewById(R.id.iv_upload_photo);
            ivClearImage.setOnClickListener(this);
            ivUploadPhoto.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener must be set before the first click, since it is called without a check.
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }

    /**
     * Builds a new list of paths, one per photo, in display order.
     */
    public List<String> getDatas() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            list.add(datas.get(i).getPhotoPath());
        }
        return list;
    }
}
