/*
 * Drives the student and teacher tabs of MainActivity under Robolectric, with each test starting
 * the app logged in as a fixed user id. Each test then checks what the views' adapters hold
 * against rows kept in StandInState. The study tab's schedule, week grid, bought lessons and
 * per-org lessons and resources are read back through the ids and lessonIds helpers at the end.
 * The tests that edit StandInState rows directly put them back in finally blocks, so the seed that
 * the other tests rely on is left as it was.
 */
package com.valdavex.orange.function.main.student;

import static com.valdavex.orange.LoggedInApp.fragment;
import static com.valdavex.orange.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.valdavex.orange.LoggedInApp;
import com.valdavex.orange.R;
import com.valdavex.orange.adapter.LessonAdapter;
import com.valdavex.orange.adapter.ResourcesAdapter;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.function.main.mine.lessons.bought.MyBoughtLessonsFragment;
import com.valdavex.orange.function.main.schedule.ScheduleFragment;
import com.valdavex.orange.function.main.student.org.ContentListByOrgFragment;
import com.valdavex.orange.function.main.teacher.class_begins.ClassBeginsFragment;
import com.valdavex.orange.model.entity.UserInfoBean;
import com.valdavex.orange.model.response.LessonResponse;
import com.valdavex.orange.model.response.ResourcesResponse;
import com.valdavex.orange.model.response.WeekScheduleResponse;
import com.valdavex.standin.StandInServer;
import com.valdavex.standin.StandInState;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The study and teacher tabs from the app's start, against the stand-in server's seeded classes and purchases. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabsTest {
    /**
     * The student account that LoggedInApp.start logs in as and whose users and purchases rows are
     * looked up by userId; the restored purchase in the refund test is written under it too.
     */
    private static final long STUDENT = 1001;
    /**
     * The teacher account, whose class code StandInState.codes keeps under "classroom:" followed
     * by this id.
     */
    private static final long TEACHER = 1002;

    @Test
    public void studentSeesThisAndNextWeeksClassesAndPagesTheWeek() {
        MainActivity main = LoggedInApp.start(STUDENT);
        main.findViewById(R.id.main_tab_study).performClick();
        // fragment takes a predicate; the schedule counts as ready only once its view exists and
        // rl_scheduleSearch is visible, which the code search at the end of this test relies on.
        ScheduleFragment schedule = fragment(main, ScheduleFragment.class,
                f -> f.getView() != null && f.requireView().findViewById(R.id.rl_scheduleSearch).getVisibility() == View.VISIBLE);
        XRecyclerView list = schedule.requireView().findViewById(R.id.rv_list);
        // Reading the ids only after the list stops being empty keeps the order check from running
        // on an adapter the server has not filled yet.
        waitFor("the classes", () -> !list.isDataEmpty());
        // the classes of the lessons the student bought, from today to the end of next week
        assertEquals(Arrays.asList("C901", "C902", "C903", "C904"), ids(list.getAdapter()));

        RecyclerView week = schedule.requireView().findViewById(R.id.rv_week);
        TextView weekDate = schedule.requireView().findViewById(R.id.tv_weekDate);
        // The week label is copied into a String now, so it can be compared with the label after
        // paging forward and back.
        CharSequence thisWeek = weekDate.getText().toString();
        // The week grid has its own adapter and is waited on separately; C901 is the class that
        // must appear in the current week, since it is gone after paging forward.
        waitFor("this week's days", () -> ids(week.getAdapter()).contains("C901"));
        // each day's classes stand in its column, Monday first
        List<?> cells = ((BaseQuickAdapter<?, ?>) week.getAdapter()).getData();
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i) != null) {
                String start = ((WeekScheduleResponse) cells.get(i)).getFactStartTime();
                // The slot index mod 7 must equal the weekday of the first ten characters of
                // getFactStartTime, counted from Monday as 0. For example, a Wednesday start has
                // getValue 3, so it must sit at index 2, 9, 16 and so on. The start string is
                // passed as the failure message.
                assertEquals(start, i % 7, LocalDate.parse(start.substring(0, 10)).getDayOfWeek().getValue() - 1);
            }
        }
        // iv_weekNext moves one week on: C904 must appear and C901 must drop out, so the grid is
        // replaced rather than appended to, and the label changes.
        schedule.requireView().findViewById(R.id.iv_weekNext).performClick();
        waitFor("next week's days", () -> ids(week.getAdapter()).contains("C904"));
        assertFalse(ids(week.getAdapter()).contains("C901"));
        assertNotEquals(thisWeek, weekDate.getText().toString());
        // today's week again
        schedule.requireView().findViewById(R.id.tv_today).performClick();
        // tv_today brings back both the C901 cell and the exact label captured before paging.
        waitFor("today's week", () -> ids(week.getAdapter()).contains("C901"));
        assertEquals(thisWeek, weekDate.getText().toString());

        // a class code sent from the keyboard's search key is joined: the server answers that its class is over
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The permissions and the saved NEED_OPERATE_GUIDE flag are set before the search action,
        // so they are in place when the join runs.
        OnlineLocalInfo.saveRemoteData("NEED_OPERATE_GUIDE", true);
        TextView code = schedule.requireView().findViewById(R.id.et_search);
        code.setText("70006");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key would, sending
        // whatever et_search holds.
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The join's outcome is read only from the latest Toast, whose text must match exactly.
        waitFor("the join's answer", () -> "课堂已结束".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void studentFiltersBoughtLessonsRefundsAPrivateOneAndTurnsTheReminderOn() {
        // StandInServer.start().state exposes the server's tables, which this test reads to check
        // the refund and reminder and edits to restore them.
        StandInState state = StandInServer.start().state;
        MainActivity main = LoggedInApp.start(STUDENT);
        main.findViewById(R.id.main_tab_study).performClick();
        ((ViewPager) main.findViewById(R.id.vp_student)).setCurrentItem(1);
        // Page 1 of vp_student is the bought-lessons list; this predicate needs nothing beyond the
        // view existing.
        MyBoughtLessonsFragment bought = fragment(main, MyBoughtLessonsFragment.class, f -> f.getView() != null);
        XRecyclerView list = bought.requireView().findViewById(R.id.rv_list);
        // Waiting for exactly three rows, rather than for a non-empty list, lets the order check
        // below see the whole list.
        waitFor("the bought lessons", () -> lessonIds(list).size() == 3);
        assertEquals(Arrays.asList("L702", "L703", "L790"), lessonIds(list));
        // courses only, then every kind again
        CompoundButton courses = bought.requireView().findViewById(R.id.switch_lessonMicroBought);
        // The filter switch is clicked twice, so the list must drop to two rows and come back to
        // three; which lesson leaves is not checked.
        courses.performClick();
        waitFor("the courses", () -> lessonIds(list).size() == 2);
        courses.performClick();
        waitFor("every kind", () -> lessonIds(list).size() == 3);

        // The user row is held as a JsonObject, so the reminder flag the app writes can be polled
        // on it and removed from it in finally.
        JsonObject user = state.first("users", "userId", STUDENT);
        try {
            // the private lesson's delete, under a swipe of its row, asks its refund
            int row = lessonIds(list).indexOf("L790");
            RecyclerView rows = list.getRecyclerView();
            // A RecyclerView that has not been laid out has no bound holders, so it is measured
            // and laid out at 480 by 800 pixels before findViewHolderForAdapterPosition is asked
            // for the row.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 800);
            // The delete button is clicked directly, without any swipe gesture.
            rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_deleteLesson).performClick();
            waitFor("the refund", () -> !lessonIds(list).contains("L790"));
            // Exactly one refund row for L790 and no purchase row must remain, so the refund has
            // to both record itself and drop the purchase.
            assertEquals(1, state.where("refunds", "lessonId", "L790").size());
            assertTrue(state.where("purchases", "lessonId", "L790").isEmpty());

            CompoundButton reminder = bought.requireView().findViewById(R.id.switch_lessonMicroMemory);
            assertFalse(reminder.isChecked());
            // The switch is marked pressed before the click, as a finger on it would leave it.
            reminder.setPressed(true);
            reminder.performClick();
            // Turning the reminder on must store playbackNotification as 0 on the server's user
            // row, and the switch must then read as checked.
            waitFor("the reminder", () -> user.has("playbackNotification") && user.get("playbackNotification").getAsInt() == 0);
            waitFor("the switch", reminder::isChecked);
        } finally {
            // The writes are undone even when an assertion fails: the reminder flag is removed,
            // and if the refund removed the L790 purchase, it is added back with only userId and
            // lessonId.
            user.remove("playbackNotification");
            if (state.where("purchases", "lessonId", "L790").isEmpty()) {
                JsonObject purchase = new JsonObject();
                purchase.addProperty("userId", STUDENT);
                purchase.addProperty("lessonId", "L790");
                state.table("purchases").add(purchase);
            }
        }
    }

    @Test
    public void studentSeesTheLessonsAndResourcesOfTheirOrgsAndSwitchesThem() {
        MainActivity main = LoggedInApp.start(STUDENT);
        main.findViewById(R.id.main_tab_study).performClick();
        ViewPager pager = main.findViewById(R.id.vp_student);
        // The pager is waited on until it has four pages, so that pages 2 and 3 can be selected.
        waitFor("the org tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        pager.setCurrentItem(2);
        // Pages 2 and 3 both host a ContentListByOrgFragment, so the predicate tells them apart by
        // the type of their list's adapter: LessonAdapter here, ResourcesAdapter for page 3.
        ContentListByOrgFragment lessons = fragment(main, ContentListByOrgFragment.class,
                f -> f.getView() != null && ((XRecyclerView) f.requireView().findViewById(R.id.rv_list)).getAdapter() instanceof LessonAdapter);
        XRecyclerView lessonList = lessons.requireView().findViewById(R.id.rv_list);
        waitFor("the org's lessons", () -> !lessonList.isDataEmpty());
        // The label must name the student's current org, and every lesson row must carry orgId 1
        // and gradeId 7.
        assertEquals("Sunrise School", ((TextView) lessons.requireView().findViewById(R.id.tv_orgList)).getText().toString());
        for (Object lesson : lessonList.getAdapter().getData()) {
            assertEquals(1, ((LessonResponse) lesson).getOrgId());
            assertEquals(7, ((LessonResponse) lesson).getGradeId());
        }

        pager.setCurrentItem(3);
        ContentListByOrgFragment resources = fragment(main, ContentListByOrgFragment.class,
                f -> f.getView() != null && ((XRecyclerView) f.requireView().findViewById(R.id.rv_list)).getAdapter() instanceof ResourcesAdapter);
        XRecyclerView resourceList = resources.requireView().findViewById(R.id.rv_list);
        waitFor("the org's resources", () -> !resourceList.isDataEmpty());
        List<String> names = new ArrayList<>();
        for (Object resource : resourceList.getAdapter().getData()) {
            // Every resource must belong to org 1, and "Grammar slides" must be among their names.
            assertEquals(1, ((ResourcesResponse) resource).getOrgId());
            names.add(((ResourcesResponse) resource).getCoursewareName());
        }
        assertTrue(names.contains("Grammar slides"));

        // the student's other org, picked from the org list, is loaded instead
        StandInState state = StandInServer.start().state;
        // A deep copy of L701 is renamed L720 and moved to org 2, so the other org has exactly one
        // lesson and L701 itself is left unchanged.
        JsonObject lesson = state.first("lessons", "lessonId", "L701").deepCopy();
        lesson.addProperty("lessonId", "L720");
        lesson.addProperty("orgId", 2);
        state.table("lessons").add(lesson);
        try {
            resources.requireView().findViewById(R.id.tv_orgList).performClick();
            // tv_orgList opens a PopupWindow; its org list is taken from the latest popup that
            // Robolectric recorded.
            RecyclerView orgs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_orgList);
            orgs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            orgs.layout(0, 0, 480, 800);
            // Position 1 is the second org in the popup, which the assertions expect to have id 2
            // and the name Lakeside Academy.
            orgs.findViewHolderForAdapterPosition(1).itemView.performClick();
            // The choice is read back from UserInfoBean, and the lessons page below must show the
            // same org without a click of its own.
            assertEquals(2, UserInfoBean.Companion.get().getCheckOrgId());
            assertEquals("Lakeside Academy", ((TextView) resources.requireView().findViewById(R.id.tv_orgList)).getText().toString());
            // The other org has no resources, so the resources list must empty.
            waitFor("the other org's resources", resourceList::isDataEmpty);
            pager.setCurrentItem(2);
            waitFor("the other org's lessons", () -> lessonIds(lessonList).equals(Arrays.asList("L720")));
            assertEquals("Lakeside Academy", ((TextView) lessons.requireView().findViewById(R.id.tv_orgList)).getText().toString());
        } finally {
            // Removes the L720 row added above, even on failure, so the lessons table keeps its
            // seed.
            state.table("lessons").remove(lesson);
        }
    }

    @Test
    public void teacherGetsTheClassCodeForAQuickStartAndSeesTheirClasses() {
        StandInState state = StandInServer.start().state;
        MainActivity main = LoggedInApp.start(TEACHER);
        main.findViewById(R.id.main_tab_begin).performClick();
        ClassBeginsFragment begins = fragment(main, ClassBeginsFragment.class, f -> f.getView() != null);
        TextView code = begins.requireView().findViewById(R.id.tv_create_code);
        waitFor("the class code", () -> code.getText().length() > 0);
        // The shown code must be the one StandInState.codes keeps for this teacher, and the
        // lesson-name hint must end with it in brackets; a code 123456, for example, gives a hint
        // ending in "(123456)".
        assertEquals(state.codes.get("classroom:" + TEACHER), code.getText().toString());
        assertTrue(((TextView) begins.requireView().findViewById(R.id.et_lessonName)).getHint().toString().endsWith("(" + code.getText() + ")"));

        ((ViewPager) main.findViewById(R.id.vp_teacher)).setCurrentItem(1);
        ScheduleFragment schedule = fragment(main, ScheduleFragment.class, f -> f.getView() != null);
        XRecyclerView list = schedule.requireView().findViewById(R.id.rv_list);
        waitFor("the classes", () -> !list.isDataEmpty());
        // Only ids starting with C9 are compared, since the list may hold other classes too.
        List<String> seeded = new ArrayList<>();
        for (String id : ids(list.getAdapter())) {
            if (id.startsWith("C9")) {
                seeded.add(id);
            }
        }
        // the classes the teacher gives, from today to the end of next week, by their start
        assertEquals(Arrays.asList("C901", "C902", "C903", "C905", "C904"), seeded);
    }

    /**
     * Lesson ids in adapter order. Returns an empty list while the XRecyclerView has no adapter,
     * so wait conditions can call it before the list is set up.
     */
    private static List<String> lessonIds(XRecyclerView list) {
        List<String> ids = new ArrayList<>();
        if (list.getAdapter() == null) {
            return ids;
        }
        for (Object item : list.getAdapter().getData()) {
            ids.add(((LessonResponse) item).getLessonId());
        }
        return ids;
    }

    /**
     * Classroom ids of the non-null items in a BaseQuickAdapter, in order. Serves both the
     * schedule list and the week grid, whose empty slots are null.
     */
    private static List<String> ids(RecyclerView.Adapter<?> adapter) {
        List<String> ids = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) adapter).getData()) {
            if (item != null) {
                ids.add(((WeekScheduleResponse) item).getClassroomId());
            }
        }
        return ids;
    }
}
