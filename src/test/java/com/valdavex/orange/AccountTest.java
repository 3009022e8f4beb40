package com.valdavex.orange;

import static com.valdavex.orange.HomeTestSupport.next;
import static com.valdavex.orange.HomeTestSupport.startedIntent;
import static com.valdavex.orange.LoggedInApp.await;
import static com.valdavex.orange.LoggedInApp.fragment;
import static com.valdavex.orange.LoggedInApp.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valdavex.orange.function.account.login.account.AccountLoginActivity;
import com.valdavex.orange.function.account.login.phone.PhoneLoginActivity;
import com.valdavex.orange.function.account.set.password.SetPasswordActivity;
import com.valdavex.orange.function.account.set.password.find.FindPasswordActivity;
import com.valdavex.orange.function.account.set.phone.SetPhoneActivity;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.function.main.mine.settings.SettingsActivity;
import com.valdavex.orange.function.main.mine.user.base.BaseUserFragment;
import com.valdavex.orange.model.entity.UserInfoBean;
import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;
import com.zenbetor.me2.library.utils.SharePref.Token;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs from the main screen of a visitor against the stand-in server: log in with a
 * password and with a phone code, find a forgotten password, bind a phone, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set before each test; the tests seed it, read codes and sessions from it, and end sessions
     * in it.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // Built visible because the tests click its tabs and read its strings, and several tests
        // return to it after the login screen finishes.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** Lets the tapped buttons take taps again (ButterKnife re-enables them on the main looper). */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** The study tab of a visitor opens the login screen. */
    private AccountLoginActivity openLogin() {
        // The study tab of a visitor leads to the login, so every test that calls this must still
        // be logged out at that point.
        main.findViewById(R.id.main_tab_study).performClick();
        return next(AccountLoginActivity.class);
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    private static void awaitToast(String text) {
        // Waits for a toast with exactly this text to have been shown.
        await(() -> ShadowToast.showedToast(text));
        // The reset clears the shown toasts, so a later awaitToast for the same text, as in the
        // two "The password is wrong" checks, can't be met by an earlier toast.
        ShadowToast.reset();
    }

    /**
     * Codes are kept under keys the helpers below build: "img:" plus a picture's uuid, or "sms:"
     * plus the code type and the phone.
     */
    private String code(String key) {
        synchronized (server.state) {
            return server.state.codes.get(key);
        }
    }

    /** Types the code of the picture the screen asked for (its uuid is the field's tag). */
    private void typeImageCode(Activity screen, int field, int line) {
        // The field's tag is read only once the line view is GONE, and the key becomes "img:"
        // followed by that tag.
        await(() -> screen.findViewById(line).getVisibility() == View.GONE);
        EditText input = screen.findViewById(field);
        type(input, code("img:" + input.getTag()));
    }

    /** Asks for the SMS code and waits until the button counts down. */
    private String requestSmsCode(Activity screen, int button, int type, String phone) {
        TextView send = screen.findViewById(button);
        // A click alone isn't enough: the code is read only after the wait below.
        send.performClick();
        // The disabled send button is taken as the sign that the request went through, so the code
        // is read after it. For example, the phone login with type 3 reads the key
        // "sms:3:13800000001".
        await(() -> !send.isEnabled());
        return code("sms:" + type + ":" + phone);
    }

    private long sessionUser() {
        synchronized (server.state) {
            // Looks up the user that the server ties to the app's current token.
            Long user = server.state.sessions.get(Token.<String>getValue());
            // Gives 0 when the server has no session for that token, for example after the session
            // was removed.
            return user == null ? 0 : user;
        }
    }

    /** A user of this test alone, so that the seeded users stay as other tests know them. */
    private void addUser(long userId, String account, String password, String phone) {
        // Holds the fields that the login, phone and password tests read. The chat ids are built
        // from the id, so 1090 gives "im1090".
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("account", account);
        user.addProperty("password", password);
        user.addProperty("userPhone", phone);
        // Every added user is in grade 7.
        user.addProperty("gradeId", 7);
        user.addProperty("cloudUsrAccount", "im" + userId);
        user.addProperty("cloudUsrId", "im" + userId);
        synchronized (server.state) {
            // Added under the lock, like every other change to the server's tables in these tests.
            server.state.table("users").add(user);
        }
    }

    private void logIn(AccountLoginActivity login, String account, String password) {
        // Both fields are typed before the click, so the login reads both. Nothing waits here, so
        // callers await a toast or the screen's finish.
        type(login.findViewById(R.id.et_loginAccount), account);
        type(login.findViewById(R.id.et_loginPassword), password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void passwordLoginShowsTheServersRefusalThenLogsIn() {
        AccountLoginActivity login = openLogin();
        // The four-letter password breaks the 6 to 16 length rule; the next try has a valid length
        // but is wrong, which draws the refusal.
        logIn(login, "student1", "pass");
        awaitToast("The password has 6 to 16 characters");
        logIn(login, "student1", "wrong-pass");
        awaitToast("The password is wrong");
        assertFalse(LocalInfo.isLogin());
        // After the refusal the login screen stays open for another try.
        assertFalse(login.isFinishing());

        // Called before the login button is tapped again; see tearDown on the tapped buttons
        // taking taps again.
        later();
        logIn(login, "student1", "pass1234");
        await(login::isFinishing);
        assertTrue(LocalInfo.isLogin());
        // The seeded student1 is user 1001. The server's session and the app's cached user must
        // both point to it.
        assertEquals(1001, sessionUser());
        assertEquals(1001, UserInfoBean.Companion.get().getUserId());
    }

    @Test
    public void phoneLoginChecksTheSmsCode() {
        openLogin().findViewById(R.id.tv_phoneLogin).performClick();
        PhoneLoginActivity login = next(PhoneLoginActivity.class);
        type(login.findViewById(R.id.et_loginPhone), "13800000001");
        typeImageCode(login, R.id.et_loginVerImgCode, R.id.code_img_line);
        String sms = requestSmsCode(login, R.id.tv_getLoginCode, 3, "13800000001");

        // Types a code that is sure to differ from the real one: if the SMS code is 000000, 111111
        // is used, otherwise 000000.
        type(login.findViewById(R.id.et_loginVerCode), sms.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_loginPhone).performClick();
        awaitToast("The verification code is wrong");
        assertFalse(LocalInfo.isLogin());

        later();
        // The real code, read from the server, now logs in on the same screen.
        type(login.findViewById(R.id.et_loginVerCode), sms);
        login.findViewById(R.id.btn_loginPhone).performClick();
        await(login::isFinishing);
        assertTrue(LocalInfo.isLogin());
        assertEquals(1001, sessionUser());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        // A user of its own, because its password is changed below.
        addUser(1090, "forgetful", "oldpass1", "13800000090");
        AccountLoginActivity login = openLogin();
        login.findViewById(R.id.tv_forgetPassword).performClick();
        FindPasswordActivity find = next(FindPasswordActivity.class);
        type(find.findViewById(R.id.et_checkPhone), "13800000090");
        typeImageCode(find, R.id.et_checkVerImgCode, R.id.code_img_line);
        // Type 2 is the SMS code type the find-password screen asks for.
        type(find.findViewById(R.id.et_checkVerCode), requestSmsCode(find, R.id.tv_getCheckVerCode, 2, "13800000090"));
        type(find.findViewById(R.id.et_newPassword), "newpass2");
        find.findViewById(R.id.btn_findPassword).performClick();
        await(find::isFinishing);
        // The success toast is awaited after the finish and is read through the finished screen's
        // resources.
        awaitToast(find.getString(R.string.toast_find_password_success));

        // The old password must now fail and the new one must log in. This shows the server's row
        // changed, not only the screen.
        logIn(login, "forgetful", "oldpass1");
        awaitToast("The password is wrong");
        later();
        logIn(login, "forgetful", "newpass2");
        await(login::isFinishing);
        assertEquals(1090, sessionUser());
    }

    /** A user without a phone is asked to bind one after logging in, and binds it. */
    @Test
    public void phoneIsBoundAfterLogin() {
        // The empty phone is what brings up the bind dialog after the login.
        addUser(1091, "nophone", "pass1091", "");
        AccountLoginActivity login = openLogin();
        logIn(login, "nophone", "pass1091");
        await(login::isFinishing);
        // Waits for a dialog that holds btn_bindPhone; a latest dialog without that button doesn't
        // count.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_bindPhone) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bindPhone).performClick();
        SetPhoneActivity setPhone = next(SetPhoneActivity.class);

        type(setPhone.findViewById(R.id.et_newPhone), "13900000091");
        typeImageCode(setPhone, R.id.et_newVerImgCode, R.id.code_img_line);
        // Type 7 is the SMS code type for binding a new phone.
        type(setPhone.findViewById(R.id.et_newVerCode), requestSmsCode(setPhone, R.id.tv_getNewVerCode, 7, "13900000091"));
        setPhone.findViewById(R.id.btn_resetPhone).performClick();
        await(setPhone::isFinishing);
        // The bind screen reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(setPhone).getResultCode());
        // Both the cached user and the server's row must hold the new phone.
        assertEquals("13900000091", UserInfoBean.Companion.get().getUserPhone());
        synchronized (server.state) {
            assertEquals("13900000091", server.state.first("users", "userId", 1091).get("userPhone").getAsString());
        }
    }

    /** WeChat login needs the WeChat app, which this device doesn't have. */
    @Test
    public void weChatLoginAsksForWeChat() {
        AccountLoginActivity login = openLogin();
        login.findViewById(R.id.iv_weChatLogin).performClick();
        awaitToast(login.getString(R.string.tv_install_wexin_first));
        assertFalse(LocalInfo.isLogin());
    }

    /** A session the server ended (the account signed in elsewhere) logs the app out and reopens the login. */
    @Test
    public void anEndedSessionReopensTheLogin() {
        AccountLoginActivity login = openLogin();
        logIn(login, "student1", "pass1234");
        await(login::isFinishing);
        synchronized (server.state) {
            // Removing the token's session on the server, while the app still holds the token,
            // stands for the account signing in elsewhere.
            server.state.sessions.remove(Token.<String>getValue());
        }
        // The mine tab's request meets the ended session.
        main.findViewById(R.id.main_tab_user).performClick();
        awaitToast(main.getString(R.string.login_again));
        assertFalse(LocalInfo.isLogin());
        // The login screen must have been started again.
        startedIntent(AccountLoginActivity.class);
    }

    /** The settings, reached from the mine tab. */
    private SettingsActivity openSettings() {
        main.findViewById(R.id.main_tab_user).performClick();
        await(() -> {
            // fragment throws AssertionError while the fragment isn't there yet, so that error
            // counts as not ready rather than failing the test.
            try {
                return fragment(main, BaseUserFragment.class).getView() != null;
            } catch (AssertionError e) {
                return false;
            }
        });
        // requireView is safe here because the wait above saw a view.
        fragment(main, BaseUserFragment.class).requireView().findViewById(R.id.label_userItemSet).performClick();
        return next(SettingsActivity.class);
    }

    /** A logged-in user changes the password in the settings: the old one must be right. */
    @Test
    public void passwordIsChangedWithTheOldOne() {
        // A user of its own, because its password is changed.
        addUser(1092, "changer", "oldpass3", "13800000092");
        AccountLoginActivity login = openLogin();
        logIn(login, "changer", "oldpass3");
        await(login::isFinishing);
        openSettings().findViewById(R.id.labelItem_setPW).performClick();
        SetPasswordActivity set = next(SetPasswordActivity.class);

        type(set.findViewById(R.id.et_oldPassword), "notmine1");
        type(set.findViewById(R.id.et_newPassword), "newpass3");
        set.findViewById(R.id.btn_resetPassword).performClick();
        // A wrong old password is refused with this toast, and the screen stays open for another
        // try.
        awaitToast("The old password is wrong");
        assertFalse(set.isFinishing());

        // Only the old field is retyped; the new password stays as typed above.
        type(set.findViewById(R.id.et_oldPassword), "oldpass3");
        set.findViewById(R.id.btn_resetPassword).performClick();
        await(set::isFinishing);
        synchronized (server.state) {
            // The server's row holds the new password.
            assertEquals("newpass3", server.state.first("users", "userId", 1092).get("password").getAsString());
        }
    }

    /** Signing out in the settings (reached from the mine tab) returns to the login screen. */
    @Test
    public void signingOutReturnsToTheLoginScreen() {
        AccountLoginActivity login = openLogin();
        // The seeded teacher logs in here, unlike the other tests, which use a student or a user
        // of their own.
        logIn(login, "teacher1", "teach1234");
        await(login::isFinishing);
        // Kept so the test can check that signing out leaves a different token.
        String token = Token.getValue();

        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.btn_signOut).performClick();
        // tv_submit confirms the sign-out dialog; nothing is awaited after it before the checks
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();

        startedIntent(AccountLoginActivity.class);
        // The settings screen closes as the login opens.
        assertTrue(settings.isFinishing());
        assertFalse(LocalInfo.isLogin());
        assertNotEquals(token, Token.getValue());
    }
}
