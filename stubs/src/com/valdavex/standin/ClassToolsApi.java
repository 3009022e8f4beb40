/*
 * Part of the stand-in server (see StandInServer): the class tools of the online classroom —
 * quick votes (vote/insert, subOption, voteEnd, getOptionUser; OnlineApi lists them with
 * vote/getList), answer-first rounds (classInfo/answerfirst), call signs (classInfo/startSign,
 * studentSign, signRep) and the teacher's courseware (course/mylist, and one with its pages for
 * the board: course/infoByClassroom). The class's teacher or an
 * assistant runs a tool; its present members take part:
 * - a vote (table votes, answers in voteAnswers) takes one answer per member until it is ended or
 *   its duration is over, and counts them per option (a subjective vote counts its answers);
 * - an answer-first round (answerFirsts) keeps the members in the order they answered, the first
 *   one first, until the next round opens;
 * - a call sign (callSigns) takes the sign-ins of its SIGN_SECONDS; the report groups the class's
 *   students by how many call signs they answered and lists who never signed.
 */
package com.valdavex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ClassToolsApi {
    /** The students' prompt counts 16 s down; the rest is the time to deliver it and the answer. */
    static final long SIGN_SECONDS = 20;
    private static final int PAGE_SIZE = 10;

    private final StandInState state;

    private ClassToolsApi(StandInState state) {
        this.state = state;
    }

    static void register(StandInServer server) {
        ClassToolsApi api = new ClassToolsApi(server.state);
        String online = StandInServer.ONLINE;
        server.route(online, "vote/insert", api::voteInsert);
        server.route(online, "vote/subOption", api::voteAnswer);
        server.route(online, "vote/voteEnd", request -> {
            JsonObject vote = api.vote(request.required("voteId"));
            StandInState.checkTeaching(api.state.user(request.token()), api.state.classroom(vote.get("classroomId").getAsString()));
            vote.addProperty("voteEnd", 1);
            return new JsonObject();
        });
        server.route(online, "vote/getOptionUser", api::optionUsers);
        server.route(online, "classInfo/answerfirst", api::answerFirst);
        server.route(online, "classInfo/startSign", api::startSign);
        server.route(online, "classInfo/studentSign", api::studentSign);
        server.route(online, "classInfo/signRep", api::signReport);
        server.route(online, "course/mylist", api::coursewares);
        server.route(online, "course/infoByClassroom", api::coursewareInfo);
    }

    // ---------------------------------------------------------------- votes

    private Object voteInsert(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = state.user(request.token());
        JsonObject classroom = state.openClassroom(request.required("classroomId"));
        StandInState.checkTeaching(user, classroom);
        int multiSelect = request.intParam("multiSelect", 0);
        JsonArray options = new JsonArray();
        if (multiSelect != 2) {
            JsonElement given = JsonParser.parseString(request.param("optionContent", "[]"));
            for (JsonElement e : given.getAsJsonArray()) {
                JsonObject option = new JsonObject();
                option.addProperty("optionId", String.valueOf(state.nextId("voteOptions", "optionId")));
                option.add("optionName", e.getAsJsonObject().get("optionName"));
                option.add("optionContent", e.getAsJsonObject().get("optionContent"));
                option.addProperty("voteNumber", 0);
                state.table("voteOptions").add(option);
                options.add(option);
            }
            if (options.size() < 2) {
                throw new StandInServer.ApiError("至少需要两个选项");
            }
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("voteId", "V" + (state.table("votes").size() + 1));
        vote.add("classroomId", classroom.get("classroomId"));
        vote.addProperty("voteKey", request.param("voteKey", ""));
        vote.addProperty("voteContent", request.param("voteContent", ""));
        vote.addProperty("duration", request.intParam("duration", 1));
        vote.addProperty("multiSelect", multiSelect);
        vote.addProperty("voteEnd", 0);
        vote.addProperty("voteNumber", 0);
        vote.addProperty("startVoteTime", System.currentTimeMillis());
        vote.add("voteOptionList", options);
        state.table("votes").add(vote);
        return vote;
    }

    private Object voteAnswer(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = state.user(request.token());
        JsonObject vote = vote(request.required("voteId"));
        JsonObject classroom = state.openClassroom(vote.get("classroomId").getAsString());
        state.presentMember(classroom, user);
        if (StandInState.teaching(user, classroom)) {
            throw new StandInServer.ApiError("老师不参加投票");
        }
        if (isOver(vote)) {
            throw new StandInServer.ApiError("投票已结束");
        }
        for (JsonObject answer : state.where("voteAnswers", "voteId", vote.get("voteId").getAsString())) {
            if (answer.get("userId").getAsLong() == user.get("userId").getAsLong()) {
                throw new StandInServer.ApiError("已经投过票了");
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("voteId", vote.get("voteId"));
        answer.add("userId", user.get("userId"));
        answer.add("userName", user.get("nickname"));
        answer.add("userPhoto", user.get("photoPath"));
        if (vote.get("multiSelect").getAsInt() == 2) {
            String value = request.param("optionValues", "");
            if (value.isEmpty()) {
                throw new StandInServer.ApiError("请作答");
            }
            answer.addProperty("optionValue", value);
            vote.addProperty("voteNumber", vote.get("voteNumber").getAsInt() + 1);
        } else {
            Set<String> chosen = new LinkedHashSet<>(Arrays.asList(request.param("optionIds", "").split(",")));
            chosen.remove("");
            if (chosen.isEmpty() || (vote.get("multiSelect").getAsInt() == 0 && chosen.size() > 1)) {
                throw new StandInServer.ApiError(chosen.isEmpty() ? "请选择选项" : "只能选一个选项");
            }
            List<JsonObject> options = new ArrayList<>();
            for (String optionId : chosen) {
                options.add(option(vote, optionId));
            }
            for (JsonObject option : options) {
                option.addProperty("voteNumber", option.get("voteNumber").getAsInt() + 1);
            }
            answer.addProperty("optionIds", String.join(",", chosen));
        }
        state.table("voteAnswers").add(answer);
        return new JsonObject();
    }

    /** Who chose what: one row per member and option chosen (a subjective vote: per answer). */
    private Object optionUsers(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject vote = vote(request.required("voteId"));
        StandInState.checkTeaching(state.user(request.token()), state.classroom(vote.get("classroomId").getAsString()));
        JsonArray rows = new JsonArray();
        for (JsonObject answer : state.where("voteAnswers", "voteId", vote.get("voteId").getAsString())) {
            if (!answer.has("optionIds")) {
                JsonObject row = answer.deepCopy();
                row.remove("voteId");
                rows.add(row);
                continue;
            }
            for (String optionId : answer.get("optionIds").getAsString().split(",")) {
                JsonObject option = option(vote, optionId);
                JsonObject row = new JsonObject();
                row.add("userId", answer.get("userId"));
                row.add("userName", answer.get("userName"));
                row.add("userPhoto", answer.get("userPhoto"));
                row.add("optionId", option.get("optionId"));
                row.add("optionName", option.get("optionName"));
                row.add("optionContent", option.get("optionContent"));
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject vote(String voteId) throws StandInServer.ApiError {
        JsonObject vote = state.first("votes", "voteId", voteId);
        if (vote == null) {
            throw new StandInServer.ApiError("投票不存在");
        }
        return vote;
    }

    private static JsonObject option(JsonObject vote, String optionId) throws StandInServer.ApiError {
        for (JsonElement e : vote.getAsJsonArray("voteOptionList")) {
            if (e.getAsJsonObject().get("optionId").getAsString().equals(optionId)) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.ApiError("没有这个选项");
    }

    /** Ended by the teacher, or its minutes are over. */
    private static boolean isOver(JsonObject vote) {
        long end = vote.get("startVoteTime").getAsLong() + vote.get("duration").getAsLong() * 60_000;
        return vote.get("voteEnd").getAsInt() == 1 || System.currentTimeMillis() > end;
    }

    // ---------------------------------------------------------------- answer-first

    /** Without studentId the teacher opens a round; with it a member answers in the open round. */
    private Object answerFirst(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = state.user(request.token());
        JsonObject classroom = state.openClassroom(request.required("classroomId"));
        String studentId = request.param("studentId");
        List<JsonObject> rounds = state.where("answerFirsts", "classroomId", classroom.get("classroomId").getAsString());
        if (studentId == null) {
            StandInState.checkTeaching(user, classroom);
            JsonObject round = new JsonObject();
            round.add("classroomId", classroom.get("classroomId"));
            round.addProperty("startTime", System.currentTimeMillis());
            round.add("answers", new JsonArray());
            state.table("answerFirsts").add(round);
            return new JsonObject();
        }
        if (!studentId.equals(user.get("userId").getAsString())) {
            throw new StandInServer.ApiError("用户不符");
        }
        state.presentMember(classroom, user);
        if (rounds.isEmpty()) {
            throw new StandInServer.ApiError("抢答还没有开始");
        }
        JsonArray answers = rounds.get(rounds.size() - 1).getAsJsonArray("answers");
        for (JsonElement answer : answers) {
            if (answer.getAsJsonObject().get("userId").getAsLong() == user.get("userId").getAsLong()) {
                throw new StandInServer.ApiError("已经抢答过了");
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("userId", user.get("userId"));
        answer.add("userName", user.get("nickname"));
        answer.addProperty("time", System.currentTimeMillis());
        answers.add(answer);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- call sign

    private Object startSign(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject classroom = state.openClassroom(request.required("classroomId"));
        StandInState.checkTeaching(state.user(request.token()), classroom);
        List<JsonObject> earlier = state.where("callSigns", "classroomId", classroom.get("classroomId").getAsString());
        JsonObject sign = new JsonObject();
        sign.add("classroomId", classroom.get("classroomId"));
        sign.addProperty("batchNo", classroom.get("classroomId").getAsString() + "-" + (state.table("callSigns").size() + 1));
        sign.addProperty("signNumber", earlier.size() + 1);
        sign.addProperty("startMillis", System.currentTimeMillis());
        sign.add("signed", new JsonArray());
        state.table("callSigns").add(sign);
        JsonObject answer = new JsonObject();
        JsonObject classroomSign = new JsonObject();
        classroomSign.add("batchNo", sign.get("batchNo"));
        classroomSign.add("signNumber", sign.get("signNumber"));
        answer.add("classroomSign", classroomSign);
        return answer;
    }

    private Object studentSign(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = state.user(request.token());
        JsonObject classroom = state.openClassroom(request.required("classroomId"));
        state.presentMember(classroom, user);
        JsonObject sign = state.first("callSigns", "batchNo", request.required("batchNo"));
        if (sign == null || !sign.get("classroomId").getAsString().equals(classroom.get("classroomId").getAsString())) {
            throw new StandInServer.ApiError("没有这次点名");
        }
        if (System.currentTimeMillis() > sign.get("startMillis").getAsLong() + SIGN_SECONDS * 1000) {
            throw new StandInServer.ApiError("点名签到已经结束");
        }
        JsonArray signed = sign.getAsJsonArray("signed");
        if (!signed.contains(user.get("userId"))) {
            signed.add(user.get("userId"));
        }
        return new JsonObject();
    }

    /**
     * The class's students (-1), those who never signed (0), and for each k from 1 to the number of
     * call signs those who signed k times.
     */
    private Object signReport(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject classroom = state.classroom(request.required("classroomId"));
        StandInState.checkTeaching(state.user(request.token()), classroom);
        List<JsonObject> signs = state.where("callSigns", "classroomId", classroom.get("classroomId").getAsString());
        List<List<String>> bySigns = new ArrayList<>();
        for (int k = 0; k <= signs.size(); k++) {
            bySigns.add(new ArrayList<>());
        }
        List<String> students = new ArrayList<>();
        for (JsonObject member : state.where("classroomMembers", "classroomId", classroom.get("classroomId").getAsString())) {
            JsonObject student = state.first("users", "userId", member.get("userId").getAsLong());
            if (StandInState.teaching(student, classroom)) {
                continue;
            }
            int count = 0;
            for (JsonObject sign : signs) {
                count += sign.getAsJsonArray("signed").contains(student.get("userId")) ? 1 : 0;
            }
            students.add(student.get("nickname").getAsString());
            bySigns.get(count).add(student.get("nickname").getAsString());
        }
        JsonArray report = new JsonArray();
        report.add(signGroup(-1, students));
        for (int k = 0; k < bySigns.size(); k++) {
            report.add(signGroup(k, bySigns.get(k)));
        }
        JsonObject answer = new JsonObject();
        answer.add("signRepList", report);
        return answer;
    }

    private static JsonObject signGroup(int reginCount, List<String> names) {
        JsonObject group = new JsonObject();
        group.addProperty("reginCount", reginCount);
        group.add("studentNameList", StandInServer.GSON.toJsonTree(names));
        return group;
    }

    // ---------------------------------------------------------------- courseware

    /** The caller's own courseware, by a part of its name and its subject (0: any), a page of ten. */
    private Object coursewares(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = state.user(request.token());
        String name = request.param("coursewareName", "").toLowerCase();
        int subject = request.intParam("lessonTypeId", 0);
        int page = Math.max(1, request.intParam("page", 1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject courseware : state.where("resources", "createUserId", user.get("userId").getAsLong())) {
            boolean nameFits = courseware.get("coursewareName").getAsString().toLowerCase().contains(name);
            boolean subjectFits = subject == 0 || (courseware.has("lessonTypeId") && courseware.get("lessonTypeId").getAsInt() == subject);
            if (nameFits && subjectFits) {
                found.add(courseware);
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject courseware : found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE))) {
            answer.add(courseware);
        }
        return answer;
    }

    /** A courseware with its pages (coursewarePages), to show on the class's board. */
    private Object coursewareInfo(StandInServer.Request request) throws StandInServer.ApiError {
        state.user(request.token());
        JsonObject courseware = state.first("resources", "coursewareId", request.required("coursewareId"));
        if (courseware == null) {
            throw new StandInServer.ApiError("课件不存在");
        }
        JsonObject info = courseware.deepCopy();
        JsonArray pages = new JsonArray();
        for (JsonObject page : state.where("coursewarePages", "coursewareId", courseware.get("coursewareId").getAsString())) {
            pages.add(page);
        }
        info.add("childList", pages);
        return info;
    }

    // ---------------------------------------------------------------- rules
}
