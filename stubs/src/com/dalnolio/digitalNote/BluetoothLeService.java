package com.dalnolio.digitalNote;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the pen's Bluetooth LE link (the pen SDK's BLE service with its GATT callbacks; the pen is
 * a device, and a JVM has no radio). There is one pen, at PEN_ADDRESS (BleDevicesScanner finds it); a
 * connection to any other address fails. Once connected, the pen answers the controller's commands, and
 * after it was switched to real-time mode it plays the stroke file that the system property
 * {@code orange.pen.strokes} names as its real-time notifications. Everything is reported on the main
 * thread: through the BluetoothLeServiceCallBack when one is set, else as DigitalNoteConnectorInfo
 * broadcasts (data in EXTRA_DATA); the device information is always a broadcast.
 * <p>
 * The stroke file is text, one pen report a line: {@code x y p} (whole numbers; the pen's axes, x 0 to
 * 14800 and y 1000 to 21000; p the pressure, 0 while the pen is lifted). Blank lines and lines starting
 * with # are skipped. A stroke is the reports from a p above 0 to the next p of 0.
 * <p>
 * The bytes the pen sends (DigitalNoteController parses them):
 * <ul>
 * <li>real-time notification: 1 to 3 reports of 6 bytes, x, y and p as little-endian uint16. A report
 * that puts the pen down starts a new notification; one notification every 15 ms.</li>
 * <li>command notification: a type byte and its data. This pen sends 15 + its name (UTF-8) while its
 * services are discovered; to 0x81 0x01 (real-time mode) it answers 33, to 0x81 0x02 (upload mode) 32
 * (it holds no notes to upload); to 0x82 + a name it answers 26 0 (renamed) and 15 + the new name.</li>
 * </ul>
 */
public class BluetoothLeService {
    public static final String STROKES_PROPERTY = "orange.pen.strokes";
    public static final String PEN_ADDRESS = "5A:17:0C:00:A5:01";
    public static final String PEN_NAME = "DigitalNote A5";

    static final UUID CHARACTERISTIC_REAL_TIME = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID CHARACTERISTIC_COMMAND_NOTIFY = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");

    private static final long PACKET_INTERVAL_MS = 15;
    private static final int POINTS_PER_PACKET = 3;

    private static volatile String sPenName = PEN_NAME;

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private BluetoothLeServiceCallBack mCallBack;
    private boolean mConnected;
    /** Counts connections, so that a stroke played for an earlier one stops. */
    private int mSession;

    public BluetoothLeService(Context context) {
        mContext = context.getApplicationContext();
    }

    /** The name the pen has now. */
    public static String penName() {
        return sPenName;
    }

    public void setCallBack(BluetoothLeServiceCallBack callBack) {
        mCallBack = callBack;
    }

    /** Connects to the pen at address; reports connected, or disconnected when no pen is there. */
    public boolean connect(String address) {
        mMain.post(() -> {
            if (PEN_ADDRESS.equalsIgnoreCase(address)) {
                mConnected = true;
                mSession++;
                status(DigitalNoteConnectorInfo.ACTION_GATT_CONNECTED);
            } else {
                status(DigitalNoteConnectorInfo.ACTION_GATT_DISCONNECTED);
            }
        });
        return true;
    }

    public void disconnect() {
        mMain.post(() -> {
            if (mConnected) {
                mConnected = false;
                mSession++;
                status(DigitalNoteConnectorInfo.ACTION_GATT_DISCONNECTED);
            }
        });
    }

    /** Finds the pen's services; the pen tells its name meanwhile. */
    public void discoverService() {
        mMain.post(() -> {
            if (!mConnected) {
                return;
            }
            command(15, sPenName.getBytes(StandardCharsets.UTF_8));
            status(DigitalNoteConnectorInfo.ACTION_GATT_SERVICES_DISCOVERED);
            mContext.sendBroadcast(new Intent(DigitalNoteConnectorInfo.DEVICE_INFORMATION));
        });
    }

