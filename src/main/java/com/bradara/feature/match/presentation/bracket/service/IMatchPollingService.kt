package com.bradara.feature.match.presentation.bracket.service

import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Each emission is one refreshed match unit, merged into the bracket by id.
 */
interface IMatchPollingService {
    fun subscribeAllMatches(): Flow<MatchUnitUiModel>

    /** The same updates, built with no language service and no card type. */
    fun subscribeAllMatchesNoHLS(): Flow<MatchUnitUiModel>

    /** The same updates, each built for the given card size. */
    fun subscribeAllMatches(cardType: CardType): Flow<MatchUnitUiModel>

    /** The polled match as a unit at the given position, or null when it is not polled. */
    fun getMatchUnitAt(matchPosition: Int, matchId: String): MatchUnitUiModel?

    /** The polled match as a unit, or null when it is not polled. */
    fun getMatchUnit(matchId: String): MatchUnitUiModel?

    enum class CardType {
        S_PLUS,
        M,
        L
    }
}
