/*
 * Player events form a sealed type in which events with data are classes and most events without
 * data are singleton objects.
 */
package com.alletec.doris.entity

import es.lorretec.media3.common.C.TIME_UNSET
import es.lorretec.media3.common.text.Cue

sealed class DorisPlayerEvent {
  internal class PlaylistChanged(val queue: Queue) :
    DorisPlayerEvent()

  /**
   * Every field defaults to TIME_UNSET, so any value a sender leaves out reads as unset rather
   * than as zero.
   */
  class PositionChanged(
    val positionMs: Long = TIME_UNSET,
    val durationMs: Long = TIME_UNSET,
    val bufferedMs: Long = TIME_UNSET,
    val contentPositionMs: Long = TIME_UNSET
  ) : DorisPlayerEvent()

  class CueChanged(val cues: List<Cue>) : DorisPlayerEvent()
  class StateChanged(val state: State) : DorisPlayerEvent()
  class TrackInfoChanged(val tracks: ArrayList<Track>) :
    DorisPlayerEvent()

  class TrackSelectChanged(val tracks: ArrayList<Track>) :
    DorisPlayerEvent()

  class AspectRatioChanged(val aspectRatio: Float) : DorisPlayerEvent()

  class TimelineReady(val timelineStartMs: Long, val timelineEndMs: Long) :
    DorisPlayerEvent()

  /**
   * TimelineAdjusterChanged and PlaylistChanged are internal, so only this module can create or
   * reference them.
   */
  internal class TimelineAdjusterChanged : DorisPlayerEvent()

  class VideoTypeChanged : DorisPlayerEvent()

  class ManifestScte35SignalChanged : DorisPlayerEvent()
  object Unknown : DorisPlayerEvent()
  /**
   * The no-argument form leaves error null, and because the setter is private, only the secondary
   * constructor assigns it.
   */
  class Error() : DorisPlayerEvent() {
    var error: DorisPlayerError? = null
      private set

    constructor(error: DorisPlayerError) : this() {
      this.error = error
    }
  }

  object RenderedFirstFrame : DorisPlayerEvent()

  object PlaylistLoadNext : DorisPlayerEvent()

  object PlaylistLoadPrevious : DorisPlayerEvent()
  object Released : DorisPlayerEvent()

  object ReloadWithDrmL3 : DorisPlayerEvent()
  object CastConnecting : DorisPlayerEvent()

  object CastConnected : DorisPlayerEvent()
  object CastStartedPlaying : DorisPlayerEvent()

  object CastDisconnected : DorisPlayerEvent()
}
