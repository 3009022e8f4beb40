/*
 * Part of the stand-in server (see StandInServer): the account area. Users and their passwords
 * are stored in the "users" table; image codes are issued per uuid and SMS codes per type and
 * phone, kept in state.codes ("img:<uuid>", "sms:<type>:<phone>") where a run can read them, since
 * neither an SMS nor a picture can reach anyone from here; each code is checked and used once.
 * Login by account and password or by phone and code, third-party login, bind or check a phone,
 * set, change or find a password, log out, read the user's info (HomeApi changes it). Every
 * login opens a session whose token later calls carry; log out ends it.
 */
package com.valdavex.standin;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.imageio.ImageIO;

final class AccountApi {
    /** Code types of mobile/phoneCode (GetVerCodeRequest). */
    private static final int REGISTER = 1, FIND_PASSWORD = 2, LOGIN = 3, NEW_PHONE = 7, CHECK_PHONE = 10;
    /** 3x5 pixel digits, one row of 3 bits each, for the image codes. */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(StandInServer server) {
        StandInState state = server.state;
        String api = StandInServer.API;

        server.route(api, "mobile/getImgCode", request -> {
            String uuid = request.required("uuid");
            String code = digits(4);
            state.codes.put("img:" + uuid, code);
            JsonObject data = new JsonObject();
            data.addProperty("imgBase64", "data:image/png;base64," + Base64.getEncoder().encodeToString(
                    png(code, request.intParam("width", 0), request.intParam("height", 0))));
            return data;
        });

        server.route(api, "mobile/phoneCode", request -> {
            String phone = request.required("phone");
            int type = request.intParam("type", 0);
            String imgCode = state.codes.remove("img:" + request.param("uuid", ""));
            if (imgCode == null || !imgCode.equalsIgnoreCase(request.param("imgCode", ""))) {
                throw new StandInServer.ApiError("The image code is wrong");
            }
            JsonObject owner = state.first("users", "userPhone", phone);
            if ((type == LOGIN || type == FIND_PASSWORD) && owner == null) {
                throw new StandInServer.ApiError("This phone number is not registered");
            }
            if ((type == REGISTER || type == NEW_PHONE) && owner != null) {
                throw new StandInServer.ApiError("This phone number is already in use");
            }
            if (type == CHECK_PHONE && !phone.equals(text(state.user(request.token()), "userPhone"))) {
                throw new StandInServer.ApiError("This is not your phone number");
            }
            state.codes.put("sms:" + type + ":" + phone, digits(6));
            return new JsonObject();
        });

        server.route(api, "mobile/login", request -> {
            JsonObject user;
            if (request.intParam("loginMode", 1) == 2) {
                String phone = request.required("phone");
                user = state.first("users", "userPhone", phone);
                if (user == null) {
                    throw new StandInServer.ApiError("This phone number is not registered");
                }
                useCode(state, LOGIN, phone, request.param("verifycode", ""));
            } else {
                String account = request.required("account");
                user = state.first("users", "account", account);
                if (user == null) {
                    user = state.first("users", "userPhone", account);
                }
                if (user == null) {
                    throw new StandInServer.ApiError("This account does not exist");
                }
                String password = text(user, "password");
                if (password.isEmpty() || !password.equals(request.param("password", ""))) {
                    throw new StandInServer.ApiError("The password is wrong");
                }
            }
            return login(state, user);
        });

        // A platform's user (type 1 QQ, 2 WeChat) is found by its openId, or gets a new account.
        server.route(api, "mobile/otherLogin", request -> {
            int type = request.intParam("type", 0);
            String openId = request.required("openId");
            request.required("access_token");
            String field = "openId" + type;
            JsonObject user = state.first("users", field, openId);
            if (user == null) {
                long userId = state.nextId("users", "userId");
                user = new JsonObject();
                user.addProperty("userId", userId);
                user.addProperty("account", "");
                user.addProperty("userPhone", "");
                user.addProperty("nickname", (type == 2 ? "WeChat user " : "QQ user ") + userId);
                user.addProperty("userIdentity", 1);
                user.addProperty("gradeId", 0);
                user.addProperty("gradeName", "");
                user.addProperty("cloudUsrAccount", "im" + userId);
                user.addProperty("cloudUsrId", "im" + userId);
                user.addProperty(field, openId);
                user.addProperty("isWXBinding", 1);
                state.table("users").add(user);
            }
            // the app reads 0 as bound to WeChat
            if (type == 2) {
                user.addProperty("isWXBinding", 0);
            }
            return login(state, user);
        });

        server.route(api, "mobile/bingPhone", request -> {
            JsonObject user = state.user(request.token());
            String phone = request.required("phone");
            JsonObject owner = state.first("users", "userPhone", phone);
            if (owner != null && owner != user) {
                throw new StandInServer.ApiError("This phone number is already in use");
            }
            useCode(state, NEW_PHONE, phone, request.param("verifycode", ""));
            user.addProperty("userPhone", phone);
            return new JsonObject();
        });

        server.route(api, "mobile/verifyPhoneCodeByOrgName", request -> {
            JsonObject user = state.user(request.token());
            String phone = request.required("phone");
            if (!phone.equals(text(user, "userPhone"))) {
                throw new StandInServer.ApiError("This is not your phone number");
            }
            useCode(state, CHECK_PHONE, phone, request.param("phoneCode", ""));
            return new JsonObject();
        });

        // Sets a first password, or changes it when the old one is given right.
        server.route(api, "mobile/updatePassword", request -> {
            JsonObject user = state.user(request.token());
            String newPassword = request.required("newPassword");
            String password = text(user, "password");
            if (!password.isEmpty() && !password.equals(request.param("oldPassword", ""))) {
                throw new StandInServer.ApiError("The old password is wrong");
            }
            user.addProperty("password", newPassword);
            return new JsonObject();
        });

        server.route(api, "mobile/findPassword", request -> {
            String phone = request.required("phone");
            String newPassword = request.required("password");
            JsonObject user = state.first("users", "userPhone", phone);
            if (user == null) {
                throw new StandInServer.ApiError("This phone number is not registered");
            }
            useCode(state, FIND_PASSWORD, phone, request.param("verifycode", ""));
            user.addProperty("password", newPassword);
            return new JsonObject();
        });

        server.route(api, "mobile/loginOut", request -> {
            state.user(request.token());
            state.sessions.remove(request.token());
            return new JsonObject();
        });

        server.route(api, "mobile/userInfo", request ->
                StandInState.publicUser(state.user(request.token()), request.token()));
    }

