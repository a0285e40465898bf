/*
 * Creates the sponsor service API interface from a Retrofit builder. The base URL is picked from
 * the environment in SponsorServiceContants, and the builder, URL and ISponsorServiceApi class are
 * then passed to BuilderHelpers.createService. The builder's type matches what
 * provideRetrofitBuilder returns.
 */
package com.bradara.feature.core.ads

import com.bradara.feature.core.network.misc.Environment
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import unnamed.BuilderHelpers
import retrofit2.Retrofit

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public object SponsorsAPIModule_ProvideMasAPIFactory : Factory<ISponsorServiceApi> {
  @JvmStatic
  public fun provideSponsorServiceApi(
    retrofitBuilder: Retrofit.Builder,
    constants: SponsorServiceContants
  ): ISponsorServiceApi {
    // As an expression, this when must cover every Environment value, so a new value needs its own
    // branch here.
    val baseUrl: String = when(constants.env) {
        Environment.PROD -> "https://sponsor-service.example/"
        Environment.TEST -> TODO("Not Implemented yet!")
        Environment.PRE -> "https://sponsor-service.pre.example/"
        Environment.INT -> "https://sponsor-service.int.example/"
    }

      val api = BuilderHelpers.createService(
          retrofitBuilder,
          baseUrl,
          ISponsorServiceApi::class.java,
          "create(...)"
      )
      Preconditions.b(api)
      return api
  }

  override fun get(): ISponsorServiceApi = throw NullPointerException()
}
