/*
 * Part of the stand-in server (see StandInServer): the ka-cha area (photo question search). The
 * ka-cha login gives a user who signs with an open session of the app a ka-cha token, which the
 * app sends back as the authorization header. wrongbook/page keeps an uploaded page (the upload
 * must have arrived here) and finds its question areas: no served package recognises text, so the
 * areas are the page's bands of ink, told apart by the blank rows between them.
 * knowbas/getQuestionByImg answers each image with questions of the seeded bank
 * ("kachaQuestions"), a plain choice fixed by the image's URL. Each user's wrong book
 * ("kachaWrongBook") gains a question by knowbas/uploadWrongQuestion (a single question) or
 * wrongbook/commit (a question area of a page).
 */
package com.valdavex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.imageio.ImageIO;

final class KaChaApi {
    /** Width of the space the app's question areas are measured in (KaChaAreasBean.PHOTO_SIZE). */
    private static final float PHOTO_SIZE = 720f;
    /** Download base of the bucket the pages are uploaded to (UploadUtil.BASE_HOMEWORK_PATH). */
    private static final String PAGE_BASE = "https://images.example/";
    /** A pixel darker than this (0-255) is ink. */
    private static final int INK = 110;

    private KaChaApi() {
    }

    static void register(StandInServer server) {
        StandInState state = server.state;
        String kacha = StandInServer.KACHA;
        // The sign is the user's session token of the app.
        server.route(kacha, "auth/yklogin/kcct", request -> {
            long userId = Long.parseLong(request.required("userId"));
            Long owner = state.sessions.get(request.required("sign"));
            if (owner == null || owner != userId) {
                throw new StandInServer.ApiError("sign not valid");
            }
            JsonObject session = state.first("kachaTokens", "userId", userId);
            if (session == null) {
                session = new JsonObject();
                session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                session.addProperty("userId", userId);
                state.table("kachaTokens").add(session);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("token", session.get("token").getAsString());
            return answer;
        });
        server.route(kacha, "wrongbook/page", request -> {
            long userId = kachaUser(state, request);
            String url = request.required("url");
            BufferedImage image = uploadedImage(url);
            JsonObject page = new JsonObject();
            page.addProperty("pageId", state.nextId("kachaPages", "pageId"));
            page.addProperty("userId", userId);
            page.addProperty("previewImage", url);
            page.addProperty("width", image.getWidth());
            page.addProperty("height", image.getHeight());
            page.addProperty("angle", 0);
            page.add("questions", questionAreas(image, url));
            state.table("kachaPages").add(page);
            return page;
        });
        // imgs: image URLs parted by commas; num: how many questions an image may match (0: one).
        server.route(StandInServer.API, "knowbas/getQuestionByImg", request -> {
            state.user(request.token());
            int perImage = Math.max(1, request.intParam("num", 0));
            JsonArray list = new JsonArray();
            for (String img : request.required("imgs").split(",")) {
                for (JsonObject question : chosen(state, img, perImage)) {
                    list.add(question);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("qsList", list);
            return answer;
        });
        server.route(StandInServer.API, "knowbas/uploadWrongQuestion", request -> {
            JsonObject user = state.user(request.token());
            JsonObject question = state.first("kachaQuestions", "id", request.intParam("questionId", 0));
            if (question == null) {
                throw new StandInServer.ApiError("no such question");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", user.get("userId").getAsLong());
            entry.addProperty("questionId", question.get("id").getAsInt());
            entry.addProperty("subjectId", request.intParam("subjectId", 0));
            entry.addProperty("img", request.param("img", ""));
            entry.addProperty("width", request.intParam("width", 0));
            entry.addProperty("height", request.intParam("height", 0));
            addToWrongBook(state, entry);
            return new JsonObject();
        });
        // The body: {subjectId, childId, workType, add, pages: [{pageId, questions: [{num, x, y,
        // width, height, imgUrls}]}]}; the pages must be the user's.
        server.route(kacha, "wrongbook/commit", request -> {
            long userId = kachaUser(state, request);
            JsonObject body = request.json().getAsJsonObject();
            for (JsonElement p : body.getAsJsonArray("pages")) {
                JsonObject pageRequest = p.getAsJsonObject();
                int pageId = pageRequest.get("pageId").getAsInt();
                JsonObject page = state.first("kachaPages", "pageId", pageId);
                if (page == null || page.get("userId").getAsLong() != userId) {
                    throw new StandInServer.ApiError("no such page");
                }
                for (JsonElement q : pageRequest.getAsJsonArray("questions")) {
                    JsonObject area = q.getAsJsonObject();
                    String img = area.getAsJsonArray("imgUrls").get(0).getAsString();
                    JsonObject entry = new JsonObject();
                    entry.addProperty("userId", userId);
                    entry.addProperty("questionId", chosen(state, img, 1).get(0).get("id").getAsInt());
                    entry.addProperty("subjectId", body.get("subjectId").getAsInt());
                    entry.addProperty("img", img);
                    entry.addProperty("pageId", pageId);
                    entry.addProperty("num", area.get("num").getAsInt());
                    addToWrongBook(state, entry);
                }
            }
            return new JsonObject();
        });
    }

    /** The user of the ka-cha token in the authorization header. */
    private static long kachaUser(StandInState state, StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject session = request.authorization == null ? null
                : state.first("kachaTokens", "token", request.authorization);
        if (session == null) {
            throw new StandInServer.ApiError("ka-cha token not valid");
        }
        return session.get("userId").getAsLong();
    }

    /** The page uploaded under the key that the URL names (its path without the query). */
    private static BufferedImage uploadedImage(String url) throws StandInServer.ApiError {
        String key = url.startsWith(PAGE_BASE) ? url.substring(PAGE_BASE.length()) : url;
        if (key.contains("?")) {
            key = key.substring(0, key.indexOf('?'));
        }
        byte[] file = MineApi.uploadedFile(key);
        BufferedImage image = null;
        try {
            image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
        } catch (IOException e) {
            // not an image
        }
        if (image == null) {
            throw new StandInServer.ApiError("the page was not uploaded");
        }
        return image;
    }

    /**
     * The questions of a page: one per band of ink (rows with ink, parted from the next band by at
     * least a fiftieth of the height of blank rows), or the whole page when it has no ink. Each
     * area is given in the 720-wide space, and its imgUrl crops it out of the page.
     */
    private static JsonArray questionAreas(BufferedImage image, String url) {
        int w = image.getWidth();
        int h = image.getHeight();
        int gap = Math.max(2, h / 50);
        List<int[]> bands = new ArrayList<>();
        int[] band = null;
        int blank = 0;
        for (int y = 0; y < h; y++) {
            int left = -1;
            int right = -1;
            for (int x = 0; x < w; x++) {
                int c = image.getRGB(x, y);
                int lum = (299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff)) / 1000;
                if (lum < INK) {
                    if (left < 0) {
                        left = x;
                    }
                    right = x;
                }
            }
            if (left < 0) {
                if (band != null && ++blank >= gap) {
                    bands.add(band);
                    band = null;
                }
                continue;
            }
            blank = 0;
            if (band == null) {
                band = new int[]{left, y, right, y};
            } else {
                band[0] = Math.min(band[0], left);
                band[2] = Math.max(band[2], right);
                band[3] = y;
            }
        }
        if (band != null) {
            bands.add(band);
        }
        if (bands.isEmpty()) {
            bands.add(new int[]{0, 0, w - 1, h - 1});
        }
        float scale = PHOTO_SIZE / w;
        JsonArray questions = new JsonArray();
        for (int i = 0; i < bands.size(); i++) {
            int[] b = bands.get(i);
            int x = (int) (b[0] * scale);
            int y = (int) (b[1] * scale);
            int width = Math.max(1, (int) ((b[2] - b[0] + 1) * scale));
            int height = Math.max(1, (int) ((b[3] - b[1] + 1) * scale));
            JsonObject area = new JsonObject();
            area.addProperty("imgUrl", url + String.format(Locale.ROOT, "/gravity/NorthWest/rotate/-0.0/crop/!%sx%sa%sa%s",
                    (float) (b[2] - b[0] + 1), (float) (b[3] - b[1] + 1), (float) b[0], (float) b[1]));
            area.addProperty("x", x);
            area.addProperty("y", y);
            area.addProperty("width", width);
            area.addProperty("height", height);
            area.addProperty("rotate", 0);
            area.addProperty("localChanged", false);
            JsonArray areas = new JsonArray();
            areas.add(area);
            JsonObject question = new JsonObject();
            question.addProperty("num", i);
            question.addProperty("mark", 0);
            question.addProperty("type", 0);
            question.add("areas", areas);
            questions.add(question);
        }
        return questions;
    }

    /** The questions of the bank an image matches: count of them in a row, from a place its URL fixes. */
    private static List<JsonObject> chosen(StandInState state, String img, int count) {
        JsonArray bank = state.table("kachaQuestions");
        List<JsonObject> questions = new ArrayList<>();
        int start = Math.floorMod(img.hashCode(), bank.size());
        for (int i = 0; i < Math.min(count, bank.size()); i++) {
            questions.add(bank.get((start + i) % bank.size()).getAsJsonObject());
        }
        return questions;
    }

    /** Adds the entry, unless the user's book holds its question already. */
    private static void addToWrongBook(StandInState state, JsonObject entry) {
        for (JsonObject held : state.where("kachaWrongBook", "userId", entry.get("userId").getAsLong())) {
            if (held.get("questionId").getAsInt() == entry.get("questionId").getAsInt()) {
                return;
            }
        }
        state.table("kachaWrongBook").add(entry);
    }
}
