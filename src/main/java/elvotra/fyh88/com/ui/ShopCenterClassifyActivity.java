/*
 * Shows a shop's product categories in a list and hands the chosen one back to the calling screen
 * as an activity result. onCreate reads the "id" extra, builds the list and its adapter, attaches
 * click handling, then init requests the categories for that id and shows them after a leading
 * all-products entry. Clicking an entry that needs an access key opens a centered popup; the typed
 * key is sent with that entry's id, and only a successful reply closes the popup and returns the
 * result. Entries without a key return at once with an empty key. showPop and closePopup share the
 * popupWindow and rlyt fields, and the adapter must exist before initEvents attaches its listener.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ShopCenterClassifyAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.ShopCenterClassifyEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCenterClassifyActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;


    @BindView(R.id.ll_select_classify)
    LinearLayout llSelectClassify;

    private PopupWindow popupWindow;
    private RelativeLayout rlyt;


    private String id;

    private ShopCenterClassifyAdapter shopCenterClassifyAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_classify_first);
        ButterKnife.bind(this);

        // May be null when the launcher set no "id" extra; it is passed unchanged to the list
        // request in init.
        id = getIntent().getStringExtra("id");

        // The order matters: views are bound above, initViews creates the adapter, initEvents then
        // attaches a listener to it, and init fills it last.
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();

    }

    @Override
    protected void initViews() {

        tvAppbarTitle.setText("店铺分类");

        // Item changes should not alter the list's own size, so RecyclerView can skip a full
        // relayout when the data changes.
        rvClassify.setHasFixedSize(true);
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
        shopCenterClassifyAdapter = new ShopCenterClassifyAdapter(this);
        rvClassify.setAdapter(shopCenterClassifyAdapter);

    }

    @Override
    protected void initEvents() {

        ivAppbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shopCenterClassifyAdapter.setOnItemClickListener(new ShopCenterClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The leading entry added in init is built with setHasAccessKey(false), so it
                // takes the else branch and returns with an empty key.
                if (shopCenterClassifyAdapter.isHasAccessKey(position)) { // 输入密码
                    showPop(position);
                } else { // 跳转页面

                    finishRorResult(position, "");

                }

            }
        });

    }

    /**
     * Each call inflates a fresh layout and creates a new PopupWindow, replacing the rlyt and
     * popupWindow fields; position selects the entry whose id is checked against the key.
     */
    private void showPop(final int position) {

        rlyt = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.edit_layout, null);

        popupWindow = new PopupWindow(rlyt,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        {
            // Focusable lets the EditText get keyboard input; with outside touches off, the close
            // buttons and a successful check are the ways this code dismisses it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
            popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
            popupWindow.showAtLocation(llSelectClassify, Gravity.CENTER, 0, 0);
            // Dims the whole activity window to half opacity while the popup shows; the dismiss
            // listener restores full opacity on any dismiss path, including closePopup.
            setWindowBackground(0.5f);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowBackground(1.0f);
                }
            });

            // 初始化数据
            final TextView tvTitle = rlyt.findViewById(R.id.tv_title);
            final EditText etDetail = rlyt.findViewById(R.id.et_detail);

            // Caps the typed key at 10 characters.
            etDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

            tvTitle.setText("请输入密码");

            rlyt.findViewById(R.id.iv_close_l).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    closePopup();

                }
            });

            rlyt.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    closePopup();

                }
            });

            rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String content = etDetail.getText().toString();

                    // Blank input shows a tip and sends no request.
                    if (TextUtils.isEmpty(content)) {
                        showTips("请输入内容");
                        return;
                    }

                    showPreDialog("请稍等");

                    HashMap map = new HashMap<>();
                    map.put("accessKey", content);

                    // The typed key goes in the map body and the clicked entry's id comes from the
                    // adapter at the same position; the other two arguments are fixed strings.
                    new RetrofitRequest<>(ApiRequest.getApiElvoTra(ShopCenterClassifyActivity.this).getProductCategory(map, "1", shopCenterClassifyAdapter.getId(position), "1"))
                            .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage httpMessage) {

                            // The waiting dialog is hidden before the branch, so it clears on both
                            // success and failure.
                            hidePreDialog();

                            if (httpMessage.isSuccess()) {

                                // Closing first dismisses the popup and restores window opacity
                                // before the activity finishes.
                                closePopup();

                                finishRorResult(position, content);

                            } else {
                                // On failure the popup stays open with the typed key, so the user
                                // can retry.
                                showTips(httpMessage.message);
                            }

                        }
                    });

                }
            });

        }

    }

    /**
     * This reuses the launching intent, so its original extras go back along with these. "type"
     * holds the list position as text, and "message" holds the accepted key, which is empty when
     * none was needed. Callers must match SHOP_CENTER_RESULT_CODE.
     */
    private void finishRorResult(int position, String accessKey) {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // Empty for the leading all-products entry, since init builds it with an empty id.
        bundle.putString("itemCategoryId", shopCenterClassifyAdapter.getId(position));
        bundle.putString("type", position + "");
        bundle.putString("message", accessKey);
        bundle.putString("name",shopCenterClassifyAdapter.getName(position));
        intent.putExtras(bundle);
        // finish follows setResult, so the result code and extras reach the caller when this
        // screen closes.
        setResult(StateCodeConfig.SHOP_CENTER_RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void init() {

        // Loads the category list for the shop id read in onCreate.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getShopCenterClassifyList(id))
                .handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {

                // On failure nothing is added, so the list stays empty.
                if (httpMessage.isSuccess()) {

                    ShopCenterClassifyEntity shopCenterClassifyEntity  =(ShopCenterClassifyEntity)httpMessage.obj;

                    ArrayList<ShopCenterClassifyEntity.ShopProductCategoryListBean> list = new ArrayList<>();

                    // A synthetic first entry with no id and no key, so adapter position 0 always
                    // means the whole shop and the server's categories start at position 1.
                    ShopCenterClassifyEntity.ShopProductCategoryListBean bean = new ShopCenterClassifyEntity.ShopProductCategoryListBean();
                    bean.setId("");
                    bean.setName("全部商品");
                    bean.setHasAccessKey(false);

                    list.add(bean);

                    // Server categories follow the synthetic entry in their returned order.
                    list.addAll(shopCenterClassifyEntity .getShopProductCategoryList());

                    shopCenterClassifyAdapter.addAll(list);


                }

            }
        });

    }

    /**
     * Sets the alpha of the activity's own window, so 0.5f dims everything behind the popup and
     * 1.0f restores it.
     */
    private void setWindowBackground(float value) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = value;
        getWindow().setAttributes(lp);
    }

    /**
     * The null check makes repeated calls harmless, for example a close button tapped after a
     * successful check already closed the popup.
     */
    private void closePopup() {
        if (popupWindow != null) {
            // 关闭窗口
            popupWindow.dismiss();
            // Clearing the field means the next showPop builds a new popup rather than reusing
            // this one.
            popupWindow = null;
        }
    }

}
