/*
 * Tags a source for Amazon SSAI as one of the ad-properties types; it has no fields, and its
 * builder has none either.
 */
package com.alletec.doris.entity;

import androidx.annotation.Nullable;

/**
 * Properties for Amazon SSAI.
 */
public class AmtSsaiProperties implements Source.AdProperties {


    /**
     * Builder for {@link AmtSsaiProperties}.
     */
    public static class Builder {
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmtSsaiProperties)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Zero for every instance, matching equals.
        return 0;
    }
}
