/*
 * Fills a RecyclerView list of purchasing needs, one row per entry in an internal list that
 * callers grow with addAll and empty with clear. Each bind reads the entry at its position and
 * fills in a thumbnail, title, category badge, status label, formatted update time, quantity with
 * unit, and a collect icon. The collect icon reflects the entry's collected flag only while a user
 * name is stored in shared preferences. collectItem and cancelCollectItem flip that flag and
 * redraw just the one row. Clicks on a row or on its collect button go to one listener with the
 * row's layout position and the clicked view, so the listener tells them apart by view.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.ProcurementEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ProcurementAdapter extends RecyclerView.Adapter<ProcurementAdapter.ViewHolder> {
    /**
     * The adapter owns this backing list. addAll appends to it rather than replacing it, so a full
     * reload needs clear first.
     */
    private List<ProcurementEntity.PurchasingNeedListBean> datas = new ArrayList<>();

    private LayoutInflater inflater;
    /**
     * Set through setOnItemClickListener. ViewHolder.onClick calls it on every row or
     * collect-button click without a check, so it must be set before the first click.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Kept for drawable and colour lookups during binding and for reading the stored user name.
     */
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the row's layout position and the clicked view, which is either the row root or its
     * collect button.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public ProcurementAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Appends and then redraws the whole list. Earlier entries keep their positions, so a further
     * page of results lands after the existing ones.
     */
    public void addAll(List<ProcurementEntity.PurchasingNeedListBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the inflater does not apply the row root's XML layout
        // params.
        return new ViewHolder(inflater.inflate(R.layout.item_procurement_new, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Only the first image URL is used. If that URL contains loading.png, or the list is
        // empty, the thumb gets an empty URL along with the same default procurement resource and
        // the 75 by 75 size used by the other branch.
        if (datas.get(position).getImageUrlList().size() > 0) {
            if (datas.get(position).getImageUrlList().get(0).contains("loading.png")) {
                FrescoUtils.showThumb(viewHolder.ivMyCart, "",
                        75, 75, R.mipmap.iv_procurement_default);
            } else {
                FrescoUtils.showThumb(viewHolder.ivMyCart, datas.get(position).getImageUrlList().get(0),
                        75, 75, R.mipmap.iv_procurement_default);
            }
        } else {
            FrescoUtils.showThumb(viewHolder.ivMyCart, "",
                    75, 75, R.mipmap.iv_procurement_default);
        }
        viewHolder.tvProducementShopName.setText(datas.get(position).getTitle());
        // These six category names set a badge with an icon. Any other name shows the name alone,
        // with no icon.
        switch (datas.get(position).getCategoryName()) {
            case "坯布":
                viewHolder.btnProcurementType.setText("坯布");
                // setCompoundDrawables does not size drawables itself, so each badge icon first
                // gets bounds equal to its minimum size. The icon is placed to the left of the
                // text.
                Drawable pb = context.getResources().getDrawable(R.mipmap.iv_procurement_pb);
                pb.setBounds(0, 0, pb.getMinimumWidth(), pb.getMinimumHeight());
                viewHolder.btnProcurementType.setCompoundDrawables(pb, null, null, null);
                break;
            case "面料":
                viewHolder.btnProcurementType.setText("面料");
                Drawable ml = context.getResources().getDrawable(R.mipmap.iv_procurement_ml);
                ml.setBounds(0, 0, ml.getMinimumWidth(), ml.getMinimumHeight());
                viewHolder.btnProcurementType.setCompoundDrawables(ml, null, null, null);
                break;
            case "花型":
                viewHolder.btnProcurementType.setText("花型");
                Drawable hx = context.getResources().getDrawable(R.mipmap.iv_procurement_hx);
                hx.setBounds(0, 0, hx.getMinimumWidth(), hx.getMinimumHeight());
                viewHolder.btnProcurementType.setCompoundDrawables(hx, null, null, null);
                break;
            case "辅料":
                viewHolder.btnProcurementType.setText("辅料");
                Drawable fl = context.getResources().getDrawable(R.mipmap.iv_procurement_fl);
                fl.setBounds(0, 0, fl.getMinimumWidth(), fl.getMinimumHeight());
                viewHolder.btnProcurementType.setCompoundDrawables(fl, null, null, null);
                break;
            case "服装":
                viewHolder.btnProcurementType.setText("服装");
                Drawable fz = context.getResources().getDrawable(R.mipmap.iv_procurement_fz);
                fz.setBounds(0, 0, fz.getMinimumWidth(), fz.getMinimumHeight());
                viewHolder.btnProcurementType.setCompoundDrawables(fz, null, null, null);
                break;
            case "家纺":
                viewHolder.btnProcurementType.setText("家纺");
                Drawable cl = context.getResources().getDrawable(R.mipmap.iv_procurement_cl);
                cl.setBounds(0, 0, cl.getMinimumWidth(), cl.getMinimumHeight());
                viewHolder.btnProcurementType.setCompoundDrawables(cl, null, null, null);
                break;
            default:
                viewHolder.btnProcurementType.setText(datas.get(position).getCategoryName());
                // Holders are recycled, so this clears any icon left from a row that was earlier
                // bound with one of the six known categories.
                viewHolder.btnProcurementType.setCompoundDrawables(null, null, null, null);
                break;
        }
        // Only status codes 6, 9 and 4 set the label. Any other code clears the label text.
        switch (datas.get(position).getStatus()) {
            case 6:
                viewHolder.tvMyProducementState.setText("报价中");
                viewHolder.tvMyProducementState.setTextColor(context.getResources().getColor(R.color.text_green));
                break;
            case 9:
                viewHolder.tvMyProducementState.setText("已完成");
                viewHolder.tvMyProducementState.setTextColor(context.getResources().getColor(R.color.text_gary_deep));
                break;
            case 4:
                viewHolder.tvMyProducementState.setText("进行中");
                viewHolder.tvMyProducementState.setTextColor(context.getResources().getColor(R.color.text_red_deep));
                break;
            default:
                viewHolder.tvMyProducementState.setText("");
                break;
        }
        viewHolder.tvProducementTime.setText(MyTimeUtils.getNormalTime(datas.get(position).getUpdateTime()));
        // Quantity and unit are joined with no space between them. For example, a quantity of 100
        // with unit m gives the label followed by 100m.
        viewHolder.tvProducementNum.setText("数量:" + datas.get(position).getQuantity() + datas.get(position).getUnit());
        // When no user name is stored, every row shows the not-collected icon whatever the entry's
        // flag says. When a name is stored, the flag chooses the red icon or the not-collected
        // icon.
        if (!TextUtils.isEmpty(getUsername())) {
            if (datas.get(position).isUserCollectedPurchasingNeed()) {
                Drawable red = context.getResources().getDrawable(R.mipmap.iv_procurement_collect_red);
                red.setBounds(0, 0, red.getMinimumWidth(), red.getMinimumHeight());
                viewHolder.btnProcurementCollect.setCompoundDrawables(red, null, null, null);
            } else {
                Drawable no = context.getResources().getDrawable(R.mipmap.iv_procurement_collect_no);
                no.setBounds(0, 0, no.getMinimumWidth(), no.getMinimumHeight());
                viewHolder.btnProcurementCollect.setCompoundDrawables(no, null, null, null);
            }
        } else {
            Drawable no = context.getResources().getDrawable(R.mipmap.iv_procurement_collect_no);
            no.setBounds(0, 0, no.getMinimumWidth(), no.getMinimumHeight());
            viewHolder.btnProcurementCollect.setCompoundDrawables(no, null, null, null);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Positions come from getLayoutPosition in ViewHolder.onClick and index the current backing
     * list.
     */
    public int getId(int position) {
        return datas.get(position).getId();
    }

    /**
     * Reads the stored flag, not the login state, so it can be true while the row shows the
     * not-collected icon.
     */
    public boolean isCollect(int position) {
        return datas.get(position).isUserCollectedPurchasingNeed();
    }

    /**
     * Changes the entry in place and redraws one row. The icon turns red only if a user name is
     * stored.
     */
    public void collectItem(int position) {
        datas.get(position).setUserCollectedPurchasingNeed(true);
        notifyItemChanged(position);
    }

    public void cancelCollectItem(int position) {
        datas.get(position).setUserCollectedPurchasingNeed(false);
        notifyItemChanged(position);
    }

    /**
     * Reads the value saved under the userName key. onBindViewHolder treats a null or empty result
     * as no user.
     */
    public String getUsername() {
        return SharedPreferenceUtils.takeSharedPreferences(context, "userName");
    }

    /**
     * Looks up the row's views once per holder and registers itself as the click handler for both
     * the row root and the collect button.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView ivMyCart;
        TextView tvProducementShopName, tvMyProducementState, tvProducementTime, tvProducementNum;
        Button btnProcurementType, btnProcurementCollect;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            ivMyCart = (SimpleDraweeView) view.findViewById(R.id.iv_my_cart);
            tvProducementShopName = (TextView) view.findViewById(R.id.tv_producement_shop_name);
            tvMyProducementState = (TextView) view.findViewById(R.id.tv_my_producement_state);
            tvProducementTime = (TextView) view.findViewById(R.id.tv_producement_time);
            btnProcurementType = (Button) view.findViewById(R.id.btn_procurement_type);
            tvProducementNum = (TextView) view.findViewById(R.id.tv_producement_num);
            btnProcurementCollect = (Button) view.findViewById(R.id.btn_procurement_collect);
            btnProcurementCollect.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the position from the last layout pass, which can differ
            // from the adapter data right after a change notification.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
