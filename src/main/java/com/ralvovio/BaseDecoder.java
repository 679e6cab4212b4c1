package com.ralvovio;

/**
 * Decodes single primitive values from an input.
 */
public abstract class BaseDecoder {
    public abstract int decodeInt();

    public abstract long decodeLong();

    public abstract short decodeShort();

    public abstract byte decodeByte();

    public abstract int decodeEnum(Descriptor descriptor);
}
