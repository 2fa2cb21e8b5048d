/*
 * Backs a RecyclerView of a seller's products in one of four modes, fixed at construction, that
 * decide which checkbox, edit row, audit row and title block each row shows. Products live in
 * datas, and a parallel checkStatusList holds a check flag at the same index. addAll, clear and
 * both deleteItem overloads change the two lists together, so index i refers to the same product
 * in each. Row clicks and checkbox taps go to one OnItemClickListener with the row position. The
 * caller then reads ids, names, images or the checked set back through the position-based getters.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopManagerNewAdapter extends RecyclerView.Adapter<ShopManagerNewAdapter.ViewHolder> {

    /**
     * Products in display order; a row position indexes straight into this list.
     */
    private List<UserProductEntity.ProductsBean> datas;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    // 选中状态
    private List<Boolean> checkStatusList;

    // 0：商品管理  1：店铺管理  2：店铺管理(单选)  3：商品审核
    private int type;

    /**
     * Used for the toasts in getCheckedId and for loading the status button icons.
     */
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The type value stays fixed for the adapter's life; onBindViewHolder reads it on every bind
     * to pick the layout mode.
     */
    public ShopManagerNewAdapter(Context context, int type) {
        this.type = type;
        datas = new ArrayList<>();
        checkStatusList = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends the products, then keeps only the first entry of every product's item list,
     * including products added earlier; getFirstShopId reads that remaining entry.
     */
    public void addAll(List<UserProductEntity.ProductsBean> list) {
        datas.addAll(list);

        // 删除多售卖状态
        for (int i = 0; i < datas.size(); i++) {
            // Walks backwards so removals don't shift indices still to visit; index 0 is skipped,
            // so a list of 3 entries loses indices 2 and 1 and keeps 0, and an empty list is left
            // as it is.
            for (int j = datas.get(i).getItemList().size() - 1; j >= 0; j--) {
                if (j != 0) {
                    datas.get(i).getItemList().remove(j);
                }
            }
        }

        // Adds one unchecked flag per new product, so checkStatusList grows by as many entries as
        // datas did.
        for (int i = 0; i < list.size(); i++) {
            checkStatusList.add(false);
        }

        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        checkStatusList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the product and its check flag at the same position so later indices still line up;
     * an out-of-range position throws.
     */
    public void deleteItem(int position) {
        datas.remove(position);
        checkStatusList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Takes a comma-separated id string, as getCheckedId builds, and removes the first product
     * matching each id. For "12,15" products 12 and 15 go, an id with no match is skipped, and a
     * part that is not an integer makes Integer.parseInt throw.
     */
    public void deleteItem(String id) {
        String idArr[] = id.split(",");
        Log.i("ElvoTra", "deleteItem: " + idArr[0]);
        for (int j = 0; j < idArr.length; j++) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getId() == Integer.parseInt(idArr[j])) {
                    datas.remove(i);
                    checkStatusList.remove(i);
                    // Stops at the first match for this id; the check flag at the same index is
                    // removed as well so the lists stay parallel.
                    break;
                }
            }
        }

        // A full refresh is used because the removals may hit several scattered positions.
        notifyDataSetChanged();
    }

    /**
     * Sets every row's flag at once, as a select-all control would, then redraws so each checkbox
     * shows the new state.
     */
    public void changeCheck(boolean isChecked) {
        for (int i = 0; i < checkStatusList.size(); i++) {
            checkStatusList.set(i, isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true unless some flag is false, so an empty list also counts as all checked.
     */
    public Boolean isAllChecked() {
        for (int i = 0; i < checkStatusList.size(); i++) {
            if (!checkStatusList.get(i)) {
                return false;
            }
        }
        return true;
    }

    public String getId(int position) {
        return datas.get(position).getId() + "";
    }

    public String getCategoryDesc(int position) {
        return datas.get(position).getCategoryDesc();
    }

    public String getCommodityAuditFailedMsg(int position) {
        return datas.get(position).getProductAudit().getRefuseReason();
    }

    public int getStatus(int position) {
        return datas.get(position).getStatus();
    }

    /**
     * Joins the ids of checked products with commas and drops the trailing one; with products 5
     * and 9 checked it builds "5,9," and returns "5,9".
     */
    public String getCheckedId() {
        String checkedId = "";
        for (int i = 0; i < checkStatusList.size(); i++) {
            if (checkStatusList.get(i)) {
                checkedId += datas.get(i).getId() + ",";
            }
        }
        // When nothing is checked it shows the prompt and returns an empty string, so callers must
        // test for empty before using the result.
        if (TextUtils.isEmpty(checkedId)) {
            Toast.makeText(context, "请至少选择一个产品", Toast.LENGTH_SHORT).show();
            return "";
        }

        return checkedId.substring(0, checkedId.length() - 1);
    }

    /**
     * Works like getCheckedId(), except that the toast shown when nothing is checked uses the
     * given text.
     */
    public String getCheckedId(String warm) {
        String checkedId = "";
        for (int i = 0; i < checkStatusList.size(); i++) {
            if (checkStatusList.get(i)) {
                checkedId += datas.get(i).getId() + ",";
            }
        }
        if (TextUtils.isEmpty(checkedId)) {
            Toast.makeText(context, warm, Toast.LENGTH_SHORT).show();
            return "";
        }

        return checkedId.substring(0, checkedId.length() - 1);
    }

    // 第一个选中商品的封面
    public String getFirstImageUrl() {

        String firstImageUrl = "";
        // Looks only at the first checked product; if that product has no images the loop still
        // stops, and the result stays empty instead of trying the next checked product.
        for (int i = 0; i < checkStatusList.size(); i++) {
            if (checkStatusList.get(i) && TextUtils.isEmpty(firstImageUrl)) {
                if (datas.get(i).getImageUrlList().size() > 0) {
                    firstImageUrl = datas.get(i).getImageUrlList().get(0);
                }
                break;
            }
        }
        return firstImageUrl;
    }

    // 第一个选中商品的标题
    public String getFirstTitle() {
        String firstTitle = "";
        for (int i = 0; i < checkStatusList.size(); i++) {
            if (checkStatusList.get(i) && TextUtils.isEmpty(firstTitle)) {
                firstTitle = datas.get(i).getName();
                break;
            }
        }
        return firstTitle;
    }

    /**
     * 返回所有选中的商品，没有选中时返回 null
     */
    public List<UserProductEntity.ProductsBean> getCheckData() {
        // Products are collected in row order.
        List<UserProductEntity.ProductsBean> data = new ArrayList<>();
        for (int i = 0; i < checkStatusList.size(); i++) {
            if (checkStatusList.get(i)) {
                data.add(datas.get(i));
            }
        }
        if (data.size() > 0) {
            return data;
        } else {
            return null;
        }
    }

    /**
     * 返回只含指定位置商品的列表
     */
    public List<UserProductEntity.ProductsBean> getCheckData(int position) {
        List<UserProductEntity.ProductsBean> data = new ArrayList<>();
        data.add(datas.get(position));
        return data;
    }

    /**
     * Reads the first entry of the product's item list, the only entry left after addAll trims it;
     * an empty item list makes get(0) throw.
     */
    public String getFirstShopId(int position) {
        return datas.get(position).getItemList().get(0).getId() + "";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_manager_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Modes 0 and 1 differ only in the checkbox; both show the edit row and the management
        // title.
        switch (type) {
            case 0:     // 商品管理
                holder.cbSure.setVisibility(View.VISIBLE);
                holder.llEdit.setVisibility(View.VISIBLE);
                holder.llCommodityAudit.setVisibility(View.GONE);
                holder.rlShopManagerTitle.setVisibility(View.VISIBLE);
                holder.rlCommodityAuditTitle.setVisibility(View.GONE);
                break;
            case 1:     // 店铺管理
                holder.cbSure.setVisibility(View.GONE);
                holder.llEdit.setVisibility(View.VISIBLE);
                holder.llCommodityAudit.setVisibility(View.GONE);
                holder.rlShopManagerTitle.setVisibility(View.VISIBLE);
                holder.rlCommodityAuditTitle.setVisibility(View.GONE);
                break;
            case 2:     //商品管理（单选）
                // Case 2 has no break, so it runs on into the case 3 settings; the type == 2 block
                // below then sets its own visibility.
                holder.cbSure.setVisibility(View.VISIBLE);
            case 3:     // 商品审核
                holder.cbSure.setVisibility(View.GONE);
                holder.llEdit.setVisibility(View.GONE);
                holder.llCommodityAudit.setVisibility(View.VISIBLE);
                holder.rlShopManagerTitle.setVisibility(View.GONE);
                holder.rlCommodityAuditTitle.setVisibility(View.VISIBLE);
                break;
        }


        // Needed because case 2 runs into case 3; this brings back the checkbox and the management
        // title for mode 2 and hides both the edit row and the audit row.
        if (type == 2) {
            holder.cbSure.setVisibility(View.VISIBLE);
            holder.llEdit.setVisibility(View.GONE);
            holder.llCommodityAudit.setVisibility(View.GONE);
            holder.rlShopManagerTitle.setVisibility(View.VISIBLE);
            holder.rlCommodityAuditTitle.setVisibility(View.GONE);
        }
        //此商品有多个封面
        if (datas.get(position).getImageUrlList().size() > 0) {
            // Only the first cover is shown, loaded as an 80 by 80 thumbnail.
            FrescoUtils.showThumb(holder.sdvShopManagerLogo, datas.get(position).getImageUrlList().get(0), 80, 80);
        } else {
            // Clearing the image keeps a recycled row from showing the previous product's cover.
            holder.sdvShopManagerLogo.setImageURI((String) null);
        }
        holder.tvShopManagerName.setText(datas.get(position).getName());

        holder.tvCommodityAuditName.setText(datas.get(position).getName());
        holder.tvCommodityAuditTime.setText(MyTimeUtils.getMjContestTime(datas.get(position).getUpdateTime()));
        // Audit status is shown only in mode 3 and only when an audit record exists. Other cases
        // leave the status text empty and the failed button hidden.
        holder.tvCommodityAuditStatus.setText("");
        holder.btnCommodityAuditFailed.setVisibility(View.GONE);
        if (type == 3 && datas.get(position).getProductAudit() != null) {
            // Only statuses 0 and 2 change the text; any other value keeps the blank text and
            // hidden button set above.
            switch (datas.get(position).getProductAudit().getStatusX()) {
                case 0: // 审核中
                    holder.tvCommodityAuditStatus.setText("审核中");
                    holder.tvCommodityAuditStatus.setTextColor(Color.parseColor("#1BB249"));
                    holder.btnCommodityAuditFailed.setVisibility(View.GONE);
                    break;
                case 2: // 审核失败
                    holder.tvCommodityAuditStatus.setText("审核失败");
                    holder.tvCommodityAuditStatus.setTextColor(Color.parseColor("#FF2E66"));
                    holder.btnCommodityAuditFailed.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Status values other than 0 and 1 leave the button's text and icon as the recycled row
        // had them.
        switch (datas.get(position).getStatus()) {
            case 0:     // 上架
                holder.btnItemSoldOut.setText("上架");
                Drawable soldInIcon = context.getResources().getDrawable(R.mipmap.iv_sold_in);
                // setCompoundDrawables draws within the drawable's bounds, so the bounds are set
                // to its minimum size first; without them the icon would not show.
                soldInIcon.setBounds(0, 0, soldInIcon.getMinimumWidth(), soldInIcon.getMinimumHeight());
                holder.btnItemSoldOut.setCompoundDrawables(soldInIcon, null, null, null);
                break;
            case 1:     // 下架
                holder.btnItemSoldOut.setText("下架");
                Drawable soldOutIcon = context.getResources().getDrawable(R.mipmap.iv_sold_out);
                soldOutIcon.setBounds(0, 0, soldOutIcon.getMinimumWidth(), soldOutIcon.getMinimumHeight());
                holder.btnItemSoldOut.setCompoundDrawables(soldOutIcon, null, null, null);
                break;
        }
        // Rebinds the checkbox from the stored flag; otherwise a recycled row would keep another
        // product's checked state.
        holder.cbSure.setChecked(checkStatusList.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * One holder covers every view in the row layout for all modes, and onBindViewHolder decides
     * which parts are visible. All buttons and the detail area share onClick, so the listener
     * tells them apart by the View it receives.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CheckBox cbSure;
        LinearLayout llEdit;
        LinearLayout llCommodityAudit;
        Button btnItemEdit;
        Button btnItemSoldOut;
        Button btnItemDelete;
        Button btnItemPrint;
        Button btnCommodityAuditEdit;
        Button btnCommodityAuditDelete;
        Button btnCommodityAuditFailed;
        SimpleDraweeView sdvShopManagerLogo;
        TextView tvShopManagerName;
        TextView tvCommodityAuditName;
        TextView tvCommodityAuditTime;
        TextView tvCommodityAuditStatus;
        RelativeLayout rlShopManagerDetail;
        RelativeLayout rlCommodityAuditTitle;
        RelativeLayout rlShopManagerTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            cbSure = itemView.findViewById(R.id.cb_sure);
            llEdit = itemView.findViewById(R.id.ll_edit);
            llCommodityAudit = itemView.findViewById(R.id.ll_commodity_audit);
            btnItemEdit = itemView.findViewById(R.id.btn_item_edit);
            btnItemSoldOut = itemView.findViewById(R.id.btn_item_sold_out);
            btnItemDelete = itemView.findViewById(R.id.btn_item_delete);
            btnItemPrint = itemView.findViewById(R.id.btn_item_print);
            btnCommodityAuditEdit = itemView.findViewById(R.id.btn_commodity_audit_edit);
            btnCommodityAuditDelete = itemView.findViewById(R.id.btn_commodity_audit_delete);
            btnCommodityAuditFailed = itemView.findViewById(R.id.btn_commodity_audit_failed);
            sdvShopManagerLogo = itemView.findViewById(R.id.sdv_shop_manager_logo);
            tvShopManagerName = itemView.findViewById(R.id.tv_shop_manager_name);
            tvCommodityAuditName = itemView.findViewById(R.id.tv_commodity_audit_name);
            tvCommodityAuditTime = itemView.findViewById(R.id.tv_commodity_audit_time);
            tvCommodityAuditStatus = itemView.findViewById(R.id.tv_commodity_audit_status);
            rlShopManagerDetail = itemView.findViewById(R.id.rl_shop_manager_detail);
            rlCommodityAuditTitle = itemView.findViewById(R.id.rl_commodity_audit_title);
            rlShopManagerTitle = itemView.findViewById(R.id.rl_shop_manager_title);

            btnItemEdit.setOnClickListener(this);
            btnItemSoldOut.setOnClickListener(this);
            btnItemDelete.setOnClickListener(this);
            btnItemPrint.setOnClickListener(this);
            rlShopManagerDetail.setOnClickListener(this);
            btnCommodityAuditEdit.setOnClickListener(this);
            btnCommodityAuditDelete.setOnClickListener(this);
            btnCommodityAuditFailed.setOnClickListener(this);
            cbSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the new state before calling the listener, so a listener that calls
                    // isAllChecked or getCheckedId sees this tap; setOnItemClickListener must have
                    // been called before any click.
                    checkStatusList.set(getLayoutPosition(), cbSure.isChecked());
                    onItemClickListener.onItemClick(getLayoutPosition(), v);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is the row's current index into datas, and it is passed along with
            // the clicked view.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
