/*
 * Shows income records in one of two modes, chosen by the "type" intent extra: "daily" loads one
 * unpaged list, and any other value loads records between two timestamps, page by page, through
 * pull-to-load-more. onCreate reads the extras before initViews, initEvents and init run, so those
 * steps can rely on type and the timestamps. Row clicks from ParameterDetailAdapter open image
 * enlargement, remove an image, or open an add-image popup. The camera or gallery result from that
 * popup is stored in the adapter at clickPosition. Saving a row runs its local images through
 * CompressUtil, then sends the returned strings with the memo text to the server.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ParameterDetailAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ParameterDetailEntity;
import elvotra.fyh88.com.entity.PaymentListEntity;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyIncomeActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_payment_num)
    TextView tvPaymentNum;
    @BindView(R.id.tv_payment_money)
    TextView tvPaymentMoney;
    @BindView(R.id.rv_daily_income)
    RecyclerView rvDailyIncome;
    @BindView(R.id.sv_payment_record)
    SpringView svPaymentRecord;
    @BindView(R.id.tv_payment_record)
    TextView tvPaymentRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_daily_income)
    LinearLayout llDailyIncome;

    private ParameterDetailAdapter parameterDetailAdapter;
    /**
     * Current page in month mode. Load-more increases it, and a failed load-more decreases it
     * again.
     */
    private int pageNum = 1;
    /**
     * Total page count from the latest month response. Load-more stops once pageNum reaches this
     * value.
     */
    private int allPageNum = 1;
    private String type;
    private String startTimestamp;
    private String endTimestamp;
    private PopwindowUtils popwindowUtils;
    private CompressUtil compressUtil;
    /**
     * Adapter row of the latest item click. The gallery callback and checkMsg read their image
     * list from it, so it must be set before the popup opens or the save starts.
     */
    private int clickPosition = 0;
    /**
     * Most images one row may hold. The picker only offers the slots that are still free.
     */
    private static int maxImageSize = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_income);
        ButterKnife.bind(this);
        initTheme(R.color.back_blue);
        Intent intent = getIntent();
        // type, startTimestamp and endTimestamp must be set before initViews and loadData, because
        // both read them.
        type = intent.getStringExtra("type");
        startTimestamp = intent.getStringExtra("startTimestamp");
        endTimestamp = intent.getStringExtra("endTimestamp");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // compressUtil is created here and released in onDestroy.
        compressUtil = new CompressUtil(this, "2");
        rvDailyIncome.setHasFixedSize(true);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        // Scrolling in the list is turned off, so the SpringView wrapper handles the drag
        // gestures.
        customLinearLayoutManager.setScrollEnabled(false);
        rvDailyIncome.setLayoutManager(customLinearLayoutManager);

        parameterDetailAdapter = new ParameterDetailAdapter(this);
        rvDailyIncome.setAdapter(parameterDetailAdapter);
        // Load-more is only set up outside daily mode. Daily mode also keeps the link to the
        // payment record screen, while other modes hide it.
        if (!type.equals("daily")) {
            tvTitle.setText("单月记录");
            tvPaymentRecord.setVisibility(View.GONE);
            svPaymentRecord.setType(SpringView.Type.FOLLOW);
            svPaymentRecord.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadmore() {
                    // Loading starts after a 500 ms delay. If there are no more pages, the spring
                    // view is reset at once so the footer doesn't stay open.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Example: with allPageNum 3 and pageNum 2, page 3 is requested. With
                            // pageNum 3, only the last-page tip is shown.
                            if (pageNum < allPageNum) {
                                pageNum = pageNum + 1;
                                loadData(pageNum, 2);
                            } else {
                                showTips("当前已经是最后一页了");
                                svPaymentRecord.onFinishFreshAndLoad();
                            }
                        }
                    }, 500);
                }
            });
            svPaymentRecord.setFooter(new DefaultFooter(this));
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvPaymentRecord.setOnClickListener(this);

        parameterDetailAdapter.setOnItemClickListener(new ParameterDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, int imagePosition) {
                // Stored before the switch so that the gallery callback and the save step act on
                // the row that was tapped.
                clickPosition = position;
                switch (view.getId()) {
                    case R.id.tv_month_save_msg://修改备注
                        // Called with the same row as clickPosition, so the memo and the image
                        // list in checkMsg come from one record.
                        checkMsg(position);
                        break;
                    case R.id.iv_add_image://添加图片
                        // A new popup is created on each add-image click, and its listener is
                        // attached right after it opens.
                        popwindowUtils = new PopwindowUtils();
                        popwindowUtils.showPopup(DailyIncomeActivity.this, llDailyIncome);
                        initPopClick();
                        break;
                    case R.id.iv_delete_image://移除图片
                        parameterDetailAdapter.deleteItem(position, imagePosition);
                        break;
                    case R.id.iv_month_show_msg:
                        parameterDetailAdapter.changeShowMsg(position);
                        break;
                    case R.id.sdv_record_iamge: {//放大凭证图片
                        Intent intent = new Intent(DailyIncomeActivity.this, EnlargementActivity.class);
                        intent.putExtra("url", parameterDetailAdapter.getItemOrderImage(position, imagePosition));
                        intent.putExtra("position", "0");
                        startActivity(intent);
                        break;
                    }
                    case R.id.sdv_release_image: {//放大本地图片
                        Intent intent = new Intent(DailyIncomeActivity.this, EnlargementActivity.class);
                        intent.putExtra("url", parameterDetailAdapter.getShowImage(position, imagePosition));
                        intent.putExtra("position", "0");
                        startActivity(intent);
                        break;
                    }

                }
            }
        });

    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_select_form_album://选择图片
                        // The popup is closed after the picker is started, and the same happens
                        // for the camera.
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera://拍照
                        // Both request codes, 2 here and 1 for the gallery, go to the same
                        // callback, which ignores the code.
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    private void openGalleryPicker() {
        // Example: if the row already holds 2 images, the picker allows up to 5 - 2 = 3 more.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(maxImageSize - parameterDetailAdapter.getAllImageSize(clickPosition))
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Adds the picked photos to the row at clickPosition, not to a row passed in by the
            // callback.
            parameterDetailAdapter.saveLocalImage(clickPosition, resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any failure shows the same "user denied" string, whatever errorMsg holds.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    /**
     * 保存备注信息
     */
    private void checkMsg(int position) {
        // Saving needs at least one local image or a non-empty memo. Otherwise only a prompt is
        // shown.
        final String msg = parameterDetailAdapter.getChangedMemo(position);
        if (parameterDetailAdapter.getLocalImageList(clickPosition).size() != 0 || !TextUtils.isEmpty(msg)) {

            if (parameterDetailAdapter.getLocalImageList(clickPosition).size() > 0) {
                showPreDialog("正在上传图片...");
                // The listener is attached after startCompress. The progress dialog stays open
                // until compressFinish runs. If the result is null, nothing is sent.
                compressUtil.startCompress(parameterDetailAdapter.getLocalImageList(clickPosition));
                compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                    @Override
                    public void compressFinish(String tag, List<String> result) {
                        hidePreDialog();
                        if (result != null) {
                            showLogDebug("PayApp", tag + "------" + new Gson().toJson(result));
                            updateRecordMemo(result, msg, position, tag);
                        }
                    }
                });
            } else {
                showPreDialog("正在上传数据...");
                // Without images, the tag is empty and a null list is passed, so memoImageUrl is
                // sent as an empty string.
                updateRecordMemo(null, msg, position, "");
            }
        } else {
            showTips("请编辑您要修改的内容");
        }
    }

    /**
     * 保存备注
     */
    private void updateRecordMemo(List<String> result, String msg, int position, String time) {
        String imageList = "";
        if (result != null) {
            // The row's image list is updated locally before the request, using the compress tag
            // as its time value.
            parameterDetailAdapter.updateImageList(clickPosition, result, time);
            for (int i = 0; i < result.size(); i++) {
                // Joins the entries with commas and then removes the final comma. Example:
                // ["a","b"] gives "a,b," and then "a,b".
                imageList = imageList + result.get(i) + ",";
            }
            imageList = imageList.substring(0, imageList.length() - 1);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memoImageUrl", imageList);
        map.put("memo", msg);
        // The record is chosen by its id from the adapter row. The dialog is hidden on both
        // success and failure.
        new RetrofitRequest(ApiRequest.getApiElvoTra(this).uodateRecordMemo(map, parameterDetailAdapter.getRecordId(position))).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                hidePreDialog();
                if (httpMessage.isSuccess()) {
                    showTips("保存成功");
                } else {
                    showTips(httpMessage.message);
                }
            }
        });

    }

    @Override
    protected void init() {
        // Mode 1 clears the list before adding items. Daily mode ignores the page number.
        loadData(0, 1);
    }

    /**
     * The pageNum parameter hides the field of the same name. The failure branch therefore writes
     * to the field through DailyIncomeActivity.this. Mode 1 means a fresh load and mode 2 means
     * load-more.
     */
    private void loadData(int pageNum, int mode) {
        if (type.equals("daily")) {//获取每日入账
            new RetrofitRequest(ApiRequest.getApiElvoTra(this).getPaymentList()).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage httpMessage) {
                    if (httpMessage.isSuccess()) {
                        PaymentListEntity paymentListEntity = (PaymentListEntity) httpMessage.obj;
                        ArrayList<ParameterDetailEntity.BillRecordsBean> billRecordsBeans = new ArrayList<>();
                        for (int i = 0; i < paymentListEntity.getTodayBillRecordSummary().getTodayBillRecordList().size(); i++) {
                            // Records whose amount is exactly "0.00" are skipped. The others are
                            // copied field by field into the bean type the adapter takes.
                            if (!paymentListEntity.getTodayBillRecordSummary().getTodayBillRecordList().get(i).getAmount().equals("0.00")) {
                                ParameterDetailEntity.BillRecordsBean item = new ParameterDetailEntity.BillRecordsBean();
                                item.setAmount(paymentListEntity.getTodayBillRecordSummary().getTodayBillRecordList().get(i).getAmount());
                                item.setCreateTime(paymentListEntity.getTodayBillRecordSummary().getTodayBillRecordList().get(i).getCreateTime());
                                item.setMemo(paymentListEntity.getTodayBillRecordSummary().getTodayBillRecordList().get(i).getMemo());
                                item.setName(paymentListEntity.getTodayBillRecordSummary().getTodayBillRecordList().get(i).getName());
                                item.setType(paymentListEntity.getTodayBillRecordSummary().getTodayBillRecordList().get(i).getType());
                                billRecordsBeans.add(item);
                            }
                        }
                        parameterDetailAdapter.addAll(billRecordsBeans);
                        // The count and total come from the adapter after adding, so they cover
                        // every row shown so far.
                        tvPaymentNum.setText("共计" + parameterDetailAdapter.getItemCount() + "笔，合计");
                        tvPaymentMoney.setText(parameterDetailAdapter.getAllMoney());
                    }
                }
            });
        } else {
            new RetrofitRequest(ApiRequest.getApiElvoTra(this).getbillRecord(pageNum + "", "4", startTimestamp, endTimestamp)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage httpMessage) {
                    if (httpMessage.isSuccess()) {
                        ParameterDetailEntity parameterDetailEntity = (ParameterDetailEntity) httpMessage.obj;

                        // A fresh load replaces the list, while load-more adds to it.
                        if (mode == 1) {
                            parameterDetailAdapter.clear();
                        }
                        if (svPaymentRecord != null) {
                            svPaymentRecord.onFinishFreshAndLoad();
                        }

                        ArrayList<ParameterDetailEntity.BillRecordsBean> billRecordsBeans = new ArrayList<>();
                        for (int i = 0; i < parameterDetailEntity.getBillRecords().size(); i++) {
                            // Every record is folded and given an empty local image list,
                            // including records left out by the zero-amount filter. The kept items
                            // are the same objects, so they get these changes too.
                            parameterDetailEntity.getBillRecords().get(i).setUnfold(false);
                            if (!parameterDetailEntity.getBillRecords().get(i).getAmount().equals("0.00")) {
                                billRecordsBeans.add(parameterDetailEntity.getBillRecords().get(i));
                            }
                            // A list with exactly one image whose URL starts with the fixed prefix
                            // is cleared. This happens after filtering, but it changes the same
                            // objects that are kept.
                            if (parameterDetailEntity.getBillRecords().get(i).getMemoImageUrlList().size() == 1) {
                                if (parameterDetailEntity.getBillRecords().get(i).getMemoImageUrlList().get(0).startsWith("https://cdn.app.example//statics/img/")) {
                                    parameterDetailEntity.getBillRecords().get(i).getMemoImageUrlList().clear();
                                }
                            }
                            parameterDetailEntity.getBillRecords().get(i).setLocalImageList(new ArrayList<>());
                        }
                        parameterDetailAdapter.addAll(billRecordsBeans, "month");
                        // Updated on each successful page, so the load-more check uses the latest
                        // total.
                        allPageNum = parameterDetailEntity.getTotalPageCount();
                        tvPaymentNum.setText("共计" + parameterDetailAdapter.getItemCount() + "笔，合计");
                        tvPaymentMoney.setText(parameterDetailAdapter.getAllMoney());
                    } else {
                        if (svPaymentRecord != null) {
                            svPaymentRecord.onFinishFreshAndLoad();
                        }
                        // Undoes the increment from load-more, so the next pull asks for the same
                        // page again.
                        if (mode == 2) {
                            DailyIncomeActivity.this.pageNum = DailyIncomeActivity.this.pageNum - 1;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.tv_payment_record://查看入账记录
                startActivity(new Intent(this, PaymentRecordActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the compression work before the activity is torn down.
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
