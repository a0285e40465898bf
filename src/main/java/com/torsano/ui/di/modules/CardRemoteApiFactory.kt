/*
 * Returns a Retrofit-generated implementation of CardRemoteApi, so its calls use the injected
 * Retrofit's base URL, client, converter and call adapters.
 */
package com.torsano.ui.di.modules

import com.torsano.remote.card.CardRemoteApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

class CardRemoteApiFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<CardRemoteApi> {
    override fun get(): CardRemoteApi {
        val retrofit = retrofitProvider.get()
        return Preconditions.checkNotNullFromProvides(retrofit.create(CardRemoteApi::class.java))
    }
}
