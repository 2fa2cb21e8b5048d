/*
 * Drives an expandable warehouse-detail form: each group holds key/value fields, and each field
 * shows as an image grid, a tap-to-choose text or an editable text. Rows are inflated fresh on
 * every call, and edits go straight back into the shared datas list, so that list is the form's
 * model. Edits arrive through the text watcher, the image-delete callback and setChildValue.
 * Button taps, and choice or image taps the adapter does not handle itself, go to the registered
 * OnItemClickListener with group and child positions. A type of "3" turns the form into a
 * read-only display.
 */
package elvotra.fyh88.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.LocalWareHouseEntity;
import elvotra.fyh88.com.entity.ReleaseLocalEntity;
import elvotra.fyh88.com.ui.EnlargementActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WarehouseDetailAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * Groups in display order. Group 1's first child holds the "自产"/"外调" source value, and
     * addFactory always inserts before the last group, so the last group stays last.
     */
    private List<LocalWareHouseEntity.ChildrenBeanX> datas = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Compared only against "3", the read-only mode: buttons hidden, text disabled, empty fields
     * hidden, image taps open EnlargementActivity. It is also passed to each image adapter.
     */
    private String type;



    /**
     * Must be set before any button, choice text or forwarded image tap; those handlers call it
     * without a null check.
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public WarehouseDetailAdapter(Context context, String type) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.type=type;
    }
    public void addAll(List<LocalWareHouseEntity.ChildrenBeanX> collection) {
        datas.addAll(collection);
        notifyDataSetChanged();
    }
    /**
     * Inserts at size-1, keeping the final group last. For example, [A, 工厂信息, B] plus F gives [A,
     * 工厂信息, F, B]. On an empty list the index is -1 and add throws.
     */
    public void addFactory(LocalWareHouseEntity.ChildrenBeanX beanX){
        datas.add(datas.size()-1,beanX);
        notifyDataSetChanged();
    }
    /**
     * index is a group position, as sent by the group button's callback.
     */
    public void deleteFactory(int index){
        datas.remove(index);
        notifyDataSetChanged();
    }
    /**
     * True once any child in any group keyed "样品名称" or "成品名称" has a non-empty value. The break
     * stops only the inner loop, but the flag never goes back to false.
     */
    public boolean isWriteName(){
        boolean hasName=false;
        for (int i=0;i<datas.size();i++){
            for (int j=0;j<datas.get(i).getChildren().size();j++){

                if (datas.get(i).getChildren().get(j).getKeyName().equals("样品名称")||
                        datas.get(i).getChildren().get(j).getKeyName().equals("成品名称")){
                    if (!TextUtils.isEmpty(datas.get(i).getChildren().get(j).getValue())){
                        hasName=true;
                        // Leaves only the inner loop; the outer loop keeps scanning, but hasName
                        // never goes back to false.
                        break;
                    }
                }
            }
        }
        return hasName;
    }
    /**
     * Adds remote URLs in the comma-separated value to locally picked paths. A value of two
     * characters or fewer counts as no URLs. For example, "a.jpg,b.jpg" plus two local paths gives
     * 2 + 2 = 4.
     */
    public int  getChildItemImageCount(int groupIndex,int index){
        int count = 0;
        if (!TextUtils.isEmpty(datas.get(groupIndex).getChildren().get(index).getValue())){
            if (datas.get(groupIndex).getChildren().get(index).getValue().length()>2){
                count = count+ datas.get(groupIndex).getChildren().get(index).getValue().split(",").length;
            }
        }
        if (datas.get(groupIndex).getChildren().get(index).getLocalImage()!=null&&
                datas.get(groupIndex).getChildren().get(index).getLocalImage().size()>0){
            int size = datas.get(groupIndex).getChildren().get(index).getLocalImage().size();
            count = size + count;
        }
                return count;
    }
    /**
     * Counts local paths of the first field of the first group only, and needs that list to be
     * non-null.
     */
    public int  getFitsrImgaeCount(){
        return datas.get(0).getChildren().get(0).getLocalImage().size();
    }
    /**
     * Appends after existing local paths, matching getChildView, which lists local paths after
     * remote URLs.
     */
    public void addChildImage(int groupIndex,int index,List<String> imagePaths){
        datas.get(groupIndex).getChildren().get(index).getLocalImage().addAll(imagePaths);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself. Changes made through it skip notifyDataSetChanged.
     */
    public List<LocalWareHouseEntity.ChildrenBeanX> getDatas() {
        return datas;
    }

    public String getChildKeyName(int groupIndex,int index){
        return datas.get(groupIndex).getChildren().get(index).getKeyName();
    }
    public String getChildValue(int groupIndex,int index){
        if (!TextUtils.isEmpty(datas.get(groupIndex).getChildren().get(index).getValue())){
            return datas.get(groupIndex).getChildren().get(index).getValue();
        }else {
            return "";
        }

    }
    /**
     * Any other value is stored as given. "自产"/"外调" switch the source only once group 1's first
     * value is set. On a real change, every group-1 field except "来源" is cleared and "来源" takes
     * the new value. Picking the value already stored changes nothing.
     */
    public void setChildValue(int groupIndex,int index,String value){
        if (value.equals("自产")||value.equals("外调")){
            if (!TextUtils.isEmpty(datas.get(1).getChildren().get(0).getValue())){
                if (value.equals("自产")&&datas.get(groupIndex).getChildren().get(index).getValue().equals("外调")){
                    for (int i=0;i<datas.get(1).getChildren().size();i++){
                        if (datas.get(1).getChildren().get(i).getKeyName().equals("来源")){
                            datas.get(1).getChildren().get(i).setValue("自产");
                        }else {
                            datas.get(1).getChildren().get(i).setValue("");
                        }
                    }
                }else if (value.equals("外调")&&datas.get(groupIndex).getChildren().get(index).getValue().equals("自产")){
                    // Removes the second-to-last group until three remain. For example, [A, F1,
                    // F2, F3, B] becomes [A, F1, B]: added factory groups go, the first and last
                    // stay.
                    while (datas.size()>3){
                        datas.remove(datas.size()-2);
                    }
                    for (int i=0;i<datas.get(1).getChildren().size();i++){
                        if (datas.get(1).getChildren().get(i).getKeyName().equals("来源")){
                            datas.get(1).getChildren().get(i).setValue("外调");
                        }else {
                            datas.get(1).getChildren().get(i).setValue("");
                        }
                    }
                }
            }else {
                // The first pick, made while no source is set yet, is just stored.
                datas.get(groupIndex).getChildren().get(index).setValue(value);
            }
        }else {
            datas.get(groupIndex).getChildren().get(index).setValue(value);
        }
        // Each get*View builds from datas, so this refresh is what shows the change.
        notifyDataSetChanged();
    }
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datas.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the child position, so it repeats across groups; hasStableIds returns
        // false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored, so no state from a recycled group row carries over.
        final View view = inflater.inflate(R.layout.item_warehouse_detail_parent, null);
        TextView tvTitle=view.findViewById(R.id.tv_warehouse_title_parent);
        Button button=view.findViewById(R.id.btn_warehouse_factory);
        // The button shows only on "工厂信息" groups, and only when group 1's first value is "自产".
        if (datas.get(groupPosition).getKeyName().equals("工厂信息")){
            if (!TextUtils.isEmpty(datas.get(1).getChildren().get(0).getValue())){
                if (datas.get(1).getChildren().get(0).getValue().equals("自产")){
                    button.setVisibility(View.VISIBLE);
                }else {
                    button.setVisibility(View.GONE);
                }
            }else {
                button.setVisibility(View.GONE);
            }
        }else {
            button.setVisibility(View.GONE);
        }
        // Read-only mode hides the button whatever the checks above decided.
        if (type.equals("3")){
            button.setVisibility(View.GONE);
        }
        // With more than three groups, factory titles get their position appended, e.g. "工厂信息1",
        // "工厂信息2". Group 1's button becomes the add button and the others become delete buttons.
        // With three or fewer groups the title is plain and the button keeps its layout text.
        if (datas.size()>3){
            if (datas.get(groupPosition).getKeyName().equals("工厂信息")){
                tvTitle.setText(datas.get(groupPosition).getKeyName()+groupPosition);
                if (groupPosition==1){
                    button.setText("新增工厂");
                    button.setBackground(context.getDrawable(R.drawable.btn_style_warehouse_add));
                    button.setTextColor(context.getResources().getColor(R.color.main_color_left));
                }else {
                    button.setText("删除");
                    button.setBackground(context.getDrawable(R.drawable.style_gray_25radius));
                    button.setTextColor(context.getResources().getColor(R.color.text_white));
                }
            }else {
                tvTitle.setText(datas.get(groupPosition).getKeyName());
            }
        }else {
            tvTitle.setText(datas.get(groupPosition).getKeyName());
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // childPosition is always 0 here; the listener tells add from delete by
                // groupPosition.
                onItemClickListener.onItemClick(groupPosition,0,view);
            }
        });


        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new view per call, so every listener below is attached afresh and bound to this
        // field's positions.
        View view = inflater.inflate(R.layout.item_warehouse_detail_child, null);
        TextView tvTitle=view.findViewById(R.id.tv_warehouse_title_child);
        TextView tvDetail=view.findViewById(R.id.tv_warehouse_detail_child);
        EditText etDetail=view.findViewById(R.id.et_warehouse_detail_child);
        RecyclerView rvSelectImage=view.findViewById(R.id.rv_select_iamge);
        if (type.equals("3")){
            etDetail.setEnabled(false);
        }
        tvTitle.setText(datas.get(groupPosition).getChildren().get(childPosition).getKeyName());
        etDetail.setHint("请输入"+datas.get(groupPosition).getChildren().get(childPosition).getKeyName());
        // Set before the watcher is attached further down, so this initial text is not written
        // back.
        if (!TextUtils.isEmpty(datas.get(groupPosition).getChildren().get(childPosition).getValue())){
            etDetail.setText(datas.get(groupPosition).getChildren().get(childPosition).getValue());
        }
        // 1.图片；2.单选；其他.文本
        if (datas.get(groupPosition).getChildren().get(childPosition).getType()==1){
            rvSelectImage.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
            etDetail.setVisibility(View.GONE);
        }else if (datas.get(groupPosition).getChildren().get(childPosition).getType()==2){
            rvSelectImage.setVisibility(View.GONE);
            tvDetail.setVisibility(View.VISIBLE);
            etDetail.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(datas.get(groupPosition).getChildren().get(childPosition).getValue())){
                tvDetail.setText(datas.get(groupPosition).getChildren().get(childPosition).getValue());
            }
            // In read-only mode a choice field with no value is hidden instead of showing an empty
            // row.
            if (type.equals("3")){
                if (TextUtils.isEmpty(datas.get(groupPosition).getChildren().get(childPosition).getValue())){
                    tvDetail.setVisibility(View.GONE);
                }else {
                    tvDetail.setVisibility(View.VISIBLE);
                }
            }
        }else {
            rvSelectImage.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
            etDetail.setVisibility(View.VISIBLE);
            if (type.equals("3")){
                if (TextUtils.isEmpty(datas.get(groupPosition).getChildren().get(childPosition).getValue())){
                    etDetail.setVisibility(View.GONE);
                }else {
                    etDetail.setVisibility(View.VISIBLE);
                }
            }
        }
        // The grid is built for every field, even when hidden, with five columns and at most five
        // images.
        rvSelectImage.setHasFixedSize(true); // 让RecyclerView避免重新计算大小
        rvSelectImage.setLayoutManager(new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL));
        final ReleaseMultiImageAdapter releaseMultiImageAdapter = new ReleaseMultiImageAdapter(context);
        releaseMultiImageAdapter.setType(type);
        releaseMultiImageAdapter.setMaxSize(5);
        rvSelectImage.setAdapter(releaseMultiImageAdapter);
        // Remote URLs are added before local paths, so positions 0..n-1 are URLs and n and up are
        // local images. The delete handler below relies on this order.
        if (!TextUtils.isEmpty(datas.get(groupPosition).getChildren().get(childPosition).getValue())){
            if (datas.get(groupPosition).getChildren().get(childPosition).getValue().length()>2){
                String[] url=datas.get(groupPosition).getChildren().get(childPosition).getValue().split(",");
                for (int i=0;i<url.length;i++){
                    ReleaseLocalEntity entity = new ReleaseLocalEntity();
                    entity.setImageUrl(url[i]);
                    releaseMultiImageAdapter.addItem(entity,-1);
                }
            }
        }
        if (datas.get(groupPosition).getChildren().get(childPosition).getLocalImage()!=null&&
                datas.get(groupPosition).getChildren().get(childPosition).getLocalImage().size()>0){
            for (int i=0;i<datas.get(groupPosition).getChildren().get(childPosition).getLocalImage().size();i++){
                ReleaseLocalEntity entity = new ReleaseLocalEntity();
                entity.setLocalImagePath(datas.get(groupPosition).getChildren().get(childPosition).getLocalImage().get(i));
                releaseMultiImageAdapter.addItem(entity,-1);
            }
        }

        releaseMultiImageAdapter.setOnItemClickListener(new ReleaseMultiImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // If the local list's size equals the adapter's image count, every shown image is
                // local and position indexes it directly. Otherwise, with 2 URLs and 1 local path,
                // position 2 removes local index 2-2=0. Position 1 drops the second URL and stores
                // the rest back as "u1".
                if (view.getId()==R.id.iv_delete_image){
                    if (datas.get(groupPosition).getChildren().get(childPosition).getLocalImage()!=null&&
                            datas.get(groupPosition).getChildren().get(childPosition).getLocalImage().size()
                            ==releaseMultiImageAdapter.getImageNumber()){
                        datas.get(groupPosition).getChildren().get(childPosition).getLocalImage().remove(position);
                    }else {
                        Log.i("ElvoTra", "onItemClick必定存在网络图片: "+(datas.get(groupPosition).getChildren().get(childPosition).getLocalImage()==null?0:datas.get(groupPosition).getChildren().get(childPosition).getLocalImage().size())+
                                "---"+releaseMultiImageAdapter.getImageNumber());
                        List<String> strList= Arrays.asList(datas.get(groupPosition).getChildren().get(childPosition).getValue().split(","));
                        // Copied into an ArrayList because the list from Arrays.asList is
                        // fixed-size and its remove throws UnsupportedOperationException.
                        List<String> sList = new ArrayList<>(strList);
                        if (position>=sList.size()){
                            datas.get(groupPosition).getChildren().get(childPosition).getLocalImage().remove(position-sList.size());
                        }else {
                            sList.remove(position);
                            String url = "";
                            for (int i=0;i<sList.size();i++){
                                url = url+sList.get(i)+",";
                            }
                            // Trims the trailing comma. Removing the last URL leaves "", which is
                            // stored as the value.
                            if (!TextUtils.isEmpty(url)){
                                url = url.substring(0,url.length()-1);
                            }
                            datas.get(groupPosition).getChildren().get(childPosition).setValue(url);
                        }

                    }
                    // Removing the item from the image adapter updates the grid without rebuilding
                    // the whole form.
                    releaseMultiImageAdapter.deleteItem(position);
                }else if (view.getId()==R.id.sdv_release_image){
                    // Only read-only mode opens the enlargement screen, passing the adapter's URL
                    // data and the position as a string.
                    if (type.equals("3")){
                        Intent intent=new Intent(context, EnlargementActivity.class);
                        intent.putExtra("url", releaseMultiImageAdapter.getImageUrl());
                        intent.putExtra("position",""+position);
                        context.startActivity(intent);
                    }
                }else {
                    // Other image-grid taps go to the form listener with this field's positions.
                    onItemClickListener.onItemClick(groupPosition,childPosition,view);
                }

            }
        });
        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke writes the value into datas without a refresh, so the field keeps
                // its focus and cursor.
                Log.i("ElvoTra", "afterTextChanged: "+s.toString());
                datas.get(groupPosition).getChildren().get(childPosition).setValue(s.toString());
            }
        });
        // A tap on a choice field only reports its positions. The listener is left to supply and
        // store a value.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(groupPosition,childPosition,view);
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnItemClickListener {
        void onItemClick(int groupPosition,int childPosition, View view);
    }

    public interface OrderTagListener{
        void orderTag(Boolean isOrder);
    }
}
