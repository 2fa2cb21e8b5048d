/*
 * Serves as the add-friend hub screen: its rows open friend search, the user's own QR code, a QR
 * scanner and, once contact reading is permitted, a contacts screen. Scanned text goes to check,
 * which either asks the server what a plain code means or, for the two app-specific prefixes, runs
 * a chain of calls: decryptData, then for private ids isFriendOfMine and getFriendById, ending on
 * a user profile screen. A progress dialog opened in check is shared by the whole chain, and each
 * callback that ends the chain closes it. Permission results are forwarded to EasyPermissions,
 * which re-runs captureTask after a grant.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.AddNewFriendEntity;
import elvotra.fyh88.com.entity.DecryptDataEntity;
import elvotra.fyh88.com.entity.GetFriendByIdEntity;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.entity.QRCodeEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFriendFristActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rl_search_friend)
    RelativeLayout rlSearchFriend;
    @BindView(R.id.rl_my_qrcode)
    RelativeLayout rlMyQrcode;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.rl_contacts)
    RelativeLayout rlContacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_frist);
        // Binding needs the layout set just above, and must come before initEvents, which would
        // otherwise register listeners on null fields.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);

        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("添加好友");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlSearchFriend.setOnClickListener(this);
        rlMyQrcode.setOnClickListener(this);
        rlScan.setOnClickListener(this);
        rlContacts.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_appbar_back) {
            finish();
        } else if (id == R.id.rl_search_friend) {
            Intent intent = new Intent(this, AddFriendActivity.class);
            // The search screen receives the string extra type "message"; what it does with it is
            // decided by AddFriendActivity.
            intent.putExtra("type", "message");
            startActivity(intent);
        } else if (id == R.id.rl_my_qrcode) {
            Intent intentQr = new Intent(this, MyQrcodeActivity.class);
            startActivity(intentQr);
        } else if (id == R.id.rl_scan) {
            IntentIntegrator integrator = new IntentIntegrator(this);
            // Lets the scanner rotate; the scanned text comes back through onActivityResult, not
            // through a callback here.
            integrator.setOrientationLocked(false);
            integrator.setCaptureActivity(CustomScanActivity.class); // 设置自定义的扫码activity
            integrator.initiateScan(); // 初始化扫描
        } else if (id == R.id.rl_contacts) {
            // Contacts access goes through the permission check in captureTask instead of opening
            // the screen directly.
            captureTask();
        }
    }

    /**
     * 添加熟人的权限认证
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // Check that we have permission to contacts
        boolean isPer = EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS);
        // @AfterPermissionGranted(RC_CAPTURE_PERM) re-runs this method once the request below
        // (code RC_CAPTURE_PERM) is granted, so the same call then opens the screen.
        if (isPer) {
            Intent intent = new Intent(this, AcquaintanceActivity.class);
            startActivity(intent);
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM, Manifest.permission.READ_CONTACTS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult yields null for results that did not come from the scanner request,
        // so other activity results skip this block.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // 处理结果
            if (result.getContents() == null) {
                // A scan with no contents, for example when the user backs out, is only logged.
                Log.i("ElvoTra", "onActivityResult: " + requestCode + "---" + resultCode + "---" + data);
            } else {
                // 处理扫码后返回的结果
                check(result.getContents());
            }
        }

        // Separately from the block above, a result code of 49374 makes the scanned text be read
        // from the "result" extra, so data must be non-null in that case.
        if (resultCode == 49374) {
            check(data.getStringExtra("result"));
        }
    }

    private void check(String result) {

        // Null or empty text returns before the dialog opens, so this path needs no hide call.
        if (TextUtils.isEmpty(result)) {
            return;
        }

        showPreDialog("分析中...");

        // Only these two prefixes go to decryptData; any other text, other URLs included, is sent
        // to the server as the "text" field.
        if (result.startsWith("fyhapp://groupId/") || result.startsWith("fyhapp://privateId/")) {
            decryptData(result);
        }else {
            Map<String, String> map = new HashMap<>();
            //二维码业务 1：跳转到SMS商品详情、3：跳转到SMS店铺、20：跳转到外链

            map.put("text", result);
            Log.i("ElvoTra", "check: " + result);
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this)
                    .processQRcode(map)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage data) {
                    // The dialog is closed before branching, so every outcome of this request,
                    // success or failure, leaves it hidden.
                    hidePreDialog();
                    if (data.isSuccess()) {
                        QRCodeEntity entity = (QRCodeEntity) data.obj;
                        // A type other than 1, 3 or 20 falls through the switch, and nothing more
                        // happens after the dialog closes.
                        switch (entity.getType()) {
                            case 1:
                                //SMS商品ID
                                if (TextUtils.isEmpty(entity.getValue()) ) {
                                    showTips("该商品已下架");
                                }else {
                                    Intent productIntent = new Intent(AddFriendFristActivity.this, ShoppingDetailActivity.class);
                                    productIntent.putExtra("nextId", entity.getValue());
                                    startActivity(productIntent);
                                }
                                break;
                            case 3:
                                //SMS店铺ID
                                Intent shopIntent = new Intent(AddFriendFristActivity.this, ShopCenterActivity.class);
                                shopIntent.putExtra("shoppingId", entity.getValue());
                                startActivity(shopIntent);
                                break;
                            case 20:
                                Intent intent = new Intent(AddFriendFristActivity.this, HtmlActivity.class);
                                // Type 20 opens the scanned text itself as the page URL, not the
                                // entity's value.
                                intent.putExtra("url", result);
                                intent.putExtra("title", "快速下单");
                                startActivity(intent);
                                break;
                        }
                    } else {
                        // Code 0 just shows the raw text in a dialog whose button handlers are
                        // empty; code 12 still carries a QRCodeEntity, whose item id opens the
                        // stranger profile. Any other failure code shows nothing.
                        if (data.code == 0) {
                            showCustomMutiDialog("提示", "二维码内容为:" + result, new ProgressDialog.DialogClick() {
                                @Override
                                public void CancelClick() {

                                }

                                @Override
                                public void OkClick() {

                                }
                            });
                        } else if (data.code == 12) {
                            QRCodeEntity entity = (QRCodeEntity) data.obj;
                            //转到陌生人页面
                            Intent intent = new Intent(AddFriendFristActivity.this, VisitPrivateActivity.class);
                            intent.putExtra("nextId", entity.getItemId());
                            startActivity(intent);
                        }
                    }
                }
            });
        }


    }

    private void decryptData(String result) {
        String groupId = "";
        String tag = "";

        if (result.startsWith("fyhapp://privateId/")) {
            groupId = result.replace("fyhapp://privateId/", "");
            tag = "privateId";
        } else {
            groupId = result.replace("fyhapp://groupId/", "");
            tag = "groupId";
        }

        Map<String, String> map = new HashMap<>();
        map.put("data", groupId);
        // Copied into a final local so the anonymous callback can read it.
        String finalTag = tag;
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this)
                .decryptData(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage data) {
                if (data.isSuccess()) {
                    DecryptDataEntity entity = (DecryptDataEntity) data.obj;
                    // Only private ids carry on with the decrypted value; a group id ends the
                    // chain here, so the dialog has to be closed on that branch.
                    if (finalTag.equals("privateId")) {
                        isFriendOfMine(entity.getDecryptedData().getData());
                    } else {
                        hidePreDialog();
                    }
                } else {
                    // Failure closes the dialog and shows the server message only when it is
                    // non-empty.
                    hidePreDialog();
                    if (!TextUtils.isEmpty(data.message)) {
                        showTips(data.message);
                    }
                }
            }
        });
    }

    private void isFriendOfMine(final String data) {
        showLogDebug("ElvoTra", "isFriend-" + data);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this)
                .isFriendOfMine(data)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    NoUsedEntity entity = (NoUsedEntity) message.obj;
                    // The dialog stays open here; getFriendById is left to close it.
                    getFriendById(data, entity.isSellerFriendOfMine());
                    showLogDebug("ElvoTra", "isFriend-" + new Gson().toJson(message));
                } else {
                    // A failed check is treated as not a friend, so the chain still reaches the
                    // profile, with type "add".
                    NoUsedEntity entity = new NoUsedEntity();
                    entity.setSellerFriendOfMine(false);
                    getFriendById(data, entity.isSellerFriendOfMine());
                }
            }
        });
    }

    private void getFriendById(String Id, final boolean isFriend) {

        // Comparing with the user's own id catches a scan of one's own code before any request is
        // made; the dialog must be closed on this early return.
        if (getIMId().equals(Id)) {
            hidePreDialog();
            showTips("您扫描的是您自己的二维码！");
            return;
        }
        showLogDebug("ElvoTra", "isFriend-" + isFriend);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this)
                .getFriendById(Id)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage data) {
                hidePreDialog();
                if (data.isSuccess()) {
                    GetFriendByIdEntity entity = (GetFriendByIdEntity) data.obj;
                    // Only five user fields are copied into the bean that UserinfoActivity
                    // receives as JSON in the "data" extra.
                    AddNewFriendEntity.UsersBean usersBean = new AddNewFriendEntity.UsersBean();
                    usersBean.setNickname(entity.getUser().getNickname());
                    usersBean.setMobileNumber(entity.getUser().getMobileNumber());
                    usersBean.setMobileCountry(entity.getUser().getMobileCountry());
                    usersBean.setAvatarUrl(entity.getUser().getAvatarUrl());
                    usersBean.setAccountId(entity.getUser().getAccountId());
                    Intent intent = new Intent(AddFriendFristActivity.this, UserinfoActivity.class);
                    intent.putExtra("data", new Gson().toJson(usersBean));
                    // isFriend picks the profile mode: "chat" for an existing friend, "add"
                    // otherwise.
                    if (isFriend) {
                        intent.putExtra("type", "chat");
                        startActivity(intent);
                    } else {
                        intent.putExtra("type", "add");
                        startActivity(intent);
                    }


                } else {
                    if (!TextUtils.isEmpty(data.message)) {
                        showTips(data.message);
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // re-run the annotated captureTask after a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing is needed here because the granted path is handled by the re-run of captureTask.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // On denial, only this helper runs, given the rationale text and the settings and cancel
        // labels; the contacts screen is not opened.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }
}
