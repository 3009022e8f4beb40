/*
 * Part of the stand-in server (see StandInServer): the online classroom (OnlineService's classInfo
 * calls). A class (table classrooms, shared with the lessons' classrooms) has a code, a teacher,
 * members (classroomMembers), a mode (interaction), a state (classroomStatus 1 open, 2 ended), an
 * IM chat room (cloudGroupId, numeric: the live room uses it as its TRTC room number) and its live
 * time. A certified teacher (authen 2) gets a code for the day and quick-starts a class with it, or
 * starts a lesson's class; a student joins the open class of a code, or a class by its id (a paid
 * lesson's class only once bought, else result 205); an ended class refuses a join; a reconnect
 * finds the open class; ending the class closes its chat room, which puts its members out. The
 * anchor (anchorId, the teacher until then) hands the class over to its teacher or an assistant
 * (assistants), who then switches the live clock as the teacher does.
 */
package com.valdavex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class OnlineApi {
    static final int OPEN = 1;
    static final int ENDED = 2;
    /** HttpResult result of a refused start: the teacher is not certified. */
    static final int NEED_CERTIFICATION = 220;
    /** OnlineInfo.result of a join that is not admitted (a paid lesson not bought). */
    static final int NOT_ADMITTED = 205;
    private static final String LIVE = "live.stream.example/live/";

    private final StandInState state;

    private OnlineApi(StandInState state) {
        this.state = state;
    }

    static void register(StandInServer server) {
        OnlineApi api = new OnlineApi(server.state);
        String online = StandInServer.ONLINE;
        server.route(online, "classInfo/getCode", api::getCode);
        server.route(online, "classInfo/quickStart", api::quickStart);
        server.route(online, "classInfo/classroomStart", api::classroomStart);
        server.route(online, "classInfo/reconnect", api::reconnect);
        server.route(online, "classInfo/classroomCodeAddUser", request -> {
            JsonObject user = api.caller(request);
            String code = request.required("classroomCode");
            JsonObject classroom = null;
            boolean ended = false;
            for (JsonObject c : api.state.where("classrooms", "classroomCode", code)) {
                if (api.isOpen(c)) {
                    classroom = c;
                } else {
                    ended = true;
                }
            }
            if (classroom == null) {
                throw new StandInServer.ApiError(ended ? "课堂已结束" : "课堂不存在");
            }
            return api.join(user, classroom);
        });
        server.route(online, "classInfo/classroomAddUser", request -> {
            JsonObject user = api.caller(request);
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            if (!api.isOpen(classroom)) {
                throw new StandInServer.ApiError("课堂已结束");
            }
            return api.join(user, classroom);
        });
        server.route(online, "classInfo/setManager", request -> {
            JsonObject user = api.state.user(request.token());
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            if (!contains(classroom.getAsJsonArray("assistants"), id(user))) {
                throw new StandInServer.ApiError("不是这个课堂的助教");
            }
            classroom.addProperty("managerId", id(user));
            return new JsonObject();
        });
        server.route(online, "classInfo/getClassroomTeacher", request -> {
            api.state.user(request.token());
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            JsonObject status = new JsonObject();
            status.add("classroomInfo", api.classroomInfo(classroom));
            status.add("teacherList", api.teacherList(classroom));
            return status;
        });
        // the caller takes the class over from its anchor (masterId, as the caller's app knows it)
        server.route(online, "classInfo/switchMasterByManu", request -> {
            JsonObject user = api.state.user(request.token());
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            StandInState.checkTeaching(user, classroom);
            if (Long.parseLong(request.required("masterId")) != anchorId(classroom)) {
                throw new StandInServer.ApiError("主播已更换");
            }
            classroom.addProperty("anchorId", id(user));
            return new JsonObject();
        });
        server.route(online, "classInfo/classroomEnd", request -> {
            JsonObject user = api.state.user(request.token());
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            api.checkTeacher(user, classroom);
            api.end(classroom);
            return new JsonObject();
        });
        server.route(online, "classInfo/classroomRemoveUser", request -> {
            JsonObject user = api.caller(request);
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            JsonObject member = api.member(classroom, id(user));
            if (member == null) {
                throw new StandInServer.ApiError("不在这个课堂里");
            }
            member.addProperty("present", false);
            return new JsonObject();
        });
        server.route(online, "classInfo/timeSwitch", request -> {
            JsonObject user = api.state.user(request.token());
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            if (anchorId(classroom) != id(user)) {
                api.checkTeacher(user, classroom);
            }
            if (request.intParam("type", 0) == 1) {
                if (num(classroom, "liveSince") == 0) {
                    classroom.addProperty("liveSince", System.currentTimeMillis());
                }
            } else {
                api.stopLiveClock(classroom);
            }
            return api.classroomInfo(classroom);
        });
        server.route(online, "classInfo/revise", request -> {
            JsonObject user = api.state.user(request.token());
            for (JsonElement e : JsonParser.parseString(request.required("revJson")).getAsJsonArray()) {
                JsonObject record = e.getAsJsonObject();
                // a user hands in only their own check-ins
                if (record.has("userId") && record.get("userId").getAsString().equals(String.valueOf(id(user)))) {
                    api.state.table("attendance").add(record);
                }
            }
            return new JsonObject();
        });
        server.route(online, "classInfo/notClose", request -> {
            JsonObject user = api.state.user(request.token());
            JsonArray list = new JsonArray();
            for (JsonObject classroom : api.state.where("classrooms", "teacherId", id(user))) {
                if (!api.isOpen(classroom)) {
                    continue;
                }
                JsonObject video = new JsonObject();
                video.add("classroomId", classroom.get("classroomId"));
                video.add("classroomVideoId", classroom.get("classroomVideoId"));
                video.add("interaction", classroom.get("interaction"));
                JsonArray videos = new JsonArray();
                videos.add(video);
                JsonObject item = video.deepCopy();
                item.add("classroomVideoList", videos);
                list.add(item);
            }
            return list;
        });
        // the courseware the class was given; a quick class has none
        server.route(online, "classInfo/getCourse", request -> {
            api.state.user(request.token());
            api.state.classroom(request.required("classroomId"));
            return new JsonObject();
        });
        // a courseware's pages, the slides the board shows when the teacher replaces the PPT
        server.route(online, "course/infoByClassroom", request -> {
            api.state.user(request.token());
            String id = request.required("coursewareId");
            JsonObject courseware = api.state.first("resources", "coursewareId", id);
            if (courseware == null) {
                throw new StandInServer.ApiError("no such courseware");
            }
            JsonObject info = courseware.deepCopy();
            JsonArray pages = new JsonArray();
            for (JsonObject page : api.state.where("coursewarePages", "coursewareId", id)) {
                pages.add(page);
            }
            info.add("childList", pages);
            return info;
        });
        server.route(online, "vote/getList", request -> {
            api.state.user(request.token());
            JsonObject votes = new JsonObject();
            votes.addProperty("systemTime", System.currentTimeMillis());
            JsonArray list = new JsonArray();
            for (JsonObject vote : api.state.where("votes", "classroomId", request.required("classroomId"))) {
                list.add(vote);
            }
            votes.add("voteList", list);
            return votes;
        });
    }

    // ---------------------------------------------------------------- start, join, end

    /** The teacher's code of the day (the same one all day, a new one the next day). */
    private Object getCode(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = certifiedTeacher(request);
        String day = today();
        JsonObject record = null;
        for (JsonObject r : state.where("classroomCodes", "userId", id(user))) {
            if (r.get("day").getAsString().equals(day)) {
                record = r;
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("userId", id(user));
            record.addProperty("day", day);
            record.addProperty("code", newCode());
            state.table("classroomCodes").add(record);
        }
        String code = record.get("code").getAsString();
        state.codes.put("classroom:" + id(user), code);
        JsonObject bean = new JsonObject();
        bean.addProperty("classroomCode", code);
        return bean;
    }

    private Object quickStart(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = certifiedTeacher(request);
        String code = request.param("classroomCode", "");
        if (code.isEmpty()) {
            code = newCode();
        } else {
            boolean issued = false;
            for (JsonObject r : state.where("classroomCodes", "userId", id(user))) {
                issued |= r.get("code").getAsString().equals(code);
            }
            if (!issued) {
                throw new StandInServer.ApiError("课堂码无效");
            }
            for (JsonObject c : state.where("classrooms", "classroomCode", code)) {
                if (isOpen(c)) {
                    throw new StandInServer.ApiError("这个课堂码的课堂还没有结束");
                }
            }
        }
        JsonObject classroom = new JsonObject();
        classroom.addProperty("classroomId", String.valueOf(nextClassroomId()));
        classroom.addProperty("classroomName", request.param("classroomName", ""));
        classroom.addProperty("classroomCode", code);
        classroom.addProperty("teacherId", id(user));
        classroom.addProperty("interaction", request.intParam("interaction", 0));
        classroom.addProperty("classroomChannel", request.intParam("classroomChannel", 1));
        classroom.addProperty("anonymous", request.intParam("anonymous", 0));
        classroom.add("assistants", new JsonArray());
        state.table("classrooms").add(classroom);
        open(classroom, request.intParam("recorded", 2));
        return onlineInfo(classroom, user, false);
    }

    /** A teacher starts (or starts again) a class of theirs, e.g. a lesson's class. */
    private Object classroomStart(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = certifiedTeacher(request);
        JsonObject classroom = state.classroom(request.required("classroomId"));
        checkTeacher(user, classroom);
        if (!classroom.has("classroomCode")) {
            classroom.addProperty("classroomCode", newCode());
        }
        if (!classroom.has("interaction")) {
            classroom.addProperty("interaction", 0);
        }
        if (!classroom.has("assistants")) {
            classroom.add("assistants", new JsonArray());
        }
        if (!isOpen(classroom)) {
            open(classroom, request.intParam("recorded", 2));
        }
        return onlineInfo(classroom, user, false);
    }

    /** Back into the open class the app left without ending it (its teacher or a member). */
    private Object reconnect(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = state.user(request.token());
        JsonObject classroom = state.classroom(request.required("classroomId"));
        if (!isOpen(classroom)) {
            throw new StandInServer.ApiError("课堂已结束");
        }
        if (!isTeacher(user, classroom) && member(classroom, id(user)) == null) {
            throw new StandInServer.ApiError("不在这个课堂里");
        }
        return onlineInfo(classroom, user, true);
    }

    private JsonObject join(JsonObject user, JsonObject classroom) {
        if (!isTeacher(user, classroom) && !admitted(user, classroom)) {
            JsonObject refused = onlineInfo(classroom, null, false);
            refused.addProperty("result", NOT_ADMITTED);
            return refused;
        }
        return onlineInfo(classroom, user, false);
    }

    /** Opens the class: a new class video, its live clock at zero and its chat room. */
    private void open(JsonObject classroom, int recorded) {
        String classroomId = classroom.get("classroomId").getAsString();
        classroom.addProperty("classroomStatus", OPEN);
        classroom.remove("anchorId");
        classroom.addProperty("recorded", recorded);
        // a lesson's class keeps its planned times
        if (!classroom.has("startTime")) {
            classroom.addProperty("startTime", now());
        }
        classroom.addProperty("timeLong", 0L);
        classroom.addProperty("liveSince", 0L);
        classroom.addProperty("classroomVideoId", classroomId + "-" + System.nanoTime());
        if (!classroom.has("cloudGroupId")) {
            classroom.addProperty("cloudGroupId", String.valueOf(nextGroupId()));
        }
        JsonObject teacher = state.first("users", "userId", classroom.get("teacherId").getAsLong());
        ImApi.createRoom(classroom.get("cloudGroupId").getAsString(), teacher.get("cloudUsrAccount").getAsString());
    }

    private void end(JsonObject classroom) {
        stopLiveClock(classroom);
        classroom.addProperty("classroomStatus", ENDED);
        classroom.addProperty("endTime", now());
        for (JsonObject member : state.where("classroomMembers", "classroomId", classroom.get("classroomId").getAsString())) {
            member.addProperty("present", false);
        }
        try {
            ImApi.closeRoom(classroom.get("cloudGroupId").getAsString());
        } catch (IllegalStateException e) {
            // the chat room is already gone
        }
    }

    private void stopLiveClock(JsonObject classroom) {
        long since = num(classroom, "liveSince");
        if (since != 0) {
            classroom.addProperty("timeLong", num(classroom, "timeLong") + System.currentTimeMillis() - since);
            classroom.addProperty("liveSince", 0L);
        }
    }

    // ---------------------------------------------------------------- answers

    /** What the app gets when it enters a class; the user (when given) becomes a present member. */
    private JsonObject onlineInfo(JsonObject classroom, JsonObject user, boolean reconnect) {
        if (user != null) {
            JsonObject member = member(classroom, id(user));
            if (member == null) {
                member = new JsonObject();
                member.add("classroomId", classroom.get("classroomId"));
                member.addProperty("userId", id(user));
                state.table("classroomMembers").add(member);
            }
            member.addProperty("present", true);
        }
        JsonObject teacher = state.first("users", "userId", classroom.get("teacherId").getAsLong());
        String classroomId = classroom.get("classroomId").getAsString();
        JsonObject info = new JsonObject();
        info.add("faceUrl", teacher.get("photoPath"));
        info.addProperty("playUrl", "rtmp://" + LIVE + classroomId);
        info.addProperty("publishUrl", "rtmp://" + LIVE + classroomId + "?publish");
        info.add("classroomInfo", classroomInfo(classroom));
        info.add("classroomVideoId", classroom.get("classroomVideoId"));
        info.add("teacherList", teacherList(classroom));
        info.addProperty("result", 0);
        info.addProperty("isReconnectState", reconnect);
        return info;
    }

    private JsonObject classroomInfo(JsonObject classroom) {
        JsonObject teacher = state.first("users", "userId", classroom.get("teacherId").getAsLong());
        JsonObject info = new JsonObject();
        for (String field : new String[]{"classroomId", "cloudGroupId", "classroomCode", "classroomName", "interaction",
                "classroomChannel", "recorded", "startTime", "endTime", "lessonId", "lessonName", "classroomStatus",
                "anonymous", "teacherId"}) {
            if (classroom.has(field)) {
                info.add(field, classroom.get(field));
            }
        }
        long timeLong = num(classroom, "timeLong");
        long since = num(classroom, "liveSince");
        info.addProperty("timeLong", since == 0 ? timeLong : timeLong + System.currentTimeMillis() - since);
        info.add("teacherName", teacher.get("nickname"));
        info.add("teacherPhoto", teacher.get("photoPath"));
        info.add("teacherCloudeAccount", teacher.get("cloudUsrAccount"));
        return info;
    }

    /** The teacher (master) and the class's assistants, the anchor marked. */
    private JsonArray teacherList(JsonObject classroom) {
        JsonArray list = new JsonArray();
        JsonObject teacher = state.first("users", "userId", classroom.get("teacherId").getAsLong());
        list.add(anchorUser(teacher, 2, anchorId(classroom) == id(teacher) ? 1 : 2));
        if (classroom.has("assistants")) {
            for (JsonElement id : classroom.getAsJsonArray("assistants")) {
                JsonObject assistant = state.first("users", "userId", id.getAsLong());
                if (assistant != null) {
                    list.add(anchorUser(assistant, 1, anchorId(classroom) == id(assistant) ? 1 : 2));
                }
            }
        }
        return list;
    }

    private static JsonObject anchorUser(JsonObject user, int roleType, int master) {
        JsonObject anchor = new JsonObject();
        anchor.add("teacherId", user.get("userId"));
        anchor.add("cloudUsrAccount", user.get("cloudUsrAccount"));
        anchor.addProperty("roleType", roleType);
        anchor.addProperty("master", master);
        return anchor;
    }

    // ---------------------------------------------------------------- rules

    private JsonObject caller(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = state.user(request.token());
        String userId = request.param("userId");
        if (userId != null && !userId.equals(String.valueOf(id(user)))) {
            throw new StandInServer.ApiError("用户不符");
        }
        return user;
    }

    private JsonObject certifiedTeacher(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = state.user(request.token());
        if (!user.has("authen") || user.get("authen").getAsInt() != 2) {
            throw new StandInServer.ApiError(NEED_CERTIFICATION, "需要认证");
        }
        return user;
    }

    private void checkTeacher(JsonObject user, JsonObject classroom) throws StandInServer.ApiError {
        if (!isTeacher(user, classroom)) {
            throw new StandInServer.ApiError("不是这个课堂的老师");
        }
    }

    /** Who has the class: its teacher until it is handed over. */
    private static long anchorId(JsonObject classroom) {
        return num(classroom, classroom.has("anchorId") ? "anchorId" : "teacherId");
    }

    private static boolean isTeacher(JsonObject user, JsonObject classroom) {
        return num(classroom, "teacherId") == id(user);
    }

    private boolean isOpen(JsonObject classroom) {
        return classroom.has("classroomStatus") && classroom.get("classroomStatus").getAsInt() == OPEN;
    }

    /** A lesson's class takes the lesson's free or bought users; a quick class takes anyone. */
    private boolean admitted(JsonObject user, JsonObject classroom) {
        if (!classroom.has("lessonId")) {
            return true;
        }
        JsonObject lesson = state.first("lessons", "lessonId", classroom.get("lessonId").getAsString());
        if (lesson == null || !lesson.has("realPrice") || lesson.get("realPrice").getAsDouble() == 0) {
            return true;
        }
        for (JsonObject purchase : state.where("purchases", "userId", id(user))) {
            if (purchase.get("lessonId").getAsString().equals(lesson.get("lessonId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject member(JsonObject classroom, long userId) {
        for (JsonObject member : state.where("classroomMembers", "classroomId", classroom.get("classroomId").getAsString())) {
            if (member.get("userId").getAsLong() == userId) {
                return member;
            }
        }
        return null;
    }

    /** A five-digit code no class and no teacher holds yet. */
    private String newCode() {
        List<JsonObject> taken;
        String code;
        int n = state.table("classroomCodes").size() + state.table("classrooms").size();
        do {
            code = String.valueOf(10000 + (n++ * 7919) % 90000);
            taken = state.where("classrooms", "classroomCode", code);
            taken.addAll(state.where("classroomCodes", "code", code));
        } while (!taken.isEmpty());
        return code;
    }

    /** One more than the largest numeric class id (lessons' classes may have other ids). */
    private long nextClassroomId() {
        long max = 0;
        for (JsonElement e : state.table("classrooms")) {
            try {
                max = Math.max(max, Long.parseLong(e.getAsJsonObject().get("classroomId").getAsString()));
            } catch (NumberFormatException notNumeric) {
                // not one of ours
            }
        }
        return max + 1;
    }

    /** Chat room ids are numbers (the live room's TRTC room number), from 100001 on. */
    private long nextGroupId() {
        long max = 100000;
        for (JsonElement e : state.table("classrooms")) {
            max = Math.max(max, num(e.getAsJsonObject(), "cloudGroupId"));
        }
        return max + 1;
    }

    private static long num(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsLong() : 0;
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    private static boolean contains(JsonArray array, long id) {
        if (array == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }
}
