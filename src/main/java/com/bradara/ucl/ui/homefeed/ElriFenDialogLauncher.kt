/*
 * Opens the favourite-team bottom sheet as a plain function value, so the home feed can hand it to
 * its screen as a callback.
 */
package com.bradara.ucl.ui.homefeed

import com.bradara.feature.homefeed.ui.ElriFenFavTeamDialogDataUI

class ElriFenDialogLauncher(private val homeFeed: HomeFeedFragmentV2) : (ElriFenFavTeamDialogDataUI) -> Unit {
    override fun invoke(dialogData: ElriFenFavTeamDialogDataUI) {
        // The dialog goes on the home feed's child fragment manager with no tag, so it belongs to
        // that fragment and cannot be looked up by tag.
        ElriFenFavTeamDialogFragmentBuilder(dialogData)
            .build()
            .show(homeFeed.childFragmentManager, null)
    }
}
