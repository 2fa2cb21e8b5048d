/*
 * Shows a paged, filterable list from getProcurementList in a RecyclerView, with pull-to-refresh
 * and load-more through the SpringView, two dropdown popups and a button that flips the time
 * order. The category popup uses a list fetched from the server, and the status popup uses a list
 * built locally. onCreateView binds the views and then calls initViews, initEvents and init in
 * that order, because init attaches listeners to the adapters that initViews creates and then
 * starts the first load. Every reload goes through loadMsg, which gets the filters held in
 * categoryId, status and sort, while pageNum and allPageNum drive paging. The collect buttons and
 * the appbar icon send users with an empty username to LoginActivity.
 */
package elvotra.fyh88.com.fragment;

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
import elvotra.fyh88.com.ui.IssueActivity;
import elvotra.fyh88.com.ui.LoginActivity;
import elvotra.fyh88.com.ui.QuoteActivity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for the appbar icon and the three filter buttons, and as the
 * checked-change listener that resets their arrows.
 */
public class NewProcurementFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.view_procurement)
    View viewProcurement;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rv_procurement)
    RecyclerView rvProcurement;
    @BindView(R.id.rb_classify)
    RadioButton rbClassify;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.sv_procurement)
    SpringView svProcurement;  // 下拉刷新
    /**
     * Inflated again on each showPop call, so it only ever holds the list of the popup opened
     * last.
     */
    private RecyclerView rvProcurementItem;

    private ProcurementAdapter procurementAdapter;
    private ProcurementItemAdapter procurementItemAdapter;

    private View mView;
    /**
     * These drawables get their bounds in initViews because setCompoundDrawables draws nothing for
     * a drawable whose bounds are empty.
     */
    private Drawable triangleRedUp;
    private Drawable triangleRedDown;
    private Drawable triangleBlackDown;
    /**
     * Holds the open popup; it is set to null just before a pick dismisses it, which tells the
     * dismiss listener not to reload a second time.
     */
    private PopupWindow popupWindow;
    private LinearLayout rlyt;
    /**
     * An empty string means no filter; categoryId and status are read when a reload is started, so
     * changing them alone does not refresh the list.
     */
    private String categoryId = "";
    private String status = "";
    /**
     * Either "2" or "3", kept in step with rbTime's tag: "down" goes with "2" and "up" with "3".
     */
    private String sort = "2";
    /**
     * Ids of the status popup entries, in display order. showPop sends picks from the status popup
     * as status.
     */
    private int statusIds[] = {0, 4, 6, 9};
    /**
     * Entries for the status popup, filled once in init.
     */
    private ArrayList<ProcurementItemEntity.PurchasingNeedCategoryListBean> plist;
    /**
     * Stays null until the category request in init succeeds; until then the category button shows
     * a tip instead of a popup.
     */
    private ProcurementItemEntity info = null;
    /**
     * pageNum is the page last asked for; allPageNum is the page count from the latest successful
     * reply and starts at 1, so load-more before any reply shows the last-page tip.
     */
    private int pageNum = 1;
    private int allPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_new_procurement, container, false);
        ButterKnife.bind(this, mView);

        initViews();
        initEvents();
        init();
        return mView;
    }

    @Override
    protected void initViews() {
        triangleRedUp = getResources().getDrawable(R.mipmap.triangle_red_up);
        triangleRedUp.setBounds(0, 0, triangleRedUp.getMinimumWidth(), triangleRedUp.getMinimumHeight());
        triangleRedDown = getResources().getDrawable(R.mipmap.triangle_red_down);
        triangleRedDown.setBounds(0, 0, triangleRedDown.getMinimumWidth(), triangleRedDown.getMinimumHeight());
        triangleBlackDown = getResources().getDrawable(R.mipmap.triangle_black_down);
        triangleBlackDown.setBounds(0, 0, triangleBlackDown.getMinimumWidth(), triangleBlackDown.getMinimumHeight());
        // The spacer view is sized to the height from getStatusBarHeight so the app bar sits below
        // the status bar; the cast requires the spacer's parent to be a LinearLayout.
        int statusHeight = getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewProcurement.getLayoutParams();
        layoutParams.height = statusHeight;
        viewProcurement.setLayoutParams(layoutParams);

        ivAppbarBack.setVisibility(View.GONE);
        tvAppbarTitle.setText("采购专区");
        ivAppbarMore.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_pub_pur));
        ivAppbarMore.setVisibility(View.VISIBLE);

        // Both adapters are created here, and init relies on them existing before it sets their
        // listeners.
        rvProcurement.setHasFixedSize(true);
        rvProcurement.setLayoutManager(new LinearLayoutManager(getActivity()));
        procurementAdapter = new ProcurementAdapter(getActivity());
        procurementItemAdapter = new ProcurementItemAdapter(getActivity());
    }

    @Override
    protected void initEvents() {
        ivAppbarMore.setOnClickListener(this);
        rbClassify.setOnClickListener(this);
        rbAll.setOnClickListener(this);
        rbTime.setOnClickListener(this);

        rbClassify.setOnCheckedChangeListener(this);
        rbAll.setOnCheckedChangeListener(this);
        rbTime.setOnCheckedChangeListener(this);

        svProcurement.setType(SpringView.Type.FOLLOW);
        svProcurement.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // The 500 ms delay runs the reload later on the thread that created the Handler;
                // refresh always restarts at page 1 and replaces the list (type 1).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 向第一页请求
                        pageNum = 1;
                        loadMsg(pageNum + "", categoryId, status, sort, 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Example: with allPageNum 3 and pageNum 2, the next pull asks for page
                        // "3" and appends (type 2); at pageNum 3 it shows the tip and ends the
                        // footer animation here, since no request will do it.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadMsg(pageNum + "", categoryId, status, sort, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            svProcurement.onFinishFreshAndLoad();
                        }
                    }

                }, 500);
            }
        });
        svProcurement.setHeader(new DefaultHeader(getActivity()));
        svProcurement.setFooter(new DefaultFooter(getActivity()));
    }

    @Override
    protected void init() {
        // The adapter reports which child view was tapped: the collect button toggles the saved
        // state according to isCollect, and any other view opens QuoteActivity with the entry id
        // passed as a string extra "id".
        procurementAdapter.setOnItemClickListener(new ProcurementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                if (view.getId() == R.id.btn_procurement_collect) {
                    if (TextUtils.isEmpty(getUsername())) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        if (procurementAdapter.isCollect(position)) {
                            cancelCollectProcurement(procurementAdapter.getId(position), position);
                        } else {
                            collectProcurement(procurementAdapter.getId(position), position);
                        }
                    }
                } else {
                    int id = procurementAdapter.getId(position);
                    Intent intent = new Intent(getActivity(), QuoteActivity.class);
                    intent.putExtra("id", id + "");
                    startActivity(intent);
                }
            }
        });
        rvProcurement.setAdapter(procurementAdapter);


        // On success the "全部" entry with id 999 is inserted at index 0, and showPop treats 999 as
        // clearing the category filter.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getCategoryList()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    info = (ProcurementItemEntity) msg.obj;
                    info.getPurchasingNeedCategoryList().add(0, new ProcurementItemEntity.PurchasingNeedCategoryListBean(999, "全部", ""));
                }
            }
        });

        // The status popup list is built locally from statusIds.
        plist = new ArrayList<>();
        plist.add(0, new ProcurementItemEntity.PurchasingNeedCategoryListBean(statusIds[0], "全部", ""));
        plist.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(statusIds[1], "进行中", ""));
        plist.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(statusIds[2], "报价中", ""));
        plist.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(statusIds[3], "已完成", ""));
        // First load: page 1, no category or status, sort "2", replacing the list, which matches
        // the field defaults.
        loadMsg("1", "", "", "2", 1);
    }

    /**
     * Sends the entry id as purchasingNeedId; the row is updated only on success, using the
     * position captured at tap time, so that position must still refer to the same row when the
     * reply arrives.
     */
    private void cancelCollectProcurement(int id, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("purchasingNeedId", id + "");

        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).cancelCollectProcurement(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("已取消收藏");
                    procurementAdapter.cancelCollectItem(position);
                } else {
                    if (!TextUtils.isEmpty(msg.message))
                        showTips(msg.message);
                }
            }
        });
    }

    /**
     * Same flow as cancelCollectProcurement but with the collect endpoint; a failure shows the
     * server message only when it is non-empty.
     */
    private void collectProcurement(int id, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("purchasingNeedId", id + "");

        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).collectProcurement(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("收藏成功");
                    procurementAdapter.collectItem(position);
                } else {
                    if (!TextUtils.isEmpty(msg.message))
                        showTips(msg.message);
                }
            }
        });
    }

    /**
     * Builds a new layout and PopupWindow on every call but reuses the one procurementItemAdapter.
     * Its contents are replaced each time. popType is 0 for categories and 1 for statuses.
     */
    private void showPop(final RadioButton view, List<ProcurementItemEntity.PurchasingNeedCategoryListBean> list, final int popType) {
        // 加载popupWindow的布局文件
        rlyt = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.procurement_item_layout, null);
        rvProcurementItem = (RecyclerView) rlyt.findViewById(R.id.rv_procurement_item);
        rvProcurementItem.setHasFixedSize(true);
        rvProcurementItem.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The one shared adapter is cleared and refilled with this popup's list, and its item
        // listener is replaced too, so the listener captures this call's button and popType.
        procurementItemAdapter.clear();
        procurementItemAdapter.addAll(list, popType);
        rvProcurementItem.setAdapter(procurementItemAdapter);
        procurementItemAdapter.setOnItemClickListener(new ProcurementItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                procurementItemAdapter.reSetCheck(popType, position);
                view.setText(procurementItemAdapter.getName(position));

                // Clearing popupWindow before dismiss makes the dismiss listener skip its reload,
                // since the reload below already covers the pick.
                if (popupWindow != null) {
                    PopupWindow picked = popupWindow;
                    popupWindow = null;
                    picked.dismiss();
                }
                // A status pick sets status. 999 clears the category filter. Every other id
                // becomes categoryId.
                if (popType == 1) {
                    status = procurementItemAdapter.getId(position) + "";
                } else if (procurementItemAdapter.getId(position) == 999) {
                    categoryId = "";
                } else
                    categoryId = procurementItemAdapter.getId(position) + "";

                // Example: picking the category entry whose id is 999 sets categoryId to "" and
                // reloads page 1 with the current status and sort, replacing the list.
                loadMsg("1", categoryId, status, sort, 1);
            }
        });

        // 根据popupWindow的长宽来加载它的布局
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Being focusable and outside-touchable, with a background set, lets a touch outside the
        // popup dismiss it, which ends in the dismiss listener below.
        popupWindow.setFocusable(true);         // 要为popupWindow设置背景，这样才能隐藏
        popupWindow.setOutsideTouchable(true);
        BitmapDrawable dw = new BitmapDrawable(null, "");
        popupWindow.setBackgroundDrawable(dw);

        //设置自定义动画
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);
        // 相对于某个控件的位置（例如正好在某个控件的下面）  设置popupWindow在按钮下方时，要传入控件的view,如果其他位置有需要再传入x,y
        popupWindow.showAsDropDown(view);
        // Runs on any dismissal, whether by a pick or an outside touch, and turns the arrow from
        // red-up to red-down. A dismissal without a pick reloads page 1 with the current filters.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts back the red down arrow while the button stays checked; onCheckedChanged
                // turns it black only once the button is unchecked.
                view.setCompoundDrawables(null, null, triangleRedDown, null);
                if (popupWindow != null) {
                    loadMsg("1", categoryId, status, sort, 1);
                }
            }
        });
    }

    /**
     * type 1 replaces the list, and any other value appends. On failure the list and allPageNum
     * are left unchanged.
     */
    private void loadMsg(String pageNo, String categoryId, String status, String order, final int type) {
        // The parameters share names with the fields, so the request uses the values passed in and
        // not the current fields.
        Log.i("ElvoTra", "loadMsg: " + pageNo + "--" + categoryId + "--" + status + "--" + order);

        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getProcurementList(pageNo, categoryId, status, order)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    ProcurementEntity procurementEntity = (ProcurementEntity) msg.obj;
                    if (type == 1) {
                        procurementAdapter.clear();
                    }
                    procurementAdapter.addAll(procurementEntity.getPurchasingNeedList());
                    // svProcurement is set to null by the binding's unbind, so a reply that
                    // arrives after that skips the animation call.
                    if (svProcurement != null) {
                        svProcurement.onFinishFreshAndLoad();
                    }

                    // allPageNum changes only on success; a reply with 3 here lets load-more go up
                    // to page 3.
                    allPageNum = procurementEntity.getTotalPageCount();
                } else {
                    // A failed load-more undoes the increment made in onLoadmore so the same page
                    // is asked for next time: page 2 fails and pageNum drops back to 1.
                    if (type == 2) {
                        pageNum--;
                    }
                    if (svProcurement != null) {
                        svProcurement.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_more:
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), IssueActivity.class);
                    intent.putExtra("type", "creat");
                    startActivity(intent);
                }
                break;
            case R.id.rb_classify:
                // Each filter button resets pageNum to 1; opening either popup also resets the
                // time toggle to "down" and sort "2", so the popup's reload uses sort "2".
                pageNum = 1;
                rbClassify.setCompoundDrawables(null, null, triangleRedUp, null);
                rbTime.setTag("down");
                sort = "2";
                rbTime.setText("时间正序");
                if (info != null) {
                    showPop(rbClassify, info.getPurchasingNeedCategoryList(), 0);
                } else {
                    showTips(getString(R.string.no_intent));
                }
                break;
            case R.id.rb_all:
                pageNum = 1;
                rbAll.setCompoundDrawables(null, null, triangleRedUp, null);
                rbTime.setTag("down");
                sort = "2";
                rbTime.setText("时间正序");
                showPop(rbAll, plist, 1);
                break;
            case R.id.rb_time:
                pageNum = 1;
                // rbTime must carry a tag before its first press, since getTag().equals is called
                // on it; each press flips the tag and reloads page 1 in the new order.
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
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only unchecking is handled, and it gives the button a black down arrow; the red arrows
        // are set by onClick and the dismiss listener.
        switch (buttonView.getId()) {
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
            default:
                break;
        }
    }
}
