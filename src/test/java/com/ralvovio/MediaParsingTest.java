/*
 * Tests for media parsing helpers: merging and resolving byte ranges of a URI, finding transport
 * stream sync bytes and reading a packet timestamp, decoding unsigned JSON numbers into signed
 * Java types, and forwarding analytics events to a listener. Inputs are built by hand so each
 * result can be traced from the bytes or text given.
 */
package com.ralvovio;

import static org.junit.Assert.*;

import android.net.Uri;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaParsingTest {
    /**
     * The value each failed timestamp read is expected to return.
     */
    private static final long NO_TIME = -9223372036854775807L;

    @Test
    public void rangedUriMergesAdjacentRanges() {
        String base = "https://cdn.example/video/";
        // Ranges are start and length: 0 plus 100 ends where the second starts at 100, so the two
        // merge into 0 with length 150 in either order, resolved against base.
        RangedUri first = new RangedUri("seg.mp4", 0, 100);
        RangedUri second = new RangedUri("seg.mp4", 100, 50);
        assertEquals(new RangedUri(base + "seg.mp4", 0, 150), first.attemptMerge(second, base));
        assertEquals(new RangedUri(base + "seg.mp4", 0, 150), second.attemptMerge(first, base));
        // Merging with a range of length -1 gives length -1, so an open-ended range stays
        // open-ended.
        assertEquals(-1, first.attemptMerge(new RangedUri("seg.mp4", 100, -1), base).length);
        // A one-byte gap, a different path or a null argument each prevent a merge.
        assertNull(first.attemptMerge(new RangedUri("seg.mp4", 101, 50), base));
        assertNull(first.attemptMerge(new RangedUri("other.mp4", 100, 50), base));
        assertNull(first.attemptMerge(null, base));
        // Relative references resolve against base with .. and . segments removed.
        assertEquals("https://cdn.example/audio/a.mp4", new RangedUri("../audio/./a.mp4", 0, 1).resolveUriString(base));
        assertEquals(Uri.parse(base + "seg.mp4"), first.resolveUri(base));
    }

    @Test
    public void transportStreamSyncAndPcr() {
        // Nine 188-byte packets, each starting with byte 71 and zero elsewhere.
        byte[] buffer = new byte[188 * 9];
        for (int i = 0; i < 9; i++) {
            buffer[188 * i] = 71;
        }
        assertEquals(0, TsUtil.findSyncByte(buffer, 0, buffer.length));
        // Searching from 1 skips the first packet's sync byte; with the end set to 100 and no sync
        // byte before it, the end itself comes back.
        assertEquals(188, TsUtil.findSyncByte(buffer, 1, buffer.length));
        assertEquals(100, TsUtil.findSyncByte(buffer, 1, 100));
        // With every sync byte in place the sequence is valid; clearing those of packets 2 and 6
        // makes it invalid.
        assertTrue(TsUtil.isValidPacketSequence(buffer, 0, buffer.length, 188 * 4));
        buffer[188 * 2] = 0;
        buffer[188 * 6] = 0;
        assertFalse(TsUtil.isValidPacketSequence(buffer, 0, buffer.length, 188 * 4));

        byte[] packet = {71, 0x01, 0x00, 0x20, 7, 0x10, 0, 0, 0, 1, (byte) 0x80, 0, 0, 0};
        // The read returns 3 for this packet with 256; with 257, from offset 10, with byte 5
        // cleared or with the top bit of byte 1 set it returns NO_TIME.
        assertEquals(3, TsUtil.readPcrTimestamp(new ParsableByteArray(packet), 0, 256));
        assertEquals(NO_TIME, TsUtil.readPcrTimestamp(new ParsableByteArray(packet), 0, 257));
        assertEquals(NO_TIME, TsUtil.readPcrTimestamp(new ParsableByteArray(packet), 10, 256));
        byte[] noPcr = packet.clone();
        noPcr[5] = 0;
        assertEquals(NO_TIME, TsUtil.readPcrTimestamp(new ParsableByteArray(noPcr), 0, 256));
        byte[] error = packet.clone();
        error[1] = (byte) 0x81;
        assertEquals(NO_TIME, TsUtil.readPcrTimestamp(new ParsableByteArray(error), 0, 256));
    }

    private static UnsignedValueReader reader(String text) {
        return new UnsignedValueReader(new TextLexer(text), new JsonConfig(new SerializersRegistry()));
    }

    @Test
    public void unsignedValuesKeepTheirBits() {
        // Values that fill the unsigned range come back as their two's-complement bits: 4294967295
        // as int -1, the 64-bit maximum as long -1, 65535 as short -1 and 200 as byte -56.
        assertEquals(-1, reader("4294967295").decodeInt());
        assertEquals(-1L, reader("18446744073709551615").decodeLong());
        assertEquals((short) -1, reader("65535").decodeShort());
        // Leading whitespace and a quoted number are accepted.
        assertEquals((byte) 200, reader(" \"200\"").decodeByte());
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> reader("-1").decodeInt());
        // Negative input is rejected with the lexer offset and the unsigned type name in the
        // message; one past a type's range, such as 256 for a byte, and non-numeric text are
        // rejected too.
        assertEquals("Unexpected JSON token at offset 2: Failed to parse type 'UInt' for input '-1'", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> reader("256").decodeByte());
        assertThrows(IllegalArgumentException.class, () -> reader("65536").decodeShort());
        assertThrows(IllegalArgumentException.class, () -> reader("x1").decodeLong());
        // decodeEnum is not supported by this reader.
        assertThrows(IllegalStateException.class, () -> reader("1").decodeEnum(null));
    }

    @Test
    public void analyticsEventsReachTheListener() {
        // The EventTime is shared so each forwarder can be shown passing the same instance on.
        AnalyticsListener.EventTime time = new AnalyticsListener.EventTime(1, Timeline.EMPTY, 0, null, 2, Timeline.EMPTY, 0, null, 3, 4);
        LoadEventInfo info = new LoadEventInfo(7, new DataSpec(Uri.parse("https://cdn.example/a")), 9);
        MediaLoadData data = new MediaLoadData(1);
        List<Object> seen = new ArrayList<>();
        AnalyticsListener listener = new AnalyticsListener() {
            @Override
            public void onAudioDecoderReleased(EventTime eventTime, String decoderName) {
                seen.addAll(Arrays.asList(eventTime, decoderName));
            }

            @Override
            public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                seen.addAll(Arrays.asList(eventTime, loadEventInfo, mediaLoadData));
            }

            @Override
            public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
                seen.addAll(Arrays.asList(eventTime, isPlaying));
            }

            @Override
            public void onDrmKeysLoaded(EventTime eventTime) {
                seen.add(eventTime);
            }
        };
        // Each event calls one listener method with the arguments it was built with, and seen
        // records them in call order.
        for (ListenerSet.Event event : new ListenerSet.Event[]{new AnalyticsCallback(time, "decoder"),
                new AnalyticsEventForwarder(time, info, data), new AnalyticsFlagForwarder(time, true), new AnalyticsForwarder(time)}) {
            event.invoke(listener);
        }
        assertEquals(Arrays.asList(time, "decoder", time, info, data, time, true, time), seen);
        assertThrows(NullPointerException.class, () -> new AnalyticsForwarder(time).invoke(null));
    }
}
