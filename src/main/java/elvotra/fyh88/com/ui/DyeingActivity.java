/*
 * Lets the user view, add and delete processing methods, or pick some and hand the choice back to
 * the caller, in a mode taken from the "type" intent extra. In "edit" mode the list is paged from
 * the server through loadData, with pull-to-refresh and load-more on the SpringView. Rows can be
 * swiped away unless their id is in the dyeingId extra, and new entries are created through a
 * popup form. In any other mode the list arrives as JSON in the "data" extra and no request is
 * made. getCheckDate returns the adapter's selection through setResult. pageNum and allPageNum are
 * shared between the refresh listener and the loadData callbacks.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.DyeingListAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.CreatDyeingEntity;
import elvotra.fyh88.com.entity.DyeingListEntity;
import elvotra.fyh88.com.utils.SwipeMenuUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;

public class DyeingActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_sure_dyeing)
    TextView tvSureDyeing;
    @BindView(R.id.btn_add_new_dyeing)
    Button btnAddNewDyeing;
    @BindView(R.id.ll_no_dyeing)
    LinearLayout llNoDyeing;
    @BindView(R.id.rl_activity_dyeing)
    RelativeLayout rlActivityDyeing;
    @BindView(R.id.sv_dyeing)
    SpringView svDyeing;
    @BindView(R.id.smrv_dyeing)
    SwipeMenuRecyclerView smrvDyeing;
    @BindView(R.id.btn_item_add_new_dyeing)
    Button btnItemAddNewDyeing;
    /**
     * The add-form popup currently shown, kept so a successful create can dismiss it through
     * closePopup.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    /**
     * pageNum is the 1-based page last requested, and allPageNum is the total page count from the
     * last successful load, which bounds load-more.
     */
    private int pageNum = 1;
    private int allPageNum = 1;
    private DyeingListAdapter dyeingListAdapter;
    /**
     * type selects the mode; dyeingId is a comma-separated id string used in edit mode to block
     * deletes and otherwise handed to the adapter with each loaded page.
     */
    private String type, dyeingName, dyeingId;
    /**
     * Filled only outside edit mode, from the "data" extra, and shown as-is by init.
     */
    private List<DyeingListEntity.ProcessingMethodListBean> dyeingSelectList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyeing);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        final Intent intent = getIntent();
        // type must be read before initViews and init run, since both branch on it.
        type = intent.getStringExtra("type");
        if (type.equals("edit")) {
            dyeingName = intent.getStringExtra("dyeingName");
            dyeingId = intent.getStringExtra("dyeingId");
        } else {
            String data = intent.getStringExtra("data");
            // The anonymous TypeToken subclass keeps the generic List element type, which Gson
            // needs to build ProcessingMethodListBean objects rather than plain maps.
            dyeingSelectList = new Gson().fromJson(data, new TypeToken<List<DyeingListEntity
                    .ProcessingMethodListBean>>() {
            }.getType());
        }
        // Order matters: initViews creates the adapter and the listeners, and init then fills the
        // adapter.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        smrvDyeing.setHasFixedSize(true);
        smrvDyeing.setLayoutManager(new LinearLayoutManager(this));
        dyeingListAdapter = new DyeingListAdapter(this, type);
        smrvDyeing.setAdapter(dyeingListAdapter);
        if (type.equals("edit")) {
            svDyeing.setType(SpringView.Type.FOLLOW);
            svDyeing.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh waits 500 ms on the main thread, then resets to page 1 and uses
                    // loadType 1, so the adapter is replaced rather than appended to.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNum = 1;
                            loadData(pageNum, 1);
                        }
                    }, 500);
                }

                @Override
                public void onLoadmore() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With pageNum 2 and allPageNum 3, page 3 is requested and appended;
                            // at 3 of 3 a last-page tip is shown and the footer animation is ended
                            // here, because no request will end it.
                            if (pageNum < allPageNum) {
                                pageNum++;
                                loadData(pageNum, 2);
                            } else {
                                showTips("当前已经是最后一页了");
                                svDyeing.onFinishFreshAndLoad();
                            }
                        }
                    }, 500);
                }
            });
            svDyeing.setHeader(new DefaultHeader(this));
            svDyeing.setFooter(new DefaultFooter(this));
            btnItemAddNewDyeing.setVisibility(View.GONE);
            // Adds swipe menus to the list; the delete listener gets the row position and a
            // direction, and only direction 0 is handled as a delete.
            SwipeMenuUtils swipeMenuUtils = new SwipeMenuUtils(this, dyeingListAdapter, smrvDyeing, 50, 40, 1);
            swipeMenuUtils.initSwipe();
            swipeMenuUtils.setDeleteItemClickListener(new SwipeMenuUtils.DeleteItemClickListener() {
                @Override
                public void deleteItemClick(final int position, int direction) {
                    // Wrapping both sides in commas makes the match whole-id: with dyeingId "3,12"
                    // the text ",3,12," contains ",12," but not ",1,", so id 12 is blocked while
                    // id 1 can be deleted.
                    if (direction == 0) {
                        // An item is protected when its id is one of the comma-separated ids in the
                        // dyeingId string passed in.
                        if (("," + dyeingId + ",").contains("," + dyeingListAdapter.getId(position) + ",")) {
                            showTips("您已选择该工艺，无法删除!");
                        } else {
                            // The server delete runs only on OK; Cancel leaves the row in place.
                            showCustomMutiDialog("提示", "是否删除该工艺", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    deleteItem(position);
                                }

                                @Override
                                public void CancelClick() {
                                }
                            });
                        }
                    }
                    // Logs every swipe-menu click, whether or not it led to a delete.
                    Log.i("ElvoTra", "deleteItemClick: " + direction);
                }
            });
        } else {
            // Outside edit mode the confirm text that opens the add form is hidden.
            tvSureDyeing.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvSureDyeing.setOnClickListener(this);
        btnAddNewDyeing.setOnClickListener(this);
        btnItemAddNewDyeing.setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (type.equals("edit")) {
            // Edit mode starts with page 1 from the server, replacing whatever the adapter holds;
            // other modes show only the passed-in list.
            loadData(pageNum, 1);
        } else {
            dyeingListAdapter.clear();
            dyeingListAdapter.addAll(dyeingSelectList);
        }
    }

    /**
     * loadType 1 clears the adapter before adding, and loadType 2 appends the page. The page is
     * sent as a decimal string. The parameter shadows the pageNum field.
     */
    private void loadData(int pageNum, final int loadType) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this)
                .getProcessingMethodList(pageNum + ""))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            DyeingListEntity dyeingListEntity = (DyeingListEntity) message.obj;
                            // A page with no rows swaps the list for the empty-state layout, and a
                            // non-empty page swaps back.
                            if (dyeingListEntity.getProcessingMethodList().size() == 0) {
                                svDyeing.setVisibility(View.GONE);
                                llNoDyeing.setVisibility(View.VISIBLE);
                            } else {
                                svDyeing.setVisibility(View.VISIBLE);
                                llNoDyeing.setVisibility(View.GONE);
                            }
                            if (loadType == 1) {
                                dyeingListAdapter.clear();
                            }
                            // In edit mode rows are added plainly; otherwise the adapter also gets
                            // dyeingId along with the rows.
                            if (type.equals("edit")) {
                                dyeingListAdapter.addAll(dyeingListEntity.getProcessingMethodList());
                            } else {
                                dyeingListAdapter.addAll(dyeingListEntity.getProcessingMethodList(), dyeingId);
                            }
                            // The refresh or load-more animation is ended on success and on
                            // failure, so the header or footer never stays spinning.
                            if (svDyeing != null) {
                                svDyeing.onFinishFreshAndLoad();
                            }
                            if (dyeingListEntity.getProcessingMethodList().size() == 0) {
                                tvSureDyeing.setVisibility(View.GONE);
                            }
                            // Stored so the next load-more can test pageNum against it.
                            allPageNum = dyeingListEntity.getTotalPageCount();
                        } else {
                            if (loadType == 2) {
                                // A failed load-more rolls the field back, so a retry asks for the
                                // same page: pageNum 2 raised to 3 and failing returns to 2. The
                                // qualified name is needed because the parameter hides the field.
                                DyeingActivity.this.pageNum--;
                            }
                            if (svDyeing != null) {
                                svDyeing.onFinishFreshAndLoad();
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.tv_sure_dyeing:
                showPop();
                break;
            case R.id.btn_add_new_dyeing:
                showPop();
                break;
            case R.id.btn_item_add_new_dyeing:
                // With the empty state showing there is nothing to select, so a tip is shown and
                // edit mode opens the add form; otherwise the current selection is returned.
                if (llNoDyeing.getVisibility() == View.VISIBLE){
                    showTips("暂无印染工艺！");
                    if (type.equals("edit")){
                        showPop();
                    }
                }else{
                    getCheckDate();
                }
                break;
        }
    }

    /**
     * Returns the adapter's selection to the caller with result code DYEING_RESULT_CODE; at least
     * one selected name is required. Price, minimum quantity and unit are added only in "select"
     * mode.
     */
    private void getCheckDate() {
        String selectName = dyeingListAdapter.getSelectName();
        if (TextUtils.isEmpty(selectName)) {
            showTips("请至少选择一种工艺");
            return;
        }
        String selectId = dyeingListAdapter.getSelectId();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("dyeingId", selectId);
        bundle.putString("dyeingName", selectName);
        if (type.equals("select")) {
            bundle.putString("dyeingPrice", dyeingListAdapter.getPrice());
            bundle.putString("dyeingNum", dyeingListAdapter.getMinQuantity());
            bundle.putString("unit", dyeingListAdapter.getUnit());
        }
        intent.putExtras(bundle);
        // The result code lets the caller's onActivityResult tell this result apart from others.
        setResult(StateCodeConfig.DYEING_RESULT_CODE, intent);
        finish();
    }

    /**
     * Keeps the price to at most two digits after the decimal point by trimming the tail of the
     * inserted text. Returning null keeps the edit as typed.
     */
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //删除等特殊字符，直接返回
            if ("".equals(source.toString())){
                return null;
            }
            String dValue = dest.toString();
            // split takes a regex, so the dot is escaped; text with no dot gives one element and
            // is never trimmed.
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1){
                String dotValue = splitArray[1];
                // diff is the number of fraction digits beyond two once the edit is made.
                int diff = dotValue.length()+(end-start)-(dend-dstart)-2;
                // Edits before or at the dot are never trimmed, since they do not lengthen the
                // fraction.
                if (diff > 0 && dstart > dValue.indexOf(".")){
                    return source.subSequence(start,Math.max(start,end-diff));
                }
            }
            return null;
        }
    };

    /**
     * Each call inflates a new form and builds a new popup, centred over the activity root. It is
     * focusable so its fields can take keyboard input, and the window behind it is dimmed to half
     * alpha until it is dismissed.
     */
    private void showPop() {
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dyeing_layout, null);
        popupWindow = new PopupWindow(rlyt, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                .WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        BitmapDrawable dw = new BitmapDrawable(null, "");
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(rlActivityDyeing, Gravity.CENTER, 0, 0);
        setWindowBackground(0.5f);
        // Whatever dismisses the popup, the window's full alpha comes back here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
        final EditText etAddDyeingPrice = (EditText) rlyt.findViewById(R.id.et_add_dyeing_price);
        final EditText etAddDyeingName = (EditText) rlyt.findViewById(R.id.et_add_dyeing_name);
        final EditText etAddDyeingUnit = (EditText) rlyt.findViewById(R.id.et_add_dyeing_unit);
        final EditText etAddDyeingLimit = (EditText) rlyt.findViewById(R.id.et_add_dyeing_limit);
        final EditText etAddDyeingTime = (EditText) rlyt.findViewById(R.id.et_add_dyeing_time);
        Button btnSureAddDyeing = (Button) rlyt.findViewById(R.id.btn_sure_add_dyeing);
        // Only the price field gets the two-decimal filter; the other fields take any text.
        etAddDyeingPrice.setFilters(new InputFilter[]{lengthfilter});
        btnSureAddDyeing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String addDyeingName = etAddDyeingName.getText().toString();
                String addDyeingPrice = etAddDyeingPrice.getText().toString();
                String addDyeingLimit = etAddDyeingLimit.getText().toString();
                String addDyeingUnit = etAddDyeingUnit.getText().toString();
                String addDyeingTime = etAddDyeingTime.getText().toString();
                // Fields are checked in order: name, price, start quantity, unit and time. The
                // first empty one shows its tip and stops the submit, so nothing is sent until all
                // five are filled.
                if (TextUtils.isEmpty(addDyeingName)) {
                    showTips("请输入工艺名称");
                    return;
                }
                if (TextUtils.isEmpty(addDyeingPrice)) {
                    showTips("请输入单价");
                    return;
                }
                if (TextUtils.isEmpty(addDyeingLimit)) {
                    showTips("请输入起印数量");
                    return;
                }
                if (TextUtils.isEmpty(addDyeingUnit)) {
                    showTips("请输入单位");
                    return;
                }
                if (TextUtils.isEmpty(addDyeingTime)) {
                    showTips("请输入所需时间");
                    return;
                }
                // A price like ".5" passes the filter, so it is turned away here; the values are
                // sent as text and never parsed into numbers.
                if(addDyeingPrice.startsWith(".")){
                    showTips("价格不能以小数点开头");
                    return;
                }
                creatDyeing(addDyeingPrice, addDyeingTime, addDyeingLimit, addDyeingName, addDyeingUnit);
            }
        });

    }

    /**
     * Sends the five fields as a map to create a processing method. On success the popup is closed
     * and a row built from the server's returned record is appended, so the list shows it without
     * a reload. On failure nothing here runs and the popup stays open with its input.
     */
    private void creatDyeing(String addDyeingPrice, String addDyeingTime, String addDyeingLimit, String
            addDyeingName, String addDyeingUnit) {
        HashMap hashMap = new HashMap();
        hashMap.put("price", addDyeingPrice);
        hashMap.put("costDay", addDyeingTime);
        hashMap.put("minQuantity", addDyeingLimit);
        hashMap.put("name", addDyeingName);
        hashMap.put("unit", addDyeingUnit);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).createProcessingMethod
                (hashMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    closePopup();
                    CreatDyeingEntity creatDyeingEntity = (CreatDyeingEntity) message.obj;
                    showLogDebug("ElvoTra", "ProcessingMethodListBean:---" + new Gson().toJson
                            (creatDyeingEntity));
                    // If the list was empty, the empty-state layout is swapped for the list before
                    // the new row is added.
                    if (dyeingListAdapter.getItemCount() == 0) {
                        svDyeing.setVisibility(View.VISIBLE);
                        llNoDyeing.setVisibility(View.GONE);
                    }
                    DyeingListEntity.ProcessingMethodListBean processingMethodList = new DyeingListEntity
                            .ProcessingMethodListBean();
                    processingMethodList.setCostDay(creatDyeingEntity.getProcessingMethod().getCostDay());
                    processingMethodList.setId(creatDyeingEntity.getProcessingMethod().getId());
                    processingMethodList.setAccountId(creatDyeingEntity.getProcessingMethod().getAccountId());
                    processingMethodList.setMinQuantity(creatDyeingEntity.getProcessingMethod().getMinQuantity());
                    processingMethodList.setName(creatDyeingEntity.getProcessingMethod().getName());
                    processingMethodList.setPrice(creatDyeingEntity.getProcessingMethod().getPrice());
                    processingMethodList.setUnit(creatDyeingEntity.getProcessingMethod().getUnit());
                    dyeingListAdapter.addItem(processingMethodList);
                    // The confirm text is shown again, since an empty list may have hidden it.
                    tvSureDyeing.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Deletes on the server by the row's id, captured at swipe time, and removes the adapter row
     * only after success. Removing the last row brings back the empty state and hides the confirm
     * text. On failure the server's message is shown, or else a fallback tip saying the method is
     * already bound.
     */
    private void deleteItem(final int position) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).
                deleteProcessingMethod(dyeingListAdapter.getId(position)))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            dyeingListAdapter.deleteItem(position);
                            if (dyeingListAdapter.getItemCount() == 0) {
                                llNoDyeing.setVisibility(View.VISIBLE);
                                svDyeing.setVisibility(View.GONE);
                                tvSureDyeing.setVisibility(View.GONE);
                            }
                        } else {
                            if (!TextUtils.isEmpty(message.message)) {
                                showTips(message.message);
                            } else {
                                showTips("该工艺已经被绑定,无法删除!");
                            }
                        }
                    }
                });
    }

    /**
     * Changing the window's alpha dims the activity behind the popup: 0.5 while it is open and 1
     * after it is dismissed.
     */
    private void setWindowBackground(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Does nothing when no popup is open; clearing the field afterwards means a second call will
     * not dismiss again.
     */
    private void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
