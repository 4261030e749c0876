/*
 * Shows how time recorded under one type splits across its notes, as a pie chart of shares and a
 * line chart of hours per day, for a period chosen with a three-button toggle. onCreate reads the
 * type and starting period from the intent, sets up both charts once, then calls
 * updateAnalyzeView, which queries RealmUtil and refills the total-time text and both charts. The
 * pie step must run before the line step, because it rebuilds the noteIds and noteNames lists that
 * the line step walks to draw one line per note.
 */
package com.galvifen.timething.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.bean.RecordStatics;
import com.galvifen.timething.enums.AnalyzePeriod;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.ColorUtil;
import com.galvifen.timething.utils.DateUtil;
import com.galvifen.timething.utils.LL;
import com.galvifen.timething.utils.RealmUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TypeAnalyzeActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener,
        OnChartValueSelectedListener {

    @BindView(R.id.linechart_typeanalyze)
    LineChart lineChart;
    @BindView(R.id.typeanalyze_totaltime)
    TextView totalTime;
    @BindView(R.id.piechart_typeanalyze)
    PieChart pieChart;
    @BindView(R.id.button_group)
    MaterialButtonToggleGroup buttonToggleGroup;
    ActionBar toolbar;

    /**
     * Type whose notes are analysed; passed to every RealmUtil query in updateAnalyzeView.
     */
    String typeId;
    String typeName;
    AnalyzePeriod period;
    /**
     * Query result for the selected period, replaced on every period change and read by
     * setAnalyzePieChartData.
     */
    List<RecordStatics> noteStatisticsArr;
    /**
     * Ids of notes with positive time, rebuilt by the pie step; index i here matches index i in
     * noteNames and the i-th line of the line chart.
     */
    ArrayList<String> noteIds = new ArrayList<String>();
    ArrayList<String> noteNames = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyze_type);
        ButterKnife.bind(this);
        toolbar = getSupportActionBar();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        typeId = getIntent().getStringExtra("typeId");
        typeName = getIntent().getStringExtra("typeName");
        period = (AnalyzePeriod) getIntent().getSerializableExtra("period");
        toolbar.setTitle(getResources().getString(R.string.analyze) + "-" + typeName);
        initLineChart();
        initPieChart(pieChart);

        // A null period makes this switch throw NullPointerException, and any other unlisted
        // constant reaches the IllegalStateException below, so the intent must carry one of these
        // three values.
        switch (period) {
            case PERIOD_MONTH:
                buttonToggleGroup.check(R.id.typeanalyze_data_month);
                updateAnalyzeView(R.id.typeanalyze_data_month);
                break;
            case PERIOD_ALL:
                buttonToggleGroup.check(R.id.typeanalyze_data_all);
                updateAnalyzeView(R.id.typeanalyze_data_all);
                break;
            case PERIOD_WEEK:
                buttonToggleGroup.check(R.id.typeanalyze_data_week);
                updateAnalyzeView(R.id.typeanalyze_data_week);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + period);
        }

        // The listener is added after the initial check() so that call does not trigger a second
        // load on top of the explicit updateAnalyzeView above.
        buttonToggleGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                // Switching buttons fires an uncheck event for the old button and a check event
                // for the new one; ignoring unchecks keeps it to one reload per switch.
                if (!isChecked) {
                    return;
                }
                updateAnalyzeView(checkedId);
            }
        });
    }

    /**
     * An id other than the three toggle buttons leaves the views unchanged.
     */
    private void updateAnalyzeView(int checkedId) {
        switch (checkedId) {
            case R.id.typeanalyze_data_all:
                noteStatisticsArr = RealmUtil.getInstance().findAllNoteStatistics(typeId);
                int sumTimeNoteStatistics = RealmUtil.getInstance().getSumTimeNoteStatistics(typeId);
                // The summed time is divided by 60 and shown as hours with one decimal, e.g. a sum
                // of 90 shows 1.5.
                totalTime.setText("总时长：" + String.format("%.1f", sumTimeNoteStatistics / 60f) + "小时");
                setAnalyzePieChartData();
                // The all-time view still plots only a fixed window of 100 days on the line chart.
                setAnalyzeLineChartData(100);
                break;
            case R.id.typeanalyze_data_month:
                noteStatisticsArr = RealmUtil.getInstance().findNoteStatisticsForDays(
                        typeId, AnalyzePeriod.PERIOD_MONTH.getValue());
                int sumTimeStatistics = RealmUtil.getInstance().getNoteStatisticsForDaysTimes(
                        typeId, AnalyzePeriod.PERIOD_MONTH.getValue());
                // The daily average divides the hour total by the period's day value, e.g. a sum
                // of 900 with a value of 30 gives 15.0 total and 0.5 per day.
                totalTime.setText("总时长：" + String.format("%.1f", sumTimeStatistics / 60f)
                        + "小时,平均每天" + String.format("%.1f", sumTimeStatistics / 60f / AnalyzePeriod.PERIOD_MONTH.getValue()) + "小时");
                setAnalyzePieChartData();
                setAnalyzeLineChartData(AnalyzePeriod.PERIOD_MONTH.getValue());
                break;
            case R.id.typeanalyze_data_week:
                noteStatisticsArr = RealmUtil.getInstance().findNoteStatisticsForDays(
                        typeId, AnalyzePeriod.PERIOD_WEEK.getValue());
                sumTimeStatistics = RealmUtil.getInstance().getNoteStatisticsForDaysTimes(
                        typeId, AnalyzePeriod.PERIOD_WEEK.getValue());
                totalTime.setText("总时长：" + String.format("%.1f", sumTimeStatistics / 60f)
                        + "小时,平均每天" + String.format("%.1f", sumTimeStatistics / 60f / AnalyzePeriod.PERIOD_WEEK.getValue()) + "小时");
                setAnalyzePieChartData();
                setAnalyzeLineChartData(AnalyzePeriod.PERIOD_WEEK.getValue());
                break;
        }

    }

    @Override
    protected int layoutResId() {
        return 0;
    }

    @Override
    protected int menuResId() {
        return 0;
    }

    public void initPieChart(PieChart pieChart) {
        // With percent values on, the pie's value formatter receives each slice's share rather
        // than its raw time.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setOnChartValueSelectedListener(this);
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(2f);
        l.setYOffset(15f);
        l.setMaxSizePercent(0.3f);
        l.setFormToTextSpace(5f);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(12f);
        pieChart.getLegend().setEnabled(true);
    }

    public void initLineChart() {
        lineChart = (LineChart) findViewById(R.id.linechart_typeanalyze);
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.animateX(1500);
    }

    /**
     * Builds one pie slice per note with positive time and, as a side effect, resets noteIds and
     * noteNames for setAnalyzeLineChartData.
     */
    public void setAnalyzePieChartData() {

        // one statistics entry per note id
        Map<String, RecordStatics> recordStaticsMap = new HashMap<String, RecordStatics>();
        for (RecordStatics it : noteStatisticsArr) {
            // A repeated note id overwrites the earlier entry, so only the last one for that id
            // counts.
            recordStaticsMap.put(it.getNoteId(), it);
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        Iterator<String> iter = recordStaticsMap.keySet().iterator();
        noteIds = new ArrayList<String>();
        noteNames = new ArrayList<String>();
        // HashMap order is unspecified, but ids, names, entries and colours are appended in the
        // same pass, so their indexes stay aligned.
        while (iter.hasNext()) {
            String key = iter.next();
            RecordStatics val = recordStaticsMap.get(key);
            LL.e("time:" + val.getTime());
            // Notes with zero time get no slice and no line.
            if (val.getTime() > 0) {
                noteIds.add(key);
                noteNames.add(val.getNoteName());
                entries.add(new PieEntry(val.getTime(), val.getNoteName()));
                colors.add(ColorUtil.getColorForNoteId(this, val.getNoteId()));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Slices of time 30 and 90 arrive here as 25 and 75 and show as 25.0% and 75.0%.
                return String.format("%.1f", value) + "%";
            }
        });

        pieChart.getDescription().setPosition(0f, 0f);
        pieChart.setData(data);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Values are drawn outside their slices, using the line offsets and lengths set just
        // above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    /**
     * Plots one line per note in noteIds, with one point for each of the dayCount days before
     * today, as hours per day.
     */
    public void setAnalyzeLineChartData(int dayCount) {
        Calendar startTime = Calendar.getInstance();
        // Starts dayCount days back, so the points cover the window ending yesterday.
        startTime.add(Calendar.DATE, -dayCount);
        ArrayList<List<Entry>> lines = new ArrayList<List<Entry>>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (String noteId : noteIds) {
            colors.add(ColorUtil.getColorForNoteId(this, noteId));
            List<Entry> values = new ArrayList<Entry>();
            for (int i = 0; i < dayCount; i++) {
                // Days are looked up by an integer key made from the yyyyMMdd string of the
                // current calendar day.
                int dayId = Integer.parseInt(DateUtil.dateToString(startTime.getTime(), "yyyyMMdd"));
                float val = RealmUtil.getInstance().findRecordInfoByNoteIdAndDayId(noteId, dayId).getTime() / 60f;
                values.add(new Entry(i , val));//idx=0~(dayCount-1)
                startTime.add(Calendar.DATE, 1);
            }
            lines.add(values);
            // The calendar is reset after each note so every line starts on the same day and point
            // i means the same date for all notes.
            startTime = Calendar.getInstance();
            startTime.add(Calendar.DATE, -dayCount);
        }


        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTypeface(tfLight);
        l.setTextSize(8f);
        l.setTextColor(Color.GRAY);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);

        lineChart.setDrawBorders(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTypeface(tfLight);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(getResources().getColor(R.color.color_666666));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                Calendar day =Calendar.getInstance();
                // Reverses the start-day arithmetic: index 0 maps to dayCount days ago, and the
                // last index, dayCount - 1, maps to yesterday.
                day.add(Calendar.DATE, ((int) value) - dayCount);
                return DateUtil.dateToString(day.getTime(), "MM/dd");
            }
        });

        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.getAxisRight().setDrawAxisLine(false);
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawGridLines(false);

        LineDataSet[] sets = new LineDataSet[lines.size()];

        // Each load builds new sets, so every line keeps its own note's label and colour.
        for (int i = 0; i < lines.size(); i++) {
            // Relies on noteNames being in the same order as noteIds, which setAnalyzePieChartData
            // guarantees by filling both together.
            LineDataSet set = new LineDataSet(lines.get(i), noteNames.get(i));
            set.setColor(colors.get(i));
            set.setLineWidth(2f);
            set.setCircleRadius(4f);
            sets[i] = set;
        }

        LineData data = new LineData(sets);
        data.setValueTextColor(Color.GRAY);
        data.setValueTextSize(9f);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });

        lineChart.setData(data);

        // Set after setData, this formatter is what the points show: one decimal, e.g. 45 minutes
        // as 0.75 hours shows 0.8.
        lineChart.getData().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format("%.1f", value);
            }
        });
        lineChart.invalidate();
    }


    /**
     * Both charts register this activity as their selection listener; selections and deselections
     * are received here and ignored.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
