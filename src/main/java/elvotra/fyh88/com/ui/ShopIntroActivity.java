/*
 * Shows one shop's profile, loaded from the server by the "shoppingId" extra, and links to the
 * shop's QR code screen. onCreate binds views, then init requests the shop and fills the logo,
 * name, main business, contact, address and description from its shop info. The info field doubles
 * as a loaded flag: the QR code row opens ShopQRCodeActivity only after a successful load and
 * shows a tip otherwise. Both clickable views share one onClick that branches on view id.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

/**
 * 商铺简介
 */
public class ShopIntroActivity extends BaseAppCompatActivity implements View.OnClickListener {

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
    @BindView(R.id.tv_shop_name_same)
    TextView tvShopNameSame;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.rl_shop_qrcode)
    RelativeLayout rlShopQrcode;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    private Intent intent;
    private String shoppingId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_intro);
        ButterKnife.bind(this);
        intent = getIntent();

        // May be null if the caller set no extra; it is passed as is to the request and to the QR
        // code screen.
        shoppingId = intent.getStringExtra("shoppingId");

        // initViews and initEvents need the bound views, so they run after ButterKnife.bind; the
        // request in init comes last.
        initTheme(R.color.background_gray);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("店铺简介");
    }


    @Override
    protected void initEvents() {
        // Both views send clicks to this activity's onClick, which tells them apart by id.
        ivAppbarBack.setOnClickListener(this);
        rlShopQrcode.setOnClickListener(this);
        rlShopQrcode.setTag(this);
    }

    @Override
    protected void init() {

        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getShop(shoppingId, "", "", "", "", ""))
                .handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {

                    // Storing the reply here is what enables the QR code row in onClick.
                    info = (ShopItemEntity) httpMessage.obj;

                    FrescoUtils.showThumb(sdvShopLogo, info.getShopInfo().getShopLogoImageUrl(), 50, 50);

                    // Falls back to the seller info text when the shop name is empty or null.
                    if (!TextUtils.isEmpty(info.getShopInfo().getShopName())) {
                        tvShopName.setText(info.getShopInfo().getShopName());
                    } else {
                        tvShopName.setText(info.getShopInfo().getSellerInfo());
                    }


                    String shopMainBusiness = info.getShopInfo().getShopMainBusiness();

                    // Normalized so a null value does not print as the word null after the label
                    // on the next line; tvScope below gets the same normalized value.
                    if (TextUtils.isEmpty(shopMainBusiness)) {
                        shopMainBusiness = "";
                    }

                    tvShopScope.setText("主营:" + shopMainBusiness);

                    tvShopNameSame.setText(info.getShopInfo().getShopName());
                    tvPhoneNum.setText(info.getShopInfo().getShopContact());


                    // Area and street parts are joined with no separator, and each is skipped when
                    // empty, so a shop with neither shows an empty address.
                    String address = "";
                    if (!TextUtils.isEmpty(info.getShopInfo().getShopArea())) {
                        address = address + info.getShopInfo().getShopArea();
                    }

                    if (!TextUtils.isEmpty(info.getShopInfo().getShopAddress())) {
                        address = address + info.getShopInfo().getShopAddress();
                    }

                    tvAddress.setText(address);
                    tvScope.setText(shopMainBusiness);

                    tvDescription.setText(info.getShopInfo().getShopDescription());

                }

            }
        });


    }

    /**
     * Stays null until a successful load; a failed request leaves it null and keeps the QR code
     * row inactive.
     */
    private ShopItemEntity info = null;

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_appbar_back) {
            finish();
        } else if (id == R.id.rl_shop_qrcode) {
            // The QR code screen receives only shoppingId, not the loaded info; info just confirms
            // the shop loaded.
            if (info != null) {
                Intent intent = new Intent(this, ShopQRCodeActivity.class);
                intent.putExtra("shoppingId", shoppingId);
                startActivity(intent);
            } else {
                showTips(getString(R.string.no_intent));
            }
        }

    }
}
