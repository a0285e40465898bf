package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

/**
 * The viewed team's overall points and overall rank, shown in the points balloon while the
 * comparison is off; null shows as "-".
 */
data class OtherUserTeamInfoAppBarCompareInActive(
    val pts: String?,
    val rank: String?
)
