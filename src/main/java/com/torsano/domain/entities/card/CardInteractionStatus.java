/*
 * Immutable pair of viewed and tapped flags compared by value, with equals, hashCode and toString
 * all based on both fields.
 */
package com.torsano.domain.entities.card;

public final class CardInteractionStatus {
    public final boolean viewed;
    public final boolean tapped;

    public CardInteractionStatus(boolean viewed, boolean tapped) {
        this.viewed = viewed;
        this.tapped = tapped;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CardInteractionStatus(viewed=").append(this.viewed)
                .append(", tapped=").append(this.tapped).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardInteractionStatus)) {
            return false;
        }
        CardInteractionStatus cardInteractionStatus = (CardInteractionStatus) other;
        if (this.viewed != cardInteractionStatus.viewed) {
            return false;
        }
        return this.tapped == cardInteractionStatus.tapped;
    }

    @Override
    public final int hashCode() {
        // Viewed weighs 31 and tapped weighs 1, so the four states hash to 0, 1, 31 and 32; for
        // example viewed=false, tapped=true gives 1.
        return (this.tapped ? 1 : 0) + ((this.viewed ? 1 : 0) * 31);
    }
}
