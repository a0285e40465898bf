/*
 * Renders the detailed draw header when one was supplied, driven by a collapse progress and two
 * height-measurement callbacks. invoke folds changes to each argument into a dirty mask, then uses
 * it both to decide whether to render and to decide whether the cached positioning callback must
 * be rebuilt. That callback, built from both measurement callbacks, is attached through
 * onGloballyPositioned to DrawDetailedHeader together with headerData and progress. A null header
 * draws nothing.
 */
package com.bradara.feature.draw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.b_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.bradara.feature.draw.ui.header.DrawDetailedHeader
import com.bradara.feature.draw.ui.models.DrawDetailHeaderDetailed

class DrawHeaderLambda(
    @JvmField val header: DrawDetailHeaderDetailed?,
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        progressValue: Any?,
        minHeightMeasured: Any?,
        collapsibleHeightMeasured: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val progress = progressValue as Float
        val onMinContentHeightMeasured = minHeightMeasured as (Any?) -> Unit
        val onFullContentHeightMeasured = collapsibleHeightMeasured as (Any?) -> Unit
        val composer = composer as Composer
        val changed = changed as Int
        // Progress contributes 4 when it changed and 2 when not, but only if the caller left bits
        // 6 clear; the callbacks below add 32 or 16 and 256 or 128 the same way.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(progress)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.I(onMinContentHeightMeasured)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.I(onFullContentHeightMeasured)) 256 else 128
        }
        // The false case needs exactly 2, 16, 128 and 1024 among the masked bits: changed 1024
        // with nothing new gives dirty 1170 and skips.
        if (composer.A(dirty and 1, (dirty and 0x493) != 1170)) {
            val header = this.header
            if (header == null) {
                composer.q(515325429)
            } else {
                composer.q(515325430)
                // Only the two callbacks' bits are checked, so a change in progress alone keeps
                // the cached positioning callback.
                val callbacksChanged = (dirty and 0x380) == 256 || (dirty and 0x70) == 32
                var onContainerGloballyPositioned = composer.rememberedValue()
                if (callbacksChanged || onContainerGloballyPositioned === Composer.Empty) {
                    onContainerGloballyPositioned = b_2(onFullContentHeightMeasured, onMinContentHeightMeasured, 2)
                    composer.updateRememberedValue(onContainerGloballyPositioned)
                }
                val onPositioned = onContainerGloballyPositioned as (Any?) -> Unit
                // The last argument moves progress bits into the 0x380 range and adds 0x40: a
                // changed progress (4) gives 320, an unchanged one (2) gives 192.
                DrawDetailedHeader(
                    Modifier.onGloballyPositioned(onPositioned),
                    header.headerData,
                    progress,
                    composer,
                    ((dirty shl 6) and 0x380) or 0x40,
                )
            }
            composer.n()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
