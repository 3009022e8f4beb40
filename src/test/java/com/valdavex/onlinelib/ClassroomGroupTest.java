/*
 * Drives the online classroom's group panel in Robolectric. Each test logs one user into the app
 * and starts or joins a live class, while the other members act through HTTP calls and ImApi.
 * Checks read both sides: the app's lists and fragments after forcing a layout, and the server's
 * chat history and records. App updates arrive asynchronously, so every check of a change polls
 * with await, and list helpers lay the list out again inside the polled condition. Each test
 * relies on setUp building a new ClassroomRun and tearDown ending it.
 */
package com.valdavex.onlinelib;

import static com.valdavex.onlinelib.ClassroomRun.LIN;
import static com.valdavex.onlinelib.ClassroomRun.TEACHER;
import static com.valdavex.onlinelib.ClassroomRun.ZHAO;
import static com.valdavex.onlinelib.ClassroomRun.layOut;
import static com.valdavex.orange.LoggedInApp.await;
import static com.valdavex.orange.LoggedInApp.fragment;
import static com.valdavex.orange.LoggedInApp.texts;
import static com.valdavex.orange.LoggedInApp.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valdavex.im.custom_view.imageview.IMMsgThumbImageView;
import com.valdavex.im.entity.IMGroupMemberInfo;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;
import com.valdavex.onlinelib.onlineClassroom.online.group.chatRoom.ChatRoomFragment;
import com.valdavex.onlinelib.onlineClassroom.online.group.onlinePeople.OnlinePeopleFragment;
import com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.WhiteBoardFragment;
import com.valdavex.standin.ImApi;
import com.zenbetor.me2.library.customView.SelectorImageView;
import com.zenbetor.me2.library.customView.recycler.XAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The class group of the online classroom (the chat room and the online people) from the app, in a
 * live class against the stand-in server, the other members played through it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomGroupTest {
    /**
     * A small PNG decoded once with flag 0 (Base64.DEFAULT); playImage uploads these bytes and
     * declares them 4 wide and 3 high, so the chat list should end up with exactly one thumbnail
     * view.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR42mM4YWMDRww4OQArRg8Bm3ujgwAAAABJRU5ErkJggg==", 0);
    /** A live class: both the online people and the chat room, for the teacher and the students. */
    private static final int LIVE = 3;

    /**
     * Replaced before every test; ClassroomRun's constructor and end() both close the teacher's
     * open classes, so a class left by one test does not block the next.
     */
    private ClassroomRun run;

    @Before
    public void setUp() {
        run = new ClassroomRun();
    }

    @After
    public void tearDown() {
        // Destroys the classroom screen, logs IM out, clears the group cache and ends open
        // classes; skipping it would leave singletons such as OnlineManager holding the previous
        // class.
        run.end();
    }

    @Test
    public void membersChatWithTextAndAnImage() {
        run.logIn(TEACHER);
        Activity screen = run.teacherStarts(LIVE);
        String groupId = run.groupId();
        run.playStudentJoins(LIN, run.code(), groupId);
        run.playStudentJoins(ZHAO, run.code(), groupId);
        ChatRoomFragment chat = inGroup(screen, ChatRoomFragment.class);
        RecyclerView list = chat.getView().findViewById(R.id.messageListView);

        // A played member posts straight to the chat room, bypassing the app, so only the app's
        // receiving side is tested here.
        ImApi.send(groupId, "im1003", "x = 4");
        run.playImage(groupId, "im1001", PNG, 4, 3);
        // The lambda lays the list out on every poll, because rows bind only after measure and
        // layout, and new messages may arrive between polls.
        await(() -> {
            layOut(list);
            return texts(list).contains("x = 4") && views(list, IMMsgThumbImageView.class).size() == 1;
        });

        ((EditText) chat.getView().findViewById(R.id.editTextMessage)).setText("well done");
        chat.getView().findViewById(R.id.buttonSendMessage).performClick();
        // The app's message is looked up on the server under im1002, the account this test passes
        // to said for the logged-in teacher; the list check after it shows the app also lists its
        // own message.
        await(() -> said(groupId, "im1002").contains("well done"));
        layOut(list);
        assertTrue(texts(list).contains("well done"));
    }

    @Test
    public void aStudentsFirstWordsCountAndAMutedStudentCannotSend() {
        JsonObject info = run.playTeacherStarts(LIVE);
        String groupId = info.getAsJsonObject("classroomInfo").get("cloudGroupId").getAsString();
        String classroomId = info.getAsJsonObject("classroomInfo").get("classroomId").getAsString();
        // Read before the student speaks, as the baseline for the single point the first message
        // earns; points() yields 0 when the record has no "integ" field.
        int points = points(LIN);
        run.logIn(LIN);
        Activity screen = run.studentJoins(info.getAsJsonObject("classroomInfo").get("classroomCode").getAsString());
        ChatRoomFragment chat = inGroup(screen, ChatRoomFragment.class);
        CheckedTextView muteLabel = chat.getView().findViewById(R.id.check_studentMute);
        assertEquals(View.VISIBLE, muteLabel.getVisibility());
        assertFalse(muteLabel.isChecked());

        // the first words of the class earn a point, once
        say(chat, "hello");
        // Two messages but one expected point: with the baseline, points + 1 shows only the first
        // words counted.
        say(chat, "hello again");
        // Waits on both the history and the member's "spoken" flag, since the server may record
        // the point after the message is stored.
        await(() -> said(groupId, "im1001").contains("hello again") && run.member(classroomId, LIN).has("spoken"));
        assertEquals(points + 1, points(LIN));
        assertTrue(run.member(classroomId, LIN).get("spoken").getAsBoolean());

        // the played teacher mutes the class, as the teacher's app does
        JsonObject muted = run.as(TEACHER, "classInfo/muteTlistAll?tid=" + groupId + "&mute=1");
        // A result of 0 is success, the same convention playStudentJoins uses when it fails on any
        // other result.
        assertEquals(0, muted.get("result").getAsInt());
        await(muteLabel::isChecked);
        assertEquals(screen.getString(R.string.cb_mute_All), muteLabel.getText().toString());
        say(chat, "may I?");
        // awaitRefused counts every visible alert in the list, so the total is cumulative: 1 here
        // and 2 after the second refused message.
        awaitRefused(chat, 1);
        // Lifting the class-wide mute first means the next checked label can come only from the
        // single-student mute.
        run.as(TEACHER, "classInfo/muteTlistAll?tid=" + groupId + "&mute=0");
        await(() -> !muteLabel.isChecked());
        // and mutes the student alone
        ImApi.mute(groupId, "im1001", true);
        await(muteLabel::isChecked);
        assertEquals("已被禁言", muteLabel.getText().toString());
        say(chat, "and now?");
        awaitRefused(chat, 2);
        ImApi.mute(groupId, "im1001", false);
        await(() -> !muteLabel.isChecked());
        say(chat, "thank you");
        await(() -> said(groupId, "im1001").contains("thank you"));
        // Refused messages never reach the server, so the history has neither.
        assertFalse(said(groupId, "im1001").contains("may I?"));
        assertFalse(said(groupId, "im1001").contains("and now?"));
        // the played teacher praises Lin, as the teacher's app does: the class's barrage names Lin
        // (each of its items crosses the screen and goes, so the test notes them as they come)
        List<String> barrage = new ArrayList<>();
        ((ViewGroup) screen.findViewById(R.id.barrageLikeView)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Assumes every child the barrage adds is a TextView; another view type would
                // throw ClassCastException inside the listener.
                barrage.add(((TextView) child).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The like is sent to the room as a custom message from im1002, the shape the teacher's
        // app would send; the app must turn it into a barrage item carrying the student's
        // nickname.
        ClassroomRun.teamCommand(groupId, "im1002", OnlineOptCommand.WHITE_SPOT_LIKE_USER,
                Transaction.pack(Transaction.likeUsers("Lin Student", IMSend.FALSE)));
        await(() -> barrage.stream().anyMatch(text -> text.contains("Lin Student")));
        // only the class's teacher mutes it
        assertEquals("不是这个课堂的老师", run.as(LIN, "classInfo/muteTlistAll?tid=" + groupId + "&mute=1").get("msg").getAsString());
    }

    @Test
    public void theTeacherSeesWhoIsOnlineAgreesToAHandPraisesAndMutes() {
        run.logIn(TEACHER);
        Activity screen = run.teacherStarts(LIVE);
        String groupId = run.groupId();
        String classroomId = run.room();
        run.playStudentJoins(LIN, run.code(), groupId);
        run.playStudentJoins(ZHAO, run.code(), groupId);
        OnlinePeopleFragment people = inGroup(screen, OnlinePeopleFragment.class);
        RecyclerView list = people.getView().findViewById(R.id.rv_list);
        // names() reads the adapter's data, not bound views, so no layout is needed for this wait.
        await(() -> names(list).containsAll(List.of("Wang Teacher", "Lin Student", "Zhao Student")));

        // Lin raises a hand (the server keeps it, the teacher's app is told) and the teacher agrees
        assertEquals(0, run.as(LIN, "classInfo/handsUp?classroomId=" + classroomId + "&cloudUsrAccount=im1001").get("result").getAsInt());
        // The HTTP call above only stores the raised hand; this P2P notification to im1002 is what
        // informs the app, which isHansUp then reports.
        ClassroomRun.command(groupId, "im1001", "im1002", OnlineOptCommand.SPEAK_REQUEST_HAND, "1");
        await(() -> OnlineManager.getInstance().isHansUp("im1001"));
        // row() taps the member first, which brings up the row's controls checked next.
        View lin = row(list, "Lin Student");
        View control = lin.findViewById(R.id.bt_op_control);
        assertEquals(View.VISIBLE, control.getVisibility());
        assertEquals(screen.getString(R.string.agree), ((android.widget.TextView) control).getText().toString());
        control.performClick();
        await(() -> {
            List<JsonObject> hands = run.records("handsUp", "classroomId", classroomId);
            // Looks only at the last handsUp record returned for the classroom and requires its
            // agreed flag.
            return !hands.isEmpty() && hands.get(hands.size() - 1).get("agreed").getAsBoolean();
        });
        assertTrue(OnlineManager.getInstance().isInteractionMemberExists("im1001"));
        assertEquals(View.VISIBLE, people.getView().findViewById(R.id.rv_interaction).getVisibility());

        // the teacher praises Zhao: counted on the server, and the class sees it
        View zhao = row(list, "Zhao Student");
        zhao.findViewById(R.id.iv_op_like).performClick();
        await(() -> run.member(classroomId, ZHAO).has("lauds"));
        // Exactly one laud: a second tap or a repeated request would make this 2.
        assertEquals(1, run.member(classroomId, ZHAO).get("lauds").getAsInt());
        // Reads the room history as im1003 and expects a single like command, so the praise went
        // out to the class once.
        await(() -> commands(groupId, OnlineOptCommand.WHITE_SPOT_LIKE_USER).size() == 1);

        // mutes Lin: Lin can no longer talk, Zhao can
        row(list, "Lin Student").findViewById(R.id.btn_muteMember).performClick();
        await(() -> member(list, "Lin Student").isMuted());
        // talks() really sends, so im1003's successful probe also adds a message to the room.
        assertFalse(talks(groupId, "im1001"));
        assertTrue(talks(groupId, "im1003"));

        // mutes everyone from the board's tools: Zhao can't talk either
        WhiteBoardFragment board = fragment((FragmentActivity) screen, WhiteBoardFragment.class);
        SelectorImageView muteAll = board.getView().findViewById(R.id.iv_mute_All);
        muteAll.performClick();
        // Waits for the board's button to become checked, then the earlier unmuted account must be
        // refused too.
        await(muteAll::isChecked);
        assertFalse(talks(groupId, "im1003"));

        // and puts Zhao out of the class's room
        row(list, "Zhao Student").findViewById(R.id.btn_kickOutMember).performClick();
        // A removed member disappears from the adapter's data, which names() reads directly.
        await(() -> !names(list).contains("Zhao Student"));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the class group's panel from its bar, as the user does, and gives its page. */
    private static <T extends androidx.fragment.app.Fragment> T inGroup(Activity screen, Class<T> page) {
        View panel = screen.findViewById(R.id.visible_onlineGroup);
        // The bar is tapped only when the panel is not already shown.
        if (panel.getVisibility() != View.VISIBLE) {
            screen.findViewById(R.id.bar_onlineGroup).performClick();
        }
        await(() -> panel.getVisibility() == View.VISIBLE);
        // Lets pending main-looper work run so the page's fragment is attached before it is looked
        // up.
        ClassroomRun.idle();
        return fragment((FragmentActivity) screen, page);
    }

    private static void say(ChatRoomFragment chat, String text) {
        ((EditText) chat.getView().findViewById(R.id.editTextMessage)).setText(text);
        chat.getView().findViewById(R.id.buttonSendMessage).performClick();
        // Idles once but does not wait for the server, so callers poll history or the refused
        // count afterwards.
        ClassroomRun.idle();
    }

    /** The user's points (none before the first). */
    private int points(long userId) {
        JsonObject user = run.user(userId);
        return user.has("integ") ? user.get("integ").getAsInt() : 0;
    }

    /** The app shows that many of its messages as not sent (the server refused them). */
    private static void awaitRefused(ChatRoomFragment chat, int count) {
        RecyclerView list = chat.getView().findViewById(R.id.messageListView);
        await(() -> {
            layOut(list);
            int refused = 0;
            for (View alert : views(list, View.class)) {
                // Counts only views with the alert id that are visible; rows for sent messages may
                // hold the view but keep it hidden.
                refused += alert.getId() == R.id.message_item_alert && alert.getVisibility() == View.VISIBLE ? 1 : 0;
            }
            // Equality, not at least: more refused messages than expected keep the condition
            // false.
            return refused == count;
        });
    }

    /** The texts an account said in the chat room, as the played teacher or student reads them. */
    private List<String> said(String groupId, String account) {
        List<String> texts = new ArrayList<>();
        // History is read as a different member than the one asked about (im1001 for im1002,
        // otherwise im1002), and it comes newest first, so the returned texts are in that order.
        for (JsonElement message : run.imHistory(groupId, "im1002".equals(account) ? "im1001" : "im1002")) {
            JsonObject m = message.getAsJsonObject();
            // Keeps text messages from the account only; images and custom commands are skipped.
            if (account.equals(m.get("from").getAsString()) && "text".equals(m.get("type").getAsString())) {
                texts.add(m.get("content").getAsString());
            }
        }
        return texts;
    }

    private List<JsonObject> commands(String groupId, OnlineOptCommand command) {
        List<JsonObject> found = new ArrayList<>();
        // Only custom messages with a non-null attach are parsed; the attach holds a JSON string
        // whose command number is compared with the enum's value.
        for (JsonElement message : run.imHistory(groupId, "im1003")) {
            JsonElement attach = message.getAsJsonObject().get("attach");
            if ("custom".equals(message.getAsJsonObject().get("type").getAsString()) && attach != null && !attach.isJsonNull()) {
                JsonObject custom = com.google.gson.JsonParser.parseString(attach.getAsString()).getAsJsonObject();
                if (custom.get("command").getAsInt() == command.getValue()) {
                    found.add(custom);
                }
            }
        }
        return found;
    }

    /** Whether a played member may talk in the room now. */
    private static boolean talks(String groupId, String account) {
        try {
            ImApi.send(groupId, account, "may I talk?");
            return true;
        } catch (IllegalStateException refused) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static List<IMGroupMemberInfo> members(RecyclerView list) {
        // Unchecked cast: the list's adapter is taken to be an XAdapter of IMGroupMemberInfo, and
        // its data list is read as is.
        return ((XAdapter<IMGroupMemberInfo>) list.getAdapter()).getData();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (IMGroupMemberInfo member : members(list)) {
            names.add(member.getNickName());
        }
        return names;
    }

    private static IMGroupMemberInfo member(RecyclerView list, String name) {
        // names is built from members in order, so the index matches; an absent name gives -1 and
        // get throws.
        return members(list).get(names(list).indexOf(name));
    }

    /** Taps the member's row (the anchor picks a row to act on it) and gives the bound row. */
    private static View row(RecyclerView list, String name) {
        int position = names(list).indexOf(name);
        if (position < 0) {
            fail(name + " is not in the list");
        }
        // Laying out, scrolling, then laying out again makes sure the holder at the position is
        // bound, since findViewHolderForAdapterPosition returns only bound rows.
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.item_onlineMember).performClick();
        layOut(list);
        // The holder is looked up again after the tap and a fresh layout, so the returned view is
        // the one bound after the tap rather than the one from before it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
