/*
 * Shows contract history as rows, each with a time and a nested four-column grid of that entry's
 * contract images. addAll reverses the list, so entries appear in the opposite order to the input.
 * Each bind builds a fresh child CheckCompactItemAdapter from the entry's comma-separated URL
 * string. A tap on an image opens EnlargementActivity with the whole URL string and the tapped
 * index.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.BuyerItemOrderEntity;
import elvotra.fyh88.com.ui.EnlargementActivity;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CheckCompactAdapter extends RecyclerView.Adapter<CheckCompactAdapter.ViewHolder> {

    private List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public void setOnItemClickListener(CheckCompactAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public CheckCompactAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Reverses the whole list after appending, including entries already held. E.g. addAll([a,b])
     * leaves [b,a]; a second addAll([c]) turns [b,a,c] into [c,a,b], so call clear before
     * reloading.
     */
    public void addAll(List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean> mDatas) {
        datas.addAll(mDatas);
        Collections.reverse(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_check_compact, null));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvCheckCompactItem;
        TextView tvCompactTime;

        public ViewHolder(View view) {
            super(view);
            rvCheckCompactItem = view.findViewById(R.id.rv_check_compact_item);
            tvCompactTime = view.findViewById(R.id.tv_compact_time);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The entry's time is formatted through MyTimeUtils.getNormalTime.
        holder.tvCompactTime.setText(MyTimeUtils.getNormalTime(datas.get(position).getTime()));

        holder.rvCheckCompactItem.setHasFixedSize(true);
        // Four columns, matching CheckCompactItemAdapter's margin rule, which places cells by
        // index modulo 4.
        holder.rvCheckCompactItem.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // A new child adapter is made on every bind, so a recycled row never shows the previous
        // entry's images.
        CheckCompactItemAdapter checkCompactItemAdapter = new CheckCompactItemAdapter(context);
        holder.rvCheckCompactItem.setAdapter(checkCompactItemAdapter);
        // Split on commas, e.g. "u1,u2,u3" gives three images at child positions 0 to 2.
        checkCompactItemAdapter.addAll(Arrays.asList(datas.get(position).getContractUrlX().split(",")));
        checkCompactItemAdapter.setOnItemClickListener(new CheckCompactItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int contractPosition, View view) {
                Intent intent = new Intent(context, EnlargementActivity.class);
                // Passes the whole comma-separated string rather than one URL, plus the tapped
                // child index as a string; position is the outer row captured at bind time.
                intent.putExtra("url", datas.get(position).getContractUrlX());
                intent.putExtra("position", contractPosition + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
