/*
 * Shows image-search results in one of two modes chosen by type: 1 shows products with image,
 * name, price and shop name, and any other value shows patterns as an image only. addAll loads
 * both lists together, and changeShowTag switches the mode and rebinds every row without
 * reloading. getItemCount, onBindViewHolder and getNextId all pick their list from the same type
 * field, so a position always indexes the list currently shown. Each image is sized as a square
 * derived from windowWidth.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ImageSearchResultEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：搜索图片结果显示
 */

public class SearchImageAdapter extends RecyclerView.Adapter<SearchImageAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private OnItemClickListener onItemClickListener;

    //默认显示款式，其他1；显示花型，其他2
    private int type = 1;

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Passed to DensityUtil.dip2px for the cell size and passed unchanged to showThumb as the
     * thumbnail size.
     */
    private int windowWidth = 0;
    private List<ImageSearchResultEntity.ProductListBean> datas = new ArrayList<>();
    private List<ImageSearchResultEntity.PatternListBean> flowerDates = new ArrayList<>();

    public SearchImageAdapter(Context context, int windowWidth) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.windowWidth = windowWidth;
    }

    /**
     * Appends to both lists at once, so callers pass both, even when one is empty.
     */
    public void addAll(List<ImageSearchResultEntity.ProductListBean> dataList, List<ImageSearchResultEntity.PatternListBean> flowerList) {
        this.datas.addAll(dataList);
        this.flowerDates.addAll(flowerList);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        this.datas.clear();
        this.flowerDates.clear();
        notifyDataSetChanged();
    }

    /**
     * 切换显示
     */
    public void changeShowTag(int type) {
        // Switching type changes which list getItemCount uses, so every row is rebound rather than
        // updated one by one.
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_image, parent, false));
    }

    /**
     * 获取下个界面ID
     *
     * @param position 位置
     */
    public String getNextId(int position) {
        if (type == 1) {
            //商品id
            return "" + datas.get(position).getProduct().getItems().get(0).getId();
        } else {
            return "" + flowerDates.get(position).getProduct().getItems().get(0).getId();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both sides come from the same dip2px of windowWidth, so the image is always square.
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) holder.sdvSearchIamge.getLayoutParams();
        para.width = DensityUtil.dip2px(context, windowWidth);
        para.height = DensityUtil.dip2px(context, windowWidth);
        holder.sdvSearchIamge.setLayoutParams(para);

        if (type == 1) {
            FrescoUtils.showThumb(holder.sdvSearchIamge, datas.get(position).getProduct().getItems().get(0).
                    getImageUrlList().get(0), windowWidth, windowWidth);
            // Shown again on every product bind because a recycled holder may have hidden it in
            // pattern mode.
            holder.rlSearchImageDetail.setVisibility(View.VISIBLE);
            holder.tvResultName.setText(datas.get(position).getProduct().getName());
            // Min and max prices go in that order to PriceUtils.getMinPrice, which picks the price
            // shown.
            List prices = new ArrayList<String>();
            prices.add(datas.get(position).getProduct().getMinPrice());
            prices.add(datas.get(position).getProduct().getMaxPrice());
            String price = "¥ " + PriceUtils.getMinPrice(prices);
            // Enlarges from the space after the sign through the dot, e.g. "¥ 12.50" has its dot
            // at index 4, so indexes 1 to 4 (" 12.") get 18sp while "¥" and "50" keep the view's
            // size; a price with no dot is left unstyled.
            if (price.contains(".")) {
                SpannableString ss = new SpannableString(price);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context, 18));
                ss.setSpan(absoluteSizeSpan, 1, price.indexOf(".") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvResultPrice.setText(ss);
            } else {
                holder.tvResultPrice.setText(price);
            }
            holder.tvCompanyName.setText(datas.get(position).getProduct().getShopName());
        } else {
            FrescoUtils.showThumb(holder.sdvSearchIamge, flowerDates.get(position).getProduct().getItems().get(0).
                    getImageUrlList().get(0), windowWidth, windowWidth);
            // Pattern mode shows only the image, so the name, price and shop panel is hidden.
            holder.rlSearchImageDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (type == 1) {
            return datas.size();
        } else {
            return flowerDates.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SimpleDraweeView sdvSearchIamge;
        RelativeLayout rlSearchImageDetail;
        TextView tvResultName;
        TextView tvResultPrice;
        TextView tvCompanyName;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvSearchIamge = (SimpleDraweeView) itemView.findViewById(R.id.sdv_search_iamge);
            rlSearchImageDetail = (RelativeLayout) itemView.findViewById(R.id.rl_search_image_detail);
            tvResultName = (TextView) itemView.findViewById(R.id.tv_result_name);
            tvResultPrice = (TextView) itemView.findViewById(R.id.tv_result_price);
            tvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            itemView.setOnClickListener(this);
        }

        /**
         * Calls the listener without a null check, so it must be set before any result is clicked.
         */
        @Override
        public void onClick(View v) {
            // 按钮点击事件需要的参数position：getLayoutPosition()
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
