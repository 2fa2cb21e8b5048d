/*
 * Backs a search result grid whose rows come from one of two lists, and the type field chooses
 * which one. Type 1 reads category result items, and any other value reads shop items.
 * getItemCount, onBindViewHolder and getNextId all switch on the same field, so they must agree on
 * it. setType itself does not refresh the view. Each row shows a square thumbnail, a title, a shop
 * name, and either a price or a shop tag. A tap passes the row position to the registered
 * listener.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.CatagoryListEntity;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    /**
     * Rows used when type is 1; filled by addAll.
     */
    private List<CatagoryListEntity.ItemListBean> datas = new ArrayList<>();
    /**
     * Rows used for any other type; filled by addAll2.
     */
    private List<ShopItemEntity.ItemsBean> datas2 = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * 1 selects datas; any other value selects datas2.
     */
    private int type = 1;//默认第一个页面
    /**
     * Side of the square thumbnail in dp; converted to pixels for the layout in onBindViewHolder.
     */
    private int windowWidth = 0;
    /**
     * Tag text shared by every row of datas2, set through setShopCertificationLabel; rows of datas
     * carry their own label instead.
     */
    private String shopCertificationLabel = "";

    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchResultAdapter(Context context, int windowwidth) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.windowWidth = windowwidth;
    }

    /**
     * Appends to the rows already held rather than replacing them, then redraws the whole list;
     * call clear first to start over.
     */
    public void addAll(List<CatagoryListEntity.ItemListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAll2(List<ShopItemEntity.ItemsBean> datas) {
        this.datas2.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties both lists at once, whichever type is active.
     */
    public void clear() {
        datas2.clear();
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_image, null));
    }

    /**
     * Does not call notifyDataSetChanged, so the new type shows only after the next add, clear or
     * other refresh.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //判断屏幕的宽度，然后设置宽高

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.sdvSearchIamge.getLayoutParams();
        // Width and height are both converted from the same windowWidth, so each thumbnail is
        // square.
        layoutParams.width = DensityUtil.dip2px(context, windowWidth);
        layoutParams.height = DensityUtil.dip2px(context, windowWidth);

        holder.sdvSearchIamge.setLayoutParams(layoutParams);


        if (type == 1) {
            // Only the first image is shown; the item's image list must hold at least one URL.
            FrescoUtils.showThumb(holder.sdvSearchIamge, datas.get(position).getImageUrlList().get(0), windowWidth, windowWidth);

            holder.tvResultName.setText(datas.get(position).getTitle());
            holder.tvCompanyName.setText(datas.get(position).getShopName());
            //非标品打样还要特殊处理
            if (datas.get(position).getProductCategoryDesc().contains("打样花型") && datas.get(position).getProductCategoryDesc().startsWith("创意设计")) {
                holder.tvShopTag.setVisibility(View.VISIBLE);
                // INVISIBLE hides the price but keeps its space in the layout.
                holder.tvResultPrice.setVisibility(View.INVISIBLE);
                // Falls back to the fixed text "加盟店铺" when the item has no certification label,
                // empty or null.
                if (TextUtils.isEmpty(datas.get(position).getShopCertificationLabel())) {
                    holder.tvShopTag.setText("加盟店铺");
                } else {
                    holder.tvShopTag.setText(datas.get(position).getShopCertificationLabel());
                }
            } else {
                // The tag uses GONE so it takes no space. Both views are set in each branch
                // because a recycled holder keeps the visibility of the row it last showed.
                holder.tvShopTag.setVisibility(View.GONE);
                holder.tvResultPrice.setVisibility(View.VISIBLE);
                String min_price = PriceUtils.getMinPrice(datas.get(position).getProductItemPrices());
                // A price of "面议" is shown as returned; any other value gets a "¥ " prefix, e.g.
                // "12.5" becomes "¥ 12.5".
                if (min_price.equals("面议")) {
                    holder.tvResultPrice.setText(min_price);
                } else {
                    holder.tvResultPrice.setText("¥ " + min_price);
                }
            }
        } else {
            FrescoUtils.showThumb(holder.sdvSearchIamge, datas2.get(position).getImageUrlList().get(0), windowWidth, windowWidth);

            holder.tvResultName.setText(datas2.get(position).getTitle());
            holder.tvCompanyName.setText(datas2.get(position).getShopName());
            //非标品打样还要特殊处理
            if (datas2.get(position).getProductCategoryDesc().contains("打样花型") && datas2.get(position).getProductCategoryDesc().startsWith("创意设计")) {
                holder.tvShopTag.setVisibility(View.VISIBLE);
                holder.tvResultPrice.setVisibility(View.INVISIBLE);
                // Unlike the type 1 branch, the label comes from the adapter field, so all shop
                // rows share one tag text.
                if (TextUtils.isEmpty(shopCertificationLabel)) {
                    holder.tvShopTag.setText("加盟店铺");
                } else {
                    holder.tvShopTag.setText(shopCertificationLabel);
                }
            } else {
                holder.tvShopTag.setVisibility(View.GONE);
                holder.tvResultPrice.setVisibility(View.VISIBLE);
                String min_price = PriceUtils.getMinPrice(datas2.get(position).getProductItemPrices());
                if (min_price.equals("面议")) {
                    holder.tvResultPrice.setText(min_price);
                } else {
                    holder.tvResultPrice.setText("¥ " + min_price);
                }
            }
        }
    }

    public void setShopCertificationLabel(String shopCertificationLabel) {
        this.shopCertificationLabel = shopCertificationLabel;
    }

    @Override
    public int getItemCount() {
        // Must use the same list as onBindViewHolder, or binding would index past the end of the
        // shorter list.
        if (type == 1) {
            return datas.size();
        } else {
            return datas2.size();
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvShopTag;//标记
        TextView tvResultName;
        TextView tvResultPrice;
        TextView tvCompanyName;
        SimpleDraweeView sdvSearchIamge;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvSearchIamge = (SimpleDraweeView) itemView.findViewById(R.id.sdv_search_iamge);//搜索结果的图片
            tvResultName = (TextView) itemView.findViewById(R.id.tv_result_name);//搜索结果的名字
            tvResultPrice = (TextView) itemView.findViewById(R.id.tv_result_price);//搜索结果的价格
            tvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            tvShopTag = (TextView) itemView.findViewById(R.id.tv_shop_tag);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's place in the current layout, which the listener
            // can pass to getNextId.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    /**
     * Returns the id of the row at position from whichever list the type selects.
     */
    public int getNextId(int position) {
        if (type == 1) {
            return datas.get(position).getId();
        } else {
            return datas2.get(position).getId();
        }

    }
}
