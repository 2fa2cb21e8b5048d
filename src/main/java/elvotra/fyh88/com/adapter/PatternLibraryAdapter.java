/*
 * Shows pattern images from supply list beans, one thumbnail per row, using the first image URL of
 * each bean decoded at 160 by 160. A tap on a row passes its position to the listener. The host
 * then uses the accessors to read that bean's image, id, creation time and masked contact text.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.SupplyListEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 【图案库】图案库
 */
public class PatternLibraryAdapter extends RecyclerView.Adapter<PatternLibraryAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<SupplyListEntity.SupplyListBean> datas = new ArrayList<SupplyListEntity.SupplyListBean>();
    private OnItemClickListener onItemClickListener;
    private Context context;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PatternLibraryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to the current list; call clear first to replace it.
     */
    public void addAll(List<SupplyListEntity.SupplyListBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_pattern_library, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bean needs at least one image URL, because index 0 is read without a size check;
        // getImageUrl reads the same URL.
        FrescoUtils.showThumb(holder.sdvPatternLibrary,datas.get(position).getImageUrlList().get(0),160,160);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public String getImageUrl(int position) {
        return datas.get(position).getImageUrlList().get(0);
    }

    public String getId(int position) {
        // The id is turned into a string by concatenation.
        return datas.get(position).getId() + "";
    }

    public String getCreateTime(int position) {
        return datas.get(position).getCreateTime() ;
    }

    /**
     * The detail text is used instead of the supplier number whenever it is not empty.
     */
    public String getMobile(int position) {
        String mobile = datas.get(position).getSupplierMobileNumber();
        //如果有除电话号码以外的其他信息，就显示
        if (!TextUtils.isEmpty(datas.get(position).getDetail())) {
            mobile = datas.get(position).getDetail();
        }
        // Text longer than 5 characters keeps its first 3 and last 4 with "****" between them, so
        // "abcdefghijk" becomes "abc****hijk". A 6-character "abcdef" becomes "abc****cdef",
        // because the kept parts overlap. Text of 5 or fewer characters is returned unchanged.
        if (mobile.length() > 5) {
            //前三后四，中间 *
            return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length());
        } else {
            return mobile;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvPatternLibrary;

        public ViewHolder(View view) {
            super(view);
            sdvPatternLibrary = (SimpleDraweeView) view.findViewById(R.id.sdv_pattern_library);
            // The whole row is the click target, so the listener must be set before the first tap.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

    }
}
