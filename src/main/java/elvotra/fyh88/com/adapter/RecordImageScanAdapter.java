/*
 * Drives a grid of up to maxSize images for a release, each loaded from a remote URL or from a
 * local path. In type 2, it shows a delete button on each image and adds one extra add cell after
 * the images while there are fewer than five. In type 1, it shows only the images, with no add
 * cell and no delete buttons. The delete, add and image views in a row all report the same
 * position to one listener, so the caller tells them apart by the View it receives.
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
import elvotra.fyh88.com.entity.ReleaseLocalEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordImageScanAdapter extends RecyclerView.Adapter<RecordImageScanAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<ReleaseLocalEntity> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Maximum image count. Once datas reaches it, the add cell is dropped.
     */
    private int maxSize = 5;
    /**
     * Display mode, 1 or 2 as handled in onBindViewHolder and getItemCount. It defaults to 2.
     */
    private int type = 2;

    public RecordImageScanAdapter(Context context){
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<ReleaseLocalEntity> list){
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list, so a new type shows only after the next notify.
     */
    public void setType(int type){
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_release_image,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A full grid: every position is an image, so the add cell stays hidden.
        if (datas.size() == maxSize) {
            holder.ivAddImage.setVisibility(View.GONE);
            holder.sdvReleaseImage.setVisibility(View.VISIBLE);
            if (type == 1) {
                holder.ivDeleteImage.setVisibility(View.GONE);
            }else if (type == 2) {
                holder.ivDeleteImage.setVisibility(View.VISIBLE);
            }
            // A non-empty remote URL is used first. Otherwise the local file path is loaded.
            if (!TextUtils.isEmpty(datas.get(position).getImageUrl())) {
                FrescoUtils.showThumb(holder.sdvReleaseImage,datas.get(position).getImageUrl(),60,60);
            }else {
                FrescoUtils.showLocalImage(holder.sdvReleaseImage,datas.get(position).getLocalImagePath(),60,60);
            }
        }else if (position == datas.size()) {
            holder.ivAddImage.setVisibility(View.VISIBLE);
            holder.sdvReleaseImage.setVisibility(View.GONE);
            holder.ivDeleteImage.setVisibility(View.GONE);
        }else {
            holder.sdvReleaseImage.setVisibility(View.VISIBLE);
            holder.ivAddImage.setVisibility(View.GONE);
            if (type == 1) {
                holder.ivDeleteImage.setVisibility(View.GONE);
            }else if (type == 2) {
                holder.ivDeleteImage.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(datas.get(position).getImageUrl())) {
                FrescoUtils.showThumb(holder.sdvReleaseImage,datas.get(position).getImageUrl(),60,60);
            }else {
                FrescoUtils.showLocalImage(holder.sdvReleaseImage,datas.get(position).getLocalImagePath(),60,60);
            }
        }
        // Listeners are set again on every bind because each captures this bind's position. Hidden
        // views carry one as well.
        holder.ivDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position,v);
            }
        });
        holder.ivAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position,v);
            }
        });
        holder.sdvReleaseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position,v);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (type == 1) {
            return datas.size();
        }
        // For example, 3 images give 4 cells (3 images plus the add cell), and 5 images give
        // exactly 5 cells.
        if (datas.size() == maxSize) {
            return maxSize;
        } else {
            return datas.size()+1;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdvReleaseImage;
        ImageView ivDeleteImage;
        ImageView ivAddImage;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvReleaseImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_release_image);
            ivDeleteImage = (ImageView) itemView.findViewById(R.id.iv_delete_image);
            ivAddImage = (ImageView) itemView.findViewById(R.id.iv_add_image);

        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }
}
