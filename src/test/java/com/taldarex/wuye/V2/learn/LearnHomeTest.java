package com.taldarex.wuye.V2.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.fragment.LearnFragment;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** LN7 and the asking part of LN15: the learning tab (courses, lecturers, questions) and asking a question. */
@RunWith(RobolectricTestRunner.class)
public class LearnHomeTest {
    private final Driver driver = new Driver();

    private LearnFragment open() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LearnFragment fragment = new LearnFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        driver.settle(500);
        return fragment;
    }

    private static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void learningTabShowsCoursesAndLecturersAndTheQuestionTabShowsQuestions() {
        LearnFragment fragment = open();
        String learn = texts(fragment.getView());
        assertTrue(learn, learn.contains("消防安全") && learn.contains("王老师  12人学习") && learn.contains("电梯维保工程师"));
        fragment.setIndexStatus(false, true);
        String questions = texts(fragment.getView());
        assertTrue(questions, questions.contains("水管爆裂怎么处理？") && !questions.contains("人气讲师"));
    }

    @Test
    public void askingAQuestionNeedsATitleAndATypeThenItIsListed() {
        LearnFragment fragment = open();
        fragment.setIndexStatus(false, true);
        fragment.getView().findViewById(R.id.ask_btn).performClick();
        driver.settle(500);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.ask_submit_btn).performClick();
        assertEquals("请输入问题标题", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.ask_title_et)).setText("消防通道被占用怎么办？");
        ((EditText) ask.findViewById(R.id.ask_content_et)).setText("车辆长期占用消防通道。");
        ask.findViewById(R.id.ask_submit_btn).performClick();
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        ask.findViewById(R.id.ask_type_tv).performClick();
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(types).clickOnItem(2);
        ask.findViewById(R.id.ask_submit_btn).performClick();
        driver.settle(500);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        String questions = texts(fragment.getView());
        assertTrue(questions, questions.contains("消防通道被占用怎么办？") && questions.contains("安全  0个回答"));
    }
}
