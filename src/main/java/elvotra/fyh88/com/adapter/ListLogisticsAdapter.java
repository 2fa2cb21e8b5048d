/*
 * Shows a user's products, each with a checkbox and a button naming the product's freight
 * template, and answers questions about the checked rows. datas and checkStatusList are parallel
 * lists indexed by row position: addAll appends a false flag for each new product, and clear,
 * deleteItem and deleteSelectItem remove from both lists. logisticsInfo holds the template choices
 * used to turn a product's numeric template id into a title. Callers read the checked set through
 * getId, isWeightNull and isAllChecked, and write template choices back through changeItem or
 * changeSelectItem.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class ListLogisticsAdapter extends RecyclerView.Adapter<ListLogisticsAdapter.ViewHolder>{
    private List<UserProductEntity.ProductsBean> datas = new ArrayList<>();
    private List<MyTag> logisticsInfo = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Holds one flag per product, at the same index as in datas. The checkbox writes its flag and
     * binding reads it back, so recycled rows show the stored state.
     */
    private List<Boolean> checkStatusList;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ListLogisticsAdapter(Context context){
        inflater = LayoutInflater.from(context);
        this.context = context;
        checkStatusList = new ArrayList<>();
    }

    public void addAll(List<UserProductEntity.ProductsBean> productsBean, List<MyTag> myTags){
        // Templates are taken only while the list is empty; later calls keep the first non-empty
        // set, and clear() does not reset it.
        if (logisticsInfo.size() == 0) {
            logisticsInfo.addAll(myTags);
        }
        datas.addAll(productsBean);
        notifyDataSetChanged();
        for (int i=0;i<productsBean.size();i++){
            checkStatusList.add(false);
        }
    }

    public void clear(){
        datas.clear();
        checkStatusList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_loginstics,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvLogisticsTitle.setText(datas.get(position).getName());
        // Expects every product to have at least one image URL; the first URL is shown as the
        // logo.
        FrescoUtils.showThumb(holder.sdvLogisticsLogo,datas.get(position).getImageUrlList().get(0),75,75);
        holder.cbSure.setChecked(checkStatusList.get(position));
        // Uses the default label when the product has no template id or no templates are loaded.
        // Otherwise the id text must parse as an int; the first template with a matching id
        // supplies the label, and the return skips the fallback below.
        if (TextUtils.isEmpty(datas.get(position).getFreightTemplateId()) || logisticsInfo.size()<=0){
            holder.btnSelectLogistics.setText("选择模版");
        } else {
            for (int i = 0;i<logisticsInfo.size();i++){
                if (logisticsInfo.get(i).getId() == Integer.parseInt(datas.get(position).getFreightTemplateId())){
                    holder.btnSelectLogistics.setText(logisticsInfo.get(i).getTitle());
                    return;
                }
            }
            holder.btnSelectLogistics.setText("选择模版");
        }

    }

    public String getFreightTemplateId(int index){
        return datas.get(index).getFreightTemplateId();
    }

    /**
     * Joins the ids of checked rows with commas: checked rows with ids 3 and 7 build "3,7,", and
     * the last comma is dropped to give "3,7". With nothing checked the result is an empty string.
     */
    public String getId(){
        String ids = "";
        for (int i=0;i<checkStatusList.size();i++){
            if (checkStatusList.get(i)){
                ids+=datas.get(i).getId()+",";
            }
        }
        if (TextUtils.isEmpty(ids)) {
            return "";
        }
        return ids.substring(0,ids.length()-1);
    }

    /**
     * 判断重量是否为空
     * @return
     */
    public String isWeightNull(){
        // Returns the 1-based row number of the first checked product whose weight is empty or not
        // greater than zero (NaN included), and an empty string if there is none; a zero weight at
        // index 2 gives "3". A weight that fails to parse shows a toast and the scan moves on to
        // the next row.
        for (int i = 0;i<checkStatusList.size();i++){
            if (checkStatusList.get(i)) {
                if (TextUtils.isEmpty(datas.get(i).getWeight())){
                    return ""+(i+1);
                }
                try{
                    double weight = Double.parseDouble(datas.get(i).getWeight());
                    if (!(weight>0)) {
                        return ""+(i+1);
                    }
                }catch (Exception e){
                    Toast.makeText(context,"当前重量参数设置异常！",Toast.LENGTH_SHORT).show();
                }
            }
        }
        return "";
    }

    /**
     * Applies the same test to one row. A parse failure shows the toast and also returns an empty
     * string, the same answer as a valid positive weight.
     */
    public String isWeightNull(int position){
        if (TextUtils.isEmpty(datas.get(position).getWeight())){
            return ""+(position+1);
        }
        try{
            double weight = Double.parseDouble(datas.get(position).getWeight());
            if (weight>0) {
                return "";
            }else {
                return ""+(position+1);
            }
        }catch (Exception e){
            Toast.makeText(context,"当前重量参数设置异常！",Toast.LENGTH_SHORT).show();
        }
        return "";
    }

    public String getId(int index){
        return ""+datas.get(index).getId();
    }

    /**
     * Removes the product and its flag at the same index so that the flags stay aligned with the
     * products.
     */
    public void deleteItem(int index){
        datas.remove(index);
        checkStatusList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Matches each id in the comma-separated text against product ids and removes each match
     * together with its flag at the same index, then refreshes the whole list.
     */
    public void deleteSelectItem(String ids){
        String[] selectItem = ids.split(",");
        for (int i = 0;i<selectItem.length;i++){
            for (int j = 0;j<datas.size();j++){
                if (selectItem[i].equals(""+datas.get(j).getId())){
                    datas.remove(j);
                    checkStatusList.remove(j);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the given template id on each product whose id appears in the comma-separated text; the
     * break ends the inner scan at the first match.
     */
    public void changeSelectItem(String ids,String freightTemplateId){
        String[] selectItem = ids.split(",");
        for (int j = 0;j<datas.size();j++){
            for (int i = 0;i<selectItem.length;i++){
                if (selectItem[i].equals(""+datas.get(j).getId())){
                    datas.get(j).setFreightTemplateId(freightTemplateId);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void changeItem(int index,String freightTemplateId){
        datas.get(index).setFreightTemplateId(freightTemplateId);
        notifyDataSetChanged();
    }

    public void changeCheck(boolean isCheck){
        for (int i=0;i<checkStatusList.size();i++){
            checkStatusList.set(i,isCheck);
        }
        notifyDataSetChanged();
    }

    /**
     * Also returns true for an empty list, since no flag is false.
     */
    public Boolean isAllChecked(){
        for (int i=0;i<checkStatusList.size();i++){
            if (!checkStatusList.get(i)){
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CheckBox cbSure;
        SimpleDraweeView sdvLogisticsLogo;
        TextView tvLogisticsTitle;
        Button btnSelectLogistics;

        public ViewHolder(View itemView) {
            super(itemView);

            cbSure = (CheckBox) itemView.findViewById(R.id.cb_sure);
            sdvLogisticsLogo = (SimpleDraweeView) itemView.findViewById(R.id.sdv_logistics_logo);
            tvLogisticsTitle = (TextView) itemView.findViewById(R.id.tv_logistics_title);
            btnSelectLogistics = (Button) itemView.findViewById(R.id.btn_select_logistics);

            // The template button uses the holder's own onClick, so the caller tells it apart from
            // the checkbox by the View passed in.
            btnSelectLogistics.setOnClickListener(this);
            cbSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the flag before the listener runs, so a caller that queries getId or
                    // isAllChecked from the callback sees the new state.
                    checkStatusList.set(getLayoutPosition(),cbSure.isChecked());
                    onItemClickListener.onItemClick(getLayoutPosition(),v);
                }
            });
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
