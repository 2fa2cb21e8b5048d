/*
 * Screen that lets the user create a delivery address or edit an existing one, depending on the
 * "type" extra read in onCreate. Intent extras prefill the form and, when editing, the province,
 * city and area codes. The region dialog replaces those codes, and the contact picker can fill the
 * phone field once the contacts permission is held. Saving checks the fields and sends an add or
 * edit request. When the default switch is on, it posts the returned entity on EventBus, and this
 * same activity receives it in changeHead and sends a set-default request before finishing.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.NewAddressEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.RegexValidateUtil;
import elvotra.fyh88.com.views.AreaSelectDialog;
import elvotra.fyh88.com.views.SwitchButton;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加或修改地址
 */

public class AddNewAddressActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.et_addnew_name)
    EditText etAddnewName;
    @BindView(R.id.et_addnew_phone)
    EditText etAddnewPhone;
    @BindView(R.id.et_addnew_postalcode)
    EditText etAddnewPostalcode;
    @BindView(R.id.et_addnew_street)
    EditText etAddnewStreet;
    @BindView(R.id.btn_select_new_address)
    Button btnSelectNewAddress;
    @BindView(R.id.btn_save_new_address)
    Button btnSaveNewAddress;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.sb_acquiescent)
    SwitchButton sbAcquiescent;
    @BindView(R.id.et_addnew_address)
    EditText etAddnewAddress;
    /**
     * Kept from onCreate so initViews can read the region code extras later.
     */
    private Intent intent;
    //通过此字段判断当前操作是添加地址还是修改地址
    private String type,id, name, phone, street, address;
    /**
     * Region codes sent with every save. They start empty for a new address, come from the extras
     * when editing, and are replaced whenever the region dialog is saved; a missing extra in edit
     * mode leaves the field null, and that null goes into the request map.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // Registration has to happen before any save, because the default-address step arrives in
        // changeHead as an EventBus event.
        EventBus.getDefault().register(this);
        intent = getIntent();
        // Must be present, because initViews and checkAll call type.equals and a null value throws
        // a NullPointerException. initViews treats any value other than "add" as edit, but
        // checkAll sends a request only for exactly "add" or "edit".
        type = intent.getStringExtra("type");
        //收货人地址的id，编辑地址时
        id=intent.getStringExtra("id");
        //收货人名字
        name = intent.getStringExtra("name");
        //收货人电话
        phone = intent.getStringExtra("phone");
        //收货人街道
        street = intent.getStringExtra("street");
        //收货地址
        address = intent.getStringExtra("address");
        // The order matters: initViews reads the extras stored above, and initEvents needs the
        // views bound by ButterKnife.bind.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // Add mode leaves the form empty and the region codes blank. Edit mode prefills the four
        // text fields and restores the codes, so an unchanged region is sent again as it was.
        if (type.equals("add")) {
            tvAppbarTitle.setText("添加新地址");
        } else {//edit
            tvAppbarTitle.setText("修改地址");
            etAddnewName.setText(name);
            etAddnewPhone.setText(phone);
            etAddnewStreet.setText(street);
            etAddnewAddress.setText(address);

            provinceCode = intent.getStringExtra("provinceCode");
            cityCode = intent.getStringExtra("cityCode");
            areaCode = intent.getStringExtra("areaCode");
        }

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvents() {
        // All four clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        ivAppbarBack.setOnClickListener(this);
        btnSaveNewAddress.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        btnSelectNewAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_appbar_back) {
            finish();
        } else if (viewId == R.id.btn_save_new_address) {
            // Checking and sending both happen in checkAll, and nothing is sent if a check fails.
            checkAll();
        } else if (viewId == R.id.iv_add) {
            // Opens the contact picker, or asks for the contacts permission first.
            captureTask();
        } else if (viewId == R.id.btn_select_new_address) {
            showAreaSelectDialog();
        }
    }

    /**
     * 显示省市县选择框
     */
    private void showAreaSelectDialog() {
        // The dialog passes parallel arrays: indexes 0, 1 and 2 hold the province, city and area
        // names in areas and their codes in codes, so both need at least three entries. The joined
        // names only fill the address field, while the trimmed codes are what the server receives;
        // for areas {"A","B","C"} the field shows "ABC".
        new AreaSelectDialog(this).builder().setOnSaveListener(new AreaSelectDialog.OnCitySaveListener() {
            @Override
            public void onSave(String[] areas, String[] codes, AreaSelectDialog dialog) {
                for (int i = 0; i < areas.length; i++) {
                    Log.i("ElvoTra", "onSave: " + areas[0] + areas[1] + areas[2] + "----------" + codes[0] + "---" + codes[1] + "---" + codes[2]);
                    provinceCode = codes[0].trim();
                    cityCode = codes[1].trim();
                    areaCode = codes[2].trim();
                    etAddnewAddress.setText((areas[0] + areas[1] + areas[2]).trim());
                }

                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 获取手机联系人中的名字和电话号码
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // The annotation ties this method to RC_CAPTURE_PERM, the same request code passed to
        // requestPermissions below.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            // onActivityResult does not check request code 0, and it handles any successful result
            // as a picked contact.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 0);
        } else {
            EasyPermissions.requestPermissions(
                    this, getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM, Manifest.permission.READ_CONTACTS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled, so a cancelled picker leaves the form unchanged;
        // data.getData() is the URI of the chosen contact.
        if (resultCode == RESULT_OK) {
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();
            // managedQuery ties this cursor's lifecycle to the activity, so it is not closed here,
            // unlike the phone cursor below.
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null,
                    null);
            cursor.moveToFirst();
            String username = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // The contact _ID is the key for the phone-number lookup below.
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            // Selects every phone row of that contact, with the ID bound as a query parameter.
            Cursor phone = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + " = ?", new String[]{contactId}, null);
            // Each number overwrites the field, so a contact with several numbers ends up with the
            // last one returned; the display name is only logged.
            while (phone.moveToNext()) {
                String usernumber = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        .trim();
                Log.i("ElvoTra", "onActivityResult: " + usernumber + "------------- (" + username+")");
                etAddnewPhone.setText(usernumber);
            }
            // This cursor comes from ContentResolver.query and is not managed by the activity, so
            // it is closed here.
            phone.close();
        }
    }

    /**
     * 检查收货人信息是否完整，及手机号码是否正确。然后提交服务器
     */
    private void checkAll() {
        // Reads the form at the moment of the tap. These locals shadow the fields filled in
        // onCreate, so only what is on screen is sent.
        String name = etAddnewName.getText().toString().trim();
        String phone = etAddnewPhone.getText().toString().trim();
        String street = etAddnewStreet.getText().toString().trim();
        String address = etAddnewAddress.getText().toString().trim();
        // Captured now so the async callbacks use the switch state from the moment of submitting.
        boolean ischecked = sbAcquiescent.isChecked();

        // Each value is trimmed first, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(street) || TextUtils.isEmpty(address)) {
            showTips("您还有信息未填写");
            return;
        }
        // The format check is done by RegexValidateUtil; a failure shows the phone error string
        // and sends nothing.
        if (!RegexValidateUtil.isMobileNO(phone)) {
            showTips(getResources().getString(R.string.phone_num_error));
            return;
        }

        // Add and edit use the same request body. The street goes under consigneeAddress, and of
        // the region only the three codes are sent, not the joined text.
        HashMap map = new HashMap<>();
        map.put("consigneeName", name);
        map.put("consigneeAddress", street);
        map.put("mobile", phone);
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("areaCode", areaCode);
        // For add, success either finishes at once or, with the default switch on, hands the
        // returned entity to changeHead through EventBus; the screen stays open until that second
        // request succeeds.
        if (type.equals("add")) {

            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).setNewAddress(map)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage msg) {
                    Log.i("ElvoTra", "onResult: " + msg.code + "--" + ischecked);
                    if (msg.isSuccess()) {
                        if (ischecked) {//设定为默认地址时，提交服务器
                            // msg.obj is cast to NewAddressEntity, so the response must carry that
                            // type for the default step.
                            NewAddressEntity model = (NewAddressEntity) msg.obj;
                            EventBus.getDefault().post(model);
                        } else {//不设为默认地址直接退出
                            showTips("已为您保存新地址");
                            finish();
                        }
                    } else if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            });


        } else if (type.equals("edit")) {
            // Edit follows the same flow as add, but targets the record by the id extra and shows
            // an update message when it succeeds without the default step.
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).editAddress(id, map)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage msg) {
                    Log.i("ElvoTra", "onResult: " + msg.code + "--" + ischecked);
                    if (msg.isSuccess()) {
                        if (ischecked) {//设定为默认地址时，提交服务器
                            NewAddressEntity model = (NewAddressEntity) msg.obj;
                            EventBus.getDefault().post(model);
                        } else {//不设为默认地址直接退出
                            showTips("已为您更新地址");
                            finish();
                        }
                    } else if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread for every NewAddressEntity posted while this activity is registered,
     * whoever posts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeHead(NewAddressEntity event) {
        if (TextUtils.isEmpty(event.getAddress().getId() + "")) {
            return;
        }
        // The address ID from the save response is turned into a string by concatenation, so an ID
        // of 12 is sent as "12".
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).setAddressDefault(event.getAddress().getId() + "")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // The screen finishes only after this second request succeeds, and it shows the
                // save message whether the first request was an add or an edit.
                if (msg.isSuccess()) {
                    showTips("已为您保存新地址");
                    finish();

                } else if (!TextUtils.isEmpty(msg.message)) {
                    showTips(msg.message);
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
    }

    /**
     * Denied permissions go to EasyPermissions.checkDeniedPermissionsNeverAskAgain together with
     * the rationale text and the setting and cancel labels.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(
                this, getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means a later post no longer reaches changeHead on
        // a destroyed activity.
        EventBus.getDefault().unregister(this);//解注册
        super.onDestroy();
    }
}
