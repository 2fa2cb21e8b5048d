/*
 * Shows one editable row per product variant, with type, color, stand, an image, stock, price and
 * a purchase-limit or minimum-order quantity, and writes every edit straight back into the row's
 * entity through TextWatchers. Three lists are kept index-aligned: datas, imageUrlList (the
 * fallback local image) and checkBoxList (multi-select state). addAll, deleteItem and clear change
 * all three together, while changeImage and the checkbox listener write into the side lists by
 * position. showCheckBox switches the rows between plain mode and checkbox-select mode, and taps
 * on a row's upload icon go to the registered OnItemClickListener with the row's position.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ShopListResultEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Row entities; index i here matches index i in imageUrlList and checkBoxList.
     */
    private List<ShopListResultEntity> datas;
    //图片集
    private List<String> imageUrlList;
    //选择模式
    private int showCheckBox = 1;
    //多选checkbox
    private List<Boolean> checkBoxList;

    public ShopListAdapter(Context context) {
        this.datas = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        imageUrlList = new ArrayList<>();
        checkBoxList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_shop_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        //根据选择模式显示或隐藏多选框
        if (showCheckBox == 1) {
            viewHolder.cbDelete.setVisibility(View.GONE);
        } else if (showCheckBox == 2) {
            viewHolder.cbDelete.setVisibility(View.VISIBLE);
        }
        // setChecked fires the holder's change listener, which writes the same value back into
        // checkBoxList at the layout position.
        viewHolder.cbDelete.setChecked(checkBoxList.get(position));
        // The old watchers must come off before the setText calls below, or filling in this row's
        // values would fire watchers still bound to a previously shown row and overwrite that
        // row's entity.
        viewHolder.etInventory.removeTextChangedListener(viewHolder.inventoryWatcher);
        viewHolder.etAstrict.removeTextChangedListener(viewHolder.astrictWatcher);
        viewHolder.etPrice.removeTextChangedListener(viewHolder.priceWatcher);
        viewHolder.tvType.setText(datas.get(position).getType());
        viewHolder.tvColor.setText(datas.get(position).getColor());
        viewHolder.tvStand.setText(datas.get(position).getStand());
        // With no main image URL the row falls back to the local path in imageUrlList; otherwise
        // the CDN prefix and the main image path are concatenated into one URL.
        if (TextUtils.isEmpty(datas.get(position).getMainImageUrl())) {
            FrescoUtils.showLocalImage(viewHolder.sdvIamgeLogo, imageUrlList.get(position), 100, 100);
        } else {
            FrescoUtils.showThumb(viewHolder.sdvIamgeLogo, datas.get(position).getCdnUrl() + datas.get(position).getMainImageUrl(), 100, 100);
        }
        viewHolder.etInventory.setText(datas.get(position).getStock());
        viewHolder.etPrice.setText(datas.get(position).getPrice());

        // Without a stand the separate price row is hidden and etAstrict is reused as the price
        // field, labelled "价格:", so its watcher writes the price.
        if (TextUtils.isEmpty(datas.get(position).getStand())) {
            //设置价格的限定信息
            viewHolder.llPrice.setVisibility(View.GONE);
            viewHolder.tvAstrict.setText("价格:");
            viewHolder.etAstrict.setText(datas.get(position).getPrice());
        } else {
            //设置价格的限定信息
            if (viewHolder.tvType.getText().toString().equals("大货") || viewHolder.tvType.getText().toString().equals("批发")) {
                viewHolder.tvAstrict.setText("起订量:");
            } else {
                viewHolder.tvAstrict.setText("限购:");
            }
            viewHolder.llPrice.setVisibility(View.VISIBLE);
            // The branch is chosen from the label text that was just set, and the watcher below
            // routes edits by that same label.
            if (viewHolder.tvAstrict.getText().equals("限购:")) {
                viewHolder.etAstrict.setText(datas.get(position).getLimitUserTotalBuyQuantity());
            } else {
                viewHolder.etAstrict.setText(datas.get(position).getMinBuyQuantity());
            }
        }
        // A new watcher is created on each bind and stored in the holder so the next bind can
        // remove it; it writes to the entity at the position captured here.
        viewHolder.etInventory.addTextChangedListener(viewHolder.inventoryWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                datas.get(position).setStock(editable.toString());
            }
        });
        viewHolder.etAstrict.addTextChangedListener(viewHolder.astrictWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The label decides which entity field receives the text; a label outside the
                // three known values is ignored.
                switch (viewHolder.tvAstrict.getText().toString()) {
                    case "价格:":
                        datas.get(position).setPrice(editable.toString());
                        break;
                    case "限购:":
                        datas.get(position).setLimitUserTotalBuyQuantity(editable.toString());
                        break;
                    case "起订量:":
                        datas.get(position).setMinBuyQuantity(editable.toString());
                        break;
                    default:
                        break;
                }
            }
        });
        // In "价格:" mode both etPrice and etAstrict write the price field, so whichever field was
        // edited last wins.
        viewHolder.etPrice.addTextChangedListener(viewHolder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                datas.get(position).setPrice(editable.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    //更改选择模式
    public void setShowCheckBox(int showCheckBox) {
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    //更改图片
    public void changeImage(String url, int position) {
        imageUrlList.set(position, url);
        notifyItemChanged(position);
    }

    //整组修改数据信息
    public void changeDate(String price, String inventory, String astrict, String mostAstrict) {
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(price)) {
                datas.get(i).setPrice(price);
            }
            if (!TextUtils.isEmpty(inventory)) {
                datas.get(i).setStock(inventory);
            }
            if (!TextUtils.isEmpty(datas.get(i).getStand())) {
                if (datas.get(i).getType().equals("大货") || datas.get(i).getType().equals("批发")) {
                    //设置起批量
                    if (!TextUtils.isEmpty(mostAstrict)) {
                        datas.get(i).setMinBuyQuantity(mostAstrict);
                    }
                } else {
                    //设置限购量
                    if (!TextUtils.isEmpty(astrict)) {
                        datas.get(i).setLimitUserTotalBuyQuantity(astrict);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    //获取多选选中项
    public List<Boolean> getCheckBoxList() {
        return checkBoxList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;


    /**
     * The loop bound is the number of appended rows. Each step adds an unchecked flag and
     * imageUrl as the fallback local image.
     */
    public void addAll(List<ShopListResultEntity> datas, String imageUrl) {
        this.datas.addAll(datas);
        for (int i = 0; i < datas.size(); i++) {
            checkBoxList.add(false);
            imageUrlList.add(imageUrl);
        }
        notifyDataSetChanged();
    }

    //删除item后默认刷新列表
    public void deleteItem(List<Integer> deleteNumList) {
        // Indices are removed from the last one down, so each removal can't shift an index that is
        // still waiting; this holds when deleteNumList is in ascending order. Example: [1, 3]
        // removes index 3 first, then index 1. The (int) casts select remove(int index) rather
        // than remove(Object).
        if (deleteNumList.size() > 0) {
            for (int i = deleteNumList.size() - 1; i >= 0; i--) {
                datas.remove((int) deleteNumList.get(i));
                checkBoxList.remove((int) deleteNumList.get(i));
                imageUrlList.remove((int) deleteNumList.get(i));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Empties datas, imageUrlList and checkBoxList together.
     */
    public void clear() {
        datas.clear();
        imageUrlList.clear();
        checkBoxList.clear();
        notifyDataSetChanged();
    }

    /**
     * The backing list itself, so it already holds every edit the row watchers have written.
     */
    public List<ShopListResultEntity> getDatas() {
        return datas;
    }

    public List<String> getImageList() {
        return imageUrlList;
    }

    /**
     * The first argument is stored as the CDN prefix and mainImageID as the main image path, which
     * onBindViewHolder joins into one URL. No notify call is made, so the shown row changes only
     * when it is next bound.
     */
    public void cheageMainImage(String mainImageUrl, String mainImageID, int position) {
        datas.get(position).setMainImageUrl(mainImageID);
        datas.get(position).setCdnUrl(mainImageUrl);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button btnEdit;
        CheckBox cbDelete;
        EditText etAstrict;
        EditText etPrice;
        EditText etInventory;
        LinearLayout llPrice;
        TextView tvType;
        TextView tvColor;
        TextView tvStand;
        TextView tvAstrict;
        SimpleDraweeView sdvIamgeLogo;
        ImageView ivUpload;
        /**
         * Kept per holder only so the next bind can detach them before setting new text.
         */
        TextWatcher inventoryWatcher;
        TextWatcher astrictWatcher;
        TextWatcher priceWatcher;
        /**
         * Caps input at two digits after the decimal point, for input placed after the point; the
         * inserted characters count and replaced ones are given back. Example: on "12.3" the dot
         * part is "3", so diff = 1+1-2 = 0 and a typed
         * "4" is accepted. On "12.34" diff = 1, the one typed char is trimmed to "", and the key
         * is dropped.
         */
        InputFilter lengthfilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // source:当前输入的字符
                // start:输入字符的开始位置
                // end:输入字符的结束位置
                // dest：当前已显示的内容
                // dstart:当前光标开始位置
                // dent:当前光标结束位置
                if ("".equals(source.toString())) {// 删除等特殊字符，直接返回
                    return null;
                }
                String dValue = dest.toString();
                // The split is on a literal dot; when there is no dot, the array has one element
                // and no decimal limit applies.
                String[] splitArray = dValue.split("\\.");
                // Only input placed after the existing dot is limited; digits before the point
                // pass unchanged.
                if (splitArray.length > 1 && dstart > dValue.indexOf(".")) {
                    String dotValue = splitArray[1];
                    int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;// 2表示只保留小数点后两位
                    if (diff > 0) {
                        // Math.max stops the end index from dropping below start when the excess
                        // is larger than the inserted text.
                        return source.subSequence(start, Math.max(start, end - diff));
                    }
                }
                return null;
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            btnEdit = (Button) itemView.findViewById(R.id.btn_edit);
            cbDelete = (CheckBox) itemView.findViewById(R.id.cb_delete);
            etAstrict = (EditText) itemView.findViewById(R.id.et_astrict);
            // One filter instance is shared by etAstrict and etPrice; etInventory gets none.
            // setFilters replaces any filters declared in the layout.
            etAstrict.setFilters(new InputFilter[]{lengthfilter});
            etPrice= (EditText) itemView.findViewById(R.id.et_price);
            etPrice.setFilters(new InputFilter[]{lengthfilter});
            etInventory = (EditText) itemView.findViewById(R.id.et_inventory);
            llPrice = (LinearLayout) itemView.findViewById(R.id.ll_price);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvColor = (TextView) itemView.findViewById(R.id.tv_color);
            tvStand = (TextView) itemView.findViewById(R.id.tv_stand);
            tvAstrict = (TextView) itemView.findViewById(R.id.tv_astrict);
            sdvIamgeLogo = (SimpleDraweeView) itemView.findViewById(R.id.sdv_iamge_logo);
            ivUpload = (ImageView) itemView.findViewById(R.id.iv_upload);
            // Of the row's controls, only the upload icon forwards clicks to the listener.
            ivUpload.setOnClickListener(this);
            cbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The position is read when the box changes, so the flag goes to whichever row
                    // the holder shows at that moment.
                    checkBoxList.set(getLayoutPosition(), isChecked);
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view too, so the listener can tell which control was tapped.
            onItemClickListener.onItemClick(getLayoutPosition(), view);
        }
    }
}
