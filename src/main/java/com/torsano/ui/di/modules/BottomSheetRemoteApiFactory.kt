/*
 * Creates a Retrofit proxy for BottomSheetApiService on each get(). Retrofit.create throws
 * IllegalArgumentException for a type that is not an interface, and the non-null check keeps
 * Dagger's provides contract.
 */
package com.torsano.ui.di.modules

import com.torsano.remote.bottomsheet.BottomSheetApiService
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

class BottomSheetRemoteApiFactory(
    private val retrofitProvider: Provider<Retrofit>,
) : Factory<BottomSheetApiService> {
    override fun get(): BottomSheetApiService {
        val retrofit = retrofitProvider.get()
        return Preconditions.checkNotNullFromProvides(retrofit.create(BottomSheetApiService::class.java))
    }
}
