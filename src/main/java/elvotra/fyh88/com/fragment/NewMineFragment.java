/*
 * Builds the account tab, which shows either a buyer or a seller view of the same screen, fills it
 * from several server calls and sends taps on to other screens. onCreateView binds the views and
 * registers this fragment as the one click listener. On each onStart with a stored username it
 * fires three separate requests: a batched profile, shop, balance, certification and assistant
 * request in initHead, buyer and seller order counts in initNum, and unread notifications in
 * initMsg. The batched result is kept in info and read by position, and the mode switch, the
 * balance toggle and change depend on it. The current mode lives in the tag of tvChange, and two
 * popups share onClick and dim the window through setWindowBackground until they are dismissed.
 */
package elvotra.fyh88.com.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ApiMixEntity;
import elvotra.fyh88.com.entity.ApiMixResultEntity;
import elvotra.fyh88.com.entity.CertificationEntity;
import elvotra.fyh88.com.entity.MessageEntity;
import elvotra.fyh88.com.entity.OrderNumEntity;
import elvotra.fyh88.com.ui.AddressManagerActivity;
import elvotra.fyh88.com.ui.AllTypeSystemMessageActivity;
import elvotra.fyh88.com.ui.ClothesActivity;
import elvotra.fyh88.com.ui.FeedbackActivity;
import elvotra.fyh88.com.ui.MyCollectionActivity;
import elvotra.fyh88.com.ui.MyCommissionGroupActivity;
import elvotra.fyh88.com.ui.MyOrderActivity;
import elvotra.fyh88.com.ui.MyPropertyActivity;
import elvotra.fyh88.com.ui.OfficeManagementActivity;
import elvotra.fyh88.com.ui.OrderByScanActivity;
import elvotra.fyh88.com.ui.OrderManagerSellActivity;
import elvotra.fyh88.com.ui.PaymentCodeActivity;
import elvotra.fyh88.com.ui.PersonalCenterActivity;
import elvotra.fyh88.com.ui.RefundBuyerActivity;
import elvotra.fyh88.com.ui.RelevanceLogisticsActivity;
import elvotra.fyh88.com.ui.SelectClassifyActivity;
import elvotra.fyh88.com.ui.SetActivity;
import elvotra.fyh88.com.ui.ShopManagerNewActivity;
import elvotra.fyh88.com.ui.ShopQRCodeActivity;
import elvotra.fyh88.com.ui.ShopSetActivity;
import elvotra.fyh88.com.ui.StaffManagementActivity;
import elvotra.fyh88.com.ui.StatisticsActivity;
import elvotra.fyh88.com.ui.StoreOrderActivity;
import elvotra.fyh88.com.ui.UnderReviewActivity;
import elvotra.fyh88.com.ui.VerifyDealerActivity;
import elvotra.fyh88.com.ui.VerifyFrimActivity;
import elvotra.fyh88.com.ui.VerifyPersonActivity;
import elvotra.fyh88.com.ui.WarehouseActivity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.ShareUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that one onClick serves both the bound views and the buttons
 * inside the two popups. Implements PermissionCallbacks so that permission results for the phone
 * call are handed back here from onRequestPermissionsResult.
 */
