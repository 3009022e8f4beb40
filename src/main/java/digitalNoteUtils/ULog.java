package digitalNoteUtils;

import android.util.Log;

/**
 * The pen SDK's log: messages go to the Android log under the caller's class name.
 */
public class ULog {
    private ULog() {
    }

    public static void i(Object tag, String msg) {
        Log.i(tag == null ? "DigitalNote" : tag.getClass().getSimpleName(), msg);
    }
}
