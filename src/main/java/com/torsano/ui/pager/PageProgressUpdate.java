/*
 * Immutable value that pairs a progress fraction with a duration, both floats, with equality and
 * hashing based on those values.
 */
package com.torsano.ui.pager;

public final class PageProgressUpdate {
    public final float fraction;
    public final float duration;

    public PageProgressUpdate(float fraction, float duration) {
        this.fraction = fraction;
        this.duration = duration;
    }

    public String toString() {
        return "PageProgressUpdate(fraction=" + this.fraction + ", duration=" + this.duration + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageProgressUpdate)) {
            return false;
        }
        // Float.compare is used instead of ==, which makes NaN equal to NaN and keeps 0.0f and
        // -0.0f apart. This matches Float.hashCode, so equal updates always hash alike.
        if (Float.compare(this.fraction, ((PageProgressUpdate) obj).fraction) != 0) {
            return false;
        }
        return Float.compare(this.duration, ((PageProgressUpdate) obj).duration) == 0;
    }

    public int hashCode() {
        return (Float.hashCode(this.fraction) * 31) + Float.hashCode(this.duration);
    }
}
