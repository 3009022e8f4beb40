package com.valdavex.onlinelib;

import static com.valdavex.orange.LoggedInApp.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdavex.im.IMManager;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.im.message.attachment.IMCustomMessageAttachment;
import com.valdavex.onlinelib.onlineClassroom.begin.OnlineBeginUtil;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.valdavex.standin.BoardApi;
import com.valdavex.standin.ImApi;
import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * A class of the online classroom run from the app (the real application) against the stand-in
 * server, the other members played through the server: the online API over HTTP as each user, and
 * ImApi in the class's chat room.
 */
final class ClassroomRun {
    static final long LIN = 1001;
    static final long TEACHER = 1002;
    static final long ZHAO = 1003;
    static final long CHEN = 1010;
    private static final String ONLINE = "/cloud.app.example/online/api/";

    final StandInServer server;
    ActivityController<? extends Activity> classroom;

    ClassroomRun() {
        server = StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the teacher's classes of earlier tests are over (a code of the day has one open class)
        endTeachersClasses();
    }

    private void endTeachersClasses() {
        for (JsonElement open : as(TEACHER, "classInfo/notClose").getAsJsonArray("data")) {
            as(TEACHER, "classInfo/classroomEnd?classroomId=" + open.getAsJsonObject().get("classroomId").getAsString());
        }
    }

    void end() {
        leaveQuietly();
        // and the class is over for the tests that come after
        endTeachersClasses();
    }

    /** Leaves the screen as the app does when it is put out of the class (no server call). */
    void leaveQuietly() {
        if (classroom != null && !classroom.get().isDestroyed()) {
            classroom.pause().stop().destroy();
        }
        OnlineManager.getInstance().destroy(true);
        RTSService.destroyInstance();
        IMManager.INSTANCE.logOut();
        IMGroupDataCache.Companion.getInstance().clear();
    }

    // ---------------------------------------------------------------- the app

    /** The app's user: logged in before, the first-use guide seen. */
    void logIn(long userId) {
        JsonObject user = user(userId);
        String token;
        synchronized (server.state) {
            token = server.state.openSession(userId);
        }
        LocalInfo.saveLogin(true, token);
        LocalInfo.saveUserId(userId);
        LocalInfo.saveNickName(user.get("nickname").getAsString());
        String account = user.get("cloudUsrAccount").getAsString();
        LocalInfo.saveIMAccount(account, user.get("cloudUsrId").getAsString());
        OnlineLocalInfo.saveBoardToken("");
        OnlineLocalInfo.saveRemoteData("NEED_OPERATE_GUIDE", true);
    }

    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The logged-in teacher starts a class of the mode from the app and enters its screen. */
    Activity teacherStarts(int interaction) {
        AppCompatActivity host = host();
        if (!create(host, interaction, "")[1]) {
            fail("the class did not start");
        }
        return enter(host);
    }

    /** The logged-in student joins the class of the code from the app and enters its screen. */
    Activity studentJoins(String code) {
        AppCompatActivity host = host();
        if (!join(host, code)[1]) {
            fail("the student could not join");
        }
        return enter(host);
    }

    /** The logged-in teacher asks the app for a class of the mode with the code: {answered, started}. */
    static boolean[] create(AppCompatActivity host, int interaction, String code) {
        boolean[] result = new boolean[2];
        new OnlineBeginUtil().createOnline(host, success -> {
            result[0] = true;
            result[1] = success;
        }, null, interaction, "Maths", code, 1, false);
        await(() -> result[0]);
        return result;
    }

    /** The logged-in student asks the app to join the class of the code: {answered, joined}. */
    static boolean[] join(AppCompatActivity host, String code) {
        boolean[] result = new boolean[2];
        new OnlineBeginUtil().joinOnline(host, success -> {
            result[0] = true;
            result[1] = success;
        }, true, code);
        await(() -> result[0]);
        return result;
    }

