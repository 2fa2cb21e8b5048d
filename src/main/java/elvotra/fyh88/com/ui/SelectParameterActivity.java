/*
 * Lets the user edit the Chinese and English label rows of a print parameter set passed in as JSON
 * under "data", then uploads the whole set and returns it. The "width" extra picks the list: "70"
 * or "40" selects the three-line list, any other value the four-line list, and the adapter shows
 * the rows as PrintThreeLinesBean either way. onCreate parses the entity and initViews replaces
 * null lists with empty ones. initEvents then builds the rows, either copying a stored list that
 * has more than one entry or falling back to three or four default rows. saveData validates the
 * rows, writes them back into printParameter, posts its JSON under key "printParameter" and, on
 * success, hands the same JSON back under "data".
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SelectParameterAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.PrintParameterEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits the Chinese and English label rows used for printing, saves them under key
 * "printParameter" and returns the JSON with SELECT_PARAMETE_RESULT_CODE.
 */
public class SelectParameterActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.rv_select_parameter)
    RecyclerView rvSelectParameter;
    @BindView(R.id.btn_save_parameter)
    Button btnSaveParameter;

    /**
     * Parsed from the "data" extra; saveData edits it in place and serializes it for both the
     * upload and the result.
     */
    private PrintParameterEntity printParameter;
    private SelectParameterAdapter selectParameterAdapter;
    /**
     * Value of the "width" extra; it must be non-null, since initEvents and saveData call equals
     * on it.
     */
    private String width;
    /**
     * Rows handed to the adapter; for the four-line list they are field-by-field copies converted
     * to PrintThreeLinesBean.
     */
    private ArrayList<PrintParameterEntity.PrintThreeLinesBean> been;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_parameter);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        String dateJson = intent.getStringExtra("data");

        // "data" must be a JSON PrintParameterEntity. initViews dereferences printParameter with no null
        // check.
        printParameter = new Gson().fromJson(dateJson, new TypeToken<PrintParameterEntity>() {
        }.getType());
        width = intent.getStringExtra("width");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initViews() {
        // Empty lists let initEvents and saveData call size() without null checks.
        if (printParameter.getPrintThreeLines() == null) {
            printParameter.setPrintThreeLines(new ArrayList<PrintParameterEntity.PrintThreeLinesBean>());
        }
        if (printParameter.getPrintFourLines() == null) {
            printParameter.setPrintFourLines(new ArrayList<PrintParameterEntity.PrintFourLinesBean>());
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSaveParameter.setOnClickListener(this);
        rvSelectParameter.setHasFixedSize(true);
        rvSelectParameter.setLayoutManager(new LinearLayoutManager(this));
        selectParameterAdapter = new SelectParameterAdapter(this);
        rvSelectParameter.setAdapter(selectParameterAdapter);

        been = new ArrayList<>();
        // A stored list is used only when it has more than one entry; with zero or one entry the
        // defaults replace it, so a single saved row shows as the three default rows.
        if (width.equals("70") || width.equals("40")) {
            if (printParameter.getPrintThreeLines().size() > 1) {
                // ArrayList.addAll copies references, so been holds the stored bean objects
                // themselves, not copies.
                been.addAll(printParameter.getPrintThreeLines());
            } else {
                PrintParameterEntity.PrintThreeLinesBean itemNo = new PrintParameterEntity.PrintThreeLinesBean();
                itemNo.setCn("货号");
                itemNo.setEn("ITEM NO");
                PrintParameterEntity.PrintThreeLinesBean weight = new PrintParameterEntity.PrintThreeLinesBean();
                weight.setCn("克重");
                weight.setEn("WEIGHT");
                PrintParameterEntity.PrintThreeLinesBean comp = new PrintParameterEntity.PrintThreeLinesBean();
                comp.setCn("成分");
                comp.setEn("COMP");
                been.add(itemNo);
                been.add(weight);
                been.add(comp);
            }
        } else {
            if (printParameter.getPrintFourLines().size() > 1) {
                // The adapter works with PrintThreeLinesBean, so each four-line row is copied
                // field by field into one.
                for (int i = 0; i < printParameter.getPrintFourLines().size(); i++) {
                    PrintParameterEntity.PrintThreeLinesBean print = new PrintParameterEntity.PrintThreeLinesBean();
                    print.setCn(printParameter.getPrintFourLines().get(i).getCn());
                    print.setEn(printParameter.getPrintFourLines().get(i).getEn());
                    been.add(print);
                }
            } else {
                PrintParameterEntity.PrintThreeLinesBean itemNo = new PrintParameterEntity.PrintThreeLinesBean();
                itemNo.setCn("货号");
                itemNo.setEn("ITEM NO");
                PrintParameterEntity.PrintThreeLinesBean weight = new PrintParameterEntity.PrintThreeLinesBean();
                weight.setCn("克重");
                weight.setEn("WEIGHT");
                // Inside this block the local bean named width shadows the width field.
                PrintParameterEntity.PrintThreeLinesBean width = new PrintParameterEntity.PrintThreeLinesBean();
                width.setCn("门幅");
                width.setEn("WIDTH");
                PrintParameterEntity.PrintThreeLinesBean comp = new PrintParameterEntity.PrintThreeLinesBean();
                comp.setCn("成分");
                comp.setEn("COMP");
                been.add(itemNo);
                been.add(weight);
                been.add(width);
                been.add(comp);
            }
        }

        selectParameterAdapter.addAll(been);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_save_parameter:
                saveData();
                break;
        }
    }

    private void saveData() {
        final List<PrintParameterEntity.PrintThreeLinesBean> datas = selectParameterAdapter.getDatas();
        // Rows are checked in order, Chinese before English, and the first gap stops the save with
        // a 1-based row number, e.g. an empty English text in the second row shows "请输入第2行英文".
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.isEmpty(datas.get(i).getCn())) {
                showTips("请输入第" + (i + 1) + "行中文");
                return;
            } else if (TextUtils.isEmpty(datas.get(i).getEn())) {
                showTips("请输入第" + (i + 1) + "行英文");
                return;
            }
        }

        if (width.equals("70") || width.equals("40")) {
            // When a stored list was shown, its beans are updated by index; datas.get(i) is read
            // for each stored index, so the adapter must hold at least as many rows as the stored
            // list.
            if (printParameter.getPrintThreeLines().size() > 1) {
                for (int i = 0; i < printParameter.getPrintThreeLines().size(); i++) {
                    printParameter.getPrintThreeLines().get(i).setCn(datas.get(i).getCn());
                    printParameter.getPrintThreeLines().get(i).setEn(datas.get(i).getEn());
                }
            } else {
                // Otherwise the adapter's list itself becomes the stored three-line list.
                printParameter.setPrintThreeLines(datas);
            }
        } else {
            if (printParameter.getPrintFourLines().size() > 1) {
                for (int i = 0; i < printParameter.getPrintFourLines().size(); i++) {
                    printParameter.getPrintFourLines().get(i).setCn(datas.get(i).getCn());
                    printParameter.getPrintFourLines().get(i).setEn(datas.get(i).getEn());
                }
            } else {
                // The rows are converted back to PrintFourLinesBean because the four-line list
                // holds that type; this local been shadows the field.
                ArrayList<PrintParameterEntity.PrintFourLinesBean> been = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    PrintParameterEntity.PrintFourLinesBean print = new PrintParameterEntity.PrintFourLinesBean();
                    print.setCn(datas.get(i).getCn());
                    print.setEn(datas.get(i).getEn());
                    been.add(print);
                }

                printParameter.setPrintFourLines(been);
            }
        }

        // Serialized once before the request, so the uploaded JSON and the returned "data" extra
        // are the same string; final so the callback can read it.
        final String value = new Gson().toJson(printParameter);
        Map<String, String> map = new HashMap<>();
        map.put("key", "printParameter");
        map.put("value", value);
        showPreDialog("保存中...");
        // The callback runs after the request completes; it hides the progress dialog shown above
        // first, on both outcomes.
        new RetrofitRequest<Object>(ApiRequest
                .getApiElvoTra(this)
                .setCustomData(map))
                .handRequest(new MsgCallBack<Object>() {
                    @Override
                    public void onResult(HttpMessage<Object> result) {
                        hidePreDialog();
                        if (result.isSuccess()) {
                            showTips("设置成功");
                            Intent mIntent = new Intent();
                            Bundle mBundle = new Bundle();
                            mBundle.putString("data", value);
                            mIntent.putExtras(mBundle);
                            // The result uses key "data", the same key onCreate parses.
                            setResult(StateCodeConfig.SELECT_PARAMETE_RESULT_CODE, mIntent);
                            finish();
                        } else {
                            // On failure the screen stays open, a tip is shown and the response is logged.
                            // The local edits to printParameter are kept.
                            showTips("设置失败");
                            Log.i("ElvoTra", "设置失败: " + new Gson().toJson(result));
                        }
                    }
                });
    }
}
