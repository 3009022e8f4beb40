/*
 * Part of the stand-in server (see StandInServer): the board service (BoardService, protobuf
 * bodies of pb.WebSocketPb) and its web socket (frames of websocketPb.WebSocketRe). A logged-in
 * user of the app gets a board token; each class has a room (named by the class id) with its
 * pages (boards) in order and the page it shows; the socket relays each frame a member sends to
 * the room's other members, with the sender set, and keeps the page it moves to.
 * Each page keeps its objects (paths and photos, CreateObject bodies) under the keys given here:
 * objects are created, updated (photos moved), read one by one, deleted by their keys (a JSON
 * {"objectKeys": [...]}), and a page is cleared; pages (a PPT set's, keys joined by commas) are
 * deleted. The photos uploaded to the classroom's bucket are handed out here too (their download
 * host). openRoom(name) opens a room by hand, connected(name) counts its sockets, and
 * boards(name) / objects(name, board) read what a room keeps (for runs and tests).
 */
package com.valdavex.standin;

import com.google.gson.JsonElement;
import com.google.protobuf.InvalidProtocolBufferException;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pb.WebSocketPb;
import websocketPb.WebSocketRe;

public final class BoardApi {
    /** The board hosts of the debug and the release build (BoardRetrofitClient.IP). */
    static final String[] HOSTS = {"board-test.vendor.example/app/", "board.vendor.example/app/"};
    private static final String PROTOBUF = "application/x-protobuf";
    /** The download host of the classroom's bucket (UploadUtil.BASE_YUNSU_PATH). */
    static final String PHOTOS = "images.company.example/";

    private static BoardApi running;

    private final StandInState state;
    /** board token -> user id */
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();

    /** A class's board room: its pages in order (key -> page) and what it shows now. */
    static final class Room {
        final String name;
        final LinkedHashMap<String, WebSocketPb.Board> boards = new LinkedHashMap<>();
        /** board key -> its objects in the order they were added (object key -> object) */
        final Map<String, LinkedHashMap<String, WebSocketPb.BoardObject>> objects = new HashMap<>();
        WebSocketPb.BoardType current = WebSocketPb.BoardType.NORMAL;
        String boardCurrent = "";
        String pptCurrent = "";
        final List<WebSocket> members = new ArrayList<>();

        Room(String name) {
            this.name = name;
        }

        WebSocketPb.Room toPb() {
            WebSocketPb.Room.Builder room = WebSocketPb.Room.newBuilder().setName(name)
                    .setBasic(WebSocketPb.RoomBasic.newBuilder().setName(name).setCurrent(current)
                            .setBoardCurrent(boardCurrent).setPptCurrent(pptCurrent));
            for (Map.Entry<String, WebSocketPb.Board> board : boards.entrySet()) {
                room.addBoards(WebSocketPb.BoardMap.newBuilder().setKey(board.getKey()).setBoard(board.getValue()));
            }
            return room.build();
        }

        /** A page with its objects. */
        WebSocketPb.Board board(String key) {
            WebSocketPb.Board.Builder board = boards.get(key).toBuilder();
            for (WebSocketPb.BoardObject object : objects.getOrDefault(key, new LinkedHashMap<>()).values()) {
                board.addObjs(WebSocketPb.ObjectMap.newBuilder().setObj(object));
            }
            return board.build();
        }
    }

    private BoardApi(StandInState state) {
        this.state = state;
    }

    static void register(StandInServer server) {
        BoardApi api = new BoardApi(server.state);
        running = api;
        Socket socket = new Socket(api);
        socket.begin("stand-in-board-socket");
        for (String host : HOSTS) {
            String service = host + "api/";
            server.route(service, "login", api::login);
            server.route(service, "room", request -> {
                api.user(request);
                String name;
                try {
                    name = WebSocketPb.Room.parseFrom(request.body).getName();
                } catch (InvalidProtocolBufferException e) {
                    return fail("not a room");
                }
                if (name.isEmpty()) {
                    return fail("no room name");
                }
                api.rooms.computeIfAbsent(name, Room::new);
                return ok(WebSocketPb.Response.newBuilder().setSuccess(true));
            });
            server.routePrefix(service, "room/", api::room);
            server.route(service, "object", api::createObject);
            server.routePrefix(service, "object/", api::updateObject);
            server.routePrefix(service, "board/", api::boardObjects);
            server.webSocket(host, "websocket", socket.getPort());
        }
        // the photos put on a board, as the classroom bucket (UploadUtil) hands them out
        server.routePrefix(PHOTOS, "", request -> {
            byte[] photo = MineApi.uploadedFile(request.path.substring(PHOTOS.length() + 1));
            return photo == null ? new StandInServer.Raw(404, "text/plain", new byte[0]) : new StandInServer.Raw("image/jpeg", photo);
        });
    }

