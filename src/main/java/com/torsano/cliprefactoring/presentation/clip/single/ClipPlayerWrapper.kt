/*
 * Holds clipPlayer's arguments and replays them whenever the object is invoked as a composable
 * Function2. The fields are plain vals, not Compose state, so isLoading, hasError, isReady and
 * seekPosition keep the values they had when the wrapper was built. Showing a changed value needs
 * a new wrapper instance.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.player.PlayerController
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Captures every argument of clipPlayer so the player can be passed as a
 * composable lambda and drawn later with these values.
 */
class ClipPlayerWrapper(
    val clipModel: ClipModel,
    val autoPlay: Boolean,
    val isFullscreen: Boolean,
    val playerAction: PlayerController,
    val isLoading: Boolean,
    val seekPosition: Long,
    val hasError: Boolean,
    val clipViewedCallback: ClipViewedCallback,
    val content: Function2<Boolean, Boolean, Unit>?,
    val content2: Function2<Boolean, Boolean, Unit>?,
    val modifier: Modifier,
    val clipEndedHandler: ClipEndedHandler,
    val pausedTrackingAction: PausedTrackingAction,
    val resumedTrackingAction: ResumedTrackingAction,
    val isReady: Boolean,
    val onDispose: Function0<Unit>?,
    val onEvent: Function1<ClipContentRenderer, Unit>?
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // Arguments are passed by position in declaration order. content and content2 share a
        // type, as do the Boolean flags, so reordering either list would still compile but
        // silently mix up those values.
        clipPlayer(
            clipModel,
            autoPlay,
            isFullscreen,
            playerAction,
            isLoading,
            seekPosition,
            hasError,
            clipViewedCallback,
            content,
            content2,
            modifier,
            clipEndedHandler,
            pausedTrackingAction,
            resumedTrackingAction,
            isReady,
            onDispose,
            onEvent
        )
    }
}
