/*
 * Checks the type and note list screen under Robolectric, starting from the default types read
 * from the defaultThing string array. The helpers build rows and grid cells straight from the
 * adapters, read the latest toast, and fill and confirm the add dialog. The tests cover listing
 * the defaults and adding types and notes, including the empty, duplicate and 15-note limits. They
 * also rename, move and hide a note and check that the archive popup shows it. Last, a colour
 * picked on a note icon carries over to the history list.
 */
package com.galvifen.timething.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.entity.TypeInfo;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.RealmUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoteListActivityTest {
    /**
     * One default type is expected per entry, in array order.
     */
    private final String[] defaults = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.defaultThing);

    private static NoteListActivity start() {
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class).setup().get();
        // Lets work posted during setup run, so the list reflects the stored types.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** 第 type 个类型的行 */
    private static View row(NoteListActivity activity, int type) {
        ListView list = activity.findViewById(R.id.list_day);
        // Inflates a row with no recycled view, so it shows the adapter's current data without
        // relying on layout.
        return list.getAdapter().getView(type, null, list);
    }

    /** 第 type 个类型的行里第 note 个日程格 */
    private static View cell(NoteListActivity activity, int type, int note) {
        GridView grid = row(activity, type).findViewById(R.id.type_notes);
        return grid.getAdapter().getView(note, null, grid);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String toast() {
        // Toasts here use a custom view, so the text comes from its message field.
        return text(ShadowToast.getLatestToast().getView().findViewById(R.id.message));
    }

    /** 点对话框的确定键，返回名称框的错误 */
    private static CharSequence ok(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.addthing_name)).setText(name);
        // The name is set before confirming, so each call tests one input against the same open
        // dialog.
        dialog.findViewById(R.id.addthing_ok).performClick();
        return ((EditText) dialog.findViewById(R.id.addthing_name)).getError();
    }

    @Test
    public void showsTheDefaultTypesWithTheirNotes() {
        NoteListActivity activity = start();
        ListView list = activity.findViewById(R.id.list_day);
        assertEquals(defaults.length, list.getAdapter().getCount());
        assertEquals(defaults[0], text(list.getChildAt(0).findViewById(R.id.thing_type)));
        GridView grid = row(activity, 1).findViewById(R.id.type_notes);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(defaults[1], text(cell(activity, 1, 0).findViewById(R.id.popup_item_tv)));
    }

    @Test
    public void addsATypeButNotAnEmptyOrExistingOne() {
        NoteListActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.add_thing);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.notelist_add_nonull), ok(dialog, "").toString());
        // An existing default type name is refused the same way, and neither refusal stores a type
        // or closes the dialog.
        assertEquals(activity.getString(R.string.notelist_item_exsit), ok(dialog, defaults[2]).toString());
        assertEquals(defaults.length, RealmUtil.getInstance().findAllTypes().size());
        assertTrue(dialog.isShowing());

        ok(dialog, "旅行");
        assertFalse(dialog.isShowing());
        assertEquals(defaults.length + 1, ((ListView) activity.findViewById(R.id.list_day)).getAdapter().getCount());
        // The new type is appended at index defaults.length.
        assertEquals("旅行", text(row(activity, defaults.length).findViewById(R.id.thing_type)));
    }

    @Test
    public void addsANoteToATypeUpToFifteen() {
        NoteListActivity activity = start();
        row(activity, 0).findViewById(R.id.thing_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog title is formatted with the row's type name.
        assertEquals(String.format(activity.getString(R.string.addthingtitle), defaults[0]), text(dialog.findViewById(R.id.dg_addnote_title)));
        assertEquals(activity.getString(R.string.notelist_add_nonull), ok(dialog, "").toString());
        // A name already used by an existing note is refused.
        assertEquals(activity.getString(R.string.notelist_item_exsit), ok(dialog, defaults[1]).toString());
        ok(dialog, "跑步");
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.notelist_add_ok), toast());
        List<NoteInfo> notes = RealmUtil.getInstance().findAllTypes().get(0).getNoteInfos();
        assertEquals(2, notes.size());
        // The new note is appended after the type's existing one.
        assertEquals("跑步", notes.get(1).getContent());

        // 加一个类型（也加了一个日程），再补到15个
        RealmUtil.getInstance().addType("旅行");
        // addNote with a null type only raises the total note count here; the limit is counted
        // across all notes.
        while (RealmUtil.getInstance().getNoteCount() < 15) {
            RealmUtil.getInstance().addNote("n" + RealmUtil.getInstance().getNoteCount(), null);
        }
        row(activity, 0).findViewById(R.id.thing_add).performClick();
        // At 15 notes in all, the add button shows the limit toast formatted with 15.
        assertEquals(String.format(activity.getString(R.string.max_note_alert), 15), toast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gridDialogRenamesMovesAndHidesAndTheArchiveShowsItAgain() {
        NoteListActivity activity = start();
        // These lists are read again after the update and are expected to show the move, so they
        // serve as live views of the store.
        List<TypeInfo> types = RealmUtil.getInstance().findAllTypes();
        String noteId = types.get(0).getNoteInfos().get(0).getNoteId();
        cell(activity, 0, 0).findViewById(R.id.popup_item_chip).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.updatething_name)).setText("写代码");
        ((Spinner) dialog.findViewById(R.id.type_spinner)).setSelection(1);
        // Lets any posted selection handling run, so the chosen type is applied before confirming.
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.updatething_ok).performClick();
        assertFalse(dialog.isShowing());
        // Moving appends the note to type 1 after its own note and empties type 0.
        assertEquals(0, types.get(0).getNoteInfos().size());
        assertEquals(2, types.get(1).getNoteInfos().size());
        NoteInfo moved = types.get(1).getNoteInfos().get(1);
        assertEquals(noteId, moved.getNoteId());
        assertEquals("写代码", moved.getContent());

        // Cell 1 of type 1 is now the moved note; its delete button is labelled as hide and
        // archives the note.
        cell(activity, 1, 1).findViewById(R.id.popup_item_chip).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.hide), text(dialog.findViewById(R.id.updatething_del)));
        dialog.findViewById(R.id.updatething_del).performClick();
        assertEquals(noteId, RealmUtil.getInstance().findArchiveNote().get(0).getNoteId());

        shadowOf(activity).clickMenuItem(R.id.add_archive);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView archived = (ListView) popup.getContentView();
        assertEquals(1, archived.getAdapter().getCount());
        // The archive popup's adapter items are the note contents.
        assertEquals("写代码", archived.getAdapter().getItem(0));
    }

    @Test
    public void aColourPickedFromANoteIconShowsInItsHistoryRow() {
        NoteListActivity activity = start();
        String noteId = RealmUtil.getInstance().findAllTypes().get(2).getNoteInfos().get(0).getNoteId();
        View icon = cell(activity, 2, 0).findViewById(R.id.popup_item_icon);
        icon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 十个颜色块，选第8个
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).getChildAt(7).performClick();
        int picked = ContextCompat.getColor(activity, R.color.color_e46e6e);
        // The icon takes the picked colour as a plain colour background, and picking closes the
        // dialog.
        assertEquals(picked, ((ColorDrawable) icon.getBackground()).getColor());
        assertFalse(dialog.isShowing());

        // A record on that note puts it in the history list, whose first row is read; it shows the
        // note's colour too.
        RealmUtil.getInstance().addRecord(noteId, 20240510, 30);
        HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        ListView list = history.findViewById(R.id.history_listview);
        View historyRow = list.getAdapter().getView(0, null, list);
        assertEquals(picked, ((ColorDrawable) historyRow.findViewById(R.id.history_item_color_view).getBackground()).getColor());
    }
}
