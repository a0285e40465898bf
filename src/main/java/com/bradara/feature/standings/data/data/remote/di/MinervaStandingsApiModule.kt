/*
 * Provides one IMinervaStandingsApi for the app-wide singleton component. It takes the
 * Retrofit.Builder and MinervaConstants qualified with @MinervaAPI and reads the environment from
 * the constants. It appends the matching base URL, then builds Retrofit and creates the interface
 * from it.
 */
package com.bradara.feature.standings.data.data.remote.di

import com.bradara.feature.core.network.minerva.MinervaAPI
import com.bradara.feature.core.network.minerva.MinervaConstants
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.standings.data.data.remote.api.IMinervaStandingsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class MinervaStandingsApiModule {

    @Provides
    @Singleton
    fun provideMinervaStandingsAPI(
        @MinervaAPI retrofitBuilder: Retrofit.Builder,
        @MinervaAPI minervaConstants: MinervaConstants
    ): IMinervaStandingsApi {
        val baseUrl = StringBuilder()
        // The when covers every Environment. PROD, INT and PRE each append a fixed URL ending in
        // "/v1/", so the relative path "standings" resolves to that URL plus "standings".
        when (minervaConstants.environment) {
            Environment.PROD -> baseUrl.append("https://stats.example/v1/")
            Environment.INT -> baseUrl.append("https://stats-int.example/v1/")
            Environment.PRE -> baseUrl.append("https://stats-pre.example/v1/")
            Environment.TEST -> TODO("Not Implemented yet!")
        }

        // Retrofit.Builder.baseUrl needs a trailing "/" for relative paths to resolve under it.
        // baseUrl sets the URL on the injected builder itself.
        return retrofitBuilder.baseUrl(baseUrl.toString()).build().create(IMinervaStandingsApi::class.java)
    }
}
