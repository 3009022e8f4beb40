package com.valdavex.orange;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdavex.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -Pstart test): the host's part only. It starts the stand-in server (which
 * points the setting at itself), launches the app's launcher activity under Robolectric and follows
 * each activity the app starts by itself. Where the splash asks a new user's consent, it prints
 * that screen (target/start-consent.png) and agrees, as the user does; then it prints the screen
 * it reaches (the activity, its visible texts and a dialog it shows) and saves its PNG
 * (target/start-app.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private Application app;

    @Test
    public void start() throws Exception {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Activity shown = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Dialog consent = showingDialog();
        if (consent != null && consent.findViewById(R.id.click_agreedPolicy) != null) {
            show(shown, consent, "target/start-consent.png");
            consent.findViewById(R.id.click_agreedPolicy).performClick();
            System.out.println("agreed");
            shown = follow(waitForNext());
        }
        show(shown, showingDialog(), "target/start-app.png");
    }

    /** Opens each activity the app starts, up to the one after which it starts none by itself. */
    private Activity follow(Intent next) throws Exception {
        Activity shown = null;
        for (int hops = 0; next != null && hops < 10; hops++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, next).setup().visible().get();
            next = waitForNext();
        }
        return shown;
    }

    /** The app's own timers and the stand-in server's answers get up to 5 s to lead on. */
    private Intent waitForNext() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 50 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return next;
    }

    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Prints the screen and saves its PNG, with the dialog over it drawn in the middle. */
    private static void show(Activity shown, Dialog dialog, String file) throws IOException {
        System.out.println("activity: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        print(root, "  ");
        View dialogRoot = dialog != null ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            System.out.println("dialog:");
            print(dialogRoot, "  ");
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null) {
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - dialogRoot.getWidth()) / 2f, (bitmap.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        File png = new File(System.getProperty("basedir", "."), file);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
