package com.dalnolio.digitalNoteLE;

import android.bluetooth.BluetoothDevice;

/**
 * What DigitalNoteScanner tells its user. The scanner reports onBLEAvailabilityChanged,
 * onDeviceScanStatusChange and onDeviceFound; these hand each on to onBluetoothStatusChanged,
 * onBLeScanStatusChanged and onBLeDeviceFound, the events a user overrides (each does nothing here).
 */
public class DigitalNoteScannerCallBack {
    public void onBLEAvailabilityChanged(boolean available) {
        onBluetoothStatusChanged(available);
    }

    public void onDeviceScanStatusChange(boolean isStartScan) {
        onBLeScanStatusChanged(isStartScan);
    }

    public void onDeviceFound(DigitalNoteDevice device) {
        onBLeDeviceFound(device.getDevice(), device.getRssi(), device.getScanRecord());
    }

    public void onBLeDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }

    public void onBluetoothStatusChanged(boolean isOpen) {
    }

    public void onBLeScanStatusChanged(boolean isStartScan) {
    }
}
