/*
 * Extends DefaultTrackSelector so a track can be chosen by its name. selectTrack finds the first
 * renderer of the track's type that has track groups. It matches the name against each group's
 * label or language and then writes an override, or clears the overrides, into the selector
 * parameters. It also disables or enables that renderer.
 */
package com.alletec.doris

import android.content.Context
import com.alletec.doris.entity.Track
import com.alletec.doris.internal.TrackPolicyHandler
import com.google.common.collect.ImmutableList
import es.lorretec.media3.common.C
import es.lorretec.media3.common.Format
import es.lorretec.media3.common.TrackSelectionOverride
import es.lorretec.media3.exoplayer.source.TrackGroupArray
import es.lorretec.media3.exoplayer.trackselection.AdaptiveTrackSelection
import es.lorretec.media3.exoplayer.trackselection.DefaultTrackSelector
import es.lorretec.media3.exoplayer.trackselection.MappingTrackSelector

open class ExoDorisTrackSelector(
  context: Context,
  trackSelectionFactory: AdaptiveTrackSelection.Factory,
  val trackPolicyHandler: TrackPolicyHandler,
): DefaultTrackSelector(context, trackSelectionFactory) {
  val trackList: ArrayList<Track> = ArrayList()
  /**
   * Set only when a text track is selected; other track types leave it unchanged.
   */
  var selectedTrack: Track? = null

  fun selectTrack(track: Track?) {
    // A null track changes nothing.
    track?.let { track ->
      val trackType = track.trackType

      if (track.isText()) {
        selectedTrack = track
      }

      // Stays -1 when no tracks are mapped yet or no renderer of this type has groups, and then
      // nothing is applied.
      var rendererIndex = -1
      val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = currentMappedTrackInfo

      if (mappedTrackInfo != null) {
        val rendererCount: Int = mappedTrackInfo.getRendererCount()

        for (i in 0 until rendererCount) {
          val tracks: TrackGroupArray = mappedTrackInfo.getTrackGroups(i)

          if (tracks.length != 0 && mappedTrackInfo.getRendererType(i) == trackType) {
            rendererIndex = i
            break
          }
        }
      }

      if (rendererIndex >= 0) {
        val mappedTrackInfo2: MappingTrackSelector.MappedTrackInfo? = currentMappedTrackInfo

        if (mappedTrackInfo2 != null) {
          val trackGroups: TrackGroupArray = mappedTrackInfo2.getTrackGroups(rendererIndex)
          // For example, a text group with no label and no language is named "en", so it matches a
          // track named "en"; an unnamed audio group matches only "und".
          var language = track.name
          var index = -1
          val length: Int = trackGroups.length

          // Compares the track name with format.label of each group's first format. When that is null
          // it uses format.language, then "en" for text or "und" otherwise.
          for (i in 0 until length) {
            // Only the first format of each group is checked, and the first matching group wins.
            val format: Format = trackGroups.get(i).getFormat(0)
            var trackLanguage: String? = format.label

            if (trackLanguage == null) {
              trackLanguage = format.language
            }

            if (trackLanguage == null) {
              trackLanguage = if (trackType == C.TRACK_TYPE_TEXT) {
                "en"
              }
              else {
                "und"
              }
            }

            if (trackLanguage == language) {
              index = i
              break
            }
          }

          val trackSelectionOverrides = buildUponParameters()

          // The override selects track 0 of the matched group; with no match, overrides of this
          // type are cleared, so the default selection applies.
          if (index >= 0) {
            trackSelectionOverrides.setOverrideForType(TrackSelectionOverride(
              trackGroups.get(index),
              ImmutableList.of(0),
            ))
          }
          else {
            trackSelectionOverrides.clearOverridesOfType(trackType)
          }

          // An off track disables the renderer, while any other track enables it again.
          val disabled = track.isOff
          trackSelectionOverrides.setRendererDisabled(
            rendererIndex,
            disabled,
          )

          // Nothing takes effect until the built parameters are set here.
          setParameters(trackSelectionOverrides)

          return
        }
      }
    }
  }
}
