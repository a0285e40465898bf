/*
 * A debug entry that simulates a played game for a fixed match id. When tapped, it asks the
 * navigator for the current activity and reports the play there with a placeholder user id.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.feature.core.navigation.Navigator
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 0)
class OnGameNotifiedSettingsItem(
  val navigator: Navigator,
  val gameName: String,
  val gameId: String,
  title: String
) : BaseSettingsItem(title = title) {

  /**
   * This fixed match id is used both in the description and in the notification.
   */
  val matchId = 2037793

  init {
    // The description is built once from the game name and the match id.
    description = String.format("Simulate %s game played (matchId: %s)", gameName, matchId)
  }

  override fun perform(context: Context, callback: DebugItemCallback) {
    navigator.navigateWithCallback { activity ->
      // Only the main activity listens to the games; it set itself as CalmeTra's listener.
      if (activity is MainActivity) {
        // The game id comes from the constructor, and the user id is a fixed mock string.
        CalmeTra.notifyGamePlayed(gameId, "mockedUserId", matchId)
        Toast.makeText(
          context,
          String.format("Pushwoosh updated with %s game played (matchId: %s)", gameName, matchId),
          Toast.LENGTH_LONG
        ).show()
      }
    }

    // This runs whether or not the activity check succeeded.
    callback.onItemSelected(this)
  }

  companion object
}
