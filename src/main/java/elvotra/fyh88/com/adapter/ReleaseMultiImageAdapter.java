/*
 * Shows a strip of image and video thumbnails for one entry, with a trailing add cell while there
 * is room. Each item is treated as a video when its first-frame field is set, and otherwise as a
 * remote image URL or a local file path. getItemCount decides whether the add cell exists and
 * where it sits, and onBindViewHolder relies on that layout. Taps on a thumbnail, delete icon or
 * add cell all report the bound position and the tapped view to one listener. The getters further
 * down count items and join their URLs for the caller.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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

public class ReleaseMultiImageAdapter extends RecyclerView.Adapter<ReleaseMultiImageAdapter.ViewHolder> {
    /**
     * Cap on real items. When datas.size() equals it, the add cell disappears.
     */
    private int maxSize = 5;//最大数量
    private List<ReleaseLocalEntity> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private Context context;
    /**
     * Only the value "3" is compared. It means no add cell and no delete icons, making the strip
     * display-only.
     */
    private String type = "1";
    /**
     * When set, one cell shows the ivShowSecond marker; see onBindViewHolder.
     */
    private boolean isShowSecond = false;

    public ReleaseMultiImageAdapter(Context c) {
        inflater = LayoutInflater.from(c);
        context = c;
    }

    public ReleaseMultiImageAdapter(Context c, boolean isShowSecond) {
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

    public void addAll(List<ReleaseLocalEntity> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * An index of -1 appends; any other value inserts at that index and must be within 0..size.
     */
    public void addItem(ReleaseLocalEntity localEntity, int index) {
        if (index == -1) {
            datas.add(localEntity);
        } else {
            datas.add(index, localEntity);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public boolean isShowSecond() {
        return isShowSecond;
    }

    @Override
    public ReleaseMultiImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseMultiImageAdapter.ViewHolder(inflater.inflate(R.layout.item_release_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ReleaseMultiImageAdapter.ViewHolder holder, int position) {
        if (datas.size() > 0) {
            // If item 0 is a video, the marker goes on position 2, which needs more than two
            // items. Otherwise it goes on position 1, which needs more than one item. For example,
            // [video, img, img] marks cell 2 and [img, img] marks cell 1. Every other cell hides
            // the marker so recycled views lose it.
            if (isShowSecond) {
                if (!TextUtils.isEmpty(datas.get(0).getFirstFrame())) {
                    if (datas.size() > 2) {
                        if (position == 2) {
                            holder.ivShowSecond.setVisibility(View.VISIBLE);
                        } else {
                            holder.ivShowSecond.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ivShowSecond.setVisibility(View.GONE);
                    }
                } else {
                    if (datas.size() > 1) {
                        if (position == 1) {
                            holder.ivShowSecond.setVisibility(View.VISIBLE);
                        } else {
                            holder.ivShowSecond.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ivShowSecond.setVisibility(View.GONE);
                    }
                }

            } else {
                holder.ivShowSecond.setVisibility(View.GONE);
            }
        } else {
            holder.ivShowSecond.setVisibility(View.GONE);
        }

        // Full strip: every cell is a real item, so no add cell is shown.
        if (datas.size() == maxSize) {
            holder.ivAddImage.setVisibility(View.GONE);
            holder.sdvReleaseImage.setVisibility(View.VISIBLE);
            holder.ivDeleteImage.setVisibility(View.VISIBLE);
            if (type.equals("3")) {
                holder.ivDeleteImage.setVisibility(View.GONE);
            }
            // Thumbnail source priority is the video first frame, then the remote URL, then the
            // local path, all at 60x60.
            if (!TextUtils.isEmpty(datas.get(position).getFirstFrame())) {
                FrescoUtils.showThumb(holder.sdvReleaseImage, datas.get(position).getFirstFrame(), 60, 60);
            } else if (!TextUtils.isEmpty(datas.get(position).getImageUrl())) {
                FrescoUtils.showThumb(holder.sdvReleaseImage, datas.get(position).getImageUrl(), 60, 60);
            } else {
                FrescoUtils.showLocalImage(holder.sdvReleaseImage, datas.get(position).getLocalImagePath(), 60, 60);
            }
        } else {
            // With the add cell present it sits at index datas.size(). With 3 items and maxSize 5
            // there are 4 cells, and cell 3 is the add button.
            if (position == datas.size()) {
                holder.ivAddImage.setVisibility(View.VISIBLE);
                holder.sdvReleaseImage.setVisibility(View.GONE);
                holder.ivDeleteImage.setVisibility(View.GONE);
            } else {
                holder.ivAddImage.setVisibility(View.GONE);
                holder.sdvReleaseImage.setVisibility(View.VISIBLE);
                holder.ivDeleteImage.setVisibility(View.VISIBLE);
                if (type.equals("3")) {
                    holder.ivAddImage.setVisibility(View.GONE);
                    holder.ivDeleteImage.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(datas.get(position).getFirstFrame())) {
                    FrescoUtils.showThumb(holder.sdvReleaseImage, datas.get(position).getFirstFrame(), 60, 60);
                } else if (!TextUtils.isEmpty(datas.get(position).getImageUrl())) {
                    FrescoUtils.showThumb(holder.sdvReleaseImage, datas.get(position).getImageUrl(), 60, 60);
                } else {
                    FrescoUtils.showLocalImage(holder.sdvReleaseImage, datas.get(position).getLocalImagePath(), 60, 60);
                }
            }
        }

        // All three listeners pass the same captured position. Callers tell delete, add and
        // thumbnail taps apart by view id, and the add cell reports position datas.size().
        // onItemClickListener must be set before any tap.
        holder.ivDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position, view);
            }
        });

        holder.ivAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position, view);
            }
        });

        holder.sdvReleaseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Type "3" shows exactly the items. Otherwise a full strip shows maxSize cells, and a
        // strip with room shows one extra add cell.
        if (type.equals("3")) {
            return datas.size();
        } else {
            if (datas.size() == maxSize) {
                return maxSize;
            } else {
                return datas.size() + 1;
            }
        }
    }

    /**
     * Counts real items only, without the add cell.
     */
    public int getRealItemCount() {
        return datas.size();
    }

    /**
     * Counts non-video items that have either a remote URL or a local path. [video, url image,
     * local image] gives 2 here and 1 from getVideoNumber.
     */
    public int getImageNumber() {
        int number = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.isEmpty(datas.get(i).getFirstFrame())) {
                if (!TextUtils.isEmpty(datas.get(i).getImageUrl()) || !TextUtils.isEmpty(datas.get(i).getLocalImagePath())) {
                    number++;
                }
            }
        }
        return number;
    }

    public int getVideoNumber() {
        int number = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(datas.get(i).getFirstFrame())) {
                number++;
            }
        }
        return number;
    }

    public void deleteItem(int position) {
        Log.i("ElvoTra", "deleteItem: " + position);
        // notifyDataSetChanged so every cell rebinds and its click listeners capture the shifted
        // positions.
        datas.remove(position);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        SimpleDraweeView sdvReleaseImage;
        ImageView ivDeleteImage;
        ImageView ivAddImage;
        ImageView ivShowSecond;

        public ViewHolder(View v) {
            super(v);
            sdvReleaseImage = v.findViewById(R.id.sdv_release_image);
            ivDeleteImage = v.findViewById(R.id.iv_delete_image);
            ivAddImage = v.findViewById(R.id.iv_add_image);
            ivShowSecond = v.findViewById(R.id.iv_show_second);
            // Long presses on the root, delete icon and add cell are reported with
            // getLayoutPosition and not consumed. The long-click listener must be set first.
            v.setOnLongClickListener(this);
            ivDeleteImage.setOnLongClickListener(this);
            ivAddImage.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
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
     * Joins the non-empty noImageUrl values with a comma after each one, including the last, so
     * two values give "a,b,". No matches gives "".
     */
    public String getNoCdnUrl() {
        String urls = "";
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(datas.get(i).getNoImageUrl())) {
                urls += datas.get(i).getNoImageUrl() + ",";
            }
        }
        return urls;
    }

    public String getVideoUrl() {
        // Reads only item 0, so the strip must hold at least one item.
        if (!TextUtils.isEmpty(datas.get(0).getVideoUrl())) {
            return datas.get(0).getVideoUrl();
        }
        return "";
    }

    /**
     * Returns local paths in order, skipping items without one; the result is a new list.
     */
    public List<String> getLocalImageList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(datas.get(i).getLocalImagePath())) {
                list.add(datas.get(i).getLocalImagePath());
            }
        }
        return list;
    }

    /**
     * Joins every item's imageUrl with commas and drops the final comma, so ["x","y"] gives "x,y".
     * At least one item is required.
     */
    public String getImageUrl() {
        String urls = "";
        for (int i = 0; i < datas.size(); i++) {
            urls += datas.get(i).getImageUrl() + ",";
        }
        return urls.substring(0, urls.length() - 1);
    }

    /**
     * Looks at real items only, so the add cell alone does not count.
     */
    public boolean isHasItem() {
        if (datas.size() > 0) {
            return true;
        }
        return false;
    }

    public String getLocalImage(int position) {
        return datas.get(position).getLocalImagePath();
    }

    /**
     * Skips item 0 when it is a video and returns item 1's local path. For [video, photo] that is
     * the photo's path, and at least two items are then required.
     */
    public String getFirstImage() {
        if (TextUtils.isEmpty(datas.get(0).getFirstFrame())) {
            return datas.get(0).getLocalImagePath();
        } else {
            return datas.get(1).getLocalImagePath();
        }
    }

    /**
     * Same video skip as getFirstImage, but prefers the chosen item's remote URL and falls back to
     * its local path when the URL is empty.
     */
    public String getRealFirstImage() {
        if (TextUtils.isEmpty(datas.get(0).getFirstFrame())) {
            if (TextUtils.isEmpty(datas.get(0).getImageUrl())) {
                return datas.get(0).getLocalImagePath();
            } else {
                return datas.get(0).getImageUrl();
            }
        } else {
            if (TextUtils.isEmpty(datas.get(1).getImageUrl())) {
                return datas.get(1).getLocalImagePath();
            } else {
                return datas.get(1).getImageUrl();
            }
        }
    }
}
