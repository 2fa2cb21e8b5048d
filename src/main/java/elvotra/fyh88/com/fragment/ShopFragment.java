/*
 * Shows the user's collected shops as a paged list with pull-to-refresh and load-more, and lets
 * the user open, delete or send a collected shop. onCreateView binds the views, initViews wires
 * the SpringView listeners, initEvents sets up the list layout and empty-state button, and init
 * creates the adapter; onStart then loads page 1. Every page fetch goes through loadData, whose
 * callback updates allPageNum, fills or clears the adapter and refreshes the empty-state panel
 * through initNoMsg. The refresh, load-more and failure paths share pageNum and allPageNum to
 * track the current and last page.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ShopCollectionAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ShopCollection;
import elvotra.fyh88.com.ui.MyCollectionActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.HashMap;

public class ShopFragment extends BaseFragment {
  @BindView(R.id.rl_no_message_normal)
  RelativeLayout rlNoMessageNormal;
  @BindView(R.id.iv_no_message_normal)
  ImageView ivNoMessageNormal;
  @BindView(R.id.tv_no_message)
  TextView tvNoMessage;
  @BindView(R.id.btn_no_message)
  Button btnNoMessage;
  @BindView(R.id.smrv_evaluate)
  SwipeMenuRecyclerView smrvEvaluate;
  @BindView(R.id.sv_evaluate)
  SpringView svEvaluate;
  private View mView;

  private ShopCollectionAdapter shopCollectionAdapter;

  /**
   * 1-based index of the last page requested; load-more increments it before asking and a failed
   * append rolls it back.
   */
  private int pageNum = 1;
  /**
   * Total page count from the last successful load. It starts at 1, so a load-more before any data
   * arrives shows the last-page tip instead of requesting page 2.
   */
  private int allPageNum = 1;


  /**
   * The call order matters: the views must be bound before initViews and initEvents touch them,
   * and init must create the adapter before onStart calls loadData.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_evaluate, container, false);
    ButterKnife.bind(this, mView);
    initViews();
    initEvents();
    init();
    return mView;
  }

  @Override
  protected void initViews() {
    svEvaluate.setType(SpringView.Type.FOLLOW);
    svEvaluate.setListener(new SpringView.OnFreshListener() {
      @Override
      public void onRefresh() {
        // Both refresh and load-more defer their work by 500 ms on a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            pageNum = 1;
            loadData(pageNum, 1);
          }
        }, 500);

      }

      @Override
      public void onLoadmore() {
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            // Example: with pageNum 2 and allPageNum 3 this requests page 3 and appends it; at
            // pageNum 3 it only shows the last-page tip and stops the footer animation.
            if (pageNum < allPageNum) {
              pageNum++;
              loadData(pageNum, 2);
            } else {
              showTips("当前已经是最后一页了");
              svEvaluate.onFinishFreshAndLoad();
            }
          }
        }, 500);

      }
    });
    svEvaluate.setHeader(new DefaultHeader(getActivity()));
    svEvaluate.setFooter(new DefaultFooter(getActivity()));
  }

  /**
   * @Describe 加载数据
   */
  private void loadData(int index, int loadType) {
    // loadType 1 clears the adapter before adding (refresh); any other value appends (next page).
    // The page goes out as a decimal string, e.g. 3 → "3". A failed response leaves the list and
    // allPageNum unchanged.
    RetrofitRequest<?> retrofitRequest
            = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getCollectionShop(index + ""));
    retrofitRequest.handRequest(new MsgCallBack() {
      @Override
      public void onResult(HttpMessage message) {
        if (message.isSuccess()) {
          if (message.isSuccess()) {
            ShopCollection shopCollection = (ShopCollection) message.obj;
            allPageNum = shopCollection.getTotalPageCount();
            if (loadType == 1) {
              // A refresh empties the adapter only after a successful response, so a failed
              // refresh keeps the old rows on screen.
              shopCollectionAdapter.clear();
            }

            shopCollectionAdapter.addAll(shopCollection.getShopCollectionList());
            // The empty-state check runs after every successful load, including a refresh that
            // returns no rows.
            initNoMsg();
            if (smrvEvaluate != null) {
              svEvaluate.onFinishFreshAndLoad();
            }
          }
        } else {
          // A failed load-more rolls pageNum back to the previous page, e.g. a failed request for
          // page 4 sets it to 3, so the next load-more asks for page 4 again.
          if (loadType != 1) {
            pageNum = index - 1;
          }
          if (smrvEvaluate != null) {
            svEvaluate.onFinishFreshAndLoad();
          }
        }
      }
    });
  }

  @Override
  protected void initEvents() {
    smrvEvaluate.setHasFixedSize(true);
    smrvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The empty-state button opens the main screen and passes type "main" as an extra.
    btnNoMessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), NewMainActivity.class);
        intent.putExtra("type", "main");
        startActivity(intent);
      }
    });
  }

  /**
   * @Describe 显示或隐藏文字提示
   */
  private void initNoMsg() {
    // Driven only by the adapter's item count: zero rows shows the empty panel with its text and
    // button label and hides the list and image; any rows show the list instead.
    if (shopCollectionAdapter.getItemCount() == 0) {
      rlNoMessageNormal.setVisibility(View.VISIBLE);
      smrvEvaluate.setVisibility(View.GONE);
      ivNoMessageNormal.setVisibility(View.GONE);
      tvNoMessage.setText("你还没任何收藏商品、店铺、采购、供应");
      btnNoMessage.setText("去逛逛");
    } else {
      rlNoMessageNormal.setVisibility(View.GONE);
      smrvEvaluate.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void init() {
    // Created once here, after binding; loadData and deleteItem both write to this same adapter.
    shopCollectionAdapter = new ShopCollectionAdapter(getActivity());
    smrvEvaluate.setAdapter(shopCollectionAdapter);
    shopCollectionAdapter.setOnItemClickListener(new ShopCollectionAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, View view) {
        // The tapped child view selects the action: the go-to-shop view opens the shop centre, the
        // delete icon asks for confirmation, and any other tap on the row depends on the host
        // activity's type.
        switch (view.getId()) {
          case R.id.tv_go_shop: {
            Intent intent = new Intent(getActivity(), ShopCenterActivity.class);
            // The shop ID is passed to the shop centre as a string extra under shoppingId.
            intent.putExtra("shoppingId", shopCollectionAdapter.getId(position) + "");
            startActivity(intent);
            break;
          }
          case R.id.iv_delete: {
            showCustomMutiDialog("确定删除该收藏?", new ProgressDialog.DialogClick() {
              @Override
              public void OkClick() {
                // position is captured when the dialog opens, so the ID and row index used are
                // those of the row tapped at that time.
                deleteItem(shopCollectionAdapter.getId(position), position);
              }

              @Override
              public void CancelClick() {

              }
            });
            break;
          }
          default:
            // The host is cast to MyCollectionActivity; when its type is "mine" a row tap opens
            // the shop, otherwise it asks whether to send the shop.
            if (((MyCollectionActivity) getActivity()).getType().equals("mine")) {
              Intent intent = new Intent(getActivity(), ShopCenterActivity.class);
              intent.putExtra("shoppingId", shopCollectionAdapter.getId(position) + "");
              startActivity(intent);
            } else {
              showCustomMutiDialog("是否发送该收藏？", new ProgressDialog.DialogClick() {
                @Override
                public void OkClick() {
                  // Reuses the activity's launching Intent to carry the shop's title, first image,
                  // content and ID back, with an empty price and type "shop", then returns it with
                  // result code 12 and closes the activity.
                  Intent intent = getActivity().getIntent();
                  Bundle bundle = new Bundle();
                  bundle.putString("chatTitle", shopCollectionAdapter.getTitle(position));
                  bundle.putString("chatImage", shopCollectionAdapter.getFirstImage(position));
                  bundle.putString("chatContent", shopCollectionAdapter.getContent(position));
                  bundle.putString("chatId", shopCollectionAdapter.getId(position) + "");
                  bundle.putString("chatPrice", "");
                  bundle.putString("type", "shop");
                  intent.putExtras(bundle);
                  getActivity().setResult(12, intent);
                  getActivity().finish();
                }

                @Override
                public void CancelClick() {

                }
              });
            }

            break;
        }
      }
    });
  }

  @Override
  public void onStart() {
    // Runs on every start, so coming back to the fragment reloads the list from page 1.
    pageNum = 1;
    loadData(pageNum, 1);
    super.onStart();
  }

  /**
   * Asks the server to remove the shop with this seller ID from the collection. Only on success
   * does it drop the row at position and re-check the empty state; a failure leaves the list and
   * shows nothing.
   */
  private void deleteItem(int sellerId, final int position) {
    HashMap map = new HashMap<>();
    map.put("sellerId", sellerId + "");
    RetrofitRequest<?> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).cancelCollectShop(map));
    retrofitRequest.handRequest(new MsgCallBack() {
      @Override
      public void onResult(HttpMessage message) {
        if (message.isSuccess()) {
          showTips("已删除该收藏");
          shopCollectionAdapter.deleteItem(position);
          initNoMsg();
        }
      }
    });
  }

}
