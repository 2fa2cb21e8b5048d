/*
 * Lists the user's talk groups and lets them be filtered by name. Each onStart fetches the group
 * list through the getTalkGroup request, keeps the response in info and turns every group into an
 * AddNewFriendEntity.UsersBean (group id as account id, group name as nickname, empty avatar) for
 * the main list. Text typed into the search box is matched against the cached info and shown in a
 * second list, with a no-result layout when nothing matches, and clearing the box brings the main
 * list back. A tap on a row in either list opens the group chat with that row's id and name.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AddNewFriendAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.AddNewFriendEntity;
import elvotra.fyh88.com.entity.MyTalkGroupListEntity;
import elvotra.fyh88.com.utils.ChatUtils;

import java.util.ArrayList;

public class MyGroupChatActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_address_book_search)
    EditText etAddressBookSearch;
    @BindView(R.id.rl_no_reason)
    RelativeLayout rlNoReason;
    @BindView(R.id.rv_add_friend_reason)
    RecyclerView rvAddFriendReason;
    @BindView(R.id.rv_my_group)
    RecyclerView rvMyGroup;
    /**
     * Adapter behind rvMyGroup, holding every group from the last successful load.
     */
    private AddNewFriendAdapter myGroupAdapter;
    /**
     * Adapter behind rvAddFriendReason, holding only the groups that match the current search
     * text.
     */
    private AddNewFriendAdapter addNewFriendAdapter;
    /**
     * Last successful group-list response; it stays null until the first load succeeds, and the
     * search filter reads from it.
     */
    private MyTalkGroupListEntity info = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group_chat);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
    }

    @Override
    protected void onStart() {
        // init runs on every onStart, not only in onCreate, so the group list is fetched again
        // each time the screen becomes visible, for example when returning from a chat.
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("我的群聊");
        rvAddFriendReason.setHasFixedSize(true);
        rvAddFriendReason.setLayoutManager(new LinearLayoutManager(this));
        addNewFriendAdapter = new AddNewFriendAdapter(this, 0);
        rvAddFriendReason.setAdapter(addNewFriendAdapter);
        addNewFriendAdapter.setOnItemClickListener(new AddNewFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The group id was stored in the bean's account id field, and string concatenation
                // turns it into the text id the chat screen receives.
                ChatUtils.gotoGroupChatActivity(
                        MyGroupChatActivity.this,
                        "" + addNewFriendAdapter.getAccountId(position),
                        addNewFriendAdapter.getName(position));
            }
        });

        rvMyGroup.setHasFixedSize(true);
        rvMyGroup.setLayoutManager(new LinearLayoutManager(this));
        myGroupAdapter = new AddNewFriendAdapter(this, 0);
        rvMyGroup.setAdapter(myGroupAdapter);
        myGroupAdapter.setOnItemClickListener(new AddNewFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ChatUtils.gotoGroupChatActivity(
                        MyGroupChatActivity.this,
                        "" + myGroupAdapter.getAccountId(position),
                        myGroupAdapter.getName(position));
            }
        });
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);

        etAddressBookSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box restores the full list and hides both the search results and the
                // no-result layout.
                if (TextUtils.isEmpty(s.toString())) {
                    rvMyGroup.setVisibility(View.VISIBLE);
                    rlNoReason.setVisibility(View.GONE);
                    rvAddFriendReason.setVisibility(View.GONE);
                } else {
                    // Any non-empty text hides the full list, so only the result list or the
                    // no-result layout can be visible.
                    rvMyGroup.setVisibility(View.GONE);
                    if (info != null) {
                        ArrayList<AddNewFriendEntity.UsersBean> list = new ArrayList<>();
                        // Every change rescans the whole cached list, so each keystroke rebuilds
                        // the results from scratch.
                        for (int i = 0; i < info.getTalkGroupList().size(); i++) {
                            // String.contains gives a case-sensitive substring match: typing "ab"
                            // matches a group named "xabc" but not one named "XAB".
                            if (info.getTalkGroupList().get(i).getName().contains(s.toString())) {
                                AddNewFriendEntity.UsersBean bean = new AddNewFriendEntity.UsersBean();
                                bean.setNickname(info.getTalkGroupList().get(i).getName());
                                bean.setAvatarUrl("");
                                bean.setAccountId(info.getTalkGroupList().get(i).getId());
                                list.add(bean);
                            }
                        }
                        if (list.size() > 0) {
                            rlNoReason.setVisibility(View.GONE);
                            rvAddFriendReason.setVisibility(View.VISIBLE);
                            // Clearing before addAll replaces the previous query's results instead
                            // of appending to them.
                            addNewFriendAdapter.clear();
                            addNewFriendAdapter.addAll(list);
                        } else {
                            // No group matched, so the no-result layout takes the place of the
                            // result list.
                            rvAddFriendReason.setVisibility(View.GONE);
                            rlNoReason.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Before any load has succeeded there is nothing to search, so every
                        // non-empty query shows the no-result layout.
                        rlNoReason.setVisibility(View.VISIBLE);
                        rvAddFriendReason.setVisibility(View.GONE);
                        rvMyGroup.setVisibility(View.GONE);
                    }
                }
            }
        });
        etAddressBookSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action on the search box hides the soft keyboard. Returning false
                // leaves the event unconsumed.
                InputMethodManager imm = (InputMethodManager) etAddressBookSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(MyGroupChatActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });
    }

    @Override
    protected void init() {
        // On success the response is cached in info and converted into the main list. On failure
        // nothing changes, so the previous list and info stay as they were.
        RetrofitRequest<MyTalkGroupListEntity> request = new RetrofitRequest<>
                (ApiRequest.getApiElvoTra(this).getTalkGroup());
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    info = (MyTalkGroupListEntity) msg.obj;
                    ArrayList<AddNewFriendEntity.UsersBean> list = new ArrayList<>();
                    // Each group becomes one bean, in the response's order.
                    for (int i = 0; i < info.getTalkGroupList().size(); i++) {
                        AddNewFriendEntity.UsersBean bean = new AddNewFriendEntity.UsersBean();
                        bean.setAccountId(info.getTalkGroupList().get(i).getId());
                        bean.setNickname(info.getTalkGroupList().get(i).getName());
                        bean.setAvatarUrl("");
                        list.add(bean);
                    }
                    // Clearing first means a reload replaces the rows rather than duplicating
                    // them.
                    myGroupAdapter.clear();
                    myGroupAdapter.addAll(list);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener.
        if (v.getId() == R.id.iv_appbar_back) {
            finish();
        }
    }
}
