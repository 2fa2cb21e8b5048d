/*
 * Lists the products tied to one freight template id in a paged pull-to-refresh list, and lets the
 * user bind one product or all selected products to another freight template picked from a bottom
 * popup. onCreate reads the template id and a JSON template list from the arguments and turns that
 * list into MyTag entries in info, which both the popup and the product adapter use. loadData
 * fills listLogisticsAdapter page by page and tracks pageNum and allPageNum. showPop opens the
 * chooser, and bindTemplate sends the binding, then removes or updates rows. The fragment
 * lifecycle runs onCreate before onCreateView, so info is built before any click handler reads it.
 */
package elvotra.fyh88.com.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ListLogisticsAdapter;
import elvotra.fyh88.com.adapter.SelectLogisticsTemplateAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.TemplateListEntity;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ListLogisticsFragment extends BaseFragment implements View.OnClickListener {

    View view;
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.rl_add_to_showroom)
    RelativeLayout rlAddToShowroom;
    @BindView(R.id.btn_order_all)
    Button btnOrderAll;
    @BindView(R.id.fm_order_all)
    RelativeLayout fmOrderAll;


    /**
     * Template tags built once in onCreate; showPop resets their checked flags on every open, and
     * loadData hands the same list to the product adapter.
     */
    private ArrayList<MyTag> info;
    private ListLogisticsAdapter listLogisticsAdapter;
    /**
     * Template id from the arguments; it filters the product query and, after a bind, decides
     * whether rows are removed (non-empty) or relabelled (empty).
     */
    private String id;
    /**
     * One-based page currently loaded; load-more advances it only while it is below allPageNum,
     * which the last successful response sets.
     */
    private int pageNum = 1;
    private int allPageNum = 1;
    private LinearLayout rlyt;
    /**
     * The chooser currently shown; showPop replaces it on each call and closePopup sets it to
     * null.
     */
    private PopupWindow popupWindow;


    /**
     * shopData is later parsed with Gson into TemplateListEntity in onCreate, so it must be JSON
     * of that shape.
     */
    public static final ListLogisticsFragment newInstance(String templateId, String shopData) {
        ListLogisticsFragment fragment = new ListLogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", templateId);
        bundle.putString("logisticsTemplate", shopData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shop_manager, container, false);
        // Views are bound before initViews, which uses them; init runs last because loadData needs
        // the adapter and svOrder ready.
        ButterKnife.bind(this, view);
        initViews();
        initEvents();
        init();
        return view;
    }

    @Override
    protected void initViews() {
        // Shows the bottom bar holding the select-all box and the action button, which is
        // relabelled here for template binding.
        rlAddToShowroom.setVisibility(View.VISIBLE);
        btnOrderAll.setText("关联物流");
        rvAllOrder.setHasFixedSize(true);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        listLogisticsAdapter = new ListLogisticsAdapter(getActivity());
        rvAllOrder.setAdapter(listLogisticsAdapter);
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay, a refresh restarts at page 1 with type 1, so loadData
                // clears the list before adding rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadData(pageNum, 1, "");
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: allPageNum 3 and pageNum 3 sends no request; the tip shows and
                        // the footer animation is stopped so it does not keep spinning.
                        if (pageNum < allPageNum) {
                            // The page is advanced before the request; loadData steps it back if
                            // this type 2 load fails.
                            pageNum += 1;
                            loadData(pageNum, 2, "");
                        } else {
                            showTips("当前已经是最后一页了");
                            svOrder.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svOrder.setHeader(new DefaultHeader(getActivity()));
        svOrder.setFooter(new DefaultFooter(getActivity()));
    }

    @Override
    protected void initEvents() {
        btnOrderAll.setOnClickListener(this);
        cbCheckAll.setOnClickListener(this);
        listLogisticsAdapter.setOnItemClickListener(new ListLogisticsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The adapter reports which child view was tapped, and the switch branches on that
                // view's id.
                switch (view.getId()) {
                    case R.id.cb_sure:
                        // Keeps the select-all box in step after a single row's checkbox changes.
                        if (listLogisticsAdapter.isAllChecked()) {
                            cbCheckAll.setChecked(true);
                        } else {
                            cbCheckAll.setChecked(false);
                        }

                        break;
                    case R.id.btn_select_logistics:
                        // With no templates there is nothing to choose, so a tip shows instead of
                        // the popup.
                        if (info.size() == 0) {
                            showTips("您暂未设置物流模版，请前往PC端设置");

                        } else {
                            // Passes the fragment's template id so the popup pre-checks the
                            // current template; position marks the single row to bind.
                            showPop(id, position);
                        }

                        break;
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            String listLogistics = bundle.getString("logisticsTemplate");
            Log.i("ElvoTra", "onCreate: " + listLogistics);
            // Each freight template becomes a MyTag of id, unchecked and name, and its calculation
            // type is stored through setBackgroundResId.
            TemplateListEntity templateListEntity = new Gson().fromJson(listLogistics, TemplateListEntity.class);
            info = new ArrayList<>();
            for (int i = 0; i < templateListEntity.getFreightTemplateList().size(); i++) {
                MyTag tag = new MyTag(templateListEntity.getFreightTemplateList().get(i).getId(),
                        false, templateListEntity.getFreightTemplateList().get(i).getName());
                tag.setBackgroundResId(templateListEntity.getFreightTemplateList().get(i).getCalculationType());
                info.add(tag);
            }
        }
    }

    @Override
    protected void init() {
        pageNum = 1;
        // The first load asks for page 1 with type 1, which replaces any rows.
        loadData(pageNum, 1, "");
    }


    private void showPop(String id, final int position) {
        // Checks the tag whose id, as text, equals the given id and clears all others, so the
        // chooser opens showing the current template.
        for (int i = 0; i < info.size(); i++) {
            if (id.equals(info.get(i).getId() + "")) {
                info.get(i).setChecked(true);
            } else {
                info.get(i).setChecked(false);
            }
        }
        // A new layout, adapter and PopupWindow are built on every call, and the field is
        // overwritten with the new window.
        rlyt = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.item_pop_logistics, null);
        popupWindow = new PopupWindow(rlyt,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take input, and outside touches do not close it, so it closes
        // only through closePopup or other window dismissal.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);

        RecyclerView logisticsPop = rlyt.findViewById(R.id.rv_logistics_template);
        Button btnSureLogistics = rlyt.findViewById(R.id.btn_sure_logistics);
        logisticsPop.setHasFixedSize(true);
        logisticsPop.setLayoutManager(new LinearLayoutManager(getActivity()));
        final SelectLogisticsTemplateAdapter selectLogisticsTemplateAdapter;
        selectLogisticsTemplateAdapter = new SelectLogisticsTemplateAdapter(getActivity());
        logisticsPop.setAdapter(selectLogisticsTemplateAdapter);
        selectLogisticsTemplateAdapter.clear();
        selectLogisticsTemplateAdapter.addAll(info);
        selectLogisticsTemplateAdapter.setOnItemClickListener(new SelectLogisticsTemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                // Tapping a row moves the selection inside the popup adapter; nothing is sent
                // until the confirm button is pressed.
                selectLogisticsTemplateAdapter.changeTemplate(pos);
            }
        });
        btnSureLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is reached through ListLogisticsFragment.this because the id parameter
                // hides it; choosing the same template as the list's own is refused.
                if (!TextUtils.isEmpty(ListLogisticsFragment.this.id)
                        && ListLogisticsFragment.this.id.equals(selectLogisticsTemplateAdapter.getTemplateId())) {
                    showTips("该产品当前模流模版和所选择模版相同，请重新选择！");

                } else {
                    bindTemplate(selectLogisticsTemplateAdapter, position);
                }

            }
        });
        // The popup is anchored at the bottom of the root layout's window and the activity is
        // dimmed to half alpha; the dismiss listener restores full alpha.
        popupWindow.showAtLocation(fmOrderAll, Gravity.BOTTOM, 0, 0);
        setWindowBackground(0.5f);//设置背景变半透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });
    }


    //绑定模版
    private void bindTemplate(final SelectLogisticsTemplateAdapter adapter, final int position) {
        // Binds the popup's selected template to products: position -1 takes the ids of all
        // selected rows from getId(), and any other position takes that one row's id. For template
        // type "2", a non-empty isWeightNull result names the rows without weight; the dialog
        // shows and the method returns before any request is sent.
        String ids;
        if (TextUtils.isEmpty(adapter.getTemplateId())) {
            showTips("请选择一个物流模版");

        } else {
            if (position == -1) {
                ids = listLogisticsAdapter.getId();
                if (adapter.getTemplateType().equals("2")) {
                    if (!TextUtils.isEmpty(listLogisticsAdapter.isWeightNull())) {
                        showCustomMutiDialog("当前第" + listLogisticsAdapter.isWeightNull() + "项无重量属性，无法关联该模版，请前往PC端设置重量", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {

                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        return;
                    }
                }
            } else {
                ids = listLogisticsAdapter.getId(position);
                if (adapter.getTemplateType().equals("2")) {
                    if (!TextUtils.isEmpty(listLogisticsAdapter.isWeightNull(position))) {
                        showCustomMutiDialog("当前第" + listLogisticsAdapter.isWeightNull(position) + "项无重量属性，无法关联该模版，请前往PC端设置重量", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {

                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        return;
                    }
                }
            }
            // The request sends the chosen template id and the product id text gathered above.
            Map<String, String> params = new HashMap<>();
            params.put("freightTemplateId", adapter.getTemplateId());
            params.put("productIds", ids);
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                    .bindTemplate(params))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage msg) {
                            if (msg.isSuccess()) {
                                showTips("绑定成功");

                                closePopup();
                                // If the list was fetched for a template id, the rebound products
                                // leave it and are deleted; otherwise their template is updated in
                                // place. Bulk and single binds use the matching adapter call.
                                if (position == -1) {
                                    if (!TextUtils.isEmpty(id)) {
                                        listLogisticsAdapter.deleteSelectItem(ids);
                                    } else {
                                        listLogisticsAdapter.changeSelectItem(ids, adapter.getTemplateId());
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(id)) {
                                        listLogisticsAdapter.deleteItem(position);
                                    } else {
                                        listLogisticsAdapter.changeItem(position, adapter.getTemplateId());
                                    }
                                }
                            } else {
                                // On failure the server message is shown and the popup stays open,
                                // so the user can retry.
                                showTips(msg.message);
                            }
                        }
                    });
        }
    }


    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1.0
     * restores it.
     */
    private void setWindowBackground(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * The null check lets this run more than once, from a successful bind and from onDestroyView.
     */
    private void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    /**
     * Loads one page for the template id; type 1 replaces the list and type 2 appends to it. The
     * page number is sent as text.
     */
    private void loadData(int page, final int type, String sort) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getShopByFreightTemplateId("", page + "", id))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            UserProductEntity entity = (UserProductEntity) msg.obj;
                            if (type == 1) {
                                // Only a refresh clears the list, so load-more keeps the pages
                                // already shown.
                                listLogisticsAdapter.clear();
                            }
                            if (entity.getProducts().size() > 0) {
                                // Rows are added only when the page has products, and the template
                                // tags go along with them.
                                listLogisticsAdapter.addAll(entity.getProducts(), info);
                            }
                            // The finish call runs only while the view field is set, and it stops
                            // the header or footer animation.
                            if (svOrder != null) {
                                svOrder.onFinishFreshAndLoad();
                            }
                            // Total pages come from every successful response, which keeps the
                            // load-more limit current.
                            allPageNum = entity.getTotalPageCount();
                        } else {
                            if (type == 2) {
                                // Rolls back the increment from load-more. Example: page 2 becomes
                                // 3, the call fails, and it goes back to 2 so the next pull
                                // retries page 3.
                                pageNum -= 1;
                            }
                            if (svOrder != null) {
                                svOrder.onFinishFreshAndLoad();
                            }
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        // The popup is dismissed before the view goes, so it does not stay attached to a destroyed
        // view.
        closePopup();
        super.onDestroyView();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order_all:
                if (info.size() == 0) {
                    showTips("您暂未设置物流模版，请前往PC端设置");

                } else {
                    // An empty getId() means no product is selected, so binding is refused.
                    if (TextUtils.isEmpty(listLogisticsAdapter.getId())) {
                        showTips("请至少选择一个产品");

                    } else {
                        // An empty id and position -1 tell showPop and bindTemplate to work on
                        // every selected row.
                        showPop("", -1);
                    }

                }

                break;
            case R.id.cb_check_all:
                // The click fires after the box has toggled, so its new state is pushed to every
                // row.
                boolean isChecked = cbCheckAll.isChecked();
                listLogisticsAdapter.changeCheck(isChecked);
                break;

        }
    }


}
