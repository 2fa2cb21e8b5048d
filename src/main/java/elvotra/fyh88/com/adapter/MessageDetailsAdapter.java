/*
 * Renders notification items in one of three layouts (system, transaction or procurement). The
 * layout is fixed by the type string given at construction, so every row of one adapter uses the
 * same layout. addAll stores a day-start timestamp that each bind uses to format an item's create
 * time, then appends the items. onBindViewHolder reads the nested extra data for the matching
 * kind. Procurement rows get a fold/unfold toggle on their reason text, and the toggle icon
 * appears only after layout shows the text was cut off. Holder clicks report the layout position
 * to one shared listener, and the get methods let the caller look up per-row values afterwards.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.UserMessageEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserMessageEntity.NotificationListBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Chosen by getItemViewType: "sys", "tran" or "procurement" pick a layout and any other value
     * falls back to procurement. It must not be null, since addAll calls equals on it and
     * getItemViewType switches on it.
     */
    private String type;
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder matches them with the
     * literals 1 to 3, so changing one value means changing the matching case too.
     */
    private static int SYS = 1;
    private static int TRAN = 2;
    private static int PROCUREMENT = 3;
    /**
     * When non-empty, each row's time goes through MyTimeUtils.getMessageTime relative to this
     * value; when null or empty, getNormalTime formats the raw create time instead.
     */
    private String todayStartTimestamp;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MessageDetailsAdapter(Context context, String type) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
    }

    /**
     * The timestamp is a single field read at bind time, so a new call changes how already-added
     * rows format their time as well.
     */
    public void addAll(List<UserMessageEntity.NotificationListBean> list, String todayStartTimestamp) {
        this.todayStartTimestamp = todayStartTimestamp;
        datas.addAll(list);
        if (type.equals("procurement")) {
            List<Boolean> flags = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                flags.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cases 1 to 3 mirror SYS, TRAN and PROCUREMENT; getItemViewType only ever returns those
        // three, so the null default is not reached.
        switch (viewType) {
            case 1:
                return new SysMessageViewHolder(inflater.inflate(R.layout.item_sys_msg, parent, false));
            case 2:
                return new TranMessageViewHolder(inflater.inflate(R.layout.item_tran_msg, parent, false));
            case 3:
                return new ProcurementMessageViewHolder(inflater.inflate(R.layout.item_procurement_msg, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SysMessageViewHolder) {
            // Each branch fills the time button first, with the same rule: relative to the stored
            // day start when there is one, otherwise the plain create time.
            if (!TextUtils.isEmpty(todayStartTimestamp))
                ((SysMessageViewHolder) holder).btnMsgTime.setText(MyTimeUtils.getMessageTime(todayStartTimestamp, datas.get(position).getCreateTime()));
            else
                ((SysMessageViewHolder) holder).btnMsgTime.setText(MyTimeUtils.getNormalTime(datas.get(position).getCreateTime()));
            // showThumb runs on every bind, with an empty string when there is no image URL, so
            // the image view is set for this item whatever a recycled holder showed before.
            if (!TextUtils.isEmpty(datas.get(position).getExtra().getSystemMessage().getImageUrl()))
                FrescoUtils.showThumb(((SysMessageViewHolder) holder).sdvSysMsg, datas.get(position).getExtra().getSystemMessage().getImageUrl(), 343, 170);
            else
                FrescoUtils.showThumb(((SysMessageViewHolder) holder).sdvSysMsg, "", 343, 170);
            ((SysMessageViewHolder) holder).tvSysMsgTitle.setText(datas.get(position).getTitle());
            ((SysMessageViewHolder) holder).tvSysMsgContent.setText(datas.get(position).getContent());
        } else if (holder instanceof TranMessageViewHolder) {
            if (!TextUtils.isEmpty(todayStartTimestamp))
                ((TranMessageViewHolder) holder).btnMsgTime.setText(MyTimeUtils.getMessageTime(todayStartTimestamp, datas.get(position).getCreateTime()));
            else
                ((TranMessageViewHolder) holder).btnMsgTime.setText(MyTimeUtils.getNormalTime(datas.get(position).getCreateTime()));
            // Only the first entry of the order's image list is shown; the list must hold at least
            // one element or get(0) throws.
            if (!TextUtils.isEmpty(datas.get(position).getExtra().getItemOrder().getImageUrlList().get(0)))
                FrescoUtils.showThumb(((TranMessageViewHolder) holder).sdvTranShopLogo, datas.get(position).getExtra().getItemOrder().getImageUrlList().get(0), 60, 60);
            else
                FrescoUtils.showThumb(((TranMessageViewHolder) holder).sdvTranShopLogo, "", 60, 60);
            // An empty seller info writes "" explicitly, so a recycled holder does not keep
            // another order's text.
            if (!TextUtils.isEmpty(datas.get(position).getExtra().getItemOrder().getSellerInfo()))
                ((TranMessageViewHolder) holder).tvSellerInfo.setText(datas.get(position).getExtra().getItemOrder().getSellerInfo());
            else
                ((TranMessageViewHolder) holder).tvSellerInfo.setText("");
            // shopInfo may be null here; in that case the seller logo gets an empty URL rather
            // than reading through the null.
            if (datas.get(position).getExtra().getItemOrder().getShopInfo() != null)
                FrescoUtils.showThumb(((TranMessageViewHolder) holder).sdvTranSellerLogo, datas.get(position).getExtra().getItemOrder().getShopInfo().getShopLogoImageUrl(), 66, 66);
            else
                FrescoUtils.showThumb(((TranMessageViewHolder) holder).sdvTranSellerLogo, "", 66, 66);
            ((TranMessageViewHolder) holder).tvTranShopName.setText(datas.get(position).getExtra().getItemOrder().getTitle());
            ((TranMessageViewHolder) holder).tvTranShopNum.setText("运单编号：" + datas.get(position).getExtra().getItemOrder().getLogistics().getLogisticsNumber());
        } else if (holder instanceof ProcurementMessageViewHolder) {
            if (!TextUtils.isEmpty(todayStartTimestamp))
                ((ProcurementMessageViewHolder) holder).btnMsgTime.setText(MyTimeUtils.getMessageTime(todayStartTimestamp, datas.get(position).getCreateTime()));
            else
                ((ProcurementMessageViewHolder) holder).btnMsgTime.setText(MyTimeUtils.getNormalTime(datas.get(position).getCreateTime()));
            ((ProcurementMessageViewHolder) holder).tvQuantity.setText("数量：" + datas.get(position).getExtra().getPurchasingNeed().getQuantity() + datas.get(position).getExtra().getPurchasingNeed().getUnit());
            ((ProcurementMessageViewHolder) holder).tvCreateTime.setText(MyTimeUtils.getNormalTime(datas.get(position).getExtra().getPurchasingNeed().getCreateTime()));

            ((ProcurementMessageViewHolder) holder).tvPmsgReason.setMaxLines(1);
            ((ProcurementMessageViewHolder) holder).ivUnfold.setImageDrawable(context.getResources().getDrawable(R.mipmap.iv_unfold));
            ((ProcurementMessageViewHolder) holder).ivUnfold.setTag("unfold");
            ((ProcurementMessageViewHolder) holder).ivUnfold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((ProcurementMessageViewHolder) holder).ivUnfold.getTag().equals("unfold")) {
                        ((ProcurementMessageViewHolder) holder).tvPmsgReason.setMaxLines(20);
                        ((ProcurementMessageViewHolder) holder).ivUnfold.setImageDrawable(context.getResources().getDrawable(R.mipmap.iv_close));
                        ((ProcurementMessageViewHolder) holder).ivUnfold.setTag("close");
                    } else {
                        ((ProcurementMessageViewHolder) holder).tvPmsgReason.setMaxLines(1);
                        ((ProcurementMessageViewHolder) holder).ivUnfold.setImageDrawable(context.getResources().getDrawable(R.mipmap.iv_unfold));
                        ((ProcurementMessageViewHolder) holder).ivUnfold.setTag("unfold");
                    }
                }
            });

            // Uses the first image of the purchasing need, so its image list must be non-empty.
            FrescoUtils.showThumb(((ProcurementMessageViewHolder) holder).sdvPmsgShopLogo, datas.get(position).getExtra().getPurchasingNeed().getImageUrlList().get(0), 60, 60);
            ((ProcurementMessageViewHolder) holder).tvPmsgShopName.setText(datas.get(position).getExtra().getPurchasingNeed().getTitle());
            // Any status other than 3 shows the first quotation: the type label, a hidden edit
            // button, and the quotation block with price per unit (price 12 and unit "kg" give
            // "报价：12元/kg") and its memo. Quotations must therefore be non-empty. Status 3 shows
            // the edit button, hides the quotation block and puts the refusal reason in the reason
            // text.
            if (datas.get(position).getExtra().getPurchasingNeed().getStatus() != 3) {
                ((ProcurementMessageViewHolder) holder).tvProcurementType.setText("采购消息");
                ((ProcurementMessageViewHolder) holder).btnPmsgEdit.setText("立即联系");
                ((ProcurementMessageViewHolder) holder).btnPmsgEdit.setVisibility(View.GONE);
                ((ProcurementMessageViewHolder) holder).rlProcurementFirst.setVisibility(View.VISIBLE);
                ((ProcurementMessageViewHolder) holder).tvPmsgPrice.setText("报价：" + datas.get(position).getExtra().getPurchasingNeed().getQuotations().get(0).getPrice() + "元/" + datas.get(position).getExtra().getPurchasingNeed().getUnit());
                ((ProcurementMessageViewHolder) holder).tvPmsgReason.setText("备注：" + datas.get(position).getExtra().getPurchasingNeed().getQuotations().get(0).getMemo());
            } else {
                ((ProcurementMessageViewHolder) holder).tvProcurementType.setText("审核失败");
                ((ProcurementMessageViewHolder) holder).btnPmsgEdit.setText("重新编辑");
                ((ProcurementMessageViewHolder) holder).btnPmsgEdit.setVisibility(View.VISIBLE);
                ((ProcurementMessageViewHolder) holder).rlProcurementFirst.setVisibility(View.GONE);
                ((ProcurementMessageViewHolder) holder).tvPmsgReason.setText("失败原因：" + datas.get(position).getExtra().getPurchasingNeed().getAuditRefuseReason());
            }
            ((ProcurementMessageViewHolder) holder).tvPmsgReason.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = ((ProcurementMessageViewHolder) holder).tvPmsgReason.getLayout();
                    if (layout != null) {
                        Log.i("ElvoTra", "run: " + layout.getLineCount());
                        int line = layout.getLineCount() - 1;
                        int ellipsisCount = layout.getEllipsisCount(line);
                        if (ellipsisCount > 0) {
                            ((ProcurementMessageViewHolder) holder).ivUnfold.setVisibility(View.VISIBLE);
                        } else {
                            ((ProcurementMessageViewHolder) holder).ivUnfold.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: every row gets the type derived from the constructor string,
        // with PROCUREMENT for unrecognised strings.
        int viewType = PROCUREMENT;
        switch (type) {
            case "sys":
                viewType = SYS;
                break;
            case "tran":
                viewType = TRAN;
                break;
            case "procurement":
                viewType = PROCUREMENT;
                break;
        }
        return viewType;
    }

    /**
     * The whole row is clickable, and a tap reports the row's layout position to the shared
     * listener.
     */
    class SysMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button btnMsgTime;
        SimpleDraweeView sdvSysMsg;
        TextView tvSysMsgTitle;
        TextView tvSysMsgContent;

        public SysMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            btnMsgTime = itemView.findViewById(R.id.btn_msg_time);
            sdvSysMsg = itemView.findViewById(R.id.sdv_sys_msg);
            tvSysMsgTitle = itemView.findViewById(R.id.tv_sys_msg_title);
            tvSysMsgContent = itemView.findViewById(R.id.tv_sys_msg_content);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    /**
     * The whole row is clickable; the caller can use getLogisticsNumber with the reported
     * position.
     */
    class TranMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button btnMsgTime;
        SimpleDraweeView sdvTranShopLogo;
        SimpleDraweeView sdvTranSellerLogo;
        TextView tvTranShopName;
        TextView tvSellerInfo;
        TextView tvTranShopNum;

        public TranMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            btnMsgTime = itemView.findViewById(R.id.btn_msg_time);
            sdvTranShopLogo = itemView.findViewById(R.id.sdv_tran_shop_logo);
            sdvTranSellerLogo = itemView.findViewById(R.id.sdv_tran_seller_logo);
            tvTranShopName = itemView.findViewById(R.id.tv_tran_shop_name);
            tvSellerInfo = itemView.findViewById(R.id.tv_seller_Info);
            tvTranShopNum = itemView.findViewById(R.id.tv_tran_shop_num);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    /**
     * Both the row and the edit button send clicks to the same listener. The View argument differs
     * between them, so the caller can tell them apart, for example by its id.
     */
    class ProcurementMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button btnMsgTime;
        SimpleDraweeView sdvPmsgShopLogo;
        TextView tvPmsgShopName;
        TextView tvProcurementType;
        ImageView ivUnfold;
        TextView tvPmsgReason;
        TextView tvPmsgPrice;
        TextView tvQuantity;
        TextView tvCreateTime;
        RelativeLayout rlProcurementFirst;
        Button btnPmsgEdit;

        public ProcurementMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            btnMsgTime = itemView.findViewById(R.id.btn_msg_time);
            btnPmsgEdit = itemView.findViewById(R.id.btn_pmsg_edit);
            sdvPmsgShopLogo = itemView.findViewById(R.id.sdv_pmsg_shop_logo);
            tvPmsgShopName = itemView.findViewById(R.id.tv_pmsg_shop_name);
            tvProcurementType = itemView.findViewById(R.id.tv_procurement_type);
            ivUnfold = itemView.findViewById(R.id.iv_unfold);
            tvPmsgReason = itemView.findViewById(R.id.tv_pmsg_reason);
            tvPmsgPrice = itemView.findViewById(R.id.tv_pmsg_price);
            tvQuantity = itemView.findViewById(R.id.tv_quantity);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            rlProcurementFirst = itemView.findViewById(R.id.rl_procurement_first);
            btnPmsgEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns "" when the system message's article URL is null or empty, so callers get a non-null
     * string.
     */
    public String getSysMsgUrl(int pos) {
        String sysMsgUrl = "";
        if (!TextUtils.isEmpty(datas.get(pos).getExtra().getSystemMessage().getArticleUrl()))
            sysMsgUrl = datas.get(pos).getExtra().getSystemMessage().getArticleUrl();
        return sysMsgUrl;
    }

    /**
     * Reads the account id of the first quotation and turns it into text by concatenating with "".
     */
    public String getAccountId(int pos) {
        return datas.get(pos).getExtra().getPurchasingNeed().getQuotations().get(0).getAccountIdX() + "";
    }

    /**
     * Returns the purchasing need's id as text, for the row at pos.
     */
    public String getId(int pos) {
        return datas.get(pos).getExtra().getPurchasingNeed().getId() + "";
    }

    /**
     * Returns the logistics record's item-order id, turned into text.
     */
    public String getLogisticsNumber(int pos) {
        return datas.get(pos).getExtra().getItemOrder().getLogistics().getItemOrderId() + "";
    }
}
