/*
 * A debug entry that shows how many liked and disliked post ids are stored in the like/dislike
 * preferences and clears both sets when tapped.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.edit

import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 1)
class ClearLikeDislikeCacheSettingsItem(
  val eidosRepository: EidosRepository
) : BaseSettingsItem("Clear Like/dislike action") {

  init {
    refreshDescription()
  }

  override fun perform(context: Context, callback: DebugItemCallback) {
    // Each key is removed in its own edit block, and each block is applied on its own.
    eidosRepository.likeDislikeLocalDataSource.preferences.edit {
      this.remove("LIKED_POST_IDS")
    }
    eidosRepository.likeDislikeLocalDataSource.preferences.edit {
      this.remove("DISLIKED_POST_IDS")
    }
    Toast.makeText(context, "Like/Dislike cache reset.", Toast.LENGTH_SHORT).show()
    // This recount runs after both removals, so in the usual case it reads 0 for both sets.
    refreshDescription()

    // The callback is told about this item only after its description has been refreshed.
    callback.onItemSelected(this)
  }

  /**
   * Counts the entries in each stored string set; a missing key gives 0. For example, 3 liked and
   * 1 disliked ids give "Stored Likes = 3 / Dislikes = 1".
   */
  fun refreshDescription() {
    val likeCount = eidosRepository.likeDislikeLocalDataSource.preferences
      .getStringSet("LIKED_POST_IDS", emptySet()).orEmpty().size
    val dislikeCount = eidosRepository.likeDislikeLocalDataSource.preferences
      .getStringSet("DISLIKED_POST_IDS", emptySet()).orEmpty().size

    description =
      "Stored Likes = %d / Dislikes = %d".format(likeCount, dislikeCount)
  }

  companion object
}
