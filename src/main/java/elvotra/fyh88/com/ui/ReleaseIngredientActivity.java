/*
 * Edits a list of ingredient rows for a release form and returns the result to the screen that
 * opened it. The launch extras supply the app-bar title, a position that is only echoed back, and
 * a value string that seeds the rows. Tapping a row opens ReleaseSelectActivity for a result, and
 * the reply is merged into that row through the adapter. The back arrow and the system back key
 * both return the adapter's combined values under STANDARD_RESULT_CODE.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import elvotra.fyh88.com.adapter.ReleaseIngredientAdapter;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.utils.ReleaseListHelper;

import java.util.ArrayList;

/**
 * An Activity that allows the user to create and edit items on a list.
 */
public class ReleaseIngredientActivity extends BaseAppCompatActivity implements View.OnClickListener{

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.rv_release_select)
    RecyclerView rvReleaseSelect;

    private ReleaseIngredientAdapter releaseIngredientAdapter;
    /**
     * Seed rows built once in initViews and handed to the adapter with addAll.
     */
    private ArrayList<ReleaseStandardEntity> list;
    private String title;
    /**
     * Launch extras: position plays no part in the layout and is sent back unchanged by
     * finishForResult; value is the comma-separated seed parsed in initViews.
     */
    private String position,value;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_select);
        ButterKnife.bind(this);

        initTheme(R.color.background_gray);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        position = intent.getStringExtra("position");
        value = intent.getStringExtra("value");

        // initViews reads title and value, so the extras must be read before it runs.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {

        tvAppbarTitle.setText(title);
        btnFunction.setText("新增");

        rvReleaseSelect.setHasFixedSize(true);
        rvReleaseSelect.setLayoutManager(new LinearLayoutManager(this));
        releaseIngredientAdapter = new ReleaseIngredientAdapter(this);
        rvReleaseSelect.setAdapter(releaseIngredientAdapter);

        list = new ArrayList<>();
        // A null or empty seed starts the screen with two blank rows, each carrying the option
        // list for "成分".
        if (TextUtils.isEmpty(value))
        {
            list.add(new ReleaseStandardEntity(
                    "", 0, "", ReleaseListHelper.getValuesList("成分")));

            list.add(new ReleaseStandardEntity(
                    "", 0, "", ReleaseListHelper.getValuesList("成分")));
        }else
        {
            // Each comma-separated entry becomes one row, split at its first '%': for "x%12,y%30"
            // the rows get "x" and "12", then "y" and "30", as the first and third constructor
            // arguments.
            String[] valueList = value.split(",");
            for (int i=0;i<valueList.length;i++)
            {
                int point = valueList[i].indexOf("%");
                Log.i("ElvoTra", "initViews: "+valueList[i].substring(point+1,valueList[i].length()));
                list.add(new ReleaseStandardEntity(
                        valueList[i].substring(0,point)
                        , 0
                        , valueList[i].substring(point+1,valueList[i].length())
                        , ReleaseListHelper.getValuesList("成分")));
            }
        }

        // Rows are in the adapter before the click listener is attached.
        releaseIngredientAdapter.addAll(list);

        releaseIngredientAdapter.setOnItemClickListener(new ReleaseIngredientAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                Intent intent = new Intent(ReleaseIngredientActivity.this,ReleaseSelectActivity.class);
                intent.putExtra("title","选择成分");
                // The row index travels as a string extra; onActivityResult reads a position extra
                // from the reply and turns it back into an int with Integer.parseInt.
                intent.putExtra("position",position+"");
                intent.putExtra("values",releaseIngredientAdapter.getValuesList(position));
                intent.putExtra("type","半输半选");
                // The request code lets onActivityResult pick out the reply to this launch.
                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnFunction.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // System back goes through finishForResult, so the edits are returned rather than dropped.
        finishForResult();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.iv_appbar_back)
        {
            finishForResult();
        }else if (id == R.id.btn_function)
        {
            // Adds one blank row with the same option list as the seeded rows; nothing here caps
            // the row count.
            releaseIngredientAdapter.addItem(new ReleaseStandardEntity(
                    "", 0, "", ReleaseListHelper.getValuesList("成分")));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // STANDARD_RESULT_CODE is the result code this flow uses; finishForResult sends the same
        // code to its own caller.
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE
                && resultCode == StateCodeConfig.STANDARD_RESULT_CODE) {

            String checkedValues = data.getStringExtra("checkedValues");
            String checkedPosition = data.getStringExtra("checkedPosition");
            String position = data.getStringExtra("position");
            // An empty or missing checkedValues leaves every row unchanged; otherwise the reply's
            // position selects the row that addValues updates.
            if (!TextUtils.isEmpty(checkedValues)) {
                Log.i("ElvoTra", "onActivityResult: "+position+checkedValues+checkedPosition);
                releaseIngredientAdapter.addValues(Integer.parseInt(position),checkedValues,checkedPosition);
            }
        }
        // The superclass runs in every case, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the adapter's combined values under STANDARD_RESULT_CODE. checkedPosition is always
     * empty here, and position is the value received at launch.
     */
    private void finishForResult()
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("checkedValues",releaseIngredientAdapter.getValues());
        bundle.putString("checkedPosition","");
        bundle.putString("position",position);
        intent.putExtras(bundle);
        setResult(StateCodeConfig.STANDARD_RESULT_CODE, intent);
        finish();
    }
}
