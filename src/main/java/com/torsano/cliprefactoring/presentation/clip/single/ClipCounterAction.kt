/*
 * Advances the clip's selectedIndex by one before calling onAction, so the callback already sees
 * the new index.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class ClipCounterAction(
    private val clip: ClipModel,
    private val onAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        clip.selectedIndex++
        onAction()
    }
}
