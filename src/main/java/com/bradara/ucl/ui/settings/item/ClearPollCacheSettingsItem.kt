/*
 * A debug entry that shows the number of stored polls and removes the stored poll list when
 * tapped, then recounts and notifies the callback.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.features.eidos.api.repository.polls.PollStore
import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 1)
class ClearPollCacheSettingsItem(
  val pollStore: PollStore
) : BaseSettingsItem("Clear stored polls") {

  init {
    refreshDescription()
  }

  override fun perform(context: Context, callback: DebugItemCallback) {
    // Only the poll list key is removed; any other keys in these preferences stay as they are.
    pollStore.preferences.edit().remove("PREF_LIST_POLL_DATA").apply()
    Toast.makeText(context, "Polls cache reset.", Toast.LENGTH_SHORT).show()
    refreshDescription()
    callback.onItemSelected(this)
  }

  fun refreshDescription() {
    // The count comes from the poll store's readAll, not from the key directly.
    val pollCount = pollStore.readAll().size
    description = "Stored polls: %d".format(pollCount)
  }

  companion object
}
