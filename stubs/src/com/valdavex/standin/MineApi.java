/*
 * Part of the stand-in server (see StandInServer): the mine area. The teacher certification (its
 * records in "authens"; the photos must have been uploaded here), the user's collections (what the
 * details pages keep in "keeps", kind user, lesson or course; collectionType 1 is a user, 2 a
 * lesson, 3 a resource, 4 an organisation: a user whose data says isOrgUser), the lessons and
 * resources the user created (createUserId of "lessons" and "resources") and the resources bought
 * (paid with credits: "creditsTaken"), the web version's login by a scanned
 * code (mobile/login2), and Qiniu's form upload (upload.qiniup.com): the file is kept here under
 * its key, in "uploads", once its upload token is found good.
 * The web version itself is not here: webLoginCode() and webLoginUser() play its page, which shows
 * a code and waits for an app to log it in.
 */
package com.valdavex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class MineApi {
    /** The page size of the lists (the app's XRecyclerView.PAGE_SIZE). */
    private static final int PAGE_SIZE = 10;
    /** Qiniu's form-upload host, as the upload arrives here. */
    static final String UPLOAD = "upload.qiniup.com/";
    /** authenResult of a record in review (1 passed, 2 not passed); the user's authen is then 1. */
    private static final int REVIEW = 0;

    /** The bytes of every upload, by key. */
    private static final Map<String, byte[]> FILES = new HashMap<>();

    private MineApi() {
    }

    static void register(StandInServer server) {
        StandInState state = server.state;
        String api = StandInServer.API;

        server.route(api, "usrAuthen/list", request -> {
            JsonObject user = state.user(request.token());
            return state.where("authens", "authenUserId", user.get("userId").getAsLong());
        });

        // One application at a time: refused while one is in review or the user is certified.
        server.route(api, "usrAuthen/addAuthen", request -> {
            JsonObject user = state.user(request.token());
            int authen = user.has("authen") ? user.get("authen").getAsInt() : 0;
            if (authen == 1 || authen == 2) {
                throw new StandInServer.ApiError(authen == 1 ? "Your certification is in review" : "You are certified already");
            }
            String userName = request.required("userName");
            String cardNum = request.required("cardNum");
            String cardPhoto = request.required("cardPhoto");
            String[] photos = cardPhoto.split(",");
            if (photos.length != 3) {
                throw new StandInServer.ApiError("Three photos are needed");
            }
            for (String photo : photos) {
                if (!uploaded(state, photo)) {
                    throw new StandInServer.ApiError("A photo was not uploaded: " + photo);
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("authenId", state.nextId("authens", "authenId"));
            record.addProperty("authenUserId", user.get("userId").getAsLong());
            record.addProperty("authenUserName", userName);
            record.addProperty("usrName", userName);
            record.addProperty("cardNum", cardNum);
            record.addProperty("cardPhoto", cardPhoto);
            record.addProperty("userPhoto", request.param("userPhoto", ""));
            record.addProperty("cardType", 1);
            record.addProperty("authenResult", REVIEW);
            record.addProperty("authenRemark", "");
            record.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            state.table("authens").add(record);
            user.addProperty("authen", 1);
            return new JsonObject();
        });

        server.route(api, "usrColl/list", request -> {
            JsonObject user = state.user(request.token());
            int type = request.intParam("collectionType", 0);
            String name = request.param("collectionName", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            String kind = type == 2 ? "lesson" : type == 3 ? "course" : "user";
            for (JsonObject keep : state.where("keeps", "userId", user.get("userId").getAsLong())) {
                if (!keep.get("kind").getAsString().equals(kind)) {
                    continue;
                }
                JsonObject item = collected(state, type, keep.get("id").getAsString());
                if (item != null && item.get("collectionName").getAsString().toLowerCase(Locale.ROOT).contains(name)) {
                    found.add(item);
                }
            }
            return page(found, request.intParam("page", 1));
        });

        // lessonTerm 0 keeps all, else that kind (1 a course, the default; 2 a micro lesson).
        server.route(api, "lessonInfo/myCreateLesson", request -> {
            long userId = state.user(request.token()).get("userId").getAsLong();
            int term = request.intParam("lessonTerm", 0);
            String name = request.param("lessonName", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject lesson : state.where("lessons", "createUserId", userId)) {
                if ((term == 0 || text(lesson, "lessonTerm").equals(String.valueOf(term))
                        || (term == 1 && !lesson.has("lessonTerm")))
                        && text(lesson, "lessonName").toLowerCase(Locale.ROOT).contains(name)) {
                    found.add(lesson);
                }
            }
            return page(found, request.intParam("page", 1));
        });

        server.route(api, "course/myCreate", request -> page(state.where("resources", "createUserId",
                state.user(request.token()).get("userId").getAsLong()), request.intParam("page", 1)));

        server.route(api, "course/myBuy", request -> {
            long userId = state.user(request.token()).get("userId").getAsLong();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject buy : state.where("creditsTaken", "userId", userId)) {
                JsonObject resource = state.first("resources", "coursewareId", buy.get("coursewareId").getAsString());
                if (resource != null) {
                    found.add(resource);
                }
            }
            return page(found, request.intParam("page", 1));
        });

        // The code of a web page that waits; it logs in the app's user, once.
        server.route(api, "mobile/login2", request -> {
            JsonObject user = state.user(request.token());
            String key = "web:" + request.required("uflag");
            String waiting = state.codes.get(key);
            if (waiting == null || !waiting.isEmpty()) {
                throw new StandInServer.ApiError("The code has expired, refresh the web page");
            }
            state.codes.put(key, user.get("userId").getAsString());
            return new JsonObject();
        });

        server.route(UPLOAD, "", request -> upload(state, request));
    }

    /** The web version shows a new login code (the QR code holds "code001122" + this). */
    public static String webLoginCode() {
        StandInServer server = StandInServer.start();
        String uflag = UUID.randomUUID().toString().replace("-", "");
        synchronized (server.state) {
            server.state.codes.put("web:" + uflag, "");
        }
        return uflag;
    }

    /** The user id the web page of the code was logged in as, or null while it waits. */
    public static Long webLoginUser(String uflag) {
        StandInServer server = StandInServer.start();
        synchronized (server.state) {
            String userId = server.state.codes.get("web:" + uflag);
            return userId == null || userId.isEmpty() ? null : Long.valueOf(userId);
        }
    }

    /** The bytes uploaded under key, or null. */
    public static byte[] uploadedFile(String key) {
        synchronized (StandInServer.start().state) {
            return FILES.get(key);
        }
    }

    /** A Qiniu form upload (multipart: token, key, file): the answer is {key, hash}, or 401 / 614. */
    private static Object upload(StandInState state, StandInServer.Request request) {
        Map<String, byte[]> parts = multipart(request.body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        byte[] file = parts.get("file");
        JsonObject policy = policy(token);
        if (policy == null || file == null || key == null
                || policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return error(401, "bad token");
        }
        String scope = policy.get("scope").getAsString();
        String bucket = scope.contains(":") ? scope.substring(0, scope.indexOf(':')) : scope;
        if (scope.contains(":") && !scope.equals(bucket + ":" + key)) {
            return error(401, "key doesn't match the scope");
        }
        boolean insertOnly = policy.has("insertOnly") && policy.get("insertOnly").getAsInt() != 0;
        if (insertOnly && FILES.containsKey(key)) {
            return error(614, "file exists");
        }
        FILES.put(key, file);
        JsonObject record = new JsonObject();
        record.addProperty("bucket", bucket);
        record.addProperty("key", key);
        record.addProperty("hash", etag(file));
        record.addProperty("fsize", file.length);
        state.table("uploads").add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", record.get("hash").getAsString());
        return new StandInServer.Raw("application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static StandInServer.Raw error(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        return new StandInServer.Raw(status, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The put policy of an upload token (accessKey:sign:encodedPolicy), or null. */
    private static JsonObject policy(String token) {
        String[] parts = token.split(":");
        if (parts.length != 3) {
            return null;
        }
        try {
            JsonElement policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8));
            JsonObject object = policy.getAsJsonObject();
            return object.has("scope") && object.has("deadline") ? object : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Qiniu's hash of a file of up to 4 MB: 0x16 and the SHA-1 of its bytes, URL-safe Base64. */
    private static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tag = new byte[sha1.length + 1];
            tag[0] = 0x16;
            System.arraycopy(sha1, 0, tag, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(tag);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parts of a multipart/form-data body by name; the boundary is its first line. */
    private static Map<String, byte[]> multipart(byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int end = text.indexOf("\r\n");
        if (!text.startsWith("--") || end < 0) {
            return parts;
        }
        String boundary = "\r\n" + text.substring(0, end);
        int at = end + 2;
        while (true) {
            int next = text.indexOf(boundary, at);
            if (next < 0) {
                return parts;
            }
            String part = text.substring(at, next);
            int blank = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (blank > 0 && name >= 0 && name < blank) {
                String partName = part.substring(name + 6, part.indexOf('"', name + 6));
                parts.put(partName, part.substring(blank + 4).getBytes(StandardCharsets.ISO_8859_1));
            }
            at = next + boundary.length() + 2;
        }
    }

    /** Whether the URL of a photo names a file uploaded here (the URL ends with its key). */
    private static boolean uploaded(StandInState state, String url) {
        for (JsonElement upload : state.table("uploads")) {
            if (url.endsWith("/" + upload.getAsJsonObject().get("key").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** A collection as the app lists it, from the record it names; null when that is gone. */
    private static JsonObject collected(StandInState state, int type, String sourceId) {
        JsonObject item = new JsonObject();
        item.addProperty("collectionType", type);
        item.addProperty("sourceId", sourceId);
        if (type == 2) {
            JsonObject lesson = state.first("lessons", "lessonId", sourceId);
            if (lesson == null) {
                return null;
            }
            copy(lesson, item, "faceImg", "collectionImg", "lessonName", "collectionName", "lessonTypeName", "lessonTypeName",
                    "startTime", "startTime", "createUserName", "collectionUserName", "realPrice", "lessonPrice",
                    "classroomCount", "classroomCount");
        } else if (type == 3) {
            JsonObject resource = state.first("resources", "coursewareId", sourceId);
            if (resource == null) {
                return null;
            }
            copy(resource, item, "faceImg", "collectionImg", "coursewareName", "collectionName",
                    "createUserName", "collectionUserName", "coursewareTypeName", "coursewareTypeName");
        } else {
            JsonObject user = state.first("users", "userId", sourceId);
            boolean org = user != null && user.has("isOrgUser") && user.get("isOrgUser").getAsBoolean();
            if (user == null || org != (type == 4)) {
                return null;
            }
            copy(user, item, "userId", "collectionUser", "photoPath", "collectionImg", "nickname", "collectionName",
                    "nickname", "collectionUserName", "context", "context");
        }
        if (!item.has("collectionName")) {
            item.addProperty("collectionName", "");
        }
        return item;
    }

    /** Copies fields of from into to, given as pairs of names (from's, to's). */
    private static void copy(JsonObject from, JsonObject to, String... names) {
        for (int i = 0; i < names.length; i += 2) {
            if (from.has(names[i])) {
                to.add(names[i + 1], from.get(names[i]));
            }
        }
    }

    private static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }

    /** Page n (from 1) of PAGE_SIZE records. */
    private static List<JsonObject> page(List<JsonObject> records, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= records.size() ? new ArrayList<>() : records.subList(from, Math.min(from + PAGE_SIZE, records.size()));
    }
}
