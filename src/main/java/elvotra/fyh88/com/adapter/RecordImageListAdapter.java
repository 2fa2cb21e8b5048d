/*
 * Shows a list of image URLs as 60 by 60 thumbnails through FrescoUtils and reports a tap on an
 * image, with its position, to the listener. addAll appends URLs, clear empties the list, and both
 * then refresh every row.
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

public class RecordImageListAdapter extends RecyclerView.Adapter<RecordImageListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<String> datas = new ArrayList<>();

    private Context context;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public RecordImageListAdapter(Context context){
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<String> list){
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot set to false lets the row take layout params from the
        // RecyclerView, while the RecyclerView still does the attaching itself.
        return new ViewHolder(inflater.inflate(R.layout.item_record_image_list,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FrescoUtils.showThumb(holder.sdvRecordIamge,datas.get(position),60,60);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        SimpleDraweeView sdvRecordIamge;
        public ViewHolder(View itemView) {
            super(itemView);
            sdvRecordIamge = (SimpleDraweeView) itemView.findViewById(R.id.sdv_record_iamge);
            // The click listener sits on the image view, so only taps on the image are reported.
            sdvRecordIamge.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the position at the time of the click. A listener must be
            // set before any image is tapped.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
