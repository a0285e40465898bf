package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

/**
 * The viewed team's matchday points label ("12 pts", or "-") and the matchday's phase: points
 * being calculated, live, or final.
 */
sealed class OtherUserTeamMDPoint(open val label: String) {
    data class PointCalculation(override val label: String) : OtherUserTeamMDPoint(label)
    data class Live(override val label: String) : OtherUserTeamMDPoint(label)
    data class Post(override val label: String) : OtherUserTeamMDPoint(label)
}
