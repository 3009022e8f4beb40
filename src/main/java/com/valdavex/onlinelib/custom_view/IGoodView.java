/*
 * Declares constant defaults only: a duration of 800, empty black text of size 16, a distance of
 * 60, a Y delta going from 0 to 60, and alpha going from 1.0 to 0.0.
 */
package com.valdavex.onlinelib.custom_view;

import android.graphics.Color;

public interface IGoodView {
    
    final static int DURATION = 800;
    final static String TEXT = "";
    final static int TEXT_SIZE = 16;
    final static int TEXT_COLOR = Color.BLACK;
    final static int DISTANCE = 60;
    final static int FROM_Y_DELTA = 0;
    final static int TO_Y_DELTA = 60;
    final static float FROM_ALPHA = 1.0f;
    final static float TO_ALPHA = 0.0f;
}
