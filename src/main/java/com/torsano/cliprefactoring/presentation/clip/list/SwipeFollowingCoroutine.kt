package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.domain.entities.OpenedReason

/**
 * Swipe-reset for the following tab: if the current clip key is following, [isFollowing] holds and
 * [swiped] is set, re-opens the clips with [OpenedReason.SWIPE] and then calls [onReload].
 */
internal class SwipeFollowingCoroutine(
    private val key: ClipKey,
    private val isFollowing: ClipListChangedCheck,
    private val swiped: Boolean,
    private val onOpen: ClipsReloadHandler,
    private val onReload: ClipListResetLambda,
) {
    fun run() {
        // && short-circuits, so isFollowing is invoked only for following keys. onOpen runs before
        // onReload.
        if (key.type is ClipKey.Type.Following && isFollowing() && swiped) {
            onOpen(OpenedReason.SWIPE)
            onReload()
        }
    }
}
