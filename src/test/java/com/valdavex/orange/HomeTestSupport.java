package com.valdavex.orange;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/** What the home and choice tests share: a saved session, waiting for the server, lists and screens. */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** The state of a user who logged in before: the session's token and the user's grade on the device. */
    static void savedSession(long userId, int gradeId, String gradeName) {
        StandInServer server = StandInServer.start();
        String token;
        synchronized (server.state) {
            token = server.state.openSession(userId);
        }
        LocalInfo.saveLogin(true, token);
        LocalInfo.saveUserId(userId);
        com.valdavex.orange.model.entity.UserInfoBean.Companion.saveGrade(gradeId, gradeName, false);
    }

    /** The activity the app started last, built and shown. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = startedIntent(type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        return controller.get();
    }

    /** The intent of the activity the app started next, which must be of this type. */
    static Intent startedIntent(Class<? extends Activity> type) {
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        assertNotNull("no activity started", intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    /** The list's rows as text, one each. */
    @SuppressWarnings("unchecked")
    static <T> List<String> rows(XRecyclerView list, Function<T, String> text) {
        List<String> rows = new ArrayList<>();
        for (Object item : list.getAdapter().getData()) {
            rows.add(text.apply((T) item));
        }
        return rows;
    }

    /** Scrolls the list to the row and gives the row's view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The first view with this id under the root (a list's rows share their ids). */
    static View find(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
