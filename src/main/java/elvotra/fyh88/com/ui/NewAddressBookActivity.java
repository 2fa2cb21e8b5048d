/*
 * Shows the contact list screen: a RecyclerView of friends with an index bar and floating section
 * headers, two fixed rows at the top for new friends and group chats, and a search box that
 * filters the loaded friends into a second list. onCreate binds views, builds both adapters in
 * initViews, then wires listeners in initEvents. onStart calls init, which requests the friend
 * tree and the pending friend-request count each time the screen starts. The mDatas list is passed
 * to the main adapter, the SuspensionDecoration and the index bar, and the search filter reads it.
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
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.AddNewFriendEntity;
import elvotra.fyh88.com.entity.AddressBookEntity;
import elvotra.fyh88.com.entity.FriendTreeEntity;
import elvotra.fyh88.com.entity.NewFriendEntity;
import elvotra.fyh88.com.utils.ChatUtils;
import elvotra.fyh88.com.views.SuspensionDecoration;
import elvotra.fyh88.com.views.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
public class NewAddressBookActivity extends BaseAppCompatActivity implements View.OnClickListener{

    /**
     * Bound by ButterKnife.bind in onCreate, after setContentView; these fields are null before
     * that call.
     */
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rv_address_book)
    RecyclerView rvAddressBook;
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.tv_sidebar_hint)
    TextView tvSidebarHint;
    @BindView(R.id.et_address_book_search)
    EditText etAddressBookSearch;
    @BindView(R.id.rl_no_person)
    RelativeLayout rlNoPerson;
    @BindView(R.id.fl_address_book)
    FrameLayout flAddressBook;
    @BindView(R.id.rv_search_my_friend)
    RecyclerView rvSearchMyFriend;

    private String type;
    private LinearLayoutManager mManager;
    private NewAddressBookAdapter newAddressBookAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Holds the last successful friend-tree response and stays null until one arrives.
     */
    private FriendTreeEntity info = null;
    /**
     * Rows in display order: the two fixed rows first, then friends in server order. init clears
     * and refills this same list object rather than replacing it, so the adapter and decoration
     * that received it at construction see the new rows.
     */
    private List<AddressBookEntity> mDatas = new ArrayList<>();
    /**
     * Both fixed rows use account id -1, which is how the click handler and the search filter tell
     * them apart from real friends.
     */
    private AddressBookEntity newFriendsRow,groupChatsRow;
    private AddNewFriendAdapter addNewFriendAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_new_address_book);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
    }

    /**
     * init runs on every start, not only on creation, so the friend list and request badge are
     * fetched again whenever the screen becomes visible.
     */
    @Override
    protected void onStart() {
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("通讯录");
        //使用indexBar
        //设置RecyclerView
        rvAddressBook.setHasFixedSize(true);
        // The manager is kept in a field because the index bar is given it below.
        rvAddressBook.setLayoutManager(mManager = new LinearLayoutManager(this));
        newAddressBookAdapter = new NewAddressBookAdapter(this,mDatas,0);
        rvAddressBook.setAdapter(newAddressBookAdapter);

        ivAppbarMore.setVisibility(View.VISIBLE);
        ivAppbarMore.setImageDrawable(getResources().getDrawable(R.mipmap.iv_add_new_friend_white));

        // The decoration gets the same mDatas list, so its section headers follow the rows the
        // adapter shows.
        rvAddressBook.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));
        indexBar.setmPressedShowTextView(tvSidebarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // These rows are shown before any network data arrives. Their index tag is a single space
        // rather than a letter, and setTop marks them as top rows.
        newFriendsRow = (AddressBookEntity) new AddressBookEntity("新的朋友",-1,"res://elvotra.fyh88.com/2131558573").setTop(true).setBaseIndexTag(" ");
        groupChatsRow = (AddressBookEntity) new AddressBookEntity("我的群聊",-1,"res://elvotra.fyh88.com/2131558565").setTop(true).setBaseIndexTag(" ");

        mDatas.add(newFriendsRow);
        mDatas.add(groupChatsRow);
        newAddressBookAdapter.addAll(mDatas);


        rvSearchMyFriend.setHasFixedSize(true);
        rvSearchMyFriend.setLayoutManager(new LinearLayoutManager(this));
        // Second list used only for search results; it starts hidden.
        addNewFriendAdapter = new AddNewFriendAdapter(this,2);
        rvSearchMyFriend.setAdapter(addNewFriendAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
        newAddressBookAdapter.setOnItemClickListener(new NewAddressBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Target id "-1" marks a fixed row, and which one is decided by its nickname text.
                // The label "我的群聊" here must match the one used when the rows are built, or group
                // chats would open the new-friends screen.
                if (newAddressBookAdapter.getTargetId(position).equals("-1")){
                    if (newAddressBookAdapter.getNickName(position).equals("我的群聊")){
                        startActivity(new Intent(NewAddressBookActivity.this,MyGroupChatActivity.class));
                    }else {
                        startActivity(new Intent(NewAddressBookActivity.this,NewFriendActivity.class));
                    }

                }else {
                    // Any other row is a friend and opens a chat with its target id.
                    ChatUtils.gotoChatActivity(NewAddressBookActivity.this,newAddressBookAdapter.getTargetId(position));
                }
                showLogDebug("ElvoTra", "onItemClick: "+ newAddressBookAdapter.getTargetId(position));
            }
        });

        // Any editor action only hides the keyboard. Returning false leaves the action's default
        // handling in place.
        etAddressBookSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ((InputMethodManager) etAddressBookSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });

        etAddressBookSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full contact list and hides both the search results and
                // the empty-result view.
                if (TextUtils.isEmpty(s.toString())){
                    flAddressBook.setVisibility(View.VISIBLE);
                    rlNoPerson.setVisibility(View.GONE);
                    rvSearchMyFriend.setVisibility(View.GONE);
                }else {
                    flAddressBook.setVisibility(View.GONE);
                    //只显示满足条件的好友
                    ArrayList<AddNewFriendEntity.UsersBean> matchedUsers = new ArrayList<>();
                    // Fixed rows are skipped by their -1 account id. A friend matches when the
                    // text is a case-sensitive substring of its nickname or memo, so "an" matches
                    // "Joan" but not "Anna".
                    if (mDatas.size()>0){
                        for (int i=0;i<mDatas.size();i++){
                            if (mDatas.get(i).getAccountId() != -1&&(mDatas.get(i).getNickname().contains(s.toString())||mDatas.get(i).getMemo().contains(s.toString()))){
                                AddNewFriendEntity.UsersBean usersBean = new AddNewFriendEntity.UsersBean();
                                usersBean.setAvatarUrl(mDatas.get(i).getAvatarUrl());
                                usersBean.setChecked(mDatas.get(i).isChecked());
                                usersBean.setAccountId(mDatas.get(i).getAccountId());
                                // The memo is carried in the UsersBean's mobileCountry field.
                                usersBean.setMobileCountry(mDatas.get(i).getMemo());
                                usersBean.setNickname(mDatas.get(i).getNickname());
                                matchedUsers.add(usersBean);
                            }
                        }

                        if (matchedUsers.size()>0){
                            rlNoPerson.setVisibility(View.GONE);
                            rvSearchMyFriend.setVisibility(View.VISIBLE);//显示
                            // Clearing first keeps results from an earlier query from piling up
                            // with the new ones.
                            addNewFriendAdapter.clear();
                            addNewFriendAdapter.addAll(matchedUsers);
                        }else {
                            rvSearchMyFriend.setVisibility(View.GONE);
                            rlNoPerson.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // When nothing has been loaded at all, any search text shows the
                        // empty-result view.
                        rlNoPerson.setVisibility(View.VISIBLE);
                        rvSearchMyFriend.setVisibility(View.GONE);
                        flAddressBook.setVisibility(View.GONE);
                    }
                }
            }
        });

        addNewFriendAdapter.setOnItemClickListener(new AddNewFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The account id is an int here, so it is turned into a string for the chat call.
                int accountId = addNewFriendAdapter.getAccountId(position);
                ChatUtils.gotoChatActivity(NewAddressBookActivity.this,accountId+"");
            }
        });
    }

    @Override
    protected void init() {
        // On failure nothing is changed, and the rows already shown stay.
        new RetrofitRequest<FriendTreeEntity>(ApiRequest.getApiElvoTra(this).getFriendTree()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()){
                    info = ((FriendTreeEntity) msg.obj);
                    newFriendsRow = (AddressBookEntity) new AddressBookEntity("新的朋友",-1,"res://elvotra.fyh88.com/2131558573").setTop(true).setBaseIndexTag(" ");
                    groupChatsRow = (AddressBookEntity) new AddressBookEntity("我的群聊",-1,"res://elvotra.fyh88.com/2131558565").setTop(true).setBaseIndexTag(" ");
                    // The list is cleared and the two fixed rows added again, so they stay first
                    // and the friends from the previous load are not kept.
                    mDatas.clear();
                    mDatas.add(newFriendsRow);
                    mDatas.add(groupChatsRow);
                    // Flattens every group's friends, in order, into one list. For example, groups
                    // of 2 and 3 friends give 7 rows, counting the fixed ones.
                    for (int i=0;i<info.getFriendTree().size();i++){
                        for (int j=0;j<info.getFriendTree().get(i).getFriendList().size();j++){
                            AddressBookEntity addressBook = new AddressBookEntity();
                            addressBook.setAccountId(info.getFriendTree().get(i).getFriendList().get(j).getAccountId());
                            addressBook.setAvatarUrl(info.getFriendTree().get(i).getFriendList().get(j).getAvatarUrl());
                            addressBook.setMemo(info.getFriendTree().get(i).getFriendList().get(j).getMemo());
                            addressBook.setNickname(info.getFriendTree().get(i).getFriendList().get(j).getNickname());
                            mDatas.add(addressBook);
                        }
                    }
                    // The refilled list then goes to the adapter, the index bar (which is redrawn)
                    // and the decoration, so all three use the same rows.
                    newAddressBookAdapter.addAll(mDatas);
                    indexBar.setmSourceDatas(mDatas).invalidate();
                    mDecoration.setmDatas(mDatas);
                }
            }
        });

        // This request is independent of the friend-tree one, so either result may arrive first.
        // Only the badge text is changed here.
        new RetrofitRequest<NewFriendEntity>(ApiRequest.getApiElvoTra(this).receiveRequest()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()){
                    int size = ((NewFriendEntity)msg.obj).getMakeFriendRequestList().size();
                    if (size==0){
                        newAddressBookAdapter.setNum("");
                        return;
                    }
                    // The badge is capped: 150 requests show "99+" and 5 show "5". Zero clears
                    // the badge.
                    if (size>99){
                        newAddressBookAdapter.setNum("99+");
                    }else {
                        newAddressBookAdapter.setNum(size + "");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the two app-bar icons registered in initEvents.
        switch (v.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.iv_appbar_more:
                // The plus icon opens the add-friend flow.
                startActivity(new Intent(this,AddFriendFristActivity.class));
                break;
            default:
                break;
        }
    }
}
