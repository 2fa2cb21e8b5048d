/*
 * Shows followed shops in a swipe-menu RecyclerView. SwipeMenuAdapter builds each row's content
 * view through onCreateContentView and passes it to onCompatCreateViewHolder. Each row shows the
 * shop logo, name and description, with placeholder text when the name or description is empty.
 * Taps on the row, the go-shop text and the delete icon all reach one listener with the position.
 * The caller then reads the shop's id, name, logo or main business through the position getters
 * and can drop a row with deleteItem.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ShopCollection;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectionAdapter extends SwipeMenuAdapter<ShopCollectionAdapter.ViewHolder> {
    private List<ShopCollection.ShopCollectionListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public ShopCollectionAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void addAll(List<ShopCollection.ShopCollectionListBean> data) {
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

    public void deleteItem(int position) {
        datas.remove(position);
        // notifyItemRemoved animates the removal and shifts later rows up by one, so positions
        // held from before the call point one row further on.
        notifyItemRemoved(position);
    }

    // 创建ContentView。
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false so the swipe-menu wrapper, not this call, attaches the content
        // view.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
    }

    // 创建ViewHolder。
    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    public int getId(int position) {
        return datas.get(position).getId();
    }

    public String getTitle(int position) {
        return datas.get(position).getShopName();
    }

    /**
     * Returns "" rather than null when the logo URL is null or empty, so callers always get a
     * String.
     */
    public String getFirstImage(int position) {
        String shopLogoImageUrl = "";
        if (!TextUtils.isEmpty(datas.get(position).getShopLogoImageUrl())) {
            shopLogoImageUrl = datas.get(position).getShopLogoImageUrl();
        }
        return shopLogoImageUrl;
    }

    public String getContent(int position) {
        String mainBusiness = datas.get(position).getShopMainBusiness();
        // An empty or null main business yields the prefix followed by a single space instead of
        // the value.
        return "主营: " + (TextUtils.isEmpty(datas.get(position).getShopMainBusiness()) ? " " : mainBusiness);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        FrescoUtils.showThumb(holder.sdvCollectItem, datas.get(position).getShopLogoImageUrl(), 80, 80);
        // The four branches cover every mix of empty name and description. Each sets both texts so
        // a recycled holder shows nothing from its previous shop.
        if (!TextUtils.isEmpty(datas.get(position).getShopName()) && !TextUtils.isEmpty(datas.get(position).getShopDescription())) {
            holder.tvCollectionShopName.setText(datas.get(position).getShopName());
            holder.tvCollectionShopDescription.setText(datas.get(position).getShopDescription());
        } else if (TextUtils.isEmpty(datas.get(position).getShopName()) && TextUtils.isEmpty(datas.get(position).getShopDescription())) {
            holder.tvCollectionShopName.setText("该店铺暂无名称");
            holder.tvCollectionShopDescription.setText("该店铺暂无描述");
        } else if (TextUtils.isEmpty(datas.get(position).getShopName())) {
            holder.tvCollectionShopName.setText("该店铺暂无名称");
            holder.tvCollectionShopDescription.setText(datas.get(position).getShopDescription());
        } else if (TextUtils.isEmpty(datas.get(position).getShopDescription())) {
            holder.tvCollectionShopName.setText(datas.get(position).getShopName());
            holder.tvCollectionShopDescription.setText("该店铺暂无描述");
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvCollectItem;
        TextView tvCollectionShopName;
        TextView tvCollectionShopDescription;
        TextView tvGoShop;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvCollectItem = (SimpleDraweeView) itemView.findViewById(R.id.sdv_collect_item);
            tvCollectionShopName = (TextView) itemView.findViewById(R.id.tv_collection_shop_name);
            tvCollectionShopDescription = (TextView) itemView.findViewById(R.id.tv_collection_shop_description);
            // The description is made visible once at creation; binding never hides it.
            tvCollectionShopDescription.setVisibility(View.VISIBLE);


            tvGoShop = (TextView) itemView.findViewById(R.id.tv_go_shop);
            tvGoShop.setOnClickListener(this);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            ivDelete.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row, tvGoShop and ivDelete all call this, so the caller tells the action apart
            // by the view passed.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
