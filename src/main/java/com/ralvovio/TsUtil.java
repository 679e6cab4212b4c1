/*
 * Scans MPEG transport stream bytes to find sync bytes, confirm packet boundaries at 188-byte
 * spacing, and read the PCR base for a chosen PID, returning C.TIME_UNSET when a packet carries
 * none.
 */
package com.ralvovio;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class TsUtil {

    /**
     * Returns buffEndPosition when no sync byte 71 lies in [position, buffEndPosition).
     */
    public static int findSyncByte(byte[] dataBuffer, int position, int buffEndPosition) {
        int index = position;
        for (; index < buffEndPosition && dataBuffer[index] != 71; index++) {
        }
        return index;
    }

    /** Checks whether five consecutive sync bytes lie at 188-byte spacing around the given position. */
    public static boolean isValidPacketSequence(byte[] packetBuffer, int readPosition, int limitPosition, int pesPos) {
        int count = 0;
        int newCount;
        // A miss or an out-of-range index resets the run. With pesPos=1000 and readPosition=500,
        // offsets -4 and -3 fall below 500, so offsets -2 to 2 (indexes 624 to 1376) must all hold
        // 71.
        for (int offset = -4; offset <= 4; offset++) {
            int index = pesPos + 188 * offset;
            if (index < readPosition || index >= limitPosition || packetBuffer[index] != 71) {
                count = 0;
            } else {
                newCount = count + 1;
                if (newCount == 5) {
                    return true;
                }
                count = newCount;
            }
        }
        return false;
    }

    public static long readPcrTimestamp(ParsableByteArray packet, int startOfPacket, int pcrPid) {
        packet.setPosition(startOfPacket);
        if (packet.bytesLeft() < 5) {
            return C.TIME_UNSET;
        }
        // Header masks: 0x800000 is the transport error indicator, 0x1fff00 the PID, and 32 the
        // adaptation-field-present bit.
        int header = packet.readInt();
        if ((8388608 & header) != 0) {
            return C.TIME_UNSET;
        }
        if (((0x1fff00 & header) >> 8) != pcrPid) {
            return C.TIME_UNSET;
        }
        if ((header & 32) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7) {
            byte[] pcrBytes = new byte[6];
            if ((packet.readUnsignedByte() & 16) == 16) {
                packet.readBytes(pcrBytes, 0, 6);
                return parsePcr(pcrBytes);
            }
        }
        return C.TIME_UNSET;
    }

    private static long parsePcr(byte[] bytes) {
        // Takes the 33-bit PCR base from bytes 0 to 4 and ignores the sixth byte; bytes
        // 0,0,0,1,128 give 2|1 = 3.
        return (bytes[0] & 255L) << 25 | (bytes[1] & 255L) << 17 | (bytes[2] & 255L) << 9 | (bytes[3] & 255L) << 1 | (255L & bytes[4]) >> 7;
    }
}
