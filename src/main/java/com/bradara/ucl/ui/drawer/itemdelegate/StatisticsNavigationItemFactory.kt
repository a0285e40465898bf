/*
 * Builds navigation items that open the statistics hub for one competition. Each delegate keeps
 * its menu entry. When a fragment is requested, it picks a competition id and hands it to
 * StatsHubOpener, consulting settings and the competition lookup only when the entry has no id of
 * its own.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.stats.hub.StatsHubOpener

class StatisticsNavigationItemFactory(private val settingsHelper: SettingsHelperV2,
                                      private val statsHubOpener: StatsHubOpener,
                                      private val competitionGetterHelper: CompetitionGetterHelper) : NavigationItemFactory {

    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate = object : NavigationItemDelegate() {

        override fun getEntry(): MenuEntry? = entry

        override fun getOrder(): Int = R.drawable.ic_drawer_stats

        override fun createFragment(isDrawerMode: Boolean): Fragment? {
            // The entry's own competitionId wins. Otherwise the first allowed context of the
            // STATISTICS content is mapped to a competition, so allowed [a, b] looks up a. If any
            // step yields null, no fragment is made.
            val competitionId = entry?.competitionId ?: settingsHelper.getContent(CoreContent.Type.STATISTICS, null)
                    ?.allowedCompetitions?.firstOrNull()
                    ?.let { contextId -> competitionGetterHelper.getCompetitionByContextId(contextId).competitionId }
                    ?: return null

            return statsHubOpener.createFragment(competitionId)
        }

    }

}
