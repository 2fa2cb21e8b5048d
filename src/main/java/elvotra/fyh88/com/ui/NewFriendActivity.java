/*
 * Shows the friend requests that involve the current account and sends each tap to a profile,
 * search, add-friend or phone-contacts screen. onCreate binds the views, builds the RecyclerView
 * and its adapter in initViews, then wires the listeners in initEvents, which needs that adapter
 * to exist already. Each onStart reloads the requests from the server through init, clears the
 * adapter and refills it, tagging at most two rows by age. Tapping a pending request from another
 * user remembers the row in mposition and opens the profile for a result, whose memo
 * onActivityResult reads back. Opening phone contacts first goes through EasyPermissions.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.NewFriendAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.NewFriendEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;

import java.util.List;

/**
 * 新的朋友
 */
public class NewFriendActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rv_new_friend)
    RecyclerView rvNewFriend;
    @BindView(R.id.rl_search_friend)
    RelativeLayout rlSearchFriend;
    @BindView(R.id.rl_contacts)
    RelativeLayout rlContacts;
    /**
     * Created in initViews and used later by initEvents, init and onActivityResult, so initViews
     * has to run before any of them.
     */
    private NewFriendAdapter newFriendAdapter;
    /**
     * Row index of the last pending request that was opened for a result; onActivityResult reads
     * it to look up a fallback name.
     */
    private int mposition = 0;//点击事件需要的标识
    /**
     * Holds the memo returned by UserinfoActivity, or the row's name when none came back; empty
     * until the first result.
     */
    private String memo = "";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        // Must follow setContentView because the bound fields are found in the layout set just
        // above; they stay null until this call.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // initViews runs before initEvents because initEvents registers the item listener on the
        // adapter created there.
        initViews();
        initEvents();
    }


    /**
     * 必要的实例化
     */
    @Override
    protected void initViews() {
        tvAppbarTitle.setText("新的好友");
        // Tells RecyclerView that adapter changes never resize the view itself, so updates skip a
        // full relayout of the parent.
        rvNewFriend.setHasFixedSize(true);
        rvNewFriend.setLayoutManager(new LinearLayoutManager(this));
        newFriendAdapter = new NewFriendAdapter(this);
        rvNewFriend.setAdapter(newFriendAdapter);
    }

    @Override
    protected void onStart() {
        // Reloads the list every time the screen becomes visible, including on return from
        // UserinfoActivity, so changed requests show up; the request is asynchronous and only its
        // callback touches the adapter.
        init();
        super.onStart();
    }

    /**
     * 必要的事件注册
     */
    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
        ivAppbarMore.setVisibility(View.VISIBLE);
        rlContacts.setOnClickListener(this);
        ivAppbarMore.setImageDrawable(getResources().getDrawable(R.mipmap.iv_add_new_friend_white));
        rlSearchFriend.setOnClickListener(this);
        newFriendAdapter.setOnItemClickListener(new NewFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Status is compared as a string: "0" is pending, "1" is accepted, and any other
                // value takes the last branch, which opens the profile in add mode.
                if(newFriendAdapter.getStatus(position).equals("0")){//待通过
                    // Only a pending request from someone else starts for a result (NEW_FRIEND_REQUEST_CODE), so
                    // onActivityResult can pick up the memo. The other branches use plain
                    // startActivity.
                    if(!newFriendAdapter.isMy(position)){//别人关联我的，我可以通过
                        Intent intent = new Intent(NewFriendActivity.this,UserinfoActivity.class);
                        intent.putExtra("type","accept");
                        // Unlike the other branches, accepting uses getSpecialUserinfoData and
                        // also passes the request's message text.
                        intent.putExtra("data",newFriendAdapter.getSpecialUserinfoData(position));
                        intent.putExtra("message",newFriendAdapter.getMessage(position));
                        // Saved before the launch so onActivityResult can tell which row the
                        // returned memo belongs to.
                        mposition = position;
                        startActivityForResult(intent,StateCodeConfig.NEW_FRIEND_REQUEST_CODE);
                    }else{//我关联别人的
                        Intent intent = new Intent(NewFriendActivity.this, UserinfoActivity.class);
                        intent.putExtra("type","add");
                        intent.putExtra("data",newFriendAdapter.getUserinfoData(position));
                        startActivity(intent);
                    }
                }else if(newFriendAdapter.getStatus(position).equals("1")){//通过
                    Intent intent = new Intent(NewFriendActivity.this, UserinfoActivity.class);
                    intent.putExtra("type","chat");
                    intent.putExtra("data",newFriendAdapter.getUserinfoData(position));
                    startActivity(intent);
                }else{

                    Intent intent = new Intent(NewFriendActivity.this, UserinfoActivity.class);
                    intent.putExtra("type","add");
                    intent.putExtra("data",newFriendAdapter.getUserinfoData(position));
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * On a failed response nothing changes. An empty request list clears the adapter's
     * current rows.
     */
    @Override
    protected void init() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).relatedRequest()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    // msg.obj is cast straight to NewFriendEntity, so a successful relatedRequest
                    // must deliver that type.
                    NewFriendEntity newFriendEntity = (NewFriendEntity) msg.obj;
                    // current time in seconds
                    long today = System.currentTimeMillis() / 1000;
                    // The cutoff is three days ago in epoch seconds: 3*24*60*60 = 259200, so when
                    // now is 1,000,000 the cutoff is 740,800. Each createTime is parsed as seconds
                    // and compared with it.
                    long diff = today - 3 * 24 * 60 * 60;
                    // Cleared before refilling so that repeated onStart reloads do not append
                    // duplicate rows.
                    newFriendAdapter.clear();
                    if (newFriendEntity.getMakeFriendRequestList().size() > 0) {
                       // Only row 0 can get the recent tag, and only when it is strictly newer
                       // than the cutoff. A row exactly at the cutoff gets neither tag.
                       // Long.parseLong throws on a non-numeric createTime.
                       if (Long.parseLong(newFriendEntity.getMakeFriendRequestList().get(0).getCreateTime()) > diff) {
                           newFriendEntity.getMakeFriendRequestList().get(0).setTag("近三天");
                        }
                        // Tags only the first row strictly older than the cutoff, then stops. With
                        // createTime values 800,000 and 700,000 against a cutoff of 740,800, row 0
                        // gets 近三天 and row 1 gets 三天前. If row 0 is already older, it gets only
                        // 三天前.
                        for (int i = 0; i < newFriendEntity.getMakeFriendRequestList().size(); i++) {
                            if (Long.parseLong(newFriendEntity.getMakeFriendRequestList().get(i).getCreateTime()) < diff) {
                                newFriendEntity.getMakeFriendRequestList().get(i).setTag("三天前");
                                break;
                            }
                        }
                        // The current account id goes to the adapter together with the rows.
                        newFriendAdapter.addAll(newFriendEntity.getMakeFriendRequestList(),newFriendEntity.getCurrentAccountId());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All four views registered in initEvents share this listener, and it dispatches by view
        // id. Any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.iv_appbar_more:
                startActivity(new Intent(this, AddFriendFristActivity.class));
                break;
            case R.id.rl_search_friend://搜索好友
                Intent intent = new Intent(this, AddFriendActivity.class);
                intent.putExtra("type", "message");
                startActivity(intent);
                break;
            case R.id.rl_contacts://手机联系人
                captureTask();
                break;
        }
    }

    /**
     * Phone contact permission capture management
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        String[] perms = {Manifest.permission.READ_CONTACTS};
        // READ_CONTACTS is the only permission checked, and the request uses request code
        // RC_CAPTURE_PERM, the same code the annotation on this method names.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            startActivity(new Intent(this, AcquaintanceActivity.class));
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request NEW_FRIEND_REQUEST_CODE with result code NEW_FRIEND_RESULT_CODE. An
        // empty or missing memo falls back to the name of the row at mposition.
        if(requestCode == StateCodeConfig.NEW_FRIEND_REQUEST_CODE && resultCode == StateCodeConfig.NEW_FRIEND_RESULT_CODE){
            // getStringExtra gives null when no memo extra is present, and TextUtils.isEmpty
            // treats that the same as an empty string.
            memo = data.getStringExtra("memo");
            if(TextUtils.isEmpty(memo)){
                memo = newFriendAdapter.getName(mposition);
            }
        }
        // super is called on every path, so results for other request codes still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For permissions denied with "don't ask again", this shows a dialog with the
        // rationale_ask_again text and setting and cancel buttons. The null argument means cancel
        // triggers no extra action.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }
}
