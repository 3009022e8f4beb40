package com.dalnolio.digitalNote;

import android.bluetooth.BluetoothGattCharacteristic;

import java.io.IOException;

/**
 * Receives BLE service events and updates the controller. Unlike the broadcast receiver, it calls
 * the callback directly rather than going through mHandler.
 */
class DigitalNoteController$2 extends BluetoothLeServiceCallBack {
    final /* synthetic */ DigitalNoteController this$0;

    DigitalNoteController$2(DigitalNoteController digitalNoteController) {
        this.this$0 = digitalNoteController;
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
                if (!(this.this$0.bleService == null || this.this$0.isConnect)) {
                    this.this$0.bleService.discoverService();
                }
                this.this$0.isConnect = true;
                // A Thread can be started only once. After it ends, isAlive is false and start
                // throws IllegalThreadStateException, which this catch absorbs.
                try {
                    if (!this.this$0.scheduleThread.isAlive()) {
                        this.this$0.scheduleThread.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.this$0.callback.onConnectStatusChanged(action);
                this.this$0.isDeviceStatus = true;
                return;
            case 1:
                if (this.this$0.onUploadTimer != null) {
                    this.this$0.onUploadTimer.cancel();
                    this.this$0.onUploadTimer.purge();
                }
                this.this$0.isConnect = false;
                this.this$0.scheduleThread.isAlive();
                this.this$0.callback.onConnectStatusChanged(action);
                this.this$0.isDeviceStatus = false;
                return;
            case 2:
                this.this$0.callback.onConnectStatusChanged(action);
                this.this$0.isDeviceStatus = true;
                return;
            default:
                return;
        }
    }

    public void bluetoothServiceRealTimeCallBack(BluetoothGattCharacteristic characteristic) {
        this.this$0.parsingBleData(characteristic.getValue(), this.this$0.discoverPoint);
        this.this$0.mHandler.sendEmptyMessage(1004);
    }

    public void bluetoothServiceCommandNotifyCallBack(BluetoothGattCharacteristic characteristic) {
        this.this$0.parsingCommand(characteristic.getValue());
    }

    public void bluetoothServiceFileTransferCallBack(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        try {
            // Every packet is appended for the CRC, whether or not upload status is being tracked.
            this.this$0.crcbyteStream.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (this.this$0.isOnUploadStatus) {
            // Hex text of each packet accumulates until the status task's next tick clears it.
            DigitalNoteController.speedOfUploadFileStr = this.this$0.toHexadecimal(value) + DigitalNoteController.speedOfUploadFileStr;
            if (DigitalNoteController.speedOfUploadFileStr != null) {
                this.this$0.uploadStatus.setSpeedOfUploadFileStr(DigitalNoteController.speedOfUploadFileStr);
            }
            this.this$0.uploadStatus.setTotalSizeOfUploadFile(this.this$0.totalSizeOfUploadFile);
            // The flag is cleared after scheduling so the status task is scheduled once; a
            // TimerTask cannot be scheduled twice.
            if (this.this$0.isOnuploadStatusStartSchedule) {
                this.this$0.onUploadTimer.schedule(this.this$0.uploadStatus, 0, 1000);
                this.this$0.isOnuploadStatusStartSchedule = false;
            }
        }
    }
}
