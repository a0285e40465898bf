/*
 * Assembles the Retrofit.Builder for bracket calls. The call adapter factory lets suspend methods
 * return NetworkResponse, the converters handle bodies and query values, and the injected
 * OkHttpClient runs the requests. No base URL is set here; createBracketServiceApi adds it for
 * each environment.
 */
package com.bradara.feature.bracket.api.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.feature.core.network.misc.EnumConverterFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BracketServiceApiModule_ProvideRetrofitFactory : Factory<Retrofit.Builder> {
  // Not used directly; the instance is built through the static provider method.
  override fun get(): Retrofit.Builder = throw NullPointerException()

  public companion object {
    // Retrofit asks converter factories in the order they were added and uses the first that
    // accepts a type, so the Moshi converter is consulted before EnumConverterFactory.
    @JvmStatic
    public fun buildRetrofitBuilder(client: OkHttpClient, moshiConverterFactory:
        MoshiConverterFactory): Retrofit.Builder = Retrofit.Builder().addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(moshiConverterFactory)
        .addConverterFactory(EnumConverterFactory())
        .client(client)
  }
}
