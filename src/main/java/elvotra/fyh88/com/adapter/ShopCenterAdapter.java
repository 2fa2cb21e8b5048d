/*
 * Shows a shop's goods two per row, with a header on the first row. The header carries the shop
 * logo, name and main business, plus a collect button whose background shows whether the current
 * user has collected the shop. Row p shows items 2p and 2p+1, so the row count is items.size()/2
 * rounded up, and with an odd count the last row hides its second card. addItems appends goods and
 * replaces the shop info, and setCollected updates the header after a collect action. Taps on the
 * collect button, the coupon area or either card go to the listener with the row position and the
 * view tapped.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺中心
 */

public class ShopCenterAdapter extends RecyclerView.Adapter {

   /**
    * Only element 0 is ever read. It supplies the header on row 0 and must be present whenever
    * items is non-empty.
    */
   private List<ShopItemEntity.ShopInfoBean> shopInfos = new ArrayList<>();
   /**
    * Flat list of goods that bindHolder and getItemCount pair into rows, so its indices are not
    * row positions.
    */
   private List<ShopItemEntity.ItemsBean> items = new ArrayList<>();
   private LayoutInflater inflater;
   private Context context;
   private ShopCenterItemClickListener itemClickListener;

   public interface ShopCenterItemClickListener {
      void onItemClick(int position, View view);
   }

   public void setOnItemClickListener(ShopCenterItemClickListener listener) {
      this.itemClickListener = listener;
   }

   class ShopCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      LinearLayout headLayout;
      LinearLayout bodyLayout;
      SimpleDraweeView shopLogo;
      SimpleDraweeView firstImage;
      SimpleDraweeView secondImage;
      TextView shopNameView;     //店铺名称
      TextView descriptionView;  //类别描述
      RelativeLayout couponLayout;
      Button collectButton;      //收藏按钮

      TextView firstNameView;    //图片下方的名称
      TextView secondNameView;   //图片下方的名称
      TextView firstPriceView;   //价格
      TextView secondPriceView;  //价格
      TextView firstSalesView;   //销售件数
      TextView secondSalesView;  //销售件数

      ImageView firstBuyIcon;
      ImageView secondBuyIcon;
      CardView firstCard;
      CardView secondCard;