    private static JsonObject login(StandInState state, JsonObject user) {
        String token = state.openSession(user.get("userId").getAsLong());
        return StandInState.publicUser(user, token);
    }

    /** Checks the SMS code issued for the type and phone; a right code is used up. */
    private static void useCode(StandInState state, int type, String phone, String code) throws StandInServer.ApiError {
        String key = "sms:" + type + ":" + phone;
        String issued = state.codes.get(key);
        if (issued == null || !issued.equals(code)) {
            throw new StandInServer.ApiError("The verification code is wrong");
        }
        state.codes.remove(key);
    }

    private static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }

    private static String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
    }

    /** A PNG of the view's size (within bounds) with the code drawn in block digits. */
    private static byte[] png(String code, int width, int height) {
        width = Math.max(60, Math.min(width, 400));
        height = Math.max(24, Math.min(height, 160));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, 0xFFF2F2F2);
            }
        }
        int cell = Math.max(1, Math.min(height / 7, width / (code.length() * 4 + 1)));
        int left = (width - cell * (code.length() * 4 - 1)) / 2;
        int top = (height - cell * 5) / 2;
        int ink = new Color(0x33, 0x33, 0x99).getRGB();
        for (int i = 0; i < code.length(); i++) {
            int[] rows = DIGITS[code.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((rows[row] >> (2 - col) & 1) == 1) {
                        for (int dx = 0; dx < cell; dx++) {
                            for (int dy = 0; dy < cell; dy++) {
                                image.setRGB(left + (i * 4 + col) * cell + dx, top + row * cell + dy, ink);
                            }
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
