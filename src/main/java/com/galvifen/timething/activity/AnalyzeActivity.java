/*
 * Shows time use in three charts: a horizontal bar chart of per-note totals from
 * RealmUtil.findNoteStatistics, and pie charts for today and yesterday built from that day's
 * records. onCreate styles the bar chart in setChart and then fills it in initDatas, which also
 * overrides some of its x-axis settings. For each pie chart, shared styling is applied first and
 * then data is loaded for the day chosen by dayType. Pie data groups a day's records by noteId and
 * sums their use time, so each note becomes one slice.
 */
package com.galvifen.timething.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.entity.NoteStatistics;
import com.galvifen.timething.entity.RecordDTO;
import com.galvifen.timething.entity.RecordInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.LL;
import com.galvifen.timething.utils.LogUtil;
import com.galvifen.timething.utils.RealmUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyzeActivity extends BaseActivity
			implements OnChartValueSelectedListener {

	@BindView(R.id.chart_day)
	PieChart daychart;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.chart1)
	HorizontalBarChart totalchart;
	@BindView(R.id.chart_day_yes)
	PieChart daychart_yes;
	private List<RecordInfo> recordInfos = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_analyze);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		toolbar.setTitle(R.string.analyze);
		// Tapping the toolbar's navigation icon closes the screen.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// 图表的设定
		setChart();
		// 柱状图的数据
		initDatas();

		// 设置饼状图
		initDayPieChartView(daychart);
		// dayType 1 selects today. Any other value, here 2, selects yesterday.
		setDayPiechartData(daychart, 1);

		// 设置饼状图
		initDayPieChartView(daychart_yes);
		setDayPiechartData(daychart_yes, 2);
	}

	/**
	 * 该方法用于自定义饼状图
	 */
	private void initDayPieChartView(PieChart daychart) {
		// Slices show percentages of the day's total rather than raw use time.
		daychart.setUsePercentValues(true);
		daychart.getDescription().setEnabled(false);
		daychart.setExtraOffsets(5, 5, 5, 5);

		daychart.setDragDecelerationFrictionCoef(0.95f);

		daychart.setDrawHoleEnabled(true);
		daychart.setHoleColor(Color.WHITE);

		daychart.setTransparentCircleColor(Color.WHITE);
		daychart.setTransparentCircleAlpha(110);
		daychart.setTransparentCircleRadius(61f);

		daychart.setDrawCenterText(true);

		daychart.setRotationAngle(0);
		// 允许旋转手势
		daychart.setRotationEnabled(true);
		daychart.setHighlightPerTapEnabled(true);

		daychart.setOnChartValueSelectedListener(this);

		// The legend is styled here but disabled by the last line of this method, so these
		// settings take effect only if it is enabled again.
		Legend legend = daychart.getLegend();
		legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
		legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
		legend.setOrientation(Legend.LegendOrientation.VERTICAL);
		legend.setDrawInside(false);
		legend.setXEntrySpace(7f);
		legend.setTextColor(Color.WHITE);
		legend.setYEntrySpace(0f);
		legend.setYOffset(0f);

		// entry label styling
		daychart.setEntryLabelColor(Color.BLACK);
		daychart.setEntryLabelTextSize(12f);

		daychart.getLegend().setEnabled(false);
	}

	/**
	 * Styles a fixed two-line text by index ranges. Characters 0 to 14 are enlarged 1.5x. The
	 * range from 14 to length - 15 is grey, normal style and scaled to 0.65. The last 14
	 * characters are italic in holo blue.
	 */
	private SpannableString generateCenterSpannableText() {

		SpannableString s = new SpannableString("MPAndroidChart\ndeveloped by Philipp Jahoda");
		s.setSpan(new RelativeSizeSpan(1.5f), 0, 14, 0);
		s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
		s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
		s.setSpan(new RelativeSizeSpan(.65f), 14, s.length() - 15, 0);
		s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
		s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s
					.length(), 0);
		return s;
	}


	/**
	 * 添加饼状图的信息
	 */
	private void setDayPiechartData(PieChart daychart, Integer dayType) {
		Calendar calendar = Calendar.getInstance();

		//用于判断中间显示的文本
		Integer dayId = null;
		if (dayType == 1) {
			// The day key is the yyyyMMdd text parsed as an eight-digit int, and findRecordByDayId
			// is queried with that key.
			dayId = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(calendar.getTime()));
			daychart.setCenterText(getString(R.string.today));
		} else {
			// Subtracting one from DAY_OF_MONTH lets Calendar roll back across month and year
			// boundaries.
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			Date dt1 = calendar.getTime();
			dayId = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(dt1));
			daychart.setCenterText(getString(R.string.yesterday));
		}

		//获取数据集
		List<RecordInfo> recordInfos = new ArrayList<>();
		recordInfos.addAll(RealmUtil.getInstance().findRecordByDayId(dayId));

		//创建一个Map
		// noteId<-->content & useTime
		Map<String, RecordDTO> maps = new HashMap<>();
		// Use times are summed per noteId. The first record for a note is converted into the DTO
		// that later records add to. For example, records of 30 and 45 on one note and 20 on
		// another give two entries, 75 and 20.
		for (RecordInfo info : recordInfos) {
			RecordDTO recordDTO = maps.get(info.getNoteId());
			if (recordDTO == null) {
				maps.put(info.getNoteId(), new RecordDTO().convertFromTarget(info));
			} else {
				recordDTO.setUseTime(recordDTO.getUseTime() + info.getUseTime());
			}
		}

		//PieChart's Entry
		ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
		// HashMap iteration gives no fixed slice order. With percent values on, the example above
		// shows 75/95 ≈ 78.9% and 20/95 ≈ 21.1%. A day with no records yields an empty data set.
		for (String noteId : maps.keySet()) {
			RecordDTO valInfo = maps.get(noteId);
			entries.add(new PieEntry(valInfo.getUseTime(), valInfo.getContent()));
		}

		//PieChart 的所有绘制内容
		PieDataSet dataSet = new PieDataSet(entries, "");
		dataSet.setDrawIcons(false);
		dataSet.setSliceSpace(3f);
		dataSet.setIconsOffset(new MPPointF(0, 40));
		// 选中项的偏移
		dataSet.setSelectionShift(5f);
		//所有的颜色
		ArrayList<Integer> colors = new ArrayList<Integer>();
		// Several palettes are concatenated, with holo blue last. MPAndroidChart picks a slice's
		// color by index modulo the list size, so with more notes than colors the colors repeat
		// from the start.
		for (int c : ColorTemplate.VORDIPLOM_COLORS) {
			colors.add(c);
		}
		for (int c : ColorTemplate.JOYFUL_COLORS) {
			colors.add(c);
		}
		for (int c : ColorTemplate.COLORFUL_COLORS) {
			colors.add(c);
		}
		for (int c : ColorTemplate.LIBERTY_COLORS) {
			colors.add(c);
		}
		for (int c : ColorTemplate.PASTEL_COLORS) {
			colors.add(c);
		}
		//最后一个颜色
		colors.add(ColorTemplate.getHoloBlue());

		dataSet.setColors(colors);

		//line's percent
		dataSet.setValueLinePart1OffsetPercentage(80.f);
		dataSet.setValueLinePart1Length(0.2f);
		dataSet.setValueLinePart2Length(0.4f);

		PieData data = new PieData(dataSet);
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.BLACK);
		daychart.setData(data);

		// undo all highlights
		daychart.highlightValues(null);

		daychart.invalidate();
	}

	/**
	 * 设置图表的属性
	 */
	private void setChart() {
		totalchart = (HorizontalBarChart) findViewById(R.id.chart1);
		// Selection callbacks go to this activity, whose handlers have empty bodies.
		totalchart.setOnChartValueSelectedListener(this);
		totalchart.setDrawBarShadow(false);
		totalchart.setDrawValueAboveBar(true);
		totalchart.getDescription().setEnabled(false);
		totalchart.setMaxVisibleValueCount(60);
		totalchart.setPinchZoom(false);
		totalchart.setDrawGridBackground(false);
		totalchart.setDrawValueAboveBar(true);
		XAxis xAxis = totalchart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTypeface(tfLight);
		xAxis.setDrawAxisLine(true);
		xAxis.setDrawGridLines(false);
		// Granularity 10 matches the 10-unit spacing initDatas uses between bars, so axis labels
		// fall on bar positions where the formatter can find a note name.
		xAxis.setGranularity(10f);

		YAxis yAxisLeft = totalchart.getAxisLeft();
		yAxisLeft.setTypeface(tfLight);
		yAxisLeft.setDrawAxisLine(true);
		yAxisLeft.setDrawGridLines(false);
		yAxisLeft.setGranularity(10f);

		YAxis yAxisRight = totalchart.getAxisRight();
		yAxisRight.setTypeface(tfLight);
		yAxisRight.setDrawAxisLine(true);
		yAxisRight.setDrawGridLines(false);
		yAxisRight.setAxisMinimum(0f);

		totalchart.setFitBars(true);
		// Bars grow along the value axis over 2500 ms.
		totalchart.animateY(2500);

		Legend legend = totalchart.getLegend();
		legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
		legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		legend.setDrawInside(false);
		legend.setFormSize(8f);
		legend.setXEntrySpace(4f);
	}

	/**
	 * 原始数据
	 */
	private void initDatas() {

		List<NoteStatistics> noteStatistics = RealmUtil.getInstance().findNoteStatistics();

		ArrayList<BarEntry> totalchartDatas = new ArrayList<>();
		// x轴位置 -> note内容
		final Map<Float,String> xValuesMap = new HashMap<>();
		for (int i = 0; i < noteStatistics.size(); i++) {
			LogUtil.d("广告：noteStatistics.get(i).getContent()" + noteStatistics.get(i).getContent());
			// Bar i sits at x = 10 * (i + 1), giving 10, 20, 30 and so on. The same float is the
			// map key the axis formatter looks up, so each note's content appears under its bar.
			xValuesMap.put((float) (10 * (i + 1)),noteStatistics.get(i).getContent());
			totalchartDatas.add(new BarEntry((float) (10 * (i + 1)), noteStatistics.get(i).getTimes()));
		}

		XAxis xAxis = totalchart.getXAxis();
		xAxis.setTypeface(tfLight);
		xAxis.setDrawAxisLine(true);
		xAxis.setDrawGridLines(true);
		// Minimum 5 leaves half a step before the first bar at 10. With bar width 9 set below,
		// neighbouring bars 10 apart keep a gap of 1. This also turns on the grid lines that
		// setChart turned off.
		xAxis.setAxisMinimum(5);
		xAxis.setValueFormatter(new IAxisValueFormatter() {

			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Labels are matched by exact float key. A value that is not a bar position falls
				// back to its number text and is logged.
				String str = "" + value;
				if (xValuesMap.get(value) != null) {
					str = xValuesMap.get(value);
				}else{
					LL.e(xValuesMap+"没有键----"+value);
				}
				return str;
			}
		});

		String timeTextTite = getString(R.string.unit);
		int[] itemColors = {
			ColorTemplate.rgb("#d50000"), ColorTemplate.rgb("#c62828"),ColorTemplate.rgb("#d32f2f"), ColorTemplate.rgb("#e53935"),
			ColorTemplate.rgb("#f44336"), ColorTemplate.rgb("#ef5350"), ColorTemplate.rgb("#e57373")
		};
		// If the chart already holds data, the first data set's values are replaced and both the
		// data and the chart are notified. Otherwise a new single-set BarData is built, labelled
		// with the unit string.
		if (totalchart.getData() != null &&
					totalchart.getData().getDataSetCount() > 0) {
			BarDataSet set1 = (BarDataSet) totalchart.getData().getDataSetByIndex(0);
			set1.setValues(totalchartDatas);
			set1.setColors(ColorTemplate.MATERIAL_COLORS);
			totalchart.getData().notifyDataChanged();
			totalchart.notifyDataSetChanged();

		} else {
			BarDataSet set1;
			set1 = new BarDataSet(totalchartDatas, timeTextTite);

			set1.setColors(ColorTemplate.MATERIAL_COLORS);
			set1.setDrawIcons(false);

			ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
			dataSets.add(set1);

			BarData data = new BarData(dataSets);
			data.setValueTextSize(10f);
			data.setValueTypeface(tfLight);
			data.setBarWidth(9f);

			totalchart.setData(data);
		}

	}

	@Override
	public void onValueSelected(Entry e, Highlight h) {

	}

	@Override
	public void onNothingSelected() {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.analyze, menu);
		// Returning true makes the inflated analyze menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow (android.R.id.home) closes the screen, and other items go to the
		// superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
