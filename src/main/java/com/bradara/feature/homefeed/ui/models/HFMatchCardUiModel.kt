/*
 * Models a home feed match card as one of two variants: a plain card with match unit, mini cards
 * and competition label, or a wrapper pairing a plain card with a required Hublot card model. Both
 * variants expose the plain card through simpleMatchCard, so callers can read or swap match data
 * without branching on the variant.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.features.datacard.components.minicards.MiniCardUiModel

sealed class HFMatchCardUiModel(override val relevancyCompetition: Competition) :
    HomeFeedCardUiModel(relevancyCompetition) {

    abstract val simpleMatchCard: HFSimpleMatchCardUiModel

    data class HFSimpleMatchCardUiModel(
        override val relevancyCompetition: Competition,
        val unitUiModel: MatchUnitUiModel,
        val miniCardsUiModels: List<MiniCardUiModel>?,
        val competitionLabelUiModel: CompetitionLabelUiModel,
        val hublotCardModel: HublotCardModel? = null
    ) : HFMatchCardUiModel(relevancyCompetition) {

        override val simpleMatchCard: HFSimpleMatchCardUiModel get() = this

        /**
         * Swaps only the match unit; every other field, including the optional hublotCardModel, is
         * carried over unchanged.
         */
        fun copyWithUnitUiModel(newUnitUiModel: MatchUnitUiModel): HFSimpleMatchCardUiModel =
            HFSimpleMatchCardUiModel(
                relevancyCompetition = relevancyCompetition,
                unitUiModel = newUnitUiModel,
                miniCardsUiModels = miniCardsUiModels,
                competitionLabelUiModel = competitionLabelUiModel,
                hublotCardModel = hublotCardModel
            )
    }

    data class HFHublotMatchCardUiModel(
        val matchCardUiModel: HFSimpleMatchCardUiModel,
        val hublotCardModel: HublotCardModel
    ) : HFMatchCardUiModel(matchCardUiModel.relevancyCompetition) {

        override val simpleMatchCard: HFSimpleMatchCardUiModel get() = matchCardUiModel

        /**
         * relevancyCompetition is derived from newMatchCard in the constructor, so it follows the
         * replaced card.
         */
        fun copyWithMatchCard(newMatchCard: HFSimpleMatchCardUiModel): HFHublotMatchCardUiModel =
            HFHublotMatchCardUiModel(
                matchCardUiModel = newMatchCard,
                hublotCardModel = hublotCardModel
            )
    }
}
