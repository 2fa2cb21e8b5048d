/*
 * Shows a list of selectable standard values, each row with its detail text and a check mark that
 * is visible only while that value is checked. The check state lives on the ValuesListBean items
 * themselves: changeCheck toggles one item and redraws its row, setAllFalse clears every item, and
 * getValues and getChecked read the checked items back as comma-joined strings. Row clicks are
 * only forwarded to the listener with the row's layout position; the adapter toggles nothing on
 * its own.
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

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：发布商品
 * 位置：可选标准
 */

public class ReleaseSelectAdapter extends RecyclerView.Adapter<ReleaseSelectAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Must be set before any row is clicked, because ViewHolder.onClick calls it without a null
     * check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the caller's item objects, so check flags changed here are also seen by anyone else
     * holding the same objects.
     */
    private List<ReleaseStandardEntity.ValuesListBean> datas = new ArrayList<>();

    public ReleaseSelectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends rather than replaces, so call clear first to swap the content; incoming items keep
     * whatever check flags they already carry.
     */
    public void addAll(List<ReleaseStandardEntity.ValuesListBean> dataList) {
        this.datas.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ReleaseSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's root layout attributes are not resolved
        // against the RecyclerView.
        return new ReleaseSelectAdapter.ViewHolder(inflater.inflate(R.layout.item_add_new_label, null));
    }

    @Override
    public void onBindViewHolder(ReleaseSelectAdapter.ViewHolder holder, int position) {
        holder.tvCustomValues.setText(datas.get(position).getDetail());
        // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift when the
        // check mark toggles.
        if (datas.get(position).isCheck()) {
            holder.ivCartChose.setVisibility(View.VISIBLE);
        } else {
            holder.ivCartChose.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only resets the flags and notifies nothing, so rows already on screen keep their check marks
     * until the adapter is refreshed.
     */
    public void setAllFalse() {
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setCheck(false);
        }
    }

    /**
     * Flips the flag of one item and redraws only that row; a position outside datas throws.
     */
    public void changeCheck(int position) {
        if (datas.get(position).isCheck()) {
            datas.get(position).setCheck(false);
        } else {
            datas.get(position).setCheck(true);
        }
        notifyItemChanged(position);
    }

    /**
     * Joins the details of checked items in list order, e.g. checked "S" and "XL" give "S,XL";
     * with nothing checked the result is "".
     */
    public String getValues() {
        String detailList = "";
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isCheck()) {
                detailList = detailList + datas.get(i).getDetail() + ",";
            }
        }
        // Drops the comma added after the last value; skipped when empty so substring is never
        // called with -1.
        if (!TextUtils.isEmpty(detailList)) {
            detailList = detailList.substring(0, detailList.length() - 1);
        }

        return detailList;
    }

    /**
     * Same joining as getValues but with indices, e.g. items 0 and 2 checked give "0,2".
     */
    public String getChecked() {
        String checkedPositions = "";
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isCheck()) {
                checkedPositions = checkedPositions + i + ",";
            }
        }
        if (!TextUtils.isEmpty(checkedPositions)) {
            checkedPositions = checkedPositions.substring(0, checkedPositions.length() - 1);
        }
        return checkedPositions;
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvCustomValues;
        private ImageView ivCartChose;


        public ViewHolder(View itemView) {
            super(itemView);
            tvCustomValues = (TextView) itemView.findViewById(R.id.tv_custom_values);
            ivCartChose = (ImageView) itemView.findViewById(R.id.iv_cart_chose);
            itemView.setOnClickListener(this);
        }

        /**
         * getLayoutPosition is the row's place in the current layout, which matches datas while no
         * change is pending.
         */
        @Override
        public void onClick(View v) {
            // 按钮点击事件需要的参数position：getLayoutPosition()
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
