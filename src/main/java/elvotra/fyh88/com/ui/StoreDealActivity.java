/*
 * Shows the store-entry agreement and lets the user go on to StoreMessageActivity only after
 * ticking the agree checkbox; otherwise a tip is shown. Both the back icon and the hardware back
 * key start NewMainActivity instead of closing this screen.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;

public class StoreDealActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.cb_deal_agree)
    CheckBox cbDealAgree;
    @BindView(R.id.btn_deal_next)
    Button btnDealNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_deal);

        ButterKnife.bind(this);

        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.store_deal));
    }

    @Override
    protected void initEvents() {
        ivBack.setOnClickListener(this);
        btnDealNext.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // No flags are set and finish is not called, so this activity stays on the stack
                // below NewMainActivity.
                Intent intent1 = new Intent(StoreDealActivity.this, NewMainActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_deal_next:
                // The checkbox is read only at tap time, so it needs no listener of its own.
                if (cbDealAgree.isChecked()) {
                    Intent intent = new Intent(StoreDealActivity.this, StoreMessageActivity.class);
                    startActivity(intent);
                } else {
                    showTips("请您先同意商城入驻协议");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down of a press, so holding back does
        // not start several copies of NewMainActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent(StoreDealActivity.this, NewMainActivity.class);
            startActivity(intent);
        }

        // Returning false reports the key as not handled by this method, and super.onKeyDown is
        // never called here.
        return false;
    }
}
