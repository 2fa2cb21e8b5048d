/*
 * Shows a two-pane category browser: the left list holds the top level of the category response
 * and the right list holds the second-level children of whichever top category is selected.
 * onCreateView binds the views, then runs initViews, initEvents and init in that order, because
 * init attaches listeners to the adapters that initEvents creates. The category request is sent
 * once, and its result is kept in info, which both item-click handlers read. The search bar opens
 * a separate search screen.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ClassifyAdapter;
import elvotra.fyh88.com.adapter.ClassifyListAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.ui.MoreClassiftActivity;
import elvotra.fyh88.com.ui.SearchResultActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, but only the search bar is registered with it.
 */
public class NewClassifyFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.rv_classify_list)
    RecyclerView rvClassifyList;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.viewID1)
    View viewStatusBar;
    private ClassifyListAdapter classifyListAdapter;
    private ClassifyAdapter classifyAdapter;
    private View mView;
    /**
     * Full category response. Its leveled list is indexed by depth (0 top, 1 second, 2 third),
     * linked through parentId. It stays null until the request succeeds.
     */
    private FirstClassifyEntity info=null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached to the container, because the fragment hands it back
        // as its root.
        mView = inflater.inflate(R.layout.fragment_new_classify, container,
                false);
        // Fills the @BindView fields, so it must run before the setup methods that use them.
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;
    }
    @Override
    protected void initViews() {
        int statusBarHeight = getStatusBarHeight();
        // The cast requires viewStatusBar to sit inside a LinearLayout; its height becomes the
        // status bar height so the content starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void initEvents() {
        rlSearch.setOnClickListener(this);
        rvClassifyList.setHasFixedSize(true);
        rvClassifyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置适配器
        classifyListAdapter = new ClassifyListAdapter(getActivity());
        rvClassifyList.setAdapter(classifyListAdapter);

        rvClassify.setHasFixedSize(true);
        rvClassify.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置适配器
        classifyAdapter = new ClassifyAdapter(getActivity());
        rvClassify.setAdapter(classifyAdapter);
    }

    @Override
    protected void init() {
        //适配器监听事件
        classifyAdapter.setOnItemClickListener(new ClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos,View view) {
                if (view.getId() == R.id.btn_load_more) {
                    List<FirstClassifyEntity.LeveledCategoryListBean> datas = new ArrayList<>();
                    for (int i = 0; i < info.getLeveledCategoryList().get(2).size(); i++) {
                        if (classifyAdapter.getParentId(pos) == info.getLeveledCategoryList().get(2).get(i).getParentId()) {
                            datas.add(info.getLeveledCategoryList().get(2).get(i));
                        }
                    }
                    Intent intent = new Intent(getActivity(), MoreClassiftActivity.class);
                    intent.putExtra("title", classifyAdapter.getTitle(pos));//标题
                    intent.putExtra("datas",(Serializable) datas);
                    startActivity(intent);
                }
            }
        });
        //请求服务器数据
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                .getAllCategory("false"))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if(msg.isSuccess()) {
                             info =(FirstClassifyEntity) msg.obj;
                            // The left list gets the whole top level. The right list starts with
                            // the children of the first top category: for example, if that
                            // category's id is 5, only second-level entries with parentId 5 are
                            // added.
                            classifyListAdapter.addAll(info.getLeveledCategoryList().get(0));
                            List<FirstClassifyEntity.LeveledCategoryListBean> datas = new ArrayList<>();
                            for (int i = 0; i < info.getLeveledCategoryList().get(1).size(); i++) {
                                if (info.getLeveledCategoryList().get(1).get(i).getParentId() == info.getLeveledCategoryList().get(0).get(0).getId()) {
                                    datas.add(info.getLeveledCategoryList().get(1).get(i));
                                }
                            }
                            classifyAdapter.addAll(datas);
                            // Hands the right adapter the unfiltered third-level list.
                            classifyAdapter.addNextAll(info.getLeveledCategoryList().get(2));
                        }
                    }
                });
        // Selecting top category pos rebuilds the right list from the second-level entries whose
        // parentId equals that category's id. clear runs before addAll so that the previous
        // children do not stay, and changeFocus receives the position as a string, e.g. "2".
        classifyListAdapter.setOnItemClickListener(new ClassifyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                List<FirstClassifyEntity.LeveledCategoryListBean>datas=new ArrayList<>();
                for (int i = 0; i < info.getLeveledCategoryList().get(1).size(); i++) {
                    if (info.getLeveledCategoryList().get(1).get(i).getParentId()==info.getLeveledCategoryList().get(0).get(pos).getId()){
                        datas.add(info.getLeveledCategoryList().get(1).get(i));
                    }
                }
                classifyAdapter.clear();
                classifyListAdapter.changeFocus(pos+"");
                classifyAdapter.addAll(datas);
            }
        });

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                //搜索
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                // The extras carry type "1" with an empty id and an empty title.
                intent.putExtra("type", "1");
                intent.putExtra("id", "");
                intent.putExtra("title", "");
                startActivity(intent);
                break;
        }
    }


}
