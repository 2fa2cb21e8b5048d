/*
 * Shows a bottom payment sheet for one user order and runs payment by Alipay, WeChat or account
 * balance. initPopwindow inflates the sheet, sets the choice back to Alipay and sends one combined
 * request that fills info with the balance (skipped when imId is "-1") and the order detail.
 * onClick keeps the chosen method in payTag; the start button fetches server-built payment data
 * for that channel. The Alipay result comes back from a worker thread through MyHandler on the
 * thread that built the helper. type picks the follow-up: type 1 moves to the order list and
 * finishes the activity, other values report through PaySuccess.
 */
package elvotra.fyh88.com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.AlipayResultEntity;
import elvotra.fyh88.com.entity.ApiMixEntity;
import elvotra.fyh88.com.entity.ApiMixResultEntity;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.entity.PayEntity;
import elvotra.fyh88.com.entity.WXPayEntity;
import elvotra.fyh88.com.ui.BalancePaidActivity;
import elvotra.fyh88.com.ui.ChangePhoneFirstActivity;
import elvotra.fyh88.com.ui.LoginActivity;
import elvotra.fyh88.com.ui.MyOrderActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayHelper implements View.OnClickListener {
    /**
     * Replaced by showPreDialog and cleared by hidePreDialog, so at most one progress dialog is
     * held at a time.
     */
    public Dialog progressDialog;
    private Activity context;
    private PopupWindow popupWindow;
    private LinearLayout rlyt;
    private PaySuccess paySuccess;
    private Handler mHandler;
    private CheckBox cbAlipay;
    private CheckBox cbWxpay;
    private TextView tvBalance;
    private CheckBox cbBalance;
    /**
     * In type 1, dismissing the sheet or a finished Alipay payment opens MyOrderActivity and
     * finishes the activity. Type 2 closes the sheet after launching WeChat or balance payment.
     * Any value other than 1 reports Alipay results through paySuccess.
     */
    private int type;
    public static final String IMID = "IMId";
    /**
     * "-1" is treated as logged out: the balance is not requested and balance payment sends the
     * user to LoginActivity. The default "" counts as logged in.
     */
    private String imId = "";
    private int userOrderId;
    private int payTag = 1; // 1.支付宝  2.微信  3.余额
    /**
     * Combined response loaded by initPopwindow. It stays null until the request succeeds, and
     * balance payment refuses to run while it is null. When imId is not "-1", entry 0 is the
     * balance and entry 1 is the order detail.
     */
    private ApiMixResultEntity info = null;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Passed on as the "tag" extra whenever this helper opens MyOrderActivity.
     */
    private String tag = "";

    public PayHelper(Activity context, int type) {
        this.context = context;
        // Handler() binds to the Looper of the constructing thread, so the Alipay result posted
        // from the pay thread is handled there. Constructing the helper on a thread without a
        // Looper throws.
        this.mHandler = new MyHandler();
        this.type = type;
    }

    /**
     * MyHandler calls this listener without a null check whenever type is not 1, so set it before
     * an Alipay payment in that mode.
     */
    public void paySuccessListener(PaySuccess paySuccess) {
        this.paySuccess = paySuccess;
    }

    public interface PaySuccess {
        void paySuccess(boolean isSuccess);
    }

    public void onCreate() {
        // Registers the activity, not this helper, with EventBus; onDestroy unregisters the same
        // object.
        EventBus.getDefault().register(context);
    }

    public void setUserOrderId(int userOrderId) {
        this.userOrderId = userOrderId;
    }

    /**
     * Also sets imId, where "-1" switches the sheet to logged-out behaviour.
     */
    public void setUserOrderId(int userOrderId, String im) {
        this.userOrderId = userOrderId;
        this.imId = im;
    }

    private static final int SDK_PAY_FLAG = 100;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Call setUserOrderId first: the order id is baked into both the detail request path and the
     * later payment requests.
     */
    public void initPopwindow(View v) {
        rlyt = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pay_layout, null);
        rlyt.findViewById(R.id.rl_alipay).setOnClickListener(this);
        rlyt.findViewById(R.id.rl_wxpay).setOnClickListener(this);
        rlyt.findViewById(R.id.rl_balance).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_start_pay).setOnClickListener(this);
        rlyt.findViewById(R.id.new_iv_back_x).setOnClickListener(this);
        tvBalance = rlyt.findViewById(R.id.tv_balance);
        cbAlipay = rlyt.findViewById(R.id.cb_alipay);
        cbWxpay = rlyt.findViewById(R.id.cb_wxpay);
        cbBalance = rlyt.findViewById(R.id.cb_balance);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets touches outside the popup and the Back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity; onDismiss puts it back to 1.
        setWindowBackground(0.5f, context);
        // Resets state left from an earlier showing, so balance payment waits for this showing's
        // data to arrive.
        payTag = 1;
        info = null;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // In type 1, every dismissal of the sheet leaves the page, including the close
                // button and outside touches. A successful Alipay payment removes this listener
                // first so it can navigate somewhere else instead.
                if (type == 1) {
                    Intent intent = new Intent(context, MyOrderActivity.class);
                    intent.putExtra("type", "ORDERPAYMENT");
                    intent.putExtra("tag", PayHelper.this.tag);
                    context.startActivity(intent);
                    context.finish();
                }
                setWindowBackground(1, context);
            }
        });

        Map<String, String> requestMap = new HashMap<>();
        List<ApiMixEntity> entities = new ArrayList<>();
        // The list order sets the response indexes: the balance goes first (index 0) and the order
        // detail second (index 1). Balance payment reads them by these positions.
        if (!imId.equals("-1")) {
            entities.add(new ApiMixEntity("/user/bill-record/balance"));
        }
        entities.add(new ApiMixEntity("/user/user-order/" + userOrderId + "/detail"));
        requestMap.put("apiRequestList", new Gson().toJson(entities));
        Log.i("ElvoTra", "initPopwindow: " + userOrderId);
        new RetrofitRequest<ApiMixResultEntity>(ApiRequest.getApiElvoTra(context).mixHeadAndShop(requestMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    info = (ApiMixResultEntity) message.obj;
                    // On failure info stays null and the balance text is left unchanged.
                    if (!imId.equals("-1") && info.getResponses().get(0).getResponse().getData() != null) {
                        tvBalance.setText("¥" + info.getResponses().get(0).getResponse().getData().getBalance());
                    }
                }
            }
        });
    }

    public void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isPopShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public static void setWindowBackground(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
        localLayoutParams.alpha = bgAlpha;
        activity.getWindow().setAttributes(localLayoutParams);
    }

    @Override
    public void onClick(View v) {
        // The three checkboxes are kept mutually exclusive by hand, with payTag mirroring
        // whichever one is checked.
        int id = v.getId();
        if (id == R.id.new_iv_back_x) {
            closePopup();
        } else if (id == R.id.rl_balance) {
            cbAlipay.setChecked(false);
            cbWxpay.setChecked(false);
            cbBalance.setChecked(true);
            payTag = 3;
        } else if (id == R.id.rl_alipay) {
            cbAlipay.setChecked(true);
            cbWxpay.setChecked(false);
            cbBalance.setChecked(false);
            payTag = 1;
        } else if (id == R.id.rl_wxpay) {
            cbWxpay.setChecked(true);
            cbAlipay.setChecked(false);
            cbBalance.setChecked(false);
            payTag = 2;
        } else if (id == R.id.btn_start_pay) {
            // Shown before the branch; each branch below hides it on its early returns and in its
            // callbacks.
            showPreDialog("请稍等...");
            switch (payTag) {
                case 1:
                    // Alipay: the server returns a signed order string. payV2 blocks, so it runs
                    // on a new thread and hands its result map to mHandler as SDK_PAY_FLAG.
                    new RetrofitRequest<PayEntity>(ApiRequest.getApiElvoTra(context).getUserOrderId("" + userOrderId)).handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            if (message.isSuccess()) {
                                PayEntity info = (PayEntity) message.obj;
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(context);
                                        Map<String, String> result = alipay.payV2(info.getOrderStr(), true);

                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                                // Hidden as soon as the pay thread starts, not when the payment
                                // finishes.
                                hidePreDialog();
                            } else if (message.code == 5) {
                                hidePreDialog();
                                closePopup();
                                if (!TextUtils.isEmpty(message.message)) {
                                    Toast.makeText(context, message.message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                hidePreDialog();
                                if (!TextUtils.isEmpty(message.message)) {
                                    Toast.makeText(context, message.message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    break;
                case 2:
                    // The install check runs before any network call, so nothing is requested from
                    // the server when WeChat is missing.
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
                    msgApi.registerApp(WX_APP_ID);
                    if (!msgApi.isWXAppInstalled()) {
                        Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                        hidePreDialog();
                        return;
                    }
                    new RetrofitRequest<WXPayEntity>(ApiRequest.getApiElvoTra(context).getWXUserOrderId("" + userOrderId)).handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            if (message.isSuccess()) {
                                WXPayEntity info = (WXPayEntity) message.obj;
                                PayReq request = new PayReq();
                                request.appId = info.getAppid();
                                request.partnerId = info.getPartnerid();
                                request.prepayId = info.getPrepayid();
                                request.packageValue = info.getPackageX();
                                request.nonceStr = info.getNoncestr();
                                // PayReq.timeStamp is a String, so the value is concatenated with
                                // "" to convert it.
                                request.timeStamp = info.getTimestamp() + "";
                                request.sign = info.getSign();
                                // This class only launches the WeChat request; no result for it is
                                // handled here.
                                msgApi.sendReq(request);
                                hidePreDialog();
                                if (type == 2) {
                                    closePopup();
                                }
                            } else if (message.code == 5) {
                                hidePreDialog();
                                closePopup();
                                if (!TextUtils.isEmpty(message.message)) {
                                    Toast.makeText(context, message.message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                hidePreDialog();
                                if (!TextUtils.isEmpty(message.message)) {
                                    Toast.makeText(context, message.message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    break;
                case 3:
                    // Checks run in order: data loaded, logged in, order detail present, both
                    // payloads present, balance sufficient, then the payment-password lookup.
                    if (info == null) {
                        Toast.makeText(context, context.getString(R.string.no_intent), Toast.LENGTH_SHORT).show();
                        hidePreDialog();
                        return;
                    }
                    if (imId.equals("-1")) {
                        Toast.makeText(context, "您未登录，无法使用余额支付", Toast.LENGTH_SHORT).show();
                        context.startActivity(new Intent(context, LoginActivity.class));
                        hidePreDialog();
                        closePopup();
                        return;
                    }
                    // A null order response at index 1 is reported as the order not belonging to
                    // the current phone number.
                    if (info.getResponses().get(1).getResponse() == null) {
                        Toast.makeText(context, "支付失败，余额支付仅用于当前手机号", Toast.LENGTH_SHORT).show();
                        hidePreDialog();
                        return;
                    }
                    if (info.getResponses().get(0).getResponse().getData() == null || info.getResponses().get(1).getResponse().getData() == null) {
                        Toast.makeText(context, context.getString(R.string.no_intent), Toast.LENGTH_SHORT).show();
                        hidePreDialog();
                        return;
                    }
                    // Both amounts are strings parsed as doubles. A balance of "12.50" against a
                    // payAmount of "20" gives 12.5 < 20, so the insufficient-balance toast shows
                    // and payment stops. Non-numeric text throws NumberFormatException.
                    if (Double.parseDouble(info.getResponses().get(0).getResponse().getData().getBalance()) < Double.parseDouble(info.getResponses().get(1).getResponse().getData().getUserOrderDataBean().getPayAmount())) {
                        Toast.makeText(context, "对不起您的余额不足", Toast.LENGTH_SHORT).show();
                        hidePreDialog();
                        return;
                    }
                    // This step only checks whether a payment password exists. The balance debit
                    // itself is left to BalancePaidActivity, and users without a password go to
                    // ChangePhoneFirstActivity in "secret" mode.
                    new RetrofitRequest<NoUsedEntity>(ApiRequest.getApiElvoTra(context).isPayPasswordExist()).handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            hidePreDialog();
                            if (message.isSuccess()) {
                                NoUsedEntity info = (NoUsedEntity) message.obj;
                                if (info.isPayPasswordExist()) {
                                    Intent intent = new Intent(context, BalancePaidActivity.class);
                                    intent.putExtra("userOrderId", "" + userOrderId);
                                    context.startActivity(intent);
                                } else {
                                    Toast.makeText(context, "您未设置支付密码，请先设置", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(context, ChangePhoneFirstActivity.class);
                                    intent.putExtra("type", "secret");
                                    context.startActivity(intent);
                                }
                                if (type == 2) {
                                    closePopup();
                                }
                            } else {
                                if (!TextUtils.isEmpty(message.message)) {
                                    Toast.makeText(context, message.message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Drops any pending Alipay result so MyHandler does not act on a finished activity; the
     * unregister call pairs with onCreate.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(context);
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                Gson gson = new Gson();
                // The result Map is serialized to JSON and parsed again, to map its keys onto
                // AlipayResultEntity fields.
                AlipayResultEntity info = gson.fromJson(gson.toJson(msg.obj), AlipayResultEntity.class);
                // Only resultStatus "9000" takes the success branch; any other status, including a
                // user cancel, goes to the failure branch.
                if (info.getResultStatus().equals("9000")) {
                    if (type == 1) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        if (popupWindow != null) {
                            // Clearing the listener stops closePopup from firing the
                            // "ORDERPAYMENT" navigation, so the user lands on "ORDERSHIPMENTS"
                            // instead.
                            popupWindow.setOnDismissListener(null);
                        }
                        closePopup();
                        Intent intent = new Intent(context, MyOrderActivity.class);
                        intent.putExtra("type", "ORDERSHIPMENTS");
                        intent.putExtra("tag", tag);
                        context.startActivity(intent);
                        context.finish();
                    } else {
                        closePopup();
                        paySuccess.paySuccess(true);
                    }
                } else {
                    if (type == 1) {
                        // Closing here runs the dismiss listener, so in type 1 the user is sent to
                        // the "ORDERPAYMENT" list and the activity finishes.
                        closePopup();
                        Toast.makeText(context, info.getMemo(), Toast.LENGTH_SHORT).show();
                    } else {
                        paySuccess.paySuccess(false);
                    }
                }
            }
        }
    }

    /**
     * Dismisses any dialog still showing before creating a new one, so repeated taps do not stack
     * dialogs.
     */
    public void showPreDialog(String hint) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = ProgressDialog.creatRequestDialog(context, hint, false);
        progressDialog.show();
    }

    public void hidePreDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Reads the stored IMId preference; the imId field is set separately through setUserOrderId.
     */
    public String getIMId() {
        return SharedPreferenceUtils.takeSharedPreferences(context, IMID);
    }
}
