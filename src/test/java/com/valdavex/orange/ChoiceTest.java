package com.valdavex.orange;

import static com.valdavex.orange.HomeTestSupport.find;
import static com.valdavex.orange.HomeTestSupport.next;
import static com.valdavex.orange.HomeTestSupport.row;
import static com.valdavex.orange.HomeTestSupport.rows;
import static com.valdavex.orange.HomeTestSupport.savedSession;
import static com.valdavex.orange.HomeTestSupport.startedIntent;
import static com.valdavex.orange.LoggedInApp.await;
import static com.valdavex.orange.LoggedInApp.fragment;
import static com.valdavex.orange.LoggedInApp.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdavex.onlinelib.entity.GradeBean;
import com.valdavex.orange.biz.GradeBiz;
import com.valdavex.orange.biz.LoginBiz;
import com.valdavex.orange.custom_view.SlidingTabLayout;
import com.valdavex.orange.function.choice.grade.ChoiceGradeActivity;
import com.valdavex.orange.function.choice.school.ChoiceSchoolActivity;
import com.valdavex.orange.function.choice.school.city.ChoiceCityActivity;
import com.valdavex.orange.function.choice.subject.ChoiceSubjectActivity;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.function.main.home_page.HomePageFragment;
import com.valdavex.orange.function.main.mine.info.UserInfoActivity;
import com.valdavex.orange.function.splash.SplashActivity;
import com.valdavex.orange.model.entity.UserInfoBean;
import com.valdavex.orange.model.response.OrgResponse;
import com.valdavex.orange.model.response.ProvinceCityResponse;
import com.valdavex.orange.model.response.SubjectResponse;
import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.utils.Database.DBUtil;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The choices against the stand-in server: a grade (a guest's first start), a school by province
 * and city, and the subjects that become the home page's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceTest {
    /**
     * Set before each test. The school test reads its users table under the lock.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        // Grades and kept subjects are stored in this database, so deleting it keeps one test's
        // choices out of the next.
        DBUtil.getInstance().deleteDatabase();
    }

    /** A guest without a grade must choose one before the main screen; the grade is kept. */
    @Test
    public void guestChoosesAGradeAndKeepsIt() {
        // a guest who has seen the welcome pages starts the app
        LocalInfo.saveRemoteData("AGREED_PRIVACY_POLICY", true);
        LocalInfo.saveRemoteData("AGREED_MOB_POLICY", true);
        LocalInfo.saveRemoteData("FIRST_USE", true);
        // No grade has been kept yet, so the splash leads to the grade choice rather than the main
        // screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ChoiceGradeActivity choice = next(ChoiceGradeActivity.class);
        XRecyclerView grades = choice.findViewById(R.id.rv_list);
        await(() -> !grades.isDataEmpty());
        // The server's grades in order: row 1 is Grade 8, which is picked below.
        assertEquals(Arrays.asList("Grade 7", "Grade 8", "Grade 10"), rows(grades, (GradeBean g) -> g.gradeName));

        // nothing chosen: the prompt asks for a grade, and back does not leave
        choice.findViewById(R.id.btn_choiceGrade).performClick();
        // Back is pressed through the method itself, and the screen must stay open.
        choice.onBackPressed();
        assertFalse(choice.isFinishing());

        // Tapping the row's check view of row 1 checks Grade 8.
        find(row(grades.getRecyclerView(), 1), R.id.ck_choiceGrade).performClick();
        // The view is looked up again from the row to read its checked state after the click.
        assertTrue(((CheckedTextView) find(row(grades.getRecyclerView(), 1), R.id.ck_choiceGrade)).isChecked());
        // The same choose button was already tapped above while nothing was chosen.
        later();
        choice.findViewById(R.id.btn_choiceGrade).performClick();
        assertTrue(choice.isFinishing());
        startedIntent(MainActivity.class);
        // The grade id and name are kept in LocalInfo and also set on the home page's GRADE_ID.
        assertEquals(8, LocalInfo.getGradeId());
        assertEquals("Grade 8", LocalInfo.getGradeName());
        assertEquals(8, HomePageFragment.Companion.getGRADE_ID());

        // kept: the next start opens the main screen at once
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A second splash now goes straight to the main screen, with no choice in between.
        startedIntent(MainActivity.class);
    }

    /** A user without a school finds the schools of a city, picks another province and city, and sets the school. */
    @Test
    public void userChoosesASchoolByProvinceAndCity() {
        // User 1020 starts without a school. The token login fills UserInfoBean, which the info
        // screen reads, and the wait checks that it now holds 1020.
        savedSession(1020, 7, "Grade 7");
        new LoginBiz().tokenLogin();
        await(() -> UserInfoBean.Companion.get().getUserId() == 1020);

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().visible().get();
        info.findViewById(R.id.labelItem_school).performClick();
        ChoiceSchoolActivity school = next(ChoiceSchoolActivity.class);
        XRecyclerView schools = school.findViewById(R.id.rv_list);
        await(() -> !schools.isDataEmpty());
        // the first city of the region list, and its schools
        assertEquals("Nanjing", ((TextView) school.findViewById(R.id.tv_choiceCity)).getText().toString());
        assertEquals(Arrays.asList("Sunrise School", "Riverside School"), rows(schools, (OrgResponse o) -> o.getOrgName()));

        school.findViewById(R.id.tv_choiceCity).performClick();
        // Robolectric doesn't start the asked-for screen itself, so the city screen is built from
        // the intent that the school screen asked with.
        ShadowActivity.IntentForResult asked = shadowOf(school).getNextStartedActivityForResult();
        ChoiceCityActivity cities = Robolectric.buildActivity(ChoiceCityActivity.class, asked.intent).setup().visible().get();
        RecyclerView provinces = cities.findViewById(R.id.rv_provinceList);
        // Row 1 of the provinces is Zhejiang. Clicking it fills the city list, whose row 1 is
        // Ningbo.
        assertEquals("Zhejiang", ((TextView) find(row(provinces, 1), R.id.tv_province)).getText().toString());
        row(provinces, 1).performClick();
        RecyclerView cityList = cities.findViewById(R.id.rv_cityList);
        assertEquals("Ningbo", ((TextView) find(row(cityList, 1), R.id.ck_choiceCity)).getText().toString());
        find(row(cityList, 1), R.id.ck_choiceCity).performClick();
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent picked = shadowOf(cities).getResultIntent();
        // The picked city comes back as a Serializable extra under "Intent_args_00", and Ningbo's
        // compartment id is 3302.
        ProvinceCityResponse city = (ProvinceCityResponse) picked.getSerializableExtra("Intent_args_00");
        assertEquals(3302, city.getCompartmentId());

        // Handing the result back by hand is what makes the school screen reload its list for
        // Ningbo.
        shadowOf(school).receiveResult(asked.intent, Activity.RESULT_OK, picked);
        // Waits until Ningbo's one school has replaced Nanjing's two.
        await(() -> rows(schools, (OrgResponse o) -> o.getOrgName()).equals(List.of("Harbour Middle School")));
        row(schools.getRecyclerView(), 0).performClick();
        // tv_submit confirms the dialog for the tapped school.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        await(school::isFinishing);

        // Harbour Middle School is org 3. The cached user and the server's row must both hold it.
        assertEquals(3, UserInfoBean.Companion.get().getOrgId());
        assertEquals("Harbour Middle School", UserInfoBean.Companion.get().getOrgName());
        synchronized (server.state) {
            assertEquals(3, server.state.first("users", "userId", 1020).get("orgId").getAsInt());
        }
    }

    /** The subjects a user picks are kept and become the home page's tabs after its own two. */
    @Test
    public void pickedSubjectsBecomeTheHomeTabs() {
        savedSession(1001, 7, "Grade 7");
        // Grades are loaded into the database first, and the main screen is built only once the
        // list there isn't empty.
        new GradeBiz().requestGradeToDB(null);
        await(() -> !DBUtil.saveGetDBList(null, GradeBean.class).isEmpty());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomePageFragment home = fragment(main, HomePageFragment.class);
        SlidingTabLayout tabs = home.requireView().findViewById(R.id.tab_homePage);
        // until a choice, all subjects of the grade
        await(() -> tabs.getTabCount() == 4);
        assertEquals("Maths", tabs.getTitleView(2).getText().toString());

        home.requireView().findViewById(R.id.iv_choiceSubject).performClick();
        ChoiceSubjectActivity choice = next(ChoiceSubjectActivity.class);
        XRecyclerView subjects = choice.findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("Maths", "English"), rows(subjects, (SubjectResponse s) -> s.getSubjectName()));
        // Maths starts checked, as every subject does before a choice, so tapping it unchecks it
        // and leaves English alone.
        find(row(subjects.getRecyclerView(), 0), R.id.ck_choiceGrade).performClick();
        assertFalse(((CheckedTextView) find(row(subjects.getRecyclerView(), 0), R.id.ck_choiceGrade)).isChecked());
        choice.findViewById(R.id.btn_choiceGrade).performClick();
        assertTrue(choice.isFinishing());

        // Three tabs now: the page's own two plus English at index 2.
        await(() -> tabs.getTabCount() == 3);
        assertEquals("English", tabs.getTitleView(2).getText().toString());
        List<SubjectResponse> kept = DBUtil.saveGetDBList(null, SubjectResponse.class);
        assertEquals(1, kept.size());
        // The database keeps one subject, English, with subject id 2.
        assertEquals(2, kept.get(0).getSubjectId());

        // chosen again later, the kept subject starts checked
        ChoiceSubjectActivity again = Robolectric.buildActivity(ChoiceSubjectActivity.class).setup().visible().get();
        XRecyclerView shown = again.findViewById(R.id.rv_list);
        // Row 1 (English) starts checked and row 0 (Maths) unchecked, which matches the one kept
        // subject.
        assertTrue(((CheckedTextView) find(row(shown.getRecyclerView(), 1), R.id.ck_choiceGrade)).isChecked());
        assertFalse(((CheckedTextView) find(row(shown.getRecyclerView(), 0), R.id.ck_choiceGrade)).isChecked());
    }
}
