/*
 * Plays audio sources through a bound DorisAudioService and forwards each player command to the
 * ExoDoris instance that the service owns. Callers first call loadSource with a source and a
 * bundle; this binds the service if needed, and the connection callback then loads the stored
 * source. Until a player exists, commands do nothing and getters return defaults such as
 * C.TIME_UNSET, Queue.DEFAULT, false, VideoType.UNKNOWN or PlaybackStats.EMPTY. release stops the
 * player and unbinds, so the next load binds the service again.
 */
package com.alletec.doris.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder

import com.alletec.doris.DorisPlayerOutput
import com.alletec.doris.ExoDoris
import com.alletec.doris.SimpleDorisPlayer
import com.alletec.doris.analytics.playback.PlaybackStats
import com.alletec.doris.datasaver.PlaybackQuality
import com.alletec.doris.entity.Queue
import com.alletec.doris.entity.Source
import com.alletec.doris.entity.Track
import com.alletec.doris.entity.VideoType
import com.alletec.doris.sourceresolver.data.ContentMetadata

import es.lorretec.media3.common.C

class DorisAudioPlayer(private val context: Context) : SimpleDorisPlayer {

    private var audioService: DorisAudioService? = null
    private var exoDoris: ExoDoris? = null
    private var playerOutput: DorisPlayerOutput? = null
    private var isBound: Boolean = false
    private var contentMetadata: ContentMetadata? = null

    private var source: Source? = null

    private fun loadSource(source: Source) {
        audioService?.contentMetadata = contentMetadata
        // Reuses the service's current player when it has one and only asks the service for a new
        // one otherwise.
        exoDoris = audioService?.player ?: audioService?.ensurePlayer()
        // The output is set before loadSource so it is already attached when loading starts.
        exoDoris?.setOutput(playerOutput)
        exoDoris?.loadSource(source)
    }

    /**
     * Keeps the source and its metadata (KEY_CONTENT_META_DATA_EXTRA) and loads it on the audio
     * service, binding the service first when it is not bound yet.
     */
    fun loadSource(source: Source, bundle: Bundle) {
        this.source = source
        // as? yields null when the extra is missing or of another type, so the metadata is simply
        // cleared.
        contentMetadata = bundle.getSerializable("KEY_CONTENT_META_DATA_EXTRA") as? ContentMetadata
        // Calls made while binding is still pending only replace the stored source, so the
        // connection callback loads the latest one; bindService returning false leaves isBound
        // false, and the next call tries again.
        if (audioService != null) {
            loadSource(source)
        } else if (!isBound) {
            isBound = context.bindService(Intent(context, DorisAudioService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /** The output that hears the audio player's events, now and for later loads. */
    fun setOutput(output: DorisPlayerOutput?) {
        playerOutput = output
        // Also stored in playerOutput so a player created later receives it in loadSource.
        exoDoris?.setOutput(output)
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            val binder = iBinder as DorisAudioService.DorisAudioServiceBinder
            audioService = binder.getService()
            // The source is always stored before bindService runs, so it is set by the time this
            // callback fires; requireNotNull throws IllegalArgumentException otherwise.
            loadSource(requireNotNull(source))
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            audioService = null
        }
    }

    override fun play() {
        exoDoris?.startPlayback(true)
    }

    override fun pause() {
        exoDoris?.pause()
    }

    override fun release() {
        exoDoris?.release()
        // Unbinds only when a bind succeeded, and clears the service so a later loadSource binds
        // afresh.
        if (isBound) {
            context.unbindService(serviceConnection)
            isBound = false
            audioService = null
        }
    }

    override fun stop() {
        exoDoris?.stop()
    }

    override fun seekTo(position: Long) {
        exoDoris?.seekTo(position)
    }

    override fun getCurrentPosition(): Long {
        return exoDoris?.getCurrentPosition() ?: C.TIME_UNSET
    }

    override fun getDuration(): Long {
        return exoDoris?.getDuration() ?: C.TIME_UNSET
    }

    /**
     * finish has the same effect as stop here.
     */
    override fun finish() {
        exoDoris?.stop()
    }

    override fun selectTrack(track: Track) {
        exoDoris?.selectTrack(track)
    }

    override fun getQueue(): Queue {
        return exoDoris?.queueService?.getQueue() ?: Queue.DEFAULT
    }
    override fun hasNext(): Boolean {
        return exoDoris?.queueService?.hasNext() ?: false
    }

    override fun hasPrevious(): Boolean {
        return exoDoris?.queueService?.hasPrevious() ?: false
    }

    override fun setQuality(playbackQuality: PlaybackQuality) {
        exoDoris?.playbackQuality = playbackQuality
    }

    override fun isPlayingAd(): Boolean {
        return exoDoris?.isPlayingAd() == true
    }

    override fun setPlaybackSpeed(speed: Float) {
        exoDoris?.setPlaybackSpeed(speed)
    }

    override fun getVideoType(): VideoType {
        return exoDoris?.videoType ?: VideoType.UNKNOWN
    }

    override fun setStartPosition(positionMillis: Long) {
        // Stored as the resume position that ExoDoris uses as the start point.
        exoDoris?.setResumePosition(positionMillis)
    }

    override fun seekToMillis(positionMillis: Long) {
        exoDoris?.seekTo(positionMillis)
    }

    override fun seekToDefaultPosition() {
        exoDoris?.seekToDefaultPosition()
    }

    override fun getCurrentTrack(): Track? {
        return exoDoris?.textTrack
    }

    override fun getDefaultTrack(): Track? {
        return exoDoris?.audioTrack
    }

    override fun getPlaybackStats(): PlaybackStats = exoDoris?.playbackStats ?: PlaybackStats.EMPTY

    override fun setSessionId(sessionId: String) {
        // The session id is applied as the tag on playback stats.
        exoDoris?.setPlaybackStatsTag(sessionId)
    }

    companion object
}
