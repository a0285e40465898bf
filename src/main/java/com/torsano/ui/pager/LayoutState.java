/*
 * Immutable value holding three layout flags, with equality and hashing based on the flag values
 * and a readable toString.
 */
package com.torsano.ui.pager;

public final class LayoutState {
    public final boolean useCompact;
    public final boolean shouldReserveRightSpace;
    public final boolean actionButtonVisible;

    public LayoutState(boolean useCompact, boolean shouldReserveRightSpace, boolean actionButtonVisible) {
        this.useCompact = useCompact;
        this.shouldReserveRightSpace = shouldReserveRightSpace;
        this.actionButtonVisible = actionButtonVisible;
    }

    public String toString() {
        return "LayoutState(useCompact=" + this.useCompact + ", shouldReserveRightSpace=" + this.shouldReserveRightSpace + ", actionButtonVisible=" + this.actionButtonVisible + ')';
    }

    /**
     * Two states are equal only when all three flags match. An object of any other type, including
     * null, is never equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutState)) {
            return false;
        }
        if (this.useCompact != ((LayoutState) obj).useCompact) {
            return false;
        }
        if (this.shouldReserveRightSpace != ((LayoutState) obj).shouldReserveRightSpace) {
            return false;
        }
        return this.actionButtonVisible == ((LayoutState) obj).actionButtonVisible;
    }

    public int hashCode() {
        // Each flag counts as 0 or 1 in a base-31 sum. For example, (true, false, true) gives
        // (1*31 + 0)*31 + 1 = 962. Equal states therefore always get equal hashes.
        return ((((this.useCompact ? 1 : 0) * 31) + (this.shouldReserveRightSpace ? 1 : 0)) * 31) + (this.actionButtonVisible ? 1 : 0);
    }
}
