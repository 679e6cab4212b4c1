package com.ralvovio;

/**
 * Parses unsigned decimal text into the signed Java value with the same bits: "4294967295" is the
 * int -1. Text that is no such number, or out of the type's range, throws IllegalArgumentException.
 */
public final class UnsignedParser {
    private UnsignedParser() {
    }

    public static int parseUInt(String text) {
        return Integer.parseUnsignedInt(text);
    }

    public static long parseULong(String text) {
        return Long.parseUnsignedLong(text);
    }

    public static short parseUShort(String text) {
        return (short) parseAtMost(text, 0xFFFF);
    }

    public static byte parseUByte(String text) {
        return (byte) parseAtMost(text, 0xFF);
    }

    private static int parseAtMost(String text, int max) {
        int value = Integer.parseUnsignedInt(text);
        if (Integer.compareUnsigned(value, max) > 0) {
            throw new IllegalArgumentException("Value " + text + " is out of range");
        }
        return value;
    }
}
