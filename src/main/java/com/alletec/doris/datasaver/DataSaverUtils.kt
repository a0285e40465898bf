package com.alletec.doris.datasaver

import android.content.Context
import android.net.ConnectivityManager

internal object DataSaverUtils {
  /**
   * A null quality is treated like HIGH and never restricts. LOW always restricts.
   */
  fun shouldRestrictQuality(context: Context, quality: PlaybackQuality?): Boolean {
    return when (quality) {
      null, PlaybackQuality.HIGH -> false
      PlaybackQuality.LOW -> true
      PlaybackQuality.AUTO -> {
        // AUTO restricts only on a metered network with Data Saver enabled for this app
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both conditions must hold. A metered network with Data Saver off does not restrict.
        cm.isActiveNetworkMetered &&
          cm.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
      }
    }
  }
}
