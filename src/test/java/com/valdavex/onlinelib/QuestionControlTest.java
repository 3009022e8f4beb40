/*
 * Robolectric tests of the questions in the online classroom. The teacher side picks questions in
 * QuestionInputActivity and hands them back to the board's QuestionControlFragment; the student
 * side answers in QuestionAnswerActivity; the parsing and statistics screens read what the server
 * stores. setUp runs the library's app setup on the plain Application, points the online client at
 * its base address and starts IM before any test logs in. Screens are built by open and collected
 * in screens, which tearDown destroys in reverse order before ending the run. The server-reading
 * helpers hold the server state's lock while they read.
 */
package com.valdavex.onlinelib;

import static com.valdavex.orange.LoggedInApp.await;
import static com.valdavex.orange.LoggedInApp.fragment;
import static com.valdavex.orange.LoggedInApp.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdavex.im.IMManager;
import com.valdavex.im.message.attachment.IMCustomMessageAttachment;
import com.valdavex.onlinelib.api.OnlineHttp;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.api.QuestionRetrofitClient;
import com.valdavex.onlinelib.entity.Board;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.QuestionTreeBean;
import com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical.homeworkReport.HomeworkReportFragment;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;
import com.valdavex.onlinelib.onlineClassroom.online.mode.onlineLive.OnlineClassroomActivity;
import com.valdavex.onlinelib.onlineClassroom.questionControl.QuestionControlFragment;
import com.valdavex.onlinelib.onlineClassroom.questionControl.answer.QuestionAnswerActivity;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.QuestionInputActivity;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionPrivate.QuestionPrivateFragment;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionPublic.QuestionPublicFragment;
import com.valdavex.onlinelib.onlineClassroom.questionControl.ka_cha.KaChaActivity;
import com.valdavex.onlinelib.onlineClassroom.questionControl.parsing.QuestionParsingActivity;
import com.valdavex.onlinelib.onlineClassroom.questionControl.statistical.QuestionStatisticalActivity;
import com.valdavex.standin.BoardApi;
import com.valdavex.standin.ImApi;
import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.customView.x5webview.X5WebView;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;
import com.zenbetor.me2.library.utils.SharePref.Token;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Questions in the online classroom against the stand-in server: the teacher picks
 * questions from the public bank, the private catalogue and the homework and puts them on the
 * board, starts and ends answering, opens the parsing and the statistics; a student answers a
 * choice, a fill-in and a photo answer. The other side is played through the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the classroom is entered as OnlineClassroomTest enters it
public class QuestionControlTest {
    private static final long STUDENT = 1001;
    private static final long TEACHER = 1002;
    /**
     * Path prefix of the question bank's endpoints, passed with run.call.
     */
    private static final String QUESTION = "/hw.edu-platform.example/me2/api/";

