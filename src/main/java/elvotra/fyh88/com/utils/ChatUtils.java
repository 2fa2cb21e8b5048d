/*
 * Opens chat screens for a shop. gotoServiceActivity requests the shop's assistants; if any exist,
 * it adds an entry for the shop itself at the top and starts SelectServiceActivity with the list
 * as JSON. Otherwise it hands off to gotoChatActivity, which requests seller info and works out a
 * display title for each shop. Both requests show a shared progress dialog while pending and hide
 * it first in their callbacks. The static context and progressDialog fields are shared by all
 * calls, and showPreDialog clears context after reading it, so callers set it just before.
 */
package elvotra.fyh88.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;

import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.RongIMListEntity;
import elvotra.fyh88.com.entity.ServiceListEntity;
import elvotra.fyh88.com.im.CustomizeMessage;
import elvotra.fyh88.com.ui.SelectServiceActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class ChatUtils {
    /**
     * Holds at most one progress dialog; showPreDialog replaces it and hidePreDialog dismisses and
     * clears it.
     */
    private static Dialog progressDialog;

    /**
     * Read and then set to null by showPreDialog, so it must be assigned again before every
     * showPreDialog call.
     */
    private static Context context;

    /**
     * 打开单聊页面 含有自动判断如果没有服务，跳到聊天页面
     */
    public static void gotoServiceActivity(final Context mcontext, final String shopId, final String shopName, final CustomizeMessage message) {
        context = mcontext;
        showPreDialog("请稍等...");
        RetrofitRequest<ServiceListEntity> retrofitRequest = new RetrofitRequest<ServiceListEntity>(ApiRequest.getApiElvoTra(mcontext).getChatService(shopId));
        retrofitRequest.handRequest(new MsgCallBack<ServiceListEntity>() {
            @Override
            public void onResult(HttpMessage<ServiceListEntity> httpMessage) {
                // Runs before the result is checked, so the dialog closes on success and failure
                // alike.
                hidePreDialog();
                if (httpMessage.isSuccess()) {
                    ServiceListEntity data = httpMessage.obj;
                    // With at least one assistant the user picks from a list; with none the flow
                    // goes straight to a chat with the shop.
                    if (data.getShopAssistantList().size() > 0) {
                        // Builds an entry for the shop itself, with shopName as username, shopId
                        // as IM id and an empty character name, and inserts it at index 0 so it is
                        // listed first.
                        ServiceListEntity.ShopAssistantListBean shopAssistantListBean = new ServiceListEntity.ShopAssistantListBean();
                        ServiceListEntity.ShopAssistantListBean.ShopAssistantCharacterBean shopAssistantCharacterBean = new ServiceListEntity.ShopAssistantListBean.ShopAssistantCharacterBean();
                        shopAssistantCharacterBean.setName("");
                        shopAssistantListBean.setShopAssistantCharacter(shopAssistantCharacterBean);
                        shopAssistantListBean.setUsername(shopName);
                        shopAssistantListBean.setIMId(shopId);
                        data.getShopAssistantList().add(0, shopAssistantListBean);
                        //如果服务大于0
                        Intent intent = new Intent(mcontext, SelectServiceActivity.class);
                        // The list goes as Gson JSON including the added shop entry; the message
                        // extra is added only when a message was given.
                        intent.putExtra("data", new Gson().toJson(data));
                        if (message != null) {
                            intent.putExtra("message", new Gson().toJson(message));
                        }
                        mcontext.startActivity(intent);
                    } else {
                        // gotoChatActivity sets context again from mcontext and shows its own
                        // dialog.
                        gotoChatActivity(mcontext, shopId);
                    }
                } else {
                    // A failure with an empty message closes the dialog and shows nothing.
                    if (!TextUtils.isEmpty(httpMessage.message)) {
                        Toast.makeText(mcontext, httpMessage.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 打开单聊页面
     */
    public static void gotoChatActivity(Context context, String SellerId) {
        ChatUtils.context = context;
        showPreDialog("请稍等...");
        Map<String, String> map = new HashMap<>();
        map.put("sellerIds", SellerId);
        RetrofitRequest<RongIMListEntity> retrofitRequest = new RetrofitRequest<RongIMListEntity>(ApiRequest.getApiElvoTra(context).getSellersInfo(map));
        retrofitRequest.handRequest(new MsgCallBack<RongIMListEntity>() {
            @Override
            public void onResult(HttpMessage<RongIMListEntity> httpMessage) {
                hidePreDialog();
                if (httpMessage.isSuccess()) {
                    RongIMListEntity rongIMListEntity = httpMessage.obj;
                    String title;
                    for (int i = 0; i < rongIMListEntity.getShopInfoList().size(); i++) {
                        // A negative shop id uses the shop name; otherwise the title is the friend
                        // memo, then the seller nickname, then the mobile number. Example: id 5,
                        // no memo and an empty nickname give the mobile number.
                        if (rongIMListEntity.getShopInfoList().get(i).getId() < 0) {
                            title = rongIMListEntity.getShopInfoList().get(i).getShopName();
                        } else {
                            title = rongIMListEntity.getShopInfoList().get(i).getFriendRelation() != null &&
                                    !TextUtils.isEmpty(rongIMListEntity.getShopInfoList().get(i).getFriendRelation().getMemo()) ? rongIMListEntity.getShopInfoList().get(i).getFriendRelation().getMemo() : "";
                            if (TextUtils.isEmpty(title)) {
                                if (TextUtils.isEmpty(rongIMListEntity.getShopInfoList().get(i).getSellerNickname())) {
                                    title = rongIMListEntity.getShopInfoList().get(i).getSellerMobileNumber();
                                } else {
                                    title = rongIMListEntity.getShopInfoList().get(i).getSellerNickname();
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(rongIMListEntity.getShopInfoList().get(i).getSellerAvatarUrl())) {

                        }

                    }
                }
            }
        });

    }

    /**
     * 打开群聊页面
     *
     * @param context
     * @param id
     */
    public static void gotoGroupChatActivity(Context context, String type, String id) {
        ChatUtils.context = context;
    }

    public static void showPreDialog(String string) {
        // Dismisses any earlier dialog first, so repeated calls never leave two on screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = ProgressDialog.creatRequestDialog(context, string, false);
        context = null;
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is held, so it can follow a failed or repeated request.
     */
    public static void hidePreDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
