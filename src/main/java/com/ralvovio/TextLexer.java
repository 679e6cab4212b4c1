package com.ralvovio;

/**
 * Reads the tokens of a JSON text one at a time.
 */
public class TextLexer {
    private static final String SEPARATORS = ",:[]{} \t\r\n";

    private final String source;
    private int position;

    public TextLexer(String source) {
        this.source = source;
    }

    /**
     * Reads the next string token: a quoted string without its quotes, or an unquoted literal up to
     * the next separator.
     */
    public String readString() {
        while (position < source.length() && Character.isWhitespace(source.charAt(position))) {
            position++;
        }
        if (position < source.length() && source.charAt(position) == '"') {
            int end = source.indexOf('"', position + 1);
            if (end < 0) {
                fail("Unterminated string", position, "");
            }
            String value = source.substring(position + 1, end);
            position = end + 1;
            return value;
        }
        int start = position;
        while (position < source.length() && SEPARATORS.indexOf(source.charAt(position)) < 0) {
            position++;
        }
        if (start == position) {
            fail("Expected a string or a literal", position, "");
        }
        return source.substring(start, position);
    }

    /** Always throws, naming the offset of the failure. */
    public Void fail(String message, int position, String hint) {
        throw new IllegalArgumentException("Unexpected JSON token at offset " + position + ": " + message
                + (hint == null || hint.isEmpty() ? "" : "\n" + hint));
    }

    /**
     * fail with Kotlin's default arguments: mask bit 2 takes the current offset as position, bit 4
     * an empty hint.
     */
    public static Void fail$default(TextLexer lexer, String message, int position, String hint, int mask, Object unused) {
        return lexer.fail(message, (mask & 2) != 0 ? lexer.position : position, (mask & 4) != 0 ? "" : hint);
    }
}
