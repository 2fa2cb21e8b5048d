/*
 * Lets the user set up to two attribute conditions and a date range, then returns them to the
 * calling screen as an activity result. Each condition line pairs a button with a text box: the
 * button's title is picked from a bottom popup list, and the box holds the value to match. The two
 * date buttons share one time picker, and timeTag tells its callback which button opened it.
 * Chosen dates are kept as strings counting seconds in startTimestamp and endTimestamp. Pressing
 * search checks the lines, puts the dates in order and finishes with the result, while the back
 * icon finishes without one.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AttributesListAdapter;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.views.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 搜索页面
 */

public class WarehouseSearchActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_first_line)
    Button btnFirstLine;
    @BindView(R.id.et_first_line)
    EditText etFirstLine;
    @BindView(R.id.btn_second_line)
    Button btnSecondLine;
    @BindView(R.id.et_second_line)
    EditText etSecondLine;
    @BindView(R.id.btn_startTimestamp)
    Button btnStartTimestamp;
    @BindView(R.id.btn_endTimestamp)
    Button btnEndTimestamp;
    @BindView(R.id.btn_warehouse_search)
    Button btnWarehouseSearch;
    @BindView(R.id.rl_warehouse_search)
    RelativeLayout rlWarehouseSearch;
    /**
     * Set to "start" or "end" just before the shared picker is shown; while it is still empty, a
     * picked date changes nothing.
     */
    private String timeTag = "";
    private TimePickerView pvTime;
    /**
     * Unix time in seconds as a decimal string, or empty until a date is picked; endTimestamp
     * follows the same rule.
     */
    private String startTimestamp = "";
    private String endTimestamp = "";
    /**
     * Holds only the most recently opened popup; closePopup dismisses it and resets the field to
     * null.
     */
    private PopupWindow popupWindow;
    private RelativeLayout popupContent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks its views up in it;
        // initViews and initEvents then rely on the bound fields.
        setContentView(R.layout.activity_warehouse_search);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("搜索");
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY,Integer.parseInt(MyTimeUtils.getYear(MyTimeUtils.getSystemTime())),Integer.parseInt(MyTimeUtils.getYear(MyTimeUtils.getSystemTime())));
        // The picker was built with the current year from MyTimeUtils as both integer arguments,
        // and it opens on today.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // One listener serves both date buttons, so timeTag decides which label and which
                // timestamp are written.
                if (timeTag.equals("start")) {
                    //开始时间
                    btnStartTimestamp.setText(MyTimeUtils.getNormalTime(date));
                    // getTime is in milliseconds, so dividing by 1000 keeps whole seconds:
                    // 86,400,000 ms becomes "86400".
                    startTimestamp=date.getTime()/1000+"";
                } else if (timeTag.equals("end")) {
                    //结束时间
                    btnEndTimestamp.setText(MyTimeUtils.getNormalTime(date));
                    endTimestamp=date.getTime()/1000+"";
                }
            }
        });

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvents() {
        // Every listener is this activity, and onClick dispatches on the clicked view's id.
        ivAppbarBack.setOnClickListener(this);
        btnFirstLine.setOnClickListener(this);
        btnSecondLine.setOnClickListener(this);
        btnStartTimestamp.setOnClickListener(this);
        btnEndTimestamp.setOnClickListener(this);
        btnWarehouseSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                // Back finishes without calling setResult, so the caller gets no search values
                // from this path.
                finish();
                break;
            //搜索
            case R.id.btn_warehouse_search:
                checkAll();
                break;
            //搜索条件1
            case R.id.btn_first_line:
                showPop(1, btnFirstLine.getText().toString(), btnSecondLine.getText().toString());
                break;
            //搜索条件2
            case R.id.btn_second_line:
                showPop(2, btnSecondLine.getText().toString(), btnFirstLine.getText().toString());
                break;
            //起始时间
            case R.id.btn_startTimestamp:
                timeTag = "start";
                // Both date buttons open the same picker; only timeTag differs between them.
                pvTime.show();
                break;
            //截止时间
            case R.id.btn_endTimestamp:
                timeTag = "end";
                pvTime.show();
                break;

        }
    }

    /**
     * 筛选
     */
    private void checkAll() {
        //条件搜索时 - 条件一有输入但未选择标题
        if (!TextUtils.isEmpty(etFirstLine.getText().toString()) &&
                btnFirstLine.getText().toString().equals("请选择")) {
            // A line with typed text whose button still shows the placeholder "请选择" is rejected
            // here, so the search never carries a value without its title; lines with an empty box
            // pass.
            showTips("请输入搜索条件1标题");
            return;
        } else if (!TextUtils.isEmpty(etSecondLine.getText().toString()) &&
                btnSecondLine.getText().toString().equals("请选择")) {
            //条件搜索时 - 条件二有输入但未选择标题
            showTips("请输入搜索条件2标题");
            return;
        } else {


            // A title is sent only when its text box has input, so a chosen title with an empty
            // box goes out as an empty firstTag or secondTag.
            String firstTag = "";
            String secondTag = "";
            if (!TextUtils.isEmpty(etFirstLine.getText().toString())){
                firstTag = btnFirstLine.getText().toString();
            }
            if (!TextUtils.isEmpty(etSecondLine.getText().toString())){
                secondTag = btnSecondLine.getText().toString();
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("firstTag", firstTag);
            bundle.putString("firstDetail", etFirstLine.getText().toString());
            bundle.putString("secondTag", secondTag);
            bundle.putString("secondDetail", etSecondLine.getText().toString());
            // Dates are swapped only when both are set: start "200" and end "100" go out as start
            // "100" and end "200". If either one is empty, both are passed as they are, so the
            // unset one arrives as "".
            if (!TextUtils.isEmpty(startTimestamp) && !TextUtils.isEmpty(endTimestamp)) {
                //起止时间颠倒时交换
                if (Long.parseLong(startTimestamp) > Long.parseLong(endTimestamp)) {
                    bundle.putString("startTimestamp", endTimestamp);
                    bundle.putString("endTimestamp", startTimestamp);
                } else {
                    bundle.putString("startTimestamp", startTimestamp);
                    bundle.putString("endTimestamp", endTimestamp);
                }
            }else{
                bundle.putString("startTimestamp", startTimestamp);
                bundle.putString("endTimestamp", endTimestamp);
            }
            intent.putExtras(bundle);
            // The caller receives the keys firstTag, firstDetail, secondTag, secondDetail,
            // startTimestamp and endTimestamp under result code WAREHOUSE_SEARCH_RESULT_CODE.
            setResult(StateCodeConfig.WAREHOUSE_SEARCH_RESULT_CODE, intent);
            // Any open popup is dismissed before finishing; closePopup does nothing when none is
            // open.
            closePopup();
            finish();

        }
    }


    private void showPop(final int line, final String selectValue, String notSelectValue) {


        popupContent = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_attributes_layout, null);
        popupWindow = new PopupWindow(popupContent,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(rlWarehouseSearch, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half alpha while the popup is open; the dismiss listener
        // restores full alpha however the popup closes, whether by the close icon, an item tap or
        // a dismissal from outside.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });

        TextView tv_attribute_title = popupContent.findViewById(R.id.tv_attribute_title);
        tv_attribute_title.setText("请选择搜索条件");
        RecyclerView rvAttributesList = popupContent.findViewById(R.id.rv_attributes_list);
        popupContent.findViewById(R.id.iv_close_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopup();
            }
        });

        rvAttributesList.setHasFixedSize(true);
        rvAttributesList.setLayoutManager(new LinearLayoutManager(this));
        final AttributesListAdapter attributesListAdapter =
                new AttributesListAdapter(this, selectValue);
        rvAttributesList.setAdapter(attributesListAdapter);
        List<ReleaseStandardEntity.ValuesListBean> list = new ArrayList<>();
        list.add(new ReleaseStandardEntity.ValuesListBean("样品编号"));
        list.add(new ReleaseStandardEntity.ValuesListBean("样品名称"));
        list.add(new ReleaseStandardEntity.ValuesListBean("样品来源"));
        list.add(new ReleaseStandardEntity.ValuesListBean("样品成分"));
        list.add(new ReleaseStandardEntity.ValuesListBean("样品价格"));
        list.add(new ReleaseStandardEntity.ValuesListBean("工厂名称"));
        list.add(new ReleaseStandardEntity.ValuesListBean("工厂编号"));
        list.add(new ReleaseStandardEntity.ValuesListBean("加工工艺"));
        list.add(new ReleaseStandardEntity.ValuesListBean("成品名称"));
        list.add(new ReleaseStandardEntity.ValuesListBean("成品编号"));
        list.add(new ReleaseStandardEntity.ValuesListBean("成品价格"));
        //去掉另一行已选的条件
        for (int i = 0; i < list.size(); i++) {
            if (notSelectValue.equals(list.get(i).getDetail())) {
                list.remove(i);
            }
        }
        attributesListAdapter.addAll(list);
        attributesListAdapter.setOnItemClickListener(new AttributesListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {

                // The line number chosen when the popup opened picks which button is updated; any
                // other value only closes the popup.
                switch (line) {
                    case 1:
                        btnFirstLine.setText(attributesListAdapter.getSelectValue(position));
                        break;
                    case 2:
                        btnSecondLine.setText(attributesListAdapter.getSelectValue(position));
                        break;

                    default:
                        break;
                }
                closePopup();
            }
        });
    }

    /**
     * alpha is the window alpha: 0.5 to dim, 1.0 for normal.
     */
    private void setWindowBackground(float alpha) {
        // The window attributes are fetched, changed and written back, because a new alpha takes
        // effect only through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private void closePopup() {
        // The null check makes repeated calls harmless, and clearing the field stops a dismissed
        // window from being dismissed again.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

}
