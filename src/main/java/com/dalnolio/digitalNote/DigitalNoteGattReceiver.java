package com.dalnolio.digitalNote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import digitalNoteUtils.ULog;

import java.io.IOException;

/**
 * Maps BLE service broadcasts to controller actions. Results meant for the callback are posted as
 * mHandler message codes instead of being delivered here.
 */
class DigitalNoteGattReceiver extends BroadcastReceiver {
    final DigitalNoteController controller;

    DigitalNoteGattReceiver(DigitalNoteController digitalNoteController) {
        this.controller = digitalNoteController;
    }

    public void onReceive(Context context, Intent intent) {
        ULog.i(this, "intent.getAction = " + intent.getAction());
        String action = intent.getAction();
        // 65535 marks an action with no match and falls to default. The hash only picks a
        // candidate and equals confirms it. Codes 3 and 11 are never assigned.
        char c = 65535;
        switch (action.hashCode()) {
            case -2091727999:
                if (action.equals("com.usi.btLE.ACTION_GATT_SEND_COMPLETE")) {
                    c = 8;
                    break;
                }
                break;
            case -1943362854:
                if (action.equals("com.usi.btLE.ACTION_GATT_CONNECTED")) {
                    c = 4;
                    break;
                }
                break;
            case -1864031062:
                if (action.equals("com.usi.btLE.ACTION_GATT_DISCONNECTED")) {
                    c = 5;
                    break;
                }
                break;
            case -1438888070:
                if (action.equals("com.usi.btLE.ACTION_GATT_SERVICES_DISCOVERED")) {
                    c = 6;
                    break;
                }
                break;
            case -1308306074:
                if (action.equals("com.usi.btLE.ACTION_GATT_SEND_FAIL")) {
                    c = 7;
                    break;
                }
                break;
            case -1307910583:
                if (action.equals("com.usi.btLE.ACTION_GATT_SEND_SIZE")) {
                    c = 2;
                    break;
                }
                break;
            case -1002455900:
                if (action.equals("com.usi.btLE.NOTIFY_UPLOAD")) {
                    c = 14;
                    break;
                }
                break;
            case -799041174:
                if (action.equals("com.usi.btLE.ACTION_DATA_AVAILABLE")) {
                    c = 0;
                    break;
                }
                break;
            case -763111466:
                if (action.equals("com.usi.btLE.DEVICE_INFORMATION")) {
                    c = 1;
                    break;
                }
                break;
            case -143506755:
                if (action.equals("com.usi.btLE.NOTIFY_UPLOAD_STOP")) {
                    c = 15;
                    break;
                }
                break;
            case 116291443:
                if (action.equals("com.usi.btLE.NOTIFY_DATA_UPLOAD")) {
                    c = 10;
                    break;
                }
                break;
            case 562628496:
                if (action.equals("com.usi.btLE.COMMAND_NOTIFY")) {
                    c = 9;
                    break;
                }
                break;
            case 944972619:
                if (action.equals("com.usi.btLE.NOTIFY_REAL_TIME")) {
                    c = 12;
                    break;
                }
                break;
            case 1116204150:
                if (action.equals("com.usi.btLE.NOTIFY_REAL_TIME_STOP")) {
                    c = 13;
                    break;
                }
                break;
        }
        byte[] fileTransferPacket;
        switch (c) {
            case 0:
                this.controller.parsingBleData(intent.getByteArrayExtra("com.usi.btLE.EXTRA_DATA"), this.controller.discoverPoint);
                this.controller.mHandler.sendEmptyMessage(1004);
                return;
            case 1:
                this.controller.deviceInfo = this.controller.bleService.getDeviceInformation();
                this.controller.mHandler.sendEmptyMessage(1005);
                return;
            case 2:
                // When the extra is missing it defaults to 1, giving a count of 2. Otherwise the
                // count is the reported value plus one.
                this.controller.upLoadTransferCount = intent.getIntExtra("com.usi.btLE.EXTRA_DATA", 1) + 1;
                this.controller.mHandler.sendEmptyMessage(1009);
                return;
            case 4:
                // Discovery is requested only if not already connected. isConnect is set after the
                // check, so repeated connected broadcasts do not rediscover.
                if (!(this.controller.bleService == null || this.controller.isConnect)) {
                    this.controller.bleService.discoverService();
                }
                this.controller.isConnect = true;
                // A Thread can be started only once. Once finished, isAlive is false and start
                // throws IllegalThreadStateException, caught here.
                try {
                    if (!this.controller.scheduleThread.isAlive()) {
                        this.controller.scheduleThread.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.controller.mHandler.sendEmptyMessage(1000);
                this.controller.isDeviceStatus = true;
                return;
            case 5:
                if (this.controller.onUploadTimer != null) {
                    this.controller.onUploadTimer.cancel();
                    this.controller.onUploadTimer.purge();
                }
                this.controller.isConnect = false;
                this.controller.scheduleThread.isAlive();
                this.controller.mHandler.sendEmptyMessage(1001);
                this.controller.isDeviceStatus = false;
                return;
            case 6:
                this.controller.mHandler.sendEmptyMessage(1002);
                this.controller.isDeviceStatus = true;
                return;
            case 7:
                // Failure is posted before disconnecting.
                this.controller.mHandler.sendEmptyMessage(1012);
                this.controller.digitalNoteDisconnect();
                return;
            case 8:
                ULog.i(this, "ACTION_GATT_SEND_COMPLETE");
                this.controller.mHandler.sendEmptyMessage(1016);
                // The file-end command is written before the CRC packet, with a 1 ms pause between
                // the two writes. The CRC packet is built from CRCCheck as it stands at this
                // point.
                this.controller.bleService.writeCharacteristic(DigitalNoteController.SERVICE_COMMAND, DigitalNoteController.CHARACTERISTIC_COMMAND_WRITE, null, DigitalNoteController.firmwareFileEnd());
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                this.controller.bleService.writeCharacteristic(DigitalNoteController.SERVICE_COMMAND, DigitalNoteController.CHARACTERISTIC_COMMAND_WRITE, null, DigitalNoteController.setCRCPacket(this.controller.CRCCheck));
                return;
            case 9:
                fileTransferPacket = intent.getByteArrayExtra("com.usi.btLE.EXTRA_DATA");
                ULog.i(this, "Command");
                this.controller.parsingCommand(fileTransferPacket);
                return;
            case 10:
                fileTransferPacket = intent.getByteArrayExtra("com.usi.btLE.EXTRA_DATA");
                try {
                    // Every packet is appended for the CRC, even when upload status is not being
                    // tracked.
                    this.controller.crcbyteStream.write(fileTransferPacket);
                } catch (IOException e22) {
                    e22.printStackTrace();
                }
                if (this.controller.isOnUploadStatus) {
                    // Hex text of each packet accumulates until the status task's next tick resets
                    // it.
                    DigitalNoteController.speedOfUploadFileStr = this.controller.toHexadecimal(fileTransferPacket) + DigitalNoteController.speedOfUploadFileStr;
                    if (DigitalNoteController.speedOfUploadFileStr != null) {
                        this.controller.uploadStatus.setSpeedOfUploadFileStr(DigitalNoteController.speedOfUploadFileStr);
                    }
                    this.controller.uploadStatus.setTotalSizeOfUploadFile(this.controller.totalSizeOfUploadFile);
                    // Cleared after scheduling so the status task is scheduled only once; a
                    // TimerTask cannot be scheduled twice.
                    if (this.controller.isOnuploadStatusStartSchedule) {
                        this.controller.onUploadTimer.schedule(this.controller.uploadStatus, 0, 1000);
                        this.controller.isOnuploadStatusStartSchedule = false;
                        return;
                    }
                    return;
                }
                return;
            case 12:
                // status records the request before the mode-switch command is written.
                this.controller.status = "ASK_REAL_TIME";
                ULog.i(this, "START_REAL_TIME");
                this.controller.bleService.writeCharacteristic(DigitalNoteController.SERVICE_COMMAND, DigitalNoteController.CHARACTERISTIC_COMMAND_WRITE, null, DigitalNoteController.switchModeToRealTime());
                return;
            case 13:
                ULog.i(this, "NOTIFY_REAL_TIME_STOP");
                // Points collected during real-time mode are dropped when it stops.
                this.controller.discoverPoint.clear();
                this.controller.mode = "NO DEFINE MODE";
                // The current schedule is removed before it is started again.
                this.controller.removeSchedule();
                this.controller._runSchedule();
                return;
            case 14:
                this.controller.status = "ASK_UPLOAD";
                this.controller.bleService.writeCharacteristic(DigitalNoteController.SERVICE_COMMAND, DigitalNoteController.CHARACTERISTIC_COMMAND_WRITE, null, DigitalNoteController.switchModeToUpload());
                ULog.i(this, "NOTIFY_UPLOAD -- status = " + this.controller.status);
                return;
            case 15:
                ULog.i(this, "NOTIFY_UPLOAD_STOP");
                this.controller.mode = "NO DEFINE MODE";
                // The current schedule is removed before it is started again.
                this.controller.removeSchedule();
                this.controller._runSchedule();
                return;
            default:
                return;
        }
    }
}
