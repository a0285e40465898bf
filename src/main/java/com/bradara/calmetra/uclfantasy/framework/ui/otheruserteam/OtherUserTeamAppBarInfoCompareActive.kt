/*
 * Immutable holder for app bar title and subtitle text, a matchday label with its points, and a
 * common-player count with its message.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

data class OtherUserTeamAppBarInfoCompareActive(
    val title: String,
    val subTitle: String,
    val mdLabel: String,
    val mdPts: OtherUserTeamMDPoint,
    val commonPlayersCount: Int,
    val commonPlayersMessage: String
)
