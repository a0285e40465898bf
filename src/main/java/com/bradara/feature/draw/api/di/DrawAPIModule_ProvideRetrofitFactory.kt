/*
 * Prepares the Retrofit builder, without a base URL, that the draw service factory completes
 * later. The client and Moshi converter factory are handed to ThemeColors.newRetrofitBuilder, and
 * then the NetworkResponse call adapter is added.
 */
package com.bradara.feature.draw.api.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.calmetra.bracket.core.db.dao.ThemeColors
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
class DrawAPIModule_ProvideRetrofitFactory : Factory<Retrofit.Builder> {
  override fun get(): Retrofit.Builder {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideRetrofitBuilder(client: OkHttpClient,
        moshiConverterFactory: MoshiConverterFactory): Retrofit.Builder {
      val builder = ThemeColors.newRetrofitBuilder(client, "client", moshiConverterFactory,
          "moshiConverterFactory", moshiConverterFactory)
      // Needed for IDrawAPI's suspend methods that return NetworkResponse; without it Retrofit has
      // no call adapter for that return type.
      builder.addCallAdapterFactory(NetworkResponseAdapterFactory())
      return builder.client(client)
    }
  }
}
