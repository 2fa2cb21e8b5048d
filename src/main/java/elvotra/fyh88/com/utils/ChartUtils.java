package elvotra.fyh88.com.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Holds no state, so one instance can set up any number of charts.
 */
public class ChartUtils {
	
	/**
	 * 初始化折线图表
	 */
	public LineChart initChart(LineChart chart) {
		// 描述
		chart.getDescription().setEnabled(false);
		chart.setNoDataText("暂无数据");
		// 不显示背景
		chart.setDrawGridBackground(false);
		// 不允许缩放
		chart.setScaleEnabled(false);
		// 不显示右侧y轴
		chart.getAxisRight().setEnabled(false);
		// 不显示左侧y轴
		chart.getAxisLeft().setEnabled(false);
		// 不显示图例
		chart.getLegend().setEnabled(false);

		/**
		 * x轴
		 */
		XAxis xAxis = chart.getXAxis();
		// 刻度线
		xAxis.setDrawAxisLine(false);
		// 设置x轴显示的位置
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		// 设置颜色
		xAxis.setTextColor(Color.WHITE);
		// 设置字体大小
		xAxis.setTextSize(10.0f);
		// 背景网格颜色
		xAxis.setGridColor(Color.parseColor("#FFFFFF"));
		// Width of the vertical grid lines, in dp.
		xAxis.setGridLineWidth(2);
		// 控制刻度范围
		xAxis.setGranularity(1f);
		/**
		 * y轴
		 */
		YAxis yAxisLeft = chart.getAxisLeft();
		// 不显示刻度线
		yAxisLeft.setDrawAxisLine(false);
		// 设置y轴显示的位置
		yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		// 背景网格
		yAxisLeft.setDrawGridLines(true);
		// 颜色
		yAxisLeft.setTextColor(Color.WHITE);
		// 大小
		yAxisLeft.setTextSize(14.0f);
		// 从0开始
		yAxisLeft.setAxisMinimum(0f);

		// Forces a redraw so the new settings show without waiting for data.
		chart.invalidate();

		return chart;
	}

	/**
	 * 填充填充折线表数据
	 */
	public void setChartData(LineChart lineChart, List<Entry> entries,
			List<String> descriptionList) {
		// A chart that already has data reuses its first data set. The entries change, and
		// the label formatter switches to this call's descriptionList.
		if (lineChart.getData() != null
				&& lineChart.getData().getDataSetCount() > 0) {
			LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
			set.setValues(entries);
			set.setValueFormatter(new IValueFormatter() {
				@Override
				public String getFormattedValue(float value, Entry entry,
						int dataSetIndex, ViewPortHandler viewPortHandler) {
					return descriptionList.get((int) entry.getX());
				}
			});
			// Both notifications are needed: the first recalculates the data bounds, and the
			// second makes the chart rebuild from them.
			lineChart.getData().notifyDataChanged();
			lineChart.notifyDataSetChanged();
		} else {
			// create a dataset and give it a type
			LineDataSet lineDataSet = new LineDataSet(entries, "");
			// Point labels show the matching description text instead of the y value.
			lineDataSet.setValueFormatter(new IValueFormatter() {
				@Override
				public String getFormattedValue(float value, Entry entry,
						int dataSetIndex, ViewPortHandler viewPortHandler) {
					// Each entry's x value is used as an index into descriptionList, so x must be
					// a whole number from 0 to size minus 1. Any other value throws when labels
					// are drawn.
					return descriptionList.get((int) entry.getX());
				}
			});
			// 数据文字显示
			lineDataSet.setValueTextColor(Color.BLACK);
			// 数据文字大小
			lineDataSet.setValueTextSize(11f);
			// 线段样式
			lineDataSet.setColor(Color.WHITE);
			lineDataSet.setLineWidth(3.7f);
			// 平滑曲线
			lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
			lineDataSet.setDrawCircles(true);
			lineDataSet.setDrawValues(true);
			lineDataSet.setHighlightEnabled(false);

			// create a data object with the data sets
			LineData data = new LineData(lineDataSet);

			// set data
			lineChart.setData(data);

			lineChart.invalidate();
		}
	}
}
