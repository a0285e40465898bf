/*
 * Media session service that lazily builds one ExoPlayer and one data source factory through
 * MusicServiceFactory. It wraps the player in a MediaSession whose callback is the service itself.
 * onCreate reads the two article tags and loads AudioShowSource in a main-thread coroutine when
 * its catalog is empty and sourceUrl is set. It then registers MediaSourceBuilder to fill
 * mediaMetadataList and the player's sources when the source is ready. onPlayerCommandRequest uses
 * that list and the current item's album title to allow or refuse skips, and onDestroy releases
 * the player and session and cancels the coroutine job.
 */
package com.example.android.uamp.media

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.text.TextUtils
import android.widget.Toast
import androidx.core.net.toUri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.SessionResult
import com.example.android.uamp.common.AudioPlayerDataProvider
import com.example.android.uamp.media.library.AudioShowSource
import com.example.android.uamp.media.extensions.toMediaItem
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.bradara.euro2016.R
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Media session service that plays the audio show catalog and handles playback
 * commands from the app's UI and other media controllers.
 */
@AndroidEntryPoint(MediaSessionService::class)
@UnstableApi
class MusicService : Hilt_MusicService(), MediaSession.Callback {

    @Inject
    lateinit var audioDataProvider: AudioPlayerDataProvider

    @Inject
    lateinit var eidosRepository: EidosRepository

    @Inject
    lateinit var environment: Environment
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the whole scope; onDestroy
     * cancels it.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    private var mediaSession: MediaSession? = null

    private var sourceUrl: String? = null
    private var sourceToken: String? = null

    /**
     * Each lazy runs its MusicServiceFactory once on first access: type 1 gives the data source
     * factory and type 0 gives the player that getPlayer casts.
     */
    val dataSourceFactory: Lazy<Any> = lazy(MusicServiceFactory(this, 1))
    private val exoPlayer: Lazy<Any> = lazy(MusicServiceFactory(this, 0))

    /**
     * MusicServiceFactory hands these to the player with audio focus handling turned on.
     */
    val audioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build()

    /**
     * Assigned in onCreate only when a session was built; reading it before then throws.
     */
    lateinit var audioShowMediaSource: AudioShowSource
    /**
     * Written by MediaSourceBuilder in track-number order; empty until the source is ready.
     */
    var mediaMetadataList: List<MediaMetadataCompat> = emptyList()
    /**
     * Attached when MusicServiceFactory builds the player and detached in onDestroy.
     */
    val playerEventListener = PlayerEventListener()

    override fun onAddMediaItems(mediaSession: MediaSession, controller: ControllerInfo, mediaItems: MutableList<MediaItem>): ListenableFuture<List<MediaItem>> {
        // Each added item gets its media ID as its URI, so a controller can queue items by ID
        // alone; an ID that is a URI string becomes the playable URI.
        val updatedMediaItems = mediaItems.map {item -> item.buildUpon().apply { setUri(item.mediaId?.toUri()) }.build() }.toMutableList()

        return Futures.immediateFuture(updatedMediaItems)
    }

    override fun onPlayerCommandRequest(session: MediaSession, controller: ControllerInfo, playerCommand: Int): Int {
        // First podcast entry in track order; null when the list holds none.
        val liveShowByMediaId: MediaMetadataCompat? = mediaMetadataList.firstOrNull { mediaMetadataCompat ->
            mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) == "__PODCASTS__"
        }

        // Only the two skip commands are checked; every other command is accepted.
        val result = when (playerCommand) {
            Player.COMMAND_SEEK_TO_PREVIOUS -> {
                val currentMediaSourceMetadata = getPlayer().currentMediaItem
                val isLiveContent = currentMediaSourceMetadata?.mediaMetadata?.albumTitle == "__PODCASTS__"
                // Skipping back is allowed only while a podcast item plays and it is not the first
                // podcast entry. For example, with podcasts A then B, it is allowed at B and
                // refused at A or on an audio show item.
                if (isLiveContent && getPlayer().currentMediaItem?.mediaId != liveShowByMediaId?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
                    SessionResult.RESULT_SUCCESS
                } else {
                    SessionResult.RESULT_ERROR_PERMISSION_DENIED
                }
            }
            Player.COMMAND_SEEK_TO_NEXT -> {
                val currentMediaSourceMetadata = getPlayer().currentMediaItem
                // True when the current item is not a podcast, including when there is no current
                // item, because the title is then null.
                val result = currentMediaSourceMetadata?.mediaMetadata?.albumTitle != "__PODCASTS__"
                if (result) {
                    SessionResult.RESULT_ERROR_PERMISSION_DENIED
                } else {
                    SessionResult.RESULT_SUCCESS
                }
            }
            else -> SessionResult.RESULT_SUCCESS
        }

