/*
 * Drives the app's IM layer (IMManager with its group and message managers, and the message list
 * panel) against a StandInServer, with the teacher's side played through ImApi. setUp starts the
 * server and stores in LocalInfo a logged-in student with an IM account and token. It also picks a
 * fresh room id for each test. enterRoom logs in, registers the shared Events listener for that
 * room, joins it and caches it. Asynchronous answers land in Result objects and in Events' lists,
 * and the tests poll these with await. tearDown removes the listener, logs out and clears the
 * group cache.
 */
package com.valdavex.im;

import static com.valdavex.orange.LoggedInApp.await;
import static com.valdavex.orange.LoggedInApp.texts;
import static com.valdavex.orange.LoggedInApp.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.valdavex.im.custom_view.imageview.IMMsgThumbImageView;
import com.valdavex.im.custom_view.listview.IMMessageListView;
import com.valdavex.im.entity.IMCustomMessage;
import com.valdavex.im.entity.IMGroupInfo;
import com.valdavex.im.entity.IMGroupMemberInfo;
import com.valdavex.im.entity.IMGroupMessage;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.im.group.modle.IMGroupOutEvent;
import com.valdavex.im.listener.IMEventListener;
import com.valdavex.im.listener.IMMsgEventListener;
import com.valdavex.im.listener.IMRequestCallback;
import com.valdavex.im.message.IMGroupMessageBuilder;
import com.valdavex.im.message.attachment.IMCustomMessageAttachment;
import com.valdavex.im.message.session.module.IMContainer;
import com.valdavex.im.message.session.module.IMModuleProxy;
import com.valdavex.im.message.session.module.list.IMMessageListPanel;
import com.valdavex.orange.model.event.EventBusType;
import com.valdavex.orange.receiver.PushMessageReceiver;
import com.valdavex.standin.ImApi;
import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The IM jobs from the app's side (IMManager, IMGroupManager, IMMessageManager and the message
 * list) against the stand-in server, where the teacher is played through ImApi.
 */
@RunWith(RobolectricTestRunner.class)
public class IMChatRoomTest {
    /**
     * The student's IM account. setUp also stores it as the token.
     */
    private static final String STUDENT = "im1001";
    /**
     * The teacher's IM account. It is used only through ImApi calls.
     */
    private static final String TEACHER = "im1002";
    /**
     * Image bytes that are written to a file and sent as an image message. Flag 0 is
     * Base64.DEFAULT.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR42mM4YWMDRww4OQArRg8Bm3ujgwAAAABJRU5ErkJggg==", 0);

    /**
     * One listener per test instance collects every room callback. Tests read what arrived from
     * its lists and fields.
     */
    private final Events events = new Events();
    /**
     * A random name gives each test a room of its own on the shared server.
     */
    private String room;

    @Before
    public void setUp() {
        StandInServer server = StandInServer.start();
        // the student is logged in to the app, which keeps the IM account and token it was given
        LocalInfo.saveLogin(true, server.state.openSession(1001));
        LocalInfo.saveUserId(1001L);
        LocalInfo.saveNickName("Lin Student");
        // Account and token are the same string here. aWrongTokenIsRefused overwrites only the
        // token.
        LocalInfo.saveIMAccount(STUDENT, STUDENT);
        room = "room-" + UUID.randomUUID();
    }

    @After
    public void tearDown() {
        // Removes the listener that enterRoom added for this room (false means remove), then logs
        // out.
        IMManager.INSTANCE.getMessageManager().observeIMMsgListener(room, events, false);
        IMManager.INSTANCE.logOut();
        // The cache is a process-wide singleton. Clearing it keeps rooms and members from one test
        // out of the next.
        IMGroupDataCache.Companion.getInstance().clear();
    }

