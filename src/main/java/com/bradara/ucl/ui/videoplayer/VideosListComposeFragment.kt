/*
 * Hosts the Compose video playlist screen in a fragment and coordinates it with a background audio
 * stream, screen orientation and tracking. onCreate reads the fragment arguments and restores the
 * player manager's saved state before anything touches videoParams. onStart toggles a loaded audio
 * stream through onPlayPauseClick when it is playing, and keeps flags in the list view model.
 * onStop reads those flags back to toggle the audio again and saves the player's resume state. The
 * orientation property is Compose state, so Content recomposes the screen after each configuration
 * change. onDestroy may show a review prompt.
 */
package com.bradara.ucl.ui.videoplayer

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.OrientationEventListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.android.core.component.extensions.createVideoOrientationListener
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.eidos.video.VideoPlayerListScreen
import com.bradara.feature.eidos.video.VideosListViewModel
import com.bradara.feature.podcast.presentation.AudioStreamService
import com.bradara.features.infoprompt.InAppReviewTrackingHelper
import com.bradara.features.infoprompt.InfoPromptScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@UnstableApi
@FragmentWithArgs
class VideosListComposeFragment : Hilt_VideosListComposeFragment() {
    @Inject
    lateinit var audioStreamService: AudioStreamService

    @Inject
    lateinit var videoPlayerManager: VideoPlayerManager

    @Arg
    lateinit var videoParams: VideoParams

    @Inject
    lateinit var competitionGetterHelper: CompetitionGetterHelper

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    private val infoPromptViewModel: InfoPromptScreenViewModel by activityViewModels()
    /**
     * The factory runs on first access of the view model, which happens in onStart, onResume or
     * Content, all after onCreate has filled videoParams; any earlier access would hit the
     * uninitialized lateinit.
     */
    private val videosListViewModel: VideosListViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<VideosListViewModel.Factory> { factory ->
                // Without a competition in videoParams, the one selected in the switcher is used.
                factory.create(videoParams, videoParams.competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId!!)
            }
        },
    )

    /**
     * Compose-observable and privately set, so only onConfigurationChanged changes it; it starts
     * as portrait until the first configuration change arrives.
     */
    var orientation: Int by mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT)
        private set

    /**
     * Created lazily on the first enable call in onCreate.
     */
    private val orientationListener: OrientationEventListener by lazy {
        createVideoOrientationListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientation = newConfig.orientation
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede every read of videoParams, including the view model's creation extras.
        VideosListComposeFragmentBuilder.readArguments(this)
        videoPlayerManager.restoreState(videoPlayerManager.savedState)
        // FULL_USER lets the user rotate while this screen is shown; onStop puts the activity back
        // to portrait.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        orientationListener.enable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // takeLast(2) then firstOrNull picks the screen before the latest one: for [A, B, C] it
        // gives B, for [A] it gives A, and for an empty list orEmpty yields an empty name.
        val previousPageName = GlobalTracker.screenNames.takeLast(2).firstOrNull().orEmpty()
        // Both the prompt and its priming tracking happen only when buildReviewPrompt returns
        // non-null.
        infoPromptViewModel.buildReviewPrompt(previousPageName)?.let {
            navigator.showInfoPrompt(it)
            InAppReviewTrackingHelper.Screen.trackPrimingScreen(competitionSwitcher.getSelectedCompetition())
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = videosListViewModel
        val competitionCode = viewModel.competitionCode
        // The screen is tracked under the competition of videoParams' code.
        GlobalTrackerHelper.trackScreenWithConfig(
            ScreenTrackingDefinition(
                pageType = "videoplaylist",
                innerPageSubType = "current season",
                competition = competitionCode?.let { viewModel.competitionGetterHelper.getCompetitionById(it) },
                screenNameSuffix = "video/playlist/",
            ),
        )
    }

    override fun onStart() {
        super.onStart()
        navigator.setVideoMode(true)
        // Only a set loadingState flag triggers this block; adsEnabled becoming true is what
        // onStop checks before touching the audio service again.
        if (audioStreamService.loadingState.value) {
            // Read before onPlayPauseClick flips the state, so remoteActive keeps the value from
            // before the toggle.
            val wasPlaying = audioStreamService.isPlaying
            videosListViewModel.adsEnabled = true
            videosListViewModel.remoteActive = wasPlaying
            if (audioStreamService.isPlaying) {
                // Cleared before the toggle; onStop sets it back to true before toggling the
                // stream again.
                videoPlayerManager.audioStreamAllowed = false
                audioStreamService.onPlayPauseClick()
            }
            // Clearing the flag means a second onStart runs this block only after onStop sets it
            // again, which happens only while the video player is active.
            audioStreamService.loadingState.value = false
            audioStreamService.isIdle = true
        }
    }

    @Suppress("DEPRECATION")
    override fun onStop() {
        super.onStop()
        // Trace: audio playing at start gives adsEnabled true and remoteActive true with the
        // stream toggled; here loadingState is set again if the player is active, and the stream
        // is toggled back because remoteActive is true.
        if (videosListViewModel.adsEnabled) {
            if (videoPlayerManager.isActive) {
                audioStreamService.loadingState.value = true
                audioStreamService.isIdle = false
            }
            if (videosListViewModel.remoteActive) {
                videoPlayerManager.audioStreamAllowed = true
                audioStreamService.onPlayPauseClick()
            }
        }
        if (videoPlayerManager.isActive) {
            // Any null along the chain saves false.
            videoPlayerManager.saveResumeState(
                videosListViewModel
                    .getPlayerViewModel(null)
                    ?.playerState
                    ?.value
                    ?.shouldStartPlayingWhenResumed ?: false,
            )
        }
        // Undoes the FULL_USER request made in onCreate.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        navigator.resetVideoMode()
        videoPlayerManager.lastPosition = 0
    }

    @Composable
    override fun Content() {
        // A null phase passes a null competitionPhase to the theme lookup.
        val competitionPhase =
            videoParams.phase?.let {
                ThemeCompetitionPhase.fromName(it)
            }

        provideTheme(
            theme =
                themeProvider.getThemeForCompetition(
                    competitionId = videoParams.competitionCode,
                    competitionPhase = competitionPhase,
                ),
        ) {
            // Both full-screen callbacks change navigator mode first, then the requested
            // orientation: landscape via sensor on entry, portrait on exit.
            VideoPlayerListScreen(
                viewModel = videosListViewModel,
                orientation = orientation,
                onFullScreenEnabled = { keepOrientation ->
                    navigator.enterFullScreen()
                    // When the screen passes true, the requested orientation is left as it is.
                    if (!keepOrientation) requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                },
                onFullScreenDisabled = { keepOrientation ->
                    navigator.exitFullScreen()
                    if (!keepOrientation) requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                },
                onBackPressed = { navigator.goBack() },
            )
        }
    }
}
