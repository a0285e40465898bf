/*
 * Packs four one-argument callbacks into one function object chosen by kind, casting target, extra
 * and the argument to the types that kind expects, so a mismatched pairing fails with
 * ClassCastException on invoke. Kinds 0 and 1 handle toolbar and competition switcher clicks, kind
 * 2 registers a lifecycle observer, and any other kind stores a layout's position and height in
 * the root.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.positionInRoot
import androidx.lifecycle.LifecycleOwner

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType

class HomeFeedActionLambda(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> Unit.also {
            val type = p1 as ToolbarActionType
            val onProfileClick = target as () -> Unit
            val onAudioDescriptiveClick = extra as () -> Unit
            when (type) {
                ToolbarActionType.PROFILE -> onProfileClick()
                ToolbarActionType.ACCESSABILITY_AUDIO_DESCRIPTIVE_COMMENTARY -> onAudioDescriptiveClick()
                else -> {}
            }
        }
        1 -> Unit.also {
            val onCompetitionSwitcherToggled = target as (Int) -> Unit
            val visibleCompetitionIndex = extra as MutableIntState
            val index = p1 as Int
            // The index state is written before the callback runs, so the callback already sees
            // the new index.
            visibleCompetitionIndex.intValue = index
            onCompetitionSwitcherToggled(index)
        }
        2 -> {
            val lifecycleOwner = target as LifecycleOwner
            val viewModel = extra as HomeFeedV2ViewModel
            val observer = HomeFeedLifecycleObserver(viewModel)
            lifecycleOwner.lifecycle.addObserver(observer)
            // Returned instead of Unit so a disposable effect can remove the observer again.
            HomeFeedLifecycleDisposable(lifecycleOwner, observer)
        }
        else -> Unit.also {
            val lsIgnoreIndexOffsetStart = target as MutableFloatState
            val root = extra as MutableFloatState
            val coords = p1 as LayoutCoordinates
            lsIgnoreIndexOffsetStart.floatValue = coords.positionInRoot().y
            root.floatValue = coords.boundsInRoot().size.height
        }
    }
}
