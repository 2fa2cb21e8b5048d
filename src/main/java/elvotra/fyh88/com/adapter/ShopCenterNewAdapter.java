/*
 * Shows a shop's products as cards with image, title, a collect icon, and either a price or a shop
 * tag. Items whose category description starts with "创意设计" and contains "打样花型" show the shop label
 * instead of a price. Other items show the minimum price from PriceUtils, with the whole-number
 * part enlarged. The collect state lives in the item beans: isCollect reads it, and changeCollect
 * writes it and rebinds one row, so a single icon can be updated without reloading the list. Card
 * clicks and icon clicks both reach one listener with the position, and the view passed tells
 * which was tapped.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCenterNewAdapter extends RecyclerView.Adapter<ShopCenterNewAdapter.ViewHolder> {
    private List<ShopItemEntity.ItemsBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Empty until setShopCertificationLabel is called; while empty, tagged items show the default
     * "加盟店铺" text.
     */
    private String shopCertificationLabel = "";
    /**
     * Used as both the requested width and height of every thumbnail.
     */
    private int windowWidth = 0;

    public ShopCenterNewAdapter(Context context, int windowWidth) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.windowWidth = windowWidth;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void addAll(List<ShopItemEntity.ItemsBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 清除列表的所有数据
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's root params without
        // attaching it, since RecyclerView attaches the view itself.
        View v = inflater.inflate(R.layout.item_shop_center_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Uses the first image URL, so every item needs a non-empty image list.
        FrescoUtils.showThumb(holder.sdvItemFirst, datas.get(position).getImageUrlList().get(0), windowWidth, windowWidth);
        holder.tvItemNameFirst.setText(datas.get(position).getTitle());


        // Both branches set the icon because holders are reused across items with different
        // collect states.
        if (datas.get(position).isUserCollectedItem()) {
            holder.ivIscollect.setImageResource(R.mipmap.iv_flower_collect);
        } else {
            holder.ivIscollect.setImageResource(R.mipmap.iv_flower_no_collect);
        }


        // Both conditions must hold; a description that contains "打样花型" under any other prefix
        // still shows a price.
        if (datas.get(position).getProductCategoryDesc().contains("打样花型") && datas.get(position).getProductCategoryDesc().startsWith("创意设计")) {
            //创意设计下的打样花型显示店铺标签，不显示价格
            holder.tvShopTag.setVisibility(View.VISIBLE);
            holder.tvItemPriceFirst.setVisibility(View.GONE);

            // TextUtils.isEmpty treats null and "" alike, so either falls back to the default tag.
            if (TextUtils.isEmpty(shopCertificationLabel)) {
                holder.tvShopTag.setText("加盟店铺");
            } else {
                holder.tvShopTag.setText(shopCertificationLabel);
            }

        } else {
            holder.tvShopTag.setVisibility(View.GONE);
            holder.tvItemPriceFirst.setVisibility(View.VISIBLE);

            String minPrice = PriceUtils.getMinPrice(datas.get(position).getProductItemPrices());
            // Only a price with a decimal point gets the currency sign prepended here.
            if (minPrice.contains(".")) {
                String firstPriceString = "¥" + minPrice;
                SpannableString spannableFirst = new SpannableString(firstPriceString);
                // The span runs from index 1, after the sign, up to and including the dot. For
                // "¥12.50", indexOf(".") is 3, so the span is [1,4) and "12." becomes 18sp, while
                // "¥" and "50" keep the TextView's size.
                spannableFirst.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 18)), 1, firstPriceString.indexOf(".") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvItemPriceFirst.setText(spannableFirst);
            } else {
                // Without a dot, no currency sign is added and the whole string is enlarged; "12"
                // gets a span of [0,2).
                SpannableString spannableFirst = new SpannableString(minPrice);
                spannableFirst.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 18)), 0, minPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvItemPriceFirst.setText(spannableFirst);
            }
        }


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvItemFirst;
        TextView tvItemNameFirst;
        TextView tvItemPriceFirst;
        TextView tvShopTag;
        CardView cvFirst;
        ImageView ivIscollect;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvItemFirst = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_first);
            tvItemNameFirst = (TextView) itemView.findViewById(R.id.tv_item_name_first);
            tvItemPriceFirst = (TextView) itemView.findViewById(R.id.tv_item_price_first);
            tvShopTag = (TextView) itemView.findViewById(R.id.tv_shop_tag);
            cvFirst = (CardView) itemView.findViewById(R.id.cv_first);
            ivIscollect = (ImageView) itemView.findViewById(R.id.iv_iscollect);

            cvFirst.setOnClickListener(this);
            ivIscollect.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both cvFirst and ivIscollect route here, so the caller distinguishes a card tap from
            // a collect tap by the view's id.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    /**
     * Takes effect only when rows are next bound; this does not notify, so rows already on screen
     * keep their old tag.
     */
    public void setShopCertificationLabel(String shopCertificationLabel) {
        this.shopCertificationLabel = shopCertificationLabel;
    }

    /**
     * 获取商品id
     *
     * @param position
     * @return
     */
    public int getShoppingId(int position) {
        return datas.get(position).getId();
    }

    /**
     * 判断是否收藏
     *
     * @param position
     * @return
     */
    public boolean isCollect(int position) {
        return datas.get(position).isUserCollectedItem();
    }

    /**
     * 修改列表中的收藏状态
     *
     * @param position
     * @param userCollectedItem
     */
    public void changeCollect(int position, boolean userCollectedItem) {
        datas.get(position).setUserCollectedItem(userCollectedItem);
        // notifyItemChanged rebinds just this row, which swaps the collect icon in
        // onBindViewHolder.
        notifyItemChanged(position);
    }
}
