package com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform

/** One domestic league match of a player, as the player sheet's domestic form list shows it. */
data class DomesticFormUiModel(
    val playerId: String?,
    val teamId: String?,
    val awayTeamDisplayName: String?,
    val awayTeamCode: String?,
    val homeTeamDisplayName: String?,
    val homeTeamCode: String?,
    val awayScore: String?,
    val homeScore: String?,
    val atId: String?,
    val htId: String?,
    val competitionName: String?,
    val kickOffFormattedLocalDateTime: String?,
    val minutesPlayedOfficial: Int?,
    val domesticFormEvents: List<DomesticFormEvent>,
)

/**
 * A match event icon. [count] above 1 is shown as a number beside one icon; a single event has
 * the default count of 1.
 */
sealed class DomesticFormEvent {
    abstract val count: Int

    data class Goal(override val count: Int = 1) : DomesticFormEvent()
    data class Assists(override val count: Int = 1) : DomesticFormEvent()
    data class RedCard(override val count: Int = 1) : DomesticFormEvent()
    data class YellowCard(override val count: Int = 1) : DomesticFormEvent()
}
