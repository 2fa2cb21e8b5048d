/*
 * Shows a read-only summary of a submitted measurement booking. onCreate reads the name, phone,
 * city and area extras that MeasurementActivity puts on its intent, and initViews writes each
 * under a Chinese label. The back arrow and the confirm button both just close the screen.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;

public class MeasurementSuccessActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_measurement_success_name)
    TextView tvMeasurementSuccessName;
    @BindView(R.id.tv_measurement_success_phone)
    TextView tvMeasurementSuccessPhone;
    @BindView(R.id.tv_measurement_success_city)
    TextView tvMeasurementSuccessCity;
    @BindView(R.id.tv_measurement_success_area)
    TextView tvMeasurementSuccessArea;
    @BindView(R.id.btn_measurement_sure)
    Button btnMeasurementSure;

    private String name;
    private String phone;
    private String city;
    private String area;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measurement_success);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        // Extras are read before initViews, the only place they are shown; a missing extra comes
        // back null and is displayed as the text null after its label.
        Intent intent=getIntent();
        name=intent.getStringExtra("name");
        phone=intent.getStringExtra("phone");
        city=intent.getStringExtra("city");
        area=intent.getStringExtra("area");
        initViews();
        initEvents();
        init();
    }


    @Override
    protected void initViews() {
        // Only the labels are added here; city arrives already trimmed by the sender, the other
        // values as typed.
        tvMeasurementSuccessName.setText("姓名："+name);
        tvMeasurementSuccessPhone.setText("电话："+phone);
        tvMeasurementSuccessCity.setText("城市："+city);
        tvMeasurementSuccessArea.setText("街道："+area);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnMeasurementSure.setOnClickListener(this);
    }

    /**
     * Left empty: this screen makes no requests.
     */
    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_measurement_sure:
                finish();
                break;
        }
    }
}
