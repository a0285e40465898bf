/*
 * Factory for SearchRetrofit. The companion's createSearchAPI, static through @JvmStatic, passes
 * its builder to MapAPIModule.provideSearchAPI and returns the result, building a new Retrofit on
 * every call; get() is not the way in.
 */
package com.bradara.feature.map.api.di

import com.bradara.feature.map.data.search.SearchRetrofit
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata("com.bradara.feature.map.api.di.MapRetrofit")
@DaggerGenerated
class MapAPIModule_ProvideSearchAPIFactory() : Factory<SearchRetrofit> {
    // Not used as a provider; always throws.
    override fun `get`(): SearchRetrofit {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun createSearchAPI(retrofitBuilder: Retrofit.Builder): SearchRetrofit =
                MapAPIModule.provideSearchAPI(retrofitBuilder)
    }
}
