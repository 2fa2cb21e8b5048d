/*
 * Shows a paged, filterable list of procurement needs and lets the user favourite entries, open
 * one for quoting, or reach the cart, quotes and a create screen. Every list fetch goes through
 * loadMsg, which sends page, category, status and sort. The fields pageNum, allPageNum,
 * categoryId, status and sort are shared by pull-to-refresh, load-more, the two filter popups and
 * the time-order toggle. A fetch with type 1 replaces the list and type 2 appends to it. onCreate
 * binds views first, then initViews builds the adapters that initEvents and init wire up, and init
 * makes the first page-1 request.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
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
import elvotra.fyh88.com.adapter.ProcurementAdapter;
import elvotra.fyh88.com.adapter.ProcurementItemAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ProcurementEntity;
import elvotra.fyh88.com.entity.ProcurementItemEntity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for the app bar, buttons and filter radio buttons, and as the
 * checked-change listener that greys a radio button's arrow when it loses its check.
 */
public class ProcurementActivity extends BaseAppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.btn_my_cart)
    Button btnMyCart;
    @BindView(R.id.btn_my_quote)
    Button btnMyQuote;
    @BindView(R.id.rv_procurement)
    RecyclerView rvProcurement;
    @BindView(R.id.sv_procurement)
    SpringView svProcurement;

    @BindView(R.id.rb_classify)
    RadioButton rbClassify;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    private LinearLayout rlyt;// 全部选项布局
    private RecyclerView rvProcurementItem;// 全部选项RecyclerView
    private ProcurementAdapter procurementAdapter;
    private ProcurementItemAdapter procurementItemAdapter;
    private PopupWindow popupWindow;
    /**
     * Arrow icons for the radio buttons; initViews sets their bounds because setCompoundDrawables
     * draws a drawable at its own bounds, which start empty.
     */
    private Drawable triangleRedUp, triangleRedDown, triangleBlackDown;
    /**
     * Fixed status choices, built in init and shown in the status popup.
     */
    private ArrayList<ProcurementItemEntity.PurchasingNeedCategoryListBean> statusList;
    private View mView;

    /**
     * categoryId and status are the current filters passed to every loadMsg call; categoryId is
     * emptied when the category entry with id 999 is picked.
     */
    private String categoryId = "";
    private String status = "";
    private String sort = "2";// 2时间正序，3时间倒序
    /**
     * These are the ids of the status options. showPop treats picks from the status list as status
     * choices and picks from the category list as categories.
     */
    private int[] statusIds = new int[]{0, 4, 6, 9};// 采购需求状态：全部、进行中、报价中、已完成
    /**
     * Category list from the server, or null until that request succeeds; the category button only
     * opens its popup when this is set.
     */
    private ProcurementItemEntity info = null;
    /**
     * pageNum is the last page requested and allPageNum the total page count from the most recent
     * successful load. Load-more compares them: with pageNum 3 and allPageNum 3 it shows the
     * last-page tip instead of fetching.
     */
    private int pageNum = 1;
    private int allPageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procurement);
        // Binding must come before initViews, which uses the bound fields; initViews also creates
        // the adapters that init attaches listeners to.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        triangleRedUp = getResources().getDrawable(R.mipmap.triangle_red_up);
        triangleRedUp.setBounds(0, 0, triangleRedUp.getMinimumWidth(), triangleRedUp.getMinimumHeight());
        triangleRedDown = getResources().getDrawable(R.mipmap.triangle_red_down);
        triangleRedDown.setBounds(0, 0, triangleRedDown.getMinimumWidth(), triangleRedDown.getMinimumHeight());
        triangleBlackDown = getResources().getDrawable(R.mipmap.triangle_black_down);
        triangleBlackDown.setBounds(0, 0, triangleBlackDown.getMinimumWidth(), triangleBlackDown.getMinimumHeight());
        tvAppbarTitle.setText("采购找样");
        ivAppbarMore.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_pub_pur));//  设置icon图标
        ivAppbarMore.setVisibility(View.VISIBLE);
        rvProcurement.setHasFixedSize(true);
        rvProcurement.setLayoutManager(new LinearLayoutManager(this));
        procurementAdapter = new ProcurementAdapter(this);
        // One item adapter serves both popups; showPop clears and refills it each time.
        procurementItemAdapter = new ProcurementItemAdapter(this);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
        // Radio buttons get both listeners: clicks open a popup or flip the time order, while
        // checked changes only reset the arrow of a button losing its check.
        rbClassify.setOnClickListener(this);
        rbAll.setOnClickListener(this);
        rbTime.setOnClickListener(this);
        btnMyCart.setOnClickListener(this);
        btnMyQuote.setOnClickListener(this);

        rbClassify.setOnCheckedChangeListener(this);
        rbAll.setOnCheckedChangeListener(this);
        rbTime.setOnCheckedChangeListener(this);

        svProcurement.setType(SpringView.Type.FOLLOW);
        svProcurement.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 500 ms on a Handler bound to the calling thread's looper, then
                // reloads page 1 with the current filters and replaces the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadMsg("" + pageNum, categoryId, status, sort, 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only asks for the next page while pages remain; on a failed append
                        // loadMsg steps pageNum back so the same page is retried.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadMsg("" + pageNum, categoryId, status, sort, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            // No request is made on this path, so the spring view's loading state
                            // is ended directly.
                            svProcurement.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svProcurement.setHeader(new DefaultHeader(this));
        svProcurement.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void init() {
        // The collect button needs a logged-in user and toggles the favourite according to the
        // row's current state. Any other tap opens QuoteActivity with the row's id passed as a
        // string extra.
        procurementAdapter.setOnItemClickListener(new ProcurementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (view.getId() == R.id.btn_procurement_collect) {// 点击收藏
                    if (TextUtils.isEmpty(getUsername())) {
                        startActivity(new Intent(ProcurementActivity.this, LoginActivity.class));
                        return;
                    }
                    if (procurementAdapter.isCollect(position)) {
                        cancelCollectProcurement(procurementAdapter.getId(position), position);
                    } else {
                        collectProcurement(procurementAdapter.getId(position), position);
                    }
                } else {// 点击item
                    int id = procurementAdapter.getId(position);
                    Intent intent1 = new Intent(ProcurementActivity.this, QuoteActivity.class);
                    intent1.putExtra("id", "" + id);
                    startActivity(intent1);
                }
            }
        });
        rvProcurement.setAdapter(procurementAdapter);
        // Categories load asynchronously. On success an entry with id 999 is put first so the
        // popup can offer every category; on failure info stays null.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getCategoryList())
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        if (httpMessage.isSuccess()) {
                            info = (ProcurementItemEntity) httpMessage.obj;
                            info.getPurchasingNeedCategoryList().add(0, new ProcurementItemEntity.PurchasingNeedCategoryListBean(999, "全部", ""));
                        }
                    }
                });
        statusList = new ArrayList<>();
        // Status options. Their ids come from statusIds and are sent as the status value.
        statusList.add(0, new ProcurementItemEntity.PurchasingNeedCategoryListBean(statusIds[0], "全部", ""));
        statusList.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(statusIds[1], "进行中", ""));
        statusList.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(statusIds[2], "报价中", ""));
        statusList.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(statusIds[3], "已完成", ""));
        // Loads the first page with no category or status filter and sort 2, the same values the
        // fields start with.
        loadMsg("1", "", "", "2", 1);
    }

    /**
     * Sends the favourite removal for pid and, on success, updates the row at the position
     * captured when the button was tapped. A failure shows the server message only if it is not
     * empty.
     */
    private void cancelCollectProcurement(int pid, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("purchasingNeedId", pid + "");
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).cancelCollectProcurement(map))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        if (httpMessage.isSuccess()) {
                            showTips("已取消收藏");
                            procurementAdapter.cancelCollectItem(position);
                        } else {
                            if (!TextUtils.isEmpty(httpMessage.message))
                                showTips(httpMessage.message);
                        }
                    }
                });
    }

    /**
     * Same flow as cancelCollectProcurement, but marks the row as a favourite on success.
     */
    private void collectProcurement(int pid, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("purchasingNeedId", pid + "");
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).collectProcurement(map))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        if (httpMessage.isSuccess()) {
                            showTips("收藏成功");
                            procurementAdapter.collectItem(position);
                        } else {
                            if (!TextUtils.isEmpty(httpMessage.message))
                                showTips(httpMessage.message);
                        }
                    }
                });
    }

    /**
     * @param mrb   选中的按钮
     * @param data  列表数据
     * @param flags 0-分类，1-全部（状态）
     */
    private void showPop(final RadioButton mrb, final List<ProcurementItemEntity.PurchasingNeedCategoryListBean> data, final int flags) {
        // A new popup layout and RecyclerView are inflated on each call, while the shared item
        // adapter is emptied and refilled with data and flags.
        rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.procurement_item_layout, null);
        rvProcurementItem = (RecyclerView) rlyt.findViewById(R.id.rv_procurement_item);
        rvProcurementItem.setHasFixedSize(true);
        rvProcurementItem.setLayoutManager(new LinearLayoutManager(this));

        procurementItemAdapter.clear();
        procurementItemAdapter.addAll(data, flags);
        rvProcurementItem.setAdapter(procurementItemAdapter);
        procurementItemAdapter.setOnItemClickListener(new ProcurementItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Marks the picked row as checked and copies its name onto the radio button that
                // opened the popup.
                procurementItemAdapter.reSetCheck(flags, position);
                mrb.setText(procurementItemAdapter.getName(position));
                if (popupWindow != null) {
                    // popupWindow is nulled before dismissing so the dismiss listener sees null
                    // and skips its reload; this pick triggers its own reload below.
                    PopupWindow picked = popupWindow;
                    popupWindow = null;
                    picked.dismiss();
                }
                if (flags == 1) {
                    // A status pick sends the id the adapter reports for that row, so an id of 6
                    // becomes status "6"; the category filter is left as it is.
                    status = procurementItemAdapter.getId(position) + "";
                } else {
                    // 999 is the id given to the inserted all-categories entry in init, so picking
                    // it clears the category filter instead of sending that id.
                    if (procurementItemAdapter.getId(position) == 999)
                        categoryId = "";
                    else
                        categoryId = procurementItemAdapter.getId(position) + "";
                }
                // Always requests page 1 with type 1, so the list is replaced; pageNum was already
                // set to 1 when the popup opened.
                loadMsg("1", categoryId, status, sort, 1);
            }
        });
        // Being focusable and outside-touchable, with a background drawable, the popup closes on a
        // touch outside it, which runs the dismiss listener.
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);
        popupWindow.showAsDropDown(mrb);
        // Whatever closes the popup, the button's arrow goes back to pointing down. A dismissal
        // without a pick reloads page 1 with the current filters.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mrb.setCompoundDrawables(null, null, triangleRedDown, null);
                if (popupWindow != null)
                    loadMsg("1", categoryId, status, sort, 1);
            }
        });
    }

    /**
     * Fetches one page of procurement needs with the given filters, sending the page and sort as
     * strings. types 1 replaces the list (refresh, filter changes, sort changes) and types 2
     * appends to it (load-more). Either way, the spring view's refresh or load state is ended when
     * the response arrives.
     */
    private void loadMsg(String pgNumStr, String categoId, String sta, String sortStr, final int types) {
        Log.i("ElvoTra", "loadMsg: " + pgNumStr + "--" + categoId + "--" + sta + "--" + sortStr);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getProcurementList(pgNumStr, categoId, sta, sortStr))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        if (httpMessage.isSuccess()) {
                            ProcurementEntity info = (ProcurementEntity) httpMessage.obj;
                            // A refresh after scrolling to page 3, for example, clears the rows of
                            // all three pages and shows only page 1.
                            if (types == 1)
                                procurementAdapter.clear();
                            procurementAdapter.addAll(info.getPurchasingNeedList());
                            if (svProcurement != null)
                                svProcurement.onFinishFreshAndLoad();
                            // Total pages are taken from each successful response, so a filter
                            // change also changes how far load-more can go.
                            allPageNum = info.getTotalPageCount();
                        } else {
                            // A failed append undoes the increment from onLoadmore: if the step
                            // from page 2 to 3 fails, pageNum goes back to 2, so the next
                            // load-more asks for page 3 again.
                            if (types == 2)
                                pageNum--;
                            if (svProcurement != null)
                                svProcurement.onFinishFreshAndLoad();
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
            // Publishing needs a logged-in user; otherwise the login screen opens instead.
            case R.id.iv_appbar_more:
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(this, IssueActivity.class);
                    intent.putExtra("type", "creat");
                    startActivity(intent);
                }
                break;
            case R.id.rb_classify:
                // Opening a filter popup resets the time order to ascending along with its label.
                // The list reloads when an item is picked or the popup is dismissed.
                pageNum = 1;
                // The red up arrow marks the open popup; the dismiss listener turns it back to red
                // down.
                rbClassify.setCompoundDrawables(null, null, triangleRedUp, null);
                rbTime.setTag("down");
                sort = "2";
                rbTime.setText("时间正序");
                if (info != null) {
                    showPop(rbClassify, info.getPurchasingNeedCategoryList(), 0);
                } else
                    showTips(getString(R.string.no_intent));
                break;
            case R.id.rb_all:
                pageNum = 1;
                rbAll.setCompoundDrawables(null, null, triangleRedUp, null);
                rbTime.setTag("down");
                sort = "2";
                rbTime.setText("时间正序");
                // The status popup needs no server data, so unlike the category button it always
                // opens.
                showPop(rbAll, statusList, 1);
                break;
            case R.id.rb_time:
                pageNum = 1;
                // The tag holds the current order: "down" means sort 2 and "up" means sort 3. Each
                // tap flips the tag, label, arrow and sort, then reloads page 1.
                if (rbTime.getTag().equals("down")) {
                    sort = "3";
                    rbTime.setCompoundDrawables(null, null, triangleRedUp, null);
                    rbTime.setTag("up");
                    rbTime.setText("时间倒序");
                } else if (rbTime.getTag().equals("up")) {
                    rbTime.setTag("down");
                    sort = "2";
                    rbTime.setCompoundDrawables(null, null, triangleRedDown, null);
                    rbTime.setText("时间正序");
                }
                loadMsg("1", categoryId, status, sort, 1);
                break;
            case R.id.btn_my_cart:
                // The cart and quote screens also require login.
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, MyCartActivity.class));
                }
                break;
            case R.id.btn_my_quote:
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, MyQuoteActivity.class));
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.rb_classify:
                if (!isChecked) {
                    rbClassify.setCompoundDrawables(null, null, triangleBlackDown, null);
                }
                break;
            case R.id.rb_all:
                if (!isChecked) {
                    rbAll.setCompoundDrawables(null, null, triangleBlackDown, null);
                }
                break;
            case R.id.rb_time:
                if (!isChecked) {
                    rbTime.setCompoundDrawables(null, null, triangleBlackDown, null);
                }
                break;
        }
    }
}
