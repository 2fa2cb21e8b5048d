/*
 * Exercises the address book as the logged-in buyer against the fresh backend that BuyerJobTest
 * starts before every test: adding, editing, changing the default, deleting and form checks. book
 * opens the list and waits until the adapter holds an expected number of rows, which is how each
 * test knows the server's reply is on screen. address lays the list out and returns one row. The
 * buyer starts with one address; where a test needs two, ask adds the second straight through the
 * backend.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.AddNewAddressActivity;
import elvotra.fyh88.com.ui.AddressManagerActivity;

public class AddressJobsTest extends BuyerJobTest {

    private static AddressManagerActivity book(int count) {
        AddressManagerActivity book = open(AddressManagerActivity.class, null);
        RecyclerView list = book.findViewById(R.id.rv_address);
        // Waits for an exact count, not just any rows. If the count never matches, the wait gives
        // up and the test fails there.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return book;
    }

    private static View address(AddressManagerActivity book, int index) {
        // Goes through row, because the RecyclerView has no child views until it has been measured
        // and laid out.
        return row(book.findViewById(R.id.rv_address), index);
    }

    // Job 47: a new address with region picked and the default switch on is saved and then listed first.
    @Test
    public void newDefaultAddressIsAdded() {
        login(BUYER);
        // The buyer starts with exactly one address.
        AddressManagerActivity book = book(1);
        assertEquals("王小布", text(address(book, 0), R.id.tv_item_username));
        click(book, R.id.btn_add_new_address);
        AddNewAddressActivity add = open(AddNewAddressActivity.class, started(book));
        type(add, R.id.et_addnew_name, "李四");
        type(add, R.id.et_addnew_phone, "13900000009");
        type(add, R.id.et_addnew_street, "长安街1号");
        click(add, R.id.btn_select_new_address);
        // Accepting the region picker's initial selection fills the region field that is checked
        // next.
        press("确定");
        assertEquals("北京市北京市东城区", text(add.getWindow().getDecorView(), R.id.et_addnew_address));
        // Turns the default switch on, so the new address should be listed first.
        add.findViewById(R.id.sb_acquiescent).performClick();
        click(add, R.id.btn_save_new_address);
        waitUntil(add::isFinishing);
        assertEquals("已为您保存新地址", toast());
        // Reopening the list and waiting for two rows shows that the save reached the server, not
        // just that the form closed.
        book = book(2);
        assertEquals("李四", text(address(book, 0), R.id.tv_item_username));
        assertEquals("北京市北京市东城区长安街1号", text(address(book, 0), R.id.tv_item_address));
    }

    // Job 47: editing opens the form filled with the address and stores the change.
    @Test
    public void addressIsEdited() {
        login(BUYER);
        AddressManagerActivity book = book(1);
        address(book, 0).findViewById(R.id.btn_edit).performClick();
        Intent edit = started(book);
        assertEquals("edit", edit.getStringExtra("type"));
        AddNewAddressActivity form = open(AddNewAddressActivity.class, edit);
        // The edit intent carries the stored address, so the form opens already filled.
        assertEquals("文三路100号", text(form.getWindow().getDecorView(), R.id.et_addnew_street));
        type(form, R.id.et_addnew_street, "文三路200号");
        click(form, R.id.btn_save_new_address);
        waitUntil(() -> "已为您更新地址".equals(toast()));
        // A freshly opened list shows the changed street, so the update was stored on the server.
        assertEquals("浙江省杭州市西湖区文三路200号", text(address(book(1), 0), R.id.tv_item_address));
    }

    // Job 47: another address is made the default, and the old one is deleted after confirming.
    @Test
    public void defaultIsSetAndAddressDeleted() {
        login(BUYER);
        // The second address is added without a default flag, so the original one stays default
        // and is listed first.
        ask("setNewAddress", "consigneeName=李四&mobile=13900000009&consigneeAddress=长安街1号&provinceCode=110000&cityCode=110100&areaCode=110101");
        AddressManagerActivity book = book(2);
        assertEquals("默认地址", text(address(book, 0), R.id.btn_tolerant));
        assertEquals("设为默认", text(address(book, 1), R.id.cb_check_address));
        address(book, 1).findViewById(R.id.cb_check_address).performClick();
        // Setting the second address as default moves it to the top once the list reloads.
        waitUntil(() -> text(address(book, 0), R.id.tv_item_username).equals("李四"));
        // After that reload, row 1 is the old default, and deleting it needs the dialog to be
        // confirmed.
        address(book, 1).findViewById(R.id.btn_delete).performClick();
        press("确定");
        waitUntil(() -> ((RecyclerView) book.findViewById(R.id.rv_address)).getAdapter().getItemCount() == 1);
        assertEquals("李四", text(address(book(1), 0), R.id.tv_item_username));
    }

    // Job 47: after a delete, editing the address that moved up opens that address.
    @Test
    public void addressBelowADeletedOneIsEdited() {
        login(BUYER);
        ask("setNewAddress", "consigneeName=李四&mobile=13900000009&consigneeAddress=长安街1号&provinceCode=110000&cityCode=110100&areaCode=110101");
        AddressManagerActivity book = book(2);
        // Deletes the first row so that the second address moves up to position 0.
        address(book, 0).findViewById(R.id.btn_delete).performClick();
        press("确定");
        waitUntil(() -> ((RecyclerView) book.findViewById(R.id.rv_address)).getAdapter().getItemCount() == 1);
        address(book, 0).findViewById(R.id.btn_edit).performClick();
        // The edit intent must carry the address now shown in row 0, not the deleted one.
        assertEquals("李四", started(book).getStringExtra("name"));
    }

    // Job 47: the form refuses missing fields and a wrong phone number.
    @Test
    public void formChecksItsInput() {
        login(BUYER);
        AddNewAddressActivity add = open(AddNewAddressActivity.class, new Intent().putExtra("type", "add"));
        type(add, R.id.et_addnew_name, "李四");
        click(add, R.id.btn_save_new_address);
        // With only the name filled in, the form refuses before any request is sent.
        assertEquals("您还有信息未填写", toast());
        // Every field is now filled but the phone has only five digits, so the phone-number check
        // is what refuses.
        type(add, R.id.et_addnew_phone, "12345");
        type(add, R.id.et_addnew_street, "长安街1号");
        type(add, R.id.et_addnew_address, "北京市");
        click(add, R.id.btn_save_new_address);
        assertEquals(add.getString(R.string.phone_num_error), toast());
    }
}
