/*
 * Runs a timed session for one chosen note on a given day and saves the elapsed minutes as a
 * record. The user picks a note in the grid and a minute count on the circular seek bar, which
 * sets both chooseTime and the millisecond countdown value. Start hands that value to a bound
 * CountDownService, whose listener pushes each remaining time back into the text and seek bar.
 * When the countdown finishes or the user taps OK, the record is written through RealmUtil and its
 * id is returned as the activity result. The isStart flag and hidenBtnCountDown are shared by the
 * click, touch, key and service callbacks to decide what the screen shows.
 */
package com.galvifen.timething.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.galvifen.timething.MainActivity;
import com.galvifen.timething.adapter.NoteGridViewAdapter;
import com.galvifen.timething.entity.NoteInfo;
import com.galvifen.timething.entity.RecordInfo;
import com.galvifen.timething.services.CountDownService;
import com.galvifen.timething.timecomputer.R;
import com.galvifen.timething.utils.AppToast;
import com.galvifen.timething.utils.LL;
import com.galvifen.timething.utils.NotificationHelper;
import com.galvifen.timething.utils.RealmUtil;
import com.galvifen.timething.view.CircleSeekBar;
import com.galvifen.timething.view.MyGridView;
import com.galvifen.timething.view.viewanimator.ViewAnimator;
import com.umeng.analytics.MobclickAgent;

