package com.valdavex.onlinelib;

import static com.valdavex.onlinelib.ClassroomRun.create;
import static com.valdavex.onlinelib.ClassroomRun.host;
import static com.valdavex.onlinelib.ClassroomRun.join;
import static com.valdavex.orange.LoggedInApp.await;
import static com.valdavex.orange.LoggedInApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdavex.im.message.attachment.IMCustomMessageAttachment;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.biz.CreateCodeBiz;
import com.valdavex.onlinelib.entity.NotEndClassroom;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.onlineClassroom.begin.OnlineBeginUtil;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.socket.SocketManager;
import com.valdavex.onlinelib.onlineClassroom.online.mode.OnlineIndoorActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.OnlineLiveActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.OnlineVideoActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.screenLive.ScreenLivePlayActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.web_live.WebLiveActivity;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.valdavex.orange.LoggedInApp;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.function.main.teacher.class_begins.ClassBeginsFragment;
import com.valdavex.standin.BoardApi;
import com.valdavex.standin.ImApi;
import com.zenbetor.me2.library.api.BaseObserver;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The online classroom from the app's side against the stand-in server: creating, joining,
 * leaving, reconnecting and ending a class, the screen of each mode, the commands between the
 * class's members and handing a live class over, where the other side is played through the server
 * (OnlineService over HTTP, ImApi, BoardApi).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineClassroomTest {
    /**
     * User ids of the seeded accounts; on the chat side the tests address the same users as "im"
     * followed by the id, e.g. "im1002" for TEACHER.
     */
    private static final long STUDENT = 1001;
    private static final long TEACHER = 1002;
    /** The assistant of the seeded live class C905. */
    private static final long ASSISTANT = 1006;

    /**
     * Replaced before every test, so each test starts from its own run with its own server state
     * and classroom controller.
     */
    private ClassroomRun run;

    @Before
    public void setUp() {
        run = new ClassroomRun();
    }

    @After
    public void tearDown() {
        run.end();
        // Undoes the TestScheduler hook that studentJoinsByCodeIntoTheScreenOfTheClassMode
        // installs, so later tests get the real computation scheduler again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void teacherCreatesAClassWithTheCodeOfTheDay() {
        run.logIn(TEACHER);
        AppCompatActivity host = host();
        TextView codeView = new TextView(host);
        // A one-slot array lets the asynchronous callback hand the code out of the lambda; await
        // polls until it arrives.
        String[] code = new String[1];
        new CreateCodeBiz().getCode(codeView, c -> code[0] = c);
        await(() -> code[0] != null);

        // create and join return a pair of flags whose second entry tells whether the app accepted
        // the request; mode 2 is the one that lands on OnlineIndoorActivity.
        boolean[] result = create(host, 2, code[0]);
        assertTrue(result[1]);
        Activity screen = run.enter(host);
        assertTrue(screen instanceof OnlineIndoorActivity);
        assertEquals(code[0], OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomCode());
        assertEquals("Maths", ((TextView) screen.findViewById(R.id.tv_back)).getText().toString());
        // the board: the anchor's app opens the class's room and joins its socket
        String room = OnlineManager.getInstance().getRoom();
        // Both the app's socket and the board must be up; BoardApi.connected counts the room's
        // connections, and exactly one is expected here.
        await(() -> SocketManager.getInstance().isSocketConnect() && BoardApi.connected(room) == 1);
        // the same code again while the class is open is refused
        assertFalse(create(host(), 2, code[0])[1]);
    }

    @Test
    public void aRecordedIndoorClassFromTheClassTabPushesTheTeachersScreen() {
        MainActivity main = LoggedInApp.start(TEACHER);
        // The flag is stored before the class tab opens, so the tab reads it when it starts.
        OnlineLocalInfo.saveRemoteData("NEED_OPERATE_GUIDE", true);
        main.findViewById(R.id.main_tab_begin).performClick();
        View tab = LoggedInApp.fragment(main, ClassBeginsFragment.class, f -> f.getView() != null).requireView();
        // The begin button is only pressed once the tab has fetched and shown its class code.
        await(() -> ((TextView) tab.findViewById(R.id.tv_create_code)).getText().length() > 0);
        tab.findViewById(R.id.rb_lessonMode_indoor).performClick();
        tab.findViewById(R.id.ck_record_video_mode).performClick();
        tab.findViewById(R.id.btn_classBegins).performClick();
        // Clicking only queues the activity start; run.enter then builds the queued screen.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity screen = run.enter(main);
        assertTrue(screen instanceof OnlineIndoorActivity);
        // The push state is private, so the test reads the pusher inside the screen's push manager
        // by reflection; a recorded indoor class must both push and capture the screen.
        Object pusher = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mPushManager"), "mLivePusher");
        assertTrue(ReflectionHelpers.<Boolean>getField(pusher, "mPushing"));
        assertTrue(ReflectionHelpers.<Boolean>getField(pusher, "mScreenCapturing"));
    }

    @Test
    public void studentJoinsByCodeIntoTheScreenOfTheClassMode() {
        // Each row holds the two values passed to playTeacherStarts and the screen class the
        // student must land on; the first value 4 with 1 or 4 as the second picks between the
        // screen-live and the web-live player.
        Object[][] modes = {
                {0, 1, OnlineVideoActivity.class},
                {2, 1, OnlineIndoorActivity.class},
                {3, 1, OnlineLiveActivity.class},
                {4, 1, ScreenLivePlayActivity.class},
                {4, 4, WebLiveActivity.class}};
        // the class clock (an Rx interval) ticks as the test moves it on
        TestScheduler clock = new TestScheduler();
        // Every Rx computation scheduler becomes the test clock, so intervals fire only when
        // advanceTimeBy moves it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        for (Object[] mode : modes) {
            JsonObject info = run.playTeacherStarts((int) mode[0], (int) mode[1]);
            // The student logs in again on every round because playTeacherStarts runs first and
            // the previous round ended with the teacher's call.
            run.logIn(STUDENT);
            AppCompatActivity host = host();
            boolean[] result = join(host, info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString());
            assertTrue(result[1]);
            Activity screen = run.enter(host);
            assertEquals(mode[2], screen.getClass());
            assertEquals(info.getAsJsonObject("classroomInfo").get("classroomId").getAsString(), OnlineManager.getInstance().getRoom());
            assertTrue(screen.findViewById(R.id.onlineGroupView).isAttachedToWindow());
            // 91 s into the class the student's attendance is handed in
            String classroomId = OnlineManager.getInstance().getRoom();
            clock.advanceTimeBy(91, TimeUnit.SECONDS);
            await(() -> attended(classroomId));
            // The student leaves and the teacher ends the class, so the next row starts a fresh
            // class.
            run.leaveQuietly();
            run.as(TEACHER, "classInfo/classroomEnd?classroomId=" + info.getAsJsonObject("classroomInfo").get("classroomId").getAsString());
        }
    }

    @Test
    public void commandsGoBetweenTheClassMembers() throws Exception {
        // a student of a mac live class watches the stream once the played teacher starts pushing
        JsonObject info = run.playTeacherStarts(4, 1);
        String groupId = info.getAsJsonObject("classroomInfo").get("cloudGroupId").getAsString();
        run.logIn(STUDENT);
        AppCompatActivity host = host();
        join(host, info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString());
        Activity screen = run.enter(host);
        View paused = screen.findViewById(R.id.livePauseView);
        assertEquals(View.VISIBLE, paused.getVisibility());
        // Plays the teacher's app announcing that pushing started; contents "1" is the value the
        // app's pause view reacts to.
        ImApi.sendCustom(groupId, "im1002", new IMCustomMessageAttachment(groupId, OnlineOptCommand.LIVE_PUSHING.getValue(), "1", null).toJson(false));
        await(() -> paused.getVisibility() == View.GONE);
        run.leaveQuietly();

        // the anchor of a live class starts pushing: the played student in the room gets the command
        run.logIn(TEACHER);
        host = host();
        // Mode 3 opens an OnlineLiveActivity, the screen with the push control clicked below.
        assertTrue(create(host, 3, "")[1]);
        screen = run.enter(host);
        String room = OnlineManager.getInstance().getGroupId();
        // The played student enters the chat room so its history can be read afterwards.
        ImApi.enter(room, "im1001", null);
        screen.findViewById(R.id.iv_controlLivePush).performClick();
        // Scans the student's history for an attachment whose parsed JSON carries the LIVE_PUSHING
        // command with contents "1"; plain messages without an attachment are skipped.
        await(() -> {
            for (JsonElement message : run.imHistory(room, "im1001")) {
                JsonElement attach = message.getAsJsonObject().get("attach");
                if (attach == null || attach.isJsonNull()) {
                    continue;
                }
                JsonObject command = JsonParser.parseString(attach.getAsString()).getAsJsonObject();
                if (command.has("command") && command.get("command").getAsInt() == OnlineOptCommand.LIVE_PUSHING.getValue()
                        && "1".equals(command.get("contents").getAsString())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void leavingAndReconnecting() {
        // a student leaves the class and comes back by its code
        JsonObject info = run.playTeacherStarts(2, 1);
        String code = info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString();
        String classroomId = info.getAsJsonObject("classroomInfo").get("classroomId").getAsString();
        run.logIn(STUDENT);
        AppCompatActivity host = host();
        join(host, code);
        Activity screen = run.enter(host);
        // Back opens the leave dialog; confirm presses its submit button.
        screen.onBackPressed();
        confirm();
        await(screen::isFinishing);
        // The server records the student as no longer present once the leave reaches it.
        await(() -> !run.member(classroomId, STUDENT).get("present").getAsBoolean());
        // The left screen is torn down fully before the student joins again by the same code.
        run.classroom.pause().stop().destroy();
        host = host();
        assertTrue(join(host, code)[1]);
        assertTrue(run.enter(host) instanceof OnlineIndoorActivity);
        assertTrue(run.member(classroomId, STUDENT).get("present").getAsBoolean());
        run.leaveQuietly();

        // the teacher's app goes away without ending its class: the open class is found again
        run.logIn(TEACHER);
        host = host();
        create(host, 2, "");
        run.enter(host);
        String open = OnlineManager.getInstance().getRoom();
        // Posting an OnlineEvent with -1 makes the class screen finish without ending the class,
        // which leaves the class open on the server.
        EventBus.getDefault().post(new OnlineEvent(-1));
        await(() -> run.classroom.get().isFinishing());
        run.classroom.pause().stop().destroy();
        List<NotEndClassroom>[] notEnded = new List[1];
        // Asks the server for the user's open classes; the first entry of the matching class's
        // video list is what reConnectOnline takes, and if several classes match, the last one
        // wins.
        OnlineRetrofitClient.getInstance().requestNotCloseClass(new BaseObserver<>(list -> notEnded[0] = list));
        await(() -> notEnded[0] != null);
        NotEndClassroom unfinished = null;
        for (NotEndClassroom notEnd : notEnded[0]) {
            if (notEnd.getClassroomId().equals(open)) {
                unfinished = notEnd.getClassroomVideoList().get(0);
            }
        }
        assertNotNull(unfinished);
        host = host();
        // The first flag records that the callback ran, the second whether the reconnection
        // succeeded.
        boolean[] result = new boolean[2];
        new OnlineBeginUtil().reConnectOnline(host, unfinished, success -> {
            result[0] = true;
            result[1] = success;
        });
        await(() -> result[0]);
        assertTrue(result[1]);
        assertTrue(run.enter(host) instanceof OnlineIndoorActivity);
        assertEquals(open, OnlineManager.getInstance().getRoom());
        // The reconnected class is the same room and is marked as a reconnection.
        assertTrue(OnlineManager.getInstance().getOnlineInfo().isReconnectState());
    }

    @Test
    public void theTeacherEndsTheClassAndTheStudentIsTold() throws Exception {
        JsonObject info = run.playTeacherStarts(0, 1);
        String classroomId = info.getAsJsonObject("classroomInfo").get("classroomId").getAsString();
        String code = info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString();
        run.logIn(STUDENT);
        AppCompatActivity host = host();
        join(host, code);
        Activity screen = run.enter(host);
        // The teacher ends the class on the server while the student is inside, so the student's
        // app learns of it only from the server.
        run.as(TEACHER, "classInfo/classroomEnd?classroomId=" + classroomId + "&classroomVideoId=&cloudAccount=im1002");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.class_closed)));
        // Moves the main looper's clock on by 2 s before waiting for the screen to finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(screen::isFinishing);

        // an ended class refuses a join, and a code no class has is refused too
        run.logIn(STUDENT);
        // A join to the ended class and a join with a code no class has are refused with different
        // toasts, the first saying the class has ended, the second that it does not exist.
        assertFalse(join(host(), code)[1]);
        assertEquals("课堂已结束", ShadowToast.getTextOfLatestToast());
        assertFalse(join(host(), "00000")[1]);
        assertEquals("课堂不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAnchorEndsTheClassForItsMembers() {
        run.logIn(TEACHER);
        AppCompatActivity host = host();
        create(host, 2, "");
        Activity screen = run.enter(host);
        String classroomId = OnlineManager.getInstance().getRoom();
        String room = OnlineManager.getInstance().getGroupId();
        ImApi.enter(room, "im1001", null);
        screen.onBackPressed();
        confirm();
        // When the anchor leaves through back and confirm, the class is ended: the server's
        // classroomStatus turns 2.
        await(() -> classroom(classroomId).get("classroomStatus").getAsInt() == 2);
        await(screen::isFinishing);
        // the chat room is closed: the played student can no longer talk in it
        try {
            // ImApi.send throws IllegalStateException once the room is closed; reaching fail means
            // the room stayed open.
            ImApi.send(room, "im1001", "still here?");
            fail("the room should be closed");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void theLiveClassIsHandedToTheAssistantAndBack() {
        // A copy of the seeded record is kept so the finally block can put C905 back as it was.
        JsonObject seeded = classroom("C905");
        JsonObject info = run.as(TEACHER, "classInfo/classroomStart?classroomId=C905&appId=x&recorded=2").getAsJsonObject("data");
        String groupId = info.getAsJsonObject("classroomInfo").get("cloudGroupId").getAsString();
        try {
            // The teacher's side is played by entering the chat group and opening the board room;
            // the assistant's app then joins as a non-anchor.
            ImApi.enter(groupId, "im1002", null);
            BoardApi.openRoom("C905");
            run.logIn(ASSISTANT);
            AppCompatActivity host = host();
            assertTrue(join(host, info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString())[1]);
            Activity screen = run.enter(host);
            assertTrue(screen instanceof OnlineLiveActivity);
            OnlineInfo online = OnlineManager.getInstance().getOnlineInfo();
            assertTrue(online.isAssistant() && !online.isAnchor());
            // the app has the room's members, the teacher among them
            await(online::isTeachersOnline);

            // the teacher invites the assistant to the stage, who accepts: the class is theirs
            ClassroomRun.command(groupId, "im1002", "im1006", OnlineOptCommand.ANCHOR_NEW_INVITE_OR_AGREED, "0,Wang Teacher");
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // Kept so the next await can tell the second dialog apart from this one.
            Dialog invite = ShadowDialog.getLatestDialog();
            confirm();
            await(online::isAnchor);
            assertEquals(ASSISTANT, anchor("C905"));
            // and so is the live clock
            screen.findViewById(R.id.iv_controlLivePush).performClick();
            // liveSince is set on the server once the new anchor starts pushing.
            await(() -> classroom("C905").get("liveSince").getAsLong() != 0);

            // the teacher asks for it back and the assistant agrees: the teacher takes it over
            ClassroomRun.command(groupId, "im1002", "im1006", OnlineOptCommand.ANCHOR_NEW_APPLY, "Wang Teacher");
            await(() -> ShadowDialog.getLatestDialog() != invite && ShadowDialog.getLatestDialog().isShowing());
            confirm();
            // The server-side switch is done by the test as TEACHER and must return result 0.
            assertEquals(0, run.as(TEACHER, "classInfo/switchMasterByManu?classroomId=C905&masterId=" + ASSISTANT).get("result").getAsInt());
            // The notice naming the teacher as anchor goes to the whole team; the assistant's app
            // gives up the anchor role on it.
            ClassroomRun.teamCommand(groupId, "im1002", OnlineOptCommand.ANCHOR_NEW_NOTICE, "{\"userId\":\"1002\",\"cloudAccount\":\"im1002\"}");
            await(() -> !online.isAnchor());
            assertEquals(TEACHER, anchor("C905"));
        } finally {
            // the seeded class is as it was for the tests that list it
            run.as(TEACHER, "classInfo/classroomEnd?classroomId=C905");
            // The table is changed under the server state's lock, and the record of C905 is
            // replaced by the saved copy.
            synchronized (run.server.state) {
                JsonArray classrooms = run.server.state.table("classrooms");
                for (int i = 0; i < classrooms.size(); i++) {
                    if (classrooms.get(i).getAsJsonObject().get("classroomId").getAsString().equals("C905")) {
                        classrooms.set(i, seeded);
                    }
                }
            }
        }
    }

    @Test
    public void anUncertifiedUserCannotStartAClass() {
        run.logIn(STUDENT);
        // The student has no teacher certification, so the app shows a dialog and starts no class
        // screen.
        assertFalse(create(host(), 2, "")[1]);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- the app

    private static void confirm() {
        // Presses the submit button of the dialog shown last; fails when there is no dialog or it
        // has no such button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View confirm = dialog.findViewById(R.id.tv_submit);
        assertNotNull(confirm);
        confirm.performClick();
    }

    // ---------------------------------------------------------------- the other side, played through the server

    /** Who has the class, as getClassroomTeacher tells it. */
    private long anchor(String classroomId) {
        for (JsonElement teacher : run.as(TEACHER, "classInfo/getClassroomTeacher?classroomId=" + classroomId)
                .getAsJsonObject("data").getAsJsonArray("teacherList")) {
            if (teacher.getAsJsonObject().get("master").getAsInt() == 1) {
                return teacher.getAsJsonObject().get("teacherId").getAsLong();
            }
        }
        throw new AssertionError("no anchor");
    }

    private JsonObject classroom(String classroomId) {
        // The first record of the classrooms table with this classroomId.
        return run.records("classrooms", "classroomId", classroomId).get(0);
    }

    /**
     * True when any attendance record of the class carries STUDENT's id, compared as a string.
     */
    private boolean attended(String classroomId) {
        for (JsonObject record : run.records("attendance", "classroomId", classroomId)) {
            if (record.get("userId").getAsString().equals(String.valueOf(STUDENT))) {
                return true;
            }
        }
        return false;
    }
}
