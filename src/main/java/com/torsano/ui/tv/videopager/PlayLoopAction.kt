/*
 * For a page that is not active, advances the clip's selectedIndex by one and then calls
 * onPlayLoop; active pages do nothing.
 */
package com.torsano.ui.tv.videopager

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class PlayLoopAction(
    private val stateHolder: ClipPageState,
    private val clip: ClipModel,
    private val onPlayLoop: ClipAdvanceLambda,
) : () -> Unit {
    override fun invoke() {
        if (!stateHolder.isActive) {
            clip.selectedIndex++
            onPlayLoop.invoke()
        }
    }
}
