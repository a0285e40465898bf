/*
 * Marks a request for IMA/VAST ad tags; with no fields to compare, any two instances are equal.
 */
package com.alletec.doris.entity;

import androidx.annotation.Nullable;

/**
 * Configuration parameters for request ads to IMA/VAST sever.
 */
public class AdTagParameters {

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdTagParameters)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, which keeps it consistent with equals treating all instances alike.
        return 0;
    }

}
