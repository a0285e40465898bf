/*
 * Internal factory that fetches Retrofit and creates a DataRemoteApi proxy in one expression. Each
 * get() yields a new proxy, and a null value fails the non-null check.
 */
package com.torsano.ui.di.modules

import com.torsano.data.remote.api.DataRemoteApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

internal class DataRemoteApiFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<DataRemoteApi> {
    override fun get(): DataRemoteApi {
        return Preconditions.checkNotNullFromProvides(retrofitProvider.get().create(DataRemoteApi::class.java))
    }
}
