/*
 * Shows rows in a swipe-menu list, each pairing a label with an editable detail field. Two
 * parallel lists, datas for labels and editList for typed details, are kept the same length by
 * every mutator here, so index i in both describes row i. A TextWatcher on each row's EditText
 * writes what is typed back into editList, and getEditList hands out that live list.
 * SwipeMenuAdapter splits view creation: onCreateContentView inflates the row content and
 * onCompatCreateViewHolder wraps it in a ViewHolder.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import elvotra.fyh88.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：发布商品
 * 位置：内容展示框
 */

public class ReleaseStandradAdapter extends SwipeMenuAdapter<ReleaseStandradAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Row labels; datas.size() sets the row count and must equal editList.size().
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Detail text per row, with "" meaning nothing entered yet.
     */
    private List<String> editList = new ArrayList<>();

    public ReleaseStandradAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<String> dataList) {
        this.datas.addAll(dataList);
        // Adds one empty entry for each row added to datas.
        for (int i = 0; i < dataList.size(); i++) {
            editList.add("");
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces every detail at once; the list passed must be as long as datas, or
     * onBindViewHolder's editList.get(position) goes out of range.
     */
    public void addEidtList(List<String> detailList) {
        this.editList.clear();
        this.editList.addAll(detailList);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        this.editList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends one labelled row with an empty detail and announces only that insert, e.g. with 3
     * rows the new one lands at index 3.
     */
    public void addNewItem(String label) {
        datas.add(label);
        editList.add("");
        notifyItemInserted(datas.size() - 1);
    }

    /**
     * Removes the same index from both lists before notifying, so they stay aligned.
     */
    public void deleteItem(int position) {
        datas.remove(position);
        editList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live list, not a copy, so later typing keeps changing what the caller holds.
     */
    public List<String> getEditList() {
        return editList;
    }

    public String getName(int position) {
        return datas.get(position);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {

        // Inflated against the parent with attachToRoot false, so the row's layout params apply
        // without adding it to the parent here.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release_standard, parent, false);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {

        return new ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(datas.get(position));
        // An empty entry clears the field, so a recycled row shows no text from another row.
        if (!TextUtils.isEmpty(editList.get(position))) {
            holder.etDetail.setText(editList.get(position));
        } else {
            holder.etDetail.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        EditText etDetail;
        RelativeLayout rlDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            etDetail = (EditText) itemView.findViewById(R.id.et_detail);
            rlDetail = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            itemView.setOnClickListener(this);

            // Attached once per holder, not per bind, so the watcher follows the holder through
            // recycling and writes to whatever position it holds at the moment.
            etDetail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Also fires when onBindViewHolder calls setText, which simply writes the
                    // bound value back into the same slot.
                    editList.set(getLayoutPosition(), s.toString());
                }
            });

        }

        @Override
        public void onClick(View v) {
            // 按钮点击事件需要的参数position：getLayoutPosition()
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
