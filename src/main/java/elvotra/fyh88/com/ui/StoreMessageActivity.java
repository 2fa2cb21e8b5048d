/*
 * Collects a store name, the owner's real name and one or more store categories, then sends them
 * as a create-shop request. Categories are chosen in SelectStoreItemActivity, which is opened for
 * a result. The list it returns is kept in selectedTypes and read again when the user submits.
 * submitStore checks the inputs in a fixed order and reaches the network only when all three are
 * present, showing a progress dialog while the call runs.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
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
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.entity.OtherMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreMessageActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_select_store_item)
    Button btnSelectStoreItem;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    /**
     * Request code for the category picker; onActivityResult compares the incoming result code
     * against this same value.
     */
    private final static int SELECT_ITEM_REQUEST_CODE = 25;
    /**
     * Starts empty so submitStore can join and count it before any category is picked; each picker
     * result replaces the whole list rather than adding to it.
     */
    private ArrayList<String> selectedTypes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_message);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.store_message));
    }

    @Override
    protected void initEvents() {
        ivBack.setOnClickListener(this);
        btnSelectStoreItem.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_store_item:
                Intent selectIntent = new Intent(StoreMessageActivity.this, SelectStoreItemActivity.class);
                startActivityForResult(selectIntent, SELECT_ITEM_REQUEST_CODE);
                break;
            case R.id.btn_submit:
                submitStore();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch is on resultCode, so this branch runs only when the picker finishes with a
        // result code of 25; the returned Intent must then carry a bundle under "result" holding a
        // "type" string list.
        switch (resultCode) {
            case SELECT_ITEM_REQUEST_CODE:
                Bundle extra = data.getBundleExtra("result");
                selectedTypes = extra.getStringArrayList("type");
                for (int i = 0; i < selectedTypes.size(); i++) {
                    Log.i("DemoApp", "onActivityResult: " + selectedTypes.get(i).toString());
                }
                // Once a result arrives, the button label is set to the R.string.select text, not
                // to the chosen categories.
                btnSelectStoreItem.setText(getResources().getString(R.string.select));
                break;
        }
    }

    private void submitStore() {
        String storeName = etStoreName.getText().toString().trim();
        String userName = etUserName.getText().toString().trim();
        // Joins the categories with commas and no trailing separator: ["3", "7"] becomes "3,7", a
        // single entry stays as it is, and an empty list leaves "".
        String shopCatId = "";
        for (int i = 0; i < selectedTypes.size(); i++) {
            if (i == selectedTypes.size() - 1) {
                shopCatId += selectedTypes.get(i);
            } else {
                shopCatId += selectedTypes.get(i) + ",";
            }
        }
        // Checks run in the order store name, user name, category count, and only the first
        // failing one is shown as a tip.
        if (TextUtils.isEmpty(storeName)) {
            showTips(getResources().getString(R.string.store_message_error));
        } else if (TextUtils.isEmpty(userName)) {
            showTips(getResources().getString(R.string.user_name_message_error));
        } else {
            HashMap params = new HashMap<>();
            params.put("shopName", storeName);
            params.put("shopCatId", shopCatId);
            params.put("realName", userName);
            // An empty category list blocks the request even when both names are filled in.
            if (selectedTypes.size() > 0) {
                // The dialog stays up until the callback runs; both branches below hide it, so
                // either kind of response clears it.
                showPreDialog(getResources().getString(R.string.uploading_message));
                new ApiRequest<>(ApiClient.getInstance(StoreMessageActivity.this).createShop(params)).enqueue(new ApiCallback() {
                    @Override
                    public void onResult(ApiResponse result) {
                        Log.i("DemoApp", "onResult: " + result.code);
                        // On success the dialog is hidden and the returned data is cast to
                        // OtherMessageEntity only for logging; nothing else on screen changes.
                        if (result.isSuccess()) {
                            hidePreDialog();
                            Log.i("DemoApp", "onResult: " + ((OtherMessageEntity) result.data).isIsShopCreated());
                        } else {
                            // A failure with an empty message shows no tip and only hides the
                            // dialog.
                            if (!TextUtils.isEmpty(result.message)) {
                                showTips(result.message);
                            }
                            hidePreDialog();
                        }
                    }
                });
            } else {
                showTips(getResources().getString(R.string.store_type_error));
            }
        }
    }
}
