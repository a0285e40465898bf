/*
 * Copies the given share link to the clipboard and shows the link panel's confirmation group for
 * one second before restoring it; unlike the code variant, the copied text comes from the caller,
 * not the view model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueInviteBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.copyToClipboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import kotlinx.coroutines.delay

internal suspend fun copyLeagueLinkFeedback(
    fragment: LeaderBoardFragment,
    shareLoad: String,
    binding: UclfantasyLayoutLeagueInviteBinding
) {
    fragment.requireContext().copyToClipboard(shareLoad)
    // Shows the "copied" state for one second, then restores the link view
    val groupTwo = binding.layoutLeagueLink.groupTwo
    groupTwo.show()
    val groupOne = binding.layoutLeagueLink.groupOne
    groupOne.invisible()
    delay(1000)
    groupTwo.invisible()
    groupOne.show()
}
