/*
 * Each provider wraps one or more injected app services in an app implementation and returns it as
 * the player pages' interface. None is scoped, so every request constructs a new wrapper.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.playerpages.api.model.ITeamServiceCoroutine
import com.bradara.feature.playerpages.ui.matches.config.IPlayerDetailMatchConfig
import com.bradara.feature.playerpages.ui.stats.seasonstats.loginprovider.StatsLoginManagerProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the player pages read from the app: sign-in state, team and stats services and the
 * player's matches. The stats service's provider stands apart in PlayerDetailsStatsModule.
 */
@Module
@InstallIn(SingletonComponent::class)
object PlayerDetailsModule {

    /**
     * Adapts the shared login manager provider to the stats screens' own login interface.
     */
    @Provides
    fun provideStatsLoginManagerProvider(loginManagerProvider: LoginManagerProvider): StatsLoginManagerProvider =
        StatsLoginManagerProviderImpl(loginManagerProvider)

    /**
     * Exposes TeamService to the player pages through the coroutine-based ITeamServiceCoroutine.
     */
    @Provides
    fun provideTeamServiceCoroutine(teamService: TeamService): ITeamServiceCoroutine =
        TeamServiceCoroutineImpl(teamService)

    /**
     * The polling service, mapper and item repository are passed positionally, in the
     * constructor's order.
     */
    @Provides
    fun providePlayerDetailMatchConfig(
        matchPollingService: MatchPollingService,
        mapper: MatchUnitCompositionMapper,
        itemRepository: ItemRepository
    ): IPlayerDetailMatchConfig = PlayerDetailMatchConfigImpl(matchPollingService, mapper, itemRepository)
}
