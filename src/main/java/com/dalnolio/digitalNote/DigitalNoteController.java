package com.dalnolio.digitalNote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import com.dalnolio.model.DigitalNotePoint;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

/**
 * Connects to one pen by its address over the pen's Bluetooth LE link (BluetoothLeService) and turns what
 * the pen sends into points and events for a DigitalNoteControllerCallBack, on the thread that made the
 * controller (it needs a Looper).
 * <p>
 * The link reports through DigitalNoteServiceCallBack (its callback) and through broadcasts, which
 * DigitalNoteGattReceiver receives; both hand results to DigitalNoteHandler, the Handler that calls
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
 * (The helpers are top-level classes of this package, DigitalNoteServiceCallBack, DigitalNoteGattReceiver,
 * DigitalNoteHandler and DigitalNoteUploadStatus, so this class declares no inner or anonymous class.)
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
    DigitalNoteUploadStatus uploadStatus;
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
        mHandler = new DigitalNoteHandler(this);
        scheduleThread.setDaemon(true);
        mGattUpdateReceiver = new DigitalNoteGattReceiver(this);
        context.registerReceiver(mGattUpdateReceiver, gattUpdateIntentFilter());
        bleService = new BluetoothLeService(context);
        bleService.setCallBack(new DigitalNoteServiceCallBack(this));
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
        uploadStatus = new DigitalNoteUploadStatus(this, "", totalSize);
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
}
