package com.ralvovio;

import java.security.MessageDigest;

/**
 * Something that adds its identity to a cache-key digest.
 */
public interface DigestUpdatable {
    void updateDigest(MessageDigest messageDigest);
}
