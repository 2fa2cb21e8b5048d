/*
 * Lists each product specification with one description image, and lets the user add or clear that
 * image per row. Image names are stored with the cdn prefix attached. getAllImage strips the
 * prefix again to build a comma-joined "spec!name" list, or returns a prompt when a row still
 * lacks an image. Taps on the add and clear icons go to the registered listener, which also
 * receives the tapped view.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ShopListResultEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class EditSimpleCardAdapter extends RecyclerView.Adapter<EditSimpleCardAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<ShopListResultEntity> datas;
    /**
     * Prefix joined to image names in addCardImage and removed again in getAllImage. setCdn must
     * run before images are added, so both use the same value.
     */
    private String cdn;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public EditSimpleCardAdapter(Context context) {
        this.cdn = "";
        this.datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnItemClickListener(EditSimpleCardAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Appends without clearing; call clear first to replace the list.
     */
    public void addAll(List<ShopListResultEntity> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }


    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears by storing "", which both binding and getAllImage treat as having no image.
     */
    public void deleteCardImage(int pos) {
        datas.get(pos).setMainImageUrl("");
        notifyItemChanged(pos);
    }

    public void addCardImage(int pos, String name) {
        datas.get(pos).setMainImageUrl(cdn + name);
        notifyItemChanged(pos);
    }


    public List<ShopListResultEntity> getDatas() {
        return datas;
    }

    /**
     * With cdn "C/" and rows S holding "C/a.jpg" and M holding "C/b.png", the result is
     * "S!a.jpg,M!b.png". The first row without an image stops the walk, and a prompt naming its
     * 1-based position is returned instead; with the second row empty, the prompt names row 2. An
     * empty list returns "".
     */
    public String getAllImage() {
        String specImages = "";
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.isEmpty(datas.get(i).getMainImageUrl())) {
                return "请选择第" + (i+1) + "个商品规格描述图!";
            } else {
                specImages = specImages + datas.get(i).getSpecificationValues() + "!" + datas.get(i).getMainImageUrl().replace(cdn, "") + ",";
            }
        }
        if (TextUtils.isEmpty(specImages)) {
            return specImages;
        }
        return specImages.substring(0, specImages.length() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_edit_simple_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Without an image, the drawee is hidden and the add icon shown; with one, the drawee and
        // clear icon are shown instead. Both branches set all three views, so a recycled row keeps
        // none of its last state.
        if (TextUtils.isEmpty(datas.get(position).getMainImageUrl())) {
            holder.sdvCardImage.setVisibility(View.INVISIBLE);
            holder.ivClearCardImage.setVisibility(View.GONE);
            holder.ivAddCardImage.setVisibility(View.VISIBLE);
            FrescoUtils.showThumb(holder.sdvCardImage, "", 60, 60);
        } else {
            holder.sdvCardImage.setVisibility(View.VISIBLE);
            holder.ivClearCardImage.setVisibility(View.VISIBLE);
            holder.ivAddCardImage.setVisibility(View.GONE);
            FrescoUtils.showThumb(holder.sdvCardImage, datas.get(position).getMainImageUrl(), 60, 60);
        }
        holder.tvCardColor.setText(datas.get(position).getSpecificationValues());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View v);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvCardImage;
        ImageView ivAddCardImage;
        ImageView ivClearCardImage;
        TextView tvCardColor;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAddCardImage = (ImageView) itemView.findViewById(R.id.iv_add_card_image);
            ivClearCardImage = (ImageView) itemView.findViewById(R.id.iv_clear_card_image);
            sdvCardImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_card_image);
            tvCardColor = (TextView) itemView.findViewById(R.id.tv_card_color);
            ivAddCardImage.setOnClickListener(this);
            ivClearCardImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both icons route here, and the listener tells them apart by the view passed. The
            // listener must be set before either icon is tapped.
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }
}
