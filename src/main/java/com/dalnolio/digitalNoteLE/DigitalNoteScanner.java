/*
 * Wraps Android Bluetooth LE scanning and reports every event through a Handler to a
 * DigitalNoteScannerCallBack. discoverDevice checks that the adapter is on, starts a
 * BleDevicesScanner with the configured period and, for a new scan, starts a thread that polls
 * until the scan ends and then reports it stopped. onLeScan posts each result to the same Handler,
 * which drops devices whose advertised name is empty or "Unknown" before calling onDeviceFound.
 * setBluetoothAdapterEnable switches the adapter and reports availability, polling in the
 * background until an enable request takes effect.
 */
package com.dalnolio.digitalNoteLE;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.dalnolio.digitalNote.DigitalNoteConnectorInfo;

public class DigitalNoteScanner extends DigitalNoteConnectorInfo implements BluetoothAdapter.LeScanCallback {
	public static final int SCAN_TYPE_SEARCH = 8080;
	public static final int SCAN_TYPE_AUTO = 9090;
	/**
	 * Values for Message.what on mHandler; for the two status codes, arg1 is 1 for on or started
	 * and 0 for off or stopped.
	 */
	private final int HANDLER_SEARCH_DEVICE_FOUND = 9901;
	private final int HANDLER_BT_STATUS_CHANGE = 9902;
	private final int HANDLER_SCAN_STATUS_CHANGE = 9903;

	/**
	 * Read only when discoverDevice starts a scan, so setScanPeriod affects the next scan and not
	 * one already running.
	 */
	private int SCAN_PERIOD = 3000; // in millis
	private BluetoothAdapter bluetoothAdapter;
	BluetoothDevice foundedDevice = null;
	int foundedRSSI = 0;
	byte[] foundedScanRecord = null;
	private Context context;
	BleDevicesScanner scanner;
	DigitalNoteScannerCallBack callback;


	/**
	 * A Handler built with no Looper argument binds to the Looper of the thread that constructs
	 * the scanner, so every callback method runs on that thread and never on the scan or polling
	 * threads.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_BT_STATUS_CHANGE:
				callback.onBLEAvailabilityChanged(msg.arg1 == 1);
				break;
			case HANDLER_SCAN_STATUS_CHANGE:
				callback.onDeviceScanStatusChange(msg.arg1 == 1);
				break;
			// The found device, RSSI and scan record arrive in msg.obj as captured by onLeScan.
			case HANDLER_SEARCH_DEVICE_FOUND:
				// new device is found
				Object[] found = (Object[]) msg.obj;
				// Index 2 follows the array order built in onLeScan, {device, rssi, scanRecord};
				// index 1 holds the RSSI boxed as an Integer.
				byte[] record = (byte[]) found[2];
				// discard unknown device
				if (!DigitalNoteDevice.getName(record).equalsIgnoreCase("Unknown") && DigitalNoteDevice.getName(record).length()>0)
					callback.onDeviceFound(new DigitalNoteDevice((BluetoothDevice) found[0],
							DigitalNoteDevice.getName(record), (Integer) found[1],DigitalNoteDevice.getScanResponseString(record)));

				break;

			default:
				break;
			}
		};
	};

	/**
	 * Registers this object as the LE scan callback of the scanner it creates, so results flow
	 * into onLeScan.
	 */
	public DigitalNoteScanner(Context context, DigitalNoteScannerCallBack callback) {
		this.context = context;
		this.callback = callback;
		final BluetoothManager bluetoothManager = (BluetoothManager) context
				.getSystemService(Context.BLUETOOTH_SERVICE);
		bluetoothAdapter = bluetoothManager.getAdapter();
		scanner = new BleDevicesScanner(bluetoothAdapter, this);

	}

