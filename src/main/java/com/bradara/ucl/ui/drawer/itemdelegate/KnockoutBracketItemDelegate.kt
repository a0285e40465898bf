/*
 * Turns a knockout bracket game menu entry into a navigation item. It shows the same bracket
 * drawable as BracketItemDelegate, and on request builds the game host fragment for the game id
 * held in the entry's content.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.models.NavigationItemDelegate

class KnockoutBracketItemDelegate(
        private val menuEntry: MenuEntry,
        private val settingsHelper: SettingsHelperV2,
        private val gameOpener: GameOpener
) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry? = menuEntry
    /**
     * This is the same drawable id that BracketItemDelegate returns, so the two items cannot be
     * told apart by getOrder or getCount.
     */
    override fun getOrder(): Int = R.drawable.ic_bracket_game
    override fun getCount(): Int = getOrder()

    override fun createFragment(standalone: Boolean): Fragment? {
        var gameLanding: Fragment? = null

        menuEntry?.let {
            // The content comes from the entry's type and competition id. If there is no content,
            // or the content has no gameId, the method returns null and no fragment is built.
            settingsHelper.getContent(it.type, it.competitionId)?.let {
                it.gameId?.let {
                    gameLanding = gameOpener.createGamingHostFragment(it, null, false)
                }
            }
        }

        return gameLanding
    }
}
