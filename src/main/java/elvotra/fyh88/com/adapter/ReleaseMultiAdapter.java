/*
 * Backs the outer list of multi-item entries, where each row shows a title, a code line and a
 * horizontal strip of that entry's local images. Each entity owns its list of image paths. Every
 * bind builds a fresh ReleaseMultiImageAdapter from those paths. Clicks on a delete icon inside
 * the strip remove the path from both the strip and the entity. Other clicks and long presses are
 * forwarded to this adapter's listeners with the outer row position, so callers never see the
 * image index.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ReleaseLocalEntity;
import elvotra.fyh88.com.entity.ReleaseMultiEntity;

import java.util.ArrayList;
import java.util.List;

public class ReleaseMultiAdapter extends RecyclerView.Adapter<ReleaseMultiAdapter.ViewHolder> {
    private List<ReleaseMultiEntity> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private Context context;
    /**
     * Passed on to each nested image adapter to choose which constructor it uses; it is fixed at
     * construction.
     */
    private boolean isShowSecond = false;

    public ReleaseMultiAdapter(Context c) {
        inflater = LayoutInflater.from(c);
        context = c;
    }

    public ReleaseMultiAdapter(Context c, boolean isShowSecond) {
        inflater = LayoutInflater.from(c);
        context = c;
        this.isShowSecond = isShowSecond;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void add(ReleaseMultiEntity entity) {
        datas.add(entity);
        notifyDataSetChanged();
    }

    /**
     * Updates title and code in place and rebinds only that row.
     */
    public void changeDate(int position, String title, String skuCode) {
        datas.get(position).setTitle(title);
        datas.get(position).setSkuCode(skuCode);
        notifyItemChanged(position);
    }

    /**
     * notifyDataSetChanged rather than a single-item removal, so every row rebinds and the
     * positions captured by nested click listeners are refreshed.
     */
    public void deleteItem(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Rebinding the row rebuilds its nested adapter, so the new paths appear after the existing
     * ones.
     */
    public void addImageList(List<String> list, int position) {
        datas.get(position).getLocalImageList().addAll(list);
        notifyItemChanged(position);
    }

    public int getImageListSize(int position) {
        return datas.get(position).getLocalImageList().size();
    }

    @Override
    public ReleaseMultiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseMultiAdapter.ViewHolder(inflater.inflate(R.layout.item_release_multi, parent, false));
    }

    @Override
    public void onBindViewHolder(ReleaseMultiAdapter.ViewHolder holder, int position) {
        // Layout manager and adapter are replaced on every bind, so the strip never keeps images
        // from the entity a recycled holder showed before.
        holder.rvItemImageList.setHasFixedSize(true);
        holder.rvItemImageList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        ReleaseMultiImageAdapter releaseMultiImageAdapter;
        if (isShowSecond) {
            releaseMultiImageAdapter = new ReleaseMultiImageAdapter(context, true);
        } else {
            releaseMultiImageAdapter = new ReleaseMultiImageAdapter(context);
        }
        holder.rvItemImageList.setAdapter(releaseMultiImageAdapter);
        releaseMultiImageAdapter.setOnItemClickListener(new ReleaseMultiImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int positionImage, View view) {
                // The strip was built with one entity per path in the same order, so positionImage
                // indexes both lists the same way. Removing from both keeps them aligned without
                // rebinding the outer row.
                if (view.getId() == R.id.iv_delete_image) {
                    releaseMultiImageAdapter.deleteItem(positionImage);
                    datas.get(position).getLocalImageList().remove(positionImage);
                } else {
                    // position is the outer row index captured at bind time. Taps on an image or
                    // the add cell report the outer row, and callers tell them apart by view id.
                    onItemClickListener.onItemClick(position, view);
                }
            }
        });
        releaseMultiImageAdapter.setOnItemLongClickListener(new ReleaseMultiImageAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int positionImage, View view) {
                // Long presses anywhere in the strip are reported with the outer position only;
                // positionImage is dropped.
                onItemLongClickListener.onItemLongClick(position, view);
            }
        });

        // Converts each stored path into a ReleaseLocalEntity carrying only a local path. The
        // nested adapter therefore takes the local-image branch for every item.
        List<ReleaseLocalEntity> list = new ArrayList<>();
        for (int j = 0; j < datas.get(position).getLocalImageList().size(); j++) {
            ReleaseLocalEntity entity = new ReleaseLocalEntity();
            entity.setLocalImagePath(datas.get(position).getLocalImageList().get(j));
            list.add(entity);
        }
        releaseMultiImageAdapter.addAll(list);
        holder.tvItemTitle.setText(datas.get(position).getTitle());
        // The code is shown behind a fixed label prefix.
        holder.tvItemSkucode.setText("货号：" + datas.get(position).getSkuCode());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Only the edit-title view gets a click listener; the card and the edit-title view get
     * long-click listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView tvEditItemTitle;
        TextView tvItemTitle;
        TextView tvItemSkucode;
        RecyclerView rvItemImageList;
        CardView cvReleaseMulti;

        public ViewHolder(View v) {
            super(v);
            tvEditItemTitle = v.findViewById(R.id.tv_edit_item_title);
            tvItemTitle = v.findViewById(R.id.tv_item_title);
            tvItemSkucode = v.findViewById(R.id.tv_item_skucode);
            rvItemImageList = v.findViewById(R.id.rv_item_image_list);
            cvReleaseMulti = v.findViewById(R.id.cv_release_multi);
            tvEditItemTitle.setOnClickListener(this);
            cvReleaseMulti.setOnLongClickListener(this);
            tvEditItemTitle.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns false, so the long press is not reported as consumed. The
            // onItemLongClickListener must be set before any long press.
            onItemLongClickListener.onItemLongClick(getLayoutPosition(), view);
            return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, View view);
    }

    /**
     * Returns the live backing list, not a copy, so changes made by the caller affect this adapter
     * directly.
     */
    public List<ReleaseMultiEntity> getDatas() {
        return datas;
    }
}
