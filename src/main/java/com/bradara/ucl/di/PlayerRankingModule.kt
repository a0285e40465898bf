package com.bradara.ucl.di

import com.bradara.feature.common.api.country.local.UserCountryLocalDataSource
import com.bradara.feature.common.datamodels.country.UserCountryDataModel
import com.bradara.feature.playerranking.observer.IFavTeamsObserver
import com.bradara.ucl.helper.preferences.LandeLiaObserver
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
}
