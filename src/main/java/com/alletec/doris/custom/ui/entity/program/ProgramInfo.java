/*
 * Value type with no fields: equals treats any two instances of exactly the same runtime class as
 * equal, hashCode is one constant, and toString always prints the same text with null and zero
 * values.
 */
package com.alletec.doris.custom.ui.entity.program;

import java.util.Objects;

public class ProgramInfo {


    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Comparing getClass keeps a subclass instance unequal to a plain ProgramInfo.
        if (getClass() != object.getClass()) {
            return false;
        }
        ProgramInfo that = (ProgramInfo) object;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(null, 0L, 0L, null, null);
    }

    @Override
    public final String toString() {
        return "ProgramInfo{title='" + null + '\'' + ", startDate=" + 0 + ", endDate=" + 0 + ", dateFormat=" + null + ", channelLogoUrl='" + null + '\'' + '}';
    }
}
