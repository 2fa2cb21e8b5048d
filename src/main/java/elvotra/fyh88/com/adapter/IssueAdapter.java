/*
 * Backs a photo strip in which each entry is an image location string, followed by one extra slot
 * that shows an upload icon. Strings that begin with http load as thumbnails and other strings
 * load as local images. addItem and addAll append entries and deleteItem removes one. Clicks on
 * the row, its clear icon and its upload icon all reach the same listener, which tells them apart
 * by the View passed in.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.ViewHolder> {
    private List<String> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public IssueAdapter(Context context){
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<String> list){
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除Item
     * @param position
     */
    public void deleteItem(int position){
        // notifyItemRemoved lets the list animate the removal. The rows after it, including the
        // trailing upload slot, move up one position.
        datas.remove(position);
        notifyItemRemoved(position);
    }

    public String getItemUrl(int position){
       return datas.get(position);
    }

    public void addItem(String url){
        datas.add(url);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_issue,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position equal to datas.size() is the extra trailing slot counted by getItemCount, and
        // it shows only the upload icon; with 2 images, position 2 is that slot.
        if (position==datas.size()){
            holder.ivUploadPhoto.setVisibility(View.VISIBLE);
            holder.ivClearImage.setVisibility(View.GONE);
            holder.sdvAddImage.setVisibility(View.GONE);
        }else {
            Log.i("ElvoTra","issueAdapter: "+datas.get(position));
            // A string counts as remote only if it is longer than four characters and begins with
            // "http". The bare text "http" and local paths go to showLocalImage.
            if (datas.get(position).length()>4 && datas.get(position).subSequence(0,4).equals("http")){
                FrescoUtils.showThumb(holder.sdvAddImage,datas.get(position),62,62);
            }else {
                FrescoUtils.showLocalImage(holder.sdvAddImage,datas.get(position),62,62);
            }
            holder.ivUploadPhoto.setVisibility(View.GONE);
            holder.ivClearImage.setVisibility(View.VISIBLE);
            holder.sdvAddImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one to the entry count for the upload slot, so an empty list still shows one row.
        return datas.size()+1;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView ivUploadPhoto;
        private ImageView ivClearImage;
        private SimpleDraweeView sdvAddImage;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ivUploadPhoto = (ImageView) itemView.findViewById(R.id.iv_upload_photo);
            ivClearImage = (ImageView) itemView.findViewById(R.id.iv_clear_image);
            sdvAddImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_add_image);
            // All three click targets report the same position, so the caller must use the passed
            // View to tell them apart.
            ivClearImage.setOnClickListener(this);
            ivUploadPhoto.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
