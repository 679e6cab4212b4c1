/*
 * Decodes integer values from text by reading each token as a string and parsing it as an unsigned
 * type whose width matches the requested primitive. Parse failures are reported through the lexer
 * with a message naming the unsigned type and the raw input. Enum decoding is rejected. The
 * registry taken from the JSON config is stored but not read by these methods.
 */
package com.ralvovio;

import kotlin.KotlinNothingValueException;

public final class UnsignedValueReader extends BaseDecoder {

	private final TextLexer lexer;
	private final SerializersRegistry registry;

	public UnsignedValueReader(TextLexer lexer, JsonConfig json) {
		this.lexer = lexer;
		this.registry = json.getRegistry();
	}

	@Override
	public int decodeInt() {
		// The whole token is read as a string first, so the raw text is available for the error
		// message.
		String input = this.lexer.readString();
		try {
			return UnsignedParser.parseUInt(input);
		} catch (IllegalArgumentException e) {
			// fail$default always throws
			TextLexer.fail$default(this.lexer, "Failed to parse type '" + "UInt" + "' for input '" + input + "'", 0, null, 6, null);
			throw new KotlinNothingValueException();
		}
	}

	@Override
	public int decodeEnum(Descriptor descriptor) {
		// Throws on every call, so enums cannot be decoded through this reader.
		throw new IllegalStateException("unsupported");
	}

	@Override
	public long decodeLong() {
		String input = this.lexer.readString();
		try {
			// Same read-then-parse pattern as decodeInt, for the 64-bit unsigned type.
			return UnsignedParser.parseULong(input);
		} catch (IllegalArgumentException e) {
			TextLexer.fail$default(this.lexer, "Failed to parse type '" + "ULong" + "' for input '" + input + "'", 0, null, 6, null);
			throw new KotlinNothingValueException();
		}
	}

	@Override
	public short decodeShort() {
		String input = this.lexer.readString();
		try {
			// Same pattern for the 16-bit unsigned type, reported as UShort.
			return UnsignedParser.parseUShort(input);
		} catch (IllegalArgumentException e) {
			TextLexer.fail$default(this.lexer, "Failed to parse type '" + "UShort" + "' for input '" + input + "'", 0, null, 6, null);
			throw new KotlinNothingValueException();
		}
	}

	@Override
	public byte decodeByte() {
		String input = this.lexer.readString();
		try {
			// Same pattern for the 8-bit unsigned type, reported as UByte.
			return UnsignedParser.parseUByte(input);
		} catch (IllegalArgumentException e) {
			TextLexer.fail$default(this.lexer, "Failed to parse type '" + "UByte" + "' for input '" + input + "'", 0, null, 6, null);
			throw new KotlinNothingValueException();
		}
	}
}