    @Test
    public void sendsTextAndImageAndSeesThemWithWhatTheTeacherSends() throws Exception {
        // The teacher creates and enters the room first, so the student joins a room that already
        // has an owner.
        ImApi.createRoom(room, TEACHER);
        ImApi.enter(room, TEACHER, null);
        enterRoom();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        IMMessageListView list = new IMMessageListView(activity);
        activity.setContentView(list);
        Screen screen = new Screen();
        // The panel and the Screen proxy point at each other. The panel needs the proxy to be
        // built, and the proxy needs the panel to show sent messages, so panel is set just after.
        IMMessageListPanel panel = new IMMessageListPanel(new IMContainer(activity, room, SessionTypeEnum.ChatRoom, screen), list);
        screen.panel = panel;
        // Resumes the panel before any message is sent or shown.
        panel.onResume();

        IMGroupMessage text = IMGroupMessageBuilder.INSTANCE.createTextMessage(room, "hello teacher");
        // Screen.sendMessage shows the message first and then sends it with no callback. The
        // outcome is therefore read from the message's own status flags.
        screen.sendMessage(text);
        File picture = new File(activity.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(PNG);
        }
        IMGroupMessage image = IMGroupMessageBuilder.INSTANCE.createImageMessage(room, picture);
        screen.sendMessage(image);
        // Both sends run at the same time. The fail flags mean something only once neither message
        // is still sending.
        await(() -> !text.isSendingStatus() && !image.isSendingStatus());
        assertFalse(text.isFailStatus() || image.isFailStatus());

        ImApi.send(room, TEACHER, "welcome, class");
        // A chat message from the room comes through onReGroupMessageShowToList. The test then
        // hands that batch to the panel itself.
        await(() -> !events.shown.isEmpty());
        panel.onIncomingMsg(events.shown, true);
        await(() -> texts(list).contains("welcome, class"));
        // Besides the student's own text, the list holds the display name the server gives the
        // teacher.
        assertTrue(texts(list).containsAll(List.of("hello teacher", "Wang Teacher")));
        // There is exactly one thumbnail view, so the image message is shown once.
        assertEquals(1, views(list, IMMsgThumbImageView.class).size());
    }

    @Test
    public void getsCustomCommandsFromTheTeacher() {
        ImApi.createRoom(room, TEACHER);
        ImApi.enter(room, TEACHER, null);
        enterRoom();
        // One command arrives as a notification to the student's account and the other as a custom
        // room message. Both are expected in Events.custom, in this order.
        ImApi.notification(TEACHER, STUDENT, new IMCustomMessageAttachment(room, 7, "answer now", null).toJson(false));
        ImApi.sendCustom(room, TEACHER, new IMCustomMessageAttachment(room, 8, "hands down", null).toJson(false));
        await(() -> events.custom.size() == 2);
        assertEquals("answer now", events.custom.get(0).getCustomContent().getContents());
        assertEquals(8, events.custom.get(1).getCustomContent().getMeetingOptCommand());
        // The sender of the room command is the teacher's account.
        assertEquals(TEACHER, events.custom.get(1).getSenderAccount());
        // a custom message is a command, not a line of the chat
        assertTrue(events.shown.isEmpty());
    }

    @Test
    public void aPayResultPushBecomesAnEvent() {
        // This test needs only a login, because the push arrives as a notification to the account
        // and not in a room.
        login();
        Posted subscriber = new Posted();
        EventBus.getDefault().register(subscriber);
        // The subscriber is registered before the receiver starts, so the event the receiver posts
        // has somewhere to go.
        PushMessageReceiver.INSTANCE.register();
        // The body's push_type selects the pay result. The receiver is expected to turn it into
        // one EventBusType.
        ImApi.notification(TEACHER, STUDENT, "{\"push_type\":\"pay_result\",\"pay_result\":\"paid\"}");
        await(() -> !subscriber.types.isEmpty());
        // Both registrations are process-wide, so they are undone before the assertion, which
        // could throw.
        PushMessageReceiver.INSTANCE.unRegister();
        EventBus.getDefault().unregister(subscriber);
        // Posted stores getValue() ints, so the list should hold exactly one PAY_SUCCESS.
        assertEquals(List.of(EventBusType.PAY_SUCCESS), subscriber.types);
    }

