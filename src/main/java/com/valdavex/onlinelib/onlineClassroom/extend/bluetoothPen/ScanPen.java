/*
 * Runs repeated BLE scans for pens and appends each newly found device to the given adapter. Each
 * scan lasts SCAN_WINDOW. When the scanner reports a scan stopped, a background thread waits
 * SCAN_INTERVAL and starts another, so scanning repeats until destroyDiscover clears the scanner.
 * Devices with no name, with the address set through setmAddress, or already in the adapter are
 * skipped.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen;

import android.bluetooth.BluetoothDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.utils.Check;
import com.dalnolio.digitalNoteLE.DigitalNoteScanner;
import com.dalnolio.digitalNoteLE.DigitalNoteScannerCallBack;

/**
 * 扫描手写板
 */
public class ScanPen {

    private final int SCAN_INTERVAL = 1000 * 6;
    private final int SCAN_WINDOW = 1000 * 5;
    /**
     * Volatile because the restart thread reads it while the UI thread may null it.
     */
    private volatile DigitalNoteScanner scanner;

    private BaseQuickAdapter mCommonAdapter;

    private String mAddress="";
    public void setmAddress(String address) {
        this.mAddress = address;
    }

    public ScanPen(BaseQuickAdapter commonAdapter) {
        this.mCommonAdapter = commonAdapter;
    }

    private DigitalNoteScannerCallBack callback = new DigitalNoteScannerCallBack() {

        @Override
        public void onBLeDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
            super.onBLeDeviceFound(device, rssi, scanRecord);
            if (Check.isEmpty(device.getName())) {//过滤名字为空的
                return;
            }
            if (device.getAddress().equals(mAddress)) {//过滤已经连接的
                return;
            }

            // The adapter is nulled by destroyDiscover, so results arriving later are ignored.
            // Duplicates are detected through the list's contains check.
            if (mCommonAdapter != null && !mCommonAdapter.getData().contains(device)) {
                mCommonAdapter.addData(device);
            }
        }

        @Override
        public void onBluetoothStatusChanged(boolean isOpen) {
            super.onBluetoothStatusChanged(isOpen);
        }

        @Override
        public void onBLeScanStatusChanged(boolean isStartScan) {
            super.onBLeScanStatusChanged(isStartScan);
            // The thread reads scanner only after sleeping, so destroyDiscover during the wait
            // cancels the restart; stopDiscover alone does not, because it leaves scanner set.
            if (!isStartScan) {//扫描结束 6秒之后再次扫描
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(SCAN_INTERVAL);
                            DigitalNoteScanner current = scanner;
                            if (current != null) {
                                current.discoverDevice();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    };

    /**
     * The scanner is created lazily once and then reused; each call starts a new scan.
     */
    public void startDiscover() {
        if (scanner == null) {
            scanner = new DigitalNoteScanner(BaseApp.getAppContext(), callback);
            scanner.setScanPeriod(SCAN_WINDOW);
        }

        scanner.discoverDevice();
    }

    public void stopDiscover() {
        if (scanner != null) {
            scanner.stopDiscover();
        }
    }

    /**
     * After this, a later startDiscover builds a new scanner, but nothing is added because the
     * adapter is null.
     */
    public void destroyDiscover() {
        stopDiscover();
        mCommonAdapter = null;
        scanner = null;
    }
}
