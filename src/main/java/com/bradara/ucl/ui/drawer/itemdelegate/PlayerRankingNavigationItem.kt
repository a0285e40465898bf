/*
 * Menu item for player ranking whose fragment always comes from PlayerRankingOpener.build(),
 * whatever the entry or the isNewEntry flag.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.playerranking.PlayerRankingOpener

class PlayerRankingNavigationItem(
  private val entry: MenuEntry?,
  private val playerRankingOpener: PlayerRankingOpener
) : NavigationItemDelegate() {
  override fun getEntry(): MenuEntry? {
    return entry
  }

  /**
   * The return type is a non-null Fragment, so this item supplies a screen even when entry is
   * null.
   */
  override fun createFragment(isNewEntry: Boolean): Fragment {
    return playerRankingOpener.build()
  }

  override fun getOrder(): Int {
    return R.drawable.ic_player_ranking_menu
  }
}
