/*
 * Keeps recently added drawing actions visible for about three seconds. addDrawJob stamps each
 * action with the time it was added and arms a 3000 ms main-thread timer, and drawJob paints every
 * cached action onto the given canvas. When the timer fires, it removes entries at least 3000 ms
 * old, invalidates the DoodleView and rearms itself while any entries remain. The cache keeps
 * insertion order, so actions paint in the order they were first added.
 */
package com.valdavex.onlinelib.custom_view.board.doodle.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;

import com.zenbetor.me2.library.utils.Check;
import com.valdavex.onlinelib.custom_view.board.doodle.DoodleView;
import com.valdavex.onlinelib.custom_view.board.doodle.action.Action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveDrawDelayRemoveManager {
    private final int TIMER_TASK_PERIOD = 3000;

    private boolean isWriting;

    private Handler handler;
    private Map<Action, Long> drawJobCache = new LinkedHashMap<>();

    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(timerTask);
            isWriting = false;

            Long currentTime = System.currentTimeMillis();
            Iterator<Map.Entry<Action, Long>> iterator = drawJobCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Action, Long> next = iterator.next();
                // Example: an action added at 1000 ms is removed by a run at 4000 ms or later. One
                // added at 2500 ms survives a run at 4000 ms and waits for the next cycle, so an
                // entry can stay close to six seconds.
                if (currentTime - next.getValue() >= TIMER_TASK_PERIOD) {
                    iterator.remove();
                }
            }

            if (doodleView != null) {
                doodleView.postInvalidate();
            }
            // Rearming only while entries remain lets the timer stop by itself once the cache is
            // empty.
            if (drawJobCache.size() >= 1) {
                startTimer();
            }
        }
    };

    private DoodleView doodleView;

    private LiveDrawDelayRemoveManager() {
    }

    public LiveDrawDelayRemoveManager(Context context, DoodleView doodleView) {
        this.doodleView = doodleView;
        handler = new Handler(context.getMainLooper());
    }

    public void clearJob() {
        drawJobCache.clear();
    }

    public void destroy() {
        drawJobCache.clear();
        handler.removeCallbacks(timerTask);
        handler = null;
    }

    private void startTimer() {
        if (handler == null) {
            return;
        }
        if (!isWriting) {
            handler.postDelayed(timerTask, TIMER_TASK_PERIOD);
        }
        isWriting = true;
    }

    /**
     * 触发绘图机制
     */
    public void addDrawJob(Action action) {
        // Re-adding a cached action refreshes its timestamp but keeps its original place in the
        // paint order.
        drawJobCache.put(action, System.currentTimeMillis());
        startTimer();
    }

    public void drawJob(Canvas canvas) {
        if (!Check.isEmpty(drawJobCache)) {
            // Iterates over a copy of the keys, so changes to the cache while actions draw do not
            // disturb the loop.
            for (Action action : new ArrayList<>(drawJobCache.keySet())) {
                if (action != null) {
                    action.onDraw(canvas);
                }
            }
        }
    }
}
