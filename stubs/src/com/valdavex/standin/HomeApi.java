/*
 * Part of the stand-in server (see StandInServer): the choices and the home page. Regions and
 * schools (orgs), the user's grade and school, the home feed of a grade and its further pages,
 * lessons by subject, free and living lessons, the news list, the search words of a grade, the
 * search of lessons, resources, teachers and news by text (with the account of the school that
 * sent them), and a lesson by its classroom code; all computed from the seeded tables
 * (compartments, orgs, lessons, resources, news, users).
 */
package com.valdavex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class HomeApi {
    /** The page size of every list here (the app's XRecyclerView.PAGE_SIZE). */
    static final int PAGE_SIZE = 10;

    private HomeApi() {
    }

    static void register(StandInServer server) {
        StandInState state = server.state;
        String api = StandInServer.API;

        server.route(api, "compartment/alllist", request -> state.table("compartments"));

        // Schools of a province and city (0 = any), whose name holds the searched text.
        server.route(api, "org/list", request -> {
            int provinceId = request.intParam("provinceId", 0);
            int cityId = request.intParam("cityId", 0);
            String name = request.param("orgName", "");
            return page(filter(state.table("orgs"), org ->
                    (provinceId == 0 || org.get("provinceId").getAsInt() == provinceId)
                            && (cityId == 0 || org.get("cityId").getAsInt() == cityId)
                            && contains(org, "orgName", name)), request.intParam("page", 1));
        });

        // Changes the fields the app sends with a value: grade (type 4) and school (type 5) among them.
        server.route(api, "mobile/updateUserInfo", request -> {
            JsonObject user = state.user(request.token());
            for (String field : new String[]{"nickname", "sex", "userPhone", "context", "photoPath"}) {
                String value = request.param(field);
                if (value != null && !value.isEmpty()) {
                    user.addProperty(field, value);
                }
            }
            int gradeId = request.intParam("gradeId", 0);
            if (gradeId > 0) {
                JsonObject grade = state.first("grades", "gradeId", gradeId);
                if (grade == null) {
                    throw new StandInServer.ApiError("no such grade");
                }
                user.addProperty("gradeId", gradeId);
                user.add("gradeName", grade.get("gradeName"));
            }
            int schoolId = request.intParam("schoolId", 0);
            if (schoolId > 0) {
                JsonObject org = state.first("orgs", "orgId", schoolId);
                if (org == null) {
                    throw new StandInServer.ApiError("no such school");
                }
                user.addProperty("orgId", schoolId);
                user.add("orgName", org.get("orgName"));
            }
            return new JsonObject();
        });

        // The first page of the home feed: recommended lessons, living lessons, news and lessons.
        server.route(api, "top/v2topList", request -> {
            int gradeId = request.intParam("gradeId", 0);
            List<JsonObject> lessons = filter(state.table("lessons"), lesson -> ofGrade(lesson, gradeId));
            JsonArray commends = new JsonArray();
            for (JsonObject lesson : filter(lessons, lesson -> flag(lesson, "commend"))) {
                JsonObject commend = new JsonObject();
                commend.add("lessonId", lesson.get("lessonId"));
                commend.add("termName", lesson.get("lessonName"));
                commend.add("termImg", lesson.get("faceImg"));
                commend.add("startTime", lesson.get("startTime"));
                commend.add("orgId", lesson.get("orgId"));
                commend.addProperty("topType", 1);
                commends.add(commend);
            }
            JsonObject home = new JsonObject();
            home.add("commendList", commends);
            home.add("palyList", array(first(filter(lessons, lesson -> flag(lesson, "isLiving")), 2)));
            home.add("orgMsgList", array(first(list(state.table("news")), 2)));
            home.add("lessonList", array(page(lessons, 1)));
            return home;
        });

        // Further pages of the feed's lessons.
        server.route(api, "top/v2LessonList", request -> {
            int gradeId = request.intParam("gradeId", 0);
            JsonObject more = new JsonObject();
            more.add("lessonList", array(page(filter(state.table("lessons"), lesson -> ofGrade(lesson, gradeId)),
                    request.intParam("page", 1))));
            return more;
        });

        // Lessons of a grade and subject (topId).
        server.route(api, "top/topMore", request -> {
            int gradeId = request.intParam("gradeId", 0);
            int subjectId = request.intParam("topId", 0);
            return page(filter(state.table("lessons"), lesson -> ofGrade(lesson, gradeId)
                    && lesson.get("subjectId").getAsInt() == subjectId), request.intParam("page", 1));
        });

        server.route(api, "lessonInfo/freeList", request -> {
            int gradeId = request.intParam("gradeId", 0);
            return page(filter(state.table("lessons"), lesson -> ofGrade(lesson, gradeId)
                    && lesson.get("realPrice").getAsDouble() == 0), request.intParam("page", 1));
        });

        server.route(api, "top/v2playList", request -> {
            int gradeId = request.intParam("gradeId", 0);
            JsonObject living = new JsonObject();
            living.add("palyList", array(page(filter(state.table("lessons"), lesson -> ofGrade(lesson, gradeId)
                    && flag(lesson, "isLiving")), request.intParam("page", 1))));
            return living;
        });

        server.route(api, "top/v2OrgMsgList", request -> {
            JsonObject news = new JsonObject();
            news.add("orgMsgList", array(page(list(state.table("news")), request.intParam("page", 1))));
            return news;
        });

        // The search words of a grade: the names of its subjects.
        server.route(api, "top/getSearchCem", request -> {
            List<String> words = new ArrayList<>();
            for (JsonObject grade : state.where("grades", "gradeId", request.intParam("gradeId", 0))) {
                String subject = grade.get("subjectName").getAsString();
                if (!words.contains(subject)) {
                    words.add(subject);
                }
            }
            return words;
        });

        // Search by text: 1 lessons, 2 resources, 3 teachers, 4 news with the school that sent them.
        server.route(api, "fullsch/searchAll2", request -> {
            String word = request.param("keyword", "");
            int type = request.intParam("type", 1);
            List<JsonObject> rows = new ArrayList<>();
            if (type == 1) {
                for (JsonObject lesson : filter(state.table("lessons"), lesson -> contains(lesson, "lessonName", word))) {
                    JsonObject row = new JsonObject();
                    row.add("lessonId", lesson.get("lessonId"));
                    row.add("lessonName", lesson.get("lessonName"));
                    row.add("startTime", lesson.get("startTime"));
                    row.add("faceImg", lesson.get("faceImg"));
                    row.add("typeName", lesson.get("lessonTypeName"));
                    row.add("price", lesson.get("realPrice"));
                    row.add("userId", lesson.get("createUserId"));
                    row.add("userName", lesson.get("createUserName"));
                    row.add("classroomCount", lesson.get("classroomCount"));
                    rows.add(row);
                }
            } else if (type == 2) {
                for (JsonObject resource : filter(state.table("resources"), r -> contains(r, "coursewareName", word))) {
                    JsonObject row = new JsonObject();
                    row.add("coursewareId", resource.get("coursewareId"));
                    row.add("coursewareName", resource.get("coursewareName"));
                    row.add("coursewareType", resource.get("coursewareTypeName"));
                    row.add("faceImg", resource.get("faceImg"));
                    row.add("userId", resource.get("createUserId"));
                    row.add("userName", resource.get("createUserName"));
                    rows.add(row);
                }
            } else if (type == 3) {
                for (JsonObject user : filter(state.table("users"), u -> u.get("userIdentity").getAsInt() == 2
                        && contains(u, "nickname", word))) {
                    JsonObject row = new JsonObject();
                    row.add("userId", user.get("userId"));
                    row.add("userName", user.get("nickname"));
                    row.add("faceImg", user.get("photoPath"));
                    row.add("content", user.get("context"));
                    rows.add(row);
                }
            } else if (type == 4) {
                for (JsonObject news : filter(state.table("news"), n -> contains(n, "messageName", word)
                        || contains(n, "messageContent", word))) {
                    JsonObject org = state.first("orgs", "orgId", news.get("orgId").getAsInt());
                    JsonObject row = new JsonObject();
                    row.add("messageId", news.get("messageId"));
                    row.add("messageName", news.get("messageName"));
                    row.add("messageContent", news.get("messageContent"));
                    row.add("startTime", news.get("createTime"));
                    row.add("faceImg", news.get("faceImg"));
                    row.add("userId", orgAccount(state, org.get("orgId").getAsInt()).get("userId"));
                    row.add("userName", org.get("orgName"));
                    row.add("content", org.get("address"));
                    rows.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("hitNum", rows.size());
            result.add("resultList", array(page(rows, request.intParam("page", 1))));
            return result;
        });

        // The lessons that have a classroom of this code.
        server.route(api, "classInfo/lessonByCode", request -> {
            List<String> lessonIds = new ArrayList<>();
            for (JsonObject classroom : state.where("classrooms", "classroomCode", request.required("classroomCode"))) {
                if (classroom.has("lessonId")) { // a quick-start class has no lesson
                    lessonIds.add(classroom.get("lessonId").getAsString());
                }
            }
            return filter(state.table("lessons"), lesson -> lessonIds.contains(lesson.get("lessonId").getAsString()));
        });
    }

    private static boolean ofGrade(JsonObject lesson, int gradeId) {
        return lesson.get("gradeId").getAsInt() == gradeId;
    }

    private static boolean flag(JsonObject record, String field) {
        return record.has(field) && record.get(field).getAsBoolean();
    }

    /** A school's account: its user whose data says isOrgUser. */
    private static JsonObject orgAccount(StandInState state, int orgId) {
        for (JsonObject user : state.where("users", "orgId", orgId)) {
            if (flag(user, "isOrgUser")) {
                return user;
            }
        }
        return null;
    }

    /** Whether the field holds the text, ignoring case; an empty text matches all. */
    private static boolean contains(JsonObject record, String field, String text) {
        return text.isEmpty() || (record.has(field) && !record.get(field).isJsonNull()
                && record.get(field).getAsString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)));
    }

    private static List<JsonObject> list(JsonArray table) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : table) {
            records.add(e.getAsJsonObject());
        }
        return records;
    }

    private static List<JsonObject> filter(JsonArray table, Predicate<JsonObject> test) {
        return filter(list(table), test);
    }

    private static List<JsonObject> filter(List<JsonObject> records, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (test.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    private static List<JsonObject> first(List<JsonObject> records, int count) {
        return records.subList(0, Math.min(count, records.size()));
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
