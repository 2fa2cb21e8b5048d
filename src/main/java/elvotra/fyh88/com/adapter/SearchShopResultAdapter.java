/*
 * Binds a list of shop search results, each showing a logo, name, phone, address and main
 * business. Fallback text fills in when a field is empty. Rows are appended with addAll and
 * removed with clear. A tap reports the layout position, and getShopId turns a position into the
 * shop id as a string.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.QueryShopEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchShopResultAdapter extends RecyclerView.Adapter<SearchShopResultAdapter.ViewHolder> {
    /**
     * Rows in display order; positions from clicks and from getShopId index into it.
     */
    private List<QueryShopEntity.ShopInfoListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchShopResultAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<QueryShopEntity.ShopInfoListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_shop_result, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Picks the logo in order: the shop's own logo URL, then the first image of its item if it
        // has one, then the literal "1".
        String ImageUrl = "";
        if (!TextUtils.isEmpty(datas.get(position).getShopLogoImageUrl())) {
            ImageUrl = datas.get(position).getShopLogoImageUrl();
        } else if (datas.get(position).getItem() != null && datas.get(position).getItem().getImageUrlList().size() > 0) {
            ImageUrl = datas.get(position).getItem().getImageUrlList().get(0);
        } else {
            ImageUrl = "1";
        }
        // The thumbnail is requested at 90 by 90.
        FrescoUtils.showThumb(holder.sdvResultLogo, ImageUrl, 90, 90);

        if (TextUtils.isEmpty(datas.get(position).getShopName())) {
            // Shows "暂无店铺名称" when the name is empty or null.
            holder.tvSearchShopName.setText("暂无店铺名称");
        } else {
            holder.tvSearchShopName.setText(datas.get(position).getShopName());
        }

        // With no contact, only the "电话：" label is shown.
        if (TextUtils.isEmpty(datas.get(position).getShopContact())) {
            holder.tvSearchShopPhone.setText("电话：");
        } else {
            holder.tvSearchShopPhone.setText("电话：" + datas.get(position).getShopContact());
        }

        String area = datas.get(position).getShopArea();
        String address = datas.get(position).getShopAddress();
        // The bare label is shown only when both parts are empty; one present part is enough to
        // build the address.
        if (TextUtils.isEmpty(area) && TextUtils.isEmpty(address)) {
            holder.tvSearchShopAddress.setText("地址：");
        } else {
            // Joining with + turns a null part into the text "null", which the next line removes.
            // E.g. area null and address "X Rd" give "nullX Rd", then "X Rd".
            String addressfinal = area + address;
            addressfinal = addressfinal.replace("null", "");
            // Also strips the "请选择" text wherever it appears in the joined address.
            addressfinal = addressfinal.replace("请选择", "");
            holder.tvSearchShopAddress.setText("地址：" + addressfinal);
        }

        if (TextUtils.isEmpty(datas.get(position).getShopMainBusiness())) {
            holder.tvSearchShopDescription.setText("主营：");
        } else {
            holder.tvSearchShopDescription.setText("主营：" + datas.get(position).getShopMainBusiness());
        }
    }

    public String getShopId(int position) {
        // Appending "" converts the numeric id to a String.
        return datas.get(position).getId() + "";
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvResultLogo;
        TextView tvSearchShopName;
        TextView tvSearchShopPhone;
        TextView tvSearchShopAddress;
        TextView tvSearchShopDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvResultLogo = (SimpleDraweeView) itemView.findViewById(R.id.sdv_result_logo);//搜索结果的图片
            tvSearchShopName = (TextView) itemView.findViewById(R.id.tv_search_shop_name);//搜索结果的名字
            tvSearchShopPhone = (TextView) itemView.findViewById(R.id.tv_search_shop_phone);//店铺电话
            tvSearchShopAddress = (TextView) itemView.findViewById(R.id.tv_search_shop_address);//店铺地址
            tvSearchShopDescription = (TextView) itemView.findViewById(R.id.tv_search_shop_description);//主营
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the layout position, which callers can hand to getShopId.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
