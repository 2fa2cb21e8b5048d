/*
 * Lets the user print fabric product labels, each with a QR code linking to the product's first
 * item, on a Gprinter label printer reached through a bound print service. onCreate reads a JSON
 * product list from the launching intent, fills the edit fields from the first product's
 * attributes, binds the print service, registers a label-response receiver and starts a
 * shop-settings request that supplies the label title. The print button runs a chain of checks in
 * onClick, then calls printSingleLabel for one product or printProductLabels for several. Both
 * build the same TSC layout and send it once per copy, using the shared fields labelWidth,
 * labelHeight, copies, shopTitle and gpService.
 */
package elvotra.fyh88.com.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.command.LabelCommand;
import com.gprinter.service.GpPrintService;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.adapter.TagAdapter;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.ShopSetEntity;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.utils.CharWidthUtils;
import elvotra.fyh88.com.utils.DensityUtils;
import elvotra.fyh88.com.utils.QrCodeUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PrintQRCodeActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.et_shopping_name)
    EditText etShoppingName;
    @BindView(R.id.iv_clear_shopping_name)
    ImageView ivClearShoppingName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_clear_number)
    ImageView ivClearNumber;
    @BindView(R.id.et_number_detail)
    EditText etNumberDetail;
    @BindView(R.id.iv_clear_number_detail)
    ImageView ivClearNumberDetail;
    @BindView(R.id.et_ingredient)
    EditText etIngredient;
    @BindView(R.id.iv_clear_ingredient)
    ImageView ivClearIngredient;
    @BindView(R.id.et_ingredient_detail)
    EditText etIngredientDetail;
    @BindView(R.id.iv_clear_ingredient_detail)
    ImageView ivClearIngredientDetail;
    @BindView(R.id.et_custom)
    EditText etCustom;
    @BindView(R.id.iv_clear_custom)
    ImageView ivClearCustom;
    @BindView(R.id.et_custom_detail)
    EditText etCustomDetail;
    @BindView(R.id.iv_clear_custom_detail)
    ImageView ivClearCustomDetail;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.btn_sure_print)
    Button btnSurePrint;
    @BindView(R.id.btn_normal_down)
    Button btnNormalDown;
    @BindView(R.id.btn_normal_up)
    Button btnNormalUp;
    @BindView(R.id.et_print_num)
    EditText etPrintNum;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.ftl_size)
    FlowTagLayout ftlSize;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rl_print_back)
    RelativeLayout rlPrintBack;
    @BindView(R.id.rl_larghezza)
    RelativeLayout rlLarghezza;
    @BindView(R.id.et_larghezza)
    EditText etLarghezza;
    @BindView(R.id.iv_clear_larghezza)
    ImageView ivClearLarghezza;
    @BindView(R.id.et_larghezza_detail)
    EditText etLarghezzaDetail;
    @BindView(R.id.iv_clear_larghezza_detail)
    ImageView ivClearLarghezzaDetail;

    /**
     * Preview bitmap made in initViews; onDestroy recycles it and sets it to null so the pixel
     * memory is released with the activity.
     */
    private Bitmap qrBitmap;
    /**
     * Empty until onCreate builds the item URL, and initViews only draws a preview when this is
     * non-empty, so onCreate must set it before calling initViews.
     */
    private String qrContent = "";
    private String productName = "";
    private String weight = "";
    private String itemNo = "";
    private String ingredients = "";
    private String fabricWidth = "";

    /**
     * Label size in millimetres passed to addSize; the layout code only knows the values 70 and 80
     * for the width, and the tag listener keeps width and height paired as 70/40 or 80/50.
     */
    private int labelWidth = 0;
    private int labelHeight = 0;
    //收到标签回应后剩余的计数，大于0时再次打印
    private int remainingResponses = 1;
    /**
     * Printer slot index passed to every gpService call; this screen only ever uses slot 0.
     */
    private int printerId = 0;

    /**
     * Parsed once in onCreate and never changed; its size selects between the single-label path
     * with editable fields and the batch path that reads each product's own attributes.
     */
    private List<UserProductEntity.ProductsBean> products;


    /**
     * Updated by the size tag listener with the tag's selected flag; onClick refuses to print
     * while it is false, so deselecting the chosen size blocks printing.
     */
    private boolean sizeSelected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_qrcode);
        bindPrintService();
        initTheme(R.drawable.style_gradually_noradius);
        ButterKnife.bind(this);

        String data = getIntent().getStringExtra("data");
        products = new Gson().fromJson(data, new TypeToken<List<UserProductEntity.ProductsBean>>() {
        }.getType());
        // With more than one product the label text comes from each product's attributes, not from
        // these fields, so every edit field is made unfocusable and its clear icon hidden to keep
        // the user from editing text that will not be printed.
        if (products.size() > 1) {
            etShoppingName.setFocusable(false);
            etShoppingName.setFocusableInTouchMode(false);
            ivClearShoppingName.setVisibility(View.GONE);

            ivClearCustom.setVisibility(View.GONE);
            ivClearCustomDetail.setVisibility(View.GONE);

            etCustom.setFocusable(false);
            etCustom.setFocusableInTouchMode(false);

            etCustomDetail.setFocusable(false);
            etCustomDetail.setFocusableInTouchMode(false);

            ivClearNumber.setVisibility(View.GONE);
            ivClearNumberDetail.setVisibility(View.GONE);

            etNumber.setFocusable(false);
            etNumber.setFocusableInTouchMode(false);

            etNumberDetail.setFocusable(false);
            etNumberDetail.setFocusableInTouchMode(false);

            ivClearIngredient.setVisibility(View.GONE);
            ivClearIngredientDetail.setVisibility(View.GONE);

            etIngredient.setFocusable(false);
            etIngredient.setFocusableInTouchMode(false);

            etIngredientDetail.setFocusable(false);
            etIngredientDetail.setFocusableInTouchMode(false);

            ivClearLarghezza.setVisibility(View.GONE);
            ivClearLarghezzaDetail.setVisibility(View.GONE);
            etLarghezza.setFocusable(false);
            etLarghezza.setFocusableInTouchMode(false);
            etLarghezzaDetail.setFocusable(false);
            etLarghezzaDetail.setFocusableInTouchMode(false);
        }

        // The same URL is used for the preview and as the QR payload when printing a single product.
        qrContent = ConfigOptions.SERVER + "/item/" + products.get(0).getItemList().get(0).getId();

        // This and the attribute values below are only the first product's data; in batch mode
        // they fill the read-only preview fields.
        productName = products.get(0).getName();

        // Scans the attributes by their Chinese names (货号 item number, 成分 composition, 克重 gram
        // weight, 门幅 fabric width); a name that repeats overwrites the earlier value, so the last
        // match wins, and a missing attribute leaves its field as "".
        if (products.get(0).getAttributes().size() > 0) {
            for (int j = 0; j < products.get(0).getAttributes().size(); j++) {
                if (products.get(0).getAttributes().get(j).getAttributeName().equals("货号")) {
                    itemNo = products.get(0).getAttributes().get(j).getAttributeDefaultValue();
                } else if (products.get(0).getAttributes().get(j).getAttributeName().equals("成分")) {
                    ingredients = products.get(0).getAttributes().get(j).getAttributeDefaultValue();
                } else if (products.get(0).getAttributes().get(j).getAttributeName().equals("克重")) {
                    weight = products.get(0).getAttributes().get(j).getAttributeDefaultValue();
                } else if (products.get(0).getAttributes().get(j).getAttributeName().equals("门幅")) {//门幅
                    fabricWidth = products.get(0).getAttributes().get(j).getAttributeDefaultValue();
                }
            }
        }

        // Registered before any print can be sent and unregistered in onDestroy, so each
        // create/destroy pair stays balanced.
        registerReceiver(labelResponseReceiver, new IntentFilter("action.device.label.response"));

        // Must run after the fields above are filled, since initViews copies them into the edit
        // texts and builds the QR preview from qrContent.
        initViews();
        initEvents();
        init();
    }

    /**
     * 发送单个商品的标签
     */
    void printSingleLabel() {
        //商品名称
        String shopName = etShoppingName.getText().toString();
        //门幅
        String larghezza = etLarghezza.getText().toString().trim();
        String larghezzaDetail = etLarghezzaDetail.getText().toString().trim();


        //货号
        String custom = etCustom.getText().toString().trim();
        // In single mode each printed row is a caption field joined to a detail field with a
        // full-width colon, so both the captions and the prefilled values can be edited before
        // printing.
        String customDetail = etCustomDetail.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        String numberDetail = etNumberDetail.getText().toString().trim();
        String ingredient = etIngredient.getText().toString().trim();
        String ingredientDetail = etIngredientDetail.getText().toString().trim();

        // Fixed command header: size, gap 5, direction and origin, then addCls to clear the
        // printer buffer before anything is drawn; drawing before the clear would be wiped.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(labelWidth, labelHeight); // 设置标签尺寸，按照实际尺寸设置
        Log.i("LabelShop", "addSize: " + labelWidth + "" + labelHeight);
        tsc.addGap(5); // 设置标签间隙
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区

        // 绘制简体中文
        tsc.addText(40, 24, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_2,
                shopTitle);
        // QR top is labelHeight*90/2/2/2/5 in integer steps: 40 gives 3600→1800→900→450→90 and 50
        // gives 4500→2250→1125→562→112, the same y as the text column chosen below, so the code
        // and the first text line start level.
        tsc.addQRCode(50, labelHeight * 90 / 2 / 2 / 2 / 5,
                LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                qrContent);
        // textLine2 stays "" unless the name has to wrap; that emptiness later picks the 45-dot
        // single-line layout or the 40-dot two-line layout.
        String textLine1 = "";
        String textLine2 = "";
        int x = 0;
        int y = 0;
        int maxLenth = 0;
        // Text column and wrap width per label width: 80 mm starts at (210,112) and wraps at 17
        // wide characters, 70 mm at (230,90) and 13.
        if (labelWidth == 80) {
            x = 210;
            y = 112;
            maxLenth = 17;
        } else if (labelWidth == 70) {
            x = 230;
            y = 90;
            maxLenth = 13;
        }
        // Width is counted in half-width units, narrow characters and symbols as 1 and others as
        // 2, and the split happens once the count reaches maxLenth*2 (26 units for 70 mm, 34 for
        // 80 mm).
        int countLenth = 0;
        for (int i = 0; i < shopName.length(); i++) {
            if (CharWidthUtils.isNarrowChar(shopName.charAt(i) + "") || CharWidthUtils.isNarrowSymbol(shopName.charAt(i) + "")) {
                countLenth += 1;
            } else {
                countLenth += 2;
            }
            if (countLenth >= maxLenth * 2) {
                textLine1 = shopName.substring(0, i + 1);
                textLine2 = shopName.substring(i + 1, shopName.length());
                break;
            }
            textLine1 = shopName;
        }
        //添加成分标签换行功能
        String ingredientDetailTextLine1 = "";
        String ingredientDetailTextLine2 = "";
        int ingredientDetailCountLenth = 0;
        // Same width count as the name, applied to the composition text; only the first overflow
        // point splits, so a very long composition still gives at most two lines.
        for (int i = 0; i < ingredientDetail.length(); i++) {
            if (CharWidthUtils.isNarrowChar(ingredientDetail.charAt(i) + "") || CharWidthUtils.isNarrowSymbol(ingredientDetail.charAt(i) + "")) {
                ingredientDetailCountLenth += 1;
            } else {
                ingredientDetailCountLenth += 2;
            }
            if (ingredientDetailCountLenth >= maxLenth * 2) {
                ingredientDetailTextLine1 = ingredientDetail.substring(0, i + 1);
                ingredientDetailTextLine2 = ingredientDetail.substring(i + 1, ingredientDetail.length());
                break;
            }
            ingredientDetailTextLine1 = ingredientDetail;
        }
        // Single-line name: rows are spaced 45 dots apart, starting at y.
        if (TextUtils.isEmpty(textLine2)) {
            tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    textLine1);
            // Item-number row built from the editable caption and detail fields.
            tsc.addText(x, y + 45, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    custom + "：" + customDetail);
            // Only the 80 mm label has room for the fabric width, printed on the weight row after
            // three spaces, and for a wrapped composition line.
            if (labelWidth == 80) {
                tsc.addText(x, y + 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        number + "：" + numberDetail + "   " + larghezza + "：" + larghezzaDetail);
                // When the composition fits it takes one row at y+135; otherwise its second part
                // goes on a fifth row at y+180.
                if (TextUtils.isEmpty(ingredientDetailTextLine2)) {
                    tsc.addText(x, y + 135, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            ingredient + "：" + ingredientDetail);
                } else {
                    tsc.addText(x, y + 135, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            ingredient + "：" + ingredientDetailTextLine1);
                    // 45*4 = 180, the next 45-dot row after y+135.
                    tsc.addText(x, y + 45 * 4, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            ingredientDetailTextLine2);
                }
            } else if (labelWidth == 70) {
                tsc.addText(x, y + 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        number + "：" + numberDetail);
                tsc.addText(x, y + 135, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        ingredient + "：" + ingredientDetail);
            }
        } else {
            // Two-line name: rows tighten to 40 dots so the extra line fits, and every row below
            // moves down by one step.
            tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    textLine1);
            // Continuation of the wrapped product name, one 40-dot row below the first part.
            tsc.addText(x, y + 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    textLine2);
            tsc.addText(x, y + 40 * 2, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    custom + "：" + customDetail);
            // Same 80 mm and 70 mm split as the single-line branch, shifted one row down; on 70 mm
            // the composition is printed whole and the wrapped parts go unused.
            if (labelWidth == 80) {
                tsc.addText(x, y + 40 * 3, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        number + "：" + numberDetail + "   " + larghezza + "：" + larghezzaDetail);
                if (TextUtils.isEmpty(ingredientDetailTextLine2)) {
                    tsc.addText(x, y + 40 * 4, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            ingredient + "：" + ingredientDetail);
                } else {
                    tsc.addText(x, y + 40 * 4, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            ingredient + "：" + ingredientDetailTextLine1);
                    tsc.addText(x, y + 40 * 5, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            ingredientDetailTextLine2);
                }
            } else if (labelWidth == 70) {
                tsc.addText(x, y + 40 * 3, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        number + "：" + numberDetail);
                tsc.addText(x, y + 40 * 4, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        ingredient + "：" + ingredientDetail);
            }
        }
        // Fixed footer text under the QR code, at the same spot on both sizes.
        tsc.addText(50, 253, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "SHOP.EXAMPLE");
        // 打印标签
        tsc.addPrint(1, 1);
        // 打印后查询打印机状态
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        //打印的份数
        for (int i = 0; i < copies; i++) {
            // The command is built once and the same bytes are sent for each of the copies copies;
            // the service takes them as a Base64 string.
            Vector<Byte> datas = tsc.getCommand();
            byte[] bytes = GpUtils.ByteTo_byte(datas);
            String base64Command = Base64.encodeToString(bytes, Base64.DEFAULT);
            try {
                // The returned int is used as an index into GpCom.ERROR_CODE; any value other than
                // SUCCESS opens the Bluetooth pairing dialog.
                int rel = gpService.sendLabelCommand(printerId, base64Command);
                GpCom.ERROR_CODE errorCode = GpCom.ERROR_CODE.values()[rel];
                if (errorCode != GpCom.ERROR_CODE.SUCCESS) {
                    showBluetoothHint();
                    // Errors are told apart by their text; only the "Port is not open" message
                    // adds the reconnect tip on top of the dialog.
                    if (GpCom.getErrorText(errorCode).equals("Port is not open")) {
                        showTips("打印机出错了，您可以选择重新连接(匹配)打印机");
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送多件商品的标签
     */
    void printProductLabels(List<UserProductEntity.ProductsBean> productsBeans) {
        // One full label command per product, each sent copies times, so n products with c copies
        // send n*c commands in product order.
        for (int i = 0; i < productsBeans.size(); i++) {
            String productName = productsBeans.get(i).getName();
            String larghezza = "";//门幅
            String ingredient = "";//成分
            String numberDetail = "";//克重
            String customDetail = "";//货号

            // Reads the same four attributes as onCreate, keeping the last value found for each
            // name; attributes that are missing print as an empty value after their caption.
            for (int j = 0; j < productsBeans.get(i).getAttributes().size(); j++) {
                customDetail = products.get(i).getAttributes().get(j).getAttributeName().equals("货号")
                        ? products.get(i).getAttributes().get(j).getAttributeDefaultValue() : customDetail;
                ingredient = products.get(i).getAttributes().get(j).getAttributeName().equals("成分")
                        ? products.get(i).getAttributes().get(j).getAttributeDefaultValue() : ingredient;
                numberDetail = products.get(i).getAttributes().get(j).getAttributeName().equals("克重")
                        ? products.get(i).getAttributes().get(j).getAttributeDefaultValue() : numberDetail;
                larghezza = products.get(i).getAttributes().get(j).getAttributeName().equals("门幅")
                        ? products.get(i).getAttributes().get(j).getAttributeDefaultValue() : larghezza;
            }


            // Same header and same drawing order as the single-product path.
            LabelCommand tsc = new LabelCommand();
            tsc.addSize(labelWidth, labelHeight); // 设置标签尺寸，按照实际尺寸设置
            Log.i("LabelShop", "addSize: " + labelWidth + "" + labelHeight);
            tsc.addGap(5); // 设置标签间隙
            tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
            tsc.addReference(0, 0);// 设置原点坐标
            tsc.addCls();// 清除打印缓冲区

            // 绘制简体中文
            tsc.addText(40, 24, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2,
                    shopTitle);
            // Each label in the batch encodes its own product's first item link.
            tsc.addQRCode(50, labelHeight * 90 / 2 / 2 / 2 / 5,
                    LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                    ConfigOptions.SERVER + "/item/" + productsBeans.get(i).getItemList().get(0).getId());
            // From here the wrapping and layout match printSingleLabel, with fixed Chinese
            // captions in place of the editable caption fields.
            String textLine1 = "";
            String textLine2 = "";
            int x = 0;
            int y = 0;
            int maxLenth = 0;
            // Same positions per width: 80 mm at (210,112) wrapping at 17, 70 mm at (230,90)
            // wrapping at 13.
            if (labelWidth == 80) {
                x = 210;
                y = 112;
                maxLenth = 17;
            } else if (labelWidth == 70) {
                x = 230;
                y = 90;
                maxLenth = 13;
            }
            int countLenth = 0;
            // Half-width count of the product name, splitting once it reaches maxLenth*2 units.
            for (int charIndex = 0; charIndex < productName.length(); charIndex++) {
                if (CharWidthUtils.isNarrowChar(productName.charAt(charIndex) + "") || CharWidthUtils.isNarrowSymbol(productName.charAt(charIndex) + "")) {
                    countLenth += 1;
                } else {
                    countLenth += 2;
                }
                if (countLenth >= maxLenth * 2) {
                    textLine1 = productName.substring(0, charIndex + 1);
                    textLine2 = productName.substring(charIndex + 1, productName.length());
                    break;
                }
                textLine1 = productName;
            }
            //添加成分标签换行功能
            String ingredientDetailTextLine1 = "";
            String ingredientDetailTextLine2 = "";
            int ingredientDetailCountLenth = 0;
            // Composition wrap; only the 80 mm layout prints the second line.
            for (int charIndex = 0; charIndex < ingredient.length(); charIndex++) {
                if (CharWidthUtils.isNarrowChar(ingredient.charAt(charIndex) + "") || CharWidthUtils.isNarrowSymbol(ingredient.charAt(charIndex) + "")) {
                    ingredientDetailCountLenth += 1;
                } else {
                    ingredientDetailCountLenth += 2;
                }
                if (ingredientDetailCountLenth >= maxLenth * 2) {
                    ingredientDetailTextLine1 = ingredient.substring(0, charIndex + 1);
                    ingredientDetailTextLine2 = ingredient.substring(charIndex + 1, ingredient.length());
                    break;
                }
                ingredientDetailTextLine1 = ingredient;
            }
            // Single-line name: 45-dot row spacing starting at y.
            if (TextUtils.isEmpty(textLine2)) {
                tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        textLine1);
                // Item-number row with its fixed caption.
                tsc.addText(x, y + 45, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        "货号：" + customDetail);
                // Only 80 mm adds the fabric width and the wrapped composition line.
                if (labelWidth == 80) {
                    tsc.addText(x, y + 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            "克重：" + numberDetail + "   " + "门幅：" + larghezza);
                    if (TextUtils.isEmpty(ingredientDetailTextLine2)) {
                        tsc.addText(x, y + 135, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                LabelCommand.FONTMUL.MUL_1,
                                "成分：" + ingredient);
                    } else {
                        tsc.addText(x, y + 135, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                LabelCommand.FONTMUL.MUL_1,
                                "成分：" + ingredientDetailTextLine1);
                        tsc.addText(x, y + 45 * 4, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                LabelCommand.FONTMUL.MUL_1,
                                ingredientDetailTextLine2);
                    }
                } else if (labelWidth == 70) {
                    tsc.addText(x, y + 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            "克重：" + numberDetail);
                    tsc.addText(x, y + 135, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            "成分：" + ingredient);
                }
            } else {
                tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        textLine1);
                // Second part of the wrapped name, after which the rows below use 40-dot steps.
                tsc.addText(x, y + 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        textLine2);
                tsc.addText(x, y + 40 * 2, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        "货号：" + customDetail);

                if (labelWidth == 80) {
                    tsc.addText(x, y + 40 * 3, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            "克重：" + numberDetail + "   " + "门幅：" + larghezza);
                    if (TextUtils.isEmpty(ingredientDetailTextLine2)) {
                        tsc.addText(x, y + 40 * 4, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                LabelCommand.FONTMUL.MUL_1,
                                "成分：" + ingredient);
                    } else {
                        tsc.addText(x, y + 40 * 4, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                LabelCommand.FONTMUL.MUL_1,
                                "成分：" + ingredientDetailTextLine1);
                        tsc.addText(x, y + 40 * 5, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                                LabelCommand.FONTMUL.MUL_1,
                                ingredientDetailTextLine2);
                    }
                } else if (labelWidth == 70) {
                    tsc.addText(x, y + 40 * 3, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            "克重：" + numberDetail);
                    tsc.addText(x, y + 40 * 4, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                            LabelCommand.FONTMUL.MUL_1,
                            "成分：" + ingredient);
                }
            }
            // Same fixed footer as the single label.
            tsc.addText(50, 253, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "SHOP.EXAMPLE");
            // 打印标签
            tsc.addPrint(1, 1);
            // 打印后查询打印机状态
            tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

            //打印的份数
            for (int j = 0; j < copies; j++) {
                // Bytes for this product's label, resent for each copy.
                Vector<Byte> datas = tsc.getCommand();
                byte[] bytes = GpUtils.ByteTo_byte(datas);
                String base64Command = Base64.encodeToString(bytes, Base64.DEFAULT);
                try {
                    // Same error handling as the single path: any non-success code shows the
                    // pairing dialog, with an extra tip when the port is not open.
                    int rel = gpService.sendLabelCommand(printerId, base64Command);
                    GpCom.ERROR_CODE errorCode = GpCom.ERROR_CODE.values()[rel];
                    if (errorCode != GpCom.ERROR_CODE.SUCCESS) {
                        showBluetoothHint();
                        if (GpCom.getErrorText(errorCode).equals("Port is not open")) {
                            showTips("打印机出错了，您可以选择重新连接(匹配)打印机");
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    protected void initViews() {
        // Sets up the size picker, fills the fields from the values onCreate extracted, and wires
        // every click target to onClick.
        tvAppbarTitle.setText("打印二维码");
        // The adapter only lists two tags, 70*40 and 80*50, in single-checked mode, so one size
        // can be chosen at a time.
        TagAdapter tagAdapter = new TagAdapter(this);
        ftlSize.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        ftlSize.setAdapter(tagAdapter);

        ArrayList<MyTag> list = new ArrayList<>();
        list.add(new MyTag(0, "70*40(mm)"));
        list.add(new MyTag(1, "80*50(mm)"));
        tagAdapter.onlyAddAll(list);
        //默认70*40 选中
        labelWidth = 70;
        // Matches the 70*40 tag as the default so a print without touching the picker still has a
        // valid size.
        labelHeight = 40;

        btnSurePrint.setOnClickListener(this);


        // The preview is drawn at 110 dp converted to pixels for this screen's density.
        if (!TextUtils.isEmpty(qrContent)){
            qrBitmap = QrCodeUtils.createQrCode(qrContent, this, DensityUtils.dp2px(this, 110.0F));
            ivQrcode.setImageBitmap(qrBitmap);
        }
        // In single mode these become the editable print values; in batch mode they only show the
        // first product.
        etShoppingName.setText(productName);
        etCustomDetail.setText(itemNo);
        etNumberDetail.setText(weight);
        etIngredientDetail.setText(ingredients);
        etLarghezzaDetail.setText(fabricWidth);

        // Each clear icon is handled in onClick by emptying its own edit text.
        ivClearShoppingName.setOnClickListener(this);
        ivClearCustom.setOnClickListener(this);
        ivClearCustomDetail.setOnClickListener(this);
        ivClearNumber.setOnClickListener(this);
        ivClearNumberDetail.setOnClickListener(this);
        ivClearIngredient.setOnClickListener(this);
        ivClearIngredientDetail.setOnClickListener(this);
        ivClearLarghezza.setOnClickListener(this);
        ivClearLarghezzaDetail.setOnClickListener(this);

        // Both count buttons go through adjustPrintCount with operation 1 for down and 2 for up.
        btnNormalDown.setOnClickListener(this);
        btnNormalUp.setOnClickListener(this);

        // Tag selection sets the label size and swaps the preview background so the preview
        // follows the chosen label.
        ftlSize.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View view, List<MyTag> datas, List<Integer> indexes) {
                Log.i("LabelShop", "onItemSelect: " + selected);
                // Recorded even on deselection; the size values below still change, but onClick
                // then refuses to print.
                sizeSelected = selected;
                switch (position) {
                    case 0://70*40
                        labelWidth = 70;
                        labelHeight = 40;
                        // The small label has no room for the fabric width, so its row is hidden;
                        // the large label shows it.
                        rlPrintBack.setBackgroundResource(R.mipmap.iv_qr_back_small);
                        rlLarghezza.setVisibility(View.GONE);
                        break;
                    case 1://80*50
                        labelWidth = 80;
                        labelHeight = 50;
                        rlPrintBack.setBackgroundResource(R.mipmap.iv_qr_back_large);
                        // Shows the fabric width row, since only the 80 mm layout prints it.
                        rlLarghezza.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        // The back arrow is routed to onClick, which finishes the activity.
        ivAppbarBack.setOnClickListener(this);
    }

    /**
     * Drawn at double size at the top of every label; filled when the shop-settings request
     * returns.
     */
    private String shopTitle = "";
    /**
     * Stays null until the request succeeds, and onClick uses null to block printing, which also
     * ensures shopTitle has been set.
     */
    private ShopSetEntity shopSetEntity = null;

    @Override
    protected void init() {
        // Asynchronous; the result arrives later in onResult, so a print tapped before then is
        // refused.
        new ApiRequest<>(ApiClient.getInstance(this).getShopSetting()).execute(new ApiCallback() {
            @Override
            public void onResult(ApiResponse response) {
                // A failed response leaves both fields untouched, so printing stays blocked.
                if (response.isSuccess()) {
                    shopSetEntity = (ShopSetEntity) response.data;
                    // An empty shop name falls back to the fixed title text.
                    if (!TextUtils.isEmpty(shopSetEntity.getShopName())) {
                        shopTitle = shopSetEntity.getShopName();
                    } else {
                        shopTitle = "SHOP.EXAMPLE";
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clear icons empty only their paired edit text; the print and count buttons are
            // handled at the end.
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.iv_clear_shopping_name:
                etShoppingName.setText("");
                break;
            case R.id.iv_clear_custom:
                etCustom.setText("");
                break;
            case R.id.iv_clear_custom_detail:
                etCustomDetail.setText("");
                break;
            case R.id.iv_clear_number:
                etNumber.setText("");
                break;
            case R.id.iv_clear_number_detail:
                etNumberDetail.setText("");
                break;
            case R.id.iv_clear_ingredient:
                etIngredient.setText("");
                break;
            case R.id.iv_clear_ingredient_detail:
                etIngredientDetail.setText("");
                break;
            case R.id.iv_clear_larghezza:
                etLarghezza.setText("");
                break;
            case R.id.iv_clear_larghezza_detail:
                etLarghezzaDetail.setText("");
                break;
            case R.id.btn_sure_print:
                // Checks run in order: shop settings loaded, Bluetooth present and on, a size
                // selected, copies parsed, service bound, printer command type; the first failing
                // check stops the click.
                if (shopSetEntity == null) {
                    showTips(getString(R.string.no_intent));
                    break;
                }

                // No adapter means the device has no Bluetooth, so the user is told and printing
                // stops.
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter != null) {
                    Log.i("LabelShop", "initEvents: 蓝牙可用");
                    // Bluetooth off: the system enable dialog is started and this click ends, so
                    // the user must tap print again once it is on.
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivity(enableBtIntent);
                        break;
                    }

                } else {
                    showTips("对不起 您手机的蓝牙不可用");
                    break;
                }

                // Blocks printing when the size tag was deselected.
                if (!sizeSelected) {
                    showTips("请至少选择一种尺寸");
                    break;
                }

                // The count is read again on every tap, so text typed directly into the field is
                // honoured, not only the +/- buttons.
                int copiesN;
                try {
                    copiesN = Integer.parseInt(etPrintNum.getText().toString().trim());
                } catch (NumberFormatException e) {
                    copiesN = 0;
                }
                // Zero, negative or unparsable input keeps the previous copies value, 1 at the
                // start; for example "abc" after a run with 3 copies still prints 3.
                if (copiesN > 0) {
                    copies = copiesN;
                }

                // The service connects asynchronously after bindService, so an early tap or a
                // dropped connection gets a retry tip instead of a call on null.
                if (gpService == null) {
                    showTips("打印服务未连接，请稍后重试");
                    break;
                }

                try {
                    // Only printer command type 1 goes on to print; any other type opens the
                    // pairing dialog.
                    if (gpService.getPrinterCommandType(printerId) == 1) {
                        //判断单个还是多个
                        if (products.size() > 1) {
                            // Several products print one label each; a single product prints from
                            // the edit fields.
                            printProductLabels(products);
                        } else {
                            printSingleLabel();
                        }
                    } else {
                        Log.i("LabelShop", "onClick: notype");
                        showBluetoothHint();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // A remote failure talking to the service shows the reconnect tip.
                    showTips("打印机出错了，您可以选择重新连接(匹配)打印机");
                }
                break;
            // 1 means decrease and 2 means increase in adjustPrintCount.
            case R.id.btn_normal_down:
                adjustPrintCount(1);
                break;
            case R.id.btn_normal_up:
                adjustPrintCount(2);
                break;
        }
    }

    //为蓝牙设备广播接收标签回应
    private BroadcastReceiver labelResponseReceiver = new BroadcastReceiver() {
        // Handles label response broadcasts registered in onCreate; a response may send the
        // current labels again.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d("TAG", action);
            if (action.equals("action.device.label.response")) {
                // The raw response bytes; the count extra says how many are valid and defaults to
                // 1.
                byte[] data = intent.getByteArrayExtra("printer.label.response");
                int cnt = intent.getIntExtra("printer.label.response.cnt", 1);
                // Decodes the first cnt bytes with the platform charset to log and inspect the
                // response.
                String cmdType = new String(data, 0, cnt);
                Log.d("LABEL RESPONSE", cmdType);
                // The counter is decremented before the test, so each response uses up one unit
                // and a reprint needs the value to stay above zero afterwards.
                if (--remainingResponses > 0) {
                    // Compares the character at index 1 with code 0; only then does it resend
                    // using the same single or multi choice as onClick.
                    if (cmdType.charAt(1) == 0) {
                        if (products.size() > 1) {
                            printProductLabels(products);
                        } else {
                            printSingleLabel();
                        }
                    }
                }
            }
        }
    };

    /**
     * Shown on any send error; the first callback's OkClick opens the in-app printer connection
     * screen and the second's CancelClick opens the system Bluetooth settings.
     */
    private void showBluetoothHint() {
        showCustomDialog("蓝牙设置", "点击设置打开蓝牙，搜索“Printer”打印机匹配到当前手机",
                "我已匹配", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {
                        // Opens the in-app screen for connecting to the paired printer.
                        startActivity(new Intent(PrintQRCodeActivity.this, BluetoothConnectActivity.class));
                    }

                    @Override
                    public void CancelClick() {

                    }
                }, "设置", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {

                    }

                    @Override
                    public void CancelClick() {
                        // Opens the system Bluetooth settings so the user can pair the printer.
                        startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                    }
                });
    }

    /**
     * Copies sent per label; only changed by a valid positive count in onClick and read by both
     * print methods.
     */
    private int copies = 1;

    /**
     * 操作打印份数
     * <p>
     * operation 操作 1-》-  2-》+
     */
    private void adjustPrintCount(int operation) {
        // The current field value is the source of truth, with unparsable text counted as 0.
        int printCount;
        try {
            printCount = Integer.parseInt(etPrintNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            printCount = 0;
        }
        // Decrease never goes below 1: from 1, or from unparsable text read as 0, it only shows a
        // tip and leaves the text unchanged.
        if (operation == 1) {
            if (printCount > 1) {
                printCount--;
                etPrintNum.setText(printCount + "");
            } else {
                showTips("最少打印一张");
            }
        } else {
            // Increase has no upper bound; from empty or unparsable text it sets 1.
            printCount++;
            etPrintNum.setText(printCount + "");
        }
    }

    /**
     * Set by PrintServiceConnection when the service connects and cleared to null when it
     * disconnects; onClick checks it before any printing.
     */
    private GpService gpService = null;
    /**
     * Kept so onDestroy can unbind the same connection object that was bound.
     */
    private PrintServiceConnection printerConnection;

    /**
     * 绑定服务
     */
    private void bindPrintService() {
        // Called first in onCreate so the asynchronous bind starts as early as possible;
        // BIND_AUTO_CREATE starts the service if it is not running.
        printerConnection = new PrintServiceConnection();
        Intent intent = new Intent(this, GpPrintService.class);
        bindService(intent, printerConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the preview pixels; the view must not draw this bitmap afterwards.
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
        // Unbinds only when bindPrintService has created the connection.
        if (printerConnection != null)
            unbindService(printerConnection);
        // Pairs with the registration in onCreate; leaving it registered would leak the activity.
        unregisterReceiver(labelResponseReceiver);

        super.onDestroy();
    }

    /**
     * Bridges the bind callbacks to the gpService field that the print code uses.
     */
    class PrintServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("ServiceConnection", "onServiceDisconnected() called");
            // Cleared on disconnect so onClick sees null and asks the user to retry.
            gpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("ServiceConnection", "onServiceConnected: ");
            // Wraps the binder in the GpService AIDL proxy used for commands and printer queries.
            gpService = GpService.Stub.asInterface(service);
        }
    }
}
