package com.dalnolio.digitalNote;

import android.bluetooth.BluetoothGattCharacteristic;

import java.io.IOException;

/**
 * Receives BLE service events and updates the controller. Unlike the broadcast receiver, it calls
 * the callback directly rather than going through mHandler.
 */
class DigitalNoteServiceCallBack extends BluetoothLeServiceCallBack {
    final DigitalNoteController controller;

    DigitalNoteServiceCallBack(DigitalNoteController digitalNoteController) {
        this.controller = digitalNoteController;
    }

    public void bluetoothServiceStatusCallBack(String action) {
        // 65535 marks an action with no match. The hash only picks a candidate and equals confirms
        // it, since different strings can share a hash. Actions with no match reach default and
        // are ignored.
        char c = 65535;
        switch (action.hashCode()) {
            case -1943362854:
                if (action.equals("com.usi.btLE.ACTION_GATT_CONNECTED")) {
                    c = 0;
                    break;
                }
                break;
            case -1864031062:
                if (action.equals("com.usi.btLE.ACTION_GATT_DISCONNECTED")) {
                    c = 1;
                    break;
                }
                break;
            case -1438888070:
                if (action.equals("com.usi.btLE.ACTION_GATT_SERVICES_DISCOVERED")) {
                    c = 2;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                // Service discovery is requested only on a connected event that arrives while not
                // yet connected. isConnect is set afterwards, so repeated connected events do not
                // rediscover.
                if (!(this.controller.bleService == null || this.controller.isConnect)) {
                    this.controller.bleService.discoverService();
                }
                this.controller.isConnect = true;
                // A Thread can be started only once. After it ends, isAlive is false and start
                // throws IllegalThreadStateException, which this catch absorbs.
                try {
                    if (!this.controller.scheduleThread.isAlive()) {
                        this.controller.scheduleThread.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.controller.callback.onConnectStatusChanged(action);
                this.controller.isDeviceStatus = true;
                return;
            case 1:
                if (this.controller.onUploadTimer != null) {
                    this.controller.onUploadTimer.cancel();
                    this.controller.onUploadTimer.purge();
                }
                this.controller.isConnect = false;
                this.controller.scheduleThread.isAlive();
                this.controller.callback.onConnectStatusChanged(action);
                this.controller.isDeviceStatus = false;
                return;
            case 2:
                this.controller.callback.onConnectStatusChanged(action);
                this.controller.isDeviceStatus = true;
                return;
            default:
                return;
        }
    }

    public void bluetoothServiceRealTimeCallBack(BluetoothGattCharacteristic characteristic) {
        this.controller.parsingBleData(characteristic.getValue(), this.controller.discoverPoint);
        this.controller.mHandler.sendEmptyMessage(1004);
    }

    public void bluetoothServiceCommandNotifyCallBack(BluetoothGattCharacteristic characteristic) {
        this.controller.parsingCommand(characteristic.getValue());
    }

    public void bluetoothServiceFileTransferCallBack(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        try {
            // Every packet is appended for the CRC, whether or not upload status is being tracked.
            this.controller.crcbyteStream.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.controller.isOnUploadStatus) {
            // Hex text of each packet accumulates until the status task's next tick clears it.
            DigitalNoteController.speedOfUploadFileStr = this.controller.toHexadecimal(value) + DigitalNoteController.speedOfUploadFileStr;
            if (DigitalNoteController.speedOfUploadFileStr != null) {
                this.controller.uploadStatus.setSpeedOfUploadFileStr(DigitalNoteController.speedOfUploadFileStr);
            }
            this.controller.uploadStatus.setTotalSizeOfUploadFile(this.controller.totalSizeOfUploadFile);
            // The flag is cleared after scheduling so the status task is scheduled once; a
            // TimerTask cannot be scheduled twice.
            if (this.controller.isOnuploadStatusStartSchedule) {
                this.controller.onUploadTimer.schedule(this.controller.uploadStatus, 0, 1000);
                this.controller.isOnuploadStatusStartSchedule = false;
            }
        }
    }
}
