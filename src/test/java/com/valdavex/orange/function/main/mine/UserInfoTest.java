/*
 * Robolectric tests of editing a user's info from the mine tab: the avatar, the nickname, the
 * teacher introduction and the certification application. Pictures are drawn in memory with AWT,
 * written to a temp JPEG file and handed to the app through the orange.picker.image and
 * orange.camera.image system properties, which tearDown clears after each test. Photo flows go
 * through choose, which opens a row's dialog and taps the album or camera choice. The avatar flow
 * then runs the crop activity by hand and passes its result back. Results are checked on both
 * sides, in the app's UserInfoBean and in the server's records read through serverUser, MineApi
 * and StandInServer.
 */
package com.valdavex.orange.function.main.mine;

import static com.valdavex.orange.LoggedInApp.started;
import static com.valdavex.orange.LoggedInApp.waitFor;
import static com.valdavex.orange.function.main.mine.MineRun.mineTab;
import static com.valdavex.orange.function.main.mine.MineRun.serverUser;
import static com.valdavex.orange.function.main.mine.MineRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caimuhao.rxpicker.ui.CropActivity;
import com.valdavex.orange.R;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.function.main.mine.certification.CertificationActivity;
import com.valdavex.orange.function.main.mine.info.UserInfoActivity;
import com.valdavex.orange.function.main.mine.info.edit.EditInfoActivity;
import com.valdavex.orange.model.entity.UserInfoBean;
import com.valdavex.standin.MineApi;
import com.valdavex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * NATIVE graphics mode makes Robolectric decode and draw bitmaps with real Android graphics code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoTest {

    @After
    public void tearDown() {
        // System properties outlive a single test in the same JVM, so clearing them stops one
        // test's picture from reaching the next.
        System.clearProperty("orange.picker.image");
        System.clearProperty("orange.camera.image");
    }

    /** The picture the user picks from the album or takes by the camera (the RxPicker stand-in hands on this file). */
    private static void pick(int width, int height) throws IOException {
        // TYPE_INT_RGB has no alpha channel, which ImageIO's JPEG writer needs.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // The left half gets one colour and the right half another, so the picture is not
                // uniform. For a width of 300, columns 0 to 149 get the first colour.
                image.setRGB(x, y, x < width / 2 ? 0xFF8A00 : 0x3366CC);
            }
        }
        File file = File.createTempFile("picked", ".jpg");
        ImageIO.write(image, "jpg", file);
        // Both properties name the same file, so the album choice and the camera choice yield the
        // same picture.
        System.setProperty("orange.picker.image", file.getPath());
        System.setProperty("orange.camera.image", file.getPath());
    }

    /** Opens the photo choice of a row and chooses the album (tv_first) or the camera (tv_second). */
    private static void choose(View row, int choice) {
        tap(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, which is the one
        // the row tap opened.
        tap(dialog.findViewById(choice));
    }

    /** A picked photo, and then one taken by the camera, is cropped to a square, uploaded, saved as the avatar and kept by the server. */
    @Test
    public void avatarIsCroppedUploadedAndKept() throws Exception {
        // A 300 by 200 picture is not square, so the square check after cropping shows the crop
        // changed its shape.
        pick(300, 200);
        tap(mineTab(1010).findViewById(R.id.bg_user));
        UserInfoActivity info = started(UserInfoActivity.class);
        // tv_first picks from the album and tv_second uses the camera. Each pass gets its own crop
        // and upload, compared against the avatar that pass started with.
        choose(info.findViewById(R.id.labelItem_userPhoto), R.id.tv_first);
        cropToAvatar(info);
        choose(info.findViewById(R.id.labelItem_userPhoto), R.id.tv_second);
        cropToAvatar(info);
    }

    /** Crops the chosen photo on the crop screen, and checks the square avatar is uploaded and kept. */
    private static void cropToAvatar(UserInfoActivity info) throws IOException {
        // String.valueOf turns a null photo path into the text "null", so the comparison below
        // also works for a user with no avatar.
        String before = String.valueOf(UserInfoBean.Companion.get().getPhotoPath());
        // The crop screen's intent is recorded only after the app has handled the picked picture,
        // so the test waits for it.
        waitFor("the crop screen", () -> shadowOf(info).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toCrop = shadowOf(info).getNextStartedActivityForResult();
        // Robolectric does not run started activities itself, so CropActivity is built from the
        // recorded intent and brought to a visible state.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, toCrop.intent).setup().visible().get();
        // The done button is found by position, as the first child of the first child of the
        // content view. A change to that layout breaks this cast.
        Button done = (Button) ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        done.performClick();
        waitFor("the crop", crop::isFinishing);
        // The crop's result code and intent go back to UserInfoActivity under the original request
        // intent, as the system would deliver them on finish.
        shadowOf(info).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // The wait needs both a changed path and an https URL, so a changed value that is not yet
        // such a URL does not end it.
        waitFor("the new avatar", () -> !before.equals(UserInfoBean.Companion.get().getPhotoPath())
                && UserInfoBean.Companion.get().getPhotoPath().startsWith("https://"));
        String url = UserInfoBean.Companion.get().getPhotoPath();
        assertEquals(url, serverUser(1010).get("photoPath").getAsString());
        // The uploaded file is looked up by the URL's last path segment. For a URL ending in
        // /a/b.jpg that segment is b.jpg.
        byte[] uploaded = MineApi.uploadedFile(url.substring(url.lastIndexOf('/') + 1));
        assertNotNull("the avatar was not uploaded", uploaded);
        BufferedImage avatar = ImageIO.read(new ByteArrayInputStream(uploaded));
        // Equal sides show the avatar was cropped square, although the picture was 300 by 200.
        assertEquals(avatar.getWidth(), avatar.getHeight());
    }

    /** A new nickname (and a teacher's new introduction) is saved and shown when the info opens again. */
    @Test
    public void nicknameAndIntroductionAreKept() {
        MainActivity main = mineTab(1010);
        tap(main.findViewById(R.id.bg_user));
        UserInfoActivity info = started(UserInfoActivity.class);
        tap(info.findViewById(R.id.labelItem_nickName));
        EditInfoActivity edit = started(EditInfoActivity.class);
        ((EditText) edit.findViewById(R.id.et_info)).setText("Chen Xiaoxiao");
        // The toolbar subtitle acts as the save button, and the wait below ends when the edit
        // screen finishes.
        edit.getToolBarTVSubtitle().performClick();
        waitFor("the nickname saved", edit::isFinishing);
        assertEquals("Chen Xiaoxiao", serverUser(1010).get("nickname").getAsString());
        // Tapping the user row again starts a fresh UserInfoActivity, which must show the saved
        // nickname.
        tap(main.findViewById(R.id.bg_user));
        UserInfoActivity reopened = started(UserInfoActivity.class);
        assertEquals("Chen Xiaoxiao", ((TextView) reopened.findViewById(R.id.tv_nickName)).getText().toString());

        // The test then switches to user 1002, whose info screen shows the teacher introduction
        // row.
        main = mineTab(1002);
        tap(main.findViewById(R.id.bg_user));
        info = started(UserInfoActivity.class);
        assertEquals(View.VISIBLE, info.findViewById(R.id.labelItem_teacherIntro).getVisibility());
        tap(info.findViewById(R.id.labelItem_teacherIntro));
        edit = started(EditInfoActivity.class);
        ((EditText) edit.findViewById(R.id.et_info)).setText("Teaches maths and chess");
        edit.getToolBarTVSubtitle().performClick();
        waitFor("the introduction saved", edit::isFinishing);
        tap(main.findViewById(R.id.bg_user));
        reopened = started(UserInfoActivity.class);
        assertEquals("Teaches maths and chess", ((TextView) reopened.findViewById(R.id.tv_teacherIntro)).getText().toString());
        // The server keeps the introduction in the user record's context field.
        assertEquals("Teaches maths and chess", serverUser(1002).get("context").getAsString());
    }

    /** Three uploaded photos (two picked, one taken), a name and an ID card number apply for the teacher certification. */
    @Test
    public void certificationWithPhotosIsApplied() throws Exception {
        pick(320, 200);
        tap(mineTab(1003).findViewById(R.id.label_userItemCertification));
        CertificationActivity certification = started(CertificationActivity.class);
        // The three slots are filled in order, and only the third uses the camera choice.
        int[] slots = {R.id.fl_certificationFirst, R.id.fl_certificationSecond, R.id.fl_certificationThird};
        for (int slot : slots) {
            FrameLayout frame = certification.findViewById(slot);
            // the last photo is taken by the camera
            choose(frame, slot == R.id.fl_certificationThird ? R.id.tv_second : R.id.tv_first);
            // Child 1 of each slot frame is hidden once its photo has uploaded, so the loop waits
            // before moving on to the next slot.
            waitFor("the photo's upload", () -> frame.getChildAt(1).getVisibility() == View.GONE);
        }
        ((EditText) certification.findViewById(R.id.et_certificationRealName)).setText("Zhao Ming");
        ((EditText) certification.findViewById(R.id.et_certificationIdCard)).setText("11010519491231002X");
        tap(certification.findViewById(R.id.btn_submitCertification));
        waitFor("the application", certification::isFinishing);

        // The application is checked on the server: the user's authen field becomes 1.
        assertEquals(1, serverUser(1003).get("authen").getAsInt());
        StandInServer server = StandInServer.start();
        // The read holds the server state's monitor, the same lock the other helpers take when
        // reading that state.
        synchronized (server.state) {
            String photos = server.state.first("authens", "authenUserId", 1003).get("cardPhoto").getAsString();
            // cardPhoto holds the photo URLs joined by commas, three in all. The last segment of
            // each must name a file the server received.
            assertEquals(3, photos.split(",").length);
            for (String photo : photos.split(",")) {
                assertNotNull(photo, MineApi.uploadedFile(photo.substring(photo.lastIndexOf('/') + 1)));
            }
        }
    }
}
