/*
 * Drives the app's launch path under Robolectric against a StandInServer started before each test:
 * the consent dialog on the splash and its double refusal, the welcome skip, the logged-in main
 * screen with its tabs and pop-up advert, leaving the main screen, an IM kick-out, and the start
 * and stop of WebService and KeepAppAliveService. Each test arranges its state through LocalInfo
 * before building an activity. It then reads results from the shadows' queues of started
 * activities, services and dialogs, or from the server's tables. System.exit is caught by
 * installing ExitTrap around one call and restoring the previous manager afterwards.
 */
package com.valdavex.orange;

import static com.valdavex.orange.LoggedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.service.KeepAppAliveService;
import com.valdavex.orange.app.OrangeAPP;
import com.valdavex.orange.app.OrangeTinkerApplication;
import com.valdavex.orange.function.account.login.account.AccountLoginActivity;
import com.valdavex.orange.function.choice.grade.ChoiceGradeActivity;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.function.splash.SplashActivity;
import com.valdavex.orange.function.splash.welcome.WelcomeActivity;
import com.valdavex.orange.model.entity.UserInfoBean;
import com.valdavex.orange.service.WebService;
import com.valdavex.standin.ImApi;
import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The start: the application chain, the splash with its consent, the
 * welcome pages, the main screen, the web service and the classroom keep-alive, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        // Started before every test; tests reach its sessions and tables through server.state.
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void newUserConsentsAndReachesTheWelcomePages() {
        // Both checks compare identity. The Robolectric application must be the tinker application
        // class, and OrangeAPP.instance must hold that very object rather than an equal one.
        assertTrue(app instanceof OrangeTinkerApplication);
        assertTrue(OrangeAPP.instance.getApplication() == app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        String text = ((TextView) consent.findViewById(R.id.tv_policyContent)).getText().toString();
        // The message argument puts the whole policy text into a failure report. The text must
        // name the app and must not contain the literal XXXX.
        assertTrue(text, text.contains(app.getString(R.string.app_name)) && !text.contains("XXXX"));

        consent.findViewById(R.id.click_agreedPolicy).performClick();
        // Runs the main-looper work posted by the click, so the dismissal and the saved flags are
        // in place before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isShowing());
        assertEquals(true, LocalInfo.getRemoteData("AGREED_PRIVACY_POLICY", false));
        assertEquals(true, LocalInfo.getRemoteData("AGREED_MOB_POLICY", false));
        // getNextStartedActivity removes the intent from the shadow's queue, so each start can be
        // read only once.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTheConsentTwiceEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.click_refusedPolicy).performClick();
        // The first refusal replaces the dialog instead of only closing it. So the latest dialog
        // must be a different object, and its refuse button must now read the second-refusal text.
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertFalse(first.isShowing());
        assertEquals(app.getString(R.string.click_refusedPolicyAgain),
                ((TextView) again.findViewById(R.id.click_refusedPolicy)).getText().toString());

        // The current manager is kept so the finally block can put it back. Left installed,
        // ExitTrap would turn every later System.exit in the JVM into an exception.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        try {
            // System.exit consults the installed manager's checkExit first, so ExitTrap throws
            // Exit with the status instead of halting the test JVM. Reaching fail means exit was
            // never called.
            again.findViewById(R.id.click_refusedPolicy).performClick();
            fail("the second refusal must end the app");
        } catch (ExitTrap.Exit exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(false, LocalInfo.getRemoteData("AGREED_PRIVACY_POLICY", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void welcomeSkipSendsAGuestWithoutGradeToTheGradeChoice() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_passWelcome).performClick();
        assertEquals(true, LocalInfo.getRemoteData("FIRST_USE", false));
        assertEquals(ChoiceGradeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void loggedInUserGetsTheMainScreenWithItsTabsAndTheTokenLogin() throws Exception {
        // openSession gives a token the server accepts for user 1001. Saving it together with the
        // two flags below lets the splash go on without showing the consent dialog.
        String token = server.state.openSession(1001);
        LocalInfo.saveLogin(true, token);
        LocalInfo.saveRemoteData("AGREED_PRIVACY_POLICY", true);
        LocalInfo.saveRemoteData("FIRST_USE", true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // Advances the main looper's clock by one second, so work the splash posts with a delay up
        // to that long has run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // The nickname only arrives once the user data for the saved token has come back, so it is
        // polled rather than read at once.
        await(() -> "Lin Student".equals(UserInfoBean.Companion.get().getNickname()));
        assertEquals(token, UserInfoBean.Companion.get().getToken());

        RadioGroup tabs = main.findViewById(R.id.rg_mainTab);
        assertEquals(5, tabs.getChildCount());
        assertEquals(R.id.main_tab_homePage, tabs.getCheckedRadioButtonId());
        ViewPager pages = main.findViewById(R.id.view_pager_main);
        assertEquals(5, pages.getAdapter().getCount());
        ((RadioButton) main.findViewById(R.id.main_tab_begin)).performClick();
        // main_tab_begin maps to index 3 of the pager's five pages.
        assertEquals(3, pages.getCurrentItem());
    }

    @Test
    public void thePopUpAdvertShowsOncePerAdvert() throws Exception {
        LocalInfo.saveGrade(7, "Grade 7");
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog advert = ShadowDialog.getLatestDialog();
        assertNotNull(advert.findViewById(R.id.iv_ad_cover));
        // The shown advert's id is stored locally; the second main screen below must not show that
        // advert again.
        assertEquals("ad-2", LocalInfo.getRemoteData("ALERT_AD_ID", ""));
        advert.findViewById(R.id.iv_close).performClick();

        Robolectric.buildActivity(MainActivity.class).setup().visible();
        // Nothing can be awaited for a dialog that must not appear. So background work is given
        // about one second of real time, with the main looper idled after each 50 ms sleep, before
        // the check that no newer dialog exists.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(advert, ShadowDialog.getLatestDialog());
        assertFalse(advert.isShowing());
    }

    @Test
    public void leavingTheMainScreenTellsTheServerOnlyForAWeChatBoundUser() throws Exception {
        // The notice count before the test is kept, so the check below looks for exactly one new
        // notice at index sent.
        int sent = server.state.table("wxNotices").size();
        // a user who never bound WeChat leaves by pressing back twice
        LocalInfo.saveLogin(true, server.state.openSession(1003));
        MainActivity unbound = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> UserInfoBean.Companion.get().getUserId() == 1003);
        // The first press runs without the trap, so it must not exit. The second, under ExitTrap,
        // must call System.exit with 0.
        unbound.onBackPressed();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        try {
            unbound.onBackPressed();
            fail("the second press must end the app");
        } catch (ExitTrap.Exit exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(before);
        }

        LocalInfo.saveLogin(true, server.state.openSession(1001));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> UserInfoBean.Companion.get().getUserId() == 1001);
        // Destroying the screen of user 1001 must send one notice. If the unbound user's exit
        // above had also added one, the count would no longer match sent + 1.
        main.pause().stop().destroy();
        await(() -> server.state.table("wxNotices").size() == sent + 1);
        JsonObject notice = server.state.table("wxNotices").get(sent).getAsJsonObject();
        assertEquals(1001, notice.get("userId").getAsLong());
        assertEquals(1, notice.get("type").getAsInt());
    }

    @Test
    public void guestOnALoginTabIsAskedToLogInAndStaysHome() {
        LocalInfo.saveGrade(7, "Grade 7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((RadioButton) main.findViewById(R.id.main_tab_study)).performClick();
        // A guest tapping the study tab is sent to the login screen, while the tab group and the
        // pager stay on the home page at index 0.
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.main_tab_homePage, ((RadioGroup) main.findViewById(R.id.rg_mainTab)).getCheckedRadioButtonId());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager_main)).getCurrentItem());
    }

    @Test
    public void theApplicationEndsTheSessionWhenTheImLoginIsKickedOut() {
        assertTrue(app instanceof OrangeTinkerApplication);
        LoggedInApp.start(1001);
        // The kick below only makes sense once the IM client reports LOGINED, so that status is
        // polled first.
        LoggedInApp.waitFor("the IM login", () -> NIMClient.getStatus() == StatusCode.LOGINED);

        ImApi.kick("im1001");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // finds the login screen.
        LoggedInApp.waitFor("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertFalse(LocalInfo.isLogin());
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWebServiceRunsFromTheSplashToTheEndOfTheMainScreen() {
        LocalInfo.saveRemoteData("AGREED_PRIVACY_POLICY", true);
        LocalInfo.saveGrade(7, "Grade 7");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // names drains the shadow's queue, so this consumes every service start recorded so far.
        assertTrue(names(shadowOf(app)::getNextStartedService).contains(WebService.class.getName()));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Draining the stopped services here also empties that queue. The check after destroy
        // therefore sees only stops caused by destroying the main screen.
        assertFalse(names(shadowOf(app)::getNextStoppedService).contains(WebService.class.getName()));
        main.pause().stop().destroy();
        assertTrue(names(shadowOf(app)::getNextStoppedService).contains(WebService.class.getName()));
    }

    @Test
    public void aClassGoingOnKeepsTheAppAliveWhileItIsInTheBackground() throws Exception {
        LocalInfo.saveGrade(7, "Grade 7");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        // Without a running class, going to the background starts no keep-alive service. Draining
        // the queue here also means the later check sees only starts made after begin.
        assertFalse(names(shadowOf(app)::getNextStartedService).contains(KeepAppAliveService.class.getName()));
        main.restart().resume();

        // Gson's fromJson on a string reads leniently, so the unquoted keys and single-quoted
        // values parse into an OnlineInfo for classroom c1 and group room-c1.
        OnlineManager.getInstance().begin(new Gson().fromJson("{classroomInfo:{classroomId:'c1',cloudGroupId:'room-c1'}}", OnlineInfo.class));
        try {
            main.pause().stop();
            assertTrue(names(shadowOf(app)::getNextStartedService).contains(KeepAppAliveService.class.getName()));
            // Robolectric only records the start intent, so the service is built and created here
            // to read the foreground notification it posts.
            KeepAppAliveService service = Robolectric.buildService(KeepAppAliveService.class).create().get();
            Notification shown = shadowOf(service).getLastForegroundNotification();
            assertEquals("课堂进行中", shown.extras.getString(Notification.EXTRA_TITLE));

            main.restart().resume();
            assertTrue(names(shadowOf(app)::getNextStoppedService).contains(KeepAppAliveService.class.getName()));
        } finally {
            // Ends the class even when an assertion fails, so the OnlineManager singleton does not
            // carry a running class into the next test.
            OnlineManager.getInstance().destroy(true);
        }
    }

    /** The component names of the intents the supplier gives until it gives none. */
    private static List<String> names(Supplier<Intent> next) {
        List<String> names = new ArrayList<>();
        // Calls the supplier until it returns null. With the shadows' getNext methods each call
        // removes one intent, so the list also empties that queue.
        for (Intent intent = next.get(); intent != null; intent = next.get()) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    /** Turns System.exit into an exception the test catches. */
    private static final class ExitTrap extends SecurityManager {
        /**
         * Extends SecurityException, the unchecked type checkExit may throw. It therefore passes
         * out of System.exit and performClick to the test's catch, carrying the exit code in
         * status.
         */
        static final class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }

        @Override
        public void checkExit(int status) {
            throw new Exit(status);
        }

        /**
         * Allows every other permission check, so installing and later replacing this manager, and
         * ordinary test code, are not refused by the default permission logic.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }
}
