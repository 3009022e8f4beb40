package com.zenbetor.me2.library.customView.SignView;

/**
 * A touch point of the signature and the time it was taken.
 */
class TimedPoint {

    final float x;
    final float y;
    private final long timestamp;

    TimedPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Speed from the earlier point to this one, in pixels per millisecond (points taken within
     * the same millisecond count one millisecond apart).
     */
    float velocityFrom(TimedPoint start) {
        long elapsed = Math.max(1, timestamp - start.timestamp);
        return (float) Math.hypot(x - start.x, y - start.y) / elapsed;
    }
}
