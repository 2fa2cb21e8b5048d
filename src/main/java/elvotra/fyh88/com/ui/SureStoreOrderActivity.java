/*
 * Builds a store order from the form and submits it, then returns to the caller. init starts two
 * requests. One loads the logistics companies into info, copying each name into mlist as an
 * unchecked entry. The other stores the in-store pickup address id in addressId. The chosen
 * delivery mode is kept only as the text of tvSelectModeOfDistribution, which the popup handler
 * sets and checkAll and its callback compare against. A company picked in SelectLogisticsActivity
 * comes back through onActivityResult, which fills tvLogisticsCompany and position for
 * updateLogistics to read.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.CreatStoreOrderFinishEntity;
import elvotra.fyh88.com.entity.LogisticsListEntity;
import elvotra.fyh88.com.entity.NoutoasiakasAddressEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.utils.PopwindowUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Store order form. On submit it calls createStoreOrder. For express delivery with a company and a
 * tracking number it then calls updateLogistics. On success it finishes with STORE_ORDER_RESULT_CODE.
 */
public class SureStoreOrderActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_salesman)
    EditText etSalesman;
    @BindView(R.id.tv_select_mode_of_distribution)
    TextView tvSelectModeOfDistribution;
    @BindView(R.id.rl_select_mode_of_distribution)
    RelativeLayout rlSelectModeOfDistribution;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.rl_logistics_company)
    RelativeLayout rlLogisticsCompany;
    @BindView(R.id.et_tracking_number)
    EditText etTrackingNumber;
    @BindView(R.id.et_consignee_name)
    EditText etConsigneeName;
    @BindView(R.id.et_consignee_address)
    EditText etConsigneeAddress;
    @BindView(R.id.et_consignee_phone)
    EditText etConsigneePhone;
    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    @BindView(R.id.btn_sure_store_order)
    Button btnSureStoreOrder;
    @BindView(R.id.sv_sure_store_order)
    ScrollView svSureStoreOrder;
    @BindView(R.id.rl_tracking_number)
    RelativeLayout rlTrackingNumber;

    /**
     * Delivery-mode popup; its item listener is registered once, in initPopClick.
     */
    private PopwindowUtils popwindowUtils;
    /**
     * Built in the same loop and order as info's corporation list, so one index (position)
     * addresses both lists. The check flags mark the company chosen last, and the list is sent to
     * the picker as JSON.
     */
    private ArrayList<ReleaseStandardEntity.ValuesListBean> mlist;
    /**
     * Stays null until the logistics list request succeeds; the company row refuses to open the
     * picker while it is null.
     */
    private LogisticsListEntity info=null;
    /**
     * Index of the picked company, or -1 if none was picked by index. With -1, updateLogistics
     * sends an empty corporationCode.
     */
    private int position=-1;
    /**
     * itemIdAndQuantityList is passed through to createStoreOrder unchanged. addressId stays empty
     * until the pickup address request succeeds, and checkAll blocks a pickup order while it is
     * empty.
     */
    private String itemIdAndQuantityList,addressId="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_store_order);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // Read before init so the value is in place before any submit.
        itemIdAndQuantityList=getIntent().getStringExtra("itemIdAndQuantityList");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        ivAppbarBack.setOnClickListener(this);
        tvAppbarTitle.setText("订单信息");
        rlLogisticsCompany.setOnClickListener(this);
        rlSelectModeOfDistribution.setOnClickListener(this);
        btnSureStoreOrder.setOnClickListener(this);
        mlist = new ArrayList<>();
        // Must exist before initPopClick registers the listener on it.
        popwindowUtils=new PopwindowUtils();
        initPopClick();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {
        // On failure mlist stays empty and info stays null. On success each corporation name
        // becomes one unchecked entry, keeping server order.
        new RetrofitRequest<LogisticsListEntity>(ApiRequest.getApiElvoTra(this).getLogisticsList()).handRequest(new MsgCallBack<LogisticsListEntity>() {
            @Override
            public void onResult(HttpMessage<LogisticsListEntity> msg) {
                if (msg.isSuccess()){
                    info=msg.obj;
                    for (int i = 0; i < info.getLogisticsCorporationList().size(); i++) {
                        mlist.add(new ReleaseStandardEntity.ValuesListBean(info.getLogisticsCorporationList().get(i).getCorporationName(),false));
                    }
                }
            }
        });
        new RetrofitRequest<NoutoasiakasAddressEntity>(ApiRequest.getApiElvoTra(this).getInStorePickUpAddress()).handRequest(new MsgCallBack<NoutoasiakasAddressEntity>() {
            @Override
            public void onResult(HttpMessage<NoutoasiakasAddressEntity> msg) {
                // The dialog is hidden here whatever the outcome of the address request.
                hidePreDialog();
                if (msg.isSuccess()){
                    NoutoasiakasAddressEntity entity=msg.obj;
                    // Concatenating with "" turns the id into text, e.g. id 12 gives "12".
                    addressId=""+entity.getAddress().getId();
                }
            }
        });
    }
    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                TextView tv = (TextView) v;
                switch (v.getId()) {
                    case R.id.tv_select_form_album:
                        // Pickup hides the company and tracking rows. This label text is the only
                        // record of the mode that later code reads.
                        tvSelectModeOfDistribution.setText("门店自提");
                        rlLogisticsCompany.setVisibility(View.GONE);
                        rlTrackingNumber.setVisibility(View.GONE);
                        break;
                    case R.id.tv_open_camera:
                        tvSelectModeOfDistribution.setText("快递配送");
                        rlLogisticsCompany.setVisibility(View.VISIBLE);
                        rlTrackingNumber.setVisibility(View.VISIBLE);
                        break;
                }
                // The popup closes after any item click, including an id that matches neither
                // case.
                popwindowUtils.closePopup();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_select_mode_of_distribution:
                // Both labels are set again on every open, and the popup is anchored to the scroll
                // view.
                popwindowUtils.setButtomText("门店自提","快递配送");
                popwindowUtils.showPopup(SureStoreOrderActivity.this,svSureStoreOrder);
                break;
            case R.id.rl_logistics_company:
                // The picker needs the company list, so nothing opens until the list has loaded.
                if (info==null) {
                    showTips(getString(R.string.no_intent));return;
                }
                Intent intent = new Intent(SureStoreOrderActivity.this, SelectLogisticsActivity.class);
                intent.putExtra("title", "选择物流");
                // The picker answers RELEASE_REQUEST_CODE with STANDARD_RESULT_CODE, carrying checkedValues and
                // checkedPosition.
                intent.putExtra("values", new Gson().toJson(mlist));
                intent.putExtra("type", "半输半选");
                // The reply is handled in onActivityResult, matched on RELEASE_REQUEST_CODE.
                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                break;
            case R.id.btn_sure_store_order:
                checkAll();
                break;
        }
    }
    /**
     * Checks run in a fixed order, and only the first failing message is shown. The consignee
     * address is required even for pickup, although pickup then sends it blank.
     */
    private void checkAll() {
        String salesman=etSalesman.getText().toString();
        String trackingNumber=etTrackingNumber.getText().toString();
        String consigneeName=etConsigneeName.getText().toString();
        String consigneeAddress=etConsigneeAddress.getText().toString();
        String consigneePhone=etConsigneePhone.getText().toString();
        if (TextUtils.isEmpty(salesman)){
            showTips("请输入销售员姓名！");
        } else if (tvSelectModeOfDistribution.getText().equals("请选择")){
            showTips("请选择配送方式");
        } else if (tvSelectModeOfDistribution.getText().equals("门店自提")&&TextUtils.isEmpty(addressId)){
            showTips(getString(R.string.no_intent));
        } else if (TextUtils.isEmpty(consigneeName)){
            showTips("请输入收货人姓名");
        } else if (TextUtils.isEmpty(consigneeAddress)){
            showTips("请输入收货人地址");
        } else if (TextUtils.isEmpty(consigneePhone)){
            showTips("请输入联系电话");
        } else {
            // The region codes are fixed literals sent with every order, and streetCode is always
            // empty.
            HashMap<String,String> map=new HashMap<>();
            map.put("itemIdAndQuantityList",itemIdAndQuantityList);
            map.put("consigneeName",consigneeName);
            map.put("mobile",consigneePhone);
            map.put("provinceCode","330000");
            map.put("cityCode","330600");
            map.put("areaCode","330603");
            map.put("streetCode","");
            // The salesman is appended to the remark, e.g. remark "abc" and salesman "Tom" give
            // "abc销售人员：Tom".
            map.put("memo",etOrderRemark.getText().toString()+"销售人员："+salesman);
            // Pickup sends the fetched addressId with a blank consigneeAddress; express does the
            // reverse.
            if (tvSelectModeOfDistribution.getText().equals("门店自提")){
                map.put("consigneeAddress","");
                map.put("addressId",addressId);
            } else {
                map.put("consigneeAddress",consigneeAddress);
                map.put("addressId","");
            }
            // The dialog stays up until a branch below hides it, or until updateLogistics'
            // callback does.
            showPreDialog("请稍等...");
            showLogDebug("ElvoTra","map:"+new Gson().toJson(map));
            new RetrofitRequest<CreatStoreOrderFinishEntity>(ApiRequest.getApiElvoTra(this).createStoreOrder(map)).handRequest(new MsgCallBack<CreatStoreOrderFinishEntity>() {
                @Override
                public void onResult(HttpMessage<CreatStoreOrderFinishEntity> msg) {
                    if (msg.isSuccess()){
                        // Any mode other than express ends right after the order is created.
                        if (!tvSelectModeOfDistribution.getText().equals("快递配送")) {
                            hidePreDialog();
                            showTips("开单成功");
                            finishForResult();
                        } else {
                            CreatStoreOrderFinishEntity entity = msg.obj;
                            // With no company picked or no tracking number, the logistics step is
                            // skipped and the order still counts as a success. trackingNumber was
                            // read at submit time, while updateLogistics reads the field again.
                            if (tvLogisticsCompany.getText().equals("请选择")||TextUtils.isEmpty(trackingNumber)) {
                                hidePreDialog();
                                showTips("开单成功");
                                finishForResult();
                            } else {
                                // collect the ids of the created item orders, skipping placeholder items (itemId -1)
                                String itemOrderIds="";
                                for (int i = 0; i <entity.getItemOrders().size(); i++) {
                                    if (entity.getItemOrders().get(i).getItemId()!=-1){
                                        itemOrderIds+=entity.getItemOrders().get(i).getId()+",";
                                    }
                                }
                                // If every item had itemId -1 there is nothing to attach logistics
                                // to.
                                if (itemOrderIds.isEmpty()) {
                                    hidePreDialog();
                                    showTips("开单成功");
                                    finishForResult();
                                } else {
                                    // Drops the trailing comma, e.g. "5,7," becomes "5,7".
                                    updateLogistics(itemOrderIds.substring(0,itemOrderIds.length()-1));
                                }
                            }
                        }
                    } else {
                        hidePreDialog();
                        showTips(msg.message);
                    }
                }
            });
        }
    }

    /**
     * Called only after a successful createStoreOrder, while its progress dialog is still showing.
     * It sends the comma-joined item order ids with the current tracking number and the company,
     * and hides the dialog after either outcome.
     */
    private void updateLogistics(String itemOrderIds) {
        HashMap<String,String> map=new HashMap<>();
        map.put("itemOrderIds",itemOrderIds);
        map.put("logisticsNumber",etTrackingNumber.getText().toString());
        // The code comes from info at position, which is valid because mlist and info share
        // indexes.
        map.put("corporationCode",position!=-1?info.getLogisticsCorporationList().get(position).getCorporationCode():"");
        // The name is the label text, which onActivityResult sets from the picker's checkedValues.
        map.put("corporationName",tvLogisticsCompany.getText().toString());
        Log.i("ElvoTra", "checkAll: "+map);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).updateLogistics(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                Log.i("ElvoTra", "onResult: "+new Gson().toJson(msg));
                if (msg.isSuccess()){
                    showTips("开单成功");
                    finishForResult();
                }else {
                    // On failure the screen stays open, although the order itself was already
                    // created.
                    showTips(msg.message);
                }
                hidePreDialog();
            }
        });
    }

    private void finishForResult() {
        // STORE_ORDER_RESULT_CODE with an empty Intent is what this screen returns on success.
        setResult(StateCodeConfig.STORE_ORDER_RESULT_CODE,new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the logistics picker's reply is handled here; any other result goes straight to
        // super.
        if (requestCode==StateCodeConfig.RELEASE_REQUEST_CODE&&resultCode==StateCodeConfig.STANDARD_RESULT_CODE){
                String values = data.getStringExtra("checkedValues");
                // An empty or missing checkedPosition leaves position at its previous value.
                if (!TextUtils.isEmpty(data.getStringExtra("checkedPosition"))) {
                    position = Integer.parseInt(data.getStringExtra("checkedPosition"));
                }
                tvLogisticsCompany.setText(values);
                Log.i("ElvoTra", "onActivityResult: "+values);
                // All flags are cleared before one is set, so at most one entry is checked when
                // the list is next sent to the picker.
                if (position!=-1){
                    for (int i = 0; i < mlist.size(); i++) {
                        mlist.get(i).setCheck(false);
                    }
                    mlist.get(position).setCheck(true);
                } else {
                    for (int i = 0; i < mlist.size(); i++) {
                        mlist.get(i).setCheck(false);
                    }
                }
           }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
