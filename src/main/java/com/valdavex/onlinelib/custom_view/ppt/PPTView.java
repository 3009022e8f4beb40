/*
 * A SurfaceView with a white background that, on each onDraw, draws a held courseware bitmap
 * scaled to fit through drawBackground. The bitmap and the layout numbers top and width are
 * package-visible fields that drawBackground reads. reset recycles the bitmap and drops the
 * reference, so later draws paint nothing over the background.
 */
package com.valdavex.onlinelib.custom_view.ppt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class PPTView extends SurfaceView {
    private int bgColor = Color.WHITE;
    private boolean isPPT = false;
    private Context mContext;

    public PPTView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PPTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public PPTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Shared by all three constructors, so every way of building the view applies the same
     * background colour.
     */
    private void init() {
        setBackgroundColor(bgColor);
    }

    public void setPPT(String coursewareSavePath) {
    }

    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
    }

    /**
     * top is added to the vertical draw position. width is the box the bitmap is fitted into and
     * is read from this field, not from getWidth(). height is overwritten from getHeight() on
     * every draw.
     */
    float top;
    float width;
    float height;
    Bitmap coursewareBitmap;

    // Draws the courseware bitmap scaled to fit, centred along the axis with spare room
    public void drawBackground(Canvas canvas) {
        if (coursewareBitmap != null) {
            height = getHeight();
            float drawLeft = 0;
            float drawTop = top;
            float drawWidth = 0;
            float drawHeight = 0;
            // Compares how much each side must shrink, and the larger ratio limits the fit.
            // Example in an 800x600 box: a 1600x900 bitmap gives 2.0 against 1.5, so drawWidth is
            // 800, drawHeight is 450 and drawTop gains 75. A 600x900 bitmap gives 0.75 against
            // 1.5, so drawHeight is 600, drawWidth is 400 and drawLeft is 200.
            if (coursewareBitmap.getWidth() / (width * 1.0f) > coursewareBitmap.getHeight() / (height * 1.0f)) {
                drawWidth = width;
                drawHeight = (int) (drawWidth / coursewareBitmap.getWidth() * coursewareBitmap.getHeight());
                drawTop += (height - drawHeight) / 2;
            } else {
                drawHeight = height;
                drawWidth = (int) (drawHeight / coursewareBitmap.getHeight() * coursewareBitmap.getWidth());
                drawLeft = (width - drawWidth) / 2;
            }

            Rect dst = new Rect((int) drawLeft, (int) drawTop, (int) (drawLeft + drawWidth), (int) (drawTop + drawHeight));

            // A failing draw is printed and swallowed, so onDraw returns normally instead of
            // throwing.
            try {
                canvas.drawBitmap(coursewareBitmap, null, dst, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only a bitmap that is not yet recycled is recycled here. Clearing the field makes
     * drawBackground skip drawing until a new bitmap is stored.
     */
    public void reset() {
        if (coursewareBitmap != null && !coursewareBitmap.isRecycled()) {
            coursewareBitmap.recycle();
            coursewareBitmap = null;
        }
    }
}
