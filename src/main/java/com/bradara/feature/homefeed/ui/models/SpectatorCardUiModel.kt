/*
 * Holds the data for a home-feed card listing cities around a competition: an optional background
 * resource id, the city entries, a Compose Color for the city cards, a required label and a
 * translations object. The competition also goes to HomeFeedCardUiModel. equals, hashCode and
 * toString cover the same six properties, so a change in any one of them, even a single city
 * entry, makes two instances unequal.
 */
package com.bradara.feature.homefeed.ui.models

import androidx.compose.ui.graphics.Color
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitiesCardTranslations
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

class SpectatorCardUiModel(
    override val relevancyCompetition: Competition,
    val backgroundResId: Int?,
    val cities: List<Any>,
    val cityCardBackgroundColor: Color,
    val competitionLabelUiModel: CompetitionLabelUiModel,
    val translations: EventCompanionCitiesCardTranslations
) : HomeFeedCardUiModel(relevancyCompetition) {
    override fun hashCode(): Int {
        var result = relevancyCompetition.hashCode()
        result = 31 * result + (backgroundResId?.hashCode() ?: 0)
        result = 31 * result + cities.hashCode()
        // Color is a Compose value class, so two colors with the same components and color space
        // hash and compare the same.
        result = 31 * result + cityCardBackgroundColor.hashCode()
        result = 31 * result + competitionLabelUiModel.hashCode()
        result = 31 * result + translations.hashCode()
        return result
    }

    override fun toString(): String =
        "SpectatorCardUiModel(" +
                "relevancyCompetition=$relevancyCompetition, " +
                "backgroundResId=$backgroundResId, " +
                "cities=$cities, " +
                "cityCardBackgroundColor=$cityCardBackgroundColor, " +
                "competitionLabelUiModel=$competitionLabelUiModel, " +
                "translations=$translations" +
                ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpectatorCardUiModel) return false
        if (relevancyCompetition != other.relevancyCompetition) {
            return false
        }
        if (backgroundResId != other.backgroundResId) {
            return false
        }
        if (cities != other.cities) {
            return false
        }
        if (cityCardBackgroundColor != other.cityCardBackgroundColor) {
            return false
        }
        if (competitionLabelUiModel != other.competitionLabelUiModel) {
            return false
        }
        if (translations != other.translations) {
            return false
        }
        return true
    }
}
