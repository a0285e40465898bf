/*
 * A value type for a page tap, holding a single flag for whether the tap was near the left edge.
 * equals and hashCode depend on that flag only.
 */
package com.torsano.ui.pager.gestures;

public final class PageTapped extends PageGesture {
    public final boolean nearLeftEdge;

    @Override
    public final String toString() {
        return "PageTapped(nearLeftEdge=" + this.nearLeftEdge + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageTapped)) {
            return false;
        }
        return this.nearLeftEdge == ((PageTapped) obj).nearLeftEdge;
    }

    @Override
    public final int hashCode() {
        // With only two possible values, the hash is 1 for a tap near the left edge and 0
        // otherwise.
        return this.nearLeftEdge ? 1 : 0;
    }

    public PageTapped(boolean nearLeftEdge) {
        this.nearLeftEdge = nearLeftEdge;
    }
}
