/*
 * Shows similar products as cells with a thumbnail, title and price, plus an extra trailing "more"
 * cell once the list holds more than three items. getItemCount adds that slot, and
 * onBindViewHolder recognises it because its position equals datas.size(), hiding the product
 * layout and showing the more image. Clicks on either part are forwarded to the listener with the
 * layout position; getShoppingId, getUrl and getTitle then read product fields by position, the
 * last two with fallbacks for empty values.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.HomeEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：相似商品
 */

public class SameShopAdapter extends RecyclerView.Adapter<SameShopAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private List<HomeEntity.ConfigurationsBean.ItemListBean> datas = new ArrayList<>();

    public SameShopAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<HomeEntity.ConfigurationsBean.ItemListBean> dataList) {
        this.datas.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's root layout attributes are not resolved
        // against the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_same_shop, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty list nothing is bound, which matches getItemCount returning 0.
        if (datas.size() >= 1) {
            //相似商品个数大于3时，末尾为“更多”
            if (datas.size() >= 1) {
                // Only the extra slot can reach datas.size(), e.g. 5 items give 6 cells and
                // position 5 becomes the more cell.
                if (position == datas.size()) {
                    holder.ivSameShopMore.setVisibility(View.VISIBLE);
                    holder.rlSameShop.setVisibility(View.GONE);
                } else {
                    holder.ivSameShopMore.setVisibility(View.GONE);
                    holder.rlSameShop.setVisibility(View.VISIBLE);
                }
            }
            //普通商品项赋值
            if (position < datas.size()) {
                FrescoUtils.showThumb(holder.sdvSameShopLogo, datas.get(position).getImageUrl(), 80, 80);
                holder.tvSameShopName.setText(datas.get(position).getTitle());
                // The yuan sign is prefixed to the price exactly as the item reports it.
                holder.tvSameShopPrice.setText("¥" + datas.get(position).getPrice());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Three or fewer items show as they are; e.g. 3 items give 3 cells, 4 items give 5.
        if (datas.size() <= 3) {
            return datas.size();
        } else {
            return datas.size() + 1;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout rlSameShop;
        SimpleDraweeView sdvSameShopLogo;
        TextView tvSameShopName;
        TextView tvSameShopPrice;
        ImageView ivSameShopMore;

        public ViewHolder(View itemView) {
            super(itemView);
            rlSameShop = (RelativeLayout) itemView.findViewById(R.id.rl_same_shop);
            sdvSameShopLogo = (SimpleDraweeView) itemView.findViewById(R.id.sdv_same_shop_logo);
            tvSameShopName = (TextView) itemView.findViewById(R.id.tv_same_shop_name);
            tvSameShopPrice = (TextView) itemView.findViewById(R.id.tv_same_shop_price);
            ivSameShopMore = (ImageView) itemView.findViewById(R.id.iv_same_shop_more);

            // Listeners sit on the inner views rather than itemView, so the listener can tell a
            // product tap from a more tap by v or by position.
            rlSameShop.setOnClickListener(this);
            ivSameShopMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // 按钮点击事件需要的参数position：getLayoutPosition()
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Valid only for product positions; the more cell's position equals datas.size() and would be
     * out of range here.
     */
    public int getShoppingId(int position) {
        return datas.get(position).getId();
    }

    /**
     * 商品地址
     *
     * @param position 位置
     */
    public String getUrl(int position) {
        // Never returns null: a null or empty URL becomes "".
        if (TextUtils.isEmpty(datas.get(position).getUrl())) {
            return "";
        } else {
            return datas.get(position).getUrl();
        }
    }

    /**
     * 商品名称
     *
     * @param position 位置
     */
    public String getTitle(int position) {
        // Falls back to a fixed placeholder title when the product title is null or empty.
        if (TextUtils.isEmpty(datas.get(position).getTitle())) {
            return "示例商城";
        } else {
            return datas.get(position).getTitle();
        }
    }

}
