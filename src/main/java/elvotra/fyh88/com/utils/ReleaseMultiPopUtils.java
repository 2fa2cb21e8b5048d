/*
 * Shows a bottom popup where the user picks or types a value for one attribute of a release form,
 * then reports the choice through OnItemClickListener. showPopup builds the view and finds the
 * current selection to hand to AttributesListAdapter. It then either fills the list from
 * ReleaseListHelper.getSpecialValuesList or, for the "密度" attribute of "坯布梭织", shows two text
 * inputs instead. Both paths call the listener and then closePopup. The activity window is dimmed
 * while the popup is open and restored when it is dismissed. The context, parent and the two names
 * must be set through the constructor or setValue before showPopup.
 */
package elvotra.fyh88.com.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AttributesListAdapter;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;

import java.util.List;

public class ReleaseMultiPopUtils {
    /**
     * View the popup is anchored to at the bottom of the screen.
     */
    private View parent;
    private PopupWindow popupWindow;
    /**
     * It is called without a null check when an item is tapped or input is confirmed, so it must
     * be set before the popup is shown.
     */
    private OnItemClickListener onItemClickListener;
    private RelativeLayout rlyt;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //内容选择回调接口
    public interface OnItemClickListener {
        /**
         * index is the tapped list position, or -1 when the value came from the two text inputs.
         */
        void onItemClick(String name, String value, int position, int index);
    }

    private Activity context;
    private String firstName;
    private String secondName;

    /**
     * Leaves every field null; setValue must be called before showPopup.
     */
    public ReleaseMultiPopUtils() {

    }

    public ReleaseMultiPopUtils(Activity context, View parent, String firstName, String secondName) {
        this.parent = parent;
        this.context = context;
        this.firstName = firstName;
        this.secondName = secondName;
    }

    /**
     * Replaces the context, anchor and names so one instance can be reused; it takes effect from
     * the next showPopup.
     */
    public void setValue(Activity context, View parent, String firstName, String secondName) {
        this.parent = parent;
        this.context = context;
        this.firstName = firstName;
        this.secondName = secondName;
    }

    /**
     * position is passed back to the listener unchanged, so the caller can tell which attribute
     * row the result belongs to.
     */
    public void showPopup(ReleaseStandardEntity entity, int position, String typeName) {
        rlyt = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.edit_attributes_layout, null);
        TextView tvAttributesTitle = (TextView) rlyt.findViewById(R.id.tv_attribute_title);

        //坯布密度录入
        RelativeLayout rlDoubleImport = rlyt.findViewById(R.id.rl_double_import);
        TextView tvFirstImportTitle = rlyt.findViewById(R.id.tv_first_import_title);
        EditText etFirstImportDetail = rlyt.findViewById(R.id.et_first_import_detail);
        TextView tvSecondImportTitle = rlyt.findViewById(R.id.tv_second_import_title);
        EditText etSecondImportDetail = rlyt.findViewById(R.id.et_second_import_detail);
        Button btnSureImport = rlyt.findViewById(R.id.btn_sure_import);

        rlyt.findViewById(R.id.iv_close_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        RecyclerView rvAttributesList = rlyt.findViewById(R.id.rv_attributes_list);
        rvAttributesList.setHasFixedSize(true);
        rvAttributesList.setLayoutManager(new LinearLayoutManager(context));
        // Value shown as currently selected in the list; it stays empty for "克重" when no candidate
        // matches.
        String val = "";
        if (entity.getName().equals("克重")) {
            Log.i("ElvoTra", "showPopup: " + entity.getValues());
            // For "克重" the stored value may hold extra text. The first candidate whose detail
            // appears inside it becomes the selection; for example, a stored "200g/m²" picks a
            // candidate "200g" if that comes first.
            List<ReleaseStandardEntity.ValuesListBean> kezhongList = ReleaseListHelper.getSpecialValuesList(firstName, entity.getName(), typeName, secondName);
            for (int i = 0; i < kezhongList.size(); i++) {
                if (entity.getValues().contains(kezhongList.get(i).getDetail())) {
                    val = kezhongList.get(i).getDetail();
                    break;
                }
            }
        } else {
            val = entity.getValues();
        }
        AttributesListAdapter attributesListAdapter = new AttributesListAdapter(context, val);
        rvAttributesList.setAdapter(attributesListAdapter);
        // For "成分" of "坯布针织", typeName goes in the second argument and the third is empty, unlike
        // the general branch below.
        if (entity.getName().equals("成分") && typeName.equals("坯布针织")) {
            attributesListAdapter.addAll(ReleaseListHelper.getSpecialValuesList(firstName, typeName, "", secondName));
        } else if (entity.getName().equals("密度") && typeName.equals("坯布梭织")) {
            // In this branch no items are added to the list, so only the two inputs and the
            // confirm button can be used.
            rlDoubleImport.setVisibility(View.VISIBLE);
            tvFirstImportTitle.setText("经密");
            tvSecondImportTitle.setText("纬密");
            etFirstImportDetail.setHint("请输入经密密度大小");
            etSecondImportDetail.setHint("请输入纬密密度大小");
        } else {
            attributesListAdapter.addAll(ReleaseListHelper.getSpecialValuesList(firstName, entity.getName(), typeName, secondName));
        }

        tvAttributesTitle.setText(entity.getName());
        Log.i("ElvoTra", "getSpecialValuesList: " + attributesListAdapter.getItemCount());
        // Full width, wrapping its height; focusable plus outside-touchable lets a tap outside or
        // the back key dismiss it, which runs the listener below.
        popupWindow = new PopupWindow(rlyt, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half alpha; the dismiss listener sets it back to 1.
        setWindowBackground(0.5f, context);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismiss中恢复透明度
                setWindowBackground(1f, context);
            }
        });
        btnSureImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String firstContent;
                String secondContent;
                firstContent = etFirstImportDetail.getText().toString();
                secondContent = etSecondImportDetail.getText().toString();
                // Both fields are required; a toast names the first one that is empty, and the
                // popup stays open.
                if (TextUtils.isEmpty(firstContent)) {
                    Toast.makeText(context, "请输入" + tvFirstImportTitle.getText().toString(), Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(secondContent)) {
                    Toast.makeText(context, "请输入" + tvSecondImportTitle.getText().toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Builds text such as "经密:120;纬密:80" from the two titles and inputs.
                String text = tvFirstImportTitle.getText().toString() + ":" + firstContent + ";" +
                        tvSecondImportTitle.getText().toString() + ":" + secondContent;
                onItemClickListener.onItemClick(entity.getName(), text, position, -1);
                closePopup();
            }
        });
        attributesListAdapter.setOnItemClickListener(new AttributesListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, View view) {
                // Reads the value at the tapped position from the adapter, and passes it to the
                // listener with that index.
                String data = attributesListAdapter.getSelectValue(index);
                Log.i("ElvoTra", "onItemClick: " + entity.getName() + "---" + data + "___" + position + "---" + index);
                onItemClickListener.onItemClick(entity.getName(), data, position, index);
                closePopup();
            }
        });
    }


    /**
     * Dismissing runs the dismiss listener that restores the window alpha. Setting the field to
     * null afterwards makes a second call do nothing.
     */
    public void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    // 设置添加屏幕的背景透明度
    public static void setWindowBackground(float bgAlpha, Activity activity) {
        // Changes the alpha of the whole activity window: 0.5 dims everything behind the popup, 1
        // fully restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

}
