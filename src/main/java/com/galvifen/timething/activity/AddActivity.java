/*
 * Screen for one day's time records: it lists the records stored under a day id, totals their
 * length, and lets the user add a record, delete one or edit the day's note. onCreate reads the
 * day id from the intent, makes sure a OneDay row exists, and opens live query results for that
 * day's ThingTime rows and for all Thing rows. A change listener on the day's results refreshes
 * the list and the total after every add or delete. Adding runs in an async transaction that
 * rejects a day totalling over 24 hours, while the note dialog writes straight into the OneDay
 * row.
 */
package com.galvifen.timething.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvifen.timething.base.BaseActivity;
import com.galvifen.timething.bean.OneDay;
import com.galvifen.timething.bean.Thing;
import com.galvifen.timething.bean.ThingTime;
import com.galvifen.timething.timecomputer.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class AddActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Day key read from the intent; every query, sum and new record on this screen is filtered by
	 * it or stamped with it.
	 */
	int day_id;

	/**
	 * Both dialogs are built on first use and then reused, so their inputs keep earlier text
	 * between openings.
	 */
	AlertDialog addDialog;
	AlertDialog addNoteDialog;

	EditText editType;
	Spinner spinnerType;
	EditText editHour;
	EditText editMinute;
	EditText editExplain;
	ArrayAdapter<Thing> thingsAdapter;
	ThingsListAdapter thingsListAdapter;

	/**
	 * Live results: thingTimes backs the list adapter and holds only this day's records, while
	 * things backs the spinner.
	 */
	RealmResults<ThingTime> thingTimes;
	RealmResults<Thing> things;
	AddNoteViewHolder holder;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.accentTime)
	TextView accentTime;
	@BindView(R.id.list_timething)
	ListView listTimething;
	@BindView(R.id.content_main)
	RelativeLayout contentMain;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add);
		ButterKnife.bind(this);

		toolbar.setTitle("新增时间记事");
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		toolbar.inflateMenu(R.menu.add_toolbar_menu);
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				switch (item.getItemId()) {
					case R.id.add_timething:
						showAddTTDialog();
						break;
					case R.id.add_daynote:
						showAddNoteDialog();
						break;
					default:
				}
				return true;
			}
		});

		// Without the extra the day id is 1, which the split below turns into year 0, month 0, day
		// 1.
		day_id = getIntent().getIntExtra("day_id", 1);
		toolbar.setTitle(getIntent().getStringExtra("title"));
		realm.beginTransaction();
		thingTimes = realm.where(ThingTime.class).equalTo("day_id", day_id).findAll();
		things = realm.where(Thing.class).findAll();
		// 当天的 OneDay 不存在时按 yyyyMMdd 的 day_id 建立
		if (realm.where(OneDay.class).equalTo("day_id", day_id).findFirst() == null) {
			// Dividing by 10000 keeps all but the last four digits, dividing by 100 then taking
			// mod 100 keeps the middle pair, and mod 100 keeps the last pair; for example,
			// 12345678 gives 1234, 56 and 78.
			OneDay oneDay = realm.createObject(OneDay.class, day_id);
			oneDay.setYear(day_id / 10000);
			oneDay.setMonth(day_id / 100 % 100);
			oneDay.setDay(day_id % 100);
		}
		realm.commitTransaction();

		thingsListAdapter = new ThingsListAdapter();
		listTimething.setAdapter(thingsListAdapter);

		// Runs after each committed change to this day's records, including the async insert and
		// the row delete, so the list and the total follow what is stored.
		thingTimes.addChangeListener(new RealmChangeListener< RealmResults<ThingTime> >() {
			@Override
			public void onChange(RealmResults<ThingTime> element) {
				thingsListAdapter.notifyDataSetChanged();
				updateAccentText();
			}
		});
		// Sets the first total, because the listener only runs on later changes.
		updateAccentText();
	}

	private void updateAccentText() {
		realm.beginTransaction();
		// Hours and minutes are summed separately and minutes are folded in only below, so 1h
		// 90min and 2h 30min both show 2.5.
		int hour = realm.where(ThingTime.class).equalTo("day_id", day_id).sum("hour").intValue();
		int minute = realm.where(ThingTime.class).equalTo("day_id", day_id).sum("minutes").intValue();
		realm.commitTransaction();
		// For example, 3 hours and 45 minutes give h = 3.75, with 20.25 remaining.
		float h = hour + minute / 60f;
		accentTime.setText("今日已进行:" + h + "小时,还剩" + (24 - h) + "小时");
	}

	private void showAddTTDialog() {
		// Built only once, so the field references that getAddView sets belong to the first
		// inflated view.
		if (addDialog == null)
			addDialog = new AlertDialog.Builder(AddActivity.this).setView(getAddView()).create();
		addDialog.show();
	}

	private View getAddView() {
		View addView = View.inflate(this, R.layout.layout_add, null);

		editType = ButterKnife.findById(addView, R.id.edit_type);
		spinnerType = ButterKnife.findById(addView, R.id.spinner_type);
		editHour = ButterKnife.findById(addView, R.id.edit_hour);
		editMinute = ButterKnife.findById(addView, R.id.edit_minute);
		editExplain = ButterKnife.findById(addView, R.id.edit_explain);
		Button buttonAdd = ButterKnife.findById(addView, R.id.add_thingtime);
		Button buttonCancel = ButterKnife.findById(addView, R.id.add_thingtime_cancel);

		// Backed by the live Thing results, so kinds created by earlier adds show up in the
		// spinner.
		thingsAdapter = new ArrayAdapter<Thing>(this, android.R.layout.simple_dropdown_item_1line, things) {
			@NonNull
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return super.getView(position, convertView, parent);
			}
		};
		spinnerType.setAdapter(thingsAdapter);

		spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Picking a kind copies its name into the text field; addThingTime matches on that
				// text, so a typed name that matches no Thing creates a new kind.
				editType.setText(thingsAdapter.getItem(position).getThing_type());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		buttonAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty field later counts as 0, but when both are empty the add is refused
				// before any transaction starts.
				if (TextUtils.isEmpty(editHour.getText().toString()) && TextUtils.isEmpty(editMinute.getText().toString())){
					showAsyncToast("至少填写一个时间!");
					return;
				}
				// Runs addThingTime against the background Realm passed in as the argument; the
				// dialog closes only in the success callback.
				realm.executeTransactionAsync(new Realm.Transaction() {
					@Override
					public void execute(Realm realm) {
						try {
							addThingTime(realm);
						} catch (OutOf24Exception e) {
							// Cancelling drops the Thing and the ThingTime created in this
							// transaction, so an over-limit record is not kept.
							realm.cancelTransaction();
						}
					}
				}, new Realm.Transaction.OnSuccess() {
					@Override
					public void onSuccess() {
						addDialog.cancel();
					}
				}, new Realm.Transaction.OnError() {
					@Override
					public void onError(Throwable error) {
						showToast("一天时记的总时长不能超过24小时");
					}
				});
			}
		});
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addDialog.cancel();
			}
		});
		return addView;
	}

	/**
	 * Creates the Thing if its name is new, then the ThingTime, and only afterwards checks the day
	 * total. The sum runs inside the same transaction, so it already includes the new record: with
	 * 20 hours stored, adding 5 gives 25 and throws, and the caller rolls back.
	 */
	private void addThingTime(Realm realm) throws OutOf24Exception {

		/*
		* 在这里添加新的时记,对于那些没有的事件种类,就需要新创建这样的Thing
		* */
		String thingName = editType.getText().toString();
		Thing thing = realm.where(Thing.class).equalTo("thing_type", thingName).findFirst();
		int thingId = 0;
		try {
			// max returns null when no Thing exists, so intValue throws and thingId stays 0, and
			// the new Thing gets id 1; otherwise it gets the highest id plus one.
			thingId = realm.where(Thing.class).max("thing_id").intValue();
		}catch (NullPointerException e){}
		if (thing == null) {
			thing = realm.createObject(Thing.class, ++thingId);
			thing.setThing_type(thingName);
		}

		int recordId = 0;
		try {
			// Record ids follow the same pattern: 1 when none is stored, otherwise the highest
			// plus one.
			recordId = realm.where(ThingTime.class).max("record_id").intValue();
		}catch (NullPointerException e){}
		ThingTime thingTime = realm.createObject(ThingTime.class, ++recordId);
		thingTime.setDay_id(day_id);
		thingTime.setThing_id(thing.getThing_id());
		thingTime.setDescription(editExplain.getText().toString());

		if (!TextUtils.isEmpty(editHour.getText())) thingTime.setHour(Integer.parseInt(editHour.getText().toString()));
		else thingTime.setHour(0);
		if (!TextUtils.isEmpty(editMinute.getText())) thingTime.setMinutes(Integer.parseInt(editMinute.getText().toString()));
		else thingTime.setMinutes(0);
		// For example, 23h stored plus a new 0h 90min gives 23 + 90/60 = 24.5, which is over the
		// limit; exactly 24 passes because the test is strict.
		float allTime = realm.where(ThingTime.class).equalTo("day_id", day_id).sum("hour").intValue() + realm.where(ThingTime.class).equalTo("day_id", day_id).sum("minutes").intValue()/60f;
		if (allTime > 24) throw new OutOf24Exception("一日内的总时记时长不能超过24小时！");
	}

	private void showAddNoteDialog() {
		// Inflated once, and the note text is loaded from OneDay only on this first open; later
		// openings show whatever the field still holds.
		if (addNoteDialog == null) {
			View addNoteView = View.inflate(this, R.layout.layout_addnote, null);
			holder = new AddNoteViewHolder(addNoteView);
			realm.beginTransaction();
			// The row exists because onCreate creates it for this day id.
			OneDay oneDay = realm.where(OneDay.class).equalTo("day_id", day_id).findFirst();
			realm.commitTransaction();
			holder.noteContent.setText(oneDay.getThink_content());
			addNoteDialog = new AlertDialog.Builder(AddActivity.this).setView(addNoteView).create();
		}
		addNoteDialog.show();
	}

	public void addImage(View view) {
		showToast("add Image");
	}

	public void finish(View view) {
		showToast("finish");
	}

	/**
	 * Handles only the two note-dialog buttons, which AddNoteViewHolder points at this activity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.add_note_cancel:
				addNoteDialog.cancel();
				break;
			case R.id.add_note_ok:
				realm.beginTransaction();
				OneDay oneDay = realm.where(OneDay.class).equalTo("day_id", day_id).findFirst();
				// Overwrites the day's stored note with the field's text before the dialog closes.
				oneDay.setThink_content(holder.noteContent.getText().toString());
				realm.commitTransaction();
				addNoteDialog.cancel();
				break;
		}
	}

	class AddNoteViewHolder {

		@BindView(R.id.note_content)
		EditText noteContent;
		@BindView(R.id.add_note_cancel)
		Button addNoteCancel;
		@BindView(R.id.add_note_ok)
		Button addNoteOk;

		AddNoteViewHolder(View view) {
			ButterKnife.bind(this, view);

			addNoteCancel.setOnClickListener(AddActivity.this);
			addNoteOk.setOnClickListener(AddActivity.this);
		}
	}

	/**
	 * Adapter over the live thingTimes results; item ids are plain positions, and each row shows
	 * the kind name looked up by thing_id, plus hours and minutes.
	 */
	public class ThingsListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return thingTimes.size();
		}

		@Override
		public Object getItem(int position) {
			return thingTimes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		android.app.AlertDialog delDialog;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			final ThingTime thingTime = thingTimes.get(position);
			ViewHolder holder;
			// Recycled rows keep their holder in the view tag, so view lookup happens only when a
			// row is first inflated.
			if (convertView == null) {
				convertView = View.inflate(AddActivity.this, R.layout.item_thingtime, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			realm.beginTransaction();
			// Resolves the record's thing_id to its Thing so the row can show the kind name.
			Thing thing = realm.where(Thing.class).equalTo("thing_id", thingTime.getThing_id()).findFirst();
			String thingname = thing.getThing_type();
			realm.commitTransaction();
			holder.itemCategory.setText(thingname);
			holder.itemTime.setText(thingTime.getHour() + "小时" + thingTime.getMinutes() + "分钟");
			// A new listener is set on every bind, so a recycled button always acts on its current
			// position.
			holder.itemDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Built per click so the dialog deletes the row that was clicked
					delDialog = new android.app.AlertDialog.Builder(AddActivity.this).setTitle("删除时记").setMessage("确定要删除吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							realm.beginTransaction();
							// Deletes by position in the live results, and the change listener
							// then refreshes the list and the total.
							thingTimes.get(position).deleteFromRealm();
							realm.commitTransaction();
							dialog.cancel();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					}).create();
					delDialog.show();
				}
			});
			return convertView;
		}

		class ViewHolder {
			@BindView(R.id.item_category)
			TextView itemCategory;
			@BindView(R.id.item_time)
			TextView itemTime;
			@BindView(R.id.item_del)
			Button itemDel;

			ViewHolder(View v) {
				ButterKnife.bind(this, v);
			}

		}
	}

	/**
	 * Checked exception that addThingTime throws when the day total would exceed 24 hours; the
	 * transaction body catches it.
	 */
	public class OutOf24Exception extends Exception {
		public OutOf24Exception(String message) {
			super(message);
		}
	}
}
