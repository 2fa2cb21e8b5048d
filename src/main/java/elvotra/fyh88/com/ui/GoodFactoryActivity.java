/*
 * Shows a paged list of factories, filtered by a three-level category tree that the user picks
 * from dropdown popups. onCreate binds the views. initViews then sets up the list, the arrow icons
 * and pull-to-refresh, initEvents wires the listeners, and init fetches the category tree and
 * loads page one for the preselected top-level category. Each radio button opens its level's tag
 * list through the shared GoodFactoryAdapter. Choosing a tag rebuilds the lower levels, sets
 * categoryId and reloads page one. loadMsg keeps the paging state in pageNum and allPageNum, and a
 * tapped factory opens its detail screen only after captureTask confirms location and audio
 * permissions.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.GoodFactoryAdapter;
import elvotra.fyh88.com.adapter.GoodFactoryDetailAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.FactoryCategoryListEntity;
import elvotra.fyh88.com.entity.GoodFactoryDetailEntity;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click, check-change and permission-result listener for its own views, so each
 * callback switches on the view id or request code.
 */
public class GoodFactoryActivity extends BaseAppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rb_factory_first)
    RadioButton rbFactoryFirst;
    @BindView(R.id.rb_factory_second)
    RadioButton rbFactorySecond;
    @BindView(R.id.rb_factory_third)
    RadioButton rbFactoryThird;
    @BindView(R.id.btn_appbar_more)
    Button btnAppbarMore;
    @BindView(R.id.rv_good_factory)
    RecyclerView rvGoodFactory;
    @BindView(R.id.sv_good_factory)
    SpringView svGoodFactory;
    /**
     * Popup list and window are rebuilt on every showPop call; popupWindow is nulled after a tag
     * is chosen.
     */
    private RecyclerView rvProcurementItem;
    private PopupWindow popupWindow;
    private GoodFactoryAdapter goodFactoryAdapter;
    private LinearLayout rlyt;
    /**
     * Arrow icons beside the radio buttons: red up when checked, black down when unchecked, red
     * down after the popup closes.
     */
    private Drawable triangleRedUp, triangleRedDown, triangleBlackDown;
    private String name;
    /**
     * Current page and the total page count from the last successful response; both start at 1, so
     * load-more before any data arrives just shows the last-page tip.
     */
    private int pageNum = 1;
    private int allPageNum = 1;
    /**
     * Category filter sent with every list request; it stays empty unless init finds a match or
     * the user picks a tag.
     */
    private String categoryId = "";
    /**
     * Tag lists for the three category levels; index 0 of firstTagList is a fixed tag with id -1,
     * so tree entry i sits at list index i+1.
     */
    private ArrayList<MyTag> firstTagList, secondTagList, thirdTagList;
    /**
     * Stays null until the category tree request succeeds; onClick checks it before opening any
     * popup.
     */
    private FactoryCategoryListEntity info = null;
    private GoodFactoryDetailAdapter goodFactoryDetailAdapter;
    /**
     * Row index stored before captureTask, which takes no arguments and may run again after the
     * permission prompt.
     */
    private int mPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_factory);

        // Binding must follow setContentView, because the bound views are looked up in that
        // layout, and must precede initViews, which uses them.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);

        // Name of the top-level category to preselect; init matches it against tree names, and the
        // literal "全部" selects the id -1 tag instead.
        name = getIntent().getStringExtra("name");

        initViews();
        initEvents();
        init();

    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("优质工厂");
        rbFactoryFirst.setText(name);

        rvGoodFactory.setHasFixedSize(true);
        rvGoodFactory.setLayoutManager(new LinearLayoutManager(this));
        goodFactoryDetailAdapter = new GoodFactoryDetailAdapter(this);
        rvGoodFactory.setAdapter(goodFactoryDetailAdapter);

        // setCompoundDrawables draws with the drawable's own bounds, so each icon needs explicit
        // bounds here or it would have zero size.
        triangleRedUp = getResources().getDrawable(R.mipmap.triangle_red_up);
        triangleRedUp.setBounds(0, 0, triangleRedUp.getMinimumWidth(), triangleRedUp.getMinimumHeight());
        triangleRedDown = getResources().getDrawable(R.mipmap.triangle_red_down);
        triangleRedDown.setBounds(0, 0, triangleRedDown.getMinimumWidth(), triangleRedDown.getMinimumHeight());
        triangleBlackDown = getResources().getDrawable(R.mipmap.triangle_black_down);
        triangleBlackDown.setBounds(0, 0, triangleBlackDown.getMinimumWidth(), triangleBlackDown.getMinimumHeight());

        // One adapter serves all three popups; showPop clears and refills it with the tapped
        // level's list each time.
        goodFactoryAdapter = new GoodFactoryAdapter(this);
        firstTagList = new ArrayList<>();
        secondTagList = new ArrayList<>();
        thirdTagList = new ArrayList<>();

        firstTagList.add(new MyTag(-1, false, "全部"));

        svGoodFactory.setType(SpringView.Type.FOLLOW);
        svGoodFactory.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms after the pull; loadMsg(1) resets pageNum and replaces
                // the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadMsg(1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 3, pages 1 and 2 advance pageNum and append; at
                        // 3 no request is made, so the footer must be finished here or it keeps
                        // spinning.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadMsg(2);
                        } else {
                            showTips("当前已经是最后一页了");
                            svGoodFactory.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svGoodFactory.setHeader(new DefaultHeader(this));
        svGoodFactory.setFooter(new DefaultFooter(this));

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rbFactoryFirst.setOnClickListener(this);
        rbFactorySecond.setOnClickListener(this);
        rbFactoryThird.setOnClickListener(this);
        btnAppbarMore.setOnClickListener(this);

        // Check changes only swap arrow icons; onClick is what unchecks the other two buttons.
        rbFactoryFirst.setOnCheckedChangeListener(this);
        rbFactorySecond.setOnCheckedChangeListener(this);
        rbFactoryThird.setOnCheckedChangeListener(this);

        goodFactoryDetailAdapter.setOnItemClickListener(new GoodFactoryDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i("ElvoTra", "goodFactoryDetailAdapter: ");
                // Saves the row before captureTask, which reads it for the id and name it passes
                // on.
                mPosition = position;
                captureTask();
            }
        });
    }

    @Override
    protected void init() {
        // On success, walks the top-level categories. The one whose name equals name is added
        // checked, its id becomes categoryId, page one loads, and its children fill secondTagList.
        // Every other entry is added unchecked. On failure info stays null and nothing loads.
        RetrofitRequest<FactoryCategoryListEntity> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getFactoryCategoryList());
        retrofitRequest.handRequest(new MsgCallBack<FactoryCategoryListEntity>() {
            @Override
            public void onResult(HttpMessage<FactoryCategoryListEntity> msg) {
                if (msg.isSuccess()) {
                    info = msg.obj;
                    for (int i = 0; i < info.getCategoryTree().getChildren().size(); i++) {
                        if (name.equals(info.getCategoryTree().getChildren().get(i).getName())) {
                            firstTagList.add(new MyTag(info.getCategoryTree().getChildren().get(i).getId(), true, info.getCategoryTree().getChildren().get(i).getName()));
                            categoryId = info.getCategoryTree().getChildren().get(i).getId() + "";
                            // The request is asynchronous, so calling it before secondTagList is
                            // filled does not affect the result.
                            loadMsg(1);
                            for (int j = 0; j < info.getCategoryTree().getChildren().get(i).getChildren().size(); j++) {
                                secondTagList.add(new MyTag(info.getCategoryTree().getChildren().get(i).getChildren().get(j).getId(), false, info.getCategoryTree().getChildren().get(i).getChildren().get(j).getName()));
                            }
                        } else {
                            firstTagList.add(new MyTag(info.getCategoryTree().getChildren().get(i).getId(), false, info.getCategoryTree().getChildren().get(i).getName()));
                        }
                    }
                    // No tree entry is named "全部", so here categoryId stays empty, the index 0 tag
                    // is marked checked, and page one loads unfiltered.
                    if (name.equals("全部")) {
                        loadMsg(1);
                        firstTagList.get(0).setChecked(true);
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back://返回
                finish();
                break;
            case R.id.rb_factory_first:
                // The first-level button shows a tip until the tree has loaded. The second and
                // third buttons below simply do nothing when their list is empty, which is always
                // the case for the third until a second-level tag is picked.
                if (info == null || firstTagList.size() == 0) {
                    showTips(getString(R.string.no_intent));
                } else {
                    showPop(rbFactoryFirst, firstTagList, 1);
                }
                rbFactorySecond.setChecked(false);
                rbFactoryThird.setChecked(false);
                break;
            case R.id.rb_factory_second:
                if (info != null && secondTagList.size() != 0) {
                    showPop(rbFactorySecond, secondTagList, 2);
                }
                rbFactoryFirst.setChecked(false);
                rbFactoryThird.setChecked(false);
                break;
            case R.id.rb_factory_third:
                if (info != null && thirdTagList.size() != 0) {
                    showPop(rbFactoryThird, thirdTagList, 3);
                }
                rbFactorySecond.setChecked(false);
                rbFactoryFirst.setChecked(false);
                break;
            case R.id.btn_appbar_more://入驻优质工厂
                // Without a stored username, the user goes to login with type "factory"; otherwise
                // they go to the factory-type choice screen.
                if (TextUtils.isEmpty(getUsername())) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("type", "factory");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, SelectFactoryTypeActivity.class));
                }
                break;
        }
    }

    /**
     * The request code RC_CAPTURE_PERM must match the one passed to requestPermissions, so this method runs
     * again once both permissions are granted.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // Both permissions must already be held to open the detail screen; if either is missing,
        // both are requested under RC_CAPTURE_PERM.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO)) {
            Intent intent = new Intent(this, GoodFactoryDtailActivity.class);
            // Id and name come from the detail adapter row saved in mPosition.
            intent.putExtra("id", goodFactoryDetailAdapter.getId(mPosition));
            intent.putExtra("name", goodFactoryDetailAdapter.getName(mPosition));

            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Inflates a fresh popup under the tapped button and fills the shared adapter with list. The
     * item handler, keyed by mtype 1 to 3, moves the check mark within that level, clears the
     * levels below, sets categoryId to the chosen tag's id, reloads page one and closes the popup.
     */
    private void showPop(final RadioButton view, final ArrayList<MyTag> list, final int mtype) {

        rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.procurement_item_layout, null);
        rvProcurementItem = rlyt.findViewById(R.id.rv_procurement_item);

        rvProcurementItem.setHasFixedSize(true);
        rvProcurementItem.setLayoutManager(new LinearLayoutManager(this));
        // Clearing first keeps tags from another level out of this popup; positions in the adapter
        // then equal indices in list.
        goodFactoryAdapter.clear();
        goodFactoryAdapter.addAll(list);
        rvProcurementItem.setAdapter(goodFactoryAdapter);
        goodFactoryAdapter.setOnItemClickListener(new GoodFactoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                switch (mtype) {
                    case 1:
                        // Top level: both lower lists and labels reset. The second list is rebuilt
                        // from the children of the tree entry whose id matches. The id -1 tag
                        // matches nothing, so its second list stays empty.
                        thirdTagList.clear();
                        rbFactoryThird.setText("全部");
                        rbFactorySecond.setText("全部");
                        secondTagList.clear();
                        for (int i = 0; i < info.getCategoryTree().getChildren().size(); i++) {
                            if (goodFactoryAdapter.getId(position).equals(info.getCategoryTree().getChildren().get(i).getId() + "")) {
                                for (int j = 0; j < info.getCategoryTree().getChildren().get(i).getChildren().size(); j++) {
                                    secondTagList.add(new MyTag(info.getCategoryTree().getChildren().get(i).getChildren().get(j).getId(), false, info.getCategoryTree().getChildren().get(i).getChildren().get(j).getName()));
                                }
                                break;
                            }
                        }
                        categoryId = goodFactoryAdapter.getId(position);
                        loadMsg(1);
                        // getCheckPosition holds the previously checked index as a string, empty
                        // when none. Unchecking it first keeps one checked tag per level.
                        if (!TextUtils.isEmpty(goodFactoryAdapter.getCheckPosition())) {
                            firstTagList.get(Integer.parseInt(goodFactoryAdapter.getCheckPosition())).setChecked(false);
                        }
                        firstTagList.get(position).setChecked(true);
                        rbFactoryFirst.setText(goodFactoryAdapter.getName(position));
                        break;
                    case 2:
                        thirdTagList.clear();
                        rbFactoryThird.setText("全部");
                        // The chosen second-level id is searched under every top-level entry. The
                        // inner break ends only the scan of that entry's children; the outer loop
                        // continues.
                        for (int p = 0; p < info.getCategoryTree().getChildren().size(); p++) {
                            for (int i = 0; i < info.getCategoryTree().getChildren().get(p).getChildren().size(); i++) {
                                if (goodFactoryAdapter.getId(position).equals(info.getCategoryTree().getChildren().get(p).getChildren().get(i).getId() + "")) {
                                    for (int j = 0; j < info.getCategoryTree().getChildren().get(p).getChildren().get(i).getChildren().size(); j++) {
                                        thirdTagList.add(new MyTag(info.getCategoryTree().getChildren().get(p).getChildren().get(i).getChildren().get(j).getId(), false, info.getCategoryTree().getChildren().get(p).getChildren().get(i).getChildren().get(j).getName()));
                                    }
                                    break;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(goodFactoryAdapter.getCheckPosition())) {
                            secondTagList.get(Integer.parseInt(goodFactoryAdapter.getCheckPosition())).setChecked(false);
                        }
                        secondTagList.get(position).setChecked(true);
                        // categoryId must be set before loadMsg, which reads it when building the
                        // request.
                        categoryId = goodFactoryAdapter.getId(position);
                        rbFactorySecond.setText(goodFactoryAdapter.getName(position));
                        loadMsg(1);
                        break;
                    case 3:
                        // Third level is the leaf level, so there is nothing below to reset.
                        if (!TextUtils.isEmpty(goodFactoryAdapter.getCheckPosition())) {
                            thirdTagList.get(Integer.parseInt(goodFactoryAdapter.getCheckPosition())).setChecked(false);
                        }
                        thirdTagList.get(position).setChecked(true);
                        categoryId = goodFactoryAdapter.getId(position);
                        rbFactoryThird.setText(goodFactoryAdapter.getName(position));
                        loadMsg(1);
                        break;
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        // Full width and as tall as its list; focusable plus outside-touchable lets a tap outside
        // close it.
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);
        popupWindow.showAsDropDown(view);
        // On close, the button shows the red down arrow, replacing the red up arrow set when it
        // became checked.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setCompoundDrawables(null, null, triangleRedDown, null);
            }
        });
    }

    /**
     * mtype 1 restarts at page one and replaces the list. mtype 2 appends the page that onLoadmore
     * already advanced pageNum to. pageNum and categoryId are read when the request is built, so
     * later changes affect only later requests.
     */
    private void loadMsg(final int mtype) {
        if (mtype == 1) {
            pageNum = 1;
        }
        RetrofitRequest<GoodFactoryDetailEntity> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getFactoryList(pageNum + "", categoryId));
        retrofitRequest.handRequest(new MsgCallBack<GoodFactoryDetailEntity>() {
            @Override
            public void onResult(HttpMessage<GoodFactoryDetailEntity> msg) {
                if (msg.isSuccess()) {
                    GoodFactoryDetailEntity data = msg.obj;
                    if (mtype == 1) {
                        pageNum = 1;
                        goodFactoryDetailAdapter.clear();
                    }
                    // The page is appended after any clear, and allPageNum is refreshed from every
                    // successful response for the next load-more check.
                    goodFactoryDetailAdapter.addAll(data.getFactoryList());
                    // The null check guards the spring view before finishing its header or footer
                    // animation.
                    if (svGoodFactory != null) {
                        svGoodFactory.onFinishFreshAndLoad();
                    }
                    allPageNum = data.getTotalPageCount();

                } else {
                    // A failed load-more undoes onLoadmore's increment, so the next pull retries
                    // the same page; for example, 2 becomes 3 before the request and returns to 2
                    // on failure.
                    if (mtype == 2) {
                        pageNum--;
                    }
                    if (svGoodFactory != null) {
                        svGoodFactory.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the arrow icon changes here: red up when checked, black down when unchecked.
        switch (compoundButton.getId()) {
            case R.id.rb_factory_first:
                if (!isChecked) {
                    rbFactoryFirst.setCompoundDrawables(null, null, triangleBlackDown, null);
                } else {
                    rbFactoryFirst.setCompoundDrawables(null, null, triangleRedUp, null);
                }
                break;
            case R.id.rb_factory_second:
                if (!isChecked) {
                    rbFactorySecond.setCompoundDrawables(null, null, triangleBlackDown, null);
                } else {
                    rbFactorySecond.setCompoundDrawables(null, null, triangleRedUp, null);
                }
                break;
            case R.id.rb_factory_third:
                if (!isChecked) {
                    rbFactoryThird.setCompoundDrawables(null, null, triangleBlackDown, null);
                } else {
                    rbFactoryThird.setCompoundDrawables(null, null, triangleRedUp, null);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, passing this activity so that its granted and
        // denied callbacks below are invoked.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The denied list goes to EasyPermissions along with the rationale_ask_again text and the
        // setting and cancel string ids.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }

    /**
     * Left empty; the detail screen is started only from captureTask.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

}