    @Test
    public void seesTheMembersAndIsMuted() {
        ImApi.createRoom(room, TEACHER);
        ImApi.enter(room, TEACHER, null);
        enterRoom();
        Result<List<IMGroupMemberInfo>> members = new Result<>();
        // Members come back in the order they entered: the teacher first, then the student.
        IMManager.INSTANCE.getGroupManager().getGroupMembers(room, members);
        await(() -> members.done);
        assertEquals(List.of(TEACHER, STUDENT), List.of(members.value.get(0).getAccount(), members.value.get(1).getAccount()));
        // The room's creator has the owner role.
        assertTrue(members.value.get(0).isOwnerRole());
        // Caches the members. isRoomMemberMute reads this cache below.
        IMGroupDataCache.Companion.getInstance().addOrUpdateRoomMember(members.value);

        // an account that only contains ours is someone else: we are not muted by it
        ImApi.mute(room, STUDENT + "0", true);
        await(() -> !events.shown.isEmpty());
        assertNull(events.selfMute);
        ImApi.mute(room, STUDENT, true);
        await(() -> events.selfMute != null);
        assertTrue(events.selfMute);
        assertTrue(IMGroupDataCache.Companion.getInstance().isRoomMemberMute(room, STUDENT));
        IMGroupMessage text = IMGroupMessageBuilder.INSTANCE.createTextMessage(room, "may I?");
        Result<Void> sent = new Result<>();
        IMManager.INSTANCE.getMessageManager().sendMessage(text, false, sent);
        await(() -> sent.done);
        // While muted, the send is refused with code 13004, and the message is marked as failed.
        assertEquals(13004, sent.code);
        assertTrue(text.isFailStatus());

        // only the creator and admins may mute
        Result<IMGroupMemberInfo> muted = new Result<>();
        IMManager.INSTANCE.getGroupManager().muteGroupMember(true, room, TEACHER, muted);
        await(() -> muted.done);
        // The student is neither creator nor admin, so muting the teacher is refused with 403.
        assertEquals(403, muted.code);
    }

    @Test
    public void asCreatorMutesAndKicksAMember() {
        // Here the student creates the room and so holds the rights to mute and to kick.
        ImApi.createRoom(room, STUDENT);
        enterRoom();
        ImApi.enter(room, TEACHER, null);
        // Waits for the teacher's entry before acting on that member.
        await(() -> !events.entered.isEmpty());
        Result<IMGroupMemberInfo> muted = new Result<>();
        IMManager.INSTANCE.getGroupManager().muteGroupMember(true, room, TEACHER, muted);
        await(() -> muted.done);
        // The returned member info already carries the new muted state.
        assertTrue(muted.success && muted.value.isMuted());
        IMManager.INSTANCE.getGroupManager().kickGroupMember(room, TEACHER);
        // kickGroupMember takes no callback, so the leave event is the only sign that it took
        // effect.
        await(() -> events.left.contains(TEACHER));
    }

    @Test
    public void pullsTheTextAndImageHistoryNewestFirst() throws Exception {
        ImApi.createRoom(room, TEACHER);
        ImApi.enter(room, TEACHER, null);
        // One text arrives before the student enters, a custom command between, and one more text
        // after.
        ImApi.send(room, TEACHER, "first");
        ImApi.sendCustom(room, TEACHER, new IMCustomMessageAttachment(room, 8, "x", null).toJson(false));
        enterRoom();
        ImApi.send(room, TEACHER, "second");
        Result<List<IMGroupMessage>> history = new Result<>();
        IMManager.INSTANCE.getMessageManager().getGroupHistoryMessageList(room, history);
        await(() -> history.done);
        // Two, not three: the custom command is left out of the history, and the newest message
        // comes first.
        assertEquals(2, history.value.size());
        assertEquals("second", history.value.get(0).getTextContext());
        assertEquals("first", history.value.get(1).getTextContext());
        assertEquals(MsgTypeEnum.text, history.value.get(1).getMsgType());

        // a room with no messages yet answers with an empty list
        Result<List<IMGroupMessage>> none = new Result<>();
        // createRoom returns the id it was given, so a fresh room with no messages is asked for
        // inline.
        IMManager.INSTANCE.getMessageManager().getGroupHistoryMessageList(ImApi.createRoom("room-" + UUID.randomUUID(), TEACHER), none);
        await(() -> none.done);
        // An empty room gives an empty list, not null.
        assertEquals(List.of(), none.value);
    }

    @Test
    public void isToldWhenPutOutOfTheRoomAndKickedOut() {
        ImApi.createRoom(room, TEACHER);
        ImApi.enter(room, TEACHER, null);
        enterRoom();
        boolean[] kicked = new boolean[1];
        IMEventListener loginListener = new IMEventListener() {
            @Override
            public void onKickedOffline() {
                kicked[0] = true;
            }
        };
        // This account-wide listener is separate from the room's Events. It is what receives
        // onKickedOffline.
        IMManager.INSTANCE.observeIMListener(loginListener, true);

        // Removal from the room arrives as onGroupSelfOut, with the manager-kick reason.
        ImApi.kickMember(room, STUDENT);
        await(() -> events.out != null);
        assertEquals(IMGroupOutEvent.TIMGroupOutReason.KICK_OUT_BY_MANAGER, events.out.getReason());
        // Kicking the account itself from IM fires onKickedOffline on the listener registered
        // above.
        ImApi.kick(STUDENT);
        await(() -> kicked[0]);
        // the app's own listener logs the kicked-out user out
        await(() -> !LocalInfo.isLogin());
        IMManager.INSTANCE.observeIMListener(loginListener, false);
    }

