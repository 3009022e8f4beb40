package com.dalnolio.digitalNote;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dalnolio.model.DigitalNotePoint;

import digitalNoteUtils.ULog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Connects to one pen by its address over the pen's Bluetooth LE link (BluetoothLeService) and turns what
 * the pen sends into points and events for a DigitalNoteControllerCallBack, on the thread that made the
 * controller (it needs a Looper).
 * <p>
 * The link reports through ServiceCallBack (its callback) and through broadcasts, which
 * GattUpdateReceiver receives; both hand results to CallbackHandler, the Handler that calls
 * the callback. What the pen sends:
 * <ul>
 * <li>real-time notifications: 1 to 3 points of 6 bytes each, X, Y and P as little-endian uint16 (X 0 to
 * 14800, Y 1000 to 21000, P 0 when the pen is lifted);</li>
 * <li>command notifications: a type byte, then its data. Type N is reported as handler code 1000 + N:
 * 15 the pen's name (UTF-8), 32 upload mode on, 33 real-time mode on, 14 the pen's time (uint32
 * seconds), 17/20/41/43/44 text (MCU version, BLE version, serial number, file date, page number),
 * 40 the size of the note the pen starts to upload (decimal text), 10 the upload's end (1: complete),
 * 18 battery level and charging (1 byte each), 22 no file, and 21/25/26/36/37/38/39/42 one byte (file
 * count, or 0 for success or yes).</li>
 * </ul>
 * Commands written to the pen: 0x81 0x01 real-time mode, 0x81 0x02 upload mode, 0x82 + UTF-8 a new name,
 * 0x83 firmware file end, 0x84 + the firmware's CRC (uint32, little-endian).
 * <p>
 * (The helpers are the static nested classes ServiceCallBack, GattUpdateReceiver, CallbackHandler
 * and UploadStatus at the end of this class, each holding the controller it works for.)
 */
public class DigitalNoteController {
    public static final UUID SERVICE_COMMAND = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_COMMAND_WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    static final String MODE_NONE = "NO DEFINE MODE";
    static final String MODE_REAL_TIME = "REAL_TIME_MODE";
    static final String MODE_UPLOAD = "UPLOAD_MODE";
    static final String STATUS_ASK_REAL_TIME = "ASK_REAL_TIME";
    static final String STATUS_ASK_UPLOAD = "ASK_UPLOAD";

    private static final byte COMMAND_MODE = (byte) 0x81;
    private static final byte COMMAND_NAME = (byte) 0x82;
    private static final byte COMMAND_FIRMWARE_END = (byte) 0x83;
    private static final byte COMMAND_CRC = (byte) 0x84;
    private static final int POINT_SIZE = 6;
    /** While no mode is on, the last asked mode is asked again this often. */
    private static final long SCHEDULE_PERIOD_MS = 1000;

    /** Hexadecimal text of the upload packets since the last upload status tick. */
    static String speedOfUploadFileStr = "";

    DigitalNoteControllerCallBack callback;
    BluetoothLeService bleService;
    boolean isConnect;
    boolean isDeviceStatus;
    final HandlerThread scheduleThread = new HandlerThread("DigitalNote-schedule");
    Timer onUploadTimer;
    final ArrayList<DigitalNotePoint> discoverPoint = new ArrayList<>();
    final Handler mHandler;
    final ByteArrayOutputStream crcbyteStream = new ByteArrayOutputStream();
    int CRCCheck;
    boolean isOnUploadStatus;
    UploadStatus uploadStatus;
    int totalSizeOfUploadFile;
    boolean isOnuploadStatusStartSchedule;
    String deviceInfo;
    String deviceName = "";
    int upLoadTransferCount;
    String status = "";
    String mode = MODE_NONE;

    private final String mMacAddress;
    private final BroadcastReceiver mGattUpdateReceiver;
    private final Runnable mScheduleTask = this::askModeAgain;
    private Handler mScheduleHandler;

