/*
 * Holds one invitation code string, filled from the panel's JSON.
 */
package com.ralvovio.presentation.entity;

/**
 * An invitation code.
 */
public final class Code {
    public String code;

    public String getCode() {
        return code;
    }
}