    /** The app's session token gets a board token for its user. */
    private Object login(StandInServer.Request request) {
        WebSocketPb.Login login;
        try {
            login = WebSocketPb.Login.parseFrom(request.body);
        } catch (InvalidProtocolBufferException e) {
            return fail("not a login");
        }
        Long userId = state.sessions.get(login.getToken());
        if (userId == null || !String.valueOf(userId).equals(login.getUser().getName())) {
            return fail("login refused");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return ok(WebSocketPb.Response.newBuilder().setSuccess(true).setKey(token));
    }

    /** room/{room} (GET the room) and room/{room}/board (POST a page), room/{room}/board/{board} (GET a page). */
    private Object room(StandInServer.Request request) throws StandInServer.ApiError {
        user(request);
        String[] parts = request.path.substring(request.path.indexOf("/room/") + "/room/".length()).split("/");
        Room room = rooms.get(parts[0]);
        if (room == null) {
            return fail("no room " + parts[0]);
        }
        if (parts.length == 1 && "GET".equals(request.method)) {
            return ok(WebSocketPb.Response.newBuilder().setSuccess(true).setRoom(room.toPb()));
        }
        if (parts.length == 2 && "board".equals(parts[1]) && "POST".equals(request.method)) {
            try {
                return ok(WebSocketPb.Response.newBuilder().setSuccess(true).setKey(addBoards(room, WebSocketPb.Board.parseFrom(request.body))));
            } catch (InvalidProtocolBufferException e) {
                return fail("not a board");
            }
        }
        if (parts.length == 3 && "board".equals(parts[1]) && "GET".equals(request.method)) {
            return !room.boards.containsKey(parts[2]) ? fail("no board " + parts[2])
                    : ok(WebSocketPb.Response.newBuilder().setSuccess(true).setBoard(room.board(parts[2])));
        }
        if (parts.length == 3 && "board".equals(parts[1]) && "DELETE".equals(request.method)) {
            for (String key : parts[2].split(",")) {
                if (room.boards.remove(key) == null) {
                    return fail("no board " + key);
                }
                room.objects.remove(key);
            }
            return ok(WebSocketPb.Response.newBuilder().setSuccess(true));
        }
        if (parts.length == 4 && "board".equals(parts[1]) && "clear".equals(parts[3]) && "DELETE".equals(request.method)) {
            if (!room.boards.containsKey(parts[2])) {
                return fail("no board " + parts[2]);
            }
            room.objects.remove(parts[2]);
            return ok(WebSocketPb.Response.newBuilder().setSuccess(true));
        }
        return fail("not here: " + request.method + " " + request.path);
    }

    /** object (POST a CreateObject): the path or photo goes on its page under a new key. */
    private Object createObject(StandInServer.Request request) throws StandInServer.ApiError {
        user(request);
        WebSocketPb.CreateObject create;
        try {
            create = WebSocketPb.CreateObject.parseFrom(request.body);
        } catch (InvalidProtocolBufferException e) {
            return fail("not an object");
        }
        Room room = rooms.get(create.getRoom());
        if (room == null || !room.boards.containsKey(create.getBoard())) {
            return fail("no board " + create.getBoard() + " in room " + create.getRoom());
        }
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        WebSocketPb.BoardObject object = create.getDataCase() == WebSocketPb.CreateObject.DataCase.PATH
                ? WebSocketPb.BoardObject.newBuilder().setPath(create.getPath().toBuilder().setKey(key)).build()
                : create.getDataCase() == WebSocketPb.CreateObject.DataCase.IMAGE
                ? WebSocketPb.BoardObject.newBuilder().setImage(create.getImage().toBuilder().setKey(key)).build() : null;
        if (object == null) {
            return fail("neither a path nor an image");
        }
        room.objects.computeIfAbsent(create.getBoard(), board -> new LinkedHashMap<>()).put(key, object);
        return ok(WebSocketPb.Response.newBuilder().setSuccess(true).setKey(key));
    }

    /** object/{key} (PUT a CreateObject): the object takes the new body (a photo moved), in its place. */
    private Object updateObject(StandInServer.Request request) throws StandInServer.ApiError {
        user(request);
        String key = request.path.substring(request.path.lastIndexOf('/') + 1);
        WebSocketPb.CreateObject update;
        try {
            update = WebSocketPb.CreateObject.parseFrom(request.body);
        } catch (InvalidProtocolBufferException e) {
            return fail("not an object");
        }
        Room room = rooms.get(update.getRoom());
        Map<String, WebSocketPb.BoardObject> page = room == null ? null : room.objects.get(update.getBoard());
        if (page == null || !page.containsKey(key)) {
            return fail("no object " + key);
        }
        page.put(key, update.getDataCase() == WebSocketPb.CreateObject.DataCase.PATH
                ? WebSocketPb.BoardObject.newBuilder().setPath(update.getPath().toBuilder().setKey(key)).build()
                : WebSocketPb.BoardObject.newBuilder().setImage(update.getImage().toBuilder().setKey(key)).build());
        return ok(WebSocketPb.Response.newBuilder().setSuccess(true).setKey(key));
    }

    /** board/{board}/object/{key} (GET one object) and board/{board}/objects (DELETE those the JSON body names). */
    private Object boardObjects(StandInServer.Request request) throws StandInServer.ApiError {
        user(request);
        String[] parts = request.path.substring(request.path.indexOf("/board/") + "/board/".length()).split("/");
        Map<String, WebSocketPb.BoardObject> page = null;
        for (Room room : rooms.values()) {
            if (room.boards.containsKey(parts[0])) {
                page = room.objects.computeIfAbsent(parts[0], board -> new LinkedHashMap<>());
            }
        }
        if (page == null) {
            return fail("no board " + parts[0]);
        }
        if (parts.length == 3 && "object".equals(parts[1]) && "GET".equals(request.method)) {
            WebSocketPb.BoardObject object = page.get(parts[2]);
            return object == null ? fail("no object " + parts[2])
                    : ok(WebSocketPb.Response.newBuilder().setSuccess(true).setObject(object));
        }
        if (parts.length == 2 && "objects".equals(parts[1]) && "DELETE".equals(request.method)) {
            JsonElement keys = request.json().getAsJsonObject().get("objectKeys");
            if (keys == null || !keys.isJsonArray()) {
                return fail("no objectKeys");
            }
            for (JsonElement key : keys.getAsJsonArray()) {
                page.remove(key.getAsString());
            }
            return ok(WebSocketPb.Response.newBuilder().setSuccess(true));
        }
        return fail("not here: " + request.method + " " + request.path);
    }

    /**
     * A question or PPT page set adds one page per id or url (their keys joined by commas); a
     * plain or question page goes right after the page it names (the page the teacher shows, as
     * RTSService.createBoard names it and puts the new page locally), the rest at the end.
     */
    private String addBoards(Room room, WebSocketPb.Board board) {
        String content = board.getType() == WebSocketPb.BoardType.PPT ? board.getPpt()
                : board.getType() == WebSocketPb.BoardType.EXAM ? board.getExam() : "";
        String[] items = content.isEmpty() ? new String[]{""} : content.split(",");
        List<String> keys = new ArrayList<>();
        LinkedHashMap<String, WebSocketPb.Board> added = new LinkedHashMap<>();
        for (String item : items) {
            String key = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            WebSocketPb.Board.Builder page = WebSocketPb.Board.newBuilder().setType(board.getType())
                    .setCreateTime(System.currentTimeMillis() * 1000000L);
            if (board.getType() == WebSocketPb.BoardType.PPT) {
                page.setPpt(item);
            } else if (board.getType() == WebSocketPb.BoardType.EXAM) {
                page.setExam(item);
            }
            added.put(key, page.build());
            keys.add(key);
        }
        LinkedHashMap<String, WebSocketPb.Board> boards = new LinkedHashMap<>();
        boolean placed = false;
        for (Map.Entry<String, WebSocketPb.Board> existing : room.boards.entrySet()) {
            boards.put(existing.getKey(), existing.getValue());
            if (!placed && existing.getKey().equals(board.getBefore())) {
                boards.putAll(added);
                placed = true;
            }
        }
        if (!placed) {
            boards.putAll(added);
        }
        room.boards.clear();
        room.boards.putAll(boards);
        return String.join(",", keys);
    }

    private long user(StandInServer.Request request) throws StandInServer.ApiError {
        Long userId = request.authorization == null ? null : tokens.get(request.authorization);
        if (userId == null) {
            throw new StandInServer.ApiError(-100, "board token refused");
        }
        return userId;
    }

    private static StandInServer.Raw ok(WebSocketPb.Response.Builder response) {
        return new StandInServer.Raw(PROTOBUF, response.build().toByteArray());
    }

    private static StandInServer.Raw fail(String message) {
        return ok(WebSocketPb.Response.newBuilder().setSuccess(false).setMessage(message));
    }

    // ---------------------------------------------------------------- playing a teacher

    /** The room of a class, as its teacher's app opens it (a run playing the teacher). */
    public static void openRoom(String name) {
        synchronized (running.state) {
            running.rooms.computeIfAbsent(name, Room::new);
        }
    }

    /** How many members are connected to the room's socket now. */
    public static int connected(String name) {
        synchronized (running.state) {
            Room room = running.rooms.get(name);
            return room == null ? 0 : room.members.size();
        }
    }

    /** The pages of a room in order (key -> page without its objects); empty for no room. */
    public static Map<String, WebSocketPb.Board> boards(String name) {
        synchronized (running.state) {
            Room room = running.rooms.get(name);
            return room == null ? new LinkedHashMap<>() : new LinkedHashMap<>(room.boards);
        }
    }

    /** The objects a page of a room keeps, in order (key -> object). */
    public static Map<String, WebSocketPb.BoardObject> objects(String name, String board) {
        synchronized (running.state) {
            Room room = running.rooms.get(name);
            return room == null ? new LinkedHashMap<>() : new LinkedHashMap<>(room.objects.getOrDefault(board, new LinkedHashMap<>()));
        }
    }

    /** What the room shows now: the key of its current page. */
    public static String current(String name) {
        synchronized (running.state) {
            Room room = running.rooms.get(name);
            return room == null ? null : room.current == WebSocketPb.BoardType.PPT ? room.pptCurrent : room.boardCurrent;
        }
    }

    // ---------------------------------------------------------------- the socket

    /** A member's connection: its room and its name (the app's user id). */
    private static final class Member {
        final Room room;
        final String name;

        Member(Room room, String name) {
            this.room = room;
            this.name = name;
        }
    }

    private static final class Socket extends StandInServer.LoopbackSocket {
        private final BoardApi api;

        Socket(BoardApi api) {
            this.api = api;
        }

        /** ?username=<user id>&genre=owner|viewer&room=<class id>&thirdtoken=<the app's session token> */
        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
            String descriptor = handshake.getResourceDescriptor();
            Map<String, String> query = StandInServer.parse(descriptor.contains("?") ? descriptor.substring(descriptor.indexOf('?') + 1) : "");
            synchronized (api.state) {
                Long userId = api.state.sessions.get(query.get("thirdtoken"));
                Room room = api.rooms.get(query.get("room"));
                if (userId == null || room == null || !String.valueOf(userId).equals(query.get("username"))) {
                    socket.close(4001, userId == null ? "not logged in" : "no such room");
                    return;
                }
                room.members.add(socket);
                socket.setAttachment(new Member(room, query.get("username")));
            }
        }

        @Override
        public void onMessage(WebSocket socket, ByteBuffer message) {
            Member member = socket.getAttachment();
            if (member == null) {
                return;
            }
            WebSocketRe.Response frame;
            try {
                frame = WebSocketRe.Response.parseFrom(message);
            } catch (InvalidProtocolBufferException e) {
                return;
            }
            byte[] relayed = frame.toBuilder().setFrom(WebSocketRe.Person.newBuilder().setName(member.name)).build().toByteArray();
            List<WebSocket> others = new ArrayList<>();
            synchronized (api.state) {
                if (frame.getDataCase() == WebSocketRe.Response.DataCase.PAGE_ACTION) {
                    showPage(member.room, frame.getPageAction().getKey());
                }
                for (WebSocket other : member.room.members) {
                    if (other != socket) {
                        others.add(other);
                    }
                }
            }
            for (WebSocket other : others) {
                if (other.isOpen()) {
                    other.send(relayed);
                }
            }
        }

        private static void showPage(Room room, String key) {
            WebSocketPb.Board board = room.boards.get(key);
            if (board == null) {
                return;
            }
            room.current = board.getType() == WebSocketPb.BoardType.PPT ? WebSocketPb.BoardType.PPT : WebSocketPb.BoardType.NORMAL;
            if (board.getType() == WebSocketPb.BoardType.PPT) {
                room.pptCurrent = key;
            } else {
                room.boardCurrent = key;
            }
        }

        @Override
        public void onMessage(WebSocket socket, String message) {
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
            Member member = socket.getAttachment();
            if (member != null) {
                synchronized (api.state) {
                    member.room.members.remove(socket);
                }
            }
        }
    }
}
