/*
 * Shows a message center whose system and transaction rows currently show only a "coming soon"
 * tip. On start, it collects the target IDs of the RongIM conversation list and sends one request
 * for those sellers' shop information. It then refreshes RongIM's user-info cache with a display
 * name and avatar for each returned shop. No request is sent when there are no conversations.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.entity.RongIMListEntity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;

public class MessageCenterActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    private Intent detailIntent;
    @BindView(R.id.rl_sys_mes)
    RelativeLayout rlSysMes;
    @BindView(R.id.rl_tran_mes)
    RelativeLayout rlTranMes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("消息中心");
        detailIntent = new Intent(this, MessageDetailsActivity.class);
        List<Conversation> list = RongIM.getInstance().getConversationList();
        String sellerIds="";
        // A null conversation list is handled like an empty one: sellerIds stays empty and no
        // request is made.
        if(list!=null){
            for (int i = 0; i < list.size(); i++) {
               // Each ID is followed by a comma, including the last one. For example, targets "7"
               // and "9" give "7,9,".
               sellerIds+= (list.get(i)).getTargetId() + ',';
            }
        }
        //按会话对象查询店铺信息，刷新融云用户信息缓存
        if(!TextUtils.isEmpty(sellerIds)){
            HashMap hashMap=new HashMap<>();
            hashMap.put("sellerIds",sellerIds);
            ApiRequest<RongIMListEntity> request =
                new ApiRequest<>(ApiClient.getInstance(this).getSellerShopInfo(hashMap));
                 request.send(new ApiCallback() {
                @Override
                public void onResult(ApiResponse response) {
                    // A failed response is ignored without a message, so the cache is left as it
                    // was.
                    if (response.isSuccess()) {
                        RongIMListEntity entity = (RongIMListEntity) response.data;
                        // The display name falls back in order: shop name, then shop contact, then
                        // seller info. For example, an empty name with contact "C" shows "C".
                        for(int i=0;i<entity.getShopInfoList().size();i++){
                            String shopName="";
                            if(TextUtils.isEmpty(entity.getShopInfoList().get(i).getShopName())){
                                if(TextUtils.isEmpty(entity.getShopInfoList().get(i).getShopContact())){
                                    shopName=entity.getShopInfoList().get(i).getSellerInfo();
                                }else {
                                    shopName=entity.getShopInfoList().get(i).getShopContact();
                                }
                            }else {
                                shopName=entity.getShopInfoList().get(i).getShopName();
                            }
                            // Without a logo the avatar URI is parsed from an empty string rather
                            // than left null.
                            String avatarUrl="";
                            if (!TextUtils.isEmpty(entity.getShopInfoList().get(i).getShopLogoImageUrl())) {
                                 avatarUrl=entity.getShopInfoList().get(i).getShopLogoImageUrl();
                            }
                            // The cached user is keyed by the shop entry's getId() converted to
                            // text.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(entity.getShopInfoList().get(i).getId()+"",shopName,Uri.parse(avatarUrl)));
                        }
                    }
            }});
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlSysMes.setOnClickListener(this);
        rlTranMes.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_sys_mes:
                // Both message rows currently show the same "coming soon" tip and open nothing.
                showTips("即将上线");
                break;
            case R.id.rl_tran_mes:
                showTips("即将上线");
                break;
        }
    }
}
