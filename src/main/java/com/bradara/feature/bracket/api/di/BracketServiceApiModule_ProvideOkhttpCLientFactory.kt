/*
 * Builds the OkHttpClient for the bracket service from whatever OkHttpClient.Builder is injected,
 * so every client setting comes from the builder's provider; the built client goes through
 * Preconditions.b before it is returned.
 */
package com.bradara.feature.bracket.api.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BracketServiceApiModule_ProvideOkhttpCLientFactory : Factory<OkHttpClient> {
  // Not used directly; the instance is built through the static provider method.
  override fun get(): OkHttpClient = throw NullPointerException()

  public companion object {
    // @JvmStatic lets Java code, such as a generated component, call this as a plain static method
    // on the factory class.
    @JvmStatic
    public fun buildOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient =
        Preconditions.b(builder.build())
  }
}
