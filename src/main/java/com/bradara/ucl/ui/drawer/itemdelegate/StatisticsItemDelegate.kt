/*
 * Keys a StatisticsNavigationItemFactory under STATISTICS in the navigation factory map, handing
 * it the settings helper, the stats hub opener and the competition lookup helper; turning entries
 * into items is left entirely to that class.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.stats.hub.StatsHubOpener
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The STATISTICS menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class StatisticsItemDelegate {

    /**
     * A new factory instance is built each time this provider runs, taking the three dependencies
     * in the order settings, opener, competition helper.
     */
    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.STATISTICS)
    fun provide(
        settingsHelper: SettingsHelperV2,
        statsHubOpener: StatsHubOpener,
        competitionGetterHelper: CompetitionGetterHelper,
    ): NavigationItemFactory = StatisticsNavigationItemFactory(settingsHelper, statsHubOpener, competitionGetterHelper)
}
