/*
 * Stand-in for SmartCropper (me.pqpo:smartcropper, not served on the registry; the real one finds
 * a document's edges with native code that can't load here). It finds no edges: scan gives the
 * bitmap's own four corners, and crop cuts the rectangle that bounds the given points.
 */
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

public class SmartCropper {
    private SmartCropper() {
    }

    /** Sets up edge detection; there is none to set up here. */
    public static void buildImageDetector(Context context) {
    }

    /** The corners of the whole bitmap: top left, top right, bottom right, bottom left. */
    public static Point[] scan(Bitmap source) {
        int right = source.getWidth() - 1;
        int bottom = source.getHeight() - 1;
        return new Point[]{new Point(0, 0), new Point(right, 0), new Point(right, bottom), new Point(0, bottom)};
    }

    /** The part of source inside the bounding rectangle of points, clipped to the bitmap. */
    public static Bitmap crop(Bitmap source, Point[] points) {
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (Point p : points) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        left = Math.max(left, 0);
        top = Math.max(top, 0);
        right = Math.min(right, source.getWidth() - 1);
        bottom = Math.min(bottom, source.getHeight() - 1);
        return Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
    }
}
