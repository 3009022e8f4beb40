/*
 * Part of the stand-in server (see StandInServer): the details pages. A lesson with its classrooms
 * (table classrooms) and their videos, coursewares and answer cards (classroomVideos,
 * classroomCoursewares, answerCards); the watched time of a video (videoRecords, per user); joining
 * or buying a lesson (pay/getPingxx, the billing stand-in: a free lesson is joined, anything that
 * costs money answers unpaid and is never bought; purchases holds what a user has); a news item; a
 * resource with its pages (coursewarePages) and the credits that viewing it gives (the resource's
 * "credits", added once to the user's "integ"; creditsGiven); another user's
 * page with their lessons, resources and, for an organisation, its teachers; and collecting
 * lessons, resources and users (keeps: userId, kind lesson/course/user, id); a lesson's extension
 * pack (its "shopname" and "shopurl").
 * A paid lesson stays closed to a user who has not bought it (and is not its teacher): its
 * directory contents and video records are refused.
 */
package com.valdavex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class DetailsApi {
    /** The page size of the lists here (the app's XRecyclerView.PAGE_SIZE). */
    static final int PAGE_SIZE = 10;
    /** pay/getPingxx's rateType of a lesson. */
    static final int RATE_LESSON = 11;
    /** Where a lesson's extension pack is kept (LessonDetailsPresenter). */
    static final String PACKS = "binary.example/lesson/";

    private DetailsApi() {
    }

    static void register(StandInServer server) {
        StandInState state = server.state;
        String api = StandInServer.API;

        server.route(api, "lessonInfo/lessonInfo", request -> {
            JsonObject lesson = lesson(state, request.required("lessonId"));
            Long userId = viewer(state, request);
            JsonObject info = lesson.deepCopy();
            // the app works out from the classrooms whether one is living
            info.remove("isLiving");
            String lessonId = lesson.get("lessonId").getAsString();
            JsonArray classrooms = new JsonArray();
            JsonArray videos = new JsonArray();
            for (JsonObject classroom : state.where("classrooms", "lessonId", lessonId)) {
                classrooms.add(shown(classroom));
                for (JsonObject video : state.where("classroomVideos", "classroomId", classroom.get("classroomId").getAsString())) {
                    videos.add(video);
                }
            }
            info.add("classroomInfoList", classrooms);
            info.add("videoList", videos);
            info.addProperty("classroomCount", classrooms.size());
            info.addProperty("userPay", userId != null && bought(state, userId, lessonId) ? 1 : 0);
            info.addProperty("userKeep", userId != null && kept(state, userId, "lesson", lessonId) ? 1 : 0);
            JsonObject teacher = state.first("users", "userId", lesson.get("createUserId").getAsLong());
            if (teacher != null) {
                info.add("userInfo", otherUser(teacher));
                info.add("createUserPhoto", teacher.get("photoPath"));
            }
            return info;
        });

        // A lesson's extension pack (<lessonId>.json): its shopname and shopurl; none is not found.
        server.routePrefix(PACKS, "", request -> {
            JsonObject lesson = state.first("lessons", "lessonId", request.path.substring(PACKS.length() + 1).replace(".json", ""));
            if (lesson == null || !lesson.has("shopname")) {
                return new StandInServer.Raw(404, "text/plain", new byte[0]);
            }
            JsonObject pack = new JsonObject();
            pack.add("shopname", lesson.get("shopname"));
            pack.add("shopurl", lesson.get("shopurl"));
            return new StandInServer.Raw("application/json", pack.toString().getBytes(StandardCharsets.UTF_8));
        });

        // The contents of one classroom: videos, coursewares and answer cards.
        server.route(api, "classInfo/optionList", request -> {
            JsonObject classroom = classroom(state, request.required("classroomId"));
            String classroomId = classroom.get("classroomId").getAsString();
            checkOpen(state, viewer(state, request), lesson(state, classroom.get("lessonId").getAsString()));
            JsonObject children = new JsonObject();
            children.add("videoList", array(state.where("classroomVideos", "classroomId", classroomId)));
            children.add("optionList", array(state.where("classroomCoursewares", "classroomId", classroomId)));
            children.add("laList", array(state.where("answerCards", "classroomId", classroomId)));
            return children;
        });

        server.route(api, "lessonInfo/getVideoRecord", request -> {
            JsonObject user = state.user(request.token());
            JsonObject video = video(state, request.required("classroomId"), request.required("classroomVideoId"));
            JsonObject classroom = classroom(state, video.get("classroomId").getAsString());
            checkOpen(state, user.get("userId").getAsLong(), lesson(state, classroom.get("lessonId").getAsString()));
            JsonObject record = videoRecord(state, user.get("userId").getAsLong(), video.get("classroomVideoId").getAsString());
            JsonObject response = new JsonObject();
            response.addProperty("diligent", 1);
            if (record == null) {
                response.add("videoRecord", JsonNull.INSTANCE);
            } else {
                JsonObject data = new JsonObject();
                data.add("lessonId", record.get("lessonId"));
                data.add("timeLong", record.get("timeLong"));
                data.add("classroomId", record.get("classroomId"));
                response.add("videoRecord", data);
            }
            return response;
        });

        // The watched time (seconds) of a video, kept as the app sends it.
        server.route(api, "lessonInfo/updateVideoTime", request -> {
            JsonObject user = state.user(request.token());
            long userId = user.get("userId").getAsLong();
            JsonObject video = video(state, request.required("classroomId"), request.required("classroomVideoId"));
            JsonObject classroom = classroom(state, video.get("classroomId").getAsString());
            JsonObject lesson = lesson(state, classroom.get("lessonId").getAsString());
            checkOpen(state, userId, lesson);
            long timeLong = Long.parseLong(request.required("timeLong"));
            if (timeLong < 0) {
                throw new StandInServer.ApiError("bad timeLong");
            }
            String videoId = video.get("classroomVideoId").getAsString();
            JsonObject record = videoRecord(state, userId, videoId);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("userId", userId);
                record.addProperty("classroomVideoId", videoId);
                record.add("classroomId", classroom.get("classroomId"));
                record.add("lessonId", lesson.get("lessonId"));
                state.table("videoRecords").add(record);
            }
            record.addProperty("timeLong", timeLong);
            return new JsonObject();
        });

        // Billing stand-in: joining a free lesson is done here ("200"); a lesson that costs money, or
        // any other rate, answers unpaid and nothing is bought.
        server.route(api, "pay/getPingxx", request -> {
            JsonObject user = state.user(request.token());
            String rateId = request.required("rateId");
            if (request.intParam("rateType", 0) == RATE_LESSON) {
                JsonObject lesson = lesson(state, rateId);
                if (lesson.get("realPrice").getAsDouble() == 0) {
                    long userId = user.get("userId").getAsLong();
                    if (!bought(state, userId, rateId)) {
                        JsonObject purchase = new JsonObject();
                        purchase.addProperty("userId", userId);
                        purchase.addProperty("lessonId", rateId);
                        state.table("purchases").add(purchase);
                    }
                    return "200";
                }
            }
            return "unpaid";
        });

        server.route(api, "org/msgInfo", request -> {
            JsonObject news = state.first("news", "messageId", request.required("msgId"));
            if (news == null) {
                throw new StandInServer.ApiError("no such news");
            }
            int looked = news.has("looknum") ? news.get("looknum").getAsInt() : 0;
            news.addProperty("looknum", looked + 1);
            return news;
        });

        server.route(api, "course/coursewareInfo", request -> {
            JsonObject resource = resource(state, request.required("coursewareId"));
            Long userId = viewer(state, request);
            JsonObject info = resource.deepCopy();
            String id = resource.get("coursewareId").getAsString();
            info.add("childList", array(state.where("coursewarePages", "coursewareId", id)));
            info.addProperty("userKeep", userId != null && kept(state, userId, "course", id) ? 1 : 0);
            JsonObject creator = state.first("users", "userId", resource.get("createUserId").getAsLong());
            if (creator != null) {
                info.add("userInfo", otherUser(creator));
                info.add("createUserPhoto", creator.get("photoPath"));
            }
            return info;
        });

        // Viewing a resource long enough gives its credits, once per user and resource.
        server.route(api, "credit/addByCourse", request -> {
            JsonObject user = state.user(request.token());
            long userId = user.get("userId").getAsLong();
            JsonObject resource = resource(state, request.required("coursewareId"));
            String id = resource.get("coursewareId").getAsString();
            for (JsonObject given : state.where("creditsGiven", "userId", userId)) {
                if (given.get("coursewareId").getAsString().equals(id)) {
                    return new JsonObject();
                }
            }
            long credits = resource.has("credits") ? resource.get("credits").getAsLong() : 0;
            long balance = user.has("integ") ? user.get("integ").getAsLong() : 0;
            user.addProperty("integ", balance + credits);
            JsonObject given = new JsonObject();
            given.addProperty("userId", userId);
            given.addProperty("coursewareId", id);
            given.addProperty("credits", credits);
            state.table("creditsGiven").add(given);
            return new JsonObject();
        });

        server.route(api, "mobile/userInfoById", request -> {
            JsonObject other = user(state, request.required("userId"));
            Long userId = viewer(state, request);
            JsonObject info = otherUser(other);
            String id = other.get("userId").getAsString();
            info.addProperty("userKeep", userId != null && kept(state, userId, "user", id) ? 1 : 0);
            return info;
        });

        // The teachers of an organisation's account.
        server.route(api, "mobile/orgUserList", request -> {
            JsonObject org = user(state, request.required("userId"));
            List<JsonObject> teachers = new ArrayList<>();
            for (JsonObject user : state.where("users", "orgId", org.get("orgId").getAsInt())) {
                if (!isOrg(user) && user.get("userIdentity").getAsInt() == 2) {
                    teachers.add(otherUser(user));
                }
            }
            return teachers;
        });

        // The resources of a person (made by them) or of an organisation (of its school).
        server.route(api, "mobile/orgCourseList", request -> {
            JsonObject owner = user(state, request.required("userId"));
            return page(ownedBy(state.table("resources"), owner), request.intParam("page", 1));
        });

        server.route(api, "lessonInfo/usrLesson", request -> {
            JsonObject owner = user(state, request.required("userId"));
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonObject lesson : ownedBy(state.table("lessons"), owner)) {
                JsonObject copy = lesson.deepCopy();
                copy.remove("isLiving");
                lessons.add(copy);
            }
            return page(lessons, request.intParam("page", 1));
        });

        keep(server, "lessonInfo/keepLesson", "lessonInfo/rmkeepLesson", "lesson", "lessonId",
                id -> lesson(state, id));
        keep(server, "course/keepCourse", "course/rmkeepCourse", "course", "coursewareId",
                id -> resource(state, id));
        keep(server, "mobile/keepUser", "mobile/rmkeepUser", "user", "userId",
                id -> user(state, id));
    }

    private interface Finder {
        JsonObject find(String id) throws StandInServer.ApiError;
    }

    /** Collecting (keep) and its removal for one kind of thing, by the parameter that names it. */
    private static void keep(StandInServer server, String keepPath, String removePath, String kind, String param, Finder finder) {
        StandInState state = server.state;
        server.route(StandInServer.API, keepPath, request -> {
            long userId = state.user(request.token()).get("userId").getAsLong();
            String id = request.required(param);
            finder.find(id);
            if (!kept(state, userId, kind, id)) {
                JsonObject keep = new JsonObject();
                keep.addProperty("userId", userId);
                keep.addProperty("kind", kind);
                keep.addProperty("id", id);
                state.table("keeps").add(keep);
            }
            return new JsonObject();
        });
        server.route(StandInServer.API, removePath, request -> {
            long userId = state.user(request.token()).get("userId").getAsLong();
            String id = request.required(param);
            JsonArray keeps = state.table("keeps");
            for (int i = keeps.size() - 1; i >= 0; i--) {
                if (isKeep(keeps.get(i).getAsJsonObject(), userId, kind, id)) {
                    keeps.remove(i);
                }
            }
            return new JsonObject();
        });
    }

    /** The user of the request's session, or null when nobody is logged in. */
    private static Long viewer(StandInState state, StandInServer.Request request) {
        String token = request.token();
        return token == null ? null : state.sessions.get(token);
    }

    /** Refuses what is inside a paid lesson to a user who has not bought it and does not teach it. */
    private static void checkOpen(StandInState state, Long userId, JsonObject lesson) throws StandInServer.ApiError {
        if (lesson.get("realPrice").getAsDouble() == 0) {
            return;
        }
        String lessonId = lesson.get("lessonId").getAsString();
        if (userId != null && (bought(state, userId, lessonId) || teaches(state, userId, lesson))) {
            return;
        }
        throw new StandInServer.ApiError("buy the lesson first");
    }

    private static boolean teaches(StandInState state, long userId, JsonObject lesson) {
        if (lesson.get("createUserId").getAsLong() == userId) {
            return true;
        }
        for (JsonObject classroom : state.where("classrooms", "lessonId", lesson.get("lessonId").getAsString())) {
            if (classroom.has("teacherId") && classroom.get("teacherId").getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    private static boolean bought(StandInState state, long userId, String lessonId) {
        for (JsonObject purchase : state.where("purchases", "userId", userId)) {
            if (purchase.get("lessonId").getAsString().equals(lessonId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean kept(StandInState state, long userId, String kind, String id) {
        for (JsonElement keep : state.table("keeps")) {
            if (isKeep(keep.getAsJsonObject(), userId, kind, id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isKeep(JsonObject keep, long userId, String kind, String id) {
        return keep.get("userId").getAsLong() == userId && keep.get("kind").getAsString().equals(kind)
                && keep.get("id").getAsString().equals(id);
    }

    private static JsonObject videoRecord(StandInState state, long userId, String classroomVideoId) {
        for (JsonObject record : state.where("videoRecords", "userId", userId)) {
            if (record.get("classroomVideoId").getAsString().equals(classroomVideoId)) {
                return record;
            }
        }
        return null;
    }

    private static JsonObject lesson(StandInState state, String lessonId) throws StandInServer.ApiError {
        return found(state.first("lessons", "lessonId", lessonId), "no such lesson");
    }

    private static JsonObject classroom(StandInState state, String classroomId) throws StandInServer.ApiError {
        return found(state.first("classrooms", "classroomId", classroomId), "no such classroom");
    }

    private static JsonObject video(StandInState state, String classroomId, String classroomVideoId) throws StandInServer.ApiError {
        JsonObject video = state.first("classroomVideos", "classroomVideoId", classroomVideoId);
        if (video != null && !video.get("classroomId").getAsString().equals(classroomId)) {
            video = null;
        }
        return found(video, "no such video");
    }

    private static JsonObject resource(StandInState state, String coursewareId) throws StandInServer.ApiError {
        return found(state.first("resources", "coursewareId", coursewareId), "no such resource");
    }

    private static JsonObject user(StandInState state, String userId) throws StandInServer.ApiError {
        return found(state.first("users", "userId", userId), "no such user");
    }

    private static JsonObject found(JsonObject record, String error) throws StandInServer.ApiError {
        if (record == null) {
            throw new StandInServer.ApiError(error);
        }
        return record;
    }

    private static boolean isOrg(JsonObject user) {
        return user.has("isOrgUser") && user.get("isOrgUser").getAsBoolean();
    }

    /** A classroom with its start as the app reads times (yyyy-MM-dd HH:mm:ss; stored without seconds). */
    private static JsonObject shown(JsonObject classroom) {
        JsonObject copy = classroom.deepCopy();
        if (copy.has("startTime") && copy.get("startTime").getAsString().length() == 16) {
            copy.addProperty("startTime", copy.get("startTime").getAsString() + ":00");
        }
        return copy;
    }

    /** Another user's record as a page shows it: no password, phone or session. */
    private static JsonObject otherUser(JsonObject user) {
        JsonObject copy = StandInState.publicUser(user, null);
        copy.remove("userPhone");
        copy.remove("token");
        return copy;
    }

    /** Records made by a person, or of an organisation's school. */
    private static List<JsonObject> ownedBy(JsonArray table, JsonObject owner) {
        Predicate<JsonObject> test = isOrg(owner)
                ? record -> record.get("orgId").getAsInt() == owner.get("orgId").getAsInt()
                : record -> record.get("createUserId").getAsLong() == owner.get("userId").getAsLong();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table) {
            if (test.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** Page n (from 1) of PAGE_SIZE records. */
    private static List<JsonObject> page(List<JsonObject> records, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= records.size() ? new ArrayList<>() : records.subList(from, Math.min(from + PAGE_SIZE, records.size()));
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }
}
