package com.valdavex.orange.function.main.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.valdavex.orange.LoggedInApp;
import com.valdavex.orange.R;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.standin.StandInServer;

/** What the mine tests share: the app started by a logged-in user on the mine tab, the server's user. */
final class MineRun {
    private MineRun() {
    }

    /** The app started by the user, who taps the mine tab. */
    static MainActivity mineTab(long userId) {
        MainActivity main = LoggedInApp.start(userId);
        main.findViewById(R.id.main_tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * A tap, as a person taps after the screen settled: ButterKnife's click handlers take no tap
     * until the main looper has run after the last one.
     */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The user's record on the stand-in server. */
    static JsonObject serverUser(long userId) {
        StandInServer server = StandInServer.start();
        synchronized (server.state) {
            return server.state.first("users", "userId", userId).deepCopy();
        }
    }
}
