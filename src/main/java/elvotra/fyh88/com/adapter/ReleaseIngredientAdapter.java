/*
 * Backs an editable list of ingredient rows, each showing a name field and a unit taken from that
 * row's option list. Each row entity holds a saved values string and a list of options with check
 * flags. addAll and addValues set those flags, onBindViewHolder shows the checked option's detail
 * as the unit, and typing in the name field writes straight back to the entity. getValues then
 * reads names and checked details back out as one delimited string.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds entities and reads them back, so edits made through the rows are visible to getValues
 * without any extra sync step.
 */
public class ReleaseIngredientAdapter extends RecyclerView.Adapter<ReleaseIngredientAdapter.ViewHolder> {
    private List<ReleaseStandardEntity> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ReleaseIngredientAdapter(Context c) {
        inflater = LayoutInflater.from(c);
        context = c;
    }

    /**
     * Walks every item in datas after appending, not only the new ones. For each item with a
     * non-empty values string, it clears option 0 and then checks the first option whose detail
     * equals that string. Other flags are left as they were. Such an item needs at least one
     * option, because get(0) is read before the match loop.
     */
    public void addAll(List<ReleaseStandardEntity> list) {
        datas.addAll(list);
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(datas.get(i).getValues())) {
                datas.get(i).getValuesList().get(0).setCheck(false);
                for (int j = 0; j < datas.get(i).getValuesList().size(); j++) {
                    if (datas.get(i).getValues().equals(datas.get(i).getValuesList().get(j).getDetail())) {
                        datas.get(i).getValuesList().get(j).setCheck(true);
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ReleaseIngredientAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseIngredientAdapter.ViewHolder(inflater.inflate(R.layout.item_add_new_ingredient, null));
    }

    @Override
    public void onBindViewHolder(ReleaseIngredientAdapter.ViewHolder holder, int position) {
        // Setting the name here also fires the row's TextWatcher, which writes the same name back
        // into the entity.
        holder.etItemNum.setText(datas.get(position).getName());
        // Cleared first so a recycled holder does not keep a unit from another row. The loop has
        // no break, so if several options are checked the last one's detail is shown.
        holder.tvUnit.setText("");
        for (int i = 0; i < datas.get(position).getValuesList().size(); i++) {
            if (datas.get(position).getValuesList().get(i).isCheck()) {
                holder.tvUnit.setText(datas.get(position).getValuesList().get(i).getDetail());
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvUnit;
        private EditText etItemNum;

        public ViewHolder(View v) {
            super(v);
            tvUnit = v.findViewById(R.id.tv_unit);
            etItemNum = v.findViewById(R.id.et_item_num);
            v.setOnClickListener(this);

            etItemNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // getLayoutPosition picks the entity the row currently shows, so typed text
                    // goes to the right item after rows are recycled.
                    datas.get(getLayoutPosition()).setName(editable.toString());
                }
            });
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before any row is clicked; it receives the row position and
            // the root view.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Serialises the row's whole option list, flags included, to JSON with Gson.
     */
    public String getValuesList(int position) {
        return new Gson().toJson(datas.get(position).getValuesList());
    }

    public void addItem(ReleaseStandardEntity entity) {
        datas.add(entity);
        notifyDataSetChanged();
    }

    /**
     * chooseIndex is a comma-separated list of option indices; "0,2" clears every flag and then
     * checks options 0 and 2. Each part must parse as an int and be a valid index into the option
     * list, otherwise parseInt or get throws after the flags are already cleared.
     */
    public void addValues(int position, String chooseText, String chooseIndex) {
        datas.get(position).setValues(chooseText);
        String[] split = chooseIndex.split(",");
        for (int i = 0; i < datas.get(position).getValuesList().size(); i++) {
            datas.get(position).getValuesList().get(i).setCheck(false);
        }
        for (int i = 0; i < split.length; i++) {
            datas.get(position).getValuesList().get(Integer.parseInt(split[i])).setCheck(true);
        }
        notifyItemChanged(position);
    }

    /**
     * Rows with an empty name are skipped. Each checked option adds "name%detail,", and the final
     * comma is cut off. For example, rows salt/g and sugar/kg give "salt%g,sugar%kg". A row with
     * two checked options yields two pairs, and no matches gives "".
     */
    public String getValues() {
        String content = "";
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(datas.get(i).getName())) {
                for (int j = 0; j < datas.get(i).getValuesList().size(); j++) {
                    if (datas.get(i).getValuesList().get(j).isCheck()) {
                        content += datas.get(i).getName() + "%" + datas.get(i).getValuesList().get(j).getDetail() + ",";
                    }
                }
            }
        }
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        return content.substring(0, content.length() - 1);
    }
}
