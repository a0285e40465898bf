/*
 * Footer variant that combines a match date, a legacy status model, a message text and an optional
 * call-to-action text, compared field by field across all four properties.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel

class MatchStatusFooterData(
    val matchDate: MatchDate,
    val status: MatchStatusModel,
    val text: ComposeStringBuilder,
    val ctaText: ComposeStringBuilder?
) : BaseMatchUnitFooterData() {
    /**
     * Builders contribute through their values property rather than their own hash, and a null
     * ctaText adds 0, so the last step reduces to 31*result.
     */
    override fun hashCode(): Int {
        var result = matchDate.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + text.values.hashCode()
        result = 31 * result + (ctaText?.values?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchStatusFooterData) return false

        if (matchDate != other.matchDate) return false
        if (status != other.status) return false
        if (text != other.text) return false
        if (ctaText != other.ctaText) return false

        return true
    }

    override fun toString(): String {
        return "MatchStatusFooterData(" +
            "matchDate=$matchDate, status=$status, text=$text, ctaText=$ctaText)"
    }
}
