/*
 * Immutable pair of reload flags compared by value: equals checks both booleans, and hashCode and
 * toString are built from the same two fields, so equal models hash alike and print alike.
 */
package com.torsano.domain.entities.card;

public final class CardBehaviorModel {
    public final boolean reloadOnExit;
    public final boolean reloadOnForeground;

    public CardBehaviorModel(boolean reloadOnExit, boolean reloadOnForeground) {
        this.reloadOnExit = reloadOnExit;
        this.reloadOnForeground = reloadOnForeground;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CardBehaviorModel(reloadOnExit=").append(this.reloadOnExit)
                .append(", reloadOnForeground=").append(this.reloadOnForeground).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardBehaviorModel)) {
            return false;
        }
        CardBehaviorModel cardBehaviorModel = (CardBehaviorModel) other;
        if (this.reloadOnExit != cardBehaviorModel.reloadOnExit) {
            return false;
        }
        return this.reloadOnForeground == cardBehaviorModel.reloadOnForeground;
    }

    @Override
    public final int hashCode() {
        // Exit weighs 31 and foreground weighs 1, so the four flag combinations hash to 0, 1, 31
        // and 32; for example exit=true, foreground=false gives 31.
        return (this.reloadOnForeground ? 1 : 0) + ((this.reloadOnExit ? 1 : 0) * 31);
    }
}
