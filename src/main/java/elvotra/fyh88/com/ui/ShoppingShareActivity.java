/*
 * Shows a product poster built from Intent extras: product image, shop logo and name, title,
 * price, and a QR code generated from the mainQRcode string. The user can hide the price, save the
 * poster card as a JPEG in shared storage, or open a share popup. onCreate reads every extra
 * before initViews, because initViews formats those strings straight into views. The QR bitmap in
 * urlZX is used by initViews, the save-button check and onDestroy, which recycles it.
 */
package elvotra.fyh88.com.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.ShareUtils;
import elvotra.fyh88.com.utils.ZXUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * description：商品分享海报展示页面
 */
public class ShoppingShareActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.sdv_main_url)
    SimpleDraweeView sdvMainUrl;
    @BindView(R.id.sdv_shop_logo)
    SimpleDraweeView sdvShopLogo;
    @BindView(R.id.iv_main_qrcode)
    ImageView ivMainQrcode;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_shop_min_price)
    TextView tvShopMinPrice;
    @BindView(R.id.btn_save_shopping_share)
    Button btnSaveShoppingShare;
    @BindView(R.id.btn_shopping_share)
    Button btnShoppingShare;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.cv_share_detail)
    CardView cvShareDetail;
    @BindView(R.id.tv_is_show_price)
    TextView tvIsShowPrice;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    /**
     * These strings come from Intent extras and are null when the sender left out a key.
     */
    private String mainUrl;
    private String shopLogo;
    private String shopName;
    private String minPrice;
    private String mainQRcode;
    private String shoppingTitle;
    private String categoryDescription;
    private String itemId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_share);
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        mainUrl = mIntent.getStringExtra("mainUrl");
        shopLogo=mIntent.getStringExtra("shopLogo");
        shopName =mIntent.getStringExtra("shopName");
        mainQRcode=mIntent.getStringExtra("mainQRcode");
        shoppingTitle=mIntent.getStringExtra("shoppingTitle");
        categoryDescription=mIntent.getStringExtra("categoryDescription");
        minPrice=mIntent.getStringExtra("minPrice");
        itemId=mIntent.getStringExtra("itemId");
        showLogDebug("ElvoTra","minPrice:"+minPrice+"--"+shopLogo+"---mainUrl:"+mainUrl);
        initTheme(R.color.no_color);
        initViews();
        initEvents();
        init();
    }

    /**
     * Set in initViews; while it is null, the save button shows a tip instead of saving.
     */
    private Bitmap urlZX = null;

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("商品海报");
        //商品简介
        tvShopTitle.setText(shoppingTitle);
        //商户名称
        if(shopName.length()>=8){
            shopName = shopName.substring(0,4)+"...";
        }
        tvShopName.setText(shopName);
        // Prices at or below 0.01 show the negotiable wording and anything higher gets a ¥ prefix,
        // so "12.50" becomes "¥12.50"; minPrice must parse as a number or parseDouble throws.
        if (Double.parseDouble(minPrice)<=0.01){
            minPrice = "面议";
        }else {
            minPrice="¥"+minPrice;
        }
        SpannableString spannableString = new SpannableString(minPrice);
        // The first character, either the ¥ sign or the first character of the negotiable text, is
        // drawn at 15sp.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this,15)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (minPrice.contains(".")) {
            // Assumes two digits after the point: for "¥12.50" (length 6), indices 1 to 3 give
            // "12" and 4 to 6 give "50" at 24sp, leaving the "." at index 3 at the TextView's own
            // size.
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this,24)), 1, minPrice.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this,24)), minPrice.length() - 2, minPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Without a point, the 24sp span covers the whole text and overlaps the 15sp span set
            // on the first character.
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this,24)), 0, minPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvShopMinPrice.setText(spannableString);
        //展示的商品图片
        sdvMainUrl.setImageURI(mainUrl);
        FrescoUtils.showThumb(sdvShopLogo, shopLogo,28,28);
        //商品信息二维码
         urlZX = ZXUtils.createQRCode(mainQRcode, DensityUtil.dip2px(this,152), DensityUtil.dip2px(this,152), null);
        ivMainQrcode.setImageBitmap(urlZX);
    }


    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSaveShoppingShare.setOnClickListener(this);
        btnShoppingShare.setOnClickListener(this);
        tvIsShowPrice.setOnClickListener(this);
    }

    @Override
    protected void init() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            //保存二维码图片
            case R.id.btn_save_shopping_share:
                // Saving depends on the QR bitmap existing, but what gets saved is the whole card
                // rendered from cvShareDetail.
                if (urlZX!=null){
                    saveQrcode();
                }else {
                    showTips(getString(R.string.no_intent));
                }
                break;
            //分享到第三方
            case R.id.btn_shopping_share:
                // A new ShareUtils is built on each tap from the current values, with shopName
                // already shortened by initViews, and its popup is anchored to rl_shopping_share.
                new ShareUtils(itemId,this,mainQRcode,mainUrl,shopName,shoppingTitle).showSharePop(findViewById(R.id.rl_shopping_share),1);
                break;
            case R.id.tv_is_show_price:
                // The layout must give this view a tag of "true" or "false" before the first tap,
                // because getTag() is read without a check; "true" means the price is hidden and
                // the chosen icon is shown.
                if (tvIsShowPrice.getTag().toString().equals("false")){
                    tvIsShowPrice.setTag("true");
                    Drawable drawable = getResources().getDrawable(R.mipmap.iv_cart_chose);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // first; otherwise the icon would have zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvIsShowPrice.setCompoundDrawables(drawable, null, null, null);
                    tvShopMinPrice.setVisibility(View.GONE);
                    cvShareDetail.refreshDrawableState();
                }else {
                    tvIsShowPrice.setTag("false");
                    Drawable drawable = getResources().getDrawable(R.mipmap.iv_cart_no_chose);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvIsShowPrice.setCompoundDrawables(drawable, null, null, null);
                    tvShopMinPrice.setVisibility(View.VISIBLE);
                    cvShareDetail.refreshDrawableState();
                }
                break;
        }

    }

    //获取视图并保存成图片
    private void saveQrcode() {
        cvShareDetail.setDrawingCacheEnabled(true);
        cvShareDetail.buildDrawingCache();
        // The drawing cache captures the card as it is shown, so a hidden price stays out of the
        // saved image; compression finishes inside this call, so the cache is disabled only
        // afterwards.
        boolean saved = saveImageToGallery(cvShareDetail.getDrawingCache());
        hidePreDialog();
        if (saved) {
            showTips("保存成功，您可以在相册中查看二维码");
        } else {
            showTips("保存失败");
        }
        cvShareDetail.setDrawingCacheEnabled(false);
    }

    public boolean saveImageToGallery(Bitmap bmp) {
        // Files go under elvotra/QRCode/ at the external storage root; the directory is created
        // on first use.
        String savePath = Environment.getExternalStorageDirectory() + "/elvotra/QRCode/";
        File filePic;
        File appDir = new File(savePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Slashes in the title would create subdirectories, so they become underscores; a null
        // title becomes the text "null" through String.valueOf.
        String fileName = String.valueOf(shoppingTitle).replace('/', '_') + MyTimeUtils.getAllTime(MyTimeUtils.getSystemTime()) + ".jpg";
        filePic = new File(appDir, fileName);
        boolean isSaved;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePic);
            // JPEG quality is 60. The method returns this compress result, so a failed encode
            // returns false even though the file and media entries are still created.
            isSaved = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", filePic.getAbsolutePath());
            contentValues.put("mime_type", "image/jpeg");
            // Registers the file in MediaStore by its absolute path, then broadcasts a media scan
            // for the same file so gallery apps list it.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(filePic));
            ShoppingShareActivity.this.sendBroadcast(scanIntent);
        } catch (IOException e) {
            // If opening the file failed, fos is still null; otherwise the stream is closed before
            // the method reports failure.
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
        if (isSaved) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the QR bitmap's pixel memory at once, and urlZX is then cleared so
        // nothing touches the recycled bitmap.
        if (urlZX!=null)
        {
            urlZX.recycle();
        }
        urlZX=null;
        cvShareDetail.destroyDrawingCache();
        super.onDestroy();
    }
}