    @SuppressWarnings("unchecked")
    Activity enter(Activity host) {
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        try {
            classroom = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().visible();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return classroom.get();
    }

    /** The activity the app started last from this one, built and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            if (intent == null) {
                idle();
            }
        }
        assertNotNull("no activity started", intent);
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    String room() {
        return OnlineManager.getInstance().getRoom();
    }

    String groupId() {
        return OnlineManager.getInstance().getGroupId();
    }

    String code() {
        return OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomCode();
    }

    // ---------------------------------------------------------------- the others, played through the server

    /** The played teacher gets the code of the day and starts a class with it, and enters its room. */
    JsonObject playTeacherStarts(int interaction) {
        return playTeacherStarts(interaction, 1);
    }

    /** The same on the channel (1 the app's, 4 the web's). */
    JsonObject playTeacherStarts(int interaction, int channel) {
        String code = as(TEACHER, "classInfo/getCode").getAsJsonObject("data").get("classroomCode").getAsString();
        JsonObject info = as(TEACHER, "classInfo/quickStart?classroomChannel=" + channel + "&classroomName=Maths&classroomCode=" + code
                + "&interaction=" + interaction + "&anonymous=1&appId=x&recorded=2").getAsJsonObject("data");
        if (info == null) {
            fail("the played teacher could not start a class");
        }
        ImApi.enter(info.getAsJsonObject("classroomInfo").get("cloudGroupId").getAsString(), "im1002", extension(TEACHER));
        BoardApi.openRoom(info.getAsJsonObject("classroomInfo").get("classroomId").getAsString());
        return info;
    }

    /** A played student joins the class by its code and enters its chat room. */
    void playStudentJoins(long userId, String code, String groupId) {
        JsonObject joined = as(userId, "classInfo/classroomCodeAddUser?classroomCode=" + code + "&userId=" + userId);
        if (joined.get("result").getAsInt() != 0) {
            fail(joined.get("msg").getAsString());
        }
        ImApi.enter(groupId, account(userId), extension(userId));
    }

    /** A custom command from a played member to one account (a P2P custom notification). */
    static void command(String groupId, String from, String to, OnlineOptCommand command, String contents) {
        ImApi.notification(from, to, new IMCustomMessageAttachment(groupId, command.getValue(), contents, null).toJson(false));
    }

    /** A custom command from a played member to the class's chat room. */
    static void teamCommand(String groupId, String from, OnlineOptCommand command, String contents) {
        ImApi.sendCustom(groupId, from, new IMCustomMessageAttachment(groupId, command.getValue(), contents, null).toJson(false));
    }

    /** A played member sends a picture to the chat room (uploaded first, as a client does). */
    void playImage(String groupId, String account, byte[] png, int width, int height) {
        String sid = "played-" + account;
        JsonObject uploaded = request("POST", "/nim/upload?sid=" + sid + "&ext=png", png).getAsJsonObject();
        JsonObject attach = new JsonObject();
        attach.add("url", uploaded.getAsJsonObject("data").get("url"));
        attach.addProperty("size", png.length);
        attach.addProperty("md5", UUID.randomUUID().toString().replace("-", ""));
        attach.addProperty("ext", "png");
        attach.addProperty("name", "picture.png");
        attach.addProperty("w", width);
        attach.addProperty("h", height);
        JsonObject sent = request("POST", "/nim/room/send?sid=" + sid + "&roomId=" + groupId + "&type=image&uuid=" + UUID.randomUUID()
                + "&attach=" + encode(attach.toString()), new byte[0]).getAsJsonObject();
        if (sent.get("result").getAsInt() != 0) {
            fail(sent.get("msg").getAsString());
        }
    }

    /** The chat room's messages as a played member reads them, newest first. */
    JsonArray imHistory(String groupId, String account) {
        return request("POST", "/nim/room/history?sid=played-" + account + "&roomId=" + groupId, new byte[0]).getAsJsonObject().getAsJsonArray("data");
    }

    /** An online API call as the user (a session of their own). */
    JsonObject as(long userId, String call) {
        return call(userId, ONLINE + call);
    }

    /** A call to a path of the server as the user (a session of their own). */
    JsonObject call(long userId, String path) {
        String token;
        synchronized (server.state) {
            token = server.state.openSession(userId);
        }
        return request("POST", path + (path.contains("?") ? "&" : "?") + "token=" + token, new byte[0]).getAsJsonObject();
    }

    JsonElement request(String method, String path, byte[] body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setRequestMethod(method);
            if (body.length > 0) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    JsonObject user(long userId) {
        synchronized (server.state) {
            return server.state.first("users", "userId", userId).deepCopy();
        }
    }

    String account(long userId) {
        return user(userId).get("cloudUsrAccount").getAsString();
    }

    /** Records of a server table whose field has the value (copies). */
    List<JsonObject> records(String table, String field, Object value) {
        List<JsonObject> copies = new ArrayList<>();
        synchronized (server.state) {
            for (JsonObject record : server.state.where(table, field, value)) {
                copies.add(record.deepCopy());
            }
        }
        return copies;
    }

    JsonObject member(String classroomId, long userId) {
        for (JsonObject member : records("classroomMembers", "classroomId", classroomId)) {
            if (member.get("userId").getAsLong() == userId) {
                return member;
            }
        }
        throw new AssertionError("not a member");
    }

    private Map<String, Object> extension(long userId) {
        Map<String, Object> extension = new HashMap<>();
        extension.put("roomNickname", user(userId).get("nickname").getAsString());
        extension.put("roomAvatar", "");
        extension.put("userId", userId);
        extension.put("loginMode", 1);
        return extension;
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- views and time

    /** Lays the view out at a tablet-free phone size, so lists bind their rows. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    static void idle() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
