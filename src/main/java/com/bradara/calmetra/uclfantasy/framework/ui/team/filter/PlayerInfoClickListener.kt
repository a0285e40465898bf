/*
 * Click handler that sends a player-info event for the row's player to the fragment's view model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import android.view.View
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder

class PlayerInfoClickListener(
    private val playerAndPosition: PlayerPlaceholder,
    private val fragment: CreatePlayerFilterFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Empty placeholders have no player, so a click on them sends nothing.
        val player = playerAndPosition.player ?: return
        fragment.viewModel.setEvent(PlayerFilterEvent.PlayerInfoClick(player))
    }
}
