/*
 * Offers StandingsApiModule.provideStandingsAPI as a JvmStatic companion function. It picks the
 * host root from StandingsConstants.environment and creates IStandingsApi from the
 * Retrofit.Builder it is given.
 */
package com.bradara.feature.standings.data.data.remote.di

import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.standings.data.data.remote.api.IStandingsApi
import com.bradara.feature.standings.data.data.remote.api.StandingsConstants
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class StandingsApiModule_ProvideStandingsAPIFactory :
    Factory<IStandingsApi> {

  override fun get(): IStandingsApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideStandingsApi(retrofitBuilder: Retrofit.Builder, standingsConstants: StandingsConstants):
        IStandingsApi {
      val baseUrl = StringBuilder()
      // This branch table repeats the module's. PROD, INT and PRE each append a root ending in
      // "/", which baseUrl needs for relative paths such as "v1/standings". If only one copy
      // changes, the two providers disagree.
      when (standingsConstants.environment) {
           Environment.PROD -> baseUrl.append("https://tables.example/")
           Environment.INT -> baseUrl.append("https://tables-int.example/")
           Environment.PRE -> baseUrl.append("https://tables-pre.example/")
           Environment.TEST -> TODO("Not Implemented yet!")
      }

      // baseUrl sets the URL on the builder that was passed in, so that builder keeps this base
      // URL after the call.
      return retrofitBuilder.baseUrl(baseUrl.toString()).build().create(IStandingsApi::class.java)
    }
  }
}
