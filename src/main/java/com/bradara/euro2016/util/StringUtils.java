package com.bradara.euro2016.util;

/**
 * String helpers shared by the euro2016 views and models.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null and for a string of length 0.
     */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * The number as plain decimal text, e.g. 0 gives "0".
     */
    public static String toString(int value) {
        return String.valueOf(value);
    }
}
