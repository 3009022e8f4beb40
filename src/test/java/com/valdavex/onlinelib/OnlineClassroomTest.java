package com.valdavex.onlinelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdavex.im.IMManager;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.im.message.attachment.IMCustomMessageAttachment;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.biz.CreateCodeBiz;
import com.valdavex.onlinelib.entity.NotEndClassroom;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.onlineClassroom.begin.OnlineBeginUtil;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.socket.SocketManager;
import com.valdavex.onlinelib.onlineClassroom.online.mode.OnlineIndoorActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.OnlineLiveActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.OnlineVideoActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.screenLive.ScreenLivePlayActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.web_live.WebLiveActivity;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.valdavex.standin.BoardApi;
import com.valdavex.standin.ImApi;
import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The online classroom from the app's side against the stand-in server: creating, joining,
 * leaving, reconnecting and ending a class, the screen of each mode, the commands between the
 * class's members and handing a live class over, where the other side is played through the server
 * (OnlineService over HTTP, ImApi, BoardApi).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineClassroomTest {
    private static final long STUDENT = 1001;
    private static final long TEACHER = 1002;
    /** The assistant of the seeded live class C905. */
    private static final long ASSISTANT = 1006;

    private StandInServer server;
    private ActivityController<? extends Activity> classroom;

    @Before
    public void setUp() {
        server = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // as when the app's process starts: the app's dialogs open on this run's top activity
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the teacher's classes of earlier tests are over (a code of the day has one open class)
        for (JsonElement open : playTeacher("classInfo/notClose").getAsJsonArray("data")) {
            playTeacher("classInfo/classroomEnd?classroomId=" + open.getAsJsonObject().get("classroomId").getAsString());
        }
    }

    @After
    public void tearDown() {
        if (classroom != null && !classroom.get().isDestroyed()) {
            classroom.pause().stop().destroy();
        }
        OnlineManager.getInstance().destroy(true);
        RTSService.destroyInstance();
        IMManager.INSTANCE.logOut();
        IMGroupDataCache.Companion.getInstance().clear();
    }

    @Test
    public void teacherCreatesAClassWithTheCodeOfTheDay() {
        logIn(TEACHER, "im1002", "Wang Teacher");
        AppCompatActivity host = host();
        TextView codeView = new TextView(host);
        String[] code = new String[1];
        new CreateCodeBiz().getCode(codeView, c -> code[0] = c);
        await(() -> code[0] != null);

        boolean[] result = create(host, 2, code[0]);
        assertTrue(result[1]);
        Activity screen = enter(host);
        assertTrue(screen instanceof OnlineIndoorActivity);
        assertEquals(code[0], OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomCode());
        assertEquals("Maths", ((TextView) screen.findViewById(R.id.tv_back)).getText().toString());
        // the board: the anchor's app opens the class's room and joins its socket
        String room = OnlineManager.getInstance().getRoom();
        await(() -> SocketManager.getInstance().isSocketConnect() && BoardApi.connected(room) == 1);
        // the same code again while the class is open is refused
        assertFalse(create(host(), 2, code[0])[1]);
    }

    @Test
    public void studentJoinsByCodeIntoTheScreenOfTheClassMode() {
        Object[][] modes = {
                {0, 1, OnlineVideoActivity.class},
                {2, 1, OnlineIndoorActivity.class},
                {3, 1, OnlineLiveActivity.class},
                {4, 1, ScreenLivePlayActivity.class},
                {4, 4, WebLiveActivity.class}};
        for (Object[] mode : modes) {
            JsonObject info = playTeacherStarts((int) mode[0], (int) mode[1]);
            logIn(STUDENT, "im1001", "Lin Student");
            AppCompatActivity host = host();
            boolean[] result = join(host, info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString());
            assertTrue(result[1]);
            Activity screen = enter(host);
            assertEquals(mode[2], screen.getClass());
            assertEquals(info.getAsJsonObject("classroomInfo").get("classroomId").getAsString(), OnlineManager.getInstance().getRoom());
            assertTrue(screen.findViewById(R.id.onlineGroupView).isAttachedToWindow());
            leaveQuietly();
            playTeacher("classInfo/classroomEnd?classroomId=" + info.getAsJsonObject("classroomInfo").get("classroomId").getAsString());
        }
    }

    @Test
    public void commandsGoBetweenTheClassMembers() throws Exception {
        // a student of a mac live class watches the stream once the played teacher starts pushing
        JsonObject info = playTeacherStarts(4, 1);
        String groupId = info.getAsJsonObject("classroomInfo").get("cloudGroupId").getAsString();
        logIn(STUDENT, "im1001", "Lin Student");
        AppCompatActivity host = host();
        join(host, info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString());
        Activity screen = enter(host);
        View paused = screen.findViewById(R.id.livePauseView);
        assertEquals(View.VISIBLE, paused.getVisibility());
        ImApi.sendCustom(groupId, "im1002", new IMCustomMessageAttachment(groupId, OnlineOptCommand.LIVE_PUSHING.getValue(), "1", null).toJson(false));
        await(() -> paused.getVisibility() == View.GONE);
        leaveQuietly();

        // the anchor of a live class starts pushing: the played student in the room gets the command
        logIn(TEACHER, "im1002", "Wang Teacher");
        host = host();
        assertTrue(create(host, 3, "")[1]);
        screen = enter(host);
        String room = OnlineManager.getInstance().getGroupId();
        ImApi.enter(room, "im1001", null);
        screen.findViewById(R.id.iv_controlLivePush).performClick();
        await(() -> {
            for (JsonElement message : imHistory(room, "im1001")) {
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
        JsonObject info = playTeacherStarts(2, 1);
        String code = info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString();
        String classroomId = info.getAsJsonObject("classroomInfo").get("classroomId").getAsString();
        logIn(STUDENT, "im1001", "Lin Student");
        AppCompatActivity host = host();
        join(host, code);
        Activity screen = enter(host);
        screen.onBackPressed();
        confirm();
        await(screen::isFinishing);
        await(() -> !member(classroomId, STUDENT).get("present").getAsBoolean());
        classroom.pause().stop().destroy();
        host = host();
        assertTrue(join(host, code)[1]);
        assertTrue(enter(host) instanceof OnlineIndoorActivity);
        assertTrue(member(classroomId, STUDENT).get("present").getAsBoolean());
        leaveQuietly();

        // the teacher's app goes away without ending its class: the open class is found again
        logIn(TEACHER, "im1002", "Wang Teacher");
        host = host();
        create(host, 2, "");
        enter(host);
        String open = OnlineManager.getInstance().getRoom();
        EventBus.getDefault().post(new OnlineEvent(-1));
        await(() -> classroom.get().isFinishing());
        classroom.pause().stop().destroy();
        List<NotEndClassroom>[] notEnded = new List[1];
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
        boolean[] result = new boolean[2];
        new OnlineBeginUtil().reConnectOnline(host, unfinished, success -> {
            result[0] = true;
            result[1] = success;
        });
        await(() -> result[0]);
        assertTrue(result[1]);
        assertTrue(enter(host) instanceof OnlineIndoorActivity);
        assertEquals(open, OnlineManager.getInstance().getRoom());
        assertTrue(OnlineManager.getInstance().getOnlineInfo().isReconnectState());
    }

    @Test
    public void theTeacherEndsTheClassAndTheStudentIsTold() throws Exception {
        JsonObject info = playTeacherStarts(0, 1);
        String classroomId = info.getAsJsonObject("classroomInfo").get("classroomId").getAsString();
        String code = info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString();
        logIn(STUDENT, "im1001", "Lin Student");
        AppCompatActivity host = host();
        join(host, code);
        Activity screen = enter(host);
        playTeacher("classInfo/classroomEnd?classroomId=" + classroomId + "&classroomVideoId=&cloudAccount=im1002");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(screen.getString(R.string.class_closed)));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(screen::isFinishing);

        // an ended class refuses a join, and a code no class has is refused too
        logIn(STUDENT, "im1001", "Lin Student");
        assertFalse(join(host(), code)[1]);
        assertEquals("课堂已结束", ShadowToast.getTextOfLatestToast());
        assertFalse(join(host(), "00000")[1]);
        assertEquals("课堂不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAnchorEndsTheClassForItsMembers() {
        logIn(TEACHER, "im1002", "Wang Teacher");
        AppCompatActivity host = host();
        create(host, 2, "");
        Activity screen = enter(host);
        String classroomId = OnlineManager.getInstance().getRoom();
        String room = OnlineManager.getInstance().getGroupId();
        ImApi.enter(room, "im1001", null);
        screen.onBackPressed();
        confirm();
        await(() -> classroom(classroomId).get("classroomStatus").getAsInt() == 2);
        await(screen::isFinishing);
        // the chat room is closed: the played student can no longer talk in it
        try {
            ImApi.send(room, "im1001", "still here?");
            fail("the room should be closed");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void theLiveClassIsHandedToTheAssistantAndBack() {
        JsonObject seeded = classroom("C905");
        JsonObject info = playTeacher("classInfo/classroomStart?classroomId=C905&appId=x&recorded=2").getAsJsonObject("data");
        String groupId = info.getAsJsonObject("classroomInfo").get("cloudGroupId").getAsString();
        try {
            ImApi.enter(groupId, "im1002", null);
            BoardApi.openRoom("C905");
            logIn(ASSISTANT, "im1006", "Zhou Assistant");
            AppCompatActivity host = host();
            assertTrue(join(host, info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString())[1]);
            Activity screen = enter(host);
            assertTrue(screen instanceof OnlineLiveActivity);
            OnlineInfo online = OnlineManager.getInstance().getOnlineInfo();
            assertTrue(online.isAssistant() && !online.isAnchor());
            // the app has the room's members, the teacher among them
            await(online::isTeachersOnline);

            // the teacher invites the assistant to the stage, who accepts: the class is theirs
            ClassroomRun.command(groupId, "im1002", "im1006", OnlineOptCommand.ANCHOR_NEW_INVITE_OR_AGREED, "0,Wang Teacher");
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog invite = ShadowDialog.getLatestDialog();
            confirm();
            await(online::isAnchor);
            assertEquals(ASSISTANT, anchor("C905"));
            // and so is the live clock
            screen.findViewById(R.id.iv_controlLivePush).performClick();
            await(() -> classroom("C905").get("liveSince").getAsLong() != 0);

            // the teacher asks for it back and the assistant agrees: the teacher takes it over
            ClassroomRun.command(groupId, "im1002", "im1006", OnlineOptCommand.ANCHOR_NEW_APPLY, "Wang Teacher");
            await(() -> ShadowDialog.getLatestDialog() != invite && ShadowDialog.getLatestDialog().isShowing());
            confirm();
            assertEquals(0, playTeacher("classInfo/switchMasterByManu?classroomId=C905&masterId=" + ASSISTANT).get("result").getAsInt());
            ClassroomRun.teamCommand(groupId, "im1002", OnlineOptCommand.ANCHOR_NEW_NOTICE, "{\"userId\":\"1002\",\"cloudAccount\":\"im1002\"}");
            await(() -> !online.isAnchor());
            assertEquals(TEACHER, anchor("C905"));
        } finally {
            // the seeded class is as it was for the tests that list it
            playTeacher("classInfo/classroomEnd?classroomId=C905");
            synchronized (server.state) {
                JsonArray classrooms = server.state.table("classrooms");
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
        logIn(STUDENT, "im1001", "Lin Student");
        assertFalse(create(host(), 2, "")[1]);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- the app

    private void logIn(long userId, String account, String nick) {
        LocalInfo.saveLogin(true, server.state.openSession(userId));
        LocalInfo.saveUserId(userId);
        LocalInfo.saveNickName(nick);
        LocalInfo.saveIMAccount(account, account);
        OnlineLocalInfo.saveBoardToken("");
        // the first-use guide was seen
        OnlineLocalInfo.saveRemoteData("NEED_OPERATE_GUIDE", true);
    }

    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static boolean[] create(AppCompatActivity host, int interaction, String code) {
        boolean[] result = new boolean[2];
        new OnlineBeginUtil().createOnline(host, success -> {
            result[0] = true;
            result[1] = success;
        }, null, interaction, "Maths", code, 1, false);
        await(() -> result[0]);
        return result;
    }

    private static boolean[] join(AppCompatActivity host, String code) {
        boolean[] result = new boolean[2];
        new OnlineBeginUtil().joinOnline(host, success -> {
            result[0] = true;
            result[1] = success;
        }, true, code);
        await(() -> result[0]);
        return result;
    }

    /** Opens the classroom screen the host was asked to start. */
    @SuppressWarnings("unchecked")
    private Activity enter(AppCompatActivity host) {
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        try {
            classroom = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return classroom.get();
    }

    /** Leaves the screen as the app does when it is put out of the class (no server call). */
    private void leaveQuietly() {
        classroom.pause().stop().destroy();
        OnlineManager.getInstance().destroy(true);
        RTSService.destroyInstance();
        IMManager.INSTANCE.logOut();
        IMGroupDataCache.Companion.getInstance().clear();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View confirm = dialog.findViewById(R.id.tv_submit);
        assertNotNull(confirm);
        confirm.performClick();
    }

    // ---------------------------------------------------------------- the other side, played through the server

    /** The played teacher gets the code of the day and starts a class with it (its chat room and board room open). */
    private JsonObject playTeacherStarts(int interaction, int channel) {
        String code = playTeacher("classInfo/getCode").getAsJsonObject("data").get("classroomCode").getAsString();
        JsonObject info = playTeacher("classInfo/quickStart?classroomChannel=" + channel + "&classroomName=Maths&classroomCode=" + code
                + "&interaction=" + interaction + "&anonymous=1&appId=x&recorded=2").getAsJsonObject("data");
        if (info == null) {
            fail("the played teacher could not start a class");
        }
        ImApi.enter(info.getAsJsonObject("classroomInfo").get("cloudGroupId").getAsString(), "im1002", null);
        BoardApi.openRoom(info.getAsJsonObject("classroomInfo").get("classroomId").getAsString());
        return info;
    }

    private JsonObject playTeacher(String call) {
        String token = server.state.openSession(TEACHER);
        return post("/cloud.app.example/online/api/" + call + (call.contains("?") ? "&" : "?") + "token=" + token).getAsJsonObject();
    }

    /** The chat room's messages as a played member reads them. */
    private JsonArray imHistory(String room, String account) {
        return post("/nim/room/history?sid=played-" + account + "&roomId=" + room).getAsJsonObject().getAsJsonArray("data");
    }

    private JsonElement post(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Who has the class, as getClassroomTeacher tells it. */
    private long anchor(String classroomId) {
        for (JsonElement teacher : playTeacher("classInfo/getClassroomTeacher?classroomId=" + classroomId)
                .getAsJsonObject("data").getAsJsonArray("teacherList")) {
            if (teacher.getAsJsonObject().get("master").getAsInt() == 1) {
                return teacher.getAsJsonObject().get("teacherId").getAsLong();
            }
        }
        throw new AssertionError("no anchor");
    }

    private JsonObject classroom(String classroomId) {
        synchronized (server.state) {
            return server.state.first("classrooms", "classroomId", classroomId).deepCopy();
        }
    }

    private JsonObject member(String classroomId, long userId) {
        synchronized (server.state) {
            for (JsonObject member : server.state.where("classroomMembers", "classroomId", classroomId)) {
                if (member.get("userId").getAsLong() == userId) {
                    return member.deepCopy();
                }
            }
        }
        throw new AssertionError("not a member");
    }

    private static List<String> texts(View view) {
        List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
