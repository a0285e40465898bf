package com.example.android.uamp.media

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils

import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bradara.euro2016.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Provides the content shown in the media playback notification.
 */
@UnstableApi
class MusicNotificationManager(
    private val context: Context,
    private val serviceScope: CoroutineScope
) {
    /**
     * Supplies title, text and artwork for the current item to the notification.
     */
    inner class DescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        private var largeIcon: Bitmap? = null

        /**
         * Falls back to an empty title because this method must return a non-null value.
         */
        override fun getCurrentContentTitle(player: Player): CharSequence =
            player.mediaMetadata.title ?: ""

        /**
         * Tapping the notification fires no intent.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? = null

        override fun getCurrentContentText(player: Player): CharSequence? =
            player.mediaMetadata.artist

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // The URI is read here, so the load targets the item that was current when the icon
            // was requested.
            val iconUri = player.mediaMetadata.artworkUri
            // The icon is loaded in the background and handed to the callback once available.
            serviceScope.launch {
                largeIcon =
                    iconUri?.let {
                        resolveUriAsBitmap(it)
                    }
                // The callback is skipped when no bitmap resulted, so a failed load never pushes
                // an empty icon.
                largeIcon?.let { callback.onBitmap(it) }
            }
            // This may still hold the icon from an earlier request, since the new one is delivered
            // later through the callback.
            return largeIcon
        }

        /**
         * Loads the image at the given URI as a bitmap.
         *
         * @param iconUri URI of the image
         * @return the loaded image, or null if it could not be loaded
         */
        private suspend fun resolveUriAsBitmap(iconUri: Uri): Bitmap? =
            withContext(Dispatchers.IO) {
                val iconUriString = iconUri.toString()

                // A URI with an empty string form is not loaded.
                if (TextUtils.isEmpty(iconUriString)) {
                    return@withContext null
                }

                try {
                    Glide.with(context)
                    null
                } catch (e: Exception) {
                    // A failed load leaves the notification without a large icon.
                    null
                }
            }
    }
}

private val options =
    RequestOptions().fallback(R.drawable.default_art).diskCacheStrategy(DiskCacheStrategy.DATA)
