/*
 * Maps a numeric kind to one view model action, so a single class can serve as several
 * two-argument post callbacks.
 */
package com.bradara.feature.eidos.selritia

import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData

/**
 * Post callback taking an id or url plus one extra value; [kind] selects which view model action runs.
 */
class SelritiaActionHandler(
    private val viewModel: SelritiaScreenViewModel,
    private val kind: Int,
) : (String, Any?) -> Unit {

    override fun invoke(id: String, value: Any?) {
        // Several kinds share an action: 0 and 5 open the player, 1, 4 and 8 open a link, 2 and 6
        // like, 3 and 7 dislike, and 9 or any other value reports a video state change.
        when (kind) {
            // Only kinds 0 and 5 accept a null value; the others throw if value is null or of the
            // wrong type for the chosen cast.
            0 -> viewModel.openPlayer(id, value as String?)
            1 -> viewModel.openLink(id, value as String)
            2 -> viewModel.likePost(id, value as LikeDislikeButtonData.State)
            3 -> viewModel.dislikePost(id, value as LikeDislikeButtonData.State)
            4 -> viewModel.openLink(id, value as String)
            5 -> viewModel.openPlayer(id, value as String?)
            6 -> viewModel.likePost(id, value as LikeDislikeButtonData.State)
            7 -> viewModel.dislikePost(id, value as LikeDislikeButtonData.State)
            8 -> viewModel.openLink(id, value as String)
            9 -> viewModel.onVideoStateChanged(id, value as Boolean)
            else -> viewModel.onVideoStateChanged(id, value as Boolean)
        }
    }
}
