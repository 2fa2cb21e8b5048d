/*
 * Lists the user's products in the showroom as a paged, checkable list; checked items can be sent
 * to QR-code printing or removed from the showroom. onCreateView binds the views, then runs
 * initViews, which creates the adapter and SpringView listeners, and initEvents, which wires the
 * buttons, the check-all box and row taps. Each onStart calls init to reload page 1. loadData
 * fills the adapter from getUserProduct pages and keeps pageNum and allPageNum in step. The
 * check-all box and the adapter's per-row checks are kept in sync in both directions.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ShopManagerNewAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.ui.PrintQRCodeNewActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.HashMap;

public class ShowroomFragment extends BaseFragment implements View.OnClickListener {

  @BindView(R.id.sv_order)
  SpringView svOrder;
  @BindView(R.id.rv_all_order)
  RecyclerView rvAllOrder;
  @BindView(R.id.rl_add_to_showroom)
  RelativeLayout rlAddToShowroom;
  @BindView(R.id.btn_order_all)
  Button btnOrderAll;
  @BindView(R.id.btn_start_print)
  Button btnStartPrint;
  @BindView(R.id.btn_shop_manager_delete)
  Button btnShopManagerDelete;
  @BindView(R.id.cb_check_all)
  CheckBox cbCheckAll;

  private View mView;
  /**
   * Created in initViews, before initEvents registers its click listener and before any load
   * writes to it.
   */
  private ShopManagerNewAdapter shopManagerAdapter;
  private int pageNum = 1;
  /**
   * Total pages from the last successful load. It starts at 1, so load-more shows the last-page
   * tip until data arrives.
   */
  private int allPageNum = 1;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_shop_manager, container, false);
    ButterKnife.bind(this, mView);
    initViews();
    initEvents();
    return mView;
  }

  /**
   * Reloads page 1 every time the fragment starts, replacing any rows already shown.
   */
  @Override
  public void onStart() {
    init();
    super.onStart();
  }

  @Override
  protected void initViews() {
    rlAddToShowroom.setVisibility(View.VISIBLE);
    btnOrderAll.setVisibility(View.GONE);
    btnShopManagerDelete.setVisibility(View.VISIBLE);
    btnStartPrint.setVisibility(View.VISIBLE);
    rvAllOrder.setHasFixedSize(true);
    rvAllOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
    shopManagerAdapter = new ShopManagerNewAdapter(getActivity(), 2);
    rvAllOrder.setAdapter(shopManagerAdapter);
    svOrder.setType(SpringView.Type.FOLLOW);
    svOrder.setListener(new SpringView.OnFreshListener() {
      @Override
      public void onRefresh() {
        // Both listeners defer their load by 500 ms on a Handler bound to the calling thread's
        // looper.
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
            // Example: pageNum 1 with allPageNum 2 requests page 2 and appends it; at pageNum 2 it
            // shows the last-page tip and stops the footer instead.
            if (pageNum < allPageNum) {
              pageNum++;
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
    btnStartPrint.setOnClickListener(this);
    btnShopManagerDelete.setOnClickListener(this);
    cbCheckAll.setOnClickListener(this);
    shopManagerAdapter.setOnItemClickListener(new ShopManagerNewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, View view) {
        switch (view.getId()) {
          // Taps on the per-row edit, sold-out, delete and print buttons are ignored here.
          case R.id.btn_item_edit:
          case R.id.btn_item_sold_out:
          case R.id.btn_item_delete:
          case R.id.btn_item_print:
            break;
          case R.id.rl_shop_manager_detail: {
            Intent intent = new Intent(getActivity(), ShoppingDetailActivity.class);
            intent.putExtra("nextId", shopManagerAdapter.getFirstShopId(position));
            startActivity(intent);
            // Opening a detail screen unticks check-all and clears every row's check, so no
            // selection is left when the user returns.
            cbCheckAll.setChecked(false);
            shopManagerAdapter.changeCheck(cbCheckAll.isChecked());
            break;
          }
          case R.id.cb_sure: {
            // After a row check changes, the check-all box is ticked only while the adapter
            // reports every row checked.
            if (shopManagerAdapter.isAllChecked()) {
              cbCheckAll.setChecked(true);
            } else {
              cbCheckAll.setChecked(false);
            }
            break;
          }
        }
      }
    });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_start_print: {
        checkPermission();
        break;
      }
      case R.id.btn_shop_manager_delete: {
        // Does nothing when no row is checked, that is, when the adapter's checked-ID string is
        // null or empty.
        if (!TextUtils.isEmpty(shopManagerAdapter.getCheckedId())) {
          removeFromShowroom();
        }
        break;
      }
      case R.id.cb_check_all: {
        // Pushes the check-all box's new state to every row.
        shopManagerAdapter.changeCheck(cbCheckAll.isChecked());
        break;
      }
    }
  }

  private void checkPermission() {
    startPrint();
  }

  /**
   * @Describe 打印二维码
   */
  private void startPrint() {
    if (!TextUtils.isEmpty(shopManagerAdapter.getCheckedId())) {
      Intent intent = new Intent(getActivity(), PrintQRCodeNewActivity.class);
      // The checked items go to the print screen as one JSON string under the data extra, and the
      // selection is cleared right after the launch.
      intent.putExtra("data", new Gson().toJson(shopManagerAdapter.getCheckData()));
      startActivity(intent);
      cbCheckAll.setChecked(false);
      shopManagerAdapter.changeCheck(cbCheckAll.isChecked());
    }
  }

  /**
   * @Describe 从展厅中删除
   */
  private void removeFromShowroom() {
    HashMap map = new HashMap<>();
    // The IDs are read once, so the request and the later local removal use the same IDs even if
    // checks change while the request is in flight.
    final String checkedId = shopManagerAdapter.getCheckedId();
    map.put("productIds", checkedId);
    RetrofitRequest<?> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).removeFromShowroom(map));
    retrofitRequest.handRequest(new MsgCallBack() {
      @Override
      public void onResult(HttpMessage message) {
        if (message.isSuccess()) {
          // Rows leave the list only after the server confirms; on failure no rows are removed and
          // no message is shown.
          shopManagerAdapter.deleteItem(checkedId);
          showTips("操作成功");
        }
      }
    });
  }

  @Override
  protected void init() {
    pageNum = 1;
    loadData(pageNum, 1, "");
  }

  /**
   * @Describe 加载数据
   */
  private void loadData(int index, final int loadType, String keyword) {
    // loadType 1 replaces the list and 2 appends. An empty page adds nothing but still stops the
    // spinner and updates the page count.
    RetrofitRequest<?> retrofitRequest
            = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getUserProduct(index + "", keyword, "", "true", false));
    retrofitRequest.handRequest(new MsgCallBack() {
      @Override
      public void onResult(HttpMessage message) {
        if (message.isSuccess()) {
          UserProductEntity userProductEntity = (UserProductEntity) message.obj;
          if (loadType == 1) {
            shopManagerAdapter.clear();
          }
          if (userProductEntity.getProducts().size() > 0) {
            shopManagerAdapter.addAll(userProductEntity.getProducts());
          }
          if (svOrder != null) {
            svOrder.onFinishFreshAndLoad();
          }
          allPageNum = userProductEntity.getTotalPageCount();
        } else {
          if (loadType == 2) {
            // A failed append rolls pageNum back by one, so the next load-more asks for the same
            // page again. A failed refresh keeps the list as it was.
            pageNum--;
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
    super.onDestroyView();
  }
}
