/*
 * Group dialog arguments. Only slotId is required, and showStandings chooses standings over info.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.group_info

data class GroupInfoData(
    val slotId: Int,
    val group: String? = null,
    val points: Int? = null,
    val isLate: Boolean = false,
    val willBeLate: Boolean = false,
    val viewing: Boolean = false,
    val showStandings: Boolean = false
)