    public DigitalNoteController(Context context, DigitalNoteControllerCallBack callBack, String macAddress) {
        setDigitalNoteControllerCallBack(callBack);
        mMacAddress = macAddress;
        mHandler = new CallbackHandler(this);
        scheduleThread.setDaemon(true);
        mGattUpdateReceiver = new GattUpdateReceiver(this);
        context.registerReceiver(mGattUpdateReceiver, gattUpdateIntentFilter());
        bleService = new BluetoothLeService(context);
        bleService.setCallBack(new ServiceCallBack(this));
        bleService.connect(macAddress);
    }

    private static IntentFilter gattUpdateIntentFilter() {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{DigitalNoteConnectorInfo.ACTION_GATT_CONNECTED,
                DigitalNoteConnectorInfo.ACTION_GATT_DISCONNECTED, DigitalNoteConnectorInfo.ACTION_GATT_SERVICES_DISCOVERED,
                DigitalNoteConnectorInfo.ACTION_DATA_AVAILABLE, DigitalNoteConnectorInfo.DEVICE_INFORMATION,
                DigitalNoteConnectorInfo.ACTION_GATT_SEND_SIZE, DigitalNoteConnectorInfo.ACTION_GATT_SEND_COMPLETE,
                DigitalNoteConnectorInfo.ACTION_GATT_SEND_FAIL, DigitalNoteConnectorInfo.COMMAND_NOTIFY,
                DigitalNoteConnectorInfo.NOTIFY_DATA_UPLOAD, DigitalNoteConnectorInfo.NOTIFY_REAL_TIME,
                DigitalNoteConnectorInfo.NOTIFY_REAL_TIME_STOP, DigitalNoteConnectorInfo.NOTIFY_UPLOAD,
                DigitalNoteConnectorInfo.NOTIFY_UPLOAD_STOP}) {
            filter.addAction(action);
        }
        return filter;
    }

    /** A null callback stops the events (a callback that does nothing takes its place). */
    public void setDigitalNoteControllerCallBack(DigitalNoteControllerCallBack callBack) {
        callback = callBack != null ? callBack : new DigitalNoteControllerCallBack();
    }

    public void unregisterReceiver(Context context) {
        try {
            context.unregisterReceiver(mGattUpdateReceiver);
        } catch (IllegalArgumentException e) {
            // not registered with this context
        }
    }

    public boolean getDeviceConnectStatus() {
        return isDeviceStatus;
    }

    public String getDeviceMacAddress() {
        return mMacAddress;
    }

    /** The name the pen reported. */
    public String getNoteName() {
        return deviceName;
    }

    /** Renames the pen; the pen answers with onSetNameStatus and its new name. */
    public void setA5DigitalNoteName(String name) {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        byte[] command = new byte[text.length + 1];
        command[0] = COMMAND_NAME;
        System.arraycopy(text, 0, command, 1, text.length);
        writeCommand(command);
    }

    /** Asks the pen for upload mode (isUploadModel once it is on). */
    public void setUploadMode() {
        status = STATUS_ASK_UPLOAD;
        writeCommand(switchModeToUpload());
    }

    /** Asks the pen for real-time mode (isRealTimeModel once it is on; then its points come). */
    public void setRealTimeMode() {
        status = STATUS_ASK_REAL_TIME;
        writeCommand(switchModeToRealTime());
    }

    public void digitalNoteDisconnect() {
        if (bleService != null) {
            bleService.disconnect();
        }
    }

    /** The points that came since the last call, oldest first. */
    public ArrayList<DigitalNotePoint> getNewestPointArray() {
        synchronized (discoverPoint) {
            ArrayList<DigitalNotePoint> newest = new ArrayList<>(discoverPoint);
            discoverPoint.clear();
            return newest;
        }
    }

    private void writeCommand(byte[] command) {
        if (bleService != null && isConnect) {
            bleService.writeCharacteristic(SERVICE_COMMAND, CHARACTERISTIC_COMMAND_WRITE, null, command);
        }
    }

    /** A real-time notification: its points join points. */
    void parsingBleData(byte[] data, List<DigitalNotePoint> points) {
        if (data == null) {
            return;
        }
        IntegerCompute reader = new IntegerCompute(data);
        synchronized (discoverPoint) {
            for (int offset = 0; offset + POINT_SIZE <= data.length; offset += POINT_SIZE) {
                points.add(new DigitalNotePoint(reader.getIntValue(IntegerCompute.FORMAT_UINT16, offset),
                        reader.getIntValue(IntegerCompute.FORMAT_UINT16, offset + 2),
                        reader.getIntValue(IntegerCompute.FORMAT_UINT16, offset + 4)));
            }
        }
    }

    /** A command notification: the pen's answer, handed to mHandler as code 1000 + its type. */
    void parsingCommand(byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        int type = value[0] & 0xff;
        IntegerCompute reader = new IntegerCompute(value);
        String text = new String(value, 1, value.length - 1, StandardCharsets.UTF_8);
        Integer arg1 = reader.getIntValue(IntegerCompute.FORMAT_UINT8, 1);
        Integer arg2 = reader.getIntValue(IntegerCompute.FORMAT_UINT8, 2);
        int code = 1000 + type;
        switch (type) {
            case 15:
                deviceName = text;
                mHandler.sendEmptyMessage(code);
                return;
            case 32:
                mode = MODE_UPLOAD;
                mHandler.sendEmptyMessage(code);
                return;
            case 33:
                mode = MODE_REAL_TIME;
                mHandler.sendEmptyMessage(code);
                return;
            case 22:
                mHandler.sendEmptyMessage(code);
                return;
            case 14:
                Integer seconds = reader.getIntValue(IntegerCompute.FORMAT_UINT32, 1);
                if (seconds != null) {
                    mHandler.obtainMessage(code, seconds).sendToTarget();
                }
                return;
            case 40:
                startUploadStatus(Integer.parseInt(text.trim()));
                mHandler.obtainMessage(code, text).sendToTarget();
                return;
            case 17:
            case 20:
            case 41:
            case 43:
            case 44:
                mHandler.obtainMessage(code, text).sendToTarget();
                return;
            case 10:
                isOnUploadStatus = false;
                if (onUploadTimer != null) {
                    onUploadTimer.cancel();
                }
                // falls through: arg1 tells whether the upload is complete
            case 18:
            case 21:
            case 25:
            case 26:
            case 36:
            case 37:
            case 38:
            case 39:
            case 42:
                if (arg1 != null) {
                    mHandler.obtainMessage(code, arg1, arg2 == null ? 0 : arg2).sendToTarget();
                }
                return;
            default:
        }
    }

    /** The pen starts to upload a note of totalSize bytes: its progress is reported each second. */
    private void startUploadStatus(int totalSize) {
        totalSizeOfUploadFile = totalSize;
        crcbyteStream.reset();
        speedOfUploadFileStr = "";
        uploadStatus = new UploadStatus(this, "", totalSize);
        onUploadTimer = new Timer("DigitalNote-upload", true);
        isOnuploadStatusStartSchedule = true;
        isOnUploadStatus = true;
    }

    String toHexadecimal(byte[] value) {
        StringBuilder hex = new StringBuilder();
        for (byte b : value) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** While no mode is on, asks the pen again for the mode last asked, every second. */
    void _runSchedule() {
        if (!scheduleThread.isAlive()) {
            return;
        }
        if (mScheduleHandler == null) {
            mScheduleHandler = new Handler(scheduleThread.getLooper());
        }
        mScheduleHandler.postDelayed(mScheduleTask, SCHEDULE_PERIOD_MS);
    }

    void removeSchedule() {
        if (mScheduleHandler != null) {
            mScheduleHandler.removeCallbacks(mScheduleTask);
        }
    }

    private void askModeAgain() {
        if (!isConnect || !MODE_NONE.equals(mode)) {
            return;
        }
        if (STATUS_ASK_REAL_TIME.equals(status)) {
            writeCommand(switchModeToRealTime());
        } else if (STATUS_ASK_UPLOAD.equals(status)) {
            writeCommand(switchModeToUpload());
        }
        mScheduleHandler.postDelayed(mScheduleTask, SCHEDULE_PERIOD_MS);
    }

    static byte[] switchModeToRealTime() {
        return new byte[]{COMMAND_MODE, 0x01};
    }

    static byte[] switchModeToUpload() {
        return new byte[]{COMMAND_MODE, 0x02};
    }

    static byte[] firmwareFileEnd() {
        return new byte[]{COMMAND_FIRMWARE_END};
    }

    static byte[] setCRCPacket(int crc) {
        return new byte[]{COMMAND_CRC, (byte) crc, (byte) (crc >> 8), (byte) (crc >> 16), (byte) (crc >> 24)};
    }

    /**
     * Receives BLE service events and updates the controller. Unlike the broadcast receiver, it calls
     * the callback directly rather than going through mHandler.
     */
    static class ServiceCallBack extends BluetoothLeServiceCallBack {
        final DigitalNoteController controller;

        ServiceCallBack(DigitalNoteController digitalNoteController) {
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

    /**
     * Maps BLE service broadcasts to controller actions. Results meant for the callback are posted as
     * mHandler message codes instead of being delivered here.
     */
    static class GattUpdateReceiver extends BroadcastReceiver {
        final DigitalNoteController controller;

        GattUpdateReceiver(DigitalNoteController digitalNoteController) {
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

    /**
     * Delivers controller results to the callback on the looper of the thread that created this
     * Handler. The implicit no-argument super constructor binds it there.
     */
    static class CallbackHandler extends Handler {
        final DigitalNoteController controller;

        CallbackHandler(DigitalNoteController digitalNoteController) {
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

    /**
     * Timer task that reports upload speed and estimated progress once per scheduled period.
     */
    public static class UploadStatus extends TimerTask {
        final DigitalNoteController controller;
        private int mUseTime = 0;
        private float mSpeedOfUploadFile = 0.0f;
        private float mPercentageOfUploadFile = 0.0f;
        private String mSpeedOfUploadFileStr;
        private float mTotalSizeOfUploadFile;

        public UploadStatus(DigitalNoteController digitalNoteController) {
            this.controller = digitalNoteController;
        }

        public UploadStatus(DigitalNoteController digitalNoteController, String speedOfUploadFileStr, int totalSizeOfUploadFile) {
            this.controller = digitalNoteController;
            this.mSpeedOfUploadFileStr = speedOfUploadFileStr;
            this.mTotalSizeOfUploadFile = (float) totalSizeOfUploadFile;
        }

        public String getSpeedOfUploadFileStr() {
            return this.mSpeedOfUploadFileStr;
        }

        public void setSpeedOfUploadFileStr(String speedOfUploadFileStr) {
            this.mSpeedOfUploadFileStr = speedOfUploadFileStr;
        }

        public int getTotalSizeOfUploadFile() {
            return (int) this.mTotalSizeOfUploadFile;
        }

        public void setTotalSizeOfUploadFile(int totalSizeOfUploadFile) {
            this.mTotalSizeOfUploadFile = (float) totalSizeOfUploadFile;
        }

        public void run() {
            // Halving the hex length gives the bytes received since the last tick, when each byte is
            // two hex digits.
            this.mSpeedOfUploadFile = (float) (this.mSpeedOfUploadFileStr.length() / 2);
            if (this.mTotalSizeOfUploadFile > 0.0f && this.mSpeedOfUploadFile > 0.0f) {
                // Example: total 30000, speed 1000, mUseTime 5. Expected ticks are 30000/3/1000 = 10,
                // so the percentage is 5*100/10 = 50.
                this.mPercentageOfUploadFile = ((float) (((double) this.mUseTime) * 100.0d)) / ((float) ((((double) this.mTotalSizeOfUploadFile) / 3.0d) / ((double) this.mSpeedOfUploadFile)));
            }
            if (this.mTotalSizeOfUploadFile > 0.0f) {
                // Held at 90 so the estimate never reports completion.
                if (this.mPercentageOfUploadFile > 90.0f) {
                    this.mPercentageOfUploadFile = 90.0f;
                }
                this.controller.callback.onUploadStatusNotify(this.mSpeedOfUploadFile, (int) this.mPercentageOfUploadFile, this.mTotalSizeOfUploadFile);
            } else {
                // -1 marks the total size as unknown.
                this.controller.callback.onUploadStatusNotify(this.mSpeedOfUploadFile, -1.0f, -1.0f);
            }
            this.mUseTime++;
            // Reset so the next tick counts only new data.
            this.mSpeedOfUploadFileStr = "";
            DigitalNoteController.speedOfUploadFileStr = "";
        }
    }
}
