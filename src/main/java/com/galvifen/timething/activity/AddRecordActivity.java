/*
 * Lets the user pick a duration in hours and minutes and save it as a record against one of the
 * stored notes for a given day. On creation the views are bound, the notes are loaded from Realm
 * into the grid adapter, the duration picker and its hour and minute radio buttons are wired to
 * follow each other, and the day's existing total is read once. The add button checks three things
 * before asking RealmUtil to store the record and closing the screen: that a note exists, that the
 * duration is not zero, and that the day's total stays within 24 hours. A banner ad is requested
 * after the views are set up.
 */
package com.galvifen.timething.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galvifen.timething.adapter.NoteGridViewAdapter;
import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.entity.RecordInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.AppToast;
import com.galvifen.timething.utils.LogUtil;
import com.galvifen.timething.utils.RealmUtil;
import com.galvifen.timething.view.MyGridView;
import com.galvifen.timething.view.MyTimePicker;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class AddRecordActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener {
	/** note的提示View*/
	@BindView(R.id.addrecord_note_gv)
					MyGridView note_gv;
	/** 用于显示note提示的数据*/
	private List<String> noteContentInfos = new ArrayList<>();
	/** note的数据适配*/
	NoteGridViewAdapter noteGridViewAdapter;
	@BindView(R.id.addrecord_timepicker)
					TimePicker timePicker;
	/** 小时Radio*/
	@BindView(R.id.addrecord_hour_rb)
					RadioButton hour_rb;
	/** 分钟Radio*/
	@BindView(R.id.addrecord_minute_rb)
					RadioButton minute_rb;
	/** 检查时间的*/
	@BindView(R.id.addrecord_timepicker2)
					MyTimePicker checkUseTime;
	/** 显示所选的用时*/
	@BindView(R.id.addrecord_usetime_tv)
					TextView useTime_tv;
	/** 添加按钮*/
	@BindView(R.id.addrecord_add_btn)
					Button addBtn;

	/** 显示Note的数据对象*/
	private RealmResults<NoteInfo> noteInfos;
	/** 用于存放Record的数据结构*/
	private List<RecordInfo> recordInfos = new ArrayList<>();
	/** 判断是几月几号*/
	private int today;
	/** 当前天数据时间累计*/
	private long allUseTime = 0;
	@BindView(R.id.addrecord_starttime)
					TimePicker startTime;
	@BindView(R.id.addrecord_endtime)
					TimePicker endTime;
	/**
	 * Banner ad view. It is looked up by id rather than bound, and is loaded in onCreate.
	 */
	private AdView mAdView;

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addrecord);
		ButterKnife.bind(this);
		// ButterKnife.bind must run before initView, because initView dereferences the bound
		// views.
		initView();
		//广告
		mAdView = (AdView) findViewById(R.id.adView);
		final AdRequest request = new AdRequest.Builder()
				.build();
		mAdView.loadAd(request);
		mAdView.setAdListener(new AdListener() {
			@Override public void onAdLoaded() {
				super.onAdLoaded();
			}

			// On failure the listener does nothing beyond logging the error code.
			@Override public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
				LogUtil.d("广告fail>>>" + i);
			}
		});
	}

	/**
	 * The toolbar's up arrow (android.R.id.home) closes the screen, and other items go to the
	 * superclass.
	 */
	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void initView() {
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.addrecord_title));
		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		//init Note's gridView
		getNotes();
		// The adapter is given the Realm results directly. Its checked index is later used to pick
		// the note for the new record.
		noteGridViewAdapter = new NoteGridViewAdapter(noteInfos);
		note_gv.setAdapter(noteGridViewAdapter);

		//init TimePicker
		hour_rb.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// A checked hour radio shows the hour dial (index 0). When it becomes unchecked,
				// the minute dial (index 1) is shown.
				if (b) {
					checkUseTime.setCurrentItemShowing(0, true);
				} else {
					checkUseTime.setCurrentItemShowing(1, true);
				}
			}
		});
		//初始化时间选择器
		checkUseTime.initialize(this, new TimePickerDialog(), 0, 0, false);
		checkUseTime.invalidate();
		// The picker opens on the hour dial.
		checkUseTime.setCurrentItemShowing(0, true);
		checkUseTime.setOnValueSelectedListener(new MyTimePicker.OnValueSelectedListener() {
			@Override public void onValueSelected(int pickerIndex, int newValue, boolean autoAdvance) {
				LogUtil.d("pickerIndex：" + pickerIndex + " , newValue:" + newValue + " ， autoAdvance：" + autoAdvance);
				// The label is rebuilt on every selection from the picker's current hours and
				// minutes rather than from newValue, so it shows both parts.
				useTime_tv.setText(getString(R.string.addrecord_checktime_tishi1)
						+ checkUseTime.getHours()
						+ getString(R.string.addrecord_checktime_tishi2)
						+ checkUseTime.getMinutes()
						+ getString(R.string.addrecord_checktime_tishi3));
				// After an hour is chosen with auto-advance, the picker moves to the minute dial
				// and minute_rb is checked, so the radio buttons match the visible dial.
				if (pickerIndex == 0 && autoAdvance) {
					checkUseTime.setCurrentItemShowing(1, true);
					minute_rb.setChecked(true);
				}
			}
		});

		//已经进行的统计时间
		today = getIntent().getIntExtra("dayId", 0);
		// today comes from the caller's "dayId" extra, or 0 if the extra is absent. allUseTime is
		// that day's recorded total; it is read once here and compared against 24 * 60 minutes
		// below.
		allUseTime = RealmUtil.getInstance().findDayUseTime(today);

		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// Duration in minutes. For example, 2 h 30 min gives 2 * 60 + 30 = 150.
				int userTime = checkUseTime.getHours() * 60 + checkUseTime.getMinutes();
				// With every note archived there is no note to record against.
				if (noteInfos.size() == 0) {
					AppToast.getToast().show(getString(R.string.addrecord_checknote_none));
				} else if (userTime != 0) {
					// Rejects a record that would push the day past 1440 minutes. For example,
					// with 1300 already recorded, adding 150 gives 1450, so the over-24-hours
					// message is shown.
					if ((allUseTime + userTime) <= 24 * 60L) {
						// The record goes to the note at the adapter's checked index in noteInfos.
						// The screen closes only when RealmUtil returns a stored record; a null
						// result leaves it open without a message.
						RecordInfo recordInfo = RealmUtil.getInstance().addRecord(noteInfos.get(noteGridViewAdapter.getCheckNoteIndext()).getNoteId(), today, userTime);
						if (recordInfo != null) {
							AppToast.getToast().show(getString(R.string.addrecord_add_ok));
							AddRecordActivity.this.finish();
						}
					} else {
						AppToast.getToast().show(getString(R.string.addrecord_checktime_nomore24));
					}
				} else {
					// A zero duration is refused with its own message.
					AppToast.getToast().show(getString(R.string.addrecord_checktime_no0));
				}
			}
		});
	}

	/**
	 * 该方法主要获取从Realm获取Note数据
	 */
	private void getNotes() {
		// If findAllNote returns null, the method returns before touching noteContentInfos and
		// noteInfos stays null.
		noteInfos = RealmUtil.getInstance().findAllNote();
		if (noteInfos == null) {
			return;
		}
		// The content list is cleared first so repeated calls do not pile up entries. It ends with
		// one string per note, in noteInfos order.
		noteContentInfos.clear();
		for (int i = 0; i < noteInfos.size(); i++) {
			NoteInfo noteinfo = noteInfos.get(i);
			String content = noteinfo.getContent();
			noteContentInfos.add(content);
		}
	}

	@Override public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second, int millisecond) {

	}
}
