/*
 * Routes values from the match detail screen's player, match and settings events into changes on
 * one MatchDetailFragmentV2. Each instance is fixed to one branch by the type code it is built
 * with. invoke casts the untyped value to what that branch expects, so a value of another type
 * makes the hard casts throw, while branch 2 skips anything that is not a MatchWrapper. The
 * branches change the notification service's live-stream flag, the activity's requested
 * orientation, the audio stream and player state, or the window's keep-screen-on flag.
 */
package com.bradara.android.core.ui.matchdetail

import android.content.pm.ActivityInfo
import android.view.WindowManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.bradara.android.core.helper.MatchWrapper
import timber.log.Timber

/**
 * Callbacks of [MatchDetailFragmentV2], the one to run is chosen by [type].
 */
class MatchDetailCallback(
    private val fragment: MatchDetailFragmentV2,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (type) {
            // notifies whether the livestream is playing or not
            0 -> {
                // Cued and buffering count as playing, so the notification service treats the
                // stream as active before frames run, while unknown and unstarted count as
                // stopped.
                when (value as PlayerConstants.PlayerState) {
                    PlayerConstants.PlayerState.UNKNOWN,
                    PlayerConstants.PlayerState.UNSTARTED,
                    PlayerConstants.PlayerState.ENDED,
                    PlayerConstants.PlayerState.PAUSED -> {
                        Timber.a.a("LiveStream NOT playing")
                        fragment.matchEventNotificationService.isLiveStreamPlaying = false
                    }
                    PlayerConstants.PlayerState.PLAYING,
                    PlayerConstants.PlayerState.VIDEO_CUED,
                    PlayerConstants.PlayerState.BUFFERING -> {
                        Timber.a.a("LiveStream playing")
                        fragment.matchEventNotificationService.isLiveStreamPlaying = true
                    }
                }
            }
            // switches between landscape and portrait
            1 -> {
                val isFullscreen = value as Boolean
                // Fullscreen follows the sensor between both landscape sides, and leaving it
                // forces portrait rather than restoring free rotation.
                val orientation = if (isFullscreen) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                fragment.requireActivity().requestedOrientation = orientation
            }
            // forwards the match to the notification service
            2 -> {
                (value as? MatchWrapper)?.let {
                    fragment.matchEventNotificationService.handleMatchWrapper(it)
                }
            }
            // opens the team notification settings
            3 -> {
                val matchWrapper = value as MatchWrapper
                // The opener fields come from the fragment, and the team and match ids and names
                // come from the wrapper's match data.
                val openerId = fragment.openerData.openerId
                val openerType = fragment.openerData.openerType
                val openerInfo = fragment.openerData.openerInfo
                fragment.teamNotificationSettingsOpener.openTeamNotificationSettings(
                    context = fragment.requireContext(),
                    fragmentManager = fragment.requireActivity().supportFragmentManager,
                    homeTeamId = matchWrapper.matchData.homeTeam.id,
                    homeTeamName = matchWrapper.matchData.homeTeam.getDisplayName(),
                    awayTeamId = matchWrapper.matchData.awayTeam.id,
                    awayTeamName = matchWrapper.matchData.awayTeam.getDisplayName(),
                    matchId = matchWrapper.matchData.id,
                    openerId = openerId,
                    openerType = openerType,
                    openerInfo = openerInfo
                )
            }
            // On false, this branch leaves fullscreen, halts a loaded audio stream and shows the
            // content again. The requested orientation is then set either way: portrait when true
            // and full user rotation when false.
            4 -> {
                val isEnabled = value as Boolean
                if (!isEnabled) {
                    fragment.videoPlayerManager.isFullscreen = false
                    if (fragment.audioStreamService.loadingState.value) {
                        fragment.audioStreamActive = true
                        // This is read before the play/pause click below, so videoPlaying keeps
                        // the state the stream had before it was halted.
                        fragment.videoPlaying = fragment.audioStreamService.isPlaying
                        if (fragment.audioStreamService.isPlaying) {
                            fragment.videoPlayerManager.showControls = false
                            fragment.audioStreamService.onPlayPauseClick()
                        }
                        val service = fragment.audioStreamService
                        // The stream is marked not loaded and dismissed, so a later pass through
                        // this branch fails the loading check and skips the audio steps.
                        service.loadingState.value = false
                        service.isDismissed = true
                    }
                    fragment.videoPlayerManager.setOrientationLocked(true)
                    fragment.contentLazy.value.enable()
                    fragment.layoutController.setVisible(true)
                }
                val orientation = if (isEnabled) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                }
                fragment.requireActivity().requestedOrientation = orientation
            }
            // keeps the screen on while enabled
            else -> {
                val keepScreenOn = value as Boolean
                if (keepScreenOn) {
                    fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }
}
