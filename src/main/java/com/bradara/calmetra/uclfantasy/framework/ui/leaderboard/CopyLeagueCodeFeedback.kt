/*
 * Copies the loaded league code to the clipboard, then flips the code panel to its confirmation
 * group for a second and back; it has to be called from a coroutine.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutLeagueInviteBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.copyToClipboard
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import kotlinx.coroutines.delay

internal suspend fun copyLeagueCodeFeedback(
    fragment: LeaderBoardFragment,
    binding: UclfantasyLayoutLeagueInviteBinding
) {
    // If no non-live bundle or no league code is loaded, nothing is copied and no views change.
    val inviteCode =
        fragment.leaderBoardViewModel.leaderBoardBundleNonLive?.leagueCode ?: return
    fragment.requireContext().copyToClipboard(inviteCode)
    // Shows the "copied" state for one second, then restores the code view
    val groupTwo = binding.layoutLeagueCode.groupTwo
    groupTwo.show()
    val groupOne = binding.layoutLeagueCode.groupOne
    groupOne.invisible()
    delay(1000)
    groupTwo.invisible()
    groupOne.show()
}
