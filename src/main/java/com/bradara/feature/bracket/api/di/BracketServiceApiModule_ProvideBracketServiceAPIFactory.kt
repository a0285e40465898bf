/*
 * Supplies the bracket service client to dependency injection. createBracketServiceApi takes an
 * injected Retrofit.Builder and the current Environment, and chooses a base address for that
 * environment. It passes the builder, that address and the IBracketServiceApi interface to
 * BuilderHelpers.createService, then returns the result through Preconditions.b.
 */
package com.bradara.feature.bracket.api.di

import com.bradara.feature.bracket.api.IBracketServiceApi
import com.bradara.feature.core.network.misc.Environment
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
class BracketServiceApiModule_ProvideBracketServiceAPIFactory : Factory<IBracketServiceApi> {
  // Not used directly; the instance is built through the static provider method.
  override fun get(): IBracketServiceApi = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun createBracketServiceApi(retrofitBuilder: Retrofit.Builder, env: Environment):
        IBracketServiceApi =
        Preconditions.b(BuilderHelpers.createService(retrofitBuilder, when (env) {
            // This when is an expression over Environment with no else branch, so it must list
            // every constant; adding a constant to Environment stops compilation until it gets a
            // base address here.
            Environment.PROD -> "https://bracket-service.example/"
            Environment.INT -> "https://bracket-service.int.example/"
            Environment.PRE -> "https://bracket-service.pre.example/"
            Environment.TEST -> ""
        }, IBracketServiceApi::class.java, "create(...)"))
  }
}
