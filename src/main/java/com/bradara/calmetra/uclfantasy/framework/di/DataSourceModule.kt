/*
 * Maps each injected interface to its implementing class for Hilt's singleton component, so any
 * class in the app graph that asks for the interface gets that class. A @Binds method has no body:
 * Dagger checks at compile time that each parameter type is a subtype of the return type and that
 * no interface is bound twice. It then gets the impl from the impl's own binding, such as an
 * @Inject constructor. No method here carries @Singleton, so whether an instance is shared depends
 * only on the scope annotation of each impl class.
 */
package com.bradara.calmetra.uclfantasy.framework.di

import com.bradara.calmetra.uclfantasy.business.data.source.TeamDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.AuthDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.network.TeamDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.network.AuthDataSourceImpl
import com.bradara.calmetra.uclfantasy.business.data.source.LeagueDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.LeagueDataSourceImpl
import com.bradara.calmetra.uclfantasy.business.data.source.GameplayDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.PlayerStatsDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.CardNetworkDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.GameplayDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.PlayerStatsDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.network.CardNetworkDataSourceImpl
import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.network.FeedDataSourceImpl
import com.bradara.calmetra.uclfantasy.business.data.source.MixedDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.MixedDataSourceImpl
import com.bradara.calmetra.uclfantasy.business.CardEndpointManager
import com.bradara.calmetra.uclfantasy.business.CardEndpointManagerImpl
import com.bradara.calmetra.uclfantasy.business.EndpointManager
import com.bradara.calmetra.uclfantasy.business.EndpointManagerImpl
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.GameStateImpl
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.DismissibleCardPrefManager
import com.bradara.calmetra.uclfantasy.business.data.NotificationMessageCardPrefManager
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.ShareTeamPrefManager
import com.bradara.calmetra.uclfantasy.business.data.ShareTeamStore
import com.bradara.calmetra.uclfantasy.business.data.cache.BusterDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.CompositionCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.ConfigCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.LeagueShareCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.TeamCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.DefaultTranslationDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.FixtureDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.OnBoardingDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.PitchToggleDataSource
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializerImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.InMemoryStoreImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.OnBoardingDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.PitchToggleDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.RoomShareTeamData
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.CompositionCacheDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.ConfigCacheDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.ConstraintsCacheDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.DefaultTranslationDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.FixtureCacheDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.MyTeamCacheDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.MyTeamCacheDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.PlayerCacheDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.TeamCacheDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.TranslationsCacheDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl.BusterDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl.PlayersDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl.PlayersROIDataSourceImpl
import com.bradara.calmetra.uclfantasy.business.data.source.PlayersROIDataSource
import com.bradara.calmetra.uclfantasy.framework.helper.date.FantasyRelativeTimeFormatter
import com.bradara.calmetra.uclfantasy.framework.helper.date.FantasyRelativeTimerFormatterImpl
import com.bradara.calmetra.uclfantasy.framework.helper.date.MyCalendar
import com.bradara.calmetra.uclfantasy.framework.helper.date.MyCalendarImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl.FixtureCacheServiceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl.LeagueShareCacheDataSourceImpl
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref.DataStoreManagerImpl
import com.bradara.calmetra.uclfantasy.business.ghcore.CalmeTraNotificationServicesImpl
import com.bradara.calmetra.uclfantasy.business.ghcore.NotificationServices
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The game's stores, endpoints and data sources: each interface that the game injects, bound to
 * the class that implements it. The network services and the database are provided by
 * NetworkModule and DatabaseModule.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class DataSourceModule {
    /**
     * Every GameState request gets GameStateImpl; callers share one instance only if GameStateImpl
     * carries a scope itself.
     */
    @Binds
    abstract fun bindGameState(impl: GameStateImpl): GameState

    /**
     * This Store is what TeamManagerModule passes to both team managers, so both work on whatever
     * Store instance Dagger hands out.
     */
    @Binds
    abstract fun bindStore(impl: InMemoryStoreImpl): Store

    /**
     * Any class asking for EndpointManager gets EndpointManagerImpl; a second binding for
     * EndpointManager anywhere in the graph would fail the build as a duplicate.
     */
    @Binds
    abstract fun bindEndpointManager(impl: EndpointManagerImpl): EndpointManager

    /**
     * CardEndpointManager has its own impl, separate from EndpointManagerImpl.
     */
    @Binds
    abstract fun bindCardEndpointManager(impl: CardEndpointManagerImpl): CardEndpointManager

    @Binds
    abstract fun bindNotificationServices(impl: CalmeTraNotificationServicesImpl): NotificationServices

    /**
     * Every DataSerializer injection site receives DataSerializerImpl.
     */
    @Binds
    abstract fun bindDataSerializer(impl: DataSerializerImpl): DataSerializer

    /**
     * DataStoreManagerImpl backs this and the next three preference interfaces; they share one
     * instance only if that class is scoped, otherwise each injection builds a new one.
     */
    @Binds
    abstract fun bindPreferenceManager(impl: DataStoreManagerImpl): PreferenceManager

    /**
     * Same impl as PreferenceManager; it must also implement ShareTeamPrefManager, or Dagger
     * rejects the binding at compile time.
     */
    @Binds
    abstract fun bindShareTeamPrefManager(impl: DataStoreManagerImpl): ShareTeamPrefManager

    /**
     * Third interface served by DataStoreManagerImpl.
     */
    @Binds
    abstract fun bindDismissibleCardPrefManager(impl: DataStoreManagerImpl): DismissibleCardPrefManager

    /**
     * Fourth interface served by DataStoreManagerImpl.
     */
    @Binds
    abstract fun bindNotificationMessageCardPrefManager(impl: DataStoreManagerImpl): NotificationMessageCardPrefManager

    /**
     * ShareTeamStore is backed by RoomShareTeamData from the framework cache package.
     */
    @Binds
    abstract fun bindShareTeamStore(impl: RoomShareTeamData): ShareTeamStore

    @Binds
    abstract fun bindOnBoardingDataSource(impl: OnBoardingDataSourceImpl): OnBoardingDataSource

    @Binds
    abstract fun bindPitchToggleDataSource(impl: PitchToggleDataSourceImpl): PitchToggleDataSource

    /**
     * DefaultTranslationDataSource and TranslationsCacheDataSource are separate interfaces with
     * separate impls; bindTranslationsCacheDataSource binds the second.
     */
    @Binds
    abstract fun bindDefaultTranslationDataSource(impl: DefaultTranslationDataSourceImpl): DefaultTranslationDataSource

    /**
     * FixtureDataSource goes to FixtureCacheServiceImpl, while FixtureCacheDataSource goes to
     * FixtureCacheDataSourceImpl, so the two fixture interfaces do not share an impl.
     */
    @Binds
    abstract fun bindFixtureDataSource(impl: FixtureCacheServiceImpl): FixtureDataSource

    @Binds
    abstract fun bindTranslationsCacheDataSource(impl: TranslationsCacheDataSourceImpl): TranslationsCacheDataSource

    /**
     * PlayerCacheDataSource is distinct from PlayersDataSource and PlayersROIDataSource, which are
     * bound further down, each to its own impl.
     */
    @Binds
    abstract fun bindPlayerCacheDataSource(impl: PlayerCacheDataSourceImpl): PlayerCacheDataSource

    @Binds
    abstract fun bindTeamCacheDataSource(impl: TeamCacheDataSourceImpl): TeamCacheDataSource

    @Binds
    abstract fun bindConstraintsCacheDataSource(impl: ConstraintsCacheDataSourceImpl): ConstraintsCacheDataSource

    @Binds
    abstract fun bindCompositionCacheDataSource(impl: CompositionCacheDataSourceImpl): CompositionCacheDataSource

    /**
     * FixtureCacheDataSource is bound apart from FixtureDataSource above, each to its own impl.
     */
    @Binds
    abstract fun bindFixtureCacheDataSource(impl: FixtureCacheDataSourceImpl): FixtureCacheDataSource

    @Binds
    abstract fun bindLeagueShareCacheDataSource(impl: LeagueShareCacheDataSourceImpl): LeagueShareCacheDataSource

    /**
     * TeamDataSource resolves to TeamDataSourceImpl, which is imported from the network package.
     */
    @Binds
    abstract fun bindTeamDataSource(impl: TeamDataSourceImpl): TeamDataSource

    @Binds
    abstract fun bindAuthDataSource(impl: AuthDataSourceImpl): AuthDataSource

    /**
     * LeagueDataSourceImpl is imported from the framework datasource package, not from its network
     * subpackage.
     */
    @Binds
    abstract fun bindLeagueDataSource(impl: LeagueDataSourceImpl): LeagueDataSource

    /**
     * internal limits this binding method to the Kotlin module; both MyTeamCacheDataSource and its
     * impl come from the framework cache package.
     */
    @Binds
    internal abstract fun bindMyTeamCacheDataSource(impl: MyTeamCacheDataSourceImpl): MyTeamCacheDataSource

    @Binds
    abstract fun bindGameplayDataSource(impl: GameplayDataSourceImpl): GameplayDataSource

    @Binds
    abstract fun bindPlayerStatsDataSource(impl: PlayerStatsDataSourceImpl): PlayerStatsDataSource

    /**
     * CardNetworkDataSource resolves to CardNetworkDataSourceImpl from the network package.
     */
    @Binds
    abstract fun bindCardNetworkDataSource(impl: CardNetworkDataSourceImpl): CardNetworkDataSource

    @Binds
    abstract fun bindFeedDataSource(impl: FeedDataSourceImpl): FeedDataSource

    /**
     * MixedDataSource resolves to MixedDataSourceImpl.
     */
    @Binds
    abstract fun bindMixedDataSource(impl: MixedDataSourceImpl): MixedDataSource

    /**
     * ConfigCacheDataSource is bound here, after the other sources, and has its own impl.
     */
    @Binds
    abstract fun bindConfigCacheDataSource(impl: ConfigCacheDataSourceImpl): ConfigCacheDataSource

    /**
     * BusterDataSource resolves to BusterDataSourceImpl from the cache impl package.
     */
    @Binds
    abstract fun bindBusterDataSource(impl: BusterDataSourceImpl): BusterDataSource

    /**
     * PlayersDataSource is declared in the framework cache package, unlike the business-layer
     * interfaces bound around it.
     */
    @Binds
    abstract fun bindPlayersDataSource(impl: PlayersDataSourceImpl): PlayersDataSource

    /**
     * PlayersROIDataSource is a business-layer interface whose impl comes from the framework cache
     * impl package.
     */
    @Binds
    abstract fun bindPlayersROIDataSource(impl: PlayersROIDataSourceImpl): PlayersROIDataSource

    /**
     * FantasyRelativeTimeFormatter requests receive FantasyRelativeTimerFormatterImpl.
     */
    @Binds
    abstract fun bindFantasyRelativeTimeFormatter(impl: FantasyRelativeTimerFormatterImpl): FantasyRelativeTimeFormatter

    /**
     * MyCalendar resolves to MyCalendarImpl; to swap it in tests, the whole module must be
     * uninstalled, since Hilt replaces modules rather than single methods.
     */
    @Binds
    abstract fun bindMyCalendar(impl: MyCalendarImpl): MyCalendar
}
