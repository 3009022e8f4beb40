/*
 * Stand-in for RxPicker (com.caimuhao:rxpicker, a customised fork, not served on the registry): the
 * EventBus event the picker posts when its camera cell is tapped, so the screen below can free the
 * camera. The stand-in picker has no camera cell (see RxPicker), so it never posts it.
 */
package com.caimuhao.rxpicker.bean;

public class CameraClickEvent {
}
