/*
 * Part of the stand-in server (see StandInServer): its in-memory state. Tables of JSON records
 * (users, grades, orgs, lessons, ...) seeded from stubs/data/standin/seed.json, the sessions
 * (token -> user id) and the codes the server issued. Areas read and change it only under the
 * server's lock.
 */
package com.valdavex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StandInState {
    private final Map<String, JsonArray> tables = new HashMap<>();
    /** token -> userId of every open session */
    public final Map<String, Long> sessions = new HashMap<>();
    /** codes issued, by key (e.g. "sms:<type>:<phone>", "img:<uuid>"), readable by a run */
    public final Map<String, String> codes = new HashMap<>();

    static StandInState seeded() {
        StandInState state = new StandInState();
        try (InputStream in = StandInState.class.getResourceAsStream("/standin/seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                state.tables.put(table.getKey(), table.getValue().getAsJsonArray());
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in seed not readable", e);
        }
        return state;
    }

    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The records of a table whose field equals the value (compared as text). */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject record = e.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equals(String.valueOf(value))) {
                found.add(record);
            }
        }
        return found;
    }

    public JsonObject first(String table, String field, Object value) {
        List<JsonObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The online classroom of the id, or the error the app shows. */
    public JsonObject classroom(String classroomId) throws StandInServer.ApiError {
        JsonObject classroom = first("classrooms", "classroomId", classroomId);
        if (classroom == null) {
            throw new StandInServer.ApiError("课堂不存在");
        }
        return classroom;
    }

    /** The class of the id while it is open. */
    public JsonObject openClassroom(String classroomId) throws StandInServer.ApiError {
        JsonObject classroom = classroom(classroomId);
        if (!isOpen(classroom)) {
            throw new StandInServer.ApiError("课堂已结束");
        }
        return classroom;
    }

    public static boolean isOpen(JsonObject classroom) {
        return classroom.has("classroomStatus") && classroom.get("classroomStatus").getAsInt() == OnlineApi.OPEN;
    }

    /** Whether the user is the class's teacher or one of its assistants. */
    public static boolean teaching(JsonObject user, JsonObject classroom) {
        long userId = user.get("userId").getAsLong();
        boolean teaching = classroom.get("teacherId").getAsLong() == userId;
        if (classroom.has("assistants")) {
            for (JsonElement id : classroom.getAsJsonArray("assistants")) {
                teaching |= id.getAsLong() == userId;
            }
        }
        return teaching;
    }

    public static void checkTeaching(JsonObject user, JsonObject classroom) throws StandInServer.ApiError {
        if (!teaching(user, classroom)) {
            throw new StandInServer.ApiError("不是这个课堂的老师");
        }
    }

    /** The user's record among the class's members while they are in the class. */
    public JsonObject presentMember(JsonObject classroom, JsonObject user) throws StandInServer.ApiError {
        for (JsonObject member : where("classroomMembers", "classroomId", classroom.get("classroomId").getAsString())) {
            if (member.get("userId").getAsLong() == user.get("userId").getAsLong() && member.get("present").getAsBoolean()) {
                return member;
            }
        }
        throw new StandInServer.ApiError("不在这个课堂里");
    }

    /** One more than the largest numeric value of the field in the table. */
    public long nextId(String table, String field) {
        long max = 0;
        for (JsonElement e : table(table)) {
            JsonObject record = e.getAsJsonObject();
            if (record.has(field)) {
                max = Math.max(max, record.get(field).getAsLong());
            }
        }
        return max + 1;
    }

    /** Opens a session for the user and returns its new token. */
    public String openSession(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    /** The user of a token, or an error the app answers by logging in again. */
    public JsonObject user(String token) throws StandInServer.ApiError {
        Long userId = token == null ? null : sessions.get(token);
        JsonObject user = userId == null ? null : first("users", "userId", userId);
        if (user == null) {
            throw new StandInServer.ApiError(-100, "please log in again");
        }
        return user;
    }

    /**
     * A user record as the app sees it: the password only as a digest (the app reads whether one
     * is set).
     */
    public static JsonObject publicUser(JsonObject user, String token) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        String password = user.has("password") && !user.get("password").isJsonNull() ? user.get("password").getAsString() : "";
        if (!password.isEmpty()) {
            copy.addProperty("password", digest(password));
        }
        if (token != null) {
            copy.addProperty("token", token);
            // the question service takes the session as its book token
            copy.addProperty("booktoken", token);
        }
        return copy;
    }

    private static String digest(String text) {
        try {
            byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
