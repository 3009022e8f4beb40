/*
 * Runs the app under Robolectric through several flows: a recharge reached from a push or an
 * EventBus event, the web pay page and its result, the recharge record filter, and a teacher's
 * withdrawal. It also covers a help web page and a PDF shared in through an ACTION_SEND intent.
 * Each test starts LoggedInApp as STUDENT or TEACHER, follows the screens it opens with started,
 * and reads the server-side effects from StandInState tables and codes. Rows, balances and codes a
 * test writes are put back in finally blocks. The private helpers read adapter data, lay a list
 * out to reach a row, find web views in a view tree, and tap with the main looper idled on both
 * sides.
 */
package com.valdavex.orange.function.wallet;

import static com.valdavex.orange.LoggedInApp.fetch;
import static com.valdavex.orange.LoggedInApp.fragment;
import static com.valdavex.orange.LoggedInApp.packageInfo;
import static com.valdavex.orange.LoggedInApp.started;
import static com.valdavex.orange.LoggedInApp.views;
import static com.valdavex.orange.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valdavex.onlinelib.entity.eventbus.OnlineLibEvent;
import com.valdavex.orange.LoggedInApp;
import com.valdavex.orange.R;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.function.main.mine.resources.MyCreatedResourcesActivity;
import com.valdavex.orange.function.main.mine.user.TeacherUserFragment;
import com.valdavex.orange.function.main.teacher.TeacherFragment;
import com.valdavex.orange.function.wallet.pay_result.PayResultActivity;
import com.valdavex.orange.function.wallet.recharge.ReChargeActivity;
import com.valdavex.orange.function.wallet.recharge.record.RechargeRecordActivity;
import com.valdavex.orange.function.wallet.withdraw.WithdrawActivity;
import com.valdavex.orange.function.web.WebActivity;
import com.valdavex.orange.model.response.ChargeRecordResponse;
import com.valdavex.orange.model.response.RateResponse;
import com.valdavex.orange.model.response.ResourcesResponse;
import com.valdavex.orange.receiver.share_ppt.SharePPTActivity;
import com.valdavex.standin.ImApi;
import com.valdavex.standin.StandInServer;
import com.valdavex.standin.StandInState;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The wallet, web pages, a file shared into the app and a push, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Ids of the two accounts; the student's user row carries mizhuTime, and the teacher's carries
     * mizhuCoin and mizhuFrozen.
     */
    private static final long STUDENT = 1001;
    private static final long TEACHER = 1002;

    @Test
    public void aPushThatTheTimeRunsShortOffersARecharge() {
        LoggedInApp.start(STUDENT);
        // A push from im1002 to im1001 whose push_type is time_enough, with a time_enough value of
        // -5.
        ImApi.notification("im1002", "im1001", "{\"push_type\":\"time_enough\",\"time_enough\":\"-5\"}");
        // Only a dialog that is showing and holds btn_needRecharge counts, so some other dialog
        // cannot end the wait.
        waitFor("the recharge offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_needRecharge) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_needRecharge).performClick();
        started(ReChargeActivity.class);
    }

    @Test
    public void aRechargeAnswersUnpaidAndItsResultSaysSo() throws Exception {
        StandInState state = StandInServer.start().state;
        LoggedInApp.start(STUDENT);
        // the classroom asks for a recharge
        EventBus.getDefault().post(new OnlineLibEvent(2));
        // Posting OnlineLibEvent(2) on the default EventBus is expected to open ReChargeActivity
        // without any push; the pay URL below must then end with fromType=2.
        ReChargeActivity recharge = started(ReChargeActivity.class);
        RecyclerView rates = recharge.findViewById(R.id.rv_reChargeList);
        // The adapter must hold four items: three rates and a trailing null, so null items are
        // mapped to null ids instead of being cast.
        waitFor("the rates", () -> rates.getAdapter().getItemCount() == 4);
        List<String> rateIds = new ArrayList<>();
        for (Object rate : ((BaseQuickAdapter<?, ?>) rates.getAdapter()).getData()) {
            rateIds.add(rate == null ? null : ((RateResponse) rate).getRateId());
        }
        // the rates in yuan, then the invitation
        assertEquals(Arrays.asList("rate-60", "rate-300", "rate-600", null), rateIds);
        // row lays the list out and returns position 1, rate-300, which the pay URL must then
        // carry.
        row(rates, 1).performClick();

        // The package is installed in Robolectric's package manager before tv_ali is tapped; the
        // tap is expected to open WebPayActivity.
        shadowOf(recharge.getPackageManager()).installPackage(packageInfo("com.eg.android.AlipayGphone"));
        tap(recharge.findViewById(R.id.tv_ali));
        WebPayActivity pay = started(WebPayActivity.class);
        // The URL is read from the shadow of the first platform WebView in the pay screen's view
        // tree.
        String url = shadowOf(webView(pay.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.contains("rateId=rate-300") && url.endsWith("&fromType=2"));
        // the page, fetched as the web view would, keeps the order unpaid and links to the pay app
        String page = fetch(url);
        assertTrue(page, page.contains(": unpaid"));
        // The link is cut between the first href=" and the following ">Pay; the +6 skips the six
        // characters of href=" itself.
        String link = page.substring(page.indexOf("href=\"") + 6, page.indexOf("\">Pay"));
        // The link is passed to the x5 web view's own client, as a navigation from the page would
        // pass it.
        com.tencent.smtt.sdk.WebView x5 = x5(pay.getWindow().getDecorView());
        // the page hands its pay link on and ends
        x5.getWebViewClient().shouldOverrideUrlLoading(x5, link);

        PayResultActivity result = started(PayResultActivity.class);
        assertTrue(pay.isFinishing());
        // The rate-300 order must still be unpaid and the student's mizhuTime must read 120, so an
        // unpaid result adds no time.
        JsonObject order = state.first("orders", "rateId", "rate-300");
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("120", state.first("users", "userId", STUDENT).get("mizhuTime").getAsString());
        // btn_payResult must close the ReChargeActivity under the result screen as well.
        result.findViewById(R.id.btn_payResult).performClick();
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void theRechargeRecordListsTheUsersRecordsByKind() {
        LoggedInApp.start(STUDENT);
        EventBus.getDefault().post(new OnlineLibEvent(2));
        ReChargeActivity recharge = started(ReChargeActivity.class);
        tap(recharge.findViewById(R.id.tv_trans_detail));
        RechargeRecordActivity records = started(RechargeRecordActivity.class);
        XRecyclerView list = records.findViewById(R.id.rv_list);
        // newest first
        waitFor("the records", () -> recordIds(list).equals(Arrays.asList(2, 1)));
        ((Spinner) records.findViewById(R.id.sp_recharge_type)).setSelection(1, false);
        waitFor("the recharges", () -> recordIds(list).equals(Collections.singletonList(1)));
    }

    @Test
    public void aWithdrawalBeyondTheBalanceIsRefusedAndOneWithinItKept() {
        StandInState state = StandInServer.start().state;
        MainActivity main = LoggedInApp.start(TEACHER);
        main.findViewById(R.id.main_tab_user).performClick();
        TeacherUserFragment mine = fragment(main, TeacherUserFragment.class, f -> f.getView() != null);
        tap(mine.requireView().findViewById(R.id.rl_userIncome));
        WithdrawActivity withdraw = started(WithdrawActivity.class);
        EditText amount = withdraw.findViewById(R.id.et_withdrawMoney);
        // The cap is in effect as soon as setText returns, so 500 reads back straight away as the
        // income, 300.
        amount.setText("500");
        // no more than the income can be asked
        assertEquals("300", amount.getText().toString());
        // Set to 1 first, so the next check shows that tv_withdrawAll really rewrote the field.
        amount.setText("1");
        // "withdraw all" asks for the whole income, as a whole number
        tap(withdraw.findViewById(R.id.tv_withdrawAll));
        assertEquals("300", amount.getText().toString());
        tap(withdraw.findViewById(R.id.btn_withdraw));
        // The form is taken as the latest dialog shown after btn_withdraw was tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_withdrawRealName)).setText("Wang Li");
        ((EditText) dialog.findViewById(R.id.et_withdrawAccount)).setText("wang-wechat");
        EditText imageCode = dialog.findViewById(R.id.et_withdrawImgVerCode);
        dialog.findViewById(R.id.iv_getWithdrawImgCode).performClick();
        // The image code is stored under "img:" plus the code field's tag, so the wait is for the
        // server to issue a code under that tag, which is then typed back in.
        waitFor("the image code", () -> state.codes.containsKey("img:" + imageCode.getTag()));
        imageCode.setText(state.codes.get("img:" + imageCode.getTag()));
        dialog.findViewById(R.id.tv_getWithdrawCode).performClick();
        // The SMS code is read from StandInState.codes under the same key that finally removes.
        waitFor("the SMS code", () -> state.codes.containsKey("sms:5:13800000002"));
        ((EditText) dialog.findViewById(R.id.et_withdrawVerCode)).setText(state.codes.get("sms:5:13800000002"));

        JsonObject user = state.first("users", "userId", TEACHER);
        View submit = dialog.findViewById(R.id.btn_withdrawSubmit);
        try {
            // part of the income was paid out elsewhere meanwhile
            user.addProperty("mizhuCoin", 100);
            submit.performClick();
            waitFor("the refusal", submit::isEnabled);
            assertTrue(state.where("withdrawals", "userId", TEACHER).isEmpty());
            assertFalse(withdraw.isFinishing());

            // With mizhuCoin back at 300, the same request must go through: 300 moves from
            // mizhuCoin to mizhuFrozen, so 300 − 300 = 0 and 0 + 300 = 300.
            user.addProperty("mizhuCoin", 300);
            submit.performClick();
            waitFor("the withdrawal", withdraw::isFinishing);
            assertEquals(300, state.first("withdrawals", "userId", TEACHER).get("amount").getAsInt());
            assertEquals(0, user.get("mizhuCoin").getAsInt());
            assertEquals(300, user.get("mizhuFrozen").getAsInt());
        } finally {
            // Balances, the withdrawal and transaction rows, and the SMS code are reset even when
            // an assertion fails, so other tests see the teacher's seed.
            user.addProperty("mizhuCoin", 300);
            user.addProperty("mizhuFrozen", 0);
            state.table("withdrawals").remove(state.first("withdrawals", "userId", TEACHER));
            state.table("transactions").remove(state.first("transactions", "goodsName", "Withdrawal"));
            state.codes.remove("sms:5:13800000002");
        }
    }

    @Test
    public void theTeacherTabsHelpOpensItsWebPage() {
        MainActivity main = LoggedInApp.start(TEACHER);
        main.findViewById(R.id.main_tab_begin).performClick();
        TeacherFragment teacher = fragment(main, TeacherFragment.class, f -> f.getView() != null);
        // Tapping tv_pc_point must open WebActivity with exactly the URL below.
        tap(teacher.requireView().findViewById(R.id.tv_pc_point));
        WebActivity web = started(WebActivity.class);
        assertEquals("http://www.help-site.example/help/app2pc.html",
                shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void aPdfSharedIntoTheAppIsFoundAmongTheUsersResources() throws Exception {
        StandInState state = StandInServer.start().state;
        MainActivity main = LoggedInApp.start(TEACHER);
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fraction-notes.pdf");
        // A small file with PDF header and end markers is written to the cache dir, so the share
        // carries real bytes behind a file URI.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        Intent share = new Intent(Intent.ACTION_SEND).setType(SharePPTActivity.PDF)
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf));
        // Resolving the ACTION_SEND intent with the PDF type checks the manifest: exactly one
        // activity, SharePPTActivity, must take it.
        List<ResolveInfo> takers = main.getPackageManager().queryIntentActivities(share, 0);
        assertEquals(1, takers.size());
        assertEquals(SharePPTActivity.class.getName(), takers.get(0).activityInfo.name);
        try {
            // The intent is pointed at the resolved class and the activity is driven through
            // setup, as the system would start it. It must then finish with RESULT_OK.
            SharePPTActivity upload = Robolectric.buildActivity(SharePPTActivity.class,
                    share.setClassName(main, takers.get(0).activityInfo.name)).setup().get();
            waitFor("the upload", upload::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

            main.findViewById(R.id.main_tab_user).performClick();
            TeacherUserFragment mine = fragment(main, TeacherUserFragment.class, f -> f.getView() != null);
            // label_userItemResourceManager opens the teacher's resources, where the shared file's
            // name must appear.
            tap(mine.requireView().findViewById(R.id.label_userItemResourceManager));
            MyCreatedResourcesActivity resources = started(MyCreatedResourcesActivity.class);
            XRecyclerView list = resources.findViewById(R.id.rv_list);
            waitFor("the resources", () -> list.getAdapter() != null && resourceNames(list).contains("fraction-notes.pdf"));
        } finally {
            // Removes the resource row the upload added, found by its name, even when the test
            // fails.
            state.table("resources").remove(state.first("resources", "coursewareName", "fraction-notes.pdf"));
        }
    }

    /**
     * Charge record ids in adapter order, to compare with the expected order.
     */
    private static List<Integer> recordIds(XRecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object record : list.getAdapter().getData()) {
            ids.add(((ChargeRecordResponse) record).getId());
        }
        return ids;
    }

    /**
     * Courseware names in adapter order.
     */
    private static List<String> resourceNames(XRecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object resource : list.getAdapter().getData()) {
            names.add(((ResourcesResponse) resource).getCoursewareName());
        }
        return names;
    }

    /** A tap once the main looper has run what it holds (a tap's button takes taps again after the last one). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // Idling after the click runs what the click posted, so the next started or dialog lookup
        // sees its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list at the position, laid out as on a phone. */
    private static View row(RecyclerView list, int position) {
        // Measured and laid out at 480 by 800 pixels so the holder at the position is bound; a row
        // that does not fit in 800 pixels would have no holder, and itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The first platform WebView that views finds under the given root; get(0) throws if views
     * finds none.
     */
    private static WebView webView(View view) {
        return views(view, WebView.class).get(0);
    }

    /**
     * As webView, but for the x5 web view class, which is a separate type from
     * android.webkit.WebView.
     */
    private static com.tencent.smtt.sdk.WebView x5(View view) {
        return views(view, com.tencent.smtt.sdk.WebView.class).get(0);
    }
}
