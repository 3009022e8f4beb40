/*
 * Part of the stand-in server (see StandInServer): what the app's start calls. The grade list,
 * the token login of a saved session, the adverts by type, and the WeChat notice on exit.
 */
package com.valdavex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class StartApi {
    private StartApi() {
    }

    static void register(StandInServer server) {
        StandInState state = server.state;
        server.route(StandInServer.API, "grade/gradelist", request -> state.table("grades"));
        // The app sends its saved token; the session must still be open.
        server.route(StandInServer.API, "mobile/tokenLogin", request -> {
            JsonObject user = state.user(request.token());
            return StandInState.publicUser(user, request.token());
        });
        server.route(StandInServer.API, "top/advertList", request -> {
            int type = request.intParam("type", 1);
            List<JsonObject> adverts = new ArrayList<>();
            for (JsonElement advert : state.table("adverts")) {
                if (advert.getAsJsonObject().get("type").getAsInt() == type) {
                    adverts.add(advert.getAsJsonObject());
                }
            }
            return adverts;
        });
        // Kept per user, so a run can see what the app sent.
        server.route(StandInServer.API, "mobile/sendWXInfo", request -> {
            JsonObject user = state.user(request.token());
            JsonObject notice = new JsonObject();
            notice.addProperty("userId", user.get("userId").getAsLong());
            notice.addProperty("type", request.intParam("type", 0));
            state.table("wxNotices").add(notice);
            return new JsonObject();
        });
    }
}
