/*
 * Binds a list of beans to rows that each hold two EditText fields, filled from getCn and getEn.
 * Each holder attaches its text watchers once, at creation. The watchers write user edits straight
 * back into the bean at the holder's current layout position, so the list returned by getDatas
 * holds what the user typed without a separate save step. addAll appends, clear empties, and both
 * refresh the whole list.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.PrintParameterEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectParameterAdapter extends RecyclerView.Adapter<SelectParameterAdapter.ViewHolder> {
    /**
     * Holds the bean references passed to addAll, so edits made through the rows change those same
     * objects.
     */
    private List<PrintParameterEntity.PrintThreeLinesBean> datas = new ArrayList();
    private LayoutInflater inflater;
    private Context context;

    public SelectParameterAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<PrintParameterEntity.PrintThreeLinesBean> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public SelectParameterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectParameterAdapter.ViewHolder(inflater.inflate(R.layout.item_select_parameter,null));
    }

    /**
     * Returns the adapter's own list, not a copy; callers read the edited values from it.
     */
    public List<PrintParameterEntity.PrintThreeLinesBean> getDatas(){
        return datas;
    }

    @Override
    public void onBindViewHolder(final SelectParameterAdapter.ViewHolder holder, int position) {
        // Setting the text fires the watchers, which write the same value back into the bean, so
        // binding leaves the data unchanged.
        holder.etCn.setText(datas.get(position).getCn());
        holder.etEn.setText(datas.get(position).getEn());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        EditText etCn;
        EditText etEn;

        public ViewHolder(View itemView) {
            super(itemView);
            etCn = (EditText) itemView.findViewById(R.id.et_cn);
            etEn = (EditText) itemView.findViewById(R.id.et_en);
            etCn.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // getLayoutPosition resolves which row a recycled holder shows now, so the
                    // edit lands in the matching bean rather than in the one the holder was first
                    // created for.
                    datas.get(getLayoutPosition()).setCn(etCn.getText().toString());
                }
            });
            etEn.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    datas.get(getLayoutPosition()).setEn(etEn.getText().toString());
                }
            });
        }
    }
}
