/*
 * Loads a monthly statistics report and shows it in a fragment whose layout depends on the
 * position argument read in onCreate. onCreateView binds the views, then runs initViews,
 * initEvents and init in that order, and init fetches the current month through loadMsg. At
 * position 1 the callback shows all-time totals; at any other position it shows the month's counts
 * against those totals as progress bars and as rounded ratios on a four-point line chart. Only at
 * position 0 does tapping the month label, which lives in the host activity's layout, open a
 * year-month picker whose choice relabels the month and reloads the data.
 */
package elvotra.fyh88.com.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.StatisticsDetailEntity;
import elvotra.fyh88.com.utils.ChartUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.views.pickerview.TimePickerView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_statistics_type)
    TextView tvStatisticsType;
    @BindView(R.id.pb_visitCount)
    ProgressBar pbVisitCount;
    @BindView(R.id.tv_visitCount)
    TextView tvVisitCount;
    @BindView(R.id.pb_itemCount)
    ProgressBar pbItemCount;
    @BindView(R.id.tv_itemCount)
    TextView tvItemCount;
    @BindView(R.id.pb_totalOrderCount)
    ProgressBar pbTotalOrderCount;
    @BindView(R.id.tv_totalOrderCount)
    TextView tvTotalOrderCount;
    @BindView(R.id.pb_shareCount)
    ProgressBar pbShareCount;
    @BindView(R.id.tv_shareCount)
    TextView tvShareCount;
    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    View view;
    /**
     * Chooses the display branch in loadMsg and whether the month label gets a click listener; it
     * stays 0 when no arguments were set.
     */
    private int position;
    private TextView tvSelectMonth;
    private TimePickerView pvTime;
    private ChartUtils chartUtils;
    private ViewPager vpStatistics;

    /**
     * X-axis labels indexed by the entries' x values, in the same order getData builds them:
     * visits, items, orders, shares.
     */
    String[] title = new String[]{"访问", "商品", "成交", "分享"};


    /**
     * Stores the position under the key "position", which onCreate reads back from the fragment
     * arguments.
     */
    public static final StatisticsFragment newInstance(int position) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.item_statistics, container, false);
        // Binding has to come first, because initViews configures the bound chart and init writes
        // into the bound views.
        ButterKnife.bind(this, view);
        // initEvents needs tvSelectMonth from initViews, and init needs chartUtils from initViews,
        // so this order must hold.
        initViews();
        initEvents();
        init();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields 0, the same as the field's default.
            position = bundle.getInt("position");
        }
    }

    @Override
    protected void initViews() {
        // These views are looked up in the activity rather than in this fragment's view, so the
        // activity layout must contain both ids by the time onCreateView runs, or setText below
        // throws a NullPointerException.
        tvSelectMonth = (TextView) getActivity().findViewById(R.id.tv_select_month);
        tvSelectMonth.setText(MyTimeUtils.getNormalTime(MyTimeUtils.getSystemTime()));
        vpStatistics = (ViewPager) getActivity().findViewById(R.id.vp_statistics);
        // The cast truncates the axis value to an index into title, so only x values 0 to 3 have a
        // label.
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return title[(int) value];
            }
        });
        chartUtils = new ChartUtils();
        chartUtils.initChart(chart);
    }

    @Override
    protected void initEvents() {
        // Other positions create the picker but never show it, because nothing else calls show.
        if (position == 0) {
            tvSelectMonth.setOnClickListener(this);
        }
        // The picker runs from 2018 to the year parsed from the current system time.
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH,
                2018, Integer.parseInt(MyTimeUtils.getYear(MyTimeUtils.getSystemTime())));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // getTime gives "yyyy-MM", so March 2019 appears as "2019-03", and the same string
                // is sent as the request's yearMonth.
                tvSelectMonth.setText(getTime(date));
                loadMsg(getTime(date));
            }
        });
    }

    @Override
    protected void init() {
        // First load for the current month; later loads happen only through the picker callback.
        loadMsg(MyTimeUtils.getNormalTime(MyTimeUtils.getSystemTime()));
    }

    /**
     * Posts yearMonth together with getIMId, and on success fills the chart and text views for
     * this fragment's position; on failure it shows the server's message.
     */
    private void loadMsg(String yearMonth) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("yearMonth", yearMonth);
        new RetrofitRequest(ApiRequest.getApiElvoTra(getActivity()).getStatisticsReport(params, getIMId())).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    StatisticsDetailEntity statisticsDetailEntity = (StatisticsDetailEntity) msg.obj;
                    // Holds the four strings passed to setChartData with the points, in the same
                    // order as the entries.
                    List<String> list = new ArrayList<String>();

                    if (position == 1) {
                        // Visits and shares add the item and shop figures together; items and
                        // orders come from a single field each.
                        int totalVisit = statisticsDetailEntity.getTotalItemVisitCount() + statisticsDetailEntity.getTotalShopVisitCount();
                        int totalItem = statisticsDetailEntity.getTotalItemCount();
                        int totalOrde = statisticsDetailEntity.getTotalOrderCount();
                        int totalShare = statisticsDetailEntity.getTotalItemShareCount() + statisticsDetailEntity.getTotalShopShareCount();

                        list.add(totalVisit + "");
                        list.add(totalItem + "");
                        list.add(totalOrde + "");
                        list.add(totalShare + "");

                        // getData() puts every point at y = 1, so the line is flat and only the
                        // label strings carry the totals.
                        chartUtils.setChartData(chart, getData(), list);

                        tvStatisticsType.setText("总数量");
                        tvVisitCount.setText(totalVisit + "个");
                        tvItemCount.setText(totalItem + "个");
                        tvTotalOrderCount.setText(totalOrde + "个");
                        tvShareCount.setText(totalShare + "个");
                    } else {
                        // Kept as doubles so they can be passed to div; they are cast back to int
                        // for the progress bars and text.
                        double visit = statisticsDetailEntity.getItemVisitCount() + statisticsDetailEntity.getShopVisitCount();
                        double item = statisticsDetailEntity.getItemCount();
                        double order = statisticsDetailEntity.getOrderCount();
                        double share = statisticsDetailEntity.getItemShareCount() + statisticsDetailEntity.getShopShareCount();
                        double totalVisit = statisticsDetailEntity.getTotalItemVisitCount() + statisticsDetailEntity.getTotalShopVisitCount();
                        double totalItem = statisticsDetailEntity.getTotalItemCount();
                        double totalOrde = statisticsDetailEntity.getTotalOrderCount();
                        double totalShare = statisticsDetailEntity.getTotalItemShareCount() + statisticsDetailEntity.getTotalShopShareCount();

                        // Each bar's maximum is the all-time total and its progress is the month's
                        // count, so a total of 200 visits with 50 this month fills a quarter of
                        // the bar.
                        pbVisitCount.setMax((int) totalVisit);
                        pbVisitCount.setProgress((int) visit);
                        pbItemCount.setMax((int) totalItem);
                        pbItemCount.setProgress((int) item);
                        pbTotalOrderCount.setMax((int) totalOrde);
                        pbTotalOrderCount.setProgress((int) order);
                        pbShareCount.setMax((int) totalShare);
                        pbShareCount.setProgress((int) share);

                        tvVisitCount.setText((int) visit + "个");
                        tvItemCount.setText((int) item + "个");
                        tvTotalOrderCount.setText((int) order + "个");
                        tvShareCount.setText((int) share + "个");


                        // A zero total skips div, whose BigDecimal division would throw an
                        // ArithmeticException on a zero divisor. Otherwise, for example, visit 1
                        // and totalVisit 3 give div 0.333, times 100 is about 33.3, which rounds
                        // to "33%".
                        if (totalVisit == 0.000) {
                            list.add("0%");
                        } else {
                            list.add(Math.round(div(visit, totalVisit) * 100) + "%");
                        }

                        if (totalItem == 0.000) {
                            list.add("0%");
                        } else {
                            list.add(Math.round(div(item, totalItem) * 100) + "%");
                        }

                        if (totalOrde == 0.000) {
                            list.add("0%");
                        } else {
                            list.add(Math.round(div(order, totalOrde) * 100) + "%");
                        }

                        if (totalShare == 0.000) {
                            list.add("0%");
                        } else {
                            list.add(Math.round(div(share, totalShare) * 100) + "%");
                        }

                        // The previous data set is cleared before the ratio points replace it.
                        chart.clear();
                        chartUtils.setChartData(chart, getData(statisticsDetailEntity), list);
                        tvStatisticsType.setText("新增率");
                    }
                } else {
                    showTips(msg.message);
                }
            }
        });
    }

    /**
     * Builds the four ratio points at x = 0 to 3 from the same sums loadMsg uses; a zero total
     * gives y = 0 instead of dividing.
     */
    private List<Entry> getData(StatisticsDetailEntity statisticsDetailEntity) {

        double totalVisit = statisticsDetailEntity.getTotalItemVisitCount() + statisticsDetailEntity.getTotalShopVisitCount();
        double totalItem = statisticsDetailEntity.getTotalItemCount();
        double totalOrde = statisticsDetailEntity.getTotalOrderCount();
        double totalShare = statisticsDetailEntity.getTotalItemShareCount() + statisticsDetailEntity.getTotalShopShareCount();

        double visit = statisticsDetailEntity.getItemVisitCount() + statisticsDetailEntity.getShopVisitCount();
        double item = statisticsDetailEntity.getItemCount();
        double order = statisticsDetailEntity.getOrderCount();
        double share = statisticsDetailEntity.getItemShareCount() + statisticsDetailEntity.getShopShareCount();

        List<Entry> list = new ArrayList<Entry>();

        if (totalVisit == 0.000) {
            list.add(new Entry(0, 0));
        } else {
            list.add(new Entry(0, div(visit, totalVisit)));
        }

        if (totalItem == 0.000) {
            list.add(new Entry(1, 0));
        } else {
            list.add(new Entry(1, div(item, totalItem)));
        }

        if (totalOrde == 0.000) {
            list.add(new Entry(2, 0));
        } else {
            list.add(new Entry(2, div(order, totalOrde)));
        }

        if (totalShare == 0.000) {
            list.add(new Entry(3, 0));
        } else {
            list.add(new Entry(3, div(share, totalShare)));
        }


        return list;
    }

    /**
     * Both values go through toString so BigDecimal starts from their decimal text rather than
     * their exact binary value. The quotient is rounded half-up to three decimals, so 2 and 3 give
     * 0.667, and a zero divisor throws, which is why callers check for it first.
     */
    private Float div(Double dividend, Double divisor) {
        BigDecimal dividendDecimal = new BigDecimal(dividend.toString());
        BigDecimal divisorDecimal = new BigDecimal(divisor.toString());
        return dividendDecimal.divide(divisorDecimal, 3, BigDecimal.ROUND_HALF_UP).
                floatValue();
    }

    /**
     * Four fixed points at y = 1, used when the chart should only show labels.
     */
    private List<Entry> getData() {
        List<Entry> list = new ArrayList<Entry>();
        list.add(new Entry(0, 1));
        list.add(new Entry(1, 1));
        list.add(new Entry(2, 1));
        list.add(new Entry(3, 1));

        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Formats as "yyyy-MM" with the default locale; a new formatter is built on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_month:
                // Moves the pager to page 0 before the picker opens.
                vpStatistics.setCurrentItem(0);
                pvTime.show();
                break;
        }
    }
}
