/*
 * Builds FantasyItemDelegate instances for menu entries. It tags each one with the competition
 * selected at that moment and passes on the shared resources provider.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class FantasyItemFactory(
        private val competitionSwitcher: CompetitionSwitcher,
        private val uefaUiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
        private val settingsHelper: SettingsHelperV2,
        private val gameOpener: GameOpener
) : NavigationItemFactory {
    /**
     * All delegates share this factory's settingsHelper and gameOpener. No entry, no item.
     */
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate? {
        val menuEntry = entry ?: return null
        // The selected competition is read on every call, so each delegate keeps the id that was
        // current when it was made. A later switch does not reach delegates that already exist. A
        // null id becomes an empty string.
        val competitionId = competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
        return FantasyItemDelegate(menuEntry, uefaUiResourcesProvider, competitionId, settingsHelper, gameOpener)
    }

}
