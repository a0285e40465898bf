/*
 * Runs playback on a Google Cast receiver through the shared player interface, with ad handling on
 * top. Session callbacks attach or detach one RemoteMediaClient, and its status and progress
 * callbacks become state, position and track events on `output`. A CastAdSessionAdapter built on
 * the same client reports ad breaks and markers, which drive the overlay view and the ad events.
 * Positions are turned into content time by subtracting the ad session's timeOffset and mapping
 * through toContentPosition, and seeks run the reverse way. The pendingStart flag, shared by the
 * session, status and load paths, makes CastStartedPlaying fire once per start. The constructor
 * must run on the main thread.
 */
package com.alletec.doris.chromecast

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import ads.overlay.DorisAdHideTask
import com.alletec.doris.DorisPlayerOutput
import com.alletec.doris.SimpleDorisPlayer
import com.alletec.doris.chromecast.auth.messenger.CastMessenger
import com.alletec.doris.chromecast.auth.messenger.handler.CastAuthMessageHandler
import com.alletec.doris.chromecast.util.CastAdSessionAdapter
import com.alletec.doris.chromecast.util.getCastContext
import com.alletec.doris.chromecast.util.SessionManagerListenerAdapter
import com.alletec.doris.common.ad.sdk.AdvertSession
import com.alletec.doris.common.ad.sdk.AdvertSessionManager
import com.alletec.doris.common.ad.ui.DorisAdOverlayView
import com.alletec.doris.entity.DorisAdEvent
import com.alletec.doris.entity.DorisCastError
import com.alletec.doris.entity.DorisPlayerEvent
import com.alletec.doris.entity.Queue
import com.alletec.doris.entity.Source
import com.alletec.doris.entity.State
import com.alletec.doris.entity.Track
import com.alletec.doris.entity.VideoType
import com.alletec.doris.entity.truncateMarkers
import com.alletec.doris.service.LocalizationService
import com.alletec.doris.service.ServiceContainer
import com.alletec.doris.sourceresolver.SourceResolver
import com.alletec.doris.sourceresolver.data.CastCustomData
import com.alletec.doris.sourceresolver.data.ContentMetadata
import com.alletec.doris.util.TrackUtils
import com.alletec.doris.util.emitStateChanged
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.internal.Preconditions
import com.google.gson.Gson
import com.galrefen.sdk.android.chromecast.CastAuthManagerImpl
import es.lorretec.media3.common.endeavor.ExoConfig
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Objects
import org.json.JSONArray
import org.json.JSONObject

