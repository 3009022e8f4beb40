/*
 * Coalesces redraw requests for a DrawView: each drawJob call arms one 60 ms callback on the main
 * looper if none is pending. When the callback fires it clears the pending flag and posts an
 * invalidate, so a burst of calls yields a single redraw. After destroy drops the handler, later
 * calls do nothing.
 */
package com.valdavex.onlinelib.custom_view.board.doodle.draw;

import android.content.Context;
import android.os.Handler;

import com.valdavex.onlinelib.custom_view.board.doodle.DrawView;

public class DrawManager {
    private final int TIMER_TASK_PERIOD = 60;

    private boolean isWriting;

    private Handler handler;
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(timerTask);
            isWriting = false;

            drawView.postInvalidate();
        }
    };

    private DrawView drawView;

    private DrawManager() {
    }

    public DrawManager(Context context, DrawView drawView) {
        this.drawView = drawView;
        handler = new Handler(context.getMainLooper());
    }

    public void destroy() {
        handler.removeCallbacks(timerTask);
        handler = null;
    }

    private void startTimer() {
        if (handler == null) {
            return;
        }
        // Only the first call of a burst posts the callback; calls made while it is pending just
        // keep the flag set.
        if (!isWriting) {
            handler.postDelayed(timerTask, TIMER_TASK_PERIOD);
        }
        isWriting = true;
    }

    /**
     * 触发绘图机制
     */
    public void drawJob() {
        startTimer();
    }
}
