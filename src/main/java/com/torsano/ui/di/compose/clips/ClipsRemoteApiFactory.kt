/*
 * Supplies ClipApi by handing the injected Retrofit to ClipsApiModule.providesClipApi. A null
 * result makes checkNotNullFromProvides throw NullPointerException instead of injecting null.
 */
package com.torsano.ui.di.compose.clips

import com.torsano.cliprefactoring.data.remote.api.ClipApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

class ClipsRemoteApiFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<ClipApi> {
    override fun get(): ClipApi {
        val retrofit = retrofitProvider.get()
        return Preconditions.checkNotNullFromProvides(ClipsApiModule.providesClipApi(retrofit))
    }

}