    private ClassroomRun run;
    private StandInServer server;
    /**
     * Controllers of the screens built by open, torn down by tearDown.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        run = new ClassroomRun();
        server = run.server;
        Application app = RuntimeEnvironment.getApplication();
        // The application under @Config is a plain Application, so the library's app setup is run
        // here through an anonymous BaseApp.
        new BaseApp(app, 0, false, 0, 0, new Intent()) {
        }.onCreate();
        OnlineRetrofitClient.initUrl("https://cloud.app.example/online/api/");
        IMManager.INSTANCE.init(app);
    }

    @After
    public void tearDown() {
        // Goes from the last opened screen back to the first, skipping any already destroyed.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        run.end();
    }

    /** One question from each source, public, private and homework, goes onto the board. */
    @Test
    public void teacherPicksQuestionsFromEachSource() {
        QuestionControlFragment control = teacherInClass();
        QuestionInputActivity.start(control);
        QuestionInputActivity input = open(QuestionInputActivity.class);

        // the public bank: the knowledge tree, then the questions of a knowledge point
        tab(input, 0);
        // The public tab's knowledge tree; its seeded data has three nodes.
        XRecyclerView tree = fragment(input, QuestionPublicFragment.class).getView().findViewById(R.id.rv_list);
        await(() -> tree.getAdapter() != null && tree.getAdapter().getData().size() == 3);
        // The search icon of node K11 loads that point's questions into the shared question list.
        click(tree, node(tree, "K11"), R.id.iv_search);
        // The question list sits next to fl_qIWebHomework under the same parent, so it is found
        // from there.
        XRecyclerView questions = ((View) input.findViewById(R.id.fl_qIWebHomework).getParent()).findViewById(R.id.rv_list);
        await(() -> ids(questions).equals("[501]"));
        // Tapping a row selects that question.
        row(questions.getRecyclerView(), 0).performClick();

        // the private catalogue: a paper's questions
        tab(input, 1);
        XRecyclerView catalogue = fragment(input, QuestionPrivateFragment.class).getView().findViewById(R.id.rv_list);
        await(() -> catalogue.getAdapter() != null && catalogue.getAdapter().getData().size() == 2);
        // The search icon of paper P11 fills the same question list with the paper's questions,
        // 502 and 503.
        click(catalogue, node(catalogue, "P11"), R.id.iv_search);
        await(() -> ids(questions).equals("[502, 503]"));
        row(questions.getRecyclerView(), 0).performClick();
        row(questions.getRecyclerView(), 1).performClick();

        // the homework: a group's homework opens its report, whose page hands a question on
        tab(input, 2);
        ViewGroup groups = input.findViewById(R.id.ll_question_homework);
        await(() -> groups.getChildCount() == 1);
        // Tapping the group's name loads its homework list.
        groups.getChildAt(0).findViewById(R.id.tv_ghw_name).performClick();
        XRecyclerView homework = groups.getChildAt(0).findViewById(R.id.rv_list);
        await(() -> homework.getAdapter() != null && homework.getAdapter().getData().size() == 1);
        row(homework.getRecyclerView(), 0).performClick();
        HomeworkReportFragment report = fragment(input, HomeworkReportFragment.class);
        // Plays the report page handing question 504 on, with the question's JSON taken from the
        // question bank.
        report.choiceQuestion(true, "504",
                run.call(TEACHER, QUESTION + "teacher/chosenQuestionList?questionIds=504").getAsJsonArray("data").get(0).toString());

        Button submit = input.findViewById(R.id.btn_qISubmit);
        // With four questions chosen the submit button is fully opaque and its label carries the
        // count 4.
        assertEquals(1f, submit.getAlpha(), 0);
        assertTrue(submit.getText().toString().contains("4"));
        submit.performClick();
        assertTrue(input.isFinishing());
        // The result is passed on by hand because the picker was built by Robolectric rather than
        // started for a result.
        control.onActivityResult(QuestionInputActivity.INPUT_QUESTION, Activity.RESULT_OK, shadowOf(input).getResultIntent());

        // four question pages on the board, and the class's questions on the server
        await(() -> examIds().equals("[501, 502, 503, 504]"));
        String classroomId = OnlineManager.getInstance().getRoom();
        // Each class question is stored as "id:auto"; the public and homework picks carry 1 and
        // the two private ones 2.
        await(() -> classQuestions(classroomId).equals("[501:1, 502:2, 503:2, 504:1]"));
    }

    /** The teacher starts answering on the question page and ends it; the class is told. */
    @Test
    public void teacherStartsAndEndsAnswering() throws Exception {
        QuestionControlFragment control = teacherInClass();
        putOnBoard(control, "501,502");
        String room = OnlineManager.getInstance().getGroupId();
        // The played student enters the room so the answer-state commands can be read from its
        // history.
        ImApi.enter(room, "im1001", null);
        Button button = control.getView().findViewById(R.id.btn_question_control);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(control.getString(R.string.end_answer), button.getText().toString());
        assertTrue(OnlineManager.getInstance().mAnswerIn);
        // Starting sends the state "1:501,502", i.e. start flag 1 and the questions on the board.
        await(() -> answerStates(room).contains("1:501,502"));
        later();
        button.performClick();
        assertEquals(control.getString(R.string.start_answer), button.getText().toString());
        assertFalse(OnlineManager.getInstance().mAnswerIn);
        // Ending sends a state whose start flag is 0.
        await(() -> answerStates(room).stream().anyMatch(state -> state.startsWith("0:")));
    }

