/*
 * Produces the StorytellerApiService implementation by asking the injected Retrofit to create it.
 * Every get() returns a new proxy, and a null result throws NullPointerException.
 */
package com.torsano.ui.di.modules

import com.torsano.remote.api.StorytellerApiService
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

class RemoteApiFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<StorytellerApiService> {
    override fun get(): StorytellerApiService {
        val retrofit = retrofitProvider.get()
        return Preconditions.checkNotNullFromProvides(retrofit.create(StorytellerApiService::class.java))
    }

}
