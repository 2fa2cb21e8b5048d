/*
 * Shows a pull-to-refresh, paged list of supply listings, or one listing when started with a
 * non-empty "id" extra. onCreate reads the extras, then initViews builds the arrow drawables, the
 * adapters and the type tags, initEvents wires the listeners, and init sets up refresh and
 * load-more, fetches the categories and loads page 1 or the single listing. The filter fields
 * (categoryId, type, sort, detail) are shared state: search, the sort toggle and the showPop
 * pickers change them, then call loadMsg to replace the list. Calling a supplier goes through
 * captureTask, which starts the call only when both phone permissions are held and otherwise
 * requests them.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SupplyListAdapter;
import elvotra.fyh88.com.adapter.SupplySelectAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.OneSupplyEntity;
import elvotra.fyh88.com.entity.SupplyListEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 货源
 */

public class SupplyActivity extends BaseAppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks, TextView.OnEditorActionListener {
    /**
     * These views are set by ButterKnife.bind in onCreate, so they are null until that call and
     * must not be touched before it.
     */
    @BindView(R.id.iv_back_white)
    ImageView ivBackWhite;
    @BindView(R.id.btn_supply_history)
    Button btnSupplyHistory;
    @BindView(R.id.iv_release_supply)
    ImageView ivReleaseSupply;
    @BindView(R.id.rv_supply)
    RecyclerView rvSupply;
    @BindView(R.id.sv_supply)
    SpringView svSupply;
    @BindView(R.id.rb_classify)
    RadioButton rbClassify;
    @BindView(R.id.rb_type)
    RadioButton rbType;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Holds the popup currently shown; showPop makes a new one on each call and the item click
     * dismisses it and sets this back to null.
     */
    private PopupWindow popupWindow; // 弹出的窗口
    /**
     * The arrow drawables get their bounds in initViews, because setCompoundDrawables draws a
     * drawable only at its own bounds.
     */
    private Drawable triangleRedUp;
    private Drawable triangleRedDown;
    private Drawable triangleBlackDown;

