/*
 * Integer codes for whiteboard control modes, numbered 0, 1 and 2 in sequence.
 */
package com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.widget;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WhiteControlCode {

    /**
     * IntDef with source retention lets lint check that a WhiteControlMode value is one of these
     * three constants.
     */
    @IntDef({
            INIT,
            RESET,
            CHECK_STUDENT_TOUCH_PPT,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WhiteControlMode {
    }

    public final static int INIT = 0;
    public final static int RESET = INIT + 1;

    public final static int CHECK_STUDENT_TOUCH_PPT = RESET + 1;

}
