/*
 * Creates a new ClipsRemoteService proxy from the injected Retrofit on every get().
 * checkNotNullFromProvides throws NullPointerException if null ever comes back.
 */
package com.torsano.ui.di.modules

import com.torsano.remote.clips.ClipsRemoteService
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

class ClipsRemoteServiceFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<ClipsRemoteService> {
    override fun get(): ClipsRemoteService {
        val retrofit = retrofitProvider.get()
        return Preconditions.checkNotNullFromProvides(retrofit.create(ClipsRemoteService::class.java))
    }
}
