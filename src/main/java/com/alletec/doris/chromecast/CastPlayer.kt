package com.alletec.doris.chromecast

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alletec.doris.DorisPlayerOutput
import com.alletec.doris.SimpleDorisPlayer
import com.alletec.doris.chromecast.auth.messenger.CastMessenger
import com.alletec.doris.chromecast.auth.messenger.handler.CastAuthMessageHandler
import com.alletec.doris.chromecast.util.CastAdSessionAdapter
import com.alletec.doris.chromecast.util.CastUtil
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
import com.alletec.doris.util.setState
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

/**
 * Cast-backed player that turns receiver status, progress and ad-session callbacks into
 * DorisPlayerOutput events. The init block requires the main thread, so construct it there.
 */
class CastPlayer(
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

    var output: DorisPlayerOutput? = null
    var multiPlayer: OnMetadataListener? = null
    var currentQueue: Queue? = null
    private val adOverlayView: DorisAdOverlayView = adOverlayView
    private val sessionManager: SessionManager = CastUtil.getCastContext(context).sessionManager
    private var remoteMediaClient: RemoteMediaClient? = null
    private var lastPlayerState: Int = MediaStatus.PLAYER_STATE_IDLE
    private val adSessionAdapter: CastAdSessionAdapter = CastAdSessionAdapter()
    /**
     * True until the first PAUSED or PLAYING status after a load or session start, so
     * CastStartedPlaying is reported once per start.
     */
    private var pendingStart: Boolean = true

    private val sourceResolver: SourceResolver = serviceContainer.sourceResolver
    private val localizationService: LocalizationService = serviceContainer.localizationService
    private val disposables = CompositeDisposable()

    fun interface OnMetadataListener {
        fun onMetadataChanged(contentMetadata: ContentMetadata)
    }

    private val castMessenger: CastMessenger

    init {
        Preconditions.e("Must be called from the main thread.")
        // Registers for session callbacks before looking for an existing session, so a session
        // that starts later still reaches r or t.
        sessionManager.a(this, Session::class.java)
        val castSession = sessionManager.c()
        castMessenger = CastMessenger(
            castAuthManager,
            object : CastAuthMessageHandler.ErrorListener {
                override fun onError(throwable: Throwable) {
                    Objects.toString(throwable)
                    output?.onPlayerEvent(DorisPlayerEvent.Error(DorisCastError.authError))
                }
            }
        )
        // An already connected session is attached here the same way r and t attach a new one.
        if (castSession != null) {
            remoteMediaClient = castSession.k()
            remoteMediaClient?.D(this)
            remoteMediaClient?.b(this, 1000L)
            adSessionAdapter.setRemoteMediaClient(remoteMediaClient)
            updateAdSession()
            castMessenger.startListening(castSession)
        }
    }

    override fun seekToMillis(seekTo: Long) {
        // seekTo is relative: it is added to the value of f(), which counts as 0 with no client.
        val currentMillis: Long = remoteMediaClient?.f() ?: 0
        remoteMediaClient?.F(currentMillis + seekTo)
    }

    override fun E(session: Session) {}

    override fun onSkipClicked() {
        remoteMediaClient?.J()
    }

    override fun getVideoType(): VideoType {
        val remote = remoteMediaClient
        if (remote == null || !remote.p()) return VideoType.VOD
        val dur = adSessionAdapter.streamDuration
        val pos = adSessionAdapter.streamPosition
        // With stream duration 300000 and position 200000 the window is 100000, below 120000, so
        // the result is LIVE. A duration under 1 always gives LIVE.
        val seekableWindow = if (dur < 1L) 0L else dur - pos
        return if (seekableWindow >= 120_000L) VideoType.LIVE_WITH_DVR else VideoType.LIVE
    }

    // Selected text track
    override val currentTrack: Track?
        get() = TrackUtils.findSelectedTrack(tracks, 3)

    override fun release() {
        remoteMediaClient?.z()
    }

    override fun K(session: Session) {}

    override fun onPreparePlayer() {}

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

    /**
     * Missing id, title or posterUrl become empty strings rather than skipping the metadata
     * update.
     */
    override fun O() {
        val mediaInfo = remoteMediaClient?.k()?.a ?: return
        val contentId = mediaInfo.a ?: ""
        val contentTitle = remoteMediaClient?.k()?.a?.d?.B("title") ?: ""
        val posterUrl = remoteMediaClient?.k()?.a?.d?.B("posterUrl") ?: ""
        val contentMetadata = ContentMetadata.Builder().apply {
            id = contentId
            title = contentTitle
            isLive = remoteMediaClient?.p() ?: false
            thumbnailUrl = posterUrl
        }.build()
        multiPlayer?.onMetadataChanged(contentMetadata)
    }

    override fun Q() {
        val itemCount = remoteMediaClient?.j()?.let { mediaQueue ->
            Preconditions.e("Must be called from the main thread.")
            mediaQueue.d.size
        } ?: 0
        // The playlist is requested only when the receiver queue has items, and it replaces
        // currentQueue when the reply arrives.
        if (itemCount > 0) {
            castMessenger.requestPlaylist { playlist: Queue -> currentQueue = playlist }
        }
    }

    override fun R() {
        adSessionAdapter.syncAdsFromStatus()
        val client = remoteMediaClient
        // State events fire only when the receiver state differs from the last one handled.
        // TrackInfoChanged below is sent on every status update.
        if (client == null || lastPlayerState != client.l()) {
            when (remoteMediaClient?.l()) {
                MediaStatus.PLAYER_STATE_UNKNOWN, MediaStatus.PLAYER_STATE_LOADING -> {}
                MediaStatus.PLAYER_STATE_IDLE -> {
                    // IDLE is reported as ENDED only when the idle reason is FINISHED; other idle
                    // reasons leave the state unchanged.
                    if (remoteMediaClient?.k()?.f == MediaStatus.IDLE_REASON_FINISHED) {
                        output?.setState(State.ENDED)
                    }
                }
                MediaStatus.PLAYER_STATE_BUFFERING -> output?.setState(State.BUFFERING)
                MediaStatus.PLAYER_STATE_PAUSED -> {
                    val wasPending = pendingStart
                    pendingStart = false
                    if (wasPending) {
                        output?.onPlayerEvent(DorisPlayerEvent.CastStartedPlaying)
                    }
                    output?.setState(State.PAUSED)
                }
                MediaStatus.PLAYER_STATE_PLAYING -> {
                    val wasPending = pendingStart
                    pendingStart = false
                    if (wasPending) {
                        output?.onPlayerEvent(DorisPlayerEvent.CastStartedPlaying)
                    }
                    output?.setState(State.PLAYING)
                }
            }
            // With no client the stored state becomes 0, so the next status with a client is
            // treated as a change.
            lastPlayerState = remoteMediaClient?.l() ?: 0
        }
        output?.onPlayerEvent(DorisPlayerEvent.TrackInfoChanged(tracks))
    }

    override fun a(progressMs: Long, durationMs: Long) {
        // Progress is ignored while the receiver has not started playing yet.
        if (pendingStart && progressMs > 0L) return
        val isLive = remoteMediaClient?.p() ?: false
        var streamEnd = if (isLive) remoteMediaClient?.d() ?: 0L else remoteMediaClient?.m() ?: 0L
        // Nothing is reported until the receiver gives a positive end of stream.
        if (streamEnd < 1L) return
        var streamStart = 0L
        if (isLive) {
            streamStart = remoteMediaClient?.e() ?: 0L
        }
        adSessionAdapter.updateSeekableRange(streamStart, streamEnd)

        // Receiver time includes the ad offset: with progress 50000 and timeOffset 10000, 40000
        // goes to toContentPosition. Start and end get the same mapping, so the reported window is
        // in content time.
        var position = progressMs
        val adSessionManager = adSessionAdapter.sessionManager
        if (adSessionManager != null) {
            position -= adSessionManager.session.timeOffset
        }
        val contentPosition = adSessionManager?.session?.toContentPosition(position) ?: position
        if (adSessionManager != null) {
            streamStart -= adSessionManager.session.timeOffset
            streamStart = adSessionManager.session.toContentPosition(streamStart)
            streamEnd -= adSessionManager.session.timeOffset
            streamEnd = adSessionManager.session.toContentPosition(streamEnd)
        }
        output?.onPlayerEvent(DorisPlayerEvent.PositionChanged(contentPosition, streamEnd - streamStart, 10))
    }

    fun updateAdSession() {
        adSessionAdapter.createSessionManager()?.addEventListener(this)
    }

    fun loadSource(source: Source, bundle: Bundle) {
        // Throws IllegalArgumentException when the bundle has no CastCustomData under this key.
        val castCustomData = requireNotNull(
            bundle.getSerializable("KEY_CAST_CUSTOM_DATA_EXTRA") as? CastCustomData
        )

        adOverlayView.setListener(this)
        val isLiveStream: Boolean = source.autoplay
        val mediaId: String? = source.mediaId
        adOverlayView.setIsLive(isLiveStream)
        adOverlayView.setAdGlobalSettings(source.adGlobalSettings)

        val gson = Gson()
        // CastCustomData is sent as JSON so the track keys below can be added next to its own
        // fields.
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
        // A null mediaId is sent as "0".
        val mediaInfo = MediaInfo.Builder(mediaId ?: "0").apply {
            b(streamType)
            d = metaData
            f = customData.toString()
        }.build()

        val mediaLoadRequestData = MediaLoadRequestData.Builder().apply {
            b = -1L
            c = 1.0
            a = mediaInfo
        }
        val startPositionMs = source.startPositionMs
        // For live, the start goes in custom data in whole seconds, for example 90500 becomes 90,
        // and b keeps the -1 set on the builder. Otherwise b takes the start in milliseconds.
        if (isLiveStream) {
            mediaLoadRequestData.d = JSONObject().put("currentDate", startPositionMs / 1000)
        } else {
            mediaLoadRequestData.b = startPositionMs
        }

        val mediaLoadRequest = MediaLoadRequestData(
            mediaLoadRequestData.a, null, true, mediaLoadRequestData.b, mediaLoadRequestData.c, null,
            mediaLoadRequestData.d, null, null, null, null, 0L
        )

        // The same content is already on the receiver: report its state instead of reloading.
        val currentMediaInfo = remoteMediaClient?.k()?.a
        // A null mediaId never matches here, so such sources are always reloaded.
        if (currentMediaInfo != null && (currentMediaInfo.a ?: "") == mediaId &&
            remoteMediaClient?.l() != MediaStatus.PLAYER_STATE_IDLE
        ) {
            output?.onPlayerEvent(DorisPlayerEvent.CastStartedPlaying)
            pendingStart = false
            when (remoteMediaClient?.l()) {
                MediaStatus.PLAYER_STATE_PLAYING -> {
                    output?.setState(State.PLAYING)
                }
                MediaStatus.PLAYER_STATE_PAUSED -> {
                    output?.setState(State.PAUSED)
                }
            }
            return
        }

        // The old ad session is dropped before loading; a new one is attached only when the load
        // succeeds.
        adSessionAdapter.release()

        remoteMediaClient?.u(mediaLoadRequest)?.setResultCallback { result ->
            if (result.status.B()) {
                adSessionAdapter.setRemoteMediaClient(remoteMediaClient)
                updateAdSession()
            } else {
                Log.e("CastPlayer", "Load failed: ${result.status.a}")
                output?.onPlayerEvent(DorisPlayerEvent.Error(DorisCastError.loadError))
            }
        }
    }

    /**
     * Unlike l and u, this keeps remoteMediaClient set after detaching the listeners.
     */
    override fun d(session: Session, error: Int) {
        pendingStart = false
        remoteMediaClient?.M(this)
        remoteMediaClient?.E(this)
        castMessenger.updateSession(session)
        adSessionAdapter.release()
    }

    override fun onSessionReady(session: AdvertSession) {}

    override fun onAdvertStart(adInfo: AdvertSession.AdvertInfo, session: AdvertSession) {
        val clip = adInfo.clip
        adOverlayView.position = clip.duration
        adOverlayView.duration = clip.skipOffset
        val clickThrough = clip.clickThrough
        // Clicks are allowed only when the clip has a click-through with a non-empty url.
        val clickAllowed = !(clickThrough == null || TextUtils.isEmpty(clickThrough.url))
        adOverlayView.post {
            adOverlayView.setAdClickAllowed(clickAllowed)
        }
        output?.onAdEvent(DorisAdEvent.AdStarted(null, null))
    }

    override val queue: Queue
        get() = currentQueue ?: Queue.DEFAULT

    /**
     * Same mapping as the progress callback: the ad offset is removed, then the timeline position
     * becomes a content position.
     */
    override val currentPosition: Long
        get() {
            var position = (remoteMediaClient?.f() ?: 0L)
            val adSessionManager = adSessionAdapter.sessionManager
            if (adSessionManager != null) {
                position -= adSessionManager.session.timeOffset
            }
            return if (adSessionManager == null) position else adSessionManager.session.toContentPosition(position)
        }

    override fun setStartPosition(position: Long) {
        pendingStart = true
        output?.onPlayerEvent(DorisPlayerEvent.CastConnected)
    }

    /**
     * With 3 items, headIndex 1 gives true and headIndex 2 gives false. With no queue, -1 < -1 is
     * false.
     */
    override fun hasNext(): Boolean {
        val size = currentQueue?.items?.size ?: 0
        return (currentQueue?.headIndex ?: -1) < size - 1
    }

    override fun hasPrevious(): Boolean {
        // With no queue this is 0 > 0, so false.
        return (currentQueue?.headIndex ?: 0) > 0
    }

    override fun onAdChoicesClicked() {
        val clip = adSessionAdapter.sessionManager?.session?.activeClip
        // The url is opened only while an ad break is active.
        if (clip != null && isPlayingAd) {
            val adChoicesUrl = clip.clickThrough?.url
            adOverlayView.openUrl(adChoicesUrl)
        }
    }

    override val isPlayingAd: Boolean
        get() = adSessionAdapter.sessionManager?.session?.activeBreak != null

    override fun onMarkersChanged(advertMarkers: AdvertSession.AdvertMarkers, session: AdvertSession) {
        var length = advertMarkers.times.size
        val copyOf = advertMarkers.times.copyOf(length)
        val copyOf2 = advertMarkers.activeFlags.copyOf(length)
        // When this flag is set, the arrays are compacted in place, keeping only entries whose
        // active flag is false. Flags [true, false, false] for times [t0, t1, t2] leave [t1, t2]
        // and length 2.
        if (ExoConfig.getInstance().compactAdMarkers) {
            var i = 0
            var i2 = 0
            while (i < length) {
                if (!copyOf2[i]) {
                    copyOf[i2] = copyOf[i]
                    copyOf2[i2] = copyOf2[i]
                    i2++
                }
                i++
            }
            length = i2
        }

        val markers = truncateMarkers(copyOf, copyOf2, length)

        output?.onAdEvent(DorisAdEvent.AdMarkersChanged(markers))
    }

    override val duration: Long
        get() {
            return adSessionAdapter.sessionManager?.session?.timeOffset ?: 0
        }

    // Selected audio track
    override val defaultTrack: Track?
        get() = TrackUtils.findSelectedTrack(tracks, 1)

    /**
     * Detaches from the client and clears it, so later calls on this player do nothing until r or
     * t attach a new one.
     */
    override fun l(session: Session, error: Int) {
        pendingStart = false
        remoteMediaClient?.M(this)
        remoteMediaClient?.E(this)
        castMessenger.updateSession(session)
        remoteMediaClient = null
        adSessionAdapter.release()
    }

    override fun onViewTouched(viewId: View) {}

    override fun onAdvertProgress(timePosition: Long, adInfo: AdvertSession.AdvertInfo, session: AdvertSession) {
        val index = adInfo.clipIndex
        val size = adInfo.clipCount
        // Remaining ad time: a clip of 15000 at position 4000 shows 11000.
        val duration = (adInfo.clip.duration - timePosition)
        adOverlayView.apply {
            post {
                setAdStatus(index, size, duration)
            }
        }
    }

    override fun onBreakStart(breakUid: String, session: AdvertSession) {
        adOverlayView.setOverlayEnabled(true)
        if (adOverlayView.showOverlayOnBreak) {
            adOverlayView.post {
                adOverlayView.showOverlayAfterDelay()
            }
        }
        output?.onAdEvent(DorisAdEvent.AdBreakStarted(null, null))
    }

    override fun pause() {
        remoteMediaClient?.v()
        // Ad events are sent only while an ad break is active.
        if (isPlayingAd) {
            output?.onAdEvent(DorisAdEvent.AdPaused(null, null))
        }
    }

    override fun play() {
        remoteMediaClient?.w()
        if (isPlayingAd) {
            output?.onAdEvent(DorisAdEvent.AdResumed(null, null))
        }
    }

    override fun selectTrack(track: Track) {
        remoteMediaClient?.let { client ->
            val status = client.k()
            // The whole set of active track ids is sent back, so tracks of other types stay
            // active.
            val currentIds: MutableList<Long> = if (status != null && status.k != null) {
                status.k.toMutableList()
            } else {
                mutableListOf()
            }

            // Turning text off removes only the current text id. A text or audio choice swaps out
            // the active track of the same type. Other types send the list unchanged, and ids that
            // do not parse as Long are skipped.
            if (track.isText() && track.isOff) {
                currentTrack?.id?.toLongOrNull()?.let { currentIds.remove(it) }
            } else if (track.isText() || track.type == 1) {
                val currentActiveTrack = if (track.isText()) currentTrack else defaultTrack
                currentActiveTrack?.id?.toLongOrNull()?.let { currentIds.remove(it) }
                track.id?.toLongOrNull()?.let { currentIds.add(it) }
            }

            client.H(currentIds.toLongArray())
        }
    }

    override fun r(session: Session, sessionId: String) {
        // Unlike t, which sets it false, this waits for the next PAUSED or PLAYING status before
        // CastStartedPlaying is reported.
        pendingStart = true
        if (session is CastSession) {
            remoteMediaClient = session.k()
            remoteMediaClient?.D(this)
            remoteMediaClient?.b(this, 1000L)
            castMessenger.startListening(session)
            adSessionAdapter.setRemoteMediaClient(remoteMediaClient)
            updateAdSession()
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
        // The inverse of currentPosition: the content position becomes a timeline position, then
        // the ad offset is added back.
        var newPosition: Long = position
        adSessionAdapter.sessionManager?.let {
            newPosition = it.session.toTimelinePosition(position)
        }
        adSessionAdapter.sessionManager?.let {
            newPosition += it.session.timeOffset
        }
        remoteMediaClient?.F(newPosition)
    }

    override fun seekToDefaultPosition() {
        // Uses the same p() check that serves as the live flag elsewhere.
        if (remoteMediaClient?.p() == true) {
            remoteMediaClient?.let {
                val seekOptions = MediaSeekOptions.Builder().setIsSeekToInfinite(true).build()
                it.G(seekOptions)
            }
        } else {
            remoteMediaClient?.F(0)
        }
    }


    override fun stop() {
        remoteMediaClient?.K()
    }

    override fun t(session: Session, wasSuspended: Boolean) {
        pendingStart = false
        if (session is CastSession) {
            remoteMediaClient = session.k()
            remoteMediaClient?.D(this)
            remoteMediaClient?.b(this, 1000L)
            castMessenger.startListening(session)
            adSessionAdapter.setRemoteMediaClient(remoteMediaClient)
            updateAdSession()
            adSessionAdapter.syncAdsFromStatus()
        }
    }

    override fun u(session: Session, error: Int) {
        pendingStart = false
        remoteMediaClient?.M(this)
        remoteMediaClient?.E(this)
        castMessenger.updateSession(session)
        remoteMediaClient = null
        adSessionAdapter.release()
    }

    override fun onAdBreakEnd(breakUid: String, session: AdvertSession) {
        adOverlayView.setOverlayEnabled(false)
        adOverlayView.post {
            adOverlayView.hideOverlay()
        }
        output?.onAdEvent(DorisAdEvent.AdBreakEnded(null, null))
    }

    val tracks: List<Track>
        get() {
            val mediaTracks = remoteMediaClient?.i()?.f ?: listOf()
            val activeTrackIds = remoteMediaClient?.k()?.k
            val activeIds = activeTrackIds?.map { it.toString() } ?: emptyList()

            var hasSelectedText = false

            // Only audio and text tracks are listed; ids become strings so they can be compared
            // with the active ids.
            val trackList = mediaTracks
                .filter { it.b == MediaTrack.TYPE_AUDIO || it.b == MediaTrack.TYPE_TEXT }
                .map { mediaTrack ->
                    val trackType = mediaTrack.b
                    val mediaTrackId = mediaTrack.a.toString()
                    val language = mediaTrack.f ?: ""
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

                    Track(
                        id = mediaTrackId,
                        type = type,
                        label = lang,
                        lang = language,
                        isSelected = isSelected,
                        isOff = false
                    )
                }.toMutableList()

            // The OFF entry is always first and is selected whenever no text track is active.
            val offTrack = Track(
                id = "-999",
                type = 3,
                label = "OFF",
                lang = "OFF",
                isSelected = !hasSelectedText,
                isOff = true
            )

            trackList.add(0, offTrack)
            return trackList
        }

    override fun x(session: Session, error: Int) {}

    override fun y(session: Session, sessionId: String) {
        pendingStart = true
    }

    override fun previous() {
        remoteMediaClient?.A()
    }

    companion object
}
