/*
 * Shows a two-column grid of pattern items that the user can filter by category tab or keyword,
 * page through, mark as favourites or open in a detail screen. Category tabs and classifyList tags
 * are built side by side, so a tab's position indexes its tag. Every tab switch, search, refresh
 * or load-more goes through loadData with that tag and the current keyword. loadData shares
 * pageNum, allPageNum and loadSeq with the SpringView callbacks: type 1 replaces the grid from
 * page one, and type 2 appends the next page.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SelectFlowerAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.CatagoryListEntity;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking a flower pattern. There is one tab per pattern category, plus keyword search
 * and a pull-to-refresh / load-more grid. A FLOWER_RESULT_CODE result from the detail screen is passed back to
 * this screen's caller.
 */
public class SelectFlowerActivity extends BaseAppCompatActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tbl_flower_classify)
    TabLayout tblFlowerClassify;
    @BindView(R.id.rv_select_flower)
    RecyclerView rvSelectFlower;
    @BindView(R.id.sv_select_flower)
    SpringView svSelectFlower;

    /**
     * Kept parallel to the tabs: index 0 is the id -1 tag for the first tab, and each later tag is
     * added together with its tab, so classifyList.get(tabPosition) yields that tab's tag.
     */
    private List<MyTag> classifyList;
    private SelectFlowerAdapter selectFlowerAdapter;
    /**
     * The page last requested; load-more raises it before its request, and loadData lowers it
     * again if that append fails.
     */
    private int pageNum = 1;
    /**
     * The total page count from the newest successful response; load-more stops asking for pages
     * once pageNum reaches it.
     */
    private int allPageNum = 1;
    private int selectTblPosition = 0;
    /**
     * The keyword reused by refresh and load-more so that later pages stay within the same search;
     * it is cleared whenever a tab is selected.
     */
    private String searchTitle = "";
    /**
     * Incremented for each page request. Only the response of the newest request is applied.
     */
    private int loadSeq = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_flower);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("选择花型");
        etSearch.setOnEditorActionListener(this);
        classifyList = new ArrayList<>();
        tblFlowerClassify.addTab(tblFlowerClassify.newTab().setText("全部"));
        svSelectFlower.setType(SpringView.Type.FOLLOW);
        svSelectFlower.setListener(new SpringView.OnFreshListener() {//刷新控件
            @Override
            public void onRefresh() {
                // The 500 ms delay lets the pull animation show before page one is reloaded with
                // the current tab's tag and keyword.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadData(pageNum, 1, classifyList.get(selectTblPosition), searchTitle);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 3, two pulls fetch pages 2 and 3; a third pull
                        // only shows the last-page tip and ends the footer animation.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2, classifyList.get(selectTblPosition), searchTitle);
                        } else {
                            showTips("当前已经是最后一页了");
                            svSelectFlower.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svSelectFlower.setHeader(new DefaultHeader(this));
        svSelectFlower.setFooter(new DefaultFooter(this));
        rvSelectFlower.setPadding(DensityUtil.dip2px(this, 8), 0, DensityUtil.dip2px(this, 8), 0);
        rvSelectFlower.setHasFixedSize(true);
        // Two columns, vertical orientation.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvSelectFlower.setLayoutManager(layoutManager);
        selectFlowerAdapter = new SelectFlowerAdapter(this, getWindowWidth());
        rvSelectFlower.setAdapter(selectFlowerAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tblFlowerClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLogDebug("ElvoTra", "" + tab.getPosition());
                // Selecting a tab resets to page one and drops the search keyword, then replaces
                // the grid with that tab's items.
                selectTblPosition = tab.getPosition();
                pageNum = 1;
                searchTitle = "";
                loadData(pageNum, 1, classifyList.get(tab.getPosition()), "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        selectFlowerAdapter.setOnItemClickListener(new SelectFlowerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The favourite icon toggles the favourite state. Any other click opens the detail
                // screen. Its FLOWER_RESULT_CODE result is handled in onActivityResult.
                if (v.getId() == R.id.iv_flower_iscollect) {
                    // The item's current favourite state picks the request: an item that is
                    // already a favourite is cancelled, and any other item is added.
                    collectItem(selectFlowerAdapter.isCollect(position), String.valueOf(selectFlowerAdapter.getNextId(position)), position);
                } else {
                    int nextId = selectFlowerAdapter.getNextId(position);
                    Intent intent = new Intent(SelectFlowerActivity.this, ShoppingDetailActivity.class);
                    intent.putExtra("nextId", nextId + "");
                    intent.putExtra("selectType", "designProofing");
                    startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Sends the cancel or the add request and flips the adapter's flag at position only when the
     * server reports success; on failure the icon keeps its state.
     */
    private void collectItem(boolean isCollect, String itemId, final int position) {
        if (isCollect) {
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this)
                    .cancelCollectItem(itemId)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage msg) {
                    if (msg.isSuccess()) {
                        selectFlowerAdapter.changeCollect(position, false);
                    }
                }
            });
        } else {
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this)
                    .collectItem(itemId)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage msg) {
                    if (msg.isSuccess()) {
                        selectFlowerAdapter.changeCollect(position, true);
                    }
                }
            });
        }
    }

    /**
     * Requests one page for a tag and keyword. Type 1 clears the grid first (start, refresh, new
     * tab or search), and type 2 appends (load-more). Each call takes a new sequence number, so a
     * slower response to an earlier call cannot overwrite the newer one.
     */
    private void loadData(int page, final int type, MyTag myTag, String searchText) {
        final int seq = ++loadSeq;
        String firstClassCategoryId = "";
        String secondClassCategoryName = "";
        // The first tab's tag (id -1) filters by the fixed pattern category name, the same name
        // whose child categories become the other tabs. Any other tag is sent by its id as the
        // first-class category id, with the name left empty.
        if (myTag.getId() == -1) {
            secondClassCategoryName = "打样花型";
        } else {
            firstClassCategoryId = String.valueOf(myTag.getId());
        }
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this)
                .getItem(page + "", firstClassCategoryId, secondClassCategoryName, searchText, ""))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        // An outdated response returns here without touching pageNum or the
                        // refresh control; the newer request ends the animation when it completes.
                        if (seq != loadSeq) {
                            return;
                        }
                        if (msg.isSuccess()) {
                            CatagoryListEntity catagoryListEntity = (CatagoryListEntity) msg.obj;
                            if (type == 1) {
                                selectFlowerAdapter.clear();
                            }
                            selectFlowerAdapter.addAll(catagoryListEntity.getItemList());
                            if (svSelectFlower != null) {
                                svSelectFlower.onFinishFreshAndLoad();
                            }
                            allPageNum = catagoryListEntity.getTotalPageCount();
                        } else {
                            // Undo the increment made by load-more so that the next pull retries
                            // the same page.
                            if (type == 2) {
                                pageNum--;
                            }
                            if (svSelectFlower != null) {
                                svSelectFlower.onFinishFreshAndLoad();
                            }
                        }
                    }
                });
    }

    @Override
    protected void init() {
        // This must run first: it adds the id -1 tag synchronously before sending its request, so
        // classifyList.get(0) below exists. The other tabs arrive later, in its callback.
        getAllFlowerClassify();
        loadData(pageNum, 1, classifyList.get(0), "");
    }

    /**
     * Adds the first tag, then fetches the category tree; if that request fails, only the first
     * tab remains.
     */
    private void getAllFlowerClassify() {
        classifyList.add(new MyTag(-1, "全部"));
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this)
                .getAllCategory("false")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (!msg.isSuccess()) {
                    return;
                }
                FirstClassifyEntity totalFirstClassifyEntity = (FirstClassifyEntity) msg.obj;
                List<MyTag> myShouldDataTagsList = new ArrayList<>();
                // Finds the first entry in level list 1 whose name equals the fixed pattern
                // category name. It then adds, in list order, every entry of level list 2 whose
                // parent id equals that entry's id, as both a tag and a tab. Example: a match with
                // id 7 and level-2 children with parent 7 and ids 12 and 15 yields tabs 1 and 2,
                // mapped to 12 and 15.
                for (int i = 0; i < totalFirstClassifyEntity.getLeveledCategoryList().get(1).size(); i++) {
                    if (totalFirstClassifyEntity.getLeveledCategoryList().get(1).get(i).getName().equals("打样花型")) {
                        for (int ii = 0; ii < totalFirstClassifyEntity.getLeveledCategoryList().get(2).size(); ii++) {
                            if (totalFirstClassifyEntity.getLeveledCategoryList().get(1).get(i).getId() ==
                                    totalFirstClassifyEntity.getLeveledCategoryList().get(2).get(ii).getParentId()) {
                                classifyList.add(new MyTag(totalFirstClassifyEntity.getLeveledCategoryList().get(2).get(ii).getId(),
                                        totalFirstClassifyEntity.getLeveledCategoryList().get(2).get(ii).getName()));
                                tblFlowerClassify.addTab(tblFlowerClassify.newTab()
                                        .setText(totalFirstClassifyEntity.getLeveledCategoryList().get(2).get(ii).getName()));
                            }
                        }
                        // Only the first matching entry's children are used.
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_appbar_back) {
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A search hides the keyboard and reloads page one of the current tab with the keyword. An
        // empty keyword changes nothing and keeps the previous search. The search action is
        // consumed either way.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String keyword = etSearch.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                pageNum = 1;
                searchTitle = keyword;
                loadData(pageNum, 1, classifyList.get(selectTblPosition), keyword);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the detail screen returns FLOWER_RESULT_CODE, its extras are forwarded to this screen's caller
        // and this screen closes. Other results fall through.
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE && resultCode == StateCodeConfig.FLOWER_RESULT_CODE) {
            Intent intent = new Intent();
            intent.putExtras(data);
            setResult(StateCodeConfig.FLOWER_RESULT_CODE, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
