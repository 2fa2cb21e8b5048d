/*
 * Lists the phone's already-paired Bluetooth devices and connects the selected one as the receipt
 * printer. Tapping a row stores its position in mposition and shows the device name. The connect
 * button then checks the name against the printer type passed in the intent. A matching name
 * connects at once; a mismatch first asks the user to confirm. The connection runs through the
 * static binder on NewMainActivity, and its callback closes the progress dialog, saves the printer
 * type and finishes the activity on success.
 */
package elvotra.fyh88.com.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.BluetoothListAdapter;
import elvotra.fyh88.com.entity.BluetoothEntity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.Set;

import net.posprinter.posprinterface.TaskCallback;

/**
 * @ClassName: BluetoothConnectActivity
 * @Description: 选择已配对的蓝牙打印机并连接
 */
public class BluetoothConnectActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.rv_connect_detail)
    RecyclerView rvConnectDetail;//列表详情
    @BindView(R.id.btn_connect)
    Button btnConnect;//连接按钮
    @BindView(R.id.tv_connecting)
    TextView tvConnecting;//已选设备
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;

    private BluetoothListAdapter bluetoothListAdapter;
    /**
     * Selected row index into bluetoothListAdapter; -1 means nothing chosen yet. Only the item
     * click listener sets it, and onClick and showErrorDialog read it for the name and address.
     */
    private int mposition = -1;
    private ArrayList<BluetoothEntity> blueToothList;
    /**
     * Only 1 and 2 are handled in onClick; any other value makes the connect button do nothing
     * after the selection check.
     */
    private int printerType;// 所选打印机机型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_connect);
        // Must run before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // The extra must be a decimal string; if it is missing or not numeric, parseInt throws and
        // the activity fails to start.
        printerType =Integer.parseInt(getIntent().getStringExtra("printerType"));
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        ivAppbarBack.setOnClickListener(this);
        btnConnect.setOnClickListener(this);
        tvAppbarTitle.setText("连接蓝牙");
    }

    @Override
    protected void initEvents() {

        // Null when the device has no Bluetooth support; in that case only the tip is shown.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Created before the null check so the click listener below can always be attached, even
        // when no list is shown.
        bluetoothListAdapter = new BluetoothListAdapter(this);
        if (adapter != null) {
            Log.i("ElvoTra", "initEvents: 蓝牙可用");
            Set<BluetoothDevice> pairedDeviceSet = adapter.getBondedDevices();
            blueToothList = new ArrayList<>();
            // With no paired devices the RecyclerView never gets an adapter, so no row can be
            // tapped and mposition stays -1.
            if (pairedDeviceSet.size() > 0) {
                for (BluetoothDevice device : pairedDeviceSet) {
                    BluetoothEntity bluetoothEntity = new BluetoothEntity(device.getAddress(), device.getName());
                    blueToothList.add(bluetoothEntity);
                    Log.i("ElvoTra", "getAddress: " + device.getAddress() + "---" + device.getName());
                }
                rvConnectDetail.setHasFixedSize(true);
                rvConnectDetail.setLayoutManager(new LinearLayoutManager(this));
                bluetoothListAdapter.addAll(blueToothList);
                rvConnectDetail.setAdapter(bluetoothListAdapter);

            } else {
                Log.i("ElvoTra", "initEvents: 还没有已配对的远程蓝牙设备");
            }
        } else {
            showTips("对不起 您手机的蓝牙不可用");
        }
        bluetoothListAdapter.setOnItemClickListener(new BluetoothListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes the same list that getName and getAddress read later.
                mposition = position;
                tvConnecting.setText("已选择设备:   " + bluetoothListAdapter.getName(position));
            }
        });
    }


    /**
     * bluetooth connect
     *
     * @param address
     */
    private void connectBT(String address) {
        // The result arrives only through the callback; both branches hide the progress dialog
        // that callers show just before this call.
        NewMainActivity.myBinder.ConnectBtPort(address, new TaskCallback() {
            @Override
            public void OnSucceed() {
                hidePreDialog();
                // Saved as a string, for example type 2 becomes "2".
                saveBluetoothTag(printerType+"");
                showLogDebug("ElvoTra","printerType:"+printerType);
                showTips("连接成功");
                // Only success closes the screen; on failure the user stays here and can retry.
                finish();
            }

            @Override
            public void OnFailed() {
                hidePreDialog();
                showTips("连接失败，请检查蓝牙是否正确连接打印机！");
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_connect://连接打印机
                // Blocks connecting until a row has been tapped.
                if (mposition == -1) {
                    showTips("请选择要连接的打印机！");
                    return;
                }
                // For example, with type 1 a device named "Printer01" connects directly, while
                // "printer01" or any other name opens the mismatch dialog, because startsWith is
                // case-sensitive.
                switch (printerType) {
                    case 1:
                        String name = bluetoothListAdapter.getName(mposition);
                        if (name != null && name.startsWith("Printer")) {
                            if (bluetoothListAdapter.getItemCount() > 0) {
                                showPreDialog("正在连接中");
                                connectBT(bluetoothListAdapter.getAddress(mposition));
                            } else {
                                showTips("暂无可用蓝牙设备！");
                            }
                        } else {
                            showErrorDialog();
                        }
                        break;
                    case 2://XP-P323B
                        String name2 = bluetoothListAdapter.getName(mposition);
                        if (name2 != null && name2.startsWith("XP-P323B")) {
                            if (bluetoothListAdapter.getItemCount() > 0) {
                                showPreDialog("正在连接中");
                                connectBT(bluetoothListAdapter.getAddress(mposition));
                            } else {
                                showTips("暂无可用蓝牙设备！");
                            }
                        } else {
                            showErrorDialog();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 不匹配弹窗
     */
    private void showErrorDialog() {
        // Confirming reconnects with the stored mposition and skips the name check; cancelling
        // does nothing and keeps the selection.
        showCustomMutiDialog("提示", "当前选择机型与所选蓝牙不匹配，是否强行连接？", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                if (bluetoothListAdapter.getItemCount() > 0) {
                    showPreDialog("正在连接中");
                    connectBT(bluetoothListAdapter.getAddress(mposition));
                } else {
                    showTips("暂无可用蓝牙设备！");
                }
            }

            @Override
            public void CancelClick() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
