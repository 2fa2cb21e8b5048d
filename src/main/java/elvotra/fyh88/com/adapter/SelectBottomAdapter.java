/*
 * Shows a list of shop items, each with an editable quantity, and exposes per-row getters for the
 * chosen item's id, price, title, image, stock, account and processing methods. Quantities are
 * kept in numList as strings at the same index as datas, starting at "1". The text box, the down
 * and up buttons and the text watcher all read or write that list by position. A typed value over
 * stock is capped with a toast, and an emptied box becomes "0". A tap on the row or on its confirm
 * button goes to one listener, along with the row's layout position.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.DyeingListEntity;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectBottomAdapter extends RecyclerView.Adapter<SelectBottomAdapter.ViewHolder> {
    private List<ShopItemEntity.ItemsBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Quantity for each row as a string, at the same index as datas; getNum reads it.
     */
    private List<String> numList = new ArrayList<>();

    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectBottomAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<ShopItemEntity.ItemsBean> datas) {
        this.datas.addAll(datas);
        // Runs over the whole list after appending and adds one "1" per row; e.g. an empty adapter
        // given 3 items ends with numList ["1","1","1"].
        for (int i = 0; i < this.datas.size(); i++) {
            numList.add(1 + "");
        }
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        // Cleared together with datas so their indexes stay aligned.
        numList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_select_bottom, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FrescoUtils.showThumb(holder.sdvSelectBottom, datas.get(position).getImageUrlList().get(0), 80, 80);
        holder.tvSelectBottomTitle.setText(datas.get(position).getTitle());
        holder.tvSearchBottomStock.setText("库存：" + datas.get(position).getStock());
        holder.tvSelectBottomPrice.setText("¥ " + datas.get(position).getPrice());
        // Holders are recycled, so the watcher from the previous position is removed before
        // setText. Otherwise setting this row's quantity would fire that watcher and write into
        // the old row's numList entry.
        if (holder.numWatcher != null) {
            holder.etSelectBottomNum.removeTextChangedListener(holder.numWatcher);
        }
        // Fills the box from numList before the new watcher is attached, so this setText records
        // nothing.
        holder.etSelectBottomNum.setText(numList.get(position));

        holder.numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box is replaced by "0", which runs this method again and stores "0".
                if (!TextUtils.isEmpty(s.toString())) {
                    // A value over stock is replaced by the stock value. setText runs this watcher
                    // again, and since the stock is not above itself, the second pass stores it.
                    // E.g. stock 20 and input 25 leave "20" in both the box and numList.
                    if (Integer.parseInt(s.toString()) > datas.get(position).getStock()) {
                        Toast.makeText(context, "您输入的数量超过库存！", Toast.LENGTH_SHORT).show();
                        holder.etSelectBottomNum.setText(datas.get(position).getStock() + "");
                    } else {
                        Log.i("ElvoTra", "afterTextChanged: " + s.toString());
                        // Only values within stock reach numList.
                        numList.set(position,s.toString());
                    }
                } else {
                    holder.etSelectBottomNum.setText("0");
                }


            }
        };
        holder.etSelectBottomNum.addTextChangedListener(holder.numWatcher);

        holder.btnEditingDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored quantity rather than the box, then writes the new value into
                // the box; the watcher saves it to numList.
                int num = Integer.parseInt(numList.get(position));
                // Stops at 1: e.g. 1 shows the toast and stays at 1, while 3 becomes 2.
                if (num <= 1) {
                    Toast.makeText(context, "商品数量最小为1！", Toast.LENGTH_SHORT).show();
                } else {
                    num--;
                    holder.etSelectBottomNum.setText(String.valueOf(num));
                }
            }
        });
        holder.btnEditingUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(numList.get(position));
                // Stops at the item's stock, with the same toast as typed input over stock.
                if (num >= datas.get(position).getStock()) {
                    Toast.makeText(context, "您输入的数量超过库存！", Toast.LENGTH_SHORT).show();
                } else {
                    num++;
                    holder.etSelectBottomNum.setText(String.valueOf(num));
                }
            }
        });
    }

    /**
     * Returns the quantity as last stored; it is "1" for rows never edited.
     */
    public String getNum(int position) {
        return numList.get(position);
    }

    public String getId(int position) {
        return String.valueOf(datas.get(position).getId());
    }

    public String getPrice(int position) {
        return datas.get(position).getPrice();
    }

    public String getTitle(int position) {
        return datas.get(position).getTitle();
    }

    public String getImageUrl(int position) {
        return datas.get(position).getImageUrlList().get(0);
    }

    public String getStock(int position) {
        return datas.get(position).getStock() + "";
    }

    public String getBottomAccountId(int position) {
        return datas.get(position).getAccountId() + "";
    }

    /**
     * Copies each processing method of the item's product into a DyeingListEntity bean. Unit,
     * price and id come from the X-suffixed getters. Returns the list as a Gson JSON array; a
     * product with no methods gives "[]".
     */
    public String getProcessingMethodList(int position) {
        List<DyeingListEntity.ProcessingMethodListBean> datas_dye = new ArrayList<>();
        for (int i = 0; i < datas.get(position).getProduct().getProcessingMethodList().size(); i++) {
            DyeingListEntity.ProcessingMethodListBean dye = new DyeingListEntity.ProcessingMethodListBean();
            dye.setUnit(datas.get(position).getProduct().getProcessingMethodList().get(i).getUnitX());
            dye.setPrice(datas.get(position).getProduct().getProcessingMethodList().get(i).getPriceX());
            dye.setName(datas.get(position).getProduct().getProcessingMethodList().get(i).getName());
            dye.setMinQuantity(datas.get(position).getProduct().getProcessingMethodList().get(i).getMinQuantity());
            dye.setAccountId(datas.get(position).getProduct().getProcessingMethodList().get(i).getAccountId());
            dye.setId(datas.get(position).getProduct().getProcessingMethodList().get(i).getIdX());
            dye.setCostDay(datas.get(position).getProduct().getProcessingMethodList().get(i).getCostDay());
            datas_dye.add(dye);
        }
        return new Gson().toJson(datas_dye);
    }

    @Override
    public int getItemCount() {

        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvSelectBottomTitle;//标题
        TextView tvSearchBottomStock;//库存
        TextView tvSelectBottomPrice;//价格
        SimpleDraweeView sdvSelectBottom;//图片
        EditText etSelectBottomNum;//选择数量
        Button btnEditingDown;
        Button btnEditingUp;
        Button btnSelectBottomSure;
        /**
         * Watcher currently attached to etSelectBottomNum; kept so onBindViewHolder can detach it
         * when the holder is rebound.
         */
        TextWatcher numWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSelectBottomTitle = (TextView) itemView.findViewById(R.id.tv_select_bottom_title);
            tvSearchBottomStock = (TextView) itemView.findViewById(R.id.tv_search_bottom_stock);
            tvSelectBottomPrice = (TextView) itemView.findViewById(R.id.tv_select_bottom_price);
            sdvSelectBottom = (SimpleDraweeView) itemView.findViewById(R.id.sdv_select_bottom);
            etSelectBottomNum = (EditText) itemView.findViewById(R.id.et_select_bottom_num);
            btnEditingDown = (Button) itemView.findViewById(R.id.btn_editing_down);
            btnEditingUp = (Button) itemView.findViewById(R.id.btn_editing_up);
            btnSelectBottomSure = (Button) itemView.findViewById(R.id.btn_select_bottom_sure);
            // The confirm button and the whole row share one handler, so the listener tells them
            // apart by the view passed in.
            btnSelectBottomSure.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
