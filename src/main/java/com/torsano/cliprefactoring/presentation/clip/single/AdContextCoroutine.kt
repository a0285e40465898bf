/*
 * Builds an AdContext from the current ClipState snapshot and the caller's Context, then passes it
 * with the given scope to the view model's ads context provider. Theme, mute and settings theme
 * are read once from themeState, so later changes to that state reach the provider only when this
 * runs again.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.torsano.domain.ads.ports.AdContext
import com.torsano.ui.common.orFalse
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import kotlinx.coroutines.CoroutineScope

internal suspend fun adContextCoroutine(
    scope: CoroutineScope,
    viewModel: ClipPlayerViewModel,
    context: Context,
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    themeState: MutableState<ClipState>,
) {

    val adsContextProvider = viewModel.adsContextProvider

    // The cast requires the passed Context to be an Activity; any other Context throws
    // ClassCastException here.
    val activity = context as Activity
    val theme = themeState.value.theme
    val isMuted = themeState.value.isMuted
    val embeddedTheme = themeState.value.settingsTheme

    val embeddedEnabled = embeddedTheme?.isEnabled().orFalse()
    // Negated, so true here means the settings theme does not turn autoplay on.
    val embeddedAutoPlayDisabled = !themeState.value.settingsTheme?.behavior?.player?.autoPlay.orFalse()

    // isPrefetch is fixed to false, and embeddedMute is true whenever an embedded clips state was
    // passed, whatever it contains.
    val updatedAdContext = AdContext(
        applicationContext = context,
        activity = activity,
        theme = theme,
        isPrefetch = false,
        isMuted = isMuted,
        embeddedClipsEnabled = embeddedEnabled,
        embeddedAutoPlayDisabled = embeddedAutoPlayDisabled,
        embeddedMute = embeddedClipsState != null,
    )

    adsContextProvider.updateContext(updatedAdContext, scope)

}