    public String getDeviceInformation() {
        return sPenName + ", firmware 1.0";
    }

    /** Writes value to the characteristic (descriptor null); the pen reads the command characteristic. */
    public boolean writeCharacteristic(UUID service, UUID characteristic, UUID descriptor, byte[] value) {
        if (!mConnected || value == null || value.length == 0
                || !DigitalNoteController.CHARACTERISTIC_COMMAND_WRITE.equals(characteristic)) {
            return false;
        }
        byte[] command = value.clone();
        mMain.post(() -> penReads(command));
        return true;
    }

    private void penReads(byte[] command) {
        if (!mConnected) {
            return;
        }
        if (command[0] == (byte) 0x81 && command.length > 1 && command[1] == 0x01) {
            command(33, new byte[0]);
            playStrokes();
        } else if (command[0] == (byte) 0x81 && command.length > 1 && command[1] == 0x02) {
            command(32, new byte[0]);
        } else if (command[0] == (byte) 0x82) {
            sPenName = new String(command, 1, command.length - 1, StandardCharsets.UTF_8);
            command(26, new byte[]{0});
            command(15, sPenName.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void playStrokes() {
        String path = System.getProperty(STROKES_PROPERTY);
        if (path == null || path.isEmpty()) {
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        try {
            List<int[]> packet = new ArrayList<>();
            int lastP = 0;
            for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\\s+");
                int[] report = {Integer.parseInt(fields[0]), Integer.parseInt(fields[1]), Integer.parseInt(fields[2])};
                if (!packet.isEmpty() && (packet.size() == POINTS_PER_PACKET || (lastP == 0 && report[2] > 0))) {
                    packets.add(pack(packet));
                    packet.clear();
                }
                packet.add(report);
                lastP = report[2];
            }
            if (!packet.isEmpty()) {
                packets.add(pack(packet));
            }
        } catch (IOException | RuntimeException e) {
            return; // no readable stroke file: the pen stays still
        }
        int session = mSession;
        for (int i = 0; i < packets.size(); i++) {
            byte[] data = packets.get(i);
            mMain.postDelayed(() -> {
                if (mConnected && session == mSession) {
                    notifyCharacteristic(CHARACTERISTIC_REAL_TIME, data);
                }
            }, (i + 1) * PACKET_INTERVAL_MS);
        }
    }

    private static byte[] pack(List<int[]> reports) {
        byte[] data = new byte[reports.size() * 6];
        for (int i = 0; i < reports.size(); i++) {
            for (int k = 0; k < 3; k++) {
                int value = reports.get(i)[k];
                data[i * 6 + k * 2] = (byte) value;
                data[i * 6 + k * 2 + 1] = (byte) (value >> 8);
            }
        }
        return data;
    }

    private void command(int type, byte[] data) {
        byte[] value = new byte[data.length + 1];
        value[0] = (byte) type;
        System.arraycopy(data, 0, value, 1, data.length);
        notifyCharacteristic(CHARACTERISTIC_COMMAND_NOTIFY, value);
    }

    private void status(String action) {
        if (mCallBack != null) {
            mCallBack.bluetoothServiceStatusCallBack(action);
        } else {
            mContext.sendBroadcast(new Intent(action));
        }
    }

    private void notifyCharacteristic(UUID uuid, byte[] value) {
        boolean realTime = CHARACTERISTIC_REAL_TIME.equals(uuid);
        if (mCallBack != null) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            characteristic.setValue(value);
            if (realTime) {
                mCallBack.bluetoothServiceRealTimeCallBack(characteristic);
            } else {
                mCallBack.bluetoothServiceCommandNotifyCallBack(characteristic);
            }
        } else {
            mContext.sendBroadcast(new Intent(realTime ? DigitalNoteConnectorInfo.ACTION_DATA_AVAILABLE
                    : DigitalNoteConnectorInfo.COMMAND_NOTIFY).putExtra(DigitalNoteConnectorInfo.EXTRA_DATA, value));
        }
    }
}
