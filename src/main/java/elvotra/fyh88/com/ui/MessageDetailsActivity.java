/*
 * Shows one category of user notifications chosen by the "type" intent extra: "sys", "tran", or
 * any other value as purchase messages. onCreate binds the views, wires the pull-to-refresh and
 * load-more listeners, and builds the adapter. Then init maps the type to request parameters,
 * marks that category read and loads page 1. Every page request goes through getMes, which shares
 * pageNum, allPageNum and the adapter with the spring listeners and switches between the list and
 * the empty panel. Item taps open a web page, a logistics detail or, for the edit button, the
 * issue editor after a status check.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.MessageDetailsAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.EditIssueEntity;
import elvotra.fyh88.com.entity.UserMessageEntity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.HashMap;

/**
 * 消息列表界面
 */
public class MessageDetailsActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rv_message_details)
    RecyclerView rvMessageDetails;
    @BindView(R.id.sv_message_detail)
    SpringView svMessageDetail;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @BindView(R.id.iv_no_message)
    ImageView ivNoMessage;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    //加载更多的判断
    private int pageNum = 1;
    /**
     * Total pages reported by the last successful load; it starts at 1, so load-more is refused
     * until the server reports more pages.
     */
    private int allPageNum = 1;
    /**
     * Raw category from the intent. It must be non-null because init, initNoMsg and the item click
     * handler switch on it, and a switch on a null String throws NullPointerException.
     */
    private String type;
    private MessageDetailsAdapter messageDetailsAdapter;
    /**
     * Request parameters chosen once in init and reused by refresh and load-more; they stay empty
     * until init runs.
     */
    private String mtype = "";
    private String senderId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // Read before initEvents because the adapter is built with this value.
        type = getIntent().getStringExtra("type");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        ivAppbarMore.setVisibility(View.VISIBLE);
        ivAppbarBack.setOnClickListener(this);
        ivAppbarMore.setVisibility(View.GONE);
        svMessageDetail.setType(SpringView.Type.FOLLOW);
        svMessageDetail.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh always restarts at page 1 in mode 1, so getMes clears the
                        // adapter before adding the fresh page.
                        pageNum = 1;
                        getMes(mtype, senderId, pageNum + "", 1);
                    }
                }, 500);

            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after page 2 of 3, pageNum becomes 3 and page 3 is appended; at
                        // 3 of 3 only the tip shows. The field is advanced before the request, and
                        // getMes steps it back if that request fails.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            getMes(mtype, senderId, pageNum + "", 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            // The footer animation is ended here because no request is made that
                            // would end it.
                            svMessageDetail.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svMessageDetail.setHeader(new DefaultHeader(this));
        svMessageDetail.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void initEvents() {
        rvMessageDetails.setHasFixedSize(true);
        rvMessageDetails.setLayoutManager(new LinearLayoutManager(this));
        messageDetailsAdapter = new MessageDetailsAdapter(this, type);
        rvMessageDetails.setAdapter(messageDetailsAdapter);
        messageDetailsAdapter.setOnItemClickListener(new MessageDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                // The edit button is checked before the type switch, so it takes precedence in
                // every category.
                if (itemView.getId() == R.id.btn_pmsg_edit) {
                    // Re-fetches the record by the row's id before opening the editor.
                    new RetrofitRequest<EditIssueEntity>(ApiRequest.getApiElvoTra(MessageDetailsActivity.this)
                            .getEditIssueMsg(messageDetailsAdapter.getId(position))).handRequest(new MsgCallBack<EditIssueEntity>() {
                        @Override
                        public void onResult(HttpMessage<EditIssueEntity> httpMessage) {
                            // A failed request does nothing, and a status of 10 shows the tip
                            // instead of opening the editor in edit mode.
                            if (httpMessage.isSuccess()) {
                                if (httpMessage.obj.getPurchasingNeed().getStatus() == 10) {
                                    showTips("很抱歉，该采购已被删除");
                                } else {
                                    Intent intent = new Intent(MessageDetailsActivity.this, IssueActivity.class);
                                    intent.putExtra("type", "edit");
                                    intent.putExtra("id", messageDetailsAdapter.getId(position));
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                } else {
                    // Any type other than these two ignores row taps.
                    switch (type) {//sys 系统消息跳转，tran 物流消息按钮点击
                        case "sys":
                            // System rows with no URL are ignored.
                            if (!TextUtils.isEmpty(messageDetailsAdapter.getSysMsgUrl(position))) {
                                Intent intent = new Intent(MessageDetailsActivity.this, HtmlActivity.class);
                                intent.putExtra("url", messageDetailsAdapter.getSysMsgUrl(position));
                                intent.putExtra("title", "系统消息");
                                startActivity(intent);
                            }
                            break;
                        case "tran":
                           Intent intent = new Intent(MessageDetailsActivity.this, LogisticsDetailActivity.class);
                              // The row's logistics number is sent under the key orderId.
                              intent.putExtra("orderId", messageDetailsAdapter.getLogisticsNumber(position));
                              startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void init() {//sys 系统消息，tran 物流消息，其余为采购消息
        switch (type) {
            case "sys":
                tvAppbarTitle.setText("系统消息");
                // All three categories send type 2 and differ only in senderId: 0 for system, 2
                // for logistics and 1 for purchase.
                mtype = "2";
                senderId = "0";
                break;
            case "tran":
                tvAppbarTitle.setText("物流消息");
                mtype = "2";
                senderId = "2";
                break;
            default:
                tvAppbarTitle.setText("采购消息");
                mtype = "2";
                senderId = "1";
                break;
        }
        // The parameters are set first because clearMes and every later page load use them.
        clearMes(mtype, senderId);
    }

    private void clearMes(final String type, final String senderId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("type", type);
        body.put("senderId", senderId);
        // The read request's result is only logged, and the first page load below is issued right
        // away without waiting for it.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).readNotification(body)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    Log.i("ElvoTra", "onResult: " + senderId);
                }
            }
        });
        getMes(type, senderId, pageNum + "", 1);
    }

    /**
     * The pageNum parameter shadows the field, which only a failed load-more steps back here. Mode
     * 1 replaces the list and mode 2 appends to it.
     */
    private void getMes(String type, String senderId, String pageNum, final int mode) {
        new RetrofitRequest<UserMessageEntity>(ApiRequest.getApiElvoTra(this).getUserNotification(type, senderId, pageNum + "")).handRequest(new MsgCallBack<UserMessageEntity>() {
            @Override
            public void onResult(HttpMessage<UserMessageEntity> httpMessage) {
                if (httpMessage.isSuccess()) {
                    UserMessageEntity userMessageEntity = httpMessage.obj;
                    // The total page count is updated on every successful load, and onLoadmore
                    // compares against it.
                    allPageNum = userMessageEntity.getTotalPageCount();
                    // Mode 1 clears the list only after the new page has arrived, so the old rows
                    // stay visible while a refresh is in flight.
                    if (mode == 1) {//刷新
                        messageDetailsAdapter.clear();
                    }
                    messageDetailsAdapter.addAll(userMessageEntity.getNotificationList(), userMessageEntity.getTodayStartTimestamp());
                    // This checks the adapter's total rather than the page, so an empty appended
                    // page keeps the list visible.
                    if (messageDetailsAdapter.getItemCount() == 0) {//初始化为空时
                        initNoMsg();
                    } else {
                        rlNoMessage.setVisibility(View.GONE);
                        rvMessageDetails.setVisibility(View.VISIBLE);
                    }
                    if (svMessageDetail != null) {
                        svMessageDetail.onFinishFreshAndLoad();
                    }
                } else {//出错回到初始状态
                    // Undoes the increment made in onLoadmore so the same page is retried next
                    // time; a failed refresh leaves pageNum at 1.
                    if (mode == 2) {
                        MessageDetailsActivity.this.pageNum--;
                    }
                    // A failure keeps any rows already shown and switches to the empty panel only
                    // when nothing is loaded.
                    if (messageDetailsAdapter.getItemCount() == 0) {
                        initNoMsg();
                    }
                    if (svMessageDetail != null) {
                        svMessageDetail.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    private void initNoMsg() {
        rlNoMessage.setVisibility(View.VISIBLE);//显示为空时
        rvMessageDetails.setVisibility(View.GONE);//隐藏列表
        // The sys case keeps the layout's own image and text.
        switch (type) {
            case "sys"://系统消息
                break;
            case "tran":
                ivNoMessage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_no_message_l));
                tvNoMessage.setText("暂无物流信息");
                break;
            default:
                ivNoMessage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_no_message_p));
                tvNoMessage.setText("暂无采购信息");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener.
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;

        }
    }
}
