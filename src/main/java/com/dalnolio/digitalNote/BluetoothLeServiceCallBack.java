package com.dalnolio.digitalNote;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Told by the pen's Bluetooth LE link, in place of its broadcasts: the connection status (a
 * DigitalNoteConnectorInfo action) and each notification of the real-time, command and file-transfer
 * characteristics.
 */
public abstract class BluetoothLeServiceCallBack {
    public abstract void bluetoothServiceStatusCallBack(String action);

    public abstract void bluetoothServiceRealTimeCallBack(BluetoothGattCharacteristic characteristic);

    public abstract void bluetoothServiceCommandNotifyCallBack(BluetoothGattCharacteristic characteristic);

    public abstract void bluetoothServiceFileTransferCallBack(BluetoothGattCharacteristic characteristic);
}
