/*
 * Connects player state to an OM SDK OMIDAdapter, which is built with the video surface and a
 * volume capped at 1. Doris state-change events become OM playback events, and the paused flag
 * decides whether playing again counts as a resume or a continue. The OMIDOwner callback given to
 * the adapter turns OM player-state strings into setState, and it sends the stored volume when an
 * ad session starts. start must be given a session so the adapter observes its adverts. Volume
 * changes reach the adapter only while it has both an ad session and media events.
 */
package com.alletec.doris.ext.yossai.omid

import android.content.Context
import android.view.SurfaceView
import android.view.View

import com.alletec.doris.DorisPlayerOutput
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.State
import com.velnodex.admanagement.PlaybackEventHandler.PlayerEvent
import com.velnodex.admanagement.Session
import com.velnodex.openmeasurement.OMIDAdapter
import com.velnodex.openmeasurement.OMIDAdapterTypes
import com.velnodex.openmeasurement.OMIDAdapterTypes.OMIDFriendlyObstructionPurpose
import com.velnodex.openmeasurement.OMIDAdapterTypes.OMIDPlayerState
import com.velnodex.openmeasurement.OMIDFriendlyObstruction

import es.lorretec.media3.common.Player
import es.lorretec.media3.common.util.Log

class YoOmidAdapter(
    context: Context,
    internal val player: Player,
    videoSurfaceView: SurfaceView?
) : DorisPlayerOutput, Player.Listener {

    /**
     * The starting volume is capped with min, so a player volume of 1.5 is passed as 1.0.
     */
    internal val omidAdapter: OMIDAdapter? = OMIDAdapter(
        videoSurfaceView,
        kotlin.math.min(player.volume, 1f),
        onOmidCreate(),
        context,
        "velnodex",
        "1.1.1"
    )

    /**
     * The last state set through setState from the owner callback; it starts as normal.
     */
    internal var playerState: OMIDPlayerState = OMIDPlayerState.OMIDPlayerStateNormal
    /**
     * The last volume seen, stored without the cap. It lets onVolumeChanged skip repeated values
     * and is sent again when an ad session starts.
     */
    private var volume = player.volume
    /**
     * Set on PAUSED and cleared on PLAYING or ENDED; it decides between RESUME and CONTINUE.
     */
    private var paused = false


    /**
     * Forwards player state changes to the OM SDK adapter.
     *
     * @param event The player event.
     */
    override fun onPlayerEvent(event: DorisPlayerEvent) {
        // Only state changes are mapped; every other event type is ignored.
        if (event is DorisPlayerEvent.StateChanged) {
            val playbackState = event.state

            val omidAdapter = omidAdapter

            when (playbackState) {
                State.PREPARED -> {
                    omidAdapter?.onPlayerEvent(PlayerEvent.READY)
                }
                State.STARTED_PLAYING -> {
                    omidAdapter?.onPlayerEvent(PlayerEvent.START)
                }
                State.BUFFERING -> {
                    omidAdapter?.onPlayerEvent(PlayerEvent.STALL)
                }
                State.PLAYING -> {
                    // For example, PAUSED then PLAYING sends PAUSE then RESUME, and a further
                    // PLAYING sends CONTINUE.
                    if (paused) {
                        paused = false
                        omidAdapter?.onPlayerEvent(PlayerEvent.RESUME)
                    } else {
                        omidAdapter?.onPlayerEvent(PlayerEvent.CONTINUE)
                    }
                }
                State.PAUSED -> {
                    paused = true
                    omidAdapter?.onPlayerEvent(PlayerEvent.PAUSE)
                }
                State.ENDED -> {
                    // Clearing the flag here means a PLAYING after the end is reported as
                    // CONTINUE, not RESUME.
                    paused = false
                    omidAdapter?.onPlayerEvent(PlayerEvent.STOP)
                }
                else -> {}
            }
        }
    }

    /**
     * Lets the OM SDK adapter observe the session's adverts and tracking events;
     * ExoDorisYoSsaiExtension.releaseSession removes it again.
     */
    fun start(session: Session) {
        omidAdapter?.let { session.addObserver(it) }
    }

    /**
     * This method allows client layouts and components etc that add their own visual elements on top of the main AdSurfaceView to
     * inform OMSDK about them.
     * We should use this method to register any visual ancillaries for ad surface like CC via Captioning etc.
     */
    fun addObstruction(obstructionView: View, reason: String) {
        Log.getLogLevel()

        omidAdapter?.apply {
            val friendlyObstruction = OMIDFriendlyObstruction(
                obstructionView,
                OMIDFriendlyObstructionPurpose.OMIDFriendlyObstructionPurposeOther,
                reason
            )

            // The purpose is always Other and the reason is stored as given; the same view added
            // twice is appended twice.
            friendlyObstructions.add(friendlyObstruction)
        }
    }

    /**
     * Records the new state. Normal sends CONTINUE, minimised sends STALL, expanded and fullscreen
     * only record the state, and closed finishes the ad session.
     */
    private fun setState(newState: OMIDPlayerState) {
        playerState = newState

        when (newState) {
            OMIDPlayerState.OMIDPlayerStateNormal -> {
                Log.getLogLevel()

                omidAdapter?.apply {
                    onPlayerEvent(PlayerEvent.CONTINUE)
                }
            }
            OMIDPlayerState.OMIDPlayerStateMinimised -> {
                Log.getLogLevel()

                omidAdapter?.apply {
                    onPlayerEvent(PlayerEvent.STALL)
                }
            }
            OMIDPlayerState.OMIDPlayerStateExpanded -> {

            }
            OMIDPlayerState.OMIDPlayerStateFullscreen -> {

            }
            else -> {
                // Closed: finish the active OM SDK session, if there is one.
                val adSession = omidAdapter?.adSession
                if (adSession != null) {
                    Log.getLogLevel()

                    adSession.finish()
                    // Dropping the finished session means a second closed does nothing and stops
                    // onVolumeChanged forwarding volume.
                    omidAdapter?.adSession = null
                }
            }
        }
    }

    /*---------------------------------------------------------------------
    |
    |   onVolumeChange:
    |       Use this method to register volume changes.
    |       The new volume is reported to the active OM SDK session, if any.
    |
     --------------------------------------------------------------------*/
    override fun onVolumeChanged(newVolume: Float) {

        // A volume equal to the stored one is ignored, so repeated callbacks send nothing.
        if(volume != newVolume) {
            Log.getLogLevel()
            volume = newVolume
            omidAdapter?.apply {
                // Without an ad session and media events there is nowhere to report the volume,
                // but the value is still stored for the next session start.
                if (adSession != null && mediaEvents != null) {
                    setVolume(newVolume)
                }
            }
        }
    }

    /**
     * Called by the OM adapter with an event type and arguments; only player-state changes and
     * ad-session start take any action.
     */
    private fun onOmidCreate(): OMIDAdapterTypes.OMIDOwner = OMIDAdapterTypes.OMIDOwner { omidEventType, args ->
        Log.getLogLevel()

        when (omidEventType) {
            OMIDAdapterTypes.OMIDEventType.OMIDEventTypePlayerStateChange -> {
                try {
                    // The first argument must be a String; any other type throws
                    // ClassCastException, which is caught below.
                    val omidPlayerState = args[0] as String
                    // Matching is exact and case-sensitive, so "Normal" falls into the ignored
                    // branch.
                    when (omidPlayerState) {
                        "fullscreen" -> {
                            setState(OMIDPlayerState.OMIDPlayerStateFullscreen)
                        }
                        "normal" -> {
                            setState(OMIDPlayerState.OMIDPlayerStateNormal)
                        }
                        "minimized" -> {
                            setState(OMIDPlayerState.OMIDPlayerStateMinimised)
                        }
                        "expanded" -> {
                            setState(OMIDPlayerState.OMIDPlayerStateExpanded)
                        }
                        "closed" -> {
                            setState(OMIDPlayerState.OMIDPlayerStateClosed)
                        }
                        else -> {
                            // Ignore unknown player state type
                            Log.getLogLevel()
                        }
                    }
                } catch (e: ClassCastException) {
                    // Ignore type conversion exceptions from the player state string
                    Log.getLogLevel()
                }
            }
            OMIDAdapterTypes.OMIDEventType.OMIDEventTypeAdSessionStart -> {
                // The stored volume is sent so a new session starts with the current level rather
                // than the level at construction.
                if (volume >= 0) {
                    omidAdapter?.setVolume(volume)
                }
            }
            OMIDAdapterTypes.OMIDEventType.OMIDEventTypeAdSessionPauseVideo -> {
            }
            OMIDAdapterTypes.OMIDEventType.OMIDEventTypeAdSessionResumeVideo -> {
            }
            OMIDAdapterTypes.OMIDEventType.OMIDEventTypeAdSessionEnd -> {
            }
            else -> {
                Log.getLogLevel()
            }
        }
    }
}
