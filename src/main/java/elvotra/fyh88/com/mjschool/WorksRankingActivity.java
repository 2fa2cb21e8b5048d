/*
 * Shows a paged, ranked list of design-contest works for one contest, with a vote countdown and
 * actions for voting, sharing, opening a work and joining a contest. The flow runs init →
 * getAllCompetition → loadMsg → adapter. The contest list arrives first and is cached in
 * competitionListEntity; loadMsg, initDeadline, the share and detail lookups and checkIsVerified
 * all read that cached list. rankingId picks the contest, and pageNum/allPageNum drive refresh and
 * load-more. Voting and joining go through checkIsVerified, which needs a logged-in user and a
 * verified student. Unverified users get a popup whose fields verifiePostbox later reads.
 */
package elvotra.fyh88.com.mjschool;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import elvotra.fyh88.com.adapter.WorksRankingAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.CompetitionListEntity;
import elvotra.fyh88.com.entity.MjStudentDetail;
import elvotra.fyh88.com.entity.WorksDetailEntity;
import elvotra.fyh88.com.ui.BaseAppCompatActivity;
import elvotra.fyh88.com.ui.LoginActivity;
import elvotra.fyh88.com.utils.MjsPopHelper;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.ShareUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作品排行榜界面
 */

public class WorksRankingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;

    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;

    @BindView(R.id.btn_function)
    Button btnFunction;

    @BindView(R.id.btn_join_competition)
    Button btnJoinCompetition;

    @BindView(R.id.rv_works_ranking)
    RecyclerView rvWorksRanking;

    @BindView(R.id.sv_works_ranking)
    SpringView svWorksRanking;

    @BindView(R.id.tv_deadline)
    TextView tvDeadline;

    @BindView(R.id.sucdtv_time)
    SnapUpCountDownTimerView sucdtvTime;

    @BindView(R.id.ll_works_ranking_activity)
    LinearLayout llWorksRankingActivity;

    private CompetitionListEntity competitionListEntity = null;//所有比赛列表

    private WorksRankingAdapter worksRankingAdapter;

    private MjsPopHelper mjsPopHelper;

    /**
     * Current 1-based page. Refreshes and contest switches set it back to 1, and load-more raises
     * it.
     */
    private int pageNum = 1;

    /**
     * Total page count from the last successful load. Load-more stops once pageNum reaches this
     * value.
     */
    private int allPageNum = 1;

    private int rankingId = 0;//请求该比赛的作品列表

    /**
     * The five popup views below and popupWindow are only assigned in showmjsVerifiedPop, so they
     * are null until that popup has been shown once.
     */
    private Button btnVerifiePostbox;

    private EditText etMjsName, etMjsAcademy, etMjsPhone, etMjsPostbox;

    private PopupWindow popupWindow;

    private RelativeLayout popupContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works_ranking);
        ButterKnife.bind(this);

        // The launching Intent must carry "rankingId" as a decimal string, because parseInt throws
        // on null or non-numeric text. A value of "0" lets getAllCompetition pick the first
        // contest instead.
        rankingId = Integer.parseInt(getIntent().getStringExtra("rankingId"));

        // The order matters. initViews creates the adapter that initEvents then attaches its click
        // listener to, and both run before init starts the network request whose callback fills
        // the adapter.
        initViews();
        initEvents();
        init();

        initTheme(R.color.icon_white);
    }

    @Override
    protected void initViews() {
        mjsPopHelper = new MjsPopHelper();

        tvAppbarTitle.setText("作品排行榜");

        Drawable drawable = getResources().getDrawable(R.mipmap.iv_calendar);
        // setCompoundDrawables draws the drawable at its current bounds, so without explicit
        // bounds the calendar icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnFunction.setCompoundDrawables(drawable, null, null, null);

        rvWorksRanking.setHasFixedSize(true);
        rvWorksRanking.setLayoutManager(new LinearLayoutManager(this));
        worksRankingAdapter = new WorksRankingAdapter(this);
        rvWorksRanking.setAdapter(worksRankingAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnJoinCompetition.setOnClickListener(this);
        btnFunction.setOnClickListener(this);

        // The same listener serves pull-down refresh and pull-up load-more. Each callback posts
        // its work 500 ms later on a Handler tied to the current thread's looper.
        svWorksRanking.setType(SpringView.Type.FOLLOW);

        svWorksRanking.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always reloads page 1 with type 1, which clears the adapter
                        // before the new rows are added.
                        pageNum = 1;
                        loadMsg(pageNum + "", 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum = 3 and pageNum = 2, the page goes to 3 and is
                        // loaded. A further pull then shows the last-page tip and just ends the
                        // spring animation.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadMsg(pageNum + "", 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            svWorksRanking.onFinishFreshAndLoad();
                        }
                    }
                }, 500);

            }
        });

        svWorksRanking.setHeader(new DefaultHeader(this));
        svWorksRanking.setFooter(new DefaultFooter(this));

        worksRankingAdapter.setOnItemClickListener(new WorksRankingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                switch (view.getId()) {
                    case R.id.iv_works_like:
                        // Type 1 in checkIsVerified means vote. The works id comes from the
                        // adapter row, so it matches what the user tapped.
                        checkIsVerified(1, worksRankingAdapter.getWorksId(position));
                        break;
                    case R.id.iv_works_share:
                        String nameShare = "";
                        // Finds the current contest's name for the share title. If rankingId is
                        // not in the list, nameShare stays empty.
                        for (int i = 0; i < competitionListEntity.getMjuDesignContestList().size(); i++) {
                            if (rankingId == competitionListEntity.getMjuDesignContestList().get(i).getId()) {
                                nameShare = competitionListEntity.getMjuDesignContestList().get(i).getName();
                                break;
                            }
                        }
                        // The share link puts together the work id, its design type and the
                        // current contest id as query parameters on ConfigOptions.SERVER.
                        String shareUrl = ConfigOptions.SERVER + "/design_contest_detail_mobile.twig?id=" + worksRankingAdapter.getWorksId(position) + "&currentDesignType=" + worksRankingAdapter.getDesignType(position) + "&currentDesignContestListId=" + rankingId;
                        String shareImg = worksRankingAdapter.getMasterImage(position);
                        String content = "我发布了" + worksRankingAdapter.getTitle(position) + "，小伙伴们快来帮我点赞拿大奖呦！";
                        new ShareUtils("",WorksRankingActivity.this, shareUrl, shareImg, nameShare, content).showSharePop(llWorksRankingActivity, 1);
                        break;
                    default:
                        // Any other view in the row opens the detail screen. It passes the contest
                        // name found the same way as for sharing, plus the row's date.
                        String name = "";
                        for (int i = 0; i < competitionListEntity.getMjuDesignContestList().size(); i++) {
                            if (rankingId == competitionListEntity.getMjuDesignContestList().get(i).getId()) {
                                name = competitionListEntity.getMjuDesignContestList().get(i).getName();
                                break;
                            }
                        }
                        Intent detailIt = new Intent(WorksRankingActivity.this, WorksDetailActivity.class);
                        detailIt.putExtra("contestName", name);
                        detailIt.putExtra("date", worksRankingAdapter.getDate(position));
                        startActivity(detailIt);
                        break;
                }

            }
        });

        // When the countdown reports it has finished, the same ended state as initDeadline's
        // past-deadline branch is applied: text changed, timer stopped and set to 0.
        sucdtvTime.timerFinishListener(new SnapUpCountDownTimerView.TimerFinish() {
            @Override
            public void timerFinish(boolean isFinish) {
                if (isFinish) {
                    tvDeadline.setText("投票已经结束");
                    sucdtvTime.stop();
                    sucdtvTime.setTime(0);
                }
            }
        });

    }

    @Override
    protected void onRestart() {
        // Returning to this screen fetches the contest list again and reloads page 1, so votes or
        // works added on other screens show up.
        init();
        super.onRestart();
    }

    @Override
    protected void init() {
        getAllCompetition();
    }

    //获取所有比赛
    private void getAllCompetition() {
        // On a failed request nothing changes. competitionListEntity keeps its old value, which is
        // still null on first launch, so loadMsg and the buttons treat the data as absent.
        RetrofitRequest<CompetitionListEntity> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getmjCompetitionList());
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    competitionListEntity = (CompetitionListEntity) result.obj;
                    // A non-zero rankingId from the Intent or a prior selection is kept. Only 0 is
                    // replaced by the first contest's id.
                    if (competitionListEntity.getMjuDesignContestList().size() > 0 && rankingId == 0) {
                        rankingId = competitionListEntity.getMjuDesignContestList().get(0).getId();
                    }

                    pageNum = 1;
                    loadMsg(pageNum + "", 1);
                }
            }
        });
    }

    // type：1代表刷新，2代表加载
    private void loadMsg(final String page, final int type) {
        // Before the contest list has loaded there is nothing to request. The spring view is still
        // told to finish so its header or footer does not stay spinning.
        if (competitionListEntity == null) {
            if (svWorksRanking != null) {
                svWorksRanking.onFinishFreshAndLoad();
            }
            return;
        }

        if (competitionListEntity.getMjuDesignContestList().size() == 0) {
            showTips("当前暂无进行中的比赛！");

            if (svWorksRanking != null) {
                svWorksRanking.onFinishFreshAndLoad();
            }
            return;
        }

        // The countdown is recomputed on every load, so switching contests through btn_function
        // also updates the deadline display.
        initDeadline();

        RetrofitRequest<WorksDetailEntity> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getmjuDesignContest("" + rankingId, page));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    WorksDetailEntity entity = (WorksDetailEntity) result.obj;
                    if (type == 1) {
                        // On refresh the adapter is cleared first. On load-more the new page is
                        // appended after the existing rows.
                        worksRankingAdapter.clear();
                    }
                    worksRankingAdapter.addAll(entity.getMjuDesignList(), getIMId());
                    if (svWorksRanking != null) {
                        svWorksRanking.onFinishFreshAndLoad();
                    }

                    // The page total is refreshed from every successful response, so onLoadmore
                    // compares against the latest count.
                    allPageNum = entity.getTotalPageCount();
                } else {
                    if (type == 2) {
                        // A failed load-more rolls the page back, so the same page is requested
                        // again next time. Example: pageNum 2 → 3, failure → 2.
                        pageNum--;
                    }
                    if (svWorksRanking != null) {
                        svWorksRanking.onFinishFreshAndLoad();
                    }
                }
            }
        });


    }

    private void initDeadline() {
        // Only the contest whose id equals rankingId is looked at. If none matches, the deadline
        // view keeps its previous state.
        for (int i = 0; i < competitionListEntity.getMjuDesignContestList().size(); i++) {
            if (competitionListEntity.getMjuDesignContestList().get(i).getId() == rankingId) {
                // All times are parsed from strings with the same format as
                // MyTimeUtils.getSystemTime(), and the comparisons are plain integer ones. There
                // are three cases: past the vote end, before the vote start, or inside the voting
                // window.
                if (Integer.parseInt(MyTimeUtils.getSystemTime()) > Integer.parseInt(competitionListEntity.getMjuDesignContestList().get(i).getVoteEndTime())) {
                    tvDeadline.setText("投票已经结束");
                    sucdtvTime.stop();
                    sucdtvTime.setTime(0);
                } else {
                    if (Integer.parseInt(MyTimeUtils.getSystemTime()) < Integer.parseInt(competitionListEntity.getMjuDesignContestList().get(i).getVoteStartTime())) {
                        long currentTime = Long.valueOf(MyTimeUtils.getSystemTime());
                        long startTime = Long.valueOf(competitionListEntity.getMjuDesignContestList().get(i).getVoteStartTime());
                        tvDeadline.setText("距离投票开始时间");
                        // Example: now = 100 and voteStartTime = 150 give a countdown of 50 to the
                        // start. If instead voteStartTime ≤ 100 < voteEndTime = 300, the next
                        // branch counts down 200 to the end.
                        sucdtvTime.setTime(startTime - currentTime);
                        sucdtvTime.start();
                    } else {
                        long currentTime = Long.valueOf(MyTimeUtils.getSystemTime());
                        long endTime = Long.valueOf(competitionListEntity.getMjuDesignContestList().get(i).getVoteEndTime());
                        tvDeadline.setText("投票截止时间");
                        sucdtvTime.setTime(endTime - currentTime);
                        sucdtvTime.start();
                    }
                }

                break;
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_join_competition:
                // Joining needs the contest list. The no_intent tip is shown when it has not
                // loaded yet.
                if (competitionListEntity == null) {
                    showTips(getString(R.string.no_intent));
                    return;
                }
                // Type 0 in checkIsVerified means join. The works id is unused in that case.
                checkIsVerified(0, 0);
                break;
            case R.id.btn_function:
                if (competitionListEntity == null) {
                    showTips(getString(R.string.no_intent));
                    return;
                }
                if (competitionListEntity.getMjuDesignContestList().size() == 0) {
                    showTips("当前暂无可参加的比赛项目");
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < competitionListEntity.getMjuDesignContestList().size(); i++) {
                    list.add(competitionListEntity.getMjuDesignContestList().get(i).getName());
                }
                // Picking an entry switches rankingId and reloads page 1 of that contest through
                // the listener below.
                mjsPopHelper.initPopwindow(llWorksRankingActivity, this, list);
                mjsPopHelper.selectListener(new MjsPopHelper.SelectListener() {
                    @Override
                    public void selectListener(String name, int position) {
                        pageNum = 1;
                        // The popup list above is built in the same order as
                        // getMjuDesignContestList(), so position maps straight back to the
                        // contest.
                        rankingId = competitionListEntity.getMjuDesignContestList().get(position).getId();
                        loadMsg(pageNum + "", 1);
                    }
                });
                break;
            case R.id.btn_verifie_postbox:
                // This id belongs to the button inside the verification popup. showmjsVerifiedPop
                // routes its clicks to this shared onClick.
                verifiePostbox();
                break;
        }
    }

    /**
     * Reads the EditTexts assigned in showmjsVerifiedPop, so that popup must have been shown
     * first.
     */
    private void verifiePostbox() {
        String email = etMjsPostbox.getText().toString();
        String name = etMjsName.getText().toString();
        String academy = etMjsAcademy.getText().toString();
        String phone = etMjsPhone.getText().toString();
        // The fields are checked in the order name, academy, phone, email. Only the first empty
        // one is reported, and no request is sent.
        if (TextUtils.isEmpty(name)) {
            showTips("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(academy)) {
            showTips("请输入所属学院");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showTips("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            showTips("请输入您的邮箱");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("name", name);
        // The academy input is sent under the key "major".
        map.put("major", academy);
        map.put("mobile", phone);
        RetrofitRequest<Object> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).verifyMju(map));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    showTips("已发送邮件至该邮箱，请前往查收");
                    // Success dismisses the popup and clears popupWindow. On failure the popup
                    // stays open, with the server's message shown if there is one.
                    closePopup();
                } else {
                    if (!TextUtils.isEmpty(result.message)) {
                        showTips(result.message);
                    }
                }
            }
        });
    }

    /**
     * Shared gate for joining (type 0) and voting (type 1). A user with no IM id goes to login,
     * and an empty contest list stops here before any request. competitionListEntity must already
     * be loaded, which the join button checks and which list rows imply.
     */
    private void checkIsVerified(final int type, final int worksId) {
        if (TextUtils.isEmpty(getIMId())) {
            Intent loginIt = new Intent(this, LoginActivity.class);
            startActivity(loginIt);
            return;
        }

        if (competitionListEntity.getMjuDesignContestList().size() == 0) {
            showTips("当前暂无可参加的比赛项目");
            return;
        }

        RetrofitRequest<MjStudentDetail> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getmjIsVerified());
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    MjStudentDetail mjStudentDetail = (MjStudentDetail) result.obj;
                    // Unverified students get the verification popup instead of the action they
                    // asked for.
                    if (mjStudentDetail.isIsMjuVerified()) {
                        if (type == 0) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < competitionListEntity.getMjuDesignContestList().size(); i++) {
                                // A contest counts as joinable only when the current time is
                                // strictly between its submission start and end times. Contests
                                // with the time equal to either bound are left out.
                                if (Integer.parseInt(MyTimeUtils.getSystemTime()) < Integer.parseInt(competitionListEntity.getMjuDesignContestList().get(i).getWorksSubmitEndTime()) && Integer.parseInt(MyTimeUtils.getSystemTime()) > Integer.parseInt(competitionListEntity.getMjuDesignContestList().get(i).getWorksSubmitStartTime())) {
                                    list.add(competitionListEntity.getMjuDesignContestList().get(i).getName());
                                }
                            }

                            if (list.size() == 0) {
                                showTips("当前暂无可参加的比赛项目");
                                return;
                            }

                            mjsPopHelper.initPopwindow(llWorksRankingActivity, WorksRankingActivity.this, list);
                            mjsPopHelper.selectListener(new MjsPopHelper.SelectListener() {
                                @Override
                                public void selectListener(String name, int position) {
                                    Intent intent = new Intent(WorksRankingActivity.this, IssueWorksActivity.class);
                                    intent.putExtra("title", name);
                                    // The popup list is filtered, so position does not line up
                                    // with getMjuDesignContestList(). The contest is found by name
                                    // instead, and the first contest with that name wins.
                                    for (int i = 0; i < competitionListEntity.getMjuDesignContestList().size(); i++) {
                                        if (competitionListEntity.getMjuDesignContestList().get(i).getName().equals(name)) {
                                            intent.putExtra("type", competitionListEntity.getMjuDesignContestList().get(i).getDesignType() + "");
                                            intent.putExtra("id", competitionListEntity.getMjuDesignContestList().get(i).getId() + "");
                                            break;
                                        }
                                    }
                                    startActivity(intent);

                                }
                            });
                        } else if (type == 1) {
                            // Voting happens only after the user confirms in this dialog. Cancel
                            // does nothing.
                            showCustomMutiDialog("提示", "每人每日只能投票2次，是否投票该作品？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {//点击确定
                                    voteWorks(worksId);
                                }

                                @Override
                                public void CancelClick() {//点击取消

                                }
                            });
                        }
                    } else {
                        showTips("请先进行学生认证！");
                        showmjsVerifiedPop();
                    }
                }
            }
        });
    }

    private void voteWorks(final int worksId) {
        RetrofitRequest<Object> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).voteDesign("" + worksId));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    // On success the adapter updates its own like count for this work instead of
                    // reloading the page.
                    worksRankingAdapter.changeLikeNumber(worksId);
                    showTips("投票成功！");
                } else {
                    if (!TextUtils.isEmpty(result.message)) {
                        showTips(result.message);
                    }
                }
            }
        });
    }

    //认证弹窗
    private void showmjsVerifiedPop() {
        // 渲染popupwindow布局 和 动画
        popupContent = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.mjs_verified_layout, null);
        // Each call inflates a new layout and creates a new PopupWindow, replacing the previous
        // field values.
        popupWindow = new PopupWindow(popupContent, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // The popup takes focus and ignores touches outside it, so it is closed through its own
        // flow or by dismissal such as the back key.
        popupWindow.setOutsideTouchable(false);
        BitmapDrawable bd = new BitmapDrawable(null, "");
        popupWindow.setBackgroundDrawable(bd);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(llWorksRankingActivity, Gravity.CENTER, 0, 0);
        // The screen behind the popup is dimmed to half opacity. The dismiss listener below
        // restores full opacity however the popup is closed.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });

        // These views are looked up inside the popup's own layout, because they do not belong to
        // the activity's content view.
        btnVerifiePostbox = (Button) popupContent.findViewById(R.id.btn_verifie_postbox);
        btnVerifiePostbox.setOnClickListener(this);
        etMjsName = (EditText) popupContent.findViewById(R.id.et_mjs_name);
        etMjsAcademy = (EditText) popupContent.findViewById(R.id.et_mjs_academy);
        etMjsPhone = (EditText) popupContent.findViewById(R.id.et_mjs_phone);
        etMjsPostbox = (EditText) popupContent.findViewById(R.id.et_mjs_postbox);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setWindowBackground(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole activity window, from 0.0 (transparent) to 1.0 (opaque).
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    private void closePopup() {
        // The null check and reset mean a second call does nothing once the popup has been closed.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown view is shut down before the activity is torn down, so it does not keep
        // running after the screen goes away.
        sucdtvTime.onDestroy();
        super.onDestroy();
    }
}