import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IsDoingActivity extends AppCompatActivity {
    /**
     * Day id read from the "dayId" extra; it is used both for the daily-total check and as the
     * record's day.
     */
    private int dayValue = 0;
    private MyGridView note_gv;
    private LinearLayout note_ll;
    private AppCompatTextView isdoing_tv;
    private List<String> noteContentInfos = new ArrayList<>();
    private NoteGridViewAdapter noteGridViewAdapter;  //情景的gridViewadapter
    private RealmResults<NoteInfo> noteInfos;

    /**
     * Minutes picked on the seek bar; save() turns this value into the record length, so it must
     * stay set until saving.
     */
    private int chooseTime = 0;//选择的时间
    /**
     * Remaining time in milliseconds. It starts at the picked minutes and is then overwritten by
     * each service tick.
     */
    private long timeValue = 0;//记录时间

    /**
     * True from a successful Start until saving or giving up. The back key, touches, pause and the
     * finish notification all check it.
     */
    private boolean isStart = false;

    private CircleSeekBar seekBar;


    private RelativeLayout time_circle_ll;
    private AppCompatTextView totalTime_tv;
    private AppCompatTextView showTime_tv;
    private LinearLayout bottom_ll;
    private MaterialButton start_btn;
    private MaterialButton ok_btn;
    private MaterialButton giveUp_btn;
    private Context context = this;

    private AlertDialog okDialog;
    private AlertDialog giveUpDialog;

    private static final int animatorDuration = 500;


    private CountDownService countDownService;

    /**
     * Shows the full layout once, 100 ms after onCreate. Because the runnable reposts itself and
     * then removes itself, it only runs that one time.
     */
    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            runHandler.postDelayed(this, 100);
            show();
            runHandler.removeCallbacks(startRunnable);
        }
    };

    private Handler runHandler = new RunHandler(this);


    /**
     * Counts service ticks until the OK and Give up buttons hide themselves. A value of 10 means
     * the buttons are shown, and 0 or less means they are hidden.
     */
    private int hidenBtnCountDown = 10;


    /**
     * Keeps the service reference once binding completes. Until then countDownService is null, so
     * no start, pause or stop call can reach it.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            countDownService = ((CountDownService.CountDownBinder) service)
                    .getService();
            countDownService.setListener(new CountDownService.OnCountDownListener() {
                @Override
                public void onCountDown(long time) {
                    // Ten ticks after the last reset this reaches 0 and the buttons hide. After
                    // that it keeps going negative, which onTouchEvent still reads as hidden.
                    hidenBtnCountDown--;
                    if (hidenBtnCountDown == 0) {
                        hiddenBtn();
                    }
                    timeValue = time;
                    showTime_tv.setText(getShowTime(timeValue));
                    // The bar shows whole minutes left. For example, 150,000 ms gives 150 s, which
                    // truncates to 2.
                    seekBar.setCurProcess((int) (timeValue / 1000 / 60));
                    LL.e("倒计时：" + showTime_tv.getText());
                }

                @Override
                public void onFinish() {
                    // Finishing the countdown opens the save or discard choice.
                    showOkDialog();
                }
            });
        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private boolean isBack = false;


    /**
     * Sends a Umeng analytics event under the given id, always with a "times" count of 1.
     */
    private void eventUmeng(String eventId) {
        Map<String, Object> map = new HashMap<>();
        map.put("times", 1);
        MobclickAgent.onEventObject(this, eventId, map);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isdoing);
        dayValue = getIntent().getIntExtra("dayId", 0);
        ActionBar actionBar = getSupportActionBar();
        String date = getIntent().getStringExtra("date");
        actionBar.setTitle(String.format(getString(R.string.isdoing_title),date));
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        note_gv = (MyGridView) findViewById(R.id.addrecord_note_gv);
        note_ll = (LinearLayout) findViewById(R.id.isdoing_choose_note_ll);

        isdoing_tv = (AppCompatTextView) findViewById(R.id.isdoing_note_tv);

        // Notes must be loaded before the adapter is built, because the adapter is given the same
        // result list.
        getNotes();
        noteGridViewAdapter = new NoteGridViewAdapter(noteInfos);
        note_gv.setAdapter(noteGridViewAdapter);

        time_circle_ll = (RelativeLayout) findViewById(R.id.isdoing_time_rl);
        seekBar = (CircleSeekBar) findViewById(R.id.isdoing_seekbar);
        totalTime_tv = (AppCompatTextView) findViewById(R.id.isdoing_time);
        showTime_tv = (AppCompatTextView) findViewById(R.id.isdoing_showtime);
        bottom_ll = (LinearLayout) findViewById(R.id.isdoing_bottom_linear);
        start_btn = (MaterialButton) findViewById(R.id.isdoing_start);
        ok_btn = (MaterialButton) findViewById(R.id.isdoing_ok);
        giveUp_btn = (MaterialButton) findViewById(R.id.isdoing_giveup);

        runHandler.postDelayed(startRunnable, 100);

        seekBar.setOnSeekBarChangeListener(new CircleSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onChanged(CircleSeekBar circleSeekBar, int curValue) {
                // While a session runs, the Start button is gone, so any seek bar change is
                // ignored and the chosen time stays fixed.
                if (start_btn.getVisibility() == View.GONE) {
                    return;
                }
                chooseTime = curValue;
                totalTime_tv.setText(getString(R.string.isdoing_all_label) + curValue + getString(R.string.isdoing_minutes_label));
                // Converts minutes to milliseconds. For example, 30 gives 1,800,000, which
                // getShowTime renders as "30:00".
                timeValue = curValue * 60 * 1000;
                showTime_tv.setText(getShowTime(timeValue));
            }
        });

        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventUmeng("Click_Timer_Start");
                // Start needs both a non-zero time and at least one note. Otherwise it only shows
                // a toast and keeps the picker layout.
                if (timeValue == 0) {
                    AppToast.getToast().show(getString(R.string.isdoing_toast_msg_notime));
                } else if (noteInfos.size() == 0) {
                    AppToast.getToast().show(getString(R.string.addrecord_checknote_none));
                } else {
                    isStart = true;
                    // The checked grid index picks the note whose content names the running
                    // session.
                    isdoing_tv.setText(getString(R.string.isdoing_isdoing_label) + " \"" + noteInfos.get(noteGridViewAdapter.getCheckNoteIndext()).getContent() + " \"...");
                    seekBar.setCanTouch(false);
                    seekBar.setStep(0);
                    // This relies on the service already being bound. It starts the countdown from
                    // timeValue.
                    startCountDown();
                    start_btn.setVisibility(View.GONE);
                    ok_btn.setVisibility(View.VISIBLE);
                    giveUp_btn.setVisibility(View.VISIBLE);
                    hide();
                }

            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventUmeng("Click_Timer_Ok");
                eventUmeng("Ok");
                // The buttons are shown and the counter reset before stopping, so the next session
                // starts from the visible state.
                showBtn();
                stopCountDown();
                seekBar.setCurProcess(0);
                seekBar.setStep(5);
                totalTime_tv.setText(getString(R.string.isdoing_all_label) + 0 + getString(R.string.isdoing_minutes_label));
                seekBar.setCanTouch(true);
                timeValue = 0;
                showTime_tv.setText(getShowTime(timeValue));
                start_btn.setVisibility(View.VISIBLE);
                ok_btn.setVisibility(View.GONE);
                giveUp_btn.setVisibility(View.GONE);
                // save() reads chooseTime, which this handler does not clear. If the time check
                // fails, only a toast appears and the reset UI stays.
                save();
            }
        });


        giveUp_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventUmeng("Click_Timer_GiveUp");
                // Resetting the counter keeps the buttons from hiding on a tick while the give-up
                // dialog is open.
                hidenBtnCountDown = 10;
                showGiveUpDialog();
            }
        });

        final Intent countDown = new Intent(this, CountDownService.class);
        // Binding with BIND_AUTO_CREATE creates the service if needed. onServiceConnected then
        // attaches the tick and finish listener.
        bindService(countDown, connection, Context.BIND_AUTO_CREATE);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While timing, each screen press toggles the buttons. If they are hidden they are shown
        // and the counter is set to 10. If they are shown they are hidden and the counter is set
        // to 0.
        if (isStart && event.getAction() == MotionEvent.ACTION_DOWN) {

            if (hidenBtnCountDown <= 0) {
                showBtn();
                hidenBtnCountDown = 10;
            } else {
                hiddenBtn();
                hidenBtnCountDown = 0;
            }


        }
        return super.onTouchEvent(event);
    }

    /**
     * Disables the buttons before fading them out and sliding them down half their height. It also
     * fades the total label and enlarges the running time by 1.3 over 300 ms.
     */
    private void hiddenBtn() {
        ok_btn.setEnabled(false);
        giveUp_btn.setEnabled(false);
        ViewAnimator.animate(ok_btn)
                .translationY(0, ok_btn.getHeight() / 2)
                .andAnimate(ok_btn)
                .alpha(1, 0)
                .andAnimate(giveUp_btn)
                .translationY(0, giveUp_btn.getHeight() / 2)
                .andAnimate(giveUp_btn)
                .alpha(1, 0)
                .andAnimate(totalTime_tv)
                .alpha(1, 0)
                .andAnimate(showTime_tv)
                .scale(1, 1.3f)
                .duration(300)
                .start();
        hidenBtnCountDown = 0;
    }


    /**
     * Reverses hiddenBtn over 200 ms and re-enables the buttons, so they can only be clicked once
     * visible.
     */
    private void showBtn() {
        ok_btn.setEnabled(true);
        giveUp_btn.setEnabled(true);
        ViewAnimator.animate(ok_btn)
                .translationY(ok_btn.getHeight() / 2, 0)
                .andAnimate(ok_btn)
                .alpha(0, 1)
                .andAnimate(giveUp_btn)
                .translationY(giveUp_btn.getHeight() / 2, 0)
                .andAnimate(giveUp_btn)
                .alpha(0, 1)
                .andAnimate(totalTime_tv)
                .alpha(0, 1)
                .andAnimate(showTime_tv)
                .scale(1.3f, 1)
                .duration(200)
                .start();
        hidenBtnCountDown = 10;
    }


    private void startCountDown() {
        countDownService.startCountDown(timeValue);

    }


    private void pauseCountDown() {
        countDownService.pauseCountDown();
    }


    private void stopCountDown() {
        countDownService.stopCountDown();
    }


    /**
     * Stops the service countdown and puts back the idle picker state: zero minutes, seek step 5,
     * a touchable bar, Start shown and the note row visible. isStart is cleared last.
     */
    private void giveUp() {
        stopCountDown();
        chooseTime = 0;
        seekBar.setCurProcess(0);
        seekBar.setStep(5);
        note_ll.setVisibility(View.VISIBLE);
        totalTime_tv.setText(getString(R.string.isdoing_all_label) + 0 + getString(R.string.isdoing_minutes_label));
        seekBar.setCanTouch(true);
        timeValue = 0;
        showTime_tv.setText(getShowTime(timeValue));
        start_btn.setVisibility(View.VISIBLE);
        ok_btn.setVisibility(View.GONE);
        giveUp_btn.setVisibility(View.GONE);
        show();
        isStart = false;
    }

    private void save() {
        // Equal to chooseTime for non-negative minutes. For example, 95 gives 60 + 35 = 95.
        int time = (chooseTime / 60 * 60) + (chooseTime % 60);
        if (time == 0) {
            AppToast.getToast().show(getString(R.string.addrecord_checktime_no0));
            return;
        }
        long currdayTime = RealmUtil.getInstance().findDayUseTime(dayValue);
        // Rejects a record that would push the day past 1440 minutes. For example, 1400 already
        // used plus 60 gives 1460, which is refused.
        if (currdayTime + time > 24 * 60) {
            AppToast.getToast().show(getString(R.string.addrecord_checktime_nomore24));
            return;
        }
        isStart = false;
        RecordInfo recordInfo = RealmUtil.getInstance().addRecord(noteInfos.get(noteGridViewAdapter.getCheckNoteIndext()).getNoteId(), dayValue, time);

        // Only a stored record ends the screen. The caller receives its id under "recordId" with
        // RESULT_OK.
        if (recordInfo != null) {
            Intent intent = new Intent(IsDoingActivity.this, MainActivity.class);
            intent.putExtra("recordId", recordInfo.getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Formats milliseconds as [h:]mm:ss and drops the hour when it is zero. For example, 3,725,000
     * ms is 3725 s, which gives h=1, m=2, s=5 and "1:02:05". The value 90,000 gives "01:30".
     */
    private String getShowTime(long value) {
        if (value == 0) {
            return "00:00";
        }
        long time = value / 1000;
        long h = time / 60 / 60;
        long temp = time - h * 60 * 60;
        long m = temp / 60;
        long s = temp - m * 60;
        String hStr = (h == 0 ? "" : h + ":");
        String mStr = (m >= 10 ? "" + m : "0" + m) + ":";
        String sStr = s >= 10 ? "" + s : "0" + s;
        return hStr + mStr + sStr;
    }

    /**
     * Hides the action bar and first nudges the note row down by 1/20 of its height for 100 ms. It
     * then slides the row up out of view, fades in the running label and enlarges and raises the
     * time circle, all over 500 ms.
     */
    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        ViewAnimator.animate(note_ll)
                .translationY(0, note_ll.getHeight() / 20)
                .duration(100)
                .thenAnimate(note_ll)
                .translationY(note_ll.getHeight() / 20, -note_ll.getHeight())
                .alpha(1, 0)
                .andAnimate(isdoing_tv)
                .alpha(0, 1)
                .andAnimate(time_circle_ll)
                .scale(1f, 1.4f)
                .andAnimate(time_circle_ll)
                .translationY(0, -time_circle_ll.getHeight() / 2)
                .andAnimate(totalTime_tv)
                .translationY(0, -time_circle_ll.getHeight() / 4)
                .andAnimate(bottom_ll)
                .translationY(0, -time_circle_ll.getHeight() / 4)
                .andAnimate(isdoing_tv)
                .translationY(-time_circle_ll.getHeight() / 4, -time_circle_ll.getHeight())
                .duration(animatorDuration)
                .start();
    }

    /**
     * Plays the reverse of hide(). The note row overshoots by 1/20 of its height and then settles
     * back to 0 in a final 100 ms step.
     */
    private void show() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        ViewAnimator.animate(note_ll)
                .translationY(-note_ll.getHeight(), note_ll.getHeight() / 20)
                .alpha(0, 1)
                .andAnimate(isdoing_tv)
                .alpha(1, 0)
                .andAnimate(time_circle_ll)
                .scale(1.4f, 1f)
                .andAnimate(time_circle_ll)
                .translationY(-time_circle_ll.getHeight() / 2, 0)
                .andAnimate(totalTime_tv)
                .translationY(-time_circle_ll.getHeight() / 4, 0)
                .andAnimate(bottom_ll)
                .translationY(-time_circle_ll.getHeight() / 4, 0)
                .andAnimate(isdoing_tv)
                .translationY(-time_circle_ll.getHeight(), -time_circle_ll.getHeight() / 4)
                .duration(animatorDuration)
                .thenAnimate(note_ll)
                .translationY(note_ll.getHeight() / 20, 0)
                .duration(100)
                .start();
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before unbinding so that no tick reaches this destroyed
        // activity's views.
        countDownService.stopCountDown();
        unbindService(connection);
        super.onDestroy();
    }

    //Note类型
    private void getNotes() {
        // A null result leaves noteInfos null and skips filling the content list.
        noteInfos = RealmUtil.getInstance().findAllNote();
        if (noteInfos == null) {
            return;
        }
        noteContentInfos.clear();
        for (int i = 0; i < noteInfos.size(); i++) {
            NoteInfo noteInfo = noteInfos.get(i);
            noteContentInfos.add(noteInfo.getContent());
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen directly without the give-up prompt that the back key
        // shows during a session.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showOkDialog() {
        showBtn();
        // A notification is posted only when a session was running. Calling this after giving up
        // only shows the dialog.
        if (isStart) {
            String msg = "\"" + noteInfos.get(noteGridViewAdapter.getCheckNoteIndext()).getContent() + "\" " + getString(R.string.isdoing_ok_btn);
            NotificationHelper.show(this, msg, msg, true);
        }
        stopCountDown();
        // The dialog is built once and reused, so its click handlers stay tied to this activity
        // for later sessions.
        if (okDialog == null) {
            Button ok, cancel;
            View view = View.inflate(context, R.layout.layout_isdoing_ok, null);
            ok = (Button) view.findViewById(R.id.isdoing_dialog_ok);
            cancel = (Button) view.findViewById(R.id.isdoing_dialog_cancel);
            ok.setText(getString(R.string.isdoing_dialog_save_btn));
            cancel.setText(getString(R.string.isdoing_dialog_no_save_btn));

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                    okDialog.cancel();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Discarding resets the screen the same way as giving up, without saving.
                    giveUp();
                    okDialog.cancel();
                }
            });

            okDialog = new AlertDialog.Builder(context).setView(view).create();
        }

        okDialog.show();

    }


    private void showGiveUpDialog() {
        // Pauses before asking. The dismiss listener below calls pauseCountDown again whenever the
        // dialog closes, including after cancel.
        pauseCountDown();
        if (giveUpDialog == null) {
            MaterialButton ok, cancel;
            AppCompatTextView msg;
            // Reuses the OK dialog's layout but sets only its message text.
            View view = View.inflate(context, R.layout.layout_isdoing_ok, null);
            msg = (AppCompatTextView) view.findViewById(R.id.isdoing_dialog_msg);
            ok = (MaterialButton) view.findViewById(R.id.isdoing_dialog_ok);
            cancel = (MaterialButton) view.findViewById(R.id.isdoing_dialog_cancel);
            msg.setText(getString(R.string.isdoing_dialog_giveup_msg));

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventUmeng("Click_Timer_GiveUp_Ok");
                    giveUp();
                    // isBack is true only when the prompt came from the back key, so confirming
                    // then also leaves the screen.
                    if (isBack)
                        finish();
                    giveUpDialog.cancel();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventUmeng("Click_Timer_GiveUp_Cancel");
                    // Clears the back-key flag so a later Give up button press does not close the
                    // screen.
                    isBack = false;
                    giveUpDialog.cancel();
                }
            });

            giveUpDialog = new AlertDialog.Builder(context).setView(view).create();
            giveUpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    pauseCountDown();
                }
            });
        }

        giveUpDialog.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // During a session, back opens the give-up prompt and returns without calling the
            // superclass, which skips its default back handling.
            if (isStart) {
                isBack = true;
                showGiveUpDialog();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Leaving the screen during a session posts a notification built from the running label
        // text.
        if (isStart) {
            NotificationHelper.show(this, isdoing_tv.getText().toString() + getString(R.string.notification_content), isdoing_tv.getText().toString(), false);
        }

        super.onPause();
    }

    /**
     * Handler used only for scheduling startRunnable. handleMessage adds nothing to the default
     * behaviour, and the weak activity reference is stored but not read.
     */
    static class RunHandler extends Handler {
        private WeakReference<Activity> mActivity;

        RunHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }


}
