/*
 * Builds the draw service for a given environment. The environment picks a base URL, and a shared
 * helper applies that URL to the supplied Retrofit builder and creates the IDrawAPI
 * implementation. The builder comes from the Retrofit provider, so client, converter and call
 * adapter are already set before this runs.
 */
package com.bradara.feature.draw.api.di

import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.draw.api.IDrawAPI
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import unnamed.BuilderHelpers

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DrawAPIModule_ProvideDrawAPIFactory : Factory<IDrawAPI> {
  override fun get(): IDrawAPI {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideDrawAPI(retrofitBuilder: Retrofit.Builder, env: Environment): IDrawAPI {
      val baseUrl = when (env) {
        Environment.PROD -> "https://fsp-draw-service.example/"
        Environment.INT -> "https://fsp-draw-service.int.example/"
        Environment.PRE -> "https://fsp-draw-service.pre.example/"
        Environment.TEST -> TODO("Not Implemented yet!")
      }
      // Builds Retrofit against the environment's base URL and creates the service
      val api = BuilderHelpers.createService(retrofitBuilder, baseUrl, IDrawAPI::class.java, "create(...)") as IDrawAPI
      // Makes injection fail at this point if the created service is null, instead of passing a
      // null on to dependents.
      Preconditions.checkNotNullFromProvides(api)
      return api
    }
  }
}
