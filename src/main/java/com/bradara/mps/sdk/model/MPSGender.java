/*
 * Converts gender between its wire code string, an int form and free-text aliases. fromValue
 * returns NONE for null or unmatched input, so callers never get null.
 */
package com.bradara.mps.sdk.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum MPSGender {
    MALE("1", Arrays.asList("m", "male")),
    FEMALE("2", Arrays.asList("f", "female")),
    NONE("", Collections.singletonList(""));

    private final String value;
    private final List<String> alternativeValues;

    MPSGender(String value, List<String> alternativeValues) {
        this.value = value;
        this.alternativeValues = alternativeValues;
    }

    public static MPSGender fromInt(int value) {
        return fromValue(String.valueOf(value));
    }

    public static MPSGender fromValue(String value) {
        if (value != null) {
            for (MPSGender gender : MPSGender.values()) {
                // The code is compared exactly, and aliases are compared against the lowercased
                // input: "1", "Male" and "M" all give MALE. fromInt(0) gives "0", which matches
                // nothing, so it falls back to NONE.
                if (gender.value.equals(value)
                        || gender.alternativeValues.contains(value.toLowerCase())) {
                    return gender;
                }
            }
        }
        return NONE;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    public int toInt() {
        switch (this) {
            case MALE:
                return 1;

            case FEMALE:
                return 2;

            case NONE:
            // NONE maps to 0, which fromInt maps back to NONE through the fallback.
            default:
                return 0;
        }
    }
}
