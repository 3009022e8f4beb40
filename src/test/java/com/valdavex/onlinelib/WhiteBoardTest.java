package com.valdavex.onlinelib;

import static com.valdavex.orange.LoggedInApp.await;
import static com.valdavex.orange.LoggedInApp.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valdavex.onlinelib.custom_view.board.BoardManager;
import com.valdavex.onlinelib.custom_view.board.BoardView;
import com.valdavex.onlinelib.custom_view.board.doodle.action.ActionLine;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;
import com.dalnolio.digitalNote.BluetoothLeService;
import com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen.BluWritingUtil;
import com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen.BluetoothPenActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.socket.SocketManager;
import com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.WhiteBoardFragment;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.valdavex.standin.BoardApi;
import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import pb.WebSocketPb;
import websocketPb.WebSocketRe;

/**
 * The whiteboard from the app's side, in a class against the stand-in server: what the teacher
 * draws and adds is kept by the board service and reaches the class's other member (played through
 * the board socket), and a member who joins late gets the board as it stands.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteBoardTest {
    private static final long STUDENT = 1001;
    private static final long TEACHER = 1002;

    private ClassroomRun run;
    private StandInServer server;
    private PlayedMember member;
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        run = new ClassroomRun();
        server = run.server;
    }

    @After
    public void tearDown() {
        if (member != null) {
            member.close();
        }
        run.end();
        Locale.setDefault(locale);
    }

    @Test
    public void whatTheTeacherDrawsIsKeptAndReachesTheOtherMember() throws Exception {
        WhiteBoardFragment board = teacherOpensAClass();
        String room = OnlineManager.getInstance().getRoom();
        String page = RTSService.getInstance().getBoardKey();

        // a line, a circle and a free path, each kept under its key and announced to the member
        click(board, R.id.iv_geometric);
        clickInPopup(R.id.iv_vector);
        String line = drawn(board, page, "2");
        click(board, R.id.iv_geometric);
        clickInPopup(R.id.iv_circle);
        String circle = drawn(board, page, "3");
        click(board, R.id.iv_pencil);
        // in the colour picked from the paint popup
        click(board, R.id.fl_paint_type);
        clickInPopup(R.id.iv_color_green);
        String path = drawn(board, page, "1");
        // the eraser's stroke is kept as a stroke of its own
        click(board, R.id.iv_delete);
        clickInPopup(R.id.tv_delete_line);
        drawn(board, page, "7");
        WebSocketPb.Path kept = BoardApi.objects(room, page).get(path).getPath();
        assertTrue(kept.getPathCount() > 2);
        assertTrue(kept.getPath(0).matches("[0-9.]+,[0-9.]+"));
        assertEquals(String.valueOf(Color.parseColor("#a0d468")), kept.getStroke());

        // undo deletes the newest stroke (the eraser's) everywhere
        String erased = lastKey(room, page);
        click(board, R.id.iv_undo);
        WebSocketRe.ObjectAction deleted = member.next(f -> f.hasObjectAction()
                && f.getObjectAction().getAction() == WebSocketRe.ObjectAction.ActionType.DEL).getObjectAction();
        assertEquals(erased, deleted.getKey());
        assertEquals(List.of(line, circle, path), List.copyOf(BoardApi.objects(room, page).keySet()));

        // clearing the page empties it for everyone
        click(board, R.id.iv_delete);
        clickInPopup(R.id.tv_delete_all);
        confirm();
        WebSocketRe.BoardAction cleared = member.next(f -> f.hasBoardAction()
                && f.getBoardAction().getAction() == WebSocketRe.BoardAction.ActionType.CLEAR).getBoardAction();
        assertEquals(page, cleared.getKey());
        assertTrue(BoardApi.objects(room, page).isEmpty());
    }

    @Test
    public void pagesPhotosAndSlidesAreKeptAndALateMemberGetsTheBoardAsItStands() throws Exception {
        WhiteBoardFragment board = teacherOpensAClass();
        String room = OnlineManager.getInstance().getRoom();
        String code = OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomCode();
        String first = RTSService.getInstance().getBoardKey();

        // a new page goes after the one shown, and the room shows it
        click(board, R.id.iv_increase);
        clickInPopup(R.id.tv_add_new_white);
        String second = member.next(f -> f.hasBoardAction()
                && f.getBoardAction().getAction() == WebSocketRe.BoardAction.ActionType.ADD).getBoardAction().getKey();
        assertEquals(List.of(first, second), List.copyOf(BoardApi.boards(room).keySet()));
        assertEquals(second, member.next(WebSocketRe.Response::hasPageAction).getPageAction().getKey());
        assertEquals(second, BoardApi.current(room));
        assertEquals("2 / 2", ((TextView) board.getView().findViewById(R.id.tv_page)).getText().toString());

        // a photo from the album is uploaded and put on the page
        File picked = File.createTempFile("picked", ".png");
        picked.deleteOnExit();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", picked);
        System.setProperty("orange.picker.image", picked.getPath());
        // (on a device whose locale writes decimals with a comma)
        Locale.setDefault(Locale.GERMANY);
        click(board, R.id.iv_album);
        WebSocketRe.ObjectAction photo = member.next(f -> f.hasObjectAction()
                && f.getObjectAction().getAction() == WebSocketRe.ObjectAction.ActionType.ADD).getObjectAction();
        assertEquals(second, photo.getBoardKey());
        WebSocketPb.Image kept = member.read("board/" + second + "/object/" + photo.getKey()).getObject().getImage();
        assertEquals(photo.getKey(), kept.getKey());
        assertTrue(kept.getSrc(), kept.getSrc().startsWith("https://images.company.example/"));
        assertEquals(kept.getMatrix(), 8, Arrays.stream(kept.getMatrix().split(",")).mapToDouble(Float::parseFloat).toArray().length);
        // and a line beside it
        click(board, R.id.iv_geometric);
        clickInPopup(R.id.iv_vector);
        String line = drawn(board, second, "2");

        // the slides of a courseware the teacher picks
        board.onActivityResult(688, Activity.RESULT_OK, new Intent().putExtra("Intent_args_00", "R2"));
        confirm();
        member.next(f -> f.hasBoardAction() && f.getBoardAction().getTag().getTag() == WebSocketRe.Tag.TagType.PPT);
        assertEquals(List.of("https://files.example/grammar-slides.pptx"), slides(room));
        assertEquals(1, RTSService.getInstance().pptBoardPages.size());
        // another courseware's replace them: the old slide pages are deleted first
        board.onActivityResult(688, Activity.RESULT_OK, new Intent().putExtra("Intent_args_00", "R1"));
        confirm();
        member.next(f -> f.hasBoardAction() && f.getBoardAction().getTag().getTag() == WebSocketRe.Tag.TagType.PPT);
        assertEquals(List.of("https://files.example/fractions-worksheet.jpg"), slides(room));
        assertEquals(1, RTSService.getInstance().pptBoardPages.size());

        // a student who joins now gets the pages, the page shown and what is on it
        run.leaveQuietly();
        run.logIn(STUDENT);
        WhiteBoardFragment late = fragment((FragmentActivity) run.studentJoins(code), WhiteBoardFragment.class);
        await(() -> RTSService.getInstance().boardPages.size() == 2 && RTSService.getInstance().pptBoardPages.size() == 1);
        assertEquals(second, RTSService.getInstance().getBoardKey());
        await(() -> pathKeys(late.boardView).contains(line) && photoKeys(late.boardView).contains(photo.getKey()));

        // and then gets what the teacher draws (played through the server)
        member.close();
        member = new PlayedMember(room, TEACHER);
        String stroke = member.create(WebSocketPb.CreateObject.newBuilder().setRoom(room).setBoard(second)
                .setPath(WebSocketPb.Path.newBuilder().setStroke(String.valueOf(0xff0000)).setStrokeWidth(6).setType("1")
                        .addPath("0.1,0.1").addPath("0.2,0.3").addPath("0.4,0.2")).build());
        member.send(WebSocketRe.Response.newBuilder().setObjectAction(WebSocketRe.ObjectAction.newBuilder()
                .setAction(WebSocketRe.ObjectAction.ActionType.ADD).setBoardKey(second).setKey(stroke)).build().toByteArray());
        await(() -> pathKeys(late.boardView).contains(stroke));
    }

    @Test
    @Config(qualifiers = "land")
    public void thePenScreenConnectsThePenAndWhatItWritesGoesOnTheBoard() throws Exception {
        // the pen plays two strokes (pen axes: x 0 to 14800, y 1000 to 21000; p 0 while lifted)
        File strokes = File.createTempFile("strokes", ".txt");
        strokes.deleteOnExit();
        Files.write(strokes.toPath(), ("3000 5000 0\n3000 5000 200\n3600 6000 220\n4200 7000 240\n4800 8000 230\n5000 9000 0\n"
                + "9000 12000 150\n9200 12600 160\n9400 13200 0\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty(BluetoothLeService.STROKES_PROPERTY, strokes.getPath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(BluetoothLeService.PEN_ADDRESS)).setName(BluetoothLeService.penName());
        WhiteBoardFragment board = teacherOpensAClass();
        String room = OnlineManager.getInstance().getRoom();
        String page = RTSService.getInstance().getBoardKey();

        // the pen screen, from the classroom's tools, finds the pen
        run.classroom.get().findViewById(R.id.iv_online_more).performClick();
        clickInPopup(R.id.tv_bluetooth_pen);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BluetoothPenActivity.class.getName(), started.getComponent().getClassName());
        BluetoothPenActivity screen = Robolectric.buildActivity(BluetoothPenActivity.class, started).setup().visible().get();
        XRecyclerView list = screen.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getData().size() == 1 && penRow(list, BluetoothLeService.PEN_ADDRESS) != null);
        assertEquals(BluetoothLeService.PEN_ADDRESS, ((BluetoothDevice) list.getAdapter().getItem(0)).getAddress());

        // a pen out of range fails to connect; the list still takes the next tap
        String away = "5A:17:0C:00:A5:02";
        list.getAdapter().addData(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(away));
        await(() -> penRow(list, away) != null);
        penRow(list, away).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!screen.isFinishing() && !BluWritingUtil.isConnected());

        // a tap connects it; the screen closes and the pen's strokes are drawn and sent
        penRow(list, BluetoothLeService.PEN_ADDRESS).performClick();
        await(screen::isFinishing);
        assertTrue(BluWritingUtil.isConnected());
        assertEquals(BluetoothLeService.PEN_ADDRESS, OnlineLocalInfo.getRemoteData("BLUETOOTH_PEN", ""));
        // (each stroke is sent as soon as it ends, so the server may get the two in either order)
        Set<String> drawn = Set.of(drawnBy(page, "1"), drawnBy(page, "1"));
        assertEquals(drawn, BoardApi.objects(room, page).keySet());
        assertEquals(drawn, Set.copyOf(pathKeys(board.boardView)));
        // the first stroke, from pen (3000, 5000) to (4800, 8000): where the pen went down, its three moves, where it rose;
        // the second: down, one move, up
        List<List<String>> kept = new ArrayList<>();
        for (WebSocketPb.BoardObject stroke : BoardApi.objects(room, page).values()) {
            kept.add(stroke.getPath().getPathList());
        }
        kept.sort((a, b) -> b.size() - a.size());
        assertEquals(List.of(5, 3), List.of(kept.get(0).size(), kept.get(1).size()));
        List<String> points = kept.get(0);
        float[] start = point(points.get(0));
        float[] end = point(points.get(points.size() - 1));
        assertTrue(start[0] < end[0] && start[1] > end[1]);
    }

    // ---------------------------------------------------------------- the app

    /** The teacher starts an indoor class; its board opens with a first page and a played student joins the board's socket. */
    private WhiteBoardFragment teacherOpensAClass() throws Exception {
        run.logIn(TEACHER);
        Activity screen = run.teacherStarts(2);
        String room = OnlineManager.getInstance().getRoom();
        // the room keeps the page the teacher shows once the socket brings it
        await(() -> SocketManager.getInstance().isSocketConnect() && BoardApi.boards(room).size() == 1
                && !isEmpty(RTSService.getInstance().getBoardKey())
                && RTSService.getInstance().getBoardKey().equals(BoardApi.current(room)));
        member = new PlayedMember(room, STUDENT);
        return fragment((FragmentActivity) screen, WhiteBoardFragment.class);
    }

    /** The contents of the PPT pages the room keeps. */
    private static List<String> slides(String room) {
        List<String> slides = new ArrayList<>();
        for (WebSocketPb.Board board : BoardApi.boards(room).values()) {
            if (board.getType() == WebSocketPb.BoardType.PPT) {
                slides.add(board.getPpt());
            }
        }
        return slides;
    }

    /** The row of the list that shows the stand-in pen's address. */
    private static View penRow(XRecyclerView list, String penAddress) {
        for (int i = 0; i < list.getRecyclerView().getChildCount(); i++) {
            View row = list.getRecyclerView().getChildAt(i);
            TextView address = row.findViewById(R.id.device_address);
            if (address != null && penAddress.contentEquals(address.getText())) {
                return row;
            }
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Draws a stroke across the board with the tool chosen; returns the key the server gave it, once
     * the member was told of it and reads it back as a stroke of that type.
     */
    private String drawn(WhiteBoardFragment board, String page, String type) throws Exception {
        BoardView view = board.boardView;
        int w = view.getWidth();
        int h = view.getHeight();
        assertTrue(w > 0 && h > 0);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.2f, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, w * (0.2f + i * 0.1f), h * (0.2f + i * 0.05f), 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, w * 0.7f, h * 0.5f, 0));
        String key = drawnBy(page, type);
        assertEquals(String.valueOf(TEACHER), member.last.getFrom().getName());
        return key;
    }

    /** The next stroke the member is told of: the key the server gave it, once read back as a stroke of that type. */
    private String drawnBy(String page, String type) throws Exception {
        WebSocketRe.ObjectAction added = member.next(f -> f.hasObjectAction()
                && f.getObjectAction().getAction() == WebSocketRe.ObjectAction.ActionType.ADD).getObjectAction();
        assertEquals(page, added.getBoardKey());
        WebSocketPb.Response object = member.read("board/" + page + "/object/" + added.getKey());
        assertTrue(object.getSuccess());
        assertEquals(type, object.getObject().getPath().getType());
        return added.getKey();
    }

    private static float[] point(String xy) {
        String[] parts = xy.split(",");
        return new float[]{Float.parseFloat(parts[0]), Float.parseFloat(parts[1])};
    }

    /** The keys of the strokes the board keeps for the page it shows. */
    private static List<String> pathKeys(BoardView view) {
        List<String> keys = new ArrayList<>();
        for (ActionLine line : manager(view).getPathData()) {
            keys.add(line.getPathKey());
        }
        return keys;
    }

    private static List<String> photoKeys(BoardView view) {
        List<String> keys = new ArrayList<>();
        for (Transaction photo : manager(view).getPhotoData()) {
            keys.add(photo.getPhotoKey());
        }
        return keys;
    }

    private static BoardManager manager(BoardView view) {
        try {
            Field field = BoardView.class.getDeclaredField("boardManager");
            field.setAccessible(true);
            return (BoardManager) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String lastKey(String room, String page) {
        String last = null;
        for (String key : BoardApi.objects(room, page).keySet()) {
            last = key;
        }
        return last;
    }

    private static void click(WhiteBoardFragment board, int id) {
        View view = board.getView().findViewById(id);
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void clickInPopup(int id) {
        View content = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View item = content.findViewById(id);
        assertNotNull(item);
        item.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View confirm = dialog.findViewById(R.id.tv_submit);
        assertNotNull(confirm);
        confirm.performClick();
    }

    // ---------------------------------------------------------------- the other side, played through the server

    /** A member of the class on the board's socket, as the server relays the frames to it; reads objects as the app does. */
    private final class PlayedMember extends WebSocketClient {
        final List<WebSocketRe.Response> frames = new CopyOnWriteArrayList<>();
        final String token;
        WebSocketRe.Response last;
        int seen;

        PlayedMember(String room, long userId) throws Exception {
            super(new URI(server.baseUrl().replaceFirst("^http", "ws") + "/board.vendor.example/app/websocket?username=" + userId
                    + "&genre=viewer&room=" + room + "&thirdtoken=" + server.state.openSession(userId)));
            assertTrue(connectBlocking(5, TimeUnit.SECONDS));
            token = boardLogin(userId);
        }

        /** The next frame (after those already taken) that matches. */
        WebSocketRe.Response next(Predicate<WebSocketRe.Response> matches) {
            await(() -> {
                while (seen < frames.size()) {
                    WebSocketRe.Response frame = frames.get(seen++);
                    if (matches.test(frame)) {
                        last = frame;
                        return true;
                    }
                }
                return false;
            });
            return last;
        }

        WebSocketPb.Response read(String path) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/board.vendor.example/app/api/" + path).openConnection();
            connection.setRequestProperty("Authorization", token);
            try (InputStream in = connection.getInputStream()) {
                return WebSocketPb.Response.parseFrom(in.readAllBytes());
            }
        }

        /** Keeps an object on the board, as the app does before it tells the room: its key. */
        String create(WebSocketPb.CreateObject object) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/board.vendor.example/app/api/object").openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Authorization", token);
            connection.setDoOutput(true);
            connection.getOutputStream().write(object.toByteArray());
            try (InputStream in = connection.getInputStream()) {
                WebSocketPb.Response response = WebSocketPb.Response.parseFrom(in.readAllBytes());
                assertTrue(response.getMessage(), response.getSuccess());
                return response.getKey();
            }
        }

        private String boardLogin(long userId) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/board.vendor.example/app/api/login").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(WebSocketPb.Login.newBuilder().setToken(server.state.openSession(userId))
                    .setUser(WebSocketPb.Person.newBuilder().setName(String.valueOf(userId))).build().toByteArray());
            try (InputStream in = connection.getInputStream()) {
                return WebSocketPb.Response.parseFrom(in.readAllBytes()).getKey();
            }
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            try {
                frames.add(WebSocketRe.Response.parseFrom(bytes));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void onMessage(String message) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception e) {
        }
    }
}
