/*
 * Backs a pick list of purchasing-need categories that can show one of two selection sets, chosen
 * by the type passed to the latest addAll: type 0 uses checkStateType and type 1 uses
 * checkStateClassify. Each selection list holds one flag per row, and a row whose flag is set
 * shows a visible check icon. reSetCheck moves the single selection and redraws. clear empties
 * only the rows and leaves both flag lists alone, so a selection made before a reload stays on the
 * same position afterwards. Row clicks report the layout position, which the listener can pass to
 * getId and getName.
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
import elvotra.fyh88.com.entity.ProcurementItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ProcurementItemAdapter extends RecyclerView.Adapter<ProcurementItemAdapter.ViewHolder> {
    private List<ProcurementItemEntity.PurchasingNeedCategoryListBean> datas = new ArrayList<>();
    /**
     * Per-row selection flags for type 0, indexed like datas. Entries are only ever added, never
     * removed.
     */
    private List<Boolean> checkStateType = new ArrayList<>();
    /**
     * Per-row selection flags for type 1, kept the same way as checkStateType.
     */
    private List<Boolean> checkStateClassify = new ArrayList<>();

    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Set on every addAll. onBindViewHolder reads it to choose which selection list to show.
     */
    private int type;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public ProcurementItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends rows and then grows the selection list for the given type to match. A type other
     * than 0 or 1 is stored but grows neither list.
     */
    public void addAll(List<ProcurementItemEntity.PurchasingNeedCategoryListBean> list, int Type) {
        datas.addAll(list);
        type = Type;
        switch (type) {
            case 0:
                // Only the first non-empty load for a type sizes the selection list, to
                // datas.size() at that time. Later calls keep the existing selection and add
                // unselected entries up to datas.size().
                if (checkStateType.size() == 0 && datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        checkStateType.add(false);
                    }
                    // The first entry starts selected. An empty load leaves the list empty, so
                    // the next load still selects its first entry.
                    checkStateType.set(0, true);
                }
                // Example: a first load of 4 gives true,false,false,false, and a second load of 3
                // appends three false flags for a size of 7.
                while (checkStateType.size() < datas.size()) {
                    checkStateType.add(false);
                }
                break;
            case 1:
                if (checkStateClassify.size() == 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        checkStateClassify.add(false);
                    }
                    // The first classify entry starts selected.
                    checkStateClassify.set(0, true);
                }
                while (checkStateClassify.size() < datas.size()) {
                    checkStateClassify.add(false);
                }
                break;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the inflater does not apply the row root's XML layout
        // params.
        return new ViewHolder(inflater.inflate(R.layout.item_procurement_pull, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // An empty name clears the holder's previous text.
        if (!TextUtils.isEmpty(datas.get(position).getName())) {
            viewHolder.tvListName.setText(datas.get(position).getName());
        } else {
            viewHolder.tvListName.setText("");
        }
        // Uses the type from the most recent addAll to pick the selection list.
        switch (type) {
            case 0:
                if (checkStateType.get(position)) {
                    viewHolder.ivProcurementCheck.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked
                    // rows lay out the same.
                    viewHolder.ivProcurementCheck.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                if (checkStateClassify.get(position)) {
                    viewHolder.ivProcurementCheck.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivProcurementCheck.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Read by click listeners with the position they were given.
     */
    public int getId(int position) {
        return datas.get(position).getId();
    }

    public String getName(int position) {
        return datas.get(position).getName();
    }

    /**
     * Makes the entry at position the only selected one in the list for the given type. The type
     * argument does not change which list onBindViewHolder shows.
     */
    public void reSetCheck(int type, int position) {
        switch (type) {
            case 0:
                // Clears every flag first so that exactly one stays selected. For example,
                // selecting position 2 in true,false,false gives false,false,true.
                for (int j = 0; j < checkStateType.size(); j++) {
                    checkStateType.set(j, false);
                }
                checkStateType.set(position, true);
                break;
            case 1:
                for (int j = 0; j < checkStateClassify.size(); j++) {
                    checkStateClassify.set(j, false);
                }
                checkStateClassify.set(position, true);
                break;
        }
        // Redraws every row because the previously selected position is not tracked.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvListName;

        private ImageView ivProcurementCheck;

        public ViewHolder(View view) {
            super(view);
            tvListName = (TextView) view.findViewById(R.id.tv_list_name);
            ivProcurementCheck = (ImageView) view.findViewById(R.id.iv_procurement_check);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
