/*
 * Shows goods from a shop-center search as cards with a cover image, title, price, sales count and
 * shop name, plus an icon beside the shop name chosen from the shop's certification type. Results
 * arrive through addItems, which appends, and clear empties the list. Taps report the row position
 * and view to the listener. The caller can turn that position into a goods id with getGoodsId or
 * getGoodsIdAt, which both read the same list.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchFromShopCenterAdapter extends RecyclerView.Adapter {

   /**
    * Rows appear in this order, and the position given to the click listener and to the goods-id
    * getters indexes this list directly.
    */
   private List<ShopItemEntity.ItemsBean> items = new ArrayList<>();
   private LayoutInflater inflater;
   private Context context;
   private SearchItemClickListener itemClickListener;

   public interface SearchItemClickListener {
      void onItemClick(int position, View view);
   }

   public void setOnItemClickListener(SearchItemClickListener listener) {
      this.itemClickListener = listener;
   }

   class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      SimpleDraweeView cover;   //图片
      TextView nameView;   //产品名
      TextView priceView;  //价格
      TextView salesView;  //销售件数
      TextView shopNameView;  //店铺名

      public SearchViewHolder(View view) {
         super(view);

         cover = (SimpleDraweeView)view.findViewById(R.id.sdv_result_background);
         nameView = (TextView)view.findViewById(R.id.tv_result_name);
         priceView = (TextView)view.findViewById(R.id.tv_result_price);
         salesView = (TextView)view.findViewById(R.id.tv_buy_person);
         shopNameView = (TextView)view.findViewById(R.id.tv_company_name);

         view.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
         itemClickListener.onItemClick(getLayoutPosition(), v);
      }
   }

   public SearchFromShopCenterAdapter(Context context) {
      inflater = LayoutInflater.from(context);
      this.context = context;
   }

   public void addItems(List<ShopItemEntity.ItemsBean> newItems) {
      items.addAll(newItems);
      notifyDataSetChanged();
   }

   public void clear() {
      items.clear();
      notifyDataSetChanged();
   }

   /**
    * Returns the id of the bean at position; it throws IndexOutOfBoundsException if position is
    * outside 0..size-1, for example after clear.
    */
   public int getGoodsId(int position) {
      return items.get(position).getId();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createHolder(parent, viewType);
   }

   public SearchViewHolder createHolder(ViewGroup parent, int viewType) {
      return new SearchViewHolder(inflater.inflate(R.layout.item_search_result, null));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindHolder((SearchViewHolder)holder, position);
   }

   public int getGoodsIdAt(int position) {
      return items.get(position).getId();
   }

   public void bindHolder(SearchViewHolder holder, int position) {

      //设置商品图片
      if(items.get(position).getImageUrlList().size() > 0) {
         // Only the first URL in the image list is shown as the cover.
         ImageLoader.loadImage(holder.cover, items.get(position).getImageUrlList().get(0), 179, 179);
      } else {
         // Clearing the image with a null URI stops a recycled holder from showing the previous
         // product's cover when this product has no images.
         holder.cover.setImageURI((Uri) null);
      }

      //设置商品名
      holder.nameView.setText(items.get(position).getTitle());

      //设置商品价格
      holder.priceView.setText("¥ " + items.get(position).getPrice());

      //设置商品已售件数
      holder.salesView.setText("已购" + items.get(position).getSales() + "人");

      //设置商品所属店铺名字
      holder.shopNameView.setText(items.get(position).getShopName());

      // Picks the icon left of the shop name. A null or empty type and the value "1" both give
      // iv_per_idn, and any other non-empty value gives iv_bus_din; for example "2" takes the last
      // branch.
      if(TextUtils.isEmpty(items.get(position).getShopCertificationType())) {
         Drawable drawable = context.getResources().getDrawable(R.mipmap.iv_per_idn);
         // setCompoundDrawables draws the drawable within its own bounds, so the bounds are set to
         // its minimum size first; without them the icon would have empty bounds and not show.
         drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
         holder.shopNameView.setCompoundDrawables(drawable, null, null, null);
      } else if(items.get(position).getShopCertificationType().equals("1")) {
         Drawable drawable = context.getResources().getDrawable(R.mipmap.iv_per_idn);
         drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
         holder.shopNameView.setCompoundDrawables(drawable, null, null, null);
      } else {
         Drawable drawable = context.getResources().getDrawable(R.mipmap.iv_bus_din);
         drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
         holder.shopNameView.setCompoundDrawables(drawable, null, null, null);
      }
   }

   @Override
   public int getItemCount() {
      return items.size();
   }
}