        return result
    }

    override fun onGetSession(controllerInfo: ControllerInfo): MediaSession? {
        // Every controller gets the same session; this is null when onCreate built none, and again
        // after onDestroy.
        return mediaSession
    }

    fun getPlayer(): ExoPlayer {
        return exoPlayer.value as ExoPlayer
    }

    override fun onCreate() {
        // The Hilt base class injects the fields in its onCreate, so the injected providers below
        // are usable only after this call.
        super.onCreate()

        // The audio show's and the podcast list's article tags, which AudioShowSource.load takes.
        sourceUrl = audioDataProvider.getLiveRadioArticleTag()
        sourceToken = audioDataProvider.getPodcastArticleTag()

        // FLAG_IMMUTABLE is needed when targeting Android 12 or above; a missing package manager
        // or launch intent leaves this null.
        val sessionActivityPendingIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let { sessionIntent ->
            PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_IMMUTABLE)
        }

        // The session is only built when the app has a launch activity to open.
        val builder = MediaSession.Builder(this, getPlayer())
        mediaSession = safeLet(sessionActivityPendingIntent) { pendingIntent ->
            builder.setSessionActivity(pendingIntent)
            // Routing callbacks to the service makes onAddMediaItems and onPlayerCommandRequest
            // apply to this session.
            builder.setCallback(this)
            builder.build()
        }

        // Without a session, none of the source setup runs and audioShowMediaSource stays
        // unassigned.
        safeLet(mediaSession) { session: MediaSession ->
            audioShowMediaSource = AudioShowSource(environment, eidosRepository)
            // Only an empty catalog triggers a load; a filled one goes straight to registering the
            // builder.
            if (!audioShowMediaSource.catalog.iterator().hasNext()) {
                if (TextUtils.isEmpty(sourceUrl)) {
                    // Leaves the block before performWhenReady, so with no live radio tag the
                    // queue is never built.
                    return@safeLet
                }

                // The load runs on the main dispatcher and is cancelled with serviceJob; launch
                // does not wait, so the builder below is registered while loading is still under
                // way.
                serviceScope.launch {
                    safeLet(sourceUrl, sourceToken) { url: String, token: String ->
                        audioShowMediaSource.load(url, token)
                    }
                }
            }

            // MediaSourceBuilder runs when the source signals readiness and replaces the player's
            // sources.
            audioShowMediaSource.performWhenReady(MediaSourceBuilder(this))
        }
    }

    override fun onDestroy() {
        // The listener is removed before the player is released, the session is released after the
        // player, and the field is cleared so onGetSession returns null.
        mediaSession?.also { mediaSession ->
            getPlayer().removeListener(playerEventListener)
            getPlayer().release()

            mediaSession.release()

            this.mediaSession = null
        }

        // Cancel coroutines when the service is going away.
        serviceJob.cancel()

        // The base class is torn down last, after the player, the session and the coroutines.
        super.onDestroy()
    }

    /**
     * Called when the user swipes the APP away from the recents screen.
     * Playback is stopped; on Android 12 and above the notification is removed and the
     * service stops when playback is not set to resume or the queue is empty.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // Playback stops on every API level; only the steps below depend on the version.
        getPlayer().stop()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Returns, leaving the service running, when the player is set to play and has items.
            // For example, playWhenReady true with three items returns early, while playWhenReady
            // false stops the service. With a null session both comparisons are false, so it also
            // returns.
            if (!(mediaSession?.player?.playWhenReady == false || mediaSession?.player?.mediaItemCount == 0)) return

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1001)
            stopSelf()
        }
    }

    /**
     * Event listener for Exoplayer - Used to handle playback errors.
     */
    inner class PlayerEventListener : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // Recovery runs only after falling behind the live window; the player has stopped with
            // the error, so prepare is needed to start it again.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                // Re-initialize player at the current live offset
                getPlayer().seekToDefaultPosition()
                getPlayer().prepare()
            }

            // The toast is shown for every player error, whether or not it was recovered.
            Toast.makeText(
                applicationContext,
                R.string.generic_error,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    companion object {
        /**
         * Lets MediaSourceBuilder convert metadata through the class name instead of importing the
         * extension.
         */
        fun toMediaItem(compat: MediaMetadataCompat) : MediaItem = compat.toMediaItem()
    }
}
