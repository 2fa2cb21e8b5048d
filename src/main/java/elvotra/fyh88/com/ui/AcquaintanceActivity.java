/*
 * Shows which of the phone's contacts have accounts on the server, grouped by relationship. On
 * every start, getAllAcquaintance reads phone numbers and names from the contacts provider into
 * two index-aligned lists. recommendNumbeLlist posts the numbers and turns the three returned
 * groups into AddressBookEntity rows in mDatas, then copies the local contact name onto each row
 * whose number matches. The adapter, the suspension decoration and the index bar all share mDatas.
 * Tapping a row opens UserinfoActivity in add or chat mode, and an empty result shows a hint that
 * opens a share popup.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AcquaintanceAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.AcquaintanceEntity;
import elvotra.fyh88.com.entity.AddressBookEntity;
import elvotra.fyh88.com.utils.ShareUtils;
import elvotra.fyh88.com.views.SuspensionDecoration;
import elvotra.fyh88.com.views.widget.IndexBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查看手机联系人的界面
 *
 */
public class AcquaintanceActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;//返回按钮
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;//标题
    @BindView(R.id.ll_no_acquaintance)
    LinearLayout llNoAcquaintance;//没有熟人的提示
    @BindView(R.id.rv_acquaintance)
    RecyclerView rvAcquaintance;
    @BindView(R.id.rl_acquaintance)
    RelativeLayout rlAcquaintance;//布局
    @BindView(R.id.index_bar)
    IndexBar indexBar;//索引条
    @BindView(R.id.tv_sidebar_hint)
    TextView tvSidebarHint;//索引条提示的Textview
    private AcquaintanceAdapter acquaintanceAdapter;//adapter
    /**
     * One list instance is shared by the adapter, the decoration and the index bar; each server
     * reply empties and refills it rather than replacing it.
     */
    private List<AddressBookEntity> mDatas=new ArrayList<>();//数据集合
    private SuspensionDecoration mDecoration;
    /**
     * Kept as a field so the index bar can drive the same layout manager the RecyclerView uses.
     */
    private LinearLayoutManager mManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_acquaintance);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
    }

    @Override
    protected void onStart() {
        // Loading here rather than in onCreate means each return to this screen re-reads the
        // contacts and asks the server again, so row states are refreshed after visiting
        // UserinfoActivity.
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("手机联系人");
        rvAcquaintance.setHasFixedSize(true);
        // The manager is assigned inline so the very same instance can be handed to the index bar
        // below.
        rvAcquaintance.setLayoutManager(mManager = new LinearLayoutManager(this));
        //初始化布局
        acquaintanceAdapter = new AcquaintanceAdapter(this, mDatas);
        rvAcquaintance.setAdapter(acquaintanceAdapter);
        // The decoration is given the same mDatas list, and setmDatas is called on it again after
        // each successful reply.
        rvAcquaintance.addItemDecoration(mDecoration = new SuspensionDecoration(this,mDatas));
        //如果add两个，那么按照先后顺序，依次渲染。
        indexBar.setmPressedShowTextView(tvSidebarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        llNoAcquaintance.setOnClickListener(this);
        // The row state picks the profile mode: "0" (recommended) opens it in add mode and "1"
        // (already friends) opens it in chat mode. State "2" rows, and any other value, open
        // nothing.
        acquaintanceAdapter.setOnItemClickListener(new AcquaintanceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent=new Intent(AcquaintanceActivity.this, UserinfoActivity.class);
                intent.putExtra("data",acquaintanceAdapter.getData(position));
                if(acquaintanceAdapter.getState(position).equals("0")){
                    intent.putExtra("type","add");
                    startActivity(intent);
                }else if(acquaintanceAdapter.getState(position).equals("1")){
                    intent.putExtra("type","chat");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void init() {
        getAllAcquaintance();
    }

    /**
     * 获取通讯录有的电话号码和备注名
     */
    private void getAllAcquaintance() {
        // Every Data row is queried, not only phone rows, so the MIMETYPE check below filters
        // them. Sorting by RAW_CONTACT_ID keeps each raw contact's rows together.
        Cursor phones = getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID);
        ArrayList<String> arrPhone=new ArrayList<>();
        ArrayList<String> arrPersonName = new ArrayList<>();
        //创建自己添加的手机App的联系人List
        while (phones.moveToNext()) {
            String mimetype = phones.getString(phones.getColumnIndex(ContactsContract.Data.MIMETYPE));
            if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimetype)) {
                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String personName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_ALTERNATIVE));
                // Only spaces are stripped, so "555 123 4567" is sent and later compared as
                // "5551234567"; dashes, brackets and a leading plus sign are kept.
                arrPhone.add(phoneNumber.replace(" ",""));
                arrPersonName.add(personName.replace(" ",""));
            }
        }
        phones.close();//关闭游标
        Log.i("ExampleApp", "getAllAcquaintance: "+new Gson().toJson(arrPhone));
        Log.i("ExampleApp", "getAllAcquaintance: "+new Gson().toJson(arrPersonName));

        // Both lists are passed on so the server reply can be matched back to local contact names
        // by index.
        recommendNumbeLlist(arrPhone,arrPersonName);

    }

    /**
     * 根据电话查询用户信息
     * @param arrPhone 电话号码列表
     * @param arrPersonName 备注名列表
     */
    private void recommendNumbeLlist(final List<String> arrPhone, final List<String> arrPersonName) {
        // Only the numbers are sent, as a single JSON array string under mobileNumberList; the
        // names stay on the device for the matching step.
        final HashMap hashMap=new HashMap();
        hashMap.put("mobileNumberList",new Gson().toJson(arrPhone));
        new RetrofitRequest(ApiRequest.getApiElvoTra(this)
                .recommendNumberList(hashMap))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if(message.isSuccess()){
                            AcquaintanceEntity acquaintanceEntity= (AcquaintanceEntity) message.obj;
                            // Clearing first means repeated starts rebuild the rows instead of
                            // stacking duplicates.
                            mDatas.clear();
                            llNoAcquaintance.setVisibility(View.GONE);
                            rvAcquaintance.setVisibility(View.VISIBLE);
                            // The groups are appended in a fixed order, each keeping the server's
                            // order: recommended (state "0"), then already friends ("1"), then
                            // processing ("2").
                            for(int i=0;i<acquaintanceEntity.getRecommendFriends().size();i++){
                                AddressBookEntity addressBookEntity=new AddressBookEntity();
                                addressBookEntity.setAccountId(acquaintanceEntity.getRecommendFriends().get(i).getAccountId());
                                addressBookEntity.setAvatarUrl(acquaintanceEntity.getRecommendFriends().get(i).getAvatarUrl());
                                addressBookEntity.setState("0");
                                // The server nickname goes into addressBookName. nickname starts
                                // empty and is filled from the phone book below, so a row with no
                                // matching contact keeps "".
                                addressBookEntity.setAddressBookName(acquaintanceEntity.getRecommendFriends().get(i).getNickname());
                                addressBookEntity.setNickname("");
                                addressBookEntity.setMobileNumber(acquaintanceEntity.getRecommendFriends().get(i).getMobileNumber());
                                mDatas.add(addressBookEntity);
                            }
                            for(int i=0;i<acquaintanceEntity.getAlreadyFriends().size();i++){
                                AddressBookEntity addressBookEntity=new AddressBookEntity();
                                addressBookEntity.setAccountId(acquaintanceEntity.getAlreadyFriends().get(i).getAccountId());
                                addressBookEntity.setAvatarUrl(acquaintanceEntity.getAlreadyFriends().get(i).getAvatarUrl());
                                addressBookEntity.setState("1");
                                addressBookEntity.setAddressBookName(acquaintanceEntity.getAlreadyFriends().get(i).getNickname());
                                addressBookEntity.setNickname("");
                                addressBookEntity.setMobileNumber(acquaintanceEntity.getAlreadyFriends().get(i).getMobileNumber());
                                mDatas.add(addressBookEntity);
                            }
                            for(int i=0;i<acquaintanceEntity.getProcessingFriends().size();i++){
                                AddressBookEntity addressBookEntity=new AddressBookEntity();
                                addressBookEntity.setAccountId(acquaintanceEntity.getProcessingFriends().get(i).getAccountId());
                                addressBookEntity.setAvatarUrl(acquaintanceEntity.getProcessingFriends().get(i).getAvatarUrl());
                                addressBookEntity.setState("2");
                                addressBookEntity.setAddressBookName(acquaintanceEntity.getProcessingFriends().get(i).getNickname());
                                addressBookEntity.setNickname("");
                                addressBookEntity.setMobileNumber(acquaintanceEntity.getProcessingFriends().get(i).getMobileNumber());
                                mDatas.add(addressBookEntity);
                            }
                            //给备注名赋值
                            for(int i=0;i<mDatas.size();i++){
                                for(int j=0;j<arrPhone.size();j++){
                                    if(mDatas.get(i).getMobileNumber().equals(arrPhone.get(j))){
                                        mDatas.get(i).setNickname(arrPersonName.get(j));
                                        break;
                                    }
                                }
                            }

                            //没有结果处理结果

                            if(mDatas.size()>0){
                                acquaintanceAdapter.addAll(mDatas);
                                indexBar.setmSourceDatas(mDatas)//设置数据
                                        .invalidate();
                                mDecoration.setmDatas(mDatas);
                            }else{
                                llNoAcquaintance.setVisibility(View.VISIBLE);
                                rvAcquaintance.setVisibility(View.GONE);
                            }
                        }else{
                            // On failure the server's message is shown when it has one, and the
                            // list from the previous load stays on screen.
                            if(!TextUtils.isEmpty(message.message)){
                                showTips(message.message);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_appbar_back://返回
                finish();
                break;
            case R.id.ll_no_acquaintance://没有熟人
                // Opens a share popup anchored to the root layout, inviting people to use the app.
                // It is reachable only while the empty-result hint is visible.
                new ShareUtils("",this,"https://share.example/article/511?type=3","https://cdn.share.example/upload/497-c81169576f997a1b85b851423c64a47f.jpeg","诚邀您使用示例APP","寻找货源/发布供应/在线洽谈/订单管理/个性化服务订制，五大功能一站式体验。让您找布卖布快人一步，随时随地把握商机。").showSharePop(rlAcquaintance,2);
                break;
        }
    }

}
