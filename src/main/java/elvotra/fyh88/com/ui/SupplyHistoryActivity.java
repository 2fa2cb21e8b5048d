/*
 * Shows the user's supply entries as a paged list with pull-to-refresh and load-more, where each
 * entry can be unfolded, have an image enlarged or be deleted. onCreate binds the views and wires
 * the click handlers once, but onStart calls init each time the screen becomes visible, so the
 * list is rebuilt from page 1 after returning from another screen. loadMsg and deleteItem both
 * call the server through RetrofitRequest and then update the shared adapter. pageNum and
 * allPageNum carry the paging position between the refresh and load-more callbacks. When the
 * adapter ends up empty, the empty-state layout replaces the list.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SupplyListAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.SupplyListEntity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

/**
 * 我的供应
 * 历史供应
 */
public class SupplyHistoryActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_supply)
    RecyclerView rvSupply;
    @BindView(R.id.sv_supply)
    SpringView svSupply;
    @BindView(R.id.btn_no_message)
    Button btnNoMessage;
    @BindView(R.id.rl_no_message_normal)
    RelativeLayout rlNoMessageNormal;
    private SupplyListAdapter supplyListAdapter;
    /**
     * Page last requested; load-more raises it before sending the request, and a failed load-more
     * lowers it back.
     */
    private int pageNum = 1;
    /**
     * Set from the last successful response; starting at 1 means a load-more before any success
     * only shows the last-page tip.
     */
    private int allPageNum = 1;// 全部的页码
    /**
     * These four filters keep their initial values because nothing in this class assigns them
     * again, so every request sends the same filters.
     */
    private String categoryId = "";
    private String type = "";
    private String sort = "1";
    private String detail = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_history);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // initViews must run before initEvents, because initEvents registers a listener on the
        // adapter that initViews creates.
        initViews();
        initEvents();
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the refresh listener, header and footer are set again and page 1
        // is reloaded each time the screen returns.
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("我的供应历史");
        rvSupply.setHasFixedSize(true);
        rvSupply.setLayoutManager(new LinearLayoutManager(this));
        supplyListAdapter = new SupplyListAdapter(this, 2);
        rvSupply.setAdapter(supplyListAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnNoMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user comes back from the release screen, onStart reloads the list, so a
                // new entry can appear without a manual refresh.
                startActivity(new Intent(SupplyHistoryActivity.this, ReleaseSupplyActivity.class));
            }
        });

        supplyListAdapter.setOnItemClickListener(new SupplyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int parentPosition, int imagePosition, View view) {
                switch (view.getId()) {
                    case R.id.tv_supply_detail_all:// 展开全部
                        supplyListAdapter.changeUnfoldTag(parentPosition);
                        break;
                    case R.id.sdv_image_list:// 图片放大
                        Intent intent = new Intent(SupplyHistoryActivity.this, EnlargementActivity.class);
                        String url = supplyListAdapter.getImageUrl(parentPosition, imagePosition);
                        intent.putExtra("url", url);
                        // The image index is used both to pick the URL and as a string extra, so
                        // the enlarged view knows which image was tapped.
                        intent.putExtra("position", "" + imagePosition);
                        startActivity(intent);
                        break;
                    case R.id.btn_delete_supply:
                        showCustomMutiDialog("提示", "是否删除该供应", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                // The id is looked up only when OK is pressed, using the row
                                // position captured when the item was clicked.
                                String sId = supplyListAdapter.getId(parentPosition);
                                deleteItem(parentPosition, sId);
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * 删除供应
     *
     * @param parentPosition
     * @param sId
     */
    private void deleteItem(final int parentPosition, String sId) {
        RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).deleteSupply(sId));
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("已删除该供应");
                    // The row is removed locally only after the server reports success; a failed
                    // delete leaves the list unchanged.
                    supplyListAdapter.deleteSupply(parentPosition);
                    if (supplyListAdapter.getItemCount() == 0) {
                        rlNoMessageNormal.setVisibility(View.VISIBLE);
                        rvSupply.setVisibility(View.GONE);
                    }
                } else {
                    // When the server gives no message, a generic string resource is shown
                    // instead.
                    if (TextUtils.isEmpty(msg.message)) {
                        showTips(getString(R.string.no_intent));
                    } else {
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
                // Refresh and load-more both wait 500 ms on a Handler tied to this thread's looper
                // before they act.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh always restarts at page 1 and uses mode 1, which clears the
                        // adapter before adding results.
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
                        // Example: with pageNum 2 and allPageNum 3, page 3 is requested; at
                        // pageNum 3 only the tip is shown.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadMsg("" + pageNum, categoryId, type, sort, detail, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            // No request is sent on this path, so the footer must be stopped here
                            // or it would keep loading.
                            svSupply.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svSupply.setHeader(new DefaultHeader(this));
        svSupply.setFooter(new DefaultFooter(this));

        pageNum = 1;
        loadMsg("1", categoryId, type, sort, detail, 1);
    }

    /**
     * 加载数据
     *
     * @param pageNo
     * @param type
     * @param processType
     * @param sort
     * @param keyWords
     * @param svType      1 refresh  2 load more
     */
    private void loadMsg(String pageNo, String type, String processType, String sort, String keyWords, final int svType) {
        // The callback reads svType to decide whether results replace the list (1) or extend it
        // (2).
        RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getMySupplyList(pageNo, type, processType, sort, keyWords));
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    SupplyListEntity supplyListEntity = (SupplyListEntity) msg.obj;
                    if (svType == 1) {
                        // The clear happens only on success, so a failed refresh keeps the rows
                        // already shown.
                        supplyListAdapter.clear();
                    }
                    supplyListAdapter.addAll(supplyListEntity.getSupplyList());

                    if (supplyListAdapter.getItemCount() == 0) {
                        rlNoMessageNormal.setVisibility(View.VISIBLE);
                        rvSupply.setVisibility(View.GONE);
                    } else {
                        rlNoMessageNormal.setVisibility(View.GONE);
                        rvSupply.setVisibility(View.VISIBLE);
                    }

                    if (svSupply != null) {
                        svSupply.onFinishFreshAndLoad();
                    }
                    // The next load-more compares pageNum against this value.
                    allPageNum = supplyListEntity.getTotalPageCount();
                } else {
                    if (svType == 2) {
                        // Undoes the increment made in onLoadmore. Example: a failed request for
                        // page 3 sets pageNum back to 2, so the next load-more asks for page 3
                        // again.
                        pageNum--;
                    }
                    if (svSupply != null) {
                        // The spinner is stopped on failure as well, so the list does not stay
                        // stuck in a loading state.
                        svSupply.onFinishFreshAndLoad();
                    }
                    if (TextUtils.isEmpty(msg.message)) {
                        showTips(getString(R.string.no_intent));
                    } else {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

}
