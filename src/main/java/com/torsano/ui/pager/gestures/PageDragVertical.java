/*
 * A value type for a vertical page drag, holding one float distance. Equality and hashing both
 * follow that distance alone.
 */
package com.torsano.ui.pager.gestures;

public final class PageDragVertical extends PageDrag {
    public final float distance;

    @Override
    public final String toString() {
        return "PageDragVertical(distance=" + this.distance + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageDragVertical)) {
            return false;
        }
        // Float.compare differs from ==: two NaN distances count as equal, while 0.0f and -0.0f
        // count as different.
        return Float.compare(this.distance, ((PageDragVertical) obj).distance) == 0;
    }

    @Override
    public final int hashCode() {
        // Boxing the float keeps the hash consistent with the Float.compare equality above, so
        // equal drags hash alike in sets and maps.
        return Float.valueOf(this.distance).hashCode();
    }

    public PageDragVertical(float distance) {
        this.distance = distance;
    }
}