class CastPlayer internal constructor(
    context: Context,
    castAuthManager: CastAuthManagerImpl,
    castPlayerSettings: CastPlayerSettings,
    adOverlayView: DorisAdOverlayView,
    serviceContainer: ServiceContainer,
) : RemoteMediaClient.Callback(),
    SimpleDorisPlayer,
    SessionManagerListenerAdapter,
    RemoteMediaClient.ProgressListener,
    AdvertSessionManager.EventListener,
    DorisAdOverlayView.Listener {

    /**
     * Receives every player and ad event; each emission is null-safe, so nothing is reported until
     * this is set.
     */
    var output: DorisPlayerOutput? = null
    /**
     * Gets the ContentMetadata built in onMetadataUpdated from the receiver's current media info.
     */
    var multiPlayer: OnMetadataListener? = null
    /**
     * Filled by the messenger's playlist reply in onQueueStatusUpdated. While it is null, getQueue
     * returns Queue.DEFAULT and both hasNext and hasPrevious return false.
     */
    var currentQueue: Queue? = null
    private val adOverlayView: DorisAdOverlayView = adOverlayView
    private val sessionManager: SessionManager = getCastContext(context).sessionManager
    /**
     * Null while no Cast session is attached. Every command goes through a safe call, so with no
     * client play, seek, load and the rest do nothing.
     */
    private var remoteMediaClient: RemoteMediaClient? = null
    /**
     * The player state last handled by onStatusUpdated, so repeated status updates in the same
     * state emit no state change again.
     */
    private var lastPlayerState: Int = MediaStatus.PLAYER_STATE_IDLE
    private val adSessionAdapter: CastAdSessionAdapter = CastAdSessionAdapter()
    /**
     * True while a start is awaited. Positive progress is dropped and the first PAUSED or PLAYING
     * status emits CastStartedPlaying, then clears it.
     */
    private var pendingStart: Boolean = true

    private val sourceResolver: SourceResolver = serviceContainer.sourceResolver
    private val localizationService: LocalizationService = serviceContainer.localizationService
    private val disposables = CompositeDisposable()

    fun interface OnMetadataListener {
        fun onMetadataChanged(contentMetadata: ContentMetadata)
    }

    /**
     * Assigned in init because its error listener is an inner object that needs the output of this
     * instance.
     */
    private val castMessenger: CastMessenger

    init {
        Preconditions.checkMainThread("Must be called from the main thread.")
        // Registers for session callbacks before looking for an existing session, so a session
        // that starts later still reaches onSessionStarted or onSessionResumed.
        sessionManager.addSessionManagerListener(this, Session::class.java)
        val castSession = sessionManager.currentCastSession
        castMessenger = CastMessenger(
            castAuthManager,
            object : CastAuthMessageHandler.ErrorListener {
                override fun onError(error: Exception) {
                    Objects.toString(error)
                    // An authentication error reaches the app as a cast authError player event, or
                    // nowhere if output is unset.
                    output?.onPlayerEvent(DorisPlayerEvent.Error(DorisCastError.authError))
                }
            }
        )
        // An already connected session is attached here the same way onSessionStarted and
        // onSessionResumed attach a new one.
        if (castSession != null) {
            remoteMediaClient = castSession.remoteMediaClient
            remoteMediaClient?.registerCallback(this)
            // Progress arrives about every 1000 ms in onProgressUpdated.
            remoteMediaClient?.addProgressListener(this, 1000L)
            // The ad adapter must hold the client before updateAdSession asks it for a session
            // manager.
            adSessionAdapter.remoteMediaClient = remoteMediaClient
            updateAdSession()
            castMessenger.startListening(castSession)
        }
    }

    override fun seekToMillis(seekTo: Long) {
        // seekTo is relative: it is added to the stream position, which counts as 0 with no client.
        val currentMillis: Long = remoteMediaClient?.approximateStreamPosition ?: 0
        // The offset is relative: at 30000 ms a seekTo of -10000 seeks to 20000.
        remoteMediaClient?.seek(currentMillis + seekTo)
    }

    override fun onSessionStarting(session: Session) {}

    override fun onSkipClicked() {
        remoteMediaClient?.skipAd()
    }

    override fun getVideoType(): VideoType {
        val remote = remoteMediaClient
        // A missing client or a stream that is not live counts as VOD.
        if (remote == null || !remote.isLiveStream) return VideoType.VOD
        val dur = adSessionAdapter.streamDuration
        val pos = adSessionAdapter.streamPosition
        // The DVR window is duration minus position: 600000 and 300000 give 300000, at least
        // 120000, so LIVE_WITH_DVR. A duration below 1 gives 0, so plain LIVE.
        val seekableWindow = if (dur < 1L) 0L else dur - pos
        return if (seekableWindow >= 120_000L) VideoType.LIVE_WITH_DVR else VideoType.LIVE
    }

    // Selected text track
    override fun getCurrentTrack(): Track? = TrackUtils.findSelectedTrack(tracks, 3)

    /** Moves the receiver's queue on to its next item. */
    fun next() {
        remoteMediaClient?.queueNext(null)
    }

    override fun onSessionEnding(session: Session) {}

    /**
     * Only the three quartile events are forwarded; the rest are ignored.
     */
    override fun onAnalyticEvent(event: AdvertSessionManager.AnalyticEvent, session: AdvertSession) {
        when (event) {
            AdvertSessionManager.AnalyticEvent.firstQuartile -> {
                output?.onAdEvent(DorisAdEvent.AdFirstQuartile(null, null))
            }
            AdvertSessionManager.AnalyticEvent.midpoint -> output?.onAdEvent(DorisAdEvent.AdMidpoint(null, null))
            AdvertSessionManager.AnalyticEvent.thirdQuartile -> output?.onAdEvent(DorisAdEvent.AdThirdQuartile(null, null))
            else -> {}
        }
    }

    override fun onMetadataUpdated() {
        // Without a status or media info nothing is sent, and the listener keeps its last
        // metadata.
        val mediaInfo = remoteMediaClient?.mediaStatus?.mediaInfo ?: return
        // Missing ID, title or poster become empty strings, so the builder never gets null.
        val contentId = mediaInfo.contentId ?: ""
        val contentTitle = mediaInfo.metadata?.getString("title") ?: ""
        val posterUrl = mediaInfo.metadata?.getString("posterUrl") ?: ""
        val contentMetadata = ContentMetadata.Builder().apply {
            id = contentId
            title = contentTitle
            isLive = remoteMediaClient?.isLiveStream ?: false
            thumbnailUrl = posterUrl
        }.build()
        multiPlayer?.onMetadataChanged(contentMetadata)
    }

    override fun onQueueStatusUpdated() {
        // The Cast SDK checks for the main thread in getItemCount.
        val itemCount = remoteMediaClient?.mediaQueue?.itemCount ?: 0
        if (itemCount > 0) {
            // The playlist is only requested for a non-empty queue, so after the queue empties
            // currentQueue keeps the last list it got.
            castMessenger.requestPlaylist { playlist: Queue -> currentQueue = playlist }
        }
    }

    override fun onStatusUpdated() {
        // Ad state is synced on every status update, even when the player state is unchanged.
        adSessionAdapter.syncAdsFromStatus()
        val client = remoteMediaClient
        // With no client this branch always runs: the when matches nothing and lastPlayerState
        // becomes 0.
        if (client == null || lastPlayerState != client.playerState) {
            when (remoteMediaClient?.playerState) {
                MediaStatus.PLAYER_STATE_UNKNOWN, MediaStatus.PLAYER_STATE_LOADING -> {}
                MediaStatus.PLAYER_STATE_IDLE -> {
                    // Idle becomes ENDED only when playback finished; other idle reasons emit
                    // nothing.
                    if (remoteMediaClient?.mediaStatus?.idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                        output.emitStateChanged(State.ENDED)
                    }
                }
                MediaStatus.PLAYER_STATE_BUFFERING -> output.emitStateChanged(State.BUFFERING)
                MediaStatus.PLAYER_STATE_PAUSED -> {
                    // Read and clear the flag first, so CastStartedPlaying is sent once and before
                    // the PAUSED state.
                    val wasPending = pendingStart
                    pendingStart = false
                    if (wasPending) {
                        output?.onPlayerEvent(DorisPlayerEvent.CastStartedPlaying)
                    }
                    output.emitStateChanged(State.PAUSED)
                }
                MediaStatus.PLAYER_STATE_PLAYING -> {
                    val wasPending = pendingStart
                    pendingStart = false
                    if (wasPending) {
                        output?.onPlayerEvent(DorisPlayerEvent.CastStartedPlaying)
                    }
                    output.emitStateChanged(State.PLAYING)
                }
            }
            lastPlayerState = remoteMediaClient?.playerState ?: 0
        }
        // Track info is sent on every status update, whether or not the state changed.
        output?.onPlayerEvent(DorisPlayerEvent.TrackInfoChanged(tracks))
    }

    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        // Progress is ignored while the receiver has not started playing yet.
        if (pendingStart && progressMs > 0L) return
        val isLive = remoteMediaClient?.isLiveStream ?: false
        // Live streams end at the seekable range end and others at the stream duration; an end
        // below 1 means unknown and nothing is emitted.
        var streamEnd = if (isLive) {
            remoteMediaClient?.approximateLiveSeekableRangeEnd ?: 0L
        } else {
            remoteMediaClient?.streamDuration ?: 0L
        }
        if (streamEnd < 1L) return
        var streamStart = 0L
        if (isLive) {
            streamStart = remoteMediaClient?.approximateLiveSeekableRangeStart ?: 0L
        }
        // The ad adapter gets the raw receiver range, before any ad conversion.
        adSessionAdapter.updateSeekableRange(streamStart, streamEnd)

        var position = progressMs
        val adSessionManager = adSessionAdapter.sessionManager
        if (adSessionManager != null) {
            // The ad session's offset comes off first: 65000 ms with a timeOffset of 5000 becomes
            // 60000, which toContentPosition then maps to content time.
            position -= adSessionManager.session.timeOffset
        }
        val contentPosition = adSessionManager?.session?.toContentPosition(position) ?: position
        if (adSessionManager != null) {
            streamStart -= adSessionManager.session.timeOffset
            streamStart = adSessionManager.session.toContentPosition(streamStart)
            streamEnd -= adSessionManager.session.timeOffset
            streamEnd = adSessionManager.session.toContentPosition(streamEnd)
        }
        // The reported duration is the converted range length, content end minus content start.
        output?.onPlayerEvent(DorisPlayerEvent.PositionChanged(contentPosition, streamEnd - streamStart, 10))
    }

    fun updateAdSession() {
        // When no session manager is created, no listener is added and ad callbacks stay off.
        adSessionAdapter.createSessionManager()?.addEventListener(this)
    }

    fun loadSource(source: Source, bundle: Bundle) {
        // Throws IllegalArgumentException if the bundle lacks the CastCustomData extra or holds a
        // different type under that key.
        val castCustomData = requireNotNull(
            bundle.getSerializable("KEY_CAST_CUSTOM_DATA_EXTRA") as? CastCustomData
        )

        // With this as listener, skip, learn-more and ad choices clicks on the overlay reach this
        // player.
        adOverlayView.setListener(this)
        val isLiveStream: Boolean = source.isLive
        val mediaId: String? = source.mediaId
        adOverlayView.setIsLive(isLiveStream)
        adOverlayView.setAdGlobalSettings(source.adGlobalSettings)

        val gson = Gson()
        // Gson turns the custom data into JSON that becomes the media's custom data, and the track
        // keys below are added to it.
        val customData = JSONObject(gson.toJson(castCustomData, CastCustomData::class.java))

        source.sessionId?.let {
            customData.put("initialTextTrack", JSONArray().put(JSONObject().put("lang", it)))
        }
        source.channelName?.let {
            customData.put("initialAudioTrack", JSONArray().put(JSONObject().put("lang", it)))
        }

        val metaData =
            MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC)

        val streamType = if (isLiveStream) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED
        // A null mediaId sends content ID "0". The same-content check below then never matches, so
        // such a source always reloads.
        val mediaInfo = MediaInfo.Builder(mediaId ?: "0")
            .setStreamType(streamType)
            .setMetadata(metaData)
            .setCustomData(customData)
            .build()

        val mediaLoadRequestData = MediaLoadRequestData.Builder()
            .setMediaInfo(mediaInfo)
            .setAutoplay(true)
            .setCurrentTime(-1L)
            .setPlaybackRate(1.0)
        val startPositionMs = source.startPositionMs
        // For live, the start goes in custom data in whole seconds, for example 90500 becomes 90,
        // and the current time keeps the -1 set on the builder. Otherwise it takes the start in
        // milliseconds.
        if (isLiveStream) {
            mediaLoadRequestData.setCustomData(JSONObject().put("currentDate", startPositionMs / 1000))
        } else {
            mediaLoadRequestData.setCurrentTime(startPositionMs)
        }

        val mediaLoadRequest = mediaLoadRequestData.build()

        // The same content is already on the receiver: report its state instead of reloading.
        val currentMediaInfo = remoteMediaClient?.mediaStatus?.mediaInfo
        // The content ID must match and the receiver must not be idle; idle content with the same
        // ID is loaded again.
        if (currentMediaInfo != null && (currentMediaInfo.contentId ?: "") == mediaId &&
            remoteMediaClient?.playerState != MediaStatus.PLAYER_STATE_IDLE
        ) {
            // Reported at once and pendingStart cleared, so onStatusUpdated does not send it a
            // second time; a state other than PLAYING or PAUSED emits no state here.
            output?.onPlayerEvent(DorisPlayerEvent.CastStartedPlaying)
            pendingStart = false
            when (remoteMediaClient?.playerState) {
                MediaStatus.PLAYER_STATE_PLAYING -> {
                    output.emitStateChanged(State.PLAYING)
                }
                MediaStatus.PLAYER_STATE_PAUSED -> {
                    output.emitStateChanged(State.PAUSED)
                }
            }
            return
        }

        // Old ad state is dropped before the load and rebuilt only when the load succeeds.
        adSessionAdapter.release()

        // With no client the request is never sent and no error is reported.
        remoteMediaClient?.load(mediaLoadRequest)?.setResultCallback { result ->
            if (result.status.isSuccess) {
                // Rebinding on success gives the adapter a fresh session manager for the new
                // media.
                adSessionAdapter.remoteMediaClient = remoteMediaClient
                updateAdSession()
            } else {
                Log.e("CastPlayer", "Load failed: ${result.status.statusCode}")
                output?.onPlayerEvent(DorisPlayerEvent.Error(DorisCastError.loadError))
            }
        }
    }

    /**
     * Unlike onSessionEnded and onSessionStartFailed, this keeps remoteMediaClient set after
     * detaching the listeners.
     */
    override fun onSessionSuspended(session: Session, reason: Int) {
        pendingStart = false
        remoteMediaClient?.unregisterCallback(this)
        remoteMediaClient?.removeProgressListener(this)
        castMessenger.updateSession(session)
        adSessionAdapter.release()
    }

    override fun onSessionReady(session: AdvertSession) {}

    override fun onAdvertStart(adInfo: AdvertSession.AdvertInfo, session: AdvertSession) {
        val clip = adInfo.clip
        adOverlayView.position = clip.duration
        adOverlayView.duration = clip.skipOffset
        val clickThrough = clip.clickThrough
        // Clicks are allowed only when the clip has a click-through with a non-empty URL.
        val clickAllowed = !(clickThrough == null || TextUtils.isEmpty(clickThrough.url))
        // Posted so the overlay is updated on its own UI thread.
        adOverlayView.post {
            adOverlayView.setAdClickAllowed(clickAllowed)
        }
        output?.onAdEvent(DorisAdEvent.AdStarted(null, null))
    }

    override fun getQueue(): Queue = currentQueue ?: Queue.DEFAULT

    override fun getCurrentPosition(): Long {
        var position = (remoteMediaClient?.approximateStreamPosition ?: 0L)
        val adSessionManager = adSessionAdapter.sessionManager
        if (adSessionManager != null) {
            position -= adSessionManager.session.timeOffset
        }
        // Same conversion as onProgressUpdated: timeOffset 5000 and stream position 65000 give
        // 60000 before toContentPosition.
        return if (adSessionManager == null) position else adSessionManager.session.toContentPosition(position)
    }

    override fun setStartPosition(position: Long) {
        // Re-arms pendingStart so the next PAUSED or PLAYING status sends CastStartedPlaying, and
        // reports CastConnected.
        pendingStart = true
        output?.onPlayerEvent(DorisPlayerEvent.CastConnected)
    }

    override fun hasNext(): Boolean {
        val size = currentQueue?.items?.size ?: 0
        // headIndex 1 in a queue of 3 gives 1 < 2, true; with no queue, -1 < -1 is false.
        return (currentQueue?.headIndex ?: -1) < size - 1
    }

    override fun hasPrevious(): Boolean {
        return (currentQueue?.headIndex ?: 0) > 0
    }

    /** The learn-more control opens the active clip's click-through, which setAdClickAllowed checks for. */
    override fun onLearnMoreClicked() {
        val clip = adSessionAdapter.sessionManager?.session?.activeClip
        // Needs an active clip and an active ad break, so a click between breaks does nothing.
        if (clip != null && isPlayingAd()) {
            val adChoicesUrl = clip.clickThrough?.url
            adOverlayView.openUrl(adChoicesUrl)
        }
    }

    /** The cast receiver shows no ad choices icon: the overlay's icon is never set here. */
    override fun onAdChoicesClicked() {}

    /**
     * An ad counts as playing exactly while the ad session has an active break.
     */
    override fun isPlayingAd(): Boolean = adSessionAdapter.sessionManager?.session?.activeBreak != null

    override fun onMarkersChanged(advertMarkers: AdvertSession.AdvertMarkers, session: AdvertSession) {
        var length = advertMarkers.times.size
        // The arrays are copied so the compaction below never changes the session's own arrays.
        val copyOf = advertMarkers.times.copyOf(length)
        val copyOf2 = advertMarkers.activeFlags.copyOf(length)
        // Compaction keeps, in order, only markers whose flag is false: times 10, 20, 30 with
        // flags true, false, false leave 20, 30 at the front and a length of 2.
        if (ExoConfig.getInstance().compactAdMarkers) {
            var i = 0
            var keptCount = 0
            while (i < length) {
                if (!copyOf2[i]) {
                    copyOf[keptCount] = copyOf[i]
                    copyOf2[keptCount] = copyOf2[i]
                    keptCount++
                }
                i++
            }
            length = keptCount
        }

        // Only the first length entries become markers.
        val markers = truncateMarkers(copyOf, copyOf2, length)

        output?.onAdEvent(DorisAdEvent.AdMarkersChanged(markers))
    }

    override fun getDuration(): Long {
        val duration = remoteMediaClient?.streamDuration ?: 0L
        val adSessionManager = adSessionAdapter.sessionManager ?: return duration
        // The duration is converted like a position: offset removed, then mapped to content time.
        return adSessionManager.session.toContentPosition(duration - adSessionManager.session.timeOffset)
    }

    // Selected audio track
    override fun getDefaultTrack(): Track? = TrackUtils.findSelectedTrack(tracks, 1)

    /**
     * Detaches from the client and clears it, so later calls on this player do nothing until
     * onSessionStarted or onSessionResumed attach a new one.
     */
    override fun onSessionEnded(session: Session, error: Int) {
        pendingStart = false
        remoteMediaClient?.unregisterCallback(this)
        remoteMediaClient?.removeProgressListener(this)
        castMessenger.updateSession(session)
        remoteMediaClient = null
        adSessionAdapter.release()
    }

    override fun onViewTouched(viewId: View) {}

    override fun onAdvertProgress(timePosition: Long, adInfo: AdvertSession.AdvertInfo, session: AdvertSession) {
        val index = adInfo.clipIndex
        val size = adInfo.clipCount
        // Remaining ad time: a 15000 ms clip at position 4000 shows 11000.
        val duration = (adInfo.clip.duration - timePosition)
        adOverlayView.apply {
            post {
                setAdStatus(index, size, duration)
            }
        }
    }

    override fun onBreakStart(breakUid: String, session: AdvertSession) {
        adOverlayView.setOverlayEnabled(true)
        // The show task is posted only if the overlay ended up enabled.
        if (adOverlayView.overlayEnabled) {
            adOverlayView.post(DorisAdHideTask(adOverlayView, 1))
        }
        // The break-start event is sent whether or not the overlay was enabled.
        output?.onAdEvent(DorisAdEvent.AdBreakStarted(null, null))
    }

    override fun pause() {
        remoteMediaClient?.pause()
        // The ad event follows the command only while an ad plays; content pauses emit none here.
        if (isPlayingAd()) {
            output?.onAdEvent(DorisAdEvent.AdPaused(null, null))
        }
    }

    override fun play() {
        remoteMediaClient?.play()
        if (isPlayingAd()) {
            output?.onAdEvent(DorisAdEvent.AdResumed(null, null))
        }
    }

    override fun selectTrack(track: Track) {
        remoteMediaClient?.let { client ->
            val activeIds = client.mediaStatus?.activeTrackIds
            // Starting from the receiver's active IDs keeps the active tracks of the other kind.
            val currentIds: MutableList<Long> = if (activeIds != null) {
                activeIds.toMutableList()
            } else {
                mutableListOf()
            }

            // Turning text off removes the current text ID. Text or audio swaps the current track
            // of that kind for the new ID. Any other type sends the list unchanged. IDs that do
            // not parse as Long are skipped.
            if (track.isText() && track.isOff) {
                currentTrack?.id?.toLongOrNull()?.let { currentIds.remove(it) }
            } else if (track.isText() || track.trackType == 1) {
                val currentActiveTrack = if (track.isText()) currentTrack else defaultTrack
                currentActiveTrack?.id?.toLongOrNull()?.let { currentIds.remove(it) }
                track.id?.toLongOrNull()?.let { currentIds.add(it) }
            }

            client.setActiveMediaTracks(currentIds.toLongArray())
        }
    }

    override fun onSessionStarted(session: Session, sessionId: String) {
        // Unlike onSessionResumed, which sets it false, this waits for the next PAUSED or PLAYING status before
        // CastStartedPlaying is reported.
        pendingStart = true
        if (session is CastSession) {
            remoteMediaClient = session.remoteMediaClient
            remoteMediaClient?.registerCallback(this)
            remoteMediaClient?.addProgressListener(this, 1000L)
            castMessenger.startListening(session)
            adSessionAdapter.remoteMediaClient = remoteMediaClient
            updateAdSession()
            // Ads are synced straight away, before the first status update.
            adSessionAdapter.syncAdsFromStatus()
        }
    }

    override fun onAdvertEnd(adInfo: AdvertSession.AdvertInfo, session: AdvertSession) {
        adOverlayView.apply {
            post {
                this.setAdClickAllowed(false)
            }
        }
        output?.onAdEvent(DorisAdEvent.AdEnded(null, null))
    }

    override fun seekTo(position: Long) {
        var newPosition: Long = position
        // A content position maps to the stream timeline, then the offset is added: 60000 mapped,
        // plus a timeOffset of 5000, seeks to 65000.
        adSessionAdapter.sessionManager?.let {
            newPosition = it.session.toTimelinePosition(position)
        }
        adSessionAdapter.sessionManager?.let {
            newPosition += it.session.timeOffset
        }
        remoteMediaClient?.seek(newPosition)
    }

    override fun seekToDefaultPosition() {
        // Uses the same isLiveStream check that serves as the live flag elsewhere.
        if (remoteMediaClient?.isLiveStream == true) {
            remoteMediaClient?.let {
                // Live content seeks to the infinite position; other content goes back to 0.
                val seekOptions = MediaSeekOptions.Builder().setIsSeekToInfinite(true).build()
                it.seek(seekOptions)
            }
        } else {
            remoteMediaClient?.seek(0)
        }
    }


    override fun stop() {
        remoteMediaClient?.stop()
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        // No CastStartedPlaying for a resumed session: this clears the flag that onSessionResuming
        // set.
        pendingStart = false
        if (session is CastSession) {
            remoteMediaClient = session.remoteMediaClient
            remoteMediaClient?.registerCallback(this)
            remoteMediaClient?.addProgressListener(this, 1000L)
            castMessenger.startListening(session)
            adSessionAdapter.remoteMediaClient = remoteMediaClient
            updateAdSession()
            adSessionAdapter.syncAdsFromStatus()
        }
    }

    override fun onSessionStartFailed(session: Session, error: Int) {
        // Same teardown as onSessionEnded, clearing the client.
        pendingStart = false
        remoteMediaClient?.unregisterCallback(this)
        remoteMediaClient?.removeProgressListener(this)
        castMessenger.updateSession(session)
        remoteMediaClient = null
        adSessionAdapter.release()
    }

    override fun onBreakEnd(breakUid: String, session: AdvertSession) {
        adOverlayView.setOverlayEnabled(false)
        // Posted after the overlay is disabled, with no enabled check as onBreakStart has.
        adOverlayView.post(DorisAdHideTask(adOverlayView, 2))
        output?.onAdEvent(DorisAdEvent.AdBreakEnded(null, null))
    }

    /**
     * Built again on each read from the receiver's media tracks: an OFF entry at index 0, then
     * audio and text tracks in receiver order.
     */
    val tracks: ArrayList<Track>
        get() {
            val mediaTracks = remoteMediaClient?.mediaInfo?.mediaTracks ?: listOf()
            val activeTrackIds = remoteMediaClient?.mediaStatus?.activeTrackIds
            // IDs are compared as strings, because Track stores its ID as a String.
            val activeIds = activeTrackIds?.map { it.toString() } ?: emptyList()

            var hasSelectedText = false

            val trackList = mediaTracks
                .filter { it.type == MediaTrack.TYPE_AUDIO || it.type == MediaTrack.TYPE_TEXT }
                .map { mediaTrack ->
                    val trackType = mediaTrack.type
                    val mediaTrackId = mediaTrack.id.toString()
                    val language = mediaTrack.language ?: ""
                    // The localized name is the label; the raw code is kept as the second field.
                    val lang = localizationService.getLanguageName(language)

                    // Track types: 1 = audio, 3 = text
                    val type = when (trackType) {
                        MediaTrack.TYPE_TEXT -> 3
                        MediaTrack.TYPE_AUDIO -> 1
                        else -> -1
                    }

                    val isSelected = mediaTrackId in activeIds

                    if (trackType == MediaTrack.TYPE_TEXT && isSelected) {
                        hasSelectedText = true
                    }

                    Track(mediaTrackId, type, lang, language, isSelected, false)
                }.toCollection(ArrayList())

            // OFF is selected only while no text track is active, so exactly one text entry shows
            // as selected when a single text track is active.
            val offTrack = Track("-999", 3, "OFF", "OFF", !hasSelectedText, true)

            trackList.add(0, offTrack)
            return trackList
        }

    override fun onSessionResumeFailed(session: Session, error: Int) {}

    override fun onSessionResuming(session: Session, sessionId: String) {
        pendingStart = true
    }

    /** Moves the receiver's queue back to its previous item. */
    fun previous() {
        remoteMediaClient?.queuePrev(null)
    }

    companion object
}
