/*
 * Shows a list of processing options (name, price, minimum quantity, days) with a radio button per
 * row, and reports the chosen rows as comma-joined strings. Rows live in datas, and tagList holds
 * one selection flag per row at the same index. Every add, insert, delete and clear changes both
 * lists together, so the indexes stay aligned. In any type but "edit" a tap makes the choice
 * single; in "edit" the button is hidden. The getSelect*, getPrice, getMinQuantity and getUnit
 * methods all walk the flags in row order, so their outputs line up position by position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.DyeingListEntity;

import java.util.ArrayList;
import java.util.List;

public class DyeingListAdapter extends SwipeMenuAdapter<DyeingListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<DyeingListEntity.ProcessingMethodListBean> datas;
    /**
     * Parallel to datas: flag i tells whether row i is selected. Its size must equal the size of
     * datas, because the getters index datas by flag position.
     */
    private List<Boolean> tagList;
    /**
     * Compared with "edit" in onBindViewHolder; any other value gives single-choice mode.
     */
    private String type;
    private Context context;

    public DyeingListAdapter(Context context, String type) {
        this.type = type;
        this.datas = new ArrayList<>();
        tagList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends the rows in list order, each starting unselected.
     */
    public void addAll(List<DyeingListEntity.ProcessingMethodListBean> datas) {
        this.datas.addAll(datas);
        for (int i = 0; i < datas.size(); i++) {
            this.tagList.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends only those entries of datas whose id appears in pack, in pack order. With pack "5,3"
     * and rows with ids 3 and 5, row 5 is added before row 3. Ids with no match are skipped, and
     * an id listed twice adds its row twice.
     */
    public void addAll(List<DyeingListEntity.ProcessingMethodListBean> datas, String pack) {
        String[] split = pack.split(",");
        // Remembers where the appended block begins, so flags are added only for the new rows.
        int start = this.datas.size();
        for (int i = 0; i < split.length; i++) {
            for (int j = 0; j < datas.size(); j++) {
                if (split[i].equals(String.valueOf(datas.get(j).getId()))) {
                    this.datas.add(datas.get(j));
                    break;
                }
            }
        }
        for (int i = start; i < this.datas.size(); i++) {
            this.tagList.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts at the top, and each existing flag shifts down together with its row.
     */
    public void addItem(DyeingListEntity.ProcessingMethodListBean data) {
        this.datas.add(0, data);
        this.tagList.add(0, false);
        notifyDataSetChanged();
    }

    public void deleteItem(int pos) {
        this.datas.remove(pos);
        this.tagList.remove(pos);
        notifyDataSetChanged();
    }

    public String getId(int pos) {
        return datas.get(pos).getId() + "";
    }

    /**
     * Joins the names of the selected rows, in row order, with commas. With rows A, B, C and only
     * A and C selected, the loop builds "A,C," and the trailing comma is cut to give "A,C". With
     * nothing selected it returns "".
     */
    public String getSelectName() {
        String dyeing = "";
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i)) {
                dyeing = dyeing + datas.get(i).getName() + ",";
            }
        }
        if (TextUtils.isEmpty(dyeing)) {
            return dyeing;
        } else {
            return dyeing.substring(0, dyeing.length() - 1);
        }
    }

    /**
     * Same walk as getSelectName but over ids, so position k here matches position k of the name,
     * price, quantity and unit strings.
     */
    public String getSelectId() {
        String dyeing = "";
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i)) {
                dyeing = dyeing + datas.get(i).getId() + ",";
            }
        }
        if (TextUtils.isEmpty(dyeing)) {
            return dyeing;
        } else {
            return dyeing.substring(0, dyeing.length() - 1);
        }
    }

    public String getPrice() {
        String dyeing = "";
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i)) {
                dyeing = dyeing + datas.get(i).getPrice() + ",";
            }
        }
        if (TextUtils.isEmpty(dyeing)) {
            return dyeing;
        } else {
            return dyeing.substring(0, dyeing.length() - 1);
        }
    }

    public String getMinQuantity() {
        String dyeing = "";
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i)) {
                dyeing = dyeing + datas.get(i).getMinQuantity() + ",";
            }
        }
        if (TextUtils.isEmpty(dyeing)) {
            return dyeing;
        } else {
            return dyeing.substring(0, dyeing.length() - 1);
        }
    }

    public String getUnit() {
        String dyeing = "";
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i)) {
                dyeing = dyeing + datas.get(i).getUnit() + ",";
            }
        }
        if (TextUtils.isEmpty(dyeing)) {
            return dyeing;
        } else {
            return dyeing.substring(0, dyeing.length() - 1);
        }
    }


    public boolean isSelect(int pos) {
        return tagList.get(pos);
    }

    public void clear() {
        this.datas.clear();
        this.tagList.clear();
        notifyDataSetChanged();
    }

    @Override
    public DyeingListAdapter.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dyeing_list, parent, false);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only ever hidden here and never set back to visible, which holds because type is set
        // once in the constructor.
        if (type.equals("edit")) {
            holder.rbSelectDyeing.setVisibility(View.GONE);
        }
        holder.rbSelectDyeing.setChecked(tagList.get(position));
        holder.tvDyeingName.setText(datas.get(position).getName());
        holder.tvDyeingPrice.setText("¥" + datas.get(position).getPrice() + "起");
        holder.tvDyeingLimit.setText(datas.get(position).getMinQuantity() + datas.get(position).getUnit() + "起印");
        holder.tvDyeingDay.setText(datas.get(position).getCostDay() + "天");

        holder.rbSelectDyeing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean selected = tagList.get(position);
                holder.rbSelectDyeing.setChecked(!selected);
                // In edit mode the flag just toggles. No refresh is issued, because setChecked
                // above has already redrawn this button.
                if (type.equals("edit")) {
                    tagList.set(position, !selected);
                } else {
                    // Single choice: tapping the selected row clears it, and tapping another row
                    // clears every flag before setting this one. notifyDataSetChanged then redraws
                    // the other rows so their buttons drop their checks.
                    if (selected) {
                        tagList.set(position, !selected);
                    } else {
                        for (int i = 0; i < tagList.size(); i++) {
                            tagList.set(i, false);
                        }
                        tagList.set(position, !selected);
                    }

                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbSelectDyeing;
        TextView tvDyeingName;
        TextView tvDyeingPrice;
        TextView tvDyeingLimit;
        TextView tvDyeingDay;


        public ViewHolder(View itemView) {
            super(itemView);
            rbSelectDyeing = (RadioButton) itemView.findViewById(R.id.rb_select_dyeing);
            tvDyeingName = (TextView) itemView.findViewById(R.id.tv_dyeing_name);
            tvDyeingPrice = (TextView) itemView.findViewById(R.id.tv_dyeing_price);
            tvDyeingLimit = (TextView) itemView.findViewById(R.id.tv_dyeing_limit);
            tvDyeingDay = (TextView) itemView.findViewById(R.id.tv_dyeing_day);
        }
    }
}
