/*
 * Backs a swipe-menu list of quotations, each tied to a nested purchasing need, kept in an
 * in-memory list that addAll, clear and remove edit with matching notifications.
 * onCreateContentView inflates the row content and onCompatCreateViewHolder wraps it in a
 * ViewHolder. onBindViewHolder takes the title, image, unit and category from the purchasing need,
 * and the status, time and price from the quotation itself. Tapping a row opens
 * MyQuoteDetailActivity with the purchasing need's id, the quotation's memo and its price as
 * extras, whereas getId returns the quotation's own id.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyQuoteEntity;
import elvotra.fyh88.com.ui.MyQuoteDetailActivity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyQuoteAdapter extends SwipeMenuAdapter<MyQuoteAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private List<MyQuoteEntity.QuotationListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public MyQuoteAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<MyQuoteEntity.QuotationListBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvMyCartShopName.setText(datas.get(position).getPurchasingNeed().getTitle());
        // Only status 1 gets the first label; every other value falls to the second.
        if (datas.get(position).getStatus() == 1) {
            holder.tvMyCartStateRel.setText("报价中");
        } else {
            holder.tvMyCartStateRel.setText("已接受");
        }
        // Only the first image URL of the purchasing need is shown, as an 80 by 80 thumbnail.
        if (datas.get(position).getPurchasingNeed().getImageUrlList().size() > 0) {
            FrescoUtils.showThumb(holder.sdvMyCart, datas.get(position).getPurchasingNeed().getImageUrlList().get(0), 80, 80);
        }
        holder.tvCartTime.setText(MyTimeUtils.getNormalTime(datas.get(position).getCreateTime()));
        // The price and unit are joined around the fixed yuan-per-unit text, e.g. a price of 12.5
        // and a unit of kg give 12.5元/kg.
        holder.tvMyCartPrice.setText(datas.get(position).getPrice() + "元/" + datas.get(position).getPurchasingNeed().getUnit());
        if (datas.get(position).getPurchasingNeed().getCategoryName() != null) {
            holder.tvMyCartClassifyRel.setText(datas.get(position).getPurchasingNeed().getCategoryName());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * This is the quotation's own id, not the purchasing need's id that a row tap sends.
     */
    public String getId(int position) {
        return datas.get(position).getId() + "";
    }

    /**
     * Notifies only this one position so the list can animate the removal; the position must be in
     * range.
     */
    public void remove(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_quote, parent, false);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleDraweeView sdvMyCart;
        private TextView tvMyCartPrice;
        private TextView tvMyCartShopName;
        private TextView tvMyCartStateRel;
        private TextView tvCartTime;
        private TextView tvMyCartClassifyRel;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvMyCart = itemView.findViewById(R.id.sdv_my_cart);
            tvMyCartPrice = itemView.findViewById(R.id.tv_my_cart_price);
            tvMyCartShopName = itemView.findViewById(R.id.tv_my_cart_shop_name);
            tvMyCartStateRel = itemView.findViewById(R.id.tv_my_cart_state_rel);
            tvCartTime = itemView.findViewById(R.id.tv_cart_time);
            tvMyCartClassifyRel = itemView.findViewById(R.id.tv_my_cart_classify_rel);
            // The position is read at click time with getLayoutPosition, so the extras match the
            // tapped row even after earlier rows were removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,MyQuoteDetailActivity.class);
                    // The id comes from the nested purchasing need, and the price is turned into a
                    // string by concatenation.
                    intent.putExtra("id",datas.get(getLayoutPosition()).getPurchasingNeed().getId()+"");
                    intent.putExtra("memo",datas.get(getLayoutPosition()).getMemo());
                    intent.putExtra("price",datas.get(getLayoutPosition()).getPrice()+"");
                    context.startActivity(intent);
                }
            });
        }


        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }
}
