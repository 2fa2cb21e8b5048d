/*
 * Lists warehouse samples page by page from getFabricInfo, with pull-to-refresh and load-more on a
 * SpringView and filters chosen in WarehouseSearchActivity. The spring listener, loadData and
 * onActivityResult share pageNum and allPageNum. Refreshes and new searches reset to page 1 and
 * replace the list; load-more advances one page and appends; a failed append rolls the page back.
 * Clicks open WarehouseDetailActivity with a "type" extra of "1" to add, "2" to edit or "3" to
 * view, while delete asks for confirmation, calls deleteFabricInfo and removes the row locally.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.WarehouseAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.WarehouseListEntity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

public class WarehouseActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_add_sample)
    TextView tvAddSample;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_houseware)
    RecyclerView rvHouseware;
    @BindView(R.id.sv_warehouse)
    SpringView svWarehouse;
    private WarehouseAdapter warehouseAdapter;
    /**
     * Current page, starting at 1. It is advanced before a load-more request and decremented again
     * in loadData when that request fails.
     */
    private int pageNum=1;
    /**
     * Total page count from the latest successful response. Starting at 1 makes a load-more before
     * the first reply show the last-page tip.
     */
    private int allPageNum=1;
    /**
     * Filter values from the search screen; empty means unfiltered. Timestamps are always sent,
     * while a tag and its detail are sent only when the tag is non-empty.
     */
    private String startTimestamp="";
    private String endTimestamp="";
    private String firstTag="";
    private String secondTag="";
    private String firstDetail="";
    private String secondDetail="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        svWarehouse.setType(SpringView.Type.FOLLOW);
        svWarehouse.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Both handlers wait 500 ms on a main-thread Handler before loading. Each path
                // below ends with onFinishFreshAndLoad, either directly or in loadData's callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset before loading so a refresh always returns to the first page and,
                        // with type 1, replaces the list.
                        pageNum=1;
                        loadData(pageNum,1);
                    }
                },500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: at page 2 of 3 this loads page 3 and appends it. At page 3 of 3
                        // no request is made, so the spring view is finished here instead.
                        if(pageNum<allPageNum){
                            pageNum++;
                            loadData(pageNum,2);
                        }else{
                            showTips("当前已经是最后一页了");
                            svWarehouse.onFinishFreshAndLoad();
                        }
                    }
                },500);
            }
        });
        svWarehouse.setHeader(new DefaultHeader(this));
        svWarehouse.setFooter(new DefaultFooter(this));

        rvHouseware.setHasFixedSize(true);
        rvHouseware.setLayoutManager(new LinearLayoutManager(this));
        warehouseAdapter = new WarehouseAdapter(this);
        rvHouseware.setAdapter(warehouseAdapter);

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvAddSample.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        // Registered after initViews because that is where warehouseAdapter is created; reversing
        // those calls in onCreate would dereference null.
        warehouseAdapter.setOnItemClickListener(new WarehouseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // Routed by the clicked view's id. The edit button opens the detail screen with
                // type "2", the check button and any other view open it with type "3", and delete
                // asks first.
                switch (view.getId()){
                    case R.id.btn_edit:
                        Intent intent = new Intent(WarehouseActivity.this,WarehouseDetailActivity.class);
                        intent.putExtra("id",warehouseAdapter.getId(position));
                        intent.putExtra("type", "2");
                        startActivity(intent);
                        break;
                    case R.id.btn_check:
                        Intent intent2 = new Intent(WarehouseActivity.this,WarehouseDetailActivity.class);
                        intent2.putExtra("id",warehouseAdapter.getId(position));
                        intent2.putExtra("type", "3");
                        startActivity(intent2);
                        break;
                    case R.id.btn_delete:
                        // deleteItem runs only on OK; cancelling does nothing.
                        showCustomMutiDialog("提示","是否删除该样品？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                deleteItem(position);
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        break;
                    default:
                        Intent intent3 = new Intent(WarehouseActivity.this,WarehouseDetailActivity.class);
                        intent3.putExtra("id",warehouseAdapter.getId(position));
                        intent3.putExtra("type", "3");
                        startActivity(intent3);
                        break;
                }

            }

        });
    }

    @Override
    protected void init() {
        // The first load uses page 1 and type 1, so the list is filled from empty.
        loadData(pageNum,1);
    }

    /**
     * Sends the id at the position captured when the row was clicked and, on success, removes that
     * same position from the adapter. A failure only logs the message as JSON, with no tip to the
     * user.
     */
    private void deleteItem(final int position){
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(WarehouseActivity.this).deleteFabricInfo(warehouseAdapter.getId(position))).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if(msg.isSuccess()){
                    showTips("样品删除成功！");
                    warehouseAdapter.deleteItem(position);
                }else {
                    showLogDebug("ElvoTra", "error:" + new Gson().toJson(msg));
                }
            }
        });
    }

    /**
     * type 1 replaces the adapter contents and type 2 appends. The pageNum parameter hides the
     * field, so the rollback below names WarehouseActivity.this.pageNum. A tag becomes a bracketed
     * key: firstTag "color" with firstDetail "red" is sent as "searchKV[color]" = "red".
     */
    private void loadData(int pageNum,final int type){
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", ""+pageNum);
        paramsMap.put("startTimestamp", startTimestamp);
        paramsMap.put("endTimestamp", endTimestamp);
        if(!TextUtils.isEmpty(firstTag))
            paramsMap.put("searchKV[" + firstTag+"]", firstDetail);
        if(!TextUtils.isEmpty(secondTag))
            paramsMap.put("searchKV[" + secondTag+"]", secondDetail);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(WarehouseActivity.this).getFabricInfo(paramsMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if(msg.isSuccess()){
                    WarehouseListEntity data= (WarehouseListEntity) msg.obj;
                    // Clearing before adding makes refreshes and new searches replace the list
                    // rather than extend it.
                    if(type==1){
                        warehouseAdapter.clear();
                    }
                    showLogDebug("ElvoTra",data.getFabricInfoList().size()+"---");
                    // An empty page adds nothing but still finishes the spring view and updates
                    // allPageNum.
                    if(data.getFabricInfoList().size()>0)
                        warehouseAdapter.addAll(data.getFabricInfoList());
                    // Checked because unbind sets svWarehouse to null and the reply arrives
                    // asynchronously.
                    if(svWarehouse!=null)
                        svWarehouse.onFinishFreshAndLoad();
                    allPageNum=data.getTotalPageCount();
                }else{
                    // A failed load-more moves pageNum back so the next attempt requests the same
                    // page; a failed refresh keeps the current list.
                    if(type==2){
                        WarehouseActivity.this.pageNum--;
                    }
                    if(svWarehouse!=null){
                        svWarehouse.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.tv_add_sample:
                Intent intent = new Intent(WarehouseActivity.this,WarehouseDetailActivity.class);
                // Type "1" carries no id, unlike the item actions.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.rl_search:
                Intent intent2 = new Intent(WarehouseActivity.this,WarehouseSearchActivity.class);
                // WAREHOUSE_SEARCH_REQUEST_CODE is matched in onActivityResult, together with result code
                // WAREHOUSE_SEARCH_RESULT_CODE.
                startActivityForResult(intent2,StateCodeConfig.WAREHOUSE_SEARCH_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // WAREHOUSE_SEARCH_REQUEST_CODE: search request, WAREHOUSE_SEARCH_RESULT_CODE: search
        // conditions returned
        if(requestCode==StateCodeConfig.WAREHOUSE_SEARCH_REQUEST_CODE&&resultCode==StateCodeConfig.WAREHOUSE_SEARCH_RESULT_CODE){
            // Each value replaces the previous filter. A missing extra yields null, which
            // TextUtils.isEmpty treats as empty for the tags.
            firstTag=data.getStringExtra("firstTag");
            secondTag=data.getStringExtra("secondTag");
            firstDetail=data.getStringExtra("firstDetail");
            secondDetail=data.getStringExtra("secondDetail");
            startTimestamp=data.getStringExtra("startTimestamp");
            endTimestamp=data.getStringExtra("endTimestamp");
            // Replaces the list with results for the new filters, starting again at page 1.
            pageNum=1;
            loadData(pageNum,1);
        }
        // Passed on to the superclass for every result, matched or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
