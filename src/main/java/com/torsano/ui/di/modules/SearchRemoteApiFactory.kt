/*
 * Creates the SearchRemoteApi proxy from the injected Retrofit on every get(), and the non-null
 * check throws NullPointerException rather than injecting null.
 */
package com.torsano.ui.di.modules

import com.torsano.remote.search.SearchRemoteApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

class SearchRemoteApiFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<SearchRemoteApi> {
    override fun get(): SearchRemoteApi {
        val retrofit = retrofitProvider.get()
        return Preconditions.checkNotNullFromProvides(retrofit.create(SearchRemoteApi::class.java))
    }
}
