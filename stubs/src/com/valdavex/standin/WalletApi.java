/*
 * Part of the stand-in server (see StandInServer): the wallet and the files shared into the app.
 * The recharge rates (table rates), the pay links of a rate, the pay page (payment is billing: the
 * page keeps the order and answers it unpaid, so a recharge never credits the wallet here), the
 * user's wallet records (transactions, newest first), a withdrawal of income (mizhuCoin of the
 * user: an amount beyond it is refused; the SMS code of type 5 must match; the amount is moved to
 * mizhuFrozen until paid out), and a shared PPT, PDF or photo set registered as one of the user's
 * resources (table resources, createUserId).
 */
package com.valdavex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class WalletApi {
    /** The pay pages' host and path (Http.getPayWX / getPayAli), as they arrive here. */
    static final String PAY = "api.company.example/wxpub/";
    static final int PAGE_SIZE = 10;
    /** The SMS code type of a withdrawal (WithdrawActivity). */
    static final int SMS_WITHDRAW = 5;
    /** Wallet record actions (the app's recharge_action array, 1 first). */
    static final int ACTION_WITHDRAW = 4;
    /** Wallet record amount types (the app's recharge_fromType array, 1 first): yuan. */
    static final int TYPE_YUAN = 2;
    static final String UNPAID = "unpaid";

    private final StandInState state;

    private WalletApi(StandInState state) {
        this.state = state;
    }

    static void register(StandInServer server) {
        WalletApi api = new WalletApi(server.state);
        String app = StandInServer.API;

        server.route(app, "pay/rateList", request -> server.state.table("rates"));

        // The Alipay and WeChat pay links of a rate (the QR codes the recharge page shows).
        server.route(app, "pay/getPingxxScan", request -> {
            server.state.user(request.token());
            String rateId = request.required("rateId");
            api.rate(rateId);
            String page = "https://" + PAY + "p/paytest?rateId=" + rateId + "&rateType="
                    + request.intParam("rateType", 1) + "&token=" + request.token();
            JsonObject urls = new JsonObject();
            urls.addProperty("aliURL", page + "&fromType=2");
            urls.addProperty("wxURL", page);
            return urls;
        });

        // The pay page (test "t" and live "p" builds): keeps the order and answers it unpaid,
        // with the link the page would hand to the pay app.
        for (String build : new String[]{"t", "p"}) {
            server.route(PAY, build + "/paytest", request -> api.payPage(request));
        }

        // The user's wallet records: action 0 all, else that kind; newest first.
        server.route(app, "pay/userTrans", request -> {
            long userId = id(server.state.user(request.token()));
            int action = request.intParam("action", 0);
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : server.state.where("transactions", "userId", userId)) {
                if (action == 0 || record.get("action").getAsInt() == action) {
                    records.add(0, record);
                }
            }
            JsonArray list = new JsonArray();
            int page = Math.max(request.intParam("page", 1), 1);
            for (int i = (page - 1) * PAGE_SIZE; i < records.size() && list.size() < PAGE_SIZE; i++) {
                list.add(records.get(i));
            }
            return list;
        });

        // A withdrawal of whole yuan from the user's income.
        server.route(app, "bank/drawApplyV2", request -> {
            JsonObject user = server.state.user(request.token());
            int amount = request.intParam("amount", 0);
            double coin = number(user, "mizhuCoin");
            if (amount <= 0) {
                throw new StandInServer.ApiError("Enter an amount to withdraw");
            }
            if (amount > coin) {
                throw new StandInServer.ApiError("The amount is more than you can withdraw");
            }
            api.useCode(user, request.param("verifycode", ""));
            user.addProperty("mizhuCoin", coin - amount);
            user.addProperty("mizhuFrozen", number(user, "mizhuFrozen") + amount);
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("userId", id(user));
            withdrawal.addProperty("bankType", request.intParam("bankType", 0));
            withdrawal.addProperty("userName", request.required("userName"));
            withdrawal.addProperty("bankAccount", request.required("bankAccount"));
            withdrawal.addProperty("amount", amount);
            server.state.table("withdrawals").add(withdrawal);
            api.record(user, ACTION_WITHDRAW, amount, request.intParam("bankType", 0) == 2 ? "WeChat" : "Alipay");
            return new JsonObject();
        });

        // A shared file, uploaded first, becomes one of the user's resources.
        server.route(app, "course/uploadPpt", request -> {
            api.addResource(server.state.user(request.token()), request, 2, "PPT");
            return new JsonObject();
        });
        server.route(app, "course/uploadFile", request -> {
            int type = request.intParam("coursewareType", 0);
            api.addResource(server.state.user(request.token()), request, type, type == 13 ? "PDF" : type == 7 ? "Photo" : "File");
            return new JsonObject();
        });
    }

    private StandInServer.Raw payPage(StandInServer.Request request) throws StandInServer.ApiError {
        JsonObject user = state.user(request.token());
        String rateId = request.required("rateId");
        boolean ali = "2".equals(request.param("fromType"));
        JsonObject order = new JsonObject();
        order.addProperty("orderId", state.nextId("orders", "orderId"));
        order.addProperty("userId", id(user));
        order.addProperty("rateId", rateId);
        order.addProperty("rateType", request.intParam("rateType", 1));
        order.addProperty("channel", ali ? "alipay" : "wx");
        order.addProperty("status", UNPAID);
        state.table("orders").add(order);
        String link = ali ? "alipays://platformapi/startapp?orderId=" + order.get("orderId").getAsLong()
                : "weixin://wap/pay?orderId=" + order.get("orderId").getAsLong();
        String html = "<html><head><title>Pay</title></head><body><p id=\"status\">Order "
                + order.get("orderId").getAsLong() + ": " + UNPAID + "</p><a id=\"pay\" href=\"" + link
                + "\">Pay</a></body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject rate(String rateId) throws StandInServer.ApiError {
        JsonObject rate = state.first("rates", "rateId", rateId);
        if (rate == null) {
            throw new StandInServer.ApiError("No such rate");
        }
        return rate;
    }

    /** Checks the withdrawal's SMS code (issued by mobile/phoneCode); a right code is used up. */
    private void useCode(JsonObject user, String code) throws StandInServer.ApiError {
        String key = "sms:" + SMS_WITHDRAW + ":" + (user.has("userPhone") ? user.get("userPhone").getAsString() : "");
        String issued = state.codes.get(key);
        if (issued == null || !issued.equals(code)) {
            throw new StandInServer.ApiError("The verification code is wrong");
        }
        state.codes.remove(key);
    }

    private void record(JsonObject user, int action, double amount, String to) {
        JsonObject record = new JsonObject();
        record.addProperty("id", state.nextId("transactions", "id"));
        record.addProperty("userId", id(user));
        record.addProperty("action", action);
        record.addProperty("goodsName", "Withdrawal");
        record.addProperty("fromResourceName", to);
        record.addProperty("fromNum", amount);
        record.addProperty("toNum", amount);
        record.addProperty("fromType", TYPE_YUAN);
        record.addProperty("toType", TYPE_YUAN);
        record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        state.table("transactions").add(record);
    }

    private void addResource(JsonObject user, StandInServer.Request request, int type, String typeName) throws StandInServer.ApiError {
        String sourceUrl = request.required("sourceUrl");
        String name = request.param("coursewareName", "");
        if (name.isEmpty()) {
            // a photo set has no name: it is called after its first photo
            String first = sourceUrl.split(",")[0];
            name = first.substring(first.lastIndexOf('/') + 1);
        }
        JsonObject resource = new JsonObject();
        resource.addProperty("coursewareId", "R" + (state.table("resources").size() + 1) + "-" + id(user));
        resource.addProperty("coursewareName", name);
        resource.addProperty("coursewareType", type);
        resource.addProperty("coursewareTypeName", typeName);
        resource.addProperty("sourceUrl", sourceUrl);
        resource.addProperty("md5", request.param("md5", ""));
        resource.addProperty("faceImg", request.param("faceImg", ""));
        resource.addProperty("createUserId", id(user));
        resource.add("createUserName", user.get("nickname"));
        resource.add("orgId", user.get("orgId"));
        resource.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        state.table("resources").add(resource);
    }

    private static double number(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsDouble();
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }
}
