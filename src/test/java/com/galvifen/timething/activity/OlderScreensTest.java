/*
 * Tests the day record screen and the thing list screen under Robolectric, checking both the views
 * and the Thing, ThingTime and OneDay objects stored in Realm. The day test adds a record through
 * the toolbar menu's dialog and hits the 24-hour limit. It then deletes the record through a
 * confirmation and saves a day note that a reopened screen shows again. The thing test adds
 * things, refuses duplicates, lists, edits and renames them, and shows the records a day screen
 * added.
 */
package com.galvifen.timething.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galvifen.timething.bean.OneDay;
import com.galvifen.timething.bean.Thing;
import com.galvifen.timething.bean.ThingTime;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.RealmUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    /**
     * Queried directly to check what each screen persisted.
     */
    private final Realm realm = RealmUtil.getInstance().getRealm();

    private AddActivity openDay() {
        // day_id is in yyyyMMdd form, and title becomes the toolbar title.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddActivity.class)
                .putExtra("day_id", 20240305).putExtra("title", "3月5日");
        return Robolectric.buildActivity(AddActivity.class, i).setup().get();
    }

    private void menu(AddActivity a, int id) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        // Runs the work posted by the menu action before the test reads the screen.
        ShadowLooper.idleMainLooper();
    }

    private void addRecord(AddActivity a, String type, String hour, String minute) {
        // Opens the add dialog, fills its type, hour and minute fields, and confirms.
        menu(a, R.id.add_timething);
        a.editType.setText(type);
        a.editHour.setText(hour);
        a.editMinute.setText(minute);
        a.addDialog.findViewById(R.id.add_thingtime).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void dayAddsRefusesPast24DeletesAndKeepsNote() {
        AddActivity a = openDay();
        assertEquals("3月5日", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        addRecord(a, "读书", "2", "30");
        View row = a.listTimething.getAdapter().getView(0, null, a.listTimething);
        assertEquals("读书", text(row, R.id.item_category));
        assertEquals("2小时30分钟", text(row, R.id.item_time));
        // 2 hours 30 minutes is 2.5 hours used out of 24, leaving 21.5.
        assertEquals("今日已进行:2.5小时,还剩21.5小时", a.accentTime.getText().toString());
        assertNotNull(realm.where(Thing.class).equalTo("thing_type", "读书").findFirst());

        // 21:31 plus the existing 2:30 makes 24:01, just over 24 hours, so it is refused.
        addRecord(a, "睡觉", "21", "31");
        assertEquals("一天时记的总时长不能超过24小时",
                text(ShadowToast.getLatestToast().getView(), R.id.message));
        // The refused entry stores neither a new Thing nor a second ThingTime.
        assertNull(realm.where(Thing.class).equalTo("thing_type", "睡觉").findFirst());
        assertEquals(1, realm.where(ThingTime.class).findAll().size());
        assertEquals(1, a.listTimething.getAdapter().getCount());

        // The row built before the refusal still carries the delete action for the first record.
        row.findViewById(R.id.item_del).performClick();
        // Deletion goes through the alert's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, realm.where(ThingTime.class).findAll().size());
        assertEquals(0, a.listTimething.getAdapter().getCount());
        assertEquals("今日已进行:0.0小时,还剩24.0小时", a.accentTime.getText().toString());

        menu(a, R.id.add_daynote);
        a.holder.noteContent.setText("早睡早起");
        a.holder.addNoteOk.performClick();
        // A new screen for the same day shows the saved note, and only one OneDay object exists
        // for it.
        AddActivity again = openDay();
        menu(again, R.id.add_daynote);
        assertEquals("早睡早起", again.holder.noteContent.getText().toString());
        assertEquals(1, realm.where(OneDay.class).findAll().size());
    }

    @Test
    public void thingsAddEditAndListTheirRecords() {
        ThingsListActivity t = Robolectric.buildActivity(ThingsListActivity.class).setup().get();
        ((Toolbar) t.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add_thing, 0);
        ThingsListActivity.AddThingViewHolder add = t.addThingViewHolder;
        // Confirming an empty name sets an error instead of saving.
        add.addthingOk.performClick();
        assertEquals("不能为空", add.addthingName.getError());
        add.addthingName.setText("读书");
        add.addthingDetail.setText("看小说");
        add.addthingOk.performClick();
        // A second confirm with the same name is refused, so one Thing is stored.
        add.addthingOk.performClick();
        assertEquals("已存在此记事项", add.addthingName.getError());
        assertEquals(1, realm.where(Thing.class).findAll().size());
        ShadowLooper.idleMainLooper();
        ListView list = t.findViewById(R.id.list_day);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("读书", text(row, R.id.thing_type));
        assertEquals("看小说", text(row, R.id.thing_description));

        // A 2:30 record added on the 20240305 day screen appears in the edit dialog's record list,
        // with the date unpadded as 2024-3-5.
        addRecord(openDay(), "读书", "2", "30");
        row.findViewById(R.id.thing_editBtn).performClick();
        ThingsListActivity.EditThingViewHolder edit = t.editViewHolder;
        assertEquals("读书", edit.editthingName.getText().toString());
        View rec = edit.listThingrecord.getAdapter().getView(0, null, edit.listThingrecord);
        assertEquals(1, edit.listThingrecord.getAdapter().getCount());
        assertEquals("2024-3-5", text(rec, R.id.record_date));
        assertEquals("2小时30分钟", text(rec, R.id.record_time));

        // Saving the edit renames the stored Thing and replaces its description.
        edit.editthingName.setText("阅读");
        edit.editthingDetail.setText("看书");
        edit.editthingOk.performClick();
        Thing thing = realm.where(Thing.class).findFirst();
        assertEquals("阅读", thing.getThing_type());
        assertEquals("看书", thing.getThing_describe());

        // 改成另一个记事项的名字被拒；保留自己的名字只改描述可以保存
        add.addthingName.setText("写作");
        // The add holder is reused to store a second thing, whose name the edit below then
        // collides with.
        add.addthingOk.performClick();
        row.findViewById(R.id.thing_editBtn).performClick();
        edit.editthingName.setText("写作");
        edit.editthingOk.performClick();
        assertEquals("已存在此记事项", edit.editthingName.getError());
        edit.editthingName.setText("阅读");
        edit.editthingDetail.setText("看杂志");
        edit.editthingOk.performClick();
        assertEquals("看杂志", realm.where(Thing.class).equalTo("thing_type", "阅读").findFirst().getThing_describe());
    }
}
