/*
 * Lists the user's addresses in a RecyclerView, where each row has a check box that behaves as a
 * single-choice selection. The list flag holds each row's checked state by index and has to stay
 * the same length as datas. addAll rebuilds flag, and delete removes the matching entry and then
 * unchecks every row. When a box changes, every other flag is cleared, and toggledPositions is
 * used to redraw the previously toggled row so that at most one box shows as checked. The first
 * row shows btnTolerant in place of the rlSetTolerant area. Clicks on the edit button, delete
 * button and check box go to the item-click listener with the row's position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.AllAddressEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理adapter
 */

public class AddressManagerAdapter extends RecyclerView.Adapter<AddressManagerAdapter.ViewHolder> {
    private List<AllAddressEntity.AddressesBean> datas;
    /**
     * Checked state per row, index-aligned with datas; it stays null until addAll runs, so rows
     * can only be bound after addAll has been called.
     */
    private List<Boolean> flag;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public AddressManagerAdapter(Context context) {
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
        // Created here even though it is declared further down, because both the check-box
        // listener and delete use it.
        toggledPositions = new ArrayList<>();
    }

    /**
     * Rebuilds flag with one false per address, existing and incoming, so it lines up with datas.
     */
    public void addAll(List<AllAddressEntity.AddressesBean> datas) {
        Log.i("ElvoTra", "addAll: " + datas.size());
        flag = new ArrayList<>();
        // Sizes flag from the existing count plus the incoming count before appending, so every
        // row starts unchecked; for example, 2 existing and 3 new addresses give 5 false entries.
        for (int i = 0; i < this.datas.size() + datas.size(); i++) {
            flag.add(false);
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the address and its flag at the same index, then resets all selection state and
     * rebinds every row, because each row after pos has moved up by one.
     */
    public void delete(int pos) {
        datas.remove(pos);
        flag.remove(pos);
        for (int i = 0; i < flag.size(); i++) {
            flag.set(i, false);
        }
        toggledPositions.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_address_manager, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the top row, position 0, shows btnTolerant; every other row shows rlSetTolerant
        // instead.
        if (position == 0) {
            holder.btnTolerant.setVisibility(View.VISIBLE);
            holder.rlSetTolerant.setVisibility(View.GONE);
        } else {
            holder.btnTolerant.setVisibility(View.GONE);
            holder.rlSetTolerant.setVisibility(View.VISIBLE);
        }
        holder.tvUsername.setText(datas.get(position).getConsigneeName());
        // With no city, only the province is shown; otherwise the province, city, area and street
        // address are joined with no separators.
        if (TextUtils.isEmpty(datas.get(position).getCity())) {
            holder.tvItemAddress.setText(datas.get(position).getProvince());
        } else {
            holder.tvItemAddress.setText(datas.get(position).getProvince() + datas.get(position).getCity() + datas.get(position).getArea() + datas.get(position).getConsigneeAddress());
        }

        holder.tvItemPhone.setText(datas.get(position).getMobile());

        // Detaching the old listener before setChecked stops a recycled view's listener from
        // firing and writing this row's state into another position's flag.
        holder.cbCheckAddress.setOnCheckedChangeListener(null);
        holder.cbCheckAddress.setChecked(flag.get(position));
        holder.cbCheckAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the new state for this row, then clears every other flag so at most one
                // address is checked.
                flag.set(position, isChecked);
                // Records each toggled position in order, so the row toggled before this one can
                // be found.
                toggledPositions.add(position);
                for (int i = 0; i < flag.size(); i++) {
                    if (i != position) {
                        flag.set(i, false);

                    }
                }
                // Rebinds the row toggled just before this one so its box picks up its now false
                // flag; for example, toggling row 1 and then row 3 gives [1, 3], and row 1 is
                // redrawn.
                if (toggledPositions.size() >= 2) {
                    notifyItemChanged(toggledPositions.get(toggledPositions.size() - 2));
                }
                // Once the history reaches three entries, dropping the oldest keeps only the last
                // two.
                if (toggledPositions.size() >= 3) {
                    toggledPositions.remove(0);
                }

            }
        });
    }

    private List<Integer> toggledPositions;

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Button btnTolerant;
        private RelativeLayout rlSetTolerant;
        private CheckBox cbCheckAddress;
        private Button btnEdit;
        private Button btnDelete;
        private TextView tvItemAddress;
        private TextView tvItemPhone;
        private TextView tvUsername;

        public ViewHolder(View view) {
            super(view);
            btnTolerant = (Button) view.findViewById(R.id.btn_tolerant);
            btnEdit = (Button) view.findViewById(R.id.btn_edit);
            rlSetTolerant = (RelativeLayout) view.findViewById(R.id.rl_set_tolerant);

            cbCheckAddress = (CheckBox) view.findViewById(R.id.cb_check_address);
            btnDelete = (Button) view.findViewById(R.id.btn_delete);
            tvUsername = (TextView) view.findViewById(R.id.tv_item_username);
            tvItemAddress = (TextView) view.findViewById(R.id.tv_item_address);
            tvItemPhone = (TextView) view.findViewById(R.id.tv_item_phone);
            btnDelete.setOnClickListener(this);
            btnEdit.setOnClickListener(this);
            cbCheckAddress.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Delete, edit and check-box clicks all arrive here with the clicked view, so the
            // listener can tell them apart by its id.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }
}
