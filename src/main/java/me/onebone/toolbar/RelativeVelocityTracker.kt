/*
 * Feeds a Compose VelocityTracker with a running sum of offsets, so the tracker sees positions
 * measured from the first call.
 */
package me.onebone.toolbar

import android.os.SystemClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker

internal class RelativeVelocityTracker(
  @Suppress("UNUSED_PARAMETER") timeProvider: CurrentTimeProviderImpl
) {
  private val velocityTracker = VelocityTracker()
  private var accumulated: Float? = null

  fun addPosition(offset: Float) {
    if(accumulated == null) {
      accumulated = 0f
    }

    // For example, offsets of 5 and then −2 record y positions of 5 and 3.
    accumulated = accumulated!! + offset

    velocityTracker.addPosition(
      SystemClock.uptimeMillis(),
      Offset(0f, accumulated!!)
    )
  }
}
