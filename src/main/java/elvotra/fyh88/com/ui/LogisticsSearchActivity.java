/*
 * Lets the user search products by name, page through the results in a pull-to-refresh list, tick
 * products and attach a freight template to them from a bottom popup. onCreate binds the views,
 * builds the list and spring view, wires the listeners, then init() fetches the template list into
 * info. A search action stores the query and loads page 1, and pull-down and pull-up reload or
 * extend it. pageNum, allPageNum and searchDetial are shared by the search, refresh and load-more
 * paths. The template popup is opened for one row (its position) or for all ticked rows (-1), and
 * bindTemplate posts the choice and then updates the list.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ListLogisticsAdapter;
import elvotra.fyh88.com.adapter.SelectLogisticsTemplateAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.TemplateListEntity;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;

public class LogisticsSearchActivity extends BaseAppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Filled by the generated binding when ButterKnife.bind runs in onCreate, so none of these may
     * be touched before that call.
     */
    @BindView(R.id.iv_back_white)
    ImageView ivBackWhite;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_order_search)
    RecyclerView rvOrderSearch;
    @BindView(R.id.sv_order_search)
    SpringView svOrderSearch;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.rl_logistics_search)
    RelativeLayout rlLogisticsSearch;
    @BindView(R.id.btn_order_all)
    Button btnOrderAll;


    /**
     * Holds the product rows and their ticked state, and supplies the product id lists that are
     * sent when binding a template.
     */
    private ListLogisticsAdapter listLogisticsAdapter;

    /**
     * pageNum is the last page requested, and allPageNum is the total page count from the last
     * successful response; load-more only advances while pageNum < allPageNum.
     */
    private int pageNum = 1;
    private int allPageNum = 1;

    // 搜索关键字
    private String searchDetial = "";

    /**
     * Both are rebuilt on every showPop call, and closePopup nulls popupWindow once it is
     * dismissed.
     */
    private PopupWindow popupWindow;
    private LinearLayout rlyt;
    /**
     * Sent as a query parameter with every search, passed to showPop as the template to pre-check,
     * and after a successful bind it decides whether rows are removed or updated in place.
     */
    private String id = "";
    /**
     * Templates loaded once by init and shared with the popup and list adapters; while it is
     * empty, both template buttons only show a tip.
     */
    private ArrayList<MyTag> info = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_search);
        // Must follow setContentView, because the binding looks views up in the decor view;
        // initViews must run before initEvents, which sets a listener on the adapter that
        // initViews creates.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        rvOrderSearch.setHasFixedSize(true);
        rvOrderSearch.setLayoutManager(new LinearLayoutManager(this));
        listLogisticsAdapter = new ListLogisticsAdapter(this);
        rvOrderSearch.setAdapter(listLogisticsAdapter);
        etSearch.setHint("请输入产品名称");


        // Both callbacks run after a 500 ms delay and read searchDetial when they fire, so they
        // repeat the last submitted search, not the text currently in the box.
        svOrderSearch.setType(SpringView.Type.FOLLOW);
        svOrderSearch.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh always restarts from the first page and replaces the list (type
                        // 1).
                        pageNum = 1;
                        loadData(pageNum, 1, searchDetial);

                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 3 and pageNum 2, page 3 is requested; with
                        // pageNum 3, only the tip is shown.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2, searchDetial);

                        } else {
                            showTips("当前已经是最后一页了");
                            // No request is made here, so the spring view has to be finished
                            // directly or its footer would keep spinning.
                            svOrderSearch.onFinishFreshAndLoad();
                        }

                    }
                }, 500);
            }
        });
        svOrderSearch.setHeader(new DefaultHeader(LogisticsSearchActivity.this));
        svOrderSearch.setFooter(new DefaultFooter(LogisticsSearchActivity.this));
    }

    /**
     * type 1 replaces the list (search or refresh) and shows a tip on an empty result. type 2
     * appends a further page. A failed response keeps the list and allPageNum, steps a load-more
     * page back and finishes the spring view.
     */
    private void loadData(int pageNumber, final int type, String searchDetail) {
        // The page number is sent as a string, along with the query and id.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getShopByFreightTemplateId(searchDetail, pageNumber + "", id)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    UserProductEntity wanghuoEntity = (UserProductEntity) msg.obj;
                    if (type == 1) {
                        // An empty first page shows a tip, but the list is still cleared below so
                        // that old rows do not linger.
                        if (wanghuoEntity.getProducts().size() == 0) {
                            showTips("暂无搜索结果，请输入正确的产品名称");
                        }
                        listLogisticsAdapter.clear();
                    }
                    if (wanghuoEntity.getProducts().size() > 0) {
                        // The template list is handed over with every page of products.
                        listLogisticsAdapter.addAll(wanghuoEntity.getProducts(), info);
                    }
                    if (null != svOrderSearch) {
                        svOrderSearch.onFinishFreshAndLoad();
                    }
                    // Updated only on success, so a failed call leaves the previous page limit in
                    // force.
                    allPageNum = wanghuoEntity.getTotalPageCount();
                } else {
                    if (type == 2) {
                        // Steps back so that the next load-more retries the same page; a refresh
                        // keeps pageNum at 1.
                        pageNum--;
                    }
                    if (null != svOrderSearch) {
                        svOrderSearch.onFinishFreshAndLoad();
                    }
                }


            }
        });
    }

    /**
     * Marks as checked only the template whose id, as a string, equals templateId and unchecks the
     * rest, so the batch button's "" leaves nothing pre-selected; mposition is a row index, or -1
     * for the ticked rows.
     */
    private void showPop(String templateId, final int mposition) {
        for (int i = 0; i < info.size(); i++) {
            if (templateId.equals(info.get(i).getId() + ""))
                info.get(i).setChecked(true);
            else
                info.get(i).setChecked(false);
        }
        rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_pop_logistics, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // A background drawable is set and the window is focusable, so the popup takes focus and
        // can be dismissed with the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        final RecyclerView rv = (RecyclerView) rlyt.findViewById(R.id.rv_logistics_template);
        final Button btnSure = (Button) rlyt.findViewById(R.id.btn_sure_logistics);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));

        final SelectLogisticsTemplateAdapter selectLogisticsTemplateAdapter = new SelectLogisticsTemplateAdapter(this);
        rv.setAdapter(selectLogisticsTemplateAdapter);
        selectLogisticsTemplateAdapter.clear();
        // Filled from info after the checked flags were set above, so the matching template starts
        // selected.
        selectLogisticsTemplateAdapter.addAll(info);
        selectLogisticsTemplateAdapter.setOnItemClickListener(new SelectLogisticsTemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                selectLogisticsTemplateAdapter.changeTemplate(position);
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects re-binding when id is set and the chosen template equals it.
                if (!TextUtils.isEmpty(id) && id.equals(selectLogisticsTemplateAdapter.getTemplateId())) {
                    showTips("该产品当前模流模版和所选择模版相同，请重新选择！");
                    return;
                }
                bindTemplate(selectLogisticsTemplateAdapter,mposition);
            }
        });
        popupWindow.showAtLocation(rlLogisticsSearch, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity while the popup shows, and the dismiss listener
        // restores full opacity.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });
    }

    /**
     * 绑定或替换模版
     */
    private void bindTemplate(final SelectLogisticsTemplateAdapter mselectLogisticsTemplateAdapter, final int mposition) {
        // Needs a selected template; for template type "2", every affected product must have a
        // weight, otherwise isWeightNull returns non-empty text naming the items, the dialog
        // reports it and no request is sent.
        if (TextUtils.isEmpty(mselectLogisticsTemplateAdapter.getTemplateId())) {
            showTips("请选择一个物流模版");
            return;
        }
        final String  productIds;
        // -1 means the batch path: the ids of all ticked rows are used instead of a single row's
        // id.
        if (mposition == -1){
            productIds = listLogisticsAdapter.getId();
            if (mselectLogisticsTemplateAdapter.getTemplateType().equals("2") && !TextUtils.isEmpty(listLogisticsAdapter.isWeightNull())) {
                // Both dialog handlers are empty, so the dialog is only informative.
                showCustomMutiDialog("提示", "当前第" + listLogisticsAdapter.isWeightNull() + "项无重量属性，无法关联该模版，请前往PC端设置重量", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {

                    }

                    @Override
                    public void CancelClick() {

                    }
                });
                return;
            }
        }else {
            productIds = listLogisticsAdapter.getId(mposition);
            if (mselectLogisticsTemplateAdapter.getTemplateType().equals("2") && !TextUtils.isEmpty(listLogisticsAdapter.isWeightNull(mposition))) {
                showCustomMutiDialog("提示", "当前第" + listLogisticsAdapter.isWeightNull(mposition) + "项无重量属性，无法关联该模版，请前往PC端设置重量", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {

                    }

                    @Override
                    public void CancelClick() {

                    }
                });
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        // The server receives the template id and the product id string under these two keys.
        map.put("freightTemplateId", mselectLogisticsTemplateAdapter.getTemplateId());
        map.put("productIds", productIds);

        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).bindTemplate(map)).handRequest(
                new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            showTips("绑定成功");
                            // On success the popup closes; when id is set, the bound rows are
                            // removed from the list, otherwise their template is changed in place.
                            closePopup();
                            if (mposition == -1){
                                if (!TextUtils.isEmpty(id)) {
                                    listLogisticsAdapter.deleteSelectItem(productIds);
                                } else {
                                    listLogisticsAdapter.changeSelectItem(productIds, mselectLogisticsTemplateAdapter.getTemplateId());
                                }
                            }else {
                                if (!TextUtils.isEmpty(id)) {
                                    listLogisticsAdapter.deleteItem(mposition);
                                } else {
                                    listLogisticsAdapter.changeItem(mposition, mselectLogisticsTemplateAdapter.getTemplateId());
                                }
                            }
                        } else {
                            // On failure the server message is shown and the popup stays open for
                            // another choice.
                            showTips(msg.message);
                        }
                    }
                });
    }

    private void setWindowBackground(float bgAlpha) {
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Changes the alpha of the activity's own window, which is what dims the screen behind the
        // popup.
        layoutParams.alpha = bgAlpha;
        getWindow().setAttributes(layoutParams);
    }

    private void closePopup() {
        // The null check lets this run when no popup is open.
        if (popupWindow != null) {

            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void initEvents() {
        ivBackWhite.setOnClickListener(this);
        ivClearSearch.setOnClickListener(this);
        btnOrderAll.setOnClickListener(this);
        cbCheckAll.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the box holds text.
                if (editable.toString().length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    ivClearSearch.setVisibility(View.GONE);
                }
            }
        });
        listLogisticsAdapter.setOnItemClickListener(new ListLogisticsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Dispatches on the clicked child view: a row checkbox re-syncs the check-all box,
                // and the row's template button opens the popup for that position.
                switch (view.getId()) {
                    case R.id.cb_sure:
                        if (listLogisticsAdapter.isAllChecked()) {
                            cbCheckAll.setChecked(true);
                        } else {
                            cbCheckAll.setChecked(false);
                        }
                        break;
                        case R.id.btn_select_logistics:
                        // info stays empty until init's request succeeds, and it also stays empty
                        // when no templates exist.
                        if (info.size()==0) {
                            showTips("您暂未设置物流模版，请前往PC端设置");
                        } else {
                            showPop(id,position);
                        }
                        break;
                }

            }
        });

    }

    @Override
    protected void init() {
        // Runs once from onCreate; each template becomes an unchecked MyTag, with its calculation
        // type stored through setBackgroundResId. A failed request leaves info empty.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getTemplateList()).handRequest(
                new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            TemplateListEntity templateList = (TemplateListEntity) msg.obj;
                            for (int i = 0; i < templateList.getFreightTemplateList().size(); i++) {
                                MyTag myTag = new MyTag(templateList.getFreightTemplateList().get(i).getId(), false, templateList.getFreightTemplateList().get(i).getName());
                                myTag.setBackgroundResId(templateList.getFreightTemplateList().get(i).getCalculationType());
                                info.add(myTag);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_white:
                finish();
                break;
            case R.id.iv_clear_search:
                etSearch.setText("");
                break;
            // The batch button needs templates to exist and at least one ticked product, because
            // getId() returns empty text when none are ticked.
            case R.id.btn_order_all:
                if (info.size()==0) {
                    showTips("您暂未设置物流模版，请前往PC端设置");
                } else {
                    if (TextUtils.isEmpty(listLogisticsAdapter.getId())) {
                        showTips("请至少选择一个产品");
                    } else {
                        showPop("",-1);
                    }
                }

                break;
            case R.id.cb_check_all:
                // Applies the box's new state to every row.
                listLogisticsAdapter.changeCheck(cbCheckAll.isChecked());
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search key is handled: it hides the keyboard, stores the query for refresh and
        // load-more, and reloads from page 1. Returning true consumes the action, while other
        // actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager im = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            searchDetial = etSearch.getText().toString();
            pageNum = 1;
            loadData(1, 1, searchDetial);
            return true;
        }
        return false;
    }
}
