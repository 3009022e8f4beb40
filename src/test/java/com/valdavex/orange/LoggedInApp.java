package com.valdavex.orange;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.netease.nimlib.sdk.StandInLink;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.model.entity.UserInfoBean;
import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.api.BaseRetrofitClient;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The app started from its launcher by a user who used it before (consent given, welcome seen,
 * still logged in with a session of the stand-in server), up to the main screen with the user's
 * data read again from the server; and the waits and look-ups that the app's tests share.
 */
public final class LoggedInApp {
    private LoggedInApp() {
    }

    public static MainActivity start(long userId) {
        StandInServer server = StandInServer.start();
        LocalInfo.saveRemoteData("CLEAR_DATA", "success");
        LocalInfo.saveRemoteData("AGREED_PRIVACY_POLICY", true);
        LocalInfo.saveRemoteData("AGREED_MOB_POLICY", true);
        LocalInfo.saveRemoteData("FIRST_USE", true);
        LocalInfo.saveLogin(true, server.state.openSession(userId));
        LocalInfo.saveUserId(userId);
        Application app = RuntimeEnvironment.getApplication();
        // nor is the IM link of an earlier test's login there in a new process
        StandInLink.logoutNow();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(activityClass(launch), launch).setup();
        waitFor("the main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        MainActivity main = started(MainActivity.class);
        waitFor("the user's data", () -> UserInfoBean.Companion.get().getUserId() == userId);
        return main;
    }

    /**
     * Runs the main looper, its clock going on 10 ms a turn, until the condition holds (the server
     * answers on other threads).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier condition) {
        waitFor("the condition", condition);
    }

    /** A second later, as a person taps again (single-tap buttons ignore a tap within a second). */
    public static void later() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    /** The activity the app started last (from any context), built and shown. */
    public static <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started: " + intent,
                intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The first fragment of the type shown in the activity (at any depth). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity, type, any -> true);
    }

    /** The first fragment of the type shown in the activity (at any depth) that the test accepts. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<T> accept) {
        T found = find(activity.getSupportFragmentManager(), type, accept);
        assertTrue("no " + type.getSimpleName(), found != null);
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type, Predicate<T> accept) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && accept.test(type.cast(fragment))) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type, accept);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : views(view, TextView.class)) {
            if (text.getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The views of the type under the view, itself included. */
    public static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Fetches a page as a web view would, through the setting. */
    public static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BaseRetrofitClient.toServerUrl(url)).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** An installed package as the package manager lists it. */
    public static PackageInfo packageInfo(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }
}
