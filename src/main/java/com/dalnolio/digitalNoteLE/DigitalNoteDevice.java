package com.dalnolio.digitalNoteLE;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;

/**
 * A pen found by a scan: the device, the name it advertises, its signal strength and its scan record (as
 * hexadecimal text).
 */
public class DigitalNoteDevice {
    private static final int AD_SHORT_NAME = 0x08;
    private static final int AD_COMPLETE_NAME = 0x09;

    private final BluetoothDevice device;
    private final String name;
    private final int rssi;
    private final String scanResponse;

    public DigitalNoteDevice(BluetoothDevice device, String name, int rssi, String scanResponse) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
        this.scanResponse = scanResponse;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    /** The scan record again as bytes. */
    public byte[] getScanRecord() {
        byte[] record = new byte[scanResponse.length() / 2];
        for (int i = 0; i < record.length; i++) {
            record[i] = (byte) Integer.parseInt(scanResponse.substring(2 * i, 2 * i + 2), 16);
        }
        return record;
    }

    /**
     * The local name in the advertising data (its AD structures: length, type, data), or "Unknown" when
     * there is none.
     */
    public static String getName(byte[] scanRecord) {
        String shortName = null;
        int i = 0;
        while (scanRecord != null && i < scanRecord.length && scanRecord[i] != 0) {
            int length = scanRecord[i] & 0xff;
            if (i + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xff;
            if (type == AD_COMPLETE_NAME) {
                return new String(scanRecord, i + 2, length - 1, StandardCharsets.UTF_8);
            } else if (type == AD_SHORT_NAME) {
                shortName = new String(scanRecord, i + 2, length - 1, StandardCharsets.UTF_8);
            }
            i += length + 1;
        }
        return shortName != null ? shortName : "Unknown";
    }

    /** The scan record up to its end (the first zero length) as hexadecimal text. */
    public static String getScanResponseString(byte[] scanRecord) {
        StringBuilder text = new StringBuilder();
        int i = 0;
        while (scanRecord != null && i < scanRecord.length && scanRecord[i] != 0) {
            int end = Math.min(scanRecord.length, i + 1 + (scanRecord[i] & 0xff));
            for (int j = i; j < end; j++) {
                text.append(String.format("%02x", scanRecord[j] & 0xff));
            }
            i = end;
        }
        return text.toString();
    }
}