	/***********************************************************************************************
	 * Starts scanning for devices using the configured scan period.
	 *
	 * @return false if Bluetooth is disabled, true if the scan was started
	 **********************************************************************************************/
	public boolean discoverDevice() {

		// With Bluetooth off, no scan starts and the callback hears that BLE is unavailable.
		if (!isBLEEnabled()) {
			mHandler.obtainMessage(HANDLER_BT_STATUS_CHANGE, 0, 0)
					.sendToTarget();
			return false;
		} else {
			mHandler.obtainMessage(HANDLER_SCAN_STATUS_CHANGE, 1, 0)
					.sendToTarget();
			// Captured before start() so a restart during a running scan does not spawn a second
			// polling thread and a second stop report.
			boolean running = scanner.isScanning();
			scanner.setScanPeriod(SCAN_PERIOD);
			scanner.start();
			// A scan already running has its polling thread, which reports its end once.
			if (running)
				return true;
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// Each pass waits up to 200 ms on the scanner's monitor and then notifies
						// one waiter on it, so the scan state is checked about five times a
						// second.
						while (scanner.isScanning()) {
							synchronized (scanner) {
								try {
									scanner.wait(200);

								} catch (Exception ex) {

								}
							}
							synchronized (scanner) {
								try {

									scanner.notify();

								} catch (Exception ex) {

								}
							}
						}
						// Sent once, after isScanning turns false, whether the scan timed out or
						// was stopped.
						mHandler.obtainMessage(HANDLER_SCAN_STATUS_CHANGE, 0, 0)
								.sendToTarget();
					} catch (Exception ex) {

					}
				}
			}).start();

			return true;
		}

	}

	public BluetoothAdapter getBluetoothAdapter() {
		return bluetoothAdapter;
	}

	public boolean isBLEEnabled() {
		return bluetoothAdapter.isEnabled();
	}

	/**
	 * Tells whether the hardware supports BLE at all, independent of whether the adapter is
	 * currently on.
	 */
	public boolean isBLESupport() {
		return context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE);
	}

	public boolean isScanning() {
		return this.scanner.isScanning();
	}

	@Override
	public void onLeScan(final BluetoothDevice device, final int rssi,
			byte[] scanRecord) {
		// The latest result is also kept in these fields; the handler receives each result in
		// its own message.
		foundedDevice = device;
		foundedRSSI = rssi;
		foundedScanRecord = scanRecord;
		mHandler.obtainMessage(HANDLER_SEARCH_DEVICE_FOUND,
				new Object[] { device, rssi, scanRecord }).sendToTarget();

	}

	public void setBluetoothAdapterEnable(boolean isEnable) {
		if (isEnable) {
			// A false return means the enable request itself was refused, so unavailability is
			// reported and no polling thread starts.
			if (!bluetoothAdapter.enable()) {
				mHandler.obtainMessage(HANDLER_BT_STATUS_CHANGE, 0, 0)
						.sendToTarget();
				return;
			}
			// Enabling completes asynchronously, so this thread checks at most every 500 ms and
			// reports availability only once isBLEEnabled is true.
			new Thread(new Runnable() {
				public void run() {
					try {

						while (!isBLEEnabled()) {
							synchronized (bluetoothAdapter) {
								try {
									bluetoothAdapter.wait(500);

								} catch (Exception ex) {
								}
							}
						}
						mHandler.obtainMessage(HANDLER_BT_STATUS_CHANGE, 1, 0)
								.sendToTarget();

					} catch (Exception ex) {

					}
				}
			}).start();

		} else {
			// The disabled state is reported at once, without waiting for the adapter to finish
			// turning off.
			bluetoothAdapter.disable();
			mHandler.obtainMessage(HANDLER_BT_STATUS_CHANGE, 0, 0)
					.sendToTarget();
		}
	}

	public void setScanPeriod(int scanPeriod) {
		SCAN_PERIOD = scanPeriod;
	}

	public void stopDiscover() {
		// A running scan's polling thread reports the stop itself.
		boolean running = scanner.isScanning();
		scanner.stop();
		// With no scan running there is no polling thread to send the stop report, so it is sent
		// here.
		if (!running)
			mHandler.obtainMessage(HANDLER_SCAN_STATUS_CHANGE, 0, 0)
					.sendToTarget();

	}

}
