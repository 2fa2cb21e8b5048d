/*
 * Lets the user pick a three-level goods category and then opens a publishing screen with that
 * choice. On create, the views are bound, three RecyclerViews get their own adapters and click
 * listeners, and two requests start: one for the whole category tree and one for the user's
 * partner status. The tree fills the three lists along a default path, and tapping an entry
 * refills the levels below it. The next button first checks four runtime permissions. selectName
 * then forwards the three ids and names, but only once both responses have been stored.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SelectClassifyAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.entity.IsFyhPartnerEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;

import java.util.List;

/**
 * @description:选择商品分类
 */
public class SelectClassifyActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_select_classify_next)
    TextView tvSelectClassifyNext;
    @BindView(R.id.rv_select_classify_first)
    RecyclerView rvSelectClassifyFirst;
    @BindView(R.id.rv_select_classify_second)
    RecyclerView rvSelectClassifySecond;
    @BindView(R.id.rv_select_classify_third)
    RecyclerView rvSelectClassifyThird;

    /**
     * The default path is chosen in init from the first remaining top-level entry. These strings
     * are only written there, and they start empty so that the equals and isEmpty checks never
     * meet null.
     */
    private String firstName = "", firstId = "";
    private String secondName = "", secondId = "";
    private String thirdName = "", thirdId = "";
    /**
     * Category tree from the first request: index 0, 1 and 2 of its leveled list hold the first,
     * second and third levels. It stays null until that request succeeds, which selectName checks.
     */
    private FirstClassifyEntity info = null;
    private SelectClassifyAdapter selectFirstAdapter, selectSecondAdapter, selectThirdAdapter;
    /**
     * Partner status from the second request, null until it succeeds; selectName needs both this
     * and info to be set.
     */
    private IsFyhPartnerEntity isFyhPartnerEntity = null;
    /**
     * Intent extra read once in onCreate; "single" leads to the single publishing screen, and any
     * other non-null value leads to the batch one.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_classify);
        // Binding must come before initViews and initEvents, which use the bound views. initEvents
        // must run before init, because the request callbacks fill the adapters it creates.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initViews();
        initEvents();
        init();
        initTheme(R.drawable.style_gradually_noradius);
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("商品类目");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvSelectClassifyNext.setOnClickListener(this);

        //第一个
        rvSelectClassifyFirst.setHasFixedSize(true);
        rvSelectClassifyFirst.setLayoutManager(new LinearLayoutManager(this));
        // Each level gets its own adapter instance, and the click listeners below keep the three
        // in step.
        selectFirstAdapter = new SelectClassifyAdapter(this);
        rvSelectClassifyFirst.setAdapter(selectFirstAdapter);
        //第二个
        rvSelectClassifySecond.setHasFixedSize(true);
        rvSelectClassifySecond.setLayoutManager(new LinearLayoutManager(this));
        selectSecondAdapter = new SelectClassifyAdapter(this);
        rvSelectClassifySecond.setAdapter(selectSecondAdapter);
        //第三个
        rvSelectClassifyThird.setHasFixedSize(true);
        rvSelectClassifyThird.setLayoutManager(new LinearLayoutManager(this));
        selectThirdAdapter = new SelectClassifyAdapter(this);
        rvSelectClassifyThird.setAdapter(selectThirdAdapter);

        selectFirstAdapter.setOnItemClickListener(new SelectClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Picking a top-level entry records its position, then refills level two with the
                // full second-level list and the newly selected top-level id. Level three is then
                // refilled from whatever level two now reports as selected. getSelectId yields a
                // string, so it must parse as an int here.
                selectFirstAdapter.setTag(position);
                selectSecondAdapter.setTag();
                selectSecondAdapter.addAll(info.getLeveledCategoryList().get(1), Integer.parseInt(selectFirstAdapter.getSelectId()));
                selectThirdAdapter.setTag();
                // A top level without second-level entries leaves both lower lists empty.
                if (selectSecondAdapter.getItemCount() > 0) {
                    selectThirdAdapter.addAll(info.getLeveledCategoryList().get(2), Integer.parseInt(selectSecondAdapter.getSelectId()));
                } else {
                    selectThirdAdapter.clear();
                }
            }
        });
        selectSecondAdapter.setOnItemClickListener(new SelectClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The same cascade one level down: level one is left alone, and only level three
                // is refilled from the new second-level selection.
                selectSecondAdapter.setTag(position);
                selectThirdAdapter.setTag();
                selectThirdAdapter.addAll(info.getLeveledCategoryList().get(2), Integer.parseInt(selectSecondAdapter.getSelectId()));
            }
        });
        selectThirdAdapter.setOnItemClickListener(new SelectClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The last level only records the choice and logs the full id and name path;
                // nothing is sent until the next button is pressed.
                selectThirdAdapter.setTag(position);
                showLogDebug("ElvoTra", "id:---" + selectFirstAdapter.getSelectId() + "," + selectSecondAdapter.getSelectId() + "," + selectThirdAdapter.getSelectId());
                showLogDebug("ElvoTra", "name:---" + selectFirstAdapter.getSelectName() + "," + selectSecondAdapter.getSelectName() + "," + selectThirdAdapter.getSelectName());
            }
        });
    }

    @Override
    protected void init() {
        // Both requests are started here without waiting on each other, and neither callback reads
        // the other's result; selectName checks that both are present.
        new RetrofitRequest(ApiRequest.getApiElvoTra(this).getAllCategory("true")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    info = (FirstClassifyEntity) msg.obj;
                    // Scan from the end so that removing an entry leaves the indexes not yet
                    // visited unchanged. Every entry with either name is removed.
                    for (int i = info.getLeveledCategoryList().get(0).size() - 1; i >= 0; i--) {
                        if (info.getLeveledCategoryList().get(0).get(i).getName().equals("高级定制") ||
                                info.getLeveledCategoryList().get(0).get(i).getName().equals("防疫专区")) {
                            info.getLeveledCategoryList().get(0).remove(i);
                        }
                    }
                    // The default path starts at the first remaining top-level entry, so at least
                    // one entry must be left after the removal above.
                    firstId = info.getLeveledCategoryList().get(0).get(0).getId() + "";
                    firstName = info.getLeveledCategoryList().get(0).get(0).getName();

                    // Ids are compared as strings, so a parent id of 12 matches firstId "12". The
                    // first match in list order becomes the default second level; if none matches,
                    // secondId stays empty.
                    for (int l = 0; l < info.getLeveledCategoryList().get(1).size(); l++) {
                        if (firstId.equals(info.getLeveledCategoryList().get(1).get(l).getParentId() + "")) {
                            secondId = info.getLeveledCategoryList().get(1).get(l).getId() + "";
                            secondName = info.getLeveledCategoryList().get(1).get(l).getName();
                            break;
                        }
                    }
                    // The same first-match search, this time against the default second-level id.
                    for (int l = 0; l < info.getLeveledCategoryList().get(2).size(); l++) {
                        if (secondId.equals(info.getLeveledCategoryList().get(2).get(l).getParentId() + "")) {
                            thirdId = info.getLeveledCategoryList().get(2).get(l).getId() + "";
                            thirdName = info.getLeveledCategoryList().get(2).get(l).getName();
                            break;
                        }
                    }
                    // Level one gets the whole filtered top list, while levels two and three are
                    // given the full lower lists plus the id of the default parent.
                    selectFirstAdapter.addAll(info.getLeveledCategoryList().get(0));
                    selectSecondAdapter.addAll(info.getLeveledCategoryList().get(1), Integer.parseInt(firstId));
                    // secondId stays empty when the default top level has no second-level entry.
                    if (!secondId.isEmpty()) {
                        selectThirdAdapter.addAll(info.getLeveledCategoryList().get(2), Integer.parseInt(secondId));
                    }
                }
            }
        });
        // Only this callback hides the pre-dialog. On failure, isFyhPartnerEntity stays null and
        // the message is only logged, so selectName keeps showing the no_intent tip.
        new RetrofitRequest(ApiRequest.getApiElvoTra(this).isFyhPartner()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                hidePreDialog();
                if (msg.isSuccess()) {
                    isFyhPartnerEntity = (IsFyhPartnerEntity) msg.obj;
                } else {
                    showLogDebug("ElvoTra", "IsFyhPartnerEntity:" + msg.message);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the next button are registered with this listener, in
        // initEvents.
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.tv_select_classify_next:
                captureTask();
                break;
        }
    }

    /**
     * The annotation value and the request code passed below are both RC_CAPTURE_PERM. Keep them equal.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // All four permissions must be held before selectName runs. If any is missing, the whole
        // set is requested with the capture_request rationale under RC_CAPTURE_PERM.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            selectName();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions with this activity as the PermissionCallbacks
        // receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions on with the rationale_ask_again text, setting and cancel
        // button labels, and no extra listener.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }

    private void selectName() {
        // Both responses must have been stored; otherwise only the no_intent tip is shown.
        if (info != null && isFyhPartnerEntity != null) {
            // A category without a third-level entry cannot be published under.
            if (selectThirdAdapter.getItemCount() == 0) {
                showTips("请选择商品类目");
                return;
            }
            showLogDebug("ElvoTra", "最终id:---" + selectFirstAdapter.getSelectId() + "," + selectSecondAdapter.getSelectId() + "," + selectThirdAdapter.getSelectId());
            showLogDebug("ElvoTra", "最终name:---" + selectFirstAdapter.getSelectName() + "," + selectSecondAdapter.getSelectName() + "," + selectThirdAdapter.getSelectName());
            Intent intent;
            // type must not be null here, so whatever starts this screen has to supply the "type"
            // extra. The partner flag is sent in its string form, made by appending an empty
            // string.
            if (type.equals("single")) {
                intent = new Intent(this, ReleaseGrayFabricActivity.class);
                intent.putExtra("isFyhPartner", isFyhPartnerEntity.isIsFyhPartner() + "");
            } else {
                intent = new Intent(this, ReleaseMultiActivity.class);
                // Batch publishing rejects the top-level name shown in the tip, judged by the
                // first adapter's current selection name.
                if (selectFirstAdapter.getSelectName().equals("服装服饰")) {
                    showTips("暂不支持服装服饰类目批量发布!");
                    return;
                }
            }
            // All six extras are strings. Each id is the adapter's getSelectId value, the same
            // value the click listeners parse as an int.
            intent.putExtra("firstId", selectFirstAdapter.getSelectId());
            intent.putExtra("firstName", selectFirstAdapter.getSelectName());

            intent.putExtra("secondId", selectSecondAdapter.getSelectId());
            intent.putExtra("secondName", selectSecondAdapter.getSelectName());

            intent.putExtra("thirdId", selectThirdAdapter.getSelectId());
            intent.putExtra("thirdName", selectThirdAdapter.getSelectName());
            startActivity(intent);
        } else {
            showTips(getString(R.string.no_intent));
        }
    }
}
