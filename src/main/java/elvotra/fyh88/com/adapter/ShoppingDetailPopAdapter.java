/*
 * Backs a RecyclerView of specification values, each shown with a name and a small image. datas
 * holds the values, and tagList keeps a selected flag for each row. addAll preselects the first
 * row, and changeTag moves or clears the selection. A row tap only reports its position to the
 * listener. The id, name and image getters return values only for the selected row.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ShoppingDetailEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingDetailPopAdapter extends RecyclerView.Adapter<ShoppingDetailPopAdapter.ViewHolder> {

    private List<ShoppingDetailEntity.ItemBean.SpecificationListBean.SpecificationValuesBeanX> datas;
    private List<Boolean> tagList;
    /**
     * Prefix that is joined to each value's image path with a slash.
     */
    private String cdnUrl = "";
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public ShoppingDetailPopAdapter(Context context) {
        datas = new ArrayList<>();
        tagList = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addAll(List<ShoppingDetailEntity.ItemBean.SpecificationListBean.SpecificationValuesBeanX> list, String cdnUrl) {
        datas.addAll(list);
        this.cdnUrl = cdnUrl;

        // Adds one unselected flag per row, then marks index 0 so the first value starts out
        // selected whenever the list is not empty.
        for (int i = 0; i < datas.size(); i++) {
            tagList.add(false);
        }

        if (tagList.size() > 0) {
            tagList.set(0, true);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        tagList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shopping_detail_pop, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvPopColorName.setText(datas.get(position).getName());
        // The image address is cdnUrl, a slash and the value's path; with cdnUrl "c" and path
        // "a.png" it loads "c/a.png".
        FrescoUtils.showThumb(holder.sdvPopColor, cdnUrl + "/" + datas.get(position).getImageUrl(), 24, 24);
        // The selected row gets the rounded shade background and accent text colour; other rows
        // reset both, so a recycled row drops an old highlight.
        if (tagList.get(position)) {
            holder.rlShade.setBackground(context.getResources().getDrawable(R.drawable.style_pop_shade_6radius));
            holder.tvPopColorName.setTextColor(Color.parseColor("#EC3E01"));
        } else {
            holder.rlShade.setBackground(null);
            holder.tvPopColorName.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns an empty string unless the row is selected, so passing any position is allowed and
     * only the selected one yields an id.
     */
    public String getId(int position) {
        if (tagList.get(position)) {
            return datas.get(position).getId();
        } else {
            return "";
        }

    }

    public String getName(int position) {
        if (tagList.get(position)) {
            return datas.get(position).getName();
        } else {
            return "";
        }

    }

    /**
     * Returns the index of the first selected row, or -1 when nothing is selected, as after the
     * only selected row is tapped again.
     */
    public int getSelectItem() {
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Builds the same cdnUrl-slash-path address as onBindViewHolder, but only for the selected
     * row.
     */
    public String getImageUrl(int position) {
        if (tagList.get(position)) {
            return cdnUrl + "/" + datas.get(position).getImageUrl();
        } else {
            return "";
        }
    }

    /**
     * Tapping the selected row clears it and leaves nothing selected; tapping another row clears
     * every flag and selects that one, so this call leaves at most one flag true.
     */
    public void changeTag(int position) {
        if (tagList.get(position)) {
            tagList.set(position, false);
        } else {
            for (int i = 0; i < tagList.size(); i++) {
                tagList.set(i, false);
            }
            tagList.set(position, true);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvPopColorName;
        SimpleDraweeView sdvPopColor;
        RelativeLayout rlShade;


        public ViewHolder(View itemView) {
            super(itemView);
            tvPopColorName = itemView.findViewById(R.id.tv_pop_color_name);
            sdvPopColor = itemView.findViewById(R.id.sdv_pop_color);
            rlShade = itemView.findViewById(R.id.rl_shade);
            itemView.setOnClickListener(this);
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
