package com.valdavex.orange.function.main.student;

import static com.valdavex.orange.LoggedInApp.fragment;
import static com.valdavex.orange.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdavex.orange.LoggedInApp;
import com.valdavex.orange.R;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.function.main.schedule.ScheduleFragment;
import com.valdavex.orange.model.response.WeekScheduleResponse;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The study and teacher tabs from the app's start, against the stand-in server's seeded classes and purchases. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabsTest {
    private static final long STUDENT = 1001;

    @Test
    public void studentSeesThisAndNextWeeksClassesAndPagesTheWeek() {
        MainActivity main = LoggedInApp.start(STUDENT);
        main.findViewById(R.id.main_tab_study).performClick();
        ScheduleFragment schedule = fragment(main, ScheduleFragment.class,
                f -> f.getView() != null && f.requireView().findViewById(R.id.rl_scheduleSearch).getVisibility() == View.VISIBLE);
        XRecyclerView list = schedule.requireView().findViewById(R.id.rv_list);
        waitFor("the classes", () -> !list.isDataEmpty());
        // the classes of the lessons the student bought, from today to the end of next week
        assertEquals(Arrays.asList("C901", "C902", "C903", "C904"), ids(list.getAdapter()));

        RecyclerView week = schedule.requireView().findViewById(R.id.rv_week);
        TextView weekDate = schedule.requireView().findViewById(R.id.tv_weekDate);
        CharSequence thisWeek = weekDate.getText().toString();
        waitFor("this week's days", () -> ids(week.getAdapter()).contains("C901"));
        schedule.requireView().findViewById(R.id.iv_weekNext).performClick();
        waitFor("next week's days", () -> ids(week.getAdapter()).contains("C904"));
        assertFalse(ids(week.getAdapter()).contains("C901"));
        assertNotEquals(thisWeek, weekDate.getText().toString());
    }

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
