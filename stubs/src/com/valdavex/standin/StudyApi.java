/*
 * Part of the stand-in server (see StandInServer): the study and teacher tabs. The schedule of a
 * student (the classes of the lessons they bought) or a teacher (the classes they teach) for this
 * and next week and for any span of days, a teacher's classes of today, the bought lessons (all,
 * or one kind), a refund asked for a bought lesson (it leaves the list), the play-back reminder,
 * and an org's lessons and resources. All computed from the tables classrooms (shared with the
 * classroom area), purchases, lessons, resources, grades and users. A seeded class may give its
 * day as dayOffset (days from today) with startClock and endClock (HH:mm): its startTime and
 * endTime are set from them when the server starts, so the schedule always has this week's classes.
 */
package com.valdavex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class StudyApi {
    /** The page size of the lists (the app's XRecyclerView.PAGE_SIZE). */
    static final int PAGE_SIZE = 10;
    /** The schedule's studyType of a teacher (ScheduleFragment.TEACHER); others are students. */
    static final int TEACHER = 2;
    static final int ENDED = 2;
    /** lessonTerm of a private (one-to-one) lesson or class. */
    static final int PRIVATE = 2;
    /** The play-back reminder: on, off, and the value that only asks. */
    static final int REMINDER_ON = 0;
    static final int REMINDER_OFF = 1;
    static final int REMINDER_ASK = -1;

    /** How the classroom area writes times (minutes), and how the app reads them (seconds). */
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ROOT);
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    private final StandInState state;

    private StudyApi(StandInState state) {
        this.state = state;
    }

    static void register(StandInServer server) {
        StudyApi api = new StudyApi(server.state);
        api.placeSeededClasses();
        String app = StandInServer.API;

        // This and next week's classes from today on, not yet ended.
        server.route(app, "classInfo/weekRoom", request -> {
            JsonObject user = server.state.user(request.token());
            LocalDateTime from = LocalDate.now().atStartOfDay();
            LocalDateTime to = LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(2).atStartOfDay();
            return api.schedule(user, request.intParam("studyType", 1), from, to, false);
        });

        // The classes of the days from startTime to endTime (yyyy-MM-dd, both included).
        server.route(app, "classInfo/dayRoom", request -> {
            JsonObject user = server.state.user(request.token());
            LocalDateTime from = LocalDate.parse(request.required("startTime")).atStartOfDay();
            LocalDateTime to = LocalDate.parse(request.required("endTime")).plusDays(1).atStartOfDay();
            return api.schedule(user, request.intParam("studyType", 1), from, to, true);
        });

        // The teacher's classes of today.
        server.route(app, "classInfo/roomToday", request -> {
            JsonObject user = server.state.user(request.token());
            LocalDate today = LocalDate.now();
            JsonArray list = new JsonArray();
            for (JsonObject classroom : api.state.where("classrooms", "teacherId", id(user))) {
                LocalDateTime start = time(classroom, "startTime");
                if (start != null && start.toLocalDate().equals(today)) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"classroomId", "classroomName", "classroomCode", "interaction",
                            "classroomStatus", "teacherId", "lessonId"}) {
                        if (classroom.has(field)) {
                            item.add(field, classroom.get(field));
                        }
                    }
                    item.addProperty("startTime", SHOWN.format(start));
                    item.addProperty("lessonTerm", api.lessonTerm(classroom));
                    list.add(item);
                }
            }
            return list;
        });

        // The lessons the user bought: lessonTerm 0 all, else that kind; lessonName filters.
        server.route(app, "lessonInfo/myLesson", request -> {
            JsonObject user = server.state.user(request.token());
            int term = request.intParam("lessonTerm", 0);
            String name = request.param("lessonName", "");
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonObject purchase : api.state.where("purchases", "userId", id(user))) {
                JsonObject lesson = api.state.first("lessons", "lessonId", purchase.get("lessonId").getAsString());
                if (lesson != null && (term == 0 || term(lesson) == term) && contains(lesson, "lessonName", name)) {
                    JsonObject item = api.lesson(lesson);
                    item.addProperty("userPay", 1);
                    lessons.add(item);
                }
            }
            return page(lessons, request.intParam("page", 1));
        });

        // A refund of a bought lesson: the purchase ends (the lesson leaves the user's lists and
        // classes) and the request is kept with its reason.
        server.route(app, "lessonInfo/refundApply", request -> {
            JsonObject user = server.state.user(request.token());
            String lessonId = request.required("lessonId");
            JsonObject purchase = null;
            for (JsonObject p : api.state.where("purchases", "userId", id(user))) {
                if (p.get("lessonId").getAsString().equals(lessonId)) {
                    purchase = p;
                }
            }
            if (purchase == null) {
                throw new StandInServer.ApiError("This lesson was not bought");
            }
            api.state.table("purchases").remove(purchase);
            JsonObject refund = new JsonObject();
            refund.addProperty("userId", id(user));
            refund.addProperty("lessonId", lessonId);
            refund.addProperty("refundMsg", request.param("refundMsg", ""));
            api.state.table("refunds").add(refund);
            return new JsonObject();
        });

        // The play-back reminder: status 0 on, 1 off (as the user's playbackNotification), -1 asks.
        server.route(app, "mobile/playbackNotification", request -> {
            JsonObject user = server.state.user(request.token());
            int status = request.intParam("status", REMINDER_ASK);
            if (status == REMINDER_ON || status == REMINDER_OFF) {
                user.addProperty("playbackNotification", status);
            } else if (status != REMINDER_ASK) {
                throw new StandInServer.ApiError("unknown status " + status);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", user.has("playbackNotification")
                    ? user.get("playbackNotification").getAsInt() : REMINDER_OFF);
            return answer;
        });

        // An org's lessons and resources, by name and grade (gradeIds; 0 or none is any grade).
        server.route(app, "lessonInfo/list", request -> {
            server.state.user(request.token());
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonObject lesson : api.orgItems("lessons", request, "lessonName")) {
                lessons.add(api.lesson(lesson));
            }
            return page(lessons, request.intParam("page", 1));
        });
        server.route(app, "course/list", request -> {
            server.state.user(request.token());
            return page(api.orgItems("resources", request, "coursewareName"), request.intParam("page", 1));
        });
    }

    /** Sets the startTime and endTime of the seeded classes that give their day from today. */
    private void placeSeededClasses() {
        for (JsonElement e : state.table("classrooms")) {
            JsonObject classroom = e.getAsJsonObject();
            if (classroom.has("dayOffset") && !classroom.has("startTime")) {
                LocalDate day = LocalDate.now().plusDays(classroom.get("dayOffset").getAsInt());
                classroom.addProperty("startTime", STORED.format(day.atTime(LocalTime.parse(classroom.get("startClock").getAsString()))));
                classroom.addProperty("endTime", STORED.format(day.atTime(LocalTime.parse(classroom.get("endClock").getAsString()))));
            }
        }
    }

    /** The user's classes that start in [from, to), by start time; ended ones only when asked. */
    private JsonArray schedule(JsonObject user, int studyType, LocalDateTime from, LocalDateTime to, boolean withEnded) {
        List<JsonObject> classes = new ArrayList<>();
        if (studyType == TEACHER) {
            classes.addAll(state.where("classrooms", "teacherId", id(user)));
        } else {
            for (JsonObject purchase : state.where("purchases", "userId", id(user))) {
                classes.addAll(state.where("classrooms", "lessonId", purchase.get("lessonId").getAsString()));
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject classroom : classes) {
            LocalDateTime start = time(classroom, "startTime");
            if (start != null && !start.isBefore(from) && start.isBefore(to)
                    && (withEnded || status(classroom) != ENDED)) {
                found.add(classroom);
            }
        }
        found.sort(Comparator.comparing(c -> time(c, "startTime")));
        JsonArray list = new JsonArray();
        for (JsonObject classroom : found) {
            list.add(scheduleItem(classroom));
        }
        return list;
    }

    /** A class as the schedule shows it (WeekScheduleResponse). */
    private JsonObject scheduleItem(JsonObject classroom) {
        JsonObject lesson = classroom.has("lessonId")
                ? state.first("lessons", "lessonId", classroom.get("lessonId").getAsString()) : null;
        JsonObject item = new JsonObject();
        item.addProperty("classroomId", classroom.get("classroomId").getAsString());
        item.addProperty("classroomName", text(classroom, "classroomName"));
        item.addProperty("lessonId", lesson == null ? "" : lesson.get("lessonId").getAsString());
        item.addProperty("lessonName", lesson == null ? text(classroom, "classroomName") : text(lesson, "lessonName"));
        item.addProperty("lessonTypeName", lesson == null ? "" : subjectName(lesson));
        item.addProperty("factStartTime", SHOWN.format(time(classroom, "startTime")));
        LocalDateTime end = time(classroom, "endTime");
        item.addProperty("factEndTime", end == null ? "" : SHOWN.format(end));
        item.addProperty("classroomStatus", status(classroom));
        item.addProperty("interaction", classroom.has("interaction") ? classroom.get("interaction").getAsInt() : 0);
        return item;
    }

    /** A lesson as the lists show it (LessonResponse), with its kind and the name of its maker. */
    private JsonObject lesson(JsonObject lesson) {
        JsonObject item = lesson.deepCopy();
        item.addProperty("lessonTerm", term(lesson));
        if (!item.has("createUserName") && lesson.has("createUserId")) {
            JsonObject maker = state.first("users", "userId", lesson.get("createUserId").getAsLong());
            if (maker != null) {
                item.add("createUserName", maker.get("nickname"));
            }
        }
        return item;
    }

    /** The records of an org (the orgId query) whose name holds the searched text, of the grade asked. */
    private List<JsonObject> orgItems(String table, StandInServer.Request request, String nameField) throws StandInServer.ApiError {
        int orgId = Integer.parseInt(request.required("orgId"));
        String name = request.param(nameField, "");
        int gradeId = request.intParam("gradeIds", 0);
        return filter(state.table(table), item -> item.has("orgId") && item.get("orgId").getAsInt() == orgId
                && contains(item, nameField, name)
                && (gradeId == 0 || !item.has("gradeId") || item.get("gradeId").getAsInt() == gradeId));
    }

    /** The subject of a lesson (the name of its subjectId in the grades table). */
    private String subjectName(JsonObject lesson) {
        if (lesson.has("subjectId")) {
            JsonObject subject = state.first("grades", "subjectId", lesson.get("subjectId").getAsInt());
            if (subject != null) {
                return text(subject, "subjectName");
            }
        }
        return text(lesson, "lessonTypeName");
    }

    /** A class's kind: its own lessonTerm, else its lesson's, else private (a quick-started class). */
    private int lessonTerm(JsonObject classroom) {
        if (classroom.has("lessonTerm")) {
            return classroom.get("lessonTerm").getAsInt();
        }
        if (classroom.has("lessonId")) {
            JsonObject lesson = state.first("lessons", "lessonId", classroom.get("lessonId").getAsString());
            return lesson == null ? 1 : term(lesson);
        }
        return PRIVATE;
    }

    /** A lesson's kind: 1 a course (the default), 2 a private lesson. */
    private static int term(JsonObject lesson) {
        return lesson.has("lessonTerm") ? lesson.get("lessonTerm").getAsInt() : 1;
    }

    private static int status(JsonObject classroom) {
        return classroom.has("classroomStatus") ? classroom.get("classroomStatus").getAsInt() : 0;
    }

    /** A time of a record, written with or without seconds; null when absent. */
    private static LocalDateTime time(JsonObject record, String field) {
        String value = text(record, field);
        if (value.isEmpty()) {
            return null;
        }
        return LocalDateTime.parse(value, value.length() > 16 ? SHOWN : STORED);
    }

    private static List<JsonObject> filter(JsonArray table, Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table) {
            if (keep.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonArray page(List<JsonObject> items, int page) {
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE_SIZE; i < items.size() && list.size() < PAGE_SIZE; i++) {
            list.add(items.get(i));
        }
        return list;
    }

    private static boolean contains(JsonObject record, String field, String text) {
        return text.isEmpty() || text(record, field).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    private static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }
}
