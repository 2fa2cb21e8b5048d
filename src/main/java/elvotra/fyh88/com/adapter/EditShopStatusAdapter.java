/*
 * Edits the stock, price, minimum purchase and image for each specification of a product. datas
 * holds the rows shown now, while allDatas keeps every specification combination seen so far. That
 * way, values typed for a combination survive when the shown set changes and later comes back.
 * addAll swaps each incoming row for the stored object with the same specification values, and the
 * save methods, driven by each row's TextWatchers, write edits into both lists. isChange reports
 * whether the user changed a field after tapping it, as opposed to text set during binding.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ShopListResultEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditShopStatusAdapter extends RecyclerView.Adapter<EditShopStatusAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<ShopListResultEntity> datas;
    /**
     * Seeded only while empty, by setAllDatas or by the first addAll; later addAll calls append
     * combinations that are not yet stored.
     */
    private List<ShopListResultEntity> allDatas;
    /**
     * Holds one default image address per shown row, used where a row has no main image of its
     * own.
     */
    private List<String> imageUrlList; //默认规格图片
    private OnItemClickListener onItemClickListener;
    private boolean isChange;
    private Context context;
    /**
     * Set only by the three-argument addAll. A value of 0 hides the minimum field just for
     * specifications containing 授权, and 1 hides it on every row.
     */
    private int type = 0;

    //刻意去编辑的时候才会标记为已修改
    private boolean inventoryClicked = false;
    private boolean priceClicked = false;
    private boolean minClicked = false;

    public EditShopStatusAdapter(Context context) {
        this.datas = new ArrayList<>();
        allDatas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.imageUrlList = new ArrayList<>();
        isChange = false;
    }

    public void setOnItemClickListener(EditShopStatusAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Does nothing once allDatas holds anything, so it must run before the first addAll to seed
     * from a different list.
     */
    public void setAllDatas(List<ShopListResultEntity> allDatas) {
        if(this.allDatas.size() <1) {
            this.allDatas.addAll(allDatas);
        }
    }

    /**
     * Works like the two-argument form but also sets type.
     */
    public void addAll(List<ShopListResultEntity> datas, String url, int type ) {
        this.type = type;
        if(allDatas.size() <1) {
            this.allDatas.addAll(datas);
        }

        this.datas.clear();
        this.datas.addAll(datas);
        // Captured before the loop, so rows appended during this pass are not compared against.
        int size = allDatas.size();
        // Each shown row is compared with the stored rows by specification values in any order:
        // "L,Red" and "Red,L" sort to the same array and match. The stored object, with any values
        // typed earlier, then replaces the incoming row. A row that matches nothing up to the last
        // stored index is appended to allDatas.
        for (int i = 0; i < this.datas.size(); i++) {
            for (int j = 0; j < size; j++) {
                String[] shownSpecValues = this.datas.get(i).getSpecificationValues().split(",");
                String[] storedSpecValues = allDatas.get(j).getSpecificationValues().split(",");
                Arrays.sort(shownSpecValues);
                Arrays.sort(storedSpecValues);
                if (Arrays.equals(shownSpecValues, storedSpecValues)) {
                    this.datas.set(i, allDatas.get(j));
                    break;
                } else if (j == size - 1) {
                    allDatas.add(this.datas.get(i));
                }
            }
        }
        // Rebuilt to match the new row count, with the same url for every row.
        imageUrlList.clear();
        for (int i = 0; i < this.datas.size(); i++) {
            imageUrlList.add(url);
        }
        Log.i("ElvoTra", "addAll: " + allDatas.size());
        notifyDataSetChanged();
    }

    /**
     * Works like the three-argument form but leaves type as it is.
     */
    public void addAll(List<ShopListResultEntity> datas, String url ) {
        if(allDatas.size() <1) {
            this.allDatas.addAll(datas);
        }

        this.datas.clear();
        this.datas.addAll(datas);
        int size = allDatas.size();
        for (int i = 0; i < this.datas.size(); i++) {
            for (int j = 0; j < size; j++) {
                String[] shownSpecValues = this.datas.get(i).getSpecificationValues().split(",");
                String[] storedSpecValues = allDatas.get(j).getSpecificationValues().split(",");
                Arrays.sort(shownSpecValues);
                Arrays.sort(storedSpecValues);
                if (Arrays.equals(shownSpecValues, storedSpecValues)) {
                    this.datas.set(i, allDatas.get(j));
                    break;
                } else if (j == size - 1) {
                    allDatas.add(this.datas.get(i));
                }
            }
        }
        imageUrlList.clear();
        for (int i = 0; i < this.datas.size(); i++) {
            imageUrlList.add(url);
        }
        Log.i("ElvoTra", "addAll: " + allDatas.size());
        notifyDataSetChanged();
    }

    /**
     * Applies each non-empty value to every shown row. A field is left alone when its argument is
     * empty or null, as TextUtils.isEmpty reports. Each row is then written over the allDatas
     * entries whose specification string is exactly equal, unlike the order-free match in addAll.
     */
    public void changeDate(String price, String stock, String minBuyQuantity) {
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(price)) {
                datas.get(i).setPrice(price);
            }
            if (!TextUtils.isEmpty(stock)) {
                datas.get(i).setStock(stock);
            }
            if (!TextUtils.isEmpty(minBuyQuantity)) {
                datas.get(i).setMinBuyQuantity(minBuyQuantity);
            }
            for (int j = 0; j < allDatas.size(); j++) {
                if (datas.get(i).getSpecificationValues().equals(allDatas.get(j).getSpecificationValues())) {
                    allDatas.set(j, datas.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Fills price and stock only on rows where that field is still empty, keeping values already
     * entered. It issues no refresh, so visible EditTexts keep their old text until the rows are
     * bound again.
     */
    public void changeDateNoNotify(String price, String stock) {
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(price) && TextUtils.isEmpty(datas.get(i).getPrice())) {
                datas.get(i).setPrice(price);

            }
            if (!TextUtils.isEmpty(stock) && TextUtils.isEmpty(datas.get(i).getStock())) {
                datas.get(i).setStock(stock);
            }
            for (int j = 0; j < allDatas.size(); j++) {
                if (datas.get(i).getSpecificationValues().equals(allDatas.get(j).getSpecificationValues())) {
                    allDatas.set(j, datas.get(i));
                }
            }
        }
    }

    /**
     * Clears only the shown rows; allDatas and imageUrlList are kept.
     */
    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the file name and the CDN base separately, and binding joins them as cdnUrl +
     * mainImageUrl. The row is redrawn only when a stored entry with exactly equal specification
     * values is found.
     */
    public void cheageMainImage(String imageUrl, String imageName, int pos) {
        datas.get(pos).setMainImageUrl(imageName);
        datas.get(pos).setCdnUrl(imageUrl);
        for (int j = 0; j < allDatas.size(); j++) {
            if (datas.get(pos).getSpecificationValues().equals(allDatas.get(j).getSpecificationValues())) {
                allDatas.get(j).setMainImageUrl(imageName);
                allDatas.get(j).setCdnUrl(imageUrl);
                notifyItemChanged(pos);
                break;
            }
        }

    }

    /**
     * Called by the stock TextWatcher on each change. It updates the row and the first stored
     * entry with exactly equal specification values, and issues no refresh because the EditText
     * already shows the text.
     */
    public void saveStock(int pos, String stock) {
        datas.get(pos).setStock(stock);
        for (int j = 0; j < allDatas.size(); j++) {
            if (datas.get(pos).getSpecificationValues().equals(allDatas.get(j).getSpecificationValues())) {
                allDatas.get(j).setStock(stock);
                break;
            }
        }
    }

    /**
     * Same as saveStock, for price.
     */
    public void savePrice(int pos, String price) {
        datas.get(pos).setPrice(price);
        for (int j = 0; j < allDatas.size(); j++) {
            if (datas.get(pos).getSpecificationValues().equals(allDatas.get(j).getSpecificationValues())) {
                allDatas.get(j).setPrice(price);
                break;
            }
        }
    }

    /**
     * Same as saveStock, for minimum purchase quantity.
     */
    public void saveMin(int pos, String min) {
        datas.get(pos).setMinBuyQuantity(min);
        for (int j = 0; j < allDatas.size(); j++) {
            if (datas.get(pos).getSpecificationValues().equals(allDatas.get(j).getSpecificationValues())) {
                allDatas.get(j).setMinBuyQuantity(min);
                break;
            }
        }
    }

    /**
     * Returns the live list, so changes the caller makes are seen by the adapter.
     */
    public List<ShopListResultEntity> getDatas() {
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_new_shop_list, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Index 3 is the length of the label prefix "规格：", so only the specification values are
        // coloured red.
        SpannableStringBuilder builder = new SpannableStringBuilder("规格：" + datas.get(position).getSpecificationValues());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_red));
        builder.setSpan(redSpan, 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvType.setText(builder);
        // For any type other than 0 or 1, the visibility is left as the recycled view last had it.
        if (type == 0) {
            if (datas.get(position).getSpecificationValues().contains("授权")) {
                holder.llMin.setVisibility(View.INVISIBLE);
            } else {
                holder.llMin.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {
            holder.llMin.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(datas.get(position).getMainImageUrl())) {
            // The default address counts as remote when it starts with "http" and is longer than
            // four characters; otherwise it is loaded as a local path.
            if (imageUrlList.get(position).length() > 4 && imageUrlList.get(position).startsWith("http")) {
                FrescoUtils.showThumb(holder.sdvIamgeLogo, imageUrlList.get(position), 100, 100);
            } else {
                FrescoUtils.showLocalImage(holder.sdvIamgeLogo, imageUrlList.get(position), 100, 100);
            }
        } else {
            FrescoUtils.showThumb(holder.sdvIamgeLogo, datas.get(position).getCdnUrl() + datas.get(position).getMainImageUrl(), 100, 100);
        }
        // These setText calls fire the row's TextWatchers, which save the same values back; the
        // clicked flags keep that from counting as a change.
        holder.etInventory.setText(datas.get(position).getStock());
        holder.etPrice.setText(datas.get(position).getPrice());
        holder.etMin.setText(datas.get(position).getMinBuyQuantity());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View v);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView sdvIamgeLogo;
        Button btnUpload;
        TextView tvType;
        EditText etInventory;
        EditText etPrice;
        EditText etMin;
        LinearLayout llMin;

        /**
         * Keeps at most two digits after the decimal point, judged on the text as it would be
         * after the edit. Typing "3" after "1.2" gives two digits and is accepted. Typing "4" after
         * "1.23" would give three, so one character is cut from the end of source and the "4" is
         * dropped.
         */
        InputFilter lengthfilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                //删除等特殊字符，直接返回
                if("".equals(source.toString())){
                    return null;
                }

                String dval=dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                String[] valArr=dval.split("\\.");
                if(valArr.length>1) {
                    int digits = valArr[1].length();
                    int saveDigits = 2;
                    //如果小数位数 digits > saveDigits 执行
                    if (digits - saveDigits > 0) {
                        // Math.max keeps the end at or after start. For example, typing "." in
                        // front of "1234" gives four decimals, two more than allowed, from only
                        // one inserted character. end minus 2 would fall below start, so the
                        // result is empty and the point is refused.
                        return source.subSequence(start, Math.max(start, end - (digits - saveDigits)));
                    }
                }
                return null;
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            sdvIamgeLogo = (SimpleDraweeView) itemView.findViewById(R.id.sdv_iamge_logo);
            btnUpload = (Button) itemView.findViewById(R.id.btn_upload);
            btnUpload.setOnClickListener(this);
            etInventory = (EditText) itemView.findViewById(R.id.et_inventory);
            etPrice = (EditText) itemView.findViewById(R.id.et_price);
            etPrice.setFilters(new InputFilter[] { lengthfilter });
            etMin = (EditText) itemView.findViewById(R.id.et_min);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            llMin = (LinearLayout) itemView.findViewById(R.id.ll_min);

            etInventory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inventoryClicked = true;
                }
            });
            etInventory.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // getLayoutPosition is read at the moment the text changes, so the value goes
                    // to whichever row the holder shows now.
                    saveStock(getLayoutPosition(), editable.toString());
                    if(inventoryClicked){
                        isChange = true;
                    }
                }
            });

            etPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    priceClicked = true;
                }
            });
            etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    savePrice(getLayoutPosition(), editable.toString());
                    if(priceClicked) {
                        isChange = true;
                    }
                }
            });

            etMin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    minClicked = true;
                }
            });
            etMin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    saveMin(getLayoutPosition(), editable.toString());
                    if(minClicked){
                        isChange = true;
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Only btnUpload registers this handler, and setOnItemClickListener must have been
            // called before that button is tapped.
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }

    /**
     * Becomes true after a tapped field's text changes; nothing in this class sets it back to
     * false.
     */
    public boolean isChange() {
        return isChange;
    }
}
