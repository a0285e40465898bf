/*
 * Runs audio playback as a bound service. It lazily builds one shared ExoDoris player and exposes
 * it through a media session and a playback notification. It moves into and out of the foreground
 * as that notification becomes ongoing or not. onCreate wires the pieces in order: the player
 * first, then the session, then the connector and the notification manager, which both attach the
 * player's exoPlayer. Clients bind, call getService on the binder and set contentMetadata, and
 * onDestroy detaches the player from both consumers before releasing it.
 */
package com.alletec.doris.audio

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.session.MediaSession
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.LifecycleService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alletec.doris.ExoDoris
import com.alletec.doris.ExoDorisBuilder
import com.alletec.doris.sourceresolver.data.ContentMetadata
import com.bradara.euro2016.R
import es.lorretec.media3.common.AudioAttributes
import es.lorretec.media3.common.C
import es.lorretec.media3.common.Player
import es.lorretec.media3.common.util.Util
import es.lorretec.media3.session.ext.MediaSessionConnector
import es.lorretec.media3.ui.PlayerNotificationManager

class DorisAudioService : LifecycleService() {
    /**
     * Returned by onBind for every bind; its getService hands back this service instance.
     */
    val binder: DorisAudioServiceBinder = DorisAudioServiceBinder()
    /**
     * Null until ensurePlayer creates it, and null again after onDestroy releases it.
     */
    var player: ExoDoris? = null
    /**
     * Read by the notification adapter for the title and artwork on each rebuild, so a change
     * shows up the next time the notification refreshes.
     */
    var contentMetadata: ContentMetadata? = null

    val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
        .setUsage(C.USAGE_MEDIA)
        .build()

    private var notificationManager: PlayerNotificationManager? = null
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    private var contentIntent: PendingIntent? = null
    /**
     * Artwork cache: largeIcon holds the last bitmap Glide delivered, and lastArtworkUrl holds the
     * URL most recently requested.
     */
    private var largeIcon: Bitmap? = null
    private var lastArtworkUrl: String = ""

    /**
     * Builds the player under a lock on the service, so concurrent callers share one instance. The
     * final read is outside the lock and throws IllegalStateException if player is null at that
     * moment.
     */
    fun ensurePlayer(): ExoDoris {
        synchronized(this) {
            if(player == null) {
                player = ExoDorisBuilder(this).build().apply {
                    exoPlayer.setAudioAttributes(audioAttributes, true)
                    exoPlayer.setHandleAudioBecomingNoisy(true)
                }
            }
        }
        return player ?: error("Audio player initialization failed.")
    }

    /**
     * super.onBind lets LifecycleService advance its lifecycle, but its result is replaced by
     * binder.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // Opens the app's launcher activity and serves as both the session activity and the
        // notification content intent. A mutability flag is mandatory from Android 12.
        contentIntent = PendingIntent.getActivity(
            this,
            0,
            packageManager.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Must run before the connector and the notification manager are built, because both read
        // player?.exoPlayer and would otherwise attach null.
        ensurePlayer()

        mediaSession?.release()
        mediaSession = null
        mediaSession = MediaSessionCompat(
            applicationContext,
            "com.alletec.doris.audio"
        ).apply {
            setSessionActivity(contentIntent)
            isActive = true
        }

        mediaSessionConnector?.setPlayer(null)
        mediaSessionConnector = null
        // The non-null assertion holds because mediaSession was assigned just above.
        mediaSessionConnector = MediaSessionConnector(mediaSession!!).apply {
            setPlayer(player?.exoPlayer)
        }

        notificationManager?.setPlayer(null)
        notificationManager = null
        notificationManager = PlayerNotificationManager.Builder(
            applicationContext,
            PLAYBACK_NOTIFICATION_ID,
            PLAYBACK_CHANNEL_ID
        )
            .setChannelNameResourceId(R.string.audio_notification_channel_name)
            .setChannelDescriptionResourceId(R.string.audio_notification_channel_description)
            .setMediaDescriptionAdapter(object : PlayerNotificationManager.MediaDescriptionAdapter {
                override fun getCurrentContentTitle(player: Player): CharSequence {
                    return contentMetadata?.title ?: ""
                }

                override fun createCurrentContentIntent(player: Player): PendingIntent? {
                    return contentIntent
                }

                override fun getCurrentContentText(player: Player): CharSequence? {
                    return null
                }

                // Returns the cached bitmap when the URL matches. Otherwise it records the URL,
                // starts an asynchronous Glide load and returns null for now. When the load
                // finishes, it stores the bitmap and passes it to callback so the notification is
                // rebuilt with artwork. With no thumbnailUrl there is no large icon.
                override fun getCurrentLargeIcon(
                    player: Player,
                    callback: PlayerNotificationManager.BitmapCallback
                ): Bitmap? {
                    val thumbnailUrl = contentMetadata?.thumbnailUrl
                    if(thumbnailUrl != null) {
                        // Reuse the cached bitmap while the artwork URL is unchanged
                        if(lastArtworkUrl == thumbnailUrl && largeIcon != null) {
                            return largeIcon
                        }
                        lastArtworkUrl = thumbnailUrl
                        Glide.with(applicationContext)
                            .asBitmap()
                            .load(thumbnailUrl)
                            .into(
                                object : CustomTarget<Bitmap?>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap?>?
                                    ) {
                                        largeIcon = resource
                                        callback.onBitmap(resource)
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                                }
                            )
                    }
                    return null
                }
            })
            .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                // An ongoing notification promotes the service to the foreground. Otherwise the
                // service leaves the foreground, and stopForeground(false) keeps the notification
                // posted.
                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean
                ) {
                    if (ongoing) {
                        // From Android 14, startForeground takes an explicit service type, and
                        // media playback is passed.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            startForeground(notificationId, notification)
                        } else {
                            startForeground(
                                notificationId,
                                notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                            )
                        }
                    } else {
                        stopForeground(false)
                    }
                }
            })
            .setSmallIconResourceId(R.drawable.exo_notification_small_icon)
            .build()
            .apply {
                // This block runs only when mediaSession is set, which happens just above, so the
                // player is attached to the notification here.
                mediaSession?.let { session ->
                    if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The platform MediaSession.Token exists only from Lollipop, hence the
                        // guard before unwrapping the compat token.
                        setMediaSessionToken(session.sessionToken.token as MediaSession.Token)
                    }
                    setUseNextAction(false)
                    setUsePreviousAction(false)
                    setUseStopAction(true)
                    setUseRewindAction(false)
                    setUseFastForwardAction(false)
                    setPlayer(player?.exoPlayer)
                }
            }
    }

    override fun onDestroy() {
        mediaSession?.release()
        mediaSession = null
        // Both consumers drop the player before player.release(), so neither keeps a released
        // player; super.onDestroy runs last.
        mediaSessionConnector?.setPlayer(null)
        mediaSessionConnector = null
        notificationManager?.setPlayer(null)
        notificationManager = null
        player?.release()
        player = null
        super.onDestroy()
    }

    inner class DorisAudioServiceBinder : Binder() {
        fun getService(): DorisAudioService = this@DorisAudioService
    }

    companion object {
        const val defaultFlags = 0
        /**
         * The channel id and notification id are given to PlayerNotificationManager, and that id
         * reaches startForeground through onNotificationPosted.
         */
        private const val PLAYBACK_CHANNEL_ID = "com.alletec.doris.playback_channel"
        private const val PLAYBACK_NOTIFICATION_ID = 45881
    }
}
