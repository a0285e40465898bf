/*
 * Holds one league member's identity, team and level fields, all nullable except the required lock
 * status.
 */
package com.bradara.calmetra.uclfantasy.business.domain.leagues.settings

data class MemberDetail(
    val avatarId: String?,
    val cfUserLeagueid: Int?,
    val cfUserTourTeamid: String?,
    val cfUserid: String?,
    val isAdmin: Int?,
    val level: String?,
    val levelName: String?,
    val rno: Int?,
    val socialId: String?,
    val teamName: String?,
    val userGuid: String?,
    val userName: String?,
    val memberLockStatus: MemberLockStatus
)
{
    /**
     * True only for SUSPENDED; any other lock status counts as not suspended.
     */
    fun isSuspended() = memberLockStatus == MemberLockStatus.SUSPENDED
}
