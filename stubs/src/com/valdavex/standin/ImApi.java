/*
 * Part of the stand-in server (see StandInServer): the IM area, whose client is the NIM stand-in
 * (stubs/src/com/netease/nimlib/sdk). Accounts are the users' cloudUsrAccount, logged in with their
 * cloudUsrId as token. Requests come over HTTP under /nim/; a web socket (Java-WebSocket, on its
 * own loopback port) pushes to each logged-in client the chat-room messages and notifications of
 * its rooms, being put out of a room, custom notifications and the kick-out of its login.
 * Chat rooms, members, mute lists, queues, history and uploaded files live here, in memory.
 *
 * A run or a test plays another user through the public static methods: createRoom, enter, exit,
 * send, sendCustom, notification, mute, muteRoom, kickMember, closeRoom and kick.
 */
package com.valdavex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class ImApi {
    static final String IM = "nim/";
    private static final int THUMB_EDGE = 240;

    private static ImApi running;

    private final StandInServer server;
    private final StandInState state;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private final List<byte[]> files = new ArrayList<>();
    private final List<String> fileTypes = new ArrayList<>();
    /** custom notifications kept for accounts that were offline */
    private final Map<String, List<JsonObject>> waiting = new HashMap<>();
    private Push push;

    /** One login of an account; a played user (a run acting as someone) has no socket. */
    private static final class Session {
        final String sid;
        final String account;
        final Set<String> rooms = new LinkedHashSet<>();
        WebSocket socket;

        Session(String sid, String account) {
            this.sid = sid;
            this.account = account;
        }
    }

    private static final class Member {
        final String account;
        final String type;
        String sid;
        long enterTime;
        JsonObject extension;

        Member(String account, String type) {
            this.account = account;
            this.type = type;
        }
    }

    private static final class Room {
        final String id;
        final String creator;
        final Set<String> admins = new LinkedHashSet<>();
        final Map<String, Member> members = new LinkedHashMap<>();
        final Set<String> muteList = new LinkedHashSet<>();
        final List<JsonObject> history = new ArrayList<>();
        /** key -> {content, account, transient} */
        final Map<String, String[]> queue = new LinkedHashMap<>();
        JsonObject extension = new JsonObject();
        boolean muted;
        long lastEnterTime;

        Room(String id, String creator) {
            this.id = id;
            this.creator = creator;
        }

        /** Enter times are unique and rising within a room, so paging members by them never ties. */
        long nextEnterTime() {
            lastEnterTime = Math.max(System.currentTimeMillis(), lastEnterTime + 1);
            return lastEnterTime;
        }
    }

    private ImApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    static void register(StandInServer server) {
        ImApi api = new ImApi(server);
        api.push = new Push(api);
        api.push.begin("stand-in-im-push");
        running = api;
        server.route(IM, "login", api::login);
        server.route(IM, "logout", request -> {
            Session session = api.sessions.get(request.param("sid", ""));
            if (session != null) {
                api.end(session);
            }
            return null;
        });
        server.route(IM, "upload", api::upload);
        server.route(IM, "file", api::file);
        server.route(IM, "notify", request -> {
            api.notify(api.session(request).account, request.required("to"), request.required("content"),
                    Boolean.parseBoolean(request.param("onlineOnly", "true")));
            return null;
        });
        server.route(IM, "room/enter", request -> api.roomJson(api.enter(api.session(request),
                request.required("roomId"), object(request.param("ext")), object(request.param("notifyExt")))));
        server.route(IM, "room/exit", request -> {
            api.leave(api.room(request.required("roomId")), api.session(request).account, true);
            return null;
        });
        server.route(IM, "room/info", request -> {
            api.session(request);
            return api.roomJson(api.room(request.required("roomId")));
        });
        server.route(IM, "room/members", api::members);
        server.route(IM, "room/kick", request -> {
            Session session = api.session(request);
            Room room = api.room(request.required("roomId"));
            api.kickMember(room, api.manager(room, session.account), request.required("account"),
                    object(request.param("notifyExt")));
            return null;
        });
        server.route(IM, "room/mute", request -> {
            Session session = api.session(request);
            Room room = api.room(request.required("roomId"));
            return api.mute(room, api.manager(room, session.account), request.required("account"),
                    Boolean.parseBoolean(request.required("mute")));
        });
        server.route(IM, "room/history", api::history);
        server.route(IM, "room/send", api::send);
        server.route(IM, "room/queue", request -> {
            Session session = api.session(request);
            Room room = api.room(request.required("roomId"));
            String key = request.required("key");
            String content = request.param("content", "");
            room.queue.put(key, new String[]{content, session.account, request.param("transient", "false")});
            JsonObject change = new JsonObject();
            change.addProperty("key", key);
            change.addProperty("content", content);
            api.notifyRoom(room, "ChatRoomQueueChange", session.account, Collections.emptyList(), change);
            return null;
        });
        server.route(IM, "room/update", request -> {
            Session session = api.session(request);
            Room room = api.room(request.required("roomId"));
            api.manager(room, session.account);
            JsonObject extension = object(request.param("ext"));
            if (extension != null) {
                room.extension = extension;
            }
            if (Boolean.parseBoolean(request.param("notify", "false"))) {
                JsonObject extra = new JsonObject();
                extra.add("extension", object(request.param("notifyExt")));
                api.notifyRoom(room, "ChatRoomInfoUpdated", session.account, Collections.emptyList(), extra);
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- accounts and sessions

    private JsonObject user(String account) {
        return state.first("users", "cloudUsrAccount", account);
    }

    private String nick(String account) {
        JsonObject user = user(account);
        return user != null && user.has("nickname") ? user.get("nickname").getAsString() : account;
    }

    private String avatar(String account) {
        JsonObject user = user(account);
        return user != null && user.has("photoPath") ? user.get("photoPath").getAsString() : "";
    }

    private Object login(StandInServer.Request request) throws StandInServer.ApiError {
        String account = request.required("account");
        JsonObject user = user(account);
        if (user == null || !request.required("token").equals(user.get("cloudUsrId").getAsString())) {
            throw new StandInServer.ApiError(302, "wrong IM account or token");
        }
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), account);
        sessions.put(session.sid, session);
        JsonObject answer = new JsonObject();
        answer.addProperty("sid", session.sid);
        answer.addProperty("ws", "ws://127.0.0.1:" + push.getPort() + "/");
        return answer;
    }

    private Session session(StandInServer.Request request) throws StandInServer.ApiError {
        Session session = sessions.get(request.param("sid", ""));
        if (session == null) {
            throw new StandInServer.ApiError(403, "not logged in to IM");
        }
        return session;
    }

    /** Ends a login: it leaves its rooms and its socket is closed. */
    private void end(Session session) {
        if (sessions.remove(session.sid) == null) {
            return;
        }
        for (String roomId : new ArrayList<>(session.rooms)) {
            Room room = rooms.get(roomId);
            if (room != null) {
                leave(room, session.account, true);
            }
        }
        if (session.socket != null) {
            // closed on a thread of its own: the socket's selector takes the socket's lock, then the state's
            new Thread(session.socket::close, "im-close").start();
        }
    }

    private void pushTo(Session session, JsonObject event) {
        if (session != null && session.socket != null && session.socket.isOpen()) {
            session.socket.send(event.toString());
        }
    }

    private void notify(String from, String to, String content, boolean onlineOnly) throws StandInServer.ApiError {
        if (user(to) == null) {
            throw new StandInServer.ApiError(404, "no IM account " + to);
        }
        JsonObject event = new JsonObject();
        event.addProperty("type", "notification");
        event.addProperty("from", from);
        event.addProperty("content", content);
        boolean delivered = false;
        for (Session session : sessions.values()) {
            if (session.account.equals(to) && session.socket != null) {
                pushTo(session, event);
                delivered = true;
            }
        }
        if (!delivered && !onlineOnly) {
            waiting.computeIfAbsent(to, k -> new ArrayList<>()).add(event);
        }
    }

    // ---------------------------------------------------------------- files

    private Object upload(StandInServer.Request request) throws StandInServer.ApiError {
        session(request);
        files.add(request.body);
        fileTypes.add(request.param("ext", "").toLowerCase());
        JsonObject answer = new JsonObject();
        answer.addProperty("url", server.baseUrl() + "/" + IM + "file?id=" + (files.size() - 1));
        return answer;
    }

    private Object file(StandInServer.Request request) throws StandInServer.ApiError {
        int id = request.intParam("id", -1);
        if (id < 0 || id >= files.size()) {
            throw new StandInServer.ApiError(404, "no such file");
        }
        String type = fileTypes.get(id);
        byte[] body = files.get(id);
        if (request.param("thumb") != null) {
            body = thumbnail(body, type.equals("png") ? "png" : "jpg");
        }
        return new StandInServer.Raw(type.equals("png") ? "image/png" : type.equals("gif") ? "image/gif"
                : type.equals("jpg") || type.equals("jpeg") ? "image/jpeg" : "application/octet-stream", body);
    }

    /** The image scaled down to fit THUMB_EDGE; what is no image (or small already) is sent as it is. */
    private static byte[] thumbnail(byte[] data, String format) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null || Math.max(image.getWidth(), image.getHeight()) <= THUMB_EDGE) {
                return data;
            }
            double scale = (double) THUMB_EDGE / Math.max(image.getWidth(), image.getHeight());
            int width = Math.max(1, (int) (image.getWidth() * scale));
            int height = Math.max(1, (int) (image.getHeight() * scale));
            BufferedImage thumb = new BufferedImage(width, height,
                    format.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
            thumb.getGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(thumb, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            return data;
        }
    }

    // ---------------------------------------------------------------- rooms and members

    private Room room(String roomId) throws StandInServer.ApiError {
        Room room = rooms.get(roomId);
        if (room == null) {
            throw new StandInServer.ApiError(404, "no chat room " + roomId);
        }
        return room;
    }

    private static boolean isManager(Room room, String account) {
        return room.creator.equals(account) || room.admins.contains(account);
    }

    private String manager(Room room, String account) throws StandInServer.ApiError {
        if (!isManager(room, account)) {
            throw new StandInServer.ApiError(403, "only the creator or an admin may do this");
        }
        return account;
    }

    private JsonObject roomJson(Room room) {
        JsonObject json = new JsonObject();
        json.addProperty("roomId", room.id);
        json.addProperty("creator", room.creator);
        json.add("extension", room.extension);
        json.addProperty("mute", room.muted);
        return json;
    }

    private JsonObject memberJson(Room room, String account) {
        Member member = room.members.get(account);
        JsonObject json = new JsonObject();
        json.addProperty("roomId", room.id);
        json.addProperty("account", account);
        json.addProperty("nick", nick(account));
        json.addProperty("avatar", avatar(account));
        json.addProperty("type", member != null ? member.type : "GUEST");
        json.addProperty("muted", room.muteList.contains(account));
        json.addProperty("enterTime", member != null ? member.enterTime : 0);
        json.add("extension", member != null ? member.extension : null);
        return json;
    }

    private Room enter(Session session, String roomId, JsonObject extension, JsonObject notifyExtension)
            throws StandInServer.ApiError {
        Room room = room(roomId);
        String account = session.account;
        Member member = room.members.get(account);
        if (member != null && member.sid != null && !member.sid.equals(session.sid)) {
            // the account is in the room from another login: that one is put out
            Session other = sessions.get(member.sid);
            if (other != null) {
                other.rooms.remove(roomId);
                pushTo(other, roomKick(roomId, "KICK_OUT_BY_CONFLICT_LOGIN"));
            }
        }
        if (member == null) {
            member = new Member(account, room.creator.equals(account) ? "CREATOR"
                    : room.admins.contains(account) ? "ADMIN" : "GUEST");
            room.members.put(account, member);
        }
        member.sid = session.sid;
        member.extension = extension;
        member.enterTime = room.nextEnterTime();
        session.rooms.add(roomId);
        JsonObject extra = new JsonObject();
        extra.addProperty("muted", room.muteList.contains(account));
        extra.add("extension", notifyExtension);
        notifyRoom(room, "ChatRoomMemberIn", account, Collections.singletonList(account), extra);
        return room;
    }

    /** The account leaves the room: guests are dropped, fixed members stay offline, transient queue entries go. */
    private void leave(Room room, String account, boolean tellExit) {
        Member member = room.members.get(account);
        if (member == null || member.sid == null) {
            return;
        }
        Session session = sessions.get(member.sid);
        if (session != null) {
            session.rooms.remove(room.id);
        }
        member.sid = null;
        if (member.type.equals("GUEST")) {
            room.members.remove(account);
        }
        boolean queueChanged = false;
        for (Iterator<String[]> entries = room.queue.values().iterator(); entries.hasNext(); ) {
            String[] entry = entries.next();
            if (entry[1].equals(account) && Boolean.parseBoolean(entry[2])) {
                entries.remove();
                queueChanged = true;
            }
        }
        if (tellExit) {
            notifyRoom(room, "ChatRoomMemberExit", account, Collections.singletonList(account), null);
        }
        if (queueChanged) {
            notifyRoom(room, "ChatRoomQueueBatchChange", account, Collections.emptyList(), null);
        }
    }

    private void kickMember(Room room, String operator, String account, JsonObject notifyExtension)
            throws StandInServer.ApiError {
        Member member = room.members.get(account);
        if (member == null || member.sid == null) {
            throw new StandInServer.ApiError(404, account + " is not in the room");
        }
        if (room.creator.equals(account)) {
            throw new StandInServer.ApiError(403, "the creator cannot be kicked");
        }
        Session session = sessions.get(member.sid);
        leave(room, account, false);
        pushTo(session, roomKick(room.id, "KICK_OUT_BY_MANAGER"));
        JsonObject extra = new JsonObject();
        extra.add("extension", notifyExtension);
        notifyRoom(room, "ChatRoomMemberKicked", operator, Collections.singletonList(account), extra);
    }

    private JsonObject mute(Room room, String operator, String account, boolean mute) {
        if (mute) {
            room.muteList.add(account);
        } else {
            room.muteList.remove(account);
        }
        notifyRoom(room, mute ? "ChatRoomMemberMuteAdd" : "ChatRoomMemberMuteRemove", operator,
                Collections.singletonList(account), null);
        return memberJson(room, account);
    }

    private static JsonObject roomKick(String roomId, String reason) {
        JsonObject event = new JsonObject();
        event.addProperty("type", "roomKick");
        event.addProperty("roomId", roomId);
        event.addProperty("reason", reason);
        return event;
    }

    /** Online fixed members (creator, admins), or online guests entered before time (0: any), newest first. */
    private Object members(StandInServer.Request request) throws StandInServer.ApiError {
        session(request);
        Room room = room(request.required("roomId"));
        boolean guests = "GUEST_DESC".equals(request.required("type"));
        long time = Long.parseLong(request.param("time", "0"));
        int limit = request.intParam("limit", 100);
        List<Member> found = new ArrayList<>();
        for (Member member : room.members.values()) {
            if (member.sid != null && member.type.equals("GUEST") == guests && (!guests || time == 0 || member.enterTime < time)) {
                found.add(member);
            }
        }
        found.sort((a, b) -> guests ? Long.compare(b.enterTime, a.enterTime) : Long.compare(a.enterTime, b.enterTime));
        JsonArray answer = new JsonArray();
        for (Member member : found.subList(0, Math.min(limit, found.size()))) {
            answer.add(memberJson(room, member.account));
        }
        return answer;
    }

    // ---------------------------------------------------------------- messages

    private JsonObject message(Room room, String uuid, String from, String type, String content, String attach) {
        Member sender = room.members.get(from);
        JsonObject message = new JsonObject();
        message.addProperty("uuid", uuid);
        message.addProperty("roomId", room.id);
        message.addProperty("from", from);
        message.addProperty("fromNick", nick(from));
        message.addProperty("fromAvatar", avatar(from));
        message.addProperty("type", type);
        message.addProperty("content", content);
        message.addProperty("attach", attach);
        message.addProperty("time", System.currentTimeMillis());
        message.add("senderExt", sender != null ? sender.extension : null);
        return message;
    }

    /** Keeps the message in the room's history and pushes it to every member online but the sending login. */
    private void deliver(Room room, JsonObject message, String exceptSid) {
        room.history.add(message);
        JsonObject event = new JsonObject();
        event.addProperty("type", "msg");
        event.add("msg", message);
        for (Member member : room.members.values()) {
            if (member.sid != null && !member.sid.equals(exceptSid)) {
                pushTo(sessions.get(member.sid), event);
            }
        }
    }

    private void notifyRoom(Room room, String type, String operator, List<String> targets, JsonObject extra) {
        JsonObject attach = extra != null ? extra.deepCopy() : new JsonObject();
        attach.addProperty("type", type);
        attach.addProperty("operator", operator);
        JsonArray accounts = new JsonArray();
        JsonArray nicks = new JsonArray();
        for (String target : targets) {
            accounts.add(target);
            nicks.add(nick(target));
        }
        attach.add("targets", accounts);
        attach.add("targetNicks", nicks);
        deliver(room, message(room, UUID.randomUUID().toString(), operator, "notification", null, attach.toString()), null);
    }

    private Object send(StandInServer.Request request) throws StandInServer.ApiError {
        Session session = session(request);
        Room room = room(request.required("roomId"));
        Member member = room.members.get(session.account);
        if (member == null || !session.sid.equals(member.sid)) {
            throw new StandInServer.ApiError(403, "not in the room");
        }
        String type = request.required("type");
        if (!Arrays.asList("text", "image", "file", "custom").contains(type)) {
            throw new StandInServer.ApiError(414, "no such message type " + type);
        }
        String uuid = request.required("uuid");
        JsonObject answer = new JsonObject();
        if (Boolean.parseBoolean(request.param("resend", "false"))) {
            for (JsonObject sent : room.history) {
                if (sent.get("uuid").getAsString().equals(uuid)) {
                    answer.add("time", sent.get("time"));
                    return answer;
                }
            }
        }
        checkMayTalk(room, session.account);
        JsonObject message = message(room, uuid, session.account, type, request.param("content"), request.param("attach"));
        deliver(room, message, session.sid);
        answer.add("time", message.get("time"));
        return answer;
    }

    private static void checkMayTalk(Room room, String account) throws StandInServer.ApiError {
        if (isManager(room, account)) {
            return;
        }
        if (room.muteList.contains(account)) {
            throw new StandInServer.ApiError(13004, "muted in this room");
        }
        if (room.muted) {
            throw new StandInServer.ApiError(13006, "the room is muted");
        }
    }

    /** Messages of the asked types up to (QUERY_OLD, newest first) or from (QUERY_NEW) the time's millisecond. */
    private Object history(StandInServer.Request request) throws StandInServer.ApiError {
        session(request);
        Room room = room(request.required("roomId"));
        long time = Long.parseLong(request.param("time", "0"));
        int limit = request.intParam("limit", 100);
        boolean older = !"QUERY_NEW".equals(request.param("direction"));
        List<String> types = Arrays.asList(request.param("types", "text,image,file,custom,notification").split(","));
        List<JsonObject> ordered = new ArrayList<>(room.history);
        if (older) {
            Collections.reverse(ordered);
        }
        JsonArray answer = new JsonArray();
        for (JsonObject message : ordered) {
            long at = message.get("time").getAsLong();
            boolean inRange = older ? time == 0 || at <= time : at >= time;
            if (inRange && types.contains(message.get("type").getAsString()) && answer.size() < limit) {
                answer.add(message);
            }
        }
        return answer;
    }

    private static JsonObject object(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        JsonElement element = JsonParser.parseString(json);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    // ---------------------------------------------------------------- the push socket

    private static final class Push extends StandInServer.LoopbackSocket {
        private final ImApi api;

        Push(ImApi api) {
            this.api = api;
        }

        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
            String descriptor = handshake.getResourceDescriptor();
            int at = descriptor.indexOf("sid=");
            String sid = at < 0 ? "" : descriptor.substring(at + 4);
            synchronized (api.state) {
                Session session = api.sessions.get(sid);
                if (session == null) {
                    socket.close(4001, "not logged in");
                    return;
                }
                session.socket = socket;
                socket.setAttachment(session);
                List<JsonObject> kept = api.waiting.remove(session.account);
                if (kept != null) {
                    for (JsonObject event : kept) {
                        api.pushTo(session, event);
                    }
                }
            }
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
            Session session = socket.getAttachment();
            if (session != null) {
                synchronized (api.state) {
                    if (session.socket == socket) {
                        api.end(session);
                    }
                }
            }
        }

        @Override
        public void onMessage(WebSocket socket, String message) {
        }
    }

    // ---------------------------------------------------------------- playing other users

    private static <T> T act(Action<T> action) {
        ImApi api = running;
        if (api == null) {
            throw new IllegalStateException("the stand-in server is not started");
        }
        synchronized (api.state) {
            try {
                return action.run(api);
            } catch (StandInServer.ApiError e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
    }

    private interface Action<T> {
        T run(ImApi api) throws StandInServer.ApiError;
    }

    /** The login of a played user: one without a socket, kept for its account. */
    private Session played(String account) throws StandInServer.ApiError {
        if (user(account) == null) {
            throw new StandInServer.ApiError(404, "no IM account " + account);
        }
        String sid = "played-" + account;
        return sessions.computeIfAbsent(sid, k -> new Session(sid, account));
    }

    /** Creates a chat room (if it isn't there) with its creator and admins. */
    public static String createRoom(String roomId, String creator, String... admins) {
        return act(api -> {
            Room room = api.rooms.computeIfAbsent(roomId, id -> new Room(id, creator));
            room.admins.addAll(Arrays.asList(admins));
            return roomId;
        });
    }

    /** The account enters the room as a played user, with the extension its members and messages carry. */
    public static void enter(String roomId, String account, Map<String, Object> extension) {
        act(api -> api.enter(api.played(account), roomId,
                extension == null ? null : StandInServer.GSON.toJsonTree(extension).getAsJsonObject(), null));
    }

    public static void exit(String roomId, String account) {
        act(api -> {
            api.leave(api.room(roomId), account, true);
            return null;
        });
    }

    /** A text message from a played member of the room. */
    public static void send(String roomId, String fromAccount, String text) {
        sendMessage(roomId, fromAccount, "text", text, null);
    }

    /** A custom message from a played member of the room, with its attachment's JSON. */
    public static void sendCustom(String roomId, String fromAccount, String attachJson) {
        sendMessage(roomId, fromAccount, "custom", null, attachJson);
    }

    private static void sendMessage(String roomId, String from, String type, String content, String attach) {
        act(api -> {
            Room room = api.room(roomId);
            Member member = room.members.get(from);
            if (member == null || member.sid == null) {
                throw new StandInServer.ApiError(403, from + " is not in the room");
            }
            checkMayTalk(room, from);
            api.deliver(room, api.message(room, UUID.randomUUID().toString(), from, type, content, attach), member.sid);
            return null;
        });
    }

    /** A custom notification from one account to another (kept for it while it is offline). */
    public static void notification(String fromAccount, String toAccount, String content) {
        act(api -> {
            api.notify(fromAccount, toAccount, content, false);
            return null;
        });
    }

    /** The room's creator mutes the account in the room, or lifts it. */
    public static void mute(String roomId, String account, boolean mute) {
        act(api -> {
            Room room = api.room(roomId);
            return api.mute(room, room.creator, account, mute);
        });
    }

    /** The room's creator mutes the whole room (all but its creator and admins), or lifts it. */
    public static void muteRoom(String roomId, boolean mute) {
        act(api -> {
            Room room = api.room(roomId);
            room.muted = mute;
            api.notifyRoom(room, mute ? "ChatRoomRoomMuted" : "ChatRoomRoomDeMuted", room.creator,
                    Collections.emptyList(), null);
            return null;
        });
    }

    /** The room's creator kicks the account out of the room. */
    public static void kickMember(String roomId, String account) {
        act(api -> {
            Room room = api.room(roomId);
            api.kickMember(room, room.creator, account, null);
            return null;
        });
    }

    /** Closes the room: its members are put out and it is gone. */
    public static void closeRoom(String roomId) {
        act(api -> {
            Room room = api.room(roomId);
            api.notifyRoom(room, "ChatRoomClose", room.creator, Collections.emptyList(), null);
            for (Member member : new ArrayList<>(room.members.values())) {
                Session session = member.sid == null ? null : api.sessions.get(member.sid);
                if (session != null) {
                    session.rooms.remove(roomId);
                    api.pushTo(session, roomKick(roomId, "CHAT_ROOM_INVALID"));
                }
            }
            api.rooms.remove(roomId);
            return null;
        });
    }

    /** Kicks every login of the account out (its clients see StatusCode.KICKOUT). */
    public static void kick(String account) {
        act(api -> {
            JsonObject event = new JsonObject();
            event.addProperty("type", "kickout");
            for (Session session : new ArrayList<>(api.sessions.values())) {
                if (session.account.equals(account)) {
                    api.pushTo(session, event);
                    api.end(session);
                }
            }
            return null;
        });
    }
}
