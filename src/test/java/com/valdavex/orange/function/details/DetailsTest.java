/*
 * Exercises the details screens under Robolectric against a StandInServer started for each test,
 * logging in through the app's own ApiRetrofit and LoginBiz calls and opening pages from a plain
 * host activity. follow turns each intent the app starts into a built, visible activity and
 * records its controller in opened, so tearDown can destroy whatever is still alive. Checks
 * combine what the screens show with the server's own records, which are read under a lock on
 * server.state. Asynchronous answers are captured in one-element arrays written from callbacks and
 * polled with await.
 */
package com.valdavex.orange.function.details;

import static com.valdavex.orange.LoggedInApp.await;
import static com.valdavex.orange.LoggedInApp.fetch;
import static com.valdavex.orange.LoggedInApp.later;
import static com.valdavex.orange.LoggedInApp.packageInfo;
import static com.valdavex.orange.LoggedInApp.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.valdavex.onlinelib.custom_view.ppt.PPTAdapter;
import com.valdavex.orange.R;
import com.valdavex.orange.adapter.LessonDirectoryAdapter;
import com.valdavex.orange.api.ApiRetrofit;
import com.valdavex.orange.biz.LoginBiz;
import com.valdavex.orange.function.details.lesson.LessonDetailsActivity;
import com.valdavex.orange.function.details.lesson.answer_card.AnswerCardActivity;
import com.valdavex.orange.function.details.lesson.video_player.TXVideoPlayer;
import com.valdavex.orange.function.details.news.NewsDetailsActivity;
import com.valdavex.orange.function.details.resource.ResourceDetailsActivity;
import com.valdavex.orange.function.details.user.UserDetailsActivity;
import com.valdavex.orange.function.details.user.fragment_info.ContentListByUserFragment;
import com.valdavex.orange.function.wallet.WebPayActivity;
import com.valdavex.orange.model.entity.UserInfoBean;
import com.valdavex.orange.model.request.GetPingXXRequest;
import com.valdavex.orange.model.request.LoginRequest;
import com.valdavex.orange.model.response.ClassroomResponse;
import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The details pages from the app's side against the stand-in server: a lesson with its directory,
 * its video and watched time, joining and buying it, its answer card; a news item, a resource and
 * its credits, a user's page, and collecting.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * The user id the server's records hold for the account student1. It is used when reading
     * watched times and collections after logging in as student1.
     */
    private static final long STUDENT = 1001;

    private StandInServer server;
    private Application app;
    /** The screen the details pages are opened from. */
    private Activity host;
    /**
     * Every controller built here, host included, so tearDown can destroy those a test left open.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // A bare activity is enough to start the details pages. The intents it starts are recorded
        // by the application's shadow, where follow reads them.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        opened.add(controller);
        host = controller.get();
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so the value set by one test is cleared before
        // the next test runs.
        System.clearProperty("orange.player.duration");
        for (ActivityController<?> controller : opened) {
            // Skips controllers that close has already destroyed, so no activity is driven through
            // destroy twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    @Test
    public void aLessonOpensWithItsDirectoryAndChapters() {
        logIn("student1", "pass1234");
        LessonDetailsActivity lesson = openLesson("L701");
        assertEquals("\u3000\u3000Fractions", text(lesson, R.id.tv_lessonName));
        assertEquals("共2课时", text(lesson, R.id.tv_lessonTotal));
        // its extension pack shows under the intro
        await(() -> lesson.findViewById(R.id.tv_lessonEquipment).getVisibility() == View.VISIBLE);
        assertEquals("Fraction tiles：kit FT-7", text(lesson, R.id.tv_lessonEquipment));
        LessonDirectoryAdapter directory = directory(lesson);
        assertEquals(2, directory.getData().size());
        // Before any row is opened the directory holds only its two classrooms.
        assertEquals("Fractions recap", ((ClassroomResponse) directory.getData().get(1)).getClassroomName());

        // the ended classroom opens on its video, worksheet and answer card
        tapRow(lesson, 1);
        // Opening row 1 inserts its three chapters right after it. The data grows from 2 to 5, and
        // rows 2 to 4 are those chapters in order.
        await(() -> directory.getData().size() == 5);
        List<String> rows = new ArrayList<>();
        RecyclerView list = lesson.findViewById(R.id.rv_lessonDirectory);
        for (int i = 2; i < 5; i++) {
            rows.add(text(row(list, i), R.id.tv_lessonChildTheme));
        }
        assertEquals(List.of("Fractions recap", "Fractions worksheet", "Fractions quiz"), rows);

        // reopened and tapped twice before its chapters come, it holds them once (folded and opened again)
        LessonDetailsActivity again = openLesson("L701");
        View group = row(again.findViewById(R.id.rv_lessonDirectory), 1);
        // Two clicks are sent before the chapter request has answered. The await accepts more than
        // five rows, so the exact check below would still catch chapters inserted twice.
        group.performClick();
        group.performClick();
        await(() -> directory(again).getData().size() >= 5);
        later();
        // Folding and reopening the row must leave exactly the two classrooms plus three chapters.
        tapRow(again, 1);
        tapRow(again, 1);
        assertEquals(5, directory(again).getData().size());
    }

    @Test
    public void aFreeVideosWatchedTimeIsKeptAndReadBack() {
        // Set only for this test; tearDown clears it.
        System.setProperty("orange.player.duration", "600");
        logIn("student1", "pass1234");
        LessonDetailsActivity lesson = openLesson("L701");
        // opening the ended classroom plays its video from the start
        tapRow(lesson, 1);
        TXVideoPlayer player = playing(lesson);
        // Advances the main looper's clock by 30 seconds without real waiting.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(30, player.getVideoWatchedMSByNow());
        // leaving the page keeps the time
        close(lesson);
        // After the page is destroyed, the server's record for video V907 must hold the same 30.
        await(() -> watched(STUDENT, "V907") == 30);

        LessonDetailsActivity again = openLesson("L701");
        tapRow(again, 1);
        TXVideoPlayer replay = playing(again);
        // once its record is back, the player offers to jump to where it was left
        await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return shows(replay, "已观看到00:30，是否");
        });

        // tapped, the player shows its controls; full screen fills the screen in landscape
        replay.performClick();
        // withText finds the control showing the full-screen label, which only appears after the
        // tap above.
        withText(replay, again.getString(R.string.superplayer_fullscreen)).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, again.getRequestedOrientation());
        assertEquals(View.GONE, again.findViewById(R.id.coordinator_lessonDetails).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.rl_toolbar).getVisibility());
        // back leaves full screen, and the page's toolbar (back, collect, share) shows again
        again.onBackPressed();
        assertEquals(View.VISIBLE, again.findViewById(R.id.coordinator_lessonDetails).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_toolbar).getVisibility());
    }

    @Test
    public void buyingAPaidLessonAnswersUnpaidAndItStaysClosed() throws Exception {
        logIn("student1", "pass1234");
        LessonDetailsActivity lesson = openLesson("L706");
        // endsWith accepts any text in front of the buy label.
        assertTrue(text(lesson, R.id.btn_lessonSubmit).endsWith(lesson.getString(R.string.btn_buy_lesson)));
        // its classroom does not open
        tapRow(lesson, 0);
        assertEquals(lesson.getString(R.string.toast_lesson_need_buy), ShadowToast.getTextOfLatestToast());
        // The refused tap inserts no chapters, so the directory keeps its single row.
        assertEquals(1, directory(lesson).getData().size());

        // paying by WeChat opens the pay page of the lesson, which answers unpaid
        shadowOf(app.getPackageManager()).installPackage(packageInfo("com.tencent.mm"));
        lesson.findViewById(R.id.btn_lessonSubmit).performClick();
        idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.labelItem_weChatPay).performClick();
        pay.findViewById(R.id.btn_payConfirm).performClick();
        idle();
        WebPayActivity page = follow(WebPayActivity.class);
        String url = loadedUrl(page);
        // The pay page's URL must carry the lesson id and rate type 11, the same type passed to
        // the charge request below.
        assertTrue(url, url.contains("rateId=L706&rateType=11"));
        assertTrue(fetch(url).contains("unpaid"));
        // asked to charge the lesson, the billing answers unpaid as well
        String[] charge = new String[1];
        ApiRetrofit.getInstance().getPingCharge(new GetPingXXRequest("L706", "wx", 11), new BaseObserver<String>(c -> charge[0] = c));
        await(() -> charge[0] != null);
        assertEquals("unpaid", charge[0]);

        // the lesson is still to be bought, and the server keeps its contents closed
        LessonDetailsActivity again = openLesson("L706");
        assertTrue(text(again, R.id.btn_lessonSubmit).endsWith(again.getString(R.string.btn_buy_lesson)));
        String[] refused = new String[1];
        // Asks for the chapters of classroom C906 directly. The error callback's message carries
        // the server's refusal.
        ApiRetrofit.getInstance().getLessonDirectoryChildren("C906", new BaseObserver<Object>(
                children -> refused[0] = "opened", error -> refused[0] = error.getMessage()));
        await(() -> refused[0] != null);
        assertEquals("buy the lesson first", refused[0]);
    }

    @Test
    public void aJoinedLessonsAnswerCardOpens() {
        logIn("student3", "pass5678");
        LessonDetailsActivity lesson = openLesson("L701");
        // a free lesson is joined from its page
        assertEquals(lesson.getString(R.string.btn_join_lesson), text(lesson, R.id.btn_lessonSubmit));
        lesson.findViewById(R.id.btn_lessonSubmit).performClick();
        idle();
        // Confirms the join in the dialog the button opened. Once joined, the joined button shows
        // and the submit group is hidden.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        await(() -> lesson.findViewById(R.id.btn_lessonJoined).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lesson.findViewById(R.id.group_lessonSubmit).getVisibility());

        tapRow(lesson, 1);
        await(() -> directory(lesson).getData().size() == 5);
        // Row 4 is the last of the three chapters inserted after row 1.
        tapRow(lesson, 4);
        AnswerCardActivity card = follow(AnswerCardActivity.class);
        String url = loadedUrl(card);
        // The answer card is a web page whose URL carries the card, lesson and classroom ids,
        // followed by the app token.
        assertTrue(url, url.contains("ansCard?answerCardId=71&lessonId=L701&classroomId=C907&appToken="));
    }

    @Test
    public void aNewsItemShowsItsText() {
        NewsDetailsActivity.Companion.startActivity(host, "N1");
        NewsDetailsActivity news = follow(NewsDetailsActivity.class);
        // loadedData stays null until the page calls loadDataWithBaseURL, so the await ends once
        // the news content has been loaded.
        await(() -> loadedData(news) != null);
        assertTrue(loadedData(news).contains("<strong>Sports day</strong>"));
        assertTrue(loadedData(news).contains("Sports day is on Friday."));
    }

    @Test
    public void aResourceShowsItsDataAndViewingItGivesCreditsOnce() {
        logIn("student3", "pass5678");
        // The credits are read before viewing, so the checks count only what this visit adds.
        long before = credits(1003);
        ResourceDetailsActivity.Companion.startActivity(host, "R1");
        ResourceDetailsActivity resource = follow(ResourceDetailsActivity.class);
        await(() -> text(resource, R.id.tv_resourceName).length() > 0);
        assertEquals("Fractions worksheet", text(resource, R.id.tv_resourceName));
        assertEquals("Wang Teacher", text(resource, R.id.tv_resourceTeacherName));
        assertEquals("类型 Photo", text(resource, R.id.tv_resourceType));
        // its one page reports its time (as the viewer page does), and the page is viewed long enough
        ViewPager pages = resource.findViewById(R.id.vp_resource);
        ((PPTAdapter) pages.getAdapter()).lookPPTTime(1, "page 1");
        await(() -> credits(1003) == before + 2);
        // viewed again, nothing more is given
        assertEquals("ok", lookCredits("R1"));
        assertEquals(before + 2, credits(1003));
    }

    @Test
    public void aUsersPageShowsTheirDataAndAnOrganisationsItsTeachers() {
        logIn("student1", "pass1234");
        UserDetailsActivity.Companion.startActivity(host, "1002");
        UserDetailsActivity teacher = follow(UserDetailsActivity.class);
        await(() -> text(teacher, R.id.tv_userNickName).length() > 0);
        assertEquals("Wang Teacher", text(teacher, R.id.tv_userNickName));
        ViewPager tabs = teacher.findViewById(R.id.vp_userDetails);
        assertEquals(2, tabs.getAdapter().getCount());
        // the first tab lists the teacher's lessons
        await(() -> listed(teacher, ContentListByUserFragment.LESSONS) == 10);

        UserDetailsActivity.Companion.startActivity(host, "1004");
        UserDetailsActivity org = follow(UserDetailsActivity.class);
        await(() -> text(org, R.id.tv_userNickName).length() > 0);
        assertEquals("Sunrise School", text(org, R.id.tv_userNickName));
        ViewPager orgTabs = org.findViewById(R.id.vp_userDetails);
        // An organisation's page has three tabs against a teacher's two. The tab at index 1 is
        // brought up and must list one teacher.
        assertEquals(3, orgTabs.getAdapter().getCount());
        orgTabs.setCurrentItem(1);
        idle();
        await(() -> listed(org, ContentListByUserFragment.TEACHERS) == 1);
    }

    @Test
    public void collectingALessonChangesItsCollectedState() {
        logIn("student1", "pass1234");
        LessonDetailsActivity lesson = openLesson("L704");
        Toolbar toolbar = lesson.findViewById(R.id.toolbar_lessonDetails);
        assertEquals(lesson.getString(R.string.mine_collect), toolbar.getMenu().findItem(R.id.action_collect).getTitle().toString());

        // performIdentifierAction runs the collect item as a tap would, without drawing the menu.
        toolbar.getMenu().performIdentifierAction(R.id.action_collect, 0);
        await(() -> lesson.getString(R.string.mine_collected).equals(toolbar.getMenu().findItem(R.id.action_collect).getTitle().toString()));
        // The server's keeps table must now hold the lesson for user 1001.
        assertTrue(kept(STUDENT, "lesson", "L704"));
        // reopened, the lesson shows it is collected; collecting again removes it
        LessonDetailsActivity again = openLesson("L704");
        Toolbar againBar = again.findViewById(R.id.toolbar_lessonDetails);
        assertEquals(again.getString(R.string.mine_collected), againBar.getMenu().findItem(R.id.action_collect).getTitle().toString());
        againBar.getMenu().performIdentifierAction(R.id.action_collect, 0);
        await(() -> again.getString(R.string.mine_collect).equals(againBar.getMenu().findItem(R.id.action_collect).getTitle().toString()));
        assertFalse(kept(STUDENT, "lesson", "L704"));
    }

    // ---------------------------------------------------------------- helpers

    private TXVideoPlayer playing(LessonDetailsActivity lesson) {
        // The player view may be missing or hidden while the page loads, so visibility and the
        // playing state are both polled. The view is looked up again once they hold.
        await(() -> {
            TXVideoPlayer player = lesson.findViewById(R.id.videoViewPlayer);
            return player != null && player.getVisibility() == View.VISIBLE && player.getPlayState() == SuperPlayerConst.PLAYSTATE_PLAYING;
        });
        return lesson.findViewById(R.id.videoViewPlayer);
    }

    private void close(Activity activity) {
        // Destroys only the controller of the given activity, so tearDown skips it later. idle
        // then runs the work posted during destroy.
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    /** The text view under view that reads text, or null. */
    private static View withText(View view, String text) {
        // Returns the first text view under view whose text equals the given text, as listed by
        // views.
        for (TextView found : views(view, TextView.class)) {
            if (text.equals(found.getText().toString())) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // Visibility is checked at every level of the recursion. A TextView therefore counts only
        // if it and each group between view and it are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The system web view inside a page's X5 web view. */
    private static WebView webView(View view) {
        // Depth-first search that returns the first system WebView, whatever layouts wrap it, or
        // null if there is none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String loadedUrl(Activity activity) {
        return shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private static String loadedData(Activity activity) {
        // Null until the page has called loadDataWithBaseURL.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    /** Asks for a resource's viewing credits as the resource page does; "ok" or the refusal. */
    private static String lookCredits(String coursewareId) {
        String[] answer = new String[1];
        ApiRetrofit.getInstance().courseWareLookCredits(coursewareId, new BaseObserver<Object>(
                ok -> answer[0] = "ok", error -> answer[0] = error.getMessage()));
        await(() -> answer[0] != null);
        return answer[0];
    }

    /** How many rows the page's list of one kind (ContentListByUserFragment's type) shows, or -1. */
    private static int listed(UserDetailsActivity page, int type) {
        // Matches the fragment by the type stored under Intent_args_01 and skips one whose view is
        // not created yet. Returning -1 keeps an await polling until the list exists.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("Intent_args_01") == type
                    && fragment.getView() != null) {
                XRecyclerView list = fragment.getView().findViewById(R.id.rv_list);
                return list.getAdapter().getData().size();
            }
        }
        return -1;
    }

    // the server's records (what another device would see)

    private long watched(long userId, String videoId) {
        // Reads under the monitor of server.state, so the lookup does not interleave with any code
        // holding the same lock.
        synchronized (server.state) {
            for (JsonObject record : server.state.where("videoRecords", "userId", userId)) {
                if (record.get("classroomVideoId").getAsString().equals(videoId)) {
                    return record.get("timeLong").getAsLong();
                }
            }
        }
        // -1 when the user has no record for the video.
        return -1;
    }

    private long credits(long userId) {
        synchronized (server.state) {
            JsonObject user = server.state.first("users", "userId", userId);
            // A user without an integ field counts as 0 credits.
            return user.has("integ") ? user.get("integ").getAsLong() : 0;
        }
    }

    private boolean kept(long userId, String kind, String id) {
        synchronized (server.state) {
            // True only if the user has a keep of that kind with that id.
            for (JsonObject keep : server.state.where("keeps", "userId", userId)) {
                if (keep.get("kind").getAsString().equals(kind) && keep.get("id").getAsString().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void logIn(String account, String password) {
        UserInfoBean[] user = new UserInfoBean[1];
        ApiRetrofit.getInstance().doLogin(new LoginRequest(account, password), new BaseObserver<UserInfoBean>(bean -> {
            new LoginBiz().loginSave(bean);
            user[0] = bean;
        }));
        // Waits for both the callback and the saved login state, so the next request goes out
        // already logged in.
        await(() -> user[0] != null && LocalInfo.isLogin());
    }

    private LessonDetailsActivity openLesson(String lessonId) {
        LessonDetailsActivity.Companion.startActivity(host, lessonId, null);
        LessonDetailsActivity lesson = follow(LessonDetailsActivity.class);
        // The page counts as ready once both its lesson info and the directory's adapter are set.
        await(() -> lesson.getMInfo() != null && directoryOrNull(lesson) != null);
        return lesson;
    }

    /** Starts the activity the app last asked for, as the system would. */
    private <T extends Activity> T follow(Class<T> type) {
        // Fails at once if no activity was started, or if a different one was. Otherwise the
        // intent is built with setup and visible, recorded in opened and given a short idle.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup().visible();
        opened.add(controller);
        idle();
        return controller.get();
    }

    private static LessonDirectoryAdapter directoryOrNull(Activity lesson) {
        RecyclerView list = lesson.findViewById(R.id.rv_lessonDirectory);
        // Null while the list has no adapter yet.
        return (LessonDirectoryAdapter) list.getAdapter();
    }

    private static LessonDirectoryAdapter directory(Activity lesson) {
        return directoryOrNull(lesson);
    }

    private void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_lessonDirectory);
        row(list, position).performClick();
        idle();
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the row has been laid out, so it is
        // polled first.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Advances the main looper by 50 ms, running posted tasks and delayed ones due within that
        // time.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
}
