/*
 * Stores a loaded player model on the still-attached fragment, then hands its competition id to
 * updateCompetition.
 */
package com.bradara.android.core.ui.player

private class PlayerDetailLoadedCallback(
    private val receiver: PlayerDetailFragment,
) : (PlayerDetailsModel) -> Unit {
    override fun invoke(model: PlayerDetailsModel) {
        if (!receiver.isAdded) return
        receiver.player = model
        receiver.updateCompetition(model.competitionId)
    }
}
