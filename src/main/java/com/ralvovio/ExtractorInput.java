/*
 * Interface extending ExoPlayer's DataReader with position and length queries and with peek, read
 * and skip operations. Several of these take an allowEndOfInput flag and report a boolean.
 */
package com.ralvovio;

import com.google.android.exoplayer2.upstream.DataReader;

import java.io.IOException;

public interface ExtractorInput extends DataReader {

    void resetPeekPosition();

    long getPeekPosition();

    long getPosition();

    long getLength();

    boolean peekFullyOrEnd(
            byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException;

    void peekFully(byte[] target, int offset, int length) throws IOException;

    void advancePeekPosition(int length)
            throws IOException;

    boolean readFullyOrEnd(
            byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;

    void skipFully(int length) throws IOException;

    int skip(int length) throws IOException;

    boolean skipOrEnd(int length, boolean allowEndOfInput)
            throws IOException;

    int peekAvailable(byte[] target, int offset, int length)
            throws IOException;

    /**
     * Redeclares DataReader's read here, so an implementer supplies one method that satisfies both
     * interfaces.
     */
    @Override
    int read(byte[] target, int offset, int length) throws IOException;
}
