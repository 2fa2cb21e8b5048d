/*
 * Keeps a list of ReleaseStandardEntity rows and shows each one as a spec row. Depending on the
 * row's type, the row is a free-text field, a number field with a unit label, or a pick row with a
 * prompt. Both EditTexts have TextWatchers that write each edit straight back into the shared
 * datas list at the holder's layout position. As a result, getValue, getValues, getAttributesVaule
 * and getAllDate always read what the user last typed. Clicks on the row, the unit label and the
 * delete icon all go to one listener, which must be set before any row can be clicked because
 * onClick calls it without a null check.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;

import java.util.ArrayList;
import java.util.List;

public class StandardAdapter extends RecyclerView.Adapter<StandardAdapter.ViewHolder> {
    /**
     * Backing list for every row. The TextWatchers mutate its entries in place, and changeDate may
     * replace it with the caller's own list object.
     */
    private List<ReleaseStandardEntity> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Kept only to resolve the text colors of pick rows in onBindViewHolder.
     */
    private Context context;


    /**
     * Receives the adapter position and the exact view clicked, so the caller can tell the row,
     * the unit label and the delete icon apart by view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public StandardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends to the current rows rather than replacing them, then redraws the whole list.
     */
    public void addAll(List<ReleaseStandardEntity> releaseStandardEntities) {
        datas.addAll(releaseStandardEntities);
        notifyDataSetChanged();
    }

    /**
     * Overwrites only the displayed value text of one row; its option list and check flags are
     * left as they were.
     */
    public void changeIngredient(int positon, String text) {
        datas.get(positon).setValues(text);
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself rather than a copy. Later typing, and the list returned by
     * getAllDate, therefore refer to the caller's list.
     */
    public void changeDate(List<ReleaseStandardEntity> releaseStandardEntities) {
        datas = releaseStandardEntities;
        notifyDataSetChanged();
    }

    /**
     * Sets the row's value and, when index is non-empty, treats it as comma-separated option
     * positions. All options are unchecked first and then only those positions are checked; for
     * example "0,2" leaves options 0 and 2 checked. A non-numeric part throws
     * NumberFormatException and an out-of-range position throws IndexOutOfBoundsException. An
     * empty or null index keeps the old check flags.
     */
    public void addValues(int position, String text, String index) {
        datas.get(position).setValues(text);
        if (!TextUtils.isEmpty(index)) {
            String[] indexs = index.split(",");
            for (int i = 0; i < datas.get(position).getValuesList().size(); i++) {
                datas.get(position).getValuesList().get(i).setCheck(false);
            }
            for (int k = 0; k < indexs.length; k++) {
                datas.get(position).getValuesList().get(Integer.parseInt(indexs[k])).setCheck(true);
            }
        }

        notifyDataSetChanged();
    }

    public void addItem(ReleaseStandardEntity releaseStandardEntity) {
        datas.add(releaseStandardEntity);
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * For type 2 rows, a value holding only a unit, such as "kg", gives "" because no digit is
     * found, while "12kg" is returned whole. Every other type returns the stored value unchanged.
     */
    public String getValue(int position) {
        if (datas.get(position).getType() == 2) {
            // A numeric item without any digit counts as empty
            int lastDigitIndex = -1;
            for (int i = 0; i < datas.get(position).getValues().length(); i++) {
                char character = datas.get(position).getValues().charAt(i);
                if (character >= '0' && character <= '9') {
                    lastDigitIndex = i;
                }
            }
            if (lastDigitIndex == -1) {
                return "";
            }
        } else {
            return datas.get(position).getValues();
        }
        return datas.get(position).getValues();
    }

    public int getType(int position) {
        return datas.get(position).getType();
    }

    /**
     * Serializes the row's option list, including each option's check flag, to a JSON string with
     * Gson.
     */
    public String getValues(int position) {
        return new Gson().toJson(datas.get(position).getValuesList());
    }

    public ReleaseStandardEntity getReleaseStandardEntity(int position) {
        return datas.get(position);
    }

    /**
     * Returns the value of the first row whose name equals the fixed name, scanning in list order,
     * or "" when no row has that name.
     */
    public String getAttributesVaule(){
        for (int i=0;i<datas.size();i++){
            if (datas.get(i).getName().equals("编织方式")){
                return datas.get(i).getValues();
            }
        }
        return "";
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made by the caller are seen by the adapter without
     * a notify call.
     */
    public List<ReleaseStandardEntity> getAllDate() {
        return datas;
    }

    public String getName(int position) {
        return datas.get(position).getName();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_standard, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Name text and color are reset on every bind because a recycled holder may still show the
        // red-star span that type 20 sets.
        holder.tvItemName.setText(datas.get(position).getName());
        holder.tvItemName.setTextColor(Color.parseColor("#343434"));
        // Each case sets the visibility of all four parts explicitly, so a recycled holder never
        // keeps the layout of its previous type. A type not listed here leaves the views as the
        // last bind set them.
        switch (datas.get(position).getType()) {
            case 1:
                holder.etItemValues.setVisibility(View.VISIBLE);
                holder.rlValues.setVisibility(View.GONE);
                holder.rlValuesImport.setVisibility(View.GONE);
                holder.ivDeleteStandard.setVisibility(View.GONE);
                holder.etItemValues.setHint("请输入" + datas.get(position).getName());
                // Setting the text fires the etItemValues TextWatcher, which stores the same text
                // back into a row through the holder's layout position.
                holder.etItemValues.setText(datas.get(position).getValues());
                break;
            case 2:
                holder.etItemValues.setVisibility(View.GONE);
                holder.rlValues.setVisibility(View.GONE);
                holder.rlValuesImport.setVisibility(View.VISIBLE);
                holder.ivDeleteStandard.setVisibility(View.GONE);
                // Split the value into the number (up to the last digit) and the unit after it
                int lastDigitIndex = -1;
                String values = datas.get(position).getValues();
                for (int i = 0; i < values.length(); i++) {
                    char character = values.charAt(i);
                    if (character >= '0' && character <= '9') {
                        lastDigitIndex = i;
                    }
                }
                // Traced example: for "12.5kg" the last digit is at index 3, so the number field
                // gets "12.5" and the unit label gets "kg". For "kg" the number field is emptied
                // and the whole value becomes the unit.
                if (lastDigitIndex == -1) {
                    // Changing etItemNum fires its TextWatcher, which rebuilds the stored value
                    // from the number and the checked option's detail.
                    holder.etItemNum.setText("");
                    holder.tvUnit.setText(values.substring(0, values.length()));
                } else {
                    holder.etItemNum.setText(values.substring(0, lastDigitIndex + 1));
                    holder.tvUnit.setText(values.substring(lastDigitIndex + 1, values.length()));
                }
                break;
            case 3:
                holder.etItemValues.setVisibility(View.GONE);
                holder.rlValues.setVisibility(View.VISIBLE);
                holder.rlValuesImport.setVisibility(View.GONE);
                holder.ivDeleteStandard.setVisibility(View.GONE);
                // Shows the stored choice in black, or a grey prompt asking the user to choose
                // when nothing is stored yet.
                if (!TextUtils.isEmpty(datas.get(position).getValues())) {
                    holder.tvItemValues.setText(datas.get(position).getValues());
                    holder.tvItemValues.setTextColor(context.getResources().getColor(R.color.text_black));
                } else {
                    holder.tvItemValues.setText("请选择");
                    holder.tvItemValues.setTextColor(context.getResources().getColor(R.color.text_gary_deep));
                }
                break;
            // A required text row: it behaves like type 1, but its name is prefixed with a star.
            case 20:
                holder.etItemValues.setVisibility(View.VISIBLE);
                holder.rlValues.setVisibility(View.GONE);
                holder.rlValuesImport.setVisibility(View.GONE);
                holder.ivDeleteStandard.setVisibility(View.GONE);
                SpannableString spannableString = new SpannableString("*"+datas.get(position).getName());
                // The span covers only index 0 to 1, so just the added star turns red and the name
                // keeps the color set above.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D66")), 0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvItemName.setText(spannableString);
                holder.etItemValues.setHint("请输入" + datas.get(position).getName());
                holder.etItemValues.setText(datas.get(position).getValues());
                break;
            // A text row whose delete icon is shown; tapping the icon reaches the click listener
            // with this row's position.
            case 4:
                holder.etItemValues.setVisibility(View.VISIBLE);
                holder.rlValues.setVisibility(View.GONE);
                holder.rlValuesImport.setVisibility(View.GONE);
                holder.ivDeleteStandard.setVisibility(View.VISIBLE);
                holder.etItemValues.setHint("请输入" + datas.get(position).getName());
                holder.etItemValues.setText(datas.get(position).getValues());
                break;
            // Types 5, 14 and 15 render exactly like type 3, as pick rows with a prompt when
            // empty.
            case 5:
                holder.etItemValues.setVisibility(View.GONE);
                holder.rlValues.setVisibility(View.VISIBLE);
                holder.rlValuesImport.setVisibility(View.GONE);
                holder.ivDeleteStandard.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(datas.get(position).getValues())) {
                    holder.tvItemValues.setText(datas.get(position).getValues());
                    holder.tvItemValues.setTextColor(context.getResources().getColor(R.color.text_black));
                } else {
                    holder.tvItemValues.setText("请选择");
                    holder.tvItemValues.setTextColor(context.getResources().getColor(R.color.text_gary_deep));
                }
                break;
            case 14:
                holder.etItemValues.setVisibility(View.GONE);
                holder.rlValues.setVisibility(View.VISIBLE);
                holder.rlValuesImport.setVisibility(View.GONE);
                holder.ivDeleteStandard.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(datas.get(position).getValues())) {
                    holder.tvItemValues.setText(datas.get(position).getValues());
                    holder.tvItemValues.setTextColor(context.getResources().getColor(R.color.text_black));
                } else {
                    holder.tvItemValues.setText("请选择");
                    holder.tvItemValues.setTextColor(context.getResources().getColor(R.color.text_gary_deep));
                }
                break;
            case 15:
                holder.etItemValues.setVisibility(View.GONE);
                holder.rlValues.setVisibility(View.VISIBLE);
                holder.rlValuesImport.setVisibility(View.GONE);
                holder.ivDeleteStandard.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(datas.get(position).getValues())) {
                    holder.tvItemValues.setText(datas.get(position).getValues());
                    holder.tvItemValues.setTextColor(context.getResources().getColor(R.color.text_black));
                } else {
                    holder.tvItemValues.setText("请选择");
                    holder.tvItemValues.setTextColor(context.getResources().getColor(R.color.text_gary_deep));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Each holder wires its listeners once, in the constructor, and finds its row through
     * getLayoutPosition at event time instead of capturing a position.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvItemName;
        EditText etItemValues;
        RelativeLayout rlValues;
        TextView tvItemValues;
        TextView tvUnit;
        EditText etItemNum;
        RelativeLayout rlValuesImport;
        ImageView ivDeleteStandard;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            etItemValues = (EditText) itemView.findViewById(R.id.et_item_values);
            rlValues = (RelativeLayout) itemView.findViewById(R.id.rl_values);
            tvItemValues = (TextView) itemView.findViewById(R.id.tv_item_values);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
            etItemNum = (EditText) itemView.findViewById(R.id.et_item_num);
            // lengthfilter is an adapter field, so it is initialized when the adapter is
            // constructed and exists before any holder is created.
            etItemNum.setFilters(new InputFilter[]{lengthfilter});
            rlValuesImport = (RelativeLayout) itemView.findViewById(R.id.rl_values_import);
            ivDeleteStandard = (ImageView) itemView.findViewById(R.id.iv_delete_standard);
            tvUnit.setOnClickListener(this);
            ivDeleteStandard.setOnClickListener(this);
            etItemValues.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after every edit, so the row's value always matches the field's text
                    // with no save step.
                    datas.get(getLayoutPosition()).setValues(editable.toString());
                }
            });

            etItemNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Rows without an option list keep their old value; the typed number is not
                    // stored for them.
                    if (datas.get(getLayoutPosition()).getValuesList() == null) {
                        return;
                    }
                    // Append the unit of the checked option to the entered number
                    for (int i = 0; i < datas.get(getLayoutPosition()).getValuesList().size(); i++) {
                        if (datas.get(getLayoutPosition()).getValuesList().get(i).isCheck()) {
                            Log.i("ElvoTra", "afterTextChanged: " + datas.get(getLayoutPosition()).getValuesList().get(i).getDetail());
                            String danwei = datas.get(getLayoutPosition()).getValuesList().get(i).getDetail();
                            // Example: typing "3.5" with a checked option whose detail is "kg"
                            // stores "3.5kg". Only the first checked option is used, and if none
                            // is checked the stored value does not change.
                            datas.get(getLayoutPosition()).setValues(editable.toString() + danwei);
                            break;
                        }
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Passes getLayoutPosition and the clicked view; the position is read at click time,
            // so it follows later inserts and deletes.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    // Limits the number of digits after the decimal point
    InputFilter lengthfilter = new InputFilter() {
        // Builds dValue, the text the field would hold after the edit, from the part of dest
        // before the edit, the new source text, and the rest of dest. It then checks how many
        // digits would follow the decimal point.
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {
            // An empty source means a deletion, which can only shorten the decimals, so it is
            // accepted.
            if ("".equals(source.toString())) {
                return null;
            }
            String dValue = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            int dotIndex = dValue.indexOf('.');
            if (dotIndex >= 0) {
                // For example, if dest is "3.1", diff is 0 and a typed "5" is accepted. If dest is
                // "3.15", diff is 1 and a "7" typed at the end is cut to "", which keeps two
                // decimals. Text typed before the point does not add decimals and passes.
                int diff = dValue.length() - dotIndex - 1 - 2;
                if (diff > 0) {
                    // Example of a paste: inserting "789" at the end of "3.1" gives dValue
                    // "3.1789" and diff 2, so keep is 1. The filter returns "7" and the field
                    // becomes "3.17".
                    int keep = end - start - diff;
                    // Source text is trimmed only when it lands after the point. Otherwise the
                    // whole insertion is rejected with "".
                    if (keep >= 0 && dstart + keep > dotIndex) {
                        return source.subSequence(start, start + keep);
                    }
                    return "";
                }
            }
            // Returning null tells the framework to accept the source text unchanged.
            return null;
        }
    };
}
