package com.dalnolio.digitalNote;

import android.os.Handler;
import android.os.Message;

/**
 * Delivers controller results to the callback on the looper of the thread that created this
 * Handler. The implicit no-argument super constructor binds it there.
 */
class DigitalNoteHandler extends Handler {
    final DigitalNoteController controller;

    DigitalNoteHandler(DigitalNoteController digitalNoteController) {
        this.controller = digitalNoteController;
    }

    public void handleMessage(Message msg) {
        // Codes without a case are ignored. This includes 1005, 1009, 1012 and 1016, which the
        // broadcast receiver sends.
        switch (msg.what) {
            case 1000:
                this.controller.callback.onConnectStatusChanged("com.usi.btLE.ACTION_GATT_CONNECTED");
                return;
            case 1001:
                this.controller.callback.onConnectStatusChanged("com.usi.btLE.ACTION_GATT_DISCONNECTED");
                return;
            case 1002:
                this.controller.callback.onConnectStatusChanged("com.usi.btLE.ACTION_GATT_SERVICES_DISCOVERED");
                return;
            case 1004:
                this.controller.callback.onDrawPointNotify();
                return;
            case 1010:
                // For file transfer, arg1 of 1 means success. The status codes below treat arg1 of
                // 0 as true.
                this.controller.callback.onFileTransferResult(msg.arg1 == 1);
                return;
            case 1014:
                // obj must be an Integer for this code. The toString cases need a non-null obj.
                this.controller.callback.onDeviceTimeNotify((Integer) msg.obj);
                return;
            case 1015:
                this.controller.callback.onGetDeviceName(this.controller.deviceName);
                return;
            case 1017:
                this.controller.callback.onMCUVersionRead(msg.obj.toString());
                return;
            case 1018:
                // arg2 of 1 maps to true for the second battery argument.
                this.controller.callback.onBatteryStateRead(msg.arg1, msg.arg2 == 1);
                return;
            case 1020:
                this.controller.callback.onBLEVersionRead(msg.obj.toString());
                return;
            case 1021:
                this.controller.callback.onFileCountNotify(msg.arg1);
                return;
            case 1022:
                // This code reports a count of -1 instead of reading arg1.
                this.controller.callback.onFileCountNotify(-1);
                return;
            case 1025:
                this.controller.callback.onSetDigitalNoteTimeStatus(msg.arg1 == 0);
                return;
            case 1026:
                this.controller.callback.onSetNameStatus(msg.arg1 == 0);
                return;
            case 1032:
                this.controller.callback.isUploadModel();
                return;
            case 1033:
                this.controller.callback.isRealTimeModel();
                return;
            case 1036:
                this.controller.callback.onFileEncryptionNotify(msg.arg1 == 0);
                return;
            case 1037:
                this.controller.callback.onFileEncryptionNotify(msg.arg1 == 0);
                return;
            case 1038:
                this.controller.callback.queryFileEncryptionStatusNotify(msg.arg1 == 0);
                return;
            case 1039:
                this.controller.callback.queryFileEncryptionStatusNotify(msg.arg1 == 0);
                return;
            case 1040:
                this.controller.callback.getTransferFileTotalSize(msg.obj.toString());
                return;
            case 1041:
                this.controller.callback.onQuerySnNumber(msg.obj.toString());
                return;
            case 1042:
                this.controller.callback.queryUSBStates(msg.arg1 == 0);
                return;
            case 1043:
                this.controller.callback.getFileTransferedDateTime(msg.obj.toString());
                return;
            case 1044:
                // obj must read as a decimal integer, or parseInt throws NumberFormatException on
                // this looper thread.
                this.controller.callback.getPageNumberCallback(Integer.parseInt(msg.obj.toString()));
                return;
            default:
                return;
        }
    }
}
