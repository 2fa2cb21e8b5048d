/*
 * Shows the contract upload history of one order and lets the user open the upload screen for it.
 * The history arrives as a JSON list in the "contractHistory" extra and fills the RecyclerView.
 * Tapping the more icon passes the order id on to UploadCompactActivity. A successful upload
 * returns new history JSON, which is converted to the list's bean type and replaces the rows. That
 * JSON is handed back to the caller when the screen is left. A hint popup anchored under the more
 * icon is scheduled whenever the stored read marker is empty.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.CheckCompactAdapter;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.BuyerItemOrderEntity;
import elvotra.fyh88.com.entity.CompactTimeEntity;
import elvotra.fyh88.com.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckCompactActivity extends BaseAppCompatActivity
        implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rv_check_compact)
    RecyclerView rvCheckCompact;

    private CheckCompactAdapter checkCompactAdapter;
    /**
     * Holds only the starting history; after an upload the adapter is refilled from a new list and
     * this field keeps its old value.
     */
    private List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean.ItemOrdersRenderDataBean.ContractHistoryBean> dataList;
    private String itemOrderId;//订单id
    /**
     * Set only when UploadCompactActivity reports success; it decides whether leaving can return a
     * result.
     */
    private boolean isChange = false;
    /**
     * Raw JSON from the upload screen, returned unchanged by finishForResultPage.
     */
    private String contractHistory; //合同历史记录
    //PopupWindow
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    /**
     * Message 0, posted from initViews with a 200 ms delay, is the only one handled, and it calls
     * showPop.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showPop();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_compact);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        //合同历史信息
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson produces ContractHistoryBean
        // objects rather than untyped maps.
        dataList = gson.fromJson(intent.getStringExtra("contractHistory"), new TypeToken<List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean
                .ItemOrdersRenderDataBean.ContractHistoryBean>>() {
        }.getType());
        //itemOrderId
        itemOrderId = intent.getStringExtra("id");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        String readCompact = getReadcompact();
        // An empty stored marker schedules the hint popup to appear 200 ms later.
        if (TextUtils.isEmpty(readCompact)) {
            popupHandler.sendEmptyMessageDelayed(0, 200);
        }
        rvCheckCompact.setHasFixedSize(true);
        rvCheckCompact.setLayoutManager(new LinearLayoutManager(this));
        checkCompactAdapter = new CheckCompactAdapter(this);
        rvCheckCompact.setAdapter(checkCompactAdapter);
        checkCompactAdapter.clear();
        checkCompactAdapter.addAll(dataList);
    }

    //显示popWindow
    private void showPop() {
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_show_upload_compact,
                null);
        // A tap on the popup's own layout dismisses it and drops the reference, which runs the
        // dismiss listener below.
        rlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background drawable set, so touches outside the
        // popup or the back key also dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);
        popupWindow.showAsDropDown(ivAppbarMore);
        // Dims the whole window to half opacity while the popup is open; the dismiss listener
        // restores 1.0f.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Stores the "read" marker through saveReadCompact every time the popup closes,
                // however it was closed.
                saveReadCompact("read");
                // Each side gets 16 dp, converted to pixels for the current screen density by
                // DensityUtil.dip2px.
                ivAppbarMore.setPadding(DensityUtil.dip2px(CheckCompactActivity.this, 16),
                        DensityUtil.dip2px(CheckCompactActivity.this, 16),
                        DensityUtil.dip2px(CheckCompactActivity.this, 16),
                        DensityUtil.dip2px(CheckCompactActivity.this, 16));
                setWindowBackground(1.0f);
            }
        });
    }

    /**
     * Sets the alpha of the activity window's layout attributes: 0.5f dims and 1.0f is fully
     * opaque.
     */
    private void setWindowBackground(float v) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = v;
        getWindow().setAttributes(params);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finishForResult();
                break;
            case R.id.iv_appbar_more:
                Intent intent = new Intent(this, UploadCompactActivity.class);
                intent.putExtra("id", itemOrderId);
                // COMPACT_REQUEST_CODE is matched in onActivityResult, together with result code
                // COMPACT_RESULT_CODE.
                startActivityForResult(intent, StateCodeConfig.COMPACT_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the app-bar arrow, so an uploaded history is
        // returned either way.
        finishForResult();
    }

    private void finishForResultPage() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("contractHistory", contractHistory);
        intent.putExtras(bundle);
        // Result code COMPACT_HISTORY_RESULT_CODE carries the raw history JSON as returned by the
        // upload screen.
        setResult(StateCodeConfig.COMPACT_HISTORY_RESULT_CODE, intent);
        finish();
    }

    //返回事件处理
    private void finishForResult() {
        // Three outcomes: no upload gives a plain finish; an upload with empty history also gives
        // a plain finish; an upload with history finishes with COMPACT_HISTORY_RESULT_CODE and the
        // JSON.
        if (isChange) {
            if (TextUtils.isEmpty(contractHistory)) {
                finish();
            } else {
                finishForResultPage();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; any other result is only passed to the superclass.
        if (requestCode == StateCodeConfig.COMPACT_REQUEST_CODE && resultCode == StateCodeConfig.COMPACT_RESULT_CODE) {//上传合同成功
            isChange = true;
            // isChange is set even when this string is empty; the rows are then kept, and leaving
            // still finishes without a result.
            contractHistory = data.getStringExtra("contractHistory");
            if (!TextUtils.isEmpty(contractHistory)) {
                Log.i("ElvoTra", "onActivityResult: " + contractHistory);
                CompactTimeEntity compactTimeEntity = new Gson().fromJson(contractHistory,
                        CompactTimeEntity.class);
                List<BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean
                        .ItemOrdersRenderDataBean.ContractHistoryBean> contractHistoryBeanList =
                        new ArrayList<>();
                //转换为新的合同历史list
                for (int i = 0; i < compactTimeEntity.getItemOrder().getContractHistory().size();
                     i++) {
                    // Each entry is copied field by field: the submitter id, the contract URL into
                    // contractUrlX, and the time turned into a String by appending ""; for
                    // example, 42 becomes "42".
                    BuyerItemOrderEntity.BuyerGroupItemOrdersRenderDataBean
                            .ItemOrdersRenderDataBean.ContractHistoryBean
                            contractHistoryBean = new BuyerItemOrderEntity
                            .BuyerGroupItemOrdersRenderDataBean
                            .ItemOrdersRenderDataBean.ContractHistoryBean();
                    contractHistoryBean.setSubmitterId((compactTimeEntity.getItemOrder()
                            .getContractHistory().get(i).getSubmitterId())); // 合同上传者
                    contractHistoryBean.setContractUrlX((compactTimeEntity.getItemOrder()
                            .getContractHistory().get(i).getContractUrl()));
                    contractHistoryBean.setTime((compactTimeEntity.getItemOrder()
                            .getContractHistory().get(i).getTime()) + ""); //上传时间

                    contractHistoryBeanList.add(contractHistoryBean);
                }
                // Replaces the displayed rows with the converted history instead of appending to
                // them.
                checkCompactAdapter.clear();
                checkCompactAdapter.addAll(contractHistoryBeanList);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
