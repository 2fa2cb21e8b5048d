package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.Charset;
import java.util.Collections;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.PrintParameterEntity;
import elvotra.fyh88.com.ui.BluetoothConnectActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.PrintQRCodeNewActivity;
import elvotra.fyh88.com.ui.PrintSampleActivity;
import elvotra.fyh88.com.ui.SelectParameterActivity;
import elvotra.fyh88.com.ui.ShopManagerNewActivity;
import elvotra.fyh88.com.ui.WarehouseDetailActivity;
import net.posprinter.service.PosprinterService;

/** Job 26: QR labels printed over Bluetooth on the printer stand-in bonded to the phone. */
public class PrintJobsTest extends SellerBaseTest {

    /** Job 26: a product's print button, the pairing of the bonded printer and the print send the label with its QR link. */
    @Test
    public void productLabelPrintedAfterConnecting() {
        PosprinterService.PrinterBinder printer = printer("Printer_001");
        PrintQRCodeNewActivity print = peonyLabel();
        click(print, R.id.btn_sure_print_new);
        connect(print, "1", "Printer_001");
        click(print, R.id.btn_sure_print_new);
        String sent = sent(printer);
        assertTrue(sent, sent.startsWith("SIZE 70 mm,40 mm") && sent.contains("花样面料坊") && sent.contains("/item/8\"")
                && sent.contains("原创花型 牡丹") && sent.endsWith("PRINT 1\r\n"));
    }

    /** Opens the label screen from the print button of the seller's product 原创花型 牡丹. */
    private PrintQRCodeNewActivity peonyLabel() {
        ShopManagerNewActivity manager = open(ShopManagerNewActivity.class, null);
        settle();
        rowWith(page(manager, 0), "原创花型 牡丹").findViewById(R.id.btn_item_print).performClick();
        waitUntil(() -> shadowOf(manager).peekNextStartedActivity() != null);
        PrintQRCodeNewActivity print = open(PrintQRCodeNewActivity.class, started(manager));
        settle();
        return print;
    }

    /** Job 26: the field names set for the 40 mm label are saved as the three-line names that label prints. */
    @Test
    public void narrowLabelNamesSaved() {
        SelectParameterActivity names = open(SelectParameterActivity.class, new Intent().putExtra("width", "40").putExtra("data", "{}"));
        click(names, R.id.btn_save_parameter);
        waitUntil(names::isFinishing);
        String saved = shadowOf(names).getResultIntent().getStringExtra("data");
        assertEquals(saved, 3, new Gson().fromJson(saved, PrintParameterEntity.class).getPrintThreeLines().size());
    }

    /** Job 26: an emptied copy count is counted from zero by the plus button and taken as the last count by the print button. */
    @Test
    public void emptiedCopyCountDoesNotCrash() {
        printer("Printer_001");
        PrintQRCodeNewActivity print = peonyLabel();
        type(print, R.id.et_print_num, "");
        click(print, R.id.btn_normal_up);
        assertEquals("1", ((TextView) print.findViewById(R.id.et_print_num)).getText().toString());
        type(print, R.id.et_print_num, "");
        click(print, R.id.btn_sure_print_new);
        assertEquals("1", ((TextView) print.findViewById(R.id.et_print_num)).getText().toString());
    }

    /** Job 26: a fabric sample's detail prints its label with the picked field on the portable printer, connected despite its other name. */
    @Test
    public void sampleLabelPrinted() {
        PosprinterService.PrinterBinder printer = printer("BT-Label");
        PrintSampleActivity print = sampleLabel();
        click(print, R.id.btn_first_line);
        View fields = popup();
        lay(fields);
        tap(fields, "样品名称");
        click(print, R.id.btn_sure_print_new);
        connect(print, "2", "BT-Label");
        click(print, R.id.btn_sure_print_new);
        String sent = sent(printer);
        assertTrue(sent, sent.contains("/fabric-info/1\"") && sent.contains("\"样品名称：全棉府绸\""));
    }

    /** Opens the label screen from the print row of fabric sample 1's detail. */
    private PrintSampleActivity sampleLabel() {
        WarehouseDetailActivity detail = open(WarehouseDetailActivity.class, new Intent().putExtra("id", "1").putExtra("type", "3"));
        settle();
        ExpandableListView form = detail.findViewById(R.id.elv_warehouse_detail);
        lay(form);
        tap(form, "打印");
        PrintSampleActivity print = open(PrintSampleActivity.class, started(detail));
        settle();
        return print;
    }

    /** Job 26: the plus button on the sample label's emptied copy count starts again at one copy. */
    @Test
    public void sampleCopyCountEmptiedThenRaised() {
        PrintSampleActivity print = sampleLabel();
        type(print, R.id.et_print_num, "");
        click(print, R.id.btn_normal_up);
        assertEquals("1", ((TextView) print.findViewById(R.id.et_print_num)).getText().toString());
    }

    /** Job 26: a bonded printer whose name the phone has not read yet connects after the model warning. */
    @Test
    public void namelessPrinterConnects() {
        printer(null);
        BluetoothConnectActivity connect = open(BluetoothConnectActivity.class, new Intent().putExtra("printerType", "1"));
        row((RecyclerView) connect.findViewById(R.id.rv_connect_detail), 0).performClick();
        click(connect, R.id.btn_connect);
        press("确定");
        waitUntil(() -> "连接成功".equals(toast()));
    }

    /** Answers the pairing dialog the print screen shows and connects the bonded printer on the screen it starts. */
    private static void connect(Activity print, String printerType, String name) {
        press("我已匹配");
        Intent pair = started(print);
        assertEquals(printerType, pair.getStringExtra("printerType"));
        BluetoothConnectActivity connect = open(BluetoothConnectActivity.class, pair);
        tap(row((RecyclerView) connect.findViewById(R.id.rv_connect_detail), 0), name);
        click(connect, R.id.btn_connect);
        if (!name.startsWith(printerType.equals("1") ? "Printer" : "XP-P323B")) {
            press("确定");
        }
        waitUntil(() -> "连接成功".equals(toast()));
    }

    /** The printer service NewMainActivity binds, with a printer of that name bonded to the phone's Bluetooth. */
    private static PosprinterService.PrinterBinder printer(String name) {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        PosprinterService service = Robolectric.buildService(PosprinterService.class).create().get();
        PosprinterService.PrinterBinder binder = (PosprinterService.PrinterBinder) service.onBind(null);
        shadowOf((Application) app()).setComponentNameAndServiceForBindService(new ComponentName(app(), PosprinterService.class), binder);
        open(NewMainActivity.class, null);
        settle();
        return binder;
    }

    private static String sent(PosprinterService.PrinterBinder printer) {
        StringBuilder out = new StringBuilder();
        for (byte[] b : printer.getSentData()) {
            out.append(new String(b, Charset.forName("GBK")));
        }
        return out.toString();
    }
}
