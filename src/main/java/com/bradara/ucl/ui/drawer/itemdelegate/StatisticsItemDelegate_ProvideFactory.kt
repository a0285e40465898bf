/*
 * Offers a static newProvider that builds a StatisticsNavigationItemFactory from the settings
 * helper, the stats hub opener and the competition lookup, passing them on in the order they
 * arrive. Each call yields a separate factory, and those factories share only the three
 * collaborators.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.stats.hub.StatsHubOpener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class StatisticsItemDelegate_ProvideFactory : Factory<NavigationItemFactory?> {
    override fun get(): NavigationItemFactory {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun newProvider(
            instance: StatisticsItemDelegate,
            settingsHelper: SettingsHelperV2,
            statsHubOpener: StatsHubOpener,
            competitionGetterHelper: CompetitionGetterHelper
        ): StatisticsNavigationItemFactory {
            return StatisticsNavigationItemFactory(settingsHelper, statsHubOpener, competitionGetterHelper)
        }
    }
}
