/*
 * Wraps one ExoPlayer behind PlaybackController; the Hilt module at the end binds it, so every
 * injected PlaybackController is this singleton. playMediaItem swaps in the item, prepares and
 * plays it, then rebuilds the media notification. The other control calls go straight to the
 * player. destroy detaches the notification and the listener before releasing the player.
 */
package com.example.android.uamp.media.audioplayer.controller

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerNotificationManager
import com.bradara.euro2016.R
import com.bradara.feature.podcast.presentation.PlayerEventsHandler
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The podcast player: one ExoPlayer for the app, built on first use. Each batch of player events
 * goes to the podcast listener with the current item, playback state, whether it plays and the
 * item's duration (0 while unknown, as for a live stream).
 */
@UnstableApi
@Singleton
internal class ExoPlaybackController @Inject constructor(
    @ApplicationContext private val context: Context
) : PlaybackController {

    /**
     * Null until setPodcastListener is called; player events before that are dropped by the safe
     * call.
     */
    private var podcastListener: PlayerEventsHandler? = null
    /**
     * Only one manager is held at a time; each successful playMediaItem replaces it.
     */
    private var notificationManager: PlayerNotificationManager? = null

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            // ExoPlayer reports C.TIME_UNSET until it knows the length; here that becomes 0, so a
            // live stream reaches the handler with duration 0.
            val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
            podcastListener?.invoke(player.currentMediaItem, player.playbackState, events, player.isPlaying, duration)
        }
    }

    /**
     * The first member that touches the player builds it, even a read of currentPosition. The true
     * flag lets ExoPlayer manage audio focus. Noisy-audio handling pauses playback when the output
     * becomes noisy, for example when headphones are unplugged.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
            .also { it.addListener(listener) }
    }

    /**
     * Reading this before any play builds the player and returns its idle position.
     */
    override val currentPosition: Long
        get() = player.currentPosition

    override fun setPodcastListener(handler: PlayerEventsHandler) {
        podcastListener = handler
    }

    /** An item without a URI can't be played: false, and the player is left as it was. */
    override fun playMediaItem(mediaItem: MediaItem): Boolean {
        // toMediaItem turns a missing URI into Uri.EMPTY, so both checks are needed to reject it.
        val uri = mediaItem.localConfiguration?.uri
        if (uri == null || uri == Uri.EMPTY) return false
        // setMediaItem replaces whatever the player held before, so only one item is queued at a
        // time.
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
        showNotification()
        return true
    }

    /** The notification opens the app's launcher activity, where the podcast screens are. */
    private fun showNotification() {
        // Detaching the previous manager first stops it from posting for the same player alongside
        // the new one.
        notificationManager?.setPlayer(null)
        // The notification id and channel are fixed, so each rebuilt notification takes the
        // previous one's slot.
        notificationManager = PlayerNotificationManager.Builder(context, NOTIFICATION_ID, CHANNEL_ID)
            .setChannelNameResourceId(R.string.podcast_notification_channel)
            .setMediaDescriptionAdapter(object : PlayerNotificationManager.MediaDescriptionAdapter {
                // Tries the display title, then the title, then an empty string, since the
                // notification needs non-null text.
                override fun getCurrentContentTitle(player: Player): CharSequence =
                    player.mediaMetadata.displayTitle ?: player.mediaMetadata.title ?: ""

                override fun createCurrentContentIntent(player: Player): PendingIntent? =
                    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates one
                        // PendingIntent. SINGLE_TOP returns to an existing top instance of the
                        // launcher activity instead of stacking a new one. If the package has no
                        // launch intent, the result is null and the notification opens nothing.
                        PendingIntent.getActivity(
                            context,
                            0,
                            it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }

                // For items made by toMediaItem, this is the HTML-stripped subtitle, which may be
                // empty.
                override fun getCurrentContentText(player: Player): CharSequence? =
                    player.mediaMetadata.subtitle

                // No large icon is shown, and the callback is never used.
                override fun getCurrentLargeIcon(
                    player: Player,
                    callback: PlayerNotificationManager.BitmapCallback
                ): Bitmap? = null
            })
            .build()
            .also { it.setPlayer(player) }
    }

    override fun resume() = player.play()

    override fun pause() = player.pause()

    override fun stop() = player.stop()

    override fun seekTo(to: Long) = player.seekTo(to)

    override fun isPlaying(): Boolean = player.isPlaying

    /**
     * Takes one of the Player.REPEAT_MODE_ values as they stand.
     */
    override fun setRepeatMode(repeatMode: Int) {
        player.repeatMode = repeatMode
    }

    /**
     * The notification and listener are removed before release, so neither touches a released
     * player.
     */
    override fun destroy() {
        notificationManager?.setPlayer(null)
        notificationManager = null
        player.removeListener(listener)
        player.release()
    }

    private companion object {
        const val NOTIFICATION_ID = 1002
        const val CHANNEL_ID = "podcast_playback"
    }
}

/**
 * Installed in SingletonComponent, so the binding lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class PlaybackControllerModule {
    @Binds
    abstract fun bindPlaybackController(controller: ExoPlaybackController): PlaybackController
}
