/*
 * Drops the page state of every clip no longer in the feed; removing keys removes their map
 * entries, and an empty feed clears them all.
 */
package com.torsano.ui.tv.videopager

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel

class ClipStateSyncCoroutine(
  val feedModel: ClipFeedModel,
  val clipStates: MutableMap<String, ClipPageState>,
) {
  fun run() {
    val ids = feedModel.clips.map(ClipModel::id).toSet()
    clipStates.keys.retainAll(ids)
  }
}