    /** A student answers a choice, a fill-in and a photo answer; the server keeps them. */
    @Test
    public void studentAnswersAChoiceAFillInAndAPhoto() throws Exception {
        JsonObject info = run.playTeacherStarts(2);
        String classroomId = info.getAsJsonObject("classroomInfo").get("classroomId").getAsString();
        String groupId = info.getAsJsonObject("classroomInfo").get("cloudGroupId").getAsString();
        logIn(STUDENT);
        run.studentJoins(info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString());
        // Plays the teacher starting answering for questions 501, 502 and 503; the student's app
        // opens the answer screen on it.
        ImApi.sendCustom(groupId, "im1002", new IMCustomMessageAttachment(groupId, OnlineOptCommand.WHITE_QUESTION_ANSWER_STATE.getValue(),
                Transaction.pack(Transaction.questionAnswerState(1, 0, "501,502,503")), null).toJson(false));
        QuestionAnswerActivity answer = open(QuestionAnswerActivity.class);
        Button submit = answer.findViewById(R.id.btn_question_control);

        // the choice: option B
        View options = answer.findViewById(R.id.ll_question_answer);
        await(() -> options.getVisibility() == View.VISIBLE && submit.isEnabled());
        answer.findViewById(R.id.rb_option_b).performClick();
        submit.performClick();
        await(() -> answerOf(classroomId, "501") != null);
        assertEquals("B", answerOf(classroomId, "501").get("userAnswer").getAsString());
        // The server grades the choice; the stored answerResult for B is 0.
        assertEquals(0, answerOf(classroomId, "501").get("answerResult").getAsInt());

        // the fill-in is written on the board: the question area is sent as a photo
        await(() -> options.getVisibility() == View.GONE && submit.getVisibility() == View.VISIBLE && submit.isEnabled());
        submit.performClick();
        await(() -> answerOf(classroomId, "502") != null);
        // The fill-in is sent as an uploaded photo, so its stored answer is an upload's address.
        assertTrue(uploaded(answerOf(classroomId, "502").get("userAnswer").getAsString()));

        // the photo: taken with the camera, put on the board, then sent
        await(() -> submit.getVisibility() == View.VISIBLE && submit.isEnabled() && answerOf(classroomId, "503") == null);
        // An 8 by 8 PNG written to a temporary file is the photo the camera tap picks up.
        File photo = File.createTempFile("answer", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path is set in a system property for the camera tap and cleared in finally so later
        // tests do not see it.
        System.setProperty("orange.picker.image", photo.getPath());
        try {
            int before = server.state.table("uploads").size();
            answer.findViewById(R.id.iv_qa_camera).performClick();
            // The photo counts as taken once the server's uploads table has grown.
            await(() -> server.state.table("uploads").size() > before);
            // Lets the photo reach the board before the answer is sent.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            submit.performClick();
        } finally {
            System.clearProperty("orange.picker.image");
        }
        await(() -> answerOf(classroomId, "503") != null);
        assertTrue(uploaded(answerOf(classroomId, "503").get("userAnswer").getAsString()));
    }

    /** The parsing page shows the question's answer and explanation. */
    @Test
    public void parsingShowsTheAnswerAndTheExplanation() {
        QuestionControlFragment control = teacherInClass();
        putOnBoard(control, "501,502");
        control.getView().findViewById(R.id.btn_question_parsing).performClick();
        QuestionParsingActivity parsing = open(QuestionParsingActivity.class);
        // The parsing page renders into a WebView, the first child of fl_parsing; the test reads
        // the HTML last loaded into it.
        WebView web = (WebView) ((ViewGroup) parsing.findViewById(R.id.fl_parsing)).getChildAt(0);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // "【答案】B" is the answer line, followed by the explanation's working.
        assertTrue(page, page.contains("【答案】B"));
        assertTrue(page, page.contains("2/4 + 1/4 = 3/4"));

        // on the second question, previous tapped twice before the slide ends stops at the first
        parsing.findViewById(R.id.iv_parsing_next).performClick();
        // Lets the slide to the second question finish before the quick double tap.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        tapTwiceDuringTheSlide(parsing.findViewById(R.id.iv_parsing_pre));
        assertEquals("1 / 2", text(parsing.getWindow().getDecorView(), R.id.tv_qp_page));
        page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("【答案】B"));
    }

