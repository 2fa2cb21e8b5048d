/*
 * Lists a seller's order items so new prices can be typed in, one EditText per row, and keeps what
 * is typed in newPriceList, which runs in step with datas by index. A single shared TextWatcher is
 * added to a row's field when the row is attached and removed when it is detached. It writes into
 * the slot of the row that last gained focus (etFocusPos), so recycled views do not write into
 * each other's slots. getData later turns the changed rows into a JSON array for the caller to
 * send.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.SellChangePriceEntity;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SellChangePriceAdapter extends RecyclerView.Adapter<SellChangePriceAdapter.ViewHolder> {
    /**
     * Row i here matches entry i of newPriceList; addAll and clear change both together.
     */
    private List<SellerFlowerOrderEntity.GroupItemOrdersDataBean.ItemOrdersDataBean> datas;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Text typed for each row, with "" meaning nothing was typed; it is read back by
     * onBindViewHolder and getData.
     */
    private List<String> newPriceList;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SellChangePriceAdapter(Context context) {
        datas = new ArrayList<>();
        newPriceList=new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
        // Used when a row is detached, to hide the keyboard of the row being edited.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void addAll(List<SellerFlowerOrderEntity.GroupItemOrdersDataBean.ItemOrdersDataBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
        // One empty entry is added for each new item, so indexes keep lining up with datas.
        for (int i=0;i<data.size();i++){
            newPriceList.add("");
        }


    }

    public void clear() {
        datas.clear();
        newPriceList.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_sell_change_price, null));
    }

    /**
     * Adapter position of the field that last gained focus, or -1 before any has; textWatcher and
     * the attach and detach callbacks all read it.
     */
    int etFocusPos = -1;
    InputMethodManager inputMethodManager;


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Holders are recycled, so the stored text for this position is put back in place of
        // whatever the view last showed.
        viewHolder.etChangePrice.setText(newPriceList.get(position));
        viewHolder.etChangePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    // Uses the position captured at bind time, which is the index textWatcher
                    // writes to.
                    etFocusPos=position;
                }
            }
        });
        // The thumbnail is set only when there is at least one image URL.
        if(datas.get(position).getImageUrlList().size()>0) {
            FrescoUtils.showThumb(viewHolder.ivShoppingImage, datas.get(position).getImageUrlList().get(0),75,75);
        }
        String price=datas.get(position).getPayAmount();
        // A leading dot gets a zero in front for display, so ".5" is shown as "0.5".
        if(price.startsWith(".")){
            price="0"+price;
        }
        // The unit price is total over quantity, rounded to two places: pay amount "10" with
        // quantity 3 gives 3.333…, shown as "¥10=3.33*3".
        DecimalFormat df = new DecimalFormat("######0.00");
        double unitPrice = Double.parseDouble(price)/ datas.get(position).getQuantity();
        viewHolder.tvShoppingName.setText(datas.get(position).getTitle());
        viewHolder.tvShoppingPrice.setText("¥" + price + "=" +
                df.format(unitPrice) + "*" + datas.get(position).getQuantity());

        // With the field empty, the hint shows the current pay amount.
        viewHolder.etChangePrice.setHint(datas.get(position).getPayAmount());
    }

    @Override
    public int getItemCount() {
        // Counts only items whose itemId is not -1.
        int count = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getItemId() != -1) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Shared by every row's field; each edit stores the field's whole text at etFocusPos.
     */
    TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            newPriceList.set(etFocusPos   ,editable.toString());
        }
    };




    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Removing the watcher stops an off-screen view from writing into newPriceList.
        holder.etChangePrice.removeTextChangedListener(textWatcher);
        holder.etChangePrice.clearFocus();
        // The keyboard is hidden only when the row leaving the screen is the one being edited.
        if(etFocusPos==holder.getAdapterPosition()){
            inputMethodManager.hideSoftInputFromWindow(holder.etChangePrice.getWindowToken(),0);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.etChangePrice.addTextChangedListener(textWatcher);
        // When the edited row scrolls back into view, focus returns to it and the caret moves to
        // the end of its text.
        if(etFocusPos==holder.getAdapterPosition()){
            holder.etChangePrice.requestFocus();
            holder.etChangePrice.setSelection(holder.etChangePrice.getText().length());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView ivShoppingImage;
        TextView tvShoppingName, tvShoppingPrice;
        EditText etChangePrice;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivShoppingImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_shopping_image);
            tvShoppingName = (TextView) itemView.findViewById(R.id.tv_shopping_name);
            tvShoppingPrice = (TextView) itemView.findViewById(R.id.tv_shopping_price);
            etChangePrice = (EditText) itemView.findViewById(R.id.et_change_price);
            // Limits entries to two digits after the decimal point.
            etChangePrice.setFilters(new InputFilter[]{lengthfilter});
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }

        /**
         * When the cursor is after an existing dot, diff is fraction length plus inserted minus
         * replaced chars minus 2. A positive diff trims that many chars from the end of the
         * inserted text, and null accepts it as typed. Typing "6" into "3.45" gives 2+1-0-2=1, so
         * the "6" is dropped; pasting "678" into "3.4" gives 1+3-0-2=2, so only "6" is kept. "3."
         * splits into one part, so it is not checked.
         */
        InputFilter lengthfilter = new InputFilter() {

            public CharSequence filter(CharSequence src, int start,int end, Spanned dst, int dstart,  int dend) {
                if("".equals(src.toString())){
                    return null;
                }
                String dValue = dst.toString();

                String[] splitArray = dValue.split("\\.");

                int diff;

                if(splitArray.length > 1 && dstart > dValue.indexOf('.')){

                    String dotValue = splitArray[1];

                    diff = dotValue.length()+(end-start)-(dend-dstart)-2;

                    if(diff>0){

                        return src.subSequence(start, Math.max(start, end-diff));

                    }

                }

                return null;

            }
        };
    }
    /**
     * Builds one entry (order id, typed text, row index) for each row whose typed value differs
     * numerically from the item's price, and returns them as a JSON array, "[]" when there are
     * none.
     */
    public String getData() {
        List<SellChangePriceEntity> sellChangePriceEntityList=new ArrayList<>();
        for (int i=0;i<newPriceList.size();i++){
            try {
                if(!TextUtils.isEmpty(newPriceList.get(i))&&Double.parseDouble(newPriceList.get(i))!=Double.parseDouble(datas.get(i).getItem().getPrice())){
                    SellChangePriceEntity sellChangePriceEntity = new SellChangePriceEntity(datas.get(i).getId()+"", newPriceList.get(i),i);
                    sellChangePriceEntityList.add(sellChangePriceEntity);
                }
            } catch (NumberFormatException e) {
                // A partial entry such as "." is not a price, so the row is skipped.
            }
        }
        Gson gson=new Gson();
        return gson.toJson(sellChangePriceEntityList);
    }
    /**
     * Scans entries in order and shows a toast for the first one that starts with "."; otherwise
     * it shows a different toast. Both paths return false.
     */
    public boolean isPriceRight(){
        for (int i=0;i<newPriceList.size();i++){
            if(newPriceList.get(i).startsWith(".")){
                Toast.makeText(context,"价格不能以小数点开头",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        Toast.makeText(context,"您未修改任何价格",Toast.LENGTH_SHORT).show();
        return false;
    }
}
