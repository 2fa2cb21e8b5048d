/*
 * Lists the contests of one design type and lets the user join a contest, view its ranking, or
 * submit a student-verification form. newInstance stores the tab index as an argument, and
 * onCreate reads it back. onCreateView binds the views, sets up the adapter and its click handler,
 * then requests the contest list and keeps only entries whose design type equals that index.
 * Joining requires a non-empty IM id and a verified account. An unverified user gets a centred
 * popup with four fields over the activity's ll_contest_list view while the window is dimmed, and
 * the dismiss listener removes the dimming.
 */
package elvotra.fyh88.com.mjschool;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ContestListAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.CompetitionListEntity;
import elvotra.fyh88.com.entity.MjStudentDetail;
import elvotra.fyh88.com.fragment.BaseFragment;
import elvotra.fyh88.com.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 赛事列表Fragment
 */
public class ContestListFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_contest_list)
    RecyclerView rvContestList;
    View view;

    private ContestListAdapter contestListAdapter;

    private Button btnVerifiePostbox;
    private PopupWindow popupWindow;
    private RelativeLayout popupContent;
    private LinearLayout llContestList;

    private EditText etMjsName,etMjsAcademy,etMjsPhone,etMjsPostbox;
    /**
     * Tab index taken from the arguments, and also the design type this fragment keeps. It stays 0
     * when no arguments were set.
     */
    private int position;

    public static final ContestListFragment newInstance(int position) {
        ContestListFragment fragment = new ContestListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_contest, container, false);
        ButterKnife.bind(this, view);
        // Looked up in the host activity, not in this fragment's layout, because it anchors the
        // verification popup.
        llContestList = getActivity().findViewById(R.id.ll_contest_list);
        initViews();
        initEvents();
        init();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // onCreate runs before onCreateView, so position is already set when init's response
            // filters by it.
            position = bundle.getInt("position");
        }

    }

    @Override
    protected void initViews() {
        rvContestList.setHasFixedSize(true);
        rvContestList.setLayoutManager(new LinearLayoutManager(getActivity()));
        contestListAdapter = new ContestListAdapter(getActivity());
        rvContestList.setAdapter(contestListAdapter);


    }

    @Override
    protected void initEvents() {
        //列表item点击执行事件
        contestListAdapter.setOnItemClickListener(new ContestListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The branch is chosen by the button's visible text: "即将开始" shows a not-started
                // tip, "我要参赛" checks verification, and "查看详情" opens the ranking with the contest
                // id. Any other text does nothing. The position parameter here is the row index
                // and shadows the tab-index field.
                switch (view.getId()){
                    case R.id.btn_contest://参赛按钮
                        Button btnContest = (Button) view;
                        if(btnContest.getText().toString().equals("即将开始")){
                            showTips("比赛还未开始！");
                        }else if(btnContest.getText().toString().equals("我要参赛")){
                            //是否通过学生认证，有则继续，无认证弹出个人信息填写窗口
                            checkIsVerified(contestListAdapter.getDesignType(position),contestListAdapter.getName(position),contestListAdapter.getContestId(position));
                        }else if(btnContest.getText().toString().equals("查看详情")){
                            //点击查询详情，去作品排名页展示
                            Intent intent = new Intent(getActivity(),WorksRankingActivity.class);
                            intent.putExtra("rankingId",contestListAdapter.getContestId(position));
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void init() {
        // 接口调用
        // 赛事列表接口
        new RetrofitRequest<CompetitionListEntity>(ApiRequest.getApiElvoTra(getActivity()).getmjCompetitionList()).handRequest(new MsgCallBack<CompetitionListEntity>() {
            @Override
            public void onResult(HttpMessage<CompetitionListEntity> message) {
                // On failure the list is left unchanged. On success it is cleared first, so a
                // repeated call does not duplicate rows.
                if(message.isSuccess()){
                    CompetitionListEntity competitionListEntity = message.obj;
                    contestListAdapter.clear();
                    // The loop walks backwards so that removing an item does not shift entries not
                    // yet visited. Example on tab 1 with types [0,1,0]: i=2 is removed, i=1 is
                    // kept, i=0 is removed, leaving [1].
                    for (int i = competitionListEntity.getMjuDesignContestList().size() - 1 ; i >= 0 ; i--) {
                        if(competitionListEntity.getMjuDesignContestList().get(i).getDesignType() != position ){
                            competitionListEntity.getMjuDesignContestList().remove(i);
                        }
                    }
                    contestListAdapter.addAll(competitionListEntity.getMjuDesignContestList());
                }
            }
        });
    }

    //是否通过学生认证，有则继续，无认证弹出个人信息填写窗口
    private void checkIsVerified(final int designType, final String name, final String contestId){
        // No verification request is sent in this case. After logging in, the user has to tap the
        // join button again.
        if(TextUtils.isEmpty(getIMId())){//第三方登录或未登录到登录页面
            startActivity(new Intent(getActivity(),LoginActivity.class));
            return;
        }
        new RetrofitRequest<MjStudentDetail>(ApiRequest.getApiElvoTra(getActivity()).getmjIsVerified()).handRequest(new MsgCallBack<MjStudentDetail>() {
            @Override
            public void onResult(HttpMessage<MjStudentDetail> message) {
                // A failed request shows nothing. designType is sent as the string extra "type",
                // so 1 becomes "1".
                if(message.isSuccess()){
                    if(message.obj.isIsMjuVerified()){
                        //点击参赛按钮，去发布作品页
                        Intent intent = new Intent(getActivity(),IssueWorksActivity.class);
                        intent.putExtra("title",name)
                                .putExtra("type",""+designType)
                                .putExtra("id",contestId);
                        startActivity(intent);

                    }else{
                        showTips("请先进行学生认证！");
                        showmjsVerifiedPop();
                    }
                }
            }
        });
    }

    //弹出学生认证窗体
    private void showmjsVerifiedPop(){
        // Each call inflates a fresh layout and replaces popupWindow and the four field
        // references, so the form always starts empty.
        popupContent = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.mjs_verified_layout,null);
        popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the text fields receive keyboard input, and touches outside the popup do
        // not close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
        //设置popwindow进入和退出动画
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        // 在屏幕中央显示PopupWindow
        popupWindow.showAtLocation(llContestList, Gravity.CENTER, 0, 0);
        //设置窗体背景颜色半透明
        setWindowBackground(0.5f);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupDismissListener());

        // The submit button is routed through this fragment's onClick to verifiePostbox.
        btnVerifiePostbox = popupContent.findViewById(R.id.btn_verifie_postbox);
        btnVerifiePostbox.setOnClickListener(this);
        etMjsName = popupContent.findViewById(R.id.et_mjs_name);
        etMjsAcademy = popupContent.findViewById(R.id.et_mjs_academy);
        etMjsPhone = popupContent.findViewById(R.id.et_mjs_phone);
        etMjsPostbox = popupContent.findViewById(R.id.et_mjs_postbox);

    }

    private void verifiePostbox(){
        String postbox = etMjsPostbox.getText().toString();
        String name = etMjsName.getText().toString();
        String academy = etMjsAcademy.getText().toString();
        String phone = etMjsPhone.getText().toString();

        // Fields are checked in the order name, academy, phone, email. The first empty one shows
        // its prompt and stops, so empty phone and email yields only the phone prompt.
        if(TextUtils.isEmpty(name)){
            showTips("请输入您的姓名");
            return;
        }
        if(TextUtils.isEmpty(academy)){
            showTips("请输入所属学院");
            return;
        }

        if(TextUtils.isEmpty(phone)){
            showTips("请输入联系电话");
            return;
        }
        if(TextUtils.isEmpty(postbox)){
            showTips("请输入您的邮箱");
            return;
        }

        Map<String , Object> map = new HashMap<>();
        map.put("email",postbox);
        map.put("name",name);
        // The academy field is sent under the key "major".
        map.put("major",academy);
        map.put("mobile",phone);


        new RetrofitRequest<String>(ApiRequest.getApiElvoTra(getActivity()).verifyMju(map)).handRequest(new MsgCallBack<String>() {
            @Override
            public void onResult(HttpMessage<String> message) {
                if(message.isSuccess()){
                    showTips("已发送邮件至该邮箱，请前往查收");
                    // Dismissing fires PopupDismissListener, which brings the window alpha back to
                    // 1.
                    closePopup();
                }else {
                    // A failure without a server message gives the user no feedback.
                    if(!TextUtils.isEmpty(message.message)){
                        showTips(message.message);
                    }
                }
            }
        });

    }

    /**
     * 弹出窗口关闭监听
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
            //当窗口关闭当时候，窗体透明度为1
            setWindowBackground(1);
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void setWindowBackground(float bgAlpha){
        // The alpha applies to the whole activity window: 0.5 dims everything behind the popup,
        // and 1 is fully opaque.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 关闭弹出窗口
     */
    private void closePopup(){
        if(popupWindow != null){
            popupWindow.dismiss();
            // Clearing the field makes a second call do nothing.
            popupWindow = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Only the popup's submit button is registered with this listener.
        switch (view.getId()){
            case R.id.btn_verifie_postbox://确认提交
                verifiePostbox();
                break;
        }
    }
}
