/*
 * Poll-games menu item that shows no fragment; navigateTo opens a game through CalmeTra, and both
 * the game id and the icon depend on the entry's pollType, which recognises only "GOT" and "POTW".
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.gotw.GotwGameIds
import com.bradara.calmetra.potw.PotwGameIds

class PollGamesNavigationItem(
  private val entry: MenuEntry?
) : NavigationItemDelegate() {
  init {
    if (entry?.pollType == "GOT" || entry?.pollType == "POTW") {
    }
  }

  override fun getEntry(): MenuEntry? {
    return entry
  }

  /**
   * Always null; the game is opened by navigateTo instead.
   */
  override fun createFragment(isNewEntry: Boolean): Fragment? {
    return null
  }

  override fun getOrder(): Int {
    // "GOT" gives ic_gotw_menu_icon, "POTW" gives ic_podcast, and any other type or a null entry
    // gives 0.
    return when (entry?.pollType) {
      "GOT" -> R.drawable.ic_gotw_menu_icon
      "POTW" -> R.drawable.ic_podcast
      else -> 0
    }
  }

  override fun navigateTo(navigator: Navigator, competitionTrackingName: String) {
    // A null entry returns before the navigator is used, so no callback is registered.
    entry ?: return
    navigator.navigateWithCallback {
      // For "GOT" and "POTW", a missing competition id opens nothing; other poll types never open
      // the game.
      val gameId = when (entry.pollType) {
        "GOT" -> GotwGameIds.forCompetition(entry.competitionId ?: return@navigateWithCallback)
        "POTW" -> PotwGameIds.forCompetition(entry.competitionId ?: return@navigateWithCallback)
        else -> null
      }
      if (gameId != null) {
        // Runs only for a non-null gameId; the bundle carries the competition id, non-null on this
        // path, and the entry's activePhase as given.
        CalmeTra.open(gameId, bundleOf("competitionId" to entry.competitionId, "phase" to entry.activePhase))
      }
    }
  }
}
