/*
 * Builds the mini player's Compose content as an extension on BaseActivity. Each composition
 * obtains a Hilt view model keyed by the asset's resolved URL joined with its id, so each distinct
 * asset gets its own instance. It stores that view model in the activity's miniPlayerViewModel and
 * overwrites its state with the player manager's current asset and the cast status. When expanded
 * is true it then sets shouldStartPlayback. Finally it renders MiniPlayerComponent under the
 * activity theme, passing the activity as callbacks and the bottom navigation height in dp as the
 * inset.
 */
package com.bradara.android.core.ui.base

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.chromecast.isCastConnecting
import com.bradara.android.videoplayer.model.MiniPlayerState
import com.bradara.android.videoplayer.resolveUrl
import com.bradara.android.videoplayer.ui.compose.MiniPlayerComponent
import com.bradara.android.videoplayer.viewmodel.MiniPlayerViewModel
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.pxToDp

@Suppress("FunctionName")
fun BaseActivity.MiniPlayerComposable(
    videoAsset: VideoAsset,
    expanded: Boolean,
    bottomNavigation: BottomNavigationView
): @Composable () -> Unit = {
    videoAsset.let {
        // For example, a resolved URL "u" and id "7" give the key "u7", so recomposing with the
        // same asset returns the same view model.
        miniPlayerViewModel = (it.resolveUrl() + it.id).let { key ->
            hiltViewModel<MiniPlayerViewModel>(key = key)
        }
        miniPlayerViewModel?.also { viewModel ->
            viewModel.mutableState.value = MiniPlayerState().copy(
                videoAsset = viewModel.videoPlayerManager.currentAsset,
                isCastingToExternalDevice = isCastConnecting(viewModel.context),
                castingTitle = viewModel.videoCastingViewModel.getCastingStatusText()
            )
        }
    }

    if (expanded){
        miniPlayerViewModel?.also {
            // This must follow the state reset above, which starts from a fresh MiniPlayerState
            // and would otherwise replace the flag with that class's default.
            it.mutableState.value = it.mutableState.value.copy(shouldStartPlayback = true)
        }
    }

    provideTheme(themeProvider.theme) {
        miniPlayerViewModel?.let{
            MiniPlayerComponent(
                    currentVideo = videoAsset,
                    model = it,
                    callbacks = this@MiniPlayerComposable,
                    bottomInset = bottomNavigation.height.pxToDp(),
                    audioShowVisiblityState = audioStreamService.audioStreamServiceFlow.collectAsStateWithLifecycle()
             )
        }
    }
}
