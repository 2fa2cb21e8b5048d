/*
 * Backs a swipe-menu RecyclerView list of purchasing-need entries kept in one in-memory list.
 * addAll, clear, remove and removeById edit that list, and each notifies the view so rows redraw.
 * onCreateContentView inflates each row's content and onCompatCreateViewHolder wraps it in a
 * ViewHolder. onBindViewHolder then fills in the title, a status label, the category, the
 * formatted creation time, a thumbnail and, for status 6, the lowest quoted price. Tapping a row
 * opens AcceptQuoteActivity with the entry's id as a string extra, while the accept button
 * forwards the current position to the listener set through setOnItemClickListener.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.CheckingListEntity;
import elvotra.fyh88.com.ui.AcceptQuoteActivity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCartAdapter extends SwipeMenuAdapter<MyCartAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private List<CheckingListEntity.PurchasingNeedListBean> datas;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Set once in the constructor; the ViewHolder constructor reads it and makes the price view
     * visible when it equals 1.
     */
    private int tag;

    public MyCartAdapter(Context context,int tag) {
        this.tag=tag;
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<CheckingListEntity.PurchasingNeedListBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvMyCartShopName.setText(datas.get(position).getTitle());
        // Hidden first on every bind because holders are reused; only the status 6 case below
        // shows it again, so a recycled row never keeps the button from an earlier entry.
        holder.btnAccept.setVisibility(View.GONE);
        // Each of the five handled codes maps to a fixed label; a code outside 1, 3, 4, 6 and 9
        // matches no case and the label text is left as it was.
        switch (datas.get(position).getStatus()) {
            case 1:
                holder.tvMyCartStateRel.setText("待审核");
                break;
            case 4:
                holder.tvMyCartStateRel.setText("审核通过");
                break;
            case 3:
                holder.tvMyCartStateRel.setText("审核未通过");
                break;
            case 9:
                holder.tvMyCartStateRel.setText("已完成");
                break;
            case 6:
                holder.tvMyCartStateRel.setText("报价中");
                holder.btnAccept.setVisibility(View.VISIBLE);
                break;

        }
        // A null category is written as empty text so a reused row does not keep another entry's
        // category.
        if (datas.get(position).getCategoryName() != null) {
            holder.tvMyCartClassifyRel.setText(datas.get(position).getCategoryName());
        } else {
            holder.tvMyCartClassifyRel.setText("");
        }
        holder.tvCartTime.setText(MyTimeUtils.getNormalTime(datas.get(position).getCreateTime()));
        // The price view is shown only for status 6 and hidden otherwise, which also overrides the
        // visibility set from tag when the holder was built.
        if (datas.get(position).getStatus()==6){
            // show the lowest quoted price
            double lowestPrice=Double.parseDouble(datas.get(position).getQuotations().get(0).getPrice());
            // Starts from the first quotation and keeps the smallest parsed price, e.g. prices
            // "12.5", "9" and "10" end at 9.0, which the next step shows as 9.0 followed by the
            // yuan-per-unit text and the entry's unit.
            for (int i=0;i<datas.get(position).getQuotations().size();i++){
                if (lowestPrice>Double.parseDouble(datas.get(position).getQuotations().get(i).getPrice())){
                   lowestPrice=Double.parseDouble(datas.get(position).getQuotations().get(i).getPrice());
                }
            }
            holder.tvMyCartPrice.setText(lowestPrice+"元/"+datas.get(position).getUnit());
            holder.tvMyCartPrice.setVisibility(View.VISIBLE);
        }else {
            holder.tvMyCartPrice.setVisibility(View.GONE);
        }

        // Only the first image URL is shown, as an 80 by 80 thumbnail through FrescoUtils.
        if (datas.get(position).getImageUrlList().size() > 0) {
            FrescoUtils.showThumb(holder.sdvMyCart, datas.get(position).getImageUrlList().get(0), 80, 80);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

/**
 * The id is turned into a string by concatenation; removeById compares against this same form.
 */
public String getId(int position){
        return datas.get(position).getId()+"";
}

/**
 * Notifies only the one removal so the list can animate it; the position must be in 0..size-1 or
 * List.remove throws IndexOutOfBoundsException.
 */
public void remove(int position){
        datas.remove(position);
        notifyItemRemoved(position);
}

/**
 * Removes the row of the item with this id, wherever it stands now; nothing when none has it.
 */
public void removeById(String id){
        for (int i = 0; i < datas.size(); i++) {
                // Stops at the first match, so with duplicate ids only the earliest row is
                // removed.
                if (id.equals(getId(i))) {
                        remove(i);
                        break;
                }
        }
}
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row keeps the layout params
        // declared in item_my_cart.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cart, parent, false);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Button btnAccept;
        private TextView tvMyCartPrice;
        private TextView tvMyCartShopName;
        private TextView tvMyCartStateRel;
        private TextView tvCartTime;
        private TextView tvMyCartClassifyRel;
        private SimpleDraweeView sdvMyCart;
        public ViewHolder(View itemView) {
            super(itemView);
            btnAccept= itemView.findViewById(R.id.btn_accept);
            tvMyCartPrice = itemView.findViewById(R.id.tv_my_cart_price);
            tvMyCartShopName= itemView.findViewById(R.id.tv_my_cart_shop_name);
            tvMyCartStateRel = itemView.findViewById(R.id.tv_my_cart_state_rel);
            tvCartTime = itemView.findViewById(R.id.tv_cart_time);
            tvMyCartClassifyRel = itemView.findViewById(R.id.tv_my_cart_classify_rel);
            sdvMyCart= itemView.findViewById(R.id.sdv_my_cart);
            if (tag==1){
                tvMyCartPrice.setVisibility(View.VISIBLE);
            }
            // getLayoutPosition is read at click time rather than captured at bind, so the id sent
            // matches the row even after removals have shifted entries.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,AcceptQuoteActivity.class);
                    intent.putExtra("id",datas.get(getLayoutPosition()).getId()+"");
                    Log.i("ElvoTra", "itemViewonClick: "+datas.get(getLayoutPosition()).getId()+"---"+getLayoutPosition());
                    context.startActivity(intent);
                }
            });
            // The accept button goes through this holder's onClick, which reports the current
            // layout position and the button view to the adapter's listener.
            btnAccept.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }
}
