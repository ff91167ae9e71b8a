/*
 * Exercises the appraisal screens reached from PerformanceManagementActivity, with a fresh server,
 * sign-in and list load before each test. selfEvaluation walks through the validation toasts,
 * score entry, the shown total and submission. signThenConfirm draws a signature, then agrees to
 * one appraisal and objects to another, checking the list status text after each step. The helpers
 * open a list item and wait for its activity, type into a RecyclerView row, and fill and answer
 * the confirmation AlertDialog through its first EditText.
 */
package com.taldarex.wuye.V2.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.V2.performance.activity.PerfomanceConfirmActivity;
import com.taldarex.wuye.V2.performance.activity.PerfomanceSignActivity;
import com.taldarex.wuye.V2.performance.activity.SelfEvaluationActivity;
import com.taldarex.wuye.V3.orderstatistics.StatisticsTest;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Self-evaluate an appraisal, sign one, confirm one (agree, or object with a reason), from 我的考核. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {
    /**
     * Recreated in signIn before every test, so no test reuses another's driver.
     */
    private Driver d;

    @Before
    public void signIn() {
        Driver.server();
        d = new Driver();
        assertTrue(Login.withPresenter(d, "13800000001", "123456").startsWith("signed in"));
        d.start("PerformanceManagementActivity");
        // Every test starts from this loaded list; the wait ends as soon as the 2026年12月考核 item
        // shows, or fails after 5000 ms.
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("2026年12月考核"), 5000));
    }

    @Test
    public void selfEvaluation() {
        open("2026年12月考核", SelfEvaluationActivity.class);
        d.click("custom_title_right");
        // Submitting before any score is entered is refused with a toast naming the first item.
        assertEquals("请填写工单及时率的自评分", ShadowToast.getTextOfLatestToast());
        score(0, "50");
        d.click("custom_title_right");
        // 50 exceeds that item's 0–40 range, so the submit is refused again.
        assertEquals("工单及时率的分数须在0-40之间", ShadowToast.getTextOfLatestToast());
        score(0, "38");
        score(1, "27.5");
        score(2, "28");
        // The total is the plain sum of the entered scores, 38 + 27.5 + 28 = 93.5. The system
        // deduction of 3 shown next is not subtracted from it.
        assertEquals("93.5", ((TextView) d.view("self_grade_tv")).getText().toString());
        d.click("btn_get_deduction");
        assertEquals("系统扣分：3", ShadowToast.getTextOfLatestToast());
        d.type("self_evaluate_tv", "完成全部工单");
        // Keeps this activity so the wait checks that submitting finishes it, rather than whatever
        // screen is current afterwards.
        Activity screen = d.current();
        d.click("custom_title_right");
        assertTrue(d.waitUntil(screen::isFinishing, 5000));
        assertEquals("自评提交成功", ShadowToast.getTextOfLatestToast());
        // Back in the list, the item shows the 待评分 status with the self score.
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("待评分 93.5"), 5000));
    }

    @Test
    public void signThenConfirm() {
        open("2026年10月考核", PerfomanceSignActivity.class);
        assertEquals("服务仍需提升", ((TextView) d.view("lead_evaluate_tv")).getText().toString());
        d.click("btn_sign");
        View pad = d.view("sign_pad");
        StatisticsTest.screen(d);
        long t = SystemClock.uptimeMillis();
        // One down, move, up stroke from (100,100) to (400,250) over 100 ms puts a stroke on the
        // pad before confirming.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 200, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 400, 250, 0));
        d.click("btn_confirm");
        assertTrue(d.waitUntil(() -> !(d.current() instanceof PerfomanceSignActivity), 5000));
        assertEquals("签字成功", ShadowToast.getTextOfLatestToast());
        // Signing leaves the sign screen and moves this appraisal to 待确认 with score 85.
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("待确认 85"), 5000));

        open("2026年10月考核", PerfomanceConfirmActivity.class);
        d.click("btn_confirm");
        // Agreeing needs no reason, so the positive button is pressed with empty text.
        answer(DialogInterface.BUTTON_POSITIVE, "");
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("已完成 85"), 5000));

        open("2026年9月考核", PerfomanceConfirmActivity.class);
        d.click("btn_confirm");
        // Objecting with an empty reason is refused. The dialog is therefore opened again and
        // answered with a reason, after which the item shows 有异议 86.
        answer(DialogInterface.BUTTON_NEGATIVE, "");
        assertEquals("请填写异议原因", ShadowToast.getTextOfLatestToast());
        d.click("btn_confirm");
        answer(DialogInterface.BUTTON_NEGATIVE, "安全规范评分偏低");
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.waitUntil(() -> StatisticsTest.screen(d).contains("有异议 86"), 5000));
    }

    /**
     * Taps the item by its text and waits up to 5000 ms until the current activity is of the
     * expected class.
     */
    private void open(String name, Class<?> screen) {
        d.clickText(name);
        assertTrue(d.waitUntil(() -> screen.isInstance(d.current()), 5000));
        StatisticsTest.screen(d);
    }

    /** Types a score into the item row n. */
    private void score(int n, String value) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so n must
        // be a laid-out row. The score_et id comes from the view the driver finds under that name
        // and is then looked up inside row n's item view.
        RecyclerView list = (RecyclerView) d.view("mRecyclerView");
        StatisticsTest.screen(d);
        ((EditText) list.findViewHolderForAdapterPosition(n).itemView.findViewById(
                d.view("score_et").getId())).setText(value);
    }

    /** Writes the reason into the confirmation dialog and presses one of its buttons. */
    private void answer(int button, String reason) {
        // The cast is needed so getButton can select the positive or negative button by the
        // DialogInterface constant.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText(reason);
        dialog.getButton(button).performClick();
        // Gives the resulting request 500 ms to finish before the caller reads the toast.
        d.settle(500);
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null when the
     * tree has none. In that case answer fails on setText.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText found = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
