/*
 * Footer variant that nests two other footers; because it is itself a BaseMatchUnitFooterData, it
 * can be nested further.
 */
package com.bradara.feature.match.ui.data

class MatchUnitSizeLFooterData(
    val firstFooterData: BaseMatchUnitFooterData,
    val secondFooterData: BaseMatchUnitFooterData
) : BaseMatchUnitFooterData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchUnitSizeLFooterData) return false

        if (firstFooterData != other.firstFooterData) return false
        if (secondFooterData != other.secondFooterData) return false

        return true
    }

    /**
     * Depends on order: a first hash h1 and a second hash h2 give 31*h1+h2, so swapping the two
     * footers usually changes the hash, and equals also checks each position.
     */
    override fun hashCode(): Int {
        var result = firstFooterData.hashCode()
        result = 31 * result + secondFooterData.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchUnitSizeLFooterData(" +
            "firstFooterData=$firstFooterData, secondFooterData=$secondFooterData)"
    }

}
