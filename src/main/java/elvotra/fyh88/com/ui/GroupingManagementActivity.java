/*
 * Screen that lists the user's friend groups in a swipe-menu list and lets the user create, rename
 * and delete them through the server. onCreate binds views, then initViews builds the list,
 * adapter and swipe menu, initEvents attaches click handlers, and init loads the groups. That
 * order matters because initEvents uses the adapter created in initViews. Adding and renaming
 * share one popup built by showPop, whose confirm button picks the create or rename request by the
 * popup title; each request shows a wait dialog and, on success, changes the adapter row directly
 * instead of reloading.
 */
package elvotra.fyh88.com.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.GroupingManagementAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.FriendTreeEntity;
import elvotra.fyh88.com.utils.SwipeMenuUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupingManagementActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.smrv_grouping_management)
    SwipeMenuRecyclerView smrvGroupingManagement;

    /**
     * Holds the rows on screen; getId, editItem, addItem and deleteItem are all called with list
     * positions, so the positions used in requests and callbacks refer to this adapter's order.
     */
    private GroupingManagementAdapter groupingManagementAdapter;
    /**
     * Root of the current popup's layout; showPop replaces it on every call.
     */
    private RelativeLayout rlyt;
    /**
     * Current popup, replaced on each showPop call; closePopup dismisses it and sets it to null.
     */
    private PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grouping_management);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("分组管理");
        ivAppbarMore.setVisibility(View.VISIBLE);
        ivAppbarMore.setImageDrawable(getResources().getDrawable(R.mipmap.iv_add_new_card));

        smrvGroupingManagement.setHasFixedSize(true);
        smrvGroupingManagement.setLayoutManager(new LinearLayoutManager(this));
        groupingManagementAdapter = new GroupingManagementAdapter(this);
        smrvGroupingManagement.setAdapter(groupingManagementAdapter);


        SwipeMenuUtils swipeMenuUtils = new SwipeMenuUtils(this,groupingManagementAdapter,smrvGroupingManagement, 48, 80, 1);
        swipeMenuUtils.initSwipe();
        swipeMenuUtils.setDeleteItemClickListener(new SwipeMenuUtils.DeleteItemClickListener() {
            @Override
            public void deleteItemClick(int adapterPosition, int index) {
                // Only menu index 0 leads to a deletion, and only after the user confirms in the
                // dialog; taps on other indexes are only logged.
                if (index == 0) {
                    showCustomMutiDialog("提示", "是否删除该分组", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            deleteItem(adapterPosition);
                        }

                        @Override
                        public void CancelClick() {

                        }
                    });

                }
                Log.i("ElvoTra", "deleteItemClick: " + index);
            }
        });

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
        groupingManagementAdapter.setOnItemClickListener(new GroupingManagementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The first row can never be renamed; only positions after 0 open the edit popup,
                // which is given that position.
                if (position > 0)
                    showPop("修改分组", position);
            }
        });
    }

    /**
     * 获取数据
     */
    @Override
    protected void init() {
        // Entries whose group id is empty are dropped, so only groups with an id reach the
        // adapter; a failed response leaves the list unchanged.
        new RetrofitRequest<FriendTreeEntity>(ApiRequest.getApiElvoTra(this).getFriendTree()).handRequest(new MsgCallBack<FriendTreeEntity>() {
            @Override
            public void onResult(HttpMessage<FriendTreeEntity> message) {
                if (message.isSuccess()) {
                    FriendTreeEntity friendTreeEntity = message.obj;

                    ArrayList<FriendTreeEntity.FriendTreeBean> datasource = new ArrayList<>();
                    // For example, a tree of three entries where the second has an empty group id
                    // yields a two-item datasource.
                    for (int i = 0; i < friendTreeEntity.getFriendTree().size(); i++) {
                        if (!TextUtils.isEmpty(friendTreeEntity.getFriendTree().get(i).getFriendGroup().getId()))
                            datasource.add(friendTreeEntity.getFriendTree().get(i));
                    }
                   groupingManagementAdapter.addAll(datasource);
                }

            }
        });
    }

    /**
     * 新增或者编辑弹窗
     *
     * @param title
     * @param position
     */
    private void showPop(String title, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated with no parent, so every call builds a fresh layout and a new popup rather than
        // reusing the last one.
        rlyt = (RelativeLayout) layoutInflater.inflate(R.layout.edit_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置触摸事件会失效，就不会响应一处其他的可触摸控件
        popupWindow.setFocusable(true);
        //设置点击外部区域 会隐藏窗口 默认不会隐藏
        popupWindow.setOutsideTouchable(false);
        //popupWindow不设置背景会使 popupWindow焦点失效
        //设置背景为透明色
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        // 设置显示位置
        popupWindow.showAtLocation((View) findViewById(R.id.ll_grouping_management), Gravity.CENTER, 0, 0);
        // Dims the whole activity window to half opacity while the popup shows; the dismiss
        // listener below restores full opacity, so every way of closing brings the screen back.
        setWindowBackground(0.5f);
        //监听popupWindow关闭
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });

        TextView tvTitle = (TextView) rlyt.findViewById(R.id.tv_title);
        final EditText etWish = (EditText) rlyt.findViewById(R.id.et_detail);
        // Group names are limited to 10 characters by this input filter.
        etWish.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        tvTitle.setText(title);
        etWish.setHint("请输入分组名称");

        rlyt.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopup();
            }
        });

        rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etWish.getText().toString().trim();
                // Input made only of spaces trims to empty and is rejected with a tip, leaving the
                // popup open for another try.
                if (TextUtils.isEmpty(content)) {
                    showTips("请输入内容");
                    return;
                }
                // The popup closes before the request is sent, so a failed request shows only a
                // tip and the user must open the popup again.
                closePopup();
                // Only the add title passed from onClick means create, where the -1 position is
                // ignored; any other title means rename the row at position.
                if (title.equals("添加分组"))
                    creatGrouping(content);
                else
                    editGrouping(content, position);
            }
        });
    }

    /**
     * 编辑分组
     *
     * @param content
     * @param position
     */
    private void editGrouping(final String content, final int position) {
        final HashMap<String, String> map = new HashMap<>();
        // The request body carries just the new name; the group id is read from the adapter at
        // position and sent as a separate argument.
        map.put("name", content);

        showPreDialog("请稍等...");
        new RetrofitRequest<Object>(ApiRequest.getApiElvoTra(this).editGrouping(map, groupingManagementAdapter.getId(position))).handRequest(new MsgCallBack<Object>() {
            @Override
            public void onResult(HttpMessage<Object> message) {
                hidePreDialog();
                if (message.isSuccess()) {
                    // The local row is renamed only after the server confirms, so the list never
                    // shows a name the server rejected.
                    groupingManagementAdapter.editItem(position,content);
                    showTips("修改分组成功");
                } else
                    showTips("修改分组失败");
            }
        });
    }

    /**
     * 创建分组
     *
     * @param content
     */
    private void creatGrouping(String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", content);

        showPreDialog("请稍等...");
        new RetrofitRequest<FriendTreeEntity.FriendTreeBean>(ApiRequest.getApiElvoTra(this).createGrouping( map)).handRequest(new MsgCallBack<FriendTreeEntity.FriendTreeBean>() {
            @Override
            public void onResult(HttpMessage<FriendTreeEntity.FriendTreeBean> message) {
                hidePreDialog();

                if (message.isSuccess()) {
                    FriendTreeEntity.FriendTreeBean entity=message.obj;
                    // The group returned by the server is appended as is, so the new row carries
                    // the id the server gave it, which later renames and deletes depend on.
                    groupingManagementAdapter.addItem(entity);
                    showTips("创建分组成功");
                } else
                    showTips("创建分组失败");
            }
        });
    }

    /**
     * 单个删除分组
     *
     * @param adapterPosition
     */
    private void deleteItem(final int adapterPosition) {

        showPreDialog("请稍等...");
        // The id is read from the adapter when the request is built, while adapterPosition is
        // reused in the callback to remove the row, so the list must not reorder in between.
        new RetrofitRequest<Object>(ApiRequest.getApiElvoTra(this).deleteGrouping(groupingManagementAdapter.getId(adapterPosition))).handRequest(new MsgCallBack<Object>() {
            @Override
            public void onResult(HttpMessage<Object> message) {
                hidePreDialog();

                if (message.isSuccess()) {
                    groupingManagementAdapter.deleteItem(adapterPosition);
                    showTips("删除分组成功");
                } else {
                    // Shows the server's own message when there is one and falls back to a generic
                    // failure tip when it is empty.
                    if (TextUtils.isEmpty(message.message))
                        showTips("删除分组失败");
                    else
                        showTips(message.message);
                }
            }
        });
    }

    /**
     * 设置屏幕的背景透明度
     *
     * @param bgAlpha
     */

    private void setWindowBackground(float bgAlpha) {
        // The alpha applies to the activity's whole window: 0.5 while a popup is shown, 1.0 once
        // it is dismissed.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        this.getWindow().setAttributes(lp);
    }

    /**
     * 工具方法，关闭PopupWindow
     */
    private void closePopup() {
        // With the null check a second call does nothing; setting the field to null drops the
        // dismissed popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.iv_appbar_more:
                // -1 stands for no row; the add title, not the position, is what makes showPop's
                // confirm button create a group.
                showPop("添加分组", -1);
                break;
            default:
                break;
        }
    }
}
