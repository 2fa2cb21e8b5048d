/*
 * Backs an expandable shopping cart list in which each group is a seller and its children are that
 * seller's cart items; when invalid items exist, one extra last group at index datas.size() lists
 * them. Selection state lives in checkList, which is kept index-aligned with datas: one entry per
 * shop and one tag per item. Every add, delete and replace therefore edits both lists in the same
 * step. The host loads data through addAll, reads totals, selections and ids from the getters, and
 * applies changes through deleteItem, setQuantity and replaceItem. Row widgets write into datas
 * and checkList directly, report taps through the listeners, and notifyDataSetChanged then
 * rebuilds the rows.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ShoppingCartCheckEntity;
import elvotra.fyh88.com.entity.UserCartEntity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车Adapter
 */

public class ShoppingCartAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    //上一级数据的list
    private List<UserCartEntity.CartItemsDataBean> datas = new ArrayList<>();
    //失效商品的list
    private List<UserCartEntity.InvalidCartItemsBean> invalidDatas = new ArrayList<>();
    /**
     * Selection state parallel to datas: entry i holds the shop checkbox for datas.get(i), and its
     * child tag j matches datas.get(i).getCartItems().get(j). Any code that removes from one list
     * must remove the same index from the other.
     */
    private List<ShoppingCartCheckEntity> checkList = new ArrayList<>();

    public ShoppingCartAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Row taps are reported here; group-level widgets pass childPosition 0, and the invalid
     * group's clear link passes groupPosition equal to the shop count.
     */
    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int childPosition, View v);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int groupPosition, int childPosition, View v);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Both listeners must be set before rows are tapped, because every handler below calls them
     * without a null check.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * New items are appended, then an unchecked check entry is built for every shop now in datas
     * and for each of that shop's items, so all selections start unchecked.
     */
    public void addAll(List<UserCartEntity.CartItemsDataBean> cartItems, List<UserCartEntity.InvalidCartItemsBean> invalidCartItems) {
        datas.addAll(cartItems);
        invalidDatas.addAll(invalidCartItems);
        //初始化checkList的size跟datas的size一样，checkList为存储所有选择的List
        for (int i = 0; i < datas.size(); i++) {
            ArrayList<ShoppingCartCheckEntity.ChildCheckTagListBean> childCheckList = new ArrayList<>();
            for (int j = 0; j < datas.get(i).getCartItems().size(); j++) {
                ShoppingCartCheckEntity.ChildCheckTagListBean childCheckTagListBean = new ShoppingCartCheckEntity.ChildCheckTagListBean(false);
                childCheckList.add(childCheckTagListBean);
            }
            ShoppingCartCheckEntity shoppingCartCheckEntity = new ShoppingCartCheckEntity(false, childCheckList);
            checkList.add(shoppingCartCheckEntity);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        invalidDatas.clear();
        checkList.clear();
        notifyDataSetChanged();
    }

    /**
     * The invalid items add a single extra group after the shops only when at least one exists.
     * For example, 3 shops and 2 invalid items give 4 groups, while 3 shops and none give 3.
     */
    @Override
    public int getGroupCount() {
        if (invalidDatas.size() > 0) {
            return datas.size() + 1;
        }
        return datas.size();
    }

    /**
     * 把自己activity中的全选或取消全选通过这个方法来改变adapter的流程并刷新ui
     *
     * @param isAllChecked
     */
    public void setParentChecked(boolean isAllChecked) {
        // Applies one state to every shop entry and every item tag, so each shop checkbox and item
        // checkbox shows the same value after the refresh.
        for (int i = 0; i < checkList.size(); i++) {

            checkList.get(i).setParentCheckTag(isAllChecked);
            for (int j = 0; j < checkList.get(i).getChildCheckTagList().size(); j++) {
                checkList.get(i).getChildCheckTagList().get(j).setChlidCheckTag(isAllChecked);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取itemid
     *
     * @return
     */
    public String getItemId(int groupPosition, int childPosition) {
        //失效商品子项点击无效
        if (groupPosition == datas.size()) {
            // Position datas.size() is the invalid group, whose children have no item id to
            // return, so an empty string is returned.
            return "";
        } else {
            return datas.get(groupPosition).getCartItems().get(childPosition).getItemId() + "";
        }

    }

    /**
     * 获取失效商品Id
     *
     * @return String
     */
    public String getInvalidId() {
        // Builds a comma-joined list such as "7,9," and drops the trailing comma to give "7,9".
        String ids = "";
        for (int i = 0; i < invalidDatas.size(); i++) {
            ids += invalidDatas.get(i).getId() + ",";
        }
        // Needs at least one invalid item; with none, ids is empty and substring(0, -1) throws.
        return ids.substring(0, ids.length() - 1);
    }

    /**
     * 获取要变动的商品id
     *
     * @return
     */
    public int getChangeItemId(int groupPosition, int childPosition) {
        // Returns the cart row id (getId), the value that deleteItem(String) matches against,
        // rather than the product item id read by getItemId.
        return datas.get(groupPosition).getCartItems().get(childPosition).getId();
    }

    /**
     * 获取要变动的商品数量
     *
     * @return
     */
    public int getChangeItemQuantity(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getCartItems().get(childPosition).getQuantity();
    }

    /**
     * 获取要选中的子项数量
     *
     * @return
     */
    public String getChildIsChecked() {
        // Counts checked item tags across all shops and returns the count as text, for example
        // "3".
        int num = 0;
        for (int i = 0; i < checkList.size(); i++) {
            for (int j = 0; j < checkList.get(i).getChildCheckTagList().size(); j++) {
                if (checkList.get(i).getChildCheckTagList().get(j).isChlidCheckTag() == true) {
                    num++;
                }
            }
        }
        return num + "";
    }

    /**
     * 获取要购买的商品
     *
     * @return
     */
    public ArrayList<UserCartEntity.CartItemsDataBean> getSelectItem() {
        //datas是源Item  selectItems是要付款的Item
        ArrayList<UserCartEntity.CartItemsDataBean> selectItems = new ArrayList<>();
        // Each shop is copied with its own item list, so the removals below leave datas whole.
        for (int i = 0; i < datas.size(); i++) {
            UserCartEntity.CartItemsDataBean selectItem = new UserCartEntity.CartItemsDataBean();
            selectItem.setSellerId(datas.get(i).getSellerId());
            selectItem.setSellerInfo(datas.get(i).getSellerInfo());
            selectItem.setCartItems(new ArrayList<>(datas.get(i).getCartItems()));
            selectItems.add(selectItem);
        }
        // Walks each shop's tags from the end so removing index j leaves the lower indexes still
        // valid. A shop with no checked item stays in the result with an empty item list.
        for (int i = 0; i < checkList.size(); i++) {
            for (int j = checkList.get(i).getChildCheckTagList().size() - 1; j >= 0; j--) {
                if (checkList.get(i).getChildCheckTagList().get(j).isChlidCheckTag() != true) {
                    selectItems.get(i).getCartItems().remove(j);
                }

            }

        }
        return selectItems;
    }

    /**
     * 获取选中商品的总价
     *
     * @return
     */
    public String getAllPrice() {
        // Sums price times quantity over checked items only. For example, 9.9 × 2 plus 5 × 1 gives
        // 24.8, which the pattern formats as "24.80"; nothing checked gives "0.00".
        double price = 0;
        DecimalFormat df = new DecimalFormat("######0.00");

        for (int i = 0; i < checkList.size(); i++) {
            for (int j = 0; j < checkList.get(i).getChildCheckTagList().size(); j++) {
                if (checkList.get(i).getChildCheckTagList().get(j).isChlidCheckTag() == true) {
                    price += datas.get(i).getCartItems().get(j).getPrice() * datas.get(i).getCartItems().get(j).getQuantity();
                }
            }

        }
        return df.format(price) + "";
    }

    /**
     * 删除商品
     *
     * @param secPos   组位置，为-1时清空失效商品
     * @param thirdPos 子项位置
     */
    public void deleteItem(int secPos, int thirdPos) {
        // The value -1 stands for the whole invalid group, which is cleared at once; checkList has
        // no entries for invalid items, so it is left alone.
        if (secPos == -1) {
            invalidDatas.clear();
        } else {
            // The tag and the item are removed at the same index so the two lists stay aligned. A
            // shop left with no items is then removed from both lists.
            checkList.get(secPos).getChildCheckTagList().remove(thirdPos);
            datas.get(secPos).getCartItems().remove(thirdPos);
            if (checkList.get(secPos).getChildCheckTagList().size() == 0) {
                checkList.remove(secPos);
                datas.remove(secPos);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 按逗号分隔的购物车id删除商品
     */
    public void deleteItem(String id) {
        // Takes ids in the form "12,15"; each cart row whose getId matches is removed from both
        // datas and checkList, and a shop emptied this way is dropped.
        String[] split = id.split(",");
        for (int j = 0; j < split.length; j++) {
            for (int i = 0; i < datas.size(); i++) {
                // Shops with no items are skipped, so an empty shop is never checked for removal
                // here.
                if (datas.get(i).getCartItems().size() > 0) {
                    // Each id is parsed with Integer.parseInt, so every comma-separated part must
                    // be a decimal integer. Every cart item of each group is compared.
                    for (int k = datas.get(i).getCartItems().size() - 1; k >= 0; k--) {
                        if (Integer.parseInt(split[j]) == datas.get(i).getCartItems().get(k).getId()) {
                            checkList.get(i).getChildCheckTagList().remove(k);
                            datas.get(i).getCartItems().remove(k);
                        }
                    }
                    if (checkList.get(i).getChildCheckTagList().size() == 0) {
                        checkList.remove(i);
                        datas.remove(i);
                    }
                }

            }

        }

        notifyDataSetChanged();
    }

    /**
     * 获得要删除的购物车id
     *
     * @return
     */
    public String getDeleteChildId(int secPos, int thirdPos) {
        // With -1, every checked row id is joined with commas, for example "12,15", the same form
        // deleteItem(String) splits. At least one row must be checked, or the substring call
        // throws on the empty string.
        if (secPos == -1) {
            String ids = "";
            for (int i = 0; i < checkList.size(); i++) {
                for (int j = 0; j < checkList.get(i).getChildCheckTagList().size(); j++) {
                    if (checkList.get(i).getChildCheckTagList().get(j).isChlidCheckTag() == true) {
                        ids += (datas.get(i).getCartItems().get(j).getId() + ",");
                    }
                }
            }
            return ids.substring(0, ids.length() - 1);
        } else {
            // A single row's cart id is returned for a swipe or row delete.
            int id = datas.get(secPos).getCartItems().get(thirdPos).getId();
            return id + "";
        }
    }

    /**
     * 获得商品库存
     *
     * @return
     */
    public int getStock(int secPos, int thirdPos) {

        // Reads the stock of the product behind the row, which is the cap replaceItem uses when
        // merging quantities.
        return datas.get(secPos).getCartItems().get(thirdPos).getItem().getStock();
    }

    /**
     * 更改商品数量
     */
    public void setQuantity(int secPos, int thirdPos, int quantity) {

        // No bound is checked here; the quantity buttons in getChildView do their own stock and
        // limit checks before writing.
        datas.get(secPos).getCartItems().get(thirdPos).setQuantity(quantity);
        notifyDataSetChanged();
    }

    /**
     * 替换商品
     */
    public void replaceItem(int secPos, int thirdPos, UserCartEntity.CartItemsDataBean.CartItemsBean item) {

        // A changed product id means another variant was picked. The loop below can only match
        // other rows of the same shop, since the row at thirdPos still holds the old id.
        if (datas.get(secPos).getCartItems().get(thirdPos).getItemId() != item.getItemId()) {
            boolean ishasItem = false;
            for (int i = 0; i < datas.get(secPos).getCartItems().size(); i++) {
                if (datas.get(secPos).getCartItems().get(i).getItemId() == item.getItemId()) {
                    // Merging into a row that already holds the new product adds the quantities
                    // and caps the sum at that row's stock. For example, 3 plus 2 with stock 4
                    // becomes 4, and the replaced row is then removed from both lists.
                    int quantity = datas.get(secPos).getCartItems().get(i).getQuantity() + item.getQuantity();
                    if (quantity > datas.get(secPos).getCartItems().get(i).getItem().getStock()) {
                        quantity = datas.get(secPos).getCartItems().get(i).getItem().getStock();
                    }
                    datas.get(secPos).getCartItems().get(i).setQuantity(quantity);
                    checkList.get(secPos).getChildCheckTagList().remove(thirdPos);
                    datas.get(secPos).getCartItems().remove(thirdPos);
                    ishasItem = true;
                    break;
                }
            }
            // With no duplicate row, the row is rewritten in place and unchecked, so a changed
            // product is not silently kept in the selection or the total.
            if (!ishasItem) {
                //修改checkList
                checkList.get(secPos).getChildCheckTagList().get(thirdPos).setChlidCheckTag(false);
                datas.get(secPos).getCartItems().get(thirdPos).setItemTitle(item.getItemTitle());
                datas.get(secPos).getCartItems().get(thirdPos).setPriceDisplay(item.getPriceDisplay());
                datas.get(secPos).getCartItems().get(thirdPos).setItemId(item.getItemId());
                datas.get(secPos).getCartItems().get(thirdPos).setQuantity(item.getQuantity());
                datas.get(secPos).getCartItems().get(thirdPos).getItem().setImageUrlList(item.getItem().getImageUrlList());
                datas.get(secPos).getCartItems().get(thirdPos).getItem().setSpecificationValues(item.getItem().getSpecificationValues());

            }

        } else {
            // The same product only changes its quantity, and the row's check state is kept.
            datas.get(secPos).getCartItems().get(thirdPos).setQuantity(item.getQuantity());

        }

        notifyDataSetChanged();
    }

    /**
     * 获取CheckList
     *
     * @return CheckList
     */
    public List<ShoppingCartCheckEntity> getCheckList() {
        // Returns the live list rather than a copy, so changes made by the caller alter the
        // adapter's selection directly.
        return checkList;
    }

    @Override
    public int getChildrenCount(int firstPos) {
        // Any position past the last shop is the invalid group, so its child count is the number
        // of invalid items.
        if (firstPos <= datas.size() - 1) {
            return datas.get(firstPos).getCartItems().size();
        } else {
            return invalidDatas.size();
        }

    }

    @Override
    public Object getGroup(int firstPos) {
        // For the invalid group, the whole invalid list stands in as the group object.
        if (firstPos == datas.size()) {
            return invalidDatas;
        }
        return datas.get(firstPos);
    }

    @Override
    public Object getChild(int firstPos, int secondPos) {
        if (firstPos == datas.size()) {
            return invalidDatas.get(secondPos);
        }
        return datas.get(firstPos).getCartItems();
    }

    @Override
    public long getGroupId(int firstPos) {
        // Ids are plain positions, which shift after any delete; this is why hasStableIds reports
        // false.
        return firstPos;
    }

    @Override
    public long getChildId(int firstPos, int secondPos) {
        return secondPos;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int firstPos, boolean isExpanded, View convertView, ViewGroup parent) {

        // A new view is inflated on every call and convertView is not reused, so visibility,
        // checked state and listeners are all set from the model each time.
        View view = inflater.inflate(R.layout.item_shopping_cart, null);
        TextView tv_shopName = (TextView) view.findViewById(R.id.tv_shop_name);
        final TextView tv_clear_invalid = (TextView) view.findViewById(R.id.tv_clear_invalid);
        final CheckBox cbshop = (CheckBox) view.findViewById(R.id.cb_shop);
        // The invalid group header shows the clear link and an item count, and hides the shop
        // checkbox and the shop icons.
        if (firstPos == datas.size()) {
            tv_clear_invalid.setVisibility(View.VISIBLE);
            tv_shopName.setCompoundDrawables(null, null, null, null);
            cbshop.setVisibility(View.GONE);
            tv_shopName.setText("失效商品" + invalidDatas.size() + "件");
        } else {
            tv_clear_invalid.setVisibility(View.GONE);
            //方法中传入的0，0，width,height是显示的图片大小
            Drawable iv_source = context.getResources().getDrawable(R.mipmap.iv_shop_logo_order);
            //必须设置图片大小，否则不显示
            iv_source.setBounds(0, 0, iv_source.getMinimumWidth(), iv_source.getMinimumHeight());
            Drawable iv_right = context.getResources().getDrawable(R.mipmap.iv_right);
            //必须设置图片大小，否则不显示
            iv_right.setBounds(0, 0, iv_right.getMinimumWidth(), iv_right.getMinimumHeight());
            //设置标题图片，getCompoundDrawables[0]：左,getCompoundDrawables[1]：上,getCompoundDrawables[2]：右,getCompoundDrawables[3]：下
            tv_shopName.setCompoundDrawables(iv_source, null, iv_right, null);
            cbshop.setVisibility(View.VISIBLE);
            tv_shopName.setText(datas.get(firstPos).getSellerInfo());
            //根据数据源判断全选的勾是否要是被选中状态（可能是新进来的，所以状态就要根据初始化checklist的状态一样）
            cbshop.setChecked(checkList.get(firstPos).isParentCheckTag());
            cbshop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击父组的checkbox（全选），会根据全选的状态来设置上一级和下一级的所有选择，然后刷新界面信息
                    checkList.get(firstPos).setParentCheckTag(cbshop.isChecked());
                    if (cbshop.isChecked()) {
                        for (int j = 0; j < checkList.get(firstPos).getChildCheckTagList().size(); j++) {
                            checkList.get(firstPos).getChildCheckTagList().get(j).setChlidCheckTag(true);
                        }
                    } else {
                        for (int j = 0; j < checkList.get(firstPos).getChildCheckTagList().size(); j++) {
                            checkList.get(firstPos).getChildCheckTagList().get(j).setChlidCheckTag(false);
                        }
                    }
                    // The host is called with childPosition 0 before the refresh, since the change
                    // covers the whole shop.
                    onItemClickListener.onItemClick(firstPos, 0, cbshop);
                    notifyDataSetChanged();
                }
            });
        }

        tv_shopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the invalid group's title do nothing. A shop title opens the shop
                // screen, with the seller id passed as a string extra under the key "shoppingId".
                if (firstPos != datas.size()) {
                    Intent intent = new Intent(context, ShopCenterActivity.class);
                    intent.putExtra("shoppingId", datas.get(firstPos).getSellerId() + "");
                    context.startActivity(intent);

                }
            }
        });

        // This listener is attached to every header, but the link is only visible on the invalid
        // group, so the reported group position is datas.size().
        tv_clear_invalid.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(firstPos, 0, tv_clear_invalid);
            }
        });

        return view;
    }

    @Override
    public View getChildView(final int firstPos, final int secPos, boolean isLastChild, View convertView, ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_shopping_cart_list, null);
        TextView tv_shop_name = (TextView) inflate.findViewById(R.id.tv_shop_name);
        View view_bottom_line = inflate.findViewById(R.id.view_bottom_line);
        RelativeLayout rl_cart_detail = (RelativeLayout) inflate.findViewById(R.id.rl_cart_detail);
        SimpleDraweeView sdv_item_logo = (SimpleDraweeView) inflate.findViewById(R.id.sdv_item_logo);
        TextView tv_new_price = (TextView) inflate.findViewById(R.id.tv_new_price);
        TextView tv_normal_type = (TextView) inflate.findViewById(R.id.tv_normal_type);
        TextView tv_Invalid = (TextView) inflate.findViewById(R.id.tv_invalid);
        final TextView tv_buy_num = (TextView) inflate.findViewById(R.id.tv_buy_num);
        final Button btn_editing_down = (Button) inflate.findViewById(R.id.btn_editing_down);
        final Button btn_editing_up = (Button) inflate.findViewById(R.id.btn_editing_up);
        final CheckBox cb_shop_list = (CheckBox) inflate.findViewById(R.id.cb_shop_list);
        RelativeLayout rl_edit_shopping = (RelativeLayout) inflate.findViewById(R.id.rl_edit_shopping);
        String name = "";
        String price = "";
        String num = "";
        // Invalid children show no quantity controls, checkbox or spec line. The price text is
        // replaced by a fixed message in dark grey.
        if (firstPos == datas.size()) {
            rl_edit_shopping.setVisibility(View.INVISIBLE);
            tv_Invalid.setVisibility(View.VISIBLE);
            cb_shop_list.setVisibility(View.GONE);
            tv_normal_type.setVisibility(View.INVISIBLE);
            if (secPos == invalidDatas.size() - 1) {
                //如果为是失效商品下的最后一个子项,底部出现分割线,背景颜色同原来
                view_bottom_line.setVisibility(View.VISIBLE);
                rl_cart_detail.setBackgroundResource(R.drawable.style_white_8radius_half_bottom);
            } else {
                rl_cart_detail.setBackgroundResource(R.color.white);
                view_bottom_line.setVisibility(View.GONE);
            }
            name = invalidDatas.get(secPos).getItemTitle();
            price = "商品已不能购买";
            tv_new_price.setText(price);
            tv_new_price.setTextColor(Color.parseColor("#333333"));
            String spec = "";
            for (int i = 0; i < invalidDatas.get(secPos).getItem().getSpecificationValues().size(); i++) {
                spec += invalidDatas.get(secPos).getItem().getSpecificationValues().get(i).getSpecificationName() + "：" + invalidDatas.get(secPos).getItem().getSpecificationValues().get(i).getName() + ";";

            }
            // The first image url is shown as a 90 by 90 thumbnail, so each item needs at least
            // one image.
            FrescoUtils.showThumb(sdv_item_logo, invalidDatas.get(secPos).getItem().getImageUrlList().get(0), 90, 90);
            num = invalidDatas.get(secPos).getQuantity() + "";
        } else {
            rl_edit_shopping.setVisibility(View.VISIBLE);
            tv_Invalid.setVisibility(View.GONE);
            cb_shop_list.setVisibility(View.VISIBLE);
            tv_normal_type.setVisibility(View.VISIBLE);
            // The bottom divider shows only when there is no invalid group and this is the last
            // item of the last shop, so it closes the whole list. Every other shop row keeps the
            // layout's default visibility.
            if (invalidDatas.size() == 0) {
                if (firstPos == datas.size() - 1) {
                    if (secPos == datas.get(firstPos).getCartItems().size() - 1) {
                        view_bottom_line.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                view_bottom_line.setVisibility(View.GONE);
            }

            // Only the last item of each shop gets the background with rounded bottom corners,
            // which closes that shop's card.
            if (secPos == datas.get(firstPos).getCartItems().size() - 1) {
                rl_cart_detail.setBackgroundResource(R.drawable.style_white_8radius_half_bottom);
            } else {
                rl_cart_detail.setBackgroundResource(R.color.white);
            }
            //第二级根据checklist中的数据来判断是否选中（勾）
            cb_shop_list.setChecked(checkList.get(firstPos).getChildCheckTagList().get(secPos).isChlidCheckTag());
            /**
             * 第二级的点击事件逻辑，会改变checklist的内容，然后刷新界面
             */
            cb_shop_list.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Stores the new item state, then makes the shop checkbox true only if every
                    // item tag in the shop is checked.
                    checkList.get(firstPos).getChildCheckTagList().get(secPos).setChlidCheckTag(cb_shop_list.isChecked());

                    // On the first unchecked tag, the shop is set unchecked and the loop stops.
                    // Reaching the last index without a break means all tags are checked, so the
                    // shop is set checked. Both paths report the tap and refresh.
                    for (int i = 0; i < checkList.get(firstPos).getChildCheckTagList().size(); i++) {
                        if (checkList.get(firstPos).getChildCheckTagList().get(i).isChlidCheckTag() == false) {
                            checkList.get(firstPos).setParentCheckTag(false);
                            notifyDataSetChanged();
                            onItemClickListener.onItemClick(firstPos, secPos, cb_shop_list);
                            break;
                        } else {
                            if (i == checkList.get(firstPos).getChildCheckTagList().size() - 1) {
                                checkList.get(firstPos).setParentCheckTag(true);
                                onItemClickListener.onItemClick(firstPos, secPos, cb_shop_list);
                                notifyDataSetChanged();
                            }
                        }
                    }

                }
            });

            name = datas.get(firstPos).getCartItems().get(secPos).getItemTitle();
            price = "¥" + datas.get(firstPos).getCartItems().get(secPos).getPriceDisplay();
            SpannableString ss = new SpannableString(price);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context, 18));
            // Enlarges the digits before the decimal point, along with the point itself, to 18sp
            // and leaves the currency sign and the decimals at their base size. For example,
            // "¥12.50" gets the span over indexes 1 to 4, which is "12.".
            ss.setSpan(absoluteSizeSpan, 1, price.indexOf(".") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_new_price.setText(ss);
            tv_new_price.setTextColor(Color.parseColor("#FF2E66"));
            String spec = "";
            for (int i = 0; i < datas.get(firstPos).getCartItems().get(secPos).getItem().getSpecificationValues().size(); i++) {
                spec += datas.get(firstPos).getCartItems().get(secPos).getItem().getSpecificationValues().get(i).getSpecificationName() + "：" + datas.get(firstPos).getCartItems().get(secPos).getItem().getSpecificationValues().get(i).getName() + ";";
            }
            // Each spec is written as name, full-width colon, value and ";", and the last
            // semicolon is cut. For example, "Color：Red;Size：L;" becomes "Color：Red;Size：L".
            tv_normal_type.setText(spec.substring(0, spec.length() - 1));
            FrescoUtils.showThumb(sdv_item_logo, datas.get(firstPos).getCartItems().get(secPos).getItem().getImageUrlList().get(0), 90, 90);
            num = datas.get(firstPos).getCartItems().get(secPos).getQuantity() + "";
            //分别修改商品的数量，然后刷新界面
            btn_editing_down.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int n = Integer.parseInt(tv_buy_num.getText().toString());
                    // Decrements only while the count is above the minimum order and not 1. For
                    // example, with a minimum of 2, a count of 3 becomes 2, and a count of 2 shows
                    // the minimum-order message.
                    if (n > datas.get(firstPos).getCartItems().get(secPos).getItem().getMinBuyQuantity()) {
                        if (n != 1) {
                            n--;
                            tv_buy_num.setText(n + "");
                            // The text, the model and the host are all updated without
                            // notifyDataSetChanged, so the row keeps showing the new count.
                            datas.get(firstPos).getCartItems().get(secPos).setQuantity(n);
                            onItemClickListener.onItemClick(firstPos, secPos, btn_editing_down);

                        } else {
                            Toast.makeText(context, "当前商品不能再少了！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "当前商品起订量为" + datas.get(firstPos).getCartItems().get(secPos).getItem().getMinBuyQuantity() + "件", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btn_editing_up.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // With no purchase limit, the count may rise only while it is below the stock.
                    // For example, with stock 5 a count of 4 becomes 5, while a count of 5 shows
                    // the stock message.
                    int n = Integer.parseInt(tv_buy_num.getText().toString());

                    //限购量为0表示不限购
                    if (datas.get(firstPos).getCartItems().get(secPos).getItem().getLimitUserTotalBuyQuantity() == 0) {
                        //不限购，只判断库存
                        if (n > datas.get(firstPos).getCartItems().get(secPos).getItem().getStock() - 1) {
                            Toast.makeText(context, "当前商品库存为" + datas.get(firstPos).getCartItems().get(secPos).getItem().getStock() + "件,您输入的数量过大", Toast.LENGTH_SHORT).show();
                        } else {
                            n++;
                            tv_buy_num.setText(n + "");
                            datas.get(firstPos).getCartItems().get(secPos).setQuantity(n);
                            onItemClickListener.onItemClick(firstPos, secPos, btn_editing_up);
                        }

                    } else {
                        //限购商品,先判断库存，再判断是否达到剩余可购数量
                        if (n > datas.get(firstPos).getCartItems().get(secPos).getItem().getStock() - 1) {
                            Toast.makeText(context, "当前商品库存为" + datas.get(firstPos).getCartItems().get(secPos).getItem().getStock() + "件,您输入的数量过大", Toast.LENGTH_SHORT).show();

                        } else if (n < datas.get(firstPos).getCartItems().get(secPos).getItem().getLimitUserTotalBuyQuantity() - datas.get(firstPos).getCartItems().get(secPos).getItem().getBuyerHasBoughtQuantityInLimitTotalBuy()) {
                            // A limited item also needs the count below the limit minus what the
                            // buyer already bought. For example, with a limit of 3 and 1 already
                            // bought, a count of 1 becomes 2, while a count of 2 shows a message
                            // that 2 more may be bought.
                            n++;
                            tv_buy_num.setText(n + "");
                            datas.get(firstPos).getCartItems().get(secPos).setQuantity(n);
                            onItemClickListener.onItemClick(firstPos, secPos, btn_editing_up);
                        } else {
                            // When the buyer has bought none yet, only the limit is shown.
                            // Otherwise the message adds how many were bought and how many remain.
                            if (datas.get(firstPos).getCartItems().get(secPos).getItem().getBuyerHasBoughtQuantityInLimitTotalBuy() == 0) {
                                Toast.makeText(context, "当前商品限购量为" + datas.get(firstPos).getCartItems().get(secPos).getItem().getLimitUserTotalBuyQuantity() + "件", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "当前商品限购量为" + datas.get(firstPos).getCartItems().get(secPos).getItem().getLimitUserTotalBuyQuantity() + "件,"
                                        + "您已经购买了" + datas.get(firstPos).getCartItems().get(secPos).getItem().getBuyerHasBoughtQuantityInLimitTotalBuy() +
                                        "件，还能购买" + (datas.get(firstPos).getCartItems().get(secPos).getItem().getLimitUserTotalBuyQuantity() - datas.get(firstPos).getCartItems().get(secPos).getItem().getBuyerHasBoughtQuantityInLimitTotalBuy()) + "件", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            // The count text forwards its tap to the host, which can use the position to open its
            // own editing.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItemClickListener.onItemClick(firstPos, secPos, v);

                }
            };
            tv_buy_num.setOnClickListener(onClickListener);
            sdv_item_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(firstPos, secPos, v);
                }
            });
            sdv_item_logo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, so the view's default
                    // handling still runs after the host is told.
                    onItemLongClickListener.onItemLongClick(firstPos, secPos, v);
                    return false;
                }
            });
            tv_shop_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(firstPos, secPos, v);
                }
            });
            tv_shop_name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemLongClick(firstPos, secPos, v);
                    return false;
                }
            });
            tv_normal_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(firstPos, secPos, v);
                }
            });
            tv_normal_type.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemLongClick(firstPos, secPos, v);
                    return false;
                }
            });
            // A long press anywhere on a valid item row reports the same positions as the image
            // and text long presses.
            inflate.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemLongClick(firstPos, secPos, v);
                    return false;
                }
            });
        }
        // Title and count are set after the branch, so invalid and valid children both fill them
        // from the values chosen above.
        tv_shop_name.setText(name);
        tv_buy_num.setText(num);
        return inflate;
    }

    @Override
    public boolean isChildSelectable(int firstPos, int secondPos) {
        // Every child reports itself selectable, so the list view can deliver child clicks for
        // both valid and invalid items.
        return true;
    }
}
