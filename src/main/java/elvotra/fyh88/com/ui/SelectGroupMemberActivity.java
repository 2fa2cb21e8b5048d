/*
 * Lets the user pick friends either to create a group chat or to add to an existing group, with
 * the mode taken from the "type" extra ("creat" or "add"). onCreate reads the extras, initViews
 * builds three lists (a horizontal strip of chosen members, an indexed address book, and search
 * results), initEvents wires the listeners, and init loads the friend tree into mDatas, which all
 * address-book views share. Picks from either list go through changeSelectedMember so the strip
 * stays in step with the check marks. The confirm button either sends a create-group request and
 * opens the new chat, or returns the chosen ids to the caller.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AddNewFriendAdapter;
import elvotra.fyh88.com.adapter.NewAddressBookAdapter;
import elvotra.fyh88.com.adapter.SelectedMemberAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.AddNewFriendEntity;
import elvotra.fyh88.com.entity.AddressBookEntity;
import elvotra.fyh88.com.entity.CreatGroupEntity;
import elvotra.fyh88.com.entity.FriendTreeEntity;
import elvotra.fyh88.com.utils.ChatUtils;
import elvotra.fyh88.com.views.SuspensionDecoration;
import elvotra.fyh88.com.views.widget.IndexBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Handles its own back and confirm button clicks through onClick.
 */
