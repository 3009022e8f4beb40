package com.valdavex.orange.function.main.ka_cha;

import static com.valdavex.orange.LoggedInApp.fragment;
import static com.valdavex.orange.LoggedInApp.started;
import static com.valdavex.orange.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.CameraView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valdavex.orange.LoggedInApp;
import com.valdavex.orange.R;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.function.main.ka_cha.crop.CropFragment;
import com.valdavex.orange.function.main.ka_cha.h5.KaChaH5Activity;
import com.valdavex.orange.function.main.ka_cha.result.knowledge_map.MyKnowledgeMapActivity;
import com.valdavex.orange.function.main.ka_cha.result.questions.QuestionsMultipleResultActivity;
import com.valdavex.orange.function.main.ka_cha.result.questions.QuestionsSingleResultActivity;
import com.valdavex.orange.function.main.ka_cha.take_photo.TakePhotoActivity;
import com.valdavex.orange.test.CropTest;
import com.valdavex.orange.utils.sharepref.OrangeLocalInfo;
import com.valdavex.standin.StandInServer;
import com.valdavex.standin.StandInState;
import com.zenbetor.me2.library.customView.x5webview.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

/** The ka-cha tab from the app's start, against the stand-in server's question bank and wrong books. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KaChaTest {
    private static final long STUDENT = 1001;
    /** Another student, whose wrong book the other photo test leaves empty. */
    private static final long OTHER_STUDENT = 1003;

    @Before
    public void setUp() {
        // The tab's camera button pulses forever; frames come only as the tests move the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        System.clearProperty(CameraView.IMAGE_PROPERTY);
        ShadowChoreographer.setPaused(false);
    }

    /** The tab gets its ka-cha token, and the wrong book's H5 page is opened with it. */
    @Test
    public void tabGetsItsTokenAndOpensTheWrongBookPage() {
        MainActivity main = kaChaTab();
        main.findViewById(R.id.btn_kaChaWrongBook).performClick();
        KaChaH5Activity book = started(KaChaH5Activity.class);
        String token = OrangeLocalInfo.INSTANCE.geKaChaToken();
        assertTrue(loadedUrl(book.findViewById(R.id.group_web)).endsWith("bookpackage/book/index?token=" + token));

        // the page asks the app to copy a link and hears back
        book.copyHander("{\"content\":\"https://quiz.example/share/7\",\"completeHander\":\"copied\"}");
        waitFor("the copy", () -> "javascript:copied()".equals(loadedUrl(book.findViewById(R.id.group_web))));
        ClipboardManager clipboard = (ClipboardManager) book.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://quiz.example/share/7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A photo of a page is cropped, uploaded, its questions shown, one goes into the wrong book. */
    @Test
    public void photoOfAPageFindsItsQuestionsAndOneGoesIntoTheWrongBook() throws Exception {
        System.setProperty(CameraView.IMAGE_PROPERTY, page().getPath());
        MainActivity main = kaChaTab();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.bg_ka_cha_camera).performClick();
        TakePhotoActivity camera = started(TakePhotoActivity.class);
        // a moment later the shutter is tapped (a tap right after the last one is not heard)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        camera.findViewById(R.id.tv_take_photo).performClick();
        waitFor("the photo", () -> camera.findViewById(R.id.fragment_CropContainer).getVisibility() == View.VISIBLE);

        CropFragment crop = fragment(camera, CropFragment.class, f -> true);
        crop.requireView().findViewById(R.id.btn_cropSubmit).performClick();
        waitFor("the upload", camera::isFinishing);
        QuestionsMultipleResultActivity result = started(QuestionsMultipleResultActivity.class);
        LinearLayout numbers = result.findViewById(R.id.group_questionNum);
        waitFor("the questions", () -> numbers.getChildCount() > 0);
        // the page's two bands of ink are its two questions
        assertEquals(2, numbers.getChildCount());

        numbers.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) result.getViewPager()).getCurrentItem());
        TextView commit = result.findViewById(R.id.tv_wrongBookCommit);
        commit.performClick();
        waitFor("the wrong book", () -> !commit.isEnabled());
        assertEquals("已加入", commit.getText().toString());

        List<JsonObject> book = wrongBook(STUDENT);
        assertEquals(1, book.size());
        assertEquals(1, book.get(0).get("num").getAsInt());
    }

    /** One question: shot in single mode, cut out by uCrop, answered, added to the wrong book with its photo. */
    @Test
    public void photoOfOneQuestionGoesIntoTheWrongBookWithItsPhoto() throws Exception {
        System.setProperty(CameraView.IMAGE_PROPERTY, page().getPath());
        MainActivity main = kaChaTab(OTHER_STUDENT);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.bg_ka_cha_camera).performClick();
        TakePhotoActivity camera = started(TakePhotoActivity.class);
        RecyclerView modes = camera.findViewById(R.id.recycler_tabTakePhoto);
        waitFor("the modes", () -> modes.findViewHolderForAdapterPosition(0) != null);
        modes.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        camera.findViewById(R.id.tv_take_photo).performClick();
        waitFor("the photo", () -> camera.findViewById(R.id.fragment_CropContainer).getVisibility() == View.VISIBLE);

        CropFragment crop = fragment(camera, CropFragment.class, f -> true);
        waitFor("the crop", () -> crop.getChildFragmentManager().findFragmentById(R.id.fragmentGroup_Crop) != null);
        crop.requireView().findViewById(R.id.btn_cropSubmit).performClick();
        waitFor("the upload", camera::isFinishing);
        QuestionsSingleResultActivity result = started(QuestionsSingleResultActivity.class);
        LinearLayout numbers = result.findViewById(R.id.group_questionNum);
        waitFor("the questions", () -> numbers.getChildCount() > 0);
        TextView commit = result.findViewById(R.id.tv_wrongBookCommit);
        commit.performClick();
        waitFor("the wrong book", () -> !commit.isEnabled());

        List<JsonObject> book = wrongBook(OTHER_STUDENT);
        assertEquals(1, book.size());
        assertTrue(book.get(0).get("img").getAsString().contains("kacha/xcx/page/1003.1003."));
    }

    /** The long page of the manual crop check opens the result screen with all its questions. */
    @Test
    public void theLongCropCheckShowsItsPage() {
        LoggedInApp.start(STUDENT);
        new CropTest().runLong();
        QuestionsMultipleResultActivity result = started(QuestionsMultipleResultActivity.class);
        LinearLayout numbers = result.findViewById(R.id.group_questionNum);
        waitFor("the questions", () -> numbers.getChildCount() > 0);
        assertEquals(13, numbers.getChildCount());
    }

    /** My knowledge map opens with the user's token, and is told the grade's first subject once loaded. */
    @Test
    public void knowledgeMapOpensForTheFirstSubject() {
        MainActivity main = kaChaTab();
        main.findViewById(R.id.btn_kaChaMyKnowledgeMap).performClick();
        MyKnowledgeMapActivity map = started(MyKnowledgeMapActivity.class);
        X5WebView web = (X5WebView) ((android.view.ViewGroup) map.findViewById(R.id.group_myKnowledge)).getChildAt(0);
        assertTrue(loadedUrl(web).startsWith("https://cloud.portal.example/neo4j/home.html?token="));
        String subject = ((TextView) map.findViewById(R.id.tv_subject)).getText().toString();
        assertFalse(subject.isEmpty());
        // the page has loaded (a web engine tells its chrome client so)
        android.webkit.WebView page = (android.webkit.WebView) web.getWebView().getView();
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        waitFor("the subject told to the page", () -> loadedUrl(web).startsWith("javascript:handleInitData('"));
    }

    private static MainActivity kaChaTab() {
        return kaChaTab(STUDENT);
    }

    private static MainActivity kaChaTab(long userId) {
        MainActivity main = LoggedInApp.start(userId);
        main.findViewById(R.id.main_tab_kaCha).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager_main)).getCurrentItem());
        waitFor("the ka-cha token", () -> !OrangeLocalInfo.INSTANCE.geKaChaToken().isEmpty());
        return main;
    }

    /** The URL the web view (the X5 view in the group, or the view itself) loaded last. */
    private static String loadedUrl(View view) {
        X5WebView x5 = view instanceof X5WebView ? (X5WebView) view
                : (X5WebView) ((android.view.ViewGroup) view).getChildAt(0);
        String url = shadowOf((android.webkit.WebView) x5.getWebView().getView()).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    /** A photo of a white page with two questions: two dark bands parted by blank rows. */
    private static File page() throws Exception {
        BufferedImage image = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 480, 640);
        g.setColor(Color.BLACK);
        g.fillRect(40, 80, 400, 120);
        g.fillRect(40, 360, 300, 160);
        g.dispose();
        File file = File.createTempFile("kacha-page", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The user's wrong book as the server keeps it. */
    private static List<JsonObject> wrongBook(long userId) {
        StandInState state = StandInServer.get().state;
        synchronized (state) {
            return state.where("kachaWrongBook", "userId", userId);
        }
    }
}
