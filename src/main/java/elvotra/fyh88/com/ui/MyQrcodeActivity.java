package elvotra.fyh88.com.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.EncryptDataEntity;
import elvotra.fyh88.com.entity.ProfileEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.ZXUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class MyQrcodeActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.sdv_my_qrcode_avatar)//头像
            SimpleDraweeView sdvMyQrcodeAvatar;
    @BindView(R.id.tv_my_qrcode_name)//名字
            TextView tvMyQrcodeName;
    @BindView(R.id.iv_my_qrcode)//二维码
            ImageView ivMyQrcode;
    @BindView(R.id.btn_save_my_qrcode)//保存二维码
            Button btnSaveMyQrcode;
    /**
     * Encrypted-id response; it stays null until encryptData succeeds and is checked by the save
     * button.
     */
    private EncryptDataEntity info = null;
    /**
     * QR bitmap built from the encrypted string; it is recycled in onDestroy.
     */
    private Bitmap urlZX = null;
    /**
     * Set by the profile request and read again for the avatar URL, the canvas name and the file
     * name, so those steps run only after that request succeeds.
     */
    private ProfileEntity profileinfo;
    private Bitmap avatar = null;
    /**
     * Finished card. It stays null until the avatar bitmap is available and is null if drawing
     * throws.
     */
    private Bitmap paymentCodeImage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("我的二维码");

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSaveMyQrcode.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Only success is handled: a failed profile request leaves the name and code empty and
        // shows no tip.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getProfile()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage resultMsg) {
                if (resultMsg.isSuccess()) {
                    profileinfo = (ProfileEntity) resultMsg.obj;
                    //姓名可能为空，用username替代
                    if (TextUtils.isEmpty(profileinfo.getUserProfile().getNickname())) {
                        // getUsername stands in when the nickname is empty, and the canvas text
                        // and the file name use the same fallback.
                        tvMyQrcodeName.setText(getUsername());
                    } else {
                        tvMyQrcodeName.setText(profileinfo.getUserProfile().getNickname());
                    }
                    FrescoUtils.showThumb(sdvMyQrcodeAvatar, profileinfo.getUserProfile().getAvatarUrl()
                      , 65, 65);
                    // The code request is chained here so it starts only once profileinfo is set.
                    encryptData(profileinfo.getUserProfile().getAccountId());
                }

            }
        });
    }

    private void encryptData(int id) {
        HashMap<String, String> queryMap = new HashMap<>();
        // The account id is sent as its decimal string under "data", for example 42 becomes "42".
        queryMap.put("data", id + "");

        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).encryptData(queryMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    info = (EncryptDataEntity) msg.obj;
                    // The code is sized to ivMyQrcode's current width and height, with the
                    // iv_loading image passed as the last argument.
                    urlZX = ZXUtils.createQRCode("fyhapp://privateId/" + info.getEncryptedStr(), ivMyQrcode.getWidth(), ivMyQrcode.getHeight(), BitmapFactory.decodeResource(getResources(), R.mipmap.iv_loading));
                    ivMyQrcode.setImageBitmap(urlZX);
                    showLogDebug("ElvoTra", "imagesize:" + ivMyQrcode.getWidth() + "---" + ivMyQrcode.getHeight());
                    if (!TextUtils.isEmpty(profileinfo.getUserProfile().getAvatarUrl())) {
                        // The avatar is fetched again as a Drawable for the card. onResourceReady
                        // casts it to BitmapDrawable, and the card is composed only when this
                        // callback arrives.
                        Glide.with(MyQrcodeActivity.this).load(profileinfo.getUserProfile().getAvatarUrl()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                BitmapDrawable avatarDrawable = (BitmapDrawable) resource;
                                avatar = avatarDrawable.getBitmap();
                                paymentCodeImage = getPaymentCodeImage();
                            }
                        });
                    } else {
                        // Without an avatar URL, the iv_loading image takes the avatar's place and
                        // the card is composed at once.
                        avatar = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_loading);
                        paymentCodeImage = getPaymentCodeImage();
                    }
                } else {
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_save_my_qrcode:
                // A missing encrypted response or QR bitmap gives the no_intent tip. If both exist
                // but the card is still loading, saveQrcode is called and returns without doing
                // anything.
                if (info == null || urlZX == null) {
                    showTips(getString(R.string.no_intent));
                    break;
                }
                saveQrcode();
                break;
        }
    }

    private void saveQrcode() {
        // With no card yet, the method returns without a tip and without calling hidePreDialog.
        if (paymentCodeImage != null) {
            boolean saved = saveImageToGallery(paymentCodeImage);
            hidePreDialog();
            if (saved) {
                showTips("保存成功，您可以在相册中查看二维码");
            } else {
                showTips("保存失败");
            }
        }
    }

    /**
     * 获取带头像和名字的二维码图片
     */
    public Bitmap getPaymentCodeImage() {
        // Coordinates are fixed pixels on a 750-wide card. The white panel spans x 38–712 and y
        // 155–1051, and the 130-pixel avatar sits at (107, 200). The name baseline is at (260,
        // 284), and the 600-pixel code starts at x 76 and runs to 676. The caption is centred at x
        // 375 with its baseline at 1004, above the panel bottom at 1051. Any exception is logged
        // and the method returns null.
        int width = 750;
        int height = 1206;
        Bitmap myBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvasNew = new Canvas(myBitmap);
            canvasNew.drawColor(getResources().getColor(R.color.background_gray));
            //white box
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(R.color.white));
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            canvasNew.drawRoundRect(new RectF(38f, 155, 712f, 1051f), 10f, 10f, paint);

            canvasNew.drawBitmap(changeSize(avatar, 130, 130), 107f, 200, null);

            paint.setColor(Color.parseColor("#FF333333"));
            paint.setTextSize(36);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            canvasNew.drawText(TextUtils.isEmpty(profileinfo.getUserProfile().getNickname())
              ? getUsername() : profileinfo.getUserProfile().getNickname(), 260f, 284f, paint);
            //二维码图片
            canvasNew.drawBitmap(changeSize(urlZX, 600, 600), 76f, 347f, null);
            //底部提示语
            paint.setColor(Color.parseColor("#999999"));
            paint.setTextSize(22);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            canvasNew.drawText("扫一扫上面的二维码图案，加我好友", 375f, 1004f, paint);
            canvasNew.save();
            canvasNew.restore();

        } catch (Exception e) {
            showLogDebug("ElvoTra", "showLogDebug---" + e.getMessage());
            e.getStackTrace();
            myBitmap = null;
        }
        return myBitmap;
    }

    /**
     * Scales to exactly width × height with filtering and without keeping the aspect ratio, so a
     * non-square avatar is stretched to 130 × 130.
     */
    private Bitmap changeSize(Bitmap bitmap, int width, int height) {

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Writes the bitmap as JPEG at quality 60 under elvotra/QRCode on external storage, creating
     * the directory if needed. It then inserts a media store row with the file's path and type and
     * broadcasts a scan request for the file. The result is the compress return value; an
     * IOException closes the stream, is logged and yields false.
     */
    public boolean saveImageToGallery(Bitmap bmp) {
        String appDirPath = Environment.getExternalStorageDirectory() + "/elvotra/QRCode/";
        File appDir = new File(appDirPath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The file name comes from the nickname, or the username when there is none, so saving
        // again overwrites the file of the same name.
        String fileName = (TextUtils.isEmpty(profileinfo.getUserProfile().getNickname())
          ? getUsername() : profileinfo.getUserProfile().getNickname()).replace('/', '_') + ".jpg";
        // Replacing '/' with '_' keeps a name such as "a/b" from pointing into a subdirectory: it
        // is saved as "a_b.jpg".
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            boolean compressed = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
// 把文件插入到系统图库 ：将图片保存到系统相册
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
// 通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            if (compressed) {
                return true;
            }
        } catch (IOException e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            showLogDebug("ElvoTra", "IOException:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The QR bitmap is recycled and set to null before super.onDestroy runs.
        if (urlZX != null) {
            urlZX.recycle();
        }
        urlZX = null;
        super.onDestroy();
    }
}
