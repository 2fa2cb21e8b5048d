/*
 * Shows a fabric sample as an expandable form that stays expanded, and lets the user create, edit,
 * view or print it depending on the "type" extra. Two parallel trees are kept.
 * localWareHouseEntity is the display template, with the sample group first, one or more factory
 * groups in the middle and the finished-product group last. wareHouseEntity is the fixed upload
 * shape built by initNetEntity. For edit or view, init fetches the server tree and changeData maps
 * it into the template by key name before the groups go to WarehouseDetailAdapter. Row taps open a
 * photo source menu or an edit popup that write back through the adapter, and submitting runs
 * checkAll, optional image compression, then upLoadData, which copies the adapter's groups into
 * wareHouseEntity and posts it as JSON.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AttributesListAdapter;
import elvotra.fyh88.com.adapter.WarehouseDetailAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.LocalWareHouseEntity;
import elvotra.fyh88.com.entity.NetWarehouseEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.WareHouseEntity;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.PopwindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity handles only the back arrow and the footer button itself through onClick; every
 * other tap arrives through the adapter's and PopwindowUtils' item listeners, which initEvents
 * registers.
 */
public class WarehouseDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.elv_warehouse_detail)
    ExpandableListView elvWarehouseDetail;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rl_warehouse_detail)
    RelativeLayout rlWarehouseDetail;
    /**
     * Display template tree. Group 0 holds twelve sample rows, group 1 is the template factory
     * group and the finished-product group comes last with seven rows. changeData may insert extra
     * factory groups just before the last one, so from then on the finished block is reached as
     * the last group rather than as index 2.
     */
    private LocalWareHouseEntity localWareHouseEntity = null;
    /**
     * Footer that holds btnAdd; it is attached to the list only when the "from" extra is empty.
     */
    private View bottomView;
    private Button btnAdd;
    private WarehouseDetailAdapter warehouseDetailAdapter;
    /**
     * Attribute editor currently shown by showPop. closePopup dismisses it and sets it back to
     * null, so a second close does nothing.
     */
    private PopupWindow popupWindow;
    private RelativeLayout popupContent;//popupwindow 编辑内容父布局
    /**
     * Target cell for the next gallery or camera result. It is written when the add-image button
     * is tapped, before the photo source menu opens, and read later by galleryBack and
     * openGalleryPicker.
     */
    private int mgroupPosition = 0;
    private int mchildPosition = 0;
    /**
     * Cap on photos per image cell. openGalleryPicker subtracts the cell's current count, so a
     * cell that already holds 2 photos allows 3 more to be picked.
     */
    private int allowImageListMaxSize = 5;
    /**
     * Bottom menu offering album or camera as the photo source; its item taps are handled in
     * initPopClick.
     */
    private PopwindowUtils popwindowUtils;
    /**
     * Server key of the fabric record. It is used to fetch the record in init, to address the edit
     * request in upLoadData and is passed on to the print screen.
     */
    private String id;
    /**
     * Mode from the launching intent, compared against "1", "2" and "3". It picks the title,
     * whether data is fetched, whether rows can be edited, the footer button text and which
     * endpoint upLoadData calls. The equals calls dereference it directly, so the extra has to be
     * present.
     */
    private String type;
    private String from;//为空时在列表底部显示按钮
    /**
     * Compresses local photos before upload and reports the output folder and file names through
     * its finish listener; onDestroy clears it.
     */
    private CompressUtil compressUtil;
    /**
     * Upload tree built once by initNetEntity and refilled by upLoadData on every submission.
     * Because it is reused, its factory list is trimmed at the start of each fill.
     */
    private WareHouseEntity wareHouseEntity;

    //GF图集回调
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        // Turns the picked or shot photos into a list of file paths and appends them to the cell
        // recorded in mgroupPosition and mchildPosition. The request code is ignored, so album
        // results (code 1) and camera results (code 2) are handled the same way.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            ArrayList<String> releaseImageList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                releaseImageList.add(resultList.get(i).getPhotoPath());
                showLogDebug("ElvoTra", "releaseImageList: " + resultList.get(i).getPhotoPath());
            }
            warehouseDetailAdapter.addChildImage(mgroupPosition, mchildPosition, releaseImageList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // When picking fails, only a tip is shown and the target cell is left unchanged.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // type is read here, before initViews, because initViews dereferences it immediately.
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        from = intent.getStringExtra("from");
        initTheme(R.drawable.style_gradually_noradius);
        // The order matters. initViews creates btnAdd, the adapter and the photo menu that
        // initEvents wires up, and init fills the adapter only after its listeners exist.
        initViews();
        initEvents();
        init();
    }


    @Override
    protected void initViews() {
        // The title follows the mode; a type other than the three checked leaves the app bar title
        // as the layout sets it.
        if (type.equals("1")) {
            tvAppbarTitle.setText("样品发布");
        } else if (type.equals("2")) {
            tvAppbarTitle.setText("样品编辑");
        } else if (type.equals("3")) {
            tvAppbarTitle.setText("样品详情");
        }

        // Rows are positional. changeData and upLoadData address template rows by fixed index, for
        // example sample rows 9 to 11 for the three warp and weft pairs and finished row 6 for its
        // photos. Inserting or reordering rows here shifts those indices.
        localWareHouseEntity = new LocalWareHouseEntity();
        localWareHouseEntity.setKeyName("面料信息");
        List<LocalWareHouseEntity.ChildrenBeanX> childrenBeanXES = new ArrayList<>();
        LocalWareHouseEntity.ChildrenBeanX childrenBeanXA = new LocalWareHouseEntity.ChildrenBeanX();
        childrenBeanXA.setKeyName("样品信息");
        List<LocalWareHouseEntity.ChildrenBeanX.ChildrenBean> childrenBeanXAList = new ArrayList<>();
        //1 图片选择，2 选择，3 编辑
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("样品图片", 1));
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("样品编号", 3));
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("样品名称", 3));
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("样品来源", 3));
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("样品价格", 3));
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("坯布门幅", 3));
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("坯布克重", 3));
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("尺码", 3));
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("样品成分", 3));
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("规格", 2));
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("密度", 2));
        childrenBeanXAList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("捻度", 2));
        childrenBeanXA.setChildren(childrenBeanXAList);

        // Template factory group. It stays at index 1, is the group changeData fills from the
        // server's first factory and is the one upLoadData copies into the upload tree's fixed
        // first factory entry.
        LocalWareHouseEntity.ChildrenBeanX childrenBeanXB = new LocalWareHouseEntity.ChildrenBeanX();
        childrenBeanXB.setKeyName("工厂信息");
        List<LocalWareHouseEntity.ChildrenBeanX.ChildrenBean> childrenBeanXBList = new ArrayList<>();
        childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("来源", 2));
        childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("工厂名称", 3));
        childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("工厂编号", 3));
        childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("加工工艺", 3));
        childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("加工费", 3));
        childrenBeanXB.setChildren(childrenBeanXBList);

        // Finished-product rows. Index 6 is the photo cell that checkAll and upLoadData read from
        // the last group.
        LocalWareHouseEntity.ChildrenBeanX childrenBeanXC = new LocalWareHouseEntity.ChildrenBeanX();
        childrenBeanXC.setKeyName("成品信息");
        List<LocalWareHouseEntity.ChildrenBeanX.ChildrenBean> childrenBeanXCList = new ArrayList<>();
        childrenBeanXCList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("成品名称", 3));
        childrenBeanXCList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("成品编号", 3));
        childrenBeanXCList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("成品价格", 3));
        childrenBeanXCList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("成品库存", 3));
        childrenBeanXCList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("成品包装", 3));
        childrenBeanXCList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("成品规格", 3));
        childrenBeanXCList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("成品图片", 1));
        childrenBeanXC.setChildren(childrenBeanXCList);

        childrenBeanXES.add(childrenBeanXA);
        childrenBeanXES.add(childrenBeanXB);
        childrenBeanXES.add(childrenBeanXC);
        localWareHouseEntity.setChildren(childrenBeanXES);
        bottomView = LayoutInflater.from(this).inflate(R.layout.item_warehouse_detail_bottom, null);
        btnAdd = (Button) bottomView.findViewById(R.id.btn_add);
        // The footer appears only when "from" is empty. In view mode its text becomes the print
        // label, and onClick compares against that text to choose printing over submitting.
        if (TextUtils.isEmpty(from)) {
            if (type.equals("3")) {
                btnAdd.setText("打印");
            }
            elvWarehouseDetail.addFooterView(bottomView);
        }


        warehouseDetailAdapter = new WarehouseDetailAdapter(this, type);
        elvWarehouseDetail.setAdapter(warehouseDetailAdapter);
        elvWarehouseDetail.setGroupIndicator(null);
        elvWarehouseDetail.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;//禁止分组收起
            }
        });
        // Builds the upload tree now, so it exists before any submission can reach upLoadData.
        initNetEntity();
        popwindowUtils = new PopwindowUtils();
        compressUtil = new CompressUtil(this, "2");
    }


    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        // btnAdd gets its listener even when the footer was not attached; in that case the button
        // is never on screen and receives no taps.
        btnAdd.setOnClickListener(this);
        warehouseDetailAdapter.setOnItemClickListener(new WarehouseDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View view) {
                switch (view.getId()) {
                    // The factory button's text decides the action. The add label appends a fresh
                    // factory group whose source row is preset to "自产"; any other label deletes
                    // the group the button sits in.
                    case R.id.btn_warehouse_factory:
                        if (((Button) view).getText().equals("新增工厂")) {
                            LocalWareHouseEntity.ChildrenBeanX childrenBeanXB = new LocalWareHouseEntity.ChildrenBeanX();
                            childrenBeanXB.setKeyName("工厂信息");
                            List<LocalWareHouseEntity.ChildrenBeanX.ChildrenBean> childrenBeanXBList = new ArrayList<>();
                            childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("来源", "自产", 2));
                            childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("工厂名称", 3));
                            childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("工厂编号", 3));
                            childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("加工工艺", 3));
                            childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("加工费", 3));
                            childrenBeanXB.setChildren(childrenBeanXBList);
                            warehouseDetailAdapter.addFactory(childrenBeanXB);
                        } else {
                            warehouseDetailAdapter.deleteFactory(groupPosition);
                        }
                        // A newly added group starts collapsed and group clicks are consumed, so
                        // every group is expanded again after the change.
                        for (int i = 0; i < warehouseDetailAdapter.getGroupCount(); i++) {
                            if (elvWarehouseDetail != null) {
                                elvWarehouseDetail.expandGroup(i);
                            }
                        }
                        break;
                    case R.id.iv_add_image://图片增加按钮
                        // The positions are stored before the menu opens, because the gallery
                        // callback that uses them only fires after the user picks.
                        mgroupPosition = groupPosition;
                        mchildPosition = childPosition;
                        popwindowUtils.showPopup(WarehouseDetailActivity.this, rlWarehouseDetail);
                        break;
                    case R.id.tv_warehouse_detail_child://编辑内容
                        // View mode ignores edit taps. A "来源" row opens the picker only in group
                        // 1, the template factory group, so source rows of added factory groups do
                        // nothing here. Every other key goes to showPop.
                        if (!type.equals("3")) {
                            if (warehouseDetailAdapter.getChildKeyName(groupPosition, childPosition).equals("来源")) {
                                if (groupPosition == 1) {
                                    showPop(warehouseDetailAdapter.getChildKeyName(groupPosition, childPosition), warehouseDetailAdapter.getChildValue(groupPosition, childPosition), groupPosition, childPosition);
                                }
                            } else {
                                showPop(warehouseDetailAdapter.getChildKeyName(groupPosition, childPosition), warehouseDetailAdapter.getChildValue(groupPosition, childPosition), groupPosition, childPosition);
                            }
                        }
                        break;
                }
            }
        });
        initPopClick();
    }


    @Override
    protected void init() {
        // Publish mode shows the empty template at once. Edit and view modes render nothing until
        // the server record arrives and changeData fills the template.
        if (type.equals("1")) {
            warehouseDetailAdapter.addAll(localWareHouseEntity.getChildren());
            for (int i = 0; i < warehouseDetailAdapter.getGroupCount(); i++) {
                if (elvWarehouseDetail != null) {
                    elvWarehouseDetail.expandGroup(i);
                }

            }
        } else if (type.equals("2") || type.equals("3")) {
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getFabricInfo(id)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage httpMessage) {
                    // On failure the response is only logged, so the list stays empty and no tip
                    // is shown.
                    if (httpMessage.isSuccess()) {
                        NetWarehouseEntity netWarehouseEntity = (NetWarehouseEntity) httpMessage.obj;
                        changeData(netWarehouseEntity.getFabricInfo());
                    } else {
                        showLogDebug("ElvoTra", "error:" + new Gson().toJson(httpMessage));
                    }
                }
            });
        }
    }

    /**
     * Copies a server record into the display template, matching rows by key name. The server tree
     * has to hold at least three groups in the order sample, factory, finished product. With
     * fewer, a load-error tip is shown and the method returns before addAll, so the adapter stays
     * empty.
     */
    private void changeData(NetWarehouseEntity.FabricInfoBean fabricInfoBean) {
        if (fabricInfoBean.getChildren().size() < 3) {
            showTips("数据加载错误！");
            return;
        }
        // Each server sample row is matched by its key and written to the template row at a fixed
        // index. Server row order therefore does not matter, and keys not listed here are skipped.
        for (int i = 0; i < fabricInfoBean.getChildren().get(0).getChildren().size(); i++) {
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("样品图片")) {
                localWareHouseEntity.getChildren().get(0).getChildren().get(0).setValue(fabricInfoBean.getChildren().get(0).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("样品编号")) {
                localWareHouseEntity.getChildren().get(0).getChildren().get(1).setValue(fabricInfoBean.getChildren().get(0).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("样品名称")) {
                localWareHouseEntity.getChildren().get(0).getChildren().get(2).setValue(fabricInfoBean.getChildren().get(0).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("样品来源")) {
                localWareHouseEntity.getChildren().get(0).getChildren().get(3).setValue(fabricInfoBean.getChildren().get(0).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("样品价格")) {
                localWareHouseEntity.getChildren().get(0).getChildren().get(4).setValue(fabricInfoBean.getChildren().get(0).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("坯布门幅")) {
                localWareHouseEntity.getChildren().get(0).getChildren().get(5).setValue(fabricInfoBean.getChildren().get(0).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("坯布克重")) {
                localWareHouseEntity.getChildren().get(0).getChildren().get(6).setValue(fabricInfoBean.getChildren().get(0).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("尺码")) {
                localWareHouseEntity.getChildren().get(0).getChildren().get(7).setValue(fabricInfoBean.getChildren().get(0).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("样品成分")) {
                localWareHouseEntity.getChildren().get(0).getChildren().get(8).setValue(fabricInfoBean.getChildren().get(0).getChildren().get(i).getValue());
            }
            // The three two-part attributes are flattened into one display string. For example,
            // sub-rows 经纱=40 and 纬纱=30 give "经纱:40;纬纱:30", and a missing sub-row leaves its half
            // empty, as in "经纱:40;纬纱:". showPop and upLoadData parse this exact format back.
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("规格")) {
                String jing = "";
                String wei = "";
                for (int j = 0; j < fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().size(); j++) {

                    if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getKeyName().equals("经纱")) {
                        jing = fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getValue();
                    }
                    if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getKeyName().equals("纬纱")) {
                        wei = fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getValue();
                    }

                }
                localWareHouseEntity.getChildren().get(0).getChildren().get(9).setValue("经纱:" + jing + ";" + "纬纱:" + wei);
            }
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("密度")) {
                String jingMi = "";
                String weiMi = "";
                for (int j = 0; j < fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().size(); j++) {

                    if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getKeyName().equals("经密")) {
                        jingMi = fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getValue();
                    }
                    if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getKeyName().equals("纬密")) {
                        weiMi = fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getValue();
                    }

                }
                localWareHouseEntity.getChildren().get(0).getChildren().get(10).setValue("经密:" + jingMi + ";" + "纬密:" + weiMi);
            }
            if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getKeyName().equals("捻度")) {
                String jingNian = "";
                String weiNian = "";
                for (int j = 0; j < fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().size(); j++) {

                    if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getKeyName().equals("经捻")) {
                        jingNian = fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getValue();
                    }
                    if (fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getKeyName().equals("纬捻")) {
                        weiNian = fabricInfoBean.getChildren().get(0).getChildren().get(i).getChildren().get(j).getValue();
                    }
                }
                localWareHouseEntity.getChildren().get(0).getChildren().get(11).setValue("经捻:" + jingNian + ";" + "纬捻:" + weiNian);
            }

        }
        // This loop runs before extra factory groups are inserted below, while the
        // finished-product group is still at local index 2.
        for (int i = 0; i < fabricInfoBean.getChildren().get(2).getChildren().size(); i++) {
            if (fabricInfoBean.getChildren().get(2).getChildren().get(i).getKeyName().equals("成品名称")) {
                localWareHouseEntity.getChildren().get(2).getChildren().get(0).setValue(fabricInfoBean.getChildren().get(2).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(2).getChildren().get(i).getKeyName().equals("成品编号")) {
                localWareHouseEntity.getChildren().get(2).getChildren().get(1).setValue(fabricInfoBean.getChildren().get(2).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(2).getChildren().get(i).getKeyName().equals("成品价格")) {
                localWareHouseEntity.getChildren().get(2).getChildren().get(2).setValue(fabricInfoBean.getChildren().get(2).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(2).getChildren().get(i).getKeyName().equals("成品库存")) {
                localWareHouseEntity.getChildren().get(2).getChildren().get(3).setValue(fabricInfoBean.getChildren().get(2).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(2).getChildren().get(i).getKeyName().equals("成品包装")) {
                localWareHouseEntity.getChildren().get(2).getChildren().get(4).setValue(fabricInfoBean.getChildren().get(2).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(2).getChildren().get(i).getKeyName().equals("成品规格")) {
                localWareHouseEntity.getChildren().get(2).getChildren().get(5).setValue(fabricInfoBean.getChildren().get(2).getChildren().get(i).getValue());
            }
            if (fabricInfoBean.getChildren().get(2).getChildren().get(i).getKeyName().equals("成品图片")) {
                localWareHouseEntity.getChildren().get(2).getChildren().get(6).setValue(fabricInfoBean.getChildren().get(2).getChildren().get(i).getValue());
            }
        }
        // Server group 1 carries the factory source as its own value and holds one child per
        // factory. The first factory fills the template group; each further one gets a new group
        // with the same source.
        for (int i = 0; i < fabricInfoBean.getChildren().get(1).getChildren().size(); i++) {
            if (i == 0) {
                // The group-level source goes into row 0 of the template factory group, and the
                // loop below fills rows 1 to 4 by key.
                localWareHouseEntity.getChildren().get(1).getChildren().get(0).setValue(fabricInfoBean.getChildren().get(1).getValue());
                for (int j = 0; j < fabricInfoBean.getChildren().get(1).getChildren().get(0).getChildren().size(); j++) {
                    if (fabricInfoBean.getChildren().get(1).getChildren().get(0).getChildren().get(j).getKeyName().equals("工厂名称")) {
                        localWareHouseEntity.getChildren().get(1).getChildren().get(1).setValue(fabricInfoBean.getChildren().get(1).getChildren().get(0).getChildren().get(j).getValue());
                    }
                    if (fabricInfoBean.getChildren().get(1).getChildren().get(0).getChildren().get(j).getKeyName().equals("工厂编号")) {
                        localWareHouseEntity.getChildren().get(1).getChildren().get(2).setValue(fabricInfoBean.getChildren().get(1).getChildren().get(0).getChildren().get(j).getValue());
                    }
                    if (fabricInfoBean.getChildren().get(1).getChildren().get(0).getChildren().get(j).getKeyName().equals("加工工艺")) {
                        localWareHouseEntity.getChildren().get(1).getChildren().get(3).setValue(fabricInfoBean.getChildren().get(1).getChildren().get(0).getChildren().get(j).getValue());
                    }
                    if (fabricInfoBean.getChildren().get(1).getChildren().get(0).getChildren().get(j).getKeyName().equals("加工费")) {
                        localWareHouseEntity.getChildren().get(1).getChildren().get(4).setValue(fabricInfoBean.getChildren().get(1).getChildren().get(0).getChildren().get(j).getValue());
                    }
                }
            } else {
                LocalWareHouseEntity.ChildrenBeanX childrenBeanXB = new LocalWareHouseEntity.ChildrenBeanX();
                childrenBeanXB.setKeyName("工厂信息");
                List<LocalWareHouseEntity.ChildrenBeanX.ChildrenBean> childrenBeanXBList = new ArrayList<>();
                // Every added factory group receives the single source value of server group 1.
                childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("来源", fabricInfoBean.getChildren().get(1).getValue(), 2));
                childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("工厂名称", 3));
                childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("工厂编号", 3));
                childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("加工工艺", 3));
                childrenBeanXBList.add(new LocalWareHouseEntity.ChildrenBeanX.ChildrenBean("加工费", 3));
                childrenBeanXB.setChildren(childrenBeanXBList);
                for (int j = 0; j < fabricInfoBean.getChildren().get(1).getChildren().get(i).getChildren().size(); j++) {
                    if (fabricInfoBean.getChildren().get(1).getChildren().get(i).getChildren().get(j).getKeyName().equals("工厂名称")) {
                        childrenBeanXBList.get(1).setValue(fabricInfoBean.getChildren().get(1).getChildren().get(i).getChildren().get(j).getValue());
                    }
                    if (fabricInfoBean.getChildren().get(1).getChildren().get(i).getChildren().get(j).getKeyName().equals("工厂编号")) {
                        childrenBeanXBList.get(2).setValue(fabricInfoBean.getChildren().get(1).getChildren().get(i).getChildren().get(j).getValue());
                    }
                    if (fabricInfoBean.getChildren().get(1).getChildren().get(i).getChildren().get(j).getKeyName().equals("加工工艺")) {
                        childrenBeanXBList.get(3).setValue(fabricInfoBean.getChildren().get(1).getChildren().get(i).getChildren().get(j).getValue());
                    }
                    if (fabricInfoBean.getChildren().get(1).getChildren().get(i).getChildren().get(j).getKeyName().equals("加工费")) {
                        childrenBeanXBList.get(4).setValue(fabricInfoBean.getChildren().get(1).getChildren().get(i).getChildren().get(j).getValue());
                    }
                }
                // Inserting at size()-1 keeps the finished block last. Two server factories thus
                // give the groups sample, factory, factory, finished, and checkAll and upLoadData
                // reach the finished block through size()-1.
                localWareHouseEntity.getChildren().add(localWareHouseEntity.getChildren().size() - 1, childrenBeanXB);
            }

        }

        // Groups are expanded after filling because they start collapsed and the consumed group
        // clicks give the user no way to open them.
        warehouseDetailAdapter.addAll(localWareHouseEntity.getChildren());
        for (int i = 0; i < warehouseDetailAdapter.getGroupCount(); i++) {
            if (elvWarehouseDetail != null) {
                elvWarehouseDetail.expandGroup(i);
            }

        }

    }

    /**
     * Opens a bottom popup to edit one row and writes the result back through setChildValue at the
     * given positions. A "来源" key shows a two-option list; every other key shows two inputs for
     * the warp and weft halves, which are joined into the "prefix:value;prefix:value" format that
     * changeData produces.
     */
    private void showPop(String keyName, String value, final int groupPosition, final int childPosition) {
        popupContent = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_attributes_layout, null);
        // The popup is focusable so its EditTexts can take keyboard input, and touches outside it
        // dismiss it.
        popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);//设置popWindow进出动画
        popupWindow.showAtLocation(rlWarehouseDetail, Gravity.BOTTOM, 0, 0);
        // The window is dimmed while the popup is shown. The dismiss listener restores full
        // opacity whether the popup closes through closePopup or through an outside touch.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });
        TextView tv_attribute_title = (TextView) popupContent.findViewById(R.id.tv_attribute_title);
        RelativeLayout rlDoubleImport = (RelativeLayout) popupContent.findViewById(R.id.rl_double_import);
        TextView tvFirstImportTitle = popupContent.findViewById(R.id.tv_first_import_title);
        EditText etFirstImportDetail = popupContent.findViewById(R.id.et_first_import_detail);
        TextView tvSecondImportTitle = popupContent.findViewById(R.id.tv_second_import_title);
        EditText etSecondImportDetail = popupContent.findViewById(R.id.et_second_import_detail);
        Button btnSureImport = popupContent.findViewById(R.id.btn_sure_import);
        //规则属性列表（RecyclerView）
        final RecyclerView rvAttributesList = (RecyclerView) popupContent.findViewById(R.id.rv_attributes_list);
        popupContent.findViewById(R.id.iv_close_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopup();
            }
        });

        tv_attribute_title.setText(keyName);
        if (keyName.equals("来源")) {
            rvAttributesList.setVisibility(View.VISIBLE);
            rlDoubleImport.setVisibility(View.GONE);
            rvAttributesList.setHasFixedSize(true);
            rvAttributesList.setLayoutManager(new LinearLayoutManager(this));
            // The current value is handed to AttributesListAdapter. Picking an option stores it
            // and closes the popup at once, without the confirm button.
            final AttributesListAdapter attributesListAdapter = new AttributesListAdapter(this, value);
            rvAttributesList.setAdapter(attributesListAdapter);
            List<ReleaseStandardEntity.ValuesListBean> valuesListBeanList = new ArrayList<>();
            valuesListBeanList.add(new ReleaseStandardEntity.ValuesListBean("自产"));
            valuesListBeanList.add(new ReleaseStandardEntity.ValuesListBean("外调"));
            attributesListAdapter.addAll(valuesListBeanList);
            attributesListAdapter.setOnItemClickListener(new AttributesListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    String select = attributesListAdapter.getSelectValue(position);
                    warehouseDetailAdapter.setChildValue(groupPosition, childPosition, select);
                    closePopup();
                }
            });
        } else {
            String titleSecond;
            // The prefix for both input titles comes from the key. "规格" uses "纱", giving 经纱 and
            // 纬纱, while other keys use their first character, so "密度" gives 经密 and 纬密 and "捻度"
            // gives 经捻 and 纬捻. These match the sub-row keys in initNetEntity.
            if (keyName.equals("规格")) {
                titleSecond = "纱";
            } else {
                titleSecond = keyName.substring(0, 1);
            }
            rvAttributesList.setVisibility(View.GONE);
            rlDoubleImport.setVisibility(View.VISIBLE);
            tvFirstImportTitle.setText("经" + titleSecond);
            tvSecondImportTitle.setText("纬" + titleSecond);
            etFirstImportDetail.setHint("请输入经" + titleSecond);
            etSecondImportDetail.setHint("请输入纬" + titleSecond);
            // Existing values are parsed back into the two inputs. "经密:120;纬密:80" splits into
            // "经密:120" and "纬密:80", and each colon split yields "120" and "80". The -1 limit keeps
            // the empty part after a trailing colon, so "经密:;纬密:" still yields index 1.
            if (value.length() > 1) {
                String[] values = value.split(";");
                etFirstImportDetail.setText(values[0].split(":", -1)[1]);
                etSecondImportDetail.setText(values[1].split(":", -1)[1]);
            }
        }
        btnSureImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputFirstName = etFirstImportDetail.getText().toString();
                String inputSecondName = etSecondImportDetail.getText().toString();
                // If both inputs are empty, the popup closes and the row keeps its previous value.
                // If only one is empty, a tip names the missing half and the popup stays open.
                if (TextUtils.isEmpty(inputFirstName) && TextUtils.isEmpty(inputSecondName)) {
                    closePopup();
                    return;
                }
                if (TextUtils.isEmpty(inputFirstName)) {
                    showTips("请输入" + tvFirstImportTitle.getText().toString());
                    return;
                }
                if (TextUtils.isEmpty(inputSecondName)) {
                    showTips("请输入" + tvSecondImportTitle.getText().toString());
                    return;
                }
                // The titles are reused as prefixes, so 120 and 80 for density become
                // "经密:120;纬密:80", the same format changeData builds and upLoadData splits.
                String input = tvFirstImportTitle.getText().toString() + ":" + inputFirstName + ";" + tvSecondImportTitle.getText().toString() + ":" + inputSecondName;
                warehouseDetailAdapter.setChildValue(groupPosition, childPosition, input);
                closePopup();
            }
        });
    }

    /**
     * Wires the photo source menu. The album opens a multi-picker limited by the target cell's
     * remaining capacity; the camera uses request code 2. Both deliver to galleryBack.
     */
    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                TextView textView = (TextView) view;
                switch (view.getId()) {
                    case R.id.tv_select_form_album://从相册选择
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera://拍照
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_add://最后一个Button
                // The footer text, not the mode, decides the branch. It reads the print label only
                // when the footer was set up in view mode.
                if (btnAdd.getText().equals("打印")) {
                    Intent intent = new Intent(this, PrintSampleActivity.class);
                    // The adapter's current groups are passed to the print screen as a JSON
                    // string, together with the record id.
                    intent.putExtra("datas", new Gson().toJson(warehouseDetailAdapter.getDatas()));
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else {
                    checkAll();
                }
                break;
        }
    }

    /**
     * Validates the form, then starts the upload. isWriteName gates everything, and when it fails
     * a tip asks for a sample or finished-product name. Local photos are compressed first when
     * there are any; otherwise upLoadData runs at once with no paths.
     */
    private void checkAll() {
        if (warehouseDetailAdapter.isWriteName()) {
            // The loop starts at 1 to skip the source row. If any other row of the first factory
            // group has a value, its source must be chosen. Only group 1 is checked, not added
            // factory groups.
            for (int i = 1; i < warehouseDetailAdapter.getDatas().get(1).getChildren().size(); i++) {
                if (!TextUtils.isEmpty(warehouseDetailAdapter.getDatas().get(1).getChildren().get(i).getValue())) {
                    if (TextUtils.isEmpty(warehouseDetailAdapter.getDatas().get(1).getChildren().get(0).getValue())) {
                        showTips("请选择工厂来源！");
                        return;
                    }
                }
            }
            List<LocalWareHouseEntity.ChildrenBeanX> childrenBeanXES = warehouseDetailAdapter.getDatas();
            // The progress dialog is shown before compression; only the upload request callbacks
            // hide it.
            showPreDialog("正在上传信息...");
            // Local photos of the sample cell come first, then those of the finished-product cell.
            // upLoadData splits the compressed results back by getFitsrImgaeCount(), so this order
            // has to match.
            if (childrenBeanXES.get(0).getChildren().get(0).getLocalImage().size() > 0 || childrenBeanXES.get(childrenBeanXES.size() - 1).getChildren().get(6).getLocalImage().size() > 0) {
                ArrayList<String> sampleAndFitsrImageList = new ArrayList<>();
                sampleAndFitsrImageList.addAll(childrenBeanXES.get(0).getChildren().get(0).getLocalImage());
                sampleAndFitsrImageList.addAll(childrenBeanXES.get(childrenBeanXES.size() - 1).getChildren().get(6).getLocalImage());
                compressUtil.startCompress(sampleAndFitsrImageList);
                compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                    @Override
                    public void compressFinish(String fileRootPath, List<String> pathImageList) {
                        // The upload continues only when the compressor reports a path list.
                        if (pathImageList != null) {
                            showLogDebug("ElvoTra", fileRootPath + "------" + new Gson().toJson(pathImageList));
                            upLoadData(fileRootPath, pathImageList);
                        }
                    }
                });
            } else {
                upLoadData(null, null);
            }
        } else {
            showTips("请至少填写样品名称或成品名称");
        }

    }

    /**
     * Fills the reused upload tree from the adapter's groups and sends it. Photo cells merge
     * already-stored values with newly compressed files; the three paired attributes are split
     * back into two sub-values; factory groups become entries under upload group 1. Type "1" posts
     * a create request and type "2" an edit request for id.
     */
    private void upLoadData(String fileRootPath, List<String> pathImageList) {
        List<LocalWareHouseEntity.ChildrenBeanX> childrenBeanXES = warehouseDetailAdapter.getDatas();
        if (!TextUtils.isEmpty(fileRootPath)) {
            String sampleImage = "";
            String fitsrImage = "";
            // The first getFitsrImgaeCount() compressed files belong to the sample cell and the
            // rest to the finished cell. With root "/r", files [a, b, c] and a count of 2, this
            // gives "/r/a,/r/b," and "/r/c,".
            for (int i = 0; i < pathImageList.size(); i++) {
                if (i < warehouseDetailAdapter.getFitsrImgaeCount()) {
                    sampleImage += fileRootPath + "/" + pathImageList.get(i) + ",";
                } else {
                    fitsrImage += fileRootPath + "/" + pathImageList.get(i) + ",";
                }
            }
            // Values already stored on the cell are kept in front. With a stored sample value
            // "u1", the sample string becomes "u1,/r/a,/r/b,".
            if (!TextUtils.isEmpty(childrenBeanXES.get(0).getChildren().get(0).getValue())) {
                sampleImage = childrenBeanXES.get(0).getChildren().get(0).getValue() + "," + sampleImage;
            }
            if (!TextUtils.isEmpty(childrenBeanXES.get(childrenBeanXES.size() - 1).getChildren().get(6).getValue())) {
                fitsrImage = childrenBeanXES.get(childrenBeanXES.size() - 1).getChildren().get(6).getValue() + "," + fitsrImage;
            }
            // The trailing comma is removed, giving "u1,/r/a,/r/b" and "/r/c". A stored value with
            // no new files, such as "u2,", becomes "u2".
            if (sampleImage.length() > 1) {
                sampleImage = sampleImage.substring(0, sampleImage.length() - 1);
            }
            if (fitsrImage.length() > 1) {
                fitsrImage = fitsrImage.substring(0, fitsrImage.length() - 1);
            }
            wareHouseEntity.getChildren().get(0).getChildren().get(0).setValue(sampleImage);
            wareHouseEntity.getChildren().get(2).getChildren().get(6).setValue(fitsrImage);
        } else {
            // Without compression, the cells' stored values are sent unchanged.
            wareHouseEntity.getChildren().get(0).getChildren().get(0).setValue(childrenBeanXES.get(0).getChildren().get(0).getValue());
            wareHouseEntity.getChildren().get(2).getChildren().get(6).setValue(childrenBeanXES.get(childrenBeanXES.size() - 1).getChildren().get(6).getValue());
        }


        // Sample rows 1 to 8 are plain values and copy one to one; row 0 (photos) is handled above
        // and rows 9 to 11 below.
        for (int i = 1; i < 9; i++) {
            wareHouseEntity.getChildren().get(0).getChildren().get(i).setValue(childrenBeanXES.get(0).getChildren().get(i).getValue());
        }
        // A paired value such as "经纱:40;纬纱:30" is split on ";" and then ":" into "40" and "30" for
        // the two sub-rows. An empty row is skipped, so its sub-rows keep whatever the tree
        // already held, which is "" on a first submission.
        if (!TextUtils.isEmpty(childrenBeanXES.get(0).getChildren().get(9).getValue())) {
            String[] values = childrenBeanXES.get(0).getChildren().get(9).getValue().split(";");
            wareHouseEntity.getChildren().get(0).getChildren().get(9).getChildren().get(0)
                    .setValue(values[0].split(":", -1)[1]);
            wareHouseEntity.getChildren().get(0).getChildren().get(9).getChildren().get(1)
                    .setValue(values[1].split(":", -1)[1]);
        }
        if (!TextUtils.isEmpty(childrenBeanXES.get(0).getChildren().get(10).getValue())) {
            String[] values = childrenBeanXES.get(0).getChildren().get(10).getValue().split(";");
            wareHouseEntity.getChildren().get(0).getChildren().get(10).getChildren().get(0)
                    .setValue(values[0].split(":", -1)[1]);
            wareHouseEntity.getChildren().get(0).getChildren().get(10).getChildren().get(1)
                    .setValue(values[1].split(":", -1)[1]);
        }
        if (!TextUtils.isEmpty(childrenBeanXES.get(0).getChildren().get(11).getValue())) {
            String[] values = childrenBeanXES.get(0).getChildren().get(11).getValue().split(";");
            wareHouseEntity.getChildren().get(0).getChildren().get(11).getChildren().get(0)
                    .setValue(values[0].split(":", -1)[1]);
            wareHouseEntity.getChildren().get(0).getChildren().get(11).getChildren().get(1)
                    .setValue(values[1].split(":", -1)[1]);
        }
        // Copies finished rows 0 to 5; row 6 (photos) was set above. The upload tree's last group
        // is its finished block.
        for (int i = 0; i < 6; i++) {
            wareHouseEntity.getChildren().get(wareHouseEntity.getChildren().size() - 1).getChildren().get(i)
                    .setValue(childrenBeanXES.get(childrenBeanXES.size() - 1).getChildren().get(i).getValue());
        }
        // Only the first factory group's source is sent, as the value of upload group 1.
        wareHouseEntity.getChildren().get(1).setValue(childrenBeanXES.get(1).getChildren().get(0).getValue());
        // Drops factory entries appended by an earlier submission and keeps the template entry at
        // index 0, so retrying after a failed upload does not duplicate factories.
        wareHouseEntity.getChildren().get(1).getChildren().subList(1, wareHouseEntity.getChildren().get(1).getChildren().size()).clear();
        // The loop covers only the middle groups between sample and finished. The first fills the
        // fixed entry; each later one appends a new entry whose key and value are empty and whose
        // four sub-rows carry the factory fields.
        for (int i = 1; i < childrenBeanXES.size() - 1; i++) {
            if (i == 1) {
                wareHouseEntity.getChildren().get(1).getChildren().get(0).getChildren().get(0)
                        .setValue(childrenBeanXES.get(1).getChildren().get(1).getValue());
                wareHouseEntity.getChildren().get(1).getChildren().get(0).getChildren().get(1)
                        .setValue(childrenBeanXES.get(1).getChildren().get(2).getValue());
                wareHouseEntity.getChildren().get(1).getChildren().get(0).getChildren().get(2)
                        .setValue(childrenBeanXES.get(1).getChildren().get(3).getValue());
                wareHouseEntity.getChildren().get(1).getChildren().get(0).getChildren().get(3)
                        .setValue(childrenBeanXES.get(1).getChildren().get(4).getValue());
            } else {
                WareHouseEntity.ChildrenBean.ChildrenBeanA childrenBeanA = new WareHouseEntity.ChildrenBean.ChildrenBeanA("", "");
                List<WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB> childrenBeanBS = new ArrayList<>();
                childrenBeanBS.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("工厂名称",
                        childrenBeanXES.get(i).getChildren().get(1).getValue()));
                childrenBeanBS.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("工厂编号",
                        childrenBeanXES.get(i).getChildren().get(2).getValue()));
                childrenBeanBS.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("加工工艺",
                        childrenBeanXES.get(i).getChildren().get(3).getValue()));
                childrenBeanBS.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("加工费",
                        childrenBeanXES.get(i).getChildren().get(4).getValue()));
                childrenBeanA.setChildren(childrenBeanBS);
                wareHouseEntity.getChildren().get(1).getChildren().add(childrenBeanA);
            }


        }
        // The whole tree is sent as one JSON string under the form key "fabricInfoTree".
        Map<String, String> fabricInfoTree = new HashMap<>();
        fabricInfoTree.put("fabricInfoTree", new Gson().toJson(wareHouseEntity));
        showLogDebug("ElvoTra", "fabricInfoTree:" + new Gson().toJson(wareHouseEntity));
        if (type.equals("1")) {

            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).createFabricInfo(fabricInfoTree)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage httpMessage) {
                    // The dialog is hidden before the result is handled. Success closes the
                    // screen; failure shows a tip and keeps the form, so the user can retry.
                    hidePreDialog();
                    if (httpMessage.isSuccess()) {
                        showTips("样品发布成功！");
                        finish();
                    } else {
                        showTips("样品发布失败！");
                        showLogDebug("ElvoTra", "errorElvoTra:" + new Gson().toJson(httpMessage));
                    }
                }
            });
        } else if (type.equals("2")) {

            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).editFabricInfo(fabricInfoTree, id)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage httpMessage) {
                    hidePreDialog();
                    if (httpMessage.isSuccess()) {
                        showTips("样品编辑成功！");
                        finish();
                    } else {
                        showTips("样品发布失败！");
                        showLogDebug("ElvoTra", "errorElvoTra:" + new Gson().toJson(httpMessage));
                    }
                }
            });
        }


    }

    /**
     * The selection limit is the cell's remaining capacity. With 5 allowed and 1 already in the
     * cell, at most 4 can be picked, and results go to galleryBack with request code 1.
     */
    private void openGalleryPicker() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(allowImageListMaxSize - warehouseDetailAdapter.getChildItemImageCount(mgroupPosition, mchildPosition))
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    /**
     * Builds the fixed upload shape with three groups. The sample group has twelve rows, of which
     * the last three hold two sub-rows each. The factory group has the value "自产" and one unnamed
     * entry with four sub-rows. The finished group has seven rows. upLoadData writes into these
     * positions by index.
     */
    private void initNetEntity() {
        wareHouseEntity = new WareHouseEntity();
        wareHouseEntity.setKeyName("面料信息");
        wareHouseEntity.setValue("");
        List<WareHouseEntity.ChildrenBean> netChildrenBeanXES = new ArrayList<>();
        WareHouseEntity.ChildrenBean netChildrenBeanXA = new WareHouseEntity.ChildrenBean();
        netChildrenBeanXA.setKeyName("样品信息");
        netChildrenBeanXA.setValue("");
        List<WareHouseEntity.ChildrenBean.ChildrenBeanA> netChildrenBeanXAList = new ArrayList<>();
        netChildrenBeanXAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("样品图片", ""));
        netChildrenBeanXAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("样品编号", ""));
        netChildrenBeanXAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("样品名称", ""));
        netChildrenBeanXAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("样品来源", ""));
        netChildrenBeanXAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("样品价格", ""));
        netChildrenBeanXAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("坯布门幅", ""));
        netChildrenBeanXAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("坯布克重", ""));
        netChildrenBeanXAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("尺码", ""));
        netChildrenBeanXAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("样品成分", ""));
        WareHouseEntity.ChildrenBean.ChildrenBeanA childrenBeanAGuiGe = new WareHouseEntity.ChildrenBean.ChildrenBeanA("规格", "");
        netChildrenBeanXAList.add(childrenBeanAGuiGe);
        WareHouseEntity.ChildrenBean.ChildrenBeanA childrenBeanAJiDu = new WareHouseEntity.ChildrenBean.ChildrenBeanA("密度", "");
        netChildrenBeanXAList.add(childrenBeanAJiDu);
        WareHouseEntity.ChildrenBean.ChildrenBeanA childrenBeanANian = new WareHouseEntity.ChildrenBean.ChildrenBeanA("捻度", "");
        netChildrenBeanXAList.add(childrenBeanANian);
        List<WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB> childrenBeanBGuiGe = new ArrayList<>();
        childrenBeanBGuiGe.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("经纱", ""));
        childrenBeanBGuiGe.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("纬纱", ""));
        childrenBeanAGuiGe.setChildren(childrenBeanBGuiGe);

        List<WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB> childrenBeanBJiDu = new ArrayList<>();
        childrenBeanBJiDu.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("经密", ""));
        childrenBeanBJiDu.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("纬密", ""));
        childrenBeanAJiDu.setChildren(childrenBeanBJiDu);

        List<WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB> childrenBeanBNian = new ArrayList<>();
        childrenBeanBNian.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("经捻", ""));
        childrenBeanBNian.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("纬捻", ""));
        childrenBeanANian.setChildren(childrenBeanBNian);

        netChildrenBeanXA.setChildren(netChildrenBeanXAList);

        WareHouseEntity.ChildrenBean netChildrenBeanXB = new WareHouseEntity.ChildrenBean();
        netChildrenBeanXB.setKeyName("工厂信息");
        netChildrenBeanXB.setValue("自产");
        List<WareHouseEntity.ChildrenBean.ChildrenBeanA> netChildrenBeanXBList = new ArrayList<>();
        WareHouseEntity.ChildrenBean.ChildrenBeanA netChildrenBeanA = new WareHouseEntity.ChildrenBean.ChildrenBeanA("", "");
        List<WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB> netChildrenBeanABList = new ArrayList<>();
        netChildrenBeanABList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("工厂名称", ""));
        netChildrenBeanABList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("工厂编号", ""));
        netChildrenBeanABList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("加工工艺", ""));
        netChildrenBeanABList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA.ChildrenBeanB("加工费", ""));
        netChildrenBeanA.setChildren(netChildrenBeanABList);
        netChildrenBeanXBList.add(netChildrenBeanA);
        netChildrenBeanXB.setChildren(netChildrenBeanXBList);

        WareHouseEntity.ChildrenBean netChildrenBeanXC = new WareHouseEntity.ChildrenBean();
        netChildrenBeanXC.setKeyName("成品信息");
        netChildrenBeanXC.setValue("");
        netChildrenBeanXC.setChildren(null);
        List<WareHouseEntity.ChildrenBean.ChildrenBeanA> netChildrenBeanXCAList = new ArrayList<>();
        netChildrenBeanXCAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("成品名称", ""));
        netChildrenBeanXCAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("成品编号", ""));
        netChildrenBeanXCAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("成品价格", ""));
        netChildrenBeanXCAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("成品库存", ""));
        netChildrenBeanXCAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("成品包装", ""));
        netChildrenBeanXCAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("成品规格", ""));
        netChildrenBeanXCAList.add(new WareHouseEntity.ChildrenBean.ChildrenBeanA("成品图片", ""));
        netChildrenBeanXC.setChildren(netChildrenBeanXCAList);

        netChildrenBeanXES.add(netChildrenBeanXA);
        netChildrenBeanXES.add(netChildrenBeanXB);
        netChildrenBeanXES.add(netChildrenBeanXC);
        wareHouseEntity.setChildren(netChildrenBeanXES);

    }

    //设置窗口背景透明度
    private void setWindowBackground(float alpha) {
        // The alpha applies to the activity's whole window: 0.5 while an attribute popup is open
        // and 1.0 after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;//0.0-1.0
        getWindow().setAttributes(lp);
    }

    private void closePopup() {
        // Dismissing triggers the popup's dismiss listener, which restores the window alpha before
        // the reference is cleared.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The compressor is cleared before the activity itself is torn down.
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
