/*
 * Part of the stand-in server (see StandInServer): the class group of the online classroom
 * (OnlineService's handsUp, agreeHandsUp, laudStudent, muteTlistAll and integ/words). Kept per
 * class (the classrooms and classroomMembers of OnlineApi): a present member raises a hand
 * (handsUp), the class's teacher or an assistant agrees to it or calls a member to speak
 * (agreeHandsUp) and praises members (laudStudent, counted on their membership); muting the whole
 * class mutes its IM chat room, which pushes the change to every member; a user's first words in a
 * class earn a point (integ).
 */
package com.valdavex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GroupApi {
    private final StandInState state;

    private GroupApi(StandInState state) {
        this.state = state;
    }

    static void register(StandInServer server) {
        GroupApi api = new GroupApi(server.state);
        String online = StandInServer.ONLINE;
        server.route(online, "classInfo/handsUp", request -> {
            JsonObject user = api.state.user(request.token());
            JsonObject classroom = api.state.openClassroom(request.required("classroomId"));
            if (!request.required("cloudUsrAccount").equals(user.get("cloudUsrAccount").getAsString())) {
                throw new StandInServer.ApiError("用户不符");
            }
            JsonObject member = api.state.presentMember(classroom, user);
            JsonObject hand = api.hand(classroom, member);
            if (hand == null || hand.get("agreed").getAsBoolean()) {
                hand = new JsonObject();
                hand.add("classroomId", classroom.get("classroomId"));
                hand.add("userId", user.get("userId"));
                hand.add("cloudUsrAccount", user.get("cloudUsrAccount"));
                hand.addProperty("agreed", false);
                api.state.table("handsUp").add(hand);
            }
            hand.addProperty("time", System.currentTimeMillis());
            return new JsonObject();
        });
        server.route(online, "classInfo/agreeHandsUp", request -> {
            JsonObject user = api.state.user(request.token());
            JsonObject classroom = api.state.openClassroom(request.required("classroomId"));
            StandInState.checkTeaching(user, classroom);
            JsonObject member = api.state.presentMember(classroom, api.account(request.required("cloudUsrAccount")));
            JsonObject hand = api.hand(classroom, member);
            if (hand == null || hand.get("agreed").getAsBoolean()) {
                // called on without a raised hand
                hand = new JsonObject();
                hand.add("classroomId", classroom.get("classroomId"));
                hand.add("userId", member.get("userId"));
                hand.addProperty("cloudUsrAccount", request.param("cloudUsrAccount"));
                api.state.table("handsUp").add(hand);
            }
            hand.addProperty("agreed", true);
            hand.add("agreedBy", user.get("userId"));
            return new JsonObject();
        });
        server.route(online, "classInfo/laudStudent", request -> {
            JsonObject user = api.state.user(request.token());
            JsonObject classroom = api.state.openClassroom(request.required("classroomId"));
            StandInState.checkTeaching(user, classroom);
            for (String account : request.required("accountIds").split(",")) {
                JsonObject member = api.state.presentMember(classroom, api.account(account.trim()));
                member.addProperty("lauds", (member.has("lauds") ? member.get("lauds").getAsInt() : 0) + 1);
            }
            return new JsonObject();
        });
        server.route(online, "classInfo/muteTlistAll", request -> {
            JsonObject user = api.state.user(request.token());
            String groupId = request.required("tid");
            JsonObject classroom = null;
            for (JsonObject c : api.state.where("classrooms", "cloudGroupId", groupId)) {
                if (StandInState.isOpen(c)) {
                    classroom = c;
                }
            }
            if (classroom == null) {
                throw new StandInServer.ApiError("课堂不存在");
            }
            StandInState.checkTeaching(user, classroom);
            boolean mute = request.intParam("mute", 0) == 1;
            classroom.addProperty("muteAll", mute);
            ImApi.muteRoom(groupId, mute);
            return new JsonObject();
        });
        // the first words of a user in a class: one point (integ), once per class
        server.route(StandInServer.ONLINE, "integ/words", request -> {
            JsonObject user = api.state.user(request.token());
            if (!request.required("cloudUsrAccount").equals(user.get("cloudUsrAccount").getAsString())) {
                throw new StandInServer.ApiError("用户不符");
            }
            for (JsonObject member : api.state.where("classroomMembers", "userId", user.get("userId").getAsLong())) {
                JsonObject classroom = api.state.first("classrooms", "classroomId", member.get("classroomId").getAsString());
                boolean spoken = member.has("spoken") && member.get("spoken").getAsBoolean();
                if (classroom != null && StandInState.isOpen(classroom) && member.get("present").getAsBoolean() && !spoken) {
                    member.addProperty("spoken", true);
                    user.addProperty("integ", (user.has("integ") ? user.get("integ").getAsInt() : 0) + 1);
                }
            }
            return new JsonObject();
        });
    }

    // ---------------------------------------------------------------- rules

    private JsonObject account(String cloudUsrAccount) throws StandInServer.ApiError {
        JsonObject user = state.first("users", "cloudUsrAccount", cloudUsrAccount);
        if (user == null) {
            throw new StandInServer.ApiError("用户不存在");
        }
        return user;
    }

    /** The member's latest hand in the class. */
    private JsonObject hand(JsonObject classroom, JsonObject member) {
        JsonObject latest = null;
        for (JsonObject hand : state.where("handsUp", "classroomId", classroom.get("classroomId").getAsString())) {
            if (hand.get("userId").getAsLong() == member.get("userId").getAsLong()) {
                latest = hand;
            }
        }
        return latest;
    }
}
