/*
 * Turns the configured Retrofit.Builder into the ISelriTiaAPI service. It sets the base URL,
 * builds Retrofit and creates the interface implementation, then passes that to Preconditions.b
 * before returning it.
 */
package com.bradara.android.core.rest.selritia.di

import com.bradara.android.core.rest.selritia.ISelriTiaAPI

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SelriTiaAPIModule_ProvideSelriTiaAPIFactory : Factory<ISelriTiaAPI> {
    override fun get(): ISelriTiaAPI {
        throw NullPointerException()
    }

    public companion object {
        @JvmStatic
        public fun provideSelriTiaAPI(retrofitBuilder: Retrofit.Builder, baseUrl: String): ISelriTiaAPI {
            // The base URL must be set before build(). Retrofit rejects a malformed URL, and
            // build() fails without one. The call changes the passed-in builder in place.
            retrofitBuilder.baseUrl(baseUrl)
            val api = retrofitBuilder.build().create(ISelriTiaAPI::class.java)
            Preconditions.b(api)
            return api
        }
    }
}