    /** The statistics count the stored answers of a choice and list the photo answers. */
    @Test
    public void statisticsCountTheStoredAnswers() {
        QuestionControlFragment control = teacherInClass();
        String classroomId = OnlineManager.getInstance().getRoom();
        putOnBoard(control, "501,503");
        // Three choice answers (two B, one A) and two photo answers are stored before the
        // statistics open.
        playAnswer(STUDENT, classroomId, "501", "B");
        playAnswer(1003, classroomId, "501", "A");
        playAnswer(1010, classroomId, "501", "B");
        playAnswer(STUDENT, classroomId, "503", "answers/1001.jpg");
        playAnswer(1003, classroomId, "503", "answers/1003.jpg");

        control.getView().findViewById(R.id.btn_question_statistical).performClick();
        QuestionStatisticalActivity statistics = open(QuestionStatisticalActivity.class);
        ViewGroup rows = statistics.findViewById(R.id.ll_statistics);
        // Five rows: the first is skipped by the loop below, and the other four count A to D.
        await(() -> rows.getChildCount() == 5);
        List<String> counts = new ArrayList<>();
        for (int i = 1; i < rows.getChildCount(); i++) {
            counts.add(text(rows.getChildAt(i), R.id.tv_statistics_answer) + "=" + text(rows.getChildAt(i), R.id.tv_statistics_count));
        }
        assertEquals("[A=1, B=2, C=0, D=0]", counts.toString());
        // The total shown is the three answers to the choice.
        assertTrue(((TextView) statistics.findViewById(R.id.tv_statistical_count)).getText().toString().endsWith("3"));
        ViewGroup wrong = statistics.findViewById(R.id.ll_error_list);
        // Only the wrong answer, the A, is listed with its sender.
        await(() -> wrong.getChildCount() == 1);
        assertEquals("A", text(wrong.getChildAt(0), R.id.tv_option));
        assertEquals("Zhao Student", text(wrong.getChildAt(0), R.id.tv_tag_name));

        // the next question's answer list: the photos and who sent them; next tapped twice before
        // the slide ends stops at this last question
        tapTwiceDuringTheSlide(statistics.findViewById(R.id.iv_statistical_next));
        assertEquals("2 / 2", text(statistics.getWindow().getDecorView(), R.id.tv_qp_page));
        XRecyclerView list = statistics.findViewById(R.id.rv_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getData().size() == 2);
        // The second question has two photo answers, and the count line shows 2.
        assertTrue(((TextView) statistics.findViewById(R.id.tv_statistical_count)).getText().toString().endsWith("2"));
        assertEquals("Lin Student", text(row(list.getRecyclerView(), 0), R.id.tv_answer_name));
    }

