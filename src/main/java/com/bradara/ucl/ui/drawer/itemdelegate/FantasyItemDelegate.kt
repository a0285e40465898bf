/*
 * Turns a fantasy menu entry into a navigation item whose icons depend on the competition id it
 * was built with. Both icon getters look up that competition's UI resources on each call.
 * createFragment follows the same content lookup as the other game items: entry type and
 * competition id, then content, then game id, then the game host fragment.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.menu.models.NavigationItemDelegate

class FantasyItemDelegate (
        private val menuEntry: MenuEntry,
        private val uefaUiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
        private val competitionId: String,
        private val settingsHelper: SettingsHelperV2,
        private val gameOpener: GameOpener
) : NavigationItemDelegate() {

    override fun getEntry(): MenuEntry = menuEntry
    /**
     * The provider's result is cast to CoreUiResources, so a provider that returns another type
     * throws ClassCastException here. getOrder gives the inactive fantasy bottom-nav icon and
     * getCount gives the active one.
     */
    override fun getOrder(): Int = (uefaUiResourcesProvider.getResourcesForCompetition(competitionId) as CoreUiResources).getFantasyBottomNavInactiveIcon()
    override fun getCount(): Int = (uefaUiResourcesProvider.getResourcesForCompetition(competitionId) as CoreUiResources).getFantasyBottomNavActiveIcon()


    override fun createFragment(standalone: Boolean): Fragment? {
        var gameLanding: Fragment? = null

        menuEntry?.let {
            // The lookup uses the entry's own competitionId, not the competitionId field that
            // picks the icons. The result is null when no content or no gameId is found.
            settingsHelper.getContent(it.type, it.competitionId)?.let {
                it.gameId?.let {
                    gameLanding = gameOpener.createGamingHostFragment(it, null, false)
                }
            }
        }

        return gameLanding
    }
}