    private LinearLayout rlyt;
    private RecyclerView rvProcurementItem;
    /**
     * pageNum is the last page requested, counting from 1; allPageNum is the page count from the
     * last successful list response and limits load-more.
     */
    private int pageNum = 1;
    private int allPageNum = 1;
    /**
     * These filters go out as text with every list request. categoryId and type start empty and
     * are set only by a showPop item click.
     */
    private String categoryId = "";
    private String type = "";
    /**
     * sort "1" goes with rbTime tag "down" and label 时间正序, and "" goes with tag "up" and 时间倒序;
     * onClick keeps the three in step.
     */
    private String sort = "1";
    /**
     * Search text sent with each list request, first taken from the "title" extra and later from
     * the search field.
     */
    private String detail = "";
    /**
     * A non-empty id switches the screen to single-listing mode: init loads only that listing and
     * leaves out the load-more footer.
     */
    private String id = "";
    /**
     * Set by the first replacing load in single-listing mode so the footer is added only once.
     */
    private boolean isRefresh = false;
    /**
     * Stays null until the category request succeeds; the classify button checks it before opening
     * its popup.
     */
    private FirstClassifyEntity classifyInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // getStringExtra returns null when the extra is absent, so detail can be null until the
        // first search sets it from the field text.
        Intent intent = getIntent();
        detail = intent.getStringExtra("title");
        // id is changed only for a non-empty extra, so otherwise it keeps "" and the normal paged
        // list loads.
        if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
            id = intent.getStringExtra("id");
        }
        etSearch.setText(detail);
        // initViews must run before initEvents, since it creates supplyListAdapter, which
        // initEvents gives the item listener.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        triangleRedUp = this.getResources().getDrawable(R.mipmap.triangle_red_up);
        triangleRedUp.setBounds(0, 0, triangleRedUp.getMinimumWidth(), triangleRedUp.getMinimumHeight());
        triangleRedDown = this.getResources().getDrawable(R.mipmap.triangle_red_down);
        triangleRedDown.setBounds(0, 0, triangleRedDown.getMinimumWidth(), triangleRedDown.getMinimumHeight());
        triangleBlackDown = this.getResources().getDrawable(R.mipmap.triangle_black_down);
        triangleBlackDown.setBounds(0, 0, triangleBlackDown.getMinimumWidth(), triangleBlackDown.getMinimumHeight());

        rvSupply.setHasFixedSize(true);
        rvSupply.setLayoutManager(new LinearLayoutManager(this));
        // One adapter serves both modes: loadMsg replaces or appends pages, and loadOneSupply adds
        // the single row.
        supplyListAdapter = new SupplyListAdapter(this, 1);
        rvSupply.setAdapter(supplyListAdapter);

        // Fixed choices for the type picker; showPop writes the chosen tag's id into type as text.
        typeList = new ArrayList<>();
        typeList.add(new MyTag(99, "全部"));
        typeList.add(new MyTag(1, "现货"));
        typeList.add(new MyTag(2, "订制"));
        typeList.add(new MyTag(4, "样品"));

        // A single select adapter is shared by both pickers; showPop clears and refills it on each
        // opening.
        supplySelectAdapter = new SupplySelectAdapter(SupplyActivity.this);
    }

    @Override
    protected void initEvents() {
        ivBackWhite.setOnClickListener(this);
        btnSupplyHistory.setOnClickListener(this);
        ivReleaseSupply.setOnClickListener(this);
        // Click listeners open the pickers or toggle the sort, while the check listeners below
        // only reset an arrow to black when a button loses its check.
        rbClassify.setOnClickListener(this);
        rbType.setOnClickListener(this);
        rbTime.setOnClickListener(this);

        rbClassify.setOnCheckedChangeListener(this);
        rbType.setOnCheckedChangeListener(this);
        rbTime.setOnCheckedChangeListener(this);

        // Dispatches on the id of the tapped child view; parentPosition is the row in the list and
        // childPosition is the image index within that row.
        supplyListAdapter.setOnItemClickListener(new SupplyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int parentPosition, int childPosition, View view) {
                int id = view.getId();
                if (id == R.id.tv_supply_detail_all) {
                    supplyListAdapter.changeUnfoldTag(parentPosition);
                } else if (id == R.id.btn_supply_phone) {
                    // Phone, collect, history and release actions all send a user with no username
                    // to LoginActivity instead of acting.
                    if (TextUtils.isEmpty(getUsername())){
                        startActivity(new Intent(SupplyActivity.this, LoginActivity.class));
                    }else {
                        if (!TextUtils.isEmpty(supplyListAdapter.getPhoneNum(parentPosition))) {
                            // Kept in a field so captureTask, which takes no arguments, can read
                            // the number whether it runs now or again after permissions are
                            // granted.
                            phoneNum = supplyListAdapter.getPhoneNum(parentPosition);
                            captureTask();
                        } else {
                            showTips("对不起，该商户暂无联系电话");
                        }
                    }

                } else if (id == R.id.btn_supply_collect) {
                    if (TextUtils.isEmpty(getUsername())){
                        startActivity(new Intent(SupplyActivity.this, LoginActivity.class));
                    }else {
                        // The collect state is read from the adapter, which changes only after the
                        // server confirms, so a tap while a request is pending sends the same
                        // request again.
                        if (supplyListAdapter.isCollect(parentPosition)) {
                            cancelCollectSupply(supplyListAdapter.getId(parentPosition), parentPosition);
                        } else {
                            collectSupply(supplyListAdapter.getId(parentPosition), parentPosition);
                        }
                    }

                } else if (id == R.id.sdv_image_list) {
                    Intent intent = new Intent(SupplyActivity.this, EnlargementActivity.class);
                    intent.putExtra("url", supplyListAdapter.getImageUrl(parentPosition, childPosition));
                    // The image index is passed as a string extra, not an int.
                    intent.putExtra("position", "" + childPosition);
                    startActivity(intent);
                } else {
                    // Any other tapped view in the row opens the detail screen with that row's
                    // data.
                    Intent intent = new Intent(SupplyActivity.this, SupplyDetailActivity.class);
                    intent.putExtra("datas", supplyListAdapter.getDatas(parentPosition));
                    startActivity(intent);
                }
            }
        });

        etSearch.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME search action is handled; returning false for other actions leaves them to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(SupplyActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // A search restarts at page 1 and replaces the list (loadType 1), keeping the current
            // category, type and sort.
            detail = etSearch.getText().toString();
            pageNum = 1;
            loadMsg("" + pageNum, categoryId, type, sort, detail, 1);
            return true;
        }
        return false;
    }

    /**
     * Number for the next call, set by the row's phone button.
     */
    private String phoneNum = "";

    /**
     * The annotation value and the request code passed to requestPermissions are both RC_CAPTURE_PERM. Keep
     * them equal so the grant result is tied to this method.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // The call starts only when both permissions are held; otherwise the request result
        // arrives in onRequestPermissionsResult below.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // ACTION_CALL with a tel: URI places the call directly instead of opening the dialer,
            // which is why CALL_PHONE is required.
            intent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, new String[]{
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE
            });

        }

    }

    /**
     * 收藏货源
     *
     * @param supplyId
     * @param parentPosition
     */
    private void collectSupply(String supplyId, final int parentPosition) {
        // On success this marks the row as collected in the adapter; on failure it shows the
        // server message only if there is one and leaves the row unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId", "" + supplyId);
        RetrofitRequest userRetrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).collectSupply(params));
        userRetrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("收藏成功");
                    supplyListAdapter.changeCollect(parentPosition, true);
                } else {
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    /**
     * 取消收藏货源
     *
     * @param supplyId
     * @param parentPosition
     */
    private void cancelCollectSupply(String supplyId, final int parentPosition) {
        // Mirrors collectSupply: on success the row's collect flag in the adapter is cleared.
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);
        RetrofitRequest userRetrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).cancelCollectSupply(params));
        userRetrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("已取消收藏");
                    supplyListAdapter.changeCollect(parentPosition, false);
                } else {
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    @Override
    protected void init() {
        svSupply.setType(SpringView.Type.FOLLOW);
        svSupply.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Both pull actions wait 500 ms on a Handler of the main thread before loading, so
                // the spring animation is shown first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh goes back to page 1 and replaces the list with the current
                        // filters.
                        pageNum = 1;
                        loadMsg("" + pageNum, categoryId, type, sort, detail, 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more moves on only while pages remain. For example, with allPageNum
                        // 3: pageNum 2 becomes 3 and page 3 is appended, while pageNum 3 shows the
                        // last-page tip and ends the spring so its indicator stops.
                        if (pageNum < allPageNum) {
                            pageNum = pageNum + 1;
                            loadMsg("" + pageNum, categoryId, type, sort, detail, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            svSupply.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svSupply.setHeader(new DefaultHeader(this));
        // The footer is left out in single-listing mode; loadMsg adds it once the first full list
        // is loaded.
        if (TextUtils.isEmpty(id)) {
            svSupply.setFooter(new DefaultFooter(this));
        }

        // 获取分类信息
        RetrofitRequest categoryRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getAllCategory("true"));
        categoryRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    classifyInfo = (FirstClassifyEntity) msg.obj;
                    classifyList = new ArrayList<>();
                    classifyList.add(new MyTag(88, "全部"));
                    for (int i = 0; i < classifyInfo.getLeveledCategoryList().get(0).size(); i++) {
                        MyTag tag = new MyTag(classifyInfo.getLeveledCategoryList().get(0).get(i).getId(), classifyInfo.getLeveledCategoryList().get(0).get(i).getName());
                        classifyList.add(tag);
                    }
                }
            }
        });

        // Opens either page 1 of the full list or just the listing named by the id extra.
        if (TextUtils.isEmpty(id)) {
            loadMsg("1", categoryId, type, sort, detail, 1);
        } else {
            loadOneSupply();
        }
    }

    /**
     * Copies each field of the single listing into a SupplyListBean so the list adapter can show
     * it like a page row. The row is appended without clearing, and a failed request shows
     * nothing.
     */
    private void loadOneSupply() {
        RetrofitRequest userRetrofit = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getOneSupply(id));
        userRetrofit.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    OneSupplyEntity entity = (OneSupplyEntity) msg.obj;
                    ArrayList<SupplyListEntity.SupplyListBean> list = new ArrayList<>();
                    SupplyListEntity.SupplyListBean supplyListBean = new SupplyListEntity.SupplyListBean();
                    supplyListBean.setId(entity.getSupply().getId());
                    supplyListBean.setCategoryId(entity.getSupply().getCategoryId());
                    supplyListBean.setImageUrl(entity.getSupply().getImageUrl());
                    supplyListBean.setDetail(entity.getSupply().getDetail());
                    supplyListBean.setType(entity.getSupply().getType());
                    supplyListBean.setCreateTime(entity.getSupply().getCreateTime());
                    supplyListBean.setAccountId(entity.getSupply().getAccountId());
                    supplyListBean.setStatus(entity.getSupply().getStatus());
                    supplyListBean.setImageUrlList(entity.getSupply().getImageUrlList());
                    supplyListBean.setCdnUrl(entity.getSupply().getCdnUrl());
                    supplyListBean.setCategoryName(entity.getSupply().getCategoryName());
                    supplyListBean.setSupplierAvatarUrl(entity.getSupply().getSupplierAvatarUrl());
                    supplyListBean.setSupplierInfo(entity.getSupply().getSupplierInfo());
                    supplyListBean.setSupplierMobileNumber(entity.getSupply().getSupplierMobileNumber());
                    supplyListBean.setIsUserCollectedSupply(entity.getSupply().isIsUserCollectedSupply());
                    list.add(supplyListBean);
                    supplyListAdapter.addAll(list);
                }
            }
        });
    }

    /**
     * The pageNum parameter shadows the field and is only sent as text. Callers must update the
     * field themselves. loadType is the load mode, not the type filter.
     */
    private void loadMsg(String pageNum, String categoryId, String type, String sort, String detail, final int loadType) {
        // The request is sent with the values passed in, not with the fields, so a caller must
        // pass the current filters itself.
        RetrofitRequest userRetrofit = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getSupplyList(pageNum, categoryId, type, sort, detail));
        userRetrofit.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    SupplyListEntity supplyListbean = (SupplyListEntity) msg.obj;
                    // loadType 1 replaces the list (search, refresh, filter or sort change) and loadType 2
                    // appends the next page. A failed request leaves the list untouched, finishes
                    // the spring view and steps a load-more page back.
                    if (loadType == 1) {
                        supplyListAdapter.clear();
                        // In single-listing mode the first replacing load (search, refresh, sort
                        // or filter) adds the footer that init left out, so load-more works from
                        // then on.
                        if (!TextUtils.isEmpty(id)) {
                            if (!isRefresh) {
                                isRefresh = true;
                                svSupply.setFooter(new DefaultFooter(SupplyActivity.this));
                            }
                        }
                    }
                    supplyListAdapter.addAll(supplyListbean.getSupplyList());
                    if (svSupply != null)
                        svSupply.onFinishFreshAndLoad();
                    // Updated after every successful page, whether it replaced or appended rows,
                    // so the load-more limit follows the latest server count.
                    allPageNum = supplyListbean.getTotalPageCount();
                } else {
                    if (svSupply != null)
                        svSupply.onFinishFreshAndLoad();
                    if (loadType == 2)
                        SupplyActivity.this.pageNum = SupplyActivity.this.pageNum - 1;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The history and release buttons sit behind the same login check as the row actions.
        int viewId = v.getId();
        if (viewId == R.id.iv_back_white) {
            finish();
        } else if (viewId == R.id.btn_supply_history) {
            if (TextUtils.isEmpty(getUsername())){
                startActivity(new Intent(SupplyActivity.this, LoginActivity.class));
            }else {
                startActivity(new Intent(this, SupplyHistoryActivity.class));
            }

        } else if (viewId == R.id.iv_release_supply) {
            if (TextUtils.isEmpty(getUsername())){
                startActivity(new Intent(SupplyActivity.this, LoginActivity.class));
            }else {
                startActivity(new Intent(this, ReleaseSupplyActivity.class));
            }

        } else if (viewId == R.id.rb_classify) {
            // The classify picker opens only after categories have loaded; before that a tip is
            // shown instead.
            if (classifyInfo != null) {
                // Opening either picker resets pageNum, the sort to "1" and the time button to tag
                // "down" and 时间正序, but nothing loads until an item is picked.
                pageNum = 1;
                rbClassify.setCompoundDrawables(null, null, triangleRedUp, null);
                rbTime.setTag("down");
                sort = "1";
                rbTime.setText("时间正序");
                showPop(rbClassify, classifyList, 0);
            } else {
                showTips(getString(R.string.no_intent));
            }

        } else if (viewId == R.id.rb_type) {
            pageNum = 1;
            rbType.setCompoundDrawables(null, null, triangleRedUp, null);
            rbTime.setTag("down");
            sort = "1";
            rbTime.setText("时间正序");
            showPop(rbType, typeList, 1);
        } else if (viewId == R.id.rb_time) {
            pageNum = 1;
            // Toggles the sort. For example, tag "down" gives sort "", tag "up", the red up arrow
            // and 时间倒序; the next tap switches back to "1", "down" and 时间正序. Each tap then reloads
            // page 1 with the other filters unchanged.
            if (rbTime.getTag().equals("down")) {
                sort = "";
                rbTime.setCompoundDrawables(null, null, triangleRedUp, null);
                rbTime.setTag("up");
                rbTime.setText("时间倒序");
            } else if (rbTime.getTag().equals("up")) {
                rbTime.setTag("down");
                sort = "1";
                rbTime.setCompoundDrawables(null, null, triangleRedDown, null);
                rbTime.setText("时间正序");
            }
            loadMsg("1", categoryId, type, sort, detail, 1);
        }

    }

    /**
     * Null until the category request succeeds; showPop reads it only through the classify button,
     * which is behind the classifyInfo check.
     */
    private ArrayList<MyTag> classifyList;

    private ArrayList<MyTag> typeList;

    private SupplyListAdapter supplyListAdapter;
    private SupplySelectAdapter supplySelectAdapter;

    /**
     * Inflates a new dropdown under the tapped button on each call. mtype 0 writes the picked id
     * to categoryId and any other value writes it to type. The list then reloads from page 1 with
     * the other filters kept.
     */
    private void showPop(final RadioButton view, ArrayList<MyTag> list, final int mtype) {

        //PopupWindow浮动下拉框布局
        rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.procurement_item_layout, null);
        rvProcurementItem = (RecyclerView) rlyt.findViewById(R.id.rv_procurement_item);
        rvProcurementItem.setHasFixedSize(true);
        rvProcurementItem.setLayoutManager(new LinearLayoutManager(this));

        // The shared adapter is emptied before the new tags are added, so entries from the other
        // picker do not remain.
        supplySelectAdapter.clear();
        supplySelectAdapter.addAll(list, mtype);
        rvProcurementItem.setAdapter(supplySelectAdapter);

        supplySelectAdapter.setOnItemClickListener(new SupplySelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View mView) {
                // Marks the picked position for this mtype in the adapter, and the button then
                // takes that tag's name as its label.
                supplySelectAdapter.reSetCheck(mtype, position);
                view.setText(supplySelectAdapter.getName(position));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                if (mtype == 0) {
                    categoryId = "" + supplySelectAdapter.getId(position);
                } else {
                    type = "" + supplySelectAdapter.getId(position);
                }
                loadMsg("1", categoryId, type, sort, detail, 1);
            }
        });

        // 创建弹出窗口并设置宽度，高度设置成LayoutParams.WRAP_CONTENT以后是窗口包含内容
        popupWindow = new PopupWindow(rlyt, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);// 外部点击该窗口窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));// 点击空白处时，隐藏掉pop窗口
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);// 窗口出现的样式
        // 在view的左下方显示窗口
        popupWindow.showAsDropDown(view);
        // Any dismissal, whether by picking or by an outside touch, turns the button's arrow back
        // to red down.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setCompoundDrawables(null, null, triangleRedDown, null);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int compoundButtonId = compoundButton.getId();
        if (compoundButtonId == R.id.rb_classify) { // 分类

            if (!isChecked) {
                rbClassify.setCompoundDrawables(null, null, triangleBlackDown, null);
            }

        } else if (compoundButtonId == R.id.rb_type) { // 类型

            if (!isChecked) {
                rbType.setCompoundDrawables(null, null, triangleBlackDown, null);
            }

        } else if (compoundButtonId == R.id.rb_time) { // 时间

            if (!isChecked) {
                rbTime.setCompoundDrawables(null, null, triangleBlackDown, null);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions together with this activity, which receives the
        // granted and denied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Gives EasyPermissions the rationale text, the settings and cancel labels and the denied
        // permissions, so the user can be sent to settings when asking again is blocked.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }
}