public class NewMineFragment extends BaseFragment implements View.OnClickListener,EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.rl_tk)
    RelativeLayout rlTk;
    @BindView(R.id.rl_dfk)
    RelativeLayout rlDfk;
    @BindView(R.id.rl_dfh)
    RelativeLayout rlDfh;
    @BindView(R.id.rl_dsh)
    RelativeLayout rlDsh;
    @BindView(R.id.rl_dpj)
    RelativeLayout rlDpj;
    @BindView(R.id.rl_my_evaluate)
    RelativeLayout rlMyEvaluate;
    @BindView(R.id.rl_my_address)
    RelativeLayout rlMyAddress;
    @BindView(R.id.rl_store_order)
    RelativeLayout rlStoreOrder;
    @BindView(R.id.iv_member)
    SimpleDraweeView ivMember;
    @BindView(R.id.iv_visible_property)
    ImageView ivVisibleProperty;
    @BindView(R.id.iv_remind)
    ImageView ivRemind;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.rl_order_all)
    RelativeLayout rlOrderAll;
    @BindView(R.id.btn_certification)
    Button btnCertification;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    /**
     * The tag of tvChange holds the current mode, "buy" or "sell". initHead, onClick and change
     * all read it, and change replaces it with the other value.
     */
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.rl_mine_head)
    RelativeLayout rlMineHead;
    @BindView(R.id.iv_bus_idn_white)
    ImageView ivBusIdnWhite;
    /**
     * Spacer above the header: initViews gives it the status-bar height, and change swaps its
     * background together with rlMineHead.
     */
    @BindView(R.id.view_mine_red)
    View viewMineRed;
    @BindView(R.id.ll_mine_buy)
    LinearLayout llMineBuy;
    @BindView(R.id.ll_mine_sell)
    LinearLayout llMineSell;
    @BindView(R.id.rl_release_commodities)
    RelativeLayout rlReleaseCommodities;
    @BindView(R.id.rl_dfk_sell)
    RelativeLayout rlDfkSell;
    @BindView(R.id.rl_dfh_sell)
    RelativeLayout rlDfhSell;
    @BindView(R.id.tv_tkz_sell_num)
    TextView tvTkzSellNum;
    @BindView(R.id.rl_tkz_sell)
    RelativeLayout rlTkzSell;
    @BindView(R.id.tv_ypj_sell_num)
    TextView tvYpjSellNum;
    @BindView(R.id.rl_ypj_sell)
    RelativeLayout rlYpjSell;
    @BindView(R.id.rl_bus_man_sell)
    RelativeLayout rlBusManSell;
    @BindView(R.id.rl_shop_set_sell)
    RelativeLayout rlShopSetSell;
    @BindView(R.id.rl_my_property)
    RelativeLayout rlMyProperty;
    @BindView(R.id.rl_operating_reports)
    RelativeLayout rlOperatingReports;
    @BindView(R.id.tv_seller_name)
    TextView tvSellerName;
    @BindView(R.id.rl_attestation)
    RelativeLayout rlAttestation;
    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    @BindView(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;
    @BindView(R.id.rl_add_logistics)
    RelativeLayout rlAddLogistics;
    @BindView(R.id.rl_statistics)
    RelativeLayout rlStatistics;
    @BindView(R.id.tv_dfh_sell_num)
    TextView tvDfhSellNum;
    @BindView(R.id.tv_dfk_sell_num)
    TextView tvDfkSellNum;
    @BindView(R.id.tv_dfh_num)
    TextView tvDfhNum;
    @BindView(R.id.tv_dfk_num)
    TextView tvDfkNum;
    @BindView(R.id.tv_tk_num)
    TextView tvTkNum;
    @BindView(R.id.tv_dsh_num)
    TextView tvDshNum;
    @BindView(R.id.rl_my_commission_group)
    RelativeLayout rlMyCommissionGroup;
    @BindView(R.id.rl_order_by_scan)
    RelativeLayout rlOrderByScan;
    @BindView(R.id.tv_contact_fyh)
    TextView tvContactFyh;
    @BindView(R.id.ll_buyer_function)
    LinearLayout llBuyerFunction;
    @BindView(R.id.ll_sell_function)
    LinearLayout llSellFunction;
    @BindView(R.id.tv_mumber_status)
    TextView tvMumberStatus;
    @BindView(R.id.rl_buy_feedback)
    RelativeLayout rlBuyFeedback;
    @BindView(R.id.rl_buy_append_friend)
    RelativeLayout rlBuyAppendFriend;
    @BindView(R.id.rl_buy_fyh_service)
    RelativeLayout rlBuyFyhService;
    @BindView(R.id.rl_sell_feedback)
    RelativeLayout rlSellFeedback;
    @BindView(R.id.rl_sell_append_friend)
    RelativeLayout rlSellAppendFriend;
    @BindView(R.id.rl_sell_fyh_service)
    RelativeLayout rlSellFyhService;
    @BindView(R.id.rl_staff_management)
    RelativeLayout rlStaffManagement;
    @BindView(R.id.rl_clothes)
    RelativeLayout rlClothes;
    @BindView(R.id.rl_warehouse)
    RelativeLayout rlWarehouse;
    @BindView(R.id.rl_office_management)
    RelativeLayout rlOfficeManagement;
    @BindView(R.id.tv_yck)
    TextView tvYck;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    /**
     * Root of the inflated layout. Its ll_new_main child is the anchor for both popups and for the
     * share sheet.
     */
    private View mView;
    /**
     * These profile fields are copied from the first batched response in initHead and passed to
     * PersonalCenterActivity by goToPersonalCenter. Until that response arrives they stay empty
     * and gender stays 0.
     */
    private String nickname = "";//昵称
    private String avatarUrl = "";//用户头像
    private String birthday = "";//生日
    private String relativeAvatarUrl = "";
    private int gender;//性别
    /**
     * Holds the last successful batched response. It stays null until then, and onClick uses that
     * to block the mode switch, because change reads the certification entry from it.
     */
    private ApiMixResultEntity info = null;

    //发布商品弹窗
    private LinearLayout llIssueType;
    /**
     * Listing-type popup made by showSelectTypePop; closepop dismisses it and sets it back to
     * null.
     */
    private PopupWindow popIssueType;

    //实名认证弹窗
    private PopupWindow popupWindow;
    /**
     * Root view of the certification popup, kept so that its close and verification buttons can be
     * wired to onClick after inflation.
     */
    private RelativeLayout rlyt;
    /**
     * Handler on the main looper. setWindowBackground posts through it, so it has to exist before
     * any popup opens.
     */
    private Handler mHandler;

    /**
     * Shop logo URL taken from the shop-setting entry, index 1, of the batched response in
     * initHead.
     */
    private String shopLogoImageUrl = "";//店铺图片

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_new_mine, container, false);
        // Binding has to come before initViews and initEvents, because both dereference the
        // @BindView fields; called earlier they would throw NullPointerException.
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initViews() {
        // Gives the spacer view exactly the status-bar height. The cast expects viewMineRed to sit
        // inside a LinearLayout, otherwise it throws ClassCastException.
        int statusBarHeight = getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewMineRed.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewMineRed.setLayoutParams(layoutParams);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onStart() {
        // The stored visibility flag only picks the eye icon here. The balance text itself is
        // written by initHead or by the toggle in onClick.
        if (getVisible().equals("inVisible")) {
            ivVisibleProperty.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.visible_password));
        } else {
            ivVisibleProperty.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_eye_d));
        }
        // The three refreshes run only when a non-empty username is stored, and they run on every
        // onStart, so coming back from a child screen reloads the profile, the counts and the
        // bell. Nothing here orders their callbacks.
        if (!TextUtils.isEmpty(getUsername())) {
            initHead();
            initNum();
            initMsg();
            Log.i("ShopApp", "用户轮廓内容更新: ");
            // The clothes entry is shown only for usernames that end with one of two fixed
            // suffixes; for every other username it is hidden.
            if (getUsername().endsWith("13800000000") || getUsername().endsWith("@SHOP#1")) {
                rlClothes.setVisibility(View.VISIBLE);
            } else {
                rlClothes.setVisibility(View.GONE);
            }
        }
        super.onStart();
    }

    /**
     * Fetches the notification summary and switches the bell to its "new" icon when the sum of
     * three unread counts is positive. Each count is read only when its matching notification
     * object is non-null, otherwise it counts as 0. For example, other 0, logistics 2 and
     * purchasing-need absent give 2, so iv_new_remind is shown. A failed request leaves the icon
     * as it was.
     */
    private void initMsg() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getNotification()).handRequest(
                new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            MessageEntity messageEntity = (MessageEntity) message.obj;
                            int otherCount = 0;
                            if (messageEntity.getUnreadOtherNotification() != null) {
                                otherCount = messageEntity.getUnreadOtherNotificationCount();
                            }
                            int logisticsCount = 0;
                            if (messageEntity.getUnreadLogisticsNotification() != null) {
                                logisticsCount = messageEntity.getUnreadLogisticsNotificationCount();
                            }
                            int purchasingNeedCount = 0;
                            if (messageEntity.getUnreadPurchasingNeedNotification() != null) {
                                purchasingNeedCount = messageEntity.getUnreadPurchasingNeedNotificationCount();
                            }

                            if ((otherCount + logisticsCount + purchasingNeedCount) > 0) {
                                ivRemind.setImageResource(R.mipmap.iv_new_remind);
                            } else {
                                ivRemind.setImageResource(R.mipmap.iv_remind);
                            }
                        }
                    }
                });
    }

    /**
     * Sends two separate requests, one for buyer order counts and one for seller order counts, and
     * writes each into its own set of badges. Every badge follows the same rule: above 99 it reads
     * "99+", exactly 0 hides it, and any other value shows the number. So 150 becomes "99+", 7
     * becomes "7" and 0 removes the badge. A failed request leaves the earlier badges untouched.
     */
    private void initNum() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getBuyerOrderNum()).handRequest(
                new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            // The buyer callback takes its first count from getNewUserOrderCount,
                            // while the seller callback below uses getNewItemOrderCount; both
                            // parse into the same OrderNumEntity.
                            OrderNumEntity entity = (OrderNumEntity) message.obj;
                            int dfk = entity.getNewUserOrderCount();//待付款
                            int dfh = entity.getPaidItemOrderCount();//待发货
                            int dsh = entity.getSentItemOrderCount();//待收货
                            int tkz = entity.getNewItemOrderRefundApplicationCount();//退款中

                            // The >99 test comes first, so 100 shows "99+" and never reaches the
                            // numeric branch.
                            if ( dfk > 99 ) {
                                tvDfkNum.setVisibility(View.VISIBLE);
                                tvDfkNum.setText("99+");
                            } else {
                                if (dfk == 0){
                                    tvDfkNum.setVisibility(View.GONE);
                                }else{
                                    tvDfkNum.setVisibility(View.VISIBLE);
                                    // Concatenating with "" turns the int into text; passing the
                                    // bare int to setText would make TextView treat it as a string
                                    // resource id.
                                    tvDfkNum.setText(""+dfk);
                                }
                            }

                            if ( dfh > 99 ) {
                                tvDfhNum.setVisibility(View.VISIBLE);
                                tvDfhNum.setText("99+");
                            } else {
                                if (dfh == 0){
                                    tvDfhNum.setVisibility(View.GONE);
                                }else{
                                    tvDfhNum.setVisibility(View.VISIBLE);
                                    tvDfhNum.setText(""+dfh);
                                }
                            }

                            if ( dsh > 99 ) {
                                tvDshNum.setVisibility(View.VISIBLE);
                                tvDshNum.setText("99+");
                            } else {
                                if (dsh == 0){
                                    tvDshNum.setVisibility(View.GONE);
                                }else{
                                    tvDshNum.setVisibility(View.VISIBLE);
                                    tvDshNum.setText(""+dsh);
                                }
                            }

                            if ( tkz > 99 ) {
                                tvTkNum.setVisibility(View.VISIBLE);
                                tvTkNum.setText("99+");
                            } else {
                                if (tkz == 0){
                                    tvTkNum.setVisibility(View.GONE);
                                }else{
                                    tvTkNum.setVisibility(View.VISIBLE);
                                    tvTkNum.setText(""+tkz);
                                }
                            }

                            // Logs the whole count entity as JSON through Gson for the ShopApp
                            // tag.
                            Log.i("ShopApp", "onResult: " + new Gson().toJson(entity));
                        }
                    }
                });
        // The seller callback fills three badges, for the new, paid and refund-application counts.
        // It has no counterpart to the buyer's tvDshNum badge.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getSellerOrderNum()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    OrderNumEntity entity = (OrderNumEntity) message.obj;
                    int dfk = entity.getNewItemOrderCount();//待付款
                    int dfh = entity.getPaidItemOrderCount();//待发货
                    // tkz holds the refund-application count, and it drives the seller refund badge
                    // tvTkzSellNum.
                    int tkz = entity.getNewItemOrderRefundApplicationCount();//退款中

                    if ( dfk > 99 ) {
                        tvDfkSellNum.setVisibility(View.VISIBLE);
                        tvDfkSellNum.setText("99+");
                    } else {
                        if (dfk == 0){
                            tvDfkSellNum.setVisibility(View.GONE);
                        }else{
                            tvDfkSellNum.setVisibility(View.VISIBLE);
                            tvDfkSellNum.setText(""+dfk);
                        }
                    }

                    if ( dfh > 99 ) {
                        tvDfhSellNum.setVisibility(View.VISIBLE);
                        tvDfhSellNum.setText("99+");
                    } else {
                        if (dfh == 0){
                            tvDfhSellNum.setVisibility(View.GONE);
                        }else{
                            tvDfhSellNum.setVisibility(View.VISIBLE);
                            tvDfhSellNum.setText(""+dfh);
                        }
                    }

                    if ( tkz > 99 ) {
                        tvTkzSellNum.setVisibility(View.VISIBLE);
                        tvTkzSellNum.setText("99+");
                    } else {
                        if (tkz == 0){
                            tvTkzSellNum.setVisibility(View.GONE);
                        }else{
                            tvTkzSellNum.setVisibility(View.VISIBLE);
                            tvTkzSellNum.setText(""+tkz);
                        }
                    }
                    Log.i("ShopApp", "onResult: " + new Gson().toJson(entity));
                }
            }
        });
    }

    /**
     * Builds one batched request that lists five API paths, serialized with Gson under the key
     * apiRequestList, and reads the answers by position. The indices follow the order in which the
     * paths are added: 0 profile, 1 shop setting, 2 balance, 3 certification, 4 shop assistant.
     * Reordering this list shifts every get(n) in the callback. Only the profile data at index 0
     * is checked for null; the handler expects data at indices 1 to 4 to be present.
     */
    private void initHead() {
        Map<String, String> map = new HashMap<>();
        List<ApiMixEntity> apiRequestList = new ArrayList<>();
        apiRequestList.add(new ApiMixEntity("/user/profile"));
        apiRequestList.add(new ApiMixEntity("/user/shop-setting"));
        apiRequestList.add(new ApiMixEntity("/user/bill-record/balance"));
        apiRequestList.add(new ApiMixEntity("/user/certification"));
        apiRequestList.add(new ApiMixEntity("/shop-assistant/info"));
        map.put("apiRequestList", (new Gson()).toJson(apiRequestList));

        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).mixHeadAndShop(map)).handRequest(
                new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            // info is stored before the null check below. So even a response
                            // without profile data makes info non-null and enables the mode switch
                            // in onClick.
                            info = (ApiMixResultEntity) message.obj;

                            // Without profile data the rest of the header, the balance and the
                            // certification views keep their previous state.
                            if (info.getResponses().get(0).getResponse().getData() == null) {
                                return;
                            }

                            //用户资料
                            nickname = info.getResponses().get(0).getResponse().getData().getUserProfile().getNickname();
                            avatarUrl = info.getResponses().get(0).getResponse().getData().getUserProfile().getAvatarUrl();
                            gender = info.getResponses().get(0).getResponse().getData().getUserProfile().getGender();
                            birthday = info.getResponses().get(0).getResponse().getData().getUserProfile().getBirthday();
                            relativeAvatarUrl = info.getResponses().get(0).getResponse().getData().getUserProfile().getRelativeAvatarUrl();
                            shopLogoImageUrl = info.getResponses().get(1).getResponse().getData().getShopLogoImageUrl();
                            // An empty avatar URL falls back to a bundled image given as a
                            // resource URI. Otherwise FrescoUtils.showThumb loads the remote
                            // avatar, with 80 and 80 as its size arguments.
                            if (TextUtils.isEmpty(avatarUrl)) {
                                ivMember.setImageURI(Uri.parse("res://elvotra.fyh88.com/2131558549"));
                            } else {
                                FrescoUtils.showThumb(ivMember, avatarUrl, 80, 80);
                            }

                            // In buyer mode the label is set to the plain-member text. In seller
                            // mode it follows certification type 1, 2 or 3, a missing record gives
                            // the plain-member text, and any other type leaves the previous label.
                            if (tvChange.getTag().equals("buy")) {
                                tvMumberStatus.setText("普通会员");
                            } else {
                                if (info.getResponses().get(3).getResponse().getData().getCertification() == null) {
                                    tvMumberStatus.setText("普通会员");
                                } else {
                                    int type = info.getResponses().get(3).getResponse().getData().getCertification().getType();
                                    switch (type) {
                                        case 1:
                                            tvMumberStatus.setText("个人商家");
                                            break;
                                        case 2:
                                            tvMumberStatus.setText("企业商家");
                                            break;
                                        case 3:
                                            tvMumberStatus.setText("经销商");
                                            break;
                                    }
                                }
                            }


                            // Falls back to the login username when no nickname is set, and
                            // whichever name is displayed is what saveNickName stores.
                            if (TextUtils.isEmpty(nickname)){
                                tvBuyerName.setText(getUsername());
                            }else {
                                tvBuyerName.setText(nickname);
                            }
                            saveNickName(tvBuyerName.getText().toString());

                            // An empty shop name is replaced by a placeholder text before display.
                            String shopname = info.getResponses().get(1).getResponse().getData().getShopName();
                            if (TextUtils.isEmpty(shopname)) {
                                shopname = "暂无店铺名称";
                            }
                            tvSellerName.setText(shopname);

                            // When the stored flag is "inVisible" the balance is masked with eight
                            // asterisks. Otherwise it is formatted only when the balance entry has
                            // code -1 and a non-empty balance, and every other case shows 0.00.
                            // The pattern has no grouping and two fixed decimals, so "1234.5"
                            // becomes "¥ 1234.50" and "0" becomes "¥ 0.00". A balance that is not
                            // numeric makes Double.parseDouble throw NumberFormatException.
                            if (getVisible().equals("inVisible")) {
                                tvYck.setText("********");
                            } else {
                                if (info.getResponses().get(2).getResponse().getCode() == -1) {
                                    if (!TextUtils.isEmpty(info.getResponses().get(2).getResponse().getData().getBalance())) {
                                        String amount = info.getResponses().get(2).getResponse().getData().getBalance();
                                        if (amount.equals("0")) {
                                            amount = "0.00";
                                        }
                                        DecimalFormat df = new DecimalFormat("######0.00");
                                        tvYck.setText("¥ " + df.format(Double.parseDouble(amount)));
                                    } else {
                                        tvYck.setText("¥ " + "0.00");
                                    }
                                } else {
                                    tvYck.setText("¥ " + "0.00");
                                }
                            }

                            // The button is made visible only after a profile response arrives.
                            // With no certification record it turns gray with the uncertified
                            // label, and the prompt row offers real-name certification.
                            btnCertification.setVisibility(View.VISIBLE);
                            if (info.getResponses().get(3).getResponse().getData().getCertification() == null) {
                                btnCertification.setText("未认证");
                                btnCertification.setTextColor(getResources().getColor(R.color.text_white));
                                btnCertification.setBackgroundResource(R.drawable.style_gray_25radius);
                                tvAttestation.setText("前往实名认证");
                                rlAttestation.setVisibility(View.VISIBLE);
                            } else {
                                // With a record the button gets a white background and red text,
                                // and the status picks its label and the prompt row. Status 1
                                // hides the row, 2 depends on the type, 3 offers certification
                                // again, and any other status leaves the label and the row as they
                                // were.
                                btnCertification.setTextColor(getResources().getColor(R.color.text_red));
                                btnCertification.setBackgroundResource(R.drawable.style_white_25radius);
                                int status = info.getResponses().get(3).getResponse().getData().getCertification().getStatus();
                                switch (status) {
                                    case 1: //待审核
                                        btnCertification.setText("待审核");
                                        rlAttestation.setVisibility(View.GONE);
                                        break;
                                    case 2: //已认证
                                        btnCertification.setText("已认证");
                                        // For a certified type 1 record, isOnlyWithdrawalUsed == 1
                                        // points the prompt to shop certification, and any other
                                        // value offers the enterprise upgrade. onClick compares
                                        // the row against this exact upgrade text to choose
                                        // between VerifyFrimActivity and the popup. Types 2 and 3
                                        // hide the row.
                                        if (info.getResponses().get(3).getResponse().getData().getCertification().getType() == 1) {
                                            //个人商家
                                            if (info.getResponses().get(3).getResponse().getData().getCertification().getIsOnlyWithdrawalUsed() == 1) {
                                                //只是个人提现打款
                                                rlAttestation.setVisibility(View.VISIBLE);
                                                tvAttestation.setText("前往店铺认证");
                                            } else {
                                                rlAttestation.setVisibility(View.VISIBLE);
                                                tvAttestation.setText("升级企业认证");
                                            }
                                        } else if (info.getResponses().get(3).getResponse().getData().getCertification().getType() == 2) {
                                            // 企业商家
                                            rlAttestation.setVisibility(View.GONE);
                                        } else if (info.getResponses().get(3).getResponse().getData().getCertification().getType() == 3) {
                                            //经销商
                                            rlAttestation.setVisibility(View.GONE);
                                        }
                                        break;
                                    case 3: //认证失败
                                        btnCertification.setText("认证失败");
                                        rlAttestation.setVisibility(View.VISIBLE);
                                        tvAttestation.setText("前往实名认证");
                                        break;
                                }
                            }

                            // A shop-assistant record whose access classes contain the
                            // staff-system value hides the office and staff entries. Without that
                            // value, or without any record, both entries are shown.
                            if (info.getResponses().get(4).getResponse().getData().getShopAssistant() != null) {
                                if (info.getResponses().get(4).getResponse().getData().getShopAssistant().getAccessResourceClasses().contains("店员系统")) {
                                    rlOfficeManagement.setVisibility(View.GONE);
                                    rlStaffManagement.setVisibility(View.GONE);
                                } else {
                                    rlOfficeManagement.setVisibility(View.VISIBLE);
                                    rlStaffManagement.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rlOfficeManagement.setVisibility(View.VISIBLE);
                                rlStaffManagement.setVisibility(View.VISIBLE);
                            }

                            //店员账号固定为卖家状态
                            if (!TextUtils.isEmpty(getIMId())) {
                                if (Integer.parseInt(getIMId()) < 0) {
                                    tvChange.setTag("buy");
                                    change(tvChange.getTag().toString());
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Registers this fragment on every tappable bound view. The popup buttons are registered
     * separately, each time their popup is inflated.
     */
    @Override
    protected void initEvents() {
        ivSet.setOnClickListener(this);
        ivRemind.setOnClickListener(this);
        rlTk.setOnClickListener(this);
        rlDfk.setOnClickListener(this);
        rlDfh.setOnClickListener(this);
        rlDsh.setOnClickListener(this);
        rlDpj.setOnClickListener(this);
        rlMyEvaluate.setOnClickListener(this);
        rlMyAddress.setOnClickListener(this);
        rlMyCollection.setOnClickListener(this);
        ivChange.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        rlReleaseCommodities.setOnClickListener(this);
        rlShopSetSell.setOnClickListener(this);
        rlDfkSell.setOnClickListener(this);
        rlDfhSell.setOnClickListener(this);
        rlTkzSell.setOnClickListener(this);
        rlYpjSell.setOnClickListener(this);
        rlBusManSell.setOnClickListener(this);
        rlMyProperty.setOnClickListener(this);
        rlOrderAll.setOnClickListener(this);
        rlOperatingReports.setOnClickListener(this);
        ivQrcode.setOnClickListener(this);
        rlSellFeedback.setOnClickListener(this);
        rlSellAppendFriend.setOnClickListener(this);
        rlSellFyhService.setOnClickListener(this);
        rlStaffManagement.setOnClickListener(this);
        rlOfficeManagement.setOnClickListener(this);
        rlBuyFeedback.setOnClickListener(this);
        rlBuyAppendFriend.setOnClickListener(this);
        rlBuyFyhService.setOnClickListener(this);
        tvContactFyh.setOnClickListener(this);
        ivVisibleProperty.setOnClickListener(this);
        ivMember.setOnClickListener(this);
        tvBuyerName.setOnClickListener(this);
        tvSellerName.setOnClickListener(this);
        rlAttestation.setOnClickListener(this);
        rlAddLogistics.setOnClickListener(this);
        rlStatistics.setOnClickListener(this);
        rlMyCommissionGroup.setOnClickListener(this);
        rlOrderByScan.setOnClickListener(this);
        rlStoreOrder.setOnClickListener(this);
        rlClothes.setOnClickListener(this);
        rlWarehouse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both order intents are built on every tap but used only by the order cases. The buyer
        // intent opens MyOrderActivity and the seller intent opens OrderManagerSellActivity, each
        // told which list to show through the "type" extra.
        Intent buyerOrderIntent = new Intent(getActivity(), MyOrderActivity.class);
        Intent sellerOrderIntent = new Intent(getActivity(), OrderManagerSellActivity.class);
        switch (v.getId()) {
            case R.id.iv_qrcode:
                Intent qrCodeIntent = new Intent(getActivity(), ShopQRCodeActivity.class);
                // The shop QR screen gets the IM id as its shoppingId extra.
                qrCodeIntent.putExtra("shoppingId", getIMId());
                startActivity(qrCodeIntent);
                break;
            case R.id.iv_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.iv_remind:
                startActivity(new Intent(getActivity(), AllTypeSystemMessageActivity.class));
                break;
            case R.id.rl_my_address:
                startActivity(new Intent(getActivity(), AddressManagerActivity.class));
                break;
            case R.id.rl_order_all:
                // The all-orders row follows the mode tag: "buy" opens the buyer list with
                // ORDERALL, and any other tag opens the seller list with orderAllSell.
                if (tvChange.getTag().toString().equals("buy")) {
                    buyerOrderIntent.putExtra("type", "ORDERALL");
                    startActivity(buyerOrderIntent);
                } else {
                    sellerOrderIntent.putExtra("type", "orderAllSell");
                    startActivity(sellerOrderIntent);
                }
                break;
            case R.id.rl_dfk:
                buyerOrderIntent.putExtra("type", "ORDERPAYMENT");
                startActivity(buyerOrderIntent);
                break;
            case R.id.rl_dfh:
                buyerOrderIntent.putExtra("type", "ORDERSHIPMENTS");
                startActivity(buyerOrderIntent);
                break;
            case R.id.rl_dsh:
                buyerOrderIntent.putExtra("type", "ORDERRECEIVING");
                startActivity(buyerOrderIntent);
                break;
            case R.id.rl_dpj:
                // The review rows in this switch only show a tip and open no screen.
                showTips("您暂无可评价订单！");
                break;
            case R.id.rl_tk:
                startActivity(new Intent(getActivity(), RefundBuyerActivity.class));
                break;
            case R.id.rl_tkz_sell:
                sellerOrderIntent.putExtra("type", "orderRefundSell");
                startActivity(sellerOrderIntent);
                break;
            case R.id.rl_ypj_sell:
                showTips("您暂无可评价订单！");
                break;
            case R.id.rl_my_property:
                startActivity(new Intent(getActivity(), MyPropertyActivity.class));
                break;
            case R.id.rl_my_evaluate:
                showTips("您暂无可评价订单！");
                break;
            case R.id.rl_my_collection:
                Intent collect = new Intent(getActivity(), MyCollectionActivity.class);
                collect.putExtra("type", "mine");
                startActivity(collect);
                break;
            case R.id.iv_change:
                // Switching mode needs info, because change reads the certification entry from it.
                // Before the first batched response arrives only the no_intent tip is shown.
                if (info != null) {
                    change(tvChange.getTag().toString());
                } else {
                    showTips(getString(R.string.no_intent));
                }
                break;
            case R.id.tv_change:
                if (info != null) {
                    change(tvChange.getTag().toString());
                } else {
                    showTips(getString(R.string.no_intent));
                }
                break;
            // The cases from iv_close_l to btn_verify_dealer are the buttons inside the
            // certification popup. Each verification choice starts its screen and then closes the
            // popups.
            case R.id.iv_close_l:
                closepop();
                break;
            case R.id.btn_verify_person:
                Intent intent = new Intent(getActivity(), VerifyPersonActivity.class);
                intent.putExtra("type", "shopPerson");
                startActivity(intent);
                closepop();
                break;
            case R.id.btn_verify_frim:
                startActivity(new Intent(getActivity(), VerifyFrimActivity.class));
                closepop();
                break;
            case R.id.btn_verify_dealer:
                startActivity(new Intent(getActivity(), VerifyDealerActivity.class));
                closepop();
                break;
            case R.id.rl_release_commodities:
                // Release first checks certification through checkRelease; the argument 2 makes a
                // certified account open the listing-type popup.
                checkRelease(2);
                break;
            case R.id.rl_shop_set_sell:
                startActivity(new Intent(getActivity(), ShopSetActivity.class));
                break;
            case R.id.rl_bus_man_sell:
                startActivity(new Intent(getActivity(), ShopManagerNewActivity.class));
                break;
            case R.id.rl_operating_reports:
                startActivity(new Intent(getActivity(), PaymentCodeActivity.class));
                break;
            case R.id.rl_dfk_sell:
                sellerOrderIntent.putExtra("type", "orderPaymentSell");
                startActivity(sellerOrderIntent);
                break;
            case R.id.rl_dfh_sell:
                sellerOrderIntent.putExtra("type", "orderNoShipmentsSell");
                startActivity(sellerOrderIntent);
                break;
            case R.id.rl_sell_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.rl_sell_append_friend:
                // The share title uses whatever tvSellerName shows at tap time, which is the
                // placeholder or an earlier text if initHead has not filled it yet. The sheet is
                // anchored on ll_new_main.
                String sellShareTitle = "《" + tvSellerName.getText().toString() + "》诚邀您使用示例商城APP";
                String sellShareBody = "寻找货源/发布供应/在线洽谈/订单管理/个性化服务订制，五大功能一站式体验。让您找布卖布快人一步，随时随地把握商机。";
                String sellShareUrl = "https://shop.example/article/511?type=3";
                String sellShareImageUrl = "https://cdn.shop.example/upload/497-c81169576f997a1b85b851423c64a47f.jpeg";
                new ShareUtils("", getActivity(), sellShareUrl, sellShareImageUrl, sellShareTitle, sellShareBody).showSharePop(mView.findViewById(R.id.ll_new_main), 2);

                break;
            case R.id.rl_sell_fyh_service:

                break;
            case R.id.rl_staff_management:
                startActivity(new Intent(getActivity(), StaffManagementActivity.class));
                break;
            case R.id.rl_office_management:
                startActivity(new Intent(getActivity(), OfficeManagementActivity.class));
                break;
            case R.id.rl_buy_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.rl_buy_append_friend:
                // Same share content as the seller case; this title is also built from
                // tvSellerName.
                String buyShareTitle = "《" + tvSellerName.getText().toString() + "》诚邀您使用示例商城APP";
                String buyShareBody = "寻找货源/发布供应/在线洽谈/订单管理/个性化服务订制，五大功能一站式体验。让您找布卖布快人一步，随时随地把握商机。";
                String buyShareUrl = "https://shop.example/article/511?type=3";
                String buyShareImageUrl = "https://cdn.shop.example/upload/497-c81169576f997a1b85b851423c64a47f.jpeg";
                new ShareUtils("", getActivity(), buyShareUrl, buyShareImageUrl, buyShareTitle, buyShareBody).showSharePop(mView.findViewById(R.id.ll_new_main), 2);
                break;
            case R.id.rl_buy_fyh_service:

                break;
            case R.id.tv_contact_fyh:
                // The support call goes through the permission check in captureTask.
                captureTask();

                break;
            case R.id.iv_visible_property:
                // Toggles balance visibility and saves the choice with saveVisible. Revealing
                // rewrites the amount, with the same formatting as initHead, only when info is
                // loaded and holds a non-empty balance. Otherwise the text stays as it was while
                // the flag still changes to "visible".
                if (getVisible().equals("inVisible")) {
                    if (info != null && !TextUtils.isEmpty(info.getResponses().get(2).getResponse().getData().getBalance())) {
                        String amount = info.getResponses().get(2).getResponse().getData().getBalance();
                        if (amount.equals("0")) {
                            amount = "0.00";
                        }
                        DecimalFormat df = new DecimalFormat("######0.00");
                        tvYck.setText("¥ " + df.format(Double.parseDouble(amount)));
                    }
                    saveVisible("visible");
                    ivVisibleProperty.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_eye_d));
                } else {
                    tvYck.setText("********");
                    saveVisible("inVisible");
                    ivVisibleProperty.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.visible_password));
                }
                break;
            case R.id.iv_member:
                goToPersonalCenter();
                break;
            case R.id.tv_buyer_name:
                goToPersonalCenter();
                break;
            case R.id.tv_seller_name:
                startActivity(new Intent(getActivity(), ShopSetActivity.class));
                break;
            case R.id.rl_attestation:
                // The row text decides the target: the enterprise-upgrade text set in initHead
                // opens VerifyFrimActivity directly, and any other text opens the certification
                // popup.
                if (tvAttestation.getText().equals("升级企业认证")) {
                    startActivity(new Intent(getActivity(), VerifyFrimActivity.class));
                } else {
                    showVerify();
                }
                break;
            case R.id.rl_add_logistics:
                startActivity(new Intent(getActivity(), RelevanceLogisticsActivity.class));
                break;
            case R.id.rl_statistics:
                startActivity(new Intent(getActivity(), StatisticsActivity.class));
                break;
            case R.id.rl_my_commission_group:
                startActivity(new Intent(getActivity(), MyCommissionGroupActivity.class));
                break;
            case R.id.rl_order_by_scan:
                startActivity(new Intent(getActivity(), OrderByScanActivity.class));
                break;
            case R.id.tv_issue_single:
                // The tv_issue cases are the listing-type popup buttons. The choice is passed as
                // "single" or "multi" to SelectClassifyActivity, and the popups are then closed.
                Intent singleIssueIntent = new Intent(getActivity(), SelectClassifyActivity.class);
                singleIssueIntent.putExtra("type", "single");
                startActivity(singleIssueIntent);
                closepop();
                break;
            case R.id.tv_issue_multi:
                Intent multiIssueIntent = new Intent(getActivity(), SelectClassifyActivity.class);
                multiIssueIntent.putExtra("type", "multi");
                startActivity(multiIssueIntent);
                closepop();
                break;
            case R.id.tv_issue_cancle:
                closepop();
                break;
            case R.id.rl_store_order:
                startActivity(new Intent(getActivity(), StoreOrderActivity.class));
                break;
            case R.id.rl_clothes:
                startActivity(new Intent(getActivity(), ClothesActivity.class));
                break;
            case R.id.rl_warehouse:
                startActivity(new Intent(getActivity(), WarehouseActivity.class));
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog, fetches the certification record and routes on it, hiding the
     * dialog first in every callback. No record opens the certification popup. Status 1 or 3 opens
     * UnderReviewActivity with that status as its type extra. Status 2 opens the listing-type
     * popup when type is 2, otherwise UnderReviewActivity with "2". Any other status does nothing,
     * and a failed request shows the no_intent tip. The only call in this class passes 2.
     */
    private void checkRelease(final int type) {
        showPreDialog("请稍等...");
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getCertification()).handRequest(
                new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        hidePreDialog();
                        if (message.isSuccess()) {
                            CertificationEntity entity = (CertificationEntity) message.obj;
                            Intent intent = new Intent(getActivity(), UnderReviewActivity.class);
                            if (entity.getCertification() == null) {//未认证
                                NewMineFragment.this.showVerify();
                            } else {
                                if (entity.getCertification().getStatus() == 1) {//待审核
                                    intent.putExtra("type", "1");
                                    startActivity(intent);
                                } else if (entity.getCertification().getStatus() == 3) {//认证失败
                                    intent.putExtra("type", "3");
                                    startActivity(intent);
                                } else if (entity.getCertification().getStatus() == 2) {//已认证
                                    if (type == 2) {
                                        NewMineFragment.this.showSelectTypePop();
                                    } else {
                                        intent.putExtra("type", "2");
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else {
                            showTips(getResources().getString(R.string.no_intent));
                        }
                    }
                });
    }

    /**
     * 选择发布一件商品 || 多件商品
     */
    @SuppressLint("InflateParams")
    private void showSelectTypePop() {
        // Inflates the listing-type sheet without a parent, shows it full width at the bottom of
        // ll_new_main and wires its single, multi and cancel buttons to onClick.
        llIssueType = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_select_issue_type, null);
        popIssueType = new PopupWindow(llIssueType, FrameLayout.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popIssueType.setFocusable(true);
        popIssueType.setOutsideTouchable(true);
        // An empty BitmapDrawable is set as background, because on older Android versions
        // PopupWindow handles outside touches and the back key only when it has a background.
        popIssueType.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popIssueType.setAnimationStyle(R.style.order_popwindow_anim_style);//动画效果
        popIssueType.showAtLocation((View) mView.findViewById(R.id.ll_new_main), Gravity.BOTTOM, 0, 0);
        llIssueType.findViewById(R.id.tv_issue_single).setOnClickListener(this);
        llIssueType.findViewById(R.id.tv_issue_multi).setOnClickListener(this);
        llIssueType.findViewById(R.id.tv_issue_cancle).setOnClickListener(this);
        // Dims the activity window to half opacity. The dismiss listener restores full opacity
        // however the popup closes, whether through closepop or by an outside touch.
        setWindowBackground(0.5f);
        popIssueType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
    }

    /**
     * Dismisses whichever popups are open and clears their references, so a repeated call does
     * nothing. Each dismiss fires the listener that restores window opacity.
     */
    private void closepop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        if (popIssueType != null) {
            popIssueType.dismiss();
            popIssueType = null;
        }
    }

    @SuppressLint("InflateParams")
    private void showVerify() {
        // Inflates the centered certification popup and wires its close button and three
        // verification buttons to onClick. Each call builds a new popup and replaces the
        // popupWindow reference.
        rlyt = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.store_verify_layout, null);
        popupWindow = new PopupWindow(rlyt, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);//动画效果
        popupWindow.showAtLocation((View) mView.findViewById(R.id.ll_new_main), Gravity.CENTER, 0, 0);
        rlyt.findViewById(R.id.iv_close_l).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_verify_person).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_verify_frim).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_verify_dealer).setOnClickListener(this);
        // Dims the window while the popup is open; the dismiss listener below brings it back to 1.
        setWindowBackground(0.5f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
    }


    /**
     * Changes the window alpha on the main thread by posting to mHandler; 0.5 dims and 1 restores.
     * The Thread object serves only as a Runnable: the handler calls its run method, which runs
     * the wrapped Runnable, and no thread is started.
     */
    private void setWindowBackground(final float alpha) {
        mHandler.post(new Thread(new Runnable() {
            @Override
            public void run() {
                // getActivity() is read when the runnable runs, so the fragment must still be
                // attached at that moment.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = alpha; //0.0-1.0
                getActivity().getWindow().setAttributes(lp);
            }
        }));
    }

    /**
     * Switches the screen to the opposite of the mode passed in, which callers take from the
     * current tag. "buy" moves to seller mode and sets the tag to "sell"; "sell" moves to buyer
     * mode and sets "buy". Seller mode gets the certification-based label, the blue header, the
     * seller panels and the QR icon, and buyer mode gets the plain-member label, the gradient
     * header and the buyer panels. Any other string changes nothing.
     */
    private void change(String client) {
        Log.i("ShopApp", "change: "+client);
        if (client.equals("buy")) {
            // Reads the certification entry at index 3 of info, so info must be non-null. onClick
            // checks this, and initHead calls change only after setting info.
            if (info.getResponses().get(3).getResponse().getData().getCertification() == null) {
                tvMumberStatus.setText("普通会员");
            } else {
                int type = info.getResponses().get(3).getResponse().getData().getCertification().getType();
                switch (type) {
                    case 1:
                        tvMumberStatus.setText("个人商家");
                        break;
                    case 2:
                        tvMumberStatus.setText("企业商家");
                        break;
                    case 3:
                        tvMumberStatus.setText("经销商");
                        break;
                }
            }
            tvChange.setTag("sell");
            viewMineRed.setBackgroundResource(R.drawable.style_blue_noradius);
            rlMineHead.setBackgroundResource(R.drawable.style_blue_noradius);
            tvChange.setText(R.string.change_buy);
            llMineSell.setVisibility(View.VISIBLE);
            llMineBuy.setVisibility(View.GONE);
            llBuyerFunction.setVisibility(View.GONE);
            llSellFunction.setVisibility(View.VISIBLE);
            ivQrcode.setVisibility(View.VISIBLE);
            tvOrder.setText("订单管理");
            ivBusIdnWhite.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_bus_din_white));
        } else if (client.equals("sell")) {
            // A negative IM id blocks the switch to buyer mode and only shows a tip, so such
            // accounts stay in seller mode.
            if (!TextUtils.isEmpty(getIMId())) {
                if (Integer.parseInt(getIMId()) < 0) {
                    showTips("员工不可切换为买家状态");
                    return;
                }
            }
            tvMumberStatus.setText("普通会员");
            tvChange.setTag("buy");
            viewMineRed.setBackgroundResource(R.drawable.style_gradually_noradius);
            rlMineHead.setBackgroundResource(R.drawable.style_gradually_noradius);
            tvChange.setText(R.string.change_sell);
            llMineSell.setVisibility(View.GONE);
            llMineBuy.setVisibility(View.VISIBLE);
            llBuyerFunction.setVisibility(View.VISIBLE);
            llSellFunction.setVisibility(View.GONE);
            ivQrcode.setVisibility(View.GONE);
            tvOrder.setText("我的订单");
            ivBusIdnWhite.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_bus_idn_white));
        }
    }


    /**
     * Sends the profile fields cached by initHead. gender goes as text, so the default 0 before
     * any response is sent as "0".
     */
    private void goToPersonalCenter() {
        Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
        intent.putExtra("avatarUrl", avatarUrl);
        intent.putExtra("relativeAvatarUrl", relativeAvatarUrl);
        intent.putExtra("nickname", nickname);
        intent.putExtra("gender", gender + "");
        intent.putExtra("birthday", birthday);

        startActivity(intent);
    }

    //请求拨打电话权限
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {

        // Places the support call directly when both phone permissions are held. Otherwise it
        // requests them under Constants.RC_CAPTURE_PERM, the same code named in
        // @AfterPermissionGranted on this method.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)) {
            //CALL_PHONE 与 READ_PHONE_STATE 权限是一个权限组的，所以同时申请是同时返回的
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + "4000000000"));
            startActivity(intent);
        } else {
            // The capture_request string is passed as the rationale text for the request.
            EasyPermissions.requestPermissions(getActivity(), getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE});
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //EasyPermissions的回调
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Passes the denied list to checkDeniedPermissionsNeverAskAgain, with rationale_ask_again as
     * the message and setting and cancel as the two button labels.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);

    }
}
