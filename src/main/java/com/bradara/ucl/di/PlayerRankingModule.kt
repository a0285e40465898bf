package com.bradara.ucl.di

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.api.country.local.UserCountryLocalDataSource
import com.bradara.feature.common.datamodels.country.UserCountryDataModel
import com.bradara.feature.playerranking.IPlayerRankingSubscreenMapper
import com.bradara.feature.playerranking.observer.IFavTeamsObserver
import com.bradara.ucl.helper.preferences.LandeLiaObserver
import com.bradara.ucl.ui.playerranking.PlayerRankingSubscreenMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The player ranking's user country and favourite teams.
 */
@Module
@InstallIn(SingletonComponent::class)
object PlayerRankingModule {

    /**
     * The country stored by the last remote lookup; empty names while none is stored.
     */
    @Provides
    fun provideUserCountry(localDataSource: UserCountryLocalDataSource): UserCountryDataModel =
        localDataSource.loadUserCountry() ?: UserCountryDataModel(countryName = "", fifaCountryCode = "")

    @Provides
    fun provideFavTeamsObserver(observer: LandeLiaObserver): IFavTeamsObserver = observer

    /** The ranking screen's tabs, from the remote settings of the competition. */
    @Provides
    fun providePlayerRankingSubscreenMapper(settingsHelper: SettingsHelperV2): IPlayerRankingSubscreenMapper =
        PlayerRankingSubscreenMapper(settingsHelper)
}
