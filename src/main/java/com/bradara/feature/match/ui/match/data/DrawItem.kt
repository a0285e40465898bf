/*
 * List item for a draw card within a competition and season, with the card's background resource
 * id and competition label. Identity rests on the date, the page index and the card's own date and
 * title. A companion extension copies an item and lets only the page index and the card data
 * change.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.draw.ui.DrawCardData
import java.util.Date

class DrawItem(
    override val date: Date,
    override val pageIndex: Int,
    val competitionId: String,
    val drawCardData: DrawCardData,
    val seasonYear: String?,
    val cardBackgroundImageId: Int,
    val competitionLabelUiModel: CompetitionLabelUiModel
) : Item(date, pageIndex) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match rather than an is check before the cast below.
        if (javaClass != other?.javaClass) return false

        other as DrawItem

        if (date != other.date) return false
        if (pageIndex != other.pageIndex) return false
        if (drawCardData.date != other.drawCardData.date) return false
        if (drawCardData.title != other.drawCardData.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the four values equals compares, keeping the two consistent.
        return java.util.Objects.hash(date, pageIndex, drawCardData.date, drawCardData.title)
    }

    override fun toString(): String {
        return "DrawItem(date=$date, pageIndex=$pageIndex, competitionId=$competitionId, drawCardData=$drawCardData, seasonYear=$seasonYear, cardBackgroundImageId=$cardBackgroundImageId, competitionLabelUiModel=$competitionLabelUiModel)"
    }

    companion object {
        /**
         * Declared in the companion, so callers must import it from there to call item.copy(...);
         * every other field comes from the receiver.
         */
        fun DrawItem.copy(
            pageIndex: Int = this.pageIndex,
            drawCardData: DrawCardData = this.drawCardData
        ): DrawItem = DrawItem(
            this.date,
            pageIndex,
            this.competitionId,
            drawCardData,
            this.seasonYear,
            this.cardBackgroundImageId,
            this.competitionLabelUiModel
        )
    }
}
