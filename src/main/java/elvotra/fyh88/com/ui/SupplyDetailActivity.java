/*
 * Shows one supply or purchase listing that arrives as JSON, and lets the user go back, share it,
 * open a menu, favourite it or call the supplier. onCreate parses the intent extra into
 * supplyListBean and binds the views, then calls initViews, initEvents and init in that order.
 * Every later step reads supplyListBean, and the two collect handlers also write its collected
 * flag, so the icon and the next click stay in step. Favouriting and calling need a non-empty
 * username; otherwise LoginActivity opens instead. Calling goes through a runtime permission
 * check, and phoneNum carries the number across it.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.SupplyListEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.ShareUtils;
import elvotra.fyh88.com.utils.TopImageClickHelper;
import elvotra.fyh88.com.views.RollPagerView;

import java.util.HashMap;
import java.util.List;

/**
 * <p> className: 供应/采购详情页面 </p>
 */
public class SupplyDetailActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * 顶部轮播图
     */
    @BindView(R.id.rpv_top)
    RollPagerView rpvTop;
    /**
     * 供应/采购名称
     */
    @BindView(R.id.tv_supply_name)
    TextView tvSupplyName;
    /**
     * 备注一
     */
    @BindView(R.id.btn_first)
    Button btnFirst;
    /**
     * 备注二
     */
    @BindView(R.id.btn_second)
    Button btnSecond;
    /**
     * 备注三
     */
    @BindView(R.id.btn_third)
    Button btnThird;
    /**
     * 收藏
     */
    @BindView(R.id.tv_supply_collect)
    TextView tvSupplyCollect;
    /**
     * 供应商logo
     */
    @BindView(R.id.sdv_supply_shop_logo)
    SimpleDraweeView sdvSupplyShopLogo;
    /**
     * 供应商信息
     */
    @BindView(R.id.tv_supply_shop_name)
    TextView tvSupplyShopName;
    /**
     * 返回
     */
    @BindView(R.id.iv_back_white)
    ImageView ivBackWhite;
    /**
     * 更多
     */
    @BindView(R.id.iv_more_white)
    ImageView ivMoreWhite;
    /**
     * 分享
     */
    @BindView(R.id.iv_supply_share)
    ImageView ivSupplyShare;
    /**
     * 拨打电话
     */
    @BindView(R.id.btn_phone)
    Button btnPhone;
    /**
     * 洽谈
     */
    @BindView(R.id.btn_negotiations)
    Button btnNegotiations;
    /**
     * 整体布局
     */
    @BindView(R.id.rl_supply_detail)
    RelativeLayout rlSupplyDetail;
    // 供应/采购信息详情实体类
    private SupplyListEntity.SupplyListBean supplyListBean;
    /**
     * Filled in onClick just before captureTask runs, and empty until then.
     */
    private String phoneNum = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_detail);
        // Binding has to come after setContentView, because the views come from that layout, and
        // before the init calls, which use the bound fields.
        ButterKnife.bind(this);

        // 得到传递过来的数据
        String datas = getIntent().getStringExtra("datas");
        Gson gson = new Gson();
        // The caller must put the listing's JSON under "datas". If the extra is missing, Gson
        // returns null, and init() fails on its first getter.
        supplyListBean = gson.fromJson(datas, SupplyListEntity.SupplyListBean.class);

        // The order matters: initEvents wires the bound views, and init fills them from
        // supplyListBean.
        initTheme(R.color.no_color);
        initViews();
        initEvents();
        init();
    }

    /**
     * 初始化view组件
     */
    @Override
    protected void initViews() {
        // 轮播图高度设为屏幕宽度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rpvTop.getLayoutParams();
        // This makes the carousel square, e.g. a window 1080 px wide gives a carousel 1080 px
        // high. The cast only works while the carousel's parent is a RelativeLayout.
        layoutParams.height = getWindowWidth();
        rpvTop.setLayoutParams(layoutParams);
    }

    /**
     * 注册事件
     */
    @Override
    protected void initEvents() {
        ivBackWhite.setOnClickListener(this);
        ivSupplyShare.setOnClickListener(this);
        ivMoreWhite.setOnClickListener(this);
        tvSupplyCollect.setOnClickListener(this);
        btnPhone.setOnClickListener(this);
        btnNegotiations.setOnClickListener(this);
    }

    /**
     * 初始化动作
     */
    @Override
    protected void init() {
        // 显示供应/采购图片
        rpvTop.setAdapter(new MyPagerAdapter(supplyListBean.getImageUrlList()));
        // 显示供应/采购名称
        tvSupplyName.setText(supplyListBean.getDetail());
        // type works as a bit set: bit 1 shows btnFirst, bit 2 shows btnSecond and bit 4 shows
        // btnThird. For example, 5 = 1 + 4 shows the first and third buttons. Any other value,
        // such as 0 or 8, leaves the buttons as the layout set them.
        switch (supplyListBean.getType()) {
            case 1:
                btnFirst.setVisibility(View.VISIBLE);
                btnSecond.setVisibility(View.GONE);
                btnThird.setVisibility(View.GONE);
                break;
            case 2:
                btnFirst.setVisibility(View.GONE);
                btnSecond.setVisibility(View.VISIBLE);
                btnThird.setVisibility(View.GONE);
                break;
            case 3:
                btnFirst.setVisibility(View.VISIBLE);
                btnSecond.setVisibility(View.VISIBLE);
                btnThird.setVisibility(View.GONE);
                break;
            case 4:
                btnFirst.setVisibility(View.GONE);
                btnSecond.setVisibility(View.GONE);
                btnThird.setVisibility(View.VISIBLE);
                break;
            case 5:
                btnFirst.setVisibility(View.VISIBLE);
                btnSecond.setVisibility(View.GONE);
                btnThird.setVisibility(View.VISIBLE);
                break;
            case 6:
                btnFirst.setVisibility(View.GONE);
                btnSecond.setVisibility(View.VISIBLE);
                btnThird.setVisibility(View.VISIBLE);
                break;
            case 7:
                btnFirst.setVisibility(View.VISIBLE);
                btnSecond.setVisibility(View.VISIBLE);
                btnThird.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // 显示是否被收藏
        if (!TextUtils.isEmpty(getUsername())) {
            if (supplyListBean.isIsUserCollectedSupply()) {
                Drawable drawable = getResources().getDrawable(R.mipmap.iv_supply_on_collect);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSupplyCollect.setCompoundDrawables(null, drawable, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.iv_supply_no_collect);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSupplyCollect.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_supply_no_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSupplyCollect.setCompoundDrawables(null, drawable, null, null);
        }
        // 显示商铺头像
        FrescoUtils.showThumb(sdvSupplyShopLogo, supplyListBean.getSupplierAvatarUrl(), 50, 50);
        // 显示商铺信息
        tvSupplyShopName.setText(supplyListBean.getSupplierInfo());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_back_white:
                SupplyDetailActivity.this.finish();
                break;
            // 分享
            case R.id.iv_supply_share:
                // The shared link is SERVER + "/purchasing-need/supply/" + id, and the listing's
                // detail text is passed as the last argument.
                new ShareUtils(
                        "", SupplyDetailActivity.this,
                        ConfigOptions.SERVER + "/purchasing-need/supply/" + supplyListBean.getId(),
                        "https://cdn.shop.example/upload/2-25dc8589bd808bba6a4c5525b1c73a88.png",
                        "免费供应/求购信息发布，最新市场求购、供应信息！优质资源，无缝对接！",
                        supplyListBean.getDetail()).showSharePop(rlSupplyDetail, 1);
                break;
            // 更多
            case R.id.iv_more_white:
                // A new helper is built on every click, anchored to the more icon.
                new TopImageClickHelper(SupplyDetailActivity.this, ivMoreWhite).initHelper();
                break;
            // 收藏
            case R.id.tv_supply_collect:
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(SupplyDetailActivity.this, LoginActivity.class));
                } else {
                    // The local flag decides between the two calls. Only a successful response
                    // flips it, so a failed request leaves the next click doing the same action
                    // again.
                    if (supplyListBean.isIsUserCollectedSupply()) {
                        cancelCollectSupply();
                    } else {
                        collectSupply();
                    }
                }
                break;
            // 拨打电话
            case R.id.btn_phone:
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(SupplyDetailActivity.this, LoginActivity.class));
                } else {
                    // With a null or empty number, only a tip is shown and no permission is
                    // requested.
                    if (!TextUtils.isEmpty(supplyListBean.getSupplierMobileNumber())) {
                        // captureTask takes no argument, so the number reaches it through this
                        // field; this also holds when the method runs again after a permission
                        // grant.
                        phoneNum = supplyListBean.getSupplierMobileNumber();
                        captureTask();
                    } else {
                        showTips("对不起，该商户暂无联系电话");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 收藏供应/采购信息
     */
    private void collectSupply() {
        HashMap<String, String> map = new HashMap<>();
        // The numeric id becomes a string by concatenation, e.g. 42 becomes "42".
        map.put("supplyId", supplyListBean.getId() + "");
        RetrofitRequest<HttpMessage> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).collectSupply(map));
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // On success, the flag and the filled icon are updated together. On failure, the
                // state stays as it was, and the server message is shown only when it is
                // non-empty; otherwise nothing is shown.
                if (msg.isSuccess()) {
                    showTips("收藏成功");
                    supplyListBean.setIsUserCollectedSupply(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.iv_supply_on_collect);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSupplyCollect.setCompoundDrawables(null, drawable, null, null);
                } else {
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    /**
     * 取消收藏供应/采购信息
     */
    private void cancelCollectSupply() {
        HashMap<String, String> map = new HashMap<>();
        map.put("supplyId", supplyListBean.getId() + "");
        RetrofitRequest<HttpMessage> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).cancelCollectSupply(map));
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // Mirrors collectSupply: on success it clears the flag and shows the outline icon,
                // and on failure the state is unchanged.
                if (msg.isSuccess()) {
                    showTips("已取消收藏");
                    supplyListBean.setIsUserCollectedSupply(false);
                    Drawable drawable = getResources().getDrawable(R.mipmap.iv_supply_no_collect);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSupplyCollect.setCompoundDrawables(null, drawable, null, null);
                } else {
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    /**
     * 获取权限
     */
    private final int CAPTURE_CODE = 100;

    /**
     * CAPTURE_CODE links this method to the requestPermissions call below. The same code returns
     * in the permission results.
     */
    @AfterPermissionGranted(CAPTURE_CODE)
    public void captureTask() {
        // Both permissions must already be granted before dialing. ACTION_CALL places the call
        // directly instead of opening the dialer.
        String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        } else {
            // If any permission is missing, a request is made with a rationale text and no call is
            // placed yet.
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    CAPTURE_CODE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The framework result is passed to the permission helper, with this activity as the
        // callback receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial, the helper gets a rationale text and labels for a settings button and a
        // cancel button, to handle permissions the user has blocked from being asked again.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again), R.string.setting,
                R.string.cancel, null, perms);
    }

    /**
     * 顶部轮播图适配器
     */
    private static class MyPagerAdapter extends DynamicPagerAdapter {
        // 图片list
        private List<String> imgs;

        public MyPagerAdapter(List<String> imgs) {
            // Keeps the caller's list reference and does not copy it. getCount and getView read it
            // directly, so it must not be null.
            this.imgs = imgs;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // Each page gets a new view. MATCH_PARENT with CENTER_CROP fills the square carousel
            // and crops images that are not square.
            SimpleDraweeView view = new SimpleDraweeView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setImageURI(imgs.get(position));
            return view;
        }

        @Override
        public int getCount() {
            // There is one page per image URL, so an empty list gives no pages.
            return imgs.size();
        }
    }
}
