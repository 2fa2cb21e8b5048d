/*
 * Lists the user's items, each with its first image as a thumbnail, title, price, stock and the
 * names of its specification values. The type given to the constructor is fixed for the adapter's
 * lifetime and sets the sold-out button's label and icon and the stock text color in every
 * ViewHolder. Taps on the four buttons and the detail area all go to one OnItemClickListener,
 * which receives the tapped view and the row position. The getters turn an item's id, product id
 * and specification value ids into strings for callers.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.UserItemsEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopManagerAdapter extends RecyclerView.Adapter<ShopManagerAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<UserItemsEntity.ItemsBean> datas;
    /**
     * Read only in the ViewHolder constructor; values 0, 1 and 2 are handled, and any other value
     * keeps the layout's default label and color.
     */
    private int type = 0;

    public ShopManagerAdapter(Context context, int type) {
        this.type=type;
        this.datas = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row's layout params come from the
        // RecyclerView without adding the view twice.
        View view = inflater.inflate(R.layout.item_shop_manager, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Only the first image is used, as an 80x80 thumbnail. An empty list clears the image.
        if (datas.get(position).getImageUrlList().size() > 0) {
            FrescoUtils.showThumb(viewHolder.sdvShopManagerLogo, datas.get(position).getImageUrlList().get(0), 80, 80);
        } else {
            viewHolder.sdvShopManagerLogo.setImageURI((String) null);
        }
        viewHolder.tvShopManagerName.setText(datas.get(position).getTitle());
        viewHolder.tvShopManagerPrice.setText("¥ " + datas.get(position).getPrice());
        viewHolder.tvShopManagerNum.setText("库存: " + datas.get(position).getStock());
        // Each spec name is followed by a space, so "Red" and "XL" give "Red XL " and an empty
        // spec list gives an empty label.
        String spanStr = "";
        for (int j = 0; j < datas.get(position).getSpecificationValues().size(); j++) {
            spanStr = spanStr + datas.get(position).getSpecificationValues().get(j).getName() + " ";
        }
        viewHolder.tvShopManagerType.setText(spanStr);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;


    public void addAll(List<UserItemsEntity.ItemsBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * notifyItemRemoved animates only the removed row; later rows move up one index.
     */
    public void deleteItem(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    public String getId(int position) {
        // Concatenating with "" turns the id into its string form, whatever its numeric type.
        return "" + datas.get(position).getId();
    }

    public String getProductId(int position) {
        return "" + datas.get(position).getProductId();
    }

    public String getSpecificationValueIds(int position) {
        return datas.get(position).getSpecificationValueIds();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button btnItemEdit;
        Button btnItemSoldOut;
        Button btnItemDelete;
        Button btnItemAdd;
        SimpleDraweeView sdvShopManagerLogo;
        TextView tvShopManagerName;
        TextView tvShopManagerPrice;
        TextView tvShopManagerNum;
        TextView tvShopManagerType;
        RelativeLayout rlShopManagerDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            btnItemEdit = (Button) itemView.findViewById(R.id.btn_item_edit);
            btnItemSoldOut = (Button) itemView.findViewById(R.id.btn_item_sold_out);
            btnItemDelete = (Button) itemView.findViewById(R.id.btn_item_delete);
            btnItemAdd = (Button) itemView.findViewById(R.id.btn_item_add);
            sdvShopManagerLogo = (SimpleDraweeView) itemView.findViewById(R.id.sdv_shop_manager_logo);
            tvShopManagerName = (TextView) itemView.findViewById(R.id.tv_shop_manager_name);
            tvShopManagerPrice = (TextView) itemView.findViewById(R.id.tv_shop_manager_price);
            tvShopManagerNum = (TextView) itemView.findViewById(R.id.tv_shop_manager_num);
            tvShopManagerType = (TextView) itemView.findViewById(R.id.tv_shop_manager_type);
            rlShopManagerDetail = (RelativeLayout) itemView.findViewById(R.id.rl_shop_manager_detail);
            // Types 0 and 2 share the "下架" label and differ only in stock text color; type 1 shows
            // "上架" with an icon.
            switch (type){
                case 0:
                    btnItemSoldOut.setText("下架");
                    tvShopManagerNum.setTextColor(context.getResources().getColor(R.color.text_black));
                    break;
                case 1:
                    btnItemSoldOut.setText("上架");
                    Drawable up = context.getResources().getDrawable(R.mipmap.iv_sold_in);
                    // setCompoundDrawables draws the drawable with its current bounds, so the
                    // bounds are set to its minimum size first.
                    up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                    btnItemSoldOut.setCompoundDrawables(up,null,null,null);
                    tvShopManagerNum.setTextColor(context.getResources().getColor(R.color.text_black));
                    break;
                case 2:
                    btnItemSoldOut.setText("下架");
                    tvShopManagerNum.setTextColor(context.getResources().getColor(R.color.text_red));
                    break;
            }

            btnItemEdit.setOnClickListener(this);
            btnItemSoldOut.setOnClickListener(this);
            btnItemDelete.setOnClickListener(this);
            btnItemAdd.setOnClickListener(this);
            rlShopManagerDetail.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // All five views share this handler, so the listener tells actions apart by the view
            // it receives.
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }
}
