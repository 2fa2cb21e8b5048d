/*
 * Shows a wallet receive-payment QR code and lets the user save it as an image. When the profile
 * request succeeds, the callback appends the account id to the server URL, encodes that as a QR
 * bitmap sized to the image view, displays it, and draws a 750x1206 card with a title, the QR and
 * a caption. The save button works only after that callback has set the profile and the QR; it
 * then writes the card as a JPEG file to external storage, registers it with MediaStore and asks
 * the media scanner to index it. The QR bitmap is shared by the callback, the card drawing and
 * onDestroy, which recycles it.
 */
package elvotra.fyh88.com.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.ProfileEntity;
import elvotra.fyh88.com.utils.ZXUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 名称：钱包收款码
 */

public class MyWalletQrcodeActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_my_wallet_qrcode)
    ImageView ivMyWalletQrcode;
    @BindView(R.id.btn_save_my_waller_qrcode)
    Button btnSaveMyWallerQrcode;

    /**
     * Base URL for the QR content; the profile callback appends the account id, giving SERVER +
     * "/qr-offline-transfer/seller/" + id.
     */
    private String qrCodeUrl=ConfigOptions.SERVER+"/qr-offline-transfer/seller/";
    /**
     * Stays null until the profile loads, and onClick treats null as not ready.
     */
    private Bitmap    urlZX = null; //动态生成的二维码
    private ProfileEntity profileinfo;
    /**
     * The composed card; null before the profile loads or if drawing failed, in which case
     * saveQrcode does nothing.
     */
    private Bitmap paymentCodeImage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_qrcode);
        // Binding must run before initViews and initEvents, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("钱包收款码");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSaveMyWallerQrcode.setOnClickListener(this);
    }

    @Override
    protected void init() {
        RetrofitRequest request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getProfile());
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    profileinfo = (ProfileEntity) result.obj;
                    qrCodeUrl=qrCodeUrl+profileinfo.getUserProfile().getAccountId();//获取商家的ID，拼接成相应的url
                    // The QR takes the image view's width and height at callback time, and
                    // getMyWalletQrcodeImage reads urlZX, so the card can only be drawn after this
                    // line.
                    urlZX = ZXUtils.createQRCode(qrCodeUrl, ivMyWalletQrcode.getWidth(), ivMyWalletQrcode.getHeight(), BitmapFactory.decodeResource(getResources(), R.mipmap.iv_loading));
                    ivMyWalletQrcode.setImageBitmap(urlZX);
                    // The card is drawn once here, so each save reuses it instead of redrawing.
                    paymentCodeImage = getMyWalletQrcodeImage(); // 绘制带二维码的收款码图片
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_save_my_waller_qrcode:
                // Both are set only by a successful profile callback, so a tap before the response
                // arrives only shows a tip.
                if (profileinfo==null||urlZX== null) {
                    showTips(getString(R.string.no_intent));
                    return;
                }
                saveQrcode();
                break;
        }
    }

    /**
     * 保存收款码
     */
    private void saveQrcode() {
        // A null card means nothing is saved, and a failed save shows no message.
        if (paymentCodeImage != null) {
            boolean saved = saveImageToGallery(paymentCodeImage); // 保存到SDCard
            hidePreDialog();
            if (saved) {
                showTips("保存成功，您可以在相册中查看二维码");
            }
        }
    }


    /**
     * 在画布上绘制收款码图片
     */
    public Bitmap getMyWalletQrcodeImage(){
        // Fixed 750x1206 pixel canvas; all coordinates below are in this space.
        Bitmap bmp = Bitmap.createBitmap(750, 1206, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bmp);
            canvas.drawColor(getResources().getColor(R.color.background_gray));

            Paint paint = new Paint();
            paint.setColor( getResources().getColor(R.color.white));
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            // White panel spanning x 38 to 712 (674 px wide) and y 155 to 975, with corner radius
            // 10.
            RectF rect = new RectF(38,155,712,975);
            canvas.drawRoundRect(rect, 10, 10, paint);

            Bitmap myWalletQrcodeImage= BitmapFactory.decodeResource(getResources(), R.mipmap.iv_shop_qrcode);
            // The icon is scaled to 40x40 and drawn at x 70, so it ends at 110, leaving an 18 px
            // gap before the title at x 128.
            myWalletQrcodeImage = changeSize(myWalletQrcodeImage, 40, 40);
            canvas.drawBitmap(myWalletQrcodeImage, 70, 195, null);

            paint.setColor(Color.parseColor("#FF333333"));
            paint.setTextSize(36);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("钱包二维码", 128, 227, paint);

            // Scaled to 660x660 and drawn at x 42, so the QR spans x 42 to 702 inside the panel's
            // 38 to 712.
            Bitmap urlZXChange= changeSize(urlZX, 660, 660);
            canvas.drawBitmap(urlZXChange, 42, 277, null);

            paint.setColor(getResources().getColor(R.color.background_gray));
            canvas.drawLine(70,275, 684,277,paint);

            paint.setColor(Color.parseColor("#999999"));
            paint.setTextSize(22);
            paint.setStyle(Paint.Style.FILL);
            // With CENTER alignment, x 375 is the middle of the text, which is also the middle of
            // the 750-wide canvas.
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("扫一扫上面的二维码图案，向我付钱", 750/2, 922, paint);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            showLogDebug("ElvoTra","showLogDebug---"+e.getMessage());
            bmp = null;
            e.getStackTrace();
        }

        return bmp;
    }

    /**
     * Stretches to exactly the given size without keeping the aspect ratio; filtering smooths the
     * result.
     */
    private Bitmap changeSize(Bitmap bm, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }



    /**
     * 将图片保存到SDCard
     */
    public boolean saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String appDirPath =Environment.getExternalStorageDirectory() + "/elvotra/QRCode/";        // 新建文件夹用于存放生成的二维码
        File appDir = new File(appDirPath);
        // mkdirs also creates missing parent folders; its result is not checked.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // 保存图片
        String fileName = "钱包二维码"+getUsername()+".jpg";
        // The username in the name keeps users' files apart; saving again for the same user
        // overwrites the earlier file.
        File file = new File(appDir,fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 60; the return value of compress decides the method's result.
            boolean isSave = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // Registers the file path with MediaStore so gallery apps can list the image.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(file)));
            // The result depends only on compress; the insert URI is not checked.
            if (isSave){
                return true;
            }
            return false;
        } catch (IOException e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            e.printStackTrace();
            return false;
        }
    }


    @Override
    protected void onDestroy() {
        // Recycling frees the QR pixels at once; the field is then cleared so nothing later uses
        // the recycled bitmap.
        if (urlZX != null) {
            urlZX.recycle();
        }
        urlZX = null;
        super.onDestroy();
    }
}
