/*
 * Supplies SettingsAuthorizedApi as a Retrofit proxy, so its requests go through the same base
 * URL, client and adapters as every other Retrofit-created API here.
 */
package com.torsano.ui.di.modules

import com.torsano.remote.settings.SettingsAuthorizedApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import retrofit2.Retrofit

class SettingsRemoteApiFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<SettingsAuthorizedApi> {
    override fun get(): SettingsAuthorizedApi {
        val retrofit = retrofitProvider.get()
        return Preconditions.checkNotNullFromProvides(retrofit.create(SettingsAuthorizedApi::class.java))
    }
}
