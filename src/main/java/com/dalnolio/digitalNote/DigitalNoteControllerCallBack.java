package com.dalnolio.digitalNote;

/**
 * What DigitalNoteController tells its user, on the thread that made the controller; override the events
 * you need (each does nothing here).
 */
public class DigitalNoteControllerCallBack {
    /** A DigitalNoteConnectorInfo action: connected, disconnected or services discovered. */
    public void onConnectStatusChanged(String connectStatus) {
    }

    /** New points are ready: DigitalNoteController.getNewestPointArray. */
    public void onDrawPointNotify() {
    }

    public void getButtonCallback(String button) {
    }

    public void onFileTransferResult(boolean success) {
    }

    public void onDeviceTimeNotify(Integer seconds) {
    }

    public void onGetDeviceName(String name) {
    }

    public void onMCUVersionRead(String version) {
    }

    public void onBatteryStateRead(int level, boolean charging) {
    }

    public void onBLEVersionRead(String version) {
    }

    public void onFileCountNotify(int count) {
    }

    public void onSetDigitalNoteTimeStatus(boolean success) {
    }

    public void onSetNameStatus(boolean success) {
    }

    /** The pen switched to upload mode. */
    public void isUploadModel() {
    }

    /** The pen switched to real-time mode. */
    public void isRealTimeModel() {
    }

    public void onFileEncryptionNotify(boolean success) {
    }

    public void queryFileEncryptionStatusNotify(boolean encrypted) {
    }

    public void getTransferFileTotalSize(String size) {
    }

    public void onQuerySnNumber(String sn) {
    }

    public void queryUSBStates(boolean connected) {
    }

    public void getFileTransferedDateTime(String dateTime) {
    }

    public void getPageNumberCallback(int page) {
    }

    /** Upload speed (bytes a second), estimated percentage and total size; -1 when the size is unknown. */
    public void onUploadStatusNotify(float speed, float percentage, float totalSize) {
    }
}
