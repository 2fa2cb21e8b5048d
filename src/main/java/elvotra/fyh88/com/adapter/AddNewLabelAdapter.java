/*
 * Shows a list of MyTag labels in a RecyclerView, where each row shows the tag title and a check
 * mark that is visible only while the tag is checked. Tags come in through addAll, which appends,
 * or addNewValues, which puts one tag at the top. changeCheck flips one tag's checked flag and
 * redraws only that row. Row taps go to the listener set by setOnItemClickListener, along with the
 * row's position. getCheckValues joins the titles of every checked tag into one comma-separated
 * string.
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
import elvotra.fyh88.com.entity.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义数值adapter
 */

public class AddNewLabelAdapter extends RecyclerView.Adapter<AddNewLabelAdapter.ViewHolder> {
    /**
     * Backing list of tags owned by the adapter; each method that changes it notifies the
     * RecyclerView afterwards.
     */
    private List<MyTag> datas;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Receives row taps; ViewHolder.onClick calls it without a null check, so it must be set
     * before any row can be tapped.
     */
    private AddNewLabelAdapter.OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(AddNewLabelAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public AddNewLabelAdapter(Context context) {
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to the current tags rather than replacing them; call clear first to replace the
     * list.
     */
    public void addAll(List<MyTag> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public AddNewLabelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddNewLabelAdapter.ViewHolder(inflater.inflate(R.layout.item_add_new_label, null));
    }

    @Override
    public void onBindViewHolder(AddNewLabelAdapter.ViewHolder holder, final int position) {

        holder.tvCustomValues.setText(datas.get(position).getTitle());
        // INVISIBLE rather than GONE keeps the check mark's space in the layout, so the row does
        // not shift when a tag is toggled.
        if (datas.get(position).isChecked()) {
            holder.ivCartChose.setVisibility(View.VISIBLE);
        } else {
            holder.ivCartChose.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flips the checked state of the tag at pos and rebinds just that row; pos must be a valid
     * index into datas.
     */
    public void changeCheck(int pos) {
        if (datas.get(pos).isChecked()) {
            datas.get(pos).setChecked(false);
        } else {
            datas.get(pos).setChecked(true);
        }

        notifyItemChanged(pos);
    }

    /**
     * Inserting at index 0 shows the newest tag first; notifyItemInserted(0) lets the RecyclerView
     * shift the existing rows down by one instead of rebinding everything.
     */
    public void addNewValues(MyTag tag) {
        datas.add(0, tag);
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCustomValues;
        private ImageView ivCartChose;

        public ViewHolder(View view) {
            super(view);
            tvCustomValues = (TextView) view.findViewById(R.id.tv_custom_values);
            ivCartChose = (ImageView) view.findViewById(R.id.iv_cart_chose);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is the row's current place in the list, so it still matches datas
            // after tags are inserted at the top.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }

    public String getName(int postion) {
        return datas.get(postion).getTitle();
    }

    /**
     * Appends each checked title followed by a comma, then cuts the last character; for example,
     * checked tags A and C build "A,C," and return "A,C", and with none checked the empty string
     * is returned unchanged.
     */
    public String getCheckValues() {
        String name = "";
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isChecked()) {
                name = name + datas.get(i).getTitle() + ",";

            }
        }
        if (TextUtils.isEmpty(name)) {
            return name;
        } else {
            return name.substring(0, name.length() - 1);
        }
    }
}
