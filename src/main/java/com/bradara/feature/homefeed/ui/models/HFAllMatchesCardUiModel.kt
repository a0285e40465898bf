/*
 * Models the all-matches home feed card as a sealed pair: a plain card and a wrapper that pairs a
 * plain card with a required HublotCardModel. Code that needs the plain match data calls
 * getSimpleCardUiModel, which returns the same type for both cases, so it does not have to branch
 * on the subtype.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel

sealed class HFAllMatchesCardUiModel(override val relevancyCompetition: Competition) :
    HomeFeedCardUiModel(relevancyCompetition) {

    data class HFSimpleAllMatchesCardUiModel(
        override val relevancyCompetition: Competition,
        val allMatchesUiModel: AllMatchesCardUiModel,
        val competitionId: String,
        val competitionLogoId: Int,
        val displayCompetitionHeader: Boolean,
        val shouldShowRoundName: Boolean,
        val hublotCardModel: HublotCardModel? = null,
    ) : HFAllMatchesCardUiModel(relevancyCompetition) {
        /**
         * Returns the card itself, since it already is the plain form.
         */
        override fun getSimpleCardUiModel() = this
    }

    /**
     * Passes the wrapped card's relevancyCompetition up to the parent, so the wrapper and the card
     * inside it always report the same competition.
     */
    data class HFHublotAllMatchesCardUiModel(
        val allMatchesCardUiModel: HFSimpleAllMatchesCardUiModel,
        val hublotCardModel: HublotCardModel
    ) : HFAllMatchesCardUiModel(allMatchesCardUiModel.relevancyCompetition) {
        /**
         * Hands back the wrapped card, which also keeps its own optional hublotCardModel apart
         * from this one.
         */
        override fun getSimpleCardUiModel() = allMatchesCardUiModel
    }

    // The plain all-matches card behind this card.
    abstract fun getSimpleCardUiModel(): HFSimpleAllMatchesCardUiModel
}
