/*
 * Shows the confirm-order screen as an expandable list in which each group is one entry of cart
 * data and its children are that entry's cart items. A footer layout is visible only on each
 * group's last child. addAll loads the cart entries and pads memoList with empty strings so each
 * group index has a memo slot. addCarriage stores a delivery type and a per-group fee list, which
 * getChildView reads to choose the delivery label. Typed memo text is written back into memoList
 * by a text watcher, so callers read the memos through getMemoList after the user edits.
 * getShoppingId, getItemId and getQuantity pull order values out of the held cart data.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.CarriageEntity;
import elvotra.fyh88.com.entity.UserCartEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */
public class SureOrderAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private List<String> memoList;
    /**
     * Starts as "2", so the plain delivery label shows until addCarriage supplies another type.
     */
    private  String type = "2";
    private OnItemClickListener onItemClickListener;
    //声明一个接口:用于实现条目的点击事件
    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int childPosition, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private List<UserCartEntity.CartItemsDataBean> datas = new ArrayList<>();
    private Context context;
    /**
     * Fee entries indexed by group position; getChildView reads them only when type is neither "1"
     * nor "2".
     */
    private List<CarriageEntity.SellerLogisticsFeeListBean> carriageMemoList = new ArrayList<>();

    public SureOrderAdapter(Context context) {
        inflater = LayoutInflater.from(context);

        memoList = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends rather than replaces, then pads memoList by the size of the whole list so
     * memoList.get(groupPosition) in getChildView has an entry. For example, a first call with 3
     * entries adds 3 empty memos.
     */
    public void addAll(List<UserCartEntity.CartItemsDataBean> datas) {
        this.datas.addAll(datas);
        for (int i = 0; i < this.datas.size(); i++) {
            memoList.add("");
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the fee list instead of appending; a null list leaves it empty and only the type
     * changes.
     */
    public void addCarriage(String type, List<CarriageEntity.SellerLogisticsFeeListBean> datas) {
        this.type = type;
        carriageMemoList.clear();
        if (datas != null) {
            this.carriageMemoList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<String> getMemoList() {
        return memoList;
    }

    /**
     * Appends at the end of memoList rather than at a group index.
     */
    public void setMemo(String memo) {
        this.memoList.add(memo);
    }

    public List<UserCartEntity.CartItemsDataBean> getDatas() {
        return datas;
    }

    /**
     * Joins every cart item id across all groups with commas and then drops the trailing comma, so
     * ids 5 and 7 give "5,7". It needs at least one cart item: with none, substring gets an end
     * index of -1 and throws StringIndexOutOfBoundsException.
     */
    public String getShoppingId() {
        String shoppingIDStr = "";
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).getCartItems().size(); j++) {
                shoppingIDStr += datas.get(i).getCartItems().get(j).getId() + ",";
            }
        }
        return shoppingIDStr.substring(0, shoppingIDStr.length() - 1);
    }

    /**
     * Reads only from the first group, using groupPosition as an index into that group's cart
     * items.
     */
    public String getItemId(int groupPosition) {

        return datas.get(0).getCartItems().get(groupPosition).getItemId() + "";
    }

    public String getQuantity(int groupPosition) {
        return datas.get(0).getCartItems().get(groupPosition).getQuantity() + "";
    }

    /**
     * Resets cart data and memos but keeps the delivery type and fee list.
     */
    public void clear() {
        datas.clear();
        memoList.clear();

        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datas.get(groupPosition).getCartItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getCartItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates a new view on every call and ignores convertView; passing a null parent means
        // the layout is not attached here.
        View groupView = inflater.inflate(R.layout.item_order_body, null);
        TextView tvShopName = (TextView) groupView.findViewById(R.id.tv_shop_name);
        tvShopName.setText(datas.get(groupPosition).getSellerInfo());
        return groupView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_sure_order_list, null);
        LinearLayout rl_foot = (LinearLayout) convertView.findViewById(R.id.rl_foot);
        // Makes the footer visible only on the group's last item, so each group shows it once.
        if (childPosition == datas.get(groupPosition).getCartItems().size() - 1) {
            rl_foot.setVisibility(View.VISIBLE);
        } else {
            rl_foot.setVisibility(View.GONE);
        }

        TextView tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
        TextView tvShopColor = (TextView) convertView.findViewById(R.id.tv_shop_color);
        TextView tvNewPrice = (TextView) convertView.findViewById(R.id.tv_new_price);
        TextView tvShopNum = (TextView) convertView.findViewById(R.id.tv_shop_number);
        TextView tvExpressName = (TextView) convertView.findViewById(R.id.tv_express_name);
        // Type "1" means self pickup and "2" a plain label; any other type looks up this group's
        // fee, so the fee list must hold an entry at groupPosition. A fee of exactly "0.00" shows
        // the freight-collect label; otherwise the amount is shown after "¥ ".
        if ((type).equals("1")) {
            tvExpressName.setText("快递:上门自提");
        } else if (type.equals("2")) {
            tvExpressName.setText("快递");
        } else if (carriageMemoList.get(groupPosition).getFee().equals("0.00")) {
            tvExpressName.setText("快递:运费到付");
        } else {
            tvExpressName.setText("快递:¥ " + carriageMemoList.get(groupPosition).getFee());
        }

        EditText etMemo = convertView.findViewById(R.id.et_memo);

        // The thumbnail is loaded only when the item has images, using the first URL at 80 by 80.
        if (datas.get(groupPosition).getCartItems().get(childPosition).getItem().getImageUrlList().size() > 0) {

            SimpleDraweeView iv = (SimpleDraweeView) convertView.findViewById(R.id.iv_shop_thumbnail);
            FrescoUtils.showThumb(iv, datas.get(groupPosition).getCartItems().get(childPosition).getItem().getImageUrlList().get(0), 80, 80);
        }

        tvShopName.setText(datas.get(groupPosition).getCartItems().get(childPosition).getItemTitle());
        String specifications = "";
        // Each spec name is prefixed with a space, so names "Red" and "XL" give " Red XL".
        for (int i = 0; i < datas.get(groupPosition).getCartItems().get(childPosition).getItem().getSpecificationValues().size(); i++) {
            specifications = specifications + " " + datas.get(groupPosition).getCartItems().get(childPosition).getItem().getSpecificationValues().get(i).getName();
        }
        tvShopColor.setText(specifications);
        tvNewPrice.setText("¥ " + datas.get(groupPosition).getCartItems().get(childPosition).getPriceDisplay());
        tvShopNum.setText("X " + datas.get(groupPosition).getCartItems().get(childPosition).getQuantity());
        // Memos are stored per group, so every child of a group reads and writes the same slot; an
        // empty saved memo leaves the field as inflated.
        if(!TextUtils.isEmpty(memoList.get(groupPosition))){
            etMemo.setText(memoList.get(groupPosition));
        }
        // A new watcher is added on each bind; since the view was just inflated, watchers do not
        // pile up on one EditText. afterTextChanged stores the full current text in the group's
        // slot.
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                memoList.set(groupPosition, s.toString());
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
