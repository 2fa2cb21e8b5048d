/*
 * Shows a preview of a QR-code label for one stock item, lets the user pick up to four attribute
 * lines for it, and prints the label on a Bluetooth label printer or saves the QR image to the
 * gallery. The item's attribute groups arrive as JSON in the launching intent. init trims and
 * renames them, and each attribute popup reads the result. A shop-settings request fills the label
 * title, and printing is refused until it arrives. The stored Bluetooth tag decides whether a
 * print goes straight to the printer binder or first asks the user to connect one. A failed print
 * clears that tag.
 */
package elvotra.fyh88.com.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AttributesListAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.LocalWareHouseEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.ShopSetEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.ZXUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.DataForSendToPrinterTSC;

/**
 * 打印预览页面
 */
public class PrintSampleActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.ll_print_sample)
    LinearLayout llPrintSample;
    @BindView(R.id.tv_print_title)
    TextView tvPrintTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.btn_first_line)
    Button btnFirstLine;
    @BindView(R.id.tv_first_line)
    TextView tvFirstLine;
    @BindView(R.id.btn_second_line)
    Button btnSecondLine;
    @BindView(R.id.tv_second_line)
    TextView tvSecondLine;
    @BindView(R.id.btn_third_line)
    Button btnThirdLine;
    @BindView(R.id.tv_third_line)
    TextView tvThirdLine;
    @BindView(R.id.btn_fourth_line)
    Button btnFourthLine;
    @BindView(R.id.tv_fourth_line)
    TextView tvFourthLine;
    @BindView(R.id.btn_normal_down)
    Button btnNormalDown;
    @BindView(R.id.et_print_num)
    EditText etPrintNum;
    @BindView(R.id.btn_normal_up)
    Button btnNormalUp;
    @BindView(R.id.btn_save_qrcode)
    Button btnSaveQrcode;
    @BindView(R.id.btn_sure_print_new)
    Button btnSurePrintNew;

    /**
     * Shop settings from the request made in init; set only when that request succeeds.
     */
    private ShopSetEntity info = null;
    private String shopName = null;
    private String url = "";
    /**
     * Attribute groups parsed from the "datas" extra; init renames and trims their children in
     * place before any popup reads them.
     */
    private List<LocalWareHouseEntity.ChildrenBeanX> dataList;
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    /**
     * 80dp preview QR bitmap shown in ivQrcode, kept so onDestroy can recycle it.
     */
    private Bitmap urlZX;
    /**
     * Stays empty until the shop-settings request succeeds, and the print button refuses to print
     * while it is empty.
     */
    private String printShopTitle = "";
    /**
     * Value text for each of the four label lines, filled together with the matching tag when an
     * attribute is picked in the popup.
     */
    private String printFirstLine = "";
    private String printSecondLine = "";
    private String printThirdLine = "";
    private String printFourthLine = "";
    /**
     * Attribute name for each label line; a line is printed only when its tag is non-empty.
     */
    private String printFirstTag = "";
    private String printSecondTag = "";
    private String printThirdTag = "";
    private String printFourthTag = "";
    /**
     * Taken from the saved Bluetooth tag when one exists, and passed to BluetoothConnectActivity
     * as a string; the value 1 triggers the change-printer prompt.
     */
    private int printerType = 2;
    /**
     * Copies to print; it changes only when the count field holds a positive integer, so it starts
     * at 1.
     */
    private int newPrintNum = 1;
    /**
     * Label size in millimetres, set to 70 by 40 in initViews and sent with the print job's size
     * command.
     */
    private int printWidth = 0;
    private int printHeight = 0;
    /**
     * Item id from the intent, appended to the server address to form the encoded URL.
     */
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_sample);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent mIntent = getIntent();
        // JSON array of attribute groups, each group holding a list of key/value children.
        String result = mIntent.getStringExtra("datas");
        id = mIntent.getStringExtra("id");
        Gson gson = new Gson();
        // The later steps index into this list without checks, so the extra must parse to a
        // non-null, non-empty list.
        dataList = gson.fromJson(result, new TypeToken<List<LocalWareHouseEntity.ChildrenBeanX>>() {
        }.getType());
        // init must run after initViews because its request callback writes into tvPrintTitle.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("二维码打印");
        // This URL is both the QR content and the text printed into the label's QR code.
        url = ConfigOptions.SERVER + "/fabric-info/" + id;
        printWidth = 70;
        printHeight = 40;


        if (!TextUtils.isEmpty(url)) {
            // Small on-screen preview; the saved image is generated separately at 200dp.
            urlZX = ZXUtils.encodeAsBitmap(url, PrintSampleActivity.this, DensityUtil.dip2px(PrintSampleActivity.this, 80));
            ivQrcode.setImageBitmap(urlZX);
        }

        //判断打印机类型
        if (!TextUtils.isEmpty(getBluetoothTag())) {

            // Integer.parseInt throws if the stored tag is not a decimal number.
            printerType = Integer.parseInt(getBluetoothTag());
            if (printerType == 1) {
                showChangePrinterDialog();
            }
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnFirstLine.setOnClickListener(this);
        btnSecondLine.setOnClickListener(this);
        btnThirdLine.setOnClickListener(this);
        btnFourthLine.setOnClickListener(this);
        btnNormalDown.setOnClickListener(this);
        btnNormalUp.setOnClickListener(this);
        btnSaveQrcode.setOnClickListener(this);
        btnSurePrintNew.setOnClickListener(this);
    }

    @Override
    protected void init() {

        //遍历处理---
        if (dataList.size() > 3) {

            for (int parent = 1; parent < dataList.size() - 1; parent++) {
                for (int child = 0; child < dataList.get(parent).getChildren().size(); child++) {
                    //keyName 拼上组号
                    dataList.get(parent).getChildren().get(child).setKeyName(dataList.get(parent).getChildren().get(child).getKeyName() + parent);
                }
            }

        }


        //从第二组开始（不含最后一组），去除每组第一个值
        for (int i = 1; i < dataList.size() - 1; i++) {
            // Each middle group must have at least one child, or remove(0) throws; the suffixing
            // above has already run, so it does not depend on which children remain.
            dataList.get(i).getChildren().remove(0);
        }
        //第一组里面 去除第一个值，并且去除最后一组最后一个值
        dataList.get(0).getChildren().remove(0);
        // With a single group, group 0 is also the last group, so that one list loses both its
        // first and its last child and needs at least two.
        int sizeLast = dataList.size();
        List<LocalWareHouseEntity.ChildrenBeanX.ChildrenBean> last = dataList.get(sizeLast - 1).getChildren();
        last.remove(dataList.get(sizeLast - 1).getChildren().size() - 1);
        // Runs asynchronously; until it succeeds printShopTitle stays empty and printing is
        // blocked.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getShopSetting()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    info = (ShopSetEntity) msg.obj;
                    if (TextUtils.isEmpty(shopName)) {
                        // Falls back to "FYH88.COM" when the shop name is empty, so any successful
                        // response makes the title non-empty.
                        if (!TextUtils.isEmpty(info.getShopName())) {
                            tvPrintTitle.setText(info.getShopName());
                            printShopTitle = info.getShopName();
                        } else {
                            tvPrintTitle.setText("FYH88.COM");
                            printShopTitle = "FYH88.COM";
                        }
                    }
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
            case R.id.btn_first_line:
                //一行属性
                showPop(1, printFirstTag);
                break;
            case R.id.btn_second_line:
                //二行属性
                showPop(2, printSecondTag);
                break;
            case R.id.btn_third_line:
                //三行属性
                showPop(3, printThirdTag);
                break;
            case R.id.btn_fourth_line:
                //四行属性
                showPop(4, printFourthTag);
                break;
            case R.id.btn_normal_down:
                //打印份数减一
                changeNum(1);
                break;
            case R.id.btn_normal_up:
                //打印份数加一
                changeNum(2);
                break;
            case R.id.btn_save_qrcode:
                //保存二维码到相册
                Bitmap qrBitmap = ZXUtils.encodeAsBitmap(url, PrintSampleActivity.this, DensityUtil.dip2px(PrintSampleActivity.this, 200));
                if (saveImageToGallery(qrBitmap)) {
                    showTips("保存成功，您可以在相册中查看二维码");
                } else {
                    showTips("保存失败");
                }
                break;
            case R.id.btn_sure_print_new:
                showLogDebug("ElvoTra", "url:" + url);
                //二维码打印蓝牙
                if (TextUtils.isEmpty(printShopTitle)) {
                    showTips(getString(R.string.no_intent));
                    return;
                }
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // A null default adapter means the device has no Bluetooth hardware.
                if (bluetoothAdapter != null) {
                    Log.i("ElvoTra", "initEvents: 蓝牙可用");
                    // When Bluetooth is off, the system enable screen is shown and the method
                    // returns, so the user has to tap print again afterwards.
                    if (!bluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivity(enableBtIntent);
                        return;
                    }
                    int inputNum;
                    try {
                        // Text that is not a number counts as 0, so newPrintNum keeps its earlier
                        // value; for example "abc" or "0" still prints the last valid count.
                        inputNum = Integer.parseInt(etPrintNum.getText().toString());
                    } catch (NumberFormatException e) {
                        inputNum = 0;
                    }
                    if (inputNum > 0) {
                        newPrintNum = inputNum;
                    }

                    // An empty tag means no printer is recorded as connected, so the user is sent
                    // through the connect dialog instead of printing.
                    if (TextUtils.isEmpty(getBluetoothTag())) {
                        showBlueToothSelectDialog();
                    } else {
                        sendLabelWithResponse();
                    }

                } else {
                    showTips("对不起 您手机的蓝牙不可用");
                }
                break;
        }
    }

    private void sendLabelWithResponse() {
        // Sends through the printer binder held statically by NewMainActivity. On failure the tag
        // is cleared, so the next print attempt asks the user to reconnect instead of writing to a
        // lost connection.
        NewMainActivity.myBinder.WriteSendData(new TaskCallback() {
            @Override
            public void OnSucceed() {
                showLogDebug("ElvoTra","打印成功");
            }

            @Override
            public void OnFailed() {
                saveBluetoothTag("");
                showTips("打印失败,请重新连接");
            }
        }, new ProcessData() {
            @Override
            public List<byte[]> processDataBeforeSend() {
                // Commands are queued in order: label size, gap, buffer clear and direction come
                // first, then the drawing commands, and the print command must come last because
                // it prints what has been drawn.
                List<byte[]> list = new ArrayList<>();
                //创建一级缓冲 容纳指令的封装
                // 初始化
                list.add(DataForSendToPrinterTSC.sizeBymm(printWidth, printHeight));
                // 单位mm,标签间有空隙
                list.add(DataForSendToPrinterTSC.gapBymm(5, 0));
                // 清除打印缓冲区
                list.add(DataForSendToPrinterTSC.cls());
                //打印方向
                list.add(DataForSendToPrinterTSC.direction(0));
                // 绘制简体中文
                // 0,0(x,y)------------------------------(70, 0)mm
                //     |                                         |
                //     |                                         |
                //     |                                         |
                //     |                                         |
                //     |                                         |
                //     |                                         |
                //     |                                         |
                //     |                                         |
                //     |                                         |
                //     |                                         |
                //     |                                         |
                // (0,40)mm------------------------------(70, 40)mm
                list.add(DataForSendToPrinterTSC.text(30, 24, "TSS24.BF2", 0, 2, 2, printShopTitle.replace("\"", "”")));
                // 绘制二维码
                list.add(DataForSendToPrinterTSC.qrCode(30, 90, "M", 5, "A", 0, "M2", "S7", url));

                // TSC text commands wrap their content in straight double quotes, so any quote
                // inside a value is replaced by a curly one. The replacement is written back into
                // the fields, so a value keeps it for later prints.
                printFirstTag = printFirstTag.replace("\"", "”");
                printFirstLine = printFirstLine.replace("\"", "”");
                printSecondTag = printSecondTag.replace("\"", "”");
                printSecondLine = printSecondLine.replace("\"", "”");
                printThirdTag = printThirdTag.replace("\"", "”");
                printThirdLine = printThirdLine.replace("\"", "”");
                printFourthTag = printFourthTag.replace("\"", "”");
                printFourthLine = printFourthLine.replace("\"", "”");

                // Attribute lines sit right of the QR code at x=210, 40 dots apart (y=120, 160,
                // 200, 240); a line with no tag is skipped and leaves its row blank rather than
                // moving the others up.
                if (!TextUtils.isEmpty(printFirstTag)) {
                    list.add(DataForSendToPrinterTSC.text(210, 120, "TSS24.BF2", 0, 1, 1, printFirstTag + "：" + printFirstLine));
                }
                if (!TextUtils.isEmpty(printSecondTag)) {
                    list.add(DataForSendToPrinterTSC.text(210, 160, "TSS24.BF2", 0, 1, 1, printSecondTag + "：" + printSecondLine));
                }
                if (!TextUtils.isEmpty(printThirdTag)) {
                    list.add(DataForSendToPrinterTSC.text(210, 200, "TSS24.BF2", 0, 1, 1, printThirdTag + "：" + printThirdLine));
                }
                if (!TextUtils.isEmpty(printFourthTag)) {
                    list.add(DataForSendToPrinterTSC.text(210, 240, "TSS24.BF2", 0, 1, 1, printFourthTag + "：" + printFourthLine));
                }

                // Footer text below the QR code, printed on every label.
                list.add(DataForSendToPrinterTSC.text(30, 255, "TSS24.BF2", 0, 1, 1, "查看更多"));

                //组装数据 直接发送整合数据
                list.add(DataForSendToPrinterTSC.print(newPrintNum));
                // The callback from sendLabelWithResponse then receives the outcome of sending
                // this command list.
                return list;
            }
        });
    }

    /**
     * 显示属性列表popup
     */
    private void showPop(final int line, String selectedTag) {

        // Each call inflates a new popup and replaces the field, so closePopup always dismisses
        // the most recent one.
        rlyt = (RelativeLayout) LayoutInflater.from(PrintSampleActivity.this).inflate(R.layout.edit_attributes_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(llPrintSample, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity while the popup is open; the dismiss listener restores
        // full opacity however the popup is closed.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
        //第一步 标题设置
        TextView tvTitle = rlyt.findViewById(R.id.tv_attribute_title);
        tvTitle.setText("请选择打印参数");
        //第二步 添加属性列表
        RecyclerView recyclerView = (RecyclerView) rlyt.findViewById(R.id.rv_attributes_list);
        rlyt.findViewById(R.id.iv_close_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the line's current tag together with the flattened attribute list.
        final AttributesListAdapter attributesListAdapter = new AttributesListAdapter(this, selectedTag);
        recyclerView.setAdapter(attributesListAdapter);

        //处理列表
        List<ReleaseStandardEntity.ValuesListBean> lists = new ArrayList<ReleaseStandardEntity.ValuesListBean>();
        //遍历
        for (int j = 0; j < dataList.size(); j++) {
            for (int p = 0; p < dataList.get(j).getChildren().size(); p++) {
                lists.add(new ReleaseStandardEntity.ValuesListBean(dataList.get(j).getChildren().get(p).getKeyName(), dataList.get(j).getChildren().get(p).getValue()));
            }
        }
        attributesListAdapter.addAll(lists);

        attributesListAdapter.setOnItemClickListener(new AttributesListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                // The line number captured when the popup opened decides which button, label and
                // tag/value pair the picked row updates.
                switch (line) {
                    case 1:
                        //一行属性
                        btnFirstLine.setText(attributesListAdapter.getSelectValue(position));
                        tvFirstLine.setText(attributesListAdapter.getSelectValueDetail(position));
                        printFirstTag = attributesListAdapter.getSelectValue(position);
                        printFirstLine = attributesListAdapter.getSelectValueDetail(position);
                        break;
                    case 2:
                        //二行属性
                        btnSecondLine.setText(attributesListAdapter.getSelectValue(position));
                        tvSecondLine.setText(attributesListAdapter.getSelectValueDetail(position));
                        printSecondTag = attributesListAdapter.getSelectValue(position);
                        printSecondLine = attributesListAdapter.getSelectValueDetail(position);
                        break;
                    case 3:
                        //三行属性
                        btnThirdLine.setText(attributesListAdapter.getSelectValue(position));
                        tvThirdLine.setText(attributesListAdapter.getSelectValueDetail(position));
                        printThirdTag = attributesListAdapter.getSelectValue(position);
                        printThirdLine = attributesListAdapter.getSelectValueDetail(position);
                        break;
                    case 4:
                        //四行属性
                        btnFourthLine.setText(attributesListAdapter.getSelectValue(position));
                        tvFourthLine.setText(attributesListAdapter.getSelectValueDetail(position));
                        printFourthTag = attributesListAdapter.getSelectValue(position);
                        printFourthLine = attributesListAdapter.getSelectValueDetail(position);
                        break;
                }
                // Closing also triggers the dismiss listener, which undims the window.
                closePopup();
            }
        });

    }

    /**
     * 更改打印份数
     */
    private void changeNum(int direction) {

        int oldNum;
        try {
            // Text that is empty or not a number counts as 0.
            oldNum = Integer.parseInt(etPrintNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            oldNum = 0;
        }
        // A direction of 1 decrements with a floor of 1. Any other value increments with no upper
        // bound.
        if (direction == 1) {
            //减一
            if (oldNum > 1) {
                // For example, 3 becomes 2, while 1, 0 or unparsable text leave the field
                // unchanged and show the minimum-one message.
                oldNum--;
                etPrintNum.setText(oldNum + "");
            } else {
                showTips("最少打印一张");
            }
        } else {
            //加一
            oldNum++;
            // For example, unparsable text counts as 0 and becomes 1, and 5 becomes 6.
            etPrintNum.setText(oldNum + "");
        }
    }

    /**
     * 蓝牙打印机设置弹窗
     */
    private void showBlueToothSelectDialog() {
        // The first callback's OkClick opens the printer connect screen; in the second callback
        // only CancelClick acts, opening the system Bluetooth settings.
        showCustomDialog("蓝牙设置", "点击设置打开蓝牙，搜索“Printer”打印机匹配到当前手机", "我已匹配", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {
                        // printerType goes as a string extra, matching how the tag is stored and
                        // parsed back in initViews.
                        Intent intent = new Intent(PrintSampleActivity.this, BluetoothConnectActivity.class);
                        intent.putExtra("printerType", printerType + "");
                        startActivity(intent);
                    }

                    @Override
                    public void CancelClick() {

                    }
                }, "设置", new ProgressDialog.DialogClick() {
                    @Override
                    public void CancelClick() {
                        startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
                    }

                    @Override
                    public void OkClick() {

                    }
                }
        );
    }

    /**
     * 二维码保存到相册
     */
    public boolean saveImageToGallery(Bitmap bitmap) {
        // Images go into an elvotra/QRCode folder under external storage, which is created on
        // first use.
        String path = Environment.getExternalStorageDirectory() + "/elvotra/QRCode/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Any '/' in the shop title is replaced with '_' so the title stays a single file name and
        // cannot add a folder level; a timestamp follows it.
        String filename = printShopTitle.replace('/', '_') + MyTimeUtils.getAllTime(MyTimeUtils.getSystemTime()) + ".jpg";
        // 首先保存图片
        File imageFile = new File(dir, filename);
        boolean result = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // JPEG at quality 60; the method's result is compress's return value, so it is true
            // only when encoding succeeded.
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            ContentValues contentValues = new ContentValues();
            // Registering the file path in MediaStore and sending the scan broadcast make the
            // image show up in gallery apps.
            contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile));
            this.sendBroadcast(intent);
        } catch (IOException e) {
            // On an IOException the stream is closed if it was opened, and the method returns
            // false.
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
        return result;
    }

    /**
     * 更换打印机提示弹窗
     */
    private void showChangePrinterDialog() {
        // Confirming disconnects the current printer port and clears the stored tag, so the next
        // print goes through the connect dialog.
        showCustomMutiDialog("提示", "您更换了打印机，此处仅支持芯烨打印机，是否断开当前打印机连接？", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                NewMainActivity.myBinder.DisconnectCurrentPort(new TaskCallback() {
                    @Override
                    public void OnSucceed() {
                        showTips("已断开连接");
                        // The tag is cleared only after the disconnect succeeds; on failure it is
                        // kept.
                        saveBluetoothTag("");
                    }

                    @Override
                    public void OnFailed() {
                        showTips("打印机出错");
                    }
                });
            }

            @Override
            public void CancelClick() {

            }
        });
    }

    /**
     * popupWindow弹出时，使背景变暗
     */
    private void setWindowBackground(float bgAlpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 0.5 dims the whole activity behind the popup and 1 restores it.
        layoutParams.alpha = bgAlpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 关闭属性列表popup
     */
    private void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the field makes a second call do nothing, whether it comes from the close
            // icon or from an item click.
            popupWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the preview bitmap's pixel memory when the screen is destroyed; clearing the field
        // prevents a second recycle.
        if (urlZX != null) {
            urlZX.recycle();
            urlZX = null;
        }
        super.onDestroy();
    }
}
