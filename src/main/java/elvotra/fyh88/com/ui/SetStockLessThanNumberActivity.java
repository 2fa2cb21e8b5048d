/*
 * Screen for editing one number, the stock level that triggers a stock warning. The current value
 * arrives as the "stockLessThanNumber" extra and prefills the box. The appbar's right-hand button
 * sends the text to the server as a key/value pair, and the screen closes only when the server
 * reports success.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;

import java.util.HashMap;
import java.util.Map;

public class SetStockLessThanNumberActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    /**
     * Declared as a Button despite its name, and the binding casts to Button too; it serves as the
     * submit control.
     */
    @BindView(R.id.iv_appbar_more)
    Button ivAppbarMore;

    @BindView(R.id.et_stock_less_than_number)
    EditText etStockLessThanNumber;

    private String stockLessThanNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_stock_less_than_number);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // The extra is read before initViews, which copies it into the box; if the extra is null,
        // the box starts empty.
        stockLessThanNumber = getIntent().getStringExtra("stockLessThanNumber");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("设置库存警告");
        etStockLessThanNumber.setText(stockLessThanNumber);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
    }

    /**
     * Nothing loads here, because the current value comes from the Intent instead of the server.
     */
    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_appbar_back) {
            finish();
        } else if (id == R.id.iv_appbar_more) {
            checkSet();
        }
    }

    private void checkSet() {
        // The text is checked only for emptiness and is sent exactly as typed.
        String data = etStockLessThanNumber.getText().toString();
        if (TextUtils.isEmpty(data)) {
            showTips("请输入库存警告值");
        } else {
            Map<String, String> map = new HashMap<>();
            // The setting is stored under the generic key "stockLessThanNumber", and the value is
            // sent as a string.
            map.put("key", "stockLessThanNumber");
            map.put("value", data);
            RetrofitRequest<?> setCustomReques = new RetrofitRequest<>(ApiRequest.getApiElvoTra(SetStockLessThanNumberActivity.this).setCustomData(map));
            setCustomReques.handRequest(new MsgCallBack() {

                @Override
                public void onResult(HttpMessage msg) {
                    // On success the screen finishes; on failure it stays open with the text
                    // intact so the user can retry, and both outcomes log the whole message as
                    // JSON.
                    if (msg.isSuccess()) {
                        showTips("设置成功");
                        showLogDebug("ElvoTra", "设置成功: " + new Gson().toJson(msg));
                        finish();
                    } else {
                        showTips("设置失败");
                        showLogDebug("ElvoTra", "设置失败: " + new Gson().toJson(msg));
                    }
                }
            });
        }
    }
}
