/*
 * Runs an image search for the URL passed in the starting intent and shows the matching products
 * and patterns in a two-column staggered grid. The two tag texts switch what the adapter shows,
 * grid items open ShoppingDetailActivity, and a button leading to IssueActivity appears once the
 * search answers. Feedback on the result is sent through feedback, and searchImageTag records
 * whether it succeeded. Leaving by the back icon or the system back key goes through checkFinish,
 * which first asks for feedback unless it was already given.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SearchImageAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ImageSearchResultEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class SearchImageActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tag_shop)
    TextView tvTagShop;
    @BindView(R.id.tv_tag_image)
    TextView tvTagImage;
    @BindView(R.id.rv_search_image)
    RecyclerView rvSearchImage;
    @BindView(R.id.btn_search_dissatisfaction)
    Button btnSearchDissatisfaction;
    @BindView(R.id.btn_search_satisfaction)
    Button btnSearchSatisfaction;
    @BindView(R.id.rl_search_feedback)
    RelativeLayout rlSearchFeedback;
    @BindView(R.id.btn_goto_issue)
    Button btnGotoIssue;

    private SearchImageAdapter searchImageAdapter;
    /**
     * image is the remote URL sent to the search, while localImage is only forwarded to
     * IssueActivity.
     */
    private String image;
    private String localImage;
    /**
     * 1 means the shop tag is active and 2 the image tag; the value is passed to
     * searchImageAdapter.changeShowTag.
     */
    private int selectTag = 1;
    /**
     * Becomes true only after a feedback request succeeds; while false, leaving the screen raises
     * the feedback dialog.
     */
    private boolean searchImageTag = false;
    /**
     * Set only when a search succeeds; every feedback request sends whatever value it holds.
     */
    private String imageSearchFeedbackId = "";
    private ImageSearchResultEntity info = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_image);
        ButterKnife.bind(this);
        initTheme(R.color.color_black);

        Intent intent = getIntent();
        image = intent.getStringExtra("image");
        localImage = intent.getStringExtra("localImage");
        showLogDebug("ElvoTra", "image:" + image);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // The selected tag is drawn larger. Because selectTag starts at 1, these sizes match the
        // shop tag's selected state in onClick.
        tvTagShop.setTextSize(DensityUtil.sp2px(this, 9));
        tvTagImage.setTextSize(DensityUtil.sp2px(this, 5));
        btnGotoIssue.setVisibility(View.GONE);
        rvSearchImage.setHasFixedSize(true);
        rvSearchImage.setNestedScrollingEnabled(false);
        rvSearchImage.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Column width is (converted window width - 24) / 2, so a converted width of 360 gives 168
        // for each of the two columns.
        int itemWidth = (DensityUtil.px2dip(this, getWindowWidth()) - 24) / 2;
        searchImageAdapter = new SearchImageAdapter(this, itemWidth);
        rvSearchImage.setAdapter(searchImageAdapter);
    }

    @Override
    protected void initEvents() {
        ivBack.setOnClickListener(this);
        tvTagShop.setOnClickListener(this);
        tvTagImage.setOnClickListener(this);
        btnSearchDissatisfaction.setOnClickListener(this);
        btnSearchSatisfaction.setOnClickListener(this);
        btnGotoIssue.setOnClickListener(this);
        searchImageAdapter.setOnItemClickListener(new SearchImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(SearchImageActivity.this, ShoppingDetailActivity.class);
                intent.putExtra("nextId", searchImageAdapter.getNextId(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {
        // The progress dialog stays up until the response arrives; the callback hides it first on
        // every outcome, then reveals the issue button.
        showPreDialog("大约需10秒，请稍等...");
        Map<String, String> map = new HashMap<>();
        map.put("imageUrl", image);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).searchImage(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                hidePreDialog();
                btnGotoIssue.setVisibility(View.VISIBLE);
                if (msg.isSuccess()) {
                    info = (ImageSearchResultEntity) msg.obj;
                    // Keeping the feedback id lets later feedback calls refer to this search. Both
                    // the product and pattern lists go to the adapter.
                    imageSearchFeedbackId = info.getImageSearchFeedback().getId() + "";
                    searchImageAdapter.addAll(info.getProductList(), info.getPatternList());
                } else {
                    // On failure a tip appears only when the server sent a message, and the grid
                    // stays empty.
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    /**
     * Once feedback has succeeded the screen just closes. Otherwise a dialog is shown: the first
     * listener's OkClick sends satisfied (1) and the second's CancelClick sends dissatisfied (2).
     * Both use clickType 2, so the screen closes only after the request succeeds; if it fails, the
     * user stays here.
     */
    private void checkFinish() {
        if (!searchImageTag) {
            showCustomDialog("提示", "对此次搜图结果是否满意？", "满意", new ProgressDialog.DialogClick() {
                @Override
                public void OkClick() {
                    feedback(1, 2);
                }

                @Override
                public void CancelClick() {

                }
            }, "不满意", new ProgressDialog.DialogClick() {
                @Override
                public void OkClick() {

                }

                @Override
                public void CancelClick() {
                    feedback(2, 2);
                }
            });
        } else
            finish();
    }

    /**
     * resultStatus is 1 for satisfied and 2 for dissatisfied. On success clickType picks the
     * follow-up: 1 thanks the user and hides the feedback bar, 2 thanks and finishes, and 3 stays
     * silent. Nothing happens on failure, so searchImageTag stays false and the next exit asks
     * again.
     */
    private void feedback(int resultStatus, final int clickType) {
        Map<String, String> param = new HashMap<>();
        param.put("resultStatus", resultStatus + "");
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).imageSearchFeedback(param, imageSearchFeedbackId)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    searchImageTag = true;
                    if (clickType != 3) {
                        showTips("感谢您的反馈！");
                    }
                    if (clickType == 1)
                        rlSearchFeedback.setVisibility(View.GONE);
                    if (clickType == 2) {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                checkFinish();
                break;
            case R.id.tv_tag_shop:
                // Re-clicking the active tag is ignored. Switching swaps colour, size and weight
                // between the two texts before telling the adapter.
                if (selectTag != 1) {
                    selectTag = 1;
                    tvTagShop.setTextColor(Color.parseColor("#333333"));
                    tvTagShop.setTextSize(DensityUtil.sp2px(this, 9));
                    tvTagShop.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvTagImage.setTextColor(Color.parseColor("#999999"));
                    tvTagImage.setTextSize(DensityUtil.sp2px(this, 5));
                    tvTagImage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    searchImageAdapter.changeShowTag(selectTag);
                }
                break;
            case R.id.tv_tag_image:
                if (selectTag != 2) {
                    selectTag = 2;
                    tvTagImage.setTextColor(Color.parseColor("#333333"));
                    tvTagImage.setTextSize(DensityUtil.sp2px(this, 9));
                    tvTagImage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvTagShop.setTextColor(Color.parseColor("#999999"));
                    tvTagShop.setTextSize(DensityUtil.sp2px(this, 5));
                    tvTagShop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    searchImageAdapter.changeShowTag(selectTag);
                }
                break;
            // The inline buttons use clickType 1: dissatisfaction sends resultStatus 2 and
            // satisfaction sends 1, as the exit dialog does.
            case R.id.btn_search_dissatisfaction:
                feedback(2, 1);
                break;
            case R.id.btn_search_satisfaction:
                feedback(1, 1);
                break;
            case R.id.btn_goto_issue:
                // When getUsername is empty, only LoginActivity opens and no feedback is sent.
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Going to an issue counts as dissatisfied feedback if none was given.
                    // clickType 3 shows no tip, and the bar is hidden at once without waiting for
                    // the reply.
                    if (!searchImageTag) {
                        feedback(2, 3);
                        rlSearchFeedback.setVisibility(View.GONE);
                    }
                    Intent intent = new Intent(this, IssueActivity.class);
                    intent.putExtra("type", "creat");
                    intent.putExtra("localImage", localImage);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * super is not called, so the back key never closes the screen directly; checkFinish decides.
     */
    @Override
    public void onBackPressed() {
        checkFinish();
    }
}
