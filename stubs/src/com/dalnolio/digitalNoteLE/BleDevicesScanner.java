package com.dalnolio.digitalNoteLE;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.dalnolio.digitalNote.BluetoothLeService;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the pen SDK's Bluetooth LE scan (the pen is a device, and a JVM has no radio): a scan of the
 * set period finds the one pen, BluetoothLeService.PEN_ADDRESS, advertising its name, 200 ms after it
 * starts, and tells the LeScanCallback on the main thread. The BluetoothDevice comes from the adapter
 * (adapter.getRemoteDevice); under Robolectric it has a name only once the test gives it one
 * (shadowOf(device).setName(BluetoothLeService.penName())).
 */
public class BleDevicesScanner {
    private static final long FOUND_AFTER_MS = 200;
    private static final int PEN_RSSI = -60;

    private final BluetoothAdapter mAdapter;
    private final BluetoothAdapter.LeScanCallback mCallback;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Runnable mFound = this::penFound;
    private final Runnable mStop = this::stop;
    private int mScanPeriod = 10000;
    private volatile boolean mScanning;

    public BleDevicesScanner(BluetoothAdapter adapter, BluetoothAdapter.LeScanCallback callback) {
        mAdapter = adapter;
        mCallback = callback;
    }

    public void setScanPeriod(int scanPeriod) {
        mScanPeriod = scanPeriod;
    }

    public synchronized void start() {
        if (mScanning) {
            return;
        }
        mScanning = true;
        mMain.postDelayed(mFound, FOUND_AFTER_MS);
        mMain.postDelayed(mStop, mScanPeriod);
    }

    public synchronized void stop() {
        mScanning = false;
        mMain.removeCallbacks(mFound);
        mMain.removeCallbacks(mStop);
    }

    public boolean isScanning() {
        return mScanning;
    }

    private void penFound() {
        if (mScanning) {
            mCallback.onLeScan(mAdapter.getRemoteDevice(BluetoothLeService.PEN_ADDRESS), PEN_RSSI, scanRecord());
        }
    }

    /** The advertising data: flags (LE only) and the complete local name, padded to 62 bytes. */
    private static byte[] scanRecord() {
        byte[] name = BluetoothLeService.penName().getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[62];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (name.length + 1);
        record[4] = 0x09;
        System.arraycopy(name, 0, record, 5, Math.min(name.length, record.length - 5));
        return record;
    }
}