public class SelectGroupMemberActivity extends BaseAppCompatActivity implements View.OnClickListener {


    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.et_address_book_search)
    EditText etAddressBookSearch;
    @BindView(R.id.rl_no_reason)
    RelativeLayout rlNoReason;
    @BindView(R.id.rv_add_friend_reason)
    RecyclerView rvAddFriendReason;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_address_book)
    RecyclerView rvAddressBook;
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.tv_sidebar_hint)
    TextView tvSidebarHint;
    @BindView(R.id.fl_address_book)
    FrameLayout flAddressBook;
    @BindView(R.id.rv_selected_member)
    RecyclerView rvSelectedMember;

    /**
     * Shows search matches, rebuilt from mDatas on each non-empty change of the search text.
     */
    private AddNewFriendAdapter addNewFriendAdapter;
    private NewAddressBookAdapter newAddressBookAdapter;
    /**
     * Shared by the address book list and the index bar, so a letter tapped on the bar can scroll
     * the list.
     */
    private LinearLayoutManager mManager;
    /**
     * Draws section headers from the same mDatas list the address book adapter shows.
     */
    private SuspensionDecoration mDecoration;

    /**
     * 好友数据
     **/
    private List<AddressBookEntity> mDatas = new ArrayList<>();
    /**
     * Holds the chosen members; an empty getAllMemberId() means nothing is chosen, and that blocks
     * confirm.
     */
    private SelectedMemberAdapter selectedMemberAdapter;
    /**
     * Existing member ids from the "member" extra, e.g. "12,34" becomes ["12","34"]; in add mode
     * these are pre-checked and cannot be toggled.
     */
    private List<String> memberList = new ArrayList<>();
    /***
     * add---加人；creat----建群
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group_member);
        ButterKnife.bind(this);

        initTheme(R.drawable.style_gradually_noradius);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String member = intent.getStringExtra("member");
        if (!TextUtils.isEmpty(member)) {
            memberList = Arrays.asList(member.split(","));
        }

        // initViews must run first, because initEvents attaches listeners to the adapters it
        // creates; init then fills those adapters from the network.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // Any type other than "creat" or "add" leaves the title as the layout set it.
        if (type.equals("creat")) {
            tvAppbarTitle.setText("创建群聊");
        } else if (type.equals("add")) {
            tvAppbarTitle.setText("选择联系人");
        }

        btnFunction.setText("确认");

        rvSelectedMember.setHasFixedSize(true);
        rvSelectedMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedMemberAdapter = new SelectedMemberAdapter(this);
        rvSelectedMember.setAdapter(selectedMemberAdapter);

        rvAddressBook.setHasFixedSize(true);
        mManager = new LinearLayoutManager(this);
        rvAddressBook.setLayoutManager(mManager);
        newAddressBookAdapter = new NewAddressBookAdapter(this, mDatas, 1);
        rvAddressBook.setAdapter(newAddressBookAdapter);
        mDecoration = new SuspensionDecoration(this, mDatas);
        rvAddressBook.addItemDecoration(mDecoration);
        indexBar.setmPressedShowTextView(tvSidebarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager);
        // mDatas is still empty here, so the list stays blank until init's response arrives.
        newAddressBookAdapter.addAll(mDatas);

        rvAddFriendReason.setHasFixedSize(true);
        rvAddFriendReason.setLayoutManager(new LinearLayoutManager(this));
        addNewFriendAdapter = new AddNewFriendAdapter(this, 1);
        rvAddFriendReason.setAdapter(addNewFriendAdapter);
    }


    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnFunction.setOnClickListener(this);

        etAddressBookSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search brings back the full address book and hides both result
                // panels.
                if (TextUtils.isEmpty(s.toString())) {
                    flAddressBook.setVisibility(View.VISIBLE);
                    rlNoReason.setVisibility(View.GONE);
                    rvAddFriendReason.setVisibility(View.GONE);
                } else {
                    // Matching is a case-sensitive substring test on nickname or memo, e.g. "an"
                    // matches "Dan" but not "ANN"; each match is copied into a UsersBean with its
                    // current check state.
                    flAddressBook.setVisibility(View.GONE);
                    List<AddNewFriendEntity.UsersBean> newDataList = new ArrayList<>();
                    if (mDatas.size() > 0) {
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (mDatas.get(i).getNickname().contains(s.toString()) || mDatas.get(i).getMemo().contains(s.toString())) {
                                AddNewFriendEntity.UsersBean usersBean = new AddNewFriendEntity.UsersBean();
                                usersBean.setAvatarUrl(mDatas.get(i).getAvatarUrl());
                                usersBean.setChecked(mDatas.get(i).isChecked());
                                usersBean.setAccountId(mDatas.get(i).getAccountId());
                                // The memo is stored in the bean's mobileCountry field.
                                usersBean.setMobileCountry(mDatas.get(i).getMemo());
                                usersBean.setNickname(mDatas.get(i).getNickname());
                                newDataList.add(usersBean);
                            }
                        }
                        if (newDataList.size() > 0) {
                            rlNoReason.setVisibility(View.GONE);
                            rvAddFriendReason.setVisibility(View.VISIBLE);
                            addNewFriendAdapter.clear();
                            addNewFriendAdapter.addAll(newDataList);
                        } else {
                            rvAddFriendReason.setVisibility(View.GONE);
                            rlNoReason.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlNoReason.setVisibility(View.VISIBLE);
                        rvAddFriendReason.setVisibility(View.GONE);
                        flAddressBook.setVisibility(View.GONE);
                    }
                }

            }
        });
        //监听键盘“搜索”按钮点击事件
        etAddressBookSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //收起键盘
                InputMethodManager imm = (InputMethodManager) etAddressBookSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentView = getCurrentFocus();
                imm.hideSoftInputFromWindow(currentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });


        //搜索结果列表点击事件
        addNewFriendAdapter.setOnItemClickListener(new AddNewFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                int accountId = addNewFriendAdapter.getAccountId(position);
                // In add mode, existing group members return early here, so they stay checked and
                // cannot be removed.
                if (type.equals("add")) {
                    for (int i = 0; i < memberList.size(); i++) {
                        if (Integer.parseInt(memberList.get(i)) == accountId) {
                            return;
                        }
                    }
                }
                rvAddFriendReason.setVisibility(View.GONE);
                flAddressBook.setVisibility(View.VISIBLE);
                // Clearing the text fires afterTextChanged with an empty string, which restores
                // the address book view before the check is toggled.
                etAddressBookSearch.setText("");
                addNewFriendAdapter.changeCheck(position);
                // The new state from the search list is mirrored into the address book by id, and
                // then into the selected strip.
                boolean checkState = addNewFriendAdapter.getCheckState(position);
                changeAddressBook(accountId, checkState);
            }
        });

        newAddressBookAdapter.setOnItemClickListener(new NewAddressBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The adapter gives the id as a string, so it is parsed to compare with
                // memberList.
                int accountId = Integer.parseInt(newAddressBookAdapter.getTargetId(position));
                if (type.equals("add")) {
                    for (int i = 0; i < memberList.size(); i++) {
                        if (Integer.parseInt(memberList.get(i)) == accountId) {
                            return;
                        }
                    }
                }

                boolean checked = newAddressBookAdapter.getChecked(position);
                // Flips the row's check mark, then adds it to or removes it from the strip to
                // match the new state.
                newAddressBookAdapter.changeChecked(position, !checked);
                changeSelectedMember(accountId, !checked);

            }
        });
    }

    private void changeAddressBook(int accountId, boolean isChecked) {
        // Matches the row by account id, since search positions do not match address book
        // positions.
        newAddressBookAdapter.changeCheckedById(accountId, isChecked);
        changeSelectedMember(accountId, isChecked);
    }

    //选择或取消选择群成员
    private void changeSelectedMember(int accountId, boolean isChecked) {
        //负责选择或者取消群成员
        if (isChecked) {
            // Adds the first friend with this id to the strip; if the id is not in mDatas, nothing
            // is added.
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getAccountId() == accountId) {
                    selectedMemberAdapter.addItem(mDatas.get(i).getAvatarUrl(), accountId);
                    break;
                }
            }
        } else {
            selectedMemberAdapter.delectItem(accountId);
        }
        // The strip is shown only while at least one member is chosen.
        if (TextUtils.isEmpty(selectedMemberAdapter.getAllMemberId())) {
            rvSelectedMember.setVisibility(View.GONE);
        } else {
            rvSelectedMember.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void init() {
        // Fetches the friend tree; on success, its groups are flattened in order into mDatas with
        // every entry unchecked. On failure, the lists stay as they were.
        new RetrofitRequest<FriendTreeEntity>(ApiRequest.getApiElvoTra(this).getFriendTree()).handRequest(new MsgCallBack() {

            @Override
            public void onResult(HttpMessage msgContainer) {
                if (msgContainer.isSuccess()) {
                    FriendTreeEntity rsp = (FriendTreeEntity) msgContainer.obj;
                    // Clearing first keeps a repeated response from duplicating entries.
                    mDatas.clear();
                    for (int i = 0; i < rsp.getFriendTree().size(); i++) {
                        for (int j = 0; j < rsp.getFriendTree().get(i).getFriendList().size(); j++) {
                            AddressBookEntity addressBookEntity = new AddressBookEntity();
                            addressBookEntity.setAccountId(rsp.getFriendTree().get(i).getFriendList().get(j).getAccountId());
                            addressBookEntity.setAvatarUrl(rsp.getFriendTree().get(i).getFriendList().get(j).getAvatarUrl());
                            addressBookEntity.setMemo(rsp.getFriendTree().get(i).getFriendList().get(j).getMemo());
                            addressBookEntity.setNickname(rsp.getFriendTree().get(i).getFriendList().get(j).getNickname());
                            addressBookEntity.setChecked(false);
                            mDatas.add(addressBookEntity);
                        }
                    }
                    /**
                     * 加人进群，遍历群所有成员，置为勾选状态
                     */
                    if (type.equals("add")) {
                        // Pre-checks each existing member; ids that are not among the friends are
                        // skipped.
                        for (int i = 0; i < memberList.size(); i++) {
                            for (int j = 0; j < mDatas.size(); j++) {
                                if (mDatas.get(j).getAccountId() == Integer.parseInt(memberList.get(i))) {
                                    mDatas.get(j).setChecked(true);
                                    break;
                                }
                            }
                        }
                    }

                    // The adapter, index bar and decoration must all be given the refreshed list,
                    // or the headers and index letters would not match the rows.
                    newAddressBookAdapter.addAll(mDatas);
                    indexBar.setmSourceDatas(mDatas).invalidate();
                    mDecoration.setmDatas(mDatas);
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

            case R.id.btn_function:
                // Confirm creates a new group in "creat" mode, or returns the selection in "add"
                // mode.
                if (type.equals("creat")) {
                    startGroupChat();
                } else if (type.equals("add")) {
                    checkMember();
                }

                break;
        }
    }

    private void checkMember() {
        // An empty id string means no member was chosen, so a tip is shown and the screen stays
        // open.
        String member = selectedMemberAdapter.getAllMemberId();
        if (TextUtils.isEmpty(member)) {
            showTips("请至少选择一个群成员");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The chosen ids are stored under "checkedAccountId" for the caller to read.
        bundle.putString("checkedAccountId", member);
        intent.putExtras(bundle);
        // GROUP_MESSAGE_RESULT_CODE carries the selected ids under "checkedAccountId" back to the caller.
        setResult(StateCodeConfig.GROUP_MESSAGE_RESULT_CODE, intent);
        finish();
    }

    private void startGroupChat() {

        // An empty mDatas means the friend list never loaded, so a tip is shown and no request is
        // sent.
        if (mDatas.size() == 0) {
            showTips(getString(R.string.no_intent));
            return;
        }
        showLogDebug("ElvoTra", "startGroupChat: " + selectedMemberAdapter.getAllMemberId());
        String member = selectedMemberAdapter.getAllMemberId();
        if (TextUtils.isEmpty(member)) {
            showTips("请至少选择一个群成员");
            return;
        }
        showPreDialog("正在创建群...");
        // The group is named after the user's nickname plus "的群组", with an empty bulletin and the
        // chosen ids as friendAccountIds.
        HashMap params = new HashMap();
        params.put("name", getNickname() + "的群组");
        params.put("bulletin", "");
        params.put("friendAccountIds", member);
        new RetrofitRequest<CreatGroupEntity>(ApiRequest.getApiElvoTra(this).createTalkGroup(params)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msgContainer) {
                // The progress dialog closes on every response. On success, the new group's chat
                // opens and this screen finishes. On failure, the screen and its selection stay as
                // they are.
                hidePreDialog();
                if (msgContainer.isSuccess()) {
                    CreatGroupEntity entity = (CreatGroupEntity) msgContainer.obj;
                    ChatUtils.gotoGroupChatActivity(SelectGroupMemberActivity.this, entity.getTalkGroup().getId(), entity.getTalkGroup().getName());
                    finish();
                }


            }
        });
    }

}
