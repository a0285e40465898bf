/*
 * Supplies the Cast framework's configuration: the receiver application id from a string resource,
 * default launch options, and media options. The media options carry a notification and an image
 * picker. The notification offers rewind, play/pause toggle, forward and stop casting.
 * CastImagePicker chooses artwork from the media metadata.
 */
package com.alletec.doris.chromecast

import android.content.Context
import android.net.Uri
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.MediaIntentReceiver.ACTION_FORWARD
import com.google.android.gms.cast.framework.media.MediaIntentReceiver.ACTION_REWIND
import com.google.android.gms.cast.framework.media.MediaIntentReceiver.ACTION_STOP_CASTING
import com.google.android.gms.cast.framework.media.MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage
import com.bradara.euro2016.R

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val optionsProvider = CastMediaOptions.Builder().apply {
            setNotificationOptions(NotificationOptions.Builder().apply {
                // The int array holds indices into the action list for the compact view; all four
                // positions, 0 to 3, are given.
                setActions(
                    mutableListOf(
                        ACTION_REWIND,
                        ACTION_TOGGLE_PLAYBACK,
                        ACTION_FORWARD,
                        ACTION_STOP_CASTING
                    ),
                    intArrayOf(0, 1, 2, 3)
                )
                // Rewind and forward each jump 30,000 ms, that is 30 seconds.
                setSkipStepMs(30_000)
            }.build())
            setImagePicker(CastImagePicker())
        }.build()

        return CastOptions.Builder().apply {
            setReceiverApplicationId(context.getString(R.string.galrefen_cast_receiver_id))
            setCastMediaOptions(optionsProvider)
            setLaunchOptions(LaunchOptions.Builder().build())
        }.build()
    }

    /**
     * Returning null adds no session providers beyond Cast's own.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null

    class CastImagePicker : ImagePicker() {
        /**
         * Ignores the image hint type and uses the posterUrl string from the metadata. Missing
         * metadata or a missing key yields null, so no image is picked.
         */
        override fun onPickImage(mediaMetadata: MediaMetadata?, type: ImageHints): WebImage? {
            return mediaMetadata?.getString("posterUrl")?.let { url ->
                WebImage(Uri.parse(url))
            }
        }
    }
}
