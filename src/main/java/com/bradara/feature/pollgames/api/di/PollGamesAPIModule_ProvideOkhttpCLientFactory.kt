/*
 * Supplies the poll API's OkHttpClient. createOkHttpClient builds a client from the given builder,
 * and checkNotNullFromProvides throws a NullPointerException if build() returns null, following
 * Dagger's rule that non-nullable provisions never yield null.
 */
package com.bradara.feature.pollgames.api.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PollGamesAPIModule_ProvideOkhttpCLientFactory : Factory<OkHttpClient> {
    override fun get(): OkHttpClient = throw NullPointerException()

    companion object {
        @JvmStatic
        fun createOkHttpClient(
            builder: OkHttpClient.Builder
        ): OkHttpClient {
            return Preconditions.checkNotNullFromProvides(builder.build())
        }
    }
}
