/*
 * Builds the audio-descriptive livestream notification from one long-lived
 * NotificationCompat.Builder and a MediaSessionCompat created with the instance. On Android 13 and
 * later, stop requests arrive through the media session callback, which calls the stopService
 * lambda. On older versions, a notification action broadcasts the package-scoped STOP_LISTEN
 * intent that LivestreamIntentReceiver matches. createLivestreamNotification can be called again
 * to rebuild the notification with a new title or artwork.
 */
package com.bradara.feature.audiodescriptive.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bradara.euro2016.R

class LivestreamNotificationBuilder(
    private val context: LivestreamPlayService,
    notificationManager: NotificationManagerCompat,
) {
    val mediaSession: MediaSessionCompat =
        MediaSessionCompat(context, LivestreamNotificationBuilder::class.java.name)

    private val notificationBuilder: NotificationCompat.Builder

    init {
        // Stays empty below Android O, where notification channels do not exist.
        var channelId = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appContext = context.applicationContext
            val channelName = appContext.resources.getString(R.string.audio_descriptive_commentary_title)
            // Low importance makes the channel post without sound, and VISIBILITY_PUBLIC shows the
            // full notification on the lock screen.
            val notificationChannel = NotificationChannel("audio_descriptive_channel_id", channelName, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
            channelId = notificationChannel.id
        }
        // Kept for the instance's lifetime, so every call to createLivestreamNotification modifies
        // and rebuilds this same builder.
        notificationBuilder = NotificationCompat.Builder(context, channelId)
    }

    fun createLivestreamNotification(imageResId: Int, title: String, stopService: () -> Unit): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val now = SystemClock.elapsedRealtime()
            // Playing at normal speed from position 0, with pause as the only action
            val playbackState = PlaybackStateCompat.Builder().apply {
                b = PlaybackStateCompat.STATE_PLAYING
                c = 0L
                i = now
                e = 1.0f
                f = PlaybackStateCompat.ACTION_PAUSE
            }.a()
            mediaSession.setPlaybackState(playbackState)
            mediaSession.d(true)
            // Both overrides end the stream through stopService, and each call installs a fresh
            // callback in place of the earlier one.
            mediaSession.setCallback(object : MediaSessionCompat.Callback() {
                override fun h() {
                    stopService()
                }
                override fun C() {
                    stopService()
                }
            }, null)
        }

        // -1 means no artwork. If decoding returns null, the session keeps whatever metadata it
        // already had.
        if (imageResId != -1) {
            val bitmap = BitmapFactory.decodeResource(context.resources, imageResId)
            if (bitmap != null) {
                val metadata = MediaMetadataCompat.Builder()
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
                    .a()
                mediaSession.setMetadata(metadata)
            }
        }
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle().apply {
            d = intArrayOf(0)
            e = mediaSession.b()
        }

        val notification = notificationBuilder.setStyle(mediaStyle)
        val actions = notification.b
        // Set so that rebuilt notifications do not sound or vibrate again.
        notification.setFlag(NotificationCompat.FLAG_ONLY_ALERT_ONCE, true)
        notification.D.icon = R.drawable.audio_descriptions
        notification.e = NotificationCompat.Builder.limitCharSequenceLength(title)
        notification.g = createContentIntent()

        // Below Android 13 the stop button is a notification action. Clearing first keeps a single
        // entry however many times this runs on the shared builder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            actions.clear()
            actions.add(
                NotificationCompat.Action(
                    R.drawable.av_stop_circle_negative,
                    "",
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent("${context.packageName}.STOP_LISTEN").apply {
                            setPackage(context.packageName)
                        },
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            )
        }

        return notification.b()
    }

    /**
     * Opens the app's launch activity on tap. It returns null, leaving no tap target, when the
     * package has no launch intent.
     */
    private fun createContentIntent(): PendingIntent? {
        return context.packageManager?.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
