/*
 * Lets the user preview and print QR-code labels for one or more products, in product mode or
 * dealer mode, on a Bluetooth label printer reached through the shared binder
 * NewMainActivity.myBinder. The product list arrives as JSON in the launching intent. Two server
 * requests then supply the shop title and the saved tag configuration, and initPrintText fills the
 * four tag captions and values from the first product. Tab changes, size tags, language toggles
 * and the parameter screen all lead into changeUi or initChange, which rewrite shared fields such
 * as url, printWidth, printHeight and the print*Tag and print*Line strings. A print press reports
 * statistics and then builds TSC label commands from those fields: one job for a single product,
 * or one job per product when there are several.
 */
package elvotra.fyh88.com.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.TagAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.CertificationEntity;
import elvotra.fyh88.com.entity.CustomDataEntity;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.PrintParameterEntity;
import elvotra.fyh88.com.entity.ShopSetEntity;
import elvotra.fyh88.com.entity.StatisticsPrintEntity;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.RegexValidateUtil;
import elvotra.fyh88.com.utils.ZXUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.DataForSendToPrinterTSC;

public class PrintQRCodeNewActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Holds the link encoded into the preview, the saved image and single-product labels. The
     * product form is SERVER/item/<id>; the dealer form adds fluctuating and dealerId query
     * parameters.
     */
    private String url = "";//二维码链接
    private TagAdapter mSizeTagAdapter;
    /**
     * Products parsed from the intent. Much of the screen reads index 0 and its first item, so the
     * list and each product's item list must be non-empty.
     */
    private List<UserProductEntity.ProductsBean> dataList;
    /**
     * Shop settings from getShopSetting. The field stays null until that request succeeds, and
     * initDerlaerUi refuses dealer mode while it is null.
     */
    private ShopSetEntity info;
    /**
     * The only widths ever set are 70, 80 and 40, and each one selects its own coordinates and
     * wrap width in the send methods.
     */
    private int printWidth = 0;//打印宽度
    private int printHeight = 0;//打印高度
    private int mTotalCopies = 1;
    private int mPrinterIndex = 0;
    /**
     * Cleared when the single-choice size tag is tapped off; both print buttons stop with a tip
     * while it is false.
     */
    private boolean isSizeSelected = true;//标签纸尺寸是否选择
    /**
     * Copy count passed to the print command. It keeps the last positive value read from
     * etPrintNum and refills that field when it is empty.
     */
    private int newPrintNum = 1;//每次打印新标签打印张数
    /**
     * Name of the first product, used for the label title wrap and for the saved image's file
     * name.
     */
    private String printTitle = "";// 商品标题
    /**
     * Set by init's shop request, changeUi and initDerlaerUi; both print buttons refuse to print
     * while it is empty.
     */
    private String printShopTitle = "";//商店标题
    /**
     * The four values follow the edit fields one step down: etPrintSecondLine writes
     * printFirstLine, and so on through etPrintFifthLine writing printFourthLine.
     */
    private String printFirstLine = "";//第一行内容
    private String printSecondLine = "";//第二行内容
    private String printThirdLine = "";//第三行内容
    private String printFourthLine = "";//第四行内容
    /**
     * Captions printed before each value, in the language currently shown.
     */
    private String printFirstTag = "";//第一行标签
    private String printSecondTag = "";//第二行标签
    private String printThirdTag = "";//第三行标签
    private String printFourthTag = "";//第四行标签
    /**
     * Chinese tag names, used to match attributes in multi-product printing and updated in both
     * languages.
     */
    private String printFirstCnTag = "";
    private String printSecondCnTag = "";
    private String printThirdCnTag = "";
    private String printFourthCnTag = "";
    /**
     * Set from the selected tab position. On single-product labels it decides the QR cell size and
     * whether the footer row is printed.
     */
    private int qrCodeType = 0;//二维码类型 0：商品 1：经销商
    /**
     * Either 1 or 2. It chooses which printer box is highlighted, whether the second size tag
     * reads 80*50 or 40*30, and the deviceInfo text sent with statistics.
     */
    private int printerType = 1;
    private String shopName;
    /**
     * True only from the moment initViews finds a saved Bluetooth tag until the first
     * showChangePrinterDialog call. That call then restores the saved printer's layout instead of
     * asking to disconnect.
     */
    private boolean isInitPrinter = false;
    /**
     * Value of the attribute named 成分 on the first product, printed only in the text-only 70 mm
     * layout.
     */
    private String printCF = "";
    /**
     * init resets this to cn after each successful parameter load.
     */
    private String languageTag = "cn";//en：英文 cn：中文
    /**
     * Raw custom-data record for key printParameter. It is null until loaded, and the
     * parameter-screen button does nothing while it is null.
     */
    private CustomDataEntity printInfo;
    /**
     * Parsed tag configuration. initChange reads it only when printInfo has a non-empty value, and
     * onActivityResult replaces it with the parameter screen's result.
     */
    private PrintParameterEntity data;
    /**
     * Refreshed in onStart; changeUi needs it before dealer mode can be allowed.
     */
    private CertificationEntity certificationInfo;
    private RelativeLayout rlyt;
    /**
     * Replaced on each showPop call; the cancel and confirm handlers dismiss whichever popup was
     * shown last.
     */
    private PopupWindow popupWindow;
    /**
     * Latest preview bitmap, recycled in onDestroy.
     */
    private Bitmap urlZX;

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.rl_print_qrcode)
    LinearLayout rlPrintQrcode;
    @BindView(R.id.tbl_printqrcode)
    TabLayout tblPrintqrcode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_print_title)
    TextView tvPrintTitle;
    @BindView(R.id.tv_fyh_url)
    TextView tvFyhUrl;
    @BindView(R.id.ftl_size)
    FlowTagLayout ftlSize;
    @BindView(R.id.tv_print_first_line)
    TextView tvPrintFirstLine;
    @BindView(R.id.et_print_second_line)
    EditText etPrintSecondLine;
    @BindView(R.id.tv_print_second_line)
    TextView tvPrintSecondLine;
    @BindView(R.id.et_print_third_line)
    EditText etPrintThirdLine;
    @BindView(R.id.tv_print_third_line)
    TextView tvPrintThirdLine;
    @BindView(R.id.et_print_fourth_line)
    EditText etPrintFourthLine;
    @BindView(R.id.tv_print_fourth_line)
    TextView tvPrintFourthLine;
    @BindView(R.id.et_print_fifth_line)
    EditText etPrintFifthLine;
    @BindView(R.id.tv_print_fifth_line)
    TextView tvPrintFifthLine;
    /**
     * Made visible only when the 80*50 size is chosen, the one width whose layouts print a third
     * tag row.
     */
    @BindView(R.id.rl_fourth_line)
    RelativeLayout rlFourthLine;
    /**
     * When checked, single-product labels drop the shop title and QR code and print only tag rows.
     */
    @BindView(R.id.cb_print_shopping)
    CheckBox cbPrintShopping;
    @BindView(R.id.btn_normal_down)
    Button btnNormalDown;
    @BindView(R.id.et_print_num)
    EditText etPrintNum;
    @BindView(R.id.btn_normal_up)
    Button btnNormalUp;
    @BindView(R.id.rl_price_hike)
    RelativeLayout rlPriceHike;
    @BindView(R.id.btn_price_hike_up)
    Button btnPriceHikeUp;
    @BindView(R.id.et_price_hike_num)
    EditText etPriceHikeNum;
    @BindView(R.id.btn_price_hike_down)
    Button btnPriceHikeDown;
    @BindView(R.id.btn_price_hike_type1)
    Button btnPriceHikeType1;
    @BindView(R.id.btn_price_hike_type2)
    Button btnPriceHikeType2;
    @BindView(R.id.btn_price_hike_type3)
    Button btnPriceHikeType3;
    @BindView(R.id.btn_price_hike_type4)
    Button btnPriceHikeType4;
    @BindView(R.id.btn_sure_print)
    Button btnSurePrint;
    @BindView(R.id.btn_save_qrcode)
    Button btnSaveQrcode;
    /**
     * Tapping this box switches to printerType 1 and rlPrinterXy switches to type 2. Each acts
     * only when the other type is current.
     */
    @BindView(R.id.rl_printer_jb)
    RelativeLayout rlPrinterJb;
    @BindView(R.id.rl_printer_xy)
    RelativeLayout rlPrinterXy;
    @BindView(R.id.btn_change_language)
    Button btnChangeLanguage;
    @BindView(R.id.btn_select_parameter)
    Button btnSelectParameter;
    @BindView(R.id.btn_sure_print_new)
    Button btnSurePrintNew;
    /**
     * Holds btn_sure_print_new. It is shown for a single product in product mode, in place of
     * btnSurePrint.
     */
    @BindView(R.id.ll_new_btn)
    LinearLayout llNewBtn;

    /**
     * Order matters here: views are bound first, dataList is parsed before initViews reads it,
     * listeners are wired next, and the network loads start last in init.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_qrcode_new);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        // The data extra must be a JSON array of products; the loop below and most of the screen
        // read from it.
        dataList = new Gson().fromJson(data, new TypeToken<List<UserProductEntity.ProductsBean>>() {
        }.getType());
        for (int i = 0; i < dataList.size(); i++) {
            // Only logs, but it reads the first item of every product, so each product needs at
            // least one item.
            showLogDebug("ElvoTra", "getCategoryDesc" + dataList.get(i).getCategoryDesc() + "---" + (dataList.get(i).getItemList().get(0)).getPrice());
        }
        shopName = intent.getStringExtra("shopName");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        SpannableStringBuilder style = new SpannableStringBuilder(cbPrintShopping.getText().toString());
        // Colours characters 4 to 7 of the checkbox label; the label must be at least 8 characters
        // long or setSpan throws.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cbPrintShopping.setText(style);

        mSizeTagAdapter = new TagAdapter(this);
        // Tab order fixes qrCodeType: position 0 is the product QR and position 1 the dealer QR.
        tblPrintqrcode.addTab(tblPrintqrcode.newTab().setText("产品二维码"));
        tblPrintqrcode.addTab(tblPrintqrcode.newTab().setText("经销商二维码"));

        // With several products the value fields are read-only, because the printed values come
        // from each product's own SKU and attributes in sendLabelWithResponse(List). Only
        // btnSurePrint is offered in that case.
        if (dataList.size() > 1) {
            etPrintSecondLine.setFocusable(false);
            etPrintSecondLine.setFocusableInTouchMode(false);

            etPrintThirdLine.setFocusable(false);
            etPrintThirdLine.setFocusableInTouchMode(false);

            etPrintFourthLine.setFocusable(false);
            etPrintFourthLine.setFocusableInTouchMode(false);

            etPrintFifthLine.setFocusable(false);
            etPrintFifthLine.setFocusableInTouchMode(false);
        } else {
            // A single product gets the llNewBtn row instead of btnSurePrint.
            llNewBtn.setVisibility(View.VISIBLE);
            btnSurePrint.setVisibility(View.GONE);
        }

        // Initial product-mode link, built from the first item of the first product.
        url = ConfigOptions.SERVER + "/item/" + ((dataList.get(0).getItemList()).get(0)).getId();

        printTitle = (dataList.get(0)).getName();
        Log.i("ElvoTra", "initViews: " + printTitle);
        // The first screen row shows the product title; it is not editable and is not one of the
        // four tag slots.
        tvPrintFirstLine.setText(printTitle);
        // single selection
        ftlSize.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        ftlSize.setAdapter(mSizeTagAdapter);
        // Position 1 starts as 80*50. showChangePrinterDialog swaps it to 40*30 for printerType 2,
        // and the select listener reads the tag title to tell the two apart.
        List<MyTag> sizeList = new ArrayList<>();
        sizeList.add(new MyTag(0, "70*40(mm)"));
        sizeList.add(new MyTag(1, "80*50(mm)"));
        mSizeTagAdapter.onlyAddAll(sizeList);
        // Default size, matching the 70*40 tag at position 0.
        printWidth = 70;
        printHeight = 40;
        if (!TextUtils.isEmpty(url)) {
            // The preview is 80 dp square, converted to pixels; the saved image uses 200 dp.
            urlZX = ZXUtils.encodeAsBitmap(url, this, DensityUtil.dip2px(this, 80));
            ivQrcode.setImageBitmap(urlZX);
        }
        // A non-empty Bluetooth tag means a printer was connected before. Its text is the
        // printerType number, so it must parse as an integer.
        if (!TextUtils.isEmpty(getBluetoothTag())) {
            isInitPrinter = true;
            printerType = Integer.parseInt(getBluetoothTag());
            // With isInitPrinter set, this call only restores the saved type's size layout.
            showChangePrinterDialog();
        }
    }


    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSelectParameter.setOnClickListener(this);
        btnChangeLanguage.setOnClickListener(this);
        btnSurePrint.setOnClickListener(this);

        btnNormalDown.setOnClickListener(this);
        btnNormalUp.setOnClickListener(this);

        btnPriceHikeUp.setOnClickListener(this);
        btnPriceHikeDown.setOnClickListener(this);
        // lengthfilter limits the hike to two decimal places.
        etPriceHikeNum.setFilters(new InputFilter[]{lengthfilter});
        btnPriceHikeType1.setOnClickListener(this);
        btnPriceHikeType2.setOnClickListener(this);
        btnPriceHikeType3.setOnClickListener(this);
        btnPriceHikeType4.setOnClickListener(this);

        rlPrinterJb.setOnClickListener(this);
        rlPrinterXy.setOnClickListener(this);

        btnSurePrintNew.setOnClickListener(this);
        btnSaveQrcode.setOnClickListener(this);
        tblPrintqrcode.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLogDebug("ElvoTra", tab.getPosition() + "");
                // The position maps straight to qrCodeType. changeUi may then select tab 0 again,
                // which fires this listener a second time with 0.
                qrCodeType = tab.getPosition();
                changeUi();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ftlSize.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View view, List<MyTag> selectList, List<Integer> selectIndexesList) {
                Log.i("ElvoTra", "onItemSelect: " + selected);
                // selected is false when the user taps the checked tag again, but the switch below
                // still runs for that position.
                isSizeSelected = selected;
                switch (position) {
                    case 0:
                        printWidth = 70;
                        printHeight = 40;
                        rlFourthLine.setVisibility(View.GONE);
                        // initChange reloads the tag set for the new width: the three-line set for
                        // 70 and 40 mm, and the four-line set for 80 mm.
                        initChange();
                        break;
                    case 1:
                        // Position 1 holds either 80*50 or 40*30 depending on printerType, so the
                        // tag title decides the size.
                        if (mSizeTagAdapter.getTagTitle(position).equals("80*50(mm)")) {
                            printWidth = 80;
                            printHeight = 50;
                            rlFourthLine.setVisibility(View.VISIBLE);
                        } else if (mSizeTagAdapter.getTagTitle(position).equals("40*30(mm)")) {
                            printWidth = 40;
                            printHeight = 30;
                            rlFourthLine.setVisibility(View.GONE);
                        }
                        initChange();
                        break;
                }

            }
        });
        // Each watcher mirrors its field into the matching print*Line field, so text set in code
        // through setText is mirrored as well.
        etPrintSecondLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                printFirstLine = s.toString();
            }
        });
        etPrintThirdLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                printSecondLine = s.toString();

            }
        });
        etPrintFourthLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                printThirdLine = s.toString();

            }
        });
        etPrintFifthLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                printFourthLine = s.toString();

            }
        });
        etPriceHikeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change rebuilds the dealer link from the typed hike and the user's IM id,
                // whichever tab is showing, and redraws the preview. The preset buttons and
                // changeDealerPrice reach this watcher through setText.
                url = ConfigOptions.SERVER + "/convenient-item.twig?id=" + ((dataList.get(0).getItemList()).get(0)).getId() + "&fluctuating=" + s.toString() + "&dealerId=" + getIMId();
                showLogDebug("ElvoTra", "url:" + url);
                if (!TextUtils.isEmpty(url)) {
                    urlZX = ZXUtils.encodeAsBitmap(url, PrintQRCodeNewActivity.this, DensityUtil.dip2px(PrintQRCodeNewActivity.this, 80));
                    ivQrcode.setImageBitmap(urlZX);
                }
            }
        });
    }

    /**
     * Applies qrCodeType. Product mode restores the product link and the intent's shop name.
     * Dealer mode passes through gates in order: logged in, certification loaded, certification
     * present, status 2 and type 3. A failure at a gate shows a tip or opens a screen and selects
     * tab 0 again, which reruns this method in product mode.
     */
    private void changeUi() {
        if (qrCodeType == 0) {
            tvFyhUrl.setVisibility(View.VISIBLE);
            rlPriceHike.setVisibility(View.GONE);
            url = ConfigOptions.SERVER + "/item/" + ((dataList.get(0).getItemList()).get(0)).getId();
            urlZX = ZXUtils.encodeAsBitmap(url, this, DensityUtil.dip2px(this, 80));
            ivQrcode.setImageBitmap(urlZX);
            // Product mode titles the label with the intent's shopName, not with the fallback
            // chosen in init.
            tvPrintTitle.setText(shopName);
            printShopTitle = shopName;
            if (dataList.size() == 1) {
                llNewBtn.setVisibility(View.VISIBLE);
                btnSurePrint.setVisibility(View.GONE);
            }
        } else {
            // A single product in dealer mode prints through btnSurePrint; product mode goes back
            // to llNewBtn.
            if (dataList.size() == 1) {
                llNewBtn.setVisibility(View.GONE);
                btnSurePrint.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(getUsername())) {
                // Not logged in: open login and fall back to the product tab. onStart fetches
                // certification again when the user returns.
                startActivity(new Intent(this, LoginActivity.class));
                tblPrintqrcode.getTabAt(0).select();
            } else {
                if (certificationInfo != null) {
                    // With no certification record, the popup points the user to dealer
                    // verification.
                    if (certificationInfo.getCertification() == null) {
                        showTips("请先进行经销商认证！");
                        tblPrintqrcode.getTabAt(0).select();
                        showPop();
                    } else {
                        // Status 1 shows the pending-review tip and status 3 the rejection tip;
                        // only status 2 continues.
                        if (certificationInfo.getCertification().getStatus() == 1) {
                            tblPrintqrcode.getTabAt(0).select();
                            showTips("您的认证正在审核中，暂时无法打印经销商二维码！");
                        } else if (certificationInfo.getCertification().getStatus() == 3) {
                            tblPrintqrcode.getTabAt(0).select();
                            showTips("您的认证已被拒绝，暂时无法打印经销商二维码");
                        } else if (certificationInfo.getCertification().getStatus() == 2) {
                            // An approved certification unlocks dealer mode only with type 3;
                            // other types get the verification popup.
                            if (certificationInfo.getCertification().getType() == 3) {
                                initDerlaerUi();
                            } else {
                                tblPrintqrcode.getTabAt(0).select();
                                showTips("您不是经销商，无法打印经销商二维码");
                                tblPrintqrcode.getTabAt(0).select();
                                showPop();
                            }
                        }
                    }
                } else {
                    // certificationInfo is still null, either because the request has not finished
                    // or because it failed.
                    showTips(getString(R.string.no_intent));
                    tblPrintqrcode.getTabAt(0).select();
                }
            }
        }
    }

    /**
     * Inflates the dealer-verification prompt and shows it centred over the page, dimming the
     * window to half opacity until it is dismissed. Its two buttons use this activity as listener,
     * so onClick handles btn_pop_cancel and btn_pop_sure.
     */
    private void showPop() {
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_verify_dealer, null);
        rlyt.findViewById(R.id.btn_pop_cancel).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_pop_sure).setOnClickListener(this);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets touches outside dismiss the window on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(rlPrintQrcode, Gravity.CENTER, 0, 0);
        // The dismiss listener below restores full opacity however the popup closes.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, 0.5 for dimmed or 1 for normal. Changes to the
     * attributes take effect only once setAttributes is called.
     */
    public void setWindowBackground(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Switches the screen to dealer mode after changeUi has passed its gates. It needs the shop
     * settings and refuses the dealer's own product. It then shows the dealer's shop name, the
     * price-hike row and the dealer link.
     */
    private void initDerlaerUi() {
        if (info == null) {
            showTips(getString(R.string.no_intent));
            return;
        }
        // getIMId must parse as an integer. A product whose account id equals it belongs to this
        // dealer.
        if (dataList.get(0).getAccountId() == Integer.parseInt(getIMId())) {
            showTips("经销商无法打印自身经销商二维码！");
            tblPrintqrcode.getTabAt(0).select();
            return;
        }
        tvPrintTitle.setText(info.getShopName());
        printShopTitle = info.getShopName();
        rlPriceHike.setVisibility(View.VISIBLE);
        tvFyhUrl.setVisibility(View.GONE);
        // Uses the hike field as it stands, which may be empty, leaving fluctuating= with no
        // value.
        url = ConfigOptions.SERVER + "/convenient-item.twig?id=" + ((dataList.get(0).getItemList()).get(0)).getId() + "&fluctuating=" + etPriceHikeNum.getText().toString() + "&dealerId=" + getIMId();
        if (!TextUtils.isEmpty(url)) {
            urlZX = ZXUtils.encodeAsBitmap(url, this, DensityUtil.dip2px(this, 80));
            ivQrcode.setImageBitmap(urlZX);
        }
    }

    /**
     * Puts the four tag captions on screen and refills the four values from the first product. The
     * edit fields are shifted by one: etPrintSecondLine holds the first tag's value, because the
     * first row on screen is the title. The Cn copies always take the Chinese tags, in either
     * language.
     */
    private void initPrintText(String firstTag, String secondTag, String thirdTag, String fourthTag, String languageTag, String enFirstTag, String enSecondTag, String enThridTag, String enFourthTag) {
        // This class only ever sets cn or en, so any value other than cn shows the English
        // captions.
        if (languageTag.equals("cn")) {
            tvPrintSecondLine.setText(firstTag);
            tvPrintThirdLine.setText(secondTag);
            tvPrintFourthLine.setText(thirdTag);
            tvPrintFifthLine.setText(fourthTag);
            printFirstTag = firstTag;
            printSecondTag = secondTag;
            printThirdTag = thirdTag;
            printFourthTag = fourthTag;
            printFirstCnTag = firstTag;
            printSecondCnTag = secondTag;
            printThirdCnTag = thirdTag;
            printFourthCnTag = fourthTag;
        } else {
            tvPrintSecondLine.setText(enFirstTag);
            tvPrintThirdLine.setText(enSecondTag);
            tvPrintFourthLine.setText(enThridTag);
            tvPrintFifthLine.setText(enFourthTag);
            printFirstTag = enFirstTag;
            printSecondTag = enSecondTag;
            printThirdTag = enThridTag;
            printFourthTag = enFourthTag;
            printFirstCnTag = firstTag;
            printSecondCnTag = secondTag;
            printThirdCnTag = thirdTag;
            printFourthCnTag = fourthTag;
        }

        // Clearing first stops values from the previous tag set lingering when a tag has no match.
        // setText also fires the watchers, which rewrite the same fields.
        etPrintSecondLine.setText("");
        etPrintThirdLine.setText("");
        etPrintFourthLine.setText("");
        etPrintFifthLine.setText("");
        printFirstLine = "";
        printSecondLine = "";
        printThirdLine = "";
        printFourthLine = "";

        // A tag equal to 货号 (paired with ITEM NO) takes the SKU code. Straight double quotes
        // become ” because the TSC text command wraps its content in double quotes.
        if (firstTag.equals("货号")) {
            printFirstLine = (dataList.get(0)).getSkuCode().replace("\"", "”");
            etPrintSecondLine.setText((dataList.get(0)).getSkuCode().replace("\"", "”"));
        }
        if (secondTag.equals("货号")) {
            printSecondLine = (dataList.get(0)).getSkuCode().replace("\"", "”");
            etPrintThirdLine.setText((dataList.get(0)).getSkuCode().replace("\"", "”"));
        }
        if (thirdTag.equals("货号")) {
            printThirdLine = (dataList.get(0)).getSkuCode().replace("\"", "”");
            etPrintFourthLine.setText((dataList.get(0)).getSkuCode().replace("\"", "”"));
        }
        if (fourthTag.equals("货号")) {
            printFourthLine = (dataList.get(0)).getSkuCode().replace("\"", "”");
            etPrintFifthLine.setText((dataList.get(0)).getSkuCode().replace("\"", "”"));
        }
        // The attribute scan runs after the SKU checks, so an attribute named like a tag overrides
        // the SKU value, and with duplicate names the last one wins. Attribute values are stored
        // unchanged here; their quotes are replaced at send time.
        if ((dataList.get(0)).getAttributes().size() > 0) {
            for (int i = 0; i < (dataList.get(0)).getAttributes().size(); i++) {
                if (((dataList.get(0)).getAttributes().get(i)).getAttributeName().equals(firstTag)) {
                    printFirstLine = ((dataList.get(0)).getAttributes().get(i)).getAttributeDefaultValue();
                    etPrintSecondLine.setText(((dataList.get(0)).getAttributes().get(i)).getAttributeDefaultValue());
                }
                if (((dataList.get(0)).getAttributes().get(i)).getAttributeName().equals(secondTag)) {
                    printSecondLine = ((dataList.get(0)).getAttributes().get(i)).getAttributeDefaultValue();
                    etPrintThirdLine.setText(((dataList.get(0)).getAttributes().get(i)).getAttributeDefaultValue());
                }
                if (((dataList.get(0)).getAttributes().get(i)).getAttributeName().equals(thirdTag)) {
                    printThirdLine = ((dataList.get(0)).getAttributes().get(i)).getAttributeDefaultValue();
                    etPrintFourthLine.setText(((dataList.get(0)).getAttributes().get(i)).getAttributeDefaultValue());
                }
                if (((dataList.get(0)).getAttributes().get(i)).getAttributeName().equals(fourthTag)) {
                    printFourthLine = ((dataList.get(0)).getAttributes().get(i)).getAttributeDefaultValue();
                    etPrintFifthLine.setText(((dataList.get(0)).getAttributes().get(i)).getAttributeDefaultValue());
                }
                // Captured for the text-only 70 mm layout, which prints a composition row after
                // the tag rows.
                if (((dataList.get(0)).getAttributes().get(i)).getAttributeName().equals("成分")) {
                    printCF = ((dataList.get(0)).getAttributes().get(i)).getAttributeDefaultValue();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        initCertification();
        super.onStart();
    }

    /**
     * Skips the request when no user is logged in, leaving certificationInfo unchanged. On failure
     * it keeps the old value and shows the generic tip.
     */
    private void initCertification() {
        if (!TextUtils.isEmpty(getUsername())) {
            new RetrofitRequest<CertificationEntity>(ApiRequest.getApiElvoTra(this).getCertification()).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage mHttpMessage) {
                    // Hides the progress dialog whatever the outcome.
                    hidePreDialog();
                    if (mHttpMessage.isSuccess()) {
                        certificationInfo = (CertificationEntity) mHttpMessage.obj;
                    } else {
                        showTips(getResources().getString(R.string.no_intent));
                    }
                }
            });
        }
    }


    @Override
    protected void init() {
        new RetrofitRequest<ShopSetEntity>(ApiRequest.getApiElvoTra(this).getShopSetting()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage mHttpMessage) {
                if (mHttpMessage.isSuccess()) {
                    info = (ShopSetEntity) mHttpMessage.obj;
                    // Title precedence is the intent's shopName, then the shop's own name, then a
                    // fixed fallback, so printShopTitle ends up non-empty here.
                    if (TextUtils.isEmpty(shopName)) {
                        if (!TextUtils.isEmpty(info.getShopName())) {
                            tvPrintTitle.setText(info.getShopName());
                            printShopTitle = info.getShopName();
                        } else {
                            tvPrintTitle.setText("FYH88.COM");
                            printShopTitle = "FYH88.COM";
                        }
                    } else {
                        tvPrintTitle.setText(shopName);
                        printShopTitle = shopName;
                    }
                }
            }
        });
        // Custom-data key under which the tag configuration is stored as JSON.
        HashMap<String, Object> mHash = new HashMap<>();
        mHash.put("key", "printParameter");
        new RetrofitRequest<CustomDataEntity>(ApiRequest.getApiElvoTra(this).getCustomData(mHash)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage mHttpMessage) {
                if (mHttpMessage.isSuccess()) {
                    printInfo = (CustomDataEntity) mHttpMessage.obj;
                    if (!TextUtils.isEmpty(printInfo.getValue())) {
                        data = new Gson().fromJson(printInfo.getValue(), new TypeToken<PrintParameterEntity>() {
                        }.getType());
                        // A three-line set with more than one entry supplies entries 0, 1 and 2
                        // for the first, second and fourth slots. The third slot gets empty tags
                        // because the 70 and 40 mm layouts print no third row.
                        if (data.getPrintThreeLines().size() > 1) {
                            initPrintText((data.getPrintThreeLines()).get(0).getCn(),
                                    (data.getPrintThreeLines()).get(1).getCn(), "",
                                    (data.getPrintThreeLines()).get(2).getCn(), languageTag,
                                    (data.getPrintThreeLines()).get(0).getEn(),
                                    (data.getPrintThreeLines()).get(1).getEn(), "",
                                    (data.getPrintThreeLines()).get(2).getEn());
                        } else {
                            initPrintText("货号", "克重", "门幅", "成分", languageTag, "ITEM NO", "WEIGHT", "WIDTH", "COMP");
                        }
                    } else {
                        // With no stored configuration, the built-in captions are used, paired cn
                        // and en.
                        initPrintText("货号", "克重", "门幅", "成分", languageTag, "ITEM NO", "WEIGHT", "WIDTH", "COMP");
                    }
                    // Each successful load resets the language to cn and calls initChange, which
                    // rebuilds the captions for the current width. The calls above therefore hold
                    // only until this point.
                    btnChangeLanguage.setTag("cn");
                    languageTag = "cn";
                    initChange();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_appbar_back) {
            finish();
        } else if (id == R.id.btn_select_parameter) {
            // Waits for the custom-data load. It sends the width as a string and the current
            // configuration as JSON; the result comes back through onActivityResult.
            if (printInfo != null) {
                Intent intent = new Intent(PrintQRCodeNewActivity.this, SelectParameterActivity.class);
                intent.putExtra("width", printWidth + "");
                // When no configuration is stored, an empty PrintParameterEntity is sent rather
                // than the built-in captions in use.
                if (TextUtils.isEmpty(printInfo.getValue())) {
                    data = new PrintParameterEntity();
                }
                intent.putExtra("data", new Gson().toJson(data));
                startActivityForResult(intent, StateCodeConfig.SELECT_PARAMETER_REQUEST_CODE);
            }
        } else if (id == R.id.btn_change_language) {
            // The button tag holds the current language. init's parameter load sets it to cn, and
            // this toggle reads it.
            if (btnChangeLanguage.getTag().toString().equals("cn")) {
                showTips("已经切换为英文模式");
                btnChangeLanguage.setTag("en");
                btnChangeLanguage.setText("英文");
                languageTag = "en";
                // initChange also refills every value from the first product, so hand edits to the
                // value fields are lost on a language switch.
                initChange();
            } else {
                showTips("已经切换为中文模式");
                btnChangeLanguage.setTag("cn");
                btnChangeLanguage.setText("中文");
                languageTag = "cn";
                initChange();
            }
        } else if (id == R.id.btn_normal_down) {
            // changeNum(1) counts down; any other flag counts up.
            changeNum(1);
        } else if (id == R.id.btn_normal_up) {
            changeNum(2);
        } else if (id == R.id.btn_sure_print) {
            showLogDebug("ElvoTra", "url:" + url);
            if (TextUtils.isEmpty(printShopTitle)) {
                showTips(getString(R.string.no_intent));
                return;
            }
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter == null) {
                showTips("对不起 您手机的蓝牙不可用");
                return;
            } else {
                Log.i("ElvoTra", "initEvents: 蓝牙可用");
                if (!defaultAdapter.isEnabled()) {
                    // Asks the system to turn Bluetooth on and stops; the user must press print
                    // again afterwards.
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    return;
                }
            }
            if (!isSizeSelected) {
                showTips("请至少选择一种尺寸");
                return;
            } else {
                // An empty count field is refilled with the last copy count. A zero or negative
                // number is not taken, so the previous newPrintNum is printed, while
                // statisticsPrintMessage reports the field's own number.
                if (TextUtils.isEmpty(etPrintNum.getText().toString())) {
                    etPrintNum.setText(newPrintNum + "");
                }
                int num = Integer.parseInt(etPrintNum.getText().toString());
                if (num > 0) {
                    newPrintNum = num;
                }
                // With no saved printer, the user is guided to pair and connect instead of
                // printing.
                if (TextUtils.isEmpty(getBluetoothTag())) {
                    showBlueToothSelectDialog();
                } else {
                    // Statistics are sent before the print job and do not wait for its outcome.
                    statisticsPrintMessage();
                    if (dataList.size() > 1) {
                        sendLabelWithResponse(dataList);
                    } else {
                        sendLabelWithResponse();
                    }
                }
            }
        } else if (id == R.id.btn_sure_print_new) {
            showLogDebug("ElvoTra", "url:" + url);
            if (TextUtils.isEmpty(printShopTitle)) {
                showTips(getString(R.string.no_intent));
                return;
            }
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            if (btAdapter == null) {
                showTips("对不起 您手机的蓝牙不可用");
                return;
            } else {
                Log.i("ElvoTra", "initEvents: 蓝牙可用");
                if (!btAdapter.isEnabled()) {
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    return;
                }
            }
            if (!isSizeSelected) {
                showTips("请至少选择一种尺寸");
                return;
            } else {
                if (TextUtils.isEmpty(etPrintNum.getText().toString())) {
                    etPrintNum.setText(newPrintNum + "");
                }
                int num = Integer.parseInt(etPrintNum.getText().toString());
                if (num > 0) {
                    newPrintNum = num;
                }
                if (TextUtils.isEmpty(getBluetoothTag())) {
                    showBlueToothSelectDialog();
                } else {
                    statisticsPrintMessage();
                    if (dataList.size() > 1) {
                        sendLabelWithResponse(dataList);
                    } else {
                        sendLabelWithResponse();
                    }
                }
            }
        } else if (id == R.id.btn_price_hike_up) {
            // The hike buttons act only on a non-empty field, because changeDealerPrice parses the
            // text as a double.
            if (!TextUtils.isEmpty(etPriceHikeNum.getText().toString())) {
                changeDealerPrice("up");
            }
        } else if (id == R.id.btn_price_hike_down) {
            if (!TextUtils.isEmpty(etPriceHikeNum.getText().toString())) {
                changeDealerPrice("down");
            }
        } else if (id == R.id.btn_price_hike_type1) {
            // Presets go through setText, which fires the hike watcher and rebuilds the dealer
            // link.
            etPriceHikeNum.setText("0.5");
        } else if (id == R.id.btn_price_hike_type2) {
            etPriceHikeNum.setText("1");
        } else if (id == R.id.btn_price_hike_type3) {
            etPriceHikeNum.setText("1.5");
        } else if (id == R.id.btn_price_hike_type4) {
            etPriceHikeNum.setText("2");
        } else if (id == R.id.btn_pop_cancel) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else if (id == R.id.btn_pop_sure) {
            // Opens dealer verification; onStart fetches certification again when the user comes
            // back.
            startActivity(new Intent(PrintQRCodeNewActivity.this, VerifyDealerActivity.class));
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else if (id == R.id.rl_printer_jb) {
            // Acts only when the other printer type is current. showChangePrinterDialog then
            // switches the type or asks to disconnect.
            if (printerType == 2) {
                showChangePrinterDialog();
            }
        } else if (id == R.id.rl_printer_xy) {
            if (printerType == 1) {
                showChangePrinterDialog();
            }
        } else if (id == R.id.btn_save_qrcode) {
            // Encodes the current url again at 200 dp, so the saved image is larger than the 80 dp
            // preview.
            Bitmap qrBitmap = ZXUtils.encodeAsBitmap(url, this, DensityUtil.dip2px(this, 200));
            if (saveImageToGallery(qrBitmap)) {
                showTips("保存成功，您可以在相册中查看二维码");
            } else {
                showTips("保存失败");
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 into elvotra/QRCode under external storage, then
     * registers it with the media store and asks the media scanner to index it. It returns the
     * result of compress, or false on any IOException, closing the stream first in that case.
     */
    public boolean saveImageToGallery(Bitmap mBitmap) {
        String sdDir = Environment.getExternalStorageDirectory() + "/elvotra/QRCode/";
        File appDir = new File(sdDir);
        // The result of mkdirs is not checked; a missing directory surfaces as an IOException when
        // the stream opens.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A '/' in the product name would be read as a path separator, so it becomes '_'; a time
        // string from MyTimeUtils is appended before the extension.
        String fileName = printTitle.replace('/', '_') + MyTimeUtils.getAllTime((MyTimeUtils.getSystemTime())) + ".jpg";
        File file = new File(appDir, fileName);
        boolean saveImageToGallery = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            saveImageToGallery = mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            //保存图片后发送广播通知更新数据库
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The broadcast asks the media scanner to index the new file so gallery apps can list
            // it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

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
        return saveImageToGallery;
    }

    /**
     * Reports a print to the server. It sends one entry per product with the first item's id and
     * the count typed in etPrintNum, a printer label chosen by printerType, and a string of the
     * phone's manufacturer, brand, model and Android release. The response is only logged.
     */
    private void statisticsPrintMessage() {
        HashMap<String, Object> mHashMap = new HashMap<>();

        List<StatisticsPrintEntity> printList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            StatisticsPrintEntity printEntity = new StatisticsPrintEntity();
            printEntity.setItemId((dataList.get(i).getItemList()).get(0).getId());
            // Parses the count field directly; the print button has already refilled it if it was
            // empty.
            printEntity.setPrintCount(Integer.parseInt(etPrintNum.getText().toString()));
            printList.add(printEntity);
        }
        String deviceInfo = "";
        // printerType 1 and any other value map to two fixed printer descriptions.
        if (printerType == 1) {
            deviceInfo = "佳博打印机";
        } else {
            deviceInfo = "芯烨便携打印机";
        }
        String printerInfo = "生产厂商：" + Build.MANUFACTURER + "--品牌：" + Build.BRAND + "--型号：" + Build.MODEL + "--安卓版本：" + Build.VERSION.RELEASE;
        mHashMap.put("printDataListJson", new Gson().toJson(printList));
        mHashMap.put("deviceInfo", deviceInfo);
        mHashMap.put("printerInfo", printerInfo);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).statisticsPrint(mHashMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage mHttpMessage) {
                if (mHttpMessage.isSuccess()) {
                    showLogDebug("ElvoTra", "统计成功");
                }
            }
        });

    }

    /**
     * Switches between printer types 1 and 2. With no saved connection it toggles at once:
     * highlight, second size tag (80*50 for type 1, 40*30 for type 2), a reset to 70*40, and
     * printerType. With a saved connection, the first call after initViews only restores type 2's
     * layout. Later calls ask to disconnect, and the type toggles only after the disconnect
     * succeeds.
     */
    private void showChangePrinterDialog() {
        if (TextUtils.isEmpty(getBluetoothTag())) {
            if (printerType == 2) {
                rlPrinterJb.setBackground(getResources().getDrawable(R.drawable.style_frame_gray5_select));
                rlPrinterXy.setBackground(getResources().getDrawable(R.drawable.style_frame_gray5));
                mSizeTagAdapter.changeItem(1, new MyTag(1, "80*50(mm)"));
                // Resets the selection to the first tag, 70*40, because the second tag's size is
                // changing.
                mSizeTagAdapter.changeListChecked(0, true);
                printWidth = 70;
                printHeight = 40;
                // The type flips last, so the branch above was chosen by the old type.
                printerType = 1;
            } else if (printerType == 1) {
                rlPrinterJb.setBackground(getResources().getDrawable(R.drawable.style_frame_gray5));
                rlPrinterXy.setBackground(getResources().getDrawable(R.drawable.style_frame_gray5_select));
                mSizeTagAdapter.changeItem(1, new MyTag(1, "40*30(mm)"));
                mSizeTagAdapter.changeListChecked(0, true);
                rlFourthLine.setVisibility(View.GONE);
                printWidth = 70;
                printHeight = 40;
                printerType = 2;
                // Reloads the tags for the 70 mm width; the type 1 branch above does not call
                // initChange.
                initChange();
            }
        } else {
            // A non-empty Bluetooth tag means a printer is saved as connected.
            if (isInitPrinter) {
                //之前连接过蓝牙 进入页面时选中对应的打印机尺寸
                if (printerType == 2) {
                    rlPrinterJb.setBackground(getResources().getDrawable(R.drawable.style_frame_gray5));
                    rlPrinterXy.setBackground(getResources().getDrawable(R.drawable.style_frame_gray5_select));
                    mSizeTagAdapter.changeItem(1, new MyTag(1, "40*30(mm)"));
                    mSizeTagAdapter.changeListChecked(0, true);
                    printWidth = 70;
                    printHeight = 40;
                }
                // Cleared after the first call so that later taps take the disconnect path.
                isInitPrinter = false;
            } else {
                //提示断开连接
                showCustomMutiDialog("提示", "您更换了打印机，是否断开当前打印机连接？",
                        new ProgressDialog.DialogClick() {
                            @Override
                            public void CancelClick() {

                            }

                            @Override
                            public void OkClick() {
                                // Disconnects through the shared binder. The saved tag is cleared
                                // and the type flipped only on success, so a failed disconnect
                                // leaves the current printer selected.
                                NewMainActivity.myBinder.DisconnectCurrentPort(new TaskCallback() {
                                    @Override
                                    public void OnSucceed() {
                                        showTips("已断开连接");
                                        saveBluetoothTag("");
                                        if (printerType == 2) {
                                            rlPrinterJb.setBackground(getResources().getDrawable(R.drawable.style_frame_gray5_select));
                                            rlPrinterXy.setBackground(getResources().getDrawable(R.drawable.style_frame_gray5));
                                            mSizeTagAdapter.changeItem(1, new MyTag(1, "80*50(mm)"));
                                            mSizeTagAdapter.changeListChecked(0, true);
                                            printWidth = 70;
                                            printHeight = 40;
                                            printerType = 1;
                                        } else if (printerType == 1) {
                                            rlPrinterJb.setBackground(getResources().getDrawable(R.drawable.style_frame_gray5));
                                            rlPrinterXy.setBackground(getResources().getDrawable(R.drawable.style_frame_gray5_select));
                                            mSizeTagAdapter.changeListChecked(0, true);
                                            mSizeTagAdapter.changeItem(1, new MyTag(1, "40*30(mm)"));
                                            mSizeTagAdapter.changeListChecked(0, true);
                                            printWidth = 70;
                                            printHeight = 40;
                                            printerType = 2;
                                        }
                                    }

                                    @Override
                                    public void OnFailed() {
                                        showTips("打印机出错");
                                    }
                                });
                            }
                        });
            }
        }
    }

    /**
     * Steps the hike by 0.10 and writes it back with two decimals, which fires the hike watcher
     * and redraws the dealer link. For example, 1.00 up gives 1.10, and 0.05 down gives -0.05,
     * which is written as 0.
     */
    private void changeDealerPrice(String flag) {

        if (flag.equals("up")) {
            Double num = Double.parseDouble(etPriceHikeNum.getText().toString()) + 0.10;
            etPriceHikeNum.setText(String.format("%.2f", num));
        } else {
            // A value of exactly zero refuses to go lower and shows a tip.
            if (Double.parseDouble(etPriceHikeNum.getText().toString()) == 0) {
                showTips("价格已为0，不能减少!");
                return;
            } else {
                Double num = Double.parseDouble(etPriceHikeNum.getText().toString()) - 0.10;
                // A step below zero writes 0 instead of a negative value.
                if (num < 0) {
                    etPriceHikeNum.setText("0");
                } else {
                    etPriceHikeNum.setText(String.format("%.2f", num));
                }

            }
        }
    }

    /**
     * Rebuilds the captions and values for the current width and language. A stored configuration
     * gives its three-line set for 70 and 40 mm and its four-line set for 80 mm. The built-in
     * captions are used when a set has one entry or fewer, or when nothing is stored. data must be
     * parsed whenever printInfo has a value.
     */
    private void initChange() {
        if (printInfo != null && !TextUtils.isEmpty(printInfo.getValue())) {
            // The 70 and 40 mm labels print no third tag row, so the third slot gets empty tags.
            if (printWidth == 70 || printWidth == 40) {
                if (data.getPrintThreeLines().size() > 1) {
                    initPrintText((data.getPrintThreeLines()).get(0).getCn(),
                            (data.getPrintThreeLines()).get(1).getCn(), "",
                            (data.getPrintThreeLines()).get(2).getCn(), languageTag,
                            (data.getPrintThreeLines()).get(0).getEn(),
                            (data.getPrintThreeLines()).get(1).getEn(), "",
                            (data.getPrintThreeLines()).get(2).getEn());
                } else {
                    initPrintText("货号", "克重", "门幅", "成分", languageTag, "ITEM NO", "WEIGHT", "WIDTH", "COMP");
                }
            } else {
                if (data.getPrintFourLines().size() > 1) {
                    initPrintText((data.getPrintFourLines()).get(0).getCn(),
                            (data.getPrintFourLines()).get(1).getCn(),
                            (data.getPrintFourLines()).get(2).getCn(),
                            (data.getPrintFourLines()).get(3).getCn(), languageTag,
                            (data.getPrintFourLines()).get(0).getEn(),
                            (data.getPrintFourLines()).get(1).getEn(),
                            (data.getPrintFourLines()).get(2).getEn(),
                            (data.getPrintFourLines()).get(3).getEn());
                } else {
                    initPrintText("货号", "克重", "门幅", "成分", languageTag, "ITEM NO", "WEIGHT", "WIDTH", "COMP");
                }
            }
        } else {
            initPrintText("货号", "克重", "门幅", "成分", languageTag, "ITEM NO", "WEIGHT", "WIDTH", "COMP");
        }

    }

    /**
     * Counts the copy field down (flag 1) or up (any other flag). Text that is not a number counts
     * as 0, so up writes 1 and down shows the one-copy minimum tip; down never goes below 1.
     */
    private void changeNum(int flag) {
        int num;
        try {
            num = Integer.parseInt(etPrintNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (flag == 1) {
            if (num > 1) {
                etPrintNum.setText((num - 1) + "");
            } else {
                showTips("最少打印一张");
            }
        } else {
            etPrintNum.setText((num + 1) + "");
        }
    }

    /**
     * Prints one label design for the single product, built from the screen's fields and sent
     * through the shared binder. The command list is built in processDataBeforeSend, which the
     * binder calls to obtain the bytes.
     */
    private void sendLabelWithResponse() {
        NewMainActivity.myBinder.WriteSendData(new TaskCallback() {
            @Override
            public void OnSucceed() {
                showLogDebug("ElvoTra", "打印成功");
            }

            @Override
            public void OnFailed() {
                // Clearing the tag sends the next print press to showBlueToothSelectDialog.
                saveBluetoothTag("");
                showTips("打印失败,请重新连接");
            }
        }, new ProcessData() {
            @Override
            public List<byte[]> processDataBeforeSend() {
                List<byte[]> list = new ArrayList<byte[]>();
                // 设置标签尺寸，按照实际尺寸设置
                list.add(DataForSendToPrinterTSC.sizeBymm(printWidth, printHeight));
                // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
                list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
                // 清除打印缓冲区
                list.add(DataForSendToPrinterTSC.cls());

                // Commands go in order: size, gap, clear and direction, then the content, with the
                // print command for newPrintNum copies added last.
                list.add(DataForSendToPrinterTSC.direction(0));
                // The quote replacement is written back into the fields, so it persists after the
                // job.
                printFirstTag = printFirstTag.replace("\"", "”");
                printFirstLine = printFirstLine.replace("\"", "”");
                printSecondTag = printSecondTag.replace("\"", "”");
                printSecondLine = printSecondLine.replace("\"", "”");
                printThirdTag = printThirdTag.replace("\"", "”");
                printThirdLine = printThirdLine.replace("\"", "”");
                printFourthTag = printFourthTag.replace("\"", "”");
                printFourthLine = printFourthLine.replace("\"", "”");
                // Unchecked gives the layout with shop title and QR code plus tag rows beside
                // them; checked gives text-only rows at x 50.
                if (!cbPrintShopping.isChecked()) {
                    if (printWidth != 40) {
                        // Shop title at double width and height; 40 mm labels leave it out.
                        list.add(DataForSendToPrinterTSC.text(30, 24, "TSS24.BF2", 0, 2, 2, printShopTitle));
                        // Product-mode QR uses cell size 5 and dealer mode 4; the 40 mm label uses
                        // 3 at its own position.
                        if (qrCodeType == 0) {
                            list.add(DataForSendToPrinterTSC.qrCode(30, 90, "M", 5, "A", 0, "M2", "S7", url));
                        } else {
                            list.add(DataForSendToPrinterTSC.qrCode(30, 90, "M", 4, "A", 0, "M2", "S7", url));
                        }
                    } else {
                        list.add(DataForSendToPrinterTSC.qrCode(10, 101, "M", 3, "A", 0, "M2", "S7", url));
                    }
                    String titleFirst = "";
                    String titleSecond = "";
                    int max = 0;
                    int left = 0;
                    int right = 0;
                    int line = 0;
                    // For each width, line is the wrap width in single-width units, left is passed
                    // as the y of the first text row, and right as the x shared by the text rows.
                    if (printWidth == 80) {
                        line = 17;
                        left = 112;
                        right = 190;
                    } else if (printWidth == 70) {
                        line = 13;
                        left = 90;
                        right = 210;
                    } else if (printWidth == 40) {
                        line = 12;
                        left = 20;
                        right = 110;
                    }
                    for (int i = 0; i < printTitle.length(); i++) {
                        char ch = printTitle.charAt(i);
                        String chText = "" + ch;
                        if (RegexValidateUtil.checkNum(chText) || RegexValidateUtil.checkLetter(chText)) {
                            max += 1;
                        } else {
                            max += 2;
                        }
                        if (max < line * 2) {
                            titleFirst = printTitle.replace("\"", "”");
                        } else {
                            titleFirst = printTitle.substring(0, i + 1).replace("\"", "”");
                            titleSecond = printTitle.substring(i + 1, printTitle.length()).replace("\"", "”");
                            break;
                        }

                    }
                    String fourthFirst = "";
                    String fourthSecond = "";
                    int maxFourth = 0;
                    // Same wrap for the fourth value; only the 80 mm layout prints its second
                    // part.
                    for (int i = 0; i < printFourthLine.length(); i++) {
                        char ch = printFourthLine.charAt(i);
                        String chText = "" + ch;
                        if (RegexValidateUtil.checkNum(chText) || RegexValidateUtil.checkLetter(chText)) {
                            maxFourth += 1;
                        } else {
                            maxFourth += 2;
                        }
                        if (maxFourth < line * 2) {
                            fourthFirst = printFourthLine.replace("\"", "”");
                        } else {
                            // Breaks after character i; the rest, with quotes replaced, goes to
                            // fourthSecond, printed one row lower.
                            fourthFirst = printFourthLine.substring(0, i + 1).replace("\"", "”");
                            fourthSecond = printFourthLine.substring(i + 1, printFourthLine.length()).replace("\"", "”");
                            break;
                        }
                    }

                    // With one title row, tag rows sit 45 apart below left. With two title rows,
                    // the second title row is 40 below and the tag rows shift to 80, 120, 160 and
                    // 200.
                    if (TextUtils.isEmpty(titleSecond)) {
                        if (printWidth == 40) {
                            list.add(DataForSendToPrinterTSC.text(0, left, "TSS24.BF2", 0, 1, 1, titleFirst));
                            // On 40 mm the title starts at x 0 and the first tag row drops 75
                            // below it.
                            list.add(DataForSendToPrinterTSC.text(right, left + 75, "TSS24.BF2", 0, 1, 1, printFirstTag + "：" + printFirstLine));
                        } else {
                            list.add(DataForSendToPrinterTSC.text(right, left, "TSS24.BF2", 0, 1, 1, titleFirst));
                            list.add(DataForSendToPrinterTSC.text(right, left + 45, "TSS24.BF2", 0, 1, 1, printFirstTag + "：" + printFirstLine));
                        }

                        if (printWidth == 80) {
                            // 80 mm is the only width with a third tag, printed on the second
                            // tag's row after three spaces.
                            list.add(DataForSendToPrinterTSC.text(right, left + 90, "TSS24.BF2", 0, 1, 1, printSecondTag + "：" + printSecondLine + "   " + printThirdTag + "：" + printThirdLine));
                            if (TextUtils.isEmpty(fourthSecond)) {
                                list.add(DataForSendToPrinterTSC.text(right, left + 135, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + printFourthLine));
                            } else {
                                list.add(DataForSendToPrinterTSC.text(right, left + 135, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + fourthFirst));
                                list.add(DataForSendToPrinterTSC.text(right, left + 180, "TSS24.BF2", 0, 1, 1, fourthSecond));
                            }
                        } else if (printWidth == 70) {
                            // The 70 and 40 mm widths skip the third tag and print the fourth.
                            list.add(DataForSendToPrinterTSC.text(right, left + 90, "TSS24.BF2", 0, 1, 1, printSecondTag + "：" + printSecondLine));
                            showLogDebug("ElvoTra", "test:" + printSecondTag + "：" + printSecondLine);
                            list.add(DataForSendToPrinterTSC.text(right, left + 135, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + printFourthLine));
                        } else if (printWidth == 40) {
                            list.add(DataForSendToPrinterTSC.text(right, left + 110, "TSS24.BF2", 0, 1, 1, printSecondTag + "：" + printSecondLine));
                            list.add(DataForSendToPrinterTSC.text(right, left + 145, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + printFourthLine));
                        }

                    } else {
                        if (printWidth == 40) {
                            list.add(DataForSendToPrinterTSC.text(0, left, "TSS24.BF2", 0, 1, 1, titleFirst));
                            // The second title row sits 25 below the first on 40 mm.
                            list.add(DataForSendToPrinterTSC.text(0, left + 25, "TSS24.BF2", 0, 1, 1, titleSecond));
                            list.add(DataForSendToPrinterTSC.text(right, left + 75, "TSS24.BF2", 0, 1, 1, printFirstTag + "：" + printFirstLine));
                        } else {
                            list.add(DataForSendToPrinterTSC.text(right, left, "TSS24.BF2", 0, 1, 1, titleFirst));
                            list.add(DataForSendToPrinterTSC.text(right, left + 40, "TSS24.BF2", 0, 1, 1, titleSecond));
                            list.add(DataForSendToPrinterTSC.text(right, left + 80, "TSS24.BF2", 0, 1, 1, printFirstTag + "：" + printFirstLine));
                        }

                        if (printWidth == 80) {
                            list.add(DataForSendToPrinterTSC.text(right, left + 120, "TSS24.BF2", 0, 1, 1, printSecondTag + "：" + printSecondLine + "   " + printThirdTag + "：" + printThirdLine));
                            if (TextUtils.isEmpty(fourthSecond)) {
                                list.add(DataForSendToPrinterTSC.text(right, left + 160, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + printFourthLine));
                            } else {
                                list.add(DataForSendToPrinterTSC.text(right, left + 160, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + fourthFirst));
                                list.add(DataForSendToPrinterTSC.text(right, left + 200, "TSS24.BF2", 0, 1, 1, fourthSecond));
                            }
                        } else if (printWidth == 70) {
                            list.add(DataForSendToPrinterTSC.text(right, left + 120, "TSS24.BF2", 0, 1, 1, printSecondTag + "：" + printSecondLine));
                            list.add(DataForSendToPrinterTSC.text(right, left + 160, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + printFourthLine));
                        } else if (printWidth == 40) {
                            list.add(DataForSendToPrinterTSC.text(right, left + 110, "TSS24.BF2", 0, 1, 1, printSecondTag + "：" + printSecondLine));
                            list.add(DataForSendToPrinterTSC.text(right, left + 145, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + printFourthLine));
                        }
                    }

                    // In product mode only, a category starting with 服装服饰 prints the first item's
                    // price. Other categories print a scan-for-more line, except on 40 mm labels.
                    if (qrCodeType == 0) {
                        if (dataList.get(0).getCategoryDesc().startsWith("服装服饰")) {
                            // 绘制文本
                            list.add(DataForSendToPrinterTSC.text(30, 245, "TSS24.BF2", 0, 1, 1, "价格:" + (dataList.get(0).getItemList()).get(0).getPrice() + "元"));
                        } else {
                            if (printWidth != 40) {
                                list.add(DataForSendToPrinterTSC.text(30, 255, "TSS24.BF2", 0, 1, 1, "扫码查看更多信息"));
                            }
                        }
                    }
                } else {
                    // Text-only layout at x 50: 70 mm prints the first, second and fourth tags
                    // plus the composition value, 80 mm all four tags, and 40 mm three.
                    if (printWidth == 70) {
                        printCF = printCF.replace("\"", "”");
                        list.add(DataForSendToPrinterTSC.text(50, 70, "TSS24.BF2", 0, 1, 1, printFirstTag + "：" + printFirstLine));
                        list.add(DataForSendToPrinterTSC.text(50, 125, "TSS24.BF2", 0, 1, 1, printSecondTag + "：" + printSecondLine));
                        list.add(DataForSendToPrinterTSC.text(50, 180, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + printFourthLine));
                        list.add(DataForSendToPrinterTSC.text(50, 235, "TSS24.BF2", 0, 1, 1, "成分：" + printCF));
                    } else if (printWidth == 80) {
                        list.add(DataForSendToPrinterTSC.text(50, 70, "TSS24.BF2", 0, 1, 1, printFirstTag + "：" + printFirstLine));
                        list.add(DataForSendToPrinterTSC.text(50, 130, "TSS24.BF2", 0, 1, 1, printSecondTag + "：" + printSecondLine));
                        list.add(DataForSendToPrinterTSC.text(50, 190, "TSS24.BF2", 0, 1, 1, printThirdTag + "：" + printThirdLine));
                        list.add(DataForSendToPrinterTSC.text(50, 250, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + printFourthLine));
                    } else if (printWidth == 40) {
                        list.add(DataForSendToPrinterTSC.text(50, 70, "TSS24.BF2", 0, 1, 1, printFirstTag + "：" + printFirstLine));
                        list.add(DataForSendToPrinterTSC.text(50, 120, "TSS24.BF2", 0, 1, 1, printSecondTag + "：" + printSecondLine));
                        list.add(DataForSendToPrinterTSC.text(50, 170, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + printFourthLine));
                    }
                }

                // 打印标签
                list.add(DataForSendToPrinterTSC.print(newPrintNum));
                return list;
            }
        });
    }

    /**
     * Queues one print job per product, each with that product's own link, name and values.
     * Captions come from the shown print*Tag fields in the current language, while values are
     * looked up by the Chinese print*CnTag names against each product's SKU and attributes. The
     * parameter named dataList shadows the field.
     */
    private void sendLabelWithResponse(final List<UserProductEntity.ProductsBean> dataList) {

        for (int i = 0; i < dataList.size(); i++) {
            // Always the product link, whichever tab is selected.
            final String murl = ConfigOptions.SERVER + "/item/" + (dataList.get(i).getItemList()).get(0).getId();
            final String shoppingName = dataList.get(i).getName().replace("\"", "”");
            // custom, number, laghezza and ingredient are the captions for the first, second,
            // third and fourth slots.
            final String custom = printFirstTag.replace("\"", "”");
            final String number = printSecondTag.replace("\"", "”");
            final String laghezza = printThirdTag.replace("\"", "”");
            final String ingredient = printFourthTag.replace("\"", "”");
            String customDetail = "";
            String ingredientDetail = "";
            String numberDetail = "";
            String laghezzaDetail = "";
            if (printFirstCnTag.equals("货号")) {
                customDetail = dataList.get(i).getSkuCode().replace("\"", "”");
            }
            if (printFourthCnTag.equals("货号")) {
                ingredientDetail = dataList.get(i).getSkuCode().replace("\"", "”");
            }
            if (printSecondCnTag.equals("货号")) {
                numberDetail = dataList.get(i).getSkuCode().replace("\"", "”");
            }
            if (printThirdCnTag.equals("货号")) {
                laghezzaDetail = dataList.get(i).getSkuCode().replace("\"", "”");
            }
            // Attributes are checked after the SKU, so a matching attribute overrides it.
            for (int j = 0; j < dataList.get(i).getAttributes().size(); j++) {
                if (dataList.get(i).getAttributes().get(j).getAttributeName().equals(printFirstCnTag)) {
                    customDetail = dataList.get(i).getAttributes().get(j).getAttributeDefaultValue().replace("\"", "”");
                }
                if (dataList.get(i).getAttributes().get(j).getAttributeName().equals(printFourthCnTag)) {
                    ingredientDetail = dataList.get(i).getAttributes().get(j).getAttributeDefaultValue().replace("\"", "”");
                }
                if (dataList.get(i).getAttributes().get(j).getAttributeName().equals(printSecondCnTag)) {
                    numberDetail = dataList.get(i).getAttributes().get(j).getAttributeDefaultValue().replace("\"", "”");
                }
                if (dataList.get(i).getAttributes().get(j).getAttributeName().equals(printThirdCnTag)) {
                    laghezzaDetail = dataList.get(i).getAttributes().get(j).getAttributeDefaultValue().replace("\"", "”");
                }
            }
            // Price and category are taken from this product for the footer row.
            final String price = dataList.get(i).getItemList().get(0).getPrice();
            final String categoryDesc = dataList.get(i).getCategoryDesc();
            // Final copies let the anonymous ProcessData below capture this product's values.
            final String finalCustomDetail = customDetail;
            final String finalIngredientDetail = ingredientDetail;
            final String finalNumberDetail = numberDetail;
            final String finalLaghezzaDetail = laghezzaDetail;
            // Each pass queues a separate job on the shared binder; a failure in any job clears
            // the saved tag.
            NewMainActivity.myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    showLogDebug("ElvoTra", "打印成功");
                }

                @Override
                public void OnFailed() {
                    saveBluetoothTag("");
                    showTips("打印失败,请重新连接");
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    List<byte[]> list = new ArrayList<byte[]>();
                    // 设置标签尺寸，按照实际尺寸设置
                    list.add(DataForSendToPrinterTSC.sizeBymm(printWidth, printHeight));
                    // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
                    list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
                    // 清除打印缓冲区
                    list.add(DataForSendToPrinterTSC.cls());
                    list.add(DataForSendToPrinterTSC.direction(0));
                    // Same command shape as the single-product method, except the QR cell size is
                    // 5 in every mode and the x positions for 80 and 70 mm are 20 further right.
                    if (printWidth != 40) {
                        list.add(DataForSendToPrinterTSC.text(30, 24, "TSS24.BF2", 0, 2, 2, printShopTitle.replace("\"", "”")));
                        list.add(DataForSendToPrinterTSC.qrCode(30, 90, "M", 5, "A", 0, "M2", "S7", murl));
                    } else {
                        list.add(DataForSendToPrinterTSC.qrCode(10, 101, "M", 3, "A", 0, "M2", "S7", murl));
                    }
                    String titleFirst = "";
                    String titleSecond = "";
                    int max = 0;
                    int left = 0;
                    int right = 0;
                    int line = 0;
                    if (printWidth == 80) {
                        line = 17;
                        left = 112;
                        right = 210;
                    } else if (printWidth == 70) {
                        line = 13;
                        left = 90;
                        right = 230;
                    } else if (printWidth == 40) {
                        line = 12;
                        left = 20;
                        right = 110;
                    }
                    // shoppingName already has its quotes replaced, so the wrap measures the
                    // printed text.
                    for (int i = 0; i < shoppingName.length(); i++) {
                        char ch = shoppingName.charAt(i);
                        String chText = "" + ch;
                        if (RegexValidateUtil.checkNum(chText) || RegexValidateUtil.checkLetter(chText)) {
                            max += 1;
                        } else {
                            max += 2;
                        }
                        if (max < line * 2) {
                            titleFirst = shoppingName;
                        } else {
                            titleFirst = shoppingName.substring(0, i + 1);
                            titleSecond = shoppingName.substring(i + 1, shoppingName.length());
                            break;
                        }

                    }
                    String fourthFirst = "";
                    String fourthSecond = "";
                    int maxFourth = 0;
                    for (int i = 0; i < finalIngredientDetail.length(); i++) {
                        char ch = finalIngredientDetail.charAt(i);
                        String chText = "" + ch;
                        if (RegexValidateUtil.checkNum(chText) || RegexValidateUtil.checkLetter(chText)) {
                            maxFourth += 1;
                        } else {
                            maxFourth += 2;
                        }
                        if (maxFourth < line * 2) {
                            fourthFirst = finalIngredientDetail.replace("\"", "”");
                        } else {
                            fourthFirst = finalIngredientDetail.substring(0, i + 1).replace("\"", "”");
                            fourthSecond = finalIngredientDetail.substring(i + 1, finalIngredientDetail.length()).replace("\"", "”");
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(titleSecond)) {
                        if (printWidth == 40) {
                            list.add(DataForSendToPrinterTSC.text(0, left, "TSS24.BF2", 0, 1, 1, titleFirst));
                            list.add(DataForSendToPrinterTSC.text(right, left + 75, "TSS24.BF2", 0, 1, 1, custom + "：" + finalCustomDetail));
                        } else {
                            list.add(DataForSendToPrinterTSC.text(right, left, "TSS24.BF2", 0, 1, 1, titleFirst));
                            list.add(DataForSendToPrinterTSC.text(right, left + 45, "TSS24.BF2", 0, 1, 1, custom + "：" + finalCustomDetail));
                        }

                        if (printWidth == 80) {
                            list.add(DataForSendToPrinterTSC.text(right, left + 90, "TSS24.BF2", 0, 1, 1, number + "：" + finalNumberDetail + "   " + laghezza + "：" + finalLaghezzaDetail));
                            if (TextUtils.isEmpty(fourthSecond)) {
                                list.add(DataForSendToPrinterTSC.text(right, left + 135, "TSS24.BF2", 0, 1, 1, ingredient + "：" + finalIngredientDetail));
                            } else {
                                list.add(DataForSendToPrinterTSC.text(right, left + 135, "TSS24.BF2", 0, 1, 1, ingredient + "：" + fourthFirst));
                                list.add(DataForSendToPrinterTSC.text(right, left + 180, "TSS24.BF2", 0, 1, 1, fourthSecond));
                            }
                        } else if (printWidth == 70) {
                            list.add(DataForSendToPrinterTSC.text(right, left + 90, "TSS24.BF2", 0, 1, 1, number + "：" + finalNumberDetail));
                            list.add(DataForSendToPrinterTSC.text(right, left + 135, "TSS24.BF2", 0, 1, 1, ingredient + "：" + finalIngredientDetail));
                        } else if (printWidth == 40) {
                            list.add(DataForSendToPrinterTSC.text(right, left + 110, "TSS24.BF2", 0, 1, 1, number + "：" + finalNumberDetail));
                            list.add(DataForSendToPrinterTSC.text(right, left + 145, "TSS24.BF2", 0, 1, 1, ingredient + "：" + finalIngredientDetail));
                        }
                    } else {
                        if (printWidth == 40) {
                            list.add(DataForSendToPrinterTSC.text(0, left, "TSS24.BF2", 0, 1, 1, titleFirst));
                            list.add(DataForSendToPrinterTSC.text(0, left + 25, "TSS24.BF2", 0, 1, 1, titleSecond));
                            list.add(DataForSendToPrinterTSC.text(right, left + 75, "TSS24.BF2", 0, 1, 1, custom + "：" + finalCustomDetail));
                        } else {
                            list.add(DataForSendToPrinterTSC.text(right, left, "TSS24.BF2", 0, 1, 1, titleFirst));
                            list.add(DataForSendToPrinterTSC.text(right, left + 40, "TSS24.BF2", 0, 1, 1, titleSecond));
                            list.add(DataForSendToPrinterTSC.text(right, left + 80, "TSS24.BF2", 0, 1, 1, custom + "：" + finalCustomDetail));
                        }

                        if (printWidth == 80) {
                            list.add(DataForSendToPrinterTSC.text(right, left + 120, "TSS24.BF2", 0, 1, 1, number + "：" + finalNumberDetail + "   " + laghezza + "：" + finalLaghezzaDetail));
                            if (TextUtils.isEmpty(fourthSecond)) {
                                list.add(DataForSendToPrinterTSC.text(right, left + 160, "TSS24.BF2", 0, 1, 1, ingredient + "：" + finalIngredientDetail));
                            } else {
                                list.add(DataForSendToPrinterTSC.text(right, left + 160, "TSS24.BF2", 0, 1, 1, ingredient + "：" + fourthFirst));
                                list.add(DataForSendToPrinterTSC.text(right, left + 200, "TSS24.BF2", 0, 1, 1, fourthSecond));
                            }
                        } else if (printWidth == 70) {
                            list.add(DataForSendToPrinterTSC.text(right, left + 120, "TSS24.BF2", 0, 1, 1, number + "：" + finalNumberDetail));
                            list.add(DataForSendToPrinterTSC.text(right, left + 160, "TSS24.BF2", 0, 1, 1, ingredient + "：" + finalIngredientDetail));
                        } else if (printWidth == 40) {
                            list.add(DataForSendToPrinterTSC.text(right, left + 110, "TSS24.BF2", 0, 1, 1, number + "：" + finalNumberDetail));
                            list.add(DataForSendToPrinterTSC.text(right, left + 145, "TSS24.BF2", 0, 1, 1, ingredient + "：" + finalIngredientDetail));
                        }
                    }

                    // The category footer is printed for every product here, not only in product
                    // mode.
                    if (categoryDesc.startsWith("服装服饰")) {
                        list.add(DataForSendToPrinterTSC.text(30, 245, "TSS24.BF2", 0, 1, 1, "价格:" + price + "元"));
                    } else {
                        if (printWidth != 40) {
                            list.add(DataForSendToPrinterTSC.text(30, 255, "TSS24.BF2", 0, 1, 1, "扫码查看更多信息"));
                        }
                    }

                    // 打印标签
                    list.add(DataForSendToPrinterTSC.print(newPrintNum));
                    return list;
                }
            });
        }
    }

    /**
     * Guides pairing. One handler opens BluetoothConnectActivity with printerType as a string
     * extra, and the other opens the system Bluetooth settings. Printing does not resume by
     * itself; the user presses print again after connecting.
     */
    private void showBlueToothSelectDialog() {
        showCustomDialog("蓝牙设置", "点击设置打开蓝牙，搜索“Printer”打印机匹配到当前手机", "我已匹配", new ProgressDialog.DialogClick() {
            @Override
            public void CancelClick() {
            }

            @Override
            public void OkClick() {
                Intent intent = new Intent(PrintQRCodeNewActivity.this, BluetoothConnectActivity.class);
                intent.putExtra("printerType", printerType + "");
                startActivity(intent);
            }
        }, "设置", new ProgressDialog.DialogClick() {
            @Override
            public void CancelClick() {
                // The settings action sits on the second handler's CancelClick.
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }

            @Override
            public void OkClick() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SELECT_PARAMETER_REQUEST_CODE is the request code for the parameter screen, and
        // SELECT_PARAMETE_RESULT_CODE is its result. The returned set replaces data, and the tags
        // are redrawn.
        if (requestCode == StateCodeConfig.SELECT_PARAMETER_REQUEST_CODE && resultCode == StateCodeConfig.SELECT_PARAMETE_RESULT_CODE) {
            // The JSON is parsed into the field, not into the parameter that is also named data.
            String parameterJson = data.getStringExtra("data");
            this.data = new Gson().fromJson(parameterJson, new TypeToken<PrintParameterEntity>() {
            }.getType());
            initChange();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // recycle frees the pixel memory at once instead of waiting for garbage collection, and
        // the field is nulled so the bitmap is not used again.
        if (urlZX != null) {
            urlZX.recycle();
            urlZX = null;
        }
        super.onDestroy();
    }

    /**
     * Keeps the price-hike field to two digits after the point, judged from the text already
     * present plus the inserted less the replaced characters. If dest is "1.5", the fraction has 1 digit, num is 0 and the input passes. If dest
     * is "1.55", num is 1, so one character is cut from the end of the insertion and a single
     * typed digit becomes nothing.
     */
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                // Returning null accepts the change as typed, which deletions rely on.
                return null;
            }
            String destText = dest.toString();
            // Splits on a literal point. When dest has no point, or the insertion falls before it,
            // nothing is cut.
            String[] destParts = destText.split("\\.");
            if (destParts.length > 1 && dstart > destText.indexOf(".")) {
                // Inserted characters count, replaced ones are given back. For dest "2.50" and one
                // typed, num = 2 + 1 - 2 = 1.
                int num = destParts[1].length() + (end - start) - (dend - dstart) - 2;
                if (num > 0) {
                    // Keeps the first end - num characters of the insertion, and Math.max stops
                    // the range from going negative. Pasting 123 after 1.55 gives num 3 and an
                    // empty result.
                    return source.subSequence(start, Math.max(start, end - num));
                }
            }
            return null;
        }
    };

}
