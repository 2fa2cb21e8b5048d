/*
 * Loads a shop by id, using the "shoppingId" extra if present or otherwise a request for the
 * user's own shop id. It then shows the shop's logo, name and main-business line, and encodes the
 * shop page URL as a QR bitmap kept in urlZX. A long press on the code area checks the permission
 * set Constants.write_perms_with_camera through EasyPermissions. Once the permissions are granted,
 * it shows a bottom popup whose save action writes urlZX to external storage and whose close
 * action dismisses it. info also serves as the "shop loaded" flag for saving, and urlZX is
 * recycled in onDestroy.
 */
package elvotra.fyh88.com.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.LoginEntity;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.ZXUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Shows a shop's logo, name, main business and a QR code for the shop page: the shop handed on,
 * else the current user's. A long press offers to save the code to the gallery.
 */
public class ShopQRCodeActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Holds the popup's inflated content. showPop replaces it on every call.
     */
    private LinearLayout rlyt;
    /**
     * Non-null only while a popup is open. colsePop dismisses it and sets it back to null.
     */
    private PopupWindow popupWindow;
    /**
     * Stays null until initQRCode succeeds. The save branch of onClick checks it before writing
     * anything.
     */
    private ShopItemEntity info = null;
    /**
     * The QR bitmap, assigned in the same success branch that sets info, and recycled in
     * onDestroy.
     */
    private Bitmap urlZX = null;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.sdv_shop_logo)
    SimpleDraweeView sdvShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_scope)
    TextView tvShopScope;
    @BindView(R.id.iv_shop_qrcode)
    ImageView ivShopQrcode;
    @BindView(R.id.rl_shop_qrcode)
    RelativeLayout rlShopQrcode;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_qrcode);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        initViews();
        initEvents();
        init();
    }


    @Override
    protected void initViews() {
        tvAppbarTitle.setText("店铺二维码");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        // A long press first goes through the permission check in captureTask, not straight to the
        // save popup.
        rlShopQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                captureTask();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void init() {
        // A handed shop id is loaded directly. Without one, two chained requests: the first gets the
        // user's shop id, and the second (initQRCode) loads the shop with it. On failure nothing is
        // shown and info stays null.
        String shoppingId = getIntent().getStringExtra("shoppingId");
        if (!TextUtils.isEmpty(shoppingId)) {
            initQRCode(shoppingId);
            return;
        }
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getUserShopId()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    LoginEntity loginEntity = (LoginEntity) message.obj;
                    initQRCode(loginEntity.getId());
                }
            }
        });
    }

    private void initQRCode(String shoppingId) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getShop(shoppingId, "", "", "", "", "")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    info = (ShopItemEntity) message.obj;
                    // Loads the logo as a 50 by 50 thumbnail.
                    FrescoUtils.showThumb(sdvShopLogo, info.getShopInfo().getShopLogoImageUrl(), 50, 50);
                    tvShopName.setText(info.getShopInfo().getShopName());
                    String businessString = "";
                    String shopMainBusiness = info.getShopInfo().getShopMainBusiness();
                    // An empty or null main business becomes "", so the label shows the prefix
                    // with nothing after it.
                    if(TextUtils.isEmpty(shopMainBusiness)){
                        shopMainBusiness=businessString;
                    }
                    tvShopScope.setText("主营:"+shopMainBusiness);

                    // For example, a shoppingId of "123" encodes as ConfigOptions.SERVER followed
                    // by "/shop/123". The bitmap side is 200 dp, converted to pixels by
                    // DensityUtil.dip2px.
                    String shopUrl = ConfigOptions.SERVER+"/shop/"+shoppingId;
                    urlZX = ZXUtils.encodeAsBitmap(shopUrl, ShopQRCodeActivity.this, DensityUtil.dip2px(ShopQRCodeActivity.this, 200));
                    ivShopQrcode.setImageBitmap(urlZX);
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            // tv_save_to_album and tv_close exist only in the popup layout. showPop registers them
            // with this listener.
            case R.id.tv_save_to_album:
                // A non-null info means initQRCode reached its success branch, which is also where
                // urlZX is assigned.
                if (info != null) {
                    if (saveImageToGallery(urlZX)) {
                        showTips("保存成功，您可以在相册中查看二维码");
                    } else {
                        showTips("保存失败");
                    }
                    // The popup closes whether saving succeeded or failed.
                    colsePop();
                } else {
                    // No shop has loaded yet. The popup stays open and only a tip is shown.
                    showTips(getString(R.string.no_intent));
                }
                break;
            case R.id.tv_close:
                colsePop();
                break;
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 into elvotra/QRCode under external storage,
     * then registers it with MediaStore. The file is named after the shop, so saving the same shop
     * again overwrites it. Returns the compress result, or false on IOException.
     */
    public boolean saveImageToGallery(@NonNull Bitmap mybitmap) {
        // The directory is created on the first save and reused afterwards.
        String sdcard = Environment.getExternalStorageDirectory() + "/elvotra/QRCode/";
        File filePath = new File(sdcard);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        // 文件名为店铺名，店铺名为空时用当前时间
        String fileName;
        if (TextUtils.isEmpty(tvShopName.getText().toString()))
            fileName = System.currentTimeMillis() + ".jpg";
        else
            fileName = tvShopName.getText().toString().replaceAll("[\\\\/:*?\"<>|]", "_") + ".jpg";

        File absoluteFile = new File(filePath, fileName);
        boolean result = false;
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(absoluteFile);
            // The method returns this compress result. The MediaStore steps below do not change
            // it.
            result = mybitmap.compress(Bitmap.CompressFormat.JPEG, 60, outStream);
            outStream.flush();
            outStream.close();

            ContentValues values = new ContentValues();
            // The DATA column carries the absolute path, so the new MediaStore row points at the
            // file just written.
            values.put(MediaStore.Images.Media.DATA, absoluteFile.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The scan broadcast asks the media scanner to index the file so gallery apps list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(absoluteFile));
            sendBroadcast(intent);
        } catch (IOException e) {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            e.printStackTrace();
            return false;
        }
        return result;
    }

    /**
     * Does nothing when no popup is open, so tv_close and the save branch can both call it.
     */
    private void colsePop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Request code RC_CAPTURE_PERM matches the one passed to requestPermissions below, tying the grant result
     * back to this method.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // If the permissions are already held, the popup opens at once. Otherwise a request is
        // made and this method is not continued here.
        if (EasyPermissions.hasPermissions(ShopQRCodeActivity.this, Constants.write_perms_with_camera)) {
            showPop();
        } else {
            EasyPermissions.requestPermissions(ShopQRCodeActivity.this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    private void showPop() {
        // The layout is inflated with no parent, and the PopupWindow below sizes it to wrap its
        // content.
        rlyt = (LinearLayout) LayoutInflater.from(ShopQRCodeActivity.this).inflate(R.layout.save_layout, null);
        rlyt.findViewById(R.id.tv_save_to_album).setOnClickListener(this);
        rlyt.findViewById(R.id.tv_close).setOnClickListener(this);

        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside or the back key dismiss the
        // popup, which runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        // Anchored to ll_shop_qrcode at the bottom of the window, with no offset.
        popupWindow.showAtLocation((View) findViewById(R.id.ll_shop_qrcode), Gravity.BOTTOM, 0, 0);
        // The window is dimmed to half opacity while the popup shows. The dismiss listener
        // restores 1.0 on every dismiss path, including colsePop.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {// 在dismiss中恢复透明度
                setWindowBackground(1.0f);
            }
        });
    }

    public void setWindowBackground(float alpha) {//设置背景透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // alpha applies to the whole activity window, from 0 (transparent) to 1 (opaque).
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, with this activity as the PermissionCallbacks
        // receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ShopQRCodeActivity.this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Passes the denied permissions to EasyPermissions together with the rationale text and
        // the settings and cancel labels.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(ShopQRCodeActivity.this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    protected void onDestroy() {
        // recycle frees the bitmap's pixels. urlZX is then nulled so nothing later uses the
        // recycled bitmap.
        if (urlZX != null)
            urlZX.recycle();
        urlZX = null;
        super.onDestroy();
    }

}
