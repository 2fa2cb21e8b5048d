/*
 * Binds recommended home-page items to result cards, each showing a thumbnail, title, price,
 * purchase count and shop name with a badge icon. addAll appends items, clear empties the list,
 * and both then refresh every row. A tap on a card is reported with its layout position, and
 * getShoppingId maps that position back to the item's id.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.HomeEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<HomeEntity.ConfigurationsBean.ItemListBean> datas = new ArrayList<>();

    private Context context;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public RecommendAdapter(Context context){
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<HomeEntity.ConfigurationsBean.ItemListBean> list){
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_result,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards against binding with an empty list, since every line below reads
        // datas.get(position).
        if (datas.size()<1) {
            return;
        }
        // The thumbnail is requested at 179 by 179 through FrescoUtils.
        FrescoUtils.showThumb(holder.ivResult,datas.get(position).getImageUrl(),179,179);
        holder.tvName.setText(datas.get(position).getTitle());
        holder.tvPrice.setText("¥ "+datas.get(position).getPrice());
        // A null sales value shows 0 buyers rather than letting string concatenation print "null".
        if (datas.get(position).getSales() == null) {
            holder.tvBuyPerson.setText("已购0人");
        }else {
            holder.tvBuyPerson.setText("已购"+datas.get(position).getSales()+"人");
        }
        holder.tvCompanyName.setText(datas.get(position).getShopName());
        // Choosing the badge: an empty or null certification type gets iv_per_idn, and so does
        // "1". Any other value, for example "2", gets iv_bus_din.
        if (TextUtils.isEmpty(datas.get(position).getShopCertificationType())) {
            Drawable drawableLeft;
            drawableLeft = context.getResources().getDrawable(R.mipmap.iv_per_idn);
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
            // first set to its minimum width and height.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            holder.tvCompanyName.setCompoundDrawables(drawableLeft, null, null, null);
        }else {
            if (datas.get(position).getShopCertificationType().equals("1")) {
                Drawable drawableLeft;
                drawableLeft = context.getResources().getDrawable(R.mipmap.iv_per_idn);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                holder.tvCompanyName.setCompoundDrawables(drawableLeft, null, null, null);
            }else {
                Drawable drawableLeft;
                drawableLeft = context.getResources().getDrawable(R.mipmap.iv_bus_din);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                holder.tvCompanyName.setCompoundDrawables(drawableLeft, null, null, null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        SimpleDraweeView ivResult;
        TextView tvName;
        TextView tvPrice;
        TextView tvBuyPerson;
        TextView tvCompanyName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivResult = (SimpleDraweeView) itemView.findViewById(R.id.sdv_result_background);
            tvName = (TextView) itemView.findViewById(R.id.tv_result_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_result_price);
            tvBuyPerson = (TextView) itemView.findViewById(R.id.tv_buy_person);
            tvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the card's position at the time of the tap. A listener must
            // be set before any card is tapped.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    /**
     * Returns the id of the item at a position, such as the one passed to onItemClick.
     */
    public int getShoppingId(int position){
        return datas.get(position).getId();
    }
}
