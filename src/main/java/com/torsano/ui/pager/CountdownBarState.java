package com.torsano.ui.pager;


/**
 * Immutable value type. equals and hashCode use exactly the same four fields, so equal states hash
 * alike.
 */
public final class CountdownBarState {
    public final boolean shouldShowProgress;
    public final float progress;
    public final int secondsLeft;
    public final boolean isBlinking;

    /**
     * Default state: zero seconds left, zero progress, progress hidden, not blinking.
     */
    public CountdownBarState() {
        this(0, 0.0f, false, false);
    }

    // Each set bit of mask keeps the matching value of the given state instead of the argument.
    public static CountdownBarState copy$default(CountdownBarState countdownBarState, boolean shouldShowProgress, float progress, int secondsLeft, boolean isBlinking, int mask) {
        // Bit values are 1 for shouldShowProgress, 2 for progress, 4 for secondsLeft and 8 for
        // isBlinking. For example, mask 6 keeps progress and secondsLeft and takes both flags from
        // the arguments.
        if ((mask & 1) != 0) {
            shouldShowProgress = countdownBarState.shouldShowProgress;
        }
        if ((mask & 2) != 0) {
            progress = countdownBarState.progress;
        }
        if ((mask & 4) != 0) {
            secondsLeft = countdownBarState.secondsLeft;
        }
        if ((mask & 8) != 0) {
            isBlinking = countdownBarState.isBlinking;
        }
        // The constructor takes secondsLeft first, unlike the field order, so the arguments are
        // reordered here.
        return new CountdownBarState(secondsLeft, progress, shouldShowProgress, isBlinking);
    }

    @Override
    public final int hashCode() {
        int result = (this.shouldShowProgress ? 1 : 0) * 31;
        result = (Float.hashCode(this.progress) + result) * 31;
        result = (this.secondsLeft + result) * 31;
        return result + (this.isBlinking ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CountdownBarState(shouldShowProgress=");
        sb.append(this.shouldShowProgress);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", secondsLeft=");
        sb.append(this.secondsLeft);
        sb.append(", isBlinking=");
        sb.append(this.isBlinking);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Parameter order differs from field order. Swapping the two booleans still compiles but
     * silently mixes them up.
     */
    public CountdownBarState(int secondsLeft, float progress, boolean shouldShowProgress, boolean isBlinking) {
        this.shouldShowProgress = shouldShowProgress;
        this.progress = progress;
        this.secondsLeft = secondsLeft;
        this.isBlinking = isBlinking;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountdownBarState)) {
            return false;
        }
        CountdownBarState other = (CountdownBarState) obj;
        if (this.shouldShowProgress != other.shouldShowProgress) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN, but treats 0.0f and -0.0f as different.
        if (Float.compare(this.progress, other.progress) != 0) {
            return false;
        }
        if (this.secondsLeft != other.secondsLeft) {
            return false;
        }
        return this.isBlinking == other.isBlinking;
    }
}
