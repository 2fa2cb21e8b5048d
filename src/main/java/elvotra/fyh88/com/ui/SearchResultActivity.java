/*
 * Shows a paged two-column list of search results, either items (type "1") or a shop's items (any
 * other type), built from the search text, id and optional shop id list in the launching intent.
 * onCreate reads the extras, then initViews builds the sort tabs and pull-to-refresh, initEvents
 * builds the adapter, and init loads the first page. Every load goes through loadData, which
 * replaces the list in mode 1 and appends in mode 2. The fields pageNum, allPageNum and sort hold
 * the paging and sort state shared by refresh, load-more, the tabs and the search box.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SearchResultAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.CatagoryListEntity;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.lang.reflect.Field;

public class SearchResultActivity extends BaseAppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.sv_search_result)
    SpringView svSearchResult;
    @BindView(R.id.iv_no_message_normal)
    ImageView ivNoMessageNormal;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    @BindView(R.id.btn_no_message)
    Button btnNoMessage;
    @BindView(R.id.rl_no_message_normal)
    RelativeLayout rlNoMessageNormal;
    @BindView(R.id.tbl_search_list)
    TabLayout tblSearchList;

    /**
     * Created in initEvents; loadData and initNoMsg both use it, so initEvents must run before the
     * first load.
     */
    private SearchResultAdapter searchResultAdapter;
    /**
     * Current 1-based page; it drops back by one when an append load fails.
     */
    private int pageNum = 1;
    /**
     * Total page count from the latest successful response; load-more stops once pageNum reaches
     * it.
     */
    private int allPageNum = 1;
    /**
     * Sort code sent with item searches: 1 and 2 for the first two tabs, 5 or 4 for the two
     * directions of the price tab, and 3 for the last tab.
     */
    private int sort = 1;
    /**
     * Sent with both search kinds; item searches clear it once the user submits a new keyword.
     */
    private String id;
    /**
     * Search kind from the "type" extra; it must be present and numeric, because it is compared
     * with equals and parsed with Integer.parseInt.
     */
    private String mtype;
    private String title;
    /**
     * Stays empty unless the intent carries a non-empty "shopIdList".
     */
    private String shopIdList = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        mtype = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(intent.getStringExtra("shopIdList"))) {
            shopIdList = intent.getStringExtra("shopIdList");
        }
        // The order matters: initViews needs mtype, and initEvents creates the adapter that the
        // first load in init fills.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tblSearchList.setTabIndicatorFullWidth(false);
        // Type "2" hides the tab bar and every other type gets four tabs, but only type "1" sends
        // the sort code with its request.
        if (mtype.equals("2")) {
            tblSearchList.setVisibility(View.GONE);
        } else {
            tblSearchList.addTab(tblSearchList.newTab().setText("推荐"));
            tblSearchList.addTab(tblSearchList.newTab().setText("销量"));
            tblSearchList.addTab(tblSearchList.newTab().setText("价格"));
            tblSearchList.addTab(tblSearchList.newTab().setText("最新"));
            setThirdTab("high");//默认是高到低
            // Tab views are private, so the click listener is attached through reflection
            for (int i = 0; i < tblSearchList.getTabCount(); i++) {
                TabLayout.Tab tab = tblSearchList.getTabAt(i);
                if (tab == null) {
                    return;
                }
                Class tabClass = tab.getClass();
                try {
                    Field field = tabClass.getDeclaredField("view");
                    field.setAccessible(true);
                    final View view = (View) field.get(tab);
                    if (view == null) {
                        return;
                    }
                    // mTabOnClickListener reads this tab index back to choose the sort code.
                    view.setTag(i);
                    view.setOnClickListener(mTabOnClickListener);
                } catch (Exception e) {
                    showLogDebug("ElvoTra", "test" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        svSearchResult.setType(SpringView.Type.FOLLOW);
        svSearchResult.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // After a half-second delay, reloads page 1 with the current sort and replaces the
                // list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadData(pageNum, sort, 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 3, pulls from page 1 fetch page 2 and then page
                        // 3. A third pull only shows the last-page tip and ends the footer
                        // animation, which would otherwise stay open.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, sort, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            svSearchResult.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svSearchResult.setHeader(new DefaultHeader(this));
        svSearchResult.setFooter(new DefaultFooter(this));
        // Fills the box with the incoming search text so it matches what the first load searches
        // for.
        etSearch.setText(title);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        rvSearchResult.setHasFixedSize(true);
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvSearchResult.setLayoutManager(staggeredGridLayoutManager);
        rvSearchResult.setNestedScrollingEnabled(false);
        // Item width for two columns: the window width converted by DensityUtil.px2dip, minus 24,
        // then halved; for example 360 becomes (360 - 24) / 2 = 168.
        int itemWidth = (DensityUtil.px2dip(this, getWindowWidth()) - 24) / 2;
        searchResultAdapter = new SearchResultAdapter(this, itemWidth);
        // Sets the adapter's row layout for item or shop results; this throws
        // NumberFormatException if the extra is not a number.
        searchResultAdapter.setType(Integer.parseInt(mtype));
        rvSearchResult.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The adapter maps the clicked position to an id, which is passed as the string
                // extra "nextId" to ShoppingDetailActivity.
                final int nextId = searchResultAdapter.getNextId(position);
                Intent intent = new Intent(SearchResultActivity.this, ShoppingDetailActivity.class);
                intent.putExtra("nextId", nextId + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {
        // Loads the first page with the default sort 1 and replaces any list content.
        loadData(1, sort, 1);
    }

    /**
     * Sets the direction icon on the price tab: "high" picks iv_price_sort and any other value
     * picks iv_price_sort1. It needs the third tab, which exists only when initViews added the
     * tabs.
     */
    public void setThirdTab(String desc) {
        Drawable drawable;
        if (desc.equals("high")) {
            drawable = getResources().getDrawable(R.mipmap.iv_price_sort);
        } else {
            drawable = getResources().getDrawable(R.mipmap.iv_price_sort1);
        }
        // ImageSpan needs bounds to draw the drawable, so they are set to its own size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString spannableString = new SpannableString("价格   ");
        // The label is two characters followed by three spaces. The span covers index 2, so the
        // icon replaces the first space and the other two pad it.
        spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tblSearchList.getTabAt(2).setText(spannableString);
    }

    /**
     * num is the page to fetch, sort is the sort code, and type is 1 to replace the list or 2 to
     * append to it. Every outcome ends the SpringView refresh or load animation.
     */
    private void loadData(final int num, int sort, final int type) {
        showLogDebug("ElvoTra", "mtype:" + mtype);
        if (mtype.equals("1")) {
            // An item search with empty text sends no request and only ends the animation.
            if (!TextUtils.isEmpty(title)) {
                // Sends the page, id, text, sort code and shop id list as strings.
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getSearchItem(num + "", id, title, sort + "", shopIdList)).handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            CatagoryListEntity catagoryListEntity = (CatagoryListEntity) message.obj;
                            if (type == 1) {
                                searchResultAdapter.clear();
                            }
                            searchResultAdapter.addAll(catagoryListEntity.getItemList());
                            initNoMsg();
                            // The binding's unbind sets the bound views to null, so the result
                            // callback checks this one before using it.
                            if (svSearchResult != null) {
                                svSearchResult.onFinishFreshAndLoad();
                            }
                            // Stored after the list update, so the next load-more compares against
                            // the latest total.
                            allPageNum = catagoryListEntity.getTotalPageCount();
                        } else {
                            if (type == 2) {
                                // Undoes the increment made by load-more, so the same page is
                                // requested again next time.
                                pageNum--;
                            }
                            if (svSearchResult != null) {
                                svSearchResult.onFinishFreshAndLoad();
                            }
                        }
                    }
                });
            } else if (svSearchResult != null) {
                svSearchResult.onFinishFreshAndLoad();
            }
        } else {//店铺搜索
            // A shop search sends the id, page and text with three empty strings; the sort code is
            // not sent.
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getShop(id, num + "", title, "", "", "")).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    if (message.isSuccess()) {
                        ShopItemEntity shopItemEntity = (ShopItemEntity) message.obj;
                        // Passes the shop's certification label to the adapter before the items
                        // are added.
                        searchResultAdapter.setShopCertificationLabel(shopItemEntity.getShopInfo().getShopCertificationLabel());
                        if (type == 1) {
                            searchResultAdapter.clear();
                        }
                        searchResultAdapter.addAll2(shopItemEntity.getItems());
                        initNoMsg();
                        showLogDebug("ElvoTra", "searchResultAdapter:" + searchResultAdapter.getItemCount());
                        if (svSearchResult != null) {
                            svSearchResult.onFinishFreshAndLoad();
                        }
                        allPageNum = shopItemEntity.getTotalItemPageCount();
                    } else {
                        if (type == 2) {
                            pageNum--;
                        }
                        if (svSearchResult != null) {
                            svSearchResult.onFinishFreshAndLoad();
                        }
                        showLogDebug("ElvoTra", "searchResultAdapter11:" + message.message);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                closeNum();
                finish();
                break;
        }
    }

    /**
     * Shows the list when the adapter has rows. Otherwise it hides the list and shows the
     * empty-result image and text, with the button hidden.
     */
    private void initNoMsg() {
        if (searchResultAdapter.getItemCount() != 0) {
            rlNoMessageNormal.setVisibility(View.GONE);
            rvSearchResult.setVisibility(View.VISIBLE);
        } else {
            rlNoMessageNormal.setVisibility(View.VISIBLE);
            rvSearchResult.setVisibility(View.GONE);
            btnNoMessage.setVisibility(View.GONE);
            ivNoMessageNormal.setImageDrawable(getResources().getDrawable(R.mipmap.iv_no_search_result));
            tvNoMessage.setText("没有搜索到相关商品");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Hides the keyboard on every editor action, before the text is checked.
        final InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        String keyword = etSearch.getText().toString();
        // A search runs for non-empty text on a soft keyboard's action (null event) or a key-down.
        if (!TextUtils.isEmpty(keyword) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            // A new keyword restarts from page 1 with sort 1.
            title = keyword;
            sort = 1;
            pageNum = 1;
            if (mtype.equals("1")) {
                // Clearing id means later item searches no longer filter by the id from the
                // intent. The price icon and the first tab are reset to match sort 1.
                id = "";
                setThirdTab("high");//默认是高到低
                tblSearchList.getTabAt(0).select();
            }
            loadData(pageNum, sort, 1);
        } else if (TextUtils.isEmpty(keyword)) {
            showTips("请输入搜索内容");
        }
        // Returning false leaves the event to the editor's default handling.
        return false;
    }

    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the tab index set in initViews.
            int tag = (int) v.getTag();
            showLogDebug("ElvoTra", "OnClickListener" + tag);
            // Tabs 0, 1 and 3 reload only when the sort actually changes, and they reset the price
            // icon.
            if (tag == 0) {
                if (sort != 1) {
                    pageNum = 1;
                    sort = 1;
                    setThirdTab("high");//默认是高到低
                    loadData(pageNum, sort, 1);
                }
            } else if (tag == 1) {
                if (sort != 2) {
                    pageNum = 1;
                    sort = 2;
                    setThirdTab("high");//默认是高到低
                    loadData(pageNum, sort, 1);
                }
            } else if (tag == 2) {
                // Each further click on the price tab flips the direction: 5 goes to 4 with the
                // other icon, and 4 goes back to 5. From any other sort the first click sets 5,
                // and the icon already shows "high" because the other tabs reset it.
                if (sort == 5) {//降序
                    setThirdTab("low");//low -from low to high
                    pageNum = 1;
                    sort = 4;
                    loadData(pageNum, sort, 1);
                } else if (sort == 4) {
                    setThirdTab("high");//默认是高到低
                    pageNum = 1;
                    sort = 5;
                    loadData(pageNum, sort, 1);
                } else {
                    pageNum = 1;
                    sort = 5;
                    loadData(pageNum, sort, 1);
                }
            } else {
                if (sort != 3) {
                    pageNum = 1;
                    sort = 3;
                    setThirdTab("high");//默认是高到低
                    loadData(pageNum, sort, 1);
                }
            }
            // Selects the clicked tab so the highlight matches the sort just applied.
            TabLayout.Tab tabAt = tblSearchList.getTabAt(tag);
            if (tabAt != null) {
                tabAt.select();
            }
        }
    };
}
