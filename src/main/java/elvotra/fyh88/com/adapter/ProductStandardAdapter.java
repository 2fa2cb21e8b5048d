/*
 * Shows a product's specification groups, one row per group, each with a single-choice flow of
 * tags for that group's values, and keeps track of the value chosen in each group. addAll takes
 * the specification list of the first item and fills three parallel lists, indexed like the rows.
 * For each group they hold the group name and the first value's id and name as defaults. Tapping a
 * tag rewrites that row's entries in these lists and then calls the item listener. Callers read
 * the choice back through getSelectTypeList, getType, getTypeIdDetail and getSelectName.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.ShoppingDetailEntity;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ProductStandardAdapter extends RecyclerView.Adapter<ProductStandardAdapter.ViewHolder>{
    private LayoutInflater inflater;
    private List<ShoppingDetailEntity.ItemBean> datas = new ArrayList<>();
    /**
     * Specification groups of the first item added. Its size is the row count, and index i here
     * matches index i in selectTypeList, typeIdList and selectDetailList.
     */
    private List<ShoppingDetailEntity.ItemBean.SpecificationListBean> allDetaliList = new ArrayList<>();
    private List<String> selectTypeList = new ArrayList<>();
    private List<String> selectDetailList = new ArrayList<>();

    private List<String> typeIdList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public ProductStandardAdapter(Context context){
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(List<ShoppingDetailEntity.ItemBean> list){
        datas.addAll(list);
        Log.i("ElvoTra","addAll: "+datas.toString().length());
        // Only datas.get(0) feeds the rows, so the rows come from the first item alone, and datas
        // must hold at least one item.
        allDetaliList.addAll(datas.get(0).getSpecificationList());
        for (int i=0;i<allDetaliList.size();i++){
            selectTypeList.add(allDetaliList.get(i).getName());
            // The first value of each group is the default choice, so every group needs at least
            // one value or get(0) throws.
            typeIdList.add(allDetaliList.get(i).getSpecificationValues().get(0).getId()+"");
            selectDetailList.add(allDetaliList.get(i).getSpecificationValues().get(0).getName());
        }
        notifyDataSetChanged();
    }
    public List<ShoppingDetailEntity.ItemBean.SpecificationListBean> getallDetaliList(){
        return allDetaliList;
    }

    public List<String> getSelectTypeList(){
        return selectTypeList;
    }

    public List<String> getType(){
        return typeIdList;
    }

    public String getTypeIdDetail(){
        String ids = "";
        for (int i = 0; i < typeIdList.size(); i++) {
            ids += typeIdList.get(i)+",";
        }
        // Drops the trailing comma: ids "3,7," becomes "3,7". At least one entry is needed, since
        // an empty string would call substring(0, -1).
        return ids.substring(0,ids.length() - 1);
    }

    public String getSelectName(){
        String names = "";
        for (int i = 0; i < selectDetailList.size(); i++) {
            names += selectDetailList.get(i)+",";
        }
        return names.substring(0,names.length() - 1);
    }

    public void clear() {
        datas.clear();
        allDetaliList.clear();
        selectTypeList.clear();
        typeIdList.clear();
        selectDetailList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params set on the XML root are not applied to the
        // row.
        return new ViewHolder(inflater.inflate(R.layout.item_product,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (datas.size()==0) {
            return;
        }
        holder.tvType.setText(allDetaliList.get(position).getName());
        // A new TagAdapter is built on every bind, so each row's tags are rebuilt from
        // allDetaliList rather than kept from a recycled holder.
        TagAdapter adapter = new TagAdapter(context);
        //设置标签选择模式
        holder.ftlProduct.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        holder.ftlProduct.setAdapter(adapter);
        holder.ftlProduct.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int index,boolean selected, View holder, List<MyTag> datas, List<Integer> selecteds) {
                // selecteds holds the indexes now checked in this row. When it is empty, only the
                // group name is blanked, and the id and name entries keep their last values.
                if (selecteds.size() == 0) {
                    //没有规格被选
                    selectTypeList.set(position,"");
                    Log.i("ElvoTra","onItemSelect: "+selecteds.size());
                }else {
                    selectTypeList.set(position,allDetaliList.get(position).getName());
                }
                // Only a selection updates the id and name. A deselect leaves the previous value
                // in place.
                if (selected) {
                    typeIdList.set(position,datas.get(index).getId()+"");
                    selectDetailList.set(position,datas.get(index).getTitle());
                }
                onItemClickListener.onItemClick(position,holder);
            }
        });
        ArrayList<MyTag> myTags = new ArrayList<>();
        for (int i = 0; i < allDetaliList.get(position).getSpecificationValues().size(); i++) {

            MyTag tag = new MyTag();
            // Value ids arrive as strings and are parsed to int for MyTag, so a non-numeric id
            // throws NumberFormatException.
            tag.setId(Integer.parseInt(allDetaliList.get(position).getSpecificationValues().get(i).getId()));
            tag.setChecked(true);
            tag.setTitle(allDetaliList.get(position).getSpecificationValues().get(i).getName());
            myTags.add(tag);
        }
        adapter.onlyAddAll(myTags);
    }

    @Override
    public int getItemCount() {
        return allDetaliList.size();
    }

    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        FlowTagLayout ftlProduct;
        TextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            ftlProduct = (FlowTagLayout) itemView.findViewById(R.id.ftl_product);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