    /** On a tablet the question picker opens the ka-cha bank with the user's token. */
    @Test
    @Config(qualifiers = "large-land")
    public void kaChaOpensFromTheQuestionPicker() {
        QuestionControlFragment control = teacherInClass();
        QuestionInputActivity.start(control);
        QuestionInputActivity input = open(QuestionInputActivity.class);
        View kaCha = input.findViewById(R.id.tv_jumpErrorPaper);
        assertEquals(View.VISIBLE, kaCha.getVisibility());
        kaCha.performClick();
        KaChaActivity page = open(KaChaActivity.class);
        X5WebView web = (X5WebView) ((ViewGroup) page.findViewById(R.id.fl_content)).getChildAt(0);
        // The ka-cha page is the KACHA address followed by the session token, loaded by the system
        // WebView inside the X5 wrapper.
        assertEquals(OnlineHttp.KACHA + Token.getValue(), shadowOf(systemWebView(web)).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- the classroom

    /** The teacher's app in a class of its own (indoor mode), with the board's question control. */
    private QuestionControlFragment teacherInClass() {
        logIn(TEACHER);
        // Mode 2 starts an indoor class; the screen holds the question control fragment.
        OnlineClassroomActivity screen = (OnlineClassroomActivity) run.teacherStarts(2);
        String room = OnlineManager.getInstance().getRoom();
        // The board room must have the teacher's connection before questions are put on it.
        await(() -> BoardApi.connected(room) == 1);
        return screen.mQuestionControlFragment;
    }

    /** The questions as the picker hands them back, put on the board; the first question page is shown. */
    private void putOnBoard(QuestionControlFragment control, String ids) {
        List<QuestionBean>[] found = new List[1];
        // Fetches the questions by id from the question bank so the picker's result can be built
        // from real QuestionBeans.
        QuestionRetrofitClient.getInstance().getQuestionById(ids, new BaseObserver<>(list -> found[0] = list));
        await(() -> found[0] != null);
        // "Intent_args_00" is the key under which the result carries the picked questions.
        Intent picked = new Intent().putParcelableArrayListExtra("Intent_args_00", new ArrayList<>(found[0]));
        control.onActivityResult(QuestionInputActivity.INPUT_QUESTION, Activity.RESULT_OK, picked);
        // The ids turn into the board's form, e.g. "501,502" becomes "[501, 502]".
        await(() -> examIds().equals("[" + ids.replace(",", ", ") + "]"));
        // Turns to the board page whose url is the first id, which makes the parsing button
        // appear.
        for (Board board : RTSService.getInstance().boardPages) {
            if (board.getUrl() != null && board.getUrl().equals(ids.split(",")[0])) {
                RTSService.getInstance().changePage(board.getBoardKey());
            }
        }
        View parsing = control.getView().findViewById(R.id.btn_question_parsing);
        await(() -> parsing.getVisibility() == View.VISIBLE);
    }

    /** The user of ClassroomRun's log-in, whose question bank takes the session's token, in grade 7. */
    private void logIn(long userId) {
        run.logIn(userId);
        // The question bank takes the session token as its own token.
        LocalInfo.saveRemoteData(LocalInfo.BOOK_TOKEN, Token.getValue());
        LocalInfo.saveGrade(7, "Grade 7");
    }

    /** The screen of this type the app started last, built and shown. */
    private <T extends Activity> T open(Class<T> type) {
        Intent[] started = new Intent[1];
        // Drains every queued start and keeps the last one of the wanted type, polling until one
        // appears.
        await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        // Builds the screen from that intent, runs it through setup and makes it visible, then
        // lets the main looper settle for 100 ms.
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup().visible();
        screens.add(controller);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return controller.get();
    }

    private static void tab(QuestionInputActivity input, int position) {
        SlidingTabLayout tabs = input.findViewById(R.id.stl_qITab);
        ((View) tabs.getTitleView(position).getParent()).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static int node(XRecyclerView tree, String id) {
        for (int i = 0; i < tree.getAdapter().getData().size(); i++) {
            if (((QuestionTreeBean) tree.getAdapter().getData().get(i)).getId().equals(id)) {
                return i;
            }
        }
        // Throws AssertionError when no item of the tree has this id.
        throw new AssertionError("no node " + id);
    }

    private static void click(XRecyclerView list, int position, int id) {
        row(list.getRecyclerView(), position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric does not lay views out on its own, so the list is scrolled, measured and
        // laid out at 480 by 2000 before the holder for the position is looked up; it asserts the
        // row exists.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Taps twice while the slide that the first tap starts still runs, then lets it end. */
    private static void tapTwiceDuringTheSlide(View button) {
        // Frames are held back so the slide started by the first tap still runs when the second
        // tap comes.
        ShadowChoreographer.setPaused(true); // the slide's frames wait for the clock
        button.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again; the slide is still running
        button.performClick();
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private static String ids(XRecyclerView questions) {
        List<Integer> ids = new ArrayList<>();
        // Reads "[]" while the list has no adapter or is hidden, so a stale hidden list cannot
        // match an expected id list.
        if (questions.getAdapter() != null && questions.getVisibility() == View.VISIBLE) {
            for (Object question : questions.getAdapter().getData()) {
                ids.add(((QuestionBean) question).getId());
            }
        }
        return ids.toString();
    }

    /**
     * The ids of the board's EXAM pages in board order, e.g. "[501, 502]"; other page types are
     * skipped.
     */
    private static String examIds() {
        List<String> ids = new ArrayList<>();
        for (Board board : RTSService.getInstance().boardPages) {
            if (board.getBoardType() == pb.WebSocketPb.BoardType.EXAM) {
                ids.add(board.getUrl());
            }
        }
        return ids.toString();
    }

    /** The system web view that shows the page of a web view wrapper. */
    private static WebView systemWebView(View view) {
        // Depth first: returns the first WebView found, or null when the tree has none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- the other side, through the server

    private void playAnswer(long userId, String classroomId, String questionId, String answer) {
        // Plays a user sending an answer as that user; the answer is passed as auto 1 with no real
        // answer.
        JsonObject result = run.as(userId, "ques/studentAnswer?classroomId=" + classroomId
                + "&questionId=" + questionId + "&userId=" + userId + "&userAnswer=" + answer + "&teacherId=" + TEACHER
                + "&answerType=1&realAnswer=&auto=1&studentAnswerId=");
        // The server's reply is the message when result is not 0.
        assertEquals(result.toString(), 0, result.get("result").getAsInt());
    }

    /** The answering states the chat room carried, as "start:questions". */
    private List<String> answerStates(String room) {
        JsonArray history = run.imHistory(room, "im1001");
        List<String> states = new ArrayList<>();
        for (JsonElement message : history) {
            JsonElement attach = message.getAsJsonObject().get("attach");
            if (attach == null || attach.isJsonNull()) {
                continue;
            }
            JsonObject command = JsonParser.parseString(attach.getAsString()).getAsJsonObject();
            if (command.has("command") && command.get("command").getAsInt() == OnlineOptCommand.WHITE_QUESTION_ANSWER_STATE.getValue()) {
                Transaction transaction = com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive.getInstance()
                        .unSinglePack(OnlineOptCommand.WHITE_QUESTION_ANSWER_STATE, command.get("contents").getAsString());
                states.add(transaction.getStartAnswer() + ":" + transaction.getUrl());
            }
        }
        return states;
    }

    private JsonObject answerOf(String classroomId, String questionId) {
        synchronized (server.state) {
            for (JsonObject answer : server.state.where("questionAnswers", "classroomId", classroomId)) {
                // Only STUDENT's answer counts; the copy is returned so the caller reads it
                // outside the lock.
                if (answer.get("questionId").getAsString().equals(questionId) && answer.get("userId").getAsLong() == STUDENT) {
                    return answer.deepCopy();
                }
            }
        }
        return null;
    }

    /** Whether the answer is the address of a photo the app uploaded. */
    private boolean uploaded(String answer) {
        synchronized (server.state) {
            for (JsonElement upload : server.state.table("uploads")) {
                // Matches when the answer ends in "/" plus an upload's key, e.g. an address ending
                // in "/abc.png" for the key "abc.png".
                if (answer.endsWith("/" + upload.getAsJsonObject().get("key").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private String classQuestions(String classroomId) {
        List<String> records = new ArrayList<>();
        synchronized (server.state) {
            for (JsonObject record : server.state.where("classQuestions", "classroomId", classroomId)) {
                // Each record reads "questionId:auto" in the table's order.
                records.add(record.get("questionId").getAsString() + ":" + record.get("auto").getAsString());
            }
        }
        return records.toString();
    }
}
