/*
 * Lists the user's delivery addresses and lets them set a default, delete, edit or add one. The
 * list is fetched in onStart, so it reloads each time the screen becomes visible, including after
 * returning from AddNewAddressActivity. The response is kept in info and copied into the adapter.
 * Row clicks are routed by the id of the child view that was clicked, and every row action reads
 * its address from info by position, so info and the adapter's rows must stay in the same order.
 * Setting a default reloads the whole list, while a deletion only removes the row locally.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AddressManagerAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.AllAddressEntity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

public class AddressManagerActivity extends BaseAppCompatActivity implements View.OnClickListener{

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.btn_add_new_address)
    Button btnAddNewAddress;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    /**
     * Last response from getUserAddress; it is null until the first load succeeds, and row actions
     * index its address list by adapter position.
     */
    private AllAddressEntity info;
    private AddressManagerAdapter addressManagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("管理收货地址");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnAddNewAddress.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The adapter is created here but attached to the RecyclerView only after the first
        // successful load in onStart.
        rvAddress.setHasFixedSize(true);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        addressManagerAdapter = new AddressManagerAdapter(this);
        // A single listener serves every row button; view is the child that was tapped and
        // position is its row index.
        addressManagerAdapter.setOnItemClickListener(new AddressManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                int id = view.getId();
                if (id == R.id.cb_check_address){// 默认地址
                    setNewDefault(position);
                }else if (id == R.id.btn_delete){// 删除地址
                    // Deletion only happens after the user confirms; Cancel does nothing.
                    showCustomMutiDialog("提示", "您确定要删除改地址吗？", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            deleteAddress(position);
                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                }else if (id == R.id.btn_edit){// 编辑地址
                    Intent intent = new Intent(AddressManagerActivity.this, AddNewAddressActivity.class);
                    intent.putExtra("type", "edit");
                    // The id is passed as a string, as in the delete and set-default calls.
                    intent.putExtra("id", ""+info.getAddresses().get(position).getId());
                    intent.putExtra("name", info.getAddresses().get(position).getConsigneeName());
                    intent.putExtra("phone", info.getAddresses().get(position).getMobile());
                    intent.putExtra("street", info.getAddresses().get(position).getConsigneeAddress());
                    // With no city, only the province is passed as the region text; otherwise
                    // province, city and area are joined without separators, so A, B and C give
                    // "ABC".
                    if(TextUtils.isEmpty(info.getAddresses().get(position).getCity())){
                        intent.putExtra("address", info.getAddresses().get(position).getProvince());
                    }else{
                        intent.putExtra("address", info.getAddresses().get(position).getProvince() + info.getAddresses().get(position).getCity() + info.getAddresses().get(position).getArea());
                    }
                    // The three region codes are passed separately from the display text.
                    intent.putExtra("provinceCode", info.getAddresses().get(position).getProvinceCode());
                    intent.putExtra("cityCode", info.getAddresses().get(position).getCityCode());
                    intent.putExtra("areaCode", info.getAddresses().get(position).getAreaCode());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 删除地址
     */
    private void deleteAddress(final int position) {
        // On success the row is removed from the cached list and the adapter, without reloading from the server.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(AddressManagerActivity.this).deleteAddress(""+info.getAddresses().get(position).getId())).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if(msg.isSuccess()){
                    // Removing the row from both info and the adapter keeps their indexes aligned
                    // for later clicks.
                    info.getAddresses().remove(position);
                    addressManagerAdapter.delete(position);
                }else if(!TextUtils.isEmpty(msg.message)){
                    showTips(msg.message);
                }
            }
        });
    }

    /**
     * 设置默认地址
     */
    private void setNewDefault(int position) {
        // After the server accepts the new default, the list is fetched again, because the old
        // default row's check state also changes.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(AddressManagerActivity.this).setAddressDefault(""+info.getAddresses().get(position).getId())).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if(msg.isSuccess()){
                    // Calling onStart reuses its fetch-and-refill logic to reload the list.
                    onStart();
                }else if(!TextUtils.isEmpty(msg.message)){
                    showTips(msg.message);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        // The request is sent before super.onStart, and its callback arrives later to refill the
        // list.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(AddressManagerActivity.this).getUserAddress()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if(msg.isSuccess()){
                    info = (AllAddressEntity)msg.obj;
                    // The adapter is cleared before addAll so that repeated reloads do not
                    // duplicate rows.
                    addressManagerAdapter.clear();
                    addressManagerAdapter.addAll(info.getAddresses());
                    // Setting the adapter on every successful load also covers the first load,
                    // when it was not yet attached.
                    rvAddress.setAdapter(addressManagerAdapter);
                }else if(!TextUtils.isEmpty(msg.message)){
                    showTips(msg.message);
                }
            }
        });
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_appbar_back){
            finish();
        }else if (id == R.id.btn_add_new_address){
            // The type extra is "add" here, against "edit" from a row, and no address extras are
            // sent.
            Intent intent = new Intent(this, AddNewAddressActivity.class);
            intent.putExtra("type", "add");
            startActivity(intent);
        }
    }
}
