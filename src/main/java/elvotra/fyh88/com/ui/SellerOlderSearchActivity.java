/*
 * Runs a seller order search screen. A search from the keyboard makes loadData ask the server for
 * one page of orders, through getSellOrders when searchType is 1 or getSellerFlowerOrders when it
 * is 2. The results fill the matching expandable list adapter with every group expanded. The
 * SpringView pull gestures share pageNum, allPageNum and searchDetial with the search box, either
 * to reload from page 1 or to append the next page. Row buttons open the ShipmentsHelp shipping
 * popup, the logistics screen, the order detail screen or a price-change popup that posts new item
 * amounts through updateAllPayamount. The price popup and the search-type dropdown share
 * popupWindow, and closePopup dismisses whichever one is current.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OrderManagerAdapter;
import elvotra.fyh88.com.adapter.SellerFlowerOrderAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.utils.PriceUtils;
import elvotra.fyh88.com.utils.ShipmentsHelp;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as its own click listener for the cancel text, the clear icon, the type selector and the
 * two dropdown buttons, and as the editor-action listener of the search box.
 */
public class SellerOlderSearchActivity extends BaseAppCompatActivity
    implements View.OnClickListener, TextView.OnEditorActionListener {

  @BindView(R.id.iv_clear_search) ImageView ivClearSearch;
  @BindView(R.id.tv_cancle) TextView tvCancle;
  @BindView(R.id.tv_select_search_type) TextView tvSelectSearchType;
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.elv_order_search) ExpandableListView elvOrderSearch;
  @BindView(R.id.ll_buyer_order_search) LinearLayout llBuyerOrderSearch;
  /**
   * rlyt and popupWindow hold whichever popup was built last; showPop and showChangeSearchTypePop
   * each overwrite them.
   */
  private RelativeLayout rlyt;
  private Button btnSelectFlower, btnSelectCommodity;
  private PopupWindow popupWindow;
  private OrderManagerAdapter orderManagerAdapter;
  private SellerFlowerOrderAdapter sellerFlowerOrderAdapter;
  private ShipmentsHelp shipmentsHelp;
  @BindView(R.id.sv_order_search) SpringView svOrderSearch;
  /**
   * pageNum is the last page requested and allPageNum the total from the last successful response;
   * onLoadmore compares the two before asking for more.
   */
  private int pageNum = 1;
  private int allPageNum = 1;
  /**
   * searchDetial is the query submitted from the keyboard; refresh, load-more and post-shipping
   * reloads all reuse it rather than the live box text.
   */
  private String searchDetial = "";
  private int searchType = 1;//1 商品 2 花型

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_buyer_older_search);
    // Must run before initViews, because the @BindView fields stay null until bound.
    ButterKnife.bind(this);
    initTheme(R.color.no_color);
    // initViews must come before initEvents, since it creates both adapters that initEvents
    // attaches item listeners to.
    initViews();
    initEvents();
    init();
  }

  @Override protected void init() {

  }

  @Override protected void initViews() {
    etSearch.setHint("搜索订单号");
    orderManagerAdapter = new OrderManagerAdapter(this);
    sellerFlowerOrderAdapter = new SellerFlowerOrderAdapter(this);
    // The product adapter is installed first, matching the starting searchType of 1; onClick swaps
    // adapters when the type changes.
    elvOrderSearch.setAdapter(orderManagerAdapter);
    elvOrderSearch.setGroupIndicator(null);
    elvOrderSearch.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override public boolean onGroupClick(ExpandableListView expandableListView, View view,
          int groupPosition, long id) {
        // Returning true consumes the tap, so the list never collapses or expands a group itself;
        // groups are opened by expandGroup after each load.
        return true;
      }
    });
    svOrderSearch.setType(SpringView.Type.FOLLOW);
    svOrderSearch.setListener(new SpringView.OnFreshListener() {
      @Override public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            // A refresh always restarts at page 1 with operateId 1, which clears the current
            // adapter before adding results.
            pageNum = 1;
            loadData(pageNum, 1, searchDetial);
          }
        }, 500);
      }

      @Override public void onLoadmore() {
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            // With allPageNum 3, pages 1 and 2 trigger another request, while on page 3 only the
            // tip shows.
            if (pageNum < allPageNum) {
              pageNum++;
              loadData(pageNum, 2, searchDetial);
            } else {
              showTips("当前已经是最后一页了");
              // No request is sent on this path, so the footer animation has to be finished here.
              svOrderSearch.onFinishFreshAndLoad();
            }
          }
        }, 500);
      }
    });
    svOrderSearch.setHeader(new DefaultHeader(this));
    svOrderSearch.setFooter(new DefaultFooter(this));
  }

  /**
   * operateId 1 replaces the list and warns when the result is empty; operateId 2 appends a
   * further page and, on failure, steps pageNum back so the same page is retried next time. The
   * searchDetial parameter hides the field of the same name.
   */
  private void loadData(final int pageIndex, final int operateId, String searchDetial) {
    if (searchType == 1) {
      new RetrofitRequest<SellerFlowerOrderEntity>(
          ApiRequest.getApiElvoTra(SellerOlderSearchActivity.this)
              .getSellOrders(pageIndex + "", "", searchDetial)).handRequest(new MsgCallBack() {
        @Override public void onResult(HttpMessage message) {
          if (message.isSuccess()) {
            SellerFlowerOrderEntity sellerFlowerOrderEntity =
                (SellerFlowerOrderEntity) message.obj;
            // Only a fresh search clears the adapter; a load-more keeps earlier pages and adds to
            // them.
            if (operateId == 1) {
              if (sellerFlowerOrderEntity.getGroupItemOrdersData().size() == 0) {
                showTips("暂无搜索结果，请输入正确的单号");
              }
              orderManagerAdapter.clear();
            }
            // In each group the first child whose itemId is -1 is dropped before display; the
            // break ends the inner loop, so later -1 children in that group stay.
            for (int i = 0; i < sellerFlowerOrderEntity.getGroupItemOrdersData().size(); i++) {
              for (int j = 0;
                  j < sellerFlowerOrderEntity.getGroupItemOrdersData()
                      .get(i)
                      .getItemOrdersData()
                      .size(); j++) {
                if (sellerFlowerOrderEntity.getGroupItemOrdersData()
                    .get(i)
                    .getItemOrdersData()
                    .get(j)
                    .getItemId() == -1) {
                  sellerFlowerOrderEntity.getGroupItemOrdersData()
                      .get(i)
                      .getItemOrdersData()
                      .remove(j);
                  break;
                }
              }
            }
            orderManagerAdapter.addAll(sellerFlowerOrderEntity.getGroupItemOrdersData());
            // The loop runs over the whole adapter, so groups from earlier pages are expanded
            // again along with the new ones.
            for (int i = 0; i < orderManagerAdapter.getGroupCount(); i++) {
              if (elvOrderSearch != null) {
                elvOrderSearch.expandGroup(i);
              }
            }

            if (svOrderSearch != null) {
              svOrderSearch.onFinishFreshAndLoad();
            }
            // Set only after a successful response, so onLoadmore keeps using the previous total
            // until then.
            allPageNum = sellerFlowerOrderEntity.getTotalPageCount(); //修改总页数
          } else {
            // Undoes the pageNum++ from onLoadmore so a failed page is not skipped.
            if (operateId == 2) {
              pageNum--;
            }
            if (svOrderSearch != null) {
              svOrderSearch.onFinishFreshAndLoad();
            }
          }
        }
      });
    } else {
      // Same flow as the product branch, against getSellerFlowerOrders and the flower adapter,
      // with a second filtering pass.
      new RetrofitRequest<SellerFlowerOrderEntity>(
          ApiRequest.getApiElvoTra(SellerOlderSearchActivity.this)
              .getSellerFlowerOrders(pageIndex + "", "", searchDetial)).handRequest(
          new MsgCallBack() {
            @Override public void onResult(HttpMessage message) {
              if (message.isSuccess()) {
                SellerFlowerOrderEntity sellerFlowerOrderEntity =
                    (SellerFlowerOrderEntity) message.obj;
                if (operateId == 1) {
                  if (sellerFlowerOrderEntity.getGroupItemOrdersData().size() == 0) {
                    showTips("暂无搜索结果，请输入正确的单号");
                  }
                  sellerFlowerOrderAdapter.clear();
                }
                for (int i = 0; i < sellerFlowerOrderEntity.getGroupItemOrdersData().size(); i++) {
                  for (int j = 0;
                      j < sellerFlowerOrderEntity.getGroupItemOrdersData()
                          .get(i)
                          .getItemOrdersData()
                          .size(); j++) {
                    if (sellerFlowerOrderEntity.getGroupItemOrdersData()
                        .get(i)
                        .getItemOrdersData()
                        .get(j)
                        .getItemId() == -1) {
                      sellerFlowerOrderEntity.getGroupItemOrdersData()
                          .get(i)
                          .getItemOrdersData()
                          .remove(j);
                      break;
                    }
                  }
                }
                // Second pass: in each group the first remaining child with subordinateOrderType 2
                // is dropped as well, again at most one per group.
                for (int i = 0; i < sellerFlowerOrderEntity.getGroupItemOrdersData().size(); i++) {
                  for (int j = 0;
                      j < sellerFlowerOrderEntity.getGroupItemOrdersData()
                          .get(i)
                          .getItemOrdersData()
                          .size(); j++) {
                    if (sellerFlowerOrderEntity.getGroupItemOrdersData()
                        .get(i)
                        .getItemOrdersData()
                        .get(j)
                        .getSubordinateOrderType() == 2) {
                      sellerFlowerOrderEntity.getGroupItemOrdersData()
                          .get(i)
                          .getItemOrdersData()
                          .remove(j);
                      break;
                    }
                  }
                }

                sellerFlowerOrderAdapter.addAll(sellerFlowerOrderEntity.getGroupItemOrdersData());
                for (int i = 0; i < sellerFlowerOrderAdapter.getGroupCount(); i++) {
                  if (elvOrderSearch != null) {
                    elvOrderSearch.expandGroup(i);
                  }
                }

                if (svOrderSearch != null) {
                  svOrderSearch.onFinishFreshAndLoad();
                }
                allPageNum = sellerFlowerOrderEntity.getTotalPageCount(); //修改总页数
              } else {
                if (operateId == 2) {
                  pageNum--;
                }
                if (svOrderSearch != null) {
                  svOrderSearch.onFinishFreshAndLoad();
                }
              }
            }
          });
    }
  }

  @Override protected void initEvents() {
    tvCancle.setOnClickListener(this);
    ivClearSearch.setOnClickListener(this);
    tvSelectSearchType.setOnClickListener(this);
    // Product rows: the clicked view id decides the action, and for the red button the label text
    // then selects shipping, logistics or price change.
    orderManagerAdapter.setOnItemClickListener(
        new OrderManagerAdapter.OnItemClickListener() {
          @Override public void onItemClick(int groupPosition, int firstChildId, View view) {
            if (view.getId() == R.id.btn_order_manager_red) {
              Button btnOrderManagerRed = (Button) view;
              if (btnOrderManagerRed.getText().equals("立即发货")) {
                // Shipping is blocked while the group still has an unfinished refund, per
                // orderManagerAdapter.isRefundFinish.
                if (!orderManagerAdapter.isRefundFinish(groupPosition)) {
                  showTips("您还有退款申请未处理，请先处理该申请");
                } else {
                  shipmentsHelp = new ShipmentsHelp(SellerOlderSearchActivity.this,
                      orderManagerAdapter.getUserOrderId(groupPosition));
                  shipmentsHelp.showPopup(llBuyerOrderSearch);
                  // After a successful shipment the list is reloaded from page 1 with the stored
                  // query, so the row shows its new state.
                  shipmentsHelp.updateLogisticsListener(new ShipmentsHelp.UpdateLogistics() {
                    @Override public void updateLogistics(boolean isUpdate) {
                      if (isUpdate) {
                        pageNum = 1;
                        loadData(pageNum, 1, searchDetial);
                      }
                    }
                  });
                }
              } else if (btnOrderManagerRed.getText().equals("查看物流")) {
                startActivity(new Intent(SellerOlderSearchActivity.this,
                    LogisticsDetailActivity.class).putExtra("orderId",
                    orderManagerAdapter.getLogisticsNumber(groupPosition)));
              } else if (btnOrderManagerRed.getText().equals("修改价格")) {
                showPop("修改价格", groupPosition);
              }
            } else {
              // Any other clicked view opens the order detail screen, with the whole group
              // serialized to JSON under "detail".
              startActivity(new Intent(SellerOlderSearchActivity.this,
                  OrderManagerDetailActivity.class).putExtra("detail",
                  new Gson().toJson(orderManagerAdapter.getGroup(groupPosition))));
            }
          }
        });
    // Flower rows act as the product rows do, except there is no refund check before shipping and
    // the detail intent also carries type "flower".
    sellerFlowerOrderAdapter.setOnItemClickListener(
        new SellerFlowerOrderAdapter.OnItemClickListener() {
          @Override public void onItemClick(int groupPosition, int firstChildId, View view) {
            if (view.getId() == R.id.btn_order_manager_red) {
              Button btnOrderManagerRed = (Button) view;
              if (btnOrderManagerRed.getText().toString().equals("修改价格")) {
                showPop("修改价格", groupPosition);
              } else if (btnOrderManagerRed.getText().toString().equals("立即发货")) {
                shipmentsHelp = new ShipmentsHelp(SellerOlderSearchActivity.this,
                    sellerFlowerOrderAdapter.getUserOrderId(groupPosition));
                shipmentsHelp.showPopup(llBuyerOrderSearch);
                shipmentsHelp.updateLogisticsListener(new ShipmentsHelp.UpdateLogistics() {
                  @Override public void updateLogistics(boolean isUpdate) {
                    if (isUpdate) {
                      pageNum = 1;
                      loadData(pageNum, 1, searchDetial);
                    }
                  }
                });
              } else if (btnOrderManagerRed.getText().toString().equals("查看物流")) {
                startActivity(new Intent(SellerOlderSearchActivity.this,
                    LogisticsDetailActivity.class).putExtra("orderId",
                    sellerFlowerOrderAdapter.getLogisticsNumber(groupPosition)));
              }
            } else {
              startActivity(new Intent(SellerOlderSearchActivity.this,
                  OrderManagerDetailActivity.class).putExtra("detail",
                  new Gson().toJson(sellerFlowerOrderAdapter.getGroup(groupPosition)))
                  .putExtra("type", "flower"));
            }
          }
        });
    etSearch.setOnEditorActionListener(this);
    // Only afterTextChanged acts: the clear icon shows while the box holds any text and is hidden
    // once it is empty.
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable editable) {
        if (editable.toString().length() > 0) {
          ivClearSearch.setVisibility(View.VISIBLE);
        } else {
          ivClearSearch.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * The two dropdown buttons only reset state when the chosen type differs from the current one,
   * so choosing the same type again just closes the popup.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cancle:
        finish();
        break;
      case R.id.iv_clear_search:
        etSearch.setText("");
        break;
      case R.id.tv_select_search_type:
        showChangeSearchTypePop();
        break;
      case R.id.btn_select_commodity:
        closePopup();
        if (searchType != 1) {
          searchType = 1;
          tvSelectSearchType.setText("商品");
          // Switching type clears both adapters, the box, the query and the paging, so no results
          // or page counts carry over between the two endpoints.
          orderManagerAdapter.clear();
          sellerFlowerOrderAdapter.clear();
          etSearch.setText("");
          searchDetial = "";
          pageNum = 1;
          allPageNum = 1;
          // The list shows whichever adapter matches searchType, and loadData fills the same one.
          elvOrderSearch.setAdapter(orderManagerAdapter);
        }
        break;
      case R.id.btn_select_shop:
        closePopup();
        if (searchType != 2) {
          searchType = 2;
          tvSelectSearchType.setText("花型");
          orderManagerAdapter.clear();
          sellerFlowerOrderAdapter.clear();
          etSearch.setText("");
          searchDetial = "";
          pageNum = 1;
          allPageNum = 1;
          elvOrderSearch.setAdapter(sellerFlowerOrderAdapter);
        }
        break;
    }
  }

  /**
   * Builds the price-change popup for one group; the confirm button posts the new amounts through
   * updateAllPayamount, using the adapter that matches searchType.
   */
  private void showPop(String message, int groupPosition) {
    rlyt = (RelativeLayout) LayoutInflater.from(this)
        .inflate(R.layout.edit_layout_change_price, null);
    popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setFocusable(true);
    // Touches outside do not close this popup; it closes through btn_close or when the update
    // request returns.
    popupWindow.setOutsideTouchable(false);
    Drawable dw = new BitmapDrawable(null, "");
    popupWindow.setBackgroundDrawable(dw);
    popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
    popupWindow.showAtLocation(llBuyerOrderSearch, Gravity.CENTER, 0, 0);
    // The window is dimmed to half opacity while the popup is up, and the dismiss listener
    // restores full opacity.
    setWindowBackground(.5f);
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        setWindowBackground(1f);
      }
    });
    TextView tvTitle = (TextView) rlyt.findViewById(R.id.tv_title);
    TextView tvOldPrice = (TextView) rlyt.findViewById(R.id.tv_old_price);
    final EditText editText = (EditText) rlyt.findViewById(R.id.et_detail);
    // lengthfilter limits entry to two digits after the decimal point.
    editText.setFilters(new InputFilter[] { lengthfilter });
    editText.setHint("请输入改价金额");
    tvTitle.setText(message);
    rlyt.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        closePopup();
      }
    });
    if (searchType == 1) {
      tvOldPrice.setText("原价  ¥" + orderManagerAdapter.getAllPrice(groupPosition));
      rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          final String detail = editText.getText().toString();
          if (!TextUtils.isEmpty(detail)) {
            // Empty input and a leading decimal point are rejected with a tip, and no request is
            // sent.
            if (detail.startsWith(".")) {
              showTips("价格不能以小数点开头");
              return;
            } else {
              HashMap<String, Object> map = new HashMap<>();
              // PriceUtils builds the itemOrderPayAmountList string from the group's price list,
              // the entered amount and its current total; this same string is sent and, on
              // success, written back into the adapter.
              final String itemOrderPayAmountList =
                  PriceUtils.changeAllItemOrderPrice(orderManagerAdapter.getPriceList(groupPosition),
                      detail, orderManagerAdapter.getAllPrice(groupPosition));
              map.put("itemOrderPayAmountList", itemOrderPayAmountList);
              RetrofitRequest<Object> objectRetrofitRequest =
                  new RetrofitRequest<Object>(ApiRequest.getApiElvoTra(
                      SellerOlderSearchActivity.this).updateAllPayamount(map));
              objectRetrofitRequest.handRequest(new MsgCallBack() {
                @Override public void onResult(HttpMessage msg) {
                  // The popup closes whether the request succeeds or fails; the row data only
                  // changes on success.
                  closePopup();
                  if (msg.isSuccess()) {
                    showTips("修改成功");
                    orderManagerAdapter.uploadDate(groupPosition, itemOrderPayAmountList);
                  }
                }
              });
            }
          } else {
            showTips("请输入内容");
          }
        }
      });
    } else {
      tvOldPrice.setText("原价  ¥" + sellerFlowerOrderAdapter.getAllPrice(groupPosition));
      rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          String detail = editText.getText().toString();
          if (!TextUtils.isEmpty(detail)) {
            if (detail.startsWith(".")) {
              showTips("价格不能以小数点开头");
              return;
            } else {
              // For a group flagged by isDifferentShop, the entered price has to be above the
              // bottom price, and only the difference is passed on.
              if (sellerFlowerOrderAdapter.isDifferentShop(groupPosition)) {
                // An amount equal to the bottom price is rejected as well, because the check uses
                // <=.
                if (Double.parseDouble(detail) <= Double.parseDouble(
                    sellerFlowerOrderAdapter.getBottomPrice(groupPosition))) {
                  showTips("当前订单最小价格不能低于底部价格："
                      + sellerFlowerOrderAdapter.getBottomPrice(groupPosition));
                  return;
                } else {
                  // With an entry of 50 and a bottom price of 20.5, detail becomes "29.50".
                  // Locale.US keeps the decimal separator a dot, and the pattern always gives two
                  // fraction digits.
                  detail = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US))
                      .format(Double.parseDouble(detail)
                      - Double.parseDouble(
                      sellerFlowerOrderAdapter.getBottomPrice(groupPosition)));
                }
              }
              HashMap<String, Object> map = new HashMap<>();
              final String itemOrderPayAmountList = PriceUtils.changeAllItemOrderPrice(
                  sellerFlowerOrderAdapter.getPriceList(groupPosition), detail,
                  sellerFlowerOrderAdapter.getAllPrice(groupPosition));
              map.put("itemOrderPayAmountList", itemOrderPayAmountList);
              RetrofitRequest<Object> objectRetrofitRequest =
                  new RetrofitRequest<Object>(ApiRequest.getApiElvoTra(
                      SellerOlderSearchActivity.this).updateAllPayamount(map));
              objectRetrofitRequest.handRequest(new MsgCallBack() {
                @Override public void onResult(HttpMessage msg) {
                  closePopup();
                  if (msg.isSuccess()) {
                    showTips("修改成功");
                    sellerFlowerOrderAdapter.uploadDate(groupPosition, itemOrderPayAmountList);
                  }
                }
              });
            }
          } else {
            showTips("请输入内容");
          }
        }
      });
    }
  }

  /**
   * 设置窗口背景透明度 1为完全不透明，0为完全透明。
   */
  private void setWindowBackground(float pencent) {
    // Changing alpha on the returned attributes has no effect until they are written back with
    // setAttributes.
    final WindowManager.LayoutParams params = getWindow().getAttributes();
    params.alpha = pencent;
    getWindow().setAttributes(params);
  }

  /**
   * Caps input at two decimal places. dest is the text before the edit; diff is the fraction
   * plus the inserted less the replaced characters, minus 2, so with "12.3" a typed "4" gives
   * diff = 1 + 1 - 0 - 2 = 0 and passes; with "12.34" diff = 1 and one character is cut from the
   * end of source. "12." splits to a single part, so any input is
   * accepted until a fraction digit exists.
   */
  InputFilter lengthfilter = new InputFilter() {
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
        int dend) {

      //删除等特殊字符，直接返回
      if ("".equals(source.toString())) {
        return null;
      }

      String dValue = dest.toString();
      String[] splitArray = dValue.split("\\.");
      // Only edits placed after an existing dot are limited, so the integer part can grow freely.
      if (splitArray.length > 1 && dstart > dValue.indexOf(".")) {
        String dotValue = splitArray[1];
        int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;// 2:设置精确长度
        if (diff > 0) {
          // Math.max stops the end index falling below start. Pasting "678" at the end of "12.34"
          // gives diff = 2 + 3 - 0 - 2 = 3, so end - diff equals start, the result is empty and
          // the insertion is dropped.
          return source.subSequence(start, Math.max(start, end - diff));
        }
      }
      return null;
    }
  };

  /**
   * Shows the search-type dropdown below the selector; its buttons route back to onClick by view
   * id.
   */
  private void showChangeSearchTypePop() {
    rlyt = (RelativeLayout) LayoutInflater.from(this)
        .inflate(R.layout.select_search_type_layout, null);
    // btnSelectCommodity holds btn_select_commodity ("商品", type 1) and btnSelectFlower holds
    // btn_select_shop ("花型", type 2). onClick switches on the view ids, not these names.
    btnSelectCommodity = (Button) rlyt.findViewById(R.id.btn_select_commodity);
    btnSelectCommodity.setText("商品");
    btnSelectFlower = (Button) rlyt.findViewById(R.id.btn_select_shop);
    btnSelectFlower.setText("花型");
    btnSelectCommodity.setOnClickListener(this);
    btnSelectFlower.setOnClickListener(this);
    popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setFocusable(true);
    // Unlike the price popup, this one closes when the user touches outside it.
    popupWindow.setOutsideTouchable(true);
    Drawable dw = new BitmapDrawable(null, "");
    popupWindow.setBackgroundDrawable(dw);
    popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);
    popupWindow.showAsDropDown(tvSelectSearchType);
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
      }
    });
  }

  /**
   * Setting the field to null makes a second call do nothing, and lets showPop or
   * showChangeSearchTypePop create a new popup later.
   */
  public void closePopup() {
    if (popupWindow != null) {
      popupWindow.dismiss();
      popupWindow = null;
    }
  }

  /**
   * Only the keyboard's search action starts a query; other actions return false so the system
   * handles them as usual.
   */
  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      InputMethodManager imm =
          (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      // The text is saved as searchDetial, so later refresh and load-more requests use this query
      // even if the box is edited afterwards.
      searchDetial = etSearch.getText().toString();
      pageNum = 1;
      // A new search always starts at page 1 with operateId 1, which replaces any earlier results.
      loadData(1, 1, etSearch.getText().toString());
      return true;
    }
    return false;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The result goes to the ShipmentsHelp from the most recent shipping button click, so that its
    // popup can take the returned data.
    shipmentsHelp.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }
}
