/*
 * Tests the learning tab as a LearnFragment hosted in a bare FragmentActivity, as well as the main
 * screen's route into course types. The texts helper lays the fragment view out at 1080 by up to
 * 1920 and gathers visible TextViews, so text from hidden tab content is left out. Other tests
 * follow a lecturer and check My Lecturers, and walk a question through the dialog's validation
 * until it is listed. Started activities are read with LearnPointsTest.screen.
 */
package com.taldarex.wuye.V2.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.taldarex.wuye.V2.learn.LearnPointsTest.screen;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.learn.fragment.LearnFragment;
import com.taldarex.wuye.V2.main.activity.MainActivity;
import com.taldarex.wuye.host.Driver;
import com.taldarex.wuye.host.Login;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The learning tab (courses, course types, lecturers, questions), following a lecturer, asking a question. */
@RunWith(RobolectricTestRunner.class)
public class LearnHomeTest {
    private final Driver driver = new Driver();

    /**
     * Signs in, then adds the fragment with commitNow so that its view exists on return. The
     * settle lets its requests fill the lists.
     */
    private LearnFragment open() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LearnFragment fragment = new LearnFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        driver.settle(500);
        return fragment;
    }

    /**
     * Measuring and laying out first is what makes RecyclerView rows exist. The 1920 cap keeps the
     * root no taller than that, so rows further down may not be bound.
     */
    private static String texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /**
     * Depth-first, one line per visible TextView, so a check can span adjacent lines, as with a
     * lecturer's title followed by its follow label. A non-visible group drops its whole subtree.
     */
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
        assertTrue(learn, learn.contains("消防安全") && learn.contains("王老师  ") && learn.contains("人学习") && learn.contains("电梯维保工程师"));
        // After setIndexStatus(false, true), the questions must appear and the lecturer heading
        // must be gone, which works because collect skips views that are not visible.
        fragment.setIndexStatus(false, true);
        String questions = texts(fragment.getView());
        assertTrue(questions, questions.contains("水管爆裂怎么处理？") && !questions.contains("人气讲师"));
    }

    @Test
    public void toLearnOpensTheLearningTabOfTheRunningMainScreenAndItsCourseTypesListCoursesByType() {
        Driver.server();
        Login.withPresenter(driver, "13800000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // The new-intent route below depends on MainActivity being declared singleTask, so that is
        // asserted first.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, launchMode(app));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent hands the extra to the running activity, as a singleTask launch does, instead
        // of creating a second one.
        main.newIntent(new Intent(app, MainActivity.class).putExtra("isToLearn", true)); // 去学习 (singleTask)
        driver.settle(500);
        main.get().findViewById(R.id.course_type_btn).performClick();
        // The course-type button's launch is only recorded by Robolectric, so the intent is taken
        // from the shadow and started through the Driver.
        driver.start(shadowOf(main.get()).getNextStartedActivity());
        driver.settle(500);
        String screen = screen(driver);
        assertTrue(screen, screen.contains("课程分类") && screen.contains("消防安全") && screen.contains("电梯应急处置"));
        driver.item("type_list", 1);
        driver.settle(500);
        screen = screen(driver);
        assertTrue(screen, screen.contains("电梯应急处置") && !screen.contains("消防安全"));
        driver.item("mRecyclerView", 0);
        assertEquals("电梯应急处置", ((TextView) driver.view("course_name_tv")).getText().toString());
    }

    private static int launchMode(Application app) {
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // getActivityInfo throws when MainActivity is not registered, and that turns into a
            // test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void followingALecturerOfTheLearningTabListsThemAmongMyLecturers() {
        Driver.server();
        Login.withPresenter(driver, "13800000002", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LearnFragment fragment = new LearnFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        driver.settle(500);
        RecyclerView lecturers = fragment.getView().findViewById(R.id.lecturer_list);
        // Laying out first creates the lecturer rows' view holders. Position 1 is the second
        // lecturer, whose follow control must start unfollowed.
        texts(fragment.getView());
        TextView concern = lecturers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.concern_tv);
        assertEquals("关注", concern.getText().toString());
        concern.performClick();
        driver.settle(500);
        String learn = texts(fragment.getView());
        // The newline in the match ties the followed label to that lecturer's line in the
        // collected text.
        assertTrue(learn, learn.contains("电梯维保工程师\n已关注"));
        driver.start("com.taldarex.wuye.V2.learn.activity.MineAttentionActivity");
        driver.settle(500);
        assertTrue(screen(driver), screen(driver).contains("赵老师") && !screen(driver).contains("王老师"));
    }

    @Test
    public void askingAQuestionNeedsATitleAndATypeThenItIsListed() {
        LearnFragment fragment = open();
        fragment.setIndexStatus(false, true);
        fragment.getView().findViewById(R.id.ask_btn).performClick();
        driver.settle(500);
        Dialog ask = ShadowDialog.getLatestDialog();
        // An empty submit must stop at the title check. With a title and content set, the type
        // check comes next, and the question is posted only after a type is chosen.
        ask.findViewById(R.id.ask_submit_btn).performClick();
        assertEquals("请输入问题标题", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.ask_title_et)).setText("消防通道被占用怎么办？");
        ((EditText) ask.findViewById(R.id.ask_content_et)).setText("车辆长期占用消防通道。");
        ask.findViewById(R.id.ask_submit_btn).performClick();
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        ask.findViewById(R.id.ask_type_tv).performClick();
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 of the type chooser is picked, and the new row is expected to show that type with
        // 0 answers.
        shadowOf(types).clickOnItem(2);
        ask.findViewById(R.id.ask_submit_btn).performClick();
        driver.settle(500);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        String questions = texts(fragment.getView());
        assertTrue(questions, questions.contains("消防通道被占用怎么办？") && questions.contains("安全  0个回答"));
    }
}
