/*
 * Lists base fabric items from one shop in pages and lets the user pick one by tapping an item, by
 * opening its detail screen, or by scanning a QR code. The shop id comes from the launching
 * intent, and every page request goes through loadData, whose action flag decides whether the
 * adapter is cleared before the new items are added. The paging fields pageNum, allPageNum and
 * searchStr are shared by pull-to-refresh, load-more, the search button and the keyboard search
 * action. Each of those sets or advances the fields before calling loadData. Scan results and the
 * detail screen's answer both arrive in onActivityResult and end in the same BOTTOM_RESULT_CODE
 * result.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SelectBottomAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.entity.ShoppingDetailEntity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows a shop's base fabric items in pages, with search and QR scan. A choice is returned to the
 * caller with BOTTOM_RESULT_CODE and the string extras num, price, id, title, imageUrl, stock and
 * bottomAccountId.
 */
public class SelectBottomActivity extends BaseAppCompatActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_search_bottom)
    TextView tvSearchBottom;
    @BindView(R.id.et_search_bottom_title)
    EditText etSearchBottomTitle;
    @BindView(R.id.rv_select_bottom)
    RecyclerView rvSelectBottom;
    @BindView(R.id.sv_select_bottom)
    SpringView svSelectBottom;
    @BindView(R.id.iv_scan_bottom)
    ImageView ivScanBottom;

    /**
     * Holds the loaded items in display order; the click listener reads every returned field back
     * from it by position.
     */
    private SelectBottomAdapter selectBottomAdapter;
    //分页的返回总页数
    private int allPageNum = 1;
    //当前页码
    private int pageNum = 1;
    /**
     * Read once in onCreate and sent with every getShop request; it is null if the caller did not
     * supply the shoppingId extra.
     */
    private String shoppingId;
    /**
     * Last submitted search text. Refresh and load-more reuse it, so paging stays within the same
     * search until a new one is submitted; typing alone does not change it.
     */
    private String searchStr = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bottom);
        // Must follow setContentView, because the binding looks up the views in the inflated
        // layout, and initViews and initEvents use those fields right after.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // Read before init() so that the first getShop request already carries the shop id.
        shoppingId = getIntent().getStringExtra("shoppingId");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("选择底布");
        rvSelectBottom.setHasFixedSize(true);
        rvSelectBottom.setLayoutManager(new LinearLayoutManager(this));
        selectBottomAdapter = new SelectBottomAdapter(this);
        rvSelectBottom.setAdapter(selectBottomAdapter);
        svSelectBottom.setType(SpringView.Type.FOLLOW);
        // Both callbacks close the header or footer animation through loadData's callback, or
        // directly when nothing is loaded.
        svSelectBottom.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted 500 ms later on a Handler bound to the calling thread's
                // looper, not run inside the callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts at page 1 with action 1, so the adapter is
                        // cleared and refilled with the first page of the current search.
                        pageNum = 1;
                        loadData(pageNum, 1, searchStr);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // allPageNum comes from the last successful response; with 3 pages,
                        // pull-ups load pages 2 and 3, and a pull-up on page 3 only shows the
                        // last-page tip. Before any response it is 1, so no extra page is
                        // requested.
                        if (pageNum < allPageNum) {
                            pageNum = pageNum + 1;
                            loadData(pageNum, 2, searchStr);
                        } else {
                            showTips("当前已经是最后一页了");
                            // Without this call the footer would stay in its loading state, since
                            // no request will close it.
                            svSelectBottom.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svSelectBottom.setHeader(new DefaultHeader(this));
        svSelectBottom.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        etSearchBottomTitle.setOnEditorActionListener(this);
        tvSearchBottom.setOnClickListener(this);
        ivScanBottom.setOnClickListener(this);
        // One listener serves both the confirm button and the rest of the item; the adapter passes
        // the clicked view, and its id picks the branch.
        selectBottomAdapter.setOnItemClickListener(new SelectBottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //处理底布的ID
                String id = selectBottomAdapter.getId(position);
                //处理底布的num
                String num = selectBottomAdapter.getNum(position);
                //处理底布的price
                String price = selectBottomAdapter.getPrice(position);
                //处理底布的title
                String title = selectBottomAdapter.getTitle(position);
                //处理底布的imageUrl
                String imageUrl = selectBottomAdapter.getImageUrl(position);
                //处理底布的stock
                String stock = selectBottomAdapter.getStock(position);
                //处理底布的bottomAccountId
                String bottomAccountId = selectBottomAdapter.getBottomAccountId(position);

                // The confirm button returns the item straight to the caller. Any other click
                // opens the detail screen with BOTTOM_DETAIL_REQUEST_CODE, and its BOTTOM_DETAIL_RESULT_CODE result is forwarded in
                // onActivityResult.
                if (v.getId() == R.id.btn_select_bottom_sure) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("num", num);
                    bundle.putString("price", price);
                    bundle.putString("id", id);
                    bundle.putString("title", title);
                    bundle.putString("imageUrl", imageUrl);
                    bundle.putString("stock", stock);
                    bundle.putString("bottomAccountId", bottomAccountId);
                    intent.putExtras(bundle);
                    setResult(StateCodeConfig.BOTTOM_RESULT_CODE, intent);
                    SelectBottomActivity.this.finish();
                } else {
                    Intent intent = new Intent(SelectBottomActivity.this, BottomDetailActivity.class);
                    intent.putExtra("bottomId", id);
                    intent.putExtra("num", num);
                    intent.putExtra("price", price);
                    intent.putExtra("title", title);
                    intent.putExtra("imageUrl", imageUrl);
                    intent.putExtra("stock", stock);
                    intent.putExtra("bottomAccountId", bottomAccountId);
                    // The detail screen also gets this item's processing method list, read from
                    // the adapter at the same position.
                    intent.putExtra("processingMethodList", selectBottomAdapter.getProcessingMethodList(position));
                    startActivityForResult(intent, StateCodeConfig.BOTTOM_DETAIL_REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void init() {
        // The first load uses page 1 and the initial empty searchStr with action 1.
        loadData(pageNum, 1, searchStr);
    }

    /**
     * 获取跨店默认信息，返回结果未使用
     */
    private void getDefault() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getAcrossShop(ConfigOptions.HXID)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                }
            }
        });
    }

    /**
     * 加载底布数据
     *
     * @param page 当前请求的页码
     * @param action    1=下拉刷新，2=上推加载更多
     */
    private void loadData(int page, int action, String searchText) {
        // The page number is sent as a decimal string, and the category argument is the same
        // string that check() requires a scanned item's category description to start with.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this)
                .getShop(shoppingId, page + "", searchText, "", "坯布/半漂布", "true"))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            ShopItemEntity entity = (ShopItemEntity) message.obj;
                            // Action 1 (refresh or new search) replaces the list, and action 2
                            // (load-more) appends; for example, 10 shown items plus a 10-item page
                            // 2 give 20 rows.
                            if (action == 1) {
                                selectBottomAdapter.clear();
                            }
                            selectBottomAdapter.addAll(entity.getItems());
                            if (svSelectBottom != null) {
                                svSelectBottom.onFinishFreshAndLoad();
                            }
                            // Updated after every successful page; onLoadmore compares pageNum
                            // against it to decide whether another page exists.
                            allPageNum = entity.getTotalItemPageCount();
                        } else {
                            // A failed load-more steps pageNum back, because onLoadmore
                            // incremented it before the request; failing on page 3 leaves pageNum
                            // at 2, so the next pull-up asks for page 3 again.
                            if (action == 2) {
                                pageNum--;
                            }
                            if (svSelectBottom != null) {
                                svSelectBottom.onFinishFreshAndLoad();
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.tv_search_bottom:
                // The text is stored in searchStr so that later refreshes and load-mores page
                // through the same search, and the list restarts at page 1 with replace.
                searchStr = etSearchBottomTitle.getText().toString();
                pageNum = 1;
                loadData(pageNum, 1, etSearchBottomTitle.getText().toString());
                break;
            case R.id.iv_scan_bottom:
                // The scan opens CustomScanActivity without locking orientation; its result comes
                // back through onActivityResult and IntentIntegrator.parseActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(this).setOrientationLocked(false)
                        .setCaptureActivity(CustomScanActivity.class);
                integrator.initiateScan();
                break;
        }
    }

    /**
     * Accepts only text that starts with ConfigOptions.SERVER + "/item/" and takes the last
     * slash-separated segment as the item id. For SERVER + "/item/123/", split drops the trailing
     * empty string, so the id is still "123". The fetched item must also match the base fabric
     * category and ConfigOptions.FABRICID; otherwise a tip is shown and the screen stays open.
     */
    private void check(String msg) {
        boolean isItemUrl = false;
        if (msg.startsWith(ConfigOptions.SERVER + "/item/")) {
            isItemUrl = true;
        }
        if (isItemUrl) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("accessKey", "");
            String[] array = msg.split("/");
            String id = array[array.length - 1];
            showLogDebug("ElvoTra", "test:" + msg + "---" + id);
            // The progress dialog is hidden first in the callback, so it closes on success,
            // rejection and failure alike.
            showPreDialog("正在分析二维码...");
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getShoppingDetails(params, id))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            hidePreDialog();
                            if (message.isSuccess()) {
                                ShoppingDetailEntity entity = (ShoppingDetailEntity) message.obj;
                                // Both checks must pass: the category description must begin with
                                // the same category string that loadData requests, and the item's
                                // account id, turned into a string, must equal
                                // ConfigOptions.FABRICID.
                                if (entity.getItem().getCategoryDescription().startsWith("坯布/半漂布")) {
                                    if (String.valueOf(entity.getItem().getAccountId()).equals(ConfigOptions.FABRICID)) {
                                        List<ShoppingDetailEntity.ProductItemsBean> productItemsBeans = new ArrayList<>();
                                        // Each product item's specification values are serialized
                                        // with Gson, and only items whose JSON contains both 样布
                                        // and 现货 anywhere in the text are kept, in their original
                                        // order.
                                        for (int a = 0; a < entity.getProductItems().size(); a++) {
                                            if (new Gson().toJson(entity.getProductItems().get(a).getSpecificationValues())
                                                    .contains("样布") && new Gson()
                                                    .toJson(entity.getProductItems().get(a).getSpecificationValues()).contains("现货")) {
                                                productItemsBeans.add(entity.getProductItems().get(a));
                                            }
                                        }
                                        if (productItemsBeans.size() == 0) {
                                            showTips("当前扫描商品暂无可用于打样的样布规格，请重新扫描或联系商家！");
                                        } else {
                                            List<ShoppingDetailEntity.ProductItemsBean> whiteProductItems = new ArrayList<>();
                                            for (int a = 0; a < productItemsBeans.size(); a++) {
                                                // Among the kept items, those whose specification
                                                // JSON also contains 白色 are preferred.
                                                if (new Gson().toJson(productItemsBeans.get(a).getSpecificationValues()).contains("白色")) {
                                                    whiteProductItems.add(productItemsBeans.get(a));
                                                }
                                            }
                                            // The first 白色 item is returned if any exists,
                                            // otherwise the first kept item; for items A (样布, 现货)
                                            // and B (样布, 现货, 白色), B is returned, and with only A,
                                            // A is returned. Both branches build the same extras
                                            // as the confirm button, with num fixed at "1".
                                            if (whiteProductItems.size() == 0) {
                                                //没有白色
                                                Intent intent = new Intent();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("num", "1");
                                                bundle.putString("price", productItemsBeans.get(0).getPrice());
                                                bundle.putString("id", String.valueOf(productItemsBeans.get(0).getId()));
                                                bundle.putString("title", productItemsBeans.get(0).getTitle());
                                                // Takes the first entry of the item's image URL
                                                // list, so the list needs at least one URL.
                                                bundle.putString("imageUrl", productItemsBeans.get(0).getImageUrlList().get(0));
                                                bundle.putString("stock", String.valueOf(productItemsBeans.get(0).getStock()));
                                                bundle.putString("bottomAccountId", productItemsBeans.get(0).getAccountId() + "");
                                                intent.putExtras(bundle);
                                                setResult(StateCodeConfig.BOTTOM_RESULT_CODE, intent);
                                                SelectBottomActivity.this.finish();
                                            } else {
                                                //有白色
                                                Intent intent = new Intent();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("num", "1");
                                                bundle.putString("price", whiteProductItems.get(0).getPrice());
                                                bundle.putString("id", String.valueOf(whiteProductItems.get(0).getId()));
                                                bundle.putString("title", whiteProductItems.get(0).getTitle());
                                                bundle.putString("imageUrl", whiteProductItems.get(0).getImageUrlList().get(0));
                                                bundle.putString("stock", String.valueOf(whiteProductItems.get(0).getStock()));
                                                bundle.putString("bottomAccountId", whiteProductItems.get(0).getAccountId() + "");
                                                intent.putExtras(bundle);
                                                setResult(StateCodeConfig.BOTTOM_RESULT_CODE, intent);
                                                SelectBottomActivity.this.finish();
                                            }
                                        }
                                    } else {
                                        showTips("您扫描的底布商家暂未支持打样服务，请重新扫描！");
                                    }
                                } else {
                                    showTips("当前商品并不是底布，请重新扫描");
                                }
                            } else {
                                // On failure the server's message is shown when present; otherwise
                                // the no_intent string resource is shown.
                                if (!TextUtils.isEmpty(message.message)) {
                                    showTips(message.message);
                                } else {
                                    showTips(getString(R.string.no_intent));
                                }
                            }
                        }
                    });
        } else {
            showTips("当前二维码不是底布二维码，请重新扫描");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search action does the same as the search button, and it also hides the
        // soft keyboard. Returning true consumes the action; other actions return false so the
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) etSearchBottomTitle.getContext()
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            searchStr = etSearchBottomTitle.getText().toString();
            pageNum = 1;
            loadData(1, 1, etSearchBottomTitle.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail screen's extras are passed on unchanged under BOTTOM_RESULT_CODE, and this screen finishes.
        // The scan checks below still run afterwards.
        if (requestCode == StateCodeConfig.BOTTOM_DETAIL_REQUEST_CODE && resultCode == StateCodeConfig.BOTTOM_DETAIL_RESULT_CODE) {
            Intent intent = new Intent();
            intent.putExtras(data);
            setResult(StateCodeConfig.BOTTOM_RESULT_CODE, intent);
            this.finish();
        }
        // parseActivityResult returns null when the request code is not the scanner's, so results
        // from the detail screen skip this block.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scan produced no text, so it is only logged.
            if (result.getContents() == null) {
                Log.i("ElvoTra", "onActivityResult: " + requestCode + "---" + resultCode + "---" + data);
            } else {
                check(result.getContents());
            }
        }
        // A result code of 0xc0de is also handled as a scan, with the text read from the result
        // extra instead of through IntentIntegrator.
        if (resultCode == 0xc0de) {
            check(data.getStringExtra("result"));
        }
        // The superclass is called last, after this screen has handled any detail or scan result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
