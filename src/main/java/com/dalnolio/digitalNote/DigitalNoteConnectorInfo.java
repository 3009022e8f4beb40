package com.dalnolio.digitalNote;

/**
 * What the pen's Bluetooth LE link reports: the actions of its broadcasts (and of the status it hands to a
 * BluetoothLeServiceCallBack), and the extra that carries a broadcast's data.
 */
public class DigitalNoteConnectorInfo {
    public static final String ACTION_GATT_CONNECTED = "com.usi.btLE.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.usi.btLE.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.usi.btLE.ACTION_GATT_SERVICES_DISCOVERED";
    /** A real-time notification: pen points. */
    public static final String ACTION_DATA_AVAILABLE = "com.usi.btLE.ACTION_DATA_AVAILABLE";
    public static final String DEVICE_INFORMATION = "com.usi.btLE.DEVICE_INFORMATION";
    public static final String ACTION_GATT_SEND_SIZE = "com.usi.btLE.ACTION_GATT_SEND_SIZE";
    public static final String ACTION_GATT_SEND_COMPLETE = "com.usi.btLE.ACTION_GATT_SEND_COMPLETE";
    public static final String ACTION_GATT_SEND_FAIL = "com.usi.btLE.ACTION_GATT_SEND_FAIL";
    /** A command notification: the pen's answer to a command. */
    public static final String COMMAND_NOTIFY = "com.usi.btLE.COMMAND_NOTIFY";
    /** A file-transfer notification: part of a note the pen uploads. */
    public static final String NOTIFY_DATA_UPLOAD = "com.usi.btLE.NOTIFY_DATA_UPLOAD";
    public static final String NOTIFY_REAL_TIME = "com.usi.btLE.NOTIFY_REAL_TIME";
    public static final String NOTIFY_REAL_TIME_STOP = "com.usi.btLE.NOTIFY_REAL_TIME_STOP";
    public static final String NOTIFY_UPLOAD = "com.usi.btLE.NOTIFY_UPLOAD";
    public static final String NOTIFY_UPLOAD_STOP = "com.usi.btLE.NOTIFY_UPLOAD_STOP";
    public static final String EXTRA_DATA = "com.usi.btLE.EXTRA_DATA";
}
