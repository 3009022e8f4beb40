/*
 * Part of the stand-in server (see StandInServer): the question service (QuestionService: question
 * types, the public knowledge trees, a teacher's private catalogue, the questions of a knowledge
 * point or of a catalogue paper, a teacher's homework groups and their homework, questions by id),
 * served from the seeded question bank ("questionBank", indexed by knowledgeIds / paperIds, the
 * homework by questionIds), and the online classroom's question calls (OnlineService ques/*): the
 * questions a class puts on its board, the students' answers, stored one per class, question and
 * student, and the statistics and answer list counted from them. A choice answer is judged against
 * the bank's answer (answerResult 0 right, 1 wrong); a written or photo answer is not judged (2).
 * The question service takes the book token of the session as its token.
 */
package com.valdavex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class QuestionApi {
    static final int RIGHT = 0;
    static final int WRONG = 1;
    static final int NOT_JUDGED = 2;
    /** The bank's index fields, which the app is not sent. */
    private static final String[] INDEX = {"knowledgeIds", "paperIds", "gradeId"};

    private final StandInState state;

    private QuestionApi(StandInState state) {
        this.state = state;
    }

    static void register(StandInServer server) {
        QuestionApi api = new QuestionApi(server.state);
        String q = StandInServer.QUESTION;
        server.route(q, "mobile/getAllQuestionType", request -> {
            api.state.user(request.token());
            return api.state.table("questionTypes");
        });
        // the public knowledge (wayId 1) or chapter (wayId 2) trees of a grade and subject
        server.route(q, "teacher/getHomeworkSelected", request -> {
            api.state.user(request.token());
            return api.trees(api.state.where("questionTrees", "gradeId", request.required("gradeId")), request,
                    "wayId", request.required("wayId"));
        });
        // the teacher's own catalogue
        server.route(q, "teacher/getAllCatalogsWithDouble", request -> {
            JsonObject user = api.state.user(request.token());
            return api.trees(api.state.where("questionCatalogs", "userId", id(user)), request,
                    "gradeId", request.required("gradeId"));
        });
        server.route(q, "teacher/getKnowledgeQuestionList", request -> {
            api.state.user(request.token());
            String knowledgeId = request.param("knowledgeId", "");
            int type = request.intParam("qyid", -1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : api.state.table("questionBank")) {
                JsonObject question = e.getAsJsonObject();
                if (contains(question.getAsJsonArray("knowledgeIds"), knowledgeId)
                        && (type < 2 || question.get("qyId").getAsInt() == type)) {
                    found.add(question);
                }
            }
            return page(found, request);
        });
        // the questions of a paper of the caller's catalogue
        server.route(q, "teacher/knowledgeQuestionList", request -> {
            JsonObject user = api.state.user(request.token());
            String paperId = request.required("knowledgeId");
            if (!api.ownsCatalogue(user, paperId)) {
                throw new StandInServer.ApiError("没有这个目录");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : api.state.table("questionBank")) {
                if (contains(e.getAsJsonObject().getAsJsonArray("paperIds"), paperId)) {
                    found.add(e.getAsJsonObject());
                }
            }
            return page(found, request);
        });
        server.route(q, "teacher/homeworkGroupList", request -> {
            JsonObject user = api.state.user(request.token());
            JsonArray groups = new JsonArray();
            for (JsonObject group : api.state.where("homeworkGroups", "userId", id(user))) {
                JsonObject copy = group.deepCopy();
                copy.remove("userId");
                copy.addProperty("recordCount", api.state.where("homeworks", "groupId", group.get("id").getAsString()).size());
                groups.add(copy);
            }
            return groups;
        });
        server.route(q, "teacher/historyHomeworkList", request -> {
            JsonObject user = api.state.user(request.token());
            String groupId = request.required("groupId");
            boolean own = false;
            for (JsonObject group : api.state.where("homeworkGroups", "userId", id(user))) {
                own |= group.get("id").getAsString().equals(groupId);
            }
            if (!own) {
                throw new StandInServer.ApiError("没有这个作业组");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject homework : api.state.where("homeworks", "groupId", groupId)) {
                JsonObject copy = homework.deepCopy();
                copy.addProperty("questionCount", homework.getAsJsonArray("questionIds").size());
                copy.remove("questionIds");
                found.add(copy);
            }
            return page(found, request);
        });
        // the questions of the ids, in their order
        server.route(q, "teacher/chosenQuestionList", request -> {
            api.state.user(request.token());
            JsonArray list = new JsonArray();
            for (String questionId : request.required("questionIds").split(",")) {
                JsonObject question = api.question(questionId.trim());
                if (question != null) {
                    list.add(shown(question));
                }
            }
            return list;
        });

        String online = StandInServer.ONLINE;
        // the questions the teacher put on the class's board (1 a choice, 2 a written answer)
        server.route(online, "ques/joinQuestions", request -> {
            JsonObject user = api.state.user(request.token());
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            if (classroom.get("teacherId").getAsLong() != id(user)) {
                throw new StandInServer.ApiError("不是这个课堂的老师");
            }
            String[] ids = request.required("questionIds").split(",");
            String[] autos = request.param("autos", "").split(",");
            for (int i = 0; i < ids.length; i++) {
                if (api.classQuestion(classroom, ids[i]) == null) {
                    JsonObject record = new JsonObject();
                    record.add("classroomId", classroom.get("classroomId"));
                    record.addProperty("questionId", ids[i]);
                    record.addProperty("auto", i < autos.length ? autos[i] : "");
                    api.state.table("classQuestions").add(record);
                }
            }
            return new JsonObject();
        });
        server.route(online, "ques/studentAnswer", request -> {
            JsonObject user = api.state.user(request.token());
            if (!request.required("userId").equals(String.valueOf(id(user)))) {
                throw new StandInServer.ApiError("用户不符");
            }
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            if (!classroom.has("classroomStatus") || classroom.get("classroomStatus").getAsInt() != OnlineApi.OPEN) {
                throw new StandInServer.ApiError("课堂已结束");
            }
            String questionId = request.required("questionId");
            JsonObject question = api.question(questionId);
            if (question == null) {
                throw new StandInServer.ApiError("题目不存在");
            }
            String userAnswer = request.param("userAnswer", "");
            if (userAnswer.isEmpty()) {
                throw new StandInServer.ApiError("答案为空");
            }
            boolean auto = question.get("isAuto").getAsBoolean();
            JsonObject answer = api.answer(classroom, questionId, id(user));
            if (answer == null) {
                answer = new JsonObject();
                answer.add("classroomId", classroom.get("classroomId"));
                answer.addProperty("questionId", questionId);
                answer.addProperty("userId", id(user));
                answer.addProperty("answerId", api.state.nextId("questionAnswers", "answerId"));
                api.state.table("questionAnswers").add(answer);
            }
            answer.add("userName", user.get("nickname"));
            answer.add("userPhoto", user.get("photoPath"));
            answer.addProperty("userAnswer", userAnswer);
            answer.addProperty("answerType", request.intParam("answerType", auto ? 1 : 2));
            answer.addProperty("answerResult", !auto ? NOT_JUDGED : userAnswer.equals(correct(question)) ? RIGHT : WRONG);
            JsonObject result = new JsonObject();
            result.addProperty("isAuto", auto);
            result.addProperty("is_right", answer.get("answerResult").getAsInt() == RIGHT ? 1 : 0);
            result.addProperty("is_clean", 0);
            return result;
        });
        // how many gave each answer (each option, then the other answers given)
        server.route(online, "ques/questionAnswerStatistics", request -> {
            api.state.user(request.token());
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            String questionId = request.required("questionId");
            JsonObject question = api.question(questionId);
            if (question == null) {
                throw new StandInServer.ApiError("题目不存在");
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String option : options(question)) {
                counts.put(option, 0);
            }
            List<JsonObject> answers = api.answers(classroom, questionId);
            for (JsonObject answer : answers) {
                counts.merge(answer.get("userAnswer").getAsString(), 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                boolean right = count.getKey().equals(correct(question));
                JsonObject row = new JsonObject();
                row.addProperty("userAnswer", count.getKey());
                row.addProperty("answerCount", count.getValue());
                row.addProperty("answerPerc", (answers.isEmpty() ? 0 : count.getValue() * 100 / answers.size()) + "%");
                row.addProperty("answerResult", right ? RIGHT : WRONG);
                row.addProperty("answerResultValue", right ? "正确" : "错误");
                row.addProperty("answerType", 1);
                list.add(row);
            }
            return list;
        });
        server.route(online, "ques/questionAnswerList", request -> {
            api.state.user(request.token());
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            JsonArray list = new JsonArray();
            for (JsonObject answer : api.answers(classroom, request.required("questionId"))) {
                JsonObject row = answer.deepCopy();
                row.remove("classroomId");
                row.remove("questionId");
                row.addProperty("is_right_value", answer.get("answerResult").getAsInt() == RIGHT ? "正确"
                        : answer.get("answerResult").getAsInt() == WRONG ? "错误" : "");
                row.addProperty("teacherRemark", "");
                list.add(row);
            }
            return list;
        });
        // the caller's own answers to the questions (a student coming back into the class)
        server.route(online, "ques/getQuestionByIds", request -> {
            JsonObject user = api.state.user(request.token());
            JsonObject classroom = api.state.classroom(request.required("classroomId"));
            JsonArray list = new JsonArray();
            for (String questionId : request.required("questionIds").split(",")) {
                JsonObject answer = api.answer(classroom, questionId.trim(), id(user));
                JsonObject row = new JsonObject();
                row.addProperty("id", Integer.parseInt(questionId.trim()));
                row.addProperty("userAnswer", answer == null ? "" : answer.get("userAnswer").getAsString());
                list.add(row);
            }
            return list;
        });
    }

    // ---------------------------------------------------------------- the bank

    private JsonObject question(String questionId) {
        return state.first("questionBank", "id", questionId);
    }

    /** A question as the app gets it, without the bank's index fields. */
    private static JsonObject shown(JsonObject question) {
        JsonObject copy = question.deepCopy();
        for (String field : INDEX) {
            copy.remove(field);
        }
        return copy;
    }

    /** The answer a choice is judged by: a true-false question (type 2) is answered 对 or 错. */
    private static String correct(JsonObject question) {
        String answer = question.get("correctAnswer").getAsString();
        if (question.get("questionType").getAsInt() == 2) {
            return answer.equals("1") ? "对" : "错";
        }
        return answer;
    }

    private static List<String> options(JsonObject question) {
        List<String> options = new ArrayList<>();
        if (!question.get("isAuto").getAsBoolean()) {
            return options;
        }
        if (question.get("questionType").getAsInt() == 2) {
            options.add("对");
            options.add("错");
        } else if (question.has("optionList")) {
            for (JsonElement option : question.getAsJsonArray("optionList")) {
                options.add(option.getAsJsonObject().get("value").getAsString());
            }
        }
        return options;
    }

    /** The trees of a subject whose field has the value, without their index fields. */
    private JsonArray trees(List<JsonObject> records, StandInServer.Request request, String field, String value)
            throws StandInServer.ApiError {
        String subjectId = request.required("subjectId");
        JsonArray trees = new JsonArray();
        for (JsonObject tree : records) {
            if (tree.get("subjectId").getAsString().equals(subjectId) && tree.get(field).getAsString().equals(value)) {
                JsonObject copy = tree.deepCopy();
                for (String index : new String[]{"userId", "gradeId", "subjectId", "wayId"}) {
                    copy.remove(index);
                }
                trees.add(copy);
            }
        }
        return trees;
    }

    private boolean ownsCatalogue(JsonObject user, String nodeId) {
        for (JsonObject tree : state.where("questionCatalogs", "userId", id(user))) {
            if (hasNode(tree, nodeId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasNode(JsonObject node, String nodeId) {
        if (node.get("id").getAsString().equals(nodeId)) {
            return true;
        }
        if (node.has("childList")) {
            for (JsonElement child : node.getAsJsonArray("childList")) {
                if (hasNode(child.getAsJsonObject(), nodeId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** One page (page from 1, pageSize) of the records as a PageInfo. */
    private static JsonObject page(List<JsonObject> records, StandInServer.Request request) {
        int page = Math.max(1, request.intParam("page", 1));
        int size = Math.max(1, request.intParam("pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(records.size(), page * size); i++) {
            list.add(shown(records.get(i)));
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        return info;
    }

    // ---------------------------------------------------------------- the class's answers

    private JsonObject classQuestion(JsonObject classroom, String questionId) {
        for (JsonObject record : state.where("classQuestions", "classroomId", classroom.get("classroomId").getAsString())) {
            if (record.get("questionId").getAsString().equals(questionId)) {
                return record;
            }
        }
        return null;
    }

    private List<JsonObject> answers(JsonObject classroom, String questionId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject answer : state.where("questionAnswers", "classroomId", classroom.get("classroomId").getAsString())) {
            if (answer.get("questionId").getAsString().equals(questionId)) {
                found.add(answer);
            }
        }
        return found;
    }

    private JsonObject answer(JsonObject classroom, String questionId, long userId) {
        for (JsonObject answer : answers(classroom, questionId)) {
            if (answer.get("userId").getAsLong() == userId) {
                return answer;
            }
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }
}
