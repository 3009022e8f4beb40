/*
 * Tests the online classroom's class tools from the teacher's app against the server behind
 * ClassroomRun, with the students played through server calls (run.as) and IM commands. Most tests
 * log the teacher in, start a live class and have two students join. Each then taps a popup entry
 * to open a tool, takes the Activity that was started and drives its views. Results are checked
 * both on screen and in the records the server kept. Each test gets a fresh ClassroomRun, and the
 * run is ended afterwards.
 */
package com.valdavex.onlinelib;

import static com.valdavex.onlinelib.ClassroomRun.LIN;
import static com.valdavex.onlinelib.ClassroomRun.TEACHER;
import static com.valdavex.onlinelib.ClassroomRun.ZHAO;
import static com.valdavex.onlinelib.ClassroomRun.idle;
import static com.valdavex.onlinelib.ClassroomRun.layOut;
import static com.valdavex.onlinelib.ClassroomRun.next;
import static com.valdavex.orange.LoggedInApp.await;
import static com.valdavex.orange.LoggedInApp.fragment;
import static com.valdavex.orange.LoggedInApp.texts;
import static com.valdavex.orange.LoggedInApp.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valdavex.onlinelib.onlineClassroom.begin.OnlineBeginUtil;
import com.valdavex.onlinelib.onlineClassroom.extend.answerFirst.AnswerFirstActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.call_sign.CallSignActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical.ClassroomStatisticalActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical.classStatistical.ClassStatisticalFragment;
import com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical.homeworkReport.HomeworkReportFragment;
import com.valdavex.onlinelib.onlineClassroom.extend.courseware.CourseWareActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.FastVoteActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.history.VoteHistoryActivity;
import com.valdavex.onlinelib.onlineClassroom.firstCreateCLassGuide.OperateGuideActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;
import com.valdavex.onlinelib.onlineClassroom.online.group.onlinePeople.OnlinePeopleFragment;
import com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.WhiteBoardFragment;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The class tools of the online classroom (votes, answer-first, call sign, courseware, class
 * statistics, the first class's guide) from the teacher's app, in a live class against the
 * stand-in server, the students played through it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassToolsTest {
    /**
     * The class type passed to teacherStarts and to createOnline.
     */
    private static final int LIVE = 3;

    private ClassroomRun run;
    /**
     * The classroom screen started by the teacher. Tool helpers tap on it.
     */
    private Activity screen;

    @Before
    public void setUp() {
        run = new ClassroomRun();
    }

    @After
    public void tearDown() {
        // Ends the run so its class and server state do not carry into the next test.
        run.end();
    }

    private void classWithTwoStudents() {
        run.logIn(TEACHER);
        // The students join with the code and group id of the class just started.
        screen = run.teacherStarts(LIVE);
        run.playStudentJoins(LIN, run.code(), run.groupId());
        run.playStudentJoins(ZHAO, run.code(), run.groupId());
    }

    @Test
    public void aFirstClassShowsTheOperateGuide() {
        run.logIn(TEACHER);
        // With NEED_OPERATE_GUIDE false, createOnline opens the guide first. Closing the guide
        // sets the flag to true.
        OnlineLocalInfo.saveRemoteData("NEED_OPERATE_GUIDE", false);
        Activity host = ClassroomRun.host();
        boolean[] result = new boolean[2];
        // The callback records that it ran and what it was passed. Both are checked once the guide
        // has closed.
        new OnlineBeginUtil().createOnline(host, success -> {
            result[0] = true;
            result[1] = success;
        }, null, LIVE, "Maths", "", 1, false);
        // The first activity started is the guide, not the class.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(OperateGuideActivity.class.getName(), started.getComponent().getClassName());
        OperateGuideActivity guide = org.robolectric.Robolectric.buildActivity(OperateGuideActivity.class, started).setup().get();
        // Tapping the background closes the guide and sets the flag, so the guide is not shown for
        // the next class.
        guide.findViewById(R.id.bg_operate_guide).performClick();
        assertTrue(guide.isFinishing());
        assertTrue((boolean) OnlineLocalInfo.getRemoteData("NEED_OPERATE_GUIDE", false));
        // the class starts once the guide is closed
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, shadowOf(guide).getResultIntent());
        await(() -> result[0]);
        assertTrue(result[1]);
    }

    @Test
    public void theTeacherStartsAVoteStudentsAnswerAndTheCountsShow() {
        classWithTwoStudents();
        FastVoteActivity create = open(addTool(R.id.tv_add_quickVote), FastVoteActivity.class);
        ((EditText) create.findViewById(R.id.et_voteContent)).setText("2 + 2 = ?");
        // The form shows option rows, and the first two get the answers 4 and 5.
        LinearLayout options = create.findViewById(R.id.ll_voteList);
        ((EditText) options.getChildAt(0).findViewById(R.id.et_voteOption)).setText("4");
        ((EditText) options.getChildAt(1).findViewById(R.id.et_voteOption)).setText("5");
        create.findViewById(R.id.btn_fastVote).performClick();
        // The vote record appears on the server once the teacher's app has created it. The test
        // reads its ids from there.
        await(() -> !run.records("votes", "classroomId", run.room()).isEmpty());
        JsonObject vote = run.records("votes", "classroomId", run.room()).get(0);
        String voteId = vote.get("voteId").getAsString();
        // Options keep their list order, so index 0 is "4" and index 1 is "5".
        String four = vote.getAsJsonArray("voteOptionList").get(0).getAsJsonObject().get("optionId").getAsString();
        String five = vote.getAsJsonArray("voteOptionList").get(1).getAsJsonObject().get("optionId").getAsString();
        // On the teacher's screen, the voting view becomes visible once the vote is live.
        View panel = screen.findViewById(R.id.voteView);
        await(() -> panel.findViewById(R.id.votingView).getVisibility() == View.VISIBLE);

        // Lin chooses 4, Zhao 5; a second answer of Lin's is refused
        playAnswer(LIN, "im1001", voteId, four);
        playAnswer(ZHAO, "im1003", voteId, five);
        // A second answer from LIN must be refused. The server's message text is compared exactly
        // as it stands.
        assertEquals("已经投过票了", run.as(LIN, "vote/subOption?voteId=" + voteId + "&optionIds=" + five).get("msg").getAsString());
        // Two voters pick different options, so each option shows 1 person of 2, which is
        // "(50.0%)".
        String half = "1" + screen.getString(R.string.person) + " (50.0%)";
        // Two matches are expected, one for each option.
        await(() -> texts(panel.findViewById(R.id.votingView)).stream().filter(half::equals).count() == 2);

        // the teacher ends it: the result, and the details per option
        panel.findViewById(R.id.btn_voteSubmit).performClick();
        // Ending the vote swaps to the statistics view, and the server record's voteEnd becomes 1.
        await(() -> panel.findViewById(R.id.voteStatisticalView).getVisibility() == View.VISIBLE);
        await(() -> run.records("votes", "voteId", voteId).get(0).get("voteEnd").getAsInt() == 1);
        assertEquals(2, texts(panel.findViewById(R.id.voteStatisticalView)).stream().filter(half::equals).count());
        // Lets posted work finish before the details link is tapped.
        idle();
        panel.findViewById(R.id.tv_voteD_details).performClick();
        // The details list each voter by name.
        await(() -> texts(panel.findViewById(R.id.voteDetailsView)).containsAll(List.of("Lin Student", "Zhao Student")));

        // and the class's history
        VoteHistoryActivity history = open(VoteHistoryActivity::start, VoteHistoryActivity.class);
        // XRecyclerView wraps the RecyclerView that holds the rows.
        RecyclerView list = ((com.zenbetor.me2.library.customView.recycler.XRecyclerView) history.findViewById(R.id.rv_list)).getRecyclerView();
        // Rows are bound only when the list is laid out, so each poll lays it out before reading
        // its texts.
        await(() -> {
            layOut(list);
            // The history entry puts the vote's number and "、" before its question.
            return texts(list).contains("1、2 + 2 = ?") && texts(list).stream().filter(half::equals).count() == 2;
        });
    }

    @Test
    public void answerFirstPicksTheFirstStudent() {
        classWithTwoStudents();
        // Opens the group panel on the people page before the race starts.
        inGroup(OnlinePeopleFragment.class);
        AnswerFirstActivity race = open(addTool(R.id.tv_add_answerFirst), AnswerFirstActivity.class);
        // Starting the race makes the server record a round for this room.
        race.findViewById(R.id.btn_answerFirstControl).performClick();
        await(() -> !run.records("answerFirsts", "classroomId", run.room()).isEmpty());

        // Zhao is first, then Lin: the teacher's app calls Zhao to speak
        playAnswerFirst(ZHAO, "im1003", "Zhao Student");
        // ZHAO answers before LIN, so ZHAO is the one picked.
        playAnswerFirst(LIN, "im1001", "Lin Student");
        // Only the first student becomes an interaction member, and the race activity closes once
        // a student is picked.
        await(() -> OnlineManager.getInstance().isInteractionMemberExists("im1003"));
        assertFalse(OnlineManager.getInstance().isInteractionMemberExists("im1001"));
        assertTrue(race.isFinishing());
        JsonObject round = run.records("answerFirsts", "classroomId", run.room()).get(0);
        // The server keeps answers in arrival order, so ZHAO's comes first.
        assertEquals(ZHAO, round.getAsJsonArray("answers").get(0).getAsJsonObject().get("userId").getAsLong());
    }

    @Test
    public void aCallSignListsTheSignedAndTheUnsigned() {
        classWithTwoStudents();
        // tool opens entries of the screen's more menu, while addTool uses the board's add popup.
        CallSignActivity setting = open(tool(R.id.tv_call_sign), CallSignActivity.class);
        // one call sign, at once
        setting.findViewById(R.id.iv_callSignMinus).performClick();
        setting.findViewById(R.id.iv_callSignMinus).performClick();
        setting.findViewById(R.id.tv_startCallSign).performClick();
        await(() -> !run.records("callSigns", "classroomId", run.room()).isEmpty());
        // The batch number ties a student's sign-in to this call.
        String batchNo = run.records("callSigns", "classroomId", run.room()).get(0).get("batchNo").getAsString();
        // Only LIN signs in. A result of 0 means the server accepted it.
        assertEquals(0, run.as(LIN, "classInfo/studentSign?classroomId=" + run.room() + "&batchNo=" + batchNo).get("result").getAsInt());

        // Opening the tool again shows its results, and tab index 1 holds the sign-in results.
        CallSignActivity result = open(tool(R.id.tv_call_sign), CallSignActivity.class);
        com.google.android.material.tabs.TabLayout tabs = result.findViewById(R.id.tab_callSign);
        tabs.getTabAt(1).select();
        // The summary counts two students, one of whom signed at least once. The unsigned list
        // holds one name, ZHAO's.
        await(() -> texts(result.findViewById(R.id.group_signResultContent)).containsAll(
                List.of("合计2人，至少签到1次1人", "未签到名单 1人", "Zhao Student")));
    }

    @Test
    public void theCoursewareListOpensOne() {
        classWithTwoStudents();
        // The courseware list is opened from the board's add-tools popup.
        CourseWareActivity coursewares = open(addTool(R.id.tv_add_replace_ppt), CourseWareActivity.class);
        RecyclerView list = ((com.zenbetor.me2.library.customView.recycler.XRecyclerView) coursewares.findViewById(R.id.rv_list)).getRecyclerView();
        // Polls until the rows for all three coursewares are bound.
        await(() -> {
            layOut(list);
            return texts(list).containsAll(List.of("Fractions worksheet", "Grammar slides", "Equations exam"));
        });
        // position maps the row that shows the name to its adapter position, and that row is then
        // tapped.
        list.findViewHolderForAdapterPosition(position(list, "Grammar slides")).itemView.performClick();
        assertTrue(coursewares.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(coursewares).getResultCode());
        // The chosen courseware's id comes back in the Intent_args_00 extra. "R2" is the value
        // expected for that row.
        assertEquals("R2", shadowOf(coursewares).getResultIntent().getStringExtra("Intent_args_00"));
        // the board, told, replaces its courseware with the chosen one's pages once the teacher agrees
        shadowOf(screen).receiveResult(coursewares.getIntent(), Activity.RESULT_OK, shadowOf(coursewares).getResultIntent());
        idle();
        // The latest dialog asks the teacher to agree. Submitting it lets the board take on the
        // new pages.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        await(() -> !RTSService.getInstance().pptBoardPages.isEmpty());
        // The first page carries the chosen courseware's file address.
        assertEquals("https://files.example/grammar-slides.pptx", RTSService.getInstance().pptBoardPages.get(0).getUrl());
    }

    @Test
    public void theClassStatisticsAndHomeworkReportOpen() {
        classWithTwoStudents();
        // Sets the homework id directly on the shared OnlineManager, so the report's address
        // should carry 7.
        OnlineManager.getInstance().mHomeworkId = 7;
        ClassroomStatisticalActivity statistics = open(tool(R.id.tv_classroom_statistical), ClassroomStatisticalActivity.class);
        // Lets the fragments attach before their web views are looked for.
        idle();
        await(() -> loaded(statistics, ClassStatisticalFragment.class) != null);
        // The statistics page loads an address for this classroom.
        assertTrue(loaded(statistics, ClassStatisticalFragment.class).contains("statistics?classroomId=" + run.room()));
        // the report's tab
        com.flyco.tablayout.SegmentTabLayout tabs = statistics.findViewById(R.id.stl_statistical_homework);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // Switching tabs loads the report page, whose address carries the homework id set above.
        await(() -> loaded(statistics, HomeworkReportFragment.class) != null);
        assertTrue(loaded(statistics, HomeworkReportFragment.class).contains("report?homeworkId=7"));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps an entry of the board's add-tools popup. */
    private Runnable addTool(int entry) {
        // Returned as a Runnable so that open can run it and then take the activity it started.
        return () -> {
            WhiteBoardFragment board = fragment((FragmentActivity) screen, WhiteBoardFragment.class);
            board.getView().findViewById(R.id.iv_increase).performClick();
            popupView(entry).performClick();
        };
    }

    /** Taps an entry of the classroom's tools popup. */
    private Runnable tool(int entry) {
        return () -> {
            screen.findViewById(R.id.iv_online_more).performClick();
            popupView(entry).performClick();
        };
    }

    private static View popupView(int id) {
        // Idles first, so the popup opened by the previous tap exists before it is fetched.
        idle();
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * Taps the group bar only when the panel is hidden, waits until the panel shows, and then
     * returns the fragment of the given type from the screen.
     */
    private <T extends androidx.fragment.app.Fragment> T inGroup(Class<T> page) {
        View panel = screen.findViewById(R.id.visible_onlineGroup);
        if (panel.getVisibility() != View.VISIBLE) {
            screen.findViewById(R.id.bar_onlineGroup).performClick();
        }
        await(() -> panel.getVisibility() == View.VISIBLE);
        idle();
        return fragment((FragmentActivity) screen, page);
    }

    /** A played student answers on the server and tells the class, as the student's app does. */
    private void playAnswer(long userId, String account, String voteId, String optionId) {
        // The student's answer is first stored on the server, where a result of 0 means it was
        // accepted.
        assertEquals(0, run.as(userId, "vote/subOption?voteId=" + voteId + "&optionIds=" + optionId).get("result").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("voteId", voteId);
        // The command carries userId as a string, while the server call above used the number.
        answer.addProperty("userId", String.valueOf(userId));
        answer.addProperty("optionId", optionId);
        // The answer is then sent as a team command to the class group from the student's account.
        ClassroomRun.teamCommand(run.groupId(), account, OnlineOptCommand.WHITE_VOTE_ANSWER, answer.toString());
    }

    /** A played student answers first: kept on the server, and told to the teacher. */
    private void playAnswerFirst(long userId, String account, String name) {
        assertEquals(0, run.as(userId, "classInfo/answerfirst?classroomId=" + run.room() + "&studentId=" + userId).get("result").getAsInt());
        // Unlike the vote answer, this command goes to the teacher's account "im1002" rather than
        // to the whole group.
        ClassroomRun.command(run.groupId(), account, "im1002", OnlineOptCommand.WHITE_STUDENT_ANSWER_FIRST,
                Transaction.pack(Transaction.studentAnswerFirst(account, name)));
    }

    /**
     * Looks only at the rows currently laid out. It gives -1 when none shows the name, for which
     * findViewHolderForAdapterPosition gives null.
     */
    private static int position(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return -1;
    }

    /** The address the page's web view loaded, or null. */
    private static String loaded(FragmentActivity screen, Class<? extends androidx.fragment.app.Fragment> type) {
        View page = null;
        // Keeps the view of the last fragment of the given type, or null when there is none.
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            page = type.isInstance(fragment) ? fragment.getView() : page;
        }
        List<WebView> views = page == null ? List.of() : views(page, WebView.class);
        // Reads only the first WebView in the page, and gives null when the page has none.
        return views.isEmpty() ? null : shadowOf(views.get(0)).getLastLoadedUrl();
    }

    /** Does the action and gives the activity the app started. */
    private <T extends Activity> T open(Runnable action, Class<T> type) {
        // The action taps the entry that starts the tool. next then brings up the activity that
        // was started, as an instance of type.
        action.run();
        // the app starts its tools from the activity on top
        return next(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), type);
    }
}
