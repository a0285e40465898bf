/*
 * Supplies the Cast framework's options: a fixed receiver application ID, plus launch options that
 * relaunch the receiver even when it is already running.
 */
package com.bradara.android.videoplayer.chromecast

import android.content.Context

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {

  override fun getCastOptions(context: Context): CastOptions {
    val launchOptions = LaunchOptions.Builder().apply { setRelaunchIfRunning(true) }.build()
    return CastOptions.Builder()
        .setReceiverApplicationId("CC1AD845")
        .setLaunchOptions(launchOptions)
        .build()
  }

  /**
   * Returning null registers no session providers beyond the default Cast one.
   */
  override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