      public ShopCenterViewHolder(View view) {
         super(view);

         headLayout = (LinearLayout)view.findViewById(R.id.ll_head);
         bodyLayout = (LinearLayout)view.findViewById(R.id.ll_body);
         shopLogo = (SimpleDraweeView)view.findViewById(R.id.sdv_shop_logo);
         firstImage = (SimpleDraweeView)view.findViewById(R.id.sdv_item_first);
         secondImage = (SimpleDraweeView)view.findViewById(R.id.sdv_item_second);
         shopNameView = (TextView)view.findViewById(R.id.tv_shop_name);
         descriptionView = (TextView)view.findViewById(R.id.tv_description);
         couponLayout = (RelativeLayout)view.findViewById(R.id.rl_more_discount_coupon);
         collectButton = (Button)view.findViewById(R.id.btn_shop_center_collect);

         firstNameView = (TextView)view.findViewById(R.id.tv_item_name_first);
         secondNameView = (TextView)view.findViewById(R.id.tv_item_name_second);
         firstPriceView = (TextView)view.findViewById(R.id.tv_item_price_first);
         secondPriceView = (TextView)view.findViewById(R.id.tv_item_price_second);
         firstSalesView = (TextView)view.findViewById(R.id.tv_item_sales_first);
         secondSalesView = (TextView)view.findViewById(R.id.tv_item_sales_second);
         firstBuyIcon = (ImageView)view.findViewById(R.id.iv_buy_first);
         secondBuyIcon = (ImageView)view.findViewById(R.id.iv_buy_second);

         firstCard = (CardView)view.findViewById(R.id.cv_first);
         secondCard = (CardView)view.findViewById(R.id.cv_second);

         collectButton.setOnClickListener(this);
         couponLayout.setOnClickListener(this);
         firstCard.setOnClickListener(this);
         secondCard.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
         // One listener serves four views, and the caller can tell them apart by the view passed
         // in. The position is the row, not the goods index, so the first card's goods is at
         // 2*position and the second card's at 2*position+1.
         itemClickListener.onItemClick(getLayoutPosition(), v);
      }
   }

   public ShopCenterAdapter(Context context) {
      inflater = LayoutInflater.from(context);
      this.context = context;
   }

   /**
    * Goods accumulate across calls, but the shop info is cleared and replaced each time, so the
    * header reflects the latest call.
    */
   public void addItems(List<ShopItemEntity.ItemsBean> newItems, List<ShopItemEntity.ShopInfoBean> newShopInfos) {
      items.addAll(newItems);
      shopInfos.clear();
      shopInfos.addAll(newShopInfos);
      notifyDataSetChanged();
   }

   public void setCollected(boolean collected) {
      // Requires shopInfos to be non-empty. Only row 0 is rebound, because only that row shows the
      // header and the collect button.
      shopInfos.get(0).setCurrentUserCollectedShop(collected);
      notifyItemChanged(0);
   }

   /**
    * Only the goods are cleared; shopInfos keeps its last value until the next addItems.
    */
   public void clear() {
      items.clear();
      notifyDataSetChanged();
   }

   /**
    * Takes an index into the flat goods list, not a row position; a tap on the second card of row
    * 3 needs getGoodsId(7).
    */
   public int getGoodsId(int position) {
      return items.get(position).getId();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createHolder(parent, viewType);
   }

   public ShopCenterViewHolder createHolder(ViewGroup parent, int viewType) {
      return new ShopCenterViewHolder(inflater.inflate(R.layout.item_shop_center, null));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindHolder((ShopCenterViewHolder)holder, position);
   }

   public void bindHolder(ShopCenterViewHolder holder, int position) {

      // Nothing is bound when items is empty, and getItemCount then returns 0, so there are no
      // rows anyway.
      if(items.size() > 0) {
         //店铺图片最上面的部分，也是顺便加载店铺部分信息
         if(position == 0) {
            holder.headLayout.setVisibility(View.VISIBLE);

            //加载店铺logo
            ImageLoader.loadImage(holder.shopLogo, shopInfos.get(0).getShopLogoImageUrl(), 50, 50);

            //设置店铺名称
            if(TextUtils.isEmpty(shopInfos.get(0).getShopName())) {
               holder.shopNameView.setText(shopInfos.get(0).getSellerInfo());
            } else {
               holder.shopNameView.setText(shopInfos.get(0).getShopName());
            }

            //设置店铺主营范围
            String business = shopInfos.get(0).getShopMainBusiness();
            if(TextUtils.isEmpty(business)) {
               business = "";
            }
            holder.descriptionView.setText("主营:" + business);

            //判断店铺收藏状态
            if(shopInfos.get(0).isCurrentUserCollectedShop()) {
               holder.collectButton.setBackgroundResource(R.drawable.style_gradually_5radius);
            } else {
               holder.collectButton.setBackgroundResource(R.drawable.style_deep_5radius);
            }
         } else {
            // Rows after the first hide the header. Setting this explicitly matters, because a
            // recycled row-0 holder would otherwise keep the header visible.
            holder.headLayout.setVisibility(View.GONE);
         }

         if(items.size() % 2 == 0) {   //商品数为奇数时，最后一行的第二个卡片隐藏
            holder.secondCard.setVisibility(View.VISIBLE);
         } else if(position == items.size() / 2) {
            holder.secondCard.setVisibility(View.INVISIBLE);   //不可见，但是在位置且占空间
         } else {
            holder.secondCard.setVisibility(View.VISIBLE);
         }

         // Row p's first card always has a goods item, because 2p is at most items.size()-1 for
         // every p below getItemCount.
         if(items.get(2 * position).getImageUrlList().size() > 0) {
            ImageLoader.loadImage(holder.firstImage, items.get(2 * position).getImageUrlList().get(0), 179, 154);
         } else {
            holder.firstImage.setImageURI((android.net.Uri) null);
         }
         holder.firstNameView.setText(items.get(2 * position).getTitle());
         holder.firstPriceView.setText("¥ " + items.get(2 * position).getPrice());
         holder.firstSalesView.setText("已购" + items.get(2 * position).getSales() + "人");

         // Guards the odd case so the last row does not read past the end of items.
         if(2 * position + 1 < items.size()) {
            if(items.get(2 * position + 1).getImageUrlList().size() > 0) {
               ImageLoader.loadImage(holder.secondImage, items.get(2 * position + 1).getImageUrlList().get(0), 179, 154);
            } else {
               holder.secondImage.setImageURI((android.net.Uri) null);
            }
            holder.secondNameView.setText(items.get(2 * position + 1).getTitle());
            holder.secondPriceView.setText("¥ " + items.get(2 * position + 1).getPrice());
            holder.secondSalesView.setText("已购" + items.get(2 * position + 1).getSales() + "人");
         }
      }
   }

   @Override
   public int getItemCount() {
      // Must match bindHolder's pairing: 5 goods give 3 rows, and the last row holds only item 4.
      if(items.size() % 2 == 0) {   //当item数是偶数个，items个数/2；item数是奇数个 items个数/2 + 1
         return items.size() / 2;
      } else {
         return items.size()/ 2 + 1;
      }
   }
}
