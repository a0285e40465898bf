/*
 * Models the kinds of feature card as a closed set of ten variants, each holding only the data its
 * card needs; because the class is sealed, a `when` over a FeatureCard can cover every variant
 * without an else branch.
 */
package com.bradara.calmetra.uclfantasy.business.domain.feature_card

import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.FCPlayer
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.SubsPlayerCardData

sealed class FeatureCard {

    data class CreateTeam(
        val imageUrl: String,
        val isSquadIncomplete: Boolean,
        val isReturningUser: Boolean,
        val deadlineTime: String,
        val showTimer: Boolean
    ) : FeatureCard()

    /**
     * Both player lists are nullable, so callers must handle null separately from an empty list.
     */
    data class ManageTeam(
        val matchDay: Int,
        val attentionNeededPlayers: List<FCPlayer>?,
        val players: List<FCPlayer>?,
        val deadlineTime: String,
        val captain: FCPlayer?
    ) : FeatureCard()

    data class Substitution(
        val matchDay: Int,
        val deadlineTime: String,
        val suggestedPlayer: SubsPlayerCardData
    ) : FeatureCard()

    data class LiveCreateTeam(
        val imageUrl: String,
        val isSquadIncomplete: Boolean,
        val isReturningUser: Boolean,
        val showLiveTag: Boolean,
        val deadlineTime: String
    ) : FeatureCard()

    data class LivePoints(
        val noLivePlayerImageUrl: String,
        val matchDay: Int,
        val players: List<FCPlayer>,
        val isPointCalcInProgress: Boolean
    ) : FeatureCard()

    /**
     * The three image URLs are var and can be reassigned after construction, which also changes
     * this data class's equals and hashCode; isLiveMatch is false when omitted.
     */
    data class EndOfSeasonCard(
        val showLiveTag: Boolean,
        var imageUrl: String,
        var finalLoginWithoutTeamImageUrl: String,
        var finalLogoutImageUrl: String,
        val user: User?,
        val isLiveMatch: Boolean=false
    ) : FeatureCard()

    /**
     * This and FinalCard are plain classes with no generated equals or copy, so two instances with
     * equal fields compare unequal.
     */
    class FixtureAnnounced(
        val matchDay: Int,
        val imageUrl: String
    ) : FeatureCard()

    class FinalCard(
        val matchDay: Int,
        val imageUrl: String
    ) : FeatureCard()

    /**
     * The MutableList is kept by reference, so changes made through it elsewhere show in this
     * card.
     */
    data class TopPerformer(
        val topPerformer: MutableList<FCPlayer>,
        val ftMdId: Int
    ) : FeatureCard()

    data class MatchDayScore(
        val matchDay: Int,
        val gdPoints: Int,
        val ftGameDayId : Int,
        val ptGameDay : Int?,
        val topPerformer: MutableList<FCPlayer>
    ) : FeatureCard()
}
