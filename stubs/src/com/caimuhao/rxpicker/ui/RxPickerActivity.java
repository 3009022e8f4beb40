/*
 * Stand-in for RxPicker (com.caimuhao:rxpicker, a customised fork, not served on the registry): the
 * picker's screen, which the app closes by class (ActivityUtils.finishActivity). The stand-in
 * picker shows no screen (see RxPicker), so nothing starts this one.
 */
package com.caimuhao.rxpicker.ui;

import android.app.Activity;

public class RxPickerActivity extends Activity {
}
