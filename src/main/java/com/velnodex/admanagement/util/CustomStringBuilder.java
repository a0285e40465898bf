package com.velnodex.admanagement.util;

/**
 * Nests the descriptions that the ad model's toString methods build: every line after the first
 * is indented by four spaces.
 */
public final class CustomStringBuilder {
    private static final String INDENT = "    ";

    private CustomStringBuilder() {
    }

    /** The text with four spaces after each newline. */
    public static String indent(String text) {
        return text == null ? "" : text.replace("\n", "\n" + INDENT);
    }

    /** The object's description, indented; nothing for null. */
    public static String format(Object value) {
        return value == null ? "" : indent(String.valueOf(value));
    }
}
