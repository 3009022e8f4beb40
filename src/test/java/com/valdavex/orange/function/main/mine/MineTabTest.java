/*
 * Robolectric tests of the mine tab and the screens it leads to, each starting the app for one
 * user id through MineRun.mineTab or LoggedInApp.start. Each test drives the UI with MineRun.tap
 * and then reads what appeared: the text of views, the intent of the next started activity, the
 * last URL a shadowed WebView loaded, or the data in an XRecyclerView adapter. Expected values are
 * either literals or the server's own records, read through serverUser and MineApi, so the screen
 * is compared with what the server holds. Each check that depends on a server reply is wrapped in
 * waitFor with a label and a condition.
 */
package com.valdavex.orange.function.main.mine;

import static com.valdavex.orange.LoggedInApp.started;
import static com.valdavex.orange.LoggedInApp.waitFor;
import static com.valdavex.orange.function.main.mine.MineRun.mineTab;
import static com.valdavex.orange.function.main.mine.MineRun.serverUser;
import static com.valdavex.orange.function.main.mine.MineRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valdavex.orange.LoggedInApp;
import com.valdavex.orange.R;
import com.valdavex.orange.api.Http;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.function.main.message.MessageActivity;
import com.valdavex.orange.function.main.mine.collect.CollectActivity;
import com.valdavex.orange.function.main.mine.collect.CollectFragment;
import com.valdavex.orange.function.main.mine.learning_report.LearningReportActivity;
import com.valdavex.orange.function.main.mine.lessons.created.MyCreatedLessonsActivity;
import com.valdavex.orange.function.main.mine.resources.MyCreatedResourcesActivity;
import com.valdavex.orange.function.main.mine.settings.SettingsActivity;
import com.valdavex.orange.model.entity.UserInfoBean;
import com.valdavex.orange.model.response.LessonResponse;
import com.valdavex.orange.model.response.ResourcesResponse;
import com.valdavex.standin.MineApi;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.customView.x5webview.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Holds no fields, and every test starts its own app. User 1010 gets the student view of the tab;
 * user 1002 gets the rows for managing courses and resources.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Reads the shown text of a view by id. It throws ClassCastException if the id names a view
     * other than a TextView, and NullPointerException if the activity has no such view, so callers
     * that run before layout check for null first.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of the collection page of this type. */
    private static XRecyclerView collected(CollectActivity collect, int type) {
        // Picks the CollectFragment whose COLLECT_TYPE argument equals type and returns its
        // rv_list. requireArguments and requireView throw if that fragment has no arguments or no
        // view yet.
        return LoggedInApp.fragment(collect, CollectFragment.class,
                f -> f.requireArguments().getInt("COLLECT_TYPE") == type).requireView().findViewById(R.id.rv_list);
    }

    /** A student's mine tab shows the user's data as the server has it. */
    @Test
    public void mineTabShowsTheUsersData() {
        // mineTab idles the main looper once after the tab tap, so the tab's first layout has run.
        MainActivity main = mineTab(1010);
        // The expected nickname comes from the server record rather than a literal, so this check
        // follows whatever that record holds.
        String nickname = serverUser(1010).get("nickname").getAsString();
        // The nickname view may not be inflated yet, so the condition tests for null before
        // reading its text.
        waitFor("the user's data", () -> main.findViewById(R.id.tv_userNickName) != null
                && nickname.equals(text(main, R.id.tv_userNickName)));
        // These fields come in the same reply as the nickname, so once the nickname matches they
        // are checked without waiting. The income row is hidden for this user.
        assertEquals("Account: student10", text(main, R.id.tv_userBehindNick));
        assertEquals("45", text(main, R.id.tv_userOrangeTime));
        assertEquals("15", text(main, R.id.tv_userIntegral));
        assertEquals(View.GONE, main.findViewById(R.id.tv_userIncome).getVisibility());
    }

    /** The web version's login code, scanned on the mine tab, logs that web page in as the user. */
    @Test
    public void aScannedWebCodeLogsTheWebPageIn() {
        MainActivity main = mineTab(1010);
        // The test later waits for webLoginUser(uflag) to turn non-null and then expects it to
        // hold this user's id.
        String uflag = MineApi.webLoginCode();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(main.findViewById(R.id.iv_userScan));
        // getNextStartedActivityForResult takes the recorded request, so the result below answers
        // that same request.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the scanner did not open", scan);
        // The SCAN_RESULT extra carries a literal prefix followed by uflag, and the app must find
        // uflag in it for the web login below to happen.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "code001122" + uflag));
        waitFor("the web page's login", () -> MineApi.webLoginUser(uflag) != null);
        // Long.valueOf makes assertEquals compare two Long objects rather than pick the overload
        // that mixes long and Object.
        assertEquals(Long.valueOf(1010), MineApi.webLoginUser(uflag));
    }

    /** The collections are listed by kind: the kept lessons on the first page, the kept teachers on the third. */
    @Test
    public void collectionsAreListedByKind() {
        MainActivity main = mineTab(1010);
        tap(main.findViewById(R.id.label_collect));
        CollectActivity collect = started(CollectActivity.class);
        // Type 2 is the page shown first, so its list loads without moving the pager.
        XRecyclerView lessons = collected(collect, 2);
        waitFor("the kept lessons", () -> !lessons.isDataEmpty());
        assertEquals("Fractions", ((LessonResponse) lessons.getAdapter().getData().get(0)).getLessonName());

        ((ViewPager) collect.findViewById(R.id.vp_search)).setCurrentItem(2);
        XRecyclerView teachers = collected(collect, 1);
        waitFor("the kept teachers", () -> !teachers.isDataEmpty());
        // The first kept teacher is expected to be user 1002, whose nickname is read from the
        // server.
        assertEquals(serverUser(1002).get("nickname").getAsString(),
                ((UserInfoBean) teachers.getAdapter().getData().get(0)).getNickname());
    }

    /** The learning report shows the student's report page, then offers to open Ka-cha. */
    @Test
    public void learningReportShowsTheReport() {
        MainActivity main = mineTab(1010);
        tap(main.findViewById(R.id.label_userItemLearningReport));
        LearningReportActivity report = started(LearningReportActivity.class);
        X5WebView page = (X5WebView) ((ViewGroup) report.findViewById(R.id.group_learningReport)).getChildAt(0);
        WebView web = (WebView) page.getWebView().getView();
        // The report URL is checked at once, so it must already be loaded when the activity
        // starts.
        assertEquals("http://help.example/help/report.html", shadowOf(web).getLastLoadedUrl());
        View kaCha = report.findViewById(R.id.btn_learningReport);
        assertEquals(View.GONE, kaCha.getVisibility());
        // The button stays hidden until the chrome client reports progress. A progress of 90,
        // short of 100, already shows it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 90);
        assertEquals(View.VISIBLE, kaCha.getVisibility());
    }

    /** Clearing the cache in the settings deletes the cached pictures and keeps the user. */
    @Test
    public void settingsClearTheCache() throws Exception {
        MainActivity main = mineTab(1010);
        // The file goes into the folder the picture cache uses inside the app's cache directory,
        // so the settings screen counts it and clearing removes it.
        File cached = new File(main.getCacheDir(), "image_manager_disk_cache/picture.0");
        // mkdirs returns false when the folder already exists, so the isDirectory check stops a
        // rerun from failing.
        assertTrue(cached.getParentFile().mkdirs() || cached.getParentFile().isDirectory());
        // Writes 3 * 1024 * 1024 = 3,145,728 zero bytes, which the size check below expects to
        // read as at least 3 MB.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        tap(main.findViewById(R.id.label_userItemSet));
        SettingsActivity settings = started(SettingsActivity.class);
        // The MB suffix is stripped before parsing. The shown text itself is the assertion message
        // if the check fails.
        assertTrue(text(settings, R.id.tv_cacheData), Double.parseDouble(text(settings, R.id.tv_cacheData).replace("MB", "")) >= 3);

        tap(settings.findViewById(R.id.labelItem_clearCache));
        // The clear-cache row opens a confirm dialog, and its button is tapped through tap so the
        // main looper has run first.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_clearCache));
        assertFalse(cached.exists());
        assertEquals("0" + settings.getString(R.string.tv_mb), text(settings, R.id.tv_cacheData));
        // UserInfoBean still holding user 1010 shows that the login survived the clearing.
        assertEquals(1010, UserInfoBean.Companion.get().getUserId());
    }

    /** The messages open from the home page: the system messages in the app's web page, the service outside. */
    @Test
    public void messagesOpen() {
        // Starts on the home page, where the message icon is, rather than on the mine tab.
        MainActivity main = LoggedInApp.start(1010);
        tap(main.findViewById(R.id.iv_homeMessage));
        MessageActivity messages = started(MessageActivity.class);
        tap(messages.findViewById(R.id.bg_systemMessage));
        // getNextStartedActivity returns the next recorded started activity and removes it, so the
        // second call below sees the service intent.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The system messages page gets its URL in the Intent_args_01 extra.
        assertEquals("https://help.example/help/weixinwarn.html", web.getStringExtra("Intent_args_01"));
        tap(messages.findViewById(R.id.bg_orangeCustom));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The service opens as an ACTION_VIEW intent on Http.MIZHU_URL, so it is handled outside
        // the app.
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertEquals(Http.MIZHU_URL, service.getDataString());
    }

    /** A certified teacher's mine tab lists the lessons the teacher created. */
    @Test
    public void teacherListsCreatedLessons() {
        MainActivity main = mineTab(1002);
        // The course manager row exists only once this user's teacher layout is shown, so the test
        // waits for the view before tapping it.
        waitFor("the teacher page", () -> main.findViewById(R.id.label_userItemCoursesManager) != null);
        tap(main.findViewById(R.id.label_userItemCoursesManager));
        MyCreatedLessonsActivity lessons = started(MyCreatedLessonsActivity.class);
        XRecyclerView list = lessons.findViewById(R.id.rv_list);
        // The wait ends only when the adapter holds exactly 10 items, and the first of them is
        // then checked by name.
        waitFor("the created lessons", () -> list.getAdapter().getData().size() == 10);
        assertEquals("Fractions", ((LessonResponse) list.getAdapter().getData().get(0)).getLessonName());
    }

    /** A certified teacher's mine tab lists the resources the teacher created. */
    @Test
    public void teacherListsCreatedResources() {
        MainActivity main = mineTab(1002);
        waitFor("the teacher page", () -> main.findViewById(R.id.label_userItemResourceManager) != null);
        tap(main.findViewById(R.id.label_userItemResourceManager));
        MyCreatedResourcesActivity resources = started(MyCreatedResourcesActivity.class);
        XRecyclerView list = resources.findViewById(R.id.rv_list);
        waitFor("the created resources", () -> !list.isDataEmpty());
        // Index 1 is checked, so the expected name belongs to the second resource in the list's
        // order.
        assertEquals("Grammar slides", ((ResourcesResponse) list.getAdapter().getData().get(1)).getCoursewareName());
    }
}
