/*
 * Initializer for MusicService's lazy fields, chosen by factoryType. Type 0 builds the ExoPlayer
 * with the service's audio attributes and focus handling, pausing on noisy audio, a 15000 ms
 * seek-back step and the service's error listener. Any other type builds a
 * DefaultDataSourceFactory whose user agent carries the app version, Android release and Media3
 * version. The result is typed Any, so callers cast it.
 */
package com.example.android.uamp.media

import android.content.pm.PackageManager
import android.os.Build
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer

class MusicServiceFactory(private val musicService: MusicService, private val factoryType: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (factoryType) {
            0 -> {
                ExoPlayer.Builder(musicService).setAudioAttributes(musicService.audioAttributes, true)
                    .setHandleAudioBecomingNoisy(true)
                    .setSeekBackIncrementMs(15000)
                    .build().also {
                        // Registered at creation so errors from the first playback on reach the
                        // listener; onDestroy removes it.
                        it.addListener(musicService.playerEventListener)
                    }
            }
            else -> {
                val userAgent = getPackageLabelVersion(musicService.packageName, musicService.packageManager)
                DefaultDataSourceFactory(musicService, userAgent)
            }
        }
    }

    private fun getPackageLabelVersion(packageName: String, packageManager: PackageManager): String {
        val versionName = try {
            // A missing package yields "?" and a null versionName is written into the string as
            // the text null.
            packageManager.getPackageInfo(packageName, 0)?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }

        // The app's version name, the Android release and the Media3 library version fill the
        // three slots of the user agent.
        return "uamp.next/${versionName} (Linux;Android ${Build.VERSION.RELEASE}) AndroidXMedia3/${androidx.media3.common.MediaLibraryInfo.VERSION}"
    }
}
