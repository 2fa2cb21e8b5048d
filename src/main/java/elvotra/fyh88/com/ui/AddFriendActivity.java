/*
 * Searches for a user or a shop by keyword and acts on the chosen result, with the intent's type
 * extra picking the mode. Typing only shows a search-hint row. The search runs when that row is
 * tapped or the keyboard action fires, calling searchFriend when type is "message" and searchShop
 * otherwise. Both searches fill one AddNewFriendAdapter, with shop results converted to the same
 * user bean. In message mode a tap checks the friendship and opens UserinfoActivity. In every
 * other mode it returns the shop's id, name and logo to the caller and closes.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AddNewFriendAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.AddNewFriendEntity;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.entity.QueryShopEntity;

import java.util.ArrayList;

public class AddFriendActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.new_iv_back)
    ImageView newIvBack;//返回按钮
    @BindView(R.id.et_add_new_friend)
    EditText etAddNewFriend;
    @BindView(R.id.rv_add_friend_reason)
    RecyclerView rvAddFriendReason;
    @BindView(R.id.rl_no_reason)
    RelativeLayout rlNoReason;//没有搜索结果的布局
    @BindView(R.id.tv_no_reason)
    TextView tvNoReason;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rl_search_hint)
    RelativeLayout rlSearchHint;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.iv_search_red)
    ImageView ivSearchRed;
    private AddNewFriendAdapter addNewFriendAdapter;
    /**
     * Read in onCreate before initViews and must be present, since initViews and the handlers call
     * equals on it. "staff" only changes the empty text and the input hint, "message" selects user
     * search, and every other value behaves as shop search.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);
        type= getIntent().getStringExtra("type");
        initTheme(R.color.background_gray);
        initViews();
        initEvents();
        // Called last, after the views and listeners exist; it loads nothing, because all data
        // here comes from searches.
        init();
    }

    @Override
    protected void initViews() {
        if(type.equals("staff")){
            tvNoReason.setText("没有搜到相关店铺");
            etAddNewFriend.setHint("请输入店铺名称");
        }
        rvAddFriendReason.setHasFixedSize(true);
        rvAddFriendReason.setLayoutManager(new LinearLayoutManager(this));
        addNewFriendAdapter=new AddNewFriendAdapter(this,0);
        rvAddFriendReason.setAdapter(addNewFriendAdapter);
        //RecyclerView点击事件监听
        addNewFriendAdapter.setOnItemClickListener(new AddNewFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Message mode needs a server round-trip to choose between add and chat; shop
                // picks are returned straight to the caller.
                if(type.equals("message")){
                    check(position,addNewFriendAdapter.getData(position));
                }else{
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    // The account id is turned into a string with ""+, so the caller reads all
                    // three extras as strings.
                    bundle.putString("id",""+addNewFriendAdapter.getAccountId(position));
                    bundle.putString("name",addNewFriendAdapter.getName(position));
                    bundle.putString("logo",addNewFriendAdapter.getLogo(position));
                    intent.putExtras(bundle);
                    // The caller must match result code STAFF_RESULT_CODE to accept this pick.
                    setResult(StateCodeConfig.STAFF_RESULT_CODE,intent);
                    finish();
                }
            }
        });
    }

    /**
     * 检查是否好友关系
     * @param position
     * @param data
     */
    private void check(final int position,final String data) {
        // The account id is sent as a string. On success, isSellerFriendOfMine picks chat or add.
        // If the request fails, the profile still opens in add mode, so a tap always leads to
        // UserinfoActivity.
        new RetrofitRequest(ApiRequest.getApiElvoTra(this)
                .isFriendOfMine(""+addNewFriendAdapter.getAccountId(position)))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if(message.isSuccess()){
                            NoUsedEntity noUsedEntity= (NoUsedEntity) message.obj;
                            Intent intent=new Intent(AddFriendActivity.this, UserinfoActivity.class);
                            // The adapter's row payload is passed through unchanged for
                            // UserinfoActivity to read.
                            intent.putExtra("data",data);
                            if(noUsedEntity.isSellerFriendOfMine()){
                                intent.putExtra("type","chat");
                                AddFriendActivity.this.startActivity(intent);
                            }else{
                                intent.putExtra("type","add");
                                AddFriendActivity.this.startActivity(intent);
                            }

                            // Only a successful reply is logged.
                            showLogDebug("ExampleApp", "isFriend-" + new Gson().toJson(message));
                        }else{
                            Intent intent=new Intent(AddFriendActivity.this, UserinfoActivity.class);
                            intent.putExtra("data",data);
                            intent.putExtra("type","add");
                            AddFriendActivity.this.startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void initEvents() {
        tvCancle.setOnClickListener(this);
        rlSearchHint.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        newIvBack.setOnClickListener(this);
        //搜素框监听
        etAddNewFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any non-empty text hides both the result list and the empty message and offers a
            // "搜索：<text>" row; typing "abc" shows 搜索：abc. Clearing the box hides all three views,
            // so old results are never left under edited text.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    rlNoReason.setVisibility(View.GONE);
                    rvAddFriendReason.setVisibility(View.GONE);
                    rlSearchHint.setVisibility(View.VISIBLE);
                    tvSearchHint.setText("搜索："+s.toString());
                }else{
                    rvAddFriendReason.setVisibility(View.GONE);
                    rlNoReason.setVisibility(View.GONE);
                    rlSearchHint.setVisibility(View.GONE);
                }
            }
        });
        //键盘回车监听
        etAddNewFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden before searching so the results are not covered.
                InputMethodManager imm = (InputMethodManager) etAddNewFriend.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Blank input only shows a tip and sends no request.
                if (!TextUtils.isEmpty(etAddNewFriend.getText().toString())) {
                    if(type.equals("message")){
                        searchFriend();
                    }else{
                        searchShop();
                    }
                }else{
                    showTips("请输入搜索内容");
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 搜索店铺
     */
    private void searchShop() {
        // The hint row is hidden at once. The list or the empty message appears only when the
        // reply arrives, and a failed request leaves all three views hidden with no message.
        rlSearchHint.setVisibility(View.GONE);
        String keyWord=etAddNewFriend.getText().toString();
        new RetrofitRequest(ApiRequest.getApiElvoTra(this)
                .queryShop(keyWord,""))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if(message.isSuccess()){
                            QueryShopEntity queryShopEntity= (QueryShopEntity) message.obj;
                            // An empty shop list shows the no-result layout instead of the list.
                            if(queryShopEntity.getShopInfoList().size()>0){
                                rvAddFriendReason.setVisibility(View.VISIBLE);
                                // Cleared before addAll, so a new search replaces the earlier
                                // results rather than appending to them.
                                addNewFriendAdapter.clear();
                                ArrayList<AddNewFriendEntity.UsersBean> shopUsers=new ArrayList<>();
                                // Each shop is mapped onto a user bean, with shop id as account
                                // id, logo as avatar and shop name as nickname, so one adapter can
                                // list both users and shops.
                                for(int i=0;i<queryShopEntity.getShopInfoList().size();i++){
                                    AddNewFriendEntity.UsersBean usersBean=new AddNewFriendEntity.UsersBean();
                                    usersBean.setAccountId(queryShopEntity.getShopInfoList().get(i).getId());
                                    usersBean.setAvatarUrl(queryShopEntity.getShopInfoList().get(i).getShopLogoImageUrl());
                                    usersBean.setNickname(queryShopEntity.getShopInfoList().get(i).getShopName());
                                    shopUsers.add(usersBean);
                                }
                                addNewFriendAdapter.addAll(shopUsers);
                            }else{
                                rlNoReason.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * 搜索用户
     */
    private void searchFriend() {
        rlSearchHint.setVisibility(View.GONE);
        String keyWord=etAddNewFriend.getText().toString();
        new RetrofitRequest(ApiRequest.getApiElvoTra(this)
                .queryFriend(keyWord))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if(message.isSuccess()){
                            AddNewFriendEntity addNewFriendEntity= (AddNewFriendEntity) message.obj;
                            // Users are handed to the adapter as returned, and an empty list shows
                            // the no-result layout. A failed request, as in searchShop, leaves
                            // everything hidden.
                            if(addNewFriendEntity.getUsers().size()>0){
                                rvAddFriendReason.setVisibility(View.VISIBLE);
                                addNewFriendAdapter.clear();
                                addNewFriendAdapter.addAll(addNewFriendEntity.getUsers());
                            }else{
                                rlNoReason.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancle://取消
                finish();
                break;
            case R.id.new_iv_back://后退
                finish();
                break;
            // Uses the same dispatch as the keyboard action but has no empty-text check. This row
            // is visible only while the box holds text.
            case R.id.rl_search_hint://搜索
                if(type.equals("message")){
                    searchFriend();
                }else{
                    searchShop();
                }
                break;
            case R.id.iv_clear://清空
                // Setting empty text fires afterTextChanged, which hides the hint row, the list
                // and the empty message.
                etAddNewFriend.setText("");
                break;
        }
    }
}