    @Test
    public void aWrongTokenIsRefused() {
        // The same account with a token that does not match.
        LocalInfo.saveIMAccount(STUDENT, "not-the-token");
        Result<com.netease.nimlib.sdk.auth.LoginInfo> login = new Result<>();
        IMManager.INSTANCE.login(login);
        await(() -> login.done);
        // The server answers the wrong token with 302.
        assertEquals(302, login.code);
        // the SDK won't log in by itself again: the app logs the user out
        await(() -> !LocalInfo.isLogin());
    }

    /**
     * Used wherever a test needs only an IM login. It fails the test unless the login succeeds.
     */
    private static void login() {
        Result<com.netease.nimlib.sdk.auth.LoginInfo> login = new Result<>();
        IMManager.INSTANCE.login(login);
        await(() -> login.done);
        assertTrue(login.success);
    }

    /** Logs in, enters the room and listens to it, as the classroom does. */
    private void enterRoom() {
        login();
        // The listener is registered before joinGroup, so it is in place for any event the join
        // brings.
        IMManager.INSTANCE.getMessageManager().observeIMMsgListener(room, events, true);
        Result<IMGroupInfo> joined = new Result<>();
        IMManager.INSTANCE.getGroupManager().joinGroup(room, joined);
        await(() -> joined.done);
        assertTrue(joined.success);
        // Puts the joined room in the shared cache, which tearDown clears.
        IMGroupDataCache.Companion.getInstance().addOrUpdateRoom(joined.value);
    }

    /** The chat screen's part, as the classroom's chat fragment does it: show, then send. */
    private static final class Screen implements IMModuleProxy {
        IMMessageListPanel panel;

        @Override
        public boolean sendMessage(IMGroupMessage message) {
            // The message is shown before the send, so the list holds it in its sending state
            // while the request runs.
            panel.onMsgSend(message);
            IMManager.INSTANCE.getMessageManager().sendMessage(message, false, null);
            return true;
        }

        @Override
        public void onInputPanelExpand() {
        }

        @Override
        public void shouldCollapseInputPanel() {
        }

        @Override
        public boolean isLongClickEnabled() {
            return false;
        }
    }

    /**
     * Collects the int value of each EventBusType posted while it is registered.
     */
    public static final class Posted {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusType event) {
            types.add(event.getValue());
        }
    }

    /**
     * Holds the outcome of one asynchronous IM request. Tests await done, then read success, code
     * and value.
     */
    private static final class Result<T> extends IMRequestCallback<T> {
        boolean done;
        boolean success;
        int code;
        T value;

        @Override
        public void onResult(boolean isSuccess, int code, T result, Throwable exception) {
            done = true;
            success = isSuccess;
            this.code = code;
            value = result;
        }
    }

    /**
     * Collects the room callbacks the tests check. selfMute and out stay null until their event
     * arrives, so null means the event never came.
     */
    private static final class Events implements IMMsgEventListener {
        final List<IMGroupMessage> shown = new ArrayList<>();
        final List<IMCustomMessage> custom = new ArrayList<>();
        final List<IMGroupMemberInfo> entered = new ArrayList<>();
        final List<String> left = new ArrayList<>();
        Boolean selfMute;
        IMGroupOutEvent out;

        @Override
        public void onSelfMuteChanged(boolean isMute) {
            selfMute = isMute;
        }

        @Override
        public void onGroupAllMuteChanged(boolean isMute) {
        }

        @Override
        public void onMemberEnter(List<IMGroupMemberInfo> memberList) {
            entered.addAll(memberList);
        }

        @Override
        public void onMemberLeaveOrKicked(String memberAccount) {
            left.add(memberAccount);
        }

        @Override
        public void onGroupSelfOut(IMGroupOutEvent event) {
            out = event;
        }

        @Override
        public void onReGroupMessageShowToList(List<IMGroupMessage> msgList, boolean needShowNotice) {
            shown.addAll(msgList);
        }

        @Override
        public void onReC2COrGroupCustomMessage(IMCustomMessage msg) {
            custom.add(msg);
        }
    }
}
