/*
 * Decodes little-endian integers of 8, 16 or 32 bits, signed or unsigned, from the byte array
 * given at construction. getIntValue takes the byte count from the format code, checks that the
 * read fits, then builds the unsigned value byte by byte and, for signed formats, converts it to a
 * negative where the top bit is set.
 */
package com.dalnolio.digitalNote;

public class IntegerCompute {
    public static final int FORMAT_SINT16 = 34;
    public static final int FORMAT_SINT32 = 36;
    public static final int FORMAT_SINT8 = 33;
    public static final int FORMAT_UINT16 = 18;
    public static final int FORMAT_UINT32 = 20;
    public static final int FORMAT_UINT8 = 17;
    private byte[] mValue;

    public IntegerCompute(byte[] mValue) {
        this.mValue = mValue;
    }

    private int getTypeLen(int formatType) {
        // The low four bits hold the byte count: 17 gives 1, 18 gives 2, 20 and 36 give 4.
        return formatType & 15;
    }

    private int unsignedByteToInt(byte b) {
        return b & 255;
    }

    private int unsignedBytesToInt(byte b0, byte b1) {
        // The first byte is least significant, so bytes 0x34, 0x12 yield 0x1234.
        return unsignedByteToInt(b0) + (unsignedByteToInt(b1) << 8);
    }

    private int unsignedBytesToInt(byte b0, byte b1, byte b2, byte b3) {
        return unsignedByteToInt(b0) + (unsignedByteToInt(b1) << 8) + (unsignedByteToInt(b2) << 16) + (unsignedByteToInt(b3) << 24);
    }

    private int unsignedToSigned(int unsigned, int size) {
        int signMask = 1 << (size - 1);
        // For size 8 and 255, signMask is 128, 255 & 127 is 127, and (128 - 127) * -1 gives -1;
        // 0x80 gives -128.
        return (signMask & unsigned) != 0 ? ((signMask - (unsigned & (signMask - 1))) * -1) : unsigned;
    }

    public Integer getIntValue(int formatType, int offset) {
        // A 3-byte array read as UINT32 at offset 0 gives 4 > 3, so null is returned.
        if (getTypeLen(formatType) + offset > this.mValue.length) {
            return null;
        }
        int value;
        switch (formatType) {
            case FORMAT_UINT8 /*17*/:
                value = unsignedByteToInt(this.mValue[offset]);
                break;
            case FORMAT_UINT16 /*18*/:
                value = unsignedBytesToInt(this.mValue[offset], this.mValue[offset + 1]);
                break;
            case FORMAT_UINT32 /*20*/:
                value = unsignedBytesToInt(this.mValue[offset], this.mValue[offset + 1], this.mValue[offset + 2], this.mValue[offset + 3]);
                break;
            case FORMAT_SINT8 /*33*/:
                value = unsignedToSigned(unsignedByteToInt(this.mValue[offset]), 8);
                break;
            case FORMAT_SINT16 /*34*/:
                value = unsignedToSigned(unsignedBytesToInt(this.mValue[offset], this.mValue[offset + 1]), 16);
                break;
            case FORMAT_SINT32 /*36*/:
                value = unsignedToSigned(unsignedBytesToInt(this.mValue[offset], this.mValue[offset + 1], this.mValue[offset + 2], this.mValue[offset + 3]), 32);
                break;
            // Unknown format codes yield null.
            default:
                return null;
        }
        return Integer.valueOf(value);
    }
}
