/*
 * Marks a source for IMA DAI ads; having no fields, any two instances are equal.
 */
package com.alletec.doris.entity;

import androidx.annotation.Nullable;

/**
 * Properties for IMA DAI.
 */
public class ImaDaiProperties implements Source.AdProperties {

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImaDaiProperties)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // With result 0 this is 31*0+0, so the hash is always 0.
        return 31 * result + result;
    }
}
